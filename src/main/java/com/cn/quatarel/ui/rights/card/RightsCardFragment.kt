/*
 * Shows a tab strip over a ViewPager, with one RightsCardListFragment page for each status name,
 * and gives each page its id and title. Tapping a tab moves the pager, and setViewPager keeps the
 * tab strip in step with the pager. When a page is selected, its list reloads and a tab click is
 * tracked. On resume, the current page reloads.
 */
package com.cn.quatarel.ui.rights.card

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.analytics.trackTabClick
import app.base.BaseTrackedFragment
import app.base.BaseViewModel
import app.databinding.ToolbarTabPagerAltBinding
import app.navigation.AppNavDirections
import app.pager.FragmentListPagerAdapter
import app.rights.RightsCardListFragment
import app.ui.tabs.BadgeTabAdapter
import app.util.NavigationUtils
import com.cn.quatarel.R

class RightsCardFragment : BaseTrackedFragment<ToolbarTabPagerAltBinding, BaseViewModel>() {

    override val viewModel by viewModels<BaseViewModel>()

    override val layoutId: Int = R.layout.app_fragment_rights_card

    // Tab titles: in use, disabled, expired
    private val statusNames = listOf("使用中", "已禁用", "已过期")
    /**
     * Runs parallel to statusNames: index i of each list feeds page i, so both lists must have the
     * same length.
     */
    private val pageIds = listOf("1", "2", "3")


    private val pagerAdapter by lazy {
        StatusPagerAdapter(this, childFragmentManager)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTabs()
        initPager()
    }

    override fun onResume() {
        super.onResume()
        // Posted to the pager's queue, so the reload runs after work already queued there rather
        // than inside onResume.
        binding.vp.post { refreshCurrentPage() }
    }

    private fun initTabs() {
        binding.tab.setTabMode(2)
        binding.tab.setContentAdapter(
            BadgeTabAdapter(binding.tab, statusNames, 20f) { _, position ->
                binding.vp.setCurrentItem(position)
            }
        )
    }

    private fun initPager() {
        // The limit equals the page count (3 for three tabs), so every page stays alive and
        // switching tabs does not recreate it.
        binding.vp.offscreenPageLimit = statusNames.size
        binding.vp.adapter = pagerAdapter
        binding.tab.setViewPager(binding.vp)
        binding.vp.post { setupPageListener() }
    }

    private fun setupPageListener() {
        binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // fragments may be null or shorter than position; getOrNull and ?. then skip the
                // reload instead of throwing.
                pagerAdapter.fragments?.getOrNull(position)?.reloadList()
                trackTabClick(binding.tab, statusNames[position])
            }
        })
    }

    private fun refreshCurrentPage() {
        try {
            // This is the same null-tolerant lookup the listener uses; the catch only logs an
            // IndexOutOfBoundsException raised inside the call chain.
            pagerAdapter.fragments?.getOrNull(binding.vp.currentItem)?.reloadList()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    private class StatusPagerAdapter(
        private val fragment: RightsCardFragment,
        fragmentManager: FragmentManager
    ) : FragmentListPagerAdapter<RightsCardListFragment>(fragmentManager, 1) {
        /**
         * Position 0 builds a page from pageIds[0] and statusNames[0], position 1 from index 1,
         * and so on. getCount limits positions to statusNames.size.
         */
        override fun getItem(position: Int) =
            RightsCardListFragment.newInstance(fragment.pageIds[position], fragment.statusNames[position])

        override fun getCount() = fragment.statusNames.size
    }

    companion object {
        fun navigateTo(navController: NavController?) {
            // A null controller is ignored, so nothing is navigated.
            if (navController != null) {
                NavigationUtils.navigate(navController, AppNavDirections.actionToRightsCard())
            }
        }
    }
}
