/*
 * Shows an order's shippable goods in a selectable list and collects a delivery type, carrier and
 * tracking number before submitting a shipment through DeliveryViewModel. Navigation arguments
 * seed the view model's order number and refund flag. The view model's goods live data fills the
 * adapter, and results returned from the carrier list and scanner screens are written back into
 * the view model. Selection lives on each goods item's check field, which the select-all toggle
 * and single-row taps both change and keep in step. A successful submit posts an update event
 * carrying the order number and pops back.
 */
package com.cn.quatarel.ui.order.delivery

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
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
import app.databinding.AppFragmentDeliveryGoodsBinding
import decoration.header.SpacingItemDecoration
import app.logistics.DeliveryGoodsFragmentArgs
import app.logistics.DeliveryViewModel
import app.logistics.GoodsAdapter
import kotlinx.coroutines.launch
import app.shortcut.MainViewModel
import app.navigation.AppNavDirections
import utils.showSingleSelectDialog
import app.core.Resource
import app.util.NavigationUtils
import app.util.ToastUtils
import app.util.removeLoadingViews
import app.util.showLoadingView

class DeliveryGoodsFragment : BaseTrackedFragment<AppFragmentDeliveryGoodsBinding, DeliveryViewModel>() {

    /**
     * Held at fragment level, so every click handler and onDataChanged work on this same adapter
     * and its item list.
     */
    private val adapter = GoodsAdapter()

