/*
 * Keeps one selected index per level in selected and rebuilds all three NumberPickers from the
 * tree in refresh. Turning a wheel stores its index, resets every deeper level to its first entry
 * and refreshes, so the lower wheels list the children of the choice above them. setArea matches
 * names level by level to set the starting path, and result walks the same indices back down the
 * tree.
 */
package com.cn.quatarel.widget.picker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.cn.quatarel.repository.entity.AreaEntity

/**
 * Province, city and district wheels over an area tree; [result] is the picked path.
 */
class AreaPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The listeners read selected only when a wheel turns, which happens after construction has
     * assigned it.
     */
    private val wheels = List(3) { level ->
        NumberPicker(context).also { picker ->
            picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            picker.wrapSelectorWheel = false
            picker.setOnValueChangedListener { _, _, value ->
                selected[level] = value
                // Deeper levels go back to index 0 because their old indices belonged to a
                // different parent.
                for (l in level + 1 until 3) selected[l] = 0
                refresh()
            }
            addView(picker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
    private var areas: List<AreaEntity> = emptyList()
    private val selected = intArrayOf(0, 0, 0)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /** The picked province, city and district (fewer where the tree is shallower). */
    val result: List<AreaEntity>
        get() {
            val path = ArrayList<AreaEntity>()
            var level = areas
            for (l in 0 until 3) {
                // A missing index, such as one on an empty level, ends the path early, so a
                // province with no cities yields a single entry.
                val item = level.getOrNull(selected[l]) ?: break
                path.add(item)
                level = item.children
            }
            return path
        }

    fun setArea(areaList: List<AreaEntity>, provinceName: String, cityName: String, areaName: String) {
        areas = areaList
        var level = areaList
        // A name that isn't found gives -1, coerced to 0. For example, an unknown city under a
        // matched province selects that province's first city, and the lookup continues in that
        // city's children.
        listOf(provinceName, cityName, areaName).forEachIndexed { l, name ->
            selected[l] = level.indexOfFirst { it.name == name }.coerceAtLeast(0)
            level = level.getOrNull(selected[l])?.children ?: emptyList()
        }
        refresh()
    }

    private fun refresh() {
        var level = areas
        for (l in 0 until 3) {
            val picker = wheels[l]
            // The labels are cleared first so min and max can change freely. The new array is set
            // only after the range it must cover is in place.
            picker.displayedValues = null
            // An empty level shows one blank entry, and every deeper wheel is blank too, because
            // level is no longer advanced.
            if (level.isEmpty()) {
                picker.minValue = 0
                picker.maxValue = 0
                picker.displayedValues = arrayOf(" ")
                picker.value = 0
                continue
            }
            picker.minValue = 0
            picker.maxValue = level.size - 1
            picker.displayedValues = level.map { it.name }.toTypedArray()
            // Clamping keeps the stored index valid after the tree changes, and result reads this
            // same stored value.
            selected[l] = selected[l].coerceIn(0, level.size - 1)
            picker.value = selected[l]
            level = level[selected[l]].children
        }
    }
}
