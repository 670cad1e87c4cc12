/*
 * Shows a paged, pull-to-refresh list of rights cards for one status, and runs the per-row
 * actions: issue, delete, disable and enable. onCreate copies the status and status name from the
 * arguments into the view model. initView sets up the recycler view. observeViewModel subscribes
 * to list resources, the refreshing flag and a bus event that carries updated cards. Row buttons
 * are dispatched by their visible text. Server-side delete, disable and enable run in launchTask,
 * and the row is removed only when the view model reports success.
 */
package app.rights

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.mvvm.BaseBindingFragment
import app.base.showListState
import utils.showConfirmDialog
import app.core.PageData
import app.core.Resource
import app.core.launchTask
import app.core.AppContextHolder
import app.databinding.RefreshRecyclerBinding
import app.util.NumberUtils
import app.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.RightsCardListEntity
import com.cn.quatarel.ui.rights.card.IssueRightsCardFragment
import com.cn.quatarel.ui.rights.card.RightsCardDetailFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import decoration.header.SpacingItemDecoration

/**
 * 权益卡列表。
 *
 * 通过 Arguments 接收 tag_status（状态）与 tag_status_name（状态名称）。
 */
class RightsCardListFragment : BaseBindingFragment<RefreshRecyclerBinding, RightsCardListVm>() {

    /**
     * Scoped to this fragment; the overridden viewModel getter returns this same instance, so the
     * base class and this fragment share one view model.
     */
    private val listViewModel by viewModels<RightsCardListVm>()

    /**
     * Built when the fragment is constructed, so the listeners route through fragment methods:
     * scrolling to the end asks the view model for the next page, and clicks go to the item
     * handlers below.
     */
    private val adapter: RightsCardListAdapter = RightsCardListAdapter().apply {
        loadMoreModule.setOnLoadMoreListener { loadNextPage() }
        setOnItemClickListener { baseAdapter, view, position -> onItemClick(baseAdapter, view, position) }
        setOnItemChildClickListener { baseAdapter, view, position -> onItemChildClick(baseAdapter, view, position) }
    }

    override val layoutId: Int = R.layout.app_layout_refresh_list

    override val viewModel: RightsCardListVm get() = listViewModel

    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    private fun subscribeEvents() {
        // Matches the updated card by id and ignores it if it is not in the list. If its status
        // differs from this list's status, the row is removed. For example, a list for status "1"
        // that receives the same id with status "2" drops that row.
        LiveEventBus.get("BUS_RIGHTS_CARD_LIST_ITEM_UPDATE", RightsCardListEntity::class.java)
            .observe(this, Observer { updatedItem ->
                updatedItem ?: return@Observer
                val data = adapter.data
                val position = data.indexOfFirst { it.id == updatedItem.id }
                if (position < 0) return@Observer
                // 状态已变化的卡不再属于当前列表
                if (updatedItem.status != listViewModel.currentStatus()) {
                    adapter.removeAt(position)
                    return@Observer
                }
                // Replaces the entry in the backing list, then notifies only that position, so
                // just that row rebinds.
                data.removeAt(position)
                data.add(position, updatedItem)
                adapter.notifyItemChanged(position)
            })

        // Each Resource emission drives the list state: rows, empty view, retry and the refresh
        // indicator are all handled by showListState.
        listViewModel.listResource().observe(this, Observer { resource ->
            renderListState(resource)
        })
    }

    /** 监听刷新状态变化。 */
    override fun observeViewModel() {
        subscribeEvents()
        listViewModel.refreshing.observe(viewLifecycleOwner, Observer { refreshing ->
            setRefreshingState(refreshing)
        })
    }


