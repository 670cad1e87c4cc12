/*
 * Binds each vendor entity to an item_vendor_choose row, with load-more support mixed in. The
 * adapter starts with an empty mutable list, and every bind sets the logo, texts and visibility
 * flags in one chained call.
 */
package account

import android.util.TypedValue
import com.chad.library.adapter.base.BaseQuickAdapter
import app.core.AppContextHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.VendorChooseEntity

class VendorChooseAdapter : BaseQuickAdapter<VendorChooseEntity, BaseViewHolder>(R.layout.item_vendor_choose, mutableListOf<VendorChooseEntity>()), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: VendorChooseEntity) {
        holder.apply {
            // Status "5" hides the expiry text and shows the invalid marker, and any other status
            // does the reverse.
            val isInvalid = item.status == "5"
            // Converts 58 dp to pixels for the logo's width and height. On a screen with density 3
            // that gives 174 px.
            val size = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 58f, AppContextHolder.context.resources.displayMetrics
            )
            loadImage(R.id.ivLogo, item.vendorLogo, size, size, R.drawable.ic_place_holder)
                .setText(R.id.tvName, item.vendorName)
                .setText(R.id.tvCount, item.subjectInformation)
                .setText(R.id.tvLicenseNumber, item.expireData)
                .setGone(R.id.tvLicenseNumber, isInvalid)
                .setGone(R.id.tvInvalid, !isInvalid)
                .setGone(R.id.ivSelect, !item.checked)
        }
    }

}
