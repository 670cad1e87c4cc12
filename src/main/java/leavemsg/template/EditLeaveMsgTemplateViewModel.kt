/*
 * Holds the state of the template edit screen. loadTemplate fetches an existing template by id and
 * fills templateName. saveTemplate validates the field rows, turns them into entities, then
 * inserts or updates depending on isEdit. Set templateId before calling either method, because its
 * setter decides the mode. Results reach the screen through templateDetail and saveResult.
 */
package leavemsg.template

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.cashout.model.SingleSelectEntity
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.LeaveMsgTemplateEntity

/**
 * 留言字段模板管理
 */
class EditLeaveMsgTemplateViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    var templateId: String? = null
        set(value) {
            field = value
            // A null or empty id means a new template. Any non-empty id switches isEdit to true.
            isEdit.value = !value.isNullOrEmpty()
        }
    //是否为编辑已有模板
    val isEdit = BooleanLiveData()
    val templateName = StringLiveData()
    private val _templateDetail = MutableLiveData<Resource<LeaveMsgTemplateEntity>>()
    val templateDetail: LiveData<Resource<LeaveMsgTemplateEntity>> get() = _templateDetail
    private val _saveResult = MutableLiveData<Resource<Any>>()
    val saveResult: LiveData<Resource<Any>> get() = _saveResult

    val fieldTypes = listOf(
        SingleSelectEntity("1", "文本格式"),
        SingleSelectEntity("2", "数字格式"),
        SingleSelectEntity("3", "手机号"),
        SingleSelectEntity("4", "身份证号"),
        SingleSelectEntity("5", "日期"),
        SingleSelectEntity("6", "时间"),
        SingleSelectEntity("7", "图片"),
        SingleSelectEntity("8", "邮件")
    )

    /**
     * 加载模板
     */
    fun loadTemplate() {
        launch {
            // A null templateId is sent as an empty id.
            val result = request(
                ApiProvider.apiService.getLeaveMessageTemplateById(
                    mapOf("id" to (templateId ?: ""))
                )
            )
            //加载模板成功
            if (result.isSuccess()) {
                // refreshing is cleared only on success. On failure it is left unchanged, but the
                // failed result is still posted below.
                refreshing.postValue(false)
                //回显模板名称
                val data = result.data
                if (data != null) {
                    templateName.postValue(data.name)
                }
            }
            // This is posted for both success and failure, so the observer can show either state.
            _templateDetail.postValue(result)
        }
    }

    /**
     * 保存模板
     * [fields] 前端列表中的字段
     */
    fun saveTemplate(fields: List<LeaveMsgFieldItem>) {
        // The checks run in order and stop at the first failure with a toast, and no request is
        // sent. The name is checked first, then any row with an empty title, then any row whose
        // formatType is still 0, the ObservableInt default.
        if (templateName.value.isEmpty()) {
            ToastUtils.show("请输入模板名称")
            return
        }
        val emptyTitleItem = fields.firstOrNull { it.content.get().isNullOrEmpty() }
        if (emptyTitleItem != null) {
            ToastUtils.show("请输入留言标题")
            return
        }
        val emptyFormatItem = fields.firstOrNull { it.formatType.get() == 0 }
        if (emptyFormatItem != null) {
            ToastUtils.show("请选择留言格式")
            return
        }
        // enabledFlag is sent only for format 1 and extraFlag only for format 6. For other formats
        // those slots are null. For example, a row with formatType 6 sends its extraFlag and null
        // for enabledFlag.
        val form = fields.map {
            LeaveMsgTemplateEntity.LeaveMsgEntity(
                it.fieldKey,
                it.content.get() ?: "",
                it.formatType.get(),
                it.showFlag.get(),
                if (it.formatType.get() == 1) it.enabledFlag.get() else null,
                if (it.formatType.get() == 6) it.extraFlag.get() else null
            )
        }

        //保存模板
        launch {
            showLoading("正在保存")
            // Both branches send the same entity built from templateId, templateName and form.
            // Only the endpoint differs: insert when isEdit is false, update otherwise.
            val result = if (!isEdit.value) {
                //添加 模板
                request(
                    ApiProvider.apiService.insertLeaveMessageTemplate(
                        LeaveMsgTemplateEntity(
                            templateId,
                            templateName.value,
                            list = form
                        )
                    )
                )
            } else {
                //编辑 模板
                request(
                    ApiProvider.apiService.updateLeaveMessageTemplate(
                        LeaveMsgTemplateEntity(
                            templateId,
                            templateName.value,
                            list = form
                        )
                    )
                )
            }
            _saveResult.postValue(result)
            // hideLoading runs after the result is posted, whether the save succeeded or failed.
            hideLoading()
        }
    }
}
