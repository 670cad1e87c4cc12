/*
 * Shows a web page in a fragment with a toolbar and lets the page's scripts call back into the
 * app. loadData loads the URL from the navigation arguments with request headers and registers a
 * JsBridge whose three callbacks it wires to this fragment. URLs the page sends are routed by
 * their "type" query parameter, either to a native screen or back into the web view. Image taps
 * open a bottom dialog that can save the image, and download requests launch an app or open the
 * app market. Back presses walk the web history before leaving the fragment.
 */
package com.cn.quatarel.ui.common

import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.webkit.JavascriptInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.base.BaseViewModel
import app.cashout.model.isPackageInstalled
import app.cashout.model.launchApp
import app.cashout.model.openAppMarket
import app.core.AppContextHolder
import dialog.DialogBinder
import dialog.DialogBuilder
import app.databinding.AppFragmentWebWithToolbarBinding
import app.databinding.AppDialogSavePhotoBinding
import app.navigation.AppNavDirections
import app.prefs.UserSession
import app.sign.SignatureInterceptor
import app.util.ImageCacheUtils
import app.util.ToastUtils
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.showLoadingView
import com.cn.quatarel.R
import com.cn.quatarel.widget.webview.BaseWebView
import com.tanis.baselib.utils.loggger.LogKit
import kotlinx.coroutines.launch
import navargs.WebFragmentArgs

class WebFragment : BaseTrackedFragment<AppFragmentWebWithToolbarBinding, BaseViewModel>() {
    override val viewModel: BaseViewModel by viewModels()
    override val layoutId: Int = R.layout.app_fragment_web_with_toolbar
    private val args by navArgs<WebFragmentArgs>()
    private val jsBridge = JsBridge()
    /**
     * Created lazily because requireContext only works once the fragment is attached; initView and
     * loadData share this single instance.
     */
    private val webView by lazy {
        BaseWebView(requireContext())
    }

    override fun loadData() {
        // The loading overlay stays up until onPageFinished removes it.
        webView.showLoadingView(-1)
        webView.onPageFinished = { view, _ ->
            if (args.title.isEmpty()) {
                bindingOrNull?.toolbar?.title = view.title ?: ""
            }
            webView.removeLoadingViews()
        }
        // Page scripts reach the bridge through a global object with this name.
        webView.addJavascriptInterface(jsBridge, "messageHandlers")
        jsBridge.onNativeUrl = { url -> handleUrl(url) }
        jsBridge.onImageClick = { imgPath -> showImageDialog(imgPath) }
        // "0" opens the first package, and any other value, including an empty string, opens the
        // second.
        jsBridge.onDownloadApp = { type ->
            if(type=="0"){
                openApp("com.youtongyun.android.live")
            } else {
                openApp("com.youtongyun.android.consumer")
            }
        }
        // The starting URL is the base origin, so it is always loaded with the headers.
        webView.loadUrl(args.url, headers())
    }

    override fun initView(savedInstanceState: Bundle?) {
        webView.attachTo(binding.webContainer)
        if (args.title.isNotEmpty()){
            binding.toolbar.title = args.title
        }else{
            binding.toolbar.title = webView.title ?: ""
        }
        setOnBackPressed {
            if (webView.canGoBack()){
                webView.goBack()
            }else navController()?.popBackStack()
        }
    }

    /**
     * A fresh map is built on each call, so the token is read from UserSession at the moment each
     * page loads.
     */
    private fun headers(): HashMap<String, String> = hashMapOf<String, String>().apply {
        this["os"] = "Android"
        this["systemId"] =  "seller"
        this["deviceId"] =  SignatureInterceptor.getAndroidId()
        this["versionCode"] =  "21006"
        this["versionName"] =  "2.10.6"
        this["Authorization"] = UserSession.getToken()
    }

    companion object {
        fun navigateTo(
            navController: NavController?,
            title: String,
            url: String,
        ) {
            navController?.navigateSafely(
                AppNavDirections.webPage(title, url)
            )
        }
    }

