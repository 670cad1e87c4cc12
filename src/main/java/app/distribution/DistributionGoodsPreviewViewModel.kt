/*
 * Loads a goods preview for the current spuId and exposes the outcome as LiveData for the screen.
 * loadDetail sends spuId in a request map and, on success, copies the item's preview status into
 * prevStatus. Status "0" refreshes the vendor and status flags, and any other status keeps its
 * text in prevStatusStr. The raw Resource is posted to detailResult whether or not the request
 * succeeded.
 */
package app.distribution

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import com.cn.quatarel.repository.entity.GoodsDetailEntity

class DistributionGoodsPreviewViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    /**
     * Sets the vendor flag from the given value, then reloads. The request reads the spuId field
     * rather than this argument, so that field must be assigned first.
     */
    fun handleSpuId(spuId: String?) {
        hasVendorSpuIdLive.value = !spuId.isNullOrEmpty()
        loadDetail()

    }

    private val detailResult = MutableLiveData<Resource<GoodsDetailEntity>>()

    fun getDetailResult(): LiveData<Resource<GoodsDetailEntity>> {
        return detailResult
    }

    /**
     * Empty by default, and loadDetail sends it as is, so an empty id is requested unless a caller
     * sets it.
     */
    var spuId = ""
    val hasVendorSpuIdLive = MutableLiveData<Boolean>()
    val statusFlag = BooleanLiveData()
    val prevStatus = StringLiveData()
    var prevStatusStr = ""
    fun loadDetail() {
        launch {
            val result = request(
                ApiProvider.apiService.getGoodsPreview(
                    mapOf(
                        Pair("spuId", spuId)
                    )
                )
            )

            if (result.isSuccess()) {
                result.data?.let { item ->
                    prevStatus.value = item.prevStatus
                    if (prevStatus.value == "0") {
                        hasVendorSpuIdLive.postValue(item.vendorSpuId.isNotEmpty())
                        statusFlag.value = item.status == "0"
                    } else {
                        prevStatusStr = item.prevStatusStr
                    }
                }
            }
            detailResult.postValue(result)
        }
    }
}
