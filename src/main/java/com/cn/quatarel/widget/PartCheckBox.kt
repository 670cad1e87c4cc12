/*
 * Draws the box itself from an integer state: 0 is an outlined square, 1 a filled square with a
 * horizontal bar, and 2 a filled square with a tick. The three public setters are the only way to
 * change the state, and each redraws only when the state differs. The view asks for 18dp square
 * but draws into the largest centred square that fits the size it gets.
 */
package com.cn.quatarel.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * A three-state check box: all checked (tick), partly checked (dash) or unchecked (empty box).
 */
class PartCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var state = 0 // 0 none, 1 part, 2 all

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, resources.displayMetrics)
        strokeCap = Paint.Cap.ROUND
    }
    private val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, resources.displayMetrics).toInt()

    fun setAllChecked() = setState(2)

    fun setPartChecked() = setState(1)

    fun setUnchecked() = setState(0)

    private fun setState(s: Int) {
        if (state != s) {
            state = s
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val s = minOf(width, height).toFloat()
        // The square is centred and inset by one stroke width on each side so the outline isn't
        // clipped. Example: 60×40px with a 3px stroke gives s = 40, l = 13, t = 3, r = 47 and b =
        // 37.
        val l = (width - s) / 2 + paint.strokeWidth
        val t = (height - s) / 2 + paint.strokeWidth
        val r = l + s - 2 * paint.strokeWidth
        val b = t + s - 2 * paint.strokeWidth
        if (state == 0) {
            paint.style = Paint.Style.STROKE
            paint.color = 0xFFBBBBBB.toInt()
            canvas.drawRect(l, t, r, b, paint)
            return
        }
        paint.style = Paint.Style.FILL
        paint.color = 0xFFFF5A00.toInt()
        canvas.drawRect(l, t, r, b, paint)
        paint.color = 0xFFFFFFFF.toInt()
        paint.style = Paint.Style.STROKE
        // The marks are placed as fractions of w, the inner side. The same w is used vertically
        // because the box is square.
        val w = r - l
        if (state == 1) {
            canvas.drawLine(l + w * 0.25f, t + w * 0.5f, l + w * 0.75f, t + w * 0.5f, paint)
        } else {
            canvas.drawLine(l + w * 0.22f, t + w * 0.52f, l + w * 0.42f, t + w * 0.72f, paint)
            canvas.drawLine(l + w * 0.42f, t + w * 0.72f, l + w * 0.78f, t + w * 0.3f, paint)
        }
    }
}