    override val viewModel: DeliveryViewModel by viewModels()
    private val navArgs: DeliveryGoodsFragmentArgs by navArgs()
    override val layoutId: Int = R.layout.app_fragment_delivery_goods

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBar.elevation = 0F
        // Set before the binding receives the view model, so the binding and later handlers that
        // read orderSn already see the navigation values.
        viewModel.orderSn = navArgs.orderSn
        viewModel.refundFlag = navArgs.refundFlag
        binding.viewModel = viewModel
        setupRecyclerView()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        //全选
        binding.tvSelectAll.setOnSingleClick(500L) {
            // The toggle flips its own state first, then copies it to every item whose canShip is
            // true, while items that cannot ship keep their check value.
            binding.tvSelectAll.isChecked = !binding.tvSelectAll.isChecked
            for (goods in adapter.data) {
                if (goods.canShip) {
                    goods.check = binding.tvSelectAll.isChecked
                }
            }
            adapter.notifyDataSetChanged()
        }
        //展开商品
        binding.ivShowMore.setOnSingleClick(500L) {
            // The icon hides itself after the first tap, so allowExpand can be flipped only once
            // from here.
            adapter.allowExpand = !adapter.allowExpand
            adapter.notifyDataSetChanged()
            binding.ivShowMore.visibility = View.GONE
        }
        //已发商品
        binding.rlDeliveredGoods.setOnSingleClick(500L) {
            DeliveryDetailFragment.navigateByOrderSn(navController(), viewModel.orderSn)
        }
        binding.llDeliveryType.setOnSingleClick(500L) {
            showDeliveryTypePicker()
        }
        binding.llLogisticsCompany.setOnSingleClick(500L) {
            LogisticsCompanyListFragment.navigate(navController(), viewModel.expressId)
        }
        binding.ivClearTrackNo.setOnSingleClick(500L) {
            viewModel.trackNo.value = ""
        }
        binding.ivScan.setOnSingleClick(500L) {
            // The scanned text comes back under tag_scan_result and is handled in
            // observeViewModel.
            QrScanFragment.navigate(navController(), 1)
        }
        binding.tvConfirmSend.setOnSingleClick(500L) {
            // A false result leaves the screen unchanged. On true, the order number is broadcast
            // under BUS_UPDATE_ORDER_ITEM before leaving.
            lifecycleScope.launch {
                if (viewModel.submit()) {
                    NavigationUtils.postEvent("BUS_UPDATE_ORDER_ITEM", viewModel.orderSn)
                    ToastUtils.show("发货成功")
                    navController()?.popBackStack()
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            // Ten dp in pixels from the app's display metrics, for example 30 px at density 3.0,
            // used as the last argument of SpacingItemDecoration.
            val spacing = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
            addItemDecoration(SpacingItemDecoration(0, 0, 0, spacing))
            adapter = this@DeliveryGoodsFragment.adapter
            this@DeliveryGoodsFragment.adapter.setOnItemClickListener { _, _, index ->
                onItemClick(this@DeliveryGoodsFragment.adapter, index)
            }
        }
    }

    private fun onItemClick(adapter: GoodsAdapter, index: Int) {
        // Taps on items that cannot ship are ignored. With 3 shippable items and 2 checked,
        // checking the third gives count 3 == total 3 and select-all turns on, and unchecking any
        // item turns it off again.
        if (adapter.data[index].canShip) {
            adapter.data[index].check = !adapter.data[index].check
            adapter.notifyItemChanged(index)
            val count = adapter.data.count { it.check }
            val total = adapter.data.count { it.canShip }
            if (count == total) {
                binding.tvSelectAll.isChecked = true
            } else if (binding.tvSelectAll.isChecked) {
                binding.tvSelectAll.isChecked = false
            }
        }
    }

    private fun onDataChanged(result: Resource<*>) {
        // The loading overlay is removed on failure too, and bindingOrNull skips this when no
        // binding exists. The list comes from viewModel.goodsList, not from the result.
        bindingOrNull?.scrollView?.removeLoadingViews()
        if (!result.isSuccess())
            return
        adapter.setList(viewModel.goodsList)
    }

    override fun observeViewModel() {
        viewModel.deliveryGoodsLiveData.observe(this) {
            onDataChanged(it)
        }
        listenForResult<String?>("tag_company_id") {
            // A null result is stored as an empty string, and the name and track number handlers
            // do the same.
            viewModel.expressId = it ?: ""
        }
        listenForResult<String?>("tag_company_name") {
            viewModel.logisticsName.value = it ?: ""
        }
        listenForResult<String?>("tag_scan_result") {
            viewModel.trackNo.value = it ?: ""
        }
    }

    override fun onViewReady() {
        // Registration is queued on the view's message queue, so it runs after onViewReady
        // returns.
        binding.root.post {
            observeKeyboardHeight()
        }
    }

    private fun observeKeyboardHeight() {
        hostActivity()?.run {
            // Scoped to the host activity, so this instance is shared with the activity. The
            // observer is tied to viewLifecycleOwner and stops when this view is destroyed.
            val viewModel = ViewModelProvider(
                this,
                SavedStateViewModelFactory(AppContextHolder.context, this)
            )[MainViewModel::class.java]
            viewModel.eventTrigger.observe(viewLifecycleOwner) {
                applyBottomMargin(it)
            }
        }
    }

    // Keeps the confirm button 10dp above the reported bottom offset.
    private fun applyBottomMargin(delta: Int) {
        val layoutParams = binding.tvConfirmSend.layoutParams as ViewGroup.MarginLayoutParams
        // For example, a delta of 200 px at density 2.0 gives a margin of 220 px.
        layoutParams.bottomMargin = delta + TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        binding.tvConfirmSend.layoutParams = layoutParams
    }

    override fun loadData() {
        // This overlay is removed in onDataChanged once deliveryGoodsLiveData emits.
        binding.scrollView.showLoadingView(-1)
        viewModel.loadData()
    }

    companion object {
        fun navigate(controller: NavController?, orderSn: String, refundFlag: Boolean) {
            // A null controller means no navigation happens.
            if (controller != null) {
                NavigationUtils.navigate(controller, AppNavDirections.deliveryGoods(orderSn, refundFlag))
            }
        }
    }

    private fun showDeliveryTypePicker() {
        val data = viewModel.deliveryTypes
        // This is -1 when no type matches the current deliveryType, and it is passed to the dialog
        // as is.
        val index = data.indexOfFirst { it.entityId == viewModel.deliveryType }
        showSingleSelectDialog("发货方式", data, index) { result, _ ->
            if (viewModel.deliveryType != result.entityId) {
                viewModel.deliveryType = result.entityId
                viewModel.deliveryTypeName.value = result.title
            }
        }.show(childFragmentManager)
    }
}

// Ignores clicks that arrive within [interval] ms of the last accepted one.
private inline fun View.setOnSingleClick(interval: Long, crossinline action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // Each view gets its own timestamp, starting at 0, so the first click always passes. With
        // interval 500, clicks at 1000 and 1400 keep only the first, and a click at 1600 passes
        // because 600 > 500.
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > interval) {
                lastClickTime = now
                action()
            }
        }
    })
}
