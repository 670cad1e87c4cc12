/*
 * Lists the balance flows page by page and narrows them by month and by a filter panel. The
 * panel's three chip lists are filled from the filter options the view model loads. Choices live
 * only in the chip adapters and text fields until applyFilter copies them into the view model and
 * refreshes. The view model's loading flag also serves as the panel's open state, so the toggle
 * buttons read it to decide whether to open or close. The month picker writes startTime and
 * refreshes on its own, separately from the panel.
 */
package com.cn.quatarel.ui.wallet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.balance.detail.BalanceDetailListAdapter
import app.balance.detail.BalanceDetailViewModel2
import app.balance.detail.WalletFragmentDirections
import app.base.BaseTrackedFragment
import app.base.showListState
import app.core.PageData
import app.core.Resource
import app.databinding.BillDetailBinding
import app.ui.imagepicker.FilterListAdapter
import app.util.NavigationUtils
import app.util.removeLoadingViews
import app.util.showLoadingView
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.BalanceDetailListEntity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import java.util.Calendar
import utils.showMonthRangePickerDialog

/**
 * The balance flows, filtered by month and by a panel of trade, income/expense and order types,
 * an amount range and an order number; a row opens its trade detail.
 */
class BalanceDetailListFragment : BaseTrackedFragment<BillDetailBinding, BalanceDetailViewModel2>() {
    override val viewModel: BalanceDetailViewModel2 by viewModels()
    override val layoutId = R.layout.app_fragment_balance_detail_list
    private val adapter = BalanceDetailListAdapter()
    /**
     * Each chip list allows several choices at once. The three lists feed selectedTradeTypes,
     * selectedTransactionTypes and selectedOrderTypes in applyFilter.
     */
    private val tradeTypeAdapter = FilterListAdapter().apply { setSingleChoice(false) }
    private val transactionTypeAdapter = FilterListAdapter().apply { setSingleChoice(false) }
    private val orderTypeAdapter = FilterListAdapter().apply { setSingleChoice(false) }

