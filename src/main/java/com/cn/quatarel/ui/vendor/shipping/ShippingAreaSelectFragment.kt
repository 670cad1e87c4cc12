/*
 * Lets the user pick shipping areas from an expandable tree and hand the chosen ids back to the
 * previous screen. onCreate turns the comma-joined id strings from the navigation arguments into
 * per-level id lists on the view model. loadData shows a loading state and asks the view model for
 * areas, and onAreaResult fills the adapter from the observed result or shows an empty or error
 * state. Row taps toggle one check, arrow taps expand or collapse children, and the check-all
 * control flips every row shown. viewModel.loadingFlag holds whether all shown rows are checked.
 */
package com.cn.quatarel.ui.vendor.shipping

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.core.AppContextHolder
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.databinding.FilterListBinding
import app.navigation.AppNavDirections
import app.widget.EmptyStateHelper
import app.util.showLoadingView
import app.core.Resource
import app.shipping.AreaTreeAdapter
import app.shipping.ShippingAreaSelectFragmentArgs
import app.shipping.ShippingAreaSelectViewModel
import app.util.NavigationUtils
import app.util.ToastUtils

class ShippingAreaSelectFragment : BaseTrackedFragment<FilterListBinding, ShippingAreaSelectViewModel>() {
    override val viewModel: ShippingAreaSelectViewModel by viewModels()
    override val layoutId: Int get() = R.layout.app_fragment_shipping_area_select

    val args: ShippingAreaSelectFragmentArgs by navArgs()

    private val adapter = AreaTreeAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        setupAdapter()
        // The listener is an object so it can keep its own last click time, which ignores clicks
        // within 500 ms of the last accepted one; with clicks at 1000 and 1300 ms, the second is
        // dropped.
        binding.ctvCheckAll.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500) {
                    lastClickTime = now
                    // Every row is set to the opposite of the current all-checked flag, and then
                    // the flag is flipped so it matches the rows.
                    adapter.data.forEach { it.setChecked(!viewModel.loadingFlag.value!!) }
                    adapter.notifyDataSetChanged()
                    viewModel.loadingFlag.toggle()
                }
            }
        })
        binding.label.setOnClickListener { onConfirmClick() }
    }

    fun setupAdapter() {
        binding.list.adapter = adapter
        adapter.setOnItemClickListener { _, _, pos -> toggleItemCheck(pos) }
        adapter.setOnItemChildClickListener { _, view, pos ->
            if (view.id == R.id.quickFilterShippingAreaArrow) handleChildClick(pos)
        }
    }

    private fun toggleItemCheck(position: Int) {
        val item = adapter.getItem(position)
        item.setChecked(!item.isChecked)
        adapter.notifyDataSetChanged()
        // After a single toggle, the all-checked flag is recomputed from every row.
        updateCheckAllState()
    }

    private fun handleChildClick(position: Int) {
        val parent = adapter.getItem(position)
        if (parent.isExpanded) {
            // The count is taken before removal because notifyItemRangeRemoved needs the number of
            // child and grandchild rows that were directly below the parent.
            val removeCount = adapter.data.count { it.parentId == parent.id || it.grandId == parent.id }
            adapter.data.removeAll { it.parentId == parent.id || it.grandId == parent.id }
            adapter.notifyItemRangeRemoved(position + 1, removeCount)
        } else {
            // The children are inserted right after the parent row, which mirrors where collapsing
            // removes them.
            adapter.addData(position + 1, parent.children)
        }
        // The expanded flag is flipped only after the rows change, so the branch above reads the
        // old state.
        parent.setExpanded(!parent.isExpanded)
        adapter.notifyItemChanged(position)
    }

    fun updateCheckAllState() {
        // An empty list counts as not all checked, so the check-all control stays off when there
        // are no rows.
        val allChecked = adapter.data.isNotEmpty() && adapter.data.all { it.isChecked }
        viewModel.loadingFlag.postValue(allChecked)
    }

    private fun onConfirmClick() {
        if (adapter.data.isEmpty()) {
            ToastUtils.show("无可用地区")
        } else {
            // The checked ids are posted under the key TAG_AREA before the screen is popped.
            sendResult("TAG_AREA", viewModel.collectCheckedAreaIds())
            navController()?.popBackStack()
        }
    }

    companion object NavHelper {
        fun navigateToAreas(
            controller: NavController?,
            checkedAreaIdArray: Array<String>,
            deletedAreaIdArray: Array<String>
        ) {

            // When the controller is null, nothing happens.
            controller?.let {
                NavigationUtils.navigate(
                    it,
                    AppNavDirections.actionGlobalToShippingAreaSelectFragment(
                        checkedAreaIdArray,
                        deletedAreaIdArray
                    )
                )
            }
        }

        /**
         * Navigates with the same action and arguments as navigateToAreas.
         */
        fun returnAreas(
            controller: NavController?,
            checkedAreaIdArray: Array<String>,
            deletedAreaIdArray: Array<String>
        ) {
            controller?.let {
                NavigationUtils.navigate(
                    it,
                    AppNavDirections.actionGlobalToShippingAreaSelectFragment(
                        checkedAreaIdArray,
                        deletedAreaIdArray
                    )
                )
            }
        }
    }

    override fun observeViewModel() {
        viewModel.resultLiveData.observe(this) { onAreaResult(it) }
    }

    fun onAreaResult(result: Resource<*>) {
        viewModel.refreshing.postValue(false)
        if (result.isSuccess()) {
            // A successful result with an empty tree shows the empty state instead of rows.
            if (viewModel.areaTree.isEmpty()) {
                EmptyStateHelper.showEmpty(adapter,
                    ContextCompat.getColor(
                        AppContextHolder.context,
                        R.color.dark_grey
                    ),
                    0,
                    ""
                )
            } else {
                adapter.setNewData(viewModel.areaTree.toMutableList())
            }
            updateCheckAllState()
        } else {
            // The error view's retry calls loadData again, which shows the loading state before
            // reloading.
            EmptyStateHelper.showError(adapter, ContextCompat.getColor(AppContextHolder.context, R.color.dark_grey)) { loadData() }
        }
    }

    override fun loadData() {
        EmptyStateHelper.showLoading(adapter)
        viewModel.loadAreas()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each array entry is one comma-joined id list. An empty string maps to an empty list,
        // because splitting an empty string would give one blank id.
        viewModel.checkedAreaIds = args.checkedAreaIdArray.map {
            if (it.isEmpty()) mutableListOf() else it.split(",").toMutableList()
        }
        viewModel.deletedAreaIds = args.deletedAreaIdArray.map {
            if (it.isEmpty()) mutableListOf() else it.split(",").toMutableList()
        }
        // ids checked here are no longer treated as deleted
        for (i in 0 until 3) {
            viewModel.deletedAreaIds[i].removeAll(viewModel.checkedAreaIds[i])
        }
    }

}
