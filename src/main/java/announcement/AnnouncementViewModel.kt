package announcement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.repository.entity.VendorAnnouncementEntity

/**
 * The shop's announcements, paged by the last id shown; also the explanation picture behind the
 * question mark and the delete of one announcement.
 */
class AnnouncementViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    private var lastId: String? = null
    private val _questionResult = MutableLiveData<Resource<PageData<VendorAnnouncementEntity>>>()
    val questionResult: LiveData<Resource<PageData<VendorAnnouncementEntity>>> get() = _questionResult

    override fun loadData() {
        launch {
            val params = mutableMapOf<String, Any>()
            lastId?.let { params["lastId"] = it }
            val resource = requestList(ApiProvider.apiService.listAnnouncements(params))
            if (resource.isSuccess()) {
                lastId = resource.data?.list?.lastOrNull()?.id ?: lastId
            }
            _questionResult.postValue(resource)
        }
    }

    override fun reset() {
        lastId = null
        super.reset()
    }

    /** The address of the picture that explains announcements; empty when there is none. */
    suspend fun loadQuestion(): String {
        val result = request(ApiProvider.apiService.getTipByCode(mapOf("code" to "vendor_announcement")))
        return result.data?.value ?: ""
    }

    suspend fun deleteAnnouncement(id: String): Boolean {
        return request(ApiProvider.apiService.deleteAnnouncement(mutableMapOf("id" to id))).isSuccess()
    }
}
