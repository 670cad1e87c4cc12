package app.footprint

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import app.list.AdapterExtension
import app.span.SpanColorStyle
import app.util.DateUtils
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.RawCustomerFootprintEntity

/**
 * Adapter for displaying customer footprint in a list.
 */
class FootprintAdapter : BaseQuickAdapter2<RawCustomerFootprintEntity, BaseViewHolder>(R.layout.item_footprint, ArrayList()),
    AdapterExtension {
    
    init {
       // Registers tv_send for child-click callbacks; taps on it are reported apart from the
       // whole-row item click.
       addChildClickViewIds(R.id.tv_send)
    }

    // Define style for highlighting "分销" tag
    val highlightSpan = SpanColorStyle(
        0f,
        3f,
        10f,
        0f,
        5f,
        Color.WHITE,
        0xFFFF4343.toInt(),
        0xFFFF7444.toInt(),
        2f
    )

    override fun convert(holder: BaseViewHolder, item: RawCustomerFootprintEntity) {
        // Bind data to the ViewHolder
        holder.setImageUrl(
            R.id.iv_cover,
            item.imageUrl,
            90f,
            90f
        )
            .setText(R.id.tv_price, item.priceStr)
            .setText(R.id.tv_date, DateUtils.formatDate(item.date))

        // Highlight "分销" prefix if type is "2"
        if (item.type == "2") {
            val name: CharSequence = "分销" + item.name
            val spannableString = SpannableString(name)
            // The range 0 to 2 covers exactly the two characters of the "分销" prefix, so changing
            // the prefix means changing the end index. EXCLUSIVE_EXCLUSIVE keeps text inserted at
            // either edge unstyled.
            spannableString.setSpan(highlightSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.tv_item_name, spannableString)
        } else {
            holder.setText(R.id.tv_item_name, item.name)
        }

        // Logic to determine if the date separator should be visible
        if (holder.adapterPosition != 0 && DateUtils.formatDate(getItem(holder.adapterPosition).date) == DateUtils.formatDate(getItem(holder.adapterPosition - 1).date)) {
            // Rows compare their formatted date with the previous row, so only the first row of
            // each date group shows the date header. Position 0 always shows it.
            holder.setGone(R.id.date_view, true)
        } else {
            holder.setGone(R.id.date_view, false)
        }

        // Adjust layout parameters and backgrounds for group visual continuity
        val rootLayout: RelativeLayout = holder.getView(R.id.rl_content)
        // This cast requires rl_content's parent to be a LinearLayout, or it throws
        // ClassCastException.
        val params = rootLayout.layoutParams as LinearLayout.LayoutParams
        if (holder.adapterPosition != data.size - 1 && DateUtils.formatDate(
                getItem(
                    holder.adapterPosition
                ).date
            ) == DateUtils.formatDate(getItem(holder.adapterPosition + 1).date)
        ) {
            // Rows followed by a same-date row get no gap and a plain white background, so a date
            // group reads as one block.
            params.bottomMargin = 0
            rootLayout.setBackgroundResource(R.color.white)
        } else {
            params.bottomMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
            // The last row of a group, or of the whole list, gets a 10dp gap and the rounded
            // background.
            rootLayout.setBackgroundResource(R.drawable.selector_radius_10_white)
        }
        // Reassigning layoutParams requests a new layout. Changing the margin field alone does
        // not.
        rootLayout.layoutParams = params
    }
}
