/*
 * Shows a paged, pull-to-refresh list of leave-message templates and routes taps to the edit
 * screen. Adapter callbacks for load-more, item clicks and child clicks are forwarded to viewModel
 * calls. Three LiveData streams are observed: refreshing drives the spinner, listResult is
 * rendered through showListState, and detailResult replaces a single row in place. A
 * "TAG_SAVE_SUCCESS" result with a value reloads only that template, while a null or empty value
 * refreshes the whole list. Deleting asks for confirmation first and removes the row only after
 * the viewModel reports success.
 */
package com.cn.quatarel.ui.vendor.leavemsg

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import app.base.showListState
import utils.showCancelConfirmDialog
import app.core.AppContextHolder
import app.databinding.AppFragmentLeaveMsgTemplateListBinding
import app.navigation.AppNavDirections
import app.core.Resource
import app.core.PageData
import app.util.NavigationUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.LeaveMsgTemplateEntity
import decoration.header.SpacingItemDecoration
import kotlinx.coroutines.launch
import leavemsg.template.LeaveMsgTemplateAdapter
import leavemsg.template.LeaveMsgTemplateListViewModel

class LeaveMsgTemplateListFragment :
    BaseTrackedFragment<AppFragmentLeaveMsgTemplateListBinding, LeaveMsgTemplateListViewModel>() {

    companion object {
        /**
         * Does nothing when the controller is null, so callers may pass a nullable controller
         * without checking it.
         */
        fun navigateTo(controller: NavController?) {
            if (controller != null) {
                NavigationUtils.navigate(controller, AppNavDirections.actionToLeaveMsgTemplateList())
            }
        }
    }

    override val viewModel: LeaveMsgTemplateListViewModel by viewModels()

    /**
     * Built once with the fragment, so it keeps its data across view recreation. Inside apply,
     * this is the typed adapter, and it is passed on so the handlers can call getItem without a
     * cast.
     */
    private val adapter: LeaveMsgTemplateAdapter = LeaveMsgTemplateAdapter().apply {
        loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        setOnItemClickListener { adapter, view, position ->
            onItemClick(this, adapter, view, position)
        }
        setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(this, adapter, view, position)
        }
    }

    override val layoutId: Int = R.layout.app_fragment_leave_msg_template_list

    override fun initView(savedInstanceState: Bundle?) {
        binding.setVm(viewModel)
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_primary)
        bindRecycler()
        // Ignore repeated taps within 500 ms
        binding.tvAddNew.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first tap always passes. With a tap at t, a tap at t+500 ms is
            // ignored because the check is strictly greater, while t+501 ms opens the editor
            // again.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    EditLeaveMsgTemplateFragment.navigate(navController())
                }
            }
        })
    }

    private fun bindRecycler() = with(binding) {
        swipeRefreshLayout.setOnRefreshListener { this@LeaveMsgTemplateListFragment.onRefresh() }
        // Ten dp is converted to whole pixels for the second argument; at density 3.0 this gives
        // 30 px, and fractions are truncated by toInt.
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                0,
                0
            )
        )
        recyclerView.adapter = adapter
    }

    private fun onItemClick(
        adapter: LeaveMsgTemplateAdapter,
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The position comes from the adapter's current data, and the row's id tells the edit
        // screen which template to open.
        val template = adapter.getItem(position)
        EditLeaveMsgTemplateFragment.navigate(navController(), template.id)
    }

    private fun onItemChildClick(
        adapter: LeaveMsgTemplateAdapter,
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val template = adapter.getItem(position)
        // Only the btn_des child view reacts; clicks on any other child view are ignored.
        if (view.id == R.id.btn_des) {
            showCancelConfirmDialog(
                content = "确定删除该模板吗？删除后将恢复默认下单流程",
                onConfirm = { _, dialog ->
                    dialog.dismiss()
                    lifecycleScope.launch {
                        // The row is removed only when deleteTemplate reports success, so a failed
                        // delete leaves the list as it was. The row is found again by id, since
                        // the list may have changed meanwhile.
                        if (viewModel.deleteTemplate(template.id)) {
                            val index = adapter.data.indexOfFirst { it.id == template.id }
                            if (index >= 0) adapter.removeAt(index)
                        }
                    }
                }
            ).show(childFragmentManager)
        }
    }

    override fun observeViewModel() {
        bindObservers()
        // A non-empty value is handed to loadTemplateDetail so that only one row is updated;
        // otherwise the list is reloaded from the first page.
        listenForResult<String?>("TAG_SAVE_SUCCESS") { template ->
            if (template.isNullOrEmpty()) {
                initData()
            } else {
                viewModel.loadTemplateDetail(template)
            }
        }
    }

    private fun bindObservers() {
        viewModel.refreshing.observe(viewLifecycleOwner) { loading ->
            onRefreshing(loading)
        }
        viewModel.listResult.observe(viewLifecycleOwner) { result ->
            onListResult(result)
        }
        viewModel.detailResult.observe(viewLifecycleOwner) { result ->
            onDetailResult(result)
        }
    }

    fun initData() {
        viewModel.refresh()
    }

    /**
     * An initial load, pull-to-refresh and retry all end in viewModel.refresh.
     */
    override fun loadData() = initData()

    private fun onDetailResult(result: Resource<LeaveMsgTemplateEntity>) {
        // Loading or failed results are ignored, and a success with null data stops here.
        if (result.isSuccess() && result.isFinished) {
            val template = result.data ?: return

            // Rows are matched by id. A template that is not already in the list is not added, so
            // a new one appears only after a full refresh.
            val position = adapter.data.indexOfFirst { it.id == template.id }
            if (position >= 0) {
                // Removing and re-inserting at the same index keeps the list size unchanged, so
                // notifyItemChanged is enough to redraw that row.
                adapter.data.removeAt(position)
                adapter.data.add(position, template)
                adapter.notifyItemChanged(position)
            }
        }
    }

    private fun onListResult(result: Resource<PageData<LeaveMsgTemplateEntity>>) {
        // The views are passed as nullable, and the retry action reloads from the first page.
        result.showListState(
            bindingOrNull?.swipeRefreshLayout,
            bindingOrNull?.recyclerView,
            adapter,
            { onRetry(it) },
            // empty-state image
            R.drawable.ic_empty_template,
            "暂无留言模板"
        )
    }

    private fun onRefreshing(loading: Boolean) {
        // Observed with viewLifecycleOwner, so the binding exists whenever this runs.
        binding.swipeRefreshLayout.isRefreshing = loading
    }

    private fun onRefresh() {
        viewModel.refresh()
    }

    private fun onLoadMore() {
        viewModel.loadMore()
    }

    private fun onRetry(v: View) {
        viewModel.refresh()
    }

}
