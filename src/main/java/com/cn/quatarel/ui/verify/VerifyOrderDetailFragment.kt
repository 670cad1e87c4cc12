/*
 * Shows one verification record with its goods list and lets the user confirm the write-off or
 * open the order detail. The record id arrives as a navigation argument and is handed to the view
 * model in onCreate. loadData covers the scroll view with a loading view and asks the view model
 * to load the record. verifyResponse fills the goods list and sets the titles. A successful
 * writeOffResponse shows a toast and pops back. The companion holds navigation helpers that other
 * verify screens use.
 */
package com.cn.quatarel.ui.verify

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.core.AppContextHolder
import app.base.BaseTrackedFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.RawOrderEntity
import com.cn.quatarel.repository.entity.VerifyEntity
import app.navigation.AppNavDirections
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.core.Resource
import app.databinding.OrderDetailBindingBase
import utils.showLeaveMessageDialog
import app.util.NavigationUtils
import app.util.ToastUtils
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.verify2.GoodsListAdapter
import app.verify2.VerifyDetailViewModel2
import app.verify2.VerifyDirections
import app.verify2.VerifyFragmentDirections
import app.verify2.VerifyNavDirections
import app.verify2.VerifyOrderDetailArgs

class VerifyOrderDetailFragment : BaseTrackedFragment<OrderDetailBindingBase, VerifyDetailViewModel2>() {

    override val viewModel: VerifyDetailViewModel2 by viewModels()
    override val layoutId = R.layout.app_fragment_verify_order_detail
    val navArgs: VerifyOrderDetailArgs by navArgs()
    /**
     * The adapter is created with the fragment, not the view, so it outlives view re-creation.
     * Inside apply, this is the adapter itself, and the click handler reads its items from it.
     */
    private val orderGoodsAdapter = GoodsListAdapter().apply {
        setOnItemChildClickListener { adapter, view, position ->
            onGoodsItemClick(this, adapter, view, position)
        }
    }

    override fun observeViewModel() {
        viewModel.verifyResponse.observe(viewLifecycleOwner) { resource ->
            onDetailResult(resource)
        }
        viewModel.writeOffResponse.observe(viewLifecycleOwner) { resource ->
            onVerifySuccess(resource)
        }
    }

    private fun onDetailResult(resource: Resource<VerifyEntity>) {
        // The loading view is removed only on a finished success, so after a failure it stays. The
        // titles are still set on every emission.
        if (resource.isFinished && resource.isSuccess()) {
            binding.scrollView.removeLoadingViews()
            resource.data?.let { orderGoodsAdapter.setList(it.pickupOrder.goodsList) }
        }
        // The status is read from verifyResult rather than from the resource passed in. "1"
        // selects the record title, and any other value, including null, selects the other title.
        val status = viewModel.verifyResult.value?.status
        if (status == "1") {
            binding.toolbar.title = "核销记录"
            binding.tvTitle.text = "核销记录"
        } else {
            binding.toolbar.title = "自提订单到店核销"
            binding.tvTitle.text = "自提订单到店核销"
        }
    }

    private fun onVerifySuccess(resource: Resource<*>) {
        if (resource.isSuccess()) {
            ToastUtils.show("核销成功")
            // Popping returns to the previous screen. The manual entry screen, for example, skips
            // the result it already handled.
            navController()?.popBackStack()
        }
    }

    override fun loadData() {
        binding.scrollView.showLoadingView(ContextCompat.getColor(AppContextHolder.context, R.color.color13_12_29))
        viewModel.loadVerify()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        )
        // The call is posted so it runs after the toolbar is laid out; until then its first child
        // reports a height of 0.
        binding.toolbar.post { alignTitleMargin() }
        binding.recyclerView.adapter = orderGoodsAdapter
        bindClickListeners()
    }

    private fun onScrollChanged(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Fades the toolbar in with scrolling. With a 120 px toolbar, scrollY 60 gives alpha 0.5
        // and scrollY 120 gives 1.
        binding.toolbar.alpha = (scrollY.toFloat() / binding.toolbar.height)
    }

    private fun alignTitleMargin() {
        val params = binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the title down by the measured height of the toolbar's first child.
        params.topMargin = binding.toolbar.getChildAt(0).height
        binding.tvTitle.layoutParams = params
    }

    fun bindClickListeners() {
        binding.verifyButton.setSingleClickListener {
            if (!viewModel.enableButton.value!!) return@setSingleClickListener
            // The button's action depends on statusText. One text opens the order detail by order
            // number, another starts the write-off, and any other text does nothing.
            if (viewModel.statusText.value == "订单详情") {
                viewModel.verifyResult.value?.let { value ->
                    navController()?.navigate(AppNavDirections.orderDetail(value.pickupOrder.orderSn))
                }
            }
            if (viewModel.statusText.value == "确认核销") {
                viewModel.writeOff()
            }
        }
        binding.mobileIcon.setSingleClickListener {
            // The phone is dialled only when the record has a mobile number and the fragment has a
            // context.
            viewModel.verifyResult.value?.mobile?.let { phone ->
                context?.let { NavigationUtils.callPhone(it, phone) }
            }
        }
    }

    private fun onGoodsItemClick(goodsAdapter: GoodsListAdapter, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes the adapter holds goods entities. The dialog lists that item's leave
        // messages.
        val item = goodsAdapter.getItem(position) as RawOrderEntity.GoodsListEntity
        showLeaveMessageDialog(item.leaveMessageList).show(childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets the record id here, and this is the only place the fragment passes
        // it on.
        viewModel.verifyId = navArgs.verifyId
    }

    companion object {
        fun navigate(controller: NavController?, id: String) {
            // Each helper does nothing when the controller is null.
            controller?.navigate(VerifyDirections.toOrderDetail(id))
        }

        fun navigateToLeaveMessage(controller: NavController?, id: String) {
            // The manual entry screen calls this when a verify result has type "1".
            controller?.navigate(VerifyFragmentDirections.toLeaveMessage(id))
        }

        fun navigateToRights(controller: NavController?, id: String) {
            controller?.navigate(VerifyNavDirections.toRights(id))
        }
    }
}

// Ignores clicks that follow the previous accepted click within 500 ms.
private inline fun View.setSingleClickListener(crossinline action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // Same 500 ms window as the manual entry screen's copy, kept private to this file;
            // tracking still runs for dropped clicks.
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                action()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    })
}
