/*
 * Shows one status tab of an order list in a swipe-to-refresh RecyclerView, with paging and
 * reloads driven by OrderListViewModel. Full pages arrive in onOrdersChanged, and a single
 * reloaded order arrives in onOrderPageLoaded, which splices its rows back into place.
 * OrderOperateViewModel runs the row actions and reports price changes and cancellations back to
 * this list. One order can span several adapter rows that share an orderSn, so removing or
 * replacing an order always touches every row with that orderSn. After most list changes, the
 * parent fragment's OrderCountViewModel is asked to reload the tab counts.
 */
package app.order.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.trackExpose
import app.mvvm.BaseBindingFragment
import app.base.showListState
import utils.showPopupMenu
import app.core.AppContextHolder
import app.core.Resource
import app.databinding.RefreshRecyclerBinding
import app.scroll.trackExposure
import app.util.PriceFormatter
import app.util.removeLoadingViews
import app.widget.EmptyStateHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.OrderItemEntity
import com.cn.quatarel.repository.entity.OrderItemEntity.InfoEntity
import com.cn.quatarel.repository.entity.OrderItemEntity.OperateEntity
import com.cn.quatarel.repository.entity.OrderModifyPriceEntity
import com.cn.quatarel.ui.customer.CustomerDetailFragment
import com.cn.quatarel.ui.order.OrderDetailFragment
import com.cn.quatarel.ui.vendor.ShareVendorFragment

class OrderListFragment : BaseBindingFragment<RefreshRecyclerBinding, OrderListViewModel>() {

    override val layoutId: Int = R.layout.app_layout_refresh_list
    override val viewModel: OrderListViewModel by viewModels()

    /**
     * Scoped to the parent fragment, so any sibling fragment asking the same parent gets this
     * instance; it is null without a parent, and count reloads are then skipped.
     */
    private val tabViewModel: OrderCountViewModel? by lazy {
        (parentFragment)?.run {
            val savedState = SavedStateViewModelFactory(AppContextHolder.context, this)
            ViewModelProvider(this, savedState).get(OrderCountViewModel::class.java)
        }
    }

    /**
     * Scoped to this fragment and built on first use, which is initView or observeViewModel.
     */
    private val actionViewModel: OrderOperateViewModel by lazy {
        val savedState = SavedStateViewModelFactory(AppContextHolder.context, this)
        ViewModelProvider(this, savedState).get(OrderOperateViewModel::class.java)
    }

    private val adapter: OrderListAdapter by lazy {
        OrderListAdapter()
    }

    companion object {
        /**
         * The status ends up in viewModel.status and the status name in viewModel.keyword;
         * onCreate reads both back.
         */
        fun newInstance(status: String, statusName: String) = OrderListFragment().apply {
            arguments = Bundle().apply {
                putString("tag_order_status", status)
                putString("tag_order_status_name", statusName)
            }
        }
    }

    /**
     * Drops every row carrying this orderSn, since an order can occupy several rows. The iterator
     * allows removal during traversal. If the list ends up empty, a reload fetches fresh data
     * instead of leaving a blank list.
     */
    fun removeOrder(orderSn: String) {
        val iterator = adapter.data.iterator()
        while (iterator.hasNext()) {
            val order = iterator.next()
            if (order.orderSn == orderSn) {
                iterator.remove()
            }
        }
        adapter.notifyDataSetChanged()
        tabViewModel?.loadOrderCounts()
        if (adapter.data.isEmpty()) {
            reload()
        }
    }

    fun fetchOrder(orderSn: String) {
        // Calls made while the view is not bound are ignored.
        if (bindingOrNull == null) {
            return
        }
        // An empty orderSn means the whole list is refreshed; otherwise only that order is
        // refetched, and the result reaches onOrderPageLoaded.
        if (orderSn.isEmpty()) {
            reload()
        } else {
            viewModel.fetchOrderDetail(orderSn)
        }
    }

    override fun observeViewModel() {
        observeRefresh()
        viewModel.orderListResult.observe(viewLifecycleOwner) {
            onOrdersChanged(it)
        }
        viewModel.orderDetailResult.observe(viewLifecycleOwner) {
            onOrderPageLoaded(it)
        }

        actionViewModel.modifyPriceData.observe(viewLifecycleOwner) {
            onPriceModified(it)
        }

        actionViewModel.messageData.observe(viewLifecycleOwner) {
            onCancelResult(it)
        }

        // The cancel result carries the orderSn of the cancelled order.
        listenForResult<String>("TAG_CANCEL_ORDER") {
            removeOrder(it)
        }
        // A pickup code scanned from a row's 确认提货 dialog goes into that dialog, as on the order detail.
        listenForResult<String?>("tag_scan_result") { actionViewModel.pickupCodeData.postValue(it ?: "") }
    }

