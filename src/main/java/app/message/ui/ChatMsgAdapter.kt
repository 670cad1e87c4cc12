/*
 * Binds chat messages to row layouts chosen by item type: text, image and goods rows for the local
 * user (11–13) and the other party (14–16), a question row (20) that reuses the other party's text
 * layout, and a centered time row (18). Text and goods bubbles are capped at maxBubbleWidth. Image
 * rows go through loadImage, which sizes the view with calculateImageSize before loading the
 * thumbnail. Up-fetch is enabled so the host can load earlier messages when the list reaches its
 * top, and clicks on the chat image and the goods card are reported as child clicks.
 */
package app.message.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import app.core.AppContextHolder
import app.core.BuildConfigHelper
import app.image.load
import app.image.showImageSized
import com.chad.library.adapter.base.module.UpFetchModule
import app.util.ToastUtils
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.ChatMsg
import com.tanis.baselib.Environment

class ChatMsgAdapter :
    BaseMultiItemQuickAdapter<ChatMsg, BaseViewHolder>(ArrayList()),
    UpFetchModule {

    /**
     * Each id is paired with the layout that BaseMultiItemQuickAdapter inflates when an item
     * reports that itemType. convert switches on the same ids, so a new type needs an entry in
     * both places.
     */
    init {
        upFetchModule.isUpFetchEnable = true
        addItemType(11, R.layout.chat_msg_item_text_self)
        addItemType(12, R.layout.chat_msg_item_image_self)
        addItemType(13, R.layout.chat_msg_item_goods_self)
        addItemType(14, R.layout.chat_msg_item_text_friend)
        addItemType(15, R.layout.chat_msg_item_image_friend)
        addItemType(16, R.layout.chat_msg_item_goods_friend)
        addItemType(20, R.layout.chat_msg_item_text_friend)
        addItemType(18, R.layout.chat_msg_item_middle_time)
        addChildClickViewIds(R.id.ivChatImage, R.id.layoutAutoReplyGoodsMsg)
    }

    /**
     * Golden-ratio share of the screen width in pixels, for example 0.618 × 1080 = 667.44, which
     * becomes 667.
     */
    val maxBubbleWidth: Int = (0.618 * ToastUtils.screenWidth()).toInt()

    override fun convert(holder: BaseViewHolder, item: ChatMsg) {
        // Each branch casts item to the ChatMsg subclass expected for that view type, so an item
        // whose itemType and class disagree throws ClassCastException here.
        when (holder.itemViewType) {
            14, 11 -> {
                // text
                val contentTv = holder.getView(R.id.tv_msg_content) as TextView
                // The max width is written only when it differs, so recycled holders that already
                // carry the cap skip a redundant layout request.
                if (contentTv.maxWidth != maxBubbleWidth) {
                    contentTv.maxWidth = maxBubbleWidth
                }
                (holder.getView(R.id.iv_photo) as ImageView).load(
                    item.avatar,
                    42f,
                    42f,
                    if (item.self == true) R.drawable.ic_avatar_self else R.drawable.ic_avatar_normal
                )
                holder.setText(R.id.tv_msg_content, (item as ChatMsg.TextMsg).text)
            }
            12, 15 -> {
                // image
                (holder.getView(R.id.iv_photo) as ImageView).load(
                    item.avatar,
                    42f,
                    42f,
                    if (item.self == true) R.drawable.ic_avatar_self else R.drawable.ic_avatar_normal
                )

                val chatImageIv = holder.getView(R.id.ivChatImage) as ImageView
                val imageMsg = (item as ChatMsg.ImageMsg)
                // Image rows are sized from the original dimensions carried by the message, not
                // from the loaded bitmap.
                loadImage(chatImageIv,imageMsg.thumbnailUrl,imageMsg.originalWidth,imageMsg.originalHeight)
            }
            13, 16 -> {
                // goods
                (holder.getView(R.id.iv_photo) as ImageView).load(
                    item.avatar,
                    42f,
                    42f,
                    if (item.self == true) R.drawable.ic_avatar_self else R.drawable.ic_avatar_normal
                )

                val layoutAutoReplyGoodsMsg = holder.getView(R.id.layoutAutoReplyGoodsMsg) as RelativeLayout
                // width is the measured width, which is 0 before the first layout pass, so a
                // freshly inflated card always gets its width set here.
                if (layoutAutoReplyGoodsMsg.width != maxBubbleWidth) {
                    val params = layoutAutoReplyGoodsMsg.layoutParams
                    params.width = maxBubbleWidth
                    layoutAutoReplyGoodsMsg.layoutParams = params
                }
                
                val goodImg = holder.getView(R.id.iv_goods_img) as ImageView
                // The goods picture is forced to a square whose side equals the bubble width.
                if (goodImg.width != maxBubbleWidth) {
                    val params = goodImg.layoutParams
                    params.width = maxBubbleWidth
                    params.height = maxBubbleWidth
                    goodImg.layoutParams = params
                }

                val goodsMsg = item as ChatMsg.GoodsMsg
                // showImageSized receives dp, so pixels are divided by density and rounded: 667 px
                // at density 3 gives 222.33 + 0.5, which truncates to 222.
                goodImg.showImageSized(
                    goodsMsg.goodImgUrl,
                    (maxBubbleWidth / AppContextHolder.context.resources.displayMetrics.density + 0.5).toInt(),
                    (maxBubbleWidth / AppContextHolder.context.resources.displayMetrics.density + 0.5).toInt(),
                    R.drawable.img_default_size1
                )
                holder.setText(R.id.tv_goods_content, goodsMsg.goodName)
                    .setText(R.id.tv_goods_price, goodsMsg.goodPrice)
            }

            // Question rows always show the default avatar; they do not check item.self as the
            // other rows do.
            20 -> {
                // question
                val contentTv = holder.getView(R.id.tv_msg_content) as TextView
                if (contentTv.maxWidth != maxBubbleWidth) {
                    contentTv.maxWidth = maxBubbleWidth
                }
                (holder.getView(R.id.iv_photo) as ImageView).load(
                    item.avatar,
                    42f,
                    42f,
                    R.drawable.ic_avatar_normal
                )
                holder.setText(R.id.tv_msg_content, (item as ChatMsg.QuestionMsg).question)
            }

            // The time layout's root view is itself the TextView, so itemView is cast directly.
            18 -> {
                // time
                val tvTime = (item as ChatMsg.MiddleTimeMsg)
                (holder.itemView as TextView).text = tvTime.visibleTime
            }
            else -> {}
        }
    }

    fun getMaxImageSize(): Int {
        // 图片显示的最大尺寸
        return maxImageSize
    }

    /**
     * Integer division runs first: 1080 / 5 = 216, then × 2 = 432 px.
     */
    private val maxImageSize = ToastUtils.screenWidth() / 5 * 2

    // 图片最大长宽比
    private val maxAspectRatio = 16f / 9

    /**
     * 根据图片尺寸计算显示尺寸
     */
    fun calculateImageSize(originalWidth: Int, originalHeight: Int): IntArray {
        // There are four outcomes. A zero dimension gives wrap content. If both sides are below
        // maxImageSize, the original size is kept. If the ratio is beyond 16:9, the result is a
        // fixed box with its long side at maxImageSize. Otherwise the long side is scaled down to
        // maxImageSize. Square images take the height branch.
        var showWidth: Int
        var showHeight: Int

        // 原始尺寸未设置，按包裹内容显示
        if (originalWidth == 0 || originalHeight == 0) {
            // A measured size never equals WRAP_CONTENT, so loadImage reapplies the layout params
            // on every bind of such an image.
            showWidth = ViewGroup.LayoutParams.WRAP_CONTENT
            showHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        } else if (originalWidth < maxImageSize && originalHeight < maxImageSize) {
            // 原始尺寸两边都小于最大尺寸，按原始尺寸显示
            showWidth = originalWidth
            showHeight = originalHeight
        } else {
            // A side equal to maxImageSize also reaches this branch, because the check above uses
            // strict less-than.
            if (originalWidth > originalHeight) {
                val aspectRatio = originalWidth.toFloat() / originalHeight.toFloat()
                // 原始尺寸一边超过了长宽比的限制
                if (aspectRatio > maxAspectRatio) {
                    // With a max of 432, an image of 2000×500 (ratio 4) becomes 432×243. An image
                    // of 432×100 also becomes 432×243, because the box is fixed regardless of the
                    // original size.
                    showWidth = maxImageSize
                    showHeight = (showWidth / maxAspectRatio).toInt()
                } else {
                    // 未超过长宽比的限制时，
                    // 长边超过最大尺寸则等比缩放至长边为最大尺寸
                    if (originalWidth > maxImageSize) {
                        showWidth = maxImageSize
                        // Multiplying before dividing keeps integer precision: 1000×800 becomes
                        // 432 × 800 / 1000 = 345.
                        showHeight = maxImageSize * originalHeight / originalWidth
                    } else {
                        showWidth = originalWidth
                        showHeight = originalHeight
                    }
                }
            } else {
                // 计算宽高比
                val aspectRatio = originalHeight.toFloat() / originalWidth.toFloat()
                // 原始尺寸一边超过了长宽比的限制
                if (aspectRatio > maxAspectRatio) {
                    showHeight = maxImageSize
                    showWidth = (showHeight / maxAspectRatio).toInt()
                } else {
                    // 未超过长宽比的限制时，
                    // 长边超过最大尺寸则等比缩放至长边为最大尺寸
                    if (originalHeight > maxImageSize) {
                        showHeight = maxImageSize
                        // For example, 300×500 has a ratio of 1.67, which is within the limit, so
                        // it becomes 259×432 (129600 / 500 truncated).
                        showWidth = maxImageSize * originalWidth / originalHeight
                    } else {
                        showWidth = originalWidth
                        showHeight = originalHeight
                    }
                }
            }
        }

        // 设置图片显示尺寸
        return intArrayOf(showWidth, showHeight)
    }

    /*界面显示时按实际的宽 x 高展示即可，宽 x 高大于最大限制时，按照最大限制展示,最小尺寸无限制*/
    fun loadImage(ivChatImage: ImageView, imgUrl: String, originalWidth: Int, originalHeight: Int) {

        // Layout params are replaced only when the current measured size differs from the target,
        // which avoids a relayout for recycled views that already match.
        var sizeArray: IntArray = calculateImageSize(originalWidth, originalHeight)
        if (ivChatImage.width != sizeArray[0] || ivChatImage.height != sizeArray[1]) {
            val params = ivChatImage.layoutParams
            params.width = sizeArray[0]
            params.height = sizeArray[1]
            ivChatImage.layoutParams = params
        }
        if (BuildConfigHelper.getEnvironment() != Environment.RELEASE) {
            "$imgUrl***dp -> w=${originalWidth}***h=${originalHeight}"
        }

        // The loader receives the original dimensions with keepRatio, while the view box itself
        // was set from the computed size above.
        ivChatImage.showImageSized(
            imgUrl,
            originalWidth,
            originalHeight,
            R.drawable.img_default_size1,
            keepRatio = true
        )
    }

}
