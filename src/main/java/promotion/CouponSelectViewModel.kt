/*
 * Loads coupons one page at a time for a picker, filtered by the search keyword, and marks those
 * already held in couponList as checked. Each page's last id becomes lastId, the cursor for the
 * next request. reset clears the cursor and reloads. clearKeyword empties the search, hides the
 * keyboard and resets. Every result, failed or not, is posted to couponLiveData for the screen to
 * observe.
 */
package promotion

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import com.cn.quatarel.repository.entity.CouponListEntity
import app.core.ApiResult
import app.core.BooleanLiveData
import app.core.PageData
import app.core.StringLiveData
import java.util.ArrayList
import app.util.ToastUtils

class CouponSelectViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    override fun loadData() {
        launch {
            // A null cursor is sent as an empty value, and status is always 1.
            val result = requestList(ApiProvider.apiService.listCoupons(mapOf(Pair("lastId", lastId ?: ""), Pair("status", 1), Pair("keywords", keywordInput.value))))
            if (result.isSuccess()) {
                lastId = result.data?.list?.lastOrNull()?.id
                // Example: with couponList holding ids A and B, a page of A and C leaves A checked
                // and C unchecked.
                result.data?.list?.forEach { entity -> entity.checked = couponList.map { it.id }.contains(entity.id) }
            }
            couponLiveData.postValue(result)
        }
    }

    override fun reset() {
        lastId = null
        super.reset()
        // The picker calls reset to load from the first page (first load, pull-to-refresh, retry, search).
        loadData()
    }

    fun clearKeyword(view: View) {
        if (keywordInput.value.isNotEmpty()) {
            keywordInput.value = ""
        }
        loading.value = false
        view.clearFocus()
        ToastUtils.hideKeyboard(view)
        reset()
    }

    val keywordInput = StringLiveData()
    var lastId: String? = null

    val loading = BooleanLiveData()
    val searchFocused = BooleanLiveData()
    var couponList: MutableList<CouponListEntity> = ArrayList()

    val pendingKeyword = StringLiveData()

    private val couponLiveData = MutableLiveData<ApiResult<PageData<CouponListEntity>>>()

    fun getCouponResult(): LiveData<ApiResult<PageData<CouponListEntity>>> = couponLiveData
}
