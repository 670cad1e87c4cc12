/*
 * Renders a fixed three-row settings list from one stored user. setUser replaces the user and
 * resets the rows to account, nickname and avatar, and convert chooses each row's widgets by
 * matching its title text. Every bind first makes the arrow, text and avatar views visible,
 * because holders are reused and a row may receive a view that an earlier item hid.
 */
package account2

import android.util.TypedValue
import android.view.View
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.UserEntity

class SettingsAdapter(data: MutableList<String> = ArrayList()) :
    BaseQuickAdapter2<String, BaseViewHolder>(R.layout.layout_item_settings, data) {
    private var user = UserEntity()

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvTitle, item)
            .setVisible(R.id.ivArrow, true)
            .setVisible(R.id.tvText, true)
            .setVisible(R.id.ivAvatar, true)
        // Titles other than these three keep the defaults set above.
        when (item) {
            "头像" -> {
                holder.getView<View>(R.id.ivAvatar).apply {
                    // The avatar is resized to 32dp on each bind. applyDimension turns dp into
                    // pixels using the display density, so at density 3 it gives 96 px.
                    val params = layoutParams
                    // 32dp converted to pixels
                    params.width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 32f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                    params.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 32f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                    layoutParams = params
                }
                holder.setGone(R.id.tvText, true)
                    .setGone(R.id.ivAvatar, false)
                    .loadImage(R.id.ivAvatar, user.avatar, 32f, 32f, R.mipmap.ic_mine_avatar_default)
                holder.itemView.isClickable = true
                holder.itemView.isClickable = true
            }
            "昵称" -> {
                holder.setText(R.id.tvText, user.nickName)
                    .setGone(R.id.ivAvatar, true)
                holder.itemView.isClickable = false
                holder.itemView.isClickable = true
            }
            "登录账号" -> {
                holder.setText(R.id.tvText, user.account)
                    .setGone(R.id.ivAvatar, true)
                    .setGone(R.id.ivArrow, true)
                // The account row hides its arrow and is left not clickable.
                holder.itemView.isClickable = false
            }
        }
    }

    fun setUser(value: UserEntity) {
        this.user = value
        setNewData(mutableListOf("登录账号", "昵称", "头像"))
    }
}
