/*
 * Shows a paged list of verification records, filtered by a record type from the fragment
 * arguments and by an optional chosen day. onCreate copies the type into the view model before the
 * view exists, and initView wires the list and the date picker. observeViewModel renders each
 * result through showListState. Picking a date stores it in the view model, and reload resets the
 * adapter before refreshing, while load-more asks for the next page through loadData. Tapping a
 * row opens the order or rights detail screen, depending on the type.
 */
package app.verify2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.BaseTrackedFragment
import app.base.adapter.resetState
import app.base.showListState
import utils.showDatePickerDialog
import app.databinding.DetailBinding
import app.util.NumberUtils
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.R
import com.cn.quatarel.ui.verify.VerifyOrderDetailFragment
import com.cn.quatarel.ui.verify.VerifyRightsDetailFragment
import java.util.Calendar

/**
 * 核销记录
 */
class VerifyRecordFragment2 : BaseTrackedFragment<DetailBinding, VerifyRecordViewModel>() {
    override val layoutId: Int = R.layout.app_fragment_verify_list
    override val viewModel: VerifyRecordViewModel by viewModels()

    /**
     * Created once per fragment instance and attached to the list in initView. Load-more goes to
     * onRefresh, which calls loadData to fetch the next page rather than refresh.
     */
    private val adapter = VerifyItemAdapter().also { adapter ->
        adapter.loadMoreModule.setOnLoadMoreListener { onRefresh() }
        adapter.setOnItemClickListener { _, _, index -> onItemClick(adapter, index) }
    }

    override fun observeViewModel() {
        viewModel.records.observe(viewLifecycleOwner) { showRecords(it) }
    }

    override fun reload() {
        // The adapter is reset before refresh so the list's state starts over along with the new
        // query.
        adapter.resetState()
        viewModel.refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setModel(viewModel)
        binding.rvData.adapter = adapter
        val blockDate: View = binding.blockDate
        blockDate.setOnClickListener(object : View.OnClickListener {
            // Kept inside this listener, so the 500 ms throttle applies only to taps on the date
            // block.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                // ignore clicks within 500 ms of the last handled one
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    val c = Calendar.getInstance()
                    // The picker opens on the stored day, or on the current time when none is set
                    // (0). It also receives the year, month and day from the pickDateTime
                    // callback.
                    NumberUtils.pickDateTime(c) { year, month, day, _, _, _ ->
                        showDatePickerDialog(if (viewModel.selectedTime == 0L) System.currentTimeMillis() else viewModel.selectedTime,
                            2019,
                            1,
                            1,
                            year,
                            month,
                            day) {
                            // The choice is stored before reload so the new query already uses it.
                            viewModel.updateSelectedTime(it)
                            reload()
                        }.show(childFragmentManager)
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the argument is missing the type becomes empty, which matches neither branch in
        // onItemClick, so row taps then do nothing. This overwrites the view model's default of
        // "1".
        viewModel.recordType = arguments?.getString("tag_type") ?: ""
    }

    private fun showRecords(records: Resource<PageData<VerifyListItem>>) {
        records.showListState(
            null,
            binding.rvData,
            adapter,
            ::onRetryClick,
            R.drawable.ic_default_list_empty,
            "暂无核销记录"
        )
    }

    private fun onRetryClick(view: View) {
        viewModel.refresh()
    }

    private fun onRefresh() {
        viewModel.loadData()
    }

    private fun onItemClick(adapter: VerifyItemAdapter, index: Int) {
        // Type "1" opens order details and "2" opens rights details, both keyed by the row's
        // entryId. Any other type ignores the tap.
        when(viewModel.recordType){
            "1"-> VerifyOrderDetailFragment.navigate(navController(), adapter.getItem(index).entryId)
            "2"-> VerifyRightsDetailFragment.navigate(navController(), adapter.getItem(index).entryId)
        }

    }

    companion object {
        /**
         * Stores the type under "tag_type", the key onCreate reads back.
         */
        fun newInstance(type: String): VerifyRecordFragment2 =
            VerifyRecordFragment2().apply {
                arguments = Bundle().apply {
                    putString("tag_type", type)
                }
            }
    }
}
