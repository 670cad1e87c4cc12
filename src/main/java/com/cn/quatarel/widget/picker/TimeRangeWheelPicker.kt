/*
 * Shows a horizontal row of four scroll wheels for picking a start time and an end time, each as
 * hour and minute, with colon labels and a thin gray bar between them. Each wheel's selection
 * listener copies the chosen item into one of four string properties. setTime writes those
 * properties and moves the wheels to match. The properties keep the raw text and pad it to two
 * digits only when read, so callers get values like "07".
 */
package com.cn.quatarel.widget.picker

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.ToastUtils
import app.util.toIntOrDefault
import com.zyyoona7.wheel.WheelView
import app.core.AppContextHolder
import com.cn.quatarel.R

/**
 * 时间范围选择器（起始时间和结束时间）
 */
class TimeRangeWheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    
    /**
     * Each wheel lists its numbers in order from 0, so an item's position equals its value;
     * setTime relies on this when it selects by number.
     */
    private val startHourWheel: WheelView<String>
    private val startMinuteWheel: WheelView<String>
    private val endHourWheel: WheelView<String>
    private val endMinuteWheel: WheelView<String>
    
    /**
     * Kept as set and padded on read, so a stored "7" reads as "07". It starts as "0", so reading
     * before any selection gives "00".
     */
    var startHour: String = "0"
        get() = String.format("%02d", field.toIntOrDefault())
        private set
    var startMinute: String = "0"
        get() = String.format("%02d", field.toIntOrDefault())
        private set
    var endHour: String = "0"
        get() = String.format("%02d", field.toIntOrDefault())
        private set
    var endMinute: String = "0"
        get() = String.format("%02d", field.toIntOrDefault())
        private set
    
    init {
        // 创建WheelView
        startHourWheel = WheelView<String>(context)
        startHourWheel.setData((0..23).map { String.format("%02d", it) })
        
        startMinuteWheel = WheelView<String>(context)
        startMinuteWheel.setData((0..59).map { String.format("%02d", it) })
        
        endHourWheel = WheelView<String>(context)
        endHourWheel.setData((0..23).map { String.format("%02d", it) })
        
        endMinuteWheel = WheelView<String>(context)
        endMinuteWheel.setData((0..59).map { String.format("%02d", it) })
        
        // 设置布局
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
        
        // 添加WheelView和分隔符
        val itemWidth = ((ToastUtils.screenWidth() - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 24f, AppContextHolder.context.resources.displayMetrics)) / 10).toInt()
        
        // 起始时间
        addView(startHourWheel, itemWidth * 2, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Each hour or minute wheel takes two itemWidths and each colon one, so the two halves
        // together use ten itemWidths. The 24dp bar fills the 24dp subtracted before dividing. For
        // example, with 1080px from ToastUtils.screenWidth() at density 3, itemWidth is (1080 -
        // 72) / 10 = 100.8, cut to 100px.
        val colon1 = TextView(context).apply {
            text = ":"
            textSize = 18f
            setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.color_333333))
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
        }
        addView(colon1)
        addView(startMinuteWheel, itemWidth * 2, LinearLayout.LayoutParams.WRAP_CONTENT)
        
        // 分隔符
        val separator = View(context).apply {
            setBackgroundColor(0xFFB2B2B2.toInt())
            // A 24dp by 1dp line, centered vertically between the start and end times.
            layoutParams = LinearLayout.LayoutParams(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, AppContextHolder.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, AppContextHolder.context.resources.displayMetrics).toInt()
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
        }
        addView(separator)
        
        // 结束时间
        addView(endHourWheel, itemWidth * 2, LinearLayout.LayoutParams.WRAP_CONTENT)
        val colon2 = TextView(context).apply {
            text = ":"
            textSize = 18f
            setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.color_333333))
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
        }
        addView(colon2)
        addView(endMinuteWheel, itemWidth * 2, LinearLayout.LayoutParams.WRAP_CONTENT)
        
        // 设置WheelView属性
        setupWheelView(startHourWheel)
        // Styling is applied after all views are added, and the four wheels share the same look.
        setupWheelView(startMinuteWheel)
        setupWheelView(endHourWheel)
        setupWheelView(endMinuteWheel)
        
        // 监听选择变化
        startHourWheel.setOnItemSelectedListener(this::onStartHourSelected)
        // Bound as method references; each handler only copies the selected string into its
        // property.
        startMinuteWheel.setOnItemSelectedListener(this::onStartMinuteSelected)
        endHourWheel.setOnItemSelectedListener(this::onEndHourSelected)
        endMinuteWheel.setOnItemSelectedListener(this::onEndMinuteSelected)
    }
    
    /**
     * Gives a wheel five visible rows, 25 line spacing, size-18 text, a flat rather than curved
     * drum and the default typeface. The selected row uses darker text than the others.
     */
    private fun setupWheelView(wheelView: WheelView<String>) {
        wheelView.run {
            setVisibleItems(5)
            setLineSpacing(25f, true)
            setCurved(false)
            setTextSize(18f, true)
            setTypeface(Typeface.DEFAULT, false)
            setRefractRatio(1f)
            setSelectedItemTextColorRes(R.color.color_333333)
            setNormalItemTextColorRes(R.color.color_999999)
        }
    }
    
    /**
     * Stores the item text as shown, for example "09". Padding it again on read leaves it
     * unchanged.
     */
    private fun onStartHourSelected(view: WheelView<String>, data: String, position: Int) {
        startHour = data
    }
    
    private fun onStartMinuteSelected(view: WheelView<String>, data: String, position: Int) {
        startMinute = data
    }
    
    private fun onEndHourSelected(view: WheelView<String>, data: String, position: Int) {
        endHour = data
    }
    
    private fun onEndMinuteSelected(view: WheelView<String>, data: String, position: Int) {
        endMinute = data
    }
    
    /**
     * Each argument is parsed with toIntOrDefault and stored as plain number text, so "07" is
     * stored as "7" and read back as "07". The same number is then used as the wheel position,
     * which works because positions equal values. For example, setTime("9", "30", "18", "5")
     * selects positions 9, 30, 18 and 5.
     */
    fun setTime(startHour: String, startMinute: String, endHour: String, endMinute: String) {
        this.startHour = startHour.toIntOrDefault().toString()
        this.startMinute = startMinute.toIntOrDefault().toString()
        this.endHour = endHour.toIntOrDefault().toString()
        this.endMinute = endMinute.toIntOrDefault().toString()
        startHourWheel.setSelectedItemPosition(startHour.toIntOrDefault())
        startMinuteWheel.setSelectedItemPosition(startMinute.toIntOrDefault())
        endHourWheel.setSelectedItemPosition(endHour.toIntOrDefault())
        endMinuteWheel.setSelectedItemPosition(endMinute.toIntOrDefault())
    }
}
