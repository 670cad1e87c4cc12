/*
 * Binds each LabelEntity to a one-line TextView showing its name, ellipsized past ten ems, with
 * fixed colors. getItemCount reports at most ten rows, so with twelve labels in data only the
 * first ten are bound.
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

class LabelTagAdapter : BaseQuickAdapter2<LabelEntity, BaseViewHolder>(R.layout.item_label_tag, ArrayList()) {

    /**
     * The cast requires item_label_tag's root view to be a TextView.
     */
    override fun convert(holder: BaseViewHolder, item: LabelEntity) {
        (holder.itemView as TextView).apply {
            text = item.name
            maxEms = 10
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.background))
            setBackgroundResource(R.drawable.label_bg)
        }
    }

    // Shows at most 10 labels.
    override fun getItemCount(): Int {
        if (data.size > 10) {
            return 10
        }
        return super.getItemCount()
    }
    
}
