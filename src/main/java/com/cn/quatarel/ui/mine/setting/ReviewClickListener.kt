/*
 * Throttles taps on the about screen's review row in the same way. An accepted tap opens the
 * app-market page for this app's own package name.
 */
package com.cn.quatarel.ui.mine.setting

import android.view.View
import app.cashout.model.openAppMarket
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ReviewClickListener(
    private val interval: Long,
    private val view: View, private val fragment: AboutFragment
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentClickTime= System.currentTimeMillis()
        if (currentClickTime - lastClickTime > interval) {
            lastClickTime = currentClickTime
            // Does nothing when the fragment is detached and activity is null.
            fragment.activity?.let { openAppMarket(it, it.packageName) }

        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
