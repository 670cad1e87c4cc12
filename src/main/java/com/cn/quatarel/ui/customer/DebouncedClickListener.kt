package com.cn.quatarel.ui.customer

import android.view.View

// Ignores clicks that come within [interval] ms of the last handled one.
class DebouncedClickListener(
    private val interval: Long,
    private val view: View,
    private val fragment: UsableIntegralFragment
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The comparison is strict: with a 500 ms interval, a click exactly 500 ms later is still
        // ignored.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            fragment.showAddDialog()
        }
    }
}
