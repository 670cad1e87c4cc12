/*
 * Shows every image URL in its list as a 70 by 70 thumbnail, with no cap on the count.
 */
package promotion

import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import app.adapter.BaseQuickAdapter2

class StringImageAdapter: BaseQuickAdapter2<String,BaseViewHolder>(R.layout.f_goods_image) {
    override fun convert(holder: BaseViewHolder, item: String) {
     holder.loadImage(R.id.iv_image,item, 70f, 70f)
    }
}
