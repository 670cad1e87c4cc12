package com.cn.quatarel.widget.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.util.Calendar

/**
 * Year, month and day wheels between a start and an end day; the choice is the start of the
 * picked day.
 */
class DateWheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val wheels = CalendarWheels(this, intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH))

    val currentTimeInMillis: Long get() = wheels.timeInMillis

    fun setDate(
        initialTimeInMillis: Long,
        startYear: Int, startMonth: Int, startDay: Int,
        endYear: Int, endMonth: Int, endDay: Int
    ) {
        wheels.set(initialTimeInMillis, calendarOf(startYear, startMonth, startDay, 0, 0), calendarOf(endYear, endMonth, endDay, 0, 0))
    }
}
