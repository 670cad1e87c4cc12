/*
 * Runs an order search screen: the user picks a search field from a popup, types a keyword and
 * starts the search from the keyboard, and paged results from OrderSearchViewModel fill the list.
 * OrderOperateViewModel carries out row actions and reports back, so price changes and removals
 * are patched into the adapter's data in place. A bus event with an order number reloads that one
 * order, and its fresh rows replace the old ones where they stood.
 */
package com.cn.quatarel.ui.order

import app.analytics.trackSearchResultClick
import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.AppContextHolder
import app.base.BaseTrackedFragment
import app.base.showListState
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.OrderItemEntity
import com.cn.quatarel.ui.customer.CustomerDetailFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import app.databinding.InputFooterBinding
import app.core.Resource
import app.order.dialog.OrderAdapter
import app.order.dialog.OrderOperateViewModel
import app.order.dialog.OrderSearchViewModel
import utils.showPopupMenu
import app.util.formatTotalPrice
import app.util.ToastUtils
import app.util.removeLoadingViews
import app.util.showLoadingView

class OrderSearchFragment : BaseTrackedFragment<InputFooterBinding, OrderSearchViewModel>() {
    override val layoutId = R.layout.app_fragment_order_search

    override val viewModel: OrderSearchViewModel by viewModels()
    /**
     * Built with the application context and scoped to this fragment; lazy, so it is first created
     * when initView passes it to bindViewModel.
     */
    val actionViewModel: OrderOperateViewModel by lazy {
        ViewModelProvider(this, SavedStateViewModelFactory(AppContextHolder.context, this)).get(
            OrderOperateViewModel::class.java
        )
    }
    val adapter: OrderAdapter by lazy { OrderAdapter() }

    override fun observeViewModel() {
        observeViewModels()
        observeActionEvents()
        // This observer is bound to the fragment's lifecycle, not the view's, so it can fire while
        // the view is gone; searchByKeyword guards against that. Null payloads are dropped.
        LiveEventBus.get("BUS_UPDATE_ORDER_ITEM", String::class.java)
            .observe(this) { v -> v?.run(this::searchByKeyword) }
    }

