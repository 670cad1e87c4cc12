package com.cn.quatarel.ui.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import app.base.BaseViewModel
import com.cn.quatarel.R
import com.cn.quatarel.base.BaseActivity
import com.cn.quatarel.widget.NToolbar
import com.cn.quatarel.widget.webview.BaseWebView

/**
 * A web page on its own screen (agreements, privacy policy, shortcut links): the given title, or
 * the page's own once loaded when none is given.
 */
class WebActivity : BaseActivity<ViewDataBinding, BaseViewModel>() {

    override val layoutId: Int = R.layout.app_activity_web
    override val viewModel: BaseViewModel by viewModels()

    private val webView by lazy { BaseWebView(this) }

    override fun initView(savedInstanceState: Bundle?) {
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        val toolbar = findViewById<NToolbar>(R.id.toolbar)
        toolbar.title = title
        webView.attachTo(findViewById<ViewGroup>(R.id.web_container))
        webView.bindLifecycle(this)
        webView.onPageFinished = { view, _ ->
            if (title.isEmpty()) toolbar.title = view.title.orEmpty()
        }
        // Back walks the page history first and closes the screen when there is none.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack() else finish()
            }
        })
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"

        fun start(activity: Activity?, title: String, url: String) {
            activity?.startActivity(
                Intent(activity, WebActivity::class.java)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_URL, url)
            )
        }
    }
}
