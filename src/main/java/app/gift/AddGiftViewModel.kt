/*
 * Loads the current vendor's promotion gifts page by page, and a single gift by id, into LiveData,
 * and sends delete and early-end requests. loadData sends lastId, status and vendorId. After a
 * successful page, lastId moves to that page's last gift, so the next call continues from there.
 * refresh clears lastId first, so paging starts over.
 */
package app.gift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import app.core.ResultMapper
import app.prefs.UserSession
import com.cn.quatarel.repository.entity.GiftEntity

class AddGiftViewModel(
    saveStateHandle: SavedStateHandle
) : BaseListViewModel(saveStateHandle) {
    /**
     * Read once when the view model is created, so a later session change is not picked up here.
     */
    val vendorId: String = UserSession.getVendorId()
    var status: Int = 0
    var statusName: String? = null

    // Paging cursor: id of the last gift of the previous page
    var lastId: String? = null

    private val _giftPage = MutableLiveData<Resource<PageData<GiftEntity>>>()
    val giftPageData: LiveData<Resource<PageData<GiftEntity>>> get() = _giftPage

    private val _giftDetail = MutableLiveData<Resource<GiftEntity>>()
    val giftDetailData: LiveData<Resource<GiftEntity>> get() = _giftDetail

    /**
     * Callers get only a success flag, never the response body.
     */
    suspend fun deleteGift(id: String): Boolean {
        val result = request(ApiProvider.apiService.deletePromotionGift(mapOf("id" to id)))
        return result.isSuccess();
    }

    suspend fun finishGiftEarly(id: String): Boolean {
        val result = request(ApiProvider.apiService.endPromotionGift(mapOf("id" to id)))
        return result.isSuccess()
    }

    fun loadGiftById(id: String) {
        launch {
            val result = request(
                ApiProvider.apiService.listPromotionGifts(mapOf("id" to id))
            )
            // Only the first item of the returned list is used. If the list is empty or missing,
            // nothing is posted and observers keep their previous value.
            val data = result.data?.list?.firstOrNull()
            if (null != data) {
                val mapped = ResultMapper.map(result, data)
                _giftDetail.postValue(mapped)
            }

        }
    }

    override fun loadData() {

        launch {
            val result = requestList(
                ApiProvider.apiService.listPromotionGifts(
                    mapOf(
                        "lastId" to lastId,
                        "status" to status,
                        "vendorId" to vendorId
                    )
                )
            )
            if (result.isSuccess()) {
                lastId = result.data?.list?.lastOrNull()?.id
            }
            // Posted even on failure, so observers see the error. lastId is then unchanged, so the
            // next load asks for the same page again.
            _giftPage.postValue(result)
        }
    }


    // Restarts paging from the first page
    override fun refresh() {
        lastId = null
        super.refresh()
    }
}
