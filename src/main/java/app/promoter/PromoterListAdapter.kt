/*
 * Binds promoter rows: avatar, nickname, phone, and customer and commission totals, with the
 * figure in each total coloured. It also registers the detail view for child clicks.
 */
package app.promoter

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.adapter.BaseQuickAdapter2
import com.chad.library.adapter.base.module.LoadMoreModule
import app.core.AppContextHolder
import app.util.applySpan
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.PromoterEntity

class PromoterListAdapter : BaseQuickAdapter2<PromoterEntity, BaseViewHolder>(R.layout.item_promoter, ArrayList()), LoadMoreModule {

    init {
      // Registers tvDetail so its taps go to the item child click listener rather than counting as
      // a row click.
      addChildClickViewIds(R.id.tvDetail)
    }

    override fun convert(holder: BaseViewHolder, item: PromoterEntity) {
        holder.loadImage(R.id.ivAvatar, item.avatar, 50f, 50f, R.drawable.em_default_img, R.drawable.em_default_img)
            .setText(R.id.tvName, item.nickName)
            .setText(R.id.tvPhone, "手机号：${item.mobile}")
            .setText(R.id.tvTotalCustomers, SpannableString("累计客户数：${item.customersTotal}").applySpan(
                ForegroundColorSpan(ContextCompat.getColor(
                    AppContextHolder.context,
                    R.color.colorText0
                )),
                item.customersTotal
            ))
            .setText(R.id.tvTotalCommission, SpannableString("累计佣金：${item.commissionTotal}元").applySpan(
                ForegroundColorSpan(ContextCompat.getColor(
                    AppContextHolder.context,
                    R.color.colorText0
                )),
                "${item.commissionTotal}元"
            ))
    }
}
