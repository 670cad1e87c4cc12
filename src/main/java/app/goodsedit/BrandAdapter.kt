/*
 * Renders each brand as one plain text row whose view is built in code instead of being inflated.
 * The layout id 0 given to the base adapter is never inflated, because onCreateDefViewHolder
 * returns a ready TextView. convert then casts itemView back to TextView, which holds only because
 * every holder comes from that method.
 */
package app.goodsedit

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.BrandListEntity
import app.core.AppContextHolder

class BrandAdapter : BaseQuickAdapter<BrandListEntity.BrandEntity, BaseViewHolder>(0, ArrayList()) {
    override fun convert(holder: BaseViewHolder, item: BrandListEntity.BrandEntity) {
        (holder.itemView as TextView).text = item.name
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Each row is full width and 56dp tall. The dp values are converted with the app-wide
        // display metrics rather than the parent's context.
        return BaseViewHolder(TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f,
                            AppContextHolder.context.resources.displayMetrics).toInt())
            gravity = Gravity.CENTER_VERTICAL
            textSize = 16f
            setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.black_333))
            // Uses 12dp start and end padding; relative padding swaps the sides in right-to-left
            // layouts.
            setPaddingRelative(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, AppContextHolder.context.resources.displayMetrics).toInt(), 0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, AppContextHolder.context.resources.displayMetrics).toInt(), 0
            )
        })
    }
}
