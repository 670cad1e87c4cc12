/*
 * Lets the user choose which orders for one receiver to ship together, then passes the chosen
 * order numbers and the receiver details to a confirm screen. The receiver details arrive as
 * navigation arguments, and initView copies them into the view model before loadData asks it to
 * refresh. Each loaded page replaces the adapter's list. The check flag on each adapter item holds
 * the selection: row taps, the select-all box and the confirm button all read or write these
 * flags, and allSelected records whether every item is checked. A result posted under
 * "tag_close_current_fragment" pops this screen.
 */
package com.cn.quatarel.ui.order.delivery

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.CombineOrderDeliveryItemEntity
import app.analytics.trackButtonClickWithModel
import app.base.BaseTrackedFragment
import app.core.AppContextHolder
import app.databinding.ListToolbarBinding
import app.logistics.CombineDeliveryAdapter
import app.logistics.CombineDeliveryFragmentArgs
import app.logistics.CombineDeliveryViewModel
import app.navigation.AppNavDirections
import app.core.PageData
import app.core.Resource
import app.util.NavigationUtils
import app.util.ToastUtils
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.widget.EmptyStateHelper
import decoration.header.SpacingItemDecoration
import com.cn.quatarel.ui.order.delivery.CombineDeliveryConfirmFragment.Companion.navigateToConfirm

class CombineDeliveryFragment : BaseTrackedFragment<ListToolbarBinding, CombineDeliveryViewModel>() {

    companion object {
        /**
         * Does nothing when navController is null; otherwise it navigates here with the three
         * receiver strings as arguments.
         */
        fun navigateToDelivery(
            navController: NavController?,
            receiverName: String,
            receiverMobile: String,
            receiverAddress: String
        ) {
            val nav = navController ?: return
            NavigationUtils.navigate(
                nav,
                AppNavDirections.combineDelivery(
                    receiverName,
                    receiverMobile,
                    receiverAddress
                )
            )
        }
    }

    private val navArgs: CombineDeliveryFragmentArgs by navArgs()

    private val orderAdapter by lazy { CombineDeliveryAdapter() }

    override val viewModel by viewModels<CombineDeliveryViewModel>()

    /**
     * Set again from the item flags by updateSelectionState. With an empty list the count 0 equals
     * the size 0, so this becomes true.
     */
    private var allSelected = true

    override val layoutId: Int = R.layout.app_fragment_combine_delivery

    /**
     * The posted Boolean value is ignored; any result under this key closes the fragment.
     */
    private fun registerResultListeners() {
        listenForResult<Boolean>("tag_close_current_fragment") {
            navController()?.popBackStack()
        }

    }

    override fun observeViewModel() {
        registerResultListeners()
        viewModel.orderList.observe(this) { result ->
            handleOrdersResult(result)
        }

    }

    /**
     * Runs before any data arrives, so the label starts as a count of 0 and the box starts
     * checked.
     */
    override fun onViewReady() {
        updateSelectionState()
    }

    override fun loadData() {
        binding.listView.showLoadingView()
        viewModel.refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0f
        viewModel.receiverName = navArgs.receiverName
        viewModel.receiverMobile = navArgs.receiverMobile
        viewModel.receiverAddress = navArgs.receiverAddress
        setupRecyclerView()

        val selectAllView = binding.selectCheck
        selectAllView.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp. With clicks at 1000 ms and 1400 ms, the
            // second is ignored because 400 is not greater than 500.
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                // 500ms 内忽略重复点击
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    // 点击全选
                    allSelected = !allSelected
                    orderAdapter.data.forEach {
                        it.check = allSelected
                    }
                    orderAdapter.notifyDataSetChanged()
                    binding.selectCheck.isChecked = allSelected
                    // Every flag now has the same value, so the count is either the full size or
                    // 0.
                    val selectSize = if (allSelected) orderAdapter.data.size else 0
                    binding.selectCheck.text = "全选（已选中${selectSize}条）"
                }
            }
        })

        val orderStr = binding.confirmText
        orderStr.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                // 500ms 内忽略重复点击
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    // 下一步
                    var orderIds = ""
                    orderAdapter.data.forEach {
                        if (it.check) {
                            if (orderIds.isEmpty()) {
                                orderIds = it.orderSn
                            } else {
                                orderIds = orderIds + "," + it.orderSn
                            }
                            // 埋点
                            trackButtonClickWithModel(orderStr,
                                orderStr.text,
                                "底部",
                                mapOf("card_type" to "订单", "card_id" to it.orderSn)
                            )
                        }
                    }
                    // An empty string here means no orderSn was added, so the user sees a toast
                    // and no navigation happens.
                    if (orderIds.isEmpty()) {
                        ToastUtils.show("请选择要发货的订单")
                    } else {
                        navController().navigateToConfirm(
                            orderSnList = orderIds,
                            receiverName = viewModel.receiverName,
                            receiverMobile = viewModel.receiverMobile,
                            receiverAddress = viewModel.receiverAddress,
                        )
                    }
                }
            }
        })

    }

    private fun setupRecyclerView() {
        // Converts 10 dp to pixels with the app context's display metrics. At a density of 3.0
        // this gives 30 px, and toInt truncates any fraction.
        val dividerHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        val spacing = dividerHeight
        binding.listView.addItemDecoration(SpacingItemDecoration(0, spacing, 0, 0))

        binding.listView.layoutManager = LinearLayoutManager(binding.listView.context)
        binding.listView.adapter = orderAdapter

        // The tap flips one item's flag, redraws only that row, then recounts. This unchecks the
        // select-all box as soon as any row is unchecked.
        orderAdapter.setOnItemClickListener { adapter, view, position ->
            val item = orderAdapter.data[position]
            item.check = !item.check
            orderAdapter.notifyItemChanged(position)
            updateSelectionState()
        }
    }

    private fun handleOrdersResult(result: Resource<PageData<CombineOrderDeliveryItemEntity>>) {
        // The loading view is removed only while the view binding still exists.
        bindingOrNull?.let {
            it.listView.removeLoadingViews()
        }
        // A failed result, or a success with null data, leaves the current list as it is.
        if (result.isSuccess()) {
            result.data?.let { data ->
                if (data.list.isNotEmpty()) {
                    // The check flags come from the delivered entities as they are, so the
                    // select-all state is recounted right after the data is replaced.
                    orderAdapter.setNewData(data.list)
                    updateSelectionState()
                } else {
                    EmptyStateHelper.showEmpty(adapter = orderAdapter, imageRes = R.drawable.ic_empty, text = "暂无订单"
                    )
                }
            }
        }
    }

    private fun updateSelectionState() {
        // 计算全选状态
        var checkCount = 0
        // allSelected is true only when the count equals the size. For example, with 3 of 4
        // checked it is false and the label shows 3.
        for (i in 0 until orderAdapter.data.size) {
            val order = orderAdapter.data[i]
            if (order.check) {
                checkCount++
            }
        }
        allSelected = checkCount == orderAdapter.data.size
        binding.selectCheck.isChecked = allSelected
        val selectSize = checkCount
        binding.selectCheck.text = "全选（已选中${selectSize}条）"
    }

}
