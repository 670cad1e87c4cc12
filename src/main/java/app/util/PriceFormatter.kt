package app.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Price arithmetic on decimal text, as the edit fields hold it. Missing or unreadable text counts
 * as 0; results are text with two decimals ("12.50"). Sums keep any further decimals of their
 * inputs and divide keeps four places, so a rate such as 12.5 / 100 + 1 = 1.125 reaches the
 * multiplication that follows it whole.
 */
object PriceFormatter {

    fun add(a: String?, b: String?): String = exact(dec(a).add(dec(b)))

    fun subtract(a: String?, b: String?): String = exact(dec(a).subtract(dec(b)))

    fun multiply(a: String?, b: String?): String = money(dec(a).multiply(dec(b)))

    /** A zero divisor gives "0". */
    fun divide(a: String?, b: String?): String {
        val divisor = dec(b)
        if (divisor.signum() == 0) return "0"
        return dec(a).divide(divisor, 4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    }

    private fun dec(text: String?): BigDecimal = text?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    private fun exact(value: BigDecimal): String = value.setScale(maxOf(2, value.scale())).toPlainString()

    private fun money(value: BigDecimal): String = value.setScale(2, RoundingMode.HALF_UP).toPlainString()
}

/** "10.0" -> "10.00"; text that is no number is returned as given. */
fun String.formatPrice(): String =
    toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)?.toPlainString() ?: this
