/*
 * Lets the user change their password, with two input fields whose masking is driven by the view
 * model and a confirm button that calls viewModel.submitPassword. When a field gains or loses
 * focus, that state is posted to the view model's matching visible flag. The fragment observes the
 * view model's toggle LiveData and switches that field between plain and masked text. The submit
 * result is observed separately. On success the session is cleared and login is started, and on
 * code 6512 the old password field is emptied and refocused. On start, the old password field
 * takes focus and the keyboard opens.
 */
package com.cn.quatarel.ui.mine.setting

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.login.LoginContainerActivity
import app.databinding.AppFragmentModifyPasswordBinding
import app.prefs.UserSession
import app.profile.ChangePasswordViewModel
import app.profile.ProfileDirections
import app.core.Resource
import app.util.navigateSafely
import app.util.ToastUtils

class ModifyPasswordFragment : BaseTrackedFragment<AppFragmentModifyPasswordBinding, ChangePasswordViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_modify_password

    override val viewModel: ChangePasswordViewModel get() {
        return viewModelLazy.value
    }

    override fun observeViewModel() {
        observeVisibility()
        // Bound to the fragment rather than to viewLifecycleOwner, so onResultChanged reaches the
        // views through bindingOrNull.
        viewModel.result.observe(this) { result ->
            onResultChanged(result)
        }
    }

    private fun observeVisibility() {
        viewModel.oldPasswordToggle.observe(viewLifecycleOwner) { showPwd ->
            onOldPasswordVisibilityChanged(showPwd)
        }

        viewModel.newPasswordToggle.observe(viewLifecycleOwner) { showPwd ->
            onNewPasswordVisibilityChanged(showPwd)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        binding.etOldPassword.setOnFocusChangeListener { v, hasFocus ->
            onOldPasswordFocusChanged(v, hasFocus)
        }

        binding.etNewPassword.setOnFocusChangeListener { v, hasFocus ->
            onNewPasswordFocusChanged(v, hasFocus)
        }

        // post defers the focus request and keyboard until the view is attached to the window.
        binding.etOldPassword.post {
            focusOldPassword()
        }

        // Ignores clicks that follow the previous one within 500 ms
        binding.tvConfirm.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    viewModel.submitPassword()
                }
            }
        })
    }

    private fun onResultChanged(result: Resource<Any?>) {
        if (result.isSuccess()) {
            ToastUtils.show("\u5bc6\u7801\u4fee\u6539\u6210\u529f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55")
            // The session is cleared before login is started, so the login screen does not begin
            // with the old session.
            UserSession.clearSession()
            LoginContainerActivity.startForLogin(hostActivity())
        } else if (result.code == "6512") {
            // Clearing the text and then requesting focus puts the user straight back into an
            // empty old password field.
            bindingOrNull?.etOldPassword?.editableText?.clear()
            bindingOrNull?.etOldPassword?.requestFocus()
        }
    }

    private fun onOldPasswordFocusChanged(v: View, hasFocus: Boolean) {
        // postValue delivers the change on the main thread later, not immediately.
        viewModel.oldPasswordVisible.postValue(hasFocus)
    }

    private fun onNewPasswordFocusChanged(v: View, hasFocus: Boolean) {
        viewModel.newPasswordVisible.postValue(hasFocus)
    }

    /**
     * HideReturnsTransformationMethod shows the text as typed, and PasswordTransformationMethod
     * masks it.
     */
    private fun onOldPasswordVisibilityChanged(visible: Boolean) {
        if (visible) {
            binding.etOldPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.etOldPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }

        // Puts the cursor back at the end after the switch. An empty field is skipped.
        if (binding.etOldPassword.length() > 0) {
            binding.etOldPassword.setSelection(binding.etOldPassword.length())
        }
    }

    /**
     * Does the same as the old password handler, but for the new password field.
     */
    private fun onNewPasswordVisibilityChanged(visible: Boolean) {
        if (visible) {
            binding.etNewPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.etNewPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }

        if (binding.etNewPassword.length() > 0) {
            binding.etNewPassword.setSelection(binding.etNewPassword.length())
        }
    }

    private val viewModelLazy: Lazy<ChangePasswordViewModel> = viewModels()

    private fun focusOldPassword() {
        // requestFocusFromTouch takes focus even if the device is in touch mode, so the keyboard
        // call that follows has a focused field to open on.
        binding.etOldPassword.requestFocusFromTouch()
        ToastUtils.showKeyboard(binding.etOldPassword)
    }

    companion object {

        /**
         * A null controller means no navigation happens.
         */
        fun navigateTo(controller: NavController?) {
            controller?.apply {
                navigateSafely(ProfileDirections.actionToModifyPassword())
            }
        }

    }
}
