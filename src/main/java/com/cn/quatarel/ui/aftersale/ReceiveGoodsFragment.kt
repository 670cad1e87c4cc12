/*
 * Confirms or refuses receipt of returned goods for one after-sale record, with the screen's
 * wording chosen by the action id. onCreate reads the record and action id from the navigation
 * arguments before initView uses them. A button tap runs the view model's refund check in a
 * coroutine. On success it posts update events carrying the refund and order numbers, then returns
 * to the order detail screen or opens the after-sale detail.
 */
package com.cn.quatarel.ui.aftersale

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.aftersale.ReceiveGoodsFragmentArgs
import app.aftersale.ReturnGoodsViewModel
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.AfterSaleEntity
import app.databinding.AppFragmentReceiveGoodsBinding
import kotlinx.coroutines.launch
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.util.ToastUtils

class ReceiveGoodsFragment : BaseTrackedFragment<AppFragmentReceiveGoodsBinding, ReturnGoodsViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_receive_goods
    override val viewModel: ReturnGoodsViewModel by viewModels()
    private val navArgs: ReceiveGoodsFragmentArgs by navArgs()
    /**
     * Stays an empty default record when no entity argument was passed.
     */
    private var afterSale = AfterSaleEntity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navArgs.entity?.let {
            afterSale = it
        }
        navArgs.actionId?.let {
            // When actionId is null, type keeps the view model's own default value.
            viewModel.type = it
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0F
        binding.viewModel = viewModel
        // Only "8" selects the refusal wording; any other value, null default included, shows the
        // confirm-and-refund wording.
        if (viewModel.type == "8") {
            binding.toolbar.title = "拒绝收货"
            binding.tvBtn.text = "未收到货"
        } else {
            binding.toolbar.title = "确认收货"
            binding.tvBtn.text = "确认收货并退款"
        }
        viewModel.loadFromEntity(afterSale)
        val tvBtn: View = binding.tvBtn
        tvBtn.setOnClickListener(object : View.OnClickListener {
            // Kept inside the listener object, so the tap timer belongs to this one button.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                // Ignore repeated taps within 500 ms
                val currentTimeMillis = System.currentTimeMillis()
                // Strictly greater than: a tap exactly 500 ms after the last accepted one is still
                // ignored.
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    // lifecycleScope cancels this work when the fragment's lifecycle is destroyed.
                    lifecycleScope.launch {
                        // When the check fails, nothing happens here: no toast, no events and no
                        // navigation.
                        if (viewModel.checkRefundable()) {
                            ToastUtils.show("操作成功")
                            NavigationUtils.postEvent("BUS_UPDATE_AFTER_SALE_ITEM", afterSale.refundSn)
                            NavigationUtils.postEvent("BUS_UPDATE_ORDER_ITEM", afterSale.orderSn)
                            // Open the after-sale detail when the target page is not in the back stack
                            if (navController()?.popBackStack(R.id.OrderDetailFragment, false) != true) {
                                navController()?.popBackStack()
                                AfterSaleDetailFragment.navigate(navController(), afterSale.refundSn)
                            }
                        }
                    }
                }
            }
        })
    }

    companion object {

        /**
         * Both arguments may be null and are passed through unchanged.
         */
        fun navigate(controller: NavController?, entity: AfterSaleEntity?, actionId: String?) {
            controller?.let {
                NavigationUtils.navigate(it, AppNavDirections.receiveGoods(entity, actionId))
            }
        }
    }
}
