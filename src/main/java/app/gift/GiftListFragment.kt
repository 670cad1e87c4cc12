/*
 * Shows a swipe-refreshable list of gift entities for one status tab, with the tab's status and
 * name copied from fragment arguments into the view model in onCreate. LiveData from the view
 * model drives the screen. Page results go through showListState, a loaded detail replaces its
 * matching row, and the refreshing flag sets the spinner. Row and button taps open screens or
 * confirm dialogs, and confirmed actions run suspend view model calls in lifecycleScope, removing
 * the row only on success. Results from other screens, keyed by tag strings, trigger either a full
 * reload or a fetch of one item.
 */
package app.gift

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.trackButtonClick
import app.analytics.trackEvent
import app.base.BaseTrackedActivity
import app.base.showListState
import utils.showConfirmDialog
import utils.showMessageDialog
import app.core.PageData
import app.core.Resource
import app.databinding.RefreshRecyclerBinding
import app.util.ToastUtils
import app.util.toIntOrDefault
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GiftEntity
import com.cn.quatarel.ui.promotion.gift.AddGiftFragment
import com.cn.quatarel.ui.promotion.gift.GiftDataFragment
import kotlinx.coroutines.launch

class GiftListFragment : BaseTrackedActivity<RefreshRecyclerBinding, AddGiftViewModel>() {

