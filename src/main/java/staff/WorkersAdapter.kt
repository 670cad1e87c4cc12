/*
 * Binds each WorkersEntity to one item_workers row in a list that can load more pages. Taps on a
 * row's delete, edit and disable buttons go to the child-click listener set on the adapter.
 */
package staff

import app.adapter.BaseQuickAdapter2
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.WorkersEntity

/** The staff list: name, account, role and whether the account is disabled, with its actions. */
class WorkersAdapter :
    BaseQuickAdapter2<WorkersEntity, BaseViewHolder>(R.layout.item_workers, ArrayList()),
    LoadMoreModule {

    init {
        // A button reaches the child-click listener only if its id is registered here.
        addChildClickViewIds(R.id.btn_delete, R.id.btn_edit, R.id.btn_disable)
    }

    override fun convert(holder: BaseViewHolder, item: WorkersEntity) {
        // One flag, item.disabled, drives both the status text and the toggle button. The status
        // text is shown only for a disabled account, and the button's label switches between its
        // two words.
        holder.setText(R.id.tv_name, item.fullName)
            .setText(R.id.tv_account, item.username)
            .setText(R.id.tv_role, item.roleName)
            .setText(R.id.tv_status, if (item.disabled) "已失效" else "")
            .setGone(R.id.tv_status, !item.disabled)
            .setText(R.id.btn_disable, if (item.disabled) "启用" else "失效")
    }
}
