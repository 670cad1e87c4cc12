/*
 * Lists promotion goods with load-more support and an optional checkbox on each row. The public
 * mode value decides which participation tag appears and which rows are greyed out with a disabled
 * checkbox. setCheckable and item.checked drive the checkbox itself.
 */
package app.promotion

import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import app.adapter.BaseQuickAdapter2
import com.chad.library.adapter.base.module.LoadMoreModule
import app.span.SpanColorStyle
import app.util.applySpanToCopy
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.PromotionEntity

class SelectablePromotionAdapter : BaseQuickAdapter2<PromotionEntity, BaseViewHolder>(
    R.layout.item_promotion_goods, ArrayList<PromotionEntity>()
), LoadMoreModule {
    /*
     * 模式
     */
    var mode = 0

    /*
     * 为 true 时隐藏选择框
     */
    private var checkable = false

    /**
     * 自定义ID
     */
    private var stableId: Long = 0

    override fun getItemId(position: Int): Long {
        return stableId
    }

    /*
     * 分销名称的标签样式
     */
    private val highlightPaint = SpanColorStyle(0f, 3f, 10f, 0f, 5f, 0xFFFFFFFF.toInt(), 0xFFFF4343.toInt(), 0xFFFF7444.toInt(), 2f)

    override fun convert(holder: BaseViewHolder, item: PromotionEntity) {


        holder
            .setGone(R.id.checkbox, checkable)
            .setImageUrl(R.id.ivLogo, item.firstImageUrl, 90f, 90f)
            .setText(R.id.tvStoreCount, "库存:" + item.storeCount)
            .setText(R.id.tvSaleCount, "累计销量:" + item.saleCount)
            .setGone(R.id.tvPreSellMsg, item.changeDesc.isEmpty())
            .setText(R.id.tvPreSellMsg, item.changeDesc)


        val gStatus = holder.getView<TextView>(R.id.tvGoodsStatus)
        // Mode 9, or an item in no promotion, hides the tag. Otherwise the codes are tested in the
        // order 6, 1, 4, 2, 7, and the first one found sets the text and background. For example,
        // promotionTypes [2, 6] shows the tag for 6, and a list holding none of these codes hides
        // the tag.
        if (item.promotionTypes.isEmpty() || mode == 9) {
            gStatus.visibility = View.GONE
        } else {

            if (item.promotionTypes.contains(6)) {
                gStatus.visibility = View.VISIBLE
                gStatus.text = "已参加秒杀"
                gStatus.setBackgroundResource(R.drawable.bg_tag_flash_sale)
            } else if (item.promotionTypes.contains(1)) {
                gStatus.visibility = View.VISIBLE
                gStatus.text = "已参加拼团"
                gStatus.setBackgroundResource(R.drawable.bg_tag_group_buy)
            } else if (item.promotionTypes.contains(4)) {
                gStatus.visibility = View.VISIBLE
                gStatus.text = "已参加限时折扣"
                gStatus.setBackgroundResource(R.drawable.bg_tag_flash_time_discount)
            } else if (item.promotionTypes.contains(2)) {
                gStatus.visibility = View.VISIBLE
                gStatus.text = "已参加满减/送"
                gStatus.setBackgroundResource(R.drawable.bg_tag_promotion_discount)
            } else if (item.promotionTypes.contains(7)) {
                gStatus.visibility = View.VISIBLE
                gStatus.text = "已参加满包邮"
                gStatus.setBackgroundResource(R.drawable.bg_tag_full_packet_postage)
            } else {
                gStatus.visibility = View.GONE
            }
        }


        // Equal prices, compared as doubles, show one value; otherwise the row shows a "min~max"
        // range.
        if (item.minPrice.toDouble() == item.maxPrice.toDouble()) {
            holder.setText(R.id.tvPrice, "¥" + item.minPrice)

        } else {
            holder.setText(R.id.tvPrice, "¥" + item.minPrice + "~" + "¥" + item.maxPrice)
        }


        // For type "2" a prefix word is put before the name and highlightPaint styles only that
        // prefix. Other types show the plain name.
        holder.setText(
            R.id.tvName,
            if (item.type == "2") ("分销" + item.name).applySpanToCopy(highlightPaint, "分销") else item.name
        )
        (holder.getView<View>(R.id.checkbox) as CheckedTextView).isChecked = item.checked


        // 按当前模式判断该商品是否不可选
        val condition = if (mode == 5) {
            // In mode 5, any item whose preSaleType is not "0" cannot be selected.
            item.preSaleType != "0"
        } else if (mode == 4) {
            // In mode 4 an item is blocked when its promotionTypes holds 1 or 6 or its preSaleType
            // is "2". Modes 1 and 6 block only preSaleType "2", and every other mode blocks
            // nothing.
            item.promotionTypes.contains(1) || item.promotionTypes.contains(6) || item.preSaleType == "2"
        } else {
            (mode == 1 || mode == 6) && item.preSaleType == "2"
        }

        // Blocked rows show a grey name and price instead of black and red, and their checkbox
        // keeps its checked state but is disabled.
        holder.setTextColorRes(R.id.tvName, if (condition) R.color.gray2 else R.color.black2)
            .setTextColorRes(R.id.tvPrice, if (condition) R.color.gray2 else R.color.red)


        (holder.getView<View>(R.id.checkbox) as CheckedTextView).isEnabled = !condition
    }

    /**
     * Only rows bound after this call use the new value; rows already on screen keep their
     * checkbox visibility until they are rebound.
     */
    fun setCheckable(checkable: Boolean) {
        this.checkable = checkable
    }

}
