/*
 * Shows a customer's verifiable rights, lets the user tick rights and adjust counts, asks for
 * confirmation, then shows only the ticked rights once verification is done. The view model's
 * cancelled LiveData sets the mode. Any value other than true loads details into the editable
 * list. True swaps the same RecyclerView to a read-only adapter of the checked rows. Back press
 * and the confirm button both branch on that flag. Navigation arguments are copied into the view
 * model in onCreate.
 */
package com.cn.quatarel.ui.verify

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.core.AppContextHolder
import app.databinding.AppFragmentVerifyRightsBinding
import decoration.header.SpacingItemDecoration
import utils.showConfirmDialog
import app.widget.EmptyStateHelper
import app.util.applySpanToCopy
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.verify2.RightsAdapter
import app.verify2.RightsCancelViewModel
import app.verify2.VerifyFragmentDirections
import app.verify2.VerifyNavDirections
import app.verify2.VerifyRecordAdapter
import app.verify2.VerifyRightsFragmentArgs

class VerifyRightsFragment :
    BaseTrackedFragment<AppFragmentVerifyRightsBinding, RightsCancelViewModel>() {

    /**
     * A row tap toggles its checked state, then recomputes whether confirm is enabled. Rows with
     * maxTimes zero or below ignore taps, so they can never be selected.
     */
    private val adapter = VerifyRecordAdapter().apply {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            if (item.maxTimes <= 0) return@setOnItemClickListener
            item.checked.set(!item.checked.get())
            updateConfirmState()
        }
        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            when (view.id) {
                R.id.btn_add -> {
                    // The item's own canAddCount and canReduceCount flags are the only bounds
                    // checked here before the count moves by one.
                    if (item.canAddCount.get()) {
                        item.verifyTimes.set(item.verifyTimes.get() + 1)
                    }
                }
                R.id.btn_reduce -> {
                    if (item.canReduceCount.get()) {
                        item.verifyTimes.set(item.verifyTimes.get() - 1)
                    }
                }
            }
        }
    }
    /**
     * Filled only when cancelled becomes true, with the rows that were checked at that moment.
     */
    private val checkedAdapter = RightsAdapter()

    override val layoutId: Int = R.layout.app_fragment_verify_rights

    override val viewModel by viewModels<RightsCancelViewModel>()
    val args by navArgs<VerifyRightsFragmentArgs>()

    override fun observeViewModel() {
        observeSelectionState()
        // Loading views are removed on every result, failed ones included. Each server entry
        // becomes a RightsItem whose labels style just the embedded value. For example,
        // remainTimes 3 gives a remaining-count label with only "3" styled and sets maxTimes to 3,
        // so the row can be ticked.
        viewModel.resultData.observe(viewLifecycleOwner) { resource ->
            bindingOrNull?.rv?.removeLoadingViews()
            if (resource.isSuccess()) {
                resource.data?.let { entity ->
                    if (entity.rights.rightsList.isNotEmpty()) {
                        adapter.setNewInstance(entity.rights.rightsList.map {
                            RightsCancelViewModel.RightsItem(
                                id = it.id,
                                name = it.name,
                                cardName = it.cardName,
                                timeRangeStr = "有效期：${it.timeRangeStr}".applySpanToCopy(viewModel.inactiveSpan, it.timeRangeStr),
                                maxTimes = it.remainTimes,
                                remainTimesStr = "剩余次数：${it.remainTimes}".applySpanToCopy(viewModel.activeSpan, it.remainTimes.toString()),
                                verifyTimes = ObservableInt(it.verifyTimes),
                                checked = ObservableBoolean(it.checked)
                            )
                        }.toMutableList())
                        viewModel.hasRights.postValue(true)
                    } else {
                        // An empty rights list shows an empty-state view and leaves hasRights
                        // unchanged.
                        EmptyStateHelper.showEmpty(adapter, imageRes = R.drawable.ic_empty_data, text = "该客户暂无核销权益")
                    }
                }
                // This runs for every successful result, even with null data, so the confirm state
                // always matches the adapter's current rows.
                updateConfirmState()
            }
        }
    }

    private fun observeSelectionState() {
        viewModel.cancelled.observe(viewLifecycleOwner) {
            if (viewModel.cancelled.value == true) {
                // The checked rows are read from the editable adapter, so the selection must still
                // be there when cancelled turns true.
                val checkedRights = adapter.data.filter { it.checked.get() }
                checkedAdapter.setNewInstance(checkedRights.toMutableList())
                binding.rv.adapter = checkedAdapter
                binding.rv.scrollTo(0, 0)
            } else {
                // Going back to editable mode reloads from the server, so the rows and counts are
                // rebuilt from the response.
                binding.rv.showLoadingView(-1)
                viewModel.loadDetail()
                binding.rv.adapter = adapter
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        // In result mode, back returns to the editable list, and the observer then reloads it.
        // Otherwise the screen is popped.
        setOnBackPressed {
            if (viewModel.cancelled.value == true) {
                viewModel.cancelled.postValue(false)
            } else {
                navController()?.popBackStack()
            }
        }
        //  rv decoration
        addSpacingDecoration()

        // Clicks within 500 ms of the last handled one are ignored
        binding.tvVerifyRecord.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so the two buttons are throttled separately.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    VerifyRecordFragment.navigate(navController())
                }
            }
        })
        binding.tvConfirm.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    if (viewModel.cancelled.value == true) {
                        // In result mode, confirm pops back to the scan screen and keeps that
                        // screen, since inclusive is false.
                        navController()?.popBackStack(R.id.VerifyQrScanFragment, false)
                    } else {
                        showConfirmDialog()
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These are set in onCreate, before the view and its observers exist, so loadDetail can
        // read them.
        viewModel.furtherType = args.furtherType
        viewModel.verifyId = args.id
    }

    private fun updateConfirmState() {
        // Confirm is enabled when at least one row is checked. An empty list disables it.
        viewModel.cancelEnabled.value = adapter.data.any { it.checked.get() }
    }

    private fun addSpacingDecoration() {
        // 5 dp is converted to pixels with the current display density and passed as two of the
        // four spacing values.
        binding.rv.addItemDecoration(
            SpacingItemDecoration(
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt()
            )
        )
    }

    private fun showConfirmDialog() {
        // The selection is captured when the dialog opens, and the confirm callback sends exactly
        // that list.
        val selectedRights = adapter.data.filter { it.checked.get() }
        showConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            title = "确定核销 操作后不可撤销",
            content = selectedRights.joinToString("") {
                "${it.name}x${it.verifyTimes.get()}\n"
            }.dropLast(1),
            onConfirm = { _, dialog ->
                dialog.dismiss()
                viewModel.cancelRights(selectedRights.map {
                    // Each payload entry carries the right's id and its chosen count.
                    mapOf(
                        "id" to it.id,
                        "verifyTimes" to it.verifyTimes.get()
                    )
                })
            }
        ).show(childFragmentManager)
    }

    companion object {
        /**
         * Both helpers take the same arguments but navigate through different direction classes.
         */
        fun navigateToVerifyRights(controller: NavController?, id: String, furtherType: String) {
            controller?.navigate(VerifyFragmentDirections.rightsDetail(id, furtherType))
        }
        fun navigate(controller: NavController?, id: String, furtherType: String) {
            controller?.navigate(VerifyNavDirections.confirmDetail(id, furtherType))
        }
    }
}
