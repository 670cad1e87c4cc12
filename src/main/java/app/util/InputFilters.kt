package app.util

import android.text.InputFilter
import android.text.Spanned

/** The input filters the forms put on their fields. */
object InputFilterFactory {

    /** Amounts: at most two digits after the decimal point. */
    @JvmStatic
    fun create(): DecimalLengthFilter = DecimalLengthFilter()

    /** Weights: at most three digits after the decimal point (to the gram in kg). */
    @JvmStatic
    fun weightFilter(): DecimalLengthFilter = DecimalLengthFilter(maxDecimalLength = 3)

    /** Codes and accounts: printable ASCII only, so Chinese or other characters are dropped. */
    @JvmStatic
    fun createAsciiFilter(): InputFilter = RegexInputFilter(Regex("[\\x20-\\x7E]"))
}

/** Keeps only the typed or pasted characters that match [regex], one character at a time. */
class RegexInputFilter(private val regex: Regex) : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int,
    ): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (regex.matches(c.toString())) kept.append(c)
        }
        return if (kept.length == end - start) null else kept
    }
}

/** Drops emoji (and other pictographs) from what is typed or pasted. */
object NoEmojiInputFilter : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int,
    ): CharSequence? {
        val kept = StringBuilder()
        var dropped = false
        var i = start
        while (i < end) {
            val cp = Character.codePointAt(source, i)
            if (isEmoji(cp)) dropped = true else kept.appendCodePoint(cp)
            i += Character.charCount(cp)
        }
        return if (dropped) kept else null
    }

    private fun isEmoji(cp: Int): Boolean =
        cp in 0x1F000..0x1FAFF || cp in 0x2600..0x27BF || cp in 0xFE00..0xFE0F || cp == 0x200D ||
            cp in 0x2B00..0x2BFF || cp in 0xE0000..0xE007F
}

/** The patterns the password, tracking-number and invitation-code checks use. */
object PasswordPatterns {
    /** Anything but ASCII letters, digits and punctuation (space is checked apart). */
    @JvmStatic
    fun illegalChars(): Regex = Regex("[^A-Za-z0-9\\p{Punct} ]")

    @JvmStatic
    fun letters(): Regex = Regex("[A-Za-z]")

    @JvmStatic
    fun digits(): Regex = Regex("[0-9]")

    @JvmStatic
    fun symbols(): Regex = Regex("\\p{Punct}")

    /** A logistics tracking number: letters and digits, 4 to 32 of them. */
    @JvmStatic
    fun trackNoRegex(): Regex = Regex("[A-Za-z0-9]{4,32}")

    /** A shop invitation code: six letters or digits. */
    @JvmStatic
    fun invitationCodePattern(): Regex = Regex("[A-Za-z0-9]{6}")
}
