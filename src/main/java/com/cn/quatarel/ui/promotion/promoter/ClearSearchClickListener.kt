/*
 * Empties the promoter list's search field on click, ignoring any click that comes within
 * `interval` milliseconds of the last accepted one. Every click is still passed to the analytics
 * helper.
 */
package com.cn.quatarel.ui.promotion.promoter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ClearSearchClickListener(private val interval: Long, private val targetView: View, private val fragment:PromoterListFragment) :
    View.OnClickListener {

    private var lastClickTime: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - lastClickTime > interval) {
            lastClickTime = currentClickTime
            with(fragment) {
                binding.etSearch.editableText.clear()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
