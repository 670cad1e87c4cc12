/*
 * Shows one tab of paged system notifications in a pull-to-refresh list and routes each tap to the
 * screen the notification points at. newInstance stores the tab's type and name in the arguments.
 * onCreate copies them into SystemMsgViewModel before any load, so the list request is filtered by
 * that type. Swipe refresh, the empty-state retry and loadData all call refresh, while the
 * adapter's load-more hook asks for the next page. Every page result arrives through results and
 * is drawn by showListState.
 */
package app.message.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.cn.quatarel.R
import app.analytics.trackButtonClickWithModel
import app.base.BaseTrackedFragment
import app.base.showListState
import app.core.AppContextHolder
import app.core.PageData
import app.core.Resource
import app.databinding.RefreshRecyclerBinding
import app.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.repository.entity.SystemMsgEntity
import com.cn.quatarel.ui.aftersale.AfterSaleDetailFragment
import com.cn.quatarel.ui.common.WebReqFragment
import com.cn.quatarel.ui.goods.distribution.EditDistributionGoodsFragment
import com.cn.quatarel.ui.goods.editor.EditGoodsFragment
import com.cn.quatarel.ui.order.OrderDetailFragment
import com.cn.quatarel.ui.vendor.verification.VendorVerifyResultFragment

class SystemMsgFragment : BaseTrackedFragment<RefreshRecyclerBinding, SystemMsgViewModel>() {

    companion object Factory {
        fun newInstance(type: Int, name: String): SystemMsgFragment {
            val fragment = SystemMsgFragment()
            val bundle = Bundle()
            bundle.putInt("tag_type", type)
            bundle.putString("tag_name", name)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override val viewModel: SystemMsgViewModel by viewModels()
    override val layoutId: Int = R.layout.app_fragment_system_msg

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to type 0 and an empty tag name. The tag name is also sent
        // as the tab name in click tracking.
        viewModel.type = arguments?.getInt("tag_type") ?: 0
        viewModel.tagName = arguments?.getString("tag_name") ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupViews()
    }

    override fun observeViewModel() {
        observeLoading()
        // The hasObservers check stops a second observer from being added when observeViewModel
        // runs again. This observer is tied to the fragment, not to its view.
        if (!viewModel.results.hasObservers()) {
            viewModel.results.observe(this) {
                handleResult(it)
            }
        }
    }


    override fun loadData() {
        viewModel.refresh()
    }

    /**
     * The adapter is created with the fragment itself, so the same adapter and its items are
     * reattached to each new view.
     */
    private val adapter = SystemMsgAdapter()

    private fun setupViews() {
        binding.swipeRefreshLayout.apply {
            setColorSchemeColors(
                ContextCompat.getColor(
                    AppContextHolder.context,
                    R.color.colorPrimary
                )
            )
            setOnRefreshListener { onRefresh() }
        }

        binding.recyclerView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
    }

    private fun onRefresh() {
        viewModel.refresh()
    }

    private fun onLoadMore() {
        viewModel.loadData()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        // Tracking runs before any check, so taps on notifications with no usable link are still
        // counted.
        trackButtonClickWithModel(this.view,
            item.title,
            "通知列表",
            mapOf("tab1_name" to viewModel.tagName)
        )

        // A notification without extraData, or with an empty code, does nothing beyond tracking.
        val extraData = item.extraData ?: return
        val code = extraData.code
        if (code.isEmpty()) return

        when (code) {
            "orderDetail" -> {
                val orderSn = extraData.order_sn
                if (orderSn.isNotEmpty())
                    OrderDetailFragment.navigate(navController(), orderSn)
            }

            "refundDetail" -> {
                val refundSn = extraData.refund_sn
                if (refundSn.isNotEmpty())
                    AfterSaleDetailFragment.open(navController(), refundSn)
            }

            "goodsEdit" -> {
                val type = extraData.type
                // Type "1" opens the vendor goods editor by vendor_spu_id, and "2" opens the
                // distribution goods editor by spu_id. Any other type, or an empty id, shows the
                // not-found toast.
                if (type == "1") {
                    val id = extraData.vendor_spu_id
                    if (id.isNotEmpty())
                        EditGoodsFragment.navigateTo(navController(), id)
                    else
                        ToastUtils.show("找不到商品，无法跳转哦")
                } else if (type == "2") {
                    val id = extraData.spu_id
                    if (id.isNotEmpty())
                        EditDistributionGoodsFragment.open(navController(), id)
                    else
                        ToastUtils.show("找不到商品，无法跳转哦")
                } else {
                    ToastUtils.show("找不到商品，无法跳转哦")
                }
            }

            "announcementDetail" -> {
                // Only the URL must be non-empty. The title is passed through as it is.
                val title = extraData.announcement_title
                val url = extraData.announcement_url
                if (url.isNotEmpty())
                    WebReqFragment.navigate(navController(), title, url)
            }

            "commissionDetail" -> {}
            "vendorVerifyResult" -> {
                // Unlike the other codes, this one reads nothing from extraData.
                // "commissionDetail" and unknown codes do nothing.
                VendorVerifyResultFragment.start(navController())
            }

            else -> {}
        }


    }

    private fun handleResult(res: Resource<PageData<SystemMsgEntity>>) {
        // The results observer is bound to the fragment, so a result can arrive while no view
        // exists. For that reason the nullable bindingOrNull views are passed here.
        res.showListState(
            bindingOrNull?.swipeRefreshLayout,
            bindingOrNull?.recyclerView,
            adapter,
            this::onEmptyRetry,
            R.drawable.ic_no_data,
            "暂无通知")
    }

    private fun onEmptyRetry(v: View) {
        viewModel.refresh()
    }

    private fun observeLoading() {
        // This observer is bound to viewLifecycleOwner, so it is removed with each view, unlike
        // the results observer.
        viewModel.refreshing.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }
    }
}
