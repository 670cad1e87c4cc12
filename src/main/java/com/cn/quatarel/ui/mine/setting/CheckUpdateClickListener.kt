/*
 * Throttles taps on the about screen's update row. A tap calls AboutFragment's view-model update
 * check only when more than interval milliseconds have passed since the last accepted tap. Every
 * tap is still tracked.
 */
package com.cn.quatarel.ui.mine.setting

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CheckUpdateClickListener(
    private val interval: Long,
    private val view: View, private val fragment: AboutFragment
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentClickTime= System.currentTimeMillis()
        if (currentClickTime - lastClickTime > interval) {
            lastClickTime = currentClickTime
            fragment.viewModel.checkAppUpdate()

        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
