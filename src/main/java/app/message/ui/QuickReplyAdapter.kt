package app.message.ui

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.QuickReplyEntity

class QuickReplyAdapter(data: MutableList<QuickReplyEntity>) :
    BaseQuickAdapter2<QuickReplyEntity, BaseViewHolder>(
        layoutResId = R.layout.item_quickreply,
        data = data
    ) {

    /**
     * The send view is registered as a clickable child so each row's reply can be sent on its
     * own.
     */
    init {
        addChildClickViewIds(R.id.sendTextView)
    }

    override fun convert(holder: BaseViewHolder, item: QuickReplyEntity) {
        holder.setText(R.id.quickContent, item.content)
    }
}
