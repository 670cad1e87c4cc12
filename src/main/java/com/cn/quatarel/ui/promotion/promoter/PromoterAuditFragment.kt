/*
 * Shows promoter audit lists as tabs over a ViewPager, with one page per status. The view model's
 * statusLabels gives the tab titles, the page count and the offscreen limit. Its statusValues
 * gives each page its argument through PromoterAuditPagerAdapter. A page's list is refreshed when
 * that page is selected, and the current page's list is refreshed when loadData runs.
 */
package com.cn.quatarel.ui.promotion.promoter

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.base.BaseTrackedFragment
import app.databinding.ToolbarTabPagerBinding
import app.navigation.AppNavDirections
import app.promoter.AuditFilterViewModel
import app.ui.tabs.BadgeTabAdapter
import app.util.NavigationUtils
import com.cn.quatarel.R

class PromoterAuditFragment : BaseTrackedFragment<ToolbarTabPagerBinding, AuditFilterViewModel>() {
    override val layoutId = R.layout.app_fragment_promoter_audit

    override val viewModel: AuditFilterViewModel get() = viewModelLazy.value


    private val viewModelLazy = viewModels<AuditFilterViewModel>()

    private val pagerAdapter by lazy {
        PromoterAuditPagerAdapter(this, childFragmentManager)
    }

    override fun loadData() {
        // Posting defers the refresh until the pager has been laid out. getOrNull yields null when
        // the current page has not been created, so nothing is refreshed then.
        binding.vp.post {
            try {
                pagerAdapter.fragments?.getOrNull(binding.vp.currentItem)?.refresh()
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTabs()
        setupViewPager()
    }

    private fun setupTabs() {
        binding.tab.setTabMode(2)
        binding.tab.setContentAdapter(
            BadgeTabAdapter(
                binding.tab,
                viewModel.statusLabels,
                20f,
                clickListener = { _, i -> binding.vp.setCurrentItem(i) })
        )
    }

    private fun setupViewPager() {
        // The limit equals the page count, so every child page is kept alive and reused when
        // selected instead of being rebuilt.
        binding.vp.offscreenPageLimit = viewModel.statusLabels.size
        binding.vp.adapter = pagerAdapter
        binding.tab.setViewPager(binding.vp)

        // The listener is attached only when the posted task runs, so page selections made during
        // setup do not trigger a refresh.
        binding.vp.post {
            binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // 页面切换时刷新列表
                    pagerAdapter.fragments?.getOrNull(position)?.refresh()
                }
            })
        }
    }

    companion object {
        fun navigate(controller: NavController?) {
            if (controller != null) {
                NavigationUtils.navigate(controller, AppNavDirections.factory.audit())
            }
        }

        /**
         * Behaves exactly like navigate: it goes to the same audit destination and does nothing
         * when the controller is null.
         */
        fun navigateToAudit(controller: NavController?) {
            if (controller != null) {
                NavigationUtils.navigate(controller, AppNavDirections.factory.audit())
            }
        }
    }

}
