/*
 * Debounced tap handler that opens the usable coupon page for the buyer shown by the owning detail
 * fragment.
 */
package com.cn.quatarel.ui.customer

import android.view.View

class CouponClickListener(private val interval: Long = 500L, private val targetView: View, private val fragment: CustomerDetailFragment) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Only accepted taps move lastClickTime, so ignored taps do not extend the blocked window.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            UsableCouponFragment.navigate(fragment.navController(), fragment.viewModel.buyerId)
        }
    }
}
