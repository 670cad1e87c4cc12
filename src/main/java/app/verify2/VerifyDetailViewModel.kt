package app.verify2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.VerifyEntity
import app.core.Resource

class VerifyDetailViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    /**
     * Must be set before loadVerifyDetail; it is sent as the "id" parameter.
     */
    var orderId = ""

    /**
     * Starts with an empty VerifyEntity so observers see a non-null value before loading.
     */
    val verifyLiveData: MutableLiveData<VerifyEntity> = MutableLiveData(VerifyEntity())
    private val verifyResult: MutableLiveData<Resource<VerifyEntity>> = MutableLiveData()

    val resultLiveData: LiveData<Resource<VerifyEntity>> get() = verifyResult

    fun loadVerifyDetail() {
        launch {
            val res = request(ApiProvider.api().fetchVerifyDetail(mapOf("id" to orderId)))
            // Detail data changes only on success with data, but the result is posted in every
            // case so failures still reach observers.
            if (res.isSuccess()) {
                res.data?.let {
                    verifyLiveData.postValue(it)
                }
            }
            verifyResult.postValue(res)
        }
    }
}
