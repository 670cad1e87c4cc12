/*
 * Loads a product's SKUs for stock editing and saves changed stock counts, exposing both outcomes
 * as LiveData of ApiResult. Setting spuId triggers loadSkus, which turns the response into
 * SkuItems. saveStock sends only the items that have a new count entered.
 */
package app.goods2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.core.ApiResult
import app.core.map
import app.base.BaseViewModel
import app.api.ApiProvider
import app.util.NumberUtils
import app.util.ToastUtils
import com.tanis.baselib.ui.UiStatus

class StockEditViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    /**
     * Every assignment starts a new load, even when the value is unchanged.
     */
    var spuId: String = ""
        set(value) {
            field = value
            loadSkus()
        }

    var keyword: String = ""

    private val mutableSkuList = MutableLiveData<ApiResult<List<SkuItem>>>()
    val skuList: LiveData<ApiResult<List<SkuItem>>>
        get() = mutableSkuList

    private val mutableSaveResult = MutableLiveData<ApiResult<Any>>()
    val saveResult: LiveData<ApiResult<Any>>
        get() = mutableSaveResult

    fun saveStock(list: List<SkuItem>) {
        // No new stock entered for any item: report success without a request
        if (list.count { it.newStoreCount.get().isNullOrEmpty() } == list.size) {
            // An empty list also takes this path, because zero blank items equals a size of zero.
            mutableSaveResult.postValue(ApiResult(UiStatus.SUCCESS, data = Any()))
            ToastUtils.show("修改库存成功")
        } else {
            launch {
                val temp = list.filter { !it.newStoreCount.get().isNullOrEmpty() }
                // Converts the old and new counts to ints with NumberUtils.toIntOrDefault, so text
                // that does not parse becomes that helper's default.
                val mapList: List<Map<String, Any?>> = temp.map {
                    mapOf(
                        "skuId" to it.skuId,
                        "originalStoreCount" to NumberUtils.toIntOrDefault(it.storeCount.get()),
                        "storeCount" to NumberUtils.toIntOrDefault(it.newStoreCount.get())
                    )
                }

                showLoading("正在修改")
                val result = request(ApiProvider.apiService.updateStore(mapList as List<Map<String, Any>>))
                mutableSaveResult.postValue(result.map(Any()))
                hideLoading()
            }
        }
    }

    fun loadSkus() {
        launch {
            val result = request(ApiProvider.apiService.listStoreGoods(mapOf("spuId" to spuId)))
            // If the data list is missing, an empty list is posted instead.
            mutableSkuList.postValue(result.map(result.data?.map { SkuItem.create(it) } ?: emptyList()))
        }
    }

}