    /**
     * An installed app is launched directly; otherwise the market is tried, and a toast is shown
     * only when openAppMarket returns false.
     */
    private fun openApp(packageName: String) {
        if (isPackageInstalled(activity, packageName)) {
            launchApp(activity, packageName)
        } else {
            val ok = openAppMarket(activity, packageName)
            if (!ok) {
                ToastUtils.show("未找到应用市场")
            }
        }
    }

    /**
     * JavaScript 桥接类
     */
    inner class JsBridge {
        var onNativeUrl: ((url: String) -> Unit)? = null
        var onImageClick: ((imgPath: String) -> Unit)? = null
        var onDownloadApp: ((appType: String) -> Unit)? = null

        /**
         * JavascriptInterface methods are called on a WebView background thread, so each one hops
         * to the UI thread; if the fragment has no activity, the call is dropped.
         */
        @JavascriptInterface
        fun nativeActionTo(url: String) {
            activity?.runOnUiThread {
                onNativeUrl?.invoke(url)
            }
        }

        @JavascriptInterface
        fun clickImage(imgPath: String) {
            activity?.runOnUiThread { onImageClick?.invoke(imgPath) }
        }

        @JavascriptInterface
        fun downloadApp(appType: String) {
            activity?.runOnUiThread { onDownloadApp?.invoke(appType) }
        }
    }

    /**
     * Headers, including Authorization, are sent only to the same origin as the starting URL;
     * other pages load without them.
     */
    private fun loadPage(url: String) {
        if (isSameOrigin(url)) {
            webView.loadUrl(url, headers())
        } else {
            webView.loadUrl(url)
        }
    }

    private fun isSameOrigin(url: String): Boolean {
        val target = Uri.parse(url)
        val base = Uri.parse(args.url)
        val host = target.host ?: return false
        val baseHost = base.host ?: return false
        return host.equals(baseHost, ignoreCase = true) &&
            target.scheme.equals(base.scheme, ignoreCase = true) &&
            target.port == base.port
    }

    /**
     * 处理URL跳转
     * @param url 要跳转的URL
     */
    private fun handleUrl(url: String) {
        LogKit.c("url-->$url")
        val uri = Uri.parse(url)
        val type = uri.getQueryParameter("type")
        if (type.isNullOrEmpty()) {
            loadPage(url)
            return
        }
        // "?type=16" opens the invitation code screen and leaves the web view unchanged; "0" and
        // unknown values are loaded like a URL with no type.
        when (type) {
            "0" -> {
                loadPage(url)
            }

            "16" -> {
                navController()?.navigateSafely(AppNavDirections.invitationCode())
            }
            else -> {
                loadPage(url)
            }
        }
    }

    private fun showImageDialog(imgPath: String){
        lifecycleScope.launch {
            // Converts 15dp to pixels, giving 30 at a density of 2.0; the result is used as the
            // dialog margin.
            val radius =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f,
                    AppContextHolder.context.resources.displayMetrics,
                ).toInt()
            DialogBuilder(
                layoutId = R.layout.app_dialog_save_photo,
                binder = object : DialogBinder<AppDialogSavePhotoBinding>() {
                    override fun bind(
                        dialogView: View,
                        dialogBinding: AppDialogSavePhotoBinding,
                        dialog: DialogFragment,
                    ) {
                        dialogBinding.closeButton.setOnClickListener {
                            dialog.dismiss()
                        }
                        // The dialog closes only when saveImage reports a non-null result; on null
                        // it stays open so the user can retry or close it.
                        dialogBinding.saveButton.setOnClickListener {
                            val activity = hostActivity()
                            if (activity != null) {
                                ImageCacheUtils.saveImage(activity, imgPath) {
                                    if (it != null) {
                                        dialog.dismiss()
                                    }
                                }
                            }
                        }
                    }
                },
                margin = radius,
                gravity = Gravity.BOTTOM
            ).show(childFragmentManager)
        }
    }
}
