/*
 * Opens the fragment's gift-count dialog on click, ignoring clicks within debounceTime
 * milliseconds of the last accepted one, so a quick double tap opens it once.
 */
package com.cn.quatarel.ui.promotion.reduction

import android.view.View

class NextClickListener(private val debounceTime: Long, private val view: View,private val fragment: SelectCouponFragment) :
    View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > debounceTime) {
            lastClickTime = currentTime
            // 执行点击操作
            fragment.showCountDialog()
        }
    }
}
