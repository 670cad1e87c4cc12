/*
 * Binds each goods line of a raw order to a row showing image, title, joined spec values, quantity
 * and status. It styles the price text with spans held by the adapter: the first and last three
 * characters get a size span and the middle is bold.
 */
package app.logistics

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.RawOrderEntity

class RawOrderGoodsAdapter : BaseQuickAdapter2<RawOrderEntity.GoodsListEntity, BaseViewHolder>(R.layout.item_order_goodsinfo) {
    /**
     * Both size spans are 12sp converted to pixels once, when the adapter is created. Each span
     * object is reused for every row.
     */
    private val priceIntegerSpan = AbsoluteSizeSpan(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
    )
    private val priceDecimalSpan = AbsoluteSizeSpan(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
    )
    private val boldSpan = StyleSpan(Typeface.BOLD)

    override fun convert(holder: BaseViewHolder, item: RawOrderEntity.GoodsListEntity) {
        // Spec values are joined with ";", so Red and XL give "Red;XL"; num 3 shows as "x3".
        holder.loadImage(
            viewId = R.id.ivGoodsPic,
            url = item.imageUrl,
            width = 90f,
            height = 90f,
            placeholder = R.drawable.no_data_icon
        ).setText(R.id.tvGoodsTitle, item.name)
            .setText(R.id.tvSpecContent, item.specs.joinToString(separator = ";") { it.specValue })
            .setText(R.id.tvGoodsNumber, "x" + item.num)
            .setText(R.id.tv_goods_status, item.statusStr)

        // 使用SpannableString来设置价格格式
        val priceSpannableString = SpannableString(item.priceStr)
        // Needs priceStr to have at least four characters. For example, "¥128.50" gets a size span
        // on "¥", bold on "128" and a size span on ".50".
        priceSpannableString.setSpan(priceIntegerSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        priceSpannableString.setSpan(
            priceDecimalSpan,
            priceSpannableString.length - 3,
            priceSpannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        priceSpannableString.setSpan(boldSpan, 1, priceSpannableString.length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.setText(R.id.tvGoodsPrice, priceSpannableString)
    }
}
