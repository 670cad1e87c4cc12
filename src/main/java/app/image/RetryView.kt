/*
 * Supplies the two views the ViewHolderRef base asks for. getView returns one lazily built text
 * view, and that same instance is reused on every call. createRetryView builds a new frame on each
 * call, holding a centred prompt on a rounded background. Dip sizes are converted with the display
 * metrics of AppContextHolder.context, not the constructor's context.
 */
package app.image

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.core.AppContextHolder
import loading.ViewHolderRef
import util.createRectBackground

class RetryView(private val context: Context) : ViewHolderRef(context) {
    override fun getView(): View {
        return indicatorTextView()
    }

    override fun createRetryView(): View {
        return FrameLayout(context).apply {
            TextView(context).apply {
                text = "点击重新加载"
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setTextColor(Color.WHITE)
                // Padding is 22dp on the left and right and 15dp on the top and bottom, each
                // converted to pixels.
                setPadding(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, AppContextHolder.context.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, AppContextHolder.context.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, AppContextHolder.context.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, AppContextHolder.context.resources.displayMetrics).toInt()
                )
                // 半透明黑色圆角背景
                background = createRectBackground(solidColor = 0x4C000000, cornerRadius = 10f)
            }.apply {
                // Here "this" is the TextView, while addView resolves to the enclosing
                // FrameLayout, so the text is added centred inside that frame.
                addView(this, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                })
            }
        }
    }

    private val textView: TextView by lazy {
        TextView(context).apply {
            // Text is placed at the bottom centre with 46dp of bottom padding, which keeps it
            // clear of the lower edge at whatever size the host gives it.
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setPadding(
                0, 0, 0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46f, AppContextHolder.context.resources.displayMetrics).toInt()
            )
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(Color.WHITE)
        }
    }

    private fun indicatorTextView(): TextView {
        return textView
    }

}
