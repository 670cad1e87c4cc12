package app.span

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.style.ReplacementSpan
import android.util.TypedValue
import app.core.AppContextHolder

/**
 * Draws the spanned text as a small tag: [textSize] sp text in [textColor] on a rounded box
 * (corner [radius] dp) filled with a left-to-right gradient from [startColor] to [endColor],
 * [paddingVertical]/[paddingHorizontal] dp inside the box and [marginLeft]/[marginRight] dp
 * outside it.
 */
class SpanColorStyle(
    paddingVertical: Float,
    paddingHorizontal: Float,
    textSize: Float,
    marginLeft: Float,
    marginRight: Float,
    private val textColor: Int,
    private val startColor: Int,
    private val endColor: Int,
    radius: Float
) : ReplacementSpan() {
    private val metrics = AppContextHolder.context.resources.displayMetrics
    private val padV = dp(paddingVertical)
    private val padH = dp(paddingHorizontal)
    private val textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, metrics)
    private val marginL = dp(marginLeft)
    private val marginR = dp(marginRight)
    private val radiusPx = dp(radius)

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics)

    private fun tagPaint(paint: Paint) = Paint(paint).apply {
        textSize = textSizePx
        isAntiAlias = true
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val width = tagPaint(paint).measureText(text, start, end)
        return (marginL + padH + width + padH + marginR).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val p = tagPaint(paint)
        val textWidth = p.measureText(text, start, end)
        val fm = p.fontMetrics
        // The box is centred on the line's own text, whatever the line's text size.
        val centerY = y + (paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2f
        val boxHeight = fm.descent - fm.ascent + 2 * padV
        val box = RectF(x + marginL, centerY - boxHeight / 2f, x + marginL + textWidth + 2 * padH, centerY + boxHeight / 2f)
        p.shader = LinearGradient(box.left, 0f, box.right, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(box, radiusPx, radiusPx, p)
        p.shader = null
        p.color = textColor
        canvas.drawText(text, start, end, box.left + padH, centerY - (fm.ascent + fm.descent) / 2f, p)
    }
}
