/*
 * Manages labels: a paged list with pull to refresh, plus add, edit, delete and opening a label's
 * usage. The view model's labels result fills the adapter, its refreshing flag drives the spinner,
 * and its single-label result patches one row in place. A result from the add screen reloads the
 * whole list. An edit result reloads only that label, and only if it is still shown; the fresh
 * copy then arrives through the label observer. Deleting asks for confirmation first and then runs
 * the request in lifecycleScope, updating the adapter locally.
 */
package com.cn.quatarel.ui.customer.label

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.base.BaseTrackedFragment
import app.base.showListState
import utils.showConfirmDialog
import app.core.AppContextHolder
import app.databinding.RefreshListBinding7
import app.label.LabelAdapter
import app.label.LabelViewModel
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.util.ToastUtils
import com.cn.quatarel.R
import decoration.header.SpacingItemDecoration
import kotlinx.coroutines.launch

class LabelManageFragment : BaseTrackedFragment<RefreshListBinding7, LabelViewModel>() {
    override val layoutId: Int = R.layout.app_fragment_label_manage

    override val viewModel: LabelViewModel by viewModels()

    private val adapter = LabelAdapter()

    override fun observeViewModel() {
        observeLoading()
        viewModel.labels.observe(this) { result ->
            result.showListState(
                bindingOrNull?.refreshLayout, bindingOrNull?.recyclerList, adapter, {
                    viewModel.refresh()
                }, R.drawable.ic_empty_label, "暂无标签"
            )
        }
        // Swaps the row that has the same id for the freshly loaded copy. A failed result, a null
        // payload or an id that is no longer listed changes nothing.
        viewModel.label.observe(this) {
            if (it.isSuccess()) {
                it.data?.let { data ->
                    val find = adapter.data.indexOfFirst { item ->
                        item.id == data.id
                    }
                    // For example, an edited label at index 3 is removed and reinserted at 3, so
                    // the list order stays the same.
                    if (find >= 0) {
                        adapter.data.removeAt(find)
                        adapter.data.add(find, data)
                        // notifyDataSetChanged rebinds every visible row, not just the one that
                        // was replaced.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // The value returned by the add screen is ignored; any result reloads the whole list so
        // that the new label appears.
        listenForResult("tag_add_label") { _: String ->
            viewModel.refresh()
        }
        listenForResult("tag_edit_label") { labelId: String ->
            adapter.data.find { item -> labelId == item.id }?.run {
                viewModel.loadLabel(labelId)
            }
        }
    }

    fun onRefresh() {
        viewModel.refresh()
    }

    override fun loadData() = onRefresh()

    private fun observeLoading() {
        // The spinner follows the refreshing flag, observed on the view lifecycle so it stops when
        // the view is destroyed.
        viewModel.refreshing.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }
    }

    companion object {
        fun navigateTo(navCtrl: NavController?) {
            // A null controller makes this do nothing.
            navCtrl?.let { NavigationUtils.navigate(it, AppNavDirections.labelManage()) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.refreshLayout.setColorSchemeResources(R.color.deep_orange)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        // ignore repeated clicks within 500 ms
        binding.tvAdd.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // Strict comparison: a second tap exactly 500 ms after the last accepted one is
                // still ignored.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    AddLabelFragment.navigate(findNavController())
                }
            }
        })
        // The dp values become whole pixels; for example, 10 dp at density 3.0 gives 30 px.
        val displayMetrics = AppContextHolder.context.resources.displayMetrics
        binding.recyclerList.addItemDecoration(
            SpacingItemDecoration(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, AppContextHolder.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, AppContextHolder.context.resources.displayMetrics).toInt(),
                0
            )
        )
        binding.recyclerList.adapter = adapter
        // Reaching the end asks for the next page, while pull-to-refresh and onRefresh call
        // refresh.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        // Tapping a row opens that label's usage screen, passing the label's id and name.
        adapter.setOnItemClickListener { _, _, position ->
            LabelUsageFragment.navigateToLabelUsage(findNavController(), adapter.getItem(position).id, adapter.getItem(position).name)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btn_delete -> {
                    confirmDelete(position)
                }

                R.id.btn_edit -> {
                    // Editing reuses the add screen, passing the id of the tapped row.
                    AddLabelFragment.navigate(findNavController(), adapter.getItem(position).id)
                }
            }
        }
    }

    private fun confirmDelete(position: Int) {
        // The id is captured now because the row's position may shift while the dialog is open or
        // the request runs; the removal below looks the row up by id.
        val labelId = adapter.getItem(position).id
        val cancelText = getString(R.string.app_cancel)
        val confirmText = getString(R.string.app_confirm)
        showConfirmDialog(
            cancelText = cancelText,
            confirmText = confirmText,
            title = "删除",
            content = "标签删除后将无法恢复，确定删除？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    // The row is removed locally only when deleteLabel returns true, with no reload;
                    // otherwise the list stays as it is and no message is shown.
                    if (viewModel.deleteLabel(labelId)) {
                        ToastUtils.show("删除成功")
                        // If a refresh has already dropped the row, index is -1 and the adapter is
                        // left unchanged.
                        val index = adapter.data.indexOfFirst { item -> item.id == labelId }
                        if (index >= 0) {
                            adapter.data.removeAt(index)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        ).show(childFragmentManager)
    }
}
