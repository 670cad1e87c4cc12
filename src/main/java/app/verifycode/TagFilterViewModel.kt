/*
 * Keeps a business-status form in LiveData holders. Two fetches fill it, setters edit it, and save
 * checks it and posts it back. fetchStatus and fetchSchedule call the same endpoint,
 * getVendorBusinessStatus, but each copies only its own fields, and both post their result to
 * loadResult. Fetched values arrive through postValue, while save reads .value directly, so save
 * sees fetched data only after those posts have landed on the main thread.
 */
package app.verifycode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.IntLiveData
import app.core.Resource
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.BusinessStatusEntity

/**
 * The shop's business status: open or resting, an automatic reopening time while resting, and
 * business all day or within set hours. [fetchStatus] reads the status part, [fetchSchedule] the
 * hours; [save] sends the whole.
 */
class TagFilterViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    /** One choice of a select dialog; the enabled choice comes first in each list. */
    data class Option(val code: String, val name: String)

    /**
     * Open (true) or resting. It starts as true, so a form that has not loaded reads as open. save
     * sends it as "1" or "0", the codes used by statusOptions.
     */
    private val status = BooleanLiveData(true)
    /**
     * While this is true, save refuses to send unless a reopening time above 0 has been picked.
     */
    private val autoOpen = BooleanLiveData()
    private val businessTime = BooleanLiveData()
    /**
     * Reopening time in milliseconds. A value of 0 means none has been picked yet, and
     * selectedDateMillis also reads null as 0.
     */
    val autoOpenTime = MutableLiveData(0L)
    /**
     * Picker values as Ints. The string getters and setters convert them to and from the padded
     * text that the picker and the request use.
     */
    val startHourLive = IntLiveData()
    val startMinuteLive = IntLiveData()
    val endHourLive = IntLiveData()
    val endMinuteLive = IntLiveData()
    private val loadResult = MutableLiveData<Resource<BusinessStatusEntity>>()
    private val saveResult = MutableLiveData<Resource<Any>>()

    /**
     * Each code matches the value that save sends: "1" means enabled, "0" means disabled.
     */
    fun statusOptions() = listOf(Option("1", "营业中"), Option("0", "休息中"))
    fun autoOpenOptions() = listOf(Option("1", "开启"), Option("0", "关闭"))
    fun businessTimeOptions() = listOf(Option("1", "指定时间段营业"), Option("0", "全天营业"))

    /**
     * The mutable holders are returned as they are, so callers can write to them directly.
     */
    fun statusEnabled(): BooleanLiveData = status
    fun autoOpenEnabled(): BooleanLiveData = autoOpen
    fun businessTimeEnabled(): BooleanLiveData = businessTime

    fun loadResult(): LiveData<Resource<BusinessStatusEntity>> = loadResult
    fun saveResult(): LiveData<Resource<Any>> = saveResult

    fun selectedDateMillis(): Long = autoOpenTime.value ?: 0L
    fun setSelectedDate(millis: Long) {
        autoOpenTime.value = millis
    }

    /** Hours and minutes as the picker and the backend take them: two digits. */
    fun startHour(): String = "%02d".format(startHourLive.value)
    fun startMinute(): String = "%02d".format(startMinuteLive.value)
    fun endHour(): String = "%02d".format(endHourLive.value)
    fun endMinute(): String = "%02d".format(endMinuteLive.value)
    /**
     * Unreadable text stores 0. For example, setStartHour("7") stores 7 and startHour() then gives
     * "07", while setStartHour("ab") stores 0, which reads back as "00".
     */
    fun setStartHour(value: String) {
        startHourLive.value = value.toIntOrNull() ?: 0
    }

    fun setStartMinute(value: String) {
        startMinuteLive.value = value.toIntOrNull() ?: 0
    }

    fun setEndHour(value: String) {
        endHourLive.value = value.toIntOrNull() ?: 0
    }

    fun setEndMinute(value: String) {
        endMinuteLive.value = value.toIntOrNull() ?: 0
    }

    /**
     * Copies only the status, auto-open flag and reopening time from the response. When there is
     * no data, the holders are left unchanged and only the result is posted.
     */
    fun fetchStatus() {
        launch {
            val result = request(ApiProvider.apiService.getVendorBusinessStatus())
            result.data?.let {
                status.postValue(it.status == "1")
                autoOpen.postValue(it.autoOpenFlag)
                autoOpenTime.postValue(it.autoOpenTime)
            }
            loadResult.postValue(result)
        }
    }

    /**
     * Copies only the business-time flag and the four time parts. Each part is sent as text and
     * parsed, with unreadable text becoming 0 (for example "9" becomes 9 and "" becomes 0).
     */
    fun fetchSchedule() {
        launch {
            val result = request(ApiProvider.apiService.getVendorBusinessStatus())
            result.data?.let {
                businessTime.postValue(it.businessTimeFlag)
                startHourLive.postValue(it.businessTimeStartHour.toIntOrNull() ?: 0)
                startMinuteLive.postValue(it.businessTimeStartMinute.toIntOrNull() ?: 0)
                endHourLive.postValue(it.businessTimeEndHour.toIntOrNull() ?: 0)
                endMinuteLive.postValue(it.businessTimeEndMinute.toIntOrNull() ?: 0)
            }
            loadResult.postValue(result)
        }
    }

    /**
     * Builds the whole entity from the current values of every holder, so fields that neither
     * fetch has loaded are sent with their defaults.
     */
    fun save() {
        // Reopening by itself needs the time to reopen at.
        if (autoOpen.value && selectedDateMillis() <= 0L) {
            ToastUtils.show("请选择自动开业时间")
            return
        }
        val entity = BusinessStatusEntity(
            status = if (status.value) "1" else "0",
            autoOpenFlag = autoOpen.value,
            autoOpenTime = selectedDateMillis(),
            businessTimeFlag = businessTime.value,
            businessTimeStartHour = startHour(),
            businessTimeStartMinute = startMinute(),
            businessTimeEndHour = endHour(),
            businessTimeEndMinute = endMinute()
        )
        // The loading dialog is shown before the request and hidden after it returns. The result
        // is posted whether the save succeeded or failed.
        launch {
            showLoading("正在保存")
            val result = request(ApiProvider.apiService.saveVendorBusinessStatus(entity))
            hideLoading()
            saveResult.postValue(result)
        }
    }
}
