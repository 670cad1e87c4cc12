/*
 * Shows a preview of a distribution goods item in a web view and lets the user open the edit
 * screen for it. onCreate copies the navigation arguments into the view model, and initView
 * attaches the web view and the button. observeViewModel then watches the detail result and
 * reloads it when an update or delete event names the same spuId. On success, status "0" loads the
 * page URL and "1" or "2" show a not-found state. A failed result offers a tap-to-retry state.
 */
package com.cn.quatarel.ui.goods.distribution

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.cashout.model.showErrorState
import app.databinding.FrameToolbarBinding
import app.distribution.DistributionGoodsPreviewArgs
import app.distribution.DistributionGoodsPreviewViewModel
import app.navigation.AppNavDirections
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.showLoadingView
import com.cn.quatarel.R
import com.cn.quatarel.widget.webview.BaseWebView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DistributionGoodsPreviewFragment : BaseTrackedFragment<FrameToolbarBinding, DistributionGoodsPreviewViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_distribution_goods_preview

    private val navArgs: DistributionGoodsPreviewArgs by navArgs()
    /**
     * Built lazily because requireContext() only works once the fragment is attached, and initView
     * and observeDetail share this one instance.
     */
    private val webView by lazy { BaseWebView(requireContext()) }

    override val viewModel: DistributionGoodsPreviewViewModel by viewModels()

    override fun observeViewModel() {
        observeDetail()
        // Events for other items are ignored, so only a change to this screen's spuId triggers a
        // reload.
        LiveEventBus.get("BUS_UPDATE_DISTRIBUTION_GOODS_ITEM", String::class.java).observe(this) { spuId ->
            if (viewModel.spuId == spuId) {
                viewModel.loadDetail()
            }
        }
        LiveEventBus.get("BUS_DELETE_DISTRIBUTION_GOODS_ITEM", String::class.java).observe(this) { spuId ->
            if (viewModel.spuId == spuId) {
                viewModel.loadDetail()
            }
        }
    }

    fun retryLoad() {
        // Shows loading first so the container does not keep its error state while the request
        // runs.
        binding.webContainer.showLoadingView(-1)
        viewModel.loadDetail()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        bindConfirmButton()

        webView.attachTo(binding.webContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event filters and the edit button read viewModel.spuId, so it is copied from the
        // arguments here.
        viewModel.spuId = navArgs.spuId
        viewModel.handleSpuId(navArgs.vendorSpuId)
    }

    private fun observeDetail() {
        webView.bindLifecycle(this)
        viewModel.getDetailResult().observe(this) { state ->
            if (state.isSuccess()) {
                // This switch is reached only on success; any other status value leaves the
                // container as it was.
                when (viewModel.prevStatus.value) {
                    "0" -> {
                        binding.webContainer.removeLoadingViews()
                        state.data?.let {
                            webView.loadUrl(it.url)
                            SensorsDataAutoTrackHelper.loadUrl2(webView, it.url)
                        }
                    }
                    "1", "2" -> {
                        binding.webContainer.showErrorState(R.drawable.ic_status_not_found, viewModel.prevStatusStr, -1)
                    }

                    else -> {
                    }
                }
            } else {
                // Tapping retry shows the loading view, and retryLoad then shows it again before
                // reloading.
                binding.webContainer.showErrorState(R.drawable.ic_status_load_error, "", -1, "点我重试") {
                    binding.webContainer.showLoadingView(-1)
                    retryLoad()
                }
            }
        }
    }


    /**
     * 绑定确认按钮
     */
    private fun bindConfirmButton() {
        binding.label.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // Ignore clicks within 500 ms of the previous accepted one
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    EditDistributionGoodsFragment.open(navController(), viewModel.spuId)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    companion object {

        /**
         * Opens this preview fragment through the global action, and does nothing when the
         * controller is null.
         */
        fun navigateToEdit(navController: NavController?, spuId: String, vendorSpuId: String? = null) {
            if (navController != null) {
                navController.navigateSafely(AppNavDirections.actionGlobalDistributionGoodsPreviewFragment(spuId, vendorSpuId))
            }
        }
    }

}
