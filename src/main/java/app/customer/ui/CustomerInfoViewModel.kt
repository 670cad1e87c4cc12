package app.customer.ui

import android.util.TypedValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.util.ToastUtils
import app.core.BooleanLiveData
import app.core.IntLiveData
import app.core.Resource
import app.core.StringLiveData
import app.core.AppContextHolder
import com.cn.quatarel.repository.entity.CustomerDetailEntity
import com.cn.quatarel.repository.entity.LabelEntity

/**
 * Holds the customer detail screen state; buyerId must be set before loadDetail or the calls below
 * send an empty id.
 */
class CustomerInfoViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    val tabTitles = listOf("订单记录", "客户足迹")
    var buyerId = ""
    var forbidden = false

    val avatar: StringLiveData = StringLiveData()
    val remark: StringLiveData = StringLiveData()
    val nickname: StringLiveData = StringLiveData()
    val tagsMaxWidth = IntLiveData(0)
    val vipLevel: StringLiveData = StringLiveData()
    val subVipLevel: StringLiveData = StringLiveData()
    val mobile: StringLiveData = StringLiveData()
    val forbidState = BooleanLiveData(false)
    var tags = mutableListOf<LabelEntity>()
    val cardsCount: StringLiveData = StringLiveData()
    val points: StringLiveData = StringLiveData()
    val couponCount: StringLiveData = StringLiveData()
    val totalAmount: StringLiveData = StringLiveData()
    val totalOrderCount: StringLiveData = StringLiveData()
    val atvAmount: StringLiveData = StringLiveData()
    val totalRefundAmount: StringLiveData = StringLiveData()
    val totalRefundOrderCount: StringLiveData = StringLiveData()

    private val _detail = MutableLiveData<Resource<CustomerDetailEntity>>()
    val detail: LiveData<Resource<CustomerDetailEntity>> get() = _detail

    fun loadDetail() {
        launch {
            val res = request(ApiProvider.getApiService().getCustomerDetail(mapOf("buyerId" to buyerId)))
            if (res.isSuccess() && res.data != null) {
                val entity = res.data!!
                avatar.value = entity.avatar
                nickname.value = entity.nickname
                mobile.value = entity.mobile
                remark.value = entity.remark
                forbidState.value = entity.forbid
                forbidden = entity.forbid
                
                // The list is cleared and refilled in place, so anything holding this list
                // instance sees the new tags.
                tags.clear(); tags.addAll(entity.tags)
                cardsCount.value = entity.cardsCount
                points.value = entity.points
                couponCount.value = entity.couponCount
                totalAmount.value = entity.totalAmount
                totalOrderCount.value = entity.totalOrderCount
                atvAmount.value = entity.atvAmount
                totalRefundAmount.value = entity.totalRefundAmount
                totalRefundOrderCount.value = entity.totalRefundOrderCount
                
                // A missing VIP entry becomes "" rather than null, which the width calculation
                // below reads as "not shown".
                vipLevel.value = entity.vipInfos.firstOrNull { it.vipType == "1" }?.vipLevel ?: ""
                subVipLevel.value = entity.vipInfos.firstOrNull { it.vipType == "2" }?.vipLevel ?: ""
            }
            // Width left for the tags depends on how many VIP levels are shown beside them
            val paddingBase = if (vipLevel.value.isNotEmpty() && subVipLevel.value.isNotEmpty()) 180 else if (vipLevel.value.isEmpty() && subVipLevel.value.isEmpty()) 100 else 145
            // Converts dp to pixels; for example, 180dp at density 3.0 gives 540px.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingBase.toFloat(), AppContextHolder.context.resources.displayMetrics)
            // For example, a 1080px screen minus 540px leaves 540px for the tags.
            tagsMaxWidth.postValue((ToastUtils.screenWidth() - padding).toInt())
            // Posted whatever the outcome, so observers also receive failures.
            _detail.postValue(res)
        }
    }

    suspend fun applyRefund(num: String, reason: String): Boolean {
        // Line breaks are stripped from the reason before it is sent.
        val res = request(ApiProvider.getApiService().applyRefund(mapOf("buyerId" to buyerId, "num" to num, "reason" to reason.replace("\n", "").replace("\r", ""))))
        // The server message is shown only on success; failures return false with no toast here.
        if (res.isSuccess()) ToastUtils.showToast(res.message)
        return res.isSuccess()
    }

    suspend fun updateRemark(newRemark: String): Boolean {
        val res = request(ApiProvider.getApiService().updateCustomerRemark(mapOf("buyerId" to buyerId, "remark" to newRemark)))
        return res.isSuccess()
    }

    suspend fun toggleForbid(): Boolean {
        // Sends forbidState as it stands. Nothing here flips or updates it, so the caller sets the
        // wanted value first.
        val res = request(ApiProvider.getApiService().updateForbid(mapOf("buyerId" to buyerId, "forbid" to forbidState.value)))
        return res.isSuccess()
    }
}
