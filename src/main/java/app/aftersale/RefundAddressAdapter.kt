/*
 * Binds each refund address into an item_address row: name and mobile joined by two spaces, area
 * joined directly to address, the check mark from item.check, and the default label shown only
 * when item.default is true; LoadMoreModule adds paging support.
 */
package app.aftersale

import android.widget.CheckedTextView
import com.cn.quatarel.R
import app.adapter.BaseQuickAdapter2
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.RefundAddressEntity

class RefundAddressAdapter :BaseQuickAdapter2<RefundAddressEntity, BaseViewHolder>(R.layout.item_address, mutableListOf()),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RefundAddressEntity) {
        holder.setText(R.id.txt_name, item.name+"  "+item.mobile)
            .setText(R.id.txt_address, item.area+item.address)
            holder.getView<CheckedTextView>(R.id.check).isChecked = item.check
        holder.setGone(R.id.txt_default,!item.default)
    }
}
