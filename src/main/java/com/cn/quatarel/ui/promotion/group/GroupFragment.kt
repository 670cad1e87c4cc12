/*
 * Hosts a tabbed list of groups in which a tab strip and a view pager share the tab list from
 * PromotionListEntity, with one GroupListFragment per tab. Tapping a tab moves the pager, and
 * selecting a page refreshes that page's view model and records a tab-click event. The companion
 * helpers and the title click open the add-group flow. The first page's refresh is posted so that
 * it runs after the pager has laid out.
 */
package com.cn.quatarel.ui.promotion.group

import app.analytics.trackButtonClick
import app.analytics.trackTabClick
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.base.BaseTrackedFragment
import app.base.BaseViewModel
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.PromotionListEntity
import app.databinding.TabHostBinding
import app.groupbuy.GroupListFragment
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.pager.FragmentListPagerAdapter
import app.ui.tabs.BadgeTabAdapter

class GroupFragment : BaseTrackedFragment<TabHostBinding, BaseViewModel>() {

    companion object {
        /**
         * Does nothing when controller is null, and navigateToAddGroupSecondary does the same.
         */
        fun navigate(controller: NavController?) {
            if (controller != null) {
                NavigationUtils.navigate(controller, AppNavDirections.group())
            }
        }

        fun navigateToAddGroupSecondary(controller: NavController?) {
            if (controller != null) {
                AddGroupFragment.navigateToGroupAction(controller, "")
            }
        }
    }


    override val layoutId: Int = R.layout.app_fragment_group
    override val viewModel by viewModels<BaseViewModel>()

    /**
     * Created on first use in setupPager, after the fragment has a child fragment manager.
     */
    private val pagerAdapter: TabPagerAdapter by lazy { TabPagerAdapter(childFragmentManager) }


    override fun initView(savedInstanceState: Bundle?) {
        // The tab strip gets its adapter before setupPager binds it to the pager.
        setupTabs()
        setupPager()

        // title加号
        binding.titleView.setOnClickListener(object : View.OnClickListener {
            // Held inside this listener object, so the time persists across clicks on the title.
            private var lastClickTime = 0L
            private val interval = 500L

            // Ignores clicks that come within the interval of the last accepted one
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // For example, a click at 1000 ms is accepted, one at 1400 ms is dropped because
                // 400 is not above 500, and one at 1501 ms is accepted.
                if (now - lastClickTime > interval) {
                    lastClickTime = now
                    AddGroupFragment.navigateToGroupAction(navController(), "")
                    trackButtonClick(binding.titleView, (binding.titleView as TextView).text)
                }
            }
        })
    }

    private fun setupTabs() {
        binding.tabLayout.tabMode = 2
        binding.tabLayout.setContentAdapter(
            BadgeTabAdapter(
                binding.tabLayout,
                PromotionListEntity.TAB_LIST,
                20f,
                clickListener = { _, i ->
                    binding.viewPager.currentItem = i
                })
        )
    }

    private fun setupPager() {
        // The limit equals the tab count, so every page stays alive while switching tabs and only
        // the current one is resumed.
        binding.viewPager.offscreenPageLimit = PromotionListEntity.TAB_LIST.size
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)

        // The listener is added after the posted delay, so selections made during setup don't
        // reach it; onViewReady refreshes the first page instead.
        binding.viewPager.post {
            binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    val list = pagerAdapter.fragments
                    // getOrNull skips the refresh when the list is null or shorter than position.
                    list?.getOrNull(position)?.viewModel?.refresh()
                    trackTabClick(binding.tabLayout, PromotionListEntity.TAB_LIST[position])
                }
            })
        }
    }

    override fun onViewReady() {
        binding.viewPager.post {
            try {
                val list = pagerAdapter.fragments
                // An IndexOutOfBoundsException here is printed and the refresh is skipped.
                list?.getOrNull(binding.viewPager.currentItem)?.viewModel?.refresh()
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    class TabPagerAdapter(manager: FragmentManager) :
        FragmentListPagerAdapter<GroupListFragment>(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Page i uses TAB_LIST_CODE[i] and TAB_LIST[i], so the code list needs at least as many
         * entries as TAB_LIST.
         */
        override fun getItem(index: Int): GroupListFragment {
            return GroupListFragment.newInstance(
                PromotionListEntity.TAB_LIST_CODE[index],
                PromotionListEntity.TAB_LIST[index]
            )
        }

        override fun getCount() = PromotionListEntity.TAB_LIST.size

    }


}
