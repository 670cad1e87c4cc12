/*
 * Shows one buyer's coupons as three swipeable pages, one for each coupon status, with a tab strip
 * bound to the pager. titles and types in the companion are parallel lists, so page i shows
 * titles[i] and holds a CustomerCouponListFragment built from types[i] and the buyerId copied from
 * the nav args in onCreate. initView hides the container, then sets up the tabs and then the
 * pager. The lazy pager adapter is first created when setupPager reads it.
 */
package com.cn.quatarel.ui.customer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.base.BaseViewModel
import com.cn.quatarel.R
import app.customer.ui.CustomerFragmentDirections
import app.customer.ui.CustomerCouponListFragment
import app.customer.ui.UsableCouponFragmentArgs
import app.databinding.TabPagerBinding4
import app.pager.FragmentListPagerAdapter
import app.ui.tabs.BadgeTabAdapter
import app.util.NavigationUtils

class UsableCouponFragment : BaseTrackedFragment<TabPagerBinding4, BaseViewModel>() {
    override val viewModel: BaseViewModel by viewModels()
    override val layoutId: Int = R.layout.tab_pager4

    private val args by navArgs<UsableCouponFragmentArgs>()

    /**
     * Copied from args in onCreate and read each time getItem builds a page.
     */
    private var buyerId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        buyerId = args.buyerId
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.container.visibility = View.GONE
        setupTabs()
        setupPager()
    }

    /**
     * 分页适配器，每页对应一种优惠券状态
     */
    private val pagerAdapter by lazy {
        // With this behavior only the visible page reaches the resumed state.
        object : FragmentListPagerAdapter<CustomerCouponListFragment>(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): CustomerCouponListFragment {
                // The position indexes types, so position 1 gives type 2 under the title "已使用".
                val type = types[position]
                return CustomerCouponListFragment.newInstance(type, buyerId)
            }

            /**
             * The count comes from titles, so titles and types must stay the same length or
             * getItem will index past the end of types.
             */
            override fun getCount(): Int = titles.size
        }
    }

    private fun setupTabs() {
        binding.tab.apply {
            setTabMode(2)
            setContentAdapter(
                    BadgeTabAdapter(this, titles, 20f) { _, position ->
                        binding.vp.currentItem = position
                    }
            )
        }
    }

    private fun setupPager() {
        binding.vp.apply {
            // The limit equals the page count (3), so once built, every page stays instantiated
            // while swiping.
            offscreenPageLimit = titles.size
            adapter = pagerAdapter
            binding.tab.setViewPager(this)
        }
    }

    companion object {
        private val titles = listOf("未使用", "已使用", "已失效")
        private val types = listOf(1, 2, 3)

        fun navigate(
            nav: NavController?,
            buyerId: String
        ) {
            // A null controller makes this a no-op.
            if (nav != null) {
                NavigationUtils.navigate(
                    nav,
                    CustomerFragmentDirections.actionUsableCoupon(buyerId)
                )
            }
        }
    }
}
