/*
 * Shows a paged list of balance entries and opens the detail screen for a tapped entry. The amount
 * navigation argument is written into the view model's pager in initView, and then the adapter is
 * wired up. loadData shows a loading view and calls refresh. Reaching the end of the list calls
 * the view model's loadData instead. Every result posted to results goes through showList, which
 * clears the loading view and lets showListState fill the list or show the retry and empty states.
 */
package com.cn.quatarel.ui.wallet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.base.showListState
import app.balance.detail.BalanceDetailListViewModel
import app.balance.detail.OrderBalanceAdapter
import app.balance.detail.UnSettledListFragmentArgs
import app.balance.detail.WalletFragmentDirections
import app.core.Resource
import app.databinding.AppFragmentUnsettledListBinding
import app.util.NavigationUtils
import app.util.removeLoadingViews
import app.util.showLoadingView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.BalanceDetailListEntity

class UnSettledListFragment : BaseTrackedFragment<AppFragmentUnsettledListBinding, BalanceDetailListViewModel>() {
    override val viewModel: BalanceDetailListViewModel by viewModels()
    override val layoutId = R.layout.app_fragment_unsettled_list
    private val adapter: OrderBalanceAdapter = OrderBalanceAdapter()
    private val navArgs: UnSettledListFragmentArgs by navArgs()


    companion object {
        // Does nothing when the controller is null. Otherwise it passes amount as the navigation
        // argument that initView later reads through navArgs.
        fun navigate(controller: NavController?, amount: String) {
            controller?.let {
                NavigationUtils.navigate(it, WalletFragmentDirections.actionToUnSettledList(amount))
            }
        }
    }
    override fun initView(bundle: Bundle?) {
        binding.setVm(viewModel)
        viewModel.pager.value = navArgs.amount
        initAdapter()
    }

    private fun initAdapter() {
        // Load-more goes to the view model's loadData, while the first load and retry go to
        // refresh.
        adapter.loadMoreModule.setOnLoadMoreListener {
            refreshList()
        }
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            openDetail(adapter, view, position)
        }
        binding.rv.adapter = adapter

    }

    override fun observeViewModel() {
        viewModel.results.observe(this, ::showList)
    }

    override fun loadData() {
        binding.rv.showLoadingView()
        viewModel.refresh()
    }

    private fun refreshList() {
        viewModel.loadData()
    }

    /**
     * Reads the entry from the fragment's own adapter field, not the callback parameter. The cast
     * throws if that position holds anything other than a BalanceDetailListEntity. The entry's sn
     * and tradeType are passed along with the fixed value "3".
     */
    private fun openDetail(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        BalanceDetailFragment.navigateTo(
            navController(),
            (this@UnSettledListFragment.adapter.data[position] as BalanceDetailListEntity).sn,
            "3",
            (this@UnSettledListFragment.adapter.data[position] as BalanceDetailListEntity).tradeType
        )
    }


    private fun showList(resource: Resource<app.core.PageData<BalanceDetailListEntity>>) {
        bindingOrNull?.rv?.removeLoadingViews()
        // Retry re-runs refresh. The drawable and text are what the list shows when the page is
        // empty.
        resource.showListState(
            null,
            binding.rv,
            adapter,
            { v -> retryLoad(v) },
            // empty-state image
            R.drawable.ic_empty_data,
            "暂无明细"
        )
    }

    private fun retryLoad(view: View) {
        viewModel.refresh()
    }
}
