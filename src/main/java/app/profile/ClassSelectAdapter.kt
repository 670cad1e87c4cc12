/*
 * Binds each ClassEntity to a row that shows its name, with a checked text view for its checked
 * flag.
 */
package app.profile

import app.adapter.BaseQuickAdapter2
import android.widget.CheckedTextView
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.ClassEntity

class ClassSelectAdapter : BaseQuickAdapter2<ClassEntity,BaseViewHolder>(R.layout.item_class_select, ArrayList()) {
    private var _id = 0L

    fun getItemId(): Long {
        return _id
    }

    override fun convert(helper: BaseViewHolder, item: ClassEntity) {
        // The checked state is read from the item on every bind, so changing a selection means
        // updating item.checked and rebinding.
        helper.getView<CheckedTextView>(R.id.itemCheckedValueTv).isChecked = item.checked
        helper.setText(R.id.labelTv, item.name)
    }
}