    private fun setupRecyclerView() {
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.theme)
        binding.swipeRefreshLayout.setOnRefreshListener {
            reloadList()
        }
        // Converts dp to pixels for the current density, so at density 2.0 the 12dp gap becomes
        // 24px and the 10dp gap becomes 20px.
        val spacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f, AppContextHolder.context.resources.displayMetrics
        ).toInt()
        val vSpacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, AppContextHolder.context.resources.displayMetrics
        ).toInt()
        // Arguments are passed in the order spacing, vSpacing, spacing, 0.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(spacing, vSpacing, spacing, 0)
        )
        binding.recyclerView.adapter = adapter
    }

    /**
     * The empty state shows its own image and text, and its retry click reloads the list from the
     * first page.
     */
    private fun renderListState(resource: Resource<PageData<RightsCardListEntity>>) {
        resource.showListState(
            layout = binding.swipeRefreshLayout,
            view = binding.recyclerView,
            adapter = adapter,
            clickRetryListener = ::onEmptyRetryClick,
            emptyImageRes = R.drawable.ic_state_empty_list,
            emptyString = "暂无相关权益卡")
    }

    private fun onEmptyRetryClick(view: View) {
        reloadList()
    }

    private fun setRefreshingState(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    private fun loadNextPage() {
        listViewModel.loadMore()
    }

    fun reloadList() {
        listViewModel.refresh()
    }

    /**
     * Clicks on a position with no item, or on an item whose id is null, are ignored; otherwise
     * the detail screen opens with that id.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItemOrNull(position) ?: return
        val id = item.id ?: return
        RightsCardDetailFragment.openDetail(navController(), id)
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position at or past the current data size returns early, so getItem below is not
        // called out of range.
        if (position >= this.adapter.data.size) return
        when (view.id) {
            // Both buttons share one handler, and the action is chosen from the button's text. If
            // the view is not a TextView, the text becomes the string "null" and matches no
            // action, so button labels must equal the strings in onActionSelected.
            R.id.tvChange, R.id.tvSetting -> {
                onActionSelected((view as? TextView)?.text.toString(), position, this.adapter.getItem(position))
            }
        }
    }

    /** 按操作按钮上的文案分发操作。 */
    private fun onActionSelected(action: String, position: Int, item: RightsCardListEntity) {
        // The labels map to issue, delete, disable and enable; any other text does nothing.
        when (action) {
            "发卡" -> issueCard(position, item)
            "删除" -> confirmDelete(position, item)
            "禁用" -> confirmDisable(position, item)
            "启用" -> confirmEnable(position, item)
        }
    }

    /**
     * Branches on the status code, then on the holder count parsed from consumerCount. A positive
     * count shows a warning that includes the count, and zero goes to the plain confirmation. A
     * status other than "1", "2" or "3" does nothing.
     */
    private fun confirmDelete(position: Int, item: RightsCardListEntity) {
        when (item.status) {
            "1" -> {
                // For status "1" with holders, confirming only closes the dialog and shows an
                // in-use toast; no delete request is sent.
                if (NumberUtils.toIntOrDefault(item.consumerCount) > 0) {
                    showConfirmDialog(
                        title = "删除",
                        content = "当前 ${item.consumerCount} 个客户持有该卡，删除后无法继续使用，且数据无法恢复，确定删除吗？",
                        onConfirm = { _, dialog ->
                            dialog.dismiss()
                            ToastUtils.show("当前卡正在使用，无法删除")
                        }
                    ).show(childFragmentManager)
                } else {
                    confirmRemove(position, item)
                }
            }

            "2" -> {
                if (NumberUtils.toIntOrDefault(item.consumerCount) > 0) {
                    // For status "2" with holders, the result of confirming depends on type: "1"
                    // and "3" delete, "2" shows the in-use toast, and any other type just closes
                    // the dialog.
                    showConfirmDialog(
                        title = "删除",
                        content = "当前 ${item.consumerCount} 个客户持有该卡，删除后无法继续使用，且数据无法恢复，确定删除吗？",
                        onConfirm = { _, dialog ->
                            dialog.dismiss()
                            when (item.type) {
                                "1" -> removeCard(position, item)
                                "2" -> ToastUtils.show("当前卡正在使用，无法删除")
                                "3" -> removeCard(position, item)
                            }
                        }
                    ).show(childFragmentManager)
                } else {
                    confirmRemove(position, item)
                }
            }

            "3" -> {
                if (NumberUtils.toIntOrDefault(item.consumerCount) > 0) {
                    // For status "3" with holders, confirming deletes whatever the card's type.
                    showConfirmDialog(
                        title = "删除",
                        content = "当前 ${item.consumerCount} 个客户持有该卡，删除后无法继续使用，且数据无法恢复，确定删除吗？",
                        onConfirm = { _, dialog ->
                            dialog.dismiss()
                            removeCard(position, item)
                        }
                    ).show(childFragmentManager)
                } else {
                    confirmRemove(position, item)
                }
            }
        }
    }

    /**
     * Used when no customer holds the card; confirming sends the delete request.
     */
    private fun confirmRemove(position: Int, item: RightsCardListEntity) {
        showConfirmDialog(
            title = "删除",
            content = "权益卡删除后将无法恢复，已领取过的权益卡也会删除，确认删除？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                removeCard(position, item)
            }
        ).show(childFragmentManager)
    }

    private fun removeCard(position: Int, item: RightsCardListEntity) {
        // When deleteCard returns false, nothing changes and no message is shown.
        launchTask {
            // The row is removed only when the server call reports success. The row is looked up
            // again by the card's id, since the list may have changed meanwhile.
            if (listViewModel.deleteCard(item.id)) {
                removeRowOf(item)
                ToastUtils.show("删除成功")
            }
        }
    }

    /**
     * Looks the row up by id at the time of the call. If the bus handler already removed that
     * card, the index is -1 and nothing happens.
     */
    private fun removeRowOf(item: RightsCardListEntity) {
        val index = adapter.data.indexOfFirst { it.id == item.id }
        if (index >= 0) adapter.removeAt(index)
    }

    private fun confirmDisable(position: Int, item: RightsCardListEntity) {
        showConfirmDialog(
            title = "禁用",
            content = "确定要禁用此卡吗？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                launchTask {
                    // On success the row is dropped; the bus handler likewise drops cards whose
                    // status no longer matches this list's status.
                    if (listViewModel.disableCard(item.id)) {
                        removeRowOf(item)
                    }
                }
            }
        ).show(childFragmentManager)
    }

    private fun confirmEnable(position: Int, item: RightsCardListEntity) {
        showConfirmDialog(
            title = "启用",
            content = "确定要启用此卡吗？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                launchTask {
                    // Same flow as disable: the row is removed only when enableCard reports
                    // success.
                    if (listViewModel.enableCard(item.id)) {
                        removeRowOf(item)
                    }
                }
            }
        ).show(childFragmentManager)
    }

    private fun issueCard(position: Int, item: RightsCardListEntity) {
        // Type "3" cards cannot be issued by hand, so a toast is shown instead of navigating to
        // the issue screen.
        if (item.type == "3") {
            ToastUtils.show("该卡当前仅支持按照规则系统自动发放")
            return
        }
        IssueRightsCardFragment.navigateTo(navController(), item.id)
    }

    companion object {
        /** 状态参数键 */
        const val TAG_STATUS: String = "tag_status"
        /** 状态名称参数键 */
        const val TAG_STATUS_NAME: String = "tag_status_name"

        /**
         * 构造实例。
         *
         * [status] 状态
         * [statusName] 状态名称
         */
        fun newInstance(status: String, statusName: String): RightsCardListFragment {
            // Both values go into the fragment arguments, which the framework restores when the
            // fragment is recreated, so onCreate can read them again.
            val f = RightsCardListFragment()
            val args = Bundle()
            args.putString(TAG_STATUS, status)
            args.putString(TAG_STATUS_NAME, statusName)
            f.arguments = args
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the view model's status is left unchanged. A missing key yields an
        // empty string, which then becomes the status used for filtering bus updates.
        val args = arguments
        if (args != null) {
            val status = args.getString(TAG_STATUS, "") ?: ""
            listViewModel.updateStatus(status)
            val statusName = args.getString(TAG_STATUS_NAME, "") ?: ""
            listViewModel.updateStatusName(statusName)
        }
    }
}
