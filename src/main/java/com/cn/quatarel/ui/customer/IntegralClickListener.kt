/*
 * Debounced tap handler that opens the usable integral page for the buyer shown in the detail
 * fragment.
 */
package com.cn.quatarel.ui.customer

import android.view.View

class IntegralClickListener(private val interval: Long = 500L, private val targetView: View, private val fragment: CustomerDetailFragment) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // The timer starts at 0, so the first tap passes the interval check.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            UsableIntegralFragment.navigateToIntegral(fragment.navController(), fragment.viewModel.buyerId)
        }
    }
}
