/*
 * Shows a hint with the shop address highlighted inside it. Tapping the second text copies that
 * address to the clipboard, shows a toast and reports the click to the analytics helper. The
 * fragment is opened through navigateToShop.
 */
package com.cn.quatarel.ui.mine

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import app.base.BaseViewModel
import app.databinding.TextPairBinding
import app.navigation.AppNavDirections
import app.util.applySpanToCopy
import app.util.ToastUtils
import com.cn.quatarel.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class WebDescFragment : BaseTrackedFragment<TextPairBinding, BaseViewModel>() {

    override val viewModel by viewModels<BaseViewModel>()
    override val layoutId: Int
        get() = R.layout.app_fragment_web_desc

    /**
     * The hint, the span target and the clipboard all read this one value, so changing it here
     * keeps all three in step.
     */
    private val shopUrl = "https://shop.example"

    override fun initView(savedInstanceState: Bundle?) {
        // Highlights the shop address inside the hint text
        binding.firstText.text = "在电脑浏览器输入${shopUrl}，可在电脑上管理你的店铺".applySpanToCopy(
            ForegroundColorSpan(0xFF4E6EF2.toInt()),
            shopUrl
        )
        binding.secondText.setOnClickListener { view ->
            ToastUtils.copyToClipboard(shopUrl, shopUrl)
            ToastUtils.show("复制成功")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    companion object {

        fun navigateToShop(navController: NavController?) {
            // A null controller makes this a no-op.
            navController?.navigate(AppNavDirections.webDesc())
        }
    }
}
