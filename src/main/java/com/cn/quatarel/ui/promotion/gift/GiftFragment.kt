/*
 * Shows gift promotions as a tab strip over a ViewPager, with one GiftListFragment page for each
 * entry of PromotionListEntity.TAB_LIST. Each page gets the status code from TAB_LIST_CODE at the
 * same index. Tapping a tab sets the pager's current item, and the strip is bound to the pager so
 * that swipes move the tabs. A page listener, added after the first posted frame, reloads the
 * selected page and records a tab click. loadData reloads the current page the same way, and a
 * debounced add button opens AddGiftFragment.
 */
package com.cn.quatarel.ui.promotion.gift

import app.analytics.trackButtonClick
import app.analytics.trackTabClick
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.base.BaseTrackedFragment
import app.base.BaseViewModel
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.PromotionListEntity
import app.databinding.AppFragmentGiftBinding
import app.gift.GiftListFragment
import app.navigation.AppNavDirections
import app.pager.FragmentListPagerAdapter
import app.ui.tabs.BadgeTabAdapter
import app.util.NavigationUtils

class GiftFragment : BaseTrackedFragment<AppFragmentGiftBinding, BaseViewModel>() {

    override val viewModel by viewModels<BaseViewModel>()

    override val layoutId: Int
        get() = R.layout.app_fragment_gift


    private val getBinding get() = binding

    /**
     * Created lazily on first use in setupViewPager. It is built on childFragmentManager, so the
     * pages are child fragments of this screen.
     */
    private val pagerAdapter by lazy {
        GiftPagerAdapter(childFragmentManager)
    }

    override fun initView(bundle: Bundle?) {
        setupTabLayout()
        setupViewPager()

        val tvAdd = binding.tvAdd
        // Ignores clicks that come within 500 ms of the last handled one
        tvAdd.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first tap always passes. A second tap 300 ms later gives 300 >
            // 500, which is false, so it is dropped; a tap 600 ms after the first is handled.
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    AddGiftFragment.show(navController())
                    trackButtonClick(tvAdd, tvAdd.text)
                }
            }
        })
    }

    private fun setupTabLayout() {
        binding.tab.apply {
            tabMode = 2
            setContentAdapter(
                BadgeTabAdapter(
                    this,
                    PromotionListEntity.TAB_LIST,
                    20f,
                    clickListener = { _, position ->
                        getBinding.vp.currentItem = position
                    })
            )

        }
    }

    private fun setupViewPager() {
        binding.vp.apply {
            // A limit equal to the tab count keeps every page on each side of the current one
            // retained, so no page is torn down when switching tabs.
            offscreenPageLimit = PromotionListEntity.TAB_LIST.size
            adapter = pagerAdapter

        }


        binding.tab.setViewPager(binding.vp)
        // Posting defers registration until the view's message queue runs, after the rest of this
        // setup has finished.
        binding.vp.post {
            registerPageListener(this)
        }
    }


    /**
     * Pages come from TAB_LIST_CODE and TAB_LIST read at the same index. Because getCount uses
     * TAB_LIST.size, TAB_LIST_CODE needs at least that many entries, or getItem throws.
     */
    class GiftPagerAdapter(fm: FragmentManager) : FragmentListPagerAdapter<GiftListFragment>(fm, 1) {
        override fun getItem(position: Int): GiftListFragment {
            return GiftListFragment.newInstance(
                status = PromotionListEntity.TAB_LIST_CODE[position],
                statusName = PromotionListEntity.TAB_LIST[position],
            )
        }

        override fun getCount(): Int = PromotionListEntity.TAB_LIST.size
    }

    /**
     * Posted so that the reload runs after the pager has had a chance to attach its pages.
     */
    override fun loadData() {
        binding.vp.post {
            notifyCurrentTabSelected(this)
        }
    }


    companion object {

        /**
         * Does nothing when the controller is null.
         */
        fun navigate(controller: NavController?) {
            controller?.let { NavigationUtils.navigate(it, AppNavDirections.actionToGift()) }
        }

        fun openAddGiftFromPage(controller: NavController?) {
            controller?.let { AddGiftFragment.show(it) }
        }

        /**
         * Takes the fragment as a parameter because it lives in the companion object. getOrNull
         * turns a position that has no created fragment into a no-op instead of a crash.
         */
        private fun registerPageListener(it: GiftFragment) {
            it.binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {

                    it.pagerAdapter.fragments?.getOrNull(position)?.reload()
                    trackTabClick(it.binding.tab, PromotionListEntity.TAB_LIST[position])
                }
            })
        }

        private fun notifyCurrentTabSelected(it: GiftFragment) {
            // Reloads the page at the pager's current position.
            try {
                it.pagerAdapter.fragments?.getOrNull(it.binding.vp.currentItem)?.reload()
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }

    }
}
