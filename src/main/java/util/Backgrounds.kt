package util

import android.graphics.drawable.GradientDrawable

/** A rectangle filled with [solidColor] whose corners are rounded by [cornerRadius] pixels. */
fun createRectBackground(solidColor: Int, cornerRadius: Float) = GradientDrawable().apply {
    setColor(solidColor)
    this.cornerRadius = cornerRadius
}
