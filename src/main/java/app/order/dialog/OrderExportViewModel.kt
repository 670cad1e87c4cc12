/*
 * Holds the filters for an order export. The status is picked through the parallel statusNames and
 * statusValues arrays, the time window has setters that also publish formatted text, and there is
 * an email. validateInput is meant to pass before requestExport sends these values and reports
 * only success or failure.
 */
package app.order.dialog

import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.StringLiveData
import app.prefs.UserSession
import app.util.DateUtils
import app.util.NumberUtils
import app.util.ToastUtils

class OrderExportViewModel(savedState: SavedStateHandle) : BaseViewModel(savedState) {
    val statusNames = arrayOf("全部订单", "待付款", "待发货", "已发货", "已完成", "已关闭")
    val statusValues = arrayOf("", "10", "20", "30", "40", "0")
    var status = ""
    var startTime: Long = -1L
        set(value) {
            field = value
            val text = DateUtils.formatDate(value) + " "
            startTimeText.postValue(text)
        }
    val startTimeText = StringLiveData()
    var endTime: Long = -1L
        set(value) {
            field = value
            val text = DateUtils.formatDate(value) + " "
            endTimeText.postValue(text)
        }
    val endTimeText = StringLiveData()
    val email = StringLiveData()

    /**
     * This block must stay below the startTimeText and endTimeText declarations, because the
     * setters it triggers post to them. The default window runs from now minus 6 days to now plus
     * 1 day, a 7-day span that passes validateInput.
     */
    init {
        startTime = DateUtils.now() - 6 * 24 * 60 * 60 * 1000L
        endTime = DateUtils.now() + 24 * 60 * 60 * 1000L
        email.value = UserSession.getEmail()
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows. Equal start and
     * end times pass.
     */
    fun validateInput(): Boolean {
        if (endTime < startTime) {
            ToastUtils.show("下单截止时间必须大于或者等于下单开始时间")
            return false
        } else if (endTime - startTime > 180 * 24 * 60 * 60 * 1000L) {
            ToastUtils.show("时间范围超过180天")
            return false
        } else if (!NumberUtils.isValidEmail(email.value)) {
            ToastUtils.show("电子邮箱格式为空或不正确")
            return false
        }
        return true
    }

    suspend fun requestExport(): Boolean {
        val params = mapOf(
            "status" to status,
            "startTime" to startTime,
            "endTime" to endTime,
            "email" to email.value
        )
        val call = ApiProvider.apiService.exportOrders(params)
        val result = request(call)
        return result.isSuccess()
    }
}
