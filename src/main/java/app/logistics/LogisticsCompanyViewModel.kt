package app.logistics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import com.cn.quatarel.repository.entity.LogisticsCompanyEntity
import com.tanis.baselib.ui.UiStatus

class LogisticsCompanyViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    companion object {
        /**
         * Shared by every instance for the life of the process. Once filled, later loads reuse it
         * without a request, including the check flags set at that time.
         */
        val logisticsCompanies: MutableList<LogisticsCompanyEntity> = ArrayList()
        val groupNames: MutableList<String> = ArrayList()
    }

    private val _resultLiveData = MutableLiveData<Resource<Any>>()
    val resultLiveData: LiveData<Resource<Any>>
        get() = _resultLiveData

    var companyId: String = ""

    fun loadLogisticsCompanies() {
        if (logisticsCompanies.isEmpty()) {
            launch {
                val params = mapOf("keywords" to "")
                val result = request(ApiProvider.instance.getLogisticsCompanyList(params))
                if (result.isSuccess()) {
                    result.data?.let {
                        logisticsCompanies.clear()
                        groupNames.clear()
                        // groupNames runs parallel to logisticsCompanies: index i holds the group
                        // title for the company at index i, with common companies first.
                        it.commonUseList.forEach { com ->
                            if (companyId == com.id) {
                                com.check = true
                            }
                            logisticsCompanies += com
                            groupNames += "常用物流"
                        }
                        it.companyList.forEach { com ->
                            if (companyId == com.id) {
                                com.check = true
                            }
                            logisticsCompanies += com
                            groupNames += "物流公司列表"
                        }
                    }
                    // Success is posted even when data is null. A failed request posts nothing.
                    _resultLiveData.postValue(Resource(UiStatus.SUCCESS, null, Any()))
                }
            }
        } else {
            _resultLiveData.postValue(Resource(UiStatus.SUCCESS, null, Any()))
        }
    }
}
