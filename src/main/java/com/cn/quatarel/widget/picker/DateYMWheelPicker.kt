package com.cn.quatarel.widget.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.util.Calendar

/**
 * Year and month wheels between a start and an end month; the choice is the first moment of
 * the picked month.
 */
class DateYMWheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val wheels = CalendarWheels(this, intArrayOf(Calendar.YEAR, Calendar.MONTH))

    val currentTimeInMillis: Long get() = wheels.timeInMillis

    fun setRange(initialTimeInMillis: Long, startYear: Int, startMonth: Int, endYear: Int, endMonth: Int) {
        wheels.set(initialTimeInMillis, calendarOf(startYear, startMonth, 1, 0, 0), calendarOf(endYear, endMonth, 1, 0, 0))
    }
}
