/*
 * Debounces taps on the set-integral text and asks the fragment to show its integral adjustment
 * dialog.
 */
package com.cn.quatarel.ui.customer

import android.view.View

class SettingIntegralClickListener(private val interval: Long = 500L, private val targetView: View, private val fragment: CustomerDetailFragment) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Validation and submission happen inside the dialog, not here.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            fragment.showIntegralDialog()
        }
    }
}
