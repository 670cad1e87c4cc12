/*
 * Shows one status tab of changed goods and turns row clicks into view-model calls. newInstance
 * puts the status into the arguments, and initView copies it into the view model. initView also
 * wires pull-to-refresh and load-more. observeViewModel renders the refreshing flag and
 * goodsLiveData, and loadData asks for the first page. Search text comes in through applyKeyword.
 */
package app.goods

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
import utils.showCancelConfirmDialog

/**
 * One tab of GoodsChangeFragment: the changed goods of one status with what changed, searched by
 * the parent's keyword; each row can be listed/delisted and, while on sale, pinned to the top.
 */
class GoodsListChildFragment : BaseTrackedFragment<RefreshRecyclerBinding, GoodsChangeListViewModel>() {

    companion object {
        private const val TAG_GOODS_STATUS = "TAG_GOODS_STATUS"

        /**
         * The status goes through the arguments so that a fragment made again by the system still
         * knows its tab.
         */
        fun newInstance(status: Int): GoodsListChildFragment = GoodsListChildFragment().apply {
            arguments = Bundle().apply { putInt(TAG_GOODS_STATUS, status) }
        }
    }

    override val viewModel: GoodsChangeListViewModel by viewModels()
    override val layoutId: Int = R.layout.app_layout_refresh_list
    private val adapter = GoodsAdapter()

    /**
     * Before the view exists, the keyword is only stored. The first loadData then refreshes with
     * it.
     */
    fun applyKeyword(keyword: String) {
        viewModel.keywords = keyword
        if (bindingOrNull != null) {
            viewModel.refresh()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Here 1 applies only when the fragment has no arguments. newInstance always sets them.
        viewModel.statusLabel = arguments?.getInt(TAG_GOODS_STATUS) ?: 1
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener { viewModel.refresh() }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter.apply {
            // Scrolling to the end asks the view model for the next page.
            loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
            // Inside apply, adapter still names the fragment's field, so the row is read from the
            // adapter that was clicked.
            setOnItemChildClickListener { _, view, position -> onItemChildClick(view, adapter.getItem(position)) }
        }
    }

    override fun observeViewModel() {
        // The swipe spinner follows the view model's refreshing flag, not the gesture alone.
        viewModel.refreshing.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = it }
        viewModel.goodsLiveData.observe(viewLifecycleOwner) { showGoods(it) }
    }

    override fun loadData() {
        viewModel.refresh()
    }

    private fun showGoods(resource: Resource<PageData<GoodsEntity>>) {
        // The list state is drawn from the resource, with refresh as the retry action and a
        // goods_list_empty picture and empty-list text for an empty list.
        resource.showListState(
            binding.swipeRefreshLayout, binding.recyclerView,
            adapter, { viewModel.refresh() }, R.drawable.goods_list_empty,
            getString(R.string.app_empty_list)
        )
    }

    private fun onItemChildClick(view: View, item: GoodsEntity) {
        when (view.id) {
            // The wording and the call both flip the current state. For example, a row with
            // onShelve true asks "下架" and calls changeShelf with onSale false.
            R.id.edit -> showCancelConfirmDialog(
                content = "您确定要${if (item.onShelve) "下" else "上"}架该商品吗？",
                onConfirm = { _, dialog ->
                    dialog.dismiss()
                    viewModel.changeShelf(item.vendorSpuId, !item.onShelve)
                }
            ).show(childFragmentManager)
            // Pinning has no confirm dialog and goes straight to the view model.
            R.id.top -> viewModel.top(item.vendorSpuId)
        }
    }
}
