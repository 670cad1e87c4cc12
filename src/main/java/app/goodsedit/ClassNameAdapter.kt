package app.goodsedit

import app.adapter.BaseQuickAdapter2
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.ClassEntity
import app.core.AppContextHolder

/**
 * Layout id 0 and an empty list are passed because rows are built in onCreateDefViewHolder and not
 * inflated from a layout.
 */
class ClassNameAdapter : BaseQuickAdapter2<ClassEntity, BaseViewHolder>(0, ArrayList()) {
    override fun convert(holder: BaseViewHolder, item: ClassEntity) {
        // The cast holds because onCreateDefViewHolder makes the TextView itself the item view.
        val view = holder.itemView as TextView
        view.text = item.name
        view.setTextColor(
            ContextCompat.getColor(
                AppContextHolder.context,
                R.color.color_c1_1d2939
            )
        )
        // A null or empty children list marks a leaf entry; any other list marks a header.
        if (item.children.isNullOrEmpty()) {
            view.setLines(2)
            view.isSingleLine = false
            view.typeface = Typeface.DEFAULT
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            view.gravity = Gravity.NO_GRAVITY
            // The dp values are turned into pixels and cut down by toInt: 2.5dp gives 5px at
            // density 2.0, but at density 1.5 it gives 3.75, which becomes 3px.
            val p = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2.5f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
            view.setPaddingRelative(
                p,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                p,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
            )

        } else {
            // Header rows stay on one line and are vertically centred, whatever the name length.
            view.isSingleLine = true
            view.typeface = Typeface.DEFAULT_BOLD
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            view.gravity = Gravity.CENTER_VERTICAL
            // A header with an empty name gets no vertical padding, so it takes only its
            // single-line height. A named header gets 25dp above and 20dp below.
            if (item.name.isEmpty()) {
                view.setPaddingRelative(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2.5f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2.5f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    0,
                )
            } else {
                view.setPaddingRelative(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2.5f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        25f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2.5f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                )
            }
        }
    }

    /**
     * Each row is a bare TextView that spans the parent's width and is as tall as its content. The
     * viewType is not used, so every row is the same kind of view.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val textView = TextView(context)
        textView.layoutParams =
            RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
       return BaseViewHolder(textView)
    }
}
