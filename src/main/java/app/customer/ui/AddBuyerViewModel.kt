package app.customer.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.util.ToastUtils
import app.core.Resource
import app.core.StringLiveData

class AddBuyerViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    var buyerId = "";

    var keyName = "";

    var emptyTip = ""

    var maxLength = 50;

    val inputText = StringLiveData();

    private val mutableResult = MutableLiveData<Resource<Any>>()

    val result: LiveData<Resource<Any>>
        get() = mutableResult

    fun save() {
        // Empty input never reaches the server. The emptyTip set by the caller is shown instead.
        if (inputText.value.isEmpty()) {
            ToastUtils.show(emptyTip)
            return
        }
        launch {
            showLoading()
            // keyName becomes the map key, so the caller decides which buyer field this request
            // updates.
            val response = request(
                ApiProvider.getApiService().updateCustomerBaseInfo(
                    mapOf(
                        "buyerId" to buyerId,
                        keyName to inputText.value
                    )
                )
            )
            if (response.isSuccess()) {
                ToastUtils.show("保存成功")
            }
            // Posted on failure as well, so observers see every outcome.
            mutableResult.postValue(response)
        }
    }
}
