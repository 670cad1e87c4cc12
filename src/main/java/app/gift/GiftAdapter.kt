/*
 * Binds gift activities into paged list rows, each showing name, time, goods image and spec, plus
 * three stacked counters for sending, sent and remaining stock. Each counter shows its number
 * first, then its label on a new line, and is styled with spans built once per adapter. Rows with
 * status 2 get an overlay background and error-coloured titles. Taps on the listed buttons and
 * counters are registered as child clicks.
 */
package app.gift

import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import app.core.AppContextHolder
import app.util.applySpanToCopy
import com.cn.quatarel.R
import com.chad.library.adapter.base.module.LoadMoreModule
import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.GiftEntity

class GiftAdapter :
    BaseQuickAdapter2<GiftEntity, BaseViewHolder>(R.layout.item_gift, ArrayList()), LoadMoreModule {

    /**
     * Registering these ids lets taps on them reach the adapter's child-click listener.
     */
    init {
        addChildClickViewIds(
            R.id.button_finish,
            R.id.button_drop,
            R.id.tvSending,
            R.id.tvSent,
            R.id.tvGiftOver
        )
    }

    /**
     * These span objects are created once and passed into every row's counter text rather than
     * made per bind.
     */
    private val primaryColorSpan =
        ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.colorPrimaryLight))
    private val secondaryColorSpan =
        ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.colorTextSecondary))
    private val boldSpan = StyleSpan(Typeface.BOLD)
    private val sizeSpan = AbsoluteSizeSpan(14, true)

    override fun convert(helper: BaseViewHolder, item: GiftEntity) {
        // The tvGiftOver label shows only when invalidReason is non-empty. For each counter, the
        // count passed to applySpanToCopy gets the colour, bold style and 14dp size: a
        // sendingCount of 5 puts a styled "5" above its label.
        helper.setText(R.id.tvGiftName, item.activityName)
            .setText(R.id.tvGiftTime, item.activityTime)
            .setText(R.id.tvGiftGoodsName, item.spuName)
            .loadImage(
                R.id.ivGiftGoodsImage, item.spuImgUrl
            )
            .setText(R.id.tvGiftNorms, item.specDesc)
            .setGone(R.id.tvGiftOver, item.invalidReason.isEmpty())
            .setText(
                R.id.tvSending, "${item.sendingCount}\n赠送中"
                    .applySpanToCopy(primaryColorSpan, item.sendingCount)
                    .applySpanToCopy(boldSpan, item.sendingCount)
                    .applySpanToCopy(sizeSpan, item.sendingCount)
            )
            .setText(
                R.id.tvSent,
                "${item.sentCount}\n已赠送"
                    .applySpanToCopy(primaryColorSpan, item.sentCount)
                    .applySpanToCopy(boldSpan, item.sentCount)
                    .applySpanToCopy(sizeSpan, item.sentCount)
            )
            .setText(
                R.id.tvRemain, "${item.skuStoreCount}\n剩余"
                    .applySpanToCopy(secondaryColorSpan, item.skuStoreCount)
                    .applySpanToCopy(boldSpan, item.skuStoreCount)
                    .applySpanToCopy(sizeSpan, item.skuStoreCount)
            )

        // Both branches set the overlay, the tip image and both title colours, so a recycled row
        // never keeps another item's state.
        helper.run {
            if (item.status == 2) {
                setGone(R.id.viewGiftOverBg, false)
                    .setGone(R.id.ivGiftOverTip, true)

                setTextColorRes(R.id.tvGiftName, R.color.colorTextError)
                    .setTextColorRes(R.id.tvGiftGoodsName, R.color.colorTextError)
            } else {
                setGone(R.id.viewGiftOverBg, true)
                    .setGone(R.id.ivGiftOverTip, false)

                setTextColorRes(R.id.tvGiftName, R.color.colorTextPrimary)
                    .setTextColorRes(R.id.tvGiftGoodsName, R.color.colorTextPrimary)
            }
        }
    }
}
