/*
 * Empties the coupon fragment's search keyword on click, dropping clicks that come within
 * debounceTime milliseconds of the last accepted one.
 */
package com.cn.quatarel.ui.promotion.reduction

import android.view.View

class ClearSearchClickListener(private val debounceTime: Long, private val view: View,private val fragment: SelectCouponFragment) :
    View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The comparison is strict, so with 500 a click exactly 500 ms later is still ignored.
        if (currentTime - lastClickTime > debounceTime) {
            lastClickTime = currentTime
            // 执行点击操作
            fragment.viewModel.keywordInput.value=""
        }
    }
}
