/*
 * Binds each guide entry's title and content into the two text views of the item_guide layout,
 * starting from an empty list.
 */
package app.shortcut

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.HomeEntity

class GuideAdapter: BaseQuickAdapter2<HomeEntity.GuideEntity,BaseViewHolder>(R.layout.item_guide, ArrayList()) {
    override fun convert(holder: BaseViewHolder, item: HomeEntity.GuideEntity) {
        holder.setText(R.id.tv_title,item.title)
            .setText(R.id.tv_msg,item.content)
    }
}
