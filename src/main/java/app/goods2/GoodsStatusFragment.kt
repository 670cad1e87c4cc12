/*
 * Shows one status tab of a paged goods list (on sale, in warehouse or sold out) and routes each
 * card's actions to dialogs, edit pages or view-model calls. The status code and placeholder come
 * from the arguments in onCreate, and updateSearchParams copies the parent's search filters into
 * the view model. Results come back through LiveData: page loads fill the adapter, and single-item
 * results are either patched in place or removed if the item no longer fits this tab. Event-bus
 * messages from other screens refresh or drop items by id, and a search view model shared with the
 * parent fragment is told to reload its counts after changes.
 */
package app.goods2

import app.widget.EmptyStateHelper
import app.analytics.trackButtonClick
import app.analytics.trackExpose
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.mvvm.BaseBindingFragment
import app.base.showListState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GoodsEntity
import com.cn.quatarel.repository.entity.ShareGoodsInfoEntity
import com.cn.quatarel.ui.goods.GoodsPreviewFragment
import com.cn.quatarel.ui.goods.distribution.EditDistributionGoodsFragment
import com.cn.quatarel.ui.goods.editor.EditGoodsFragment
import com.cn.quatarel.ui.goods.list.GoodsModifyPriceFragment
import com.cn.quatarel.ui.goods.list.GoodsModifyStoreCountFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import app.core.AppContextHolder
import app.databinding.RefreshRecyclerBinding
import dialog.DialogBuilder
import utils.showCancelConfirmDialog
import utils.showPopupMenu
import utils.showShareDialog
import app.scroll.trackExposure
import kotlinx.coroutines.launch
import app.core.PageData
import app.core.Resource
import app.util.ToastUtils
import app.util.toIntOrDefault

/**
 * The adapter is created with the fragment, not the view, so its data survives view recreation
 * while the fragment instance lives.
 */
class GoodsStatusFragment : BaseBindingFragment<RefreshRecyclerBinding, GoodsViewModel2>() {

    private val adapter = GoodsAdapter()

    companion object FACTORY {
        private const val TAG_GOODS_STATUS = "TAG_GOODS_STATUS"
        private const val TAG_GOODS_STATUS_NAME = "TAG_GOODS_STATUS_NAME"

        fun newInstance(goodsStatus: Int, statusName: String): GoodsStatusFragment {
            return GoodsStatusFragment().apply {
                arguments = Bundle().apply {
                    putInt(TAG_GOODS_STATUS, goodsStatus)
                    putString(TAG_GOODS_STATUS_NAME, statusName)
                }
            }
        }
    }

    override val layoutId: Int = R.layout.app_layout_refresh_list
    override val viewModel by viewModels<GoodsViewModel2>()

    /**
     * Resolved lazily from the parent fragment's ViewModelStore, so every child using the same
     * provider shares one instance with the parent. It is null when the fragment has no parent,
     * and each use goes through safe calls.
     */
    val searchViewModel by lazy {
        parentFragment?.run {
            ViewModelProvider(this, SavedStateViewModelFactory(AppContextHolder.context, this))
                .get(GoodsViewModel::class.java)
        }
    }

    /**
     * Guards registrations tied to the fragment lifecycle (this) so they are added only once per
     * instance. Without it, each new view would stack duplicate observers and handle every result
     * several times.
     */
    private var fragmentObserversAdded = false

    override fun observeViewModel() {
        // These observers use viewLifecycleOwner and touch the binding, so they are re-added for
        // every new view and removed when it is destroyed.
        observeStatusData()
        if (fragmentObserversAdded) return
        fragmentObserversAdded = true
        observeGoodsData()
        LiveEventBus.get("BUS_UPDATE_SELF_GOODS_ITEM", String::class.java).observe(this) {
            // Empty or null ids are ignored. Otherwise the view model reloads that one item, and
            // the result arrives through goodsResult into onGoodsChanged.
            if (!it.isNullOrEmpty()) viewModel.refreshGoods(it)
        }
        LiveEventBus.get("BUS_DELETE_SELF_GOODS_ITEM", String::class.java).observe(this) {
            // Own goods are matched by vendorSpuId, and only the first match is removed. An id not
            // in the current page (index -1) is ignored.
            adapter.data.indexOfFirst { item -> item.vendorSpuId == it }
                .takeIf { it >= 0 }
                ?.let { adapter.removeAt(it) }
        }

        LiveEventBus.get("BUS_DELETE_DISTRIBUTION_GOODS_ITEM", String::class.java).observe(this) {
            // Distribution goods are matched by spuId instead of vendorSpuId.
            adapter.data.indexOfFirst { item -> item.spuId == it }
                .takeIf { it >= 0 }?.let {
                    adapter.removeAt(it)
                }
        }
    }

