/*
 * Binds seckill list entries to item rows, with load-more support. Each row shows the activity
 * name, time, product name, price, label and image, and the label view is hidden when the label is
 * empty. The single adapter-wide status field picks one of two styles for every row. It must
 * therefore be set before binding, or the rows rebound after it changes. Clicks on the five action
 * buttons are reported through the child ids registered in init.
 */
package app.promotion2

import android.widget.TextView
import com.cn.quatarel.R
import app.adapter.BaseQuickAdapter2
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.SecKillListEntity

class SeckillListAdapter : BaseQuickAdapter2<SecKillListEntity, BaseViewHolder>(R.layout.seckill_item, ArrayList()), LoadMoreModule {

    /**
     * Click handling receives these ids. Note that IV_EDIT holds btn_end and IV_INFO holds
     * btn_edit.
     */
    companion object {
        const val IV_EDIT = R.id.btn_end
        const val IV_INFO = R.id.btn_edit
        const val IV_SEE = R.id.btn_once
        const val IV_ENABLE = R.id.btn_share
        const val IV_DELETE = R.id.btn_delete
    }

    // 状态为 2 时按已结束样式显示
    var status = 0

    init {
        addChildClickViewIds(IV_DELETE,IV_EDIT, IV_SEE, IV_ENABLE, IV_INFO)
    }

    override fun convert(holder: BaseViewHolder, item: SecKillListEntity) {
        holder.setText(R.id.tv_activity_name, item.activityName)
            .setText(R.id.tv_activity_time, item.activityTime)
            .setText(R.id.tv_spu_name, item.spuName)
            .setText(R.id.tv_spu_price, item.activityPrice)
            .setText(R.id.tv_info, item.activityLabel)
            .setGone(R.id.tv_info, item.activityLabel.isEmpty())
            .loadImage(R.id.iv_spu, item.spuImgUrl)
        if (status == 2) {
            // Ended activities show delete and hide end-early. Other statuses show end-early and hide
            // delete.
            holder.setGone(IV_DELETE, false)
                .setGone(IV_EDIT, true)

            // Ended rows draw the name, product and price in c_C6BFD3 and fade the label to 0.6
            // alpha.
            holder.setTextColorRes(R.id.tv_activity_name, R.color.c_C6BFD3 )
                .setTextColorRes(R.id.tv_spu_name, R.color.c_C6BFD3 )
                .setTextColorRes(R.id.tv_spu_price, R.color.c_C6BFD3 ) ;
            holder.getView<TextView>(R.id.tv_info).apply {
                alpha = 0.6f
            }
        } else {
            holder.setGone(IV_DELETE, true)
                .setGone(IV_EDIT, false)
            // Colors and alpha are set back explicitly because recycled row views would otherwise
            // keep the ended style from an earlier row.
            holder.setTextColorRes(R.id.tv_activity_name, R.color.c_191723)
                .setTextColorRes(R.id.tv_spu_name, R.color.c_191723)
                .setTextColorRes(R.id.tv_spu_price, R.color.red_ef6f80)

            holder.getView<TextView>(R.id.tv_info).apply {
                alpha = 1.0f
            }
        }
    }

}
