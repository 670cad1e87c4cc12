package app.label

import app.adapter.BaseQuickAdapter2
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.LabelEntity

class LabelAdapter : BaseQuickAdapter2<LabelEntity, BaseViewHolder>(R.layout.item_label, ArrayList()),
    LoadMoreModule {
    init {
        // Registers the edit and delete views so taps on them reach the adapter's child click
        // listener.
        addChildClickViewIds(R.id.btn_edit, R.id.btn_delete)
    }

    override fun convert(holder: BaseViewHolder, item: LabelEntity) {
        // The type view is hidden when typeStr is empty, so no blank line is shown.
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_count, "${item.num}人")
            .setText(R.id.tv_type, item.typeStr)
            .setGone(R.id.tv_type, item.typeStr.isEmpty())
    }
}
