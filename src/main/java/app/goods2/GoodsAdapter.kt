/*
 * Binds GoodsEntity rows into the item_goods_list layout for a load-more list. Holder creation
 * gives four action buttons one shared width. Each bind fills the text fields, a tagged title and
 * the first image, then shows a set of buttons chosen by a permission check. The five button ids
 * are registered for child clicks at construction, so their taps go to the child-click listener
 * rather than the row click.
 */
package app.goods2

import app.adapter.BaseQuickAdapter2
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.GoodsEntity
import app.image.ImageLoader2
import com.chad.library.adapter.base.module.LoadMoreModule
import app.cashout.model.PermissionUtils
import app.span.SpanColorStyle
import app.util.ToastUtils
import app.util.applySpanToCopy

class GoodsAdapter : BaseQuickAdapter2<GoodsEntity, BaseViewHolder>(R.layout.item_goods_list, ArrayList()), LoadMoreModule {

    val distributionTagStyle =
        SpanColorStyle(0.0f, 3.0f, 10.0f, 0.0f, 5.0f, Color.WHITE, 0xffff4343.toInt(), 0xffff7444.toInt(), 2.0f)
    val preSaleTagStyle =
        SpanColorStyle(0.0f, 3.0f, 10.0f, 0.0f, 5.0f, Color.WHITE, 0xff11bb77.toInt(), 0xff02aab0.toInt(), 2.0f)
    /**
     * Four buttons share 64% of the screen width: on a 1080 px wide screen, 1080 * 0.64 / 4 =
     * 172.8, which is truncated to 172.
     */
    val buttonWidth = (ToastUtils.screenWidth() * 0.64 / 4).toInt()

    init {
        addChildClickViewIds(R.id.btnShare, R.id.btnModifyCount, R.id.btnModifyPrice, R.id.btnPreview, R.id.btnPreview2)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        // Every row holder gets fixed button widths, set once when the holder is created rather
        // than on every bind. btnPreview2 keeps its layout width.
        run {
            // Passing the params back through the setter makes the view request a new layout.
            holder.getView<View>(R.id.btnShare).layoutParams =
                holder.getView<View>(R.id.btnShare).layoutParams.also { it.width = buttonWidth }
            holder.getView<View>(R.id.btnModifyCount).layoutParams =
                holder.getView<View>(R.id.btnModifyCount).layoutParams.also { it.width = buttonWidth }
            holder.getView<View>(R.id.btnModifyPrice).layoutParams =
                holder.getView<View>(R.id.btnModifyPrice).layoutParams.also { it.width = buttonWidth }
            holder.getView<View>(R.id.btnPreview).layoutParams =
                holder.getView<View>(R.id.btnPreview).layoutParams.also { it.width = buttonWidth }
        }
        return holder
    }

    override fun convert(helper: BaseViewHolder, item: GoodsEntity) {
        // Type "2" is tested before the pre-sale flag, so an item that is both gets only the 分销
        // tag. Any preSaleType other than "0" takes the 预售 tag. The prefix word is passed again
        // together with its style.
        helper.setText(R.id.tvPrice, item.priceStr)
            .setText(R.id.tvCount, "库存：" + item.storeCount + "件")
            .setText(R.id.tvSaleCount, "累计销量：" + item.saleCount)
            .setVisible(R.id.ivPlay, item.hasVideo)
            .run {
                // tvTip shows only for changed items, and a recycled row that was showing it is
                // hidden again here.
                setGone(R.id.tvTip, !item.changed)
                setText(R.id.tvTip, item.changeDesc)
            }
            .setText(
                R.id.tvTitle,
                if (item.type == "2") {
                    ("分销" + item.name).applySpanToCopy(distributionTagStyle, "分销")
                } else if (item.preSaleType != "0") {
                    ("预售" + item.name).applySpanToCopy(preSaleTagStyle, "预售")
                } else {
                    item.name
                }
            )
        // firstOrNull gives null when imageUrls is empty, so a row with no images does not throw.
        ImageLoader2.load(helper.getView<ImageView>(R.id.ivProduct), item.imageUrls.firstOrNull(), 90.0f, 90.0f, R.drawable.place_holder2)
        // Stock and price editing is only offered with this permission code
        if (PermissionUtils.hasPermission("03020102")) {
            // Both branches set the visibility of all five buttons, so a recycled holder never
            // keeps buttons from its previous bind.
            helper.setText(R.id.btnShare, "分享")
                .setText(R.id.btnModifyCount, "改库存")
                .setText(R.id.btnModifyPrice, "改价格")
                .setText(R.id.btnPreview, "预览")
                .setGone(R.id.btnShare, false)
                .setGone(R.id.btnModifyCount, false)
                .setGone(R.id.btnModifyPrice, false)
                .setGone(R.id.btnPreview, false)
                .setGone(R.id.btnPreview2, false)
        } else {
            // Without the permission, btnModifyCount carries the 预览 label while btnPreview is
            // gone, so its child-click id no longer matches the label the user sees.
            helper.setText(R.id.btnShare, "分享")
                .setText(R.id.btnModifyCount, "预览")
                .setGone(R.id.btnShare, false)
                .setGone(R.id.btnModifyCount, false)
                .setGone(R.id.btnModifyPrice, true)
                .setGone(R.id.btnPreview, true)
                .setGone(R.id.btnPreview2, true)
        }
    }
}
