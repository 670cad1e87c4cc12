/*
 * Lets the user pick goods groups from a two-level expandable list and returns the picked ids to
 * the previous screen. loadData shows a loading state and asks the view model for groups;
 * onDataLoaded fills the adapter or shows an empty or error state. The ids already selected arrive
 * through navigation arguments and go to the view model in onCreate. Tapping a row toggles its
 * checked flag, and the arrow inserts or removes that row's children directly below it. The
 * debounced confirm label gathers ids from checked children, sends them under
 * "TAG_SELECTED_ID_LIST" and pops the back stack.
 */
package com.cn.quatarel.ui.goods.group

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.databinding.RecyclerFrameBinding
import app.goods.group.GoodsGroupListViewModel
import app.goods.group.GoodsGroupSelectFragmentArgs
import app.goods.group.GroupLevel2Adapter
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GoodsGroupEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.core.Resource
import app.widget.EmptyStateHelper

class GoodsGroupSelectFragment : BaseTrackedFragment<RecyclerFrameBinding, GoodsGroupListViewModel>() {
    private val navArgs: GoodsGroupSelectFragmentArgs by navArgs()

    private val adapter = GroupLevel2Adapter()

    override val viewModel: GoodsGroupListViewModel by viewModels()

    @LayoutRes
    override val layoutId: Int = R.layout.app_fragment_goods_group_select

    override fun observeViewModel() {
        viewModel.groups.observe(this, ::onDataLoaded)
    }

    override fun loadData() {
        EmptyStateHelper.showLoading(adapter)
        viewModel.loadGroups()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAdapter()
        // On a fresh view the adapter is usually empty, so the container starts hidden;
        // onDataLoaded shows it once the adapter has rows.
        binding.container.visibility = if (adapter.data.isEmpty()) {
            View.GONE
        }else{
            View.VISIBLE
        }
        // A 500 ms window stops a double tap from sending the result twice.
        binding.label.setOnClickListener(ConfirmClickListener(500, binding.label, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toList turns the navigation array into a List for the view model.
        viewModel.selectedIds = navArgs.selectedIdList.toList()
    }

    private fun initAdapter() {
        binding.list.adapter = adapter
        adapter.setOnItemClickListener(::onItemCheck)
        adapter.setOnItemChildClickListener(::onItemExpand)
    }


    private fun onItemCheck(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        // Only the tapped row's flag changes, and its children keep their own flags.
        item.checked = !item.checked
        this.adapter.notifyDataSetChanged()
    }

    private fun onItemExpand(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        if (view.id == R.id.check_expand) {
            item.expand = !item.expand
            if (item.expand) {
                // The arrow is rotated 0 degrees when expanded and -90 when collapsed.
                view.findViewById<View>(R.id.check_expand).rotation = 0f
                // Children are inserted right after their parent, at position + 1.
                this.adapter.addData(position + 1, item.children)
            } else {
                view.findViewById<View>(R.id.check_expand).rotation = -90f
                // Removal assumes children are contiguous and removes count rows at the same
                // index, since each removeAt shifts later rows up. For a parent at 2 with children
                // at 3, 4 and 5, removeAt(3) runs three times. With no children, index is -1 but
                // count is 0, so nothing is removed.
                val index = this.adapter.data.indexOfFirst { it.parentId == item.id }
                val count = this.adapter.data.count { it.parentId == item.id }
                repeat(count) { this.adapter.removeAt(index) }
            }
        }
    }


    private fun onDataLoaded(result: Resource<List<GoodsGroupEntity>>) {
        if (result.isSuccess()) {
            val data = result.data
            if (data != null) {
                // Null data leaves the current list in place, and the empty check below still
                // looks at the adapter.
                adapter.setList(data)
            }
            if (adapter.data.isEmpty()) {
                EmptyStateHelper.showEmpty(adapter, 0, R.drawable.ic_empty_group, "暂无分组")
            } else {
                bindingOrNull?.container?.visibility = View.VISIBLE
            }
        } else {
            // Retry goes through loadData, so the loading state shows again.
            EmptyStateHelper.showError(adapter, 0) { loadData() }
        }
    }

    companion object {
        fun navigate(controller: NavController?, selectedIdList: Array<String> = emptyArray()) {
            // A null controller makes this call a no-op.
            if (controller != null) {
                NavigationUtils.navigate(
                    controller,
                    AppNavDirections.selectGoods(selectedIdList)
                )
            }
        }
    }

    class ConfirmClickListener(
        private val delay: Long,
        private val view: View,
        private val fragment: GoodsGroupSelectFragment
    ) : View.OnClickListener {
        /**
         * Because this starts at 0, the first click always passes the time check.
         */
        private var lastClickTime = 0L

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            // A rejected click leaves lastClickTime unchanged. With delay 500, a click at 1000
            // after one at 700 is ignored, because 300 is not greater than 500, and the window is
            // not extended.
            if (now - lastClickTime > delay) {
                lastClickTime = now
                val result = ArrayList<Any>()
                fragment.adapter.data.forEach { item ->
                    val checked = item.children.filter { it.checked }.map { it.id }
                    if (checked.isNotEmpty()) {
                        result.add(item.id)
                        result.addAll(checked)
                    }
                }
                fragment.sendResult("TAG_SELECTED_ID_LIST", result)
                fragment.navController()?.popBackStack()
            }
            // Tracking runs on every click, including clicks ignored by the time window.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
