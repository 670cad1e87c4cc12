/*
 * Shows category names as a list of plain TextViews built in code, one per ClassEntity. The row
 * whose adapter position equals selectedPosition is styled as selected: bold 16sp primary text, a
 * background colour and a red 4 by 23 dp bar at its start edge. Every other row is drawn plain.
 * The superclass gets 0 and an empty list because rows are built in onCreateDefViewHolder.
 * Assigning selectedPosition does nothing else, so the rows only restyle once the adapter rebinds
 * them.
 */
package app.goodsedit

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.ClassEntity

class CategoryAdapter : BaseQuickAdapter2<ClassEntity, BaseViewHolder>(0, ArrayList()) {
    /**
     * Compared with holder.adapterPosition in convert. The default of 0 highlights the first row.
     */
    var selectedPosition = 0

    /**
     * One drawable is shared by every selected row. Both gradient stops use the same colour, so
     * the bar is a solid colour.
     */
    private val indicatorDrawable = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(0xfff94048.toInt(), 0xfff94048.toInt())
    ).apply {
        val width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            23f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        // setSize sets the intrinsic bounds that setCompoundDrawablesRelativeWithIntrinsicBounds
        // uses to draw the bar. For example, at density 2 the bar is 8 by 46 px.
        setSize(width, height)
    }

    override fun convert(holder: BaseViewHolder, item: ClassEntity) {
        (holder.itemView as TextView).also {
            it.text = item.name
            // Each branch sets all five properties because a recycled view keeps the styling of
            // whatever row it showed before.
            if (holder.adapterPosition == selectedPosition) {
                it.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.context,
                        R.color.textPrimary
                    )
                )
                it.setBackgroundResource(R.color.background)
                it.setTypeface(Typeface.DEFAULT_BOLD)
                it.setTextSize(16f)
                // A relative start drawable sits on the left in left-to-right layouts and on the
                // right in right-to-left ones.
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    indicatorDrawable,
                    null,
                    null,
                    null
                )
            } else {
                it.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.context,
                        R.color.textSecondary
                    )
                )
                it.setBackgroundColor(Color.TRANSPARENT)
                it.setTypeface(Typeface.DEFAULT)
                it.setTextSize(14f)
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            TextView(context).apply {
                // Full width, with a fixed height of 50 dp converted to pixels once, when the view
                // is created.
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        50f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                )
                gravity = Gravity.CENTER
            }
        )
    }
}
