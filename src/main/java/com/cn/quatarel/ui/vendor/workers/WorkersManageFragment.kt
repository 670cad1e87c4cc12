/*
 * Shows a paged list of workers: the whole staff when the navigation arguments carry an empty
 * roleId, or only the workers of one role otherwise. onCreate copies the arguments into
 * ListViewModel before initView and observeViewModel read roleId. workersLiveData fills the
 * adapter, and each row's buttons open the detail or edit screen, delete the worker or switch its
 * enabled state. Results from other screens ("tag_add_workers", "tag_edit_workers") trigger a full
 * refresh or a reload of one worker, whose reply replaces that row in place. Deletions and role
 * changes are reported back under "TAG_DELETE_WORKERS" with the current roleId.
 */
package com.cn.quatarel.ui.vendor.workers

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.base.showListState
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.WorkersEntity
import app.cashout.model.PermissionUtils
import utils.showConfirmDialog
import app.databinding.ToolbarBinding
import kotlinx.coroutines.launch
import app.navigation.AppNavDirections
import staff.ListViewModel
import staff.WorkersAdapter
import staff.WorkersManageArgs
import app.util.NavigationUtils
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.util.ToastUtils

class WorkersManageFragment : BaseTrackedFragment<ToolbarBinding, ListViewModel>() {
    override val layoutId: Int = R.layout.app_fragment_workers_manage

    override val viewModel: ListViewModel by viewModels()

    val args: WorkersManageArgs by navArgs()

