package utils

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.cn.quatarel.R
import dialog.DialogViewBinder

/**
 * The poster share dialog (dialog_op): the poster layout inflated into poster_container and passed
 * to [posterLayoutConverter], then a row of share buttons, one per code in [shareActionList]
 * (11 WeChat, 12 Moments, any other: share the picture). A tap hands the code, the dialog view, the
 * poster view and the button to [onAction], then closes the dialog.
 */
class PosterShareDialogBinder(
    @LayoutRes private val posterLayoutRes: Int,
    private val posterLayoutConverter: (View, DialogFragment) -> Unit,
    private val shareActionList: List<Int>,
    private val onAction: ((actionType: Int, dialogView: View, posterView: View, shareButton: View) -> Unit)?
) : DialogViewBinder() {

    override fun bind(dialogView: View, dialog: DialogFragment) {
        val posterContainer = dialogView.findViewById<ViewGroup>(R.id.poster_container)
        val posterView = LayoutInflater.from(dialogView.context).inflate(posterLayoutRes, posterContainer, false)
        posterContainer.addView(posterView)
        posterLayoutConverter(posterView, dialog)
        dialogView.findViewById<View>(R.id.cancelText).setOnClickListener { dialog.dismiss() }
        val container = dialogView.findViewById<LinearLayout>(R.id.container)
        shareActionList.forEach { action ->
            val button = TextView(dialogView.context).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                textSize = 11.0f
                setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                compoundDrawablePadding = (6 * resources.displayMetrics.density).toInt()
                val (label, icon) = when (action) {
                    11 -> "微信" to R.drawable.ic_icon_share_wechat
                    12 -> "朋友圈" to R.drawable.ic_icon_share_circle
                    else -> "分享图片" to R.drawable.ic_icon_share_poster
                }
                text = label
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, icon, 0, 0)
                setOnClickListener {
                    onAction?.invoke(action, dialogView, posterView, it)
                    dialog.dismiss()
                }
            }
            container.addView(button, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
