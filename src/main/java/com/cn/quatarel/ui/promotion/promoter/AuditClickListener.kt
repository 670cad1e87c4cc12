/*
 * Opens the promoter audit screen from the promoter list on click, ignoring any click that comes
 * within `interval` milliseconds of the last accepted one. Every click is still reported to
 * analytics.
 */
package com.cn.quatarel.ui.promotion.promoter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class AuditClickListener(private val interval: Long, private val targetView: View, private val fragment:PromoterListFragment) :
    View.OnClickListener {

    private var lastClickTime: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        // The first click passes because lastClickTime starts at 0, so the current time is far
        // past the interval.
        if (currentClickTime - lastClickTime > interval) {
            lastClickTime = currentClickTime
            with(fragment) {
                PromoterAuditFragment.navigate(navController())
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
