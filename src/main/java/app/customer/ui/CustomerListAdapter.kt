/*
 * Binds one customer row: avatar, phone, spending and points text, a blacklist tag, and up to two
 * VIP badges found by vipType "1" and "2". The nickname's maximum width is the screen width minus
 * a fixed 84dp and the space taken by the badges and the blacklist tag. That width is worked out
 * again on each bind.
 */
package app.customer.ui

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import app.core.AppContextHolder
import app.util.ToastUtils
import com.cn.quatarel.R
import com.chad.library.adapter.base.module.LoadMoreModule
import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.CustomerListEntity

class CustomerListAdapter : BaseQuickAdapter2<CustomerListEntity,BaseViewHolder>(R.layout.item_customer,mutableListOf()),
    LoadMoreModule {
        /**
         * Scratch values overwritten on every convert call; they carry nothing from one row to the
         * next.
         */
        var vipWidth:Int =0
        var forbidWidth:Int =0
    override fun convert(helper: BaseViewHolder, item: CustomerListEntity) {
        helper.loadImage(R.id.iv_head,item.avatar,50f,50f,R.drawable.ic_default_head,R.drawable.ic_default_head)
            val forbid = item.forbid
            // A blacklisted row shows the tag, and an empty mobile hides the phone line.
            helper.setGone(R.id.tv_blackList,!forbid)
            .setText(R.id.tv_phone,item.mobile)
            .setGone(R.id.tv_phone, item.mobile.isEmpty())
            .setText(R.id.tv_total_consumption_amount,"累计消费金额(元)：${item.totalAmount}")
            .setText(R.id.tv_integral,"可用积分：${item.points}")
        val newYearsEve = item.vipInfos.find { it.vipType == "1" }
        val OrdinaryMembers = item.vipInfos.find { it.vipType == "2" }
        // Width taken by the VIP badges (dp converted to px)
        vipWidth = if (newYearsEve != null && OrdinaryMembers != null) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85f, AppContextHolder.context.resources.displayMetrics).toInt()
        }else {
            if (newYearsEve == null && OrdinaryMembers == null) 0 else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, AppContextHolder.context.resources.displayMetrics).toInt()
        }
        forbidWidth = if (forbid) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 66f, AppContextHolder.context.resources.displayMetrics).toInt() else 0


        val nicknameTv = helper.getView<TextView>(R.id.tv_nickname)
        nicknameTv.text = item.nickname
        // For example, on a 1080px screen at density 3 with both badges and the tag, the result is
        // 1080 - 252 - 255 - 198 = 375px left for the nickname.
        nicknameTv.maxWidth =
            (ToastUtils.screenWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84f, AppContextHolder.context.resources.displayMetrics) - vipWidth - forbidWidth).toInt()


        helper.setGone(R.id.v_new_years,newYearsEve == null)
            .setGone(R.id.v_vip,OrdinaryMembers==null)

        val vTvVipLevel = helper.getView<TextView>(R.id.tv_vip_level)
        val tvTimeVipLevel = helper.getView<TextView>(R.id.tv_time_vip_level)
        // Both level labels load the same asset font and tighten their letter spacing. A missing
        // badge entry leaves its text null.
        tvTimeVipLevel.typeface = Typeface.createFromAsset(tvTimeVipLevel.context.assets,"Silom.ttf")
        tvTimeVipLevel.letterSpacing = -0.18f
        tvTimeVipLevel.text =  newYearsEve?.vipLevel

        vTvVipLevel.typeface = Typeface.createFromAsset(vTvVipLevel.context.assets,"Silom.ttf")
        vTvVipLevel.letterSpacing = -0.18f
        vTvVipLevel.text= OrdinaryMembers?.vipLevel
    }
}
