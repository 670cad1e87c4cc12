/*
 * A Fragment that lets the user edit the logistics (shipping) details of one order, row by row, in
 * a RecyclerView. loadData asks the view model to load the rows, and the result observer either
 * fills the adapter or shows an error state with a retry. Tapping a control in a row stores that
 * row's index in viewModel.pageNum, then opens the delivery-type dialog, the QR scanner or the
 * courier list. Results that come back from the scanner or the courier list are written into the
 * row at that index. Confirm submits the changes, posts an order-update event and pops back.
 */
package com.cn.quatarel.ui.order.delivery

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.cashout.model.showErrorState
import utils.showSingleSelectDialog
import app.core.AppContextHolder
import app.databinding.ToolbarListTextBinding
import app.logistics.ModifyLogisticsFragmentArgs
import app.logistics.ModifyLogisticsInfoAdapter
import app.logistics.ModifyLogisticsViewModel
import app.navigation.AppNavDirections
import app.shortcut.MainViewModel
import app.util.NavigationUtils
import app.util.ToastUtils
import app.util.removeLoadingViews
import app.util.showLoadingView
import com.cn.quatarel.R
import com.cn.quatarel.ui.scanner.QrScanFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import decoration.header.SpacingItemDecoration
import kotlinx.coroutines.launch

