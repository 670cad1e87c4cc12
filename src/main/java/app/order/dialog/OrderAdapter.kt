/*
 * Renders an order list as a flat run of three kinds of row: an info row with time, tag, status
 * and buyer; goods rows; and an operate row with the total, the seller memo, up to four action
 * buttons and a more button. Item types 0, 1 and 2 pick the layouts, while convert branches on the
 * entity subtype. The tag styles, the amount span and the button width are built once per adapter
 * and shared by every bound row. onCreateDefViewHolder fixes the action button widths when a
 * holder is made, so convert only sets text, tag and visibility. The adapter also takes the
 * library's load-more module.
 */
package app.order.dialog

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import app.core.AppContextHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import app.span.SpanColorStyle
import app.util.DateUtils
import app.util.NumberUtils
import app.util.ToastUtils
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.OrderItemEntity

/**
 * 订单列表适配器
 */
class OrderAdapter : BaseMultiItemQuickAdapter<OrderItemEntity, BaseViewHolder>(ArrayList()), LoadMoreModule {

    /**
     * Each action button is 18% of the screen width, truncated. On a 1080-pixel-wide screen that
     * is 194.4, stored as 194. Only the four numbered buttons get this width; the more button
     * keeps its layout width.
     */
    private val actionWidth = (ToastUtils.screenWidth() * 0.18).toInt()
    /**
     * Tag style used when orderTag contains "拼团". The three tag styles differ only in their two
     * colour arguments.
     */
    private val groupTagStyle = SpanColorStyle(
        1f,
        6f, 12f,
        5f, 0f,
        Color.WHITE,
        0xff7a40ff.toInt(), 0xffdb60ff.toInt(),
        2f
    )
    /**
     * Tag style used when orderTag contains "自提".
     */
    private val pickupTagStyle = SpanColorStyle(
        1f,
        6f, 12f,
        5f, 0f,
        Color.WHITE,
        0xff00c760.toInt(), 0xff94e202.toInt(),
        2f
    )
    /**
     * Shared by the "分销" and "预售" tag branches, so those two tags look the same.
     */
    private val distributionTagStyle = SpanColorStyle(
        1f,
        6f, 12f,
        5f, 0f,
        Color.WHITE,
        0xffff4343.toInt(), 0xffff7444.toInt(),
        2f
    )
    /**
     * One span instance, coloured from R.color.red, is set on the amount text of every operate
     * row. Its colour is read once, when the adapter is built.
     */
    private val payAmountSpan = ForegroundColorSpan(
        ContextCompat.getColor(
            AppContextHolder.context,
            R.color.red
        )
    )

    init {
        addItemType(0, R.layout.item_order_list_info)
        addItemType(1, R.layout.item_order_list_goods)
        addItemType(2, R.layout.item_order_list_operate)

        // Only the operate buttons and the buyer block of the info row produce child clicks.
        addChildClickViewIds(
            R.id.ll_buyer_info,
            R.id.order_list_operate_one,
            R.id.order_list_operate_two,
            R.id.order_list_operate_three,
            R.id.order_list_operate_four,
            R.id.order_list_operate_more,
        )
    }

