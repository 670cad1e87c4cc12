/*
 * On creation, fetches the order-list tip text and tells the server whether this vendor is being
 * seen for the first time. On success it records the vendor in a comma-separated cache.
 */
package app.order.dialog

import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.StringLiveData
import app.prefs.CacheStore
import app.prefs.UserSession

/**
 * tip信息
 */
class TipViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    /**
     * Computed once at construction and read by loadTip. It must stay declared above init, because
     * initializers run in source order.
     */
    val firstTime = !CacheStore.getOrderListLimitVendorId().split(",").contains(UserSession.getVendorId())
    val tipText = StringLiveData()

    init {
        loadTip()
    }

    fun loadTip() {
        launch {
            val bodyEntity = request(ApiProvider.apiService.getOrderCountLimit(mapOf("firstTime" to firstTime)))
            if (bodyEntity.isSuccess()) {
                tipText.postValue(bodyEntity.data ?: "")
                // 记录当前商户已显示过提示
                val limitVendorIds = CacheStore.getOrderListLimitVendorId().split(",").toMutableSet()
                // A set drops repeated ids. A failed request records nothing, so firstTime stays
                // true for the next instance.
                limitVendorIds.add(UserSession.getVendorId())
                CacheStore.setOrderListLimitVendorId(
                    limitVendorIds.joinToString(",")
                )
            }
        }
    }

}
