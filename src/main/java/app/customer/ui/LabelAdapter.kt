/*
 * Renders each label as a single-line TextView chip. Its text color and background switch on
 * item.checked, so flipping checked and rebinding the item restyles the chip.
 */
package app.customer.ui

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.LabelEntity

class LabelAdapter : BaseQuickAdapter2<LabelEntity, BaseViewHolder>(R.layout.customer_item_label, arrayListOf()) {

    override fun convert(holder: BaseViewHolder, item: LabelEntity) {
        holder.itemView.apply {
            // The cast expects the item layout's root view to be a TextView. Any other root throws
            // ClassCastException.
            this as TextView
            text = item.name
            // Width is capped at 10 ems on one line, and a longer name is cut with a trailing
            // ellipsis.
            maxEms = 10
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END

            setTextColor(
                ContextCompat.getColor(
                    AppContextHolder.context,
                    if (item.checked) R.color.app_red else R.color.app_dark_g
                )
            )
            setBackgroundResource(if (item.checked) R.drawable.shape_corner2_black_fc else R.drawable.shape_corner2_gray)

        }
    }
}