    /**
     * The binding is chosen by the item's runtime subtype, while the layout is chosen by its item
     * type. The two must agree, or the views looked up here are not in the holder.
     */
    override fun convert(holder: BaseViewHolder, item: OrderItemEntity) {
        when (item) {
            is OrderItemEntity.InfoEntity -> {
                // The head is the formatted createTime followed by orderTag. The first branch
                // whose keyword orderTag contains wins, in the order 自提, 分销, 拼团, 预售, so a tag
                // holding both 自提 and 拼团 gets the 自提 style. With no keyword match, the tag text is
                // dropped and only the time is shown.
                val head = if (item.orderTag.contains("自提")) {
                    val orderTag = "${DateUtils.formatDate(NumberUtils.toLongOrDefault(item.createTime))}${item.orderTag}"
                    SpannableString(orderTag).apply {
                        // The span covers exactly the appended tag. With a 10-character time and a
                        // 4-character tag, the string is 14 long and the span runs from 14 - 4 =
                        // 10 to 14, leaving the time unstyled.
                        setSpan(
                            pickupTagStyle,
                            this.length - item.orderTag.length,
                            this.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else if (item.orderTag.contains("分销")) {
                    val orderTag = "${DateUtils.formatDate(NumberUtils.toLongOrDefault(item.createTime))}${item.orderTag}"
                    SpannableString(orderTag).apply {
                        setSpan(
                            distributionTagStyle,
                            this.length - item.orderTag.length,
                            this.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else if (item.orderTag.contains("拼团")) {
                    val orderTag = "${DateUtils.formatDate(NumberUtils.toLongOrDefault(item.createTime))}${item.orderTag}"
                    SpannableString(orderTag).apply {
                        setSpan(
                            groupTagStyle,
                            this.length - item.orderTag.length,
                            this.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else if(item.orderTag.contains("预售")){
                    val orderTag = "${DateUtils.formatDate(NumberUtils.toLongOrDefault(item.createTime))}${item.orderTag}"
                    SpannableString(orderTag).apply {
                        setSpan(
                            distributionTagStyle,
                            this.length - item.orderTag.length,
                            this.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }else {
                    DateUtils.formatDate(NumberUtils.toLongOrDefault(item.createTime))
                }
                // head is a SpannableString in the tag branches and a plain String otherwise.
                // setText takes either.
                holder
                    .setText(R.id.order_list_info_time, head)
                    .setText(R.id.order_list_info_status, item.statusStr)
                    .loadImage(
                        R.id.order_list_info_head,
                        item.buyerAvatar,
                        32f,
                        32f,
                        R.drawable.defa_avatar,
                        R.drawable.defa_avatar
                    )
                    .setText(R.id.order_list_info_name, item.buyerName)
            }
            is OrderItemEntity.GoodsEntity -> {
                // Goods rows in this list bind text only. Unlike GoodsAdapter, the status text is
                // never hidden when empty, and none of these views are registered for child
                // clicks.
                holder
                    .loadImage(R.id.order_list_goods_img, item.imageUrl, 90f, 90f, R.drawable.defa_goods)
                    .setText(R.id.order_list_goods_name, item.name)
                    .setText(R.id.order_list_goods_remark, item.specDesc)
                    .setText(R.id.order_list_goods_count, "x${item.num}")
                    .setText(R.id.order_list_goods_status, item.statusStr)
                    .setText(R.id.order_list_goods_price, item.priceStr)
                    .setText(R.id.order_list_goods_tag, item.tag)
                    .setGone(
                        R.id.order_list_goods_tag,
                        item.tag.isEmpty()
                    )
            }
            is OrderItemEntity.OperateEntity -> {
                // The colour span runs from 0 to where "实收" starts, and that text is always in the
                // literal. With goodsCount 3 the text begins "共3件商品，", so indexOf returns 6 and
                // characters 0 to 5 are coloured.
                val sumStr = SpannableString(
                    "共${item.goodsCount}件商品，实收(含运费)：${item.payAmountStr}"
                ).apply {
                    setSpan(payAmountSpan, 0, this.indexOf("实收"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                holder
                    .setText(R.id.order_list_operate_amount, sumStr)
                    .setText(R.id.order_list_operate_memo, "备注：${item.sellerMemo}")
                    .setGone(R.id.order_list_operate_memo, item.sellerMemo.isEmpty())
                // asReversed gives a reversed view of the list, so the first button shows the last
                // action. For actions [A, B, C], button one shows C, two shows B and three shows
                // A.
                val actions = item.actions.asReversed()
                // Holders are reused between operate rows, so every case sets the visibility of
                // all five buttons. Each shown button gets both its text and its action id.
                when (item.actions.size) {
                    0 -> {
                        holder
                            .setVisible(R.id.order_list_operate_one, false)
                            .setVisible(R.id.order_list_operate_two, false)
                            .setVisible(R.id.order_list_operate_three, false)
                            .setVisible(R.id.order_list_operate_four, false)
                            .setVisible(R.id.order_list_operate_more, false)
                    }
                    1 -> {
                        holder
                            .setVisible(R.id.order_list_operate_one, true)
                            .setVisible(R.id.order_list_operate_two, false)
                            .setVisible(R.id.order_list_operate_three, false)
                            .setVisible(R.id.order_list_operate_four, false)
                            .setVisible(R.id.order_list_operate_more, false)
                        // The action id goes into the view tag, so it can be read back from the
                        // clicked button view.
                        holder.getView<TextView>(R.id.order_list_operate_one).apply {
                            text = actions[0].name
                            tag = actions[0].id
                        }
                    }
                    2 -> {
                        holder
                            .setVisible(R.id.order_list_operate_one, true)
                            .setVisible(R.id.order_list_operate_two, true)
                            .setVisible(R.id.order_list_operate_three, false)
                            .setVisible(R.id.order_list_operate_four, false)
                            .setVisible(R.id.order_list_operate_more, false)
                        holder.getView<TextView>(R.id.order_list_operate_one).apply {
                            text = actions[0].name
                            tag = actions[0].id
                        }
                        holder.getView<TextView>(R.id.order_list_operate_two).apply {
                            text = actions[1].name
                            tag = actions[1].id
                        }
                    }
                    3 -> {
                        holder
                            .setVisible(R.id.order_list_operate_one, true)
                            .setVisible(R.id.order_list_operate_two, true)
                            .setVisible(R.id.order_list_operate_three, true)
                            .setVisible(R.id.order_list_operate_four, false)
                            .setVisible(R.id.order_list_operate_more, false)
                        holder.getView<TextView>(R.id.order_list_operate_one).apply {
                            text = actions[0].name
                            tag = actions[0].id
                        }
                        holder.getView<TextView>(R.id.order_list_operate_two).apply {
                            text = actions[1].name
                            tag = actions[1].id
                        }
                        holder.getView<TextView>(R.id.order_list_operate_three).apply {
                            text = actions[2].name
                            tag = actions[2].id
                        }
                    }
                    4 -> {
                        holder
                            .setVisible(R.id.order_list_operate_one, true)
                            .setVisible(R.id.order_list_operate_two, true)
                            .setVisible(R.id.order_list_operate_three, true)
                            .setVisible(R.id.order_list_operate_four, true)
                            .setVisible(R.id.order_list_operate_more, false)
                        holder.getView<TextView>(R.id.order_list_operate_one).apply {
                            text = actions[0].name
                            tag = actions[0].id
                        }
                        holder.getView<TextView>(R.id.order_list_operate_two).apply {
                            text = actions[1].name
                            tag = actions[1].id
                        }
                        holder.getView<TextView>(R.id.order_list_operate_three).apply {
                            text = actions[2].name
                            tag = actions[2].id
                        }
                        holder.getView<TextView>(R.id.order_list_operate_four).apply {
                            text = actions[3].name
                            tag = actions[3].id
                        }
                    }
                    else -> {
                        // With five or more actions, only the last three (reversed) get buttons;
                        // button four is hidden and the more button is shown instead. Actions
                        // beyond those three are not bound to any view here. For actions [A..F],
                        // buttons one to three show F, E and D.
                        holder
                            .setVisible(R.id.order_list_operate_one, true)
                            .setVisible(R.id.order_list_operate_two, true)
                            .setVisible(R.id.order_list_operate_three, true)
                            .setVisible(R.id.order_list_operate_four, false)
                            .setVisible(R.id.order_list_operate_more, true)
                        holder.getView<TextView>(R.id.order_list_operate_one).apply {
                            text = actions[0].name
                            tag = actions[0].id
                        }
                        holder.getView<TextView>(R.id.order_list_operate_two).apply {
                            text = actions[1].name
                            tag = actions[1].id
                        }
                        holder.getView<TextView>(R.id.order_list_operate_three).apply {
                            text = actions[2].name
                            tag = actions[2].id
                        }
                    }
                }

            }
        }
    }

    /**
     * Widths are set once per created holder rather than on each bind. getViewOrNull lets the same
     * code run for every view type and changes only holders whose layout has the button.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).apply {
            getViewOrNull<View>(R.id.order_list_operate_one)?.let {
                // Reassigning layoutParams, rather than only editing its width, makes the view
                // request a new layout with the new width.
                it.layoutParams = it.layoutParams.apply {
                    width = actionWidth
                }
            }
            getViewOrNull<View>(R.id.order_list_operate_two)?.let {
                it.layoutParams = it.layoutParams.apply {
                    width = actionWidth
                }
            }
            getViewOrNull<View>(R.id.order_list_operate_three)?.let {
                it.layoutParams = it.layoutParams.apply {
                    width = actionWidth
                }
            }
            getViewOrNull<View>(R.id.order_list_operate_four)?.let {
                it.layoutParams = it.layoutParams.apply {
                    width = actionWidth
                }
            }
        }
    }

}
