/*
 * Fills in the quick-reply dialog for a conversation screen. If the view model has no quick
 * replies, bind shows an empty state whose button opens the add-reply editor; otherwise it shows a
 * list built from those replies. Tapping a row copies its text into the input box, and tapping its
 * send view sends the text at once. Each of these actions dismisses the dialog. The settings and
 * close buttons use a half-second click debounce.
 */
package com.cn.quatarel.ui.message

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.QuickReplyEntity
import com.cn.quatarel.ui.message.setting.EditQuickReplyFragment
import com.cn.quatarel.ui.message.setting.QuickReplyListFragment
import app.core.AppContextHolder
import app.analytics.trackButtonClickWithModel
import app.util.NavigationUtils
import dialog.DialogViewBinder
import app.message.ui.QuickReplyAdapter

class QuickReplyDialogCallback(private val fragment: ConversationFragment) : DialogViewBinder() {
    override fun bind(dialogView: View, dialog: DialogFragment) {
        // Only one of the empty view and the list is made visible here; the other keeps the
        // visibility the layout gave it.
        if (fragment.viewModel.quickReplies.isEmpty()) {
            val emptyView = dialogView.findViewById<View>(R.id.quickReplyEmptyView)
            emptyView.visibility = View.VISIBLE
            dialogView.findViewById<View>(R.id.setNowButton).setOnClickListener {
                onSettingClick(dialog, fragment, it)
            }
        } else {
            dialogView.findViewById<RecyclerView>(R.id.quickReplyList).apply {
                visibility = View.VISIBLE

                // Converts 300dp to pixels with the app's display metrics; at a density of 3.0
                // this gives 900 px, so the list keeps that height even when it holds a single
                // reply.
                val minHeightPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    300f, // 设定最小高度的 dp 值
                    AppContextHolder.context.getResources().getDisplayMetrics()
                ).toInt()

                minimumHeight = minHeightPx

                // Item and child clicks go to the companion helpers together with this dialog, so
                // each helper can dismiss it after acting.
                adapter = QuickReplyAdapter(fragment.viewModel.quickReplies).also {
                    it.setOnItemClickListener { adapter, view, position ->
                        onQuickReplyItemClick(fragment, dialog, adapter, view, position)
                    }
                    it.setOnItemChildClickListener { adapter, view, position ->
                        onQuickReplyChildClick(fragment, dialog, adapter, view, position)
                    }
                }
            }
        }
        // Logs the click, dismisses the dialog, then opens the reply list; the 500 ms debounce
        // keeps a quick double tap from navigating twice.
        dialogView.findViewById<TextView>(R.id.iv_setting).setDebounceOnClickListener {
            trackButtonClickWithModel(fragment.view, "快捷回复设置", "快捷回复弹窗")
            dialog.dismiss()
            QuickReplyListFragment.navigateTo(fragment.navController())
        }
        dialogView.findViewById<ImageView>(R.id.iv_close).setDebounceOnClickListener {
            dialog.dismiss()
        }
    }

    companion object {
        private fun onSettingClick(
            dialog: DialogFragment,
            fragment: ConversationFragment,
            view: View
        ) {
            // Dismisses before navigating, so the dialog is closed by the time the editor opens.
            dialog.dismiss()
            EditQuickReplyFragment.navigateToAdd(fragment.navController())
        }

        private fun onQuickReplyItemClick(
            fragment: ConversationFragment,
            dialog: DialogFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val item = (adapter.getItem(position) as QuickReplyEntity)
            trackButtonClickWithModel(view, "快捷回复文字", "快捷回复弹窗")
            // Replaces any text already typed rather than appending to it, then moves the cursor
            // to the end so the user can keep typing after the reply.
            fragment.binding.etInput.setText(item.content)
            fragment.binding.etInput.setSelection(fragment.binding.etInput.length())
            dialog.dismiss()
        }

        private fun onQuickReplyChildClick(
            fragment: ConversationFragment,
            dialog: DialogFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Clicks on any other child view do nothing and leave the dialog open.
            if (view.id == R.id.sendTextView) {
                trackButtonClickWithModel(view, "快捷回复发送", "快捷回复弹窗")
                val item = (adapter.getItem(position) as QuickReplyEntity)
                fragment.sendText(item.content)
                dialog.dismiss()
            }
        }
    }

}

// Ignores clicks that follow the previous accepted click within the interval.
private inline fun View.setDebounceOnClickListener(
    interval: Long = 500L,
    crossinline action: () -> Unit
) {
    setOnClickListener(object : View.OnClickListener {
        // Starts at 0, so the first click passes because the current time is far past the
        // interval.
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // The comparison is strict: with the default 500 ms, after an accepted click at 1000 a
            // click at 1500 is dropped and one at 1501 runs.
            if (currentTimeMillis - lastClickTime > interval) {
                lastClickTime = currentTimeMillis
                action()
            }
        }
    })
}
