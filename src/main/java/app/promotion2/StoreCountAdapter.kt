/*
 * Binds one row per specification that shows its seckill stock and remaining seckill stock. The
 * spec name view is hidden when the name is empty.
 */
package app.promotion2

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.cn.quatarel.R
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import app.util.applySpan
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.SecKillDataEntity

class StoreCountAdapter : BaseQuickAdapter2<SecKillDataEntity.StoreCountListEntity, BaseViewHolder>(R.layout.seckill_store_count_item, ArrayList()) {
    override fun convert(holder: BaseViewHolder, item:SecKillDataEntity.StoreCountListEntity) {
        val contextHolder = AppContextHolder
        holder
            .setText(R.id.tv_spec, item.specName)
            .setGone(R.id.tv_spec,item.specName.isEmpty())
            .setText(R.id.tv_seckill_store_count,
                SpannableString("秒杀库存："+item.skuActivityStoreCount).applySpan(
                ForegroundColorSpan(ContextCompat.getColor(contextHolder.context,R.color.c_C6BFD3)),
                item.skuActivityStoreCount)
            )
            .setText(R.id.tv_seckill_store_count_remain,
                    SpannableString("剩余秒杀库存："+item.skuActivityStoreCountRemain).applySpan(
                    ForegroundColorSpan(ContextCompat.getColor(contextHolder.context,R.color.c_C6BFD3)),
                    item.skuActivityStoreCountRemain)
            )
    }
}
