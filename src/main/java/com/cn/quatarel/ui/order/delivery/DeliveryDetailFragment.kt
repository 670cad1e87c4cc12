/*
 * Shows delivery tracking for one order as a tab strip over a pager, with one tab and one page per
 * parcel. initView copies the order number from the navigation arguments into the view model.
 * loadData shows a loading view and asks the view model to load. The observed result clears the
 * loading view and, on success with at least one parcel, attaches the pager adapter and tabs. When
 * a trackingId was passed, the pager then jumps to that parcel.
 */
package com.cn.quatarel.ui.order.delivery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.core.Resource
import app.databinding.TabPagerBinding
import app.logistics.DeliveryDetailFragmentArgs
import app.logistics.DeliveryGoodsViewModel
import app.logistics.DeliveryTrackFragment
import app.navigation.AppNavDirections
import app.ui.tabs.BadgeTabAdapter
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.showLoadingView

/**
 * 物流详情页
 */
class DeliveryDetailFragment : BaseTrackedFragment<TabPagerBinding, DeliveryGoodsViewModel>() {

    /**
     * fragment提供的外部导航，由调用者传入NavController实现跳转
     */
    companion object {
        /**
         * A null navController makes this a no-op because of the safe call.
         */
        fun navigate(navController: NavController?, orderSn: String, trackingId: String?) {
            navController?.navigateSafely(
                AppNavDirections.toDeliveryDetail(
                    orderSn,
                    trackingId,
                )
            )
        }

        /**
         * With no trackingId, setupTabs leaves the pager on its first page.
         */
        fun navigateByOrderSn(navController: NavController?, orderSn: String) =
            navigate(navController, orderSn, null)
    }

    override val layoutId = R.layout.app_fragment_delivery_detail

    override val viewModel by viewModels<DeliveryGoodsViewModel>()

    override fun observeViewModel() {
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            onStateChanged(it)
        }
    }

    override fun loadData() {
        binding.vp.showLoadingView()
        viewModel.loadDeliveryDetails()
    }

    // 外部参数
    private val navArgs by navArgs<DeliveryDetailFragmentArgs>()

    /**
     * Lazy, so every successful result reuses the same adapter instance.
     */
    val pagerAdapter by lazy {
        DetailPagerAdapter(this, childFragmentManager)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0f
        viewModel.orderSn = navArgs.orderSn
    }

    /**
     * The loading view is cleared for every result, including failures. Pager and tabs are built
     * only for a success with a non-empty parcel list.
     */
    private fun onStateChanged(result: Resource<*>) {
        binding.vp.removeLoadingViews()
        // 加载成功且有包裹时，初始化分页与标签
        if (result.isSuccess()
            && viewModel.deliveryDetails.isNotEmpty()
        ) {
            setupViewPager()
            setupTabs()
        }
    }

    private fun setupViewPager() {
        // Keeps every parcel page alive. For example, 3 parcels give a limit of 3.
        binding.vp.offscreenPageLimit = viewModel.deliveryDetails.size

        binding.vp.adapter = pagerAdapter
    }

    private fun setupTabs() {
        binding.tabLayout.visibility = View.VISIBLE
        binding.tabLayout.setTabMode(0)
        binding.tabLayout.setContentAdapter(
            BadgeTabAdapter(
                binding.tabLayout,
                (1..viewModel.deliveryDetails.size).map {
                    "包裹$it"
                },
                20F
            ) { _, index ->
                binding.vp.currentItem = index
            }
        )
        binding.tabLayout.setViewPager(binding.vp)

        val trackingId = navArgs.trackingId
        // A null or empty trackingId keeps the current page.
        if (trackingId.isNullOrEmpty()) {
            return
        }

        // The loop does not stop at a match, so if several ids match, the last one stays selected.
        viewModel.deliveryDetails.forEachIndexed { index, original ->
            if (original.id == navArgs.trackingId) {
                binding.vp.currentItem = index
            }
        }
    }

    class DetailPagerAdapter(
        private val fragment: DeliveryDetailFragment,
        fragmentManager: FragmentManager
    ) :
        FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * The page count follows the view model's current parcel list.
         */
        override fun getCount(): Int = fragment.viewModel.deliveryDetails.size

        override fun getItem(position: Int): Fragment {
            // Each page receives only its position, which matches its index in deliveryDetails.
            return DeliveryTrackFragment.newInstance(position)
        }
    }
}
