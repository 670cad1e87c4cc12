package app.util

import java.security.MessageDigest
import java.util.Calendar

/** Text-to-number conversions, phone/e-mail checks and masks shared by the screens. */
object NumberUtils {

    fun toIntOrDefault(text: String?, default: Int = 0): Int = text.toIntOrDefault(default)

    fun toLongOrDefault(text: String?, default: Long = 0L): Long = text.toLongOrDefault(default)

    fun toDoubleOrDefault(text: String?, default: Double = 0.0): Double = text.toDoubleOrDefault(default)

    /** True for a whole number without sign or decimals, e.g. "120". */
    fun isInteger(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it in '0'..'9' }

    /** A mainland mobile number: 11 digits starting with 1. */
    fun isMobile(text: String?): Boolean = text.isMobile()

    fun isValidEmail(text: String?): Boolean = text.isValidEmail()

    /** "13812345678" -> "138****5678"; text of another length is returned as given. */
    fun maskMobile(mobile: String): String =
        if (mobile.length == 11) mobile.replaceRange(3, 7, "****") else mobile

    /** "abcdef@mail.com" -> "ab****@mail.com": the first two letters of the name stay. */
    fun maskEmail(email: String): String {
        val at = email.indexOf('@')
        if (at <= 0) return email
        return email.take(minOf(2, at)) + "****" + email.substring(at)
    }

    /** Empty or missing text becomes null, so the request leaves the field unset. */
    fun nullIfEmpty(text: String?): String? = if (text.isNullOrEmpty()) null else text

    /** Hands the calendar's year, month (1–12), day, hour, minute and second to [block]. */
    fun pickDateTime(calendar: Calendar, block: (Int, Int, Int, Int, Int, Int) -> Unit) {
        block(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND)
        )
    }

    /** Lower-case hex MD5 of the UTF-8 text: the request signature. */
    fun sign(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}

fun String?.toIntOrDefault(default: Int = 0): Int = this?.trim()?.toIntOrNull() ?: default

fun String?.toLongOrDefault(default: Long = 0L): Long = this?.trim()?.toLongOrNull() ?: default

fun String?.toDoubleOrDefault(default: Double = 0.0): Double = this?.trim()?.toDoubleOrNull() ?: default

private val MOBILE = Regex("^1\\d{10}$")
private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

fun String?.isMobile(): Boolean = this != null && MOBILE.matches(this)

fun String?.isValidEmail(): Boolean = this != null && EMAIL.matches(this)

fun Int?.orDefault(default: Int = 0): Int = this ?: default

/** The sum of a goods price and a shipping fee (texts; no number counts as 0), with two decimals: "12.5" + "3" -> "15.50". */
fun formatTotalPrice(price: String?, shippingFee: String?): String =
    java.math.BigDecimal(price.toDoubleOrDefault().toString()).add(java.math.BigDecimal(shippingFee.toDoubleOrDefault().toString()))
        .setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()
