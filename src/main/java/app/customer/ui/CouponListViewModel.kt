/*
 * Loads customer coupons page by page using a cursor. Each successful page stores the id of its
 * last coupon in lastId, which is sent with the next request along with status and buyerId. Every
 * result, successful or failed, is posted to coupons for the view to observe.
 */
package app.customer.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.ApiResult
import app.core.PageData
import com.cn.quatarel.repository.entity.CouponListEntity

class CouponListViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    var lastId: String? = null


    var buyerId: String? = null

    var status: Int = 1

    override fun loadData() {
        launch {
            val result = requestList(
                ApiProvider.apiService
                    .listCustomerCoupons(
                        mapOf(
                            "lastId" to lastId,
                            "status" to status,
                            "buyerId" to buyerId
                        )
                    )
            )
            if (result.isSuccess()) {
                val success = result.data
                // Paging cursor: id of the last coupon on the page just loaded
                lastId = success?.list?.lastOrNull()?.id
            }
            couponsData.postValue(result)
        }
    }


    private val couponsData = MutableLiveData<ApiResult<PageData<CouponListEntity>>>()

    val coupons: LiveData<ApiResult<PageData<CouponListEntity>>>
        get() = couponsData

    /**
     * Clearing the cursor before the base refresh makes the next request start from the first page
     * instead of continuing after the last loaded coupon.
     */
    override fun refresh() {
        lastId = null
        super.refresh()
    }
}
