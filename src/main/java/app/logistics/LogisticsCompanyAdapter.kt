/*
 * Binds each logistics company row: it shows the company name and sets the row's checkbox from the
 * entity's check flag, which LogisticsCompanyViewModel sets for the matching company id.
 */
package app.logistics

import android.widget.CheckedTextView
import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.LogisticsCompanyEntity

class LogisticsCompanyAdapter : BaseQuickAdapter2<LogisticsCompanyEntity, BaseViewHolder>(R.layout.logistics_company_item) {

    override fun convert(helper: BaseViewHolder, item: LogisticsCompanyEntity) {
        helper.setText(R.id.companyName, item.name)
                .getView<CheckedTextView>(R.id.checkbox).isChecked = item.check
    }
}
