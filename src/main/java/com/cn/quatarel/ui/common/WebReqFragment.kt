/*
 * Hosts a web page under a toolbar, relays the page's JSON requests to the view model and starts
 * WeChat pay. loadData registers the JsBridge as "messageHandlers" and then loads the start URL.
 * requestJSON checks that the current page has the start URL's origin, then forwards the parsed
 * request and calls back a JavaScript function named in the response. requestPay asks the view
 * model for a trade, and initObserve turns the returned parameters into a PayReq. The pay outcome
 * arrives later on the event bus, where observeViewModel handles it.
 */
package com.cn.quatarel.ui.common

import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.WebReqEntity
import com.cn.quatarel.ui.main.MainFragment
import com.cn.quatarel.widget.webview.BaseWebView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tanis.baselib.utils.loggger.LogKit
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.databinding.AppFragmentWebWithToolbarBinding
import app.navigation.AppNavDirections
import navargs.WebReqFragmentArgs
import payment.viewmodel.PaymentResultViewModel
import app.util.ToastUtils
import helper.isWeChatInstalled
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.showLoadingView

/**
 * Web page whose JavaScript requests are forwarded through the view model and which can start WeChat pay.
 */
class WebReqFragment : BaseTrackedFragment<AppFragmentWebWithToolbarBinding, PaymentResultViewModel>() {
    override val viewModel: PaymentResultViewModel by viewModels()
    override val layoutId: Int = R.layout.app_fragment_web_with_toolbar

    /**
     * Carries the title and url; the url is also the origin reference for isSameOrigin.
     */
    private val navArgs: WebReqFragmentArgs by navArgs()

    private val webView: BaseWebView by lazy { BaseWebView(requireContext()) }

    /**
     * Null when the factory returns null, in which case sendReq is skipped through the safe call.
     */
    private val wxApi by lazy {
        WXAPIFactory.createWXAPI(activity, null)?.apply {
            registerApp("YOUR_WECHAT_APP_ID")
        }
    }

    override fun observeViewModel() {
        initObserve()
        // Pay results arrive on this bus key and are observed with the fragment's lifecycle.
        LiveEventBus
            .get("bus_tag_wx_pay_result", BaseResp::class.java)
            .observe(this) { res ->
                when (res.errCode) {
                    0 -> {
                        // Code 0 is success in the WeChat SDK; it opens main page index 0.
                        MainFragment.navigateToPage(navController(), 0)

                        LogKit.a("微信支付成功")
                    }
                    -2 -> {
                        LogKit.a("微信支付取消")
                    }
                    else -> {
                        // Codes other than 0 and -2 show the error string and mail its code,
                        // string and transaction.
                        ToastUtils.show(res.errStr)
                        viewModel.sendFeedbackMail(
                            "abc_预警邮件接口",
                            "errorCode:" + res.errCode + "***errorStr:" + res.errStr + "***transaction" + res.transaction,
                            "wx_pay"
                        )
                        LogKit.a("微信支付失败***${res.errCode}***${res.errStr}" )
                    }
                }
            }
    }

    private fun initObserve() {
        viewModel.results.observe(this) {
            // Only a successful result carrying data is parsed as a string map; a missing key
            // leaves that PayReq field null.
            if (it.hasData && it.isSuccess()) {
                it.data?.let { json ->
                    val resultMap: Map<String, String> = Gson().fromJson(
                        json, object : TypeToken<Map<String, String>>() {}.type
                    )

                    wxApi?.sendReq(PayReq().apply {
                        appId = resultMap["appid"]
                        partnerId = resultMap["partnerid"]
                        prepayId = resultMap["prepayid"]
                        packageValue = resultMap["package"]
                        nonceStr = resultMap["noncestr"]
                        timeStamp = resultMap["timestamp"]
                        sign = resultMap["sign"]
                    })
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        webView.attachTo(binding.webContainer)
        // An explicit title wins; otherwise onPageFinished copies the page title.
        if (navArgs.title.isNotEmpty())
            binding.toolbar.title = navArgs.title

        // Back steps through the web history first and leaves the fragment only when none is left.
        setOnBackPressed {
            if (webView.canGoBack())
                webView.goBack()
            else
                navController()?.popBackStack()
        }
    }

    override fun loadData() {
        // The loading view stays until a page finishes.
        webView.showLoadingView(-1)
        webView.onPageFinished = { view, url ->
            if (navArgs.title.isEmpty())
                bindingOrNull?.toolbar?.title = view.title ?: ""
            webView.removeLoadingViews()
        }
        // The bridge is added before loadUrl so the first page can already call it.
        webView.addJavascriptInterface(JsBridge(), "messageHandlers")
        webView.loadUrl(navArgs.url)
    }

    /**
     * 检查本地微信客户端
     */
    private fun checkWxAvailable(): Boolean =
        hostActivity()?.let {
            it.isWeChatInstalled()
        } ?: false

    private fun isSameOrigin(url: String?): Boolean {
        val page = Uri.parse(url ?: return false)
        val start = Uri.parse(navArgs.url)
        return page.scheme.equals(start.scheme, ignoreCase = true) &&
            page.host.equals(start.host, ignoreCase = true) && page.port == start.port
    }

    /**
     * Bridge exposed to the page's JavaScript as "messageHandlers".
     */
    inner class JsBridge {
        @JavascriptInterface
        fun requestJSON(json: String) {
            // JavaScript calls arrive off the UI thread, and webView and viewModel are used on the
            // UI thread.
            activity?.runOnUiThread {
                if (!isSameOrigin(webView.url)) return@runOnUiThread
                LogKit.c(json)
                val webReqEntity: WebReqEntity = Gson().fromJson(json, WebReqEntity::class.java)
                viewModel.fetchWebRequest(webReqEntity) {
                    if (it.isSuccess())
                        // The response supplies both the function name and its argument;
                        // completion is called on success, failure otherwise.
                        webView.loadUrl("javascript:${it.data?.completion}(${it.data?.json})")
                    else
                        webView.loadUrl("javascript:${it.data?.failure}(${it.data?.json})")
                }
            }
        }

        @JavascriptInterface
        fun requestPay() {
            activity?.runOnUiThread {
                // The trade parameters come back through viewModel.results and are handled in
                // initObserve.
                if (!checkWxAvailable())
                    ToastUtils.show("未安装微信")
                else
                    viewModel.openWeChatTrade()
            }
        }
    }

    companion object {
        /**
         * A null controller makes this a no-op.
         */
        fun navigate(controller: NavController?, title: String, url: String) {
            controller?.navigateSafely(AppNavDirections.webRequest(title, url))
        }
    }
}
