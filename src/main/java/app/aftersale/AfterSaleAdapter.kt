/*
 * Binds each AfterSaleEntity to one row of item_after_sale_list for a list that supports load-more
 * paging. convert fills the time, status title and its colour, buyer, goods, refund type and
 * shipping status, then builds a styled price string from three span objects that the adapter
 * creates once and reuses on every bind. Last, it shows zero, one or two action buttons from the
 * entity's actions. Each button's tag carries the action id, and taps on the row content or either
 * button are reported through the adapter's child-click listener.
 */
package app.aftersale

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.widget.TextView
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util.DateUtils
import app.util.toLongOrDefault
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.AfterSaleEntity
import com.cn.quatarel.repository.entity.RawOrderEntity

class AfterSaleAdapter : BaseQuickAdapter2<AfterSaleEntity, BaseViewHolder>(
    R.layout.item_after_sale_list,
    mutableListOf()
), LoadMoreModule {

    private val currencySizeSpan =
        AbsoluteSizeSpan(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                12f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
        )
    private val priceSizeSpan =
        AbsoluteSizeSpan(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                12f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
        )
    private val priceStyleSpan = StyleSpan(Typeface.BOLD)

    init {
        // Only views listed here send taps to the child-click listener, so a new tappable view in
        // the row must be added to this list.
        addChildClickViewIds(R.id.layoutContent, R.id.tvBtn1, R.id.tvBtn2)
    }

    override fun convert(holder: BaseViewHolder, item: AfterSaleEntity) {
        holder.setText(R.id.tvCreateTime, DateUtils.formatTime(item.createTime.toLongOrDefault()))
            .setText(R.id.tvTitle, item.statusStr)
            .setTextColorRes(
                R.id.tvTitle,
                when (item.status) {
                    "5" -> R.color.old_price
                    "4" -> R.color.black80
                    else -> R.color.golden
                }
            )
            .loadImage(
                R.id.ivAvatar,
                item.buyerAvatar,
                32f,
                32f,
                R.drawable.ic_default_avatar,
                R.drawable.ic_default_avatar
            )
            .setText(R.id.tvName, item.buyerName)
            .setImageUrl(R.id.ivGoods, item.goodsImageUrl)
            .setText(R.id.tvGoodsName, item.goodsName)
            .setText(R.id.tvSpecName, item.goodsSpecDesc)
            .setText(R.id.tvGoodsCount, "x${item.goodsNum}")
            .setText(R.id.tvType, item.goodsRefundTypeStr)
            .setText(R.id.tvPutawayMode, item.sendStatusStr)
        val priceText = SpannableString(item.goodsPriceStr)
        // The first character always gets the 12sp size span, and an empty price string gets no
        // spans at all.
        if (priceText.isNotEmpty()) {
            priceText.setSpan(currencySizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // For a price of length 7, indices 0–1 and 4–7 get 12sp and indices 1–4 are bold. Strings
        // of length 2 or 3 keep only the first-character span.
        if (priceText.length > 3) {
            priceText.setSpan(
                priceSizeSpan,
                priceText.length - 3,
                priceText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            priceText.setSpan(priceStyleSpan, 1, priceText.length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.setText(R.id.tvPriceNum, priceText)
        // The list is reversed, so tvBtn1 shows the last action and tvBtn2 the one before it.
        // Click handlers read the action id back from the view's tag.
        val actionArray = item.actions.asReversed()
        when (item.actions.size) {
            1 -> {
                holder.setGone(R.id.tvBtn1, false)
                    .setGone(R.id.tvBtn2, true)
                    .getView<TextView>(R.id.tvBtn1).run {
                        text = actionArray[0].name
                        tag = actionArray[0].id
                    }
            }

            2 -> {
                holder.setGone(R.id.tvBtn1, false)
                    .setGone(R.id.tvBtn2, false)
                    .getView<TextView>(R.id.tvBtn1).run {
                        text = actionArray[0].name
                        tag = actionArray[0].id
                    }
                holder.getView<TextView>(R.id.tvBtn2).run {
                    text = actionArray[1].name
                    tag = actionArray[1].id
                }
            }

            else -> {
                holder.setGone(R.id.tvBtn1, true)
                    .setGone(R.id.tvBtn2, true)
            }
        }
    }

}
