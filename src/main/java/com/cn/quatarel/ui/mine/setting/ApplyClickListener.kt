/*
 * Throttles taps on the apply control so that an accepted tap asks CancelAccountFragment's view
 * model to send a code.
 */
package com.cn.quatarel.ui.mine.setting

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ApplyClickListener(
    private val interval: Long,
    private val view: View, private val fragment: CancelAccountFragment
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentClickTime= System.currentTimeMillis()
        // With an interval of 500, accepted taps at 1000 and again at 1400 give 400 > 500, which
        // is false, so the second is skipped. A tap at 1600 gives 600 and runs. Tracking still
        // runs for every tap.
        if (currentClickTime - lastClickTime > interval) {
            lastClickTime = currentClickTime
            fragment.viewModel.sendCode()

        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
