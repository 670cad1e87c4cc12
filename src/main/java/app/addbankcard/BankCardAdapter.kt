/*
 * Binds each bank card entity into one bank_item_view row: the icon, the name, the trimmed account
 * number, and a default-status label whose text and leading drawable both follow defaultFlag. The
 * list starts empty. The init block registers the delete, set and edit views as child-click
 * targets, and their taps are handled outside this adapter.
 */
package app.addbankcard

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.BankCardEntity

class BankCardAdapter :
    BaseQuickAdapter2<BankCardEntity, BaseViewHolder>(
        R.layout.bank_item_view,
        mutableListOf()
    ) {
    init {
        // Only these three ids are registered as child-click targets, so taps on any other view in
        // the row are not reported as child clicks.
        addChildClickViewIds(
            R.id.delete_card,
            R.id.set_card,
            R.id.edit_card
        )
    }

    override fun convert(holder: BaseViewHolder, item: BankCardEntity) {
        holder.loadImage(R.id.iv_head, item.icon)
            .setText(R.id.tv_bank_name, item.name)
            .setText(R.id.tv_bank_card, item.account!!.trim())
        holder.getView<TextView>(R.id.tv_card_default)
            .apply {
                // A flagged card shows the plain default label, and any other card shows the
                // set-as-default prompt.
                text = if (item.defaultFlag) {
                    "默认"
                } else {
                    "设为默认"
                }
                val drawable = ContextCompat.getDrawable(
                    context,
                    if (item.defaultFlag) R.drawable.bangka_btn_moren_s else R.drawable.bangka_btn_shezhi_s
                )
                // The drawable goes on the left with its intrinsic bounds, and passing null clears
                // the other three sides.
                setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                )
            }
    }
}
