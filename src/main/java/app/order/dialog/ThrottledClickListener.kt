/*
 * Opens the refund records page and dismisses the dialog at most once per interval, and reports
 * every click to the analytics helper.
 */
package app.order.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import com.cn.quatarel.ui.order.refund.RefundRecordsFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Opens the refund records and dismisses the dialog, ignoring clicks that come
 * within [interval] ms of the last handled one.
 */
class ThrottledClickListener(
    private val interval: Long,
    private val targetView: View,
    private val navController: NavController?,
    private val orderSn: String,
    private val dialog: DialogFragment,
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        // The check is strictly greater, so with interval 500, clicks at 1000 and 1500 handle only
        // the first, while one at 1501 would pass.
        if (now - lastClickTime > interval) {
            lastClickTime = now
            RefundRecordsFragment.navigate(navController, orderSn)
            dialog.dismiss()
        }
        // Tracking runs for ignored clicks too, after the throttle check.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
