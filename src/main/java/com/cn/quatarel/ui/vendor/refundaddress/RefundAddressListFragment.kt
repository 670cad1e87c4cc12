/*
 * Shows a paged list of refund addresses from RefundAddressViewModel and lets the user add an
 * address, open one for editing, mark one as default or delete one. Each resume shows a loading
 * state and asks the view model to refresh. The resulting Resource arrives through the
 * refundAddresses LiveData and is handed to showListState, which fills the adapter or shows an
 * empty view whose click reloads. A true "TAG_ADD_SUCCESS" result from the edit screen triggers
 * another refresh. Default and delete changes touch the adapter rows only after the view model
 * reports success.
 */
package com.cn.quatarel.ui.vendor.refundaddress

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import app.base.showListState
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.RefundAddressEntity
import app.util.showLoadingView
import app.core.AppContextHolder
import app.core.Resource
import app.databinding.ListFrameBinding
import decoration.header.SpacingItemDecoration
import utils.showCancelConfirmDialog
import kotlinx.coroutines.launch
import app.navigation.AppNavDirections
import app.refund2.RefundAddressAdapter
import app.refund2.RefundAddressViewModel
import app.util.NavigationUtils
import app.util.ToastUtils

/**
 * 退货地址列表页面
 */
class RefundAddressListFragment :
    BaseTrackedFragment<ListFrameBinding, RefundAddressViewModel>() {

    companion object {
        /**
         * With a null controller nothing happens; otherwise NavigationUtils navigates to the list
         * destination.
         */
        fun navigateTo(controller: NavController?) {
            controller?.let {
                NavigationUtils.navigate(nc = it, directions = AppNavDirections.factory.toRefundAddressList())
            }
        }
        /**
         * This does the same as navigateTo. A null controller does nothing.
         */
        fun  navigateToAddresses(controller: NavController?) {
            controller?.let {
                NavigationUtils.navigate(nc = it, directions = AppNavDirections.factory.toRefundAddressList())
            }
        }
    }

    override val layoutId: Int = R.layout.app_fragment_refund_address_list

    override val viewModel: RefundAddressViewModel by viewModels()

    /**
     * The adapter lives as long as the fragment, not its view, and its data is what position
     * checks and the row count passed to the edit screen rely on.
     */
    private val adapter = RefundAddressAdapter()

    override fun observeViewModel() {
        // Only a true result refreshes; false is ignored.
        listenForResult<Boolean>("TAG_ADD_SUCCESS") { success ->
            if (success) {
                viewModel.refresh()
            }
        }
        // Uses the fragment itself as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        viewModel.refundAddresses.observe(this) { onAddressListChanged(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Setup RecyclerView
        setupList()
        // Setup add address button
        val addButton = binding.tvAdd
        addButton.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first click always passes the 500 ms check.
            var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // A click within 500 ms of the last accepted one is dropped: accepted at 1000,
                // then 1300 is ignored (300 ≤ 500) and 1600 is accepted (600 > 500).
                if (now - lastClickTime > 500) {
                    lastClickTime = now
                    // No entity is passed here, only the current row count, unlike the row click
                    // below.
                    EditRefundAddressFragment.navigateWithEntity(navController(), adapter.data.size)
                }
            }
        })
    }

    fun setupList() {
        val recyclerView = binding.listView
        // The four spacings are given in dp and converted to pixels. At density 2.0, 12 dp becomes
        // 24 px and 5 dp becomes 10 px; toInt truncates any fraction.
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt()
            )
        )
        recyclerView.adapter = adapter
        // Load-more goes through loadData, while the retry, resume and result paths go through
        // refresh.
        adapter.loadMoreModule.setOnLoadMoreListener(this::onRefresh)
        adapter.setOnItemClickListener { _, _, position -> onItemClick(position) }
        adapter.setOnItemChildClickListener { _, view, position -> onItemChildClick(view, position) }
    }

    private fun onRefresh() {
        viewModel.loadData()
    }

    private fun onItemClick(position: Int) {
        // Positions at or past the current row count are dropped before getItem is called.
        if (position >= adapter.data.size) return
        EditRefundAddressFragment.navigateWithEntity(navController(), adapter.data.size, adapter.getItem(position))
    }

    private fun onItemChildClick(view: View, position: Int) {
        if (position >= adapter.data.size) return
        val item = adapter.getItem(position)
        when (view.id) {
            R.id.cb_default -> {
                // Tapping the row that is already default does nothing. Otherwise
                // setDefaultAddress is awaited in lifecycleScope, and on success every row's
                // default flag is rewritten so that only the matching id stays true.
                if (!item.default) {
                    lifecycleScope.launch {
                        val success = viewModel.setDefaultAddress(item.id)
                        if (success) {
                            ToastUtils.show("设置成功")
                            adapter.data.forEach {
                                it.default = (it.id == item.id)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
            R.id.tvDelete -> {
                // The dialog dismisses itself before the delete coroutine starts. The dialog is
                // shown on childFragmentManager, so it belongs to this fragment.
                showCancelConfirmDialog(
                    content = "确定删除该退货地址吗？",
                    onConfirm = { _, dialog ->
                        dialog.dismiss()
                        lifecycleScope.launch {
                            // The row is removed only after the delete succeeds. It is found
                            // again by id, since the list may have changed meanwhile.
                            val valid = viewModel.deleteAddress(item.id)
                            if (valid) {
                                ToastUtils.show("删除成功")
                                val index = adapter.data.indexOfFirst { it.id == item.id }
                                if (index >= 0) adapter.removeAt(index)
                            }
                        }
                    }
                ).show(childFragmentManager)
            }
        }
    }

    private fun onAddressListChanged(resource: Resource<app.core.PageData<RefundAddressEntity>>) {
        // Passes bindingOrNull's list view, so this can be called when the view binding is gone.
        resource.showListState(
            null,
            bindingOrNull?.listView,
            adapter,
            View.OnClickListener { loadAddresses() },
            R.drawable.refund_address_empty,
            "点击下方新增退货地址"
        )
    }

    /**
     * Puts a loading placeholder in the adapter before refreshing. It is also the retry action for
     * the empty view.
     */
    fun loadAddresses() {
        app.widget.EmptyStateHelper.showLoading(adapter)
        viewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the return from the edit screen.
        loadAddresses()
    }
}
