/*
 * Runs the account-cancellation confirm screen. The code from the navigation arguments is copied
 * onto the view model, and loadCodeList fills the adapter while a loading view is shown. A consent
 * line links to the cancellation notice in WebFragment. Taps on the apply text go through
 * ApplyClickListener, which calls sendCode. A successful submitResult shows a dialog that returns
 * to the settings screen.
 */
package com.cn.quatarel.ui.mine.setting

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import utils.showMessageDialog
import app.databinding.CheckListBinding
import app.profile.CancelAccountFragmentArgs
import app.profile.CancelAccountAdapter
import app.profile.CancelAccountDirections
import app.profile.CodeViewModel
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.showLoadingView
import com.cn.quatarel.R
import com.cn.quatarel.ui.common.WebFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CancelAccountFragment : BaseTrackedFragment<CheckListBinding, CodeViewModel>() {

    override val viewModel by viewModels<CodeViewModel>()
    override val layoutId: Int
        get() = R.layout.app_fragment_cancel_account

    private val adapter = CancelAccountAdapter()
    private val args: CancelAccountFragmentArgs by navArgs()

    override fun observeViewModel() {
        viewModel.listResult.observe(this) { result ->
            bindingOrNull?.recyclerList?.removeLoadingViews()
            if (result.isSuccess()) {
                result.data?.let { list -> adapter.setList(list) }
            }
        }

        viewModel.submitResult.observe(this) { result ->
            if (result.isSuccess()) {
                // The dialog is not cancelable, so confirming is the way out. Confirming pops back
                // to SettingFragment and keeps that destination on the stack, because inclusive is
                // false.
                showMessageDialog(confirmText = "我知道了", title = "申请注销成功", content = result.message.toString(), cancelable = false,
                    onConfirm = { _, dialog ->
                        dialog.dismiss()
                        navController()?.popBackStack(R.id.SettingFragment, false)
                    }).show(childFragmentManager)
            }
        }
    }

    override fun loadData() {
        binding.recyclerList.showLoadingView()
        viewModel.loadCodeList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.recyclerList.adapter = adapter
        val str = SpannableString("勾选即表示已阅读并同意《示例账号注销须知》")
        str.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                navController().let { WebFragment.navigateTo(it,"示例账号注销须知", "https://mgr.example/appvendor/index.php?app=webview&mod=help_detail&id=104863831760384&hid_title=yes") }

                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            // Because super is not called, the default link colour and underline are not applied,
            // and only this colour is drawn.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = 0xFFF94048.toInt()
            }
        }, 11, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.text = str
        val tvApply = binding.emptyText
        tvApply.setOnClickListener(ApplyClickListener(500L, tvApply, this))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before the view is built, so the view model holds the navigation
        // code from the start.
        viewModel.code = args.code
    }

    companion object {

        fun navigateToConfirm(navController: NavController?, code: String) {
            navController?.navigateSafely(CancelAccountDirections.toConfirm(code))
        }
    }
}
