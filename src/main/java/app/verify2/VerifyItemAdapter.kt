package app.verify2

import android.util.TypedValue
import app.util.formatPrice
import app.verify2.VerifyListItem.CountItem
import app.verify2.VerifyListItem.GoodsItem
import app.verify2.VerifyListItem.OperatorItem
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import app.core.AppContextHolder
import r1.AdapterExtension
import v1.BaseMultiItemAdapter

class VerifyItemAdapter : BaseMultiItemAdapter<VerifyListItem, BaseViewHolder>(ArrayList()), AdapterExtension {

    init {
        // The keys must equal VerifyListItem.itemType; goods reuse the row layout from
        // GoodsListAdapter.
        addItemType(1, R.layout.layout_verify_item0)
        addItemType(2, R.layout.layout_verify_item2)
        addItemType(3, R.layout.layout_verify_item1)
    }

    override fun convert(holder: BaseViewHolder, item: VerifyListItem) {
        if (item is OperatorItem) {
            holder.setText(R.id.tv_receipt, item.confirmTime)
                .setText(R.id.tv_operator, "核销员：${item.operatorName}")
        } else if (item is GoodsItem) {
            // GoodsItem has no status or messages, so the tag row is always hidden.
            holder.loadImage(R.id.iv_img, item.imageUrl, 90f, 90f, R.drawable.ic_placeholder)
                .setText(R.id.tv_title, item.name)
                .setText(R.id.tv_price, formatPrice(item.priceStr, 12, 15, 12, true))
                .setText(R.id.tv_spec, item.specDesc)
                .setText(R.id.tv_num, item.num)
                .setGone(R.id.ll_tags, true)

            // Padding values are in dp, converted with the application's display metrics
            val metrics = AppContextHolder.context.resources.displayMetrics
            // Padding is set on every bind so a recycled row does not keep the last item's larger
            // bottom padding. At density 2.0, 10dp becomes 20px and the last row's 20dp bottom
            // becomes 40px; toInt truncates fractions.
            with(holder.itemView) {
                setPaddingRelative(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, metrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, metrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, metrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (item.isLast) 20f else 6f, metrics).toInt()
                )
                // Background is reset on every bind for the same reason: only the last goods row
                // gets the drawable, others plain white.
                setBackgroundResource(if (item.isLast) R.drawable.shape_bg_verify_goods2 else R.color.white)
            }
        } else if (item is CountItem) {
            holder.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_verify_count, "核销次数：${item.num}")
        }
    }
}
