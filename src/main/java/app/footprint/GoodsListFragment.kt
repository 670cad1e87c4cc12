/*
 * Lists goods page by page from GoodsSelectViewModel with pull-to-refresh and load-more, and
 * returns the tapped one to the previous screen. Pull-to-refresh, empty-state retry, loadData and
 * search all call refresh, the list end calls loadMore, and the refreshing and goodsLiveData
 * streams drive the spinner and, through showListState, the list.
 */
package app.footprint

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseTrackedFragment
import app.base.showListState
import app.core.PageData
import app.core.Resource
import app.databinding.RefreshRecyclerBinding
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GoodsEntity

/**
 * The "出售中" tab of the goods picker for chat: the shop's goods on sale, searchable; tapping one
 * hands it back to the conversation under "TAG_GOODS_FOR_SEND".
 */
class GoodsListFragment : BaseTrackedFragment<RefreshRecyclerBinding, GoodsSelectViewModel>() {

    companion object {
        fun newInstance(): GoodsListFragment = GoodsListFragment()
    }

    /**
     * by viewModels() scopes the GoodsSelectViewModel to this fragment, so each instance keeps its
     * own keywords and pages.
     */
    override val viewModel: GoodsSelectViewModel by viewModels()
    override val layoutId: Int = R.layout.app_layout_refresh_list
    /**
     * Created with the fragment rather than the view, so it outlives view recreation; initView
     * attaches it to each new RecyclerView.
     */
    private val adapter = GoodsAdapter()

    fun search(text: String?) {
        // Kept before the view exists too, since every load reads it.
        viewModel.keywords = text
        // Without a view only the keyword is stored; a later refresh uses it.
        if (bindingOrNull != null) {
            viewModel.refresh()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener { viewModel.refresh() }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter.apply {
            // Reaching the list's end asks for the next page, while pull-to-refresh calls refresh
            // instead.
            loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
            setOnItemClickListener { _, _, position -> onItemClick(position) }
        }
    }

    override fun observeViewModel() {
        viewModel.refreshing.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = it }
        viewModel.goodsLiveData.observe(viewLifecycleOwner) { showGoods(it) }
    }

    override fun loadData() {
        viewModel.refresh()
    }

    private fun showGoods(resource: Resource<PageData<GoodsEntity>>) {
        resource.showListState(
            binding.swipeRefreshLayout, binding.recyclerView,
            adapter, { onEmptyRetry(it) }, R.drawable.ic_order_empty,
            getString(R.string.app_empty_list)
        )
    }

    /**
     * The tapped view is ignored; retrying from the empty state is the same refresh as a pull.
     */
    private fun onEmptyRetry(view: View) {
        viewModel.refresh()
    }

    private fun onItemClick(position: Int) {
        val goods = adapter.getItem(position)
        // The image is the first of imageUrls, or imageUrl when that list is empty.
        sendResult(
            "TAG_GOODS_FOR_SEND",
            GoodsForSendEntity(
                goods.vendorSpuId, goods.vendorSkuId, goods.name,
                goods.imageUrls.firstOrNull() ?: goods.imageUrl, goods.salePriceStr
            )
        )
        // navController() may return null, in which case nothing is popped though the result was
        // already sent.
        navController()?.popBackStack()
    }
}
