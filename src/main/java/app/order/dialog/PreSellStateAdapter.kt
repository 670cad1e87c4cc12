/*
 * Binds pre-sell stage rows as a vertical timeline: connector lines above and below a dot, plus
 * title, price and tip text. The status string picks one colour shared by both lines and the dot.
 * The texts use a partly different rule, so the same status can colour the line and the text
 * differently.
 */
package app.order.dialog

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.RawOrderEntity

class PreSellStateAdapter : BaseQuickAdapter2<RawOrderEntity.PreSellStateEntity, BaseViewHolder>(R.layout.order_adapter_item_presell_state, ArrayList()) {
    override fun convert(holder: BaseViewHolder, item: RawOrderEntity.PreSellStateEntity) {
        with(holder) {
            // The top line is hidden on the first row and the bottom line on the last, so the
            // timeline begins and ends at a dot. When there is only one item, both lines are
            // hidden.
            setVisible(R.id.tv_top_line, adapterPosition != 0)
                .setVisible(R.id.tv_bottom_line, adapterPosition != data.size - 1)
                //线颜色
                .setBackgroundResource(
                    R.id.tv_top_line,
                    if (item.status == "2")
                        R.color.color_ffe484
                    else if (item.status == "1" || item.status == "4")
                        R.color.color_7f7885
                    else
                        R.color.color_f4f4f4
                )
                .setBackgroundResource(
                    R.id.tv_bottom_line,
                    if (item.status == "2")
                        R.color.color_ffe484
                    else if (item.status == "1" || item.status == "4")
                        R.color.color_7f7885
                    else
                        R.color.color_f4f4f4
                )
                .getView<ImageView>(R.id.iv_dot).imageTintList =
                if (item.status == "2")
                    // The tint needs a resolved colour int rather than a resource id, so each
                    // colour goes through ContextCompat with the app context. The status rule is
                    // the same one used for both lines.
                    ColorStateList.valueOf(ContextCompat.getColor(AppContextHolder.context, R.color.color_ffe484))
                else if (item.status == "1" || item.status == "4")
                    ColorStateList.valueOf(ContextCompat.getColor(AppContextHolder.context, R.color.color_7f7885))
                else
                    ColorStateList.valueOf(ContextCompat.getColor(AppContextHolder.context, R.color.color_f4f4f4))

            // Text colours follow their own rule: status "2" gives color_ffe484, "4" gives
            // color_f0403b, and every other status, including "1", gives color_f4f4f4. So a "1"
            // row has color_7f7885 lines but color_f4f4f4 text. The tip view is collapsed when its
            // text is empty.
            setText(R.id.tv_title, item.title)
                .setText(R.id.tv_price, item.price)
                .setText(R.id.tv_tips, item.tips)
                .setGone(R.id.tv_tips, item.tips.isEmpty())
                .setTextColorRes(R.id.tv_title, if (item.status == "2") R.color.color_ffe484 else if (item.status == "4") R.color.color_f0403b else R.color.color_f4f4f4)
                .setTextColorRes(R.id.tv_price, if (item.status == "2") R.color.color_ffe484 else if (item.status == "4") R.color.color_f0403b else R.color.color_f4f4f4)
        }
    }


}