    private fun observeRefresh() {
        viewModel.refreshing.observe(viewLifecycleOwner) {
            onRefreshingChanged(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initViews()
        bindViewModel(actionViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, which runs before the view exists, so observers and loads started from
        // the view see this tab's status and name.
        viewModel.status = arguments?.getString("tag_order_status")
        viewModel.keyword = arguments?.getString("tag_order_status_name")
    }

    private fun initViews() {
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.primary)
            setOnRefreshListener { onRefresh() }
        }

        binding.recyclerView.apply {
            // 5dp of top and bottom padding, converted to pixels; with clipToPadding off, rows
            // scroll through the padding instead of being cut at it.
            val paddingVertical = 5f
            setPadding(
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    paddingVertical,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    paddingVertical,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt()
            )
            clipToPadding = false
            layoutManager = LinearLayoutManager(activity)
            adapter = this@OrderListFragment.adapter

            // The callback gets an adapter position; getOrNull skips positions outside the data.
            // Only rows with itemType 0 are reported, and the reported position is realPosition +
            // 1, giving a 1-based order index rather than a row index.
            trackExposure {
                this@OrderListFragment.adapter.data.getOrNull(it)?.run {
                    if (itemType != 0) {
                        return@run
                    }
                    trackExpose(
                        this@apply, mapOf(
                            "tab1_name" to "订单",
                            "tab2_name" to viewModel.keyword,
                            "position" to (realPosition + 1).toString(),
                            "card_type" to "订单",
                            "card_id" to orderSn
                        )
                    )
                }
            }
        }

        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        adapter.setOnItemClickListener { itemAdapter: BaseQuickAdapter<*, *>, v: View, p: Int ->
            onItemClick(itemAdapter, v, p)
        }
        adapter.setOnItemChildClickListener { itemAdapter: BaseQuickAdapter<*, *>, v: View, p: Int ->
            onChildClick(itemAdapter, v, p)
        }
    }

    private fun onRefresh() {
        reload()
    }

    private fun onLoadMore() {
        viewModel.loadData()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        OrderDetailFragment.navigate(navController(), this.adapter.getItem(position).orderSn)
    }

    private fun onChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        viewModel.onPageSelected(position)
        val item = this.adapter.getItem(position)
        // Tapping the background of an info row opens that buyer's customer page.
        if (item is InfoEntity && view.id == R.id.backgroundLayout) {
            CustomerDetailFragment.navigate(navController(), item.buyerId)
        }
        if (item is OperateEntity) {
            // Any other child view is matched to an action by its displayed text; when nothing
            // matches, a null action id is dispatched.
            if (view.id != R.id.actionMoreTextView) {
                val action = item.actions.find { it.name == (view as? TextView)?.text }
                actionViewModel.dispatchOperate(navController(), this, item, action?.id)
                return
            }
            // The more button offers every action except the last three
            val titles = item.actions.dropLast(3).map { it.name }.toTypedArray()
            showPopupMenu(titles, hostActivity(), {
                actionViewModel.dispatchOperate(
                    navController(),
                    this,
                    item,
                    item.actions.dropLast(3)[it].id
                )
            })
        }
    }

    /**
     * showListState handles the refresh and list state first. Tab counts then reload on every
     * result, including failures.
     */
    private fun onOrdersChanged(result: Resource<app.core.PageData<OrderItemEntity>>) {
        result.showListState(
            binding.swipeRefreshLayout, binding.recyclerView, adapter, this::onEmptyClick,
            R.drawable.ic_order_empty, "暂无订单"
        )

        tabViewModel?.loadOrderCounts()

        if (result.isSuccess()) {
            // A successful but empty result swaps in an empty view whose button opens store
            // sharing.
            if (adapter.data.isEmpty()) {
                EmptyStateHelper.showEmpty(adapter, imageRes = R.drawable.ic_order_empty,
                    text = "暂无订单",
                    buttonText = "分享店铺"
                ) {
                    ShareVendorFragment.navigateTo(navController())
                }
            } else {
                binding.swipeRefreshLayout.removeLoadingViews()
            }
        }
    }

    private fun onEmptyClick(v: View) {
        reload()
    }

    private fun onCancelResult(orderSn: String) {
        removeOrder(orderSn)
    }

    // Replaces the rows of a reloaded order in place, or drops them when its status no longer fits this tab
    private fun onOrderPageLoaded(result: Resource<List<OrderItemEntity>>) {
        if (!result.isSuccess()) return
        // The first returned row's orderSn identifies which existing rows to replace.
        val order = result.data ?: return
        val firstOrder = order.firstOrNull()
        val orderSn = firstOrder?.orderSn
        val firstIndex = adapter.data.indexOfFirst { it.orderSn == orderSn }
        val lastIndex = adapter.data.indexOfLast { it.orderSn == orderSn }
        if (!orderSn.isNullOrEmpty() && firstIndex >= 0 && lastIndex >= 0) {
            // The new rows inherit the old realPosition, so exposure tracking keeps reporting the
            // same order index.
            val realPosition = adapter.data[firstIndex].realPosition
            order.forEach { it.realPosition = realPosition }
            adapter.data.removeAll { it.orderSn == orderSn }
            // An empty status keeps every order. Otherwise, if the reloaded order's status differs
            // from this tab's status, its rows stay removed and the counts reload.
            if (viewModel.status != "" && viewModel.status != order.firstOrNull()?.status) {
                adapter.notifyDataSetChanged()
                tabViewModel?.loadOrderCounts()
                return
            }
            // The new rows go back in where the first old row sat.
            adapter.data.addAll(firstIndex, order)
            adapter.notifyDataSetChanged()
        }
    }

    private fun onPriceModified(entity: OrderModifyPriceEntity) {
        // Only the order's OperateEntity row shows the amount. If no such row exists, the index is
        // -1, getItemOrNull gives null and nothing changes.
        val orderIndex = adapter.data.indexOfFirst {
            it.orderSn == entity.orderSn && it is OperateEntity
        }
        val order = adapter.getItemOrNull(orderIndex) as? OperateEntity
        if (order != null) {
            val priceStr = PriceFormatter.add(entity.newPrice, entity.newShippingFee)
            // Keeps the first character of the old amount and appends the new price
            order.payAmountStr = order.payAmountStr.firstOrNull().toString() + priceStr
            // Only the changed row is redrawn.
            adapter.notifyItemChanged(orderIndex)
        }
    }

    private fun onRefreshingChanged(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun reload() {
        // Restarts loading from the first page; the result comes back through onOrdersChanged.
        viewModel.refresh()
    }
}
