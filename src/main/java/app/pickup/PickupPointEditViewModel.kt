/*
 * Holds the state of the pickup point edit form and syncs it with the server. loadAreas and
 * loadPickupPoint fill the shared AreaCache with regions when it is empty. loadPickupPoint then
 * fills the form fields from a stored point. The four time setters keep the businessHours text up
 * to date, and the seven weekday flags map to day codes "1" to "7". savePickupPoint checks the
 * form in a fixed order, builds a PickupPointEntity and sends it. Each outcome is posted to its
 * own result LiveData: loadResult, detailResult or saveResult.
 */
package app.pickup

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.area.AreaCache
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.AreaEntity
import com.cn.quatarel.repository.entity.PickupPointEntity
import com.tanis.baselib.ui.UiStatus
import app.core.ApiResult
import app.core.BooleanLiveData
import app.core.ResultMapper
import app.core.StringLiveData
import app.util.NumberUtils
import app.util.ToastUtils

class PickupPointEditViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    /**
     * When null, it is sent as an empty id to both the detail request and the save request.
     */
    var pointId: String? = null
    val pickupName = StringLiveData()
    /**
     * Picking regions sets this list, and the setter derives areaIds and the display text from it.
     * A null entry becomes an empty id and an empty name, so the list keeps its positions.
     */
    var areas: List<AreaEntity?> = emptyList()
        set(value) {
            field = value
            val list = arrayListOf<String>()
            for (entity in value) {
                list.add(entity?.id ?: "")
            }
            areaIds = list
            // Names are joined with no separator, so regions ["A", "B"] show as "AB".
            areaNames.postValue(value.joinToString("") { it?.name ?: "" })
        }
    val areaNames = StringLiveData()
    /**
     * It can also be assigned directly, as loadPickupPoint does, in which case areas and areaNames
     * are not updated from it.
     */
    var areaIds = emptyList<String>()
    val address = StringLiveData()
    val mobile = StringLiveData()
    /**
     * Each of the four time setters rebuilds businessHours, but only once all four parts are
     * non-empty. For example, startHour "09" with the defaults gives "09:00 — 23:00".
     */
    var startHour = "08"
        set(value) {
            field = value
            if (value.isNotEmpty() && startMinute.isNotEmpty() && endHour.isNotEmpty() && endMinute.isNotEmpty()) {
                businessHours.postValue("$startHour:$startMinute — $endHour:$endMinute")
            }
        }
    var startMinute = "00"
        set(value) {
            field = value
            if (startHour.isNotEmpty() && startMinute.isNotEmpty() && endHour.isNotEmpty() && endMinute.isNotEmpty()) {
                businessHours.postValue("$startHour:$startMinute — $endHour:$endMinute")
            }
        }
    var endHour = "23"
        set(value) {
            field = value
            if (startHour.isNotEmpty() && startMinute.isNotEmpty() && endHour.isNotEmpty() && endMinute.isNotEmpty()) {
                businessHours.postValue("$startHour:$startMinute — $endHour:$endMinute")
            }
        }
    var endMinute = "00"
        set(value) {
            field = value
            if (startHour.isNotEmpty() && startMinute.isNotEmpty() && endHour.isNotEmpty() && endMinute.isNotEmpty()) {
                businessHours.postValue("$startHour:$startMinute — $endHour:$endMinute")
            }
        }
    /**
     * Shown until one of the time setters first runs.
     */
    val businessHours = StringLiveData("08:00 - 23:00")
    val monday = BooleanLiveData()
    val tuesday = BooleanLiveData()
    val wednesday = BooleanLiveData()
    val thursday = BooleanLiveData()
    val friday = BooleanLiveData()
    val saturday = BooleanLiveData()
    val sunday = BooleanLiveData()
    val tipMessage = StringLiveData()
    val pickupEnabled = BooleanLiveData(false)
    private val _loadResult = MutableLiveData<ApiResult<Any>>()
    val loadResult: LiveData<ApiResult<Any>> get() = _loadResult
    private val _detailResult = MutableLiveData<ApiResult<Any>>()
    val detailResult: LiveData<ApiResult<Any>> get() = _detailResult
    private val _saveResult = MutableLiveData<ApiResult<Any>>()
    val saveResult: LiveData<ApiResult<Any>> get() = _saveResult

    /**
     * Flips the weekday flag whose view id matches the clicked view. Ids that match no weekday are
     * ignored. The new value is posted, so reading the flag again straight away may still give the
     * old value.
     */
    fun onDayToggle(view: View) {
        when (view.id) {
            R.id.monday -> {
                monday.postValue(!monday.value)
            }
            R.id.tuesday -> {
                tuesday.postValue(!tuesday.value)
            }
            R.id.wednesday -> {
                wednesday.postValue(!wednesday.value)
            }
            R.id.thursday -> {
                thursday.postValue(!thursday.value)
            }
            R.id.friday -> {
                friday.postValue(!friday.value)
            }
            R.id.saturday -> {
                saturday.postValue(!saturday.value)
            }
            R.id.sunday -> {
                sunday.postValue(!sunday.value)
            }
        }
    }

    /**
     * Posts success right away, with no request, when AreaCache already holds regions. Otherwise
     * it fetches them behind a loading dialog. The cache is filled only on success, but the mapped
     * result is posted in both cases.
     */
    fun loadAreas() {
        if (AreaCache.getAreas().isNotEmpty()) {
            _loadResult.postValue(ApiResult(UiStatus.SUCCESS, "", Any()))
        } else {
            launch {
                showLoading("加载中")
                val result = request(ApiProvider.apiService.getAreaInfo())
                if (result.isSuccess()) {
                    AreaCache.setAreas(result.data ?: emptyList())
                }
                hideLoading()
                _loadResult.postValue(ResultMapper.map(result, Any()))
            }
        }
    }

    fun loadPickupPoint() {
        launch {
            // Regions must be cached before the detail is loaded. If fetching them fails, that
            // failure is posted as the detail result and the detail is never requested.
            if (AreaCache.getAreas().isEmpty()) {
                val areaResult = request(ApiProvider.apiService.getAreaInfo())
                if (areaResult.isSuccess()) {
                    AreaCache.setAreas(areaResult.data ?: emptyList())
                } else {
                    _detailResult.postValue(ResultMapper.map(areaResult, Any()))
                    return@launch
                }
            }
            val result = request(
                ApiProvider.apiService.getPickUpInfo(mapOf("id" to (pointId ?: "")))
            )
            if (result.isSuccess()) {
                result.data?.let {
                    pickupName.postValue(it.name)
                    // Assigning areaIds directly leaves areas unchanged, so the region text comes
                    // from the server's area string.
                    areaIds = it.areaIds
                    areaNames.postValue(it.area)
                    address.postValue(it.address)
                    mobile.postValue(it.mobile)
                    // These assignments go through the setters, so businessHours is rebuilt once
                    // all four parts are set.
                    startHour = it.businessTimeStartHour
                    startMinute =
                        String.format("%02d", NumberUtils.toIntOrDefault(it.businessTimeStartMinute))
                    endHour = it.businessTimeEndHour
                    endMinute = String.format("%02d", NumberUtils.toIntOrDefault(it.businessTimeEndMinute))
                    // Day codes run from 1 for Monday to 7 for Sunday, the same codes
                    // savePickupPoint writes.
                    monday.postValue(it.businessDate.contains("1"))
                    tuesday.postValue(it.businessDate.contains("2"))
                    wednesday.postValue(it.businessDate.contains("3"))
                    thursday.postValue(it.businessDate.contains("4"))
                    friday.postValue(it.businessDate.contains("5"))
                    saturday.postValue(it.businessDate.contains("6"))
                    sunday.postValue(it.businessDate.contains("7"))
                }
            }
            // Posted whether or not the request succeeded. On failure the fields keep their
            // previous values.
            _detailResult.postValue(ResultMapper.map(result, Any()))
        }
    }

    fun savePickupPoint() {
        launch {
            // Days are collected in Monday-to-Sunday order, so ticking Monday and Friday gives
            // ["1", "5"].
            val days = arrayListOf<String>()
            if (monday.value) {
                days.add("1")
            }
            if (tuesday.value) {
                days.add("2")
            }
            if (wednesday.value) {
                days.add("3")
            }
            if (thursday.value) {
                days.add("4")
            }
            if (friday.value) {
                days.add("5")
            }
            if (saturday.value) {
                days.add("6")
            }
            if (sunday.value) {
                days.add("7")
            }
            // The checks run in form order. The first one that fails shows a toast and ends the
            // coroutine before any request is sent.
            if (pickupName.value.isEmpty()){
                ToastUtils.show("请输入自提点名称")
                return@launch
            }

            // Only the lower bound of 2 characters is checked here.
            if (pickupName.value.length<2){
                ToastUtils.show("自提点名称长度需要在2-30个字符之间")
                return@launch
            }

            if (mobile.value.isEmpty()){
                ToastUtils.show("请输入联系方式")
                return@launch
            }

            if (!NumberUtils.isMobile(mobile.value)){
                ToastUtils.show("请输入正确的手机号")
                return@launch
            }

            if (areaIds.isEmpty()){
                ToastUtils.show("请选择地区")
                return@launch
            }

            if (address.value.isEmpty()){
                ToastUtils.show("请输入详细地址")
                return@launch
            }

            // Only the lower bound of 5 characters is checked here.
            if (address.value.length<5){
                ToastUtils.show("详细地址长度需要在5-100个字符之间")
                return@launch
            }

            if (days.isEmpty()){
                ToastUtils.show("请至少选择一天营业")
                return@launch
            }

            val startHourInt = NumberUtils.toIntOrDefault(startHour)
            val startMinuteInt = NumberUtils.toIntOrDefault(startMinute)
            val endHourInt = NumberUtils.toIntOrDefault(endHour)
            val endMinuteInt = NumberUtils.toIntOrDefault(endMinute)
            // The times are compared only when all four parts are non-empty. Hours are compared
            // first and minutes only when the hours are equal. For example, 08:30 to 08:30 is
            // rejected, while 08:30 to 09:00 passes.
            if (startHour.isNotEmpty()&&startMinute.isNotEmpty()&&endHour.isNotEmpty()&&endMinute.isNotEmpty()){
                if (startHourInt>endHourInt){
                    ToastUtils.show("结束时间必须大于开始时间")
                    return@launch
                }else if (startHourInt==endHourInt){
                    if (endMinuteInt<=startMinuteInt){
                        ToastUtils.show("结束时间必须大于开始时间")
                        return@launch
                    }
                }
            }

            // Spaces are removed from the mobile number, so "138 0013 8000" is sent as
            // "13800138000". The joined region display text is sent as the area.
            val entity = PickupPointEntity(
                pointId ?: "",
                pickupName.value,
                mobile.value.replace(" ",""),
                areaNames.value,
                address.value,
                days,
                this@PickupPointEditViewModel.startHour,
                this@PickupPointEditViewModel.startMinute,
                this@PickupPointEditViewModel.endHour,
                this@PickupPointEditViewModel.endMinute,
                areaIds
            )
            showLoading("正在保存")
            val result =
                request(ApiProvider.apiService.addPickUpInfo(entity))
            hideLoading()
            // The raw request result is posted without going through ResultMapper.
            _saveResult.postValue(result)
        }
    }

    /**
     * Fetches the hint stored under code "add_pickup". A failed request or empty data leaves
     * tipMessage unchanged and shows no error.
     */
    fun loadTip() {
        launch {
            val result = request(
                ApiProvider.apiService.getTipByCode(mapOf("code" to "add_pickup"))
            )
            if (result.isSuccess()) {
                result.data?.let {
                    tipMessage.postValue(it.msg)
                }
            }
        }
    }
}
