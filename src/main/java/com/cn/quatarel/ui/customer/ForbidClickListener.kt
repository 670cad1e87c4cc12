/*
 * Debounced handler for the forbid checkbox. It sends the toggle through the view model in the
 * fragment's lifecycle scope and restores the previous switch state if the request fails.
 */
package com.cn.quatarel.ui.customer

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ForbidClickListener(private val interval: Long = 500L, private val targetView: View, private val fragment: CustomerDetailFragment) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            // The coroutine is bound to the fragment's lifecycle, and the fragment's onPause
            // reports the resulting change.
            fragment.lifecycleScope.launch {
                // Revert the switch state when the request fails.
                if (!fragment.viewModel.toggleForbid()) {
                    // Negation undoes one toggle, so true becomes false; the !! requires
                    // forbidState to be set.
                    fragment.viewModel.forbidState.value = !fragment.viewModel.forbidState.value!!
                }
            }
        }
    }
}
