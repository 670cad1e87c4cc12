package app.promoter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import app.core.StringLiveData
import app.util.NumberUtils
import app.util.ToastUtils

class PromoterCreateViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    val mobileField = StringLiveData()
    val nickNameField = StringLiveData()

    private val submitResult = MutableLiveData<Resource<Any>>()
    val resultLiveData: LiveData<Resource<Any>> get() = submitResult

    fun submit() {
        // The empty check comes first so a blank field gets its own message instead of the format
        // error.
        if (mobileField.getValue().isEmpty()) {
            ToastUtils.show("手机号必填")
            return
        }
        if (!NumberUtils.isMobile(mobileField.getValue())) {
            ToastUtils.show("手机号格式错误")
            return
        }
        launch {
            showLoading()
            // Nickname has no check and is sent even when empty.
            val resp = request(
                ApiProvider.instance.getApiService().addPromoter(mapOf(
                    "mobile" to mobileField.getValue(),
                    "nickName" to nickNameField.getValue()
                ))
            )
            hideLoading()
            // The whole response is posted, so observers tell success from failure by its status.
            submitResult.postValue(resp)
        }
    }

}
