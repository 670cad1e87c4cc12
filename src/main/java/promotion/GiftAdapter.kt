package promotion

import app.adapter.BaseBindingAdapter
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.GiftInfoEntity
import app.databinding.AppRecycleItemDialogSelectGiftBinding

/**
 * All display comes from the item binding. Taps on delete and the two count buttons go to the
 * child-click listener.
 */
class GiftAdapter(private val giftList: MutableList<GiftInfoEntity>) : BaseBindingAdapter<GiftInfoEntity, AppRecycleItemDialogSelectGiftBinding, BaseViewHolder>(R.layout.app_recycle_item_dialog_select_gift, giftList) {
    
    init {
        addChildClickViewIds(R.id.imageView, R.id.addCountImage, R.id.minusCountImage)
    }
    
    override fun convert(holder: BaseViewHolder, binding: AppRecycleItemDialogSelectGiftBinding, item: GiftInfoEntity) {
        binding.item = item
    }
    
}
