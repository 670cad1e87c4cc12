/*
 * Binds each after-sale negotiation record into a list row: avatar, time, status, labelled refund
 * fields, reasons, return details and a three-column grid of images. Each optional field is hidden
 * when its string is empty. Labelled values are built as SpannableStrings in which only the value
 * part is tinted by one of two shared color spans. Image taps are passed out through
 * imageClickListener with the grid view, the position and the list that was displayed.
 */
package app.aftersale

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.ConsultDetailEntity

class ConsultDetailAdapter :
    BaseQuickAdapter2<ConsultDetailEntity, BaseViewHolder>(R.layout.aftersale_consult_detail_item, ArrayList()) {

    /**
     * Set by the host; while it is null, image taps are ignored.
     */
    var imageClickListener: ((View, Int, List<String>) -> Unit)? = null
    /**
     * Colors are resolved once from the application context when the adapter is created, and the
     * same span objects are reused on every bind.
     */
    private val labelSpan = ForegroundColorSpan(
        ContextCompat.getColor(
            AppContextHolder.context,
            R.color.main_label
        )
    )
    private val amountSpan = ForegroundColorSpan(
        ContextCompat.getColor(
            AppContextHolder.context,
            R.color.main_price
        )
    )

    override fun convert(holder: BaseViewHolder, item: ConsultDetailEntity) {
        holder.loadImage(
            R.id.ivAvatar,
            item.ownerAvatar,
            36f,
            36f
        ).setText(R.id.tvLabel, item.createTime)
            .setGone(R.id.tvStatus, item.statusStr.isEmpty())
        // When successDesc is present, it appears on a second line under the status text.
        if (item.successDesc.isEmpty()) holder.setText(R.id.tvStatus, item.statusStr)
        else holder.setText(R.id.tvStatus, "${item.statusStr}\n${item.successDesc}")

        holder.setGone(R.id.tvRefundType, item.refundTypeStr.isEmpty())
            .setText(
                R.id.tvRefundType,
                SpannableString("售后方式：${item.refundTypeStr}").apply {
                    // The label prefix is five characters long, counting its full-width colon, so
                    // the span starts at index 5 and tints only the value. For example, a
                    // two-character refundTypeStr gives a seven-character string tinted from 5 to
                    // 7.
                    setSpan(labelSpan, 5, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
        holder.setGone(R.id.tvRefundAmount, item.refundAmountStr.isEmpty())
            .setText(
                R.id.tvRefundAmount,
                SpannableString("退款金额：${item.refundAmountStr}").apply {
                    setSpan(amountSpan, 5, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
        holder.setGone(R.id.tvRefundGoodsNum, item.refundGoodsNum.isEmpty())
            .setText(R.id.tvRefundGoodsNum,
                SpannableString("退款件数：${item.refundGoodsNum}").apply {
                    setSpan(labelSpan, 5, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
        holder.setGone(R.id.tvGoodsStatus, item.goodsStatusStr.isEmpty())
            .setText(
                R.id.tvGoodsStatus,
                SpannableString("货物状态：${item.goodsStatusStr}").apply {
                    setSpan(labelSpan, 5, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
        // Each ivLabel icon is shown or hidden with its field, while the text beside it is set
        // even when empty.
        holder.setGone(R.id.ivLabel0, item.refundReason.isEmpty())
            .setText(R.id.tvReason, item.refundReason)

        holder.setGone(R.id.ivLabel1, item.refuseReason.isEmpty())
            .setText(R.id.tvRemark, item.refuseReason)

        holder.setGone(R.id.ivLabel3, item.refundExplain.isEmpty())
            .setText(R.id.tvContent, item.refundExplain)


        holder.setGone(R.id.tvMobile, item.returnMobile.isEmpty())
            .setText(R.id.tvMobile, SpannableString("收货人电话：${item.returnMobile}").apply {
                // This label prefix is six characters long, so the span starts at index 6.
                setSpan(labelSpan, 6, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
        holder.setGone(R.id.ivLabel5, item.returnReceiver.isEmpty())
            .setText(R.id.tvName, item.returnReceiver)
            .setGone(R.id.ivLabel2, item.returnAddress.isEmpty())
            .setText(R.id.tvAddress, item.returnAddress)
            .setGone(R.id.ivLabel4, item.returnExpressName.isEmpty())
            .setText(R.id.tvCompany, item.returnExpressName)
            .setGone(R.id.ivLabel6, item.returnTrackNo.isEmpty())
            .setText(R.id.tvNo, item.returnTrackNo)
            .setGone(R.id.ivLabel7, item.returnMemo.isEmpty())
            .setText(R.id.tvMemo, item.returnMemo)

        // The voucher marker is visible when either image list is non-empty.
        if (item.certifications.size > 0) {
            holder.setGone(R.id.ivVoucher, false)
        } else {
            if (item.expressCertifications.size > 0) {
                holder.setGone(R.id.ivVoucher, false)
            } else {
                holder.setGone(R.id.ivVoucher, true)
            }
        }
        val rvImg = holder.getView<RecyclerView>(R.id.rvImg)

        // A new adapter and grid layout manager are created on every bind, so a recycled row never
        // keeps the previous item's images or click handler.
        val adapter = ImageAdapter().apply {
            setOnItemClickListener { _, _, position ->
                imageClickListener?.invoke(
                    rvImg,
                    position,
                    item.run { if (certifications.size > 0) certifications else expressCertifications }
                )
            }
        }
        rvImg.layoutManager = GridLayoutManager(context, 3)
        rvImg.adapter = adapter
        // certifications take precedence, and expressCertifications are used only when it is
        // empty. The click listener repeats the same choice, so tapped positions match the images
        // shown. toMutableList gives the adapter its own list.
        adapter.setNewInstance(item.run { if (certifications.size > 0) certifications else expressCertifications }.toMutableList())
    }


}
