/*
 * Holds the state of a coupon's detail screen, which lists the member coupons issued under
 * couponId with cursor paging. Setting couponList posts four coloured count strings. Setting
 * status posts a tab label and reloads from the first page. loadData sends lastId, status and
 * couponId, then moves lastId to the last returned id. Pages and failures are posted to
 * couponResult for the screen to observe.
 */
package app.coupon

import android.animation.ArgbEvaluator
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import app.core.StringLiveData
import app.util.applySpanToCopy
import com.cn.quatarel.repository.entity.CouponDataEntity
import com.cn.quatarel.repository.entity.CouponListEntity

class CouponViewModel(handle: SavedStateHandle) : BaseListViewModel(handle) {
    /**
     * Paging cursor. Null or an empty string asks for the first page, and after each successful
     * page it holds the id of that page's last item.
     */
    var lastId: String? = null
    private val receivedSpan = ForegroundColorSpan(0xFFF94048.toInt())

    val argbEvaluator = ArgbEvaluator()

    /**
     * postValue is used, so the setter may run on any thread. Each string passes its count's text
     * to applySpanToCopy together with the shared colour span.
     */
    var couponList = CouponListEntity()
        set(value) {
            field = value

            receivedCouponText.postValue(
                "已领取券数：${couponList.receivedCount}张".applySpanToCopy(receivedSpan, couponList.receivedCount.toString())
            )

            receivedBuyerText.postValue(
                "已领取人数：${couponList.receivedBuyerCount}人".applySpanToCopy(receivedSpan, couponList.receivedBuyerCount.toString())
            )

            usedCouponText.postValue(
                "已使用券数：${couponList.usedCount}张".applySpanToCopy(receivedSpan, couponList.usedCount.toString())
            )

            usedBuyerText.postValue(
                "已使用人数：${couponList.usedBuyerCount}人".applySpanToCopy(receivedSpan, couponList.usedBuyerCount.toString())
            )
        }

    var couponId = ""

    /**
     * Codes "1", "2" and "3" map to 未使用, 已使用 and 已失效. Any other value, "" included, shows 全部. Note
     * that tabNames is ordered differently: tab index 1 is 已使用 while code "1" is 未使用.
     */
    var status = ""
        set(value) {
            field = value
            statusLabel.postValue(
                when (value) {
                    "1" -> "未使用"
                    "2" -> "已使用"
                    "3" -> "已失效"
                    else -> "全部"
                }
            )
            // Any change of filter drops the cursor and reloads, so pages from the old filter are
            // never continued.
            refresh()
        }

    val tabNames = arrayOf("全部", "已使用", "未使用", "已失效")

    val statusLabel = StringLiveData("全部")

    val receivedCouponText = MutableLiveData<CharSequence>()

    val receivedBuyerText = MutableLiveData<CharSequence>()

    val usedCouponText = MutableLiveData<CharSequence>()

    val usedBuyerText = MutableLiveData<CharSequence>()

    private val _couponResult = MutableLiveData<Resource<PageData<CouponDataEntity>>>()

    val couponResult: LiveData<Resource<PageData<CouponDataEntity>>>
        get() = _couponResult

    /**
     * A null buyerCouponId is sent as "". The call goes to stopMemberCoupon with the current
     * couponId, and only request success decides the result.
     */
    suspend fun checkBuyerCouponUsed(buyerCouponId: String?): Boolean {
        val map = mapOf(
            "id" to couponId,
            "buyerCouponId" to (buyerCouponId ?: "")
        )
        return request(
            ApiProvider.apiService.stopMemberCoupon(map)
        ).isSuccess()
    }

    override fun loadData() {
        launch {
            val map = mutableMapOf<String, Any>()
            map["lastId"] = lastId ?: ""
            map["status"] = status
            map["id"] = couponId

            val data = requestList(
                ApiProvider.apiService.listMemberCoupons(map)
            )

            // On failure the cursor stays put, so the next load asks for the same page again. An
            // empty page sets lastId to null, so the next load sends "" and starts from the first
            // page.
            if (data.isSuccess())
                lastId = data.data?.list?.lastOrNull()?.id

            _couponResult.postValue(data)
        }
    }

    override fun refresh() {
        // The cursor is cleared before the base refresh runs, so any load it starts sends an empty
        // lastId.
        lastId = null
        super.refresh()
    }
}
