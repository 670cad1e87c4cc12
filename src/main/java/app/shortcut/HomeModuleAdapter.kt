/*
 * Shows each home module entry as an item_home_module row: the name in the text view and the icon
 * loaded at 96 by 96 without center crop, starting from an empty list.
 */
package app.shortcut

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.HomeEntity
import java.util.ArrayList

class HomeModuleAdapter : BaseQuickAdapter2<HomeEntity.ModuleEntity, BaseViewHolder>(
    R.layout.item_home_module, ArrayList()
) {

    override fun convert(holder: BaseViewHolder, item: HomeEntity.ModuleEntity) {
        holder.setText(R.id.tv, item.name).loadImage(
            R.id.iv,
            item.icon,
            96f,
            96f,
            centerCrop = false
        )
    }

}
