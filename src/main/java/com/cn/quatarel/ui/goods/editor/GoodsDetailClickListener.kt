/*
 * Opens the goods detail editing screen through the fragment's nav controller when a tap is
 * accepted. Taps within interval milliseconds of the last accepted tap are ignored.
 */
package com.cn.quatarel.ui.goods.editor

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class GoodsDetailClickListener(private val interval: Long, private val view: View, private val fragment: EditGoodsFragment) :
    View.OnClickListener {

    private var lastClickTime: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            EditGoodsDetailFragment.navigate(fragment.navController())
        }
        // Tracking runs whether or not the tap was accepted.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
