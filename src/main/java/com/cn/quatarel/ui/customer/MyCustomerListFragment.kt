/*
 * Shows the user's customers in a paged list with pull-to-refresh, load-more, a slide-in filter
 * panel, a type popup and a sort toggle. Each control writes its choice into CustomerListViewModel
 * (source, forbid, type, sort) and then calls viewModel.refresh(). Results return through
 * customerListResult, which fills customerAdapter or shows an empty state. Single rows are patched
 * in place from buyerResult, from a bus event that flips forbid, and after an integral-setting
 * result. Checks in the two filter adapters stay a draft until applyFilter copies them into the
 * ViewModel; syncCheckedStates copies the applied values back when the panel opens or is reset.
 */
package com.cn.quatarel.ui.customer

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import com.cn.quatarel.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import app.base.BaseTrackedFragment
import app.base.showListState
import utils.showPopupMenu
import app.analytics.trackButtonClick
import app.customer.ui.CustomerListAdapter
import app.customer.ui.CustomerListViewModel
import app.customer.ui.CustomerListDirections
import app.databinding.AppFragmentMyCustomerListBinding
import app.ui.imagepicker.FilterListAdapter
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.core.AppContextHolder

/**
 * 客户列表
 */
class MyCustomerListFragment :
    BaseTrackedFragment<AppFragmentMyCustomerListBinding, CustomerListViewModel>() {
    override val viewModel by viewModels<CustomerListViewModel>()

    override val layoutId: Int get() = R.layout.app_fragment_my_customer_list

    /**
     * Holds the type options from viewModel.typeList with multi-choice checks. The checks only
     * reach viewModel.source when applyFilter runs.
     */
    private val classAdapter = FilterListAdapter()

    /**
     * Holds viewModel.forbidTypes. Only the item at index 0 is read back, as the forbid flag.
     */
    private val statusAdapter = FilterListAdapter()

    private val customerAdapter = CustomerListAdapter()
    companion object {

        fun navigateTo(controller: NavController?) {
            controller.navigateSafely(CustomerListDirections.toCustomerList())
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.elevation = 0f
        binding.viewModel = viewModel
        setupRefresh()
        bindFilterClicks()
        bindSearchClicks()
    }

    override fun observeViewModel() {
        observeCustomerUpdates()
        observeRefreshing()
        // Each list result first clears the loading views that loadData added, then lets
        // showListState fill the adapter or show the blank-state image and text. Its retry
        // callback reloads the list.
        viewModel.customerListResult.observe(this) { res ->
            bindingOrNull?.rv?.removeLoadingViews()
            res.showListState(
                null,
                binding.rv,
                customerAdapter,
                { _ -> viewModel.refresh() },
                R.drawable.icon_blank_base,
                "您还没有客户哦\n分享店铺，快速成单")
        }
        // Replaces the matching row at the same index and notifies only that row, so scroll
        // position is kept. A failed result, a null item, or a buyer no longer in the list is
        // ignored.
        viewModel.buyerResult.observe(this) { res ->
            if (res.isSuccess()) {
                val item = res.data ?: return@observe
                val data = customerAdapter.data
                val index = data.indexOfFirst { it.buyerId == item.buyerId }
                if (index >= 0) {
                    data.removeAt(index)
                    data.add(index, item)
                    customerAdapter.notifyItemChanged(index)
                }
            }
        }

        listenForResult<Boolean>("tag_add_customer_success") {
            viewModel.refresh() // only refresh list when add customer success
        }

        // A buyer outside the loaded pages is skipped, because buyerResult could not place it
        // anyway.
        listenForResult<String>("tag_setting_integral_success") { buyId ->
            if (customerAdapter.data.any { it.buyerId == buyId }) {
                // only refresh buyer info when the customer is in the list
                refreshByTag(buyId)
            }
        }
    }

    private fun observeCustomerUpdates() {
        // Each event flips forbid on the first row with that buyerId and redraws the whole list.
        // An id that is not loaded does nothing.
        LiveEventBus.get("BUS_UPDATE_CUSTOMER_DATA", String::class.java).observe(this) { id ->
            customerAdapter.data.firstOrNull { it.buyerId == id }?.let {
                it.forbid = !it.forbid
                customerAdapter.notifyDataSetChanged()
            }
        }

    }

    private fun observeRefreshing() {
        this.viewModel.refreshing.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }
    }

    /**
     * The loading view shown here stays until the first customerListResult arrives.
     */
    override fun loadData() {
        //1 首次加载 显示loading状态
        binding.rv.showLoadingView()
        viewModel.refresh()
    }

    /**
     * The checks are resynced before the panel slides in. Toggles that were made and then
     * dismissed without applying are therefore dropped.
     */
    fun showFilterPanel() {
        syncCheckedStates()
        binding.bgFilter.animate().alpha(1f)
        binding.filterPanel.animate()
            .translationX(0f)
            .withStartAction { binding.filterOverlay.visibility = View.VISIBLE }
    }

    fun hideFilterPanel() {
        binding.bgFilter.animate().alpha(0f)
        // The width is 300dp converted to pixels for this screen, and the panel slides that far
        // right. The overlay is hidden only when the slide ends, so it stays visible during the
        // animation.
        val panelWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 300f,
            AppContextHolder.context.resources.displayMetrics
        )
        binding.filterPanel.animate()
            .translationX(panelWidth)
            .withEndAction { binding.filterOverlay.visibility = View.GONE }
    }

    /**
     * Restore class/forbidden checked state from ViewModel cache
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun syncCheckedStates() {
        // An item is checked when its classId is in the applied source list. An empty source
        // clears every check.
        for (item in classAdapter.data) {
            // Items are matched to the cached source by classId, not by name, so a renamed type stays
            // checked.
            item.checked = viewModel.source.contains(item.classId)
        }
        classAdapter.notifyDataSetChanged()

        // Every status item mirrors the forbid flag
        for (item in statusAdapter.data) {
            item.checked = viewModel.forbid
        }
        statusAdapter.notifyDataSetChanged()
    }

    /**
     * Closes the panel, copies the checked classIds into source and the first status item into
     * forbid, reloads, and then builds placeholder for click tracking.
     */
    fun applyFilter() {
        hideFilterPanel()

        // Class
        viewModel.source = classAdapter.data
            .filter { it.checked }
            .map { it.classId }
            .toMutableList()

        // The checked names are joined with "&", or "无" when none is checked. For example, names A
        // and B with forbid true give the placeholder "A&B_禁止购买".
        val sourceText =
            (classAdapter.data.filter { it.checked }.map { it.name }.takeIf { it.isNotEmpty() }
                ?.joinToString("&") ?: "无")

        // With no status items, forbid keeps its previous value.
        if (statusAdapter.data.size > 0) {
            viewModel.forbid = statusAdapter.data[0].checked
        }
        viewModel.refresh()
        updateForbidState()

        viewModel.placeholder =
            "${sourceText}_${if (viewModel.forbid) "禁止购买" else "无"}"


    }

    /**
     * Posts whether any filter is active.
     */
    private fun updateForbidState() {
        // Posts true when at least one class is selected or forbid is set, and false only when
        // both are cleared.
        viewModel.loading.postValue(viewModel.source.isNotEmpty() || viewModel.forbid)
    }


    /**
     * Type PopupMenu
     */
    fun showTypePicker() {
        // The arrow turns while the popup is open, and the dismiss callback turns it back. The
        // picked position indexes both sortLabels and sortValues, so the two lists must line up.
        binding.arrowIcon.animate().rotation(-180f).setDuration(150).start()
        showPopupMenu(
            viewModel.sortLabels, hostActivity(),
            { pos ->
                viewModel.sortText.value = viewModel.sortLabels[pos]
                viewModel.type = viewModel.sortValues[pos]
                viewModel.refresh()
            },
            {
                binding.arrowIcon.animate().rotation(0f).setDuration(150).start()
            }
        )

    }

    private fun setupRefresh() {
        binding.refreshLayout.setColorSchemeResources(R.color.blue_eb)
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.rv.adapter = customerAdapter
        // Load-more appends the next page through the ViewModel. Refresh, by contrast, reloads the
        // list from the start.
        customerAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
        customerAdapter.setOnItemClickListener { _, _, pos ->
            val item = customerAdapter.data[pos]
            CustomerDetailFragment.navigate(navController(), item.buyerId)
        }
    }

    /**
     * Reloads a single buyer by buyerId
     */
    private fun refreshByTag(buyId: String) {
        // A result can arrive while the view is gone. The buyer is only reloaded while a binding
        // exists.
        if (bindingOrNull != null) {
            viewModel.loadBuyer(buyId)
        }
    }

    private fun bindFilterClicks() {
        binding.ivFilter.setSingleClickListener { showFilterPanel() }
        binding.bgFilter.setSingleClickListener { hideFilterPanel() }
        binding.tvReset.setSingleClickListener {
            resetFilter()
            trackButtonClick(it, binding.tvReset.text, mapOf("search_info" to viewModel.placeholder))
        }
        binding.tvDoFilter.setSingleClickListener {
            applyFilter()
            trackButtonClick(it, binding.tvDoFilter.text, mapOf("search_info" to viewModel.placeholder))

        }

        // Multi-choice mode lets selectAt toggle each tapped item independently. The items keep
        // their positions because itemAnimator is null.
        classAdapter.setSingleChoice(false)
        classAdapter.setItems(viewModel.typeList)

        classAdapter.setOnItemClickListener { _, _, position ->
            classAdapter.selectAt(position)

        }

        binding.classRecycler.apply {
            itemAnimator = null
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = classAdapter
        }

        statusAdapter.setSingleChoice(false)
        statusAdapter.setItems(viewModel.forbidTypes)
        statusAdapter.setOnItemClickListener { _, _, position ->
            statusAdapter.selectAt(position)
        }

        binding.statusRecycler.apply {
            itemAnimator = null
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = statusAdapter
        }
    }

    fun bindSearchClicks() {
        binding.ivSearch.setSingleClickListener { CustomerSearchFragment.navigateToSearch(navController()) }
        binding.tvType.setSingleClickListener { showTypePicker() }
        binding.tvSort.setSingleClickListener {
            // Switches between "1" and "2". Any other current value, including null, becomes "1".
            viewModel.sort.value = if (viewModel.sort.value == "1") "2" else "1"
            viewModel.refresh()
        }
        binding.tvAdd.setSingleClickListener { AddCustomerFragment.navigateToAddCustomer(navController()) }
    }

    /**
     * Clears source and forbid, unchecks both adapters through syncCheckedStates, and reloads. The
     * placeholder "无_无" matches what applyFilter builds when nothing is selected.
     */
    private fun resetFilter() {
        // Reset ViewModel status
        viewModel.apply {
            source = ArrayList()
            forbid = false
        }

        syncCheckedStates()

        viewModel.refresh()
        updateForbidState()
        viewModel.placeholder = "无_无"
    }

}

/**
 * Click listener that ignores clicks arriving within [interval] ms of the last accepted one.
 */
private inline fun View.setSingleClickListener(
    interval: Long = 500L,
    crossinline block: (View) -> Unit
) {
    val view = this
    // Each view gets its own listener object, so every view keeps a separate timer.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val now = System.currentTimeMillis()
            // lastClickTime starts at 0, so the first click always passes. With interval 500,
            // clicks at t=1000, 1300 and 1501 give accepted, ignored (300 is not above 500) and
            // accepted (501). Ignored clicks do not move lastClickTime.
            if (now - lastClickTime > interval) {
                lastClickTime = now
                // The block receives the view the listener was set on, not the onClick argument.
                block(view)
            }
        }
    })
}
