/*
 * Shows a goods preview page in a web view and offers shelf-toggle, edit and share buttons under
 * it. onCreate copies the navigation args into the view model. observeViewModel then reacts to the
 * detail result: it loads the returned URL or shows an error state, depending on the source type.
 * Page scripts report SKU changes through a JavaScript bridge into the view model. Bus events
 * naming the same goods reset state and reload the page.
 */
package com.cn.quatarel.ui.goods

import app.analytics.trackButtonClick
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.goods.distribution.EditDistributionGoodsFragment
import com.cn.quatarel.ui.goods.editor.EditGoodsFragment
import com.cn.quatarel.widget.webview.BaseWebView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import app.databinding.WebPageBinding
import utils.showCancelConfirmDialog
import app.cashout.model.showErrorState
import utils.showShareDialog
import app.navigation.AppNavDirections
import preview.GoodsPreviewArgs
import preview.WebViewModel
import app.core.ResultMapper
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.showLoadingView

class GoodsPreviewFragment : BaseTrackedFragment<WebPageBinding, WebViewModel>() {
    
    override val viewModel: WebViewModel by viewModels()
    
    override val layoutId: Int = R.layout.app_fragment_goods_preview
    
    private val args: GoodsPreviewArgs by navArgs()
    
    /**
     * Built lazily because it needs requireContext(), so it must not be touched before the
     * fragment is attached. The bridge is registered under "messageHandlers", which is the name
     * page scripts use to reach changeSku.
     */
    private val webView: BaseWebView by lazy {
        val view = BaseWebView(requireContext())
        val jsBridge = JsBridge()
        jsBridge.callback = {
            viewModel.setSkuId(it)
        }
        view.addJavascriptInterface(jsBridge,"messageHandlers")
        view
    }
    
    // Exposed to the page's scripts; SKU changes are forwarded on the UI thread
    inner class JsBridge {
        /**
         * Set once in the webView initializer to forward the SKU id to viewModel.setSkuId; while
         * null, bridge calls do nothing.
         */
        var callback: ((String) -> Unit)? = null

        @JavascriptInterface
        fun changeSku(vendorSkuId: String) {
            // Bridge methods are invoked off the main thread, so the callback is posted to the UI
            // thread. If the fragment has no activity, the SKU change is dropped.
            activity?.runOnUiThread {
                callback?.invoke(vendorSkuId)
            }
        }
    }
    
    override fun observeViewModel() {
        observeShareInfo()
        observeBusEvents()
        webView.bindLifecycle(this)
        viewModel.detailResult().observe(this) { result ->
            when {
                result.isSuccess() -> {
                    // A successful result renders only for source type "0" (load the URL) or
                    // "1"/"2" (no-data image with the view model's error message). Any other
                    // value, including null, leaves the container as it was.
                    when(viewModel.sourceType().value) {
                        "0" -> {
                            binding.webContainer.removeLoadingViews()
                            result.data?.let { data ->
                                webView.apply {
                                    loadUrl(data.url)
                                    // Reports the same URL to the Sensors Data auto-track helper
                                    // so the page load is recorded alongside the real load.
                                    SensorsDataAutoTrackHelper.loadUrl2(webView, data.url)
                                }
                            }
                        }
                        "1", "2" -> {
                            binding.webContainer.showErrorState(
                                imageRes = R.drawable.default_order_no_data,
                                text = viewModel.errorMessage(),
                                backgroundColor = -1
                            )
                        }
                    }
                }
                else -> {
                    // Any non-success result shows a load-failed image with a tap-to-retry label.
                    // Retry puts up a loading view and calls reloadDetail.
                    binding.webContainer.showErrorState(
                        imageRes = R.drawable.default_load_failed,
                        text = "",
                        backgroundColor = -1,
                        sequence = "点我重试",
                        onRetry = {
                            binding.webContainer.showLoadingView(-1)
                            reloadDetail()
                        }
                    )
                }
            }
        }
    }

    private fun observeShareInfo() {
        viewModel.shareInfo().observe(viewLifecycleOwner) { result ->
            if (result.isSuccess()) {
                result.data?.let { 
                    showShareDialog(this@GoodsPreviewFragment, it)
                }
            }
        }
    }
    
