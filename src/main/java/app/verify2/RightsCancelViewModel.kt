/*
 * Backs a rights-redemption screen. loadDetail fetches the record named by verifyId and
 * furtherType, spreads the buyer fields and a has-rights flag into LiveData, then posts the whole
 * result. cancelRights submits the chosen rights and either flags success or reloads the detail.
 * Each RightsItem keeps its add and reduce button states in step with its own checked flag and
 * count.
 */
package app.verify2

import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.VerifyEntity
import app.core.AppContextHolder
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import app.base.BaseViewModel

class RightsCancelViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {

    /**
     * Both verifyId and furtherType are sent as request parameters, so they must be set before
     * loadDetail or cancelRights runs.
     */
    var verifyId: String = ""
    var furtherType: String = ""

    val buyerAvatar = StringLiveData()
    val buyerName = StringLiveData()
    val buyerMobile = StringLiveData()
    val hasRights = BooleanLiveData()
    val cancelEnabled = BooleanLiveData()
    val cancelled = BooleanLiveData(false)

    val activeSpan = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.text_6_color))
    val inactiveSpan = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.text_8_color))

    private val _resultData = MutableLiveData<Resource<VerifyEntity>>()
    val resultData: LiveData<Resource<VerifyEntity>> get() = _resultData

    class RightsItem(
        val id: String = "",
        val name: String = "",
        val cardName: String = "",
        val timeRangeStr: CharSequence = "",
        val maxTimes: Int = 0,
        val remainTimesStr: CharSequence = "",
        var verifyTimes: ObservableInt = ObservableInt(1),
        var checked: ObservableBoolean = ObservableBoolean(false),
        val canAddCount: ObservableBoolean = ObservableBoolean(false),
        val canReduceCount: ObservableBoolean = ObservableBoolean(false)
    ) {
        /**
         * Callbacks are attached only to the observables present at construction. If a new
         * ObservableInt or ObservableBoolean is later assigned to verifyTimes or checked,
         * refreshButtons is no longer triggered.
         */
        init {
            verifyTimes.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    refreshButtons()
                }
            })
            checked.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    refreshButtons()
                }
            })
        }

        /**
         * With maxTimes 3 and checked true, a count of 1 allows only add, 2 allows both, and 3
         * allows only reduce. When unchecked, both are false. init does not call it, so the flags
         * keep their constructor values until the first change.
         */
        fun refreshButtons() {
            canAddCount.set(checked.get() && verifyTimes.get() < maxTimes)
            canReduceCount.set(checked.get() && verifyTimes.get() > 1)
        }
    }

    fun loadDetail() {
        launch {
            val result = request(ApiProvider.apiService.getVerifyDetails(mapOf("id" to verifyId, "furtherType" to furtherType)))
            if (result.isSuccess()) {
                val entity = result.data
                // The buyer fields and hasRights are updated only on success with non-null data;
                // otherwise they keep their previous values.
                if (entity != null) {
                    buyerAvatar.postValue(entity.rights.buyerAvatar)
                    buyerName.postValue(entity.rights.buyerName)
                    buyerMobile.postValue(entity.rights.buyerMobile)
                    val list = entity.rights.rightsList
                    hasRights.postValue(list.isNotEmpty())
                }
            }
            // The result is posted whether or not the request succeeded, so observers see failures
            // as well.
            _resultData.postValue(result)
        }
    }

    /** 提交核销 */
    fun cancelRights(rightsList: List<Map<String, Any>>) {
        launch {
            showLoading("正在核销")
            val params = mapOf("furtherType" to furtherType, "rightsList" to rightsList)
            val result = request(ApiProvider.apiService.verify(params))
            // On failure cancelled is left unchanged, and the detail is fetched again, which posts
            // to resultData once more.
            if (result.isSuccess()) {
                cancelled.postValue(true)
            } else {
                // 失败后重新获取详情
                loadDetail()
            }
            hideLoading()
        }
    }
}
