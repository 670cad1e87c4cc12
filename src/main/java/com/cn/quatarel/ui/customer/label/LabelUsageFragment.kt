/*
 * Shows a refreshable, paged list of customers for the filter passed in as navigation arguments,
 * opening a customer's detail on tap. The argument's customerId goes to the view model in
 * onCreate, and its title goes on the toolbar. Pull-to-refresh, load-more and taps on the empty
 * state all call back into the view model. Its refreshing flag drives the spinner, and its
 * customers page data fills the adapter through showListState.
 */
package com.cn.quatarel.ui.customer.label

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.core.AppContextHolder
import app.base.BaseTrackedFragment
import app.base.showListState
import com.cn.quatarel.R
import com.cn.quatarel.ui.customer.CustomerDetailFragment
import app.databinding.AppFragmentLabelUsageBinding
import decoration.header.SpacingItemDecoration
import app.label.CustomerAdapter
import com.cn.quatarel.repository.entity.CustomerEntity
import app.label.CustomerViewModel
import label.FilterOption
import app.label.LabelFragmentDirections
import app.util.NavigationUtils
import app.core.Resource
import app.core.PageData

class LabelUsageFragment : BaseTrackedFragment<AppFragmentLabelUsageBinding, CustomerViewModel>() {

    override val viewModel: CustomerViewModel by viewModels()
    private val adapter = CustomerAdapter()
    val navArgs: FilterOption by navArgs()

    override val layoutId: Int = R.layout.app_fragment_label_usage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before any view exists, so the view model holds the filter before the first
        // refresh requests data.
        viewModel.customerId = navArgs.customerId
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.run {
            elevation = 0F
            title = navArgs.title
        }
        setupViews()
    }

    fun setupViews() {
        binding.swipeRefresh.run {
            setColorSchemeResources(R.color.color_accent)
            setOnRefreshListener { onRefresh() }
        }

        binding.recyclerView.run {
            // Converts 1dp to whole pixels for the last SpacingItemDecoration argument; at density
            // 2.625 this gives 2.625, truncated to 2.
            val spacingPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1F,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
            addItemDecoration(SpacingItemDecoration(0, 0, 0, spacingPx))
            adapter = this@LabelUsageFragment.adapter
            // Further pages come from viewModel.loadMore, and showListState receives the adapter
            // so it can apply each result.
            this@LabelUsageFragment.adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
            this@LabelUsageFragment.adapter.setOnItemClickListener { _, _, position -> onItemClick(position) }
        }
    }

    override fun observeViewModel() = viewModel.refreshing.observe(viewLifecycleOwner) { bindRefreshing(it) }

    private fun bindRefreshing(isRefreshing: Boolean) {
        binding.swipeRefresh.isRefreshing = isRefreshing
    }

    /**
     * Observes with the fragment as owner rather than viewLifecycleOwner, so bindList reads
     * bindingOrNull and passes null views when none exist.
     */
    private fun observeEvents() = viewModel.customers.observe(this) { bindList(it) }

    private fun bindList(state: Resource<PageData<CustomerEntity>>) {
        state.showListState(
            bindingOrNull?.swipeRefresh,
            bindingOrNull?.recyclerView,
            adapter,
            ::onEmptyClick,
            R.drawable.ic_empty_data,
            getString(R.string.app_empty_list)
        )
    }

    fun reloadData() = onRefresh()

    override fun loadData() {
        // Registers the list observer first, then requests the first page.
        observeEvents()
        reloadData()
    }

    private fun onRefresh() = viewModel.refresh()

    private fun onLoadMore() = viewModel.loadMore()

    private fun onItemClick(position: Int) {
        // Uses the tapped row's buyerId, so the detail screen opens for that buyer.
        val customerId = adapter.getItem(position).buyerId
        CustomerDetailFragment.navigate(navController(), customerId)
    }

    private fun onEmptyClick(view: View) = reloadData()

    companion object {
        fun navigateToLabelUsage(nav: NavController?, id: String, name: String) {
            // With a null controller the call does nothing.
            if (nav != null) {
                NavigationUtils.navigate(nav, LabelFragmentDirections.labelUsage(id, name))
            }
        }
    }
}
