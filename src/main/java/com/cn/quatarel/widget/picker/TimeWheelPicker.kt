/*
 * Shows an hour wheel and a minute wheel side by side with a colon between them, for picking a
 * single time of day. Selection listeners copy the chosen item into hour and minute. setTime
 * writes both properties and moves the wheels to match. Hours are listed and returned without
 * padding, while minutes are padded to two digits.
 */
package com.cn.quatarel.widget.picker

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.toIntOrDefault
import com.zyyoona7.wheel.WheelView
import app.core.AppContextHolder
import com.cn.quatarel.R

/**
 * 时间选择器（单个时间：时:分）
 */
class TimeWheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    
    private val hourWheel: WheelView<String>
    private val minuteWheel: WheelView<String>
    
    /**
     * Returned exactly as stored, with no padding. A selection gives text such as "7", and setTime
     * keeps whatever string it was given.
     */
    var hour: String = "0"
        private set
    /**
     * Padded on read, so "5" becomes "05". It starts as "0", which reads as "00".
     */
    var minute: String = "0"
        get() = String.format("%02d", field.toIntOrDefault())
        private set
    
    init {
        // 创建WheelView
        hourWheel = WheelView<String>(context)
        // Items run "0" to "23" in order, so position n holds hour n.
        hourWheel.setData((0..23).map { it.toString() })  // 小时数字，不补0
        
        minuteWheel = WheelView<String>(context)
        minuteWheel.setData((0..59).map { String.format("%02d", it) })  // 分钟补0
        
        // 设置布局
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
        
        // 添加WheelView和分隔符
        addView(hourWheel, TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 80f, AppContextHolder.context.resources.displayMetrics).toInt(), 
            LinearLayout.LayoutParams.WRAP_CONTENT)
        // The colon takes the same 80dp width as each wheel, so the row is 240dp wide.
        val colon = TextView(context).apply {
            text = ":"
            textSize = 18f
            setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.color_333333))
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, AppContextHolder.context.resources.displayMetrics).toInt(),
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
        }
        addView(colon)
        addView(minuteWheel, TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 80f, AppContextHolder.context.resources.displayMetrics).toInt(), 
            LinearLayout.LayoutParams.WRAP_CONTENT)
        
        // 设置WheelView属性
        hourWheel.setVisibleItems(5)
        hourWheel.setLineSpacing(25f, true)
        hourWheel.setCurved(false)
        hourWheel.setTextSize(18f, true)
        hourWheel.setTypeface(Typeface.DEFAULT, false)
        hourWheel.setRefractRatio(1f)
        hourWheel.setSelectedItemTextColorRes(R.color.color_333333)
        hourWheel.setNormalItemTextColorRes(R.color.color_999999)
        
        minuteWheel.setVisibleItems(5)
        minuteWheel.setLineSpacing(25f, true)
        minuteWheel.setCurved(false)
        minuteWheel.setTextSize(18f, true)
        minuteWheel.setTypeface(Typeface.DEFAULT, false)
        minuteWheel.setRefractRatio(1f)
        minuteWheel.setSelectedItemTextColorRes(R.color.color_333333)
        minuteWheel.setNormalItemTextColorRes(R.color.color_999999)
        
        // 监听选择变化
        hourWheel.setOnItemSelectedListener(this::onHourSelected)
        minuteWheel.setOnItemSelectedListener(this::onMinuteSelected)
    }
    
    private fun onHourSelected(view: WheelView<String>, data: String, position: Int) {
        hour = data
    }
    
    private fun onMinuteSelected(view: WheelView<String>, data: String, position: Int) {
        minute = data
    }
    
    /**
     * Stores both arguments unchanged, then selects each wheel by the argument's numeric value,
     * since position equals value on both wheels. For example, setTime("08", "5") selects hour 8
     * and minute 05, while hour still reads "08" until the wheel reports a new selection.
     */
    fun setTime(hour: String, minute: String) {
        this.hour = hour
        this.minute = minute
        hourWheel.setSelectedItemPosition(hour.toIntOrDefault())
        minuteWheel.setSelectedItemPosition(minute.toIntOrDefault())
    }
}
