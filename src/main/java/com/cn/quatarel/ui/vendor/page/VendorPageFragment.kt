/*
 * Shows a paged list of vendor pages and lets the user preview, share, copy or delete each one.
 * loadData puts a loading view on the list and asks the view model to refresh. The pages observer
 * removes that view and hands the result to showListState with the adapter. Reaching the end of
 * the list triggers loadMore, and clicks inside a row open the share menu, a delete confirmation
 * or a web preview for the row at that adapter position.
 */
package com.cn.quatarel.ui.vendor.page

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import app.base.showListState
import com.cn.quatarel.R
import com.cn.quatarel.ui.common.WebActivity
import utils.createShareChannelDialog
import app.databinding.AppFragmentVendorPageBinding
import app.cashout.model.ShareHelper
import utils.showConfirmDialog
import kotlinx.coroutines.launch
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.util.ToastUtils
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.ui.vendor.VendorPageAdapter
import app.ui.vendor.VendorPageViewModel

class VendorPageFragment : BaseTrackedFragment<AppFragmentVendorPageBinding, VendorPageViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_vendor_page

    override val viewModel by viewModels<VendorPageViewModel>()

    private val adapter: VendorPageAdapter = VendorPageAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.elevation = 0f
        setupAdapter()
    }

    override fun loadData() {
        // The loading view added here stays until the next pages emission, which removes it in
        // observeViewModel.
        binding.rv.showLoadingView()
        viewModel.refresh()
    }

    override fun observeViewModel() {
        // The fragment is the owner here, so an emission can arrive after the binding is gone;
        // bindingOrNull then skips the view work.
        viewModel.pages.observe(this) {
            bindingOrNull?.rv?.removeLoadingViews()
            it.showListState(
                null,
                bindingOrNull?.rv,
                adapter,
                { viewModel.refresh() },
                R.drawable.ic_empty_data,
                "暂无相关页面"
            )
        }
    }

    private fun setupAdapter() {
        binding.rv.adapter = adapter
        // Runs when the adapter's load-more module reaches the end; new rows arrive through the
        // pages observer.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_extension -> {
                    showItemMenu(position)
                }

                R.id.tv_delete -> {
                    showDeleteDialog(position)
                }

                R.id.tv_preview -> {
                    // Opens the row's preview URL in WebActivity.
                    WebActivity.start(hostActivity(), "", adapter.data[position].prevUrl)
                }
            }
        }
    }

    private fun showItemMenu(position: Int) {
        val item = adapter.data[position]
        // Menu entries 3 and 4 share the page (4 to the timeline), 5 copies its link
        val builder = createShareChannelDialog(
            listOf(3, 4, 5)
        ) { type, _, _ ->
            when (type) {
                3 -> {
                    // Sharing is skipped when there is no host activity. The only difference from
                    // entry 4 is the false passed here, where entry 4 passes true.
                    hostActivity()?.let {
                        ShareHelper.shareWebLink(
                            it,
                            false,
                            item.prevUrl,
                            item.name,
                            item.introduction
                        )
                    }
                }

                4 -> {
                    hostActivity()?.let {
                        ShareHelper.shareWebLink(
                            it,
                            true,
                            item.prevUrl,
                            item.name,
                            item.introduction
                        )
                    }
                }

                5 -> {
                    // Copies copyUrl, whereas preview and sharing both use prevUrl.
                    ToastUtils.copyToClipboard(item.copyUrl, item.name)
                    ToastUtils.show("复制成功")
                }
            }
        }
        builder.show(childFragmentManager)
    }

    private fun showDeleteDialog(position: Int) {
        val cancelStr = getString(R.string.app_cancel)
        val confirmStr = getString(R.string.app_confirm)
        val builder = showConfirmDialog(
            cancelText = cancelStr,
            confirmText = confirmStr,
            title = "删除",
            content = "确定删除此页面吗？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    // The id is read when the coroutine starts and is used both for the request
                    // and to find the row again afterwards.
                    val id = adapter.data[position].id
                    val success = viewModel.deletePages(id)
                    if (success) {
                        ToastUtils.show("删除成功")
                        // The row is looked up again by id instead of reusing position, because
                        // the list can change while deletePages suspends. An id that is no longer
                        // present gives -1, so nothing is removed.
                        val index = adapter.data.indexOfFirst { it.id == id }
                        if (index >= 0) adapter.removeAt(index)
                    }
                }
            }
        )
        builder.show(childFragmentManager)
    }

    companion object {
        /**
         * Each navigation helper does nothing when the controller is null.
         */
        fun navigateTo(controller: NavController?) {
            controller?.let { NavigationUtils.navigate(it, AppNavDirections.vendorPage()) }
        }

        fun navigateToPageDetail(controller: NavController?) {
            controller?.let { NavigationUtils.navigate(it, AppNavDirections.vendorPage()) }
        }

        fun navigateToPageEdit(controller: NavController?) {
            controller?.let { NavigationUtils.navigate(it, AppNavDirections.vendorPage()) }
        }
    }
}
