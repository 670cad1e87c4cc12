package app.promotion.freeshipping

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.trackButtonClick
import app.analytics.trackEvent
import app.mvvm.BaseBindingFragment
import app.base.showListState
import utils.showConfirmDialog
import app.databinding.RefreshRecyclerBinding
import app.util.ToastUtils
import com.cn.quatarel.R
import com.cn.quatarel.ui.promotion.freeshipping.AddFreeShippingFragment
import kotlinx.coroutines.launch

/**
 * Shows one status tab of free-shipping activities as a refreshable, paged list, and keeps rows in
 * step with edits, deletes, early ends and newly added activities.
 */
class FreeShippingListFragment : BaseBindingFragment<RefreshRecyclerBinding, FreeShippingListViewModel>() {

    override val viewModel: FreeShippingListViewModel by viewModels()
    /**
     * Built once per fragment instance and reattached to the RecyclerView in initViews, so its
     * data and load-more state belong to this fragment.
     */
    private var adapter = FreeShippingListAdapter()
    override val layoutId: Int = R.layout.app_layout_refresh_list

    companion object {
        /**
         * The status and status name are stored under the same keys that onCreate reads back into
         * the view model.
         */
        fun newInstance(status: Int, statusName: String): FreeShippingListFragment {
            return FreeShippingListFragment().apply {
                arguments = Bundle().apply {
                    putInt("tag_status", status)
                    putString("tag_status_name", statusName)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the view model's status and name are never set here.
        arguments?.let {
            viewModel.setStatus(it.getInt("tag_status"))
            viewModel.setStatusName(it.getString("tag_status_name"))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initViews()
    }

    fun initViews() {
        with(binding.swipeRefreshLayout) {
            setColorSchemeResources(R.color.color_0071fe)
            setOnRefreshListener { refreshList() }
        }
        // Paging is driven by the adapter's load-more module, and the view model fetches the next
        // page.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
        // The id and name for navigation and tracking come from the clicked row, and the reported
        // position is one-based, so the first card sends "1".
        adapter.setOnItemClickListener { _, v, position ->
            val data = adapter.data[position]
            AddFreeShippingFragment.navigate(navController(), data.id)
            trackEvent(
                v, "CardClick",
                params = mapOf(
                    "card_type" to "满包邮",
                    "card_id" to data.id,
                    "card_name" to data.activityName,
                    "card_click_position" to "卡片整体",
                    "position" to (position + 1).toString(),
                    "tab1_name" to viewModel.getTab1Name()
                )
            )
        }
        adapter.setOnItemChildClickListener { _, v, position ->
            if (position >= adapter.data.size) return@setOnItemChildClickListener
            when (v.id) {
                R.id.iv_checked -> {
                    // The view is cast to TextView so that its current label becomes the tracked
                    // button name.
                    trackButtonClick(v as TextView,
                        buttonName = v.text,
                        others = mapOf(
                            "card_type" to "满包邮",
                            "card_id" to adapter.data[position].id,
                            "card_name" to adapter.data[position].activityName,
                            "card_click_position" to "按钮"
                        )
                    )
                    showEndEarlyConfirm(position)
                }

                R.id.iv_checkbox -> {
                    trackButtonClick(v,
                        buttonName = "删除",
                        others = mapOf(
                            "card_type" to "满包邮",
                            "card_id" to adapter.data[position].id,
                            "card_name" to adapter.data[position].activityName,
                            "card_click_position" to "按钮"
                        )
                    )
                    showDeleteConfirm(position)
                }
            }
        }
        // The display mode follows this tab's status and is set before the adapter is attached.
        adapter.setDisplayMode(viewModel.getStatus())
        binding.recyclerView.adapter = adapter
    }

    fun refreshList() {
        viewModel.refresh()
    }

    /** 仅更新列表页中的一条数据 */
    private fun reloadItem(id: String) {
        // A reload is only requested while the view binding exists.
        if (bindingOrNull != null) {
            viewModel.reloadItem(id)
        }
    }

    override fun observeViewModel() {
        observeRefreshState()
        viewModel.listState.observe(viewLifecycleOwner) {
            it.showListState(
                binding.swipeRefreshLayout,
                binding.recyclerView,
                adapter,
                { refreshList() },
                R.drawable.app_img_empty,
                getString(R.string.app_empty_activity)
            )
        }
        // Handles a single reloaded activity returned by the view model.
        viewModel.entity.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess()) {
                val entity = state.data ?: return@observe
                val data = adapter.data
                // If the activity is no longer in this list, nothing changes.
                val i = data.indexOfFirst { it.id == entity.id }
                if (i >= 0) {
                    data.removeAt(i)
                    // If the activity still has this tab's status, it is put back at the same
                    // index and only that row is redrawn. Otherwise it stays removed, so the whole
                    // list is redrawn. For example, an entry at index 2 whose status changed
                    // leaves the list one shorter.
                    if (entity.status == viewModel.getStatus()) {
                        data.add(i, entity)
                        adapter.notifyItemChanged(i)
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        //添加成功刷新列表
        listenForResult<Int>("tag_add_free_shipping") {
            val status = viewModel.getStatus()
            // An added activity triggers a full refresh only when its reported status equals this
            // tab's status, so other tabs ignore it.
            if (it != null && status == it) {
                refreshList()
            }
        }
        //编辑成功，刷新该条数据
        listenForResult<String>("tag_edit_free_shipping") {
            // The edited id is reloaded only if it is present in this list, and the scan stops at
            // the first match.
            adapter.data.forEach { item ->
                if (it == item.id) {
                    reloadItem(it)
                    return@listenForResult
                }
            }
        }
    }

    private fun observeRefreshState() {
        // The swipe spinner's visibility mirrors the view model's refresh flag.
        viewModel.refreshState.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }
    }

    fun showDeleteConfirm(position: Int) {
        showConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            title = "删除",
            content = "删除后该活动不可恢复，确定删除该活动吗？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    // The id is read from the adapter at the moment the user confirms, using the
                    // position captured when the dialog was opened.
                    if (viewModel.deleteActivity(adapter.data[position].id)) {
                        ToastUtils.show("删除成功")
                        // On success the row is removed locally, with no reload from the view
                        // model.
                        adapter.removeAt(position)
                    }
                }
            }
        ).show(childFragmentManager)
    }

    fun showEndEarlyConfirm(position: Int) {
        showConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            title = "提前结束",
            content = "提前结束后，买家下单将不再享受该运费优惠，确定提前结束？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    // Ending early works the same way as deleting: the activity's id is sent
                    // through the view model.
                    if (viewModel.endActivity(adapter.data[position].id)) {
                        ToastUtils.show("提前结束成功")
                        // An ended activity no longer belongs to this tab, so its row is removed
                        // locally.
                        adapter.removeAt(position)
                    }
                }
            }
        ).show(childFragmentManager)
    }
}
