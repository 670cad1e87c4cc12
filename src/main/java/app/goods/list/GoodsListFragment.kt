/*
 * Shows one status tab of a goods list in a pull-to-refresh recycler, with tap-to-check selection
 * and batch shelf and delete actions that each need a confirm dialog. newInstance puts the status
 * code and name into arguments, and onCreate copies them into the view model. Refresh, retry,
 * search and load-more all call the view model, whose goodsResult and operationResult then redraw
 * the list. Checked state is kept both on each item's check flag and in viewModel.selectedSpuIds.
 * After list changes, updateSelectAllState tells the parent fragment's GoodsStatusViewModel
 * whether every shown item is checked.
 */
package app.goods.list

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.mvvm.BaseBindingFragment
import app.base.showListState
import utils.showConfirmDialog
import app.core.AppContextHolder
import app.databinding.RefreshRecyclerBinding
import app.util.ToastUtils
import app.widget.EmptyStateHelper
import com.cn.quatarel.R
import kotlinx.coroutines.launch

class GoodsListFragment : BaseBindingFragment<RefreshRecyclerBinding, GoodsManageViewModel>() {


    /**
     * Held by the fragment rather than the view binding, so its rows outlive a view recreation and
     * setupList attaches it again.
     */
    private val adapter = GoodsAdapter()

    override val viewModel: GoodsManageViewModel by viewModels()

    override val layoutId: Int = R.layout.app_layout_refresh_list

