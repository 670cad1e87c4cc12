/*
 * Hands five wheels to CalendarWheels: year, month, day, hour and minute, in that order, which is
 * the order refresh narrows them in. Months passed to setDateTime count from 1. calendarOf turns
 * the start and end parts into Calendars and caps an overlong day. currentTimeInMillis reads the
 * picked moment, with seconds and milliseconds zeroed.
 */
package com.cn.quatarel.widget.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.util.Calendar

/**
 * Year, month, day, hour and minute wheels between a start and an end moment.
 */
class DateTimeWheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val wheels = CalendarWheels(
        this,
        intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE)
    )

    val currentTimeInMillis: Long get() = wheels.timeInMillis

    fun setDateTime(
        initialTimeInMillis: Long,
        startYear: Int, startMonth: Int, startDay: Int, startHour: Int, startMinute: Int,
        endYear: Int, endMonth: Int, endDay: Int, endHour: Int, endMinute: Int
    ) {
        wheels.set(
            initialTimeInMillis,
            calendarOf(startYear, startMonth, startDay, startHour, startMinute),
            calendarOf(endYear, endMonth, endDay, endHour, endMinute)
        )
    }
}
