/*
 * Edits the shop name and saves it via updateBaseVendorInfo under "name". Input reaches
 * shopNameLive through inputValue; saveShopName checks the live value first and launches the
 * request only when it passes.
 */
package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.ResultMapper
import app.core.StringLiveData
import app.util.ToastUtils

class SetShopNameViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    var inputValue: String = ""
        set(value) {
            field = value
            shopNameLive.postValue(value)
        }

    val shopNameLive = StringLiveData()

    val saveState = BooleanLiveData(false)

    //保存结果
    val saveResult = MutableLiveData<Resource<Any>>()

    fun clearInput() {
        shopNameLive.postValue("")
    }

    fun saveShopName() {
        // Checks run in order, and each failure shows a toast and returns without a request: "  "
        // fails here, "A" fails the length check, and " A" (length 2, not blank) passes.
        if (shopNameLive.value.isBlank()) {
            ToastUtils.show("请输入店铺名称")
            return;
        }
        if (shopNameLive.value.length < 2) {
            ToastUtils.show("店铺名称长度需要在2-30个字符之间")
            return;
        }
        launch {
            showLoading("正在保存")
            val data = ApiProvider.apiService.updateBaseVendorInfo(
                mapOf(
                    "name" to shopNameLive.value
                )
            )
            saveResult.postValue(ResultMapper.map(request(data), Any()))
            hideLoading()
        }
    }
}