    companion object {
        // Does nothing when the controller is null.
        fun navigate(controller: NavController?) {
            controller?.let {
                NavigationUtils.navigate(it, WalletFragmentDirections.actionOnlyDirection())
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setDetailState(viewModel)
        binding.toolbar.setTitle("余额明细")
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Type "1" is the available balance, as "2" is the frozen and "3" the unsettled one.
            BalanceDetailFragment.navigateTo(navController(), item.sn, "1", item.tradeType)
        }
        binding.recordList.adapter = adapter
        // The lists are bound as the layout places them: trade types in secondList, transaction
        // types in firstList and order types in thirdList.
        initFilterList(binding.secondList, tradeTypeAdapter)
        initFilterList(binding.firstList, transactionTypeAdapter)
        initFilterList(binding.thirdList, orderTypeAdapter)
        // The panel starts closed. countText and iconImage toggle it, and headerView only closes
        // it.
        binding.listContainer.visibility = View.GONE
        binding.countText.text = "筛选"
        binding.countText.setOnClickListener { showFilter(!viewModel.loading.value) }
        binding.iconImage.setOnClickListener { showFilter(!viewModel.loading.value) }
        binding.headerView.setOnClickListener { showFilter(false) }
        // Here emptyLayout opens the month picker. ruleText resets the panel and titleText applies
        // it.
        binding.emptyLayout.setOnClickListener { showMonthPicker() }
        binding.ruleText.text = "重置"
        binding.ruleText.setOnClickListener { resetFilter() }
        binding.titleText.text = "确定"
        binding.titleText.setOnClickListener { applyFilter() }
    }

    private fun initFilterList(list: RecyclerView, filterAdapter: FilterListAdapter) {
        // With no item animator, a chip whose selection changes redraws at once without a change
        // animation.
        list.itemAnimator = null
        list.layoutManager = FlexboxLayoutManager(list.context, FlexDirection.ROW, FlexWrap.WRAP)
        list.adapter = filterAdapter
        filterAdapter.setOnItemClickListener { _, _, position -> filterAdapter.selectAt(position) }
    }

    override fun observeViewModel() {
        viewModel.filterResult.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                // All three option lists come from one filter request. On failure the chip lists
                // keep whatever they had.
                tradeTypeAdapter.setItems(viewModel.tradeTypes)
                transactionTypeAdapter.setItems(viewModel.transactionTypes)
                orderTypeAdapter.setItems(viewModel.orderTypes)
            }
        }
        viewModel.listResult.observe(viewLifecycleOwner, ::showList)
    }

    override fun loadData() {
        // The loading view covers the list until showList removes it. Both the filter options and
        // the first page are requested here.
        binding.recordList.showLoadingView()
        viewModel.loadFilters()
        viewModel.refresh()
    }

    /** Opens or closes the filter panel; the view model's loading flag turns its arrow. */
    private fun showFilter(open: Boolean) {
        viewModel.loading.value = open
        binding.listContainer.visibility = if (open) View.VISIBLE else View.GONE
    }

    private fun showMonthPicker() {
        // The picker opens on the chosen month, or on now if none is set, and spans January five
        // years back to the current month. Calendar.MONTH counts from 0, hence the +1: at month
        // index 2, the last month offered is 3.
        val now = Calendar.getInstance()
        showMonthRangePickerDialog(
            viewModel.startTime ?: now.timeInMillis,
            now.get(Calendar.YEAR) - 5, 1, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1
        ) { time ->
            viewModel.startTime = time
            // Unlike applyFilter, this refresh shows no loading view and keeps the panel filters
            // already applied.
            viewModel.refresh()
        }.show(childFragmentManager)
    }

    /**
     * Reset clears only the chips and the three fields on screen. The view model keeps its
     * filters, and the list does not reload, until applyFilter runs.
     */
    private fun resetFilter() {
        listOf(tradeTypeAdapter, transactionTypeAdapter, orderTypeAdapter).forEach { filterAdapter ->
            filterAdapter.data.forEach { it.checked = false }
            filterAdapter.notifyDataSetChanged()
        }
        binding.searchEdit.setText("")
        binding.keywordEdit.setText("")
        binding.priceEdit.setText("")
    }

    /** Reads the panel into the view model's filters and reloads from the first page. */
    private fun applyFilter() {
        // Each list is cleared before it is refilled, so applying twice does not pile up codes.
        // With no chip checked, the list stays empty.
        viewModel.selectedTradeTypes.clear()
        viewModel.selectedTradeTypes.addAll(tradeTypeAdapter.data.filter { it.checked }.map { it.code })
        viewModel.selectedTransactionTypes.clear()
        viewModel.selectedTransactionTypes.addAll(transactionTypeAdapter.data.filter { it.checked }.map { it.code })
        viewModel.selectedOrderTypes.clear()
        viewModel.selectedOrderTypes.addAll(orderTypeAdapter.data.filter { it.checked }.map { it.code })
        // searchEdit feeds minPrice, keywordEdit feeds maxPrice and priceEdit feeds orderSn, each
        // trimmed. A blank field gives an empty string.
        viewModel.minPrice = binding.searchEdit.text.toString().trim()
        viewModel.maxPrice = binding.keywordEdit.text.toString().trim()
        viewModel.orderSn = binding.priceEdit.text.toString().trim()
        showFilter(false)
        binding.recordList.showLoadingView()
        viewModel.refresh()
    }

    private fun showList(resource: Resource<PageData<BalanceDetailListEntity>>) {
        // The loading view from loadData or applyFilter is removed on every result, success or
        // not. The click listener passed on calls refresh again.
        bindingOrNull?.recordList?.removeLoadingViews()
        resource.showListState(
            null, binding.recordList, adapter, View.OnClickListener { viewModel.refresh() },
            emptyString = "暂无明细"
        )
    }
}
