/*
 * Shows free-shipping lists as one pager page per PromotionListEntity.TAB_LIST entry, with a tab
 * strip and a debounced label that opens AddFreeShippingFragment. initView sets up the tabs, then
 * the pager, and attaches the page-change listener one message later. loadData and page selection
 * both call refreshList on the FreeShippingListFragment at that position in pagerAdapter, and
 * selections are reported through trackTabClick.
 */
package com.cn.quatarel.ui.promotion.freeshipping

import app.analytics.trackButtonClick
import app.analytics.trackTabClick
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.base.BaseTrackedFragment
import app.base.BaseViewModel
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.PromotionListEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.databinding.TabPagerBinding5
import app.navigation.AppNavDirections
import app.util.navigateSafely
import app.ui.tabs.BadgeTabAdapter

class FreeShippingFragment : BaseTrackedFragment<TabPagerBinding5, BaseViewModel>() {
    override val layoutId: Int = R.layout.app_fragment_free_shipping
    override val viewModel: BaseViewModel by viewModels()
    /**
     * Created lazily on childFragmentManager; it both feeds the pager and is queried for the
     * fragment to refresh.
     */
    private val pagerAdapter by lazy { TabPagerAdapter(childFragmentManager) }
    /**
     * Posts the refresh so it runs after the pager has processed pending layout and adapter work.
     */
    override fun loadData() {
        binding.vp.post{
            notifyCurrentPage()
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        setupTabs()
        setupPager()
        binding.labelText.setOnClickListener(object : View.OnClickListener {
            // Starting at 0 lets the first click through the 500 ms check.
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // Ignores clicks that follow the previous one within 500 ms
                if (currentTimeMillis - lastClickTime > 500L) {
                    // Set only when a click is accepted, so ignored taps do not extend the window.
                    lastClickTime = currentTimeMillis
                    AddFreeShippingFragment.navigate(navController(),"")
                    trackButtonClick(view, (view as TextView).text)
                }
                // Reached on every click, whether or not it navigated.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

    }

    private fun setupTabs() {
        binding.tabLayout.tabMode = 2
        // The tab callback moves the pager to the tapped position, which then drives
        // onPageSelected.
        binding.tabLayout.setContentAdapter(BadgeTabAdapter(binding.tabLayout,
            PromotionListEntity.TAB_LIST, 20f){_,position->
            binding.vp.currentItem = position
        })
    }

    private fun setupPager() {
        // Set to the page count so no tab's fragment is destroyed while switching.
        binding.vp.offscreenPageLimit = PromotionListEntity.TAB_LIST.size
        binding.vp.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.vp)
        // Deferred by one message; selections before it runs are neither refreshed nor tracked.
        binding.vp.post {
            bindPageListener()
        }
    }

    private fun bindPageListener() {
        binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // A position outside the fragment list, or a null list, skips the refresh instead
                // of throwing.
                pagerAdapter.fragments?.getOrNull(position)?.refreshList()
                // TAB_LIST is indexed directly; positions are bounded by getCount, which is
                // TAB_LIST.size.
                trackTabClick(binding.tabLayout, PromotionListEntity.TAB_LIST[position])
            }
        })
    }

    private fun notifyCurrentPage() {
        try {
            pagerAdapter.fragments?.getOrNull(binding.vp.currentItem)?.refreshList()
        } catch (e: IndexOutOfBoundsException) {
            // Printed and swallowed so loadData never propagates it.
            e.printStackTrace()
        }
    }

    companion object {
        fun navigate(controller: NavController?) {
            controller?.run {
                navigateSafely(AppNavDirections.freeShippingDirections())
            }
        }

        fun openAddFreeShippingPage(controller: NavController?) {
            controller?.run {
                AddFreeShippingFragment.navigate(this, "")
            }
        }
    }
}
