/*
 * Shows an authorization page in a web view, plus a button that displays a stored message. On a
 * successful authorizeLive result with data, the observer keeps dialogMsg in viewModel.input and
 * loads webUrl into the web view. The authorize button later shows viewModel.input in a dialog
 * whose confirm button only dismisses it.
 */
package com.cn.quatarel.ui.vendor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.widget.webview.BaseWebView
import utils.showMessageDialog
import app.databinding.AppFragmentAuthorizationAppletBinding
import app.navigation.AppNavDirections
import app.notifyset.AuthorizeViewModel
import app.util.navigateSafely

class AuthorizationAppletFragment : BaseTrackedFragment<AppFragmentAuthorizationAppletBinding, AuthorizeViewModel>() {

    companion object {
        fun navigate(navController: NavController?) {
            navController.navigateSafely(AppNavDirections.factory.authorizeApplet())
        }
    }

    override val layoutId = R.layout.app_fragment_authorization_applet

    override val viewModel by viewModels<AuthorizeViewModel>()

    /**
     * Created on first use with requireContext(), so the first access must happen while the
     * fragment is attached; initView attaches this instance to webContainer.
     */
    val webView by lazy {
        BaseWebView(requireContext())
    }

    override fun observeViewModel() {
        viewModel.authorizeLive.observe(this) {
            // Results that fail or carry no data leave both the loaded page and the stored message
            // unchanged.
            if (it.isSuccess() && it.hasData) {
                it.data?.let {
                    viewModel.input = it.dialogMsg
                    webView.loadUrl(it.webUrl)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        webView.attachTo(binding.webContainer)
        binding.tvAuthorize.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // Ignore clicks within 500 ms of the previous one
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    // Shows whatever viewModel.input holds at the time of the tap, so a tap before
                    // authorizeLive succeeds shows its earlier value.
                    showMessageDialog(confirmText = "我知道了", content = viewModel.input) { _, dialog ->
                        dialog.dismiss()
                    }.show(childFragmentManager)
                }
            }
        })
    }
}
