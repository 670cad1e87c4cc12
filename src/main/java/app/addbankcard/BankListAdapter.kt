package app.addbankcard

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder

/** The bank names offered while adding a company account: one name a row. */
class BankListAdapter :
    BaseQuickAdapter2<String, BaseViewHolder>(R.layout.item_text_select, ArrayList()) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.txtLabel, item)
    }
}
