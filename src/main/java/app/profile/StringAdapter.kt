/*
 * Shows each string in a row's code text view and calls setGone with true on that row's delete
 * icon.
 */
package app.profile

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder

class StringAdapter(data: MutableList<String> = mutableListOf()) :
    BaseQuickAdapter2<String, BaseViewHolder>(R.layout.item_code, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setGone(R.id.codeDelIv, true)
            .setText(R.id.codeTv, item)
    }
}
