/*
 * Opens the add-promoter screen from the promoter list on click, ignoring any click that comes
 * within `interval` milliseconds of the last accepted one. Every click, accepted or ignored, is
 * still reported to analytics.
 */
package com.cn.quatarel.ui.promotion.promoter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class AddClickListener(private val interval: Long, private val targetView: View, private val fragment:PromoterListFragment) :
    View.OnClickListener {

    private var lastClickTime: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        // Only accepted clicks move lastClickTime. With an interval of 500, a click 300 ms after
        // an accepted one is ignored.
        if (currentClickTime - lastClickTime > interval) {
            lastClickTime = currentClickTime
            with(fragment) {
                AddPromoterFragment.navigate(navController())
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
