/*
 * Hosts the order and after-sale pages in a two-page ViewPager, and shows, hides and selects the
 * header tabs according to permission codes checked through PermissionUtils. onCreate takes the
 * starting tab from the navigation arguments. The permission checks in initView may then overwrite
 * it, before updateTabs styles both labels and moves the pager. Header clicks go through a
 * throttled listener that either switches tabs or navigates elsewhere. The companion navigate
 * opens this screen with both indices.
 */
package com.cn.quatarel.ui.order

import app.aftersale.AfterSaleTabFragment
import app.analytics.trackButtonClick
import app.analytics.trackButtonClickWithModel
import app.analytics.trackEvent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.core.AppContextHolder
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.service.VendorProfessionBuyFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.databinding.OrderManagerBinding
import app.navigation.AppNavDirections
import app.order.dialog.OrderFragmentDirections
import app.order.dialog.OrderManagerFragmentArgs
import app.order.dialog.OrderTabsFragment
import app.order.dialog.TipViewModel
import app.cashout.model.PermissionUtils
import app.util.NavigationUtils

class OrderManagerFragment : BaseTrackedFragment<OrderManagerBinding, TipViewModel>() {
    /**
     * Selected page index: 0 means the order tab, and any other value styles the after-sale tab as
     * selected. It is seeded from navArgs.index in onCreate.
     */
    private var currentTab = 0
    private val orderViewModel: TipViewModel by viewModels()
    override val viewModel: TipViewModel get() = orderViewModel

    private val navArgs by navArgs<OrderManagerFragmentArgs>()

    /**
     * Lazy, so it is built with childFragmentManager only when initView assigns it, which happens
     * only if either page permission is held.
     */
    private val pagerAdapter by lazy {
        OrderPagerAdapter(this, childFragmentManager)
    }

    override val layoutId: Int get() {
        return R.layout.app_fragment_order_manager
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.elevation = 0f
        binding.viewModel = viewModel

        // Without either permission the pager gets no adapter, so it stays empty and the
        // permission notice is shown instead.
        if (PermissionUtils.hasPermission("03030101") || PermissionUtils.hasPermission("03030201")) {
            // 设置 ViewPager
            binding.orderManagerViewpager.offscreenPageLimit = 2
            binding.orderManagerViewpager.adapter = pagerAdapter
        } else {
            binding.topOrderPermission.visibility = View.VISIBLE
            binding.ivOrderSearch.visibility = View.GONE
        }

        // These two checks run in order, so the later one wins. Holding only 03030201 leaves
        // currentTab at 1, holding only 03030101 sets it to 0, and holding neither ends at 0. With
        // both, the index read in onCreate is kept.
        if (!PermissionUtils.hasPermission("03030101")) {
            binding.tvOrder.visibility = View.GONE
            currentTab = 1
        }

        if (!PermissionUtils.hasPermission("03030201")) {
            binding.tvAfterSale.visibility = View.GONE
            currentTab = 0
        }

        if (!PermissionUtils.hasPermission("03030104")) {
            binding.ivOrderExport.visibility = View.GONE
        }

        updateTabs(currentTab)

        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.tvOrder.setOnThrottledClickListener(500L) {
            updateTabs(0)
            trackButtonClick(it, it.text.toString())
        }

        binding.tvAfterSale.setOnThrottledClickListener(500L) {
            updateTabs(1)
            trackButtonClick(it, it.text.toString())
        }

        binding.ivOrderSearch.setOnThrottledClickListener(500L) {
            navController()?.navigate(OrderFragmentDirections.toOrderLogisticsAction())
        }

        binding.ivOrderExport.setOnThrottledClickListener(500L) {
            navController()?.navigate(OrderFragmentDirections.toOrderDetailAction())
            trackButtonClickWithModel(it, "导出订单", "顶部")
        }

        binding.tvGotoBuy.setOnThrottledClickListener(500L) {
            VendorProfessionBuyFragment.navigate(navController())
        }
    }

    // 点击防抖：在间隔时间内的重复点击会被忽略
    private inline fun <T : View> T.setOnThrottledClickListener(interval: Long, crossinline block: (T) -> Unit) {
        setOnClickListener(object : View.OnClickListener {
            // Kept per listener. Because it starts at 0, the first click always passes.
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // Clicks within interval ms of the last accepted one are dropped. For example,
                // with 500, a click at 1300 after one accepted at 1000 is ignored. The analytics
                // call below still runs for every click.
                if (now - lastClickTime > interval) {
                    lastClickTime = now
                    block(this@setOnThrottledClickListener)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    /**
     * Only tab 0 styles the order label as selected (brown, bold, 20). Every other value selects
     * the after-sale label. The page switch is not animated.
     */
    private fun updateTabs(tab: Int) {
        currentTab = tab

        // 更新标签样式
        binding.tvOrder.setTextColor(
            ContextCompat.getColor(
                AppContextHolder.context,
                if (tab == 0) R.color.selector_text_brown else R.color.selector_text_gray
            )
        )
        binding.tvOrder.typeface = Typeface.defaultFromStyle(if (tab == 0) Typeface.BOLD else Typeface.NORMAL)
        binding.tvOrder.textSize = (if (tab == 0) 20 else 18).toFloat()

        binding.tvAfterSale.setTextColor(
            ContextCompat.getColor(
                AppContextHolder.context,
                if (tab == 0) R.color.selector_text_gray else R.color.selector_text_brown
            )
        )
        binding.tvAfterSale.typeface = Typeface.defaultFromStyle(if (tab == 0) Typeface.NORMAL else Typeface.BOLD)
        binding.tvAfterSale.textSize = (if (tab == 0) 18 else 20).toFloat()

        // 切换 ViewPager 页面
        binding.orderManagerViewpager.setCurrentItem(tab, false)
    }

    /**
     * Only the current page is resumed while the other stays started; offscreenPageLimit 2 keeps
     * both pages alive.
     */
    private class OrderPagerAdapter(
        private val fragment: OrderManagerFragment, fm: FragmentManager,
    ) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Pages depend on permissions, not just on position. With both permissions, 0 is orders
         * and 1 is after-sale. With only 03030201, both positions are AfterSaleTabFragment.
         * Otherwise both are OrderTabsFragment, opened at navArgs.orderTabIndex.
         */
        override fun getItem(position: Int): Fragment {
            return when {
                PermissionUtils.hasPermission("03030101") && PermissionUtils.hasPermission("03030201") -> {
                    when (position) {
                        0 -> OrderTabsFragment.newInstance(fragment.navArgs.orderTabIndex)
                        else -> AfterSaleTabFragment()
                    }
                }

                PermissionUtils.hasPermission("03030201") -> {
                    AfterSaleTabFragment()
                }

                else -> {
                    OrderTabsFragment.newInstance(fragment.navArgs.orderTabIndex)
                }
            }
        }

        /**
         * Fixed at two even when one permission is missing, so getItem fills both positions with
         * the same page type and currentTab picks between them.
         */
        override fun getCount(): Int = 2 // 两个标签页
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState) // 确保调用 super

        // Read here so the navigation index acts as the default that the permission checks in
        // initView may overwrite.
        currentTab = navArgs.index
    }

    companion object {
        fun navigate(controller: NavController?, index: Int, orderTabIndex: Int) {
            // A null controller makes this a no-op.
            if (controller != null) {
                NavigationUtils.navigate(controller, AppNavDirections.actionToOrderManager(index, orderTabIndex))
            }
        }
    }
}
