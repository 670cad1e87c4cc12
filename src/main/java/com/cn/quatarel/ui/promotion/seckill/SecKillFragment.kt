/*
 * Hosts the seckill activity lists as pages in a ViewPager with a matching tab strip. Each page is
 * a SecKillListFragment built from the same index of PromotionListEntity.TAB_LIST_CODE and
 * TAB_LIST, so both lists must line up. A page loads when it becomes selected, and loadData
 * reloads whichever page is current. Tapping a tab moves the pager, which fires the same selection
 * path and records the tab click. The add button opens the add-seckill screen with an empty id,
 * guarded against repeated taps.
 */
package com.cn.quatarel.ui.promotion.seckill

import app.analytics.trackTabClick
import app.analytics.trackButtonClick
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.base.BaseTrackedFragment
import app.base.BaseViewModel
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.PromotionListEntity
import app.databinding.TabPagerBinding3
import app.navigation.AppNavDirections
import app.pager.FragmentListPagerAdapter
import app.promotion2.SecKillListFragment
import app.ui.tabs.BadgeTabAdapter
import app.util.navigateSafely

class SecKillFragment : BaseTrackedFragment<TabPagerBinding3, BaseViewModel>() {

    override val viewModel by viewModels<BaseViewModel>()
    override val layoutId = R.layout.app_fragment_seckill

    private val pagerAdapter: TabPagerAdapter by lazy {
        TabPagerAdapter(childFragmentManager)
    }

    override fun loadData() {
        // Deferred with post so the pager has created its page fragments before the current one is
        // asked to load.
        binding.vp.post { selectCurrentTab() }
    }

    private fun selectCurrentTab() {
        try {
            // getOrNull gives null for a missing page; the catch also covers an index error raised
            // from inside the page's own loadData.
            pagerAdapter.fragments?.getOrNull(binding.vp.currentItem)?.loadData()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    private fun setupPageListener() {
        val callback = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pagerAdapter.fragments?.getOrNull(position)?.loadData()
                // position stays within TAB_LIST because getCount returns its size.
                trackTabClick(binding.tab, PromotionListEntity.TAB_LIST[position])
            }
        }
        binding.vp.addOnPageChangeListener(callback)
    }

    private fun setupViewPager() {
        // A limit equal to the tab count keeps every created page alive, so switching tabs reloads
        // data without recreating fragments.
        binding.vp.offscreenPageLimit = PromotionListEntity.TAB_LIST.size
        binding.vp.adapter = pagerAdapter
        binding.tab.setViewPager(binding.vp)
        binding.vp.post {
            // Attached one frame later, after the tab strip has been bound to the pager.
            setupPageListener()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTabLayout()
        setupViewPager()
        binding.tvAddSecKill.setOnClickListener(
            DebouncedClickListener(
                titleText = binding.tvAddSecKill,
                fragment = this
            )
        )
    }

    private fun setupTabLayout() {
        binding.tab.setTabMode(2)
        binding.tab.setContentAdapter(
            BadgeTabAdapter(
                binding.tab,
                PromotionListEntity.TAB_LIST,
                20f,
                clickListener = { _, i ->
                    binding.vp.currentItem = i
                })
        )
    }

    companion object {

        /**
         * Both companion helpers navigate to the same secKillRoute destination.
         */
        fun navigate(
            navController: NavController?
        ) {
            navController?.navigateSafely(AppNavDirections.secKillRoute())
        }

        fun navigateToSecKillList(
            navController: NavController?
        ) {
            navController?.navigateSafely(AppNavDirections.secKillRoute())
        }
    }

    /**
     * Accepts a click only if more than interval ms have passed since the last accepted one. For
     * example, with an accepted click at 1000 ms, a click at 1400 ms is ignored (400 is not over
     * 500) and a click at 1600 ms goes through. The first click always passes because
     * lastClickTime starts at 0.
     */
    class DebouncedClickListener constructor(
        private val interval: Long = 500,
        private val titleText: View,
        private val fragment: SecKillFragment
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > interval) {
                lastClickTime = currentTime
                AddSecKillFragment.navigateToSecKill(
                    fragment.navController(),
                    ""
                )
                // The cast requires titleText to be a TextView and throws otherwise; its text is
                // used as the tracked label.
                trackButtonClick(titleText, (titleText as TextView).text)
            }
        }
    }

    private class TabPagerAdapter(fragmentManager: FragmentManager) :
        FragmentListPagerAdapter<SecKillListFragment>(fragmentManager, 1) {

        override fun getItem(position: Int): SecKillListFragment {
            // A new list fragment is built for each position, getting the tab code and title at
            // that same index.
            return SecKillListFragment.newInstance(
                PromotionListEntity.TAB_LIST_CODE[position],
                PromotionListEntity.TAB_LIST[position]
            )
        }

        override fun getCount(): Int {
            return PromotionListEntity.TAB_LIST.size
        }
    }
}
