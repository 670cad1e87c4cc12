/*
 * Shows each saved template's name and desc in a list row. It supports load-more and registers
 * child clicks on btn_des.
 */
package leavemsg.template

import app.adapter.BaseQuickAdapter2
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.LeaveMsgTemplateEntity

class LeaveMsgTemplateAdapter :
    BaseQuickAdapter2<LeaveMsgTemplateEntity, BaseViewHolder>(R.layout.item_leavemsg_template, ArrayList()),
    LoadMoreModule {
    init {
        addChildClickViewIds(R.id.btn_des)
    }

    override fun convert(holder: BaseViewHolder, item: LeaveMsgTemplateEntity) {
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_title, item.desc)
    }
}
