/*
 * Shows the goods groups so they can be put in a new order, and reports back whether the order was
 * saved. loadData shows a loading placeholder and asks the ViewModel for the default group. The
 * getGroups LiveData then feeds onGroupsLoaded, which fills the adapter or shows an empty or error
 * state. The adapter is given viewModel::saveGroups as its callback, so saving starts from inside
 * the adapter. Tapping a row's expand arrow flips that entity's expand flag. The back handler
 * sends viewModel.saved to the previous screen before popping.
 */
package com.cn.quatarel.ui.goods.group

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.widget.EmptyStateHelper
import app.base.BaseTrackedFragment
import app.core.Resource
import app.databinding.ToolbarListBinding2
import app.goods.group.GoodsGroupAdapter
import app.goods.group.GoodsGroupFragmentDirections2
import app.goods.group.GoodsGroupViewModel
import app.util.NavigationUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GoodsGroupEntity

/**
 * 商品分组排序页面
 */
class GoodsGroupSortFragment : BaseTrackedFragment<ToolbarListBinding2, GoodsGroupViewModel>() {

    /**
     * viewModels() scopes this ViewModel to the fragment, so it lives until the fragment itself is
     * destroyed.
     */
    override val viewModel: GoodsGroupViewModel by viewModels()


    override val layoutId: Int = R.layout.app_fragment_goods_group_sort

    /**
     * Lazy so the viewModel reference is resolved on first use; the adapter itself decides when to
     * invoke saveGroups.
     */
    private val adapter by lazy { GoodsGroupAdapter(viewModel::saveGroups) }

    override fun observeViewModel() {
        // Every emission goes through onGroupsLoaded, including those caused by a retry from the
        // error state.
        viewModel.getGroups().observe(this) { onGroupsLoaded(it) }
    }

    override fun loadData() {
        // This placeholder stays until onGroupsLoaded replaces it with data, the empty view or the
        // error view.
        EmptyStateHelper.showLoading(adapter)
        viewModel.loadDefaultGroup()
    }

    private fun initRecycler() {
        binding.list.adapter = adapter
        adapter.setOnItemChildClickListener { quickAdapter, v, position ->
            toggleGroupExpand(quickAdapter, v, position)
        }
    }

    private fun toggleGroupExpand(quickAdapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // Position comes from the adapter callback, so it indexes the adapter's current data list.
        val entity = adapter.getItem(position)
        when (v.id) {
            R.id.iv_expand_arrow -> {
                entity.expand = !entity.expand
                // The entity is changed in place, so without this notify the row would keep its
                // old expanded state on screen.
                adapter.notifyItemChanged(position)
            }
            else -> {
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
        setOnBackPressed {
            // Reports viewModel.saved under TAG_SORT_MODIFIED before leaving, so the previous
            // screen learns whether the order was saved.
            sendResult("TAG_SORT_MODIFIED", viewModel.saved)
            navController()?.popBackStack()
        }
    }

    private fun onGroupsLoaded(result: Resource<List<GoodsGroupEntity>>) {
        if (result.isSuccess()) {
            result.data?.let { adapter.setNewInstance(it.toMutableList()) }
            // Checks the adapter rather than the result, so a success with null data and an empty
            // adapter still shows the empty view.
            if (adapter.data.isEmpty()) {
                EmptyStateHelper.showEmpty(adapter, 0, R.drawable.common_ic_empty_sorting, "暂无分组")
            }
        } else {
            // The retry goes back through loadData, which shows the loading placeholder again
            // before reloading.
            EmptyStateHelper.showError(adapter, 0) { loadData() }
        }
    }

    companion object {
        /**
         * 跳转至分组排序
         */
        @JvmName("navigateToGroupSort")
        fun NavController?.navigateToGroupSort() {
            // A null controller makes this a no-op.
            this?.let { NavigationUtils.navigate(it, GoodsGroupFragmentDirections2.toGroupSort()) }
        }
    }
}
