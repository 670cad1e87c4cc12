/*
 * Shows a pull-to-refresh, load-more list of one buyer's orders and opens an order's detail when a
 * row is tapped. The buyer id goes from newInstance through the arguments bundle into the view
 * model's keywords in onCreate. Refreshes come from loadData, the swipe gesture and the
 * empty-state callback, while reaching the end of the list asks the view model for the next page
 * directly. Results come back only through the getOrders and refreshing LiveData that this
 * fragment observes.
 */
package app.order.list

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseTrackedFragment
import app.base.showListState
import app.databinding.RefreshRecyclerBinding
import com.cn.quatarel.R
import com.cn.quatarel.ui.order.OrderDetailFragment

class OrderListFragment : BaseTrackedFragment<RefreshRecyclerBinding, OrderListViewModel>() {

    override val viewModel: OrderListViewModel by viewModels()
    override val layoutId: Int = R.layout.app_layout_refresh_list
    private val adapter = OrderItemAdapter()

    companion object {
        // The id is stored under "tag_id", the same key onCreate reads back.
        fun newInstance(buyerId: String): OrderListFragment {
            val fragment = OrderListFragment()
            val bundle = Bundle()
            bundle.putString("tag_id", buyerId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing id leaves keywords as an empty string, which is still sent as the keywords
            // query parameter.
            viewModel.keywords = it.getString("tag_id") ?: ""
        }
    }

    override fun initView(bundle: Bundle?) {
        setupViews()
    }

    override fun observeViewModel() {
        observeLoading()
        viewModel.getOrders().observe(viewLifecycleOwner) { listData ->
            listData.showListState(
                binding.swipeRefreshLayout,
                binding.recyclerView,
                adapter,
                { refresh() },
                R.drawable.ic_order_empty,
                "暂无订单记录"
            )
        }
    }

    private fun observeLoading() {
        viewModel.refreshing.observe(viewLifecycleOwner) { isRefresh ->
            binding.swipeRefreshLayout.isRefreshing = isRefresh
        }
    }

    fun refresh() {
        viewModel.refresh()
    }

    override fun loadData() = refresh()

    private fun setupViews() {
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefreshLayout.setOnRefreshListener {
            refresh()
        }

        binding.recyclerView.setClipToPadding(false)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(activity))
        binding.recyclerView.setAdapter(adapter)
        // Unlike the swipe and empty-state paths, this goes straight to the view model's loadData
        // instead of refresh(), so it asks for whatever pageNum the view model currently holds.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadData() }
        adapter.setOnItemClickListener { _, _, position ->
            OrderDetailFragment.navigate(navController(), adapter.getItem(position).orderSn)
        }
    }
}
