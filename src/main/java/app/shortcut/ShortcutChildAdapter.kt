/*
 * Shows shortcut child entries as list rows with an icon and title; entries with an empty type
 * render as blank cells.
 */
package app.shortcut

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.ShortcutEntity

class ShortcutChildAdapter : BaseQuickAdapter2<ShortcutEntity.ChildEntity, BaseViewHolder>(R.layout.item_shortcut_child, ArrayList()) {
    override fun convert(holder: BaseViewHolder, item: ShortcutEntity.ChildEntity) {
        // Only entries with a non-empty type get a clickable row, so blank placeholder cells
        // ignore taps.
        holder.itemView.isClickable = item.type.isNotEmpty()
        holder.setVisible(R.id.img_shortcut_child_icon, item.type.isNotEmpty())
            .setVisible(R.id.txt_shortcut_child_title, item.type.isNotEmpty())
            .loadImage(R.id.img_shortcut_child_icon, item.icon, 40F, 40F, R.drawable.ic_image_placeholder, centerCrop = false)
            .setText(R.id.txt_shortcut_child_title, item.name)
    }
}
