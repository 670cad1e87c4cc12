/*
 * Submits the goods when a tap is accepted, unless a submit is already running. When
 * leaveMsgSelected is not true, it submits with "0"; otherwise it uses leaveMsgValue().
 */
package com.cn.quatarel.ui.goods.editor

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SubmitClickListener(private val interval: Long, private val view: View, private val fragment: EditGoodsFragment) :
    View.OnClickListener {

    private var lastClickTime: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            // Unlike the delete listener, the running-submit check comes first and covers both
            // branches.
            if (!fragment.viewModel.isSubmitting()) {
                if (fragment.viewModel.leaveMsgSelected.value != true) {
                    fragment.viewModel.submitGoods("0", fragment.getLabelViewModelOf())
                } else {
                    // leaveMsgValue() is read at tap time, so the value current at submission is
                    // sent.
                    fragment.viewModel.submitGoods(fragment.viewModel.leaveMsgValue(), fragment.getLabelViewModelOf())
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
