/*
 * Models one editable template field row as observable values for data binding. Changing
 * formatType rewrites typeLabel through a property callback, so the label follows the chosen
 * format.
 */
package leavemsg.template

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.cn.quatarel.repository.entity.LeaveMsgTemplateEntity

/**
 * 模板字段
 */
class LeaveMsgFieldItem {
    //唯一的键
    var fieldKey: String = ""
    //字段名称
    val content = ObservableField<String>()
    //字段类型
    val typeLabel = ObservableField("选择格式")

    val showFlag = ObservableBoolean()
    /**
     * saveTemplate sends enabledFlag only for format 1 and extraFlag only for format 6.
     */
    val enabledFlag = ObservableBoolean()
    val extraFlag = ObservableBoolean()

    /**
     * typeLabel keeps its default text until formatType changes. ObservableInt notifies only when
     * the value differs, so setting the same value fires no callback.
     */
    val formatType = ObservableInt().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                typeLabel.set(LeaveMsgTemplateEntity.getTypeStr(this@apply.get()))
            }
        })
    }
}
