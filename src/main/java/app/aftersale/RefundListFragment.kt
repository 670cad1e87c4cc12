/*
 * Shows the refunds for one status in a swipe-to-refresh list with paging, and keeps single rows
 * current when a refund changes elsewhere. The status comes in through the fragment arguments and
 * is handed to RefundListViewModel in onCreate, before any page is requested. The view model's
 * page results fill the adapter, and its single-item results replace or drop the matching row.
 * Item and child clicks open detail pages or pass the item's action to AfterSaleSharedViewModel.
 * List results and item reloads also ask the parent fragment's AfterSaleViewModel to refresh.
 */
package app.aftersale

import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.quatarel.R
import com.cn.quatarel.ui.aftersale.AfterSaleDetailFragment
import com.cn.quatarel.ui.customer.CustomerDetailFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import app.mvvm.BaseBindingFragment
import app.base.showListState
import app.databinding.RefreshRecyclerBinding
import app.core.AppContextHolder

class RefundListFragment : BaseBindingFragment<RefreshRecyclerBinding, RefundListViewModel>() {

    companion object {
        /**
         * The status is stored under "tag_refund_status", the same key onCreate reads back, so the
         * two strings must stay equal.
         */
        fun newInstance(status: String): RefundListFragment {
            val fragment = RefundListFragment()
            val args = Bundle()
            args.putString("tag_refund_status", status)
            fragment.arguments = args
            return fragment
        }
    }

    override val layoutId: Int = R.layout.app_layout_refresh_list

    /**
     * Scoped to this fragment, so each instance keeps its own status, pages and item stream.
     */
    private val listViewModel: RefundListViewModel by viewModels()
    override val viewModel: RefundListViewModel get() = listViewModel

    val adapter: AfterSaleAdapter by lazy {
        AfterSaleAdapter()
    }

    /**
     * Taken from the parent fragment's ViewModelStore, so all list fragments under one parent
     * share a single AfterSaleViewModel. When there is no parent fragment it is null, and every
     * refresh call on it is skipped.
     */
    private val parentViewModel: AfterSaleViewModel? by lazy {
        parentFragment?.run {
            ViewModelProvider(this, SavedStateViewModelFactory(AppContextHolder.context, this))[AfterSaleViewModel::class.java]
        }
    }

    /**
     * Scoped to this fragment, not the parent, so action state is not shared between sibling
     * lists.
     */
    private val actionViewModel: AfterSaleSharedViewModel by lazy {
        ViewModelProvider(this, SavedStateViewModelFactory(AppContextHolder.context, this))[AfterSaleSharedViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves the status null, which the view model sends as an empty
        // string.
        listViewModel.setStatus(arguments?.getString("tag_refund_status"))
    }

    override fun initView(savedInstanceState: Bundle?) {
        initViews()
        bindViewModel(actionViewModel)
    }

    //订阅事件
    private fun subscribeBusEvents() {
        //售后单状态变化
        LiveEventBus.get("BUS_UPDATE_AFTER_SALE_ITEM", String::class.java)
            .observe(this, Observer {
                // The event carries a refundSn. Only an instance whose adapter holds that refund
                // reloads it, so other lists ignore refunds they do not show.
                it?.let {
                    adapter.data.find {
                        it1 -> it1.refundSn == it
                    }?.let {
                        listViewModel.loadItem(it.refundSn)
                        parentViewModel?.refresh()
                    }
                }
            })
    }

    private fun observeEvents() {
        // Each page result is rendered by showListState, with refreshData as its retry callback
        // and the empty-state drawable and text. After that the parent is refreshed.
        listViewModel.getListLiveData().observe(this) { value ->
            value.showListState(
                binding.swipeRefreshLayout,
                binding.recyclerView, adapter, { refreshData() },
                R.drawable.layout_state_no_data, "暂无数据")
            parentViewModel?.refresh()
        }

        listViewModel.getItemLiveData().observe(this) {resource->
            resource.data?.let {
                // Rows are matched by refundSn. If the row left the adapter before the reload
                // finished, the index is -1 and the result is dropped.
                val index = adapter.data.indexOfFirst { item ->
                    item.refundSn == it.refundSn
                }
                if (index >= 0) {
                    //判断谈单状态是否符合 如果不符合则要移除
                    if (listViewModel.getStatus() == "0" || it.status == listViewModel.getStatus()) {
                        // The row is replaced in place through the data list, so only that
                        // position is rebound.
                        adapter.data.removeAt(index)
                        adapter.data.add(index, it)
                        adapter.notifyItemChanged(index)
                    }else {
                        // This branch removes the row through the adapter itself, not through its
                        // data list.
                        adapter.removeAt(index)
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        subscribeBusEvents()
        observeEvents()
        // The spinner state is observed with the view lifecycle owner, so it stops when the view
        // is destroyed.
        listViewModel.refreshing.observe(viewLifecycleOwner) { loading ->
            binding.swipeRefreshLayout.isRefreshing = loading
        }
    }

    /**
     * Called both by pull-to-refresh and by the empty-state retry.
     */
    fun refreshData() {
        listViewModel.refresh()
    }
    private fun initViews() {
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_theme)
        binding.swipeRefreshLayout.setOnRefreshListener { refreshData() }
        binding.recyclerView.run {
            // The 5dp top and bottom padding is converted to pixels, for example 10px at density
            // 2. With clipToPadding false, rows scroll through the padding.
            setPadding(
                0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics).toInt(),
                0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics).toInt()
            )
            clipToPadding = false
            layoutManager = LinearLayoutManager(activity)
            adapter = this@RefundListFragment.adapter
            // Reaching the end of the list asks the view model for the next page.
            this@RefundListFragment.adapter.loadMoreModule.setOnLoadMoreListener { listViewModel.loadMore() }

            this@RefundListFragment.adapter.setOnItemClickListener { _, _, position ->
                // items with refundGoodsExist "2" open no detail page
                if (this@RefundListFragment.adapter.getItem(position).refundGoodsExist == "2") return@setOnItemClickListener
                AfterSaleDetailFragment.navigate(
                    navController(),
                    this@RefundListFragment.adapter.getItem(position).refundSn
                )
            }
            this@RefundListFragment.adapter.setOnItemChildClickListener { _, view, position ->
                val name = (view as? TextView)?.text
                val item = this@RefundListFragment.adapter.getItem(position)
                when(view.id) {
                    // Tapping the content area opens the buyer's customer page instead of running
                    // an action.
                    R.id.layoutContent -> {
                        CustomerDetailFragment.navigate(
                            navController(),
                            item.buyerId
                        )
                    }
                    else -> actionViewModel.handleAction(
                        navController(),
                        this@RefundListFragment,
                        item,
                        item.actions.find {
                            it.name == name
                        }?.id
                    )
                }
            }
        }
    }
}
