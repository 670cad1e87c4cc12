/*
 * Binds the rows of a share-option list. Each item is an integer type code, and convert picks the
 * icon, title, description and button text for that code. The adapter registers tvOption as a
 * child click view, so taps on that button are handled by listeners outside this class. storeLink
 * is read only at bind time, so rows that are already bound keep the old text until they are
 * rebound.
 */
package app.notifyset

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder

class ShareOptionAdapter :
    BaseQuickAdapter2<Int, BaseViewHolder>(R.layout.item_share_option, mutableListOf()) {

    /**
     * Read only by code 5 when that row binds; changing it needs a rebind before the new link
     * shows up.
     */
    var storeLink = ""

    init {
        addChildClickViewIds(R.id.tvOption)
    }

    // The item is the share option type shown by the row
    override fun convert(holder: BaseViewHolder, item: Int) {
        // Codes other than 2 to 6 match no branch and set nothing on the holder.
        when (item) {
            // Codes 2 and 6 set the button label from literal strings, while codes 3, 4 and 5 use
            // string resources.
            2 -> {
                holder.setImageResource(R.id.ivBack, R.mipmap.ic_option_qrcode)
                    .setText(R.id.tvTitle, "小程序码")
                    .setText(R.id.tvContent, "生成小程序店铺码，方便\n打印和分享")
                    .setText(R.id.tvOption, "分享店铺码")
            }
            3 -> {
                holder.setImageResource(R.id.ivBack, R.mipmap.ic_option_poster)
                    .setText(R.id.tvTitle, "店铺海报")
                    .setText(R.id.tvContent, "生成店铺海报，一键分享\n至更多平台")
                    .setText(R.id.tvOption, R.string.action_preview_share)
            }
            4 -> {
                holder.setImageResource(R.id.ivBack, R.mipmap.ic_option_card)
                    .setText(R.id.tvTitle, "店铺卡片")
                    .setText(R.id.tvContent, "卡片形式分享到微信和朋\n友圈")
                    .setText(R.id.tvOption, R.string.action_preview)
            }
            5 -> {
                holder.setImageResource(R.id.ivBack, R.mipmap.ic_option_copy)
                    .setText(R.id.tvTitle, "店铺链接")
                    .setText(R.id.tvContent, "一键复制店铺链接\n$storeLink")
                    .setText(R.id.tvOption, R.string.action_copy_link)
            }
            6 -> {
                holder.setImageResource(R.id.ivBack, R.mipmap.ic_option_two_dimensional_code)
                    .setText(R.id.tvTitle, "店铺二维码")
                    .setText(R.id.tvContent, "生成店铺二维码\n方便打印和分享")
                    .setText(R.id.tvOption, "分享二维码")
            }
        }
    }
}
