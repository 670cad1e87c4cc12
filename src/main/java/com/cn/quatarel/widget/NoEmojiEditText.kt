/*
 * Appends one input filter to those already set, so existing limits such as maxLength stay in
 * effect. The filter walks the inserted text by code point and keeps each one that isEmoji does
 * not match. It returns null when nothing was dropped, which tells the framework to accept the
 * text unchanged.
 */
package com.cn.quatarel.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText that refuses emoji: typed or pasted emoji characters are dropped.
 */
class NoEmojiEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        filters = filters + InputFilter { source, start, end, _, _, _ ->
            val kept = StringBuilder()
            var i = start
            var dropped = false
            while (i < end) {
                // Stepping by charCount keeps each surrogate pair together, so a code point above
                // 0xFFFF is tested once as a whole.
                val cp = Character.codePointAt(source, i)
                val n = Character.charCount(cp)
                if (isEmoji(cp)) dropped = true else kept.appendCodePoint(cp)
                i += n
            }
            if (dropped) kept else null
        }
    }

    /**
     * The last test also catches a lone surrogate char, which is dropped like an emoji.
     */
    private fun isEmoji(cp: Int): Boolean =
        cp in 0x1F000..0x1FAFF || cp in 0x2600..0x27BF || cp in 0xFE00..0xFE0F || cp == 0x200D ||
            cp in 0x2B00..0x2BFF || cp in 0xE0000..0xE007F || Character.getType(cp) == Character.SURROGATE.toInt()
}