class ModifyLogisticsFragment :
    BaseTrackedFragment<ToolbarListTextBinding, ModifyLogisticsViewModel>() {

    override val layoutId: Int
        get() = R.layout.app_fragment_modify_logistics

    override val viewModel: ModifyLogisticsViewModel by viewModels()
    /**
     * The adapter is a field of the fragment rather than of the view. The rows it holds, with the
     * user's edits, outlive navigation to the scanner or the courier list, because loadData skips
     * reloading on return.
     */
    private val adapter = ModifyLogisticsInfoAdapter()

    private val navArgs: ModifyLogisticsFragmentArgs by navArgs()

    override fun observeViewModel() {
        viewModel.resultLiveData.observe(this) { res ->
            if (res.isSuccess()) {
                bindingOrNull?.rv?.removeLoadingViews()
                // The list is read from viewModel.logisticsInfoList, not from res.
                adapter.setList(viewModel.logisticsInfoList)
            } else {
                bindingOrNull?.rv?.showErrorState(
                    R.drawable.ic_network_error,
                    getString(R.string.app_bad_network),
                    0,
                    getString(R.string.try_again)
                ) {
                    // Retry shows the loading view again before reloading. The same observer then
                    // handles the new result.
                    bindingOrNull?.rv?.showLoadingView()
                    viewModel.loadData()
                }
            }
        }

        // Each result is applied to the row whose index was stored in pageNum by the last row
        // click. The size check drops results for an index past the end: with 2 rows, a pageNum of
        // 2 is ignored. A null result is stored as an empty string.
        listenForResult<String>("tag_company_id") {
            if (adapter.data.size > viewModel.pageNum) {
                adapter.data[viewModel.pageNum].expressId = it ?: ""
            }
        }
        listenForResult<String>("tag_company_name") {
            if (adapter.data.size > viewModel.pageNum) {
                adapter.data[viewModel.pageNum].company = it ?: ""
                // Of the three result handlers, only the company-name one calls notifyItemChanged
                // here.
                adapter.notifyItemChanged(viewModel.pageNum)
            }
        }
        listenForResult<String>("tag_scan_result") {
            if (adapter.data.size > viewModel.pageNum) {
                // The tracking number is updated through trackNoStr's own set method, not by
                // assignment.
                adapter.data[viewModel.pageNum].trackNoStr.set(it)
            }
        }

    }

    override fun initView(savedInstanceState: android.os.Bundle?) {
        onCreated(savedInstanceState)

        // The observer is registered from a task posted to the root view's queue. It uses the view
        // lifecycle, so it stops when the view is destroyed.
        binding.root.post {
            hostActivity()?.let { activity ->
                val mainViewModel: MainViewModel = ViewModelProvider(
                    activity,
                    SavedStateViewModelFactory(AppContextHolder.context, activity)
                )[MainViewModel::class.java]
                // Keeps the confirm button above the bottom inset reported by the host activity
                mainViewModel.eventTrigger.observe(this@ModifyLogisticsFragment.viewLifecycleOwner) { margin ->
                    val params = binding.tvModifyLogisticsConfirm.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = margin
                    // The layout params are assigned back so that the new bottom margin takes
                    // effect.
                    binding.tvModifyLogisticsConfirm.layoutParams = params
                }
            }
        }
    }

    override fun loadData() {
        // Loads once: coming back from the courier list or the scanner keeps the rows they wrote to.
        if (viewModel.resultLiveData.value != null) return
        binding.rv.showLoadingView()
        viewModel.loadData()
    }

    private fun onCreated(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0f
        // submitLogisticsModification uses orderSn, and the update event posts it.
        viewModel.orderSn = navArgs.orderSn
        setupRecyclerView()

        binding.tvModifyLogisticsConfirm.setOnClickListener(object : View.OnClickListener {
            // lastClickTime belongs to this listener instance. With clicks at 1000 ms and 1400 ms,
            // the second is ignored; a click at 1600 ms (600 > 500) submits again.
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View) {
                // Ignore repeated clicks within 500 ms
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    lifecycleScope.launch {
                        val res = viewModel.submitLogisticsModification()
                        // On false, nothing more happens and the screen stays open.
                        if (res) {
                            NavigationUtils.postEvent("BUS_UPDATE_ORDER_ITEM", viewModel.orderSn)
                            ToastUtils.show("修改成功")
                            navController()?.popBackStack()
                        }
                    }
                }
                // Tracking runs for every click, including ones ignored by the 500 ms check.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    private fun setupRecyclerView() {
        // Converts 10 dp to pixels for the item spacing. At density 3.0 this gives 30 px, and
        // toInt truncates any fraction.
        val spaceHeight =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()

        binding.rv.adapter = adapter

        binding.rv.addItemDecoration(
            SpacingItemDecoration(
                0,
                0,
                0,
                spaceHeight
            )
        )

        binding.rv.adapter = adapter
        // The index is saved first, because the scanner and courier-list results arrive later and
        // need to know which row to update.
        adapter.setOnItemChildClickListener { _, v, position ->
            viewModel.pageNum = position
            val item = adapter.data[position]
            when (v.id) {
                R.id.deliveryType -> {
                    // If no entry matches the row's deliveryType, indexOfFirst gives -1, and that
                    // is passed as the initial selection.
                    val initialSelect = viewModel.deliveryTypeList.indexOfFirst {
                        it.entityId == item.deliveryType
                    }
                    showSingleSelectDialog(
                        "发货方式",
                        viewModel.deliveryTypeList,
                        initialSelect,
                    ) { entity, _ ->
                        if (item.deliveryType != entity.entityId) {
                            // The row is changed and redrawn only when the user picks a type other
                            // than the current one.
                            item.deliveryType = entity.entityId
                            item.deliveryTypeStr = entity.title
                            adapter.notifyItemChanged(position)
                        }
                    }.show(childFragmentManager)
                }

                R.id.icon_scan -> {
                    QrScanFragment.navigate(navController(), 3)
                }

                R.id.selectTrack -> {
                    // The row's current expressId is passed to the courier list.
                    LogisticsCompanyListFragment.navigate(navController(), item.expressId)
                }

            }
        }
    }


    companion object {
        fun navigate(navController: NavController?, orderSn: String) {
            // A null NavController makes this a no-op.
            navController?.let {
                NavigationUtils.navigate(it, AppNavDirections.modifyLogistics(orderSn))
            }
        }
    }

}
