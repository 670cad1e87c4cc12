/*
 * Shows a pull-to-refresh, paged coupon list for one customer and one coupon status. newInstance
 * puts the status and buyer id into the arguments, and onCreate copies them into
 * CouponListViewModel. Refresh, load-more and empty-state retry all call back into that view
 * model, and each coupons result goes to showListState for display.
 */
package app.customer.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import com.cn.quatarel.R
import app.mvvm.BaseBindingFragment
import app.base.showListState
import app.core.Resource
import app.databinding.RefreshRecyclerBinding
import app.core.AppContextHolder
import decoration.header.SpacingItemDecoration

class CustomerCouponListFragment : BaseBindingFragment<RefreshRecyclerBinding, CouponListViewModel>() {
    override val viewModel: CouponListViewModel by viewModels()
    private val adapter = CouponAdapter()
    override val layoutId = R.layout.app_layout_refresh_list

    companion object {
        /**
         * The keys written here must match the ones read back in onCreate. The status is stored as
         * an Int and the buyer id as a String.
         */
        fun newInstance(status: Int, buyerId: String) = CustomerCouponListFragment().apply {
            arguments = Bundle().apply { putInt("tag_status", status); putString("tag_buyer_id", buyerId) }
        }
    }

    override fun observeViewModel() { viewModel.coupons.observe(this) { renderRecords(it) } }
    private fun observeRefreshing() { viewModel.refreshing.observe(viewLifecycleOwner) { showRefreshing(it) } }
    override fun loadData() { viewModel.refresh() }
    override fun initView(savedInstanceState: Bundle?) { initViews() }

    private fun initViews() {
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_2d75ff)
        binding.swipeRefreshLayout.setOnRefreshListener { onSwipeRefresh() }
        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        // The four spacing values are given in dp and turned into whole pixels; on a screen with
        // density 3, the 12, 10, 12 and 0 dp become 36, 30, 36 and 0 px.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(AppContextHolder.context.resources.displayMetrics.let { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, it).toInt() }, AppContextHolder.context.resources.displayMetrics.let { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, it).toInt() }, AppContextHolder.context.resources.displayMetrics.let { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, it).toInt() }, 0))
        binding.recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when arguments exist, so a fragment built without newInstance leaves the view
        // model's status and buyerId unchanged; a missing tag_status key reads as 0.
        arguments?.let { viewModel.status = it.getInt("tag_status"); viewModel.buyerId = it.getString("tag_buyer_id") }
    }
    private fun onSwipeRefresh() { viewModel.refresh() }
    /**
     * Load-more calls loadData, while pull-to-refresh and empty retry call refresh.
     */
    private fun onLoadMore() { viewModel.loadData() }
    private fun renderRecords(res: Resource<app.core.PageData<com.cn.quatarel.repository.entity.CouponListEntity>>) { res.showListState(binding.swipeRefreshLayout, binding.recyclerView, adapter, { v -> onEmptyRetry(v) }, R.drawable.empty_empty, "暂无相关优惠券") }
    private fun onEmptyRetry(v: View) { viewModel.refresh() }
    private fun showRefreshing(refreshing: Boolean) { binding.swipeRefreshLayout.isRefreshing = refreshing }
}