    val adapter: WorkersAdapter = WorkersAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here so that roleId is ready before initView picks the title and bottom-bar
        // visibility from it.
        viewModel.roleId = args.roleId
        viewModel.roleName.value = args.roleName
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.model = viewModel
        // An empty roleId means the full staff-management list; any other value means the usage
        // view for one role.
        binding.appToolbar.setTitle(if (viewModel.roleId.isEmpty()) "员工管理" else "使用情况")
        setupList()
        // The 500 ms throttle stops a quick double tap from pushing the add screen twice.
        binding.tvAdd.setOnClickListener(ThrottledClickListener(500L, binding.tvAdd, this))
        // Adding is offered only in the full list and only with that permission code; in role mode
        // the bar is always hidden.
        if (!PermissionUtils.hasPermission("03100602") || viewModel.roleId.isNotEmpty()) {
            binding.flBottom.visibility = View.GONE
        }
    }

    fun setupList() {
        with(binding.rv) {
            adapter = this@WorkersManageFragment.adapter
        }
        adapter.apply {
            /**     * 加载更多     */
            loadMoreModule.setOnLoadMoreListener {
                // Asks for the next page; the rows arrive later through workersLiveData.
                viewModel.loadMore()
            }
            /**     * Item点击事件     */
            setOnItemClickListener { adapter1, view, position ->
                WorkersDetailFragment.navigate(navController(), adapter.data[position].id)
            }
            /**     * Item子view事件     */
            setOnItemChildClickListener { adapter1, view, position ->
                when (view.id) {
                    R.id.btn_delete -> {
                        // 删除
                        showDeleteDialog(position)
                    }
                    R.id.btn_edit -> {
                        // 编辑
                        AddWorkersFragment.navigate(navController(), adapter.data[position].id)
                    }
                    R.id.btn_disable -> {
                        // 启用/失效
                        toggleWorkerStatus(position)
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        viewModel.workersLiveData.observe(this) { state ->
            bindingOrNull?.rv?.let { it.removeLoadingViews() }
            // Each emission first clears the loading view set by loadData, then showListState
            // renders the list, the empty state or an error whose retry calls refresh.
            state.showListState(
                null,
                bindingOrNull?.rv,
                adapter,
                { onRetryClick(it) },
                R.drawable.icon_no_worker,
                getString(R.string.app_empty_list)
            )
        }

        viewModel.workerDetailLiveData.observe(this) { resource ->
            if (resource.isSuccess() && resource.hasData) {
                // 处理员工信息更新的情况
                val updatedWorker = resource.data as WorkersEntity?
                if (updatedWorker != null) {
                    // 找到对应位置的数据
                    val position = adapter.data.indexOfFirst { it.id == updatedWorker.id }
                    // A worker that is no longer in the list is ignored.
                    if (position >= 0) {
                        adapter.data.removeAt(position)
                        // In role mode, a worker whose role changed no longer belongs here, so it
                        // stays removed and the caller is told. For example, with roleId "r1", a
                        // worker at index 3 who now has role "r2" leaves the list and the row
                        // count drops by one. Otherwise the fresh copy goes back at the same
                        // index.
                        if (viewModel.roleId.isNotEmpty() && updatedWorker.roleId != viewModel.roleId) {
                            sendResult("TAG_DELETE_WORKERS", viewModel.roleId)
                        } else {
                            adapter.data.add(position, updatedWorker)
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        listenForResult<String>("tag_add_workers") {
            viewModel.refresh()
        }
        // Reloads only when the edited id is one of the rows shown; other ids are ignored.
        listenForResult<String>("tag_edit_workers") { id ->
            for (item in adapter.data) {
                if (id == item.id) {
                    viewModel.loadWorkerDetail(id)
                    break
                }
            }
        }
    }

    private fun onRetryClick(view: View) {
        viewModel.refresh()
    }

    override fun loadData() {
        binding.rv.showLoadingView()
        viewModel.refresh()
    }

    fun showDeleteDialog(position: Int) {
        val dialog = showConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            title = "删除",
            content = "是否要删除当前员工？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    // The id is read when the confirm coroutine starts and is captured before the
                    // suspending delete. After the delete, the row is found again by id, so a list
                    // that shifted during the request still loses the right row.
                    val workerId = adapter.data[position].id
                    val result = viewModel.deleteWorker(workerId)
                    if (result) {
                        val index = adapter.data.indexOfFirst { it.id == workerId }
                        if (index >= 0) {
                            adapter.data.removeAt(index)
                            adapter.notifyDataSetChanged()
                        }
                        // Sent on every successful delete, even when the row was already gone from
                        // the list.
                        sendResult("TAG_DELETE_WORKERS", viewModel.roleId)
                    }
                }
            }
        )
        dialog.show(childFragmentManager)
    }

    fun toggleWorkerStatus(position: Int) {
        val worker = adapter.data[position]
        // Enabling runs at once; disabling asks for confirmation first.
        if (worker.disabled) {
            lifecycleScope.launch {
                val result = viewModel.switchWorkerStatus(worker.id)
                if (result) {
                    ToastUtils.show("启用成功")
                    // The local flag flips only after the server reports success; the row is
                    // refreshed at the position captured at tap time.
                    worker.disabled = !worker.disabled
                    adapter.notifyItemChanged(position)
                }
            }
        } else {
            val dialog = showConfirmDialog(
                cancelText = getString(R.string.app_cancel),
                confirmText = "确定失效",
                title = "失效",
                content = "是否要失效当前员工，失效后该名员工将无法进入店铺？",
                onConfirm = { _, dialog ->
                    dialog.dismiss()
                    lifecycleScope.launch {
                        val result = viewModel.switchWorkerStatus(worker.id)
                        if (result) {
                            worker.disabled = !worker.disabled
                            // Disabling also stamps updateTime locally with the device clock.
                            worker.updateTime = System.currentTimeMillis()
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            )
            dialog.show(childFragmentManager)
        }
    }

    companion object {

        /**
         * @param navController NavController实例
         * @param roleId 角色ID
         * @param roleName 角色名称
         */
        fun openAddWorkers(
            navController: NavController?,
            roleId: String,
            roleName: String
        ) {
            // A null controller makes the call do nothing.
            navController?.run {
                // Opens the list scoped to the given role, so it starts in usage mode.
                val action = AppNavDirections.actionWorkersManage(roleId, roleName)
                NavigationUtils.navigate(this, action)
            }
        }

        fun navigateTo(navController: NavController?) {
            navController?.run {
                // Empty arguments open the full staff list.
                val navAction = AppNavDirections.actionWorkersManage("", "")
                NavigationUtils.navigate(this, navAction)
            }
        }

        fun openAddWorkersBlankAgain(navController: NavController?) {
            navController?.run {
                // Same destination and empty arguments as navigateTo.
                val add = AppNavDirections.actionWorkersManage("", "")
                NavigationUtils.navigate(this, add)
            }
        }
    }

    class ThrottledClickListener(
        private val interval: Long,
        private val clickableView: View,
        private val fragment: WorkersManageFragment
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            // A click passes only if more than interval ms have passed since the last accepted
            // one. With interval 500 and the last click at 1000, a click at 1400 is dropped and a
            // click at 1501 passes. The first click passes because lastClickTime starts at 0.
            if (currentTime - lastClickTime > interval) {
                lastClickTime = currentTime
                // An empty id opens the form to add a new worker rather than to edit one.
                AddWorkersFragment.navigate(fragment.navController(), "")
            }
        }
    }
}
