/*
 * Shows a paged, pull-to-refresh list of roles from RoleViewModel and sends taps to the detail,
 * add, edit, worker-list and delete flows. Initial load, pull-to-refresh and empty-state retry all
 * call viewModel.reset, and load-more calls viewModel.loadData. Each page arrives on rolesLiveData
 * and is drawn through showListState. Edits made on other screens come back as result ids, which
 * trigger reloadRole; roleLiveData then replaces that one row in place. The adapter's data list is
 * the shared state that every position and id lookup reads.
 */
package com.cn.quatarel.ui.vendor.role

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import app.base.showListState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.repository.entity.RoleEntity
import com.cn.quatarel.ui.vendor.workers.WorkersManageFragment
import app.databinding.AppFragmentRoleManageBinding
import utils.showConfirmDialog
import kotlinx.coroutines.launch
import app.navigation.AppNavDirections
import app.core.Resource
import app.core.PageData
import app.role.RoleAdapter
import app.role.RoleViewModel
import app.util.navigateSafely
import app.util.ToastUtils
import com.cn.quatarel.R

/**
 * 角色管理 Fragment
 */
class RoleManageFragment : BaseTrackedFragment<AppFragmentRoleManageBinding, RoleViewModel>() {

    /**
     * 导航封装
     */
    companion object {
        fun navigateTo(controller: NavController?) {
            controller?.let {
                it.navigateSafely(AppNavDirections.actionToRoleManage())
            }
        }

        fun navigateToRoleSelection(controller: NavController?) {
            controller?.let {
                it.navigateSafely(AppNavDirections.actionToRoleManage())
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.app_fragment_role_manage

    /**
     * The viewModels delegate scopes RoleViewModel to this fragment, and the viewModel getter
     * below reads its value.
     */
    private val viewModelLazy = viewModels<RoleViewModel>()

    /**
     * Created lazily once per fragment instance, so the same adapter and its data list are reused
     * whenever the view is bound.
     */
    private val adapter by lazy {
        RoleAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAdapter()
        // The listener object keeps its own lastClickTime, so a tap within 500 ms of the last
        // accepted one is dropped. For example, taps at 1000 and 1300 ms give a gap of 300, so the
        // second is ignored; a tap at 1600 ms gives 600 and opens AddRoleFragment.
        binding.tvAdd.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    // An empty id is passed here, whereas the edit button passes the row's id.
                    AddRoleFragment.navigate(navController(), "")
                }
            }
        })
    }

    override fun observeViewModel() {
        onRefreshing()
        // Every Resource page, whether loading, success or failure, goes to applyListState.
        viewModel.rolesLiveData.observe(this) {
            applyListState(it)
        }

        viewModel.roleLiveData.observe(this) {
            updateRoleEntity(it)
        }

        // An added role is listed by the reset that loadData runs on the view made again on the way
        // back; a second reset here ran alongside it and listed the roles without the defaults.
        listenForResult<String>("tag_add_role") {
        }
        // The result carries a role id. Only the first row with that id triggers reloadRole, and
        // ids not in the current list are ignored.
        listenForResult<String>("tag_edit_role") {
            for (role in adapter.data) {
                if (it == role.id) {
                    viewModel.reloadRole(it)
                    break
                }
            }
        }
        // Handled the same way as an edit result: the matching role is reloaded so its row can be
        // updated.
        listenForResult<String>("TAG_DELETE_WORKERS") {
            for (role in adapter.data) {
                if (it == role.id) {
                    viewModel.reloadRole(it)
                    break
                }
            }
        }
    }

    private fun onRefreshing() {
        viewModel.refreshing.observe(viewLifecycleOwner) {
            // 更新列表刷新状态
            applyRefreshing(it)
        }
    }

    /**
     * This is the same call used by pull-to-refresh and empty-state retry.
     */
    override fun loadData() {
        viewModel.reset()
    }

    override val viewModel: RoleViewModel get() {
        return viewModelLazy.value
    }

    private fun initAdapter() {
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener { onRefresh() }
        }

        binding.recyclerView.adapter = adapter

        adapter.apply {
            // Load-more calls viewModel.loadData, while refresh calls reset; these are separate
            // ViewModel entry points.
            loadMoreModule.setOnLoadMoreListener { onLoadMore() }

            setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }

            setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(adapter, view, position)
            }
        }
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The position indexes adapter.data directly to get the role whose id is passed on.
        val role = this.adapter.data[position]
        RoleDetailFragment.navigate(navController(), role.id)
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {

            R.id.tv_delete -> confirmDelete(position)
            R.id.tv_usage -> {     //查看员工列表
                // The worker screen receives both the role id and the roleName of the tapped row.
                WorkersManageFragment.openAddWorkers(navController(), this.adapter.data[position].id, this.adapter.data[position].roleName)
            }
            R.id.tv_edit -> {//编辑角色
                AddRoleFragment.navigate(navController(), this.adapter.data[position].id)
            }
        }
    }

    private fun onLoadMore() {
        viewModel.loadData()
    }

    private fun onRefresh() {
        // 刷新数据
        viewModel.reset()
    }

    private fun confirmDelete(position: Int) {
        // The role is read by position when the coroutine starts; later steps use only its id.
        lifecycleScope.launch {
            val role = adapter.data[position]
            // A true result shows the toast and returns before any dialog is built.
            val deleted = viewModel.checkRoleUsed(role.id)
            if (deleted) {
                ToastUtils.show("该角色的帐号正在被使用无法删除，请将这些帐号修改为其他角色后再尝试删除")
                return@launch
            }

            // 删除角色
            val confirmDialog = showConfirmDialog(
                cancelText = getString(R.string.app_cancel),
                confirmText = getString(R.string.app_confirm),
                title = "删除",
                content = "是否要删除当前角色？",
                onConfirm = { _, dialog ->
                    dialog.dismiss()
                    lifecycleScope.launch {
                        // The row is found again by id, since the list may have changed while the
                        // dialog was open.
                        val deleted = viewModel.deleteRole(role.id)
                        // The row is removed locally only when deleteRole returns true. No
                        // reload follows.
                        if (deleted) {
                            val index = adapter.data.indexOfFirst { it.id == role.id }
                            if (index >= 0) {
                                adapter.data.removeAt(index)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            )
            confirmDialog.show(childFragmentManager)
        }
    }

    private fun applyRefreshing(refreshing: Boolean) {
        // This mirrors the ViewModel's refreshing flag onto the swipe indicator.
        binding.refreshLayout.isRefreshing = refreshing
    }

    private fun applyListState(resource: Resource<PageData<RoleEntity>>) {
        // bindingOrNull passes null for the layout and list when no view binding is present.
        resource.showListState(
            layout = bindingOrNull?.refreshLayout,
            view = bindingOrNull?.recyclerView,
            adapter = adapter,
            clickRetryListener = { onEmptyRetry(it) },
            emptyImageRes = R.drawable.ic_empty_data,
            emptyString = getString(R.string.app_empty_list))
    }

    private fun onEmptyRetry(view: View) {
        viewModel.reset()
    }

    private fun updateRoleEntity(roleEntity: Resource<RoleEntity>) {
        // Loading or failed results leave the list untouched, and so does a success with null
        // data.
        if (!roleEntity.isFinished || !roleEntity.isSuccess()) {
            return
        }

        val data = roleEntity.data ?: return

        // The fetched role replaces the row with the same id at the same index. For example, with
        // ids [a, b, c], an update for b is written back at index 1. If no row has that id, for
        // example because it was deleted meanwhile, nothing changes.
        val index = adapter.data.indexOfFirst { it.id == data.id }
        if (index >= 0) {
            adapter.data.removeAt(index)
            adapter.data.add(index, data)
            adapter.notifyDataSetChanged()
        }
    }

}
