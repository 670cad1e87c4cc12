/*
 * Debounced tap handler that opens the conversation screen for the buyer shown in the detail
 * fragment.
 */
package com.cn.quatarel.ui.customer

import android.view.View
import com.cn.quatarel.ui.message.ConversationFragment

class ToChatClickListener(private val interval: Long = 500L, private val targetView: View, private val fragment: CustomerDetailFragment) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            // The buyer id is read at tap time, so it is the one stored in the view model by
            // initView.
            ConversationFragment.navigateToConversation(fragment.navController(), fragment.viewModel.buyerId)
        }
    }
}
