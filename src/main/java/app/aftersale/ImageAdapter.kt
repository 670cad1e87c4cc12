/*
 * Binds each string item as an image source into ivImage, loaded without center cropping.
 */
package app.aftersale

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder

class ImageAdapter : BaseQuickAdapter2<String, BaseViewHolder>(R.layout.aftersale_image_item, ArrayList()) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.loadImage(R.id.ivImage, item, centerCrop = false)
    }
}
