/*
 * Shows image URLs as 70 by 70 thumbnails, capping how many rows appear.
 */
package promotion

import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import app.adapter.BaseQuickAdapter2

class LimitedImageAdapter: BaseQuickAdapter2<String, BaseViewHolder>(R.layout.f_goods_image) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.loadImage(R.id.iv_image,item, 70f, 70f)
    }

    // show at most 10 images
    override fun getItemCount(): Int {
        // With 15 URLs the list shows 10 rows, while data itself keeps all 15.
        if (data.size>=10) return  10
        return data.size
    }
}
