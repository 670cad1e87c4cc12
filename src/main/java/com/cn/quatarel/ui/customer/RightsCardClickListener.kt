/*
 * Debounced tap handler that opens the usable rights card page for the detail fragment's buyer.
 */
package com.cn.quatarel.ui.customer

import android.view.View

class RightsCardClickListener(private val interval: Long = 500L, private val targetView: View, private val fragment: CustomerDetailFragment) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // With the 500 ms default, taps at 1000, 1400 and 1501 ms open the page on the first and
        // third taps only.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            UsableRightsCardFragment.navigate(fragment.navController(), fragment.viewModel.buyerId)
        }
    }
}
