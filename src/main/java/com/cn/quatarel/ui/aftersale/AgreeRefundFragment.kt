/*
 * Shows a paged list of return addresses for agreeing to an after-sale refund and sends the chosen
 * one to the buyer. The after-sale entity comes from the navigation arguments and is passed to the
 * view model's loadRefund in initView. The view model's address LiveData drives showAddresses, and
 * onResume refreshes it each time the screen comes back into view. Tapping a row makes it the only
 * checked address and stores its id in the view model. A successful submit posts update events
 * keyed by the refund and order numbers, then moves to the after-sale detail screen.
 */
package com.cn.quatarel.ui.aftersale

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.AfterSaleEntity
import com.cn.quatarel.repository.entity.RefundAddressEntity
import com.cn.quatarel.ui.vendor.refundaddress.EditRefundAddressFragment
import app.aftersale.AfterSaleDetailViewModel
import app.aftersale.AgreeRefundFragmentArgs
import app.aftersale.RefundAddressAdapter
import app.core.AppContextHolder
import app.base.BaseTrackedFragment
import app.base.showListState
import app.databinding.AppFragmentAgreeRefundBinding
import decoration.header.SpacingItemDecoration
import kotlinx.coroutines.launch
import app.core.Resource
import app.core.PageData
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.util.ToastUtils
import app.util.removeLoadingViews
import app.util.showLoadingView

class AgreeRefundFragment : BaseTrackedFragment<AppFragmentAgreeRefundBinding, AfterSaleDetailViewModel>() {

    override val viewModel: AfterSaleDetailViewModel by viewModels()
    private val adapter = RefundAddressAdapter()
    val args by navArgs<AgreeRefundFragmentArgs>()

    /**
     * Starts as an empty entity and is replaced only when the navigation argument is non-null;
     * otherwise these defaults feed loadRefund and the posted event keys.
     */
    private var entity = AfterSaleEntity()


    override val layoutId: Int
        get() = R.layout.app_fragment_agree_refund

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args.afterSale?.let {
            entity = it
        }
    }

    override fun observeViewModel() {
        viewModel.addressList.observe(this) {
            showAddresses(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume reloads the list after returning from another screen, such as
        // the address editor opened below.
        viewModel.refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.appBar.elevation = 0.0f
        viewModel.loadRefund(entity)
        setupRecyclerView()
        // The loading view stays until the first address result reaches showAddresses, which
        // removes it.
        binding.llContainer.showLoadingView()
        binding.tvAddAddress.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // Ignore clicks that follow the previous one within 500 ms
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // Passes the number of addresses currently in the adapter, which counts only
                    // the pages loaded so far.
                    EditRefundAddressFragment.navigateToEdit(navController(),adapter.data.size)
                }
            }
        })
        binding.tvSend.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // Ignore clicks that follow the previous one within 500 ms
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // Runs in the lifecycle scope, so the coroutine is cancelled if the fragment
                    // is destroyed mid-submit; a false result leaves the screen as it is.
                    lifecycleScope.launch {
                        if(viewModel.submitRefund()){
                            ToastUtils.show("退货地址已发送至买家")
                            NavigationUtils.postEvent("BUS_UPDATE_AFTER_SALE_ITEM", entity.refundSn)
                            NavigationUtils.postEvent("BUS_UPDATE_ORDER_ITEM",entity.orderSn)
                            // Return to the refund screen if it is on the back stack, otherwise open the detail page
                            if(navController()?.popBackStack(R.id.AfterSaleDetailFragment,false) != true){
                                // popBackStack with inclusive false leaves the detail screen on
                                // top when it is found; when it is not, this screen is popped
                                // before the detail screen is opened.
                                navController()?.popBackStack()
                                AfterSaleDetailFragment.navigate(navController(),entity.refundSn)
                            }

                        }
                    }
                }
            }
        })

    }

    private fun onLoadMore() {
        viewModel.loadData()
    }

    /**
     * Example: with ids 5, 8, 9 and a tap on position 1, only id 8 ends checked and
     * setAddressId(8) is called once. With duplicate ids, every match is checked and the last
     * one's id is the one kept.
     */
    private fun onAddressItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter.data.forEach {
            it.check = it.id == this.adapter.data[position].id
            if(it.check){
                viewModel.setAddressId(it.id)
            }
        }
        // The whole list is redrawn because the previously checked row can be anywhere in it.
        this.adapter.notifyDataSetChanged()
    }

    private fun showAddresses(resource: Resource<PageData<RefundAddressEntity>>) {
        binding.llContainer.removeLoadingViews()
        // Hands the result to the shared list-state helper; an empty list shows the empty view,
        // and tapping it calls refresh.
        resource.showListState(
            null,
            bindingOrNull?.recyclerView,
            adapter,
            this::onEmptyViewClick,
            R.drawable.ic_empty_view,
            "暂无地址")
    }

    private fun onEmptyViewClick(view: View) {
        viewModel.refresh()
    }


    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // Converts 10 dp to pixels for the last spacing argument; at a density of 3.0 that is
            // 30 px.
            addItemDecoration(
                SpacingItemDecoration(
                    0, 0, 0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                )
            )
            layoutManager = LinearLayoutManager(context)
            adapter = this@AgreeRefundFragment.adapter
            // Reaching the end of the list calls loadData to fetch the next page.
            this@AgreeRefundFragment.adapter.loadMoreModule.setOnLoadMoreListener {
                onLoadMore()
            }
            this@AgreeRefundFragment.adapter.setOnItemClickListener(this@AgreeRefundFragment::onAddressItemClick)
        }
    }

    companion object Navigator {
        /**
         * Does nothing when the controller is null.
         */
        fun navigate(controller: NavController?, entity: AfterSaleEntity) {
            controller?.run {
                NavigationUtils.navigate(this, AppNavDirections.agreeRefund(entity))
            }
        }
    }
}
