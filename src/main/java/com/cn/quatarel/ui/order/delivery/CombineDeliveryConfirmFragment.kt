/*
 * Confirms one shipment for several orders at once. Order numbers and receiver details come from
 * navigation arguments and are copied into DeliverySubmitViewModel, which also loads courier
 * companies and delivery types. The user picks a delivery type in a dialog, picks a courier on a
 * list screen, and types or scans a tracking number. The courier and scan screens send their
 * values back through result keys. Confirm runs submit in a coroutine and, on success, reports
 * closure, posts an order-update event and pops back.
 */
package com.cn.quatarel.ui.order.delivery

import app.analytics.trackButtonClickWithModel
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.scanner.QrScanFragment
import app.core.AppContextHolder
import app.databinding.AppFragmentCombineDeliveryConfirmBinding
import kotlinx.coroutines.launch
import app.logistics.CombineDeliveryConfirmArgs
import app.logistics.CombineDeliveryFragmentDirections
import app.logistics.DeliverySubmitViewModel
import utils.showSingleSelectDialog
import app.shortcut.MainViewModel
import app.util.NavigationUtils
import app.util.ToastUtils

/**
 * 合并发货确认 Fragment：选择发货方式、物流公司并填写快递单号
 */
class CombineDeliveryConfirmFragment : BaseTrackedFragment<AppFragmentCombineDeliveryConfirmBinding, DeliverySubmitViewModel>() {

    // 接收 SafeArgs 传参
    private val args: CombineDeliveryConfirmArgs by navArgs()

    override val viewModel: DeliverySubmitViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_combine_delivery_confirm

    /**
     * These keys must match the ones the courier list and scanner send back; a null result is
     * stored as an empty string.
     */
    override fun observeViewModel() {
        scheduleObservers()
        listenForResult<String>("tag_company_id") { viewModel.expressId = it.orEmpty() }
        listenForResult<String>("tag_company_name") { viewModel.companyName.value = it.orEmpty() }
        listenForResult<String>("tag_scan_result") { viewModel.trackNo.value = it.orEmpty() }
    }

    private fun scheduleObservers() {
        // 根据 MainViewModel 下发的数值设置确认按钮的底部边距（额外加 10dp）
        binding.root.post {
            // Using the activity as owner yields the activity-scoped MainViewModel, so margin
            // values come from the same instance the activity uses.
            hostActivity()?.let { activity ->
                ViewModelProvider(activity, SavedStateViewModelFactory(AppContextHolder.context, activity))
                    .get(MainViewModel::class.java)
            }?.eventTrigger
                ?.observe(viewLifecycleOwner) { bottomNavMargin ->
                    binding.tvConfirmSend.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // Example: with bottomNavMargin 56 px at density 3, 10dp becomes 30 px,
                        // giving a bottom margin of 86 px.
                        bottomMargin = bottomNavMargin + TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            AppContextHolder.context.resources.displayMetrics
                        ).toInt()
                    }
                }
        }
    }

    override fun loadData() {
        viewModel.loadLogisticsCompany()
        viewModel.loadDeliveryTypes()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0f
        // 设置 ViewModel
        binding.viewModel = viewModel

        // 设置订单编号
        viewModel.orderSnList = args.orderSnList
        // 设置收货人信息
        viewModel.receiverName.value = args.receiverName
        // Receiver fields are LiveData-style values bound through binding.viewModel, so setting
        // them here fills the layout.
        viewModel.receiverMobile.value = args.receiverMobile
        viewModel.receiverAddress.value = args.receiverAddress

        // Listeners are bound after the view model is filled, so the first click sees orderSnList.
        bindClickListeners()
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // 发货方式选择
        binding.llDeliveryType.onClick {
            showDeliveryTypePicker()
        }

        // 选择物流公司 - 通过导航跳转到列表页面
        binding.llLogisticsCompany.onClick {
            // The chosen courier's id and name return through the tag_company_id and
            // tag_company_name results.
            LogisticsCompanyListFragment.navigate(navController(), viewModel.expressId)
        }

        // 清除快递单号
        binding.ivClearTrackNo.onClick {
            viewModel.trackNo.value = ""
        }

        // 扫码
        binding.ivScan.onClick {
            // The scanned text returns through tag_scan_result and replaces trackNo.
            QrScanFragment.navigate(navController(), 2)
        }

        // 确认发货
        binding.tvConfirmSend.onClick { view ->
            lifecycleScope.launch {
                // submit suspends; the toast, the close result, the update event and popBackStack
                // run in that order only when it returns true. On false nothing happens here.
                if (viewModel.submit()) {
                    ToastUtils.show("发货成功")
                    sendResult("tag_close_current_fragment", true)
                    NavigationUtils.postEvent("BUS_UPDATE_ORDER_ITEM", "")
                    navController()?.popBackStack()
                }
            }
            // This runs at click time without waiting for submit, with one event per
            // comma-separated order number. For example, "A,B" sends two events, and an empty list
            // sends one event with an empty card_id.
            for (orderSn in viewModel.orderSnList.split(",")) {
                trackButtonClickWithModel(
                    view,
                    (view as TextView).text,
                    "底部",
                    mapOf("card_type" to "订单", "card_id" to orderSn)
                )
            }
        }
    }

    /**
     * 点击监听，两次点击间隔不超过 interval 毫秒时忽略
     */
    private inline fun View.onClick(interval: Long = 500L, crossinline block: (View) -> Unit) {
        val view = this
        setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // Each listener keeps its own lastClickTime starting at 0, so the first click
                // passes. With clicks at 1000 and 1400 ms, the second is dropped because 400 is
                // not over 500. A click at 1600 passes.
                if (now - lastClickTime > interval) {
                    lastClickTime = now
                    block(view)
                }
            }
        })
    }


    /**
     * 显示发货方式选择对话框
     */
    private fun showDeliveryTypePicker() {
        val types = viewModel.deliveryTypes
        // indexOfFirst gives -1 when no loaded type matches the current deliveryType, and that
        // value goes to the dialog unchanged.
        val currentIndex = viewModel.deliveryTypes.indexOfFirst { it.entityId == viewModel.deliveryType }
        showSingleSelectDialog("发货方式", types, currentIndex) { selectedType, _ ->
            if (viewModel.deliveryType != selectedType.entityId) {
                viewModel.deliveryType = selectedType.entityId
                viewModel.deliveryTypeName.value = selectedType.title
            }
        }.show(childFragmentManager)
    }

    companion object {
        /**
         * 导航到合并发货确认页面的扩展方法
         */
        fun NavController?.navigateToConfirm(
            orderSnList: String,
            receiverName: String,
            receiverMobile: String,
            receiverAddress: String
        ) {
            // With a null controller the call does nothing.
            if (this != null) {
                NavigationUtils.navigate(
                    this,
                    CombineDeliveryFragmentDirections.actionToConfirm(
                        orderSnList = orderSnList,
                        receiverName = receiverName,
                        receiverMobile = receiverMobile,
                        receiverAddress = receiverAddress
                    )
                )
            }
        }
    }
}
