/*
 * Backs a coupon screen with a cursor-paged coupon list, plus one-off calls for a single coupon's
 * detail, its share card and ending it early. Each loader runs its request inside the base class's
 * launch and posts the wrapped result to its own LiveData. Views read those results through the
 * getter methods. loadData keeps the paging cursor in lastId between calls, and reset clears it.
 */
package app.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.repository.entity.CouponListEntity
import com.cn.quatarel.repository.entity.ShareCouponInfoEntity

class CouponListViewModel(state: SavedStateHandle) : BaseListViewModel(state) {
    companion object

    /**
     * Sent with every list request as the status filter; it stays 0 unless a caller sets it.
     */
    var status: Int = 0
    /**
     * Paging cursor: the id of the last item of the latest successful page, or null when paging
     * starts over.
     */
    var lastId: String? = null
    var keyword: String? = null

    /**
     * Each result stream is private and mutable here, and is handed out only as read-only LiveData
     * through its getter.
     */
    private val couponListLiveData = MutableLiveData<Resource<PageData<CouponListEntity>>>()
    private val couponResultLiveData = MutableLiveData<Resource<CouponListEntity>>()
    private val shareCouponLiveData = MutableLiveData<Resource<ShareCouponInfoEntity>>()


    fun getCouponListResult(): LiveData<Resource<PageData<CouponListEntity>>> {
        return couponListLiveData
    }

    fun getCouponResult(): LiveData<Resource<CouponListEntity>> {
        return couponResultLiveData
    }

    fun getShareCouponInfoResult(): LiveData<Resource<ShareCouponInfoEntity>> {
        return shareCouponLiveData
    }

    /**
     * Suspends until the call returns and reports only whether the request succeeded. The
     * response body is discarded.
     */
    suspend fun cancelCoupon(id: String): Boolean {
        val o = request(
            ApiProvider.apiService.endCouponEarly(
                mapOf(
                    "id" to id
                )
            )
        )
        return o.isSuccess()
    }


    fun loadShareCouponInfo(id: String) {
        launch {
            val apiCall = ApiProvider.apiService.shareCoupon(
                mapOf(
                    "id" to id,
                )
            )
            val entity = request(apiCall)
            // postValue may be called from any thread, so this works whichever thread launch runs
            // the block on.
            shareCouponLiveData.postValue(entity)
        }
    }

    /** Drops the shown share card, so a view that observes again doesn't open its dialog a second time. */
    fun clearShareInfo() {
        // Set directly rather than posted, so it applies at once and must be called on the main
        // thread.
        shareCouponLiveData.value = null
    }

    fun loadCouponDetail(id: String) {
        launch {
            val apiCall = ApiProvider.apiService.getCouponListItem(
                mapOf(
                    "id" to id,
                )
            )
            val entity = request(apiCall)
            couponResultLiveData.postValue(entity)
        }
    }

    override fun loadData() {
        launch {
            val map = mapOf(
                "lastId" to lastId,
                "status" to status
            )
            val apiCall = ApiProvider.apiService.listCoupons(map)
            val entity = requestList(apiCall)
            // The cursor moves only on success, so after a failed call the next loadData asks for
            // the same page again. A successful page with no items, or no list, sets the cursor
            // back to null.
            if (entity.isSuccess()) {
                val list = entity.data?.list
                lastId = list?.lastOrNull()?.id
            }
            // Posted on failure too, so observers receive the error Resource as well as successful
            // pages.
            couponListLiveData.postValue(entity)
        }
    }

    override fun reset() {
        // Cleared before the base reset runs, so anything that step starts already sees the
        // first-page cursor.
        lastId = null
        super.reset()
    }


}
