/*
 * Renders an order list as a flat sequence of three row kinds: an order header, goods lines and a
 * totals footer, each a subtype of OrderItemEntity. The init block maps item types 0, 1 and 2 to
 * their layouts, and convert dispatches on the entity's subtype to fill the matching views. The
 * header appends a two-character order tag to the formatted creation time and styles only that
 * tag. The goods and footer rows split price strings by fixed offsets, so the first character and
 * the last three characters are sized separately and the part between them is bolded. The same
 * span objects are set on every row's text.
 */
package app.order.list

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import app.core.AppContextHolder
import app.util.formatDateTime
import app.util.toLongOrDefault
import app.span.SpanColorStyle
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.OrderItemEntity

class OrderItemAdapter :
    BaseMultiItemQuickAdapter<OrderItemEntity, BaseViewHolder>(ArrayList()),
    LoadMoreModule {

    // 拼团标签
    private val groupBuyStyle = SpanColorStyle(1f, 6f, 12f, 5f, 0f, -1, -8765185, -2400001, 2f)

    // 自提字标签
    private val pickupStyle = SpanColorStyle(1f, 6f, 12f, 5f, 0f, -1, -16726176, -7020030, 2f)

    // 分销标签
    private val distributionStyle = SpanColorStyle(1f, 6f, 12f, 5f, 0f, -1, -48317, -35772, 2f)

    // 价格小字号
    private val priceSizeSpan = AbsoluteSizeSpan(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
    )

    // 小字号
    private val unitSizeSpan = AbsoluteSizeSpan(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
    )

    // 粗体
    private val boldSpan = StyleSpan(Typeface.BOLD)

    // 底部色彩
    private val colorSpan = ForegroundColorSpan(
        ContextCompat.getColor(
            AppContextHolder.context,
            R.color.text_grey
        )
    )


    /**
     * The item type each entity reports must be one of these keys for the adapter to inflate the
     * matching layout.
     */
    init {
        // 订单信息
        addItemType(
            0,
            R.layout.item_order_info
        )
        // 商品信息
        addItemType(
            1,
            R.layout.item_goods_info
        )

        // 操作信息
        addItemType(
            2,
            R.layout.item_order_operate
        )
    }


    override fun convert(holder: BaseViewHolder, item: OrderItemEntity) {
        when (item) {
            // 订单头部信息
            is OrderItemEntity.InfoEntity -> {
                // Each tagged branch styles the range from length - 2 to length, the two
                // characters of the tag. For a 16-character time plus a tag, the span is 16 to 18.
                // Any other tag value gets the plain time and the tag text is not shown.
                val sb = when (item.orderTag) {
                    "拼团" -> {
                        // 拼团标签
                        SpannableString(item.createTime.toLongOrDefault().formatDateTime() + item.orderTag).apply {
                            setSpan(
                                groupBuyStyle,
                                this.length - 2,
                                this.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    "自提" -> {
                        // 自提标签
                        SpannableString(item.createTime.toLongOrDefault().formatDateTime() + item.orderTag).apply {
                            setSpan(
                                pickupStyle,
                                this.length - 2,
                                this.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    "分销" -> {
                        // 分销标签
                        SpannableString(item.createTime.toLongOrDefault().formatDateTime() + item.orderTag).apply {
                            setSpan(
                                distributionStyle,
                                this.length - 2,
                                this.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    else -> {
                        // 无标签
                        item.createTime.toLongOrDefault().formatDateTime()
                    }
                }
                // sb is a CharSequence here because the branches yield either a SpannableString or
                // a plain String.
                holder.setText(R.id.tv_time, sb)
                    .setText(R.id.tv_status, item.statusStr)
            }

            is OrderItemEntity.GoodsEntity -> {

                holder.loadImage(
                    R.id.iv_order_img,
                    item.imageUrl,
                    90f,
                    90f,
                    R.drawable.place_holder_bg_grey
                )
                    .setText(R.id.tv_title, item.name)
                    .setText(R.id.tv_detail, item.specDesc)
                    .setText(R.id.tv_num, "x${item.num}")
                    .setText(R.id.tv_price, SpannableString(item.priceStr).apply {
                        // Example: with priceStr "¥12.50", length 6, the small size covers 0 to 1
                        // ("¥"), the unit size covers 3 to 6 (".50"), and bold covers 1 to 3
                        // ("12").
                        setSpan(priceSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(
                            unitSizeSpan,
                            this.length - 3,
                            this.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            boldSpan,
                            1,
                            this.length - 3,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    })
            }

            is OrderItemEntity.OperateEntity -> {
                // Example: goodsCount 3 and payAmountStr "¥8.00" give "共3件商品，实收(含运费)：¥8.00", which
                // is 19 characters long, with the amount starting at 14.
                val sb = SpannableString("共" + "${item.goodsCount}件商品，实收(含运费)：${item.payAmountStr}")
                    .apply {
                        // Grey runs from 0 up to "实收", covering the count part "共3件商品，" (offsets 0
                        // to 6) in the example.
                        setSpan(
                            colorSpan,
                            0,
                            this.indexOf("实收"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // indexOf finds the first occurrence of the amount, and the span covers
                        // its first character, offsets 14 to 15 in the example.
                        setSpan(
                            priceSizeSpan,
                            this.indexOf(item.payAmountStr),
                            this.indexOf(item.payAmountStr) + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            unitSizeSpan,
                            this.length - 3,
                            this.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Bold covers the part between the amount's first character and the last
                        // three characters, offsets 15 to 16 ("8") in the example.
                        setSpan(
                            boldSpan,
                            this.indexOf(item.payAmountStr) + 1,
                            this.length - 3,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                holder.setText(R.id.tv_goods_num, sb)
            }
        }
    }

}
