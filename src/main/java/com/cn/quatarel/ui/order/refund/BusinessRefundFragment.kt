/*
 * Shows refund details for one ordered item and submits a refund for it. onCreate copies goodsId
 * and orderSn from the navigation arguments into the view model. loadData covers the content
 * layout with a loading view and asks the view model for the refund detail; the detail observer
 * then removes that view and loads the item image. The confirm button submits the refund and the
 * record button opens RefundRecordsFragment, each at most once per 500 ms. A successful refund
 * shows a toast, pops this screen and broadcasts the order number.
 */
package com.cn.quatarel.ui.order.refund

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.cn.quatarel.R
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.databinding.AppFragmentBusinessRefundBinding
import app.image.ImageLoader2
import app.util.InputFilterFactory
import app.navigation.AppNavDirections
import app.refund.BusinessRefundFragmentArgs
import app.refund.BusinessRefundViewModel
import app.util.NavigationUtils
import app.util.ToastUtils
import app.util.removeLoadingViews
import app.util.showLoadingView

class BusinessRefundFragment : BaseTrackedFragment<AppFragmentBusinessRefundBinding, BusinessRefundViewModel>() {

    override val viewModel: BusinessRefundViewModel by viewModels()

    val args by navArgs<BusinessRefundFragmentArgs>()

    override val layoutId = R.layout.app_fragment_business_refund

    override fun observeViewModel() {

        // bindingOrNull with safe calls means an update that arrives while no view exists does
        // nothing instead of failing. Both the loading view and the 90 by 90 image are handled
        // here.
        viewModel.refundDetailLiveData.observe(this) { _ ->
            // 移除加载中布局
            bindingOrNull?.llContentLayout?.let { contentLayout ->
                contentLayout.removeLoadingViews()
            }
            // 加载商品图片
            bindingOrNull?.ivGoodsImg?.let { ivGoodsImg ->
                ImageLoader2.load(ivGoodsImg, viewModel.imageUrl, 90.0f, 90.0f)
            }
        }
        viewModel.refundResultLiveData.observe(this) { result ->
            if (result.isSuccess()) {
                ToastUtils.show("退款成功")
                // Popping happens before the event is posted; the event still carries the order
                // number held by the view model.
                navController()?.popBackStack()
                NavigationUtils.postEvent("BUS_UPDATE_ORDER_ITEM", viewModel.orderSn)
            }
        }
    }

    override fun onViewReady() {
        // Reloads the image into a fresh view when the view model already holds a URL. With an
        // empty URL nothing is loaded here, and loading is left to the detail observer.
        if (viewModel.imageUrl.isNotEmpty()) {
            ImageLoader2.load(binding.ivGoodsImg, viewModel.imageUrl, 90.0f, 90.0f)
        }
    }

    override fun loadData() {
        // 显示加载中布局并加载数据
        val contentLayout = binding.llContentLayout
        // The loading view added here is removed only when refundDetailLiveData emits.
        contentLayout.showLoadingView()
        viewModel.loadRefundDetail()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.tvRefundRecord.setOnClickListener(object : View.OnClickListener {
            // 500 毫秒内的重复点击不处理
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // Same debounce as the confirm button: a click counts only if more than 500 ms
                // have passed since the last accepted click on this button.
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    RefundRecordsFragment.navigate(navController(), viewModel.orderSn)
                }
            }
        })
        // Assigning a new array replaces any filters the layout already set on the field, leaving
        // only the factory's filter.
        binding.etRefundAmount.filters = arrayOf(InputFilterFactory.create())
        binding.tvConfirmRefund.setOnClickListener(object : View.OnClickListener {
            // 500 毫秒内的重复点击不处理
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    viewModel.submitRefund()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navArgs throws when the fragment has no arguments, so the guard keeps a fragment created
        // without them from crashing. Its view model fields are then left unset.
        if (arguments != null) {
            viewModel.orderGoodsId = args.goodsId
            viewModel.orderSn = args.orderSn
        }
    }

    companion object {

        /**
         * 导航到商品退款页面
         *
         * @param navController 导航控制器
         * @param id 商品id
         * @param orderSn 订单号
         */
        fun navigateToRefund(
            navController: NavController?,
            id: String,
            orderSn: String
        ) {
            // takeIf with a non-null test works as a null check: a null controller skips
            // navigation completely.
            navController.takeIf { it != null }?.let {
                val action = AppNavDirections.actionToBusinessRefund(
                    goodsId = id,
                    orderSn = orderSn
                )
                NavigationUtils.navigate(it, action)
            }
        }

        fun navigateToBusinessRefund(
            navController: NavController?,
            id: String,
            orderSn: String
        ) {
            // Builds the same goodsId and orderSn action as navigateToRefund, with the same
            // null-controller handling.
            navController.takeIf { it != null }?.let {
                val action = AppNavDirections.actionToBusinessRefund(
                    goodsId = id,
                    orderSn = orderSn
                )
                NavigationUtils.navigate(it, action)
            }
        }
    }
}