    private fun observeGoodsData() {
        viewModel.goodsListResult.observe(this) { onListLoaded(it) }
        viewModel.goodsResult.observe(this) { onGoodsChanged(it) }
    }

    private fun observeStatusData() {
        //是否正在刷新
        viewModel.refreshing.observe(viewLifecycleOwner) { onRefreshingChanged(it) }
        //获取分享信息
        viewModel.shareInfoResult.observe(viewLifecycleOwner) { onShareResult(it) }
    }

    override fun loadData() {
        viewModel.refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupViews()
    }

    /**
     * position is unused. The confirm text reads "off shelf" (下) when the item is listed and "on
     * shelf" (上) otherwise, and the same onShelve flag picks delist or list.
     */
    private fun showShelfDialog(entity: GoodsEntity, position: Int) {
        showCancelConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            content = "您确定要${if (entity.onShelve)"下" else "上"}架该商品吗？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                if (entity.onShelve) {//下架
                    viewModel.delistGoods(entity.vendorSpuId)
                } else {//上架
                    viewModel.listGoods(entity.vendorSpuId)
                }
            }
        ).show(childFragmentManager)
    }

    private fun showTopDialog(entity: GoodsEntity, position: Int) {
        showCancelConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            content = "您确定要置顶商品吗？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    viewModel.top(entity.vendorSpuId, entity, position)
                }
            }
        ).show(childFragmentManager)
    }


    fun showPriceDialog(entity: GoodsEntity, position: Int) {
        // Converts 38dp to pixels for the current screen density and passes it to the dialog as
        // its margin.
        val width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        val priceDialog = DialogBuilder(
            R.layout.distribution_edit_price_dialog,
            PriceDialogAction(entity, this),
            margin = width,
            gravity = Gravity.CENTER,
            cancelable = true,
            animStyle = R.style.AppTheme_Dialog_Translucent
        )
        priceDialog.show(childFragmentManager)

    }

    fun showStockDialog(entity: GoodsEntity, position: Int) {
        val width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        val stockDialog = DialogBuilder(
            R.layout.dialog_edit_stock,
            StockDialogAction(entity, this),
            margin = width,
            gravity = Gravity.CENTER,
            cancelable = true,
            animStyle = R.style.AppTheme_Dialog_Translucent
        )
        stockDialog.show(childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // getInt returns 0 when the key is missing, and 0 matches no tab in onGoodsChanged or
            // emptyText.
            viewModel.statusLabel = getInt(TAG_GOODS_STATUS)
            viewModel.setPlaceholder(getString(TAG_GOODS_STATUS_NAME, ""))
        }
    }

    fun updateSearchParams(
        keywords: String?,
        maxPrice: String?,
        minPrice: String?,
        type: String?,
        goodsClassificationCode: String?,
        groupId: String?,
        label: String?
    ) {
        viewModel.keywords = keywords
        viewModel.maxPrice = maxPrice
        viewModel.minPrice = minPrice
        viewModel.type = type
        viewModel.goodsClassificationCode = goodsClassificationCode
        viewModel.goodsGroupId = groupId
        viewModel.label = label
        // The filters are always stored, but a refresh runs only while the view exists. Without a
        // view, the next loadData picks up the stored values.
        if (bindingOrNull != null) viewModel.refresh()
    }

    fun setupViews() {
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener { onRefreshRequested() }
        }
        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMoreRequested() }
        adapter.setOnItemClickListener { quickAdapter, view, position -> onItemClick(quickAdapter, view, position) }
        adapter.setOnItemChildClickListener { quickAdapter, view, position ->
            onItemChildClick(quickAdapter, view, position)
        }
        binding.recyclerView.apply {
            // Exposure events report a 1-based position, so item 0 is sent as "1". Positions past
            // the end of the data are skipped.
            trackExposure { position ->
                this@GoodsStatusFragment.adapter.data.getOrNull(position)?.let { item ->
                    trackExpose(this, mapOf(
                        "card_type" to "商品",
                        "card_id" to item.spuId,
                        "card_name" to item.name,
                        "position" to "${position + 1}"
                    ))
                }
            }
            addItemDecoration(GoodsItemDecoration())
            adapter = this@GoodsStatusFragment.adapter
        }
    }

    private fun onRefreshRequested() {
        viewModel.refresh()
    }

    private fun onLoadMoreRequested() {
        viewModel.loadData()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clicking the whole card opens the editor by type: "1" uses vendorSpuId and "2"
        // (distribution) uses spuId. Any other type only logs the click.
        val item = this.adapter.getItem(position)
        view.run {
            trackButtonClick(this, others = mapOf(
                "card_type" to "商品",
                "card_id" to item.spuId,
                "card_name" to item.name,
                "card_click_position" to "卡片整体",
                "position" to "${position + 1}"
            ))
        }
        when (item.type) {
            "1" -> EditGoodsFragment.navigateTo(navController(), item.vendorSpuId)
            "2" -> EditDistributionGoodsFragment.open(
                navController(),
                item.spuId
            )
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        when (view.id) {
            R.id.btnPreview2 -> {
                // The first menu entry flips with onShelve, so the menu always has exactly two
                // options.
                val options = arrayOf(
                    if (item.onShelve) getString(R.string.shelve_shelf)
                    else getString(R.string.shelve_unshelve),
                    getString(R.string.shelve_top)
                )
                showPopupMenu(options, hostActivity(), { index ->
                    view.run { trackButtonClick(this, options[index]) }
                    // Choices are matched by their displayed string, so the resource strings here
                    // must stay the same as those used to build options.
                    when (options[index]) {
                        getString(R.string.shelve_shelf), getString(R.string.shelve_unshelve) -> showShelfDialog(
                            item,
                            position
                        )
                        getString(R.string.shelve_top) -> showTopDialog(item, position)
                    }
                })
            }
            R.id.btnShare, R.id.btnModifyCount, R.id.btnModifyPrice, R.id.btnPreview -> {
                // Routing below is by the button's visible text, not by its view id. A view that
                // is not a TextView gives null and matches no branch.
                val actionText = when (view) {
                    is TextView -> view.text
                    else -> null
                }
                view.run {
                    trackButtonClick(this, actionText, mapOf(
                        "card_type" to "商品",
                        "card_id" to item.spuId,
                        "card_name" to item.name,
                        "search_info" to searchViewModel?.searchText?.value
                    ))
                }
                when (actionText) {
                    "分享" -> viewModel.loadShareInfo(item.vendorSpuId)
                    "改库存" -> {
                        // Distribution goods (type "2") cannot change stock. Items with specs open
                        // a per-spec page keyed by spuId, and the rest use the inline stock
                        // dialog.
                        when {
                            item.type == "2" -> ToastUtils.show("当前商品为分销商品，不支持修改库存")
                            item.hasSpec -> GoodsModifyStoreCountFragment.navigate(
                                navController(),
                                item.spuId
                            )
                            else -> showStockDialog(item, position)
                        }
                    }
                    "改价格" -> {
                        when {
                            // The spec price page is keyed by vendorSpuId, unlike the spec stock
                            // page, which uses spuId.
                            item.hasSpec -> with(GoodsModifyPriceFragment) { navController().navigateToModifyPrice(item.vendorSpuId) }
                            else -> showPriceDialog(item, position)
                        }
                    }
                    "预览" -> GoodsPreviewFragment.navigate(
                        navController(),
                        item.vendorSpuId,
                        item.vendorSkuId,
                        item.name
                    )
                    getString(R.string.shelve_top) -> showTopDialog(item, position)
                    getString(R.string.shelve_shelf), getString(R.string.shelve_unshelve) -> showShelfDialog(
                        item,
                        position
                    )
                }
            }
        }
    }

    private fun onGoodsChanged(res: Resource<GoodsEntity>) {
        res.run {
            if (isSuccess()) {
                // Only successful results with data are handled. A goods item not in this page is
                // ignored, and the goods count is then not reloaded.
                val item = data ?: return@run
                adapter.data
                    .indexOfFirst { it.vendorSpuId == item.vendorSpuId }
                    .takeIf { it >= 0 }?.let { index ->
                        searchViewModel?.loadGoodsCount()
                        // Keeps the item only if it still belongs to this tab. Tab 1 keeps status
                        // "0", tab 2 keeps status "10", and tab 3 keeps items whose stock is not
                        // above zero. For example, a sold-out item restocked to "5" gives 5 > 0,
                        // so it leaves tab 3. Other labels change nothing.
                        when (viewModel.statusLabel) {
                            1 -> {
                                if (item.status != "0") adapter.removeAt(index)
                                else replaceItem(index, item)
                            }
                            2 -> {
                                if (item.status != "10") adapter.removeAt(index)
                                else replaceItem(index, item)
                            }
                            3 -> {
                                val storeCount = item.storeCount.toIntOrDefault()
                                if (storeCount > 0) adapter.removeAt(index)
                                else replaceItem(index, item)
                            }
                        }
                        // Removing the last card would otherwise leave a blank list, so the empty
                        // view is shown directly without a reload.
                        if (adapter.data.isEmpty()) showEmptyState()
                    }
            }
        }
    }

    private fun replaceItem(index: Int, item: GoodsEntity) {
        // Swaps the entity in place and notifies a change, so the list size and scroll position
        // stay the same.
        adapter.data.removeAt(index)
        adapter.data.add(index, item)
        adapter.notifyItemChanged(index)
    }

    private fun onListLoaded(res: Resource<PageData<GoodsEntity>>) {
        // The empty image depends on whether a keyword or filter is active, which tells "no goods
        // in this tab" apart from "no search match".
        res.showListState(
            bindingOrNull?.swipeRefreshLayout,
            bindingOrNull?.recyclerView,
            adapter,
            { onEmptyRetryClick(it) },
            if (viewModel.keywords.isNullOrEmpty() && !viewModel.hasFilters()) R.drawable.goods_list_empty
            else R.drawable.goods_list_empty_search,
            emptyText()
        )
        // The count reloads after every page result, including load-more pages and failures.
        searchViewModel?.loadGoodsCount()
    }

    private fun emptyText() = when {
        // With no keyword or filter, the text names the tab. An unknown label gives an empty
        // string. Any active search uses the generic not-found string.
        viewModel.keywords.isNullOrEmpty() && !viewModel.hasFilters() -> when (viewModel.statusLabel) {
            1 -> "暂无出售中商品"
            2 -> "暂无仓库中商品"
            3 -> "暂无售罄中商品"
            else -> ""
        }
        else -> getString(R.string.goods_not_found)
    }

    private fun showEmptyState() {
        EmptyStateHelper.showEmpty(adapter,
            imageRes = if (viewModel.keywords.isNullOrEmpty() && !viewModel.hasFilters()) R.drawable.goods_list_empty
            else R.drawable.goods_list_empty_search,
            text = emptyText()
        )
    }

    private fun onEmptyRetryClick(v: View) {
        viewModel.refresh()
    }

    private fun onRefreshingChanged(refreshing: Boolean) {
        // Called only through the viewLifecycleOwner observer, so the binding exists when this
        // runs.
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    private fun onShareResult(res: Resource<ShareGoodsInfoEntity>) {
        // Only a success with non-null data opens the share dialog. Failures and empty results are
        // ignored here.
        when {
            res.isSuccess() -> {
                res.data?.let {
                    showShareDialog(this, it)
                }
            }
        }
    }

}
