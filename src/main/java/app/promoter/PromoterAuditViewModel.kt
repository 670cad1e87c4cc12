/*
 * Loads promoter audit records in pages, using the id of the last record seen as a cursor. Also
 * submits pass or reject decisions and reports only whether the request succeeded.
 */
package app.promoter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.repository.entity.PromoterAuditEntity

class PromoterAuditViewModel(state: SavedStateHandle) : BaseListViewModel(state) {
    /**
     * When null, the request is for the first page. After each successful page it becomes the id
     * of that page's last entry, or null if the page came back empty.
     */
    var lastId: String? = null
    var auditStatus: String? = null
    private val auditsLiveData = MutableLiveData<Resource<PageData<PromoterAuditEntity>>>()
    val audits: LiveData<Resource<PageData<PromoterAuditEntity>>>
        get() = auditsLiveData

    override fun loadData() {
        launch {
            val params = mapOf(
                "lastId" to lastId,
                "auditStatus" to auditStatus
            )
            val resource =
                requestList(ApiProvider.apiService.listPromoterAudits(params))
            if (resource.isSuccess()) {
                // A failed request leaves the cursor as it was, so the next load asks for the same
                // page.
                lastId = resource.data?.list?.lastOrNull()?.id
            }
            auditsLiveData.postValue(resource)
        }
    }

    override fun reset() {
        // Cleared before the base reset so the next load starts from the first page.
        lastId = null
        super.reset()
    }

    suspend fun submitAudit(
        auditStatus: String,
        auditMessage: String,
        id: String,
        buyerId: String
    ): Boolean {
        // The caller uses the returned Boolean to decide whether to close the dialog and drop the
        // row.
        val resource = request(
            ApiProvider.apiService.auditPromoter(
                mapOf(
                    "auditStatus" to auditStatus,
                    "auditMessage" to auditMessage,
                    "id" to id,
                    "buyerId" to buyerId
                )

            )
        )
        return resource.isSuccess()
    }
}
