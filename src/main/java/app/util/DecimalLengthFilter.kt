/*
 * Rejects an edit when the text it would produce has more than maxLength characters before the
 * point or more than maxDecimalLength after it.
 */
package app.util

import android.text.InputFilter
import android.text.Spanned

class DecimalLengthFilter(
    val maxLength: Int = Int.MAX_VALUE,
    val maxDecimalLength: Int = 2,
) : InputFilter {
    override fun filter(
        source: CharSequence, sourceStart: Int, sourceEnd: Int,
        dest: Spanned, destStart: Int, destEnd: Int,
    ): CharSequence? {
        var destTxt: CharSequence = source
        // On a blank field the typed source is the whole result; otherwise the replaced range is
        // spliced in, so typing "4" at the end of "12.3" checks "12.34", which passes with the
        // default of 2.
        if (!dest.isBlank()) {
            destTxt = dest.subSequence(0, destStart).toString() +
                    source +
                    dest.subSequence(destEnd, dest.length).toString()
        }

        val splits = destTxt.split(".")
        // Returning "" drops the edit, while null keeps the source as typed.
        return when {
            splits.size == 1 && splits[0].length > maxLength -> ""
            splits.size == 2 && (splits[0].length > maxLength ||
                    splits[1].length > maxDecimalLength) -> ""
            else -> null
        }
    }
}
