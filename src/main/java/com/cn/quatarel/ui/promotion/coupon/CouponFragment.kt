/*
 * Shows coupon lists as tabs over a ViewPager, with one page for each entry of
 * PromotionListEntity.TAB_LIST. Tapping a tab moves the pager. A page listener, added one message
 * later, reloads the selected page's coupons and tracks the tab. loadData reloads the current page
 * the same way once the pager has handled its queued work.
 */
package com.cn.quatarel.ui.promotion.coupon

import app.analytics.trackButtonClick
import app.analytics.trackTabClick
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.base.BaseTrackedFragment
import app.base.BaseViewModel
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.PromotionListEntity
import app.databinding.AppFragmentCouponBinding
import app.navigation.AppNavDirections
import app.ui.tabs.BadgeTabAdapter
import app.util.navigateSafely

/**
 * 优惠券列表
 */
class CouponFragment : BaseTrackedFragment<AppFragmentCouponBinding, BaseViewModel>() {
      
    override val viewModel: BaseViewModel by viewModels()

    override val layoutId = R.layout.app_fragment_coupon

    /**
     * Created on first use in setupViewPager, then shared by the page listener and
     * selectCurrentTab, which both read its fragments list.
     */
    private val pagerAdapter by lazy { CouponPagerAdapter(childFragmentManager) }

    override fun initView(savedInstanceState: Bundle?) {
        setupTabLayout()
        setupViewPager()

        val addCouponView = binding.tvAddCoupon
        // Ignores repeated clicks within 500 ms
        addCouponView.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first click always passes; for example, clicks at 1000, 1400 and
            // 1600 ms open the screen at 1000 and 1600 only.
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    AddCouponFragment.navigate(navController(), "")
                    trackButtonClick(addCouponView, addCouponView.text)
                }
            }
        })
    }

    private fun setupTabLayout() {
        binding.tabLayout.setTabMode(2)
        // The callback only moves the pager to the new index; the link back from pager to tabs
        // comes from setViewPager.
        binding.tabLayout.setContentAdapter(BadgeTabAdapter(
            binding.tabLayout,
            PromotionListEntity.TAB_LIST,
            20f
        ) {_, newIndex -> binding.vp.currentItem = newIndex })
    }

    private fun setupViewPager() {
        // Keeps every tab's page alive, so switching tabs does not recreate the list fragments.
        binding.vp.offscreenPageLimit = PromotionListEntity.TAB_LIST.size
        binding.vp.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.vp)

        // Posted so page changes made during setup reach no listener and fire no reload or
        // tracking.
        binding.vp.post { registerPageListener() }
    }

    private fun registerPageListener() {
        binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // getOrNull gives null for a page the adapter has not yet created, so nothing
                // reloads then.
                pagerAdapter.fragments?.getOrNull(position)?.reloadCoupons()
                trackTabClick(binding.tabLayout, PromotionListEntity.TAB_LIST[position])
            }
        })
    }

    private fun selectCurrentTab() {
        try {
            pagerAdapter.fragments?.getOrNull(binding.vp.currentItem)?.reloadCoupons()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun loadData() {
        // Posted so the pager has its adapter and current item before the lookup runs.
        binding.vp.post { selectCurrentTab() }
    }

    companion object {
        fun navigate(controller: NavController?) {
            controller?.navigateSafely(AppNavDirections.coupon())
        }

        fun navigateToCouponRules(controller: NavController?) {
            controller?.navigateSafely(AppNavDirections.coupon())
        }
    }
}
