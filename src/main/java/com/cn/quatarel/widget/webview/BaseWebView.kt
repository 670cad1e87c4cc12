package com.cn.quatarel.widget.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The app's WebView: JavaScript on, pages open inside it, [onPageFinished] is told when a page
 * has loaded. It is made in code and put into a screen's container with [attachTo]; [bindLifecycle]
 * pauses, resumes and destroys it with its owner.
 */
@SuppressLint("SetJavaScriptEnabled")
class BaseWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    var onPageFinished: ((WebView, String?) -> Unit)? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                onPageFinished?.invoke(view, url)
            }
        }
    }

    /** Moves this view into [container], filling it. */
    fun attachTo(container: ViewGroup) {
        (parent as? ViewGroup)?.removeView(this)
        container.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun bindLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = this@BaseWebView.onResume()
            override fun onPause(owner: LifecycleOwner) = this@BaseWebView.onPause()
            override fun onDestroy(owner: LifecycleOwner) {
                (parent as? ViewGroup)?.removeView(this@BaseWebView)
                destroy()
            }
        })
    }
}
