/*
 * Binds coupon entities into the rows of a coupon selection list, then restyles fixed views
 * according to whether the coupon can still be given. The delete icon and the add and less buttons
 * are registered as child clicks, so count changes and removal happen in the adapter's listener.
 */
package promotion

import app.adapter.BaseBindingAdapter
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.CouponListEntity
import app.databinding.CouponBindingBase

class CouponAdapter(private val couponList: MutableList<CouponListEntity>) : BaseBindingAdapter<CouponListEntity, CouponBindingBase, BaseViewHolder>(R.layout.app_recycle_item_dialog_select_coupon, couponList) {
    
    init {
        addChildClickViewIds(R.id.iv_delete_coupon, R.id.add, R.id.less)
    }
    
    override fun convert(holder: BaseViewHolder, binding: CouponBindingBase, item: CouponListEntity) {
        binding.coupon = item
        // Normal styling needs a nonzero remainingCount and a status other than 2. A coupon with
        // remainingCount 0, or with status 2 at any count, goes to the else branch.
        if (item.remainingCount != 0 && item.status != 2) {
            holder.setTextColorRes(R.id.price_type, R.color.color_808080)
                .setBackgroundResource(R.id.price_type, R.drawable.layout_shape_round_r1_solid_f5f5f5)
                .setTextColorRes(R.id.coupon_name, R.color.color_1A1A1A)
                .setTextColorRes(R.id.need_pay_text, R.color.color_1A1A1A)
                .setTextColorRes(R.id.coupon_term_text, R.color.color_808080)
                .setGone(R.id.iv_coupon_status, true)
        } else {
            // Here the status icon also gets an image chosen by status: status 2 picks
            // marketing_icon_have_give, and any other status (reached only when remainingCount is
            // 0) picks marketing_icon_all_give.
            holder.setTextColorRes(R.id.price_type, R.color.black)
                .setBackgroundResource(R.id.price_type, R.drawable.layout_shape_round_r1_solid_mode)
                .setTextColorRes(R.id.coupon_name, R.color.black)
                .setTextColorRes(R.id.need_pay_text, R.color.black)
                .setTextColorRes(R.id.coupon_term_text, R.color.black)
                .setGone(R.id.iv_coupon_status, false)
                .setImageResource(R.id.iv_coupon_status, if(item.status == 2) R.drawable.marketing_icon_have_give else R.drawable.marketing_icon_all_give)
        }
    }
    
}
