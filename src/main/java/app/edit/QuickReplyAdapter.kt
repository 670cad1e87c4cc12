/*
 * Shows each quick reply's content text. It registers the edit and delete views for child clicks,
 * so the host can tell those taps apart through the adapter's listener.
 */
package app.edit

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.QuickReplyEntity
import java.util.ArrayList

class QuickReplyAdapter: BaseQuickAdapter2<QuickReplyEntity,BaseViewHolder>(
        R.layout.item_quick_reply, ArrayList()){
    init {
        addChildClickViewIds(R.id.tv_edit,R.id.tv_del)
    }

    override fun convert(holder: BaseViewHolder, item: QuickReplyEntity) {
        holder.setText(R.id.tv_content,item.content)
    }
}
