package app.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

/**
 * Spans the first occurrence of target, or the last one when fromStart is false. With no target it
 * spans the whole text. A missing target leaves the text unchanged.
 */
fun SpannableString.applySpan(
    span: Any,
    target: CharSequence? = null,
    fromStart: Boolean = true,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
): SpannableString {
    try {
        val targetStr = target?.toString() ?: toString()
        val start = if (fromStart) indexOf(targetStr) else lastIndexOf(targetStr)
        if (start >= 0) setSpan(span, start, start + targetStr.length, flags)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return this
}

fun CharSequence.applySpanToCopy(
    span: Any,
    target: CharSequence? = null,
    fromStart: Boolean = true,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
): CharSequence {
    // Spans a copy and leaves the receiver untouched.
    return SpannableString(this).applySpan(span, target, fromStart, flags)
}

/**
 * Sizes are in dip. For example, "¥12.50" gets yenSize on "¥", mainSize on "12" and decimalSize on
 * ".50". A null text gives "".
 */
fun formatPrice(
    text: CharSequence?,
    yenSize: Int,
    mainSize: Int,
    decimalSize: Int,
    bold: Boolean = false
): CharSequence {
    text ?: return ""
    return try {
        // convert the full-width yen sign to the half-width one
        val spannable = SpannableString.valueOf(text.toString().replace('\uFFE5', '\u00A5').trim())
        val itemIntPos = spannable.indexOf('\u00A5')
        var itemDecimalPos = spannable.indexOf('.')
        if (itemIntPos != -1) {
            spannable.setSpan(
                AbsoluteSizeSpan(yenSize, true),
                itemIntPos, itemIntPos + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (itemDecimalPos != -1) {
            spannable.setSpan(
                AbsoluteSizeSpan(decimalSize, true),
                itemDecimalPos, spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // With no '.', the main size runs to the end of the text.
        itemDecimalPos = if (itemDecimalPos == -1) spannable.length else itemDecimalPos
        val itemIntStartPos = if (itemIntPos == -1) 0 else itemIntPos + 1
        spannable.setSpan(
            AbsoluteSizeSpan(mainSize, true),
            itemIntStartPos, itemDecimalPos,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (bold) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                itemIntStartPos, itemDecimalPos,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spannable
    } catch (e: Exception) {
        // On any failure the original text is returned unformatted.
        text
    }
}