    /**
     * Clears view-model state and covers the container with a loading view. It does not touch the
     * web view itself.
     */
    fun reloadDetail() {
        viewModel.resetState()
        binding.webContainer.showLoadingView(-1)
    }
    
    /**
     * The dialog text reads onShelfState when the dialog is built, and the action reads it again
     * on confirm. True takes the goods off the shelf; false or null puts it on.
     */
    fun showShelveConfirmDialog() {
        showCancelConfirmDialog(
            confirmText = getString(R.string.app_confirm),
            cancelText = getString(R.string.app_cancel),
            content = "您确定要${if (viewModel.onShelfState.value == true) "下架" else "上架"}该商品吗？",
            onConfirm = { _, dialog ->
                dialog.dismiss() 
                if (viewModel.onShelfState.value == true) {
                    viewModel.takeOffShelf()
                } else {
                    viewModel.putOnShelf()
                }
            }
        ).show(childFragmentManager)
    }
    
    private fun observeBusEvents() {
        // Only an event whose id equals this page's goods id triggers a reset and reload. Events
        // for other goods are ignored.
        LiveEventBus.get("BUS_UPDATE_SELF_GOODS_ITEM", String::class.java).observe(this) { goodsId ->
            if (viewModel.selfGoodsId() == goodsId) {
                viewModel.resetState()
                webView.reload()
            }
        }

        LiveEventBus.get("BUS_UPDATE_DISTRIBUTION_GOODS_ITEM", String::class.java).observe(this) { goodsId ->
            if (viewModel.distributionGoodsId() == goodsId) {
                viewModel.resetState()
                webView.reload()
            }
        }
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        
        // Each button ignores repeated clicks within 500 ms
        binding.tvChangeShelveStatus.setOnClickListener(object : View.OnClickListener {
            // Each button keeps its own lastClickTime, so throttles are independent, and starting
            // at 0 lets the first tap through. Example: taps at t and t+300 ms, and the second is
            // ignored. A tap at t+600 passes, while one at exactly t+500 is ignored because the
            // check is strict.
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    trackButtonClick(binding.tvChangeShelveStatus, binding.tvChangeShelveStatus.text, mapOf(
                        "card_type" to "商品", "card_id" to viewModel.goodsId(), "card_name" to viewModel.goodsName()
                    ))
                    showShelveConfirmDialog()
                }
            }
        })
        
        binding.tvEdit.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    trackButtonClick(binding.tvEdit, binding.tvEdit.text, mapOf(
                        "card_type" to "商品", "card_id" to viewModel.goodsId(), "card_name" to viewModel.goodsName()
                    ))
                    // Goods type "2" opens the distribution editor with distributionGoodsId. Every
                    // other type opens the regular editor with selfGoodsId. A null id means no
                    // navigation.
                    if (viewModel.goodsType() == "2") {
                        viewModel.distributionGoodsId()?.let { id ->
                            EditDistributionGoodsFragment.open(navController(), id)
                        }
                    } else {
                        viewModel.selfGoodsId()?.let { id ->
                            EditGoodsFragment.navigateTo(navController(), id)
                        }
                    }
                }
            }
        })
        
        binding.tvShare.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    trackButtonClick(binding.tvShare, binding.tvShare.text, mapOf(
                        "card_type" to "商品", "card_id" to viewModel.goodsId(), "card_name" to viewModel.goodsName()
                    ))
                    // Only requests the data. The share dialog appears later from
                    // observeShareInfo, and only for a successful result with non-null data.
                    viewModel.requestShareInfo()
                }
            }
        })
        // Places the lazily created web view inside the container that the loading and error
        // states also use.
        webView.attachTo(binding.webContainer)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These values are copied on every fragment creation, and the fragment-scoped view model
        // keeps them for the observers above.
        viewModel.setGoodsId(args.goodsId)
        viewModel.setSkuId(args.skuId)
        viewModel.setEntryType(args.entryType)
    }
    
    companion object {
        /**
         * A null controller makes this a no-op. All three ids may be null and are passed unchanged
         * into the generated direction.
         */
        fun navigate(navController: NavController?, goodsId: String?, skuId: String?, entryType: String?) {
            navController?.navigateSafely(AppNavDirections.goodsPreview(goodsId, skuId, entryType))
        }
    }
}
