/*
 * Binds each shipping template detail entity to a list row. The label is styled by whether the
 * template is a system one, and a "默认" tag is added when it is the default. For templates without
 * free shipping it shows the billing type and fills a nested delivery-area list. Taps on the
 * nested arrow toggle that area's expanded flag in place. Other taps on nested rows are passed to
 * this adapter's own item click listener, using the outer row position.
 */
package app.shipping

import app.adapter.BaseQuickAdapter2
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.ShippingTemplateDetailEntity
import app.core.AppContextHolder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.span.SpanColorStyle
import app.util.applySpanToCopy

/**
 * 文件名：ShippingTemplateDetailAdapter
 * 描述：运费模板详情列表适配器
 */
class ShippingTemplateDetailAdapter :
    BaseQuickAdapter2<ShippingTemplateDetailEntity, BaseViewHolder>(R.layout.item_shipping_template_detail, ArrayList()) {

    init {
        //需要响应子控件点击的id
        addChildClickViewIds(R.id.tv_view_item, R.id.tv_delete, R.id.tv_set_default)
    }

    // 标签文字高亮颜色
    private val labelSpan = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.money_red))

    // “默认” 标签颜色样式
    private val tagDrawable = SpanColorStyle(0f, 3f, 12f, 0f, 5f, Color.WHITE, 0xFFF94048.toInt(), 0xFFF94048.toInt(), 2f)

    /**
     * Rows are recycled, so each branch sets the background, tint and text colour again. Otherwise
     * the style from an earlier binding would stay on the view.
     */
    override fun convert(holder: BaseViewHolder, item: ShippingTemplateDetailEntity) {
        //设置自定义运费label的样式
        if (item.systemItem) {
            holder.getView<TextView>(R.id.tv_custom_shipping_label).run {
                setBackgroundResource(R.drawable.bg_selector_btn_auth)
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.start_color)
                setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.white))
            }
        } else {
            holder.getView<TextView>(R.id.tv_custom_shipping_label).run {
                setBackgroundResource(R.drawable.bg_label_tv)
                // The tint must be cleared because this view may last have been bound as a system
                // template with a tint.
                backgroundTintList = null
                setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.normal_text))
            }
        }

        //系统模板不显示最后编辑时间
        holder.setGone(R.id.tv_last_edit_time, item.systemItem)
            //是否是默认模板
            .setGone(R.id.tv_set_default, item.defaultFlag)
            //自定义运费
            .setText(R.id.tv_custom_shipping, "自定义运费：${if (item.freeShipping) "卖家包邮" else "自定义运费"}".applySpanToCopy(labelSpan, "自定义运费："))
            //最后编辑时间
            .setText(R.id.tv_last_edit_time, "最后编辑时间：${item.updateTime}")
            .setText(R.id.tv_template_name, if (item.defaultFlag) "默认${item.name}".applySpanToCopy(tagDrawable, "默认") else item.name)

        // The else branch has to show both views again, since a free-shipping binding may have
        // hidden them on this recycled row.
        if (item.freeShipping) {
            holder.setGone(R.id.tv_delivery_type, true)
                .setGone(R.id.rv_delivery_area, true)
        } else {
            holder.setGone(R.id.tv_delivery_type, false)
                .setGone(R.id.rv_delivery_area, false)

            // Billing codes "1", "2" and "3" map to per piece, by weight and by non-fixed weight.
            // Any other value leaves the text after "计费方式：" empty.
            val type = when (item.billingType) {
                "1" -> "按件数"
                "2" -> "按重量"
                "3" -> "按非固定重量"
                else -> ""
            }
            holder.setText(R.id.tv_delivery_type, "计费方式：$type".applySpanToCopy(labelSpan, "计费方式："))

            holder.getView<RecyclerView>(R.id.rv_delivery_area).run {
                // With item animations off, notifyItemChanged after an expand toggle redraws the
                // row without a change animation.
                itemAnimator = null
                // A new adapter is made on every bind from a copy of the list. The entity objects
                // are still shared, so a toggled expanded flag stays on the entity across rebinds.
                val deliveryAreaAdapter = DeliveryAreaAdapter(item.deliveryAreaList.toMutableList())
                deliveryAreaAdapter.setOnItemChildClickListener(expandListener)
                // A tap anywhere on a nested area row counts as a tap on the outer template row.
                deliveryAreaAdapter.setOnItemClickListener { _, _, _ ->
                    dispatchItemClick(this, holder)
                }
                adapter = deliveryAreaAdapter
            }
        }

    }

    /**
     * Child clicks are handled only for the arrow view inside a DeliveryAreaAdapter, and all other
     * child clicks are ignored.
     */
    private val expandListener = OnItemChildClickListener { adapter, view, position ->
        //配送区域Adapter的Item子控件点击事件
        if (adapter is DeliveryAreaAdapter && view.id == R.id.iv_delivery_area_arrow) {
            //展开/缩起列表
            val deliveryAreaEntity = adapter.getItem(position)
            deliveryAreaEntity.expanded = !deliveryAreaEntity.expanded
            //刷新Item
            adapter.notifyItemChanged(position)
        }
    }

    //配送区域子列表的点击转发给外层列表的Item点击监听，位置取外层Item
    private fun dispatchItemClick(
        recyclerView: RecyclerView,
        holder: BaseViewHolder
    ) {
        // If no outer item click listener is registered, the nested click is dropped.
        val dslRv = getOnItemClickListener() ?: return
        // The outer holder's current adapterPosition is passed on unchanged, even when it is
        // RecyclerView.NO_POSITION (-1) because the row has left the adapter.
        dslRv.onItemClick(this, recyclerView, holder.adapterPosition)
    }
}
