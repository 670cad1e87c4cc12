/*
 * Checks the number, text and date helpers only by their outputs. It covers PriceFormatter
 * arithmetic on strings, parsing that falls back to defaults, NumberUtils' checks, masks and
 * signing, and date picking and formatting. Each assertion pairs an input with the exact result
 * expected, so the cases double as worked examples of the helpers' rounding and fallbacks.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class NumberRulesTest {

    @Test
    fun priceArithmeticGivesTwoDecimals() {
        // Results always carry two decimals, even when the inputs have one or none. divide keeps
        // more than two decimals: 12.5/100 rounded to 0.13 would give 113.00 below instead of
        // 112.50.
        assertEquals("12.50", PriceFormatter.add("10", "2.5"))
        assertEquals("7.50", PriceFormatter.subtract("10", "2.5"))
        // tax at 9.1% on 99.99: 9.09909 rounds half up
        assertEquals("9.10", PriceFormatter.multiply("99.99", "0.091"))
        // profit-rate formula of the distribution screen: 15% on 80 gives 92
        assertEquals("92.00", PriceFormatter.multiply(PriceFormatter.add(PriceFormatter.divide("15", "100"), "1"), "80"))
        // a rate of 12.5% keeps its third decimal through divide
        assertEquals("112.50", PriceFormatter.multiply(PriceFormatter.add(PriceFormatter.divide("12.5", "100"), "1"), "100"))
        // An empty divisor gives "0" with no decimals, while a bad operand to add gives "0.00";
        // the two fallbacks differ in form.
        assertEquals("0", PriceFormatter.divide("5", ""))
        assertEquals("0.00", PriceFormatter.add(null, "abc"))
        assertEquals("10.00", 10.0.toString().formatPrice())
        // null.toString() is the text "null", which formatPrice hands back unchanged instead of as
        // a price.
        assertEquals("null", null.toString().formatPrice())
    }

    @Test
    fun textToNumbersFallsBackToDefaults() {
        // Surrounding spaces are trimmed before parsing. Without a default argument the fallback
        // is 0, as the null Long case shows.
        assertEquals(12, " 12 ".toIntOrDefault())
        assertEquals(3, "x".toIntOrDefault(3))
        assertEquals(0L, (null as String?).toLongOrDefault())
        assertEquals(0.5, "0.5".toDoubleOrDefault(), 0.0)
        assertTrue(NumberUtils.isInteger("120"))
        assertFalse(NumberUtils.isInteger("1.2"))
        // One eleven-digit number starting with 1 passes; a ten-digit one starting with 2 fails.
        assertTrue(NumberUtils.isMobile("13812345678"))
        assertFalse(NumberUtils.isMobile("2381234567"))
        // The mobile mask keeps the first three and last four digits. The e-mail mask here keeps
        // two characters before the @, puts four stars for the rest and leaves the domain.
        assertEquals("138****5678", NumberUtils.maskMobile("13812345678"))
        assertEquals("ab****@mail.com", NumberUtils.maskEmail("abcdef@mail.com"))
        // sign gives this 32-character lowercase hex digest for "abc" on every run.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", NumberUtils.sign("abc"))
    }

    @Test
    fun datePickingGivesMonthsOneToTwelve() {
        // The callback's month runs 1 to 12 while Calendar's runs 0 to 11: DECEMBER (11) comes out
        // as 12, and JANUARY (0) as 1 after the year rollover.
        val cal = Calendar.getInstance().apply { set(2024, Calendar.DECEMBER, 31, 23, 59, 58) }
        var fields = listOf<Int>()
        NumberUtils.pickDateTime(cal) { y, m, d, h, mi, s -> fields = listOf(y, m, d, h, mi, s) }
        assertEquals(listOf(2024, 12, 31, 23, 59, 58), fields)
        cal.set(2025, Calendar.JANUARY, 1, 0, 0, 0)
        NumberUtils.pickDateTime(cal) { y, m, d, h, mi, s -> fields = listOf(y, m, d, h, mi, s) }
        assertEquals(listOf(2025, 1, 1, 0, 0, 0), fields)
        assertEquals("2025-01-01", DateUtils.formatDate(cal.timeInMillis))
        assertEquals("2025-01-01 00:00:00", cal.timeInMillis.formatDateTime())
        assertEquals("2025-01-01 00:00", DateUtils.formatTime(cal.timeInMillis))
        // parseTime takes the millis as text and must give back the same instant, so the round
        // trip formats to the same day.
        assertEquals("2025-01-01", DateUtils.formatDate(parseTime(cal.timeInMillis.toString())))
    }
}
