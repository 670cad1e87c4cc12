/*
 * Shows product thumbnails for a discount entry, loading each product's spu image into a 70×70
 * image view.
 */
package discount

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.DiscountListEntity

class ProductImageAdapter :
    BaseQuickAdapter2<DiscountListEntity.ProductListEntity, BaseViewHolder>(R.layout.item_product_img) {
    override fun convert(holder: BaseViewHolder, item: DiscountListEntity.ProductListEntity) {
        holder.loadImage(
            R.id.ivProductImg,
            item.spuImgUrl,
            70f,
            70f
        )
    }

    override fun getItemCount(): Int {
        // Caps the rows at ten. For example, 15 products show 10 and 4 products show 4.
        return if (data.size >= 10) 10 else data.size
    }
}
