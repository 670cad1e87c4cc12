/*
 * Lets a user view and submit a change of shipping address for one order. onCreate reads the
 * navigation arguments, picks one of four remark messages and a loadingState flag from orderType,
 * orderLabel and modified, and copies the order number and the current receiver name, phone and
 * address into the view model. The confirm button calls the view model's submit at most once per
 * 500 ms. observeViewModel waits for a successful submitResult, then broadcasts the order number
 * and leaves the screen. The companion functions build the navigation action that carries these
 * arguments to this screen.
 */
package com.cn.quatarel.ui.order.delivery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.databinding.AppFragmentModifyShippingAddressBinding
import app.logistics.DeliveryAddressViewModel
import app.logistics.ModifyShippingAddressFragmentArgs
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import com.cn.quatarel.R

class ModifyShippingAddressFragment : BaseTrackedFragment<AppFragmentModifyShippingAddressBinding, DeliveryAddressViewModel>() {

    override val viewModel: DeliveryAddressViewModel by viewModels()

    val args: ModifyShippingAddressFragmentArgs by navArgs()

    override val layoutId = R.layout.app_fragment_modify_shipping_address

    override fun observeViewModel() {

        // The observer is bound to the fragment's lifecycle; a failed result is ignored here, so
        // the screen stays open.
        viewModel.submitResult.observe(this) { result ->
            if (result.isSuccess()) {
                // The order number is posted under BUS_UPDATE_ORDER_ITEM before popping, so
                // listeners elsewhere can refresh that order's entry.
                NavigationUtils.postEvent("BUS_UPDATE_ORDER_ITEM", viewModel.orderSn)
                navController()?.popBackStack()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // The listener keeps its own lastClickTime, so the 500 ms window is measured from the last
        // accepted click and not from the last tap.
        binding.tvConfirm.setOnClickListener(object : View.OnClickListener {
            // 500 毫秒内的重复点击不处理
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // The first click always passes because lastClickTime starts at 0. Example: clicks
                // at 1000, 1300 and 1600 ms submit at 1000, skip 1300 (300 is not above 500) and
                // submit at 1600 (600 is above 500). A gap of exactly 500 ms is also skipped.
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    viewModel.submit()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The checks run in order and the first match wins. orderType "2" with orderLabel "3"
        // blocks first, then orderLabel "2" on its own, then an already modified order.
        // loadingState is set to true only when none of them match. Example: orderType "1",
        // orderLabel "2" and modified true shows the orderLabel message, not the modified one.
        if (args.orderType == "2" && args.orderLabel == "3") {
            viewModel.loadingState.postValue(false)
            viewModel.remark.postValue("分销海淘商品不支持修改收货地址！")
        } else if (args.orderLabel == "2") {
            viewModel.loadingState.postValue(false)
            viewModel.remark.postValue("配送方式为自行邮寄的订单，才能修改收货地址！")
        } else if (args.modified) {
            viewModel.loadingState.postValue(false)
            viewModel.remark.postValue("当前订单已修改过收货地址，不能再次修改！")
        } else {
            viewModel.loadingState.postValue(true)
            viewModel.remark.postValue("修改收货地址前请务必于买家确认，避免发生纠纷，且只能修改一次！")
        }
        // orderSn is assigned directly rather than posted, so it is set when onCreate returns; the
        // success observer reads it.
        viewModel.orderSn = args.orderSn
        // postValue hands these values to the main thread later, so observers see them after
        // onCreate returns, not at once.
        viewModel.receiverName.postValue(args.name)
        viewModel.receiverPhone.postValue(args.mobile)
        viewModel.receiverAddress.postValue(args.address)
    }

    companion object {

        fun navigateToModify(
            navController: NavController?,
            orderSn: String,
            orderType: String,
            orderLabel: String,
            isSelfDelivery: Boolean,
            isModified: Boolean,
            name: String,
            mobile: String,
            address: String
        ) {
            // A null controller makes the call a no-op; otherwise all eight values go into the
            // generated action.
            navController ?: return
            val payment = AppNavDirections.actionToModifyShippingAddress(
                orderSn = orderSn,
                orderType = orderType,
                orderLabel = orderLabel,
                isSelfDelivery = isSelfDelivery,
                isModified = isModified,
                name = name,
                mobile = mobile,
                address = address,
            )
            NavigationUtils.navigate(navController, payment)
        }

        fun navigateToModifyAddress(
            navController: NavController?,
            orderSn: String,
            orderType: String,
            orderLabel: String,
            isSelfDelivery: Boolean,
            isModified: Boolean,
            name: String,
            mobile: String,
            address: String
        ) {
            // Builds the same action from the same arguments as navigateToModify and returns early
            // on a null controller in the same way.
            navController ?: return
            val action = AppNavDirections.actionToModifyShippingAddress(
                orderSn = orderSn,
                orderType = orderType,
                orderLabel = orderLabel,
                isSelfDelivery = isSelfDelivery,
                isModified = isModified,
                name = name,
                mobile = mobile,
                address = address,
            )
            NavigationUtils.navigate(navController, action)
        }
    }
}
