/*
 * Debounces taps on the customer info block and opens the customer info page for the buyer
 * currently held by the detail fragment's view model.
 */
package com.cn.quatarel.ui.customer

import android.view.View

class BlockInfoClickListener(private val interval: Long = 500L, private val targetView: View, private val fragment: CustomerDetailFragment) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // The comparison is strict, so a tap exactly interval ms after the last accepted one is
        // dropped.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            CustomerInfoFragment.navigate(fragment.navController(), fragment.viewModel.buyerId)
        }
    }
}
