/*
 * Shows each ClassEntity as a checkable text tile built in code rather than from a layout, which
 * is why the base adapter gets layout id 0. The tile width is computed once per adapter so that
 * four tiles, with the 12dp margins on each side and 45dp of extra space, fill one row of a
 * FlexboxLayoutManager. Binding only copies the entity's name and checked flag onto the tile.
 * stableId is a plain value that callers set and read back through currentStableId.
 */
package app.goodsedit

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.content.ContextCompat
import app.util.ToastUtils
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.ClassEntity
import com.google.android.flexbox.FlexboxLayoutManager
import app.core.AppContextHolder
import app.adapter.BaseQuickAdapter2

class ClassNameAdapter2() : BaseQuickAdapter2<ClassEntity, BaseViewHolder>(0, ArrayList()) {

    var stableId: Long = 0

    /**
     * Screen width minus two 12dp margins and 45dp, split four ways and truncated. For example, a
     * 1080px screen at density 3 gives (1080 - 72 - 135) / 4 = 218.25, so each tile is 218px wide.
     */
    private val itemWidth: Int = ToastUtils.screenWidth().minus(
        2 * TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12F,
            AppContextHolder.context.resources.displayMetrics
        )
    ).minus(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            45F,
            AppContextHolder.context.resources.displayMetrics
        )
    ).div(4).toInt()

    fun currentStableId(): Long {
        return stableId
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val checkedTextView = CheckedTextView(context)
        checkedTextView.isClickable = false
        checkedTextView.setBackgroundResource(R.drawable.bg_class)
        checkedTextView.setTextColor(ContextCompat.getColorStateList(checkedTextView.context, R.color.bg_class_text))
        checkedTextView.gravity = Gravity.CENTER
        // Flexbox layout params give the fixed width above and a 30dp height, converted to whole
        // pixels.
        checkedTextView.layoutParams = FlexboxLayoutManager.LayoutParams(
            itemWidth,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                30F,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
        )
        return BaseViewHolder(checkedTextView)
    }

    override fun convert(holder: BaseViewHolder, item: ClassEntity) {
        // The cast holds because onCreateDefViewHolder only ever creates CheckedTextView item
        // views.
        val textView = holder.itemView as CheckedTextView
        textView.text = item.name
        textView.isChecked = item.checked
    }

}
