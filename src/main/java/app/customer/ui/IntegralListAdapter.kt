/*
 * Binds a points history row showing its reason, time and signed points text.
 */
package app.customer.ui

import com.cn.quatarel.R
import com.chad.library.adapter.base.module.LoadMoreModule
import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.IntegralEntity

class IntegralListAdapter : BaseQuickAdapter2<IntegralEntity,BaseViewHolder>(
    R.layout.item_integral,
    mutableListOf()
), LoadMoreModule {


    override fun convert(helper: BaseViewHolder, item: IntegralEntity) {
        // The color is chosen from the text alone: any "-" in pointsStr, such as "-20", picks
        // c_FF4D4F, and anything else picks c_37BA6F.
        helper.setText(R.id.tv_reason,item.reason)
            .setText(R.id.tv_date,item.time)
            .setTextColorRes(R.id.tv_number,if (item.pointsStr.contains("-")) R.color.c_FF4D4F else R.color.c_37BA6F)
            .setText(R.id.tv_number,item.pointsStr)
    }
}
