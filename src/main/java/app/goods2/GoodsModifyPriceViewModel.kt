/*
 * Loads the SKU price rows for one vendor SPU and submits edited prices. updateVendorSpuId stores
 * the id and calls loadSkuItems, which requests the prices and posts them as SkuItem objects to
 * skuItems. modifyPrices reads each row's priceInEdit, checks rows of type "2" against their
 * supply price, and posts the outcome to saveResult.
 */
package app.goods2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import app.core.map
import app.util.NumberUtils
import app.util.ToastUtils

import com.tanis.baselib.ui.UiStatus

class GoodsModifyPriceViewModel(
    state: SavedStateHandle
) : BaseViewModel(state) {

    /**
     * Written only inside the class. loadSkuItems sends its current value as the request key.
     */
    var vendorSpuId = ""
        private set

    // 提交修改的价格，全部未填写时直接视为成功
    fun modifyPrices(list: List<SkuItem>) {
        // Counts rows whose edit text is null or empty. When every row is blank, no request is
        // made, and an empty list counts too because 0 equals 0.
        var hasEmptyPrice = 0
        list.forEach {
            if ((it.priceInEdit.get() ?: "").isEmpty()
            ) {
                hasEmptyPrice++
            }
        }

        if (hasEmptyPrice == list.size) {
            // Posts a success Resource with a placeholder payload, so observers react as they
            // would to a finished save.
            _saveResult.postValue(Resource(UiStatus.SUCCESS, data = Any()))
            ToastUtils.show("修改价格成功")
        } else {
            launch {
                var priceEmpty = ""
                list.forEach {
                    if ((it.priceInEdit.get() ?: "").isEmpty()
                    ) {
                        //价格为空
                    } else {
                        // Only rows of type "2" are compared. For example, an edit of "8" against
                        // a supply price of "10" appends that row's name and message, and any
                        // message blocks the whole submit.
                        if (it.type == "2") {
                            if (NumberUtils.toDoubleOrDefault(
                                    it.priceInEdit.get()
                                ) < NumberUtils.toDoubleOrDefault(it.supplyPrice.get())
                            ) {
                                priceEmpty += it.name.get() + "的价格不能小于供货价，请重新设置\n"
                            }
                        }
                    }
                }
                if (priceEmpty.isNotEmpty()) {
                    // Every message ends in a newline, so dropLast(1) removes only the trailing
                    // one before the combined text is shown.
                    priceEmpty = priceEmpty.dropLast(1)
                    ToastUtils.show(priceEmpty)
                } else {
                    // Blank rows are left out. Each filled row is sent as skuId, vendorSkuId and
                    // the edited price parsed to a double.
                    val prices = list.filter { !it.priceInEdit.get().isNullOrEmpty() }
                    showLoading("正在修改")
                    val urls = prices.map {
                        mapOf(
                            "skuId" to it.skuId,
                            "vendorSkuId" to it.vendorSkuId,
                            "price" to NumberUtils.toDoubleOrDefault(it.priceInEdit.get()),
                        )
                    }

                    // The request's Resource is mapped to an Any payload before being posted.
                    // Loading is hidden only after the post.
                    _saveResult.postValue(request(ApiProvider.apiService.updateGoodsPrices(urls.toMutableList())).map(Any()))
                    hideLoading()

                }
            }
        }
    }

    private val _skuItems = MutableLiveData<Resource<List<SkuItem>>>()
    val skuItems: LiveData<Resource<List<SkuItem>>> = _skuItems

    private val _saveResult = MutableLiveData<Resource<Any>>()
    val saveResult: LiveData<Resource<Any>> = _saveResult


    fun loadSkuItems() {
        launch {
            val res = request(
                ApiProvider.apiService.getGoodsPrices(
                    mapOf(
                        "vendorSpuId" to vendorSpuId
                    )
                )
            )

            // When the response data is null, an empty list is used instead, so rows are built
            // only from data that was returned.
            _skuItems.postValue(
                res.map(res.data?.map(SkuItem.SkuItemFactory::create) ?: emptyList())
            )
        }
    }

    /**
     * Setting the id also reloads the rows immediately.
     */
    fun updateVendorSpuId(value: String) {
        vendorSpuId = value
        loadSkuItems()
    }
}
