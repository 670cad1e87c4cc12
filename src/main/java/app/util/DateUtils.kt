package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Millisecond timestamps shown as dates and times in the device's time zone. */
object DateUtils {

    fun now(): Long = System.currentTimeMillis()

    /** 2024-03-05 */
    fun formatDate(time: Long): String = format("yyyy-MM-dd", time)

    /** 2024-03-05 14:30:00 */
    fun formatDateTime(time: Long): String = format("yyyy-MM-dd HH:mm:ss", time)

    /** 2024-03-05 14:30 */
    fun formatTime(time: Long): String = format("yyyy-MM-dd HH:mm", time)

    private fun format(pattern: String, time: Long): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(time))
}

/** Timestamp text as the backend sends it (milliseconds); text that is no number gives 0. */
fun parseTime(text: String?): Long = text.toLongOrDefault()

fun Long.formatDate(): String = DateUtils.formatDate(this)

fun Long.formatDateTime(): String = DateUtils.formatDateTime(this)

/** A millisecond timestamp as date and time: 2024-03-05 14:30:00. */
fun format(time: Long): String = DateUtils.formatDateTime(time)
