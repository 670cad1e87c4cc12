/*
 * Binds each RoleEntity to an item_role_management row showing its name, employee count and
 * description, and registers the delete, usage and edit views so child-click listeners receive
 * their taps.
 */
package app.role

import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.RoleEntity
import app.adapter.BaseQuickAdapter2

class RoleAdapter : BaseQuickAdapter2<RoleEntity, BaseViewHolder>(R.layout.item_role_management, ArrayList()),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.tv_delete, R.id.tv_usage, R.id.tv_edit)
    }

    override fun convert(holder: BaseViewHolder, item: RoleEntity) {
        holder.setText(R.id.tv_name, item.roleName)
            .setText(R.id.tv_members, "共" + item.employeeNumber + "位员工")
            .setText(R.id.tv_resume, item.description)
            .setGone(R.id.tv_copy, item.system)
            .setGone(R.id.tv_delete, item.system)
    }
}
