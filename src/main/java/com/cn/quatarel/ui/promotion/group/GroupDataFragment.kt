/*
 * Shows statistics for one group-buy entry, with a collapsing header whose toolbar fades in, above
 * a tab strip and a ViewPager of GroupDataFragment2 pages. onCreate passes the group from the
 * navigation args to GroupDetailViewModel. The pager adapter later reads tab titles, tab types and
 * the group id back from that view model. loadData requests statistics, and observeViewModel
 * writes the pending, joined and failed counts into the first three tab views. Header views are
 * enlarged by the status bar height so that content sits below it.
 */
package com.cn.quatarel.ui.promotion.group

import app.analytics.trackTabClick
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GroupListEntity
import com.google.android.material.appbar.AppBarLayout
import app.databinding.AppFragmentGroupDataBinding
import github.xuqk.kdtablayout.widget.tab.KDSizeMorphingTextTab
import app.groupbuy.GroupDataFragment2
import app.groupbuy.GroupDataFragmentArgs
import app.groupbuy.GroupDetailViewModel
import app.groupbuy.GroupFragmentDirections
import app.ui.tabs.BadgeTabAdapter
import app.util.NavigationUtils
import app.util.ToastUtils

class GroupDataFragment : BaseTrackedFragment<AppFragmentGroupDataBinding, GroupDetailViewModel>() {

    override val viewModel by viewModels<GroupDetailViewModel>()

    private val args by navArgs<GroupDataFragmentArgs>()


    private val getBinding get() = binding
    private val getViewModel get() = viewModel
    private val getNavArgs get() = args

    override val layoutId: Int
        get() = R.layout.app_fragment_group_data

    /**
     * Holds a reference to this fragment, so getCount and getItem read the view model at the time
     * they are called.
     */
    private val pagerAdapter by lazy {
        GroupPagerAdapter(this, childFragmentManager)
    }

    override fun initView(bundle: Bundle?) {
        // Gives the layout's data-binding expressions access to the view model.
        getBinding.viewModel = getViewModel
        // 动态修改布局的topMargin（高度值）
        val bgTop = getBinding.bgTop
        // Adds the status bar height to the height set in the layout, for example 180 + 60 = 240
        // px. Assigning the params back makes the view re-measure.
        val layoutParams = bgTop.layoutParams
        layoutParams.height = bgTop.layoutParams.height + ToastUtils.getStatusBarHeight()
        bgTop.layoutParams = layoutParams


        // The cast requires blockActivity's parent to be a FrameLayout. The block is pushed down
        // by the status bar height.
        val params = getBinding.blockActivity.layoutParams as FrameLayout.LayoutParams
        params.topMargin = params.topMargin + ToastUtils.getStatusBarHeight()
        getBinding.blockActivity.layoutParams = params

        // The toolbar grows by the same amount so its content clears the status bar.
        val appToolbarLayout = getBinding.appToolbar.layoutParams
        appToolbarLayout.height = getBinding.appToolbar.layoutParams.height + ToastUtils.getStatusBarHeight()
        getBinding.appToolbar.layoutParams = appToolbarLayout

        getBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val fraction = -verticalOffset.toFloat() / appBarLayout.totalScrollRange
            // 0xffffff has zero alpha and -1 is opaque white, so the toolbar goes from transparent
            // to white. At 0.5 it is roughly half-transparent white.
            val bgColor = getViewModel.getArgbEvaluator().evaluate(fraction, 0xffffff, -1) as Int
            getBinding.appToolbar.setBackgroundColor(bgColor)

            // The title and back icon share this colour, which goes from white to opaque black so
            // it stays readable against the whitening toolbar.
            val fontColor = getViewModel.getArgbEvaluator().evaluate(fraction, -1, 0xff000000.toInt()) as Int
            getBinding.title.setTextColor(fontColor)
            getBinding.ivBack.imageTintList = ColorStateList.valueOf(fontColor)
        })

        // Ignores clicks that come within 500 ms of the last handled one
        getBinding.ivBack.setOnClickListener(object : View.OnClickListener {
            // As in the add button: the first tap always passes, and taps within 500 ms of a
            // handled one are dropped.
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    navController()?.popBackStack()
                }
            }
        })

        // The pager gets its adapter before setupTabs calls setViewPager on it.
        setupViewPager()
        setupTabs()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before initView, so the view model holds the group before the adapter asks
        // for its id. When the arg is null, nothing is set.
        getNavArgs.group?.let {
            getViewModel.setGroupListEntity(it)
        }
    }

    override fun loadData() {
        // Results arrive through the LiveData that observeViewModel subscribes to.
        getViewModel.loadStatistics()
    }

    private fun setupViewPager() {
        getBinding.vp.apply {
            adapter = pagerAdapter

        }

        getBinding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Relies on the tab title list having an entry for every pager position.
                trackTabClick(binding.tab, getViewModel.getTabTitles()[position])
            }
        })
    }

    private fun setupTabs() {
        getBinding.tab.apply {
            tabMode = 0
            setContentAdapter(
                BadgeTabAdapter(
                    this,
                    getViewModel.getTabTitles(),
                    20f,
                    clickListener = { _, position ->

                        getBinding.vp.currentItem = position
                    })
            )
        }

        getBinding.tab.setViewPager(getBinding.vp)
    }


    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed and the others
     * stop at started. getTabTypes needs at least as many entries as getTabTitles.
     */
    class GroupPagerAdapter(private val fragment: GroupDataFragment, fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


        override fun getCount(): Int {
            return fragment.getViewModel.getTabTitles().size
        }

        override fun getItem(position: Int): Fragment {
            return GroupDataFragment2.newInstance(
                fragment.getViewModel.getTabTypes()[position],
                fragment.getViewModel.getGroupListEntity().id
            )
        }

    }

    companion object {

        fun navigateToGroupDetail(controller: NavController?, item: GroupListEntity?) {
            // Does nothing when the controller is null. The item is passed on as is, even if null.
            controller?.let { NavigationUtils.navigate(it, GroupFragmentDirections.actionToGroupData(item)) }

        }

        /**
         * Assumes the first child of the tab strip is a KDSizeMorphingTextTab. A count of "5"
         * gives "待成团(5)", and a null count renders as "待成团(null)".
         */
        private fun showPendingCount(it: GroupDataFragment, it1: String?) {
            val tabTextView = (it.binding.tab.getChildAt(0) as KDSizeMorphingTextTab)
            tabTextView.text = "待成团(${it1})"
        }

        /**
         * Same pattern for the second tab.
         */
        private fun showJoinedCount(it: GroupDataFragment, it1: String?) {
            val tabTextView = (it.binding.tab.getChildAt(1) as KDSizeMorphingTextTab)
            tabTextView.text = "已成团(${it1})"
        }

        /**
         * Same pattern for the third tab.
         */
        private fun showFailedCount(it: GroupDataFragment, failNum: String?) {
            val tabTextView = (it.binding.tab.getChildAt(2) as KDSizeMorphingTextTab)
            tabTextView.text = "成团失败(${failNum})"
        }
    }

    override fun observeViewModel() {
        // Observed with the fragment as lifecycle owner. Each update rewrites the label of its
        // matching tab.
        getViewModel.getWaitNumLiveData().observe(this) {
            showPendingCount(this, it)
        }

        getViewModel.getSuccessNumLiveData().observe(this) {
            showJoinedCount(this, it)
        }

        getViewModel.getFailNumLiveData().observe(this) {
            showFailedCount(this, it)
        }


    }
}
