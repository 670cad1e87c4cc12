/*
 * Binds label entities onto a bare TextView row, switching between a highlighted and a plain style
 * by each item's longPress flag.
 */
package app.customer.ui

import android.content.res.ColorStateList
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.LabelEntity

class LabelAdapter2 :
    BaseQuickAdapter2<LabelEntity, BaseViewHolder>(R.layout.item_label_tag, ArrayList()) {

    override fun convert(holder: BaseViewHolder, item: LabelEntity) {
        (holder.itemView as TextView).apply {
            text = item.name
            // Caps the label at ten ems on one line, cutting overflow with a trailing ellipsis.
            maxEms = 10
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(
                if (item.longPress) ContextCompat.getColor(AppContextHolder.context, R.color.background_white)
                else ContextCompat.getColor(AppContextHolder.context, R.color.icon_label_normal)
            )
            setBackgroundResource(
                if (item.longPress) R.drawable.base_fixed_yellow_bg_fixed
                else R.drawable.base_grey_black_bg
            )
            // The tint is set in both branches, cleared with null for plain items, so a recycled
            // view does not keep the highlighted tint from an earlier item.
            backgroundTintList = if (item.longPress) ColorStateList.valueOf(
                    ContextCompat.getColor(
                        AppContextHolder.context,
                        R.color.icon_label_normal
                    )
                )
                else null
        }
    }
}
