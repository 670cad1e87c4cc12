package app.web

import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.fragment.app.viewModels
import app.R
import app.analytics.trackButtonClick
import app.base.BaseTrackedFragment
import app.databinding.AppFragmentWebWithoutToolbarBinding
import app.util.removeLoadingViews
import app.util.showLoadingView
import com.cn.quatarel.repository.entity.WebReqEntity
import com.cn.quatarel.widget.webview.BaseWebView
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tanis.baselib.utils.loggger.LogKit

class WebFragment2 : BaseTrackedFragment<AppFragmentWebWithoutToolbarBinding, WebViewModel>() {

    companion object {
        fun newInstance(url: String): WebFragment2 {
            val args = Bundle()
            args.putString("tag_url", url)
            val fragment = WebFragment2()
            fragment.arguments = args
            return fragment
        }
    }

    override val viewModel: WebViewModel by viewModels()
    override val layoutId = R.layout.app_fragment_web_without_toolbar

    private var url: String = ""

    private val webView: BaseWebView by lazy { BaseWebView(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            this@WebFragment2.url = getString("tag_url", "")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        webView.attachTo(binding.webContainer)
        setOnBackPressed {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                navController()?.popBackStack()
            }
        }
    }

    override fun loadData() {
        webView.showLoadingView(-1)
        webView.onPageFinished = { view, url ->
            webView.removeLoadingViews()
        }
        webView.addJavascriptInterface(JsBridge(), "messageHandlers")
        webView.loadUrl(url)
        SensorsDataAutoTrackHelper.loadUrl2(webView, url)
    }

    inner class JsBridge {

        /**
         * JS 调用：请求接口后回调页面的 completion 或 failure 方法
         */
        @JavascriptInterface
        fun requestJSON(json: String) {
            activity?.runOnUiThread {
                LogKit.json(json)
                val req = Gson().fromJson(json, WebReqEntity::class.java)
                viewModel.requestData(req) {
                    if (it.isSuccess()) {
                        val script = "javascript:${it.data?.completion}(${it.data?.json})"
                        webView.loadUrl(script)
                        SensorsDataAutoTrackHelper.loadUrl2(webView, script)
                    } else {
                        val script = "javascript:${it.data?.failure}(${it.data?.json})"
                        webView.loadUrl(script)
                        SensorsDataAutoTrackHelper.loadUrl2(webView, script)
                    }

                }
            }
        }

        @JavascriptInterface
        fun setSensors(buttonName: String) {
            activity?.runOnUiThread {
                trackButtonClick(webView, buttonName)
            }
        }
    }

}
