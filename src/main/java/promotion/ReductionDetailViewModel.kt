/*
 * Fetches the data of one full-reduction activity by activityId and exposes each shown field as
 * its own string LiveData. The raw result is also posted, whether it succeeded or failed. Set
 * activityId before calling loadDetail, because its value is read when the request is built.
 */
package promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.ReductionListEntity
import app.core.ApiResult
import app.core.StringLiveData

class ReductionDetailViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    val activityName = StringLiveData()

    val activityTime = StringLiveData()

    val fullReductionType = StringLiveData()

    val productFlag = StringLiveData()

    val perCustomerTrans = StringLiveData()

    val paidOrderQuantity = StringLiveData()

    val paidAmount = StringLiveData()

    private val resultLiveData = MutableLiveData<ApiResult<ReductionListEntity>>()

    var activityId: String = ""

    fun loadDetail() {
        launch {
            val result = request(ApiProvider.apiService.getFullReductionActivityData(mapOf(Pair("activityId", activityId))))
            if (result.isSuccess()) {
                // Fields are posted only on success with non-null data. A failure leaves the
                // previous values in place.
                result.data?.let { data ->
                    activityName.postValue(data.activityName)
                    activityTime.postValue(data.activityTime)
                    fullReductionType.postValue(data.fullReductionActivityTypeStr)
                    // productFlag "0" selects the first label. Any other value, including null or
                    // empty, selects the second.
                    productFlag.postValue(if (data.productFlag == "0") "全店自营商品" else "部分自营商品")
                    perCustomerTrans.postValue(data.perCustomerTrans)
                    paidOrderQuantity.postValue(data.paidOrderQuantity)
                    paidAmount.postValue(data.paidAmount)
                }
            }
            // postValue can be called from the coroutine; LiveData hands the value to observers on
            // the main thread.
            resultLiveData.postValue(result)
        }
    }

    fun getResult(): LiveData<ApiResult<ReductionListEntity>> = resultLiveData
}