    companion object {
        /**
         * Stores status and display name under the keys that onCreate reads back, so the view
         * model learns its tab status only when the fragment is created through this.
         */
        fun newInstance(status: Int, statusName: String): GiftListFragment {
            val fragment = GiftListFragment()
            val bundle = Bundle()
            bundle.putInt("tag_status", status)
            bundle.putString("tag_status_name", statusName)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The adapter is built during property initialization, before any view exists, so its
     * listeners only forward to fragment methods that touch binding later, when they fire;
     * load-more goes to loadFirstPage, which calls viewModel.loadData.
     */
    private val adapter: GiftAdapter = GiftAdapter().apply {
        loadMoreModule.setOnLoadMoreListener { loadFirstPage() }
        setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        setOnItemChildClickListener { adapter, view, position ->
            onChildClick(adapter,view, position)
        }
    }

    /**
     * viewModels() scopes the view model to this fragment, so each status tab keeps its own
     * status, paging and detail state.
     */
    override val viewModel: AddGiftViewModel by viewModels()

    override val layoutId: Int = R.layout.app_layout_refresh_list

    override fun observeViewModel() {
        observeData()
        // Reload when a gift with this tab's status was added
        listenForResult<String?>("tag_add_gifts") { result ->
            if (result != null && viewModel.status == result.toIntOrDefault()) {
                reload()
            }
        }
        // Refresh an edited gift if it is shown in this list
        listenForResult<String>("tag_edit_gifts") { result ->
            for (item in adapter.data) {
                // Only ids already shown trigger a fetch, and break stops at the first match, so
                // one edit causes at most one search; the fetched entity comes back through
                // giftDetailData.
                if (result == item.id) {
                    search(result)
                    break
                }
            }
        }
        // Observers bound to viewLifecycleOwner detach when the view is destroyed and receive the
        // latest value again when a new view is created.
        viewModel.giftPageData.observe(viewLifecycleOwner) { data ->
            bindGiftList(data)
        }
        viewModel.giftDetailData.observe(viewLifecycleOwner) { data ->
            onGiftUpdated(data)
        }
    }

    private fun observeData() {
        viewModel.refreshing.observe(viewLifecycleOwner) { refreshing ->
            onRefreshingChanged(refreshing)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    private fun bindGiftList(giftData: Resource<PageData<GiftEntity>>) {
        // Loading, empty and error rendering is delegated to showListState, with a blank-gift
        // image and empty text, and its retry action routes to onRetryClick, which calls reload.
        giftData.showListState(
            binding.swipeRefreshLayout,
            binding.recyclerView,
            adapter, this::onRetryClick, R.drawable.ic_blank_gift,
            getString(R.string.app_empty_activity)
        )
    }

    private fun onRetryClick(v: View) {
        reload()
    }

    private fun onGiftUpdated(giftData: Resource<GiftEntity>) {
        // Returns unless giftData is finished and successful, so nothing in the list
        // changes otherwise.
        if (!giftData.isFinished || !giftData.isSuccess()) {
            return
        }
        val detailEntity = giftData.data
        if (detailEntity != null) {
            val data = adapter.data
            // A linear scan finds the row with the same id; if none matches, the update is
            // dropped, so an entity not in the list is never inserted.
            var detailIndex = -1
            var index = 0
            for (item in data) {
                if (item.id == detailEntity.id) {
                    detailIndex = index
                    break
                }
                index++
            }
            if (detailIndex >= 0) {
                // Removing then adding at the same index keeps order and size, and
                // notifyItemChanged redraws only that row; a match at index 3 stays at index 3.
                adapter.data.removeAt(detailIndex)
                adapter.data.add(detailIndex, detailEntity)
                adapter.notifyItemChanged(detailIndex)
            }
        }
    }

    private fun onRefreshingChanged(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    private fun loadFirstPage() {
        viewModel.loadData()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val currentItem = this@GiftListFragment.adapter.data[position]
        AddGiftFragment.show(navController(), currentItem.id)
        // The tracked position is 1-based, so a tap on the first row sends "1", and tab1_name
        // comes from the status name set in onCreate.
        trackEvent(
            view, "ButtonClick", mapOf(
                "card_type" to "赠品",
                "card_id" to currentItem.id,
                "card_name" to currentItem.activityName,
                "card_click_position" to "卡片整体",
                "position" to (position + 1).toString(),
                "tab1_name" to viewModel.statusName
            )
        )
    }

    private fun onChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position at or past the end of the data returns without action, so the data[position]
        // read below cannot go out of range.
        if (position >= this@GiftListFragment.adapter.data.size) {
            return
        }
        val currentItem = this@GiftListFragment.adapter.data[position]
        // Each listed child id maps to one action, and any other id falls through and does
        // nothing.
        when (view.id) {
            R.id.tvSending, R.id.tvSent -> {
                GiftDataFragment.navigate(navController(), currentItem)
            }
            R.id.button_finish -> {
                // The tracked label is the button's current text, which is why the view is cast to
                // TextView here.
                trackButtonClick(
                    view,
                    (view as TextView).text,
                    others = mapOf(
                        "card_type" to "赠品",
                        "card_id" to currentItem.id,
                        "card_name" to currentItem.activityName,
                        "card_click_position" to "按钮"
                    )
                )
                showEarlyEndDialog(position)
            }
            R.id.button_drop -> {
                trackButtonClick(
                    view, "删除", others = mapOf(
                        "card_type" to "赠品",
                        "card_id" to currentItem.id,
                        "card_name" to currentItem.activityName,
                        "card_click_position" to "按钮"
                    )
                )
                showDeleteDialog(position)
            }
            R.id.tvGiftOver -> {
                // DismissDialogAction only closes the dialog, so confirming has no other effect.
                showMessageDialog(
                    confirmText = "我知道了",
                    title = "提示",
                    content = currentItem.invalidReason, onConfirm = DismissDialogAction
                ).show(childFragmentManager)
            }
        }
    }

    fun showDeleteDialog(position: Int) {
        // The id, not the position, is kept for the callback; after success the row is looked up
        // again by id, so changes to the list while the dialog is open do not remove the wrong
        // row.
        val giftId = this@GiftListFragment.adapter.data[position].id
        showConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            title = "删除",
            content = "删除后该活动不可恢复，确定删除该活动吗？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    // The id is read when the dialog opens, and the row is removed only when
                    // deleteGift reports success, so a failed delete leaves the list as it was.
                    if (viewModel.deleteGift(giftId)) {
                        ToastUtils.show("删除成功")
                        val index = this@GiftListFragment.adapter.data.indexOfFirst { it.id == giftId }
                        if (index >= 0) this@GiftListFragment.adapter.removeAt(index)
                    }
                }
            }).show(childFragmentManager)
    }

    fun showEarlyEndDialog(position: Int) {
        // Early end follows the same id capture and success check as delete, and on success it
        // removes the row from this tab instead of refreshing it.
        val giftId = this@GiftListFragment.adapter.data[position].id
        showConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            title = "提前结束",
            content = "提前结束后，该赠品不会再产生新的发放，确定提前结束该活动吗？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    if (viewModel.finishGiftEarly(giftId)) {
                        ToastUtils.show("提前结束成功")
                        val index = this@GiftListFragment.adapter.data.indexOfFirst { it.id == giftId }
                        if (index >= 0) this@GiftListFragment.adapter.removeAt(index)
                    }
                }
            }).show(childFragmentManager)
    }

    fun initRecyclerView() {
        binding.swipeRefreshLayout.let { refreshLayout ->
            refreshLayout.setColorSchemeResources(R.color.tab_select)
            // Pull-to-refresh and retry both go through reload to viewModel.refresh, and the
            // spinner stops only when the refreshing LiveData reaches onRefreshingChanged.
            refreshLayout.setOnRefreshListener { onRefresh() }
        }
        binding.recyclerView.adapter = adapter
    }

    private fun onRefresh() {
        reload()
    }

    override fun reload() {
        viewModel.refresh()
    }

    fun search(keyword: String) {
        // bindingOrNull is null while no view exists, so a result that arrives without a view
        // skips the fetch.
        if (bindingOrNull != null) {
            viewModel.loadGiftById(keyword)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val argument = arguments
        // Arguments are copied on every onCreate; getInt yields 0 and getString yields null when a
        // key is absent.
        if (argument != null) {
            viewModel.status = argument.getInt("tag_status")
            viewModel.statusName = argument.getString("tag_status_name")
        }
    }

    /**
     * A single function object serves as the dismiss callback for every message dialog.
     */
    private object DismissDialogAction : (View, DialogFragment) -> Unit {
        override fun invoke(view: View, dialog: DialogFragment) {
            dialog.dismiss()
        }
    }
}
