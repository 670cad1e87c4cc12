/*
 * A single Calendar, current, holds the chosen moment. Each NumberPicker shows one of the given
 * fields and writes its value back into current, after which refresh recomputes every wheel in
 * field order. A field is bounded by start only while all earlier fields equal start's, and by end
 * only while they equal end's. So with start 2020-03-10, the month wheel for 2020 begins at 3,
 * while other years show all twelve months. set must run before the wheels show anything.
 */
package com.cn.quatarel.widget.picker

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar

/**
 * The wheels of the date pickers: one NumberPicker per calendar field (year, month, day, hour,
 * minute), each kept between a start and an end moment. Changing a wheel narrows the ones after it.
 */
internal class CalendarWheels(private val row: LinearLayout, private val fields: IntArray) {
    private val suffix = mapOf(
        Calendar.YEAR to "年", Calendar.MONTH to "月", Calendar.DAY_OF_MONTH to "日",
        Calendar.HOUR_OF_DAY to "时", Calendar.MINUTE to "分"
    )
    private val columns = fields.map { field ->
        NumberPicker(row.context).also { picker ->
            picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            picker.wrapSelectorWheel = false
            picker.setOnValueChangedListener { _, _, value ->
                val day = current.get(Calendar.DAY_OF_MONTH)
                current.set(Calendar.DAY_OF_MONTH, 1)
                // The month wheel shows 1–12 while Calendar.MONTH counts from 0, hence value − 1.
                current.set(field, if (field == Calendar.MONTH) value - 1 else value)
                if (field != Calendar.DAY_OF_MONTH) {
                    current.set(Calendar.DAY_OF_MONTH, day.coerceAtMost(current.getActualMaximum(Calendar.DAY_OF_MONTH)))
                }
                refresh()
            }
            row.addView(picker, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
    private var start: Calendar = Calendar.getInstance()
    private var end: Calendar = Calendar.getInstance()
    private val current: Calendar = Calendar.getInstance()

    init {
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER
    }

    val timeInMillis: Long get() = current.timeInMillis

    fun set(initial: Long, start: Calendar, end: Calendar) {
        this.start = start
        this.end = end
        // If end lies before start, the allowed range collapses to start alone, so initial becomes
        // start.
        current.timeInMillis = initial.coerceIn(start.timeInMillis, maxOf(start.timeInMillis, end.timeInMillis))
        current.set(Calendar.SECOND, 0)
        current.set(Calendar.MILLISECOND, 0)
        // Fields finer than the last wheel are not chosen.
        if (Calendar.DAY_OF_MONTH !in fields) current.set(Calendar.DAY_OF_MONTH, 1)
        if (Calendar.HOUR_OF_DAY !in fields) current.set(Calendar.HOUR_OF_DAY, 0)
        if (Calendar.MINUTE !in fields) current.set(Calendar.MINUTE, 0)
        refresh()
    }

    private fun refresh() {
        var atStart = true
        var atEnd = true
        fields.forEachIndexed { i, field ->
            val lowest = if (field == Calendar.YEAR) start.get(field) else current.getActualMinimum(field)
            val highest = if (field == Calendar.YEAR) end.get(field) else current.getActualMaximum(field)
            val min = if (atStart) start.get(field) else lowest
            // maxOf keeps max at least min, so when end lies before start the wheel shows a single
            // value rather than an inverted range.
            val max = maxOf(min, if (atEnd) end.get(field) else highest)
            val value = current.get(field).coerceIn(min, max)
            // The clamped value is written back before the next field is computed, so each finer
            // field works from the corrected coarser ones.
            current.set(field, value)
            val shift = if (field == Calendar.MONTH) 1 else 0
            val picker = columns[i]
            // The labels are cleared before min and max change, so no old array has to match the
            // new range.
            picker.displayedValues = null
            picker.minValue = min + shift
            picker.maxValue = max + shift
            // The labels come from the unshifted range plus shift, so month 0 reads 01. Years are
            // printed as they are; the other fields are zero-padded to two digits.
            picker.displayedValues = (min..max).map {
                (if (field == Calendar.YEAR) "${it + shift}" else String.format("%02d", it + shift)) + suffix[field]
            }.toTypedArray()
            picker.value = value + shift
            // Once a field differs from start (or end), later fields are no longer bounded by it.
            // Example: with start 2020-03-10, picking April 2020 frees the day wheel to 1–30.
            atStart = atStart && value == start.get(field)
            atEnd = atEnd && value == end.get(field)
        }
    }
}

/**
 * Builds a Calendar from a 1-based month with seconds and milliseconds zeroed. The day is set
 * after the month and cut to that month's length, so day 31 in April becomes 30.
 */
internal fun calendarOf(year: Int, month: Int, day: Int, hour: Int, minute: Int): Calendar =
    Calendar.getInstance().apply {
        clear()
        set(year, month - 1, 1, hour, minute, 0)
        set(Calendar.DAY_OF_MONTH, day.coerceAtMost(getActualMaximum(Calendar.DAY_OF_MONTH)))
    }
