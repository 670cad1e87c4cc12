/*
 * Debounced tap handler that opens the label editor with the buyer's current tags and id.
 */
package com.cn.quatarel.ui.customer

import android.view.View

class EditLabelClickListener(private val interval: Long = 500L, private val targetView: View, private val fragment: CustomerDetailFragment) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            // Passes viewModel.tags, the same list that the fragment later replaces from the
            // editor's result.
            EditLabelFragment.navigate(fragment.navController(), fragment.viewModel.tags, fragment.viewModel.buyerId)
        }
    }
}
