/*
 * Holds the state of a nickname edit screen. setNickname records the current nickname and
 * pre-fills the input, and saveNickname checks the input before sending it to the server and
 * publishing the outcome through result. The input must be non-blank and at least two characters
 * long. No upper length limit is checked here.
 */
package account2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import app.core.map
import app.util.ToastUtils

/**
 * 编辑昵称
 */
class ProfileViewModel(state: SavedStateHandle) :
    BaseViewModel(state) {
    /**
     * Holds the last value passed to setNickname. Saving does not update it.
     */
    private var nickname: String = ""

    val nicknameInput = StringLiveData()
    val loadingFlag = BooleanLiveData(false)

    private val resultLiveData = MutableLiveData<Resource<Any>>()
    val result: MutableLiveData<Resource<Any>> get() = resultLiveData

    fun getNickname(): String {
        return nickname
    }

    fun clearNicknameInput() {
        nicknameInput.postValue("")
    }

    fun saveNickname() {
        if (nicknameInput.value.isBlank()) {
            ToastUtils.show("请输入昵称")
            return
        }
        if (nicknameInput.value.length < 2) {
            ToastUtils.show("昵称长度需要在2-30个字符之间")
            return
        }

        launch {
            showLoading("正在保存")
            val result = request(
                ApiProvider.apiService.updateBaseUserInfo(
                    mapOf("nickName" to nicknameInput.value)
                )
            )
            // The payload is replaced by Any(), so observers see only the request's status.
            resultLiveData.postValue(result.map(Any()))
            hideLoading()
        }
    }

    fun setNickname(value: String) {
        nickname = value
        nicknameInput.postValue(value)
    }
}
