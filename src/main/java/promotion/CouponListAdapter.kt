/*
 * Adapter that shows CouponListEntity rows through a data binding of one coupon item layout,
 * starting from an empty list and mixing in LoadMoreModule for paging.
 */
package promotion

import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.CouponListEntity
import app.adapter.BaseBindingAdapter
import app.databinding.CouponItemBinding
import com.chad.library.adapter.base.module.LoadMoreModule

class CouponListAdapter : BaseBindingAdapter<CouponListEntity, CouponItemBinding, BaseViewHolder>(R.layout.app_recycle_item_select_coupon, ArrayList()),LoadMoreModule {
    /**
     * Required by LoadMoreModule; it stays 0 until a caller sets it.
     */
    var timestamp: Long = 0

    override fun convert(holder: BaseViewHolder, binding: CouponItemBinding, item: CouponListEntity) {
        // Only the entity is set on the binding for each row.
        binding.coupon = item
    }
}
