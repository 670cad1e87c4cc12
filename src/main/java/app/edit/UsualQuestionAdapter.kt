/*
 * Binds each question entity to a list row and registers the checkbox and edit icon for child
 * clicks, leaving toggle and edit handling to the host.
 */
package app.edit

import androidx.appcompat.widget.AppCompatCheckBox

import app.adapter.BaseQuickAdapter2

import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.UsualQuestionEntity

class UsualQuestionAdapter :
    BaseQuickAdapter2<UsualQuestionEntity, BaseViewHolder>(R.layout.item_usual_question, ArrayList()) {

    init {
        addChildClickViewIds(R.id.ckb_use, R.id.iv_edit)
    }

    override fun convert(holder: BaseViewHolder, item: UsualQuestionEntity) {
        holder.setText(R.id.tv_question, item.question)
            .setText(R.id.tv_answer, item.answer)

        // Set on every bind so a recycled row never keeps another item's tick.
        holder.getView<AppCompatCheckBox>(R.id.ckb_use).isChecked = item.use
    }
}
