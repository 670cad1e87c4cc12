/*
 * Binds each message setting row: title and subtitle text, the checkbox state from open, and the
 * item's type as the checkbox tag. MsgSettingViewModel.saveTypeStatus later reads that tag back as
 * a String.
 */
package app.edit

import androidx.appcompat.widget.AppCompatCheckBox
import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.MsgSettingEntity
import java.util.ArrayList

class MsgSettingAdapter: BaseQuickAdapter2<MsgSettingEntity,BaseViewHolder>(
        R.layout.item_msg_setting, ArrayList()) {
    override fun convert(holder: BaseViewHolder, item: MsgSettingEntity) {
        holder.setText(R.id.tv_title,item.title)
                .setText(R.id.tv_sub_title,item.subTitle)
        holder.getView<AppCompatCheckBox>(R.id.cb_choose).isChecked = item.open
        holder.getView<AppCompatCheckBox>(R.id.cb_choose).tag = item.type
    }
}
