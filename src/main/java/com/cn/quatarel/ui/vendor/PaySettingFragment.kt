/*
 * Turns the tip from tipResult into text whose listed ranges are red links that open a web page,
 * and posts the result to tipText. initView gives the label a LinkMovementMethod so those links
 * get touches. A bad tip is reported to CrashReporter and leaves tipText unchanged.
 */
package com.cn.quatarel.ui.vendor

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.common.WebFragment
import app.databinding.HeaderBinding2
import app.navigation.AppNavDirections
import app.util.CrashReporter
import app.util.navigateSafely
import app.notifyset.PaySettingViewModel

class PaySettingFragment :  BaseTrackedFragment<HeaderBinding2, PaySettingViewModel>() {

    override val layoutId: Int get() {
       return R.layout.app_fragment_pay_setting
    }

    override val viewModel: PaySettingViewModel by viewModels()

    override fun observeViewModel() {
        // Observes with the fragment as owner rather than its view lifecycle, and skips null
        // values.
        viewModel.tipResult.observe(this) {
            if(it==null) return@observe
            try {
                val spannable = SpannableString(it.msg)
                // Each span covers startIndex up to startIndex + length, exclusive: start 4 with
                // length 3 marks characters 4 to 6. Ranges outside the message make setSpan throw,
                // which the catch below reports with the whole tip.
                for (span in it.list) {
                    spannable.setSpan(object : ClickableSpan() {

                        override fun onClick(widget: View, ) {
                            WebFragment.navigateTo(navController(), "", span.url)
                        }

                        override fun updateDrawState(paint: TextPaint) {
                            // Only the colour is set; without the super call, no underline is
                            // drawn.
                            paint.color = 0xFFF94048.toInt()
                        }
                    }, span.startIndex, span.startIndex + span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // postValue delivers on the main thread later.
                viewModel.tipText.postValue(spannable)
            } catch (e: Exception) {
                CrashReporter.logException("支付设置tips内容出问题了:${it}", e)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        // Without this movement method, the ClickableSpan onClick handlers would not fire.
        binding.label.movementMethod = LinkMovementMethod.getInstance()

    }

    companion object {
        /**
         *  导航方法
         */
        fun navigateToPaySetting(controller: NavController?) {
            controller?.navigateSafely(AppNavDirections.toPaySetting())
        }

    }

}
