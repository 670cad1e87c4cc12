/*
 * Debounces taps on the remark edit icon and asks the detail fragment to show its remark dialog.
 */
package com.cn.quatarel.ui.customer

import android.view.View

class EditRemarkClickListener(private val interval: Long = 500L, private val targetView: View, private val fragment: CustomerDetailFragment) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Uses the same 500 ms default window as the other detail listeners.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            fragment.showRemarkDialog()
        }
    }
}