    companion object {

        fun newInstance(status: Int, statusName: String): GoodsListFragment {
            return GoodsListFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read back in onCreate.
                    putInt("TAG_GOODS_STATUS", status)
                    putString("TAG_GOODS_STATUS_NAME", statusName)
                }
            }
        }

    }

    override fun observeViewModel() {
        observeRefreshing()
        viewModel.goodsResult.observe(this) { result ->
            val layout = bindingOrNull?.swipeRefreshLayout
            val recycler = bindingOrNull?.recyclerView

            // Empty-state art and text depend on the search: with null or empty keywords and
            // statusLabel 2 the warehouse text shows; labels other than 1 or 2 get an empty
            // string; any keywords give the search-no-result text.
            result.showListState(
                layout = layout,
                view = recycler,
                adapter = adapter,
                clickRetryListener = { viewModel.reset() },
                emptyImageRes = if (viewModel.keywords.isNullOrEmpty())  R.drawable.ic_empty_no_data else R.drawable.ic_empty_search_no_result,
                emptyString = if (viewModel.keywords.isNullOrEmpty())
                    when(viewModel.statusLabel) {
                        1 -> "暂无出售中商品"
                        2 -> "暂无仓库中商品"
                        else -> ""
                    }
                else getString(R.string.search_no_result)
            )

            // A freshly loaded page can add unchecked rows, so the select-all flag is recomputed
            // after every result.
            updateSelectAllState()
        }

        // data holds the ids the operation affected; those rows are dropped locally instead of
        // reloading the list.
        viewModel.operationResult.observe(this) { result ->
            result.data?.let { vendorSpuId ->
                adapter.data.removeAll { it.vendorSpuId in vendorSpuId }
                adapter.notifyDataSetChanged()
                // If the removal emptied the list, this swaps in the empty-state view.
                updateEmptyView()
                updateSelectAllState()
            }
        }
    }

    private fun observeRefreshing() {
        // Tied to the view lifecycle because it writes to the binding.
        viewModel.refreshing.observe(viewLifecycleOwner) { isRefreshing ->
            binding.swipeRefreshLayout.isRefreshing = isRefreshing
        }
    }

    override fun loadData() {
        // The first load goes through the same reset used by pull-to-refresh and retry.
        viewModel.reset()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupList()
    }

    /**
     * 初始化商品列表
     */
    fun setupList() {
        val layout = binding.swipeRefreshLayout
        layout.setColorSchemeResources(R.color.primary)
        layout.setOnRefreshListener {
            viewModel.reset()
        }

        // Load-more calls loadData, while refresh, retry and search call reset.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadData()
        }

        adapter.setOnItemClickListener { _, _, i ->
            val entity = adapter.getItem(i)
            // Each tap flips the item's flag and updates selectedSpuIds the same way, keeping the
            // two in step.
            if (entity.check) {
                entity.check = false
                viewModel.selectedSpuIds.remove(entity.vendorSpuId)
            } else {
                entity.check = true
                viewModel.selectedSpuIds.add(entity.vendorSpuId)
            }
            adapter.notifyItemChanged(i)
            updateSelectAllState()
        }

        binding.recyclerView.run {
            // Without an item animator, notifyItemChanged redraws the tapped row without the
            // default change animation.
            itemAnimator = null
            adapter = this@GoodsListFragment.adapter
        }
    }

    /**
     * 批量上架/下架
     */
    fun batchToggleShelf() {
        // Ids come from the items' check flags, not from selectedSpuIds.
        val ids = getCheckedIds()
        if (ids.isEmpty()) {
            ToastUtils.show("请勾选商品")
        } else {
            // Label 1 offers taking goods off the shelf and label 2 offers putting them on; any
            // other label does nothing here.
            when (viewModel.statusLabel) {
                1 -> {
                    showConfirmDialog(
                        title = "下架",
                        content = "您确定要下架选中的商品吗？",
                        onConfirm = { _, dialog ->
                            dialog.dismiss()
                            viewModel.takeOffShelf(ids)
                        }
                    ).show(parentFragmentManager)
                }

                2 -> {
                    showConfirmDialog(
                        title = "上架",
                        content = "您确定要上架选中的商品吗？",
                        onConfirm = { _, dialog ->
                            dialog.dismiss()
                            viewModel.putOnShelf(ids)
                        }
                    ).show(parentFragmentManager)
                }
            }
        }
    }

    /**
     * 批量删除
     */
    fun batchDelete() {
        val ids = getCheckedIds()
        if (ids.isEmpty()) {
            ToastUtils.show("请勾选商品")
        } else {
            showConfirmDialog(title = "删除",
                content = "您确定要删除选中的商品吗？", onConfirm = { _, dialog ->
                    dialog.dismiss()
                    viewModel.deleteGoods(ids)
                }).show(parentFragmentManager)
        }
    }

    /**
     * 全部全选/全部取消
     */
    fun selectAll(isSelectAll: Boolean) {
        if (isSelectAll) {
            // Adds the ids of every row now shown; the rows' flags are set to match below.
            viewModel.selectedSpuIds.addAll(adapter.data.map { it.vendorSpuId })
        } else {
           viewModel.selectedSpuIds.clear()
        }

        adapter.data.forEach { it.check = isSelectAll }
        adapter.notifyDataSetChanged()
    }

    /**
     * 清除选中
     */
    fun clearSelection() {
        viewModel.selectedSpuIds.clear()
        adapter.data.forEach { it.check = false }
        adapter.notifyDataSetChanged()
    }

    /**
     * 获取选中ID
     */
    fun getCheckedIds() = adapter.data.filter { it.check }
        .map { it.vendorSpuId }

    /**
     * Built from the parent fragment as owner, so each child fragment of the same parent gets the
     * same GoodsStatusViewModel; it is null without a parent, and select-all updates are then
     * skipped.
     */
    val parentViewModel by lazy {
        parentFragment?.let {
            ViewModelProvider(
                it, SavedStateViewModelFactory(
                    AppContextHolder.context,
                    it
                )
            )[GoodsStatusViewModel::class.java]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is missing, which selects the else branches for the
            // empty text and the shelf action.
            viewModel.statusLabel = it.getInt("TAG_GOODS_STATUS")
            viewModel.setPlaceholder(it.getString("TAG_GOODS_STATUS_NAME", ""))
        }
    }

    override fun onResume() {
        super.onResume()
        updateSelectAllState()
    }

    fun searchGoods(keywords: String?) {
        viewModel.keywords = keywords
        // Before the view exists, only the keywords are stored, and the next reset uses them.
        if (bindingOrNull != null) {
            viewModel.reset()
        }
    }

    /**
     * 全选状态：列表非空且全部勾选
     */
    fun updateSelectAllState() {
        // Main.immediate runs the block at once when already on the main thread. Example: 3 rows
        // with 2 checked gives count 1, so false is posted; an empty list also posts false.
        lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Main.immediate) {
            parentViewModel?.selectAllState?.postValue(
                adapter.data.isNotEmpty() && adapter.data.count { !it.check } == 0
            )
        }
    }

    /**
     * 刷新空视图字样
     */
    private fun updateEmptyView() {
        // Runs after local removals; a non-empty list leaves the view unchanged.
        if (adapter.data.isEmpty()) {
            EmptyStateHelper.showEmpty(adapter, imageRes = if (viewModel.keywords.isNullOrEmpty())  R.drawable.ic_empty_no_data else R.drawable.ic_empty_search_no_result,
                text = if (viewModel.keywords.isNullOrEmpty())
                    when(viewModel.statusLabel) {
                        1 -> "暂无出售中商品"
                        2 -> "暂无仓库中商品"
                        else -> ""
                    }
                else getString(R.string.search_no_result)
            )
        }
    }

}
