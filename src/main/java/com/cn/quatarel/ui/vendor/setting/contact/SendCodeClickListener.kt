/*
 * Debounces taps on the send-code button. A click starts the fragment's Geetest custom flow only
 * if more than e milliseconds have passed since the last accepted click, and every click is still
 * tracked.
 */
package com.cn.quatarel.ui.vendor.setting.contact

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

open class SendCodeClickListener(
    private val e: Long,
    private val targetView: View,
    private val fragment: ModifyMobileFragment
) : View.OnClickListener {

    /**
     * Time of the last accepted click; because it starts at 0, the first click passes for any e
     * smaller than the current epoch time.
     */
    private var l = 0L

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val ct = System.currentTimeMillis()
        // Ignore clicks that follow the previous one within the interval
        if (ct - l > e) {
            l = ct
            fragment.geetestUtils.startCustomFlow()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
