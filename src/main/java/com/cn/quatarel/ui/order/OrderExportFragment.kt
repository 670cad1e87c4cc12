/*
 * Lets the user pick an order status and a start and end date, then confirm an email address and
 * request an export of orders through OrderExportViewModel. Each control's click handler debounces
 * taps and opens a popup menu, a date picker or a confirm dialog. Picked values are written
 * straight into the view model's status, startTime, endTime and email fields. The export runs only
 * after validateInput passes and the dialog's confirm button is tapped.
 */
package com.cn.quatarel.ui.order

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.AppContextHolder
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.databinding.AppFragmentOrderExportBinding
import app.databinding.AppDialogConfirmOrderExportBinding
import dialog.DialogBinder
import dialog.DialogBuilder
import kotlinx.coroutines.launch
import utils.showDatePickerDialog
import utils.showPopupMenu
import app.util.ToastUtils
import app.util.NumberUtils
import app.order.dialog.OrderExportViewModel
import java.util.Calendar

class OrderExportFragment : BaseTrackedFragment<AppFragmentOrderExportBinding, OrderExportViewModel>() {


    override val viewModel: OrderExportViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_order_export

    override fun initView(savedInstanceState: Bundle?) {
        // Hands the view model to the data-bound layout before any listener can fire.
        binding.viewModel = viewModel
        bindListeners()
    }

    private fun bindListeners() {
        // 500ms 内的重复点击不响应
        binding.tvOrderStatus.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so the debounce window applies per view:
            // tapping the arrow right after the status text still opens the menu.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                // Starting from 0, the first tap always passes; with a tap at t=1000 ms, a tap at
                // 1400 is ignored (400 is not over 500) and one at 1501 runs.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    showStatusPicker()
                }
            }
        })
        binding.ivOrderStatusArrow.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    showStatusPicker()
                }
            }
        })
        binding.tvStartTime.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    showDatePicker(true)
                }
            }
        })
        binding.tvEndTime.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    showDatePicker(false)
                }
            }
        })
        binding.tvExport.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // The confirm dialog opens only when the view model accepts the current input;
                    // otherwise the tap does nothing here.
                    if (viewModel.validateInput())
                        showExportDialog()
                }
            }
        })
    }

    private fun showExportDialog() {
        // Turns 38 dp into whole pixels for the dialog's side margin, e.g. 114 px at density 3.0.
        val horizontalMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        DialogBuilder(
            layoutId = R.layout.app_dialog_confirm_order_export,
            binder = object : DialogBinder<AppDialogConfirmOrderExportBinding>() {
                override fun bind(
                    dialogView: View,
                    dialogBinding: AppDialogConfirmOrderExportBinding,
                    dialog: DialogFragment
                ) {
                    // Fills in the address shown on the page, which the user may edit before
                    // confirming.
                    dialogBinding.etEmail.setText(binding.tvEmail.text)
                    dialogBinding.tvCancel.apply {
                        setText(R.string.cancel)
                        setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                    dialogBinding.tvConfirm.apply {
                        setText(R.string.export)
                        setOnClickListener {
                            // The trimmed address is stored in the view model before requestExport
                            // is launched.
                            viewModel.email.value = dialogBinding.etEmail.text.toString().trim()
                            // The request runs in the fragment's lifecycleScope, not the dialog's,
                            // so dismissing the dialog on the next line does not stop it. A toast
                            // appears only when the result is true.
                            lifecycleScope.launch {
                                val data = viewModel.requestExport()
                                if (data)
                                    ToastUtils.show("发送成功")
                            }
                            dialog.dismiss()
                        }
                    }

                }
            },
            margin = horizontalMargin,
            gravity = Gravity.CENTER,
            cancelable = true,
            animStyle = R.style.StyleDialogAnim
        ).show(childFragmentManager)
    }


    private fun showDatePicker(isStart: Boolean) {
        val calendar = Calendar.getInstance()
        // The year, month and day from pickDateTime with the current Calendar are passed to the
        // date dialog, together with the field's current value.
        NumberUtils.pickDateTime(calendar) { year, month, day, _, _, _ ->
            showDatePickerDialog(
                if (isStart) viewModel.startTime else viewModel.endTime,
                2019,
                1,
                1,
                year,
                month,
                day
            ) {
                if (isStart) {
                    viewModel.startTime = it
                } else {
                    // Adds 86,400,000 − 1,000 = 86,399,000 ms to the picked value, so the range
                    // includes the whole end day.
                    viewModel.endTime = it + 86400000 - 1000//结束当天23:59:59
                }
            }.show(childFragmentManager)
        }

    }

    private fun showStatusPicker() {
        // Turns the arrow to −90° while the menu is open; the second callback turns it back to
        // 90°.
        binding.ivOrderStatusArrow.animate().rotation(-90f).setDuration(150).start()
        showPopupMenu(
            viewModel.statusNames,
            hostActivity(),
            {
                binding.tvOrderStatus.setText(viewModel.statusNames[it])
                // The names and values lists are read at the same index, so they must stay in the
                // same order and have the same length.
                viewModel.status = viewModel.statusValues[it]
            },
            {
                binding.ivOrderStatusArrow.animate().rotation(90f).setDuration(150).start()
            }
        )
    }
}
