/*
 * Validates an old and a new password held in string live values. If every check passes, it sends
 * both to the password update endpoint and posts the response to result. The toggle and clear
 * helpers flip the toggle flags and empty the fields for the view.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.cashout.model.isValidPassword
import app.util.ToastUtils
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData

class ChangePasswordViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    val oldPassword = StringLiveData()
    val newPassword = StringLiveData()

    val oldPasswordVisible = BooleanLiveData()
    val newPasswordVisible = BooleanLiveData()

    var oldPasswordToggle = BooleanLiveData()
    var newPasswordToggle = BooleanLiveData()
    val result = MutableLiveData<Resource<Any?>>()

    fun toggleNewPassword() {
        newPasswordToggle.toggle()
    }

    fun toggleOldPassword() {
        oldPasswordToggle.toggle()
    }

    fun clearNewPassword() {
        newPassword.value = ""
    }

    fun clearOldPassword() {
        oldPassword.value = ""
    }

    /**
     * The checks run in order and stop at the first failure with a toast. They test for an empty
     * old password, then an empty new password, then a new password that fails isValidPassword,
     * then identical old and new passwords. The request is sent only when all four pass.
     */
    fun submitPassword() {
        if (oldPassword.value.isEmpty()) {
            ToastUtils.show("请输入当前密码")
            return
        }
        if (newPassword.value.isEmpty()) {
            ToastUtils.show("请输入新密码")
            return
        }
        if (!isValidPassword(newPassword.value)) {
            ToastUtils.show("密码格式不正确，请重新输入")
            return
        }
        if (oldPassword.value == newPassword.value) {
            ToastUtils.show("新旧密码相同，请重新输入")
            return
        }
        launch {
            showLoading("正在修改")
            val response = request(
                ApiProvider.apiService.updatePassword(
                    mapOf(
                        "oldPassword" to oldPassword.value,
                        "newPassword" to newPassword.value
                    )
                )
            )
            // The response is posted on success or failure, so observers must check its state. The
            // loading indicator is hidden only after posting.
            result.postValue(response as Resource<Any?>)
            hideLoading()
        }
    }
}
