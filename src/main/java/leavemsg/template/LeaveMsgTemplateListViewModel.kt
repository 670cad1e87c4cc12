/*
 * Drives the template list screen with cursor paging. loadData requests the page after lastId and
 * moves the cursor forward on success. refresh clears lastId before the base refresh. Suspend
 * helpers check whether a template exists and delete one. loadTemplateDetail reads a single
 * template by filtering the list endpoint by id.
 */
package leavemsg.template

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import app.core.ResultMapper
import com.cn.quatarel.repository.entity.LeaveMsgTemplateEntity

class LeaveMsgTemplateListViewModel(state: SavedStateHandle) : BaseListViewModel(state) {
    val listResult = MutableLiveData<Resource<PageData<LeaveMsgTemplateEntity>>>()
    val detailResult = MutableLiveData<Resource<LeaveMsgTemplateEntity>>()

    /**
     * 分页的最后一个id
     */
    private var lastId: String? = null


    /**
     * 检测模板是否存在
     */
    suspend fun checkTemplateExists(id: String?): Boolean {
        //先尝试查看模板
        ApiProvider.apiService.getLeaveMessageTemplateById(mapOf("id" to (id ?: ""))).let {
            // Existence is inferred from a successful fetch, so any unsuccessful result reads as
            // false.
            return request(it).isSuccess()
        }
    }

    /**
     * 删除模板
     */
    suspend fun deleteTemplate(id: String?): Boolean =
        request(ApiProvider.apiService.deleteLeaveMessageTemplate(mapOf("id" to (id ?: "")))).isSuccess()

    fun loadTemplateDetail(id: String) {
        launch {
            val result = requestList(
                ApiProvider.apiService.listLeaveMessageTemplates(
                    mapOf("id" to (id ?: ""))
                )
            )
            //反显字段
            val entity = result.data?.list?.firstOrNull()
            // If the request failed or the list is empty, nothing is posted, and detailResult
            // observers see no update.
            if (entity != null) {
                detailResult.postValue(ResultMapper.map(result, entity))
            }
        }
    }

    override fun loadData() {
        launch {
            val result = requestList(
                ApiProvider.apiService.listLeaveMessageTemplates(
                    mapOf("lastId" to (lastId ?: ""))
                )
            )
            if (result.isSuccess()) {
                // The cursor becomes the id of the last item received. An empty page sets it to
                // null, so the next load sends an empty lastId again, as after refresh.
                lastId = result.data?.list?.lastOrNull()?.id
            }
            listResult.postValue(result)
        }
    }

    override fun refresh() {
        // lastId is cleared before calling the base refresh, so any load it triggers is sent
        // without a cursor.
        lastId = null
        super.refresh()
    }
}
