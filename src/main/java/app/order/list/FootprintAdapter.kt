/*
 * Binds each customer browse-history entry to a row and groups adjacent entries that share a
 * formatted date into one visual block. convert fills the image, price, date and title, then
 * compares the item's formatDate() with its neighbours in data. The date bar shows only at the
 * start of a run, and the run's last row gets a 10dp bottom margin and the rounded background.
 * Grouping works only if same-day entries sit next to each other in the list.
 */
package app.order.list

import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.chad.library.adapter.base.module.LoadMoreModule
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import app.util.formatDate
import app.span.SpanColorStyle
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.RawCustomerFootprintEntity

class FootprintAdapter :
    BaseQuickAdapter2<RawCustomerFootprintEntity, BaseViewHolder>(R.layout.item_customer_footprint, ArrayList()),
    LoadMoreModule {

    // 分销标签样式
    private val tagStyle = SpanColorStyle(0f, 3f, 10f, 0f, 5f, -1, -48317, -35772, 2f)

    override fun convert(holder: BaseViewHolder, item: RawCustomerFootprintEntity) {
        holder.loadImage(
            R.id.iv_order_img,
            item.imageUrl,
            90f,
            90f
        )
            .setText(R.id.tv_price, item.priceStr)
            .setText(R.id.tv_date, item.date.formatDate())

        // 处理分销标签
        if (item.type == "2") {
            // 分销类型，添加标签
            val sb = SpannableString("分销${item.name}")
            // The span covers offsets 0 to 2, which is exactly the two-character prefix added on
            // the line above, so the tag style never reaches the name.
            sb.setSpan(
                tagStyle,
                0,
                2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.setText(R.id.tv_title, sb)
        } else {
            // 普通商品，不添加标签
            holder.setText(R.id.tv_title, item.name)
        }

        // 与上一项同一日期时隐藏日期栏
        val currentDetails = getItem(holder.adapterPosition)
        // Position 0 always shows its date. For dates A, A, B the bar shows at positions 0 and 2
        // and is gone at 1.
        if (holder.adapterPosition != 0 &&
            currentDetails.date.formatDate() == getItem(holder.adapterPosition - 1).date.formatDate()
        ) {
            holder.setGone(R.id.v_divider, true)
        } else {
            holder.setGone(R.id.v_divider, false)
        }

        // 处理背景和底部间距
        val container = holder.getView<RelativeLayout>(R.id.rl_root)
        // The cast requires rl_root's parent in item_customer_footprint to be a LinearLayout, or
        // it throws ClassCastException.
        val layoutParams = container.layoutParams as LinearLayout.LayoutParams

        // The last-index test runs first so getItem(position + 1) is only reached when a next item
        // exists. For A, A, B, positions 1 and 2 end runs and position 0 does not.
        if (holder.adapterPosition == this.data
                .size - 1 ||
            currentDetails.date.formatDate() != getItem(holder.adapterPosition + 1).date.formatDate()
        ) {
            // 最后一项或者是不同日期的最后一个商品
            layoutParams.bottomMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
            container.setBackgroundResource(R.drawable.shape_white_10r_bg)
        } else {
            // Both branches set the margin and the background because holders are recycled and
            // would otherwise keep the previous row's values.
            layoutParams.bottomMargin = 0
            container.setBackgroundResource(R.color.white)
        }
        container.layoutParams = layoutParams
    }
}
