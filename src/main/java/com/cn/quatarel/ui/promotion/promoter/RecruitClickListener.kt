/*
 * Opens the promoter recruit screen from the promoter list on click, ignoring any click that comes
 * within `interval` milliseconds of the last accepted one. Every click is still reported to
 * analytics.
 */
package com.cn.quatarel.ui.promotion.promoter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RecruitClickListener(private val interval: Long, private val targetView: View, private val fragment:PromoterListFragment) :
    View.OnClickListener {

    private var lastClickTime: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        // Ignored clicks leave lastClickTime unchanged, so the window is measured from the last
        // navigation, not from the last tap.
        if (currentClickTime - lastClickTime > interval) {
            lastClickTime = currentClickTime
            with(fragment) {
                PromoterRecruitFragment.navigate(navController())
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
