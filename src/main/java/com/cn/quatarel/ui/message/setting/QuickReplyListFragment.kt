/*
 * Lists quick replies in a RecyclerView and lets the user add, edit or delete them. refresh, which
 * loadData also uses, shows a loading state and asks the view model to load. The observed Resource
 * then becomes an empty state, the list, or an error state with a retry. Add and edit navigate to
 * EditQuickReplyFragment, and a QuickReplyEntity result under the key TAG_QUICK_REPLY starts a
 * reload. A delete goes through a confirm dialog and a coroutine that changes the adapter in place
 * instead of reloading.
 */
package com.cn.quatarel.ui.message.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.analytics.trackButtonClick
import app.analytics.trackButtonClickWithModel
import app.base.BaseTrackedFragment
import utils.showCancelConfirmDialog
import app.core.Resource
import app.databinding.RecyclerToolbarBinding
import app.edit.QuickReplyAdapter
import app.edit.QuickReplyViewModel
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.util.ToastUtils
import app.widget.EmptyStateHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.QuickReplyEntity
import kotlinx.coroutines.launch

class QuickReplyListFragment : BaseTrackedFragment<RecyclerToolbarBinding, QuickReplyViewModel>() {

    private val vm: QuickReplyViewModel by viewModels()
    override val viewModel: QuickReplyViewModel
        get() = vm

    /**
     * The adapter is created once for each fragment instance, not for each view.
     */
    val adapter = QuickReplyAdapter()

    override fun observeViewModel() {
        // Any entity delivered under this key reloads the list, and this reload does not show the
        // loading state first.
        listenForResult("TAG_QUICK_REPLY") { _: QuickReplyEntity ->
            vm.loadQuickReplies()
        }
        vm.quickReplies.observe(this) { result ->
            onListChanged(result)
        }
    }

    fun refresh() {
        EmptyStateHelper.showLoading(adapter)
        vm.loadQuickReplies()
    }

    override fun loadData() = refresh()

    private fun onListChanged(result: Resource<List<QuickReplyEntity>>) {
        if (result.isSuccess()) {
            // Null data and empty data both lead to the empty state, not to an empty list.
            if (result.data.isNullOrEmpty()) {
                EmptyStateHelper.showEmpty(adapter, imageRes = R.drawable.img_empty_no_data, text = "暂无数据")
            } else {
                adapter.setNewInstance((result.data ?: emptyList()).toMutableList())
            }
        } else {
            // Failures replace the list with an error view, and its retry runs refresh.
            EmptyStateHelper.showError(adapter) { refresh() }
        }
    }

    override val layoutId: Int = R.layout.app_fragment_quick_reply_list

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
        // ignore clicks within 500 ms of the previous one
        var lastClickTime = 0L
        binding.tvAdd.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500L) {
                lastClickTime = now
                EditQuickReplyFragment.navigateToAdd(navController())
                // A click is tracked only when it passes the 500 ms check, so suppressed double
                // taps are not counted.
                trackButtonClick(binding.tvAdd, binding.tvAdd.text)
            }
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.adapter = adapter
        // The lambda's adapter parameter shadows the field, and onItemChildClick reads rows
        // through this.adapter.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val id = view.id
        // The item is captured when the icon is clicked, before the dialog opens, and is reused
        // when the delete is confirmed.
        val item = this.adapter.getItem(position)
        // Clicks on child views other than the delete and edit controls fall through the when and
        // do nothing, though the item has already been read.
        when (id) {
            R.id.tv_del -> {
                showCancelConfirmDialog(
                    content = "是否要删除当前快捷回复？",
                    onConfirm = { _, dialog ->
                        dialog.dismiss()
                        lifecycleScope.launch {
                            // A null id is passed as an empty string. When the call returns false,
                            // no toast is shown and no row is removed.
                            if (vm.checkIdExists(item.id.orEmpty())) {
                                ToastUtils.show("删除成功")
                                // The row is found again by id rather than by position, because
                                // the list can change while the dialog is open; -1 means not found
                                // and skips the removal.
                                val index = this@QuickReplyListFragment.adapter.data.indexOfFirst { it.id == item.id }
                                if (index >= 0) this@QuickReplyListFragment.adapter.removeAt(index)
                                // Once the last row is removed, the adapter shows the same empty
                                // state that loading an empty list produces.
                                if (this@QuickReplyListFragment.adapter.data
                                        .isEmpty()
                                ) {
                                    EmptyStateHelper.showEmpty(
                                        this@QuickReplyListFragment.adapter,
                                        imageRes = R.drawable.img_empty_no_data,
                                        text = "暂无数据"
                                    )
                                }
                            }
                        }
                    }
                )
                    .show(this.childFragmentManager)
                // The delete is tracked when the dialog opens, not when the user confirms it.
                trackButtonClickWithModel(view, "删除", "按钮")
            }

            R.id.tv_edit -> {
                // The entity captured from the clicked row is passed to the edit screen.
                EditQuickReplyFragment.navigateToEdit(navController(), item)
                trackButtonClickWithModel(view, "编辑", "按钮")
            }
        }
    }

    companion object {
        fun navigateTo(navController: NavController?) {
            // A null controller makes this call do nothing.
            navController?.let {
                NavigationUtils.navigate(
                    it,
                    AppNavDirections.quickReplyList()
                )
            }
        }
    }
}
