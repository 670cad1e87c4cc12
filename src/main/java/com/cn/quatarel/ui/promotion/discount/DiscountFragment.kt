/*
 * Shows discount lists as one pager page per entry of PromotionListEntity.TAB_LIST, with a tab
 * strip above the pager and a debounced button that opens AddDiscountFragment. initView sets up
 * the tabs, then the pager, and the page-change listener is attached one message later. Selecting
 * a page or resuming the fragment calls refreshList on the matching DiscountListFragment held by
 * pagerAdapter, and page selections are also reported through trackTabClick.
 */
package com.cn.quatarel.ui.promotion.discount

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
import app.databinding.AppFragmentDiscountBinding
import app.navigation.AppNavDirections
import app.util.navigateSafely
import app.ui.tabs.BadgeTabAdapter

/**
 * 折扣列表页
 */
class DiscountFragment : BaseTrackedFragment<AppFragmentDiscountBinding, BaseViewModel>() {
    override val viewModel: BaseViewModel by viewModels()
    /**
     * Built on first access with childFragmentManager, so the page fragments belong to this
     * fragment; the same instance serves as the pager adapter and as the source of fragments to
     * refresh.
     */
    private val pagerAdapter by lazy { TabPagerAdapter(childFragmentManager) }
    override val layoutId: Int get() {
        return R.layout.app_fragment_discount
    }

    companion object {
        /**
         * A null controller makes this a no-op, because run only executes on a non-null receiver.
         */
        fun navigate(controller: NavController?) {
            controller?.run {
                navigateSafely(AppNavDirections.discountDirections())
            }
        }

        /**
         * Same null handling as navigate, but it opens the add page directly instead of this list
         * page.
         */
        fun openAddDiscountPage(controller: NavController?) {
            controller?.run {
                AddDiscountFragment.start(this, "")
            }
        }
    }
    /**
     * Each resume refreshes the visible page; the post defers this until the pager's pending
     * layout and adapter work has run.
     */
    override fun onResume() { super.onResume()
        binding.vp.post{
            notifyCurrentPage()
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        setupTabs()
        setupPager()
        binding.tvAddDiscount.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first click is always past the 500 ms window.
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // Ignores clicks that follow the previous one within 500 ms
                if (currentTimeMillis - lastClickTime > 500L) {
                    // Updated only on accepted clicks, so the window counts from the last click
                    // that navigated, not from the last tap.
                    lastClickTime = currentTimeMillis
                    AddDiscountFragment.start(navController(), "")
                    trackButtonClick(view, (view as TextView).text)
                }
                // Runs for every click, including those ignored by the debounce.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

    }

    private fun setupTabs() {
        binding.tab.tabMode = 2
        // Tapping a tab moves the pager to that index, which in turn fires onPageSelected once the
        // listener is attached.
        binding.tab.setContentAdapter(
            BadgeTabAdapter(
            binding.tab,
                PromotionListEntity.TAB_LIST,
            20f
        ){_, index ->
            binding.vp.currentItem = index
        })
    }

    private fun setupPager() {
        // Equal to the page count, so the ViewPager keeps every tab's fragment alive rather than
        // destroying distant ones.
        binding.vp.offscreenPageLimit = PromotionListEntity.TAB_LIST.size
        binding.vp.adapter = pagerAdapter
        binding.tab.setViewPager(binding.vp)
        // Posted, so page selections made before this message runs trigger neither a refresh nor
        // tracking.
        binding.vp.post {
            bindPageListener()
        }
    }

    private fun bindPageListener() {
        binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // getOrNull returns null for a position past the list, and the safe calls skip a
                // null list, so no refresh happens in either case.
                pagerAdapter.fragments?.getOrNull(position)?.refreshList()
                // Indexed directly; position stays below TAB_LIST.size because the adapter's
                // getCount returns that size.
                trackTabClick(binding.tab, PromotionListEntity.TAB_LIST[position])
            }
        })
    }

    private fun notifyCurrentPage() {
        try {
            pagerAdapter.fragments?.getOrNull(binding.vp.currentItem)?.refreshList()

        } catch (e: IndexOutOfBoundsException) {
            // The exception is printed and swallowed, so a resume never fails on it.
            e.printStackTrace()
        }
    }
}
