/*
 * Shows a list of role permission rows, lets the user check rows one by one or all at once, and
 * lets them expand and collapse nodes. It returns the checked names to the previous screen. In
 * onCreate, the ids from the navigation args are handed to the view model. loadData shows a
 * loading state and asks the view model for roles, and the status observer then fills the adapter
 * or shows an empty or error view. The view model's check-all flag is recomputed from the adapter
 * rows after each load and each row click, and it is flipped by the check-all control.
 */
package com.cn.quatarel.ui.vendor.role

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.core.AppContextHolder
import app.databinding.AppFragmentRoleLimitSelectBinding
import app.widget.EmptyStateHelper
import app.navigation.AppNavDirections
import app.role.AreaCheckAdapter
import app.role.RoleLimitSelectFragmentArgs
import app.role.RoleLimitSelectViewModel
import app.role.SelectLimitEntity
import app.util.NavigationUtils
import app.util.ToastUtils

class RoleLimitSelectFragment : BaseTrackedFragment<AppFragmentRoleLimitSelectBinding, RoleLimitSelectViewModel>() {

    private val navArgs by navArgs<RoleLimitSelectFragmentArgs>()

    override val viewModel by viewModels<RoleLimitSelectViewModel>()

    private val adapter = AreaCheckAdapter()

    override val layoutId: Int = R.layout.app_fragment_role_limit_select

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        initAdapter()
        // The check-all control uses a listener that ignores taps that come within its throttle
        // window.
        binding.ctvCheckAll.setOnClickListener(ThrottleClickListener(clickedView = binding.ctvCheckAll))
        binding.btnConfirm.setOnClickListener {
            // Confirming with no rows shows a toast and leaves the screen open.
            if (adapter.data.isEmpty()) {
                ToastUtils.show("无可选权限")
                return@setOnClickListener
            }

            // The checked names go out under the key TAG_LIMIT before the screen is popped.
            sendResult("TAG_LIMIT", viewModel.checkedNames)
            navController()?.popBackStack()
        }
    }

    override fun loadData() {
        EmptyStateHelper.showLoading(adapter)
        viewModel.loadRoles()
    }

    override fun observeViewModel() {
        viewModel.statusLiveData.observe(this) {
            // Every status update clears the refresh indicator, whether it succeeded or failed.
            viewModel.refreshState.postValue(false)
            if (it.isSuccess()) {
                if (viewModel.roles.isEmpty()) {
                    EmptyStateHelper.showEmpty(adapter, ContextCompat.getColor(AppContextHolder.context, R.color.page_background), 0, "")
                } else {
                    adapter.setList(viewModel.roles)
                }

                updateCheckAllState()
            } else {
                // The retry action on the error view runs loadData again, which shows loading and
                // reloads.
                EmptyStateHelper.showError(adapter, ContextCompat.getColor(AppContextHolder.context, R.color.page_background)) {
                    loadData()
                }
            }
        }
    }

    /**
     * A tap is handled only if more than time ms (500 by default) have passed since the last
     * handled tap. For example, taps at 1000 and 1300 ms run once. lastClickTime starts at 0, so
     * the first tap passes.
     */
    private inner class ThrottleClickListener(
        private val time: Long = 500,
        private val clickedView: View
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            val curTime = System.currentTimeMillis()
            if (curTime - lastClickTime > time) {
                lastClickTime = curTime
                //更新树节点的选择状态
                for (node in adapter.data) {
                    // Each row gets the opposite of the current flag, and the flag is toggled
                    // afterwards, so this order matters. The flag must be non-null here.
                    node.isChecked = !viewModel.checkAllState.value!!
                }

                //更新树
                adapter.notifyDataSetChanged()
                viewModel.checkAllState.toggle()
            }
        }
    }

    fun initAdapter() {
        binding.rvList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val node = adapter.getItem(position) as SelectLimitEntity
            // A row that is not fully checked becomes checked, and a fully checked row becomes
            // unchecked.
            node.isChecked = !node.isAllChecked()
            this@RoleLimitSelectFragment.adapter.notifyDataSetChanged()
            updateCheckAllState()
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivExpand) {
                val node = this@RoleLimitSelectFragment.adapter.getItem(position) as SelectLimitEntity
                if (node.isExpanded) {
                    // Descendant rows are counted before they are removed, so the removal range is
                    // right. For example, a node at position 2 with 3 visible descendants removes
                    // positions 3 to 5.
                    var count = 0

                    if (this@RoleLimitSelectFragment.adapter.data.isNotEmpty()) {
                        for (i in this@RoleLimitSelectFragment.adapter.data) {
                            val childNode = i as SelectLimitEntity
                            if (childNode.parentId == node.nodeId || childNode.grandId == node.nodeId) {
                                count++
                            }
                        }
                    }
                    // Collapse: drop the node's children and grandchildren
                    adapter.data.removeAll { (it as SelectLimitEntity).parentId == node.nodeId || it.grandId == node.nodeId }
                    this@RoleLimitSelectFragment.adapter.notifyItemRangeRemoved(position + 1, count)
                } else {
                    // Expanding inserts only the node's direct children, right after it.
                    this@RoleLimitSelectFragment.adapter.addData(position + 1, node.children)
                }

                // The flag is flipped after the rows change, and the node's own row is then
                // redrawn.
                node.isExpanded = !node.isExpanded
                adapter.notifyItemChanged(position)
            }
        }
    }

    private fun updateCheckAllState() {
        // The flag is true only if at least one row exists and every row reports isAllChecked. An
        // empty list gives false.
        viewModel.checkAllState.postValue(adapter.data.let { list ->
            list.isNotEmpty() && list.all { (it as SelectLimitEntity).isAllChecked() }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ids from the navigation args are copied into a new mutable set that the view model
        // holds.
        viewModel.selectedIds = navArgs.checkedIdArray.toMutableSet()
    }

    companion object {
        /**
         * A null controller makes this do nothing.
         */
        fun navigate(controller: NavController?, checkedIdArray: Array<String>) {
            if (controller != null) {
                NavigationUtils.navigate(controller, AppNavDirections.actionRoleLimitSelect(checkedIdArray))
            }
        }
    }
}