    private fun observeViewModels() {
        viewModel.pageResult.observe(this) { state ->
            binding.rv.removeLoadingViews()
            // Clears the loading view that refreshList added before the new state is shown; the
            // retry action runs refreshList again.
            state.showListState(null, binding.rv, adapter, { refreshList() }, R.drawable.ic_order_empty, "暂无订单")
        }
        viewModel.orderList.observe(this) { result: Resource<List<OrderItemEntity>> ->
            if (result.isSuccess()) {
                // One order takes several rows that share an orderSn. Only the first new item's
                // orderSn is used. If that order has no rows on screen yet, nothing changes.
                result.data?.also { items ->
                    val orderSn = items.firstOrNull()?.orderSn
                    val list = adapter.data
                    val startIndex = list.indexOfFirst { it.orderSn == orderSn }
                    val endIndex = list.indexOfLast { it.orderSn == orderSn }
                    if (orderSn.isNullOrEmpty() || startIndex < 0 || endIndex < 0) return@also
                    // Example: old rows for order A sit at 3..5 with realPosition 7; all of A's
                    // rows are removed, the new rows go in from index 3, and each one gets
                    // realPosition 7.
                    val realPosition = list[startIndex].realPosition
                    items.forEach { it.realPosition = realPosition }
                    list.removeAll { it.orderSn == orderSn }
                    list.addAll(startIndex, items)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun observeActionEvents() {
        actionViewModel.modifyPriceData.observe(viewLifecycleOwner) { entity ->
            val index = adapter.data.indexOfFirst {
                it.orderSn == entity.orderSn && it is OrderItemEntity.OperateEntity
            }
            val item = adapter.getItemOrNull(index) as? OrderItemEntity.OperateEntity
            if (item != null) {
                // Keep the currency sign and replace the amount with the new total
                item.payAmountStr =
                    "${item.payAmountStr.firstOrNull()}${formatTotalPrice(entity.newPrice, entity.newShippingFee)}"
                adapter.notifyItemChanged(index)
            }
        }
        actionViewModel.messageData.observe(viewLifecycleOwner) { orderSn ->
            val iterator = adapter.data.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().orderSn == orderSn) {
                    iterator.remove()
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * actionViewModel is created at bindViewModel, after the click listeners and the recycler view
     * have been set up.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        initClickListeners()
        setupRecyclerView()
        bindViewModel(actionViewModel)
        setupInputViews(binding.etSearch, binding.ivClearSearchBox)
    }

    fun initClickListeners() {
        // Each listener ignores clicks within 500 ms of the previous one
        binding.ivClearSearchBox.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, starting at 0, so the first click always
            // passes.
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    viewModel.keywords.value = ""
                }
            }
        })
        // Tracking and hiding the keyboard happen for any editor action. Only the search action
        // starts a refresh and is consumed; for other actions it returns false so default handling
        // goes on.
        binding.etSearch.setOnEditorActionListener { view, actionId, _ ->
            trackSearchResultClick(
                view,
                mapOf(
                    "search_channel" to viewModel.searchHint.value,
                    "search_keyword" to viewModel.keywords.value,
                    "search_method" to "输入搜索"
                )
            )
            ToastUtils.hideKeyboard(view)
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshList()
                true
            } else false
        }
        binding.tvOrderType.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    showOrderTypeMenu()
                }
            }
        })
        binding.ivOrderTypeArrow.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    showOrderTypeMenu()
                }
            }
        })
        binding.tvCancel.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    (context as Activity).onBackPressed()
                }
            }
        })
    }

    fun setupRecyclerView() {
        binding.rv.apply {
            // Adds 5dp above and below the list, converted to pixels. With clipToPadding off,
            // items scroll through that padding.
            setPadding(
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics
                ).toInt()
            )
            clipToPadding = false
            layoutManager = LinearLayoutManager(activity)
            adapter = this@OrderSearchFragment.adapter
        }
        // Asks the view model for the next page when the list reaches its end.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
        adapter.setOnItemClickListener { _, _, position ->
            OrderDetailFragment.navigate(navController(), adapter.getItem(position).orderSn)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            viewModel.onPageChanged(position)
            val item = adapter.getItem(position)
            if (item is OrderItemEntity.InfoEntity && view.id == R.id.ll_buyer_info) {
                CustomerDetailFragment.navigate(navController(), item.buyerId)
            }
            if (item is OrderItemEntity.OperateEntity) {
                // For a plain action button, the action is found by matching the button's text to
                // an action name. With no match, a null id is dispatched.
                if (view.id != R.id.order_list_operate_more) {
                    val text = (view as? TextView)?.text
                    actionViewModel.dispatchOperate(
                        navController(),
                        this@OrderSearchFragment,
                        item,
                        item.actions.firstOrNull { it.name == text }?.id
                    )
                    return@setOnItemChildClickListener
                }
                // The more button offers every action except the last three
                val actionNames = item.actions.dropLast(3).map { it.name }.toTypedArray()
                showPopupMenu(actionNames, hostActivity(), { index ->
                    actionViewModel.dispatchOperate(
                        navController(),
                        this@OrderSearchFragment,
                        item,
                        item.actions.dropLast(3)[index].id
                    )
                })
            }
        }
    }

    fun refreshList() {
        // The loading view stays until pageResult next emits.
        binding.rv.showLoadingView()
        viewModel.refresh()
    }

    fun showOrderTypeMenu() {
        // The arrow turns to -90 while the menu is open; the dismiss callback turns it back to 90.
        binding.ivOrderTypeArrow.animate().rotation(-90f).setDuration(150).start()
        showPopupMenu(
            viewModel.searchFields, hostActivity(),
            { position ->
                // 点击回调
                viewModel.searchHint.value = viewModel.searchFields[position]
                // searchFields and searchTypes are matched by index. Picking an entry only changes
                // the hint and the type used by the next search; it does not start a search.
                viewModel.searchType = viewModel.searchTypes[position]
            },
            { binding.ivOrderTypeArrow.animate().rotation(90f).setDuration(150).start() }
        )
    }

    fun searchByKeyword(keyword: String) {
        // Skips the call when the view is gone. An empty keyword reloads the whole list, and any
        // other keyword loads that one order.
        if (bindingOrNull != null) {
            if (keyword.isEmpty()) viewModel.refresh() else viewModel.loadOrderBySn(
                keyword
            )
        }
    }

}
