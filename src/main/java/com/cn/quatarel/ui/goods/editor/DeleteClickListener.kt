/*
 * Handles taps on a goods-editor view, dropping any tap that comes within interval milliseconds of
 * the last accepted one. When leaveMsgSelected is not true, it submits the goods straight away
 * with "10" unless a submit is already running. Otherwise it opens a confirmation dialog and hands
 * the outcome to DeleteConfirmCallback.
 */
package com.cn.quatarel.ui.goods.editor

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import utils.showConfirmDialog

class DeleteClickListener(private val interval: Long, private val view: View, private val fragment: EditGoodsFragment) :
    View.OnClickListener {

    /**
     * Starts at 0, so the first tap is always accepted; it is updated only when a tap passes the
     * gap check.
     */
    private var lastClickTime: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The comparison is strict: with interval 500 and the last accepted tap at 700, a tap at
        // 1200 is dropped and one at 1201 is accepted.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            if (fragment.viewModel.leaveMsgSelected.value != true) {
                if (!fragment.viewModel.isSubmitting()) {
                    fragment.viewModel.submitGoods("10", fragment.getLabelViewModelOf())
                }
            } else {
                // This path does not check isSubmitting; the dialog is attached to the fragment's
                // child fragment manager.
                showConfirmDialog(
                    title = "删除商品",
                    content = "确定要删除商品吗？",
                    onConfirm = DeleteConfirmCallback(fragment)
                ).show(fragment.childFragmentManager)
            }
        }
        // Runs for every tap, including ones dropped by the gap check.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
