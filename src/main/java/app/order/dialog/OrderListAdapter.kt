/*
 * Binds order entities into three row layouts chosen by item type, and branches on the entity
 * subclass when filling them. Info rows show the formatted creation time followed by a
 * gradient-styled tag. Goods rows fill the product fields. Operate rows build a highlighted
 * summary and up to four action buttons, taken from the action list in reverse order. Every style
 * object and the button width are built once in init and shared by all rows. onCreateDefViewHolder
 * applies that width to each new holder before any data is bound.
 */
package app.order.dialog

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.OrderItemEntity
import app.core.AppContextHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import app.span.SpanColorStyle
import app.util.DateUtils
import app.util.NumberUtils
import app.util.ToastUtils

/**
 * Implementing LoadMoreModule opts this adapter into the base library's load-more support; the
 * data list starts as an empty ArrayList.
 */
class OrderListAdapter
    : BaseMultiItemQuickAdapter<OrderItemEntity, BaseViewHolder>(ArrayList()),
    LoadMoreModule {

    // Pixel width for each of the four action TextViews, applied in onCreateDefViewHolder. It is
    // 18% of ToastUtils.screenWidth(), truncated, e.g. 1080 gives 194.4 and then 194. It is
    // computed once, so a later change in screen width does not resize buttons of this adapter.
    @Suppress("PrivatePropertyName")
    val imageWidth: Int

    // The three tag styles take identical size and radius arguments and differ only in their two
    // gradient colors. Each is a single instance reused for every info row whose tag matches it.
    private val groupTagStyle: SpanColorStyle
    private val pickupTagStyle: SpanColorStyle
    private val distributionTagStyle: SpanColorStyle
    // Resolved from R.color.yellow through the application context once at construction, then set
    // on every operate row's summary string.
    private val summaryColorSpan: ForegroundColorSpan

    init {
        // Types 0, 1 and 2 select the info, goods and operate layouts. convert dispatches on the
        // entity subclass rather than these numbers, so each subclass must report the matching
        // type or its row is bound against the wrong layout.
        addItemType(0, R.layout.item_order_info)
        addItemType(1, R.layout.item_order_goods)
        addItemType(2, R.layout.item_order_operate)
        // The row background and every action view, including the more view, are child click
        // targets; convert stores each bound action's id as the view tag.
        addChildClickViewIds(
            R.id.backgroundLayout,
            R.id.action1TextView,
            R.id.action2TextView,
            R.id.action3TextView, R.id.action4TextView,
            R.id.actionMoreTextView,
        )

        // 操作按钮宽度按屏幕宽度的比例设置
        imageWidth = (ToastUtils.screenWidth() * 0.18).toInt()

        groupTagStyle = SpanColorStyle(
            1f, 6f, 12f, 5f, 0f, textColor = Color.WHITE,
            startColor = 0xff7a40ff.toInt(), endColor = 0xffdb60ff.toInt(),
            radius = 2f,
        )

        pickupTagStyle = SpanColorStyle(
            1f, 6f, 12f, 5f, 0f, textColor = Color.WHITE,
            startColor = 0xff00c760.toInt(), endColor = 0xff94e202.toInt(),
            radius = 2f,
        )

        distributionTagStyle = SpanColorStyle(
            1f, 6f, 12f, 5f, 0f, textColor = Color.WHITE,
            startColor = 0xffff4343.toInt(), endColor = 0xffff7444.toInt(),
            radius = 2f,
        )

        summaryColorSpan = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.yellow))
    }

    // Entities of none of the three subclasses are left untouched. Because holders are recycled,
    // each branch rewrites every view it controls.
    override fun convert(holder: BaseViewHolder, item: OrderItemEntity) {
        if (item is OrderItemEntity.InfoEntity) {

            // The checks run in order, so a tag containing several keywords gets the style of the
            // first match: "自提", then "分销", "拼团", "预售". "预售" reuses distributionTagStyle. A tag
            // with none of them yields the plain date with no span.
            val formatDate = if (item.orderTag.contains("自提")) {
                val formatDate = DateUtils.formatDate(NumberUtils.toLongOrDefault(item.createTime))
                // The span covers only the appended tag. With a 16-character date and a
                // 2-character tag the string has length 18, so the span runs from 16 to 18.
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps it from growing when text is inserted at either
                // edge.
                SpannableString(formatDate + item.orderTag).apply {
                    setSpan(
                        pickupTagStyle, length - item.orderTag.length,
                        length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else if (item.orderTag.contains("分销")) {
                val formatDate = DateUtils.formatDate(NumberUtils.toLongOrDefault(item.createTime))
                SpannableString(formatDate + item.orderTag).apply {
                    setSpan(
                        distributionTagStyle, length - item.orderTag.length,
                        length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else if (item.orderTag.contains("拼团")) {
                val formatDate = DateUtils.formatDate(NumberUtils.toLongOrDefault(item.createTime))
                SpannableString(formatDate + item.orderTag).apply {
                    setSpan(
                        groupTagStyle, length - item.orderTag.length,
                        length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else if (item.orderTag.contains("预售")) {
                val formatDate = DateUtils.formatDate(NumberUtils.toLongOrDefault(item.createTime))
                SpannableString(formatDate + item.orderTag).apply {
                    setSpan(
                        distributionTagStyle, length - item.orderTag.length,
                        length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                // This branch yields a plain String, so the if-expression is inferred as
                // CharSequence and setText receives either form.
                DateUtils.formatDate(NumberUtils.toLongOrDefault(item.createTime))
            }

            // The avatar is loaded at 32 by 32, with the same circular mipmap passed for both
            // fallback drawables.
            holder
                .setText(R.id.timeTextView, formatDate)
                .setText(R.id.statusTextView, item.statusStr)
                .loadImage(R.id.avatarImageView, item.buyerAvatar, 32f, 32f,
                    R.mipmap.icon_bridge_default_circle, R.mipmap.icon_bridge_default_circle)
                .setText(R.id.nicknameTextView, item.buyerName)
        } else if (item is OrderItemEntity.GoodsEntity) {
            // The count shows as "x" followed by num, e.g. num 3 gives "x3". setGone runs after
            // setText, so an empty tag also clears text left from a recycled row before the view
            // is hidden.
            holder
                .loadImage(R.id.photoRatioImageView, item.imageUrl, 90f, 90f,
                    placeholder = R.mipmap.ic_bridge_default_square)
                .setText(R.id.nameTextView, item.name)
                .setText(R.id.skuTextView, item.specDesc)
                .setText(R.id.numberTextView, "x${item.num}")
                .setText(R.id.aftersaleStatusTextView, item.statusStr)
                .setText(R.id.finalPriceTextView, item.priceStr)
                .setText(R.id.showTagTextView, item.tag)
                .setGone(R.id.showTagTextView, item.tag.isEmpty())
        } else if (item is OrderItemEntity.OperateEntity) {

            // For goodsCount 3 the text starts "共3件商品，实收(含运费)：", followed by payAmountStr.
            // indexOf("实收") is then 6, so the colored span covers "共3件商品，" only. The literal
            // always contains "实收", so indexOf cannot return -1 here.
            val formatPrice = SpannableString(
                "共" + item.goodsCount + "件商品，实收(含运费)：" + item.payAmountStr
            ).apply {
                setSpan(
                    summaryColorSpan, 0, indexOf("实收"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            holder
                .setText(R.id.summaryTextView, formatPrice)
                .setText(R.id.sellerMemoTextView, "备注：" + item.sellerMemo)
                .setGone(R.id.sellerMemoTextView, item.sellerMemo.isEmpty())
            // asReversed returns a reversed view without copying, so the last action lands on
            // action1TextView. For actions [A, B, C], action1 shows C, action2 shows B and action3
            // shows A.
            val reversedActions = item.actions.asReversed()

            // Every branch sets the visibility of all five action views, since a recycled holder
            // may still show buttons from a row with more actions. Hidden views keep their old
            // text and tag.
            when (item.actions.size) {
                0 -> {
                    holder
                        .setVisible(R.id.action1TextView, false)
                        .setVisible(R.id.action2TextView, false)
                        .setVisible(R.id.action3TextView, false)
                        .setVisible(R.id.action4TextView, false)
                        .setVisible(R.id.actionMoreTextView, false)
                }
                1 -> {
                    holder
                        .setVisible(R.id.action1TextView, true)
                        .setVisible(R.id.action2TextView, false)
                        .setVisible(R.id.action3TextView, false)
                        .setVisible(R.id.action4TextView, false)
                        .setVisible(R.id.actionMoreTextView, false)

                    (holder.getView<TextView>(R.id.action1TextView)).apply {
                        // The action id is stored as the view's tag, so a handler for the child
                        // clicks registered in init can tell the tapped action from the view
                        // alone.
                        text = reversedActions[0].name
                        setTag(reversedActions[0].id)
                    }
                }
                2 -> {
                    holder
                        .setVisible(R.id.action1TextView, true)
                        .setVisible(R.id.action2TextView, true)
                        .setVisible(R.id.action3TextView, false)
                        .setVisible(R.id.action4TextView, false)
                        .setVisible(R.id.actionMoreTextView, false)

                    (holder.getView<TextView>(R.id.action1TextView)).apply {
                        text = reversedActions[0].name
                        setTag(reversedActions[0].id)
                    }

                    (holder.getView<TextView>(R.id.action2TextView)).apply {
                        text = reversedActions[1].name
                        setTag(reversedActions[1].id)
                    }
                }
                3 -> {
                    holder
                        .setVisible(R.id.action1TextView, true)
                        .setVisible(R.id.action2TextView, true)
                        .setVisible(R.id.action3TextView, true)
                        .setVisible(R.id.action4TextView, false)
                        .setVisible(R.id.actionMoreTextView, false)

                    (holder.getView<TextView>(R.id.action1TextView)).apply {
                        text = reversedActions[0].name
                        setTag(reversedActions[0].id)
                    }

                    (holder.getView<TextView>(R.id.action2TextView)).apply {
                        text = reversedActions[1].name
                        setTag(reversedActions[1].id)
                    }

                    (holder.getView<TextView>(R.id.action3TextView)).apply {
                        text = reversedActions[2].name
                        setTag(reversedActions[2].id)
                    }
                }
                4 -> {
                    holder
                        .setVisible(R.id.action1TextView, true)
                        .setVisible(R.id.action2TextView, true)
                        .setVisible(R.id.action3TextView, true)
                        .setVisible(R.id.action4TextView, true)
                        .setVisible(R.id.actionMoreTextView, false)

                    (holder.getView<TextView>(R.id.action1TextView)).apply {
                        text = reversedActions[0].name
                        setTag(reversedActions[0].id)
                    }

                    (holder.getView<TextView>(R.id.action2TextView)).apply {
                        text = reversedActions[1].name
                        setTag(reversedActions[1].id)
                    }

                    (holder.getView<TextView>(R.id.action3TextView)).apply {
                        text = reversedActions[2].name
                        setTag(reversedActions[2].id)
                    }

                    (holder.getView<TextView>(R.id.action4TextView)).apply {
                        text = reversedActions[3].name
                        setTag(reversedActions[3].id)
                    }
                }
                else -> {
                    // 超过 4 个操作时只显示前 3 个，并显示“更多”
                    holder
                        .setVisible(R.id.action1TextView, true)
                        .setVisible(R.id.action2TextView, true)
                        .setVisible(R.id.action3TextView, true)
                        .setVisible(R.id.action4TextView, false)
                        .setVisible(R.id.actionMoreTextView, true)

                    (holder.getView<TextView>(R.id.action1TextView)).apply {
                        // With five or more actions, only reversed positions 0 to 2 get buttons
                        // and action4TextView is hidden. For [A, B, C, D, E] the buttons show E, D
                        // and C, while A and B get no button. The more view receives no text or
                        // tag here.
                        text = reversedActions[0].name
                        setTag(reversedActions[0].id)
                    }

                    (holder.getView<TextView>(R.id.action2TextView)).apply {
                        text = reversedActions[1].name
                        setTag(reversedActions[1].id)
                    }

                    (holder.getView<TextView>(R.id.action3TextView)).apply {
                        text = reversedActions[2].name
                        setTag(reversedActions[2].id)
                    }
                }
            }
        }
    }

    // Runs once per created holder, not per bind, so the width is fixed before any data is set.
    // getViewOrNull returns null for a layout lacking a given action id, and that view is skipped.
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        baseViewHolder.getViewOrNull<View>(R.id.action1TextView)?.run {
            // Assigning layoutParams back through the setter makes the view request a new layout;
            // changing the width field on the object alone would not.
            val layoutParams = layoutParams
            layoutParams.width = imageWidth
            this.layoutParams = layoutParams
        }
        baseViewHolder.getViewOrNull<View>(R.id.action2TextView)?.run {
            val layoutParams = layoutParams
            layoutParams.width = imageWidth
            this.layoutParams = layoutParams
        }
        baseViewHolder.getViewOrNull<View>(R.id.action3TextView)?.run {
            val layoutParams = layoutParams
            layoutParams.width = imageWidth
            this.layoutParams = layoutParams
        }
        baseViewHolder.getViewOrNull<View>(R.id.action4TextView)?.run {
            val layoutParams = layoutParams
            layoutParams.width = imageWidth
            this.layoutParams = layoutParams
        }
        return baseViewHolder
    }
}
