/*
 * Confirms the delivery-type choice in a dialog, with repeated taps throttled by interval. Each
 * checked box adds a fixed code to a list. An empty list only shows a toast and leaves the dialog
 * open. A non-empty list is passed to the view model before the dialog is dismissed.
 */
package com.cn.quatarel.ui.goods.editor

import android.view.View
import androidx.fragment.app.DialogFragment
import app.databinding.AppDialogDeliveryTypeInEditGoodsBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.util.ToastUtils

class DeliveryOptionConfirmListener(
    private val interval: Long,
    private val view: View,
    private val binding: AppDialogDeliveryTypeInEditGoodsBinding,
    private val fragment: EditGoodsFragment,
    private val dialog: DialogFragment
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            val delivery = mutableListOf<String>()
            // Codes are added in box order, so checking both gives ["1", "2"] and checking only
            // the second gives ["2"].
            binding.checkOne.takeIf { it.isChecked }?.apply { delivery += "1" }
            binding.checkTwo.takeIf { it.isChecked }?.apply { delivery += "2" }
            if (delivery.isEmpty()) {
                ToastUtils.show("请至少选择一种配送方式")
            } else {
                // The types are set before dismissing, so the view model holds the choice by the
                // time the dialog closes.
                fragment.viewModel.setDeliveryTypes(delivery)
                dialog.dismiss()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
