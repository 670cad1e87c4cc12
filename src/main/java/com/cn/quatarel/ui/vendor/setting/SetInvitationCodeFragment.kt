/*
 * Edits a shop invitation code. The arguments supply the current code and a reason string. Each
 * change of the input LiveData decides whether saving is allowed. The confirm button validates the
 * code, asks for confirmation and then starts the save. A successful save stores the code in the
 * user session, returns it under TAG_INVITATION_CODE and pops the screen.
 */
package com.cn.quatarel.ui.vendor.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.databinding.NoEmojiInputBinding
import utils.showConfirmDialog
import app.core.Resource
import app.prefs.UserSession
import app.settings.SetInvitationCodeFragmentArgs
import app.settings.SetInvitationCodeViewModel
import app.settings.SettingsDirections
import app.util.NavigationUtils
import app.util.PasswordPatterns
import app.util.ToastUtils

/**
 * 设置邀请码
 */
class SetInvitationCodeFragment : BaseTrackedFragment<NoEmojiInputBinding, SetInvitationCodeViewModel>() {

    override val viewModel by viewModels<SetInvitationCodeViewModel>()

    override val layoutId: Int = R.layout.app_fragment_set_invitation_code

    private val navArgs by navArgs<SetInvitationCodeFragmentArgs>()

    private fun onInputValueChanged(str: String) {
        // Saving is allowed only for a changed code of exactly six characters. With baseline
        // "A1B2C3", input "A1B2C4" gives true, while "A1B2C" and "A1B2C3" give false. postValue
        // delivers the flag on the main thread later, not at once.
        val newValue = str != viewModel.inputValue && str.length == 6
        viewModel.saveState.postValue(newValue)
    }

    private fun onSaveResult(resource: Resource<*>) {
        if (resource.isSuccess()) {
            // The code is read from the input LiveData when the result arrives, so the session and
            // the returned result get the same text. A failed result leaves the screen open.
            UserSession.setInvitationCode(viewModel.invitationCodeLive.value)
            sendResult("TAG_INVITATION_CODE", viewModel.invitationCodeLive.value)
            navController()?.popBackStack()
        }
    }

    override fun observeViewModel() {
        viewModel.invitationCodeLive.observe(this, ::onInputValueChanged)
        viewModel.saveResult.observe(this, ::onSaveResult)
    }

    override fun loadData() {
        // This sets the baseline that onInputValueChanged compares each typed value against.
        viewModel.inputValue = navArgs.invitationCode
        // The reason argument is passed into shareLive as given.
        viewModel.shareLive.postValue(navArgs.cantModifyReason)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.tvConfirm.setOnClickListener(object : View.OnClickListener {
            // 忽略 500 毫秒内的重复点击
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                // The timestamp moves only on accepted clicks. If a click is accepted at 1000 ms,
                // a click at 1300 is dropped and one at 1501 passes.
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    // 检查数据有效性
                    val invitationCode = viewModel.invitationCodeLive.value
                    if (!PasswordPatterns.invitationCodePattern().matches(invitationCode)) {
                        ToastUtils.show("店铺码格式不正确，请重新输入")
                    } else {
                        // The save starts only from the dialog's confirm callback, after the
                        // dialog is dismissed.
                        val confirmDialog = showConfirmDialog(
                            title = "确定修改店铺码吗？",
                            content = "店铺码仅支持修改一次，请谨慎操作",
                            onConfirm = { _, dialog ->
                                dialog.dismiss()
                                viewModel.saveInvitationCode()
                            }
                        )
                        confirmDialog.show(childFragmentManager)
                    }
                }
            }
        })
    }

    companion object {
        /**
         * A null controller does nothing. Otherwise both strings become navigation arguments,
         * which loadData reads back through navArgs.
         */
        fun navigateToSetInvitationCode(controller: NavController?, invitationCode: String, cantModifyReason:String) {
            if (controller != null) {
                NavigationUtils.navigate(
                    controller,
                    SettingsDirections.toSetInvitationCode(invitationCode, cantModifyReason)
                )
            }
        }
    }
}
