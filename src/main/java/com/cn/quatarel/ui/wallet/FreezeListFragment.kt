/*
 * Lists the frozen balance entries page by page. The frozen amount comes from the navigation
 * arguments, not from a request. It is printed in the header and also stored in the view model's
 * pager field. loadData shows a loading view and refreshes. Each result removes that view and goes
 * to showListState, and scrolling to the end asks for the next page.
 */
package com.cn.quatarel.ui.wallet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.balance.detail.BalanceDetailAdapter2
import app.balance.detail.BalanceDetailViewModel
import app.balance.detail.FreezeListFragmentArgs
import app.balance.detail.WalletFragmentDirections
import app.base.BaseTrackedFragment
import app.base.showListState
import app.core.PageData
import app.core.Resource
import app.databinding.AppFragmentFreezeListBinding
import app.util.NavigationUtils
import app.util.removeLoadingViews
import app.util.showLoadingView
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.BalanceDetailListEntity

/**
 * The frozen balance entries, headed by the frozen amount the wallet showed; a row opens its trade
 * detail.
 */
class FreezeListFragment : BaseTrackedFragment<AppFragmentFreezeListBinding, BalanceDetailViewModel>() {
    override val viewModel: BalanceDetailViewModel by viewModels()
    override val layoutId = R.layout.app_fragment_freeze_list
    private val adapter = BalanceDetailAdapter2()
    private val navArgs: FreezeListFragmentArgs by navArgs()

    companion object {
        // Does nothing when the controller is null.
        fun navigate(controller: NavController?, amount: String) {
            controller?.let {
                NavigationUtils.navigate(it, WalletFragmentDirections.toFreezeList(amount))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        viewModel.pager.value = navArgs.amount
        // The amount is printed exactly as passed, so an empty argument leaves the label with
        // nothing after it.
        binding.tvAmount.text = "冻结金额：${navArgs.amount}"
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        // Every row opens its detail as a frozen entry, with the row's own trade number and trade
        // type.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Type "2" is the frozen balance, as "3" is the unsettled one.
            BalanceDetailFragment.navigateTo(navController(), item.sn, "2", item.tradeType)
        }
        binding.recyclerList.adapter = adapter
    }

    override fun observeViewModel() {
        viewModel.results.observe(viewLifecycleOwner, ::showList)
    }

    override fun loadData() {
        binding.recyclerList.showLoadingView()
        viewModel.refresh()
    }

    private fun showList(resource: Resource<PageData<BalanceDetailListEntity>>) {
        bindingOrNull?.recyclerList?.removeLoadingViews()
        // An empty result reads "暂无明细" here, and the click listener passed on calls refresh.
        resource.showListState(
            null, binding.recyclerList, adapter, View.OnClickListener { viewModel.refresh() },
            emptyString = "暂无明细"
        )
    }
}
