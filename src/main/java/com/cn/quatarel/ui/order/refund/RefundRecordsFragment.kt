/*
 * Shows a pull-to-refresh list of refund records for one order, with load-more at the end of the
 * list. The order number arrives as a navigation argument and is given to the view model before
 * the refresh and load-more listeners are wired. Swipe, retry and load-more each call back into
 * the view model, and the fragment only renders the list result and the refreshing flag it
 * publishes.
 */
package com.cn.quatarel.ui.order.refund

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.base.showListState
import com.cn.quatarel.R
import app.databinding.RefreshListBinding
import app.navigation.AppNavDirections
import app.refund.RefundRecordAdapter
import app.refund.RefundRecordsFragmentArgs
import app.refund.RefundRecordsViewModel
import app.util.navigateSafely

class RefundRecordsFragment :
    BaseTrackedFragment<RefreshListBinding, RefundRecordsViewModel>() {
    override val layoutId: Int = R.layout.app_fragment_refund_records

    override val viewModel: RefundRecordsViewModel by viewModels()

    val args: RefundRecordsFragmentArgs by navArgs()

    val adapter: RefundRecordAdapter by lazy {
        RefundRecordAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0f
        // Set before setupViews registers the listeners, so any refresh or load-more they trigger
        // queries this order.
        viewModel.orderSn = args.orderSn
        setupViews()
    }

    override fun observeViewModel() {
        observeRefreshing()
        viewModel.recordsLiveData.observe(this) { result ->
            result.showListState(
                binding.refreshLayout,
                binding.list,
                adapter,
                {
                    // Retry goes through reload, so a failed list restarts from refresh rather
                    // than fetching the next batch.
                    reload()
                },
                emptyImageRes = R.drawable.no_message,
                emptyString = getString(R.string.app_empty_list))
        }
    }

    override fun reload() {
        viewModel.refresh()
    }

    private fun observeRefreshing() {
        // Keeps the swipe spinner in step with the view model's refreshing flag, including
        // refreshes it starts on its own.
        viewModel.refreshing.observe(viewLifecycleOwner) { refreshing ->
            binding.refreshLayout.isRefreshing = refreshing
        }
    }

    fun setupViews() {
        binding.refreshLayout.run {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                viewModel.refresh()
            }
        }
        binding.list.adapter = adapter
        // Load-more asks for the next batch through loadData, while a swipe restarts the list
        // through refresh.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadData()
        }
    }

    companion object {
        fun navigate(controller: NavController?, orderSn: String) {
            // With a null controller the safe call skips navigation silently.
            controller?.navigateSafely(AppNavDirections.refundRecords(orderSn))
        }
    }
}
