/*
 * Shows one buyer's footprint list with pull-to-refresh and load-more, backed by
 * FootprintViewModel. The buyer id comes in through the arguments and is copied into the ViewModel
 * in onCreate, before any load reads it. Page results flow from viewModel.footprints into
 * showListState, which updates the adapter or the empty view. Tapping a row sends the chosen goods
 * back under "TAG_GOODS_FOR_SEND", tracks a click and pops the back stack.
 */
package app.footprint

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.trackEvent
import app.base.BaseTrackedFragment
import app.base.showListState
import app.core.AppContextHolder
import app.core.PageData
import app.core.Resource
import app.databinding.RefreshRecyclerBinding
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.RawCustomerFootprintEntity

class FootprintListFragment : BaseTrackedFragment<RefreshRecyclerBinding, FootprintViewModel>() {

    companion object {
        fun newInstance(buyerId: String): FootprintListFragment {
            return FootprintListFragment().apply {
                arguments = Bundle().apply {
                    // The key "tag_id" must match the one read in onCreate.
                    putString("tag_id", buyerId)
                }
            }
        }
    }

    override val viewModel: FootprintViewModel by viewModels()
    override val layoutId: Int = R.layout.app_layout_refresh_list
    private val adapter = FootprintAdapter()

    fun search(input: String?) {
        viewModel.keywords = input
        // Before the view exists, only the keywords are stored. Whatever load runs next reads
        // them, because loadData uses the current keywords.
        if (bindingOrNull != null) {
            viewModel.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the argument is missing, the default gives an empty buyer id rather than null.
            viewModel.buyerId=it.getString("tag_id","")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    override fun observeViewModel() {
        viewModel.refreshing.observe(viewLifecycleOwner) {
            observeRefreshing(it)
        }
        // Every page result, success or failure, goes to showListState.
        viewModel.footprints.observe(viewLifecycleOwner) { observeFootprints(it) }
    }

    private fun observeRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    private fun observeFootprints(resource: Resource<PageData<RawCustomerFootprintEntity>>) {
        resource.showListState(
            binding.swipeRefreshLayout, binding.recyclerView,
            adapter, { onEmptyRetry(it) }, R.drawable.ic_order_empty,
            getString(R.string.app_empty_list)
        )
    }

    private fun initRecyclerView() {
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // A pull-to-refresh goes through reload, which calls the same viewModel.refresh as the
            // empty-view retry.
            setOnRefreshListener { refreshData() }
        }
        binding.recyclerView.apply {
            // Top padding of 10dp, with clipToPadding off, gives a gap above the first row that
            // scrolls away with the content.
            setPadding(
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                0,
                0
            )
            clipToPadding = false
            layoutManager = LinearLayoutManager(activity)
            adapter = this@FootprintListFragment.adapter.apply {
                // Load-more calls loadData, which requests whatever pageNum the base ViewModel
                // currently holds.
                loadMoreModule.setOnLoadMoreListener { loadMore() }
                setOnItemClickListener { _, _, position ->
                    onItemClick(position)
                }
            }
        }
    }

    private fun refreshData() {
        reload()
    }

    override fun reload() {
        viewModel.refresh()
    }

    private fun loadMore() {
        viewModel.loadData()
    }

    private fun onEmptyRetry(view: View) {
        reload()
    }

    private fun onItemClick(position: Int) {
            val userHandle =
                adapter.getItem(position)
            // The argument order follows the constructor, so the entity's name becomes goodsName.
            sendResult("TAG_GOODS_FOR_SEND", GoodsForSendEntity(userHandle.vendorSpuId
                ,userHandle.vendorSkuId ,userHandle.name,    userHandle.imageUrl,
                userHandle.priceStr))
        trackEvent(view, "ButtonClick", mapOf(
            "card_type" to "商品",
            "card_id" to userHandle.vendorSpuId,
            "card_name" to userHandle.name,
            "card_click_position" to "卡片整体",
            "tab1_name" to "买家足迹"
        ))
            // If navController() returns null, the result is still sent and tracked, but the page
            // stays open.
            navController()?.popBackStack()
    }
}
