/*
 * Presents the promotion tools as a two-column grid and opens the matching tool's screen when a
 * tile is tapped, chosen by the tile's numeric type. observeViewModel builds a footer text view
 * and, inside its apply block, subscribes to the view model's promotion list. A successful result
 * attaches that footer, replaces the adapter data and clears loading views, while a failure shows
 * an error state with a retry button. reload and that retry both show a loading view first and
 * then call loadPromotions, so their results come back through the same observer.
 */
package com.cn.quatarel.ui.promotion

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.trackButtonClick
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.promotion.coupon.CouponFragment
import com.cn.quatarel.ui.promotion.discount.DiscountFragment
import com.cn.quatarel.ui.promotion.freeshipping.FreeShippingFragment
import com.cn.quatarel.ui.promotion.gift.GiftFragment
import com.cn.quatarel.ui.promotion.group.GroupFragment
import com.cn.quatarel.ui.promotion.promoter.PromoterListFragment
import com.cn.quatarel.ui.promotion.reduction.ReductionFragment
import com.cn.quatarel.ui.promotion.seckill.SecKillFragment
import app.core.AppContextHolder
import app.databinding.AppFragmentPromotionListBinding
import app.promotion.PromotionListAdapter
import app.promotion.PromotionListViewModel
import app.navigation.AppNavDirections
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.cashout.model.showErrorState

/**
 * 营销
 *
 */

class PromotionListFragment() :
    BaseTrackedFragment<AppFragmentPromotionListBinding, PromotionListViewModel>() {
    override val layoutId: Int = R.layout.app_fragment_promotion_list

    override val viewModel: PromotionListViewModel by viewModels()
    private val adapter = PromotionListAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0f
        setupRecycler()
    }

    override fun observeViewModel() {
        // One footer view is created per observeViewModel call and captured by the observer, so
        // each successful result sets this same view as the adapter footer.
        TextView(activity).apply {
            text = "\u66f4\u591a\u8425\u9500\u5de5\u5177\uff0c\u656c\u8bf7\u671f\u5f85"
            textSize = 14f
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            // The colour literal is a Long in ARGB form with full alpha, so it is converted to Int
            // for setTextColor.
            setTextColor(0xFFB2B2B2.toInt())
            // Padding is converted from dp to pixels with the app-wide context's display metrics:
            // 15 dp top and 20 dp bottom, which on a density of 2.0 gives 30 px and 40 px.
            val top =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, AppContextHolder.context.resources.displayMetrics).toInt()
            val bottom =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, AppContextHolder.context.resources.displayMetrics).toInt()
            setPadding(0, top, 0, bottom)
            viewModel.getPromotions().observe(this@PromotionListFragment) { result ->
                if (result.isSuccess()) {
                    adapter.setFooterView(this)
                    // A success replaces the whole list instead of appending to it.
                    adapter.setNewInstance(result.data?.toMutableList())
                    bindingOrNull?.rv?.removeLoadingViews()
                } else {
                    (bindingOrNull?.rv ?: return@observe).run {
                        showErrorState(R.drawable.no_data_bg,
                            getString(R.string.app_bad_network),
                            0,
                            getString(R.string.loading_retry)
                        ) {
                            // The retry shows the loading view before requesting again, and the
                            // new result reaches the existing observer.
                            bindingOrNull?.rv?.showLoadingView()
                            viewModel.loadPromotions()
                        }
                    }
                }
            }
        }
    }

    override fun reload() {
        binding.rv.showLoadingView()
        viewModel.loadPromotions()
    }

    fun setupRecycler() {
        // Two spans per row give the two-column grid of tiles.
        binding.rv.layoutManager =
            GridLayoutManager(binding.rv.context, 2)
        binding.rv.adapter = adapter
        // Types 1 to 8 each open one promotion screen, and any other type opens nothing.
        adapter.setOnItemClickListener { _, view, position ->
            when (adapter.data[position].type) {
                //拼团助力
                1 -> {
                    GroupFragment.navigate(navController())
                }
                //满减
                2 -> {
                    ReductionFragment.navigate(navController())
                }
                //优惠卷
                3 -> {
                    CouponFragment.navigate(navController())
                }
                //折扣
                4 -> {
                    DiscountFragment.navigate(navController())
                }
                //赠品
                5 -> {
                    GiftFragment.navigate(navController())
                }
                //限时秒杀
                6 -> {
                    SecKillFragment.navigate(navController())
                }
                //满额包邮
                7 -> {
                    FreeShippingFragment.navigate(navController())
                }
                //分销员
                8 -> {
                    PromoterListFragment.navigate(navController())
                }
            }

            // The click is tracked with the tile's title after the type switch, whatever the type,
            // including types that open no screen.
            trackButtonClick(view, adapter.data[position].title)
        }
    }

    companion object {
        fun navigate(controller: NavController?) {
            // With a null controller the safe call skips navigation silently.
            controller?.navigateSafely(AppNavDirections.promotionList())
        }
    }
}
