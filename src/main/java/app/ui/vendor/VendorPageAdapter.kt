package app.ui.vendor

import app.adapter.BaseQuickAdapter2
import app.util.DateUtils
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.VendorPageEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import java.util.ArrayList

class VendorPageAdapter : BaseQuickAdapter2<VendorPageEntity, BaseViewHolder>(
    R.layout.item_vendor_page, ArrayList()
), LoadMoreModule {

    init {
        // The share menu, delete and preview button ids are passed to addChildClickViewIds once, when the adapter is created.
        addChildClickViewIds(R.id.tv_extension, R.id.tv_delete, R.id.tv_preview)
    }

    override fun convert(holder: BaseViewHolder, item: VendorPageEntity) {
        // The update time goes through DateUtils and is shown after a fixed label.
        holder.setText(R.id.nameTextView, item.name)
            .setText(R.id.updateTimeTextView, "最后编辑：" + DateUtils.formatDate(item.updateTime))
    }
}
