/*
 * Lists cash-out records page by page, filtered by a status and a month that both live in the view
 * model. A status choice sets status and refreshes at once. A month choice only sets timestamp,
 * and the list reloads when the view model posts a non-empty dateSelection, which also becomes the
 * date label. Filter changes and retries reload through refreshList.
 */
package com.cn.quatarel.ui.wallet.cashout

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import app.base.showListState
import app.cashout.CashOutRecordAdapter
import app.cashout.CashOutRecordViewModel
import app.core.PageData
import app.core.Resource
import app.databinding.AppFragmentCashOutRecordBinding
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.util.removeLoadingViews
import app.util.showLoadingView
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.CashOutRecordEntity
import java.util.Calendar
import utils.showMonthRangePickerDialog
import utils.showSingleSelectDialog

/**
 * The shop's cash-out records, filtered by status and by month.
 */
class CashOutRecordFragment : BaseTrackedFragment<AppFragmentCashOutRecordBinding, CashOutRecordViewModel>() {
    override val viewModel: CashOutRecordViewModel by viewModels()
    override val layoutId = R.layout.app_fragment_cash_out_record
    private val adapter = CashOutRecordAdapter()

    companion object {
        // Does nothing when the controller is null.
        fun navigate(controller: NavController?) {
            controller?.let {
                NavigationUtils.navigate(it, AppNavDirections.cashOutRecord())
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setVm(viewModel)
        binding.toolbar.setTitle("提现记录")
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        binding.rv.adapter = adapter
        binding.tvStatus.setOnClickListener {
            // indexOfFirst gives -1 when the current status matches no option.
            val selected = viewModel.statusOptions.indexOfFirst { it.entityId == viewModel.status }
            showSingleSelectDialog("提现状态", viewModel.statusOptions, selected) { entity, _ ->
                viewModel.status = entity.entityId
                binding.tvStatus.text = entity.title
                refreshList()
            }.show(childFragmentManager)
        }
        // Until a month is chosen, the label shows all months.
        binding.tvDate.text = "全部月份"
        binding.tvDate.setOnClickListener {
            val now = Calendar.getInstance()
            // A timestamp of 0 means no month is chosen yet, so the picker starts on the current
            // month. The range runs from January five years back to the current month, with +1
            // because Calendar.MONTH is 0-based.
            val initial = if (viewModel.timestamp == 0L) now.timeInMillis else viewModel.timestamp
            showMonthRangePickerDialog(
                initial, now.get(Calendar.YEAR) - 5, 1, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1
            ) { time ->
                viewModel.timestamp = time
            }.show(childFragmentManager)
        }
    }

    override fun observeViewModel() {
        viewModel.results.observe(viewLifecycleOwner, ::showList)
        // The chosen month arrives here (the view model posts it), and the list reloads for it.
        viewModel.dateSelection.observe(viewLifecycleOwner) {
            // An empty selection leaves both the label and the list alone.
            if (it.isNotEmpty()) {
                binding.tvDate.text = it
                refreshList()
            }
        }
    }

    override fun loadData() {
        binding.rv.showLoadingView()
        viewModel.refresh()
    }

    private fun refreshList() {
        viewModel.refresh()
    }

    private fun showList(resource: Resource<PageData<CashOutRecordEntity>>) {
        bindingOrNull?.rv?.removeLoadingViews()
        // The loading view from loadData is removed on every result. The empty state reads
        // "暂无提现记录", and the listener passed on calls refreshList.
        resource.showListState(null, binding.rv, adapter, View.OnClickListener { refreshList() }, emptyString = "暂无提现记录")
    }
}
