/*
 * Shows a set of guides as tabs above a pager of web pages. loadData puts a loading view over the
 * pager and asks GuideViewModel to load the guides. When guideResult emits, the observer removes
 * the loading view and calls setupTabLayout. That method fills the tab strip with guide titles,
 * then calls setupViewPager, which builds one WebFragment2 per guide URL and links tabs and pager
 * in both directions. Tabs and pages both index getGuides(), so position n in either one maps to
 * the same guide.
 */
package com.cn.quatarel.ui.statistics

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.analytics.trackTabClick
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.databinding.AppFragmentDataStatisticsBinding
import app.navigation.AppNavDirections
import app.ui.tabs.BadgeTabAdapter
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.web.GuideViewModel
import app.web.WebFragment2

class DataStatisticsFragment : BaseTrackedFragment<AppFragmentDataStatisticsBinding, GuideViewModel>() {

    companion object {
        fun navigate(navController: NavController?) {
            navController?.navigateSafely(AppNavDirections.factory.dataStatistics())
        }
    }

    override val layoutId = R.layout.app_fragment_data_statistics

    override val viewModel by viewModels<GuideViewModel>()

    override fun observeViewModel() {
        viewModel.guideResult.observe(this) {
            bindingOrNull?.vp?.removeLoadingViews()
            setupTabLayout()
        }
    }

    override fun loadData() {
        binding.vp.showLoadingView()
        viewModel.loadGuides()
    }

    fun setupViewPager() {
        // With this behavior only the selected page is resumed, and pages away from it are held at
        // most started.
        binding.vp.adapter = object : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return viewModel.getGuides().size
            }

            override fun getItem(position: Int): Fragment {
                return WebFragment2.newInstance(viewModel.getGuides()[position].url)
            }
        }
        binding.tab.setViewPager(binding.vp)
        binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Fires on swipes and on tab clicks, since a tab click sets currentItem, and
                // reports the title of the guide now shown.
                trackTabClick(binding.tab, viewModel.getGuides()[position].title)
            }
        })
    }

    fun setupTabLayout() {
        // With no guides, neither tabs nor a pager adapter are set up, so the pager stays empty
        // once the loading view is gone.
        if (viewModel.getGuides().isEmpty()) {
            return
        }
        binding.tab.tabMode = 2
        binding.tab.setContentAdapter(BadgeTabAdapter(
                binding.tab, viewModel.getGuides().map { it.title }, 20F,
                clickListener = { _, position ->
                    binding.vp.currentItem = position
                }))
        // Runs after the content adapter is set, so the tab strip that setViewPager links already
        // holds its titles.
        setupViewPager()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.elevation = 0F
    }
}
