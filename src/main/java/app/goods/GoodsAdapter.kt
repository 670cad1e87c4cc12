/*
 * Fills each row of a merchant's goods list from a GoodsEntity. It shows price, stock, sales, the
 * video mark, the change description and the first image. The title gets a highlighted prefix for
 * distribution goods. The four action buttons get their labels and visibility from the goods'
 * on-shelf state. Button widths are worked out once when the adapter is built, and
 * onCreateDefViewHolder applies them to each new holder, while convert only sets per-item content.
 */
package app.goods

import app.adapter.BaseQuickAdapter2
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.GoodsEntity
import app.image.ImageLoader2
import com.chad.library.adapter.base.module.LoadMoreModule
import app.span.SpanColorStyle
import app.util.ToastUtils

@SuppressLint("SetTextI18n")
class GoodsAdapter : BaseQuickAdapter2<GoodsEntity, BaseViewHolder>(R.layout.item_merchant_goods, ArrayList()),
    LoadMoreModule {
    init {
        // Registering these ids routes taps on the four action buttons to the adapter's
        // child-click listener, which tells them apart by view id.
        addChildClickViewIds(R.id.shelve, R.id.edit, R.id.top, R.id.preview)
    }

    /**
     * Built once and shared by every title that gets the distribution prefix in convert.
     */
    private val highlightSpan = SpanColorStyle(0f, 3f, 10f, 0f, 5f,
        Color.WHITE, 0xFFFF4343.toInt(), 0xFFFF7444.toInt(), 2f)
    //四个操作按钮各占屏幕宽度64%的四分之一
    private val itemWidth = (ToastUtils.screenWidth() * 0.64 / 4).toInt()
    /**
     * Holders are recycled, so each bind sets every text and visibility again. Status is always
     * hidden and the description always shown, so nothing left over from a previous item stays on
     * screen.
     */
    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        holder.setText(R.id.price, item.priceStr)
            .setGone(R.id.status, true)
            .setText(R.id.store, "库存：${item.storeCount}件")
            .setText(R.id.count, "累计销量：${item.saleCount}")
            .setVisible(R.id.video, item.hasVideo)
            .setGone(R.id.desc, false)
            .setText(R.id.desc, item.changeDesc)

        // When imageUrls is empty, firstOrNull passes null as the URL.
        ImageLoader2.load(holder.getView<ImageView>(R.id.pic), item.imageUrls.firstOrNull(),
            90f, 90f, R.drawable.ic_image_placeholder)
        val highlight = SpannableString(if (item.type == "2") "分销" + item.name else item.name)
        // Distribution goods (type "2") get the prefix; the span covers indices 0 to 2, just the
        // two-character prefix, so the name keeps plain styling.
        if (item.type == "2") highlight.setSpan(highlightSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Goods that are off shelf hide the top and preview buttons, which leaves only shelve and
        // edit.
        holder.setText(R.id.title, highlight)
            .setGone(R.id.top, !item.onShelve)
            .setGone(R.id.preview, !item.onShelve)
        //on or off
        if (item.onShelve) {
            // Inside this branch onShelve is already true, so the edit button always reads "下架"
            // here.
            holder.setText(R.id.shelve, "分享")
                .setText(R.id.edit, if (item.onShelve) "下架" else "上架")
                .setText(R.id.top, "置顶")
                .setText(R.id.preview, "预览")
        } else {
            // Top and preview get no text here because the lines above have already hidden them.
            holder.setText(R.id.shelve, "分享")
                .setText(R.id.edit, "上架")
        }
    }

    /**
     * Runs once per created holder rather than per bind, so the widths stay through recycling.
     * Assigning layoutParams back to the view makes it lay out again with the new width. For
     * example, a 1080 px screen gives 1080 × 0.64 / 4 = 172.8, which truncates to 172 px per
     * button.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        val shelve = holder.getView<View>(R.id.shelve)
        shelve.layoutParams = shelve.layoutParams.also {
            it.width = itemWidth
        }
        val edit = holder.getView<TextView>(R.id.edit)
        edit.layoutParams = edit
            .layoutParams
            .also {
                it.width = itemWidth
            }
        val top = holder.getView<TextView>(R.id.top)
        top.layoutParams = top.layoutParams.also {
            it.width = itemWidth
        }
        val preview = holder.getView<View>(R.id.preview)
        preview.layoutParams = preview
            .layoutParams
            .also {
                it.width = itemWidth
            }
        return holder
    }
}
