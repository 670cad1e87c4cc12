/*
 * Backs the refund address edit form, with each field held in a LiveData. populate fills the
 * fields from an existing entity, and saveAddress validates them and then sends either an update
 * or an insert. loadAddresses makes sure area data is in AreaCache and skips the request when
 * areas are already cached. Results reach observers through listLiveData and saveLiveData as
 * Resource values.
 */
package app.refund2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.area.AreaCache
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.ResultMapper
import app.core.StringLiveData
import app.util.NumberUtils
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.RefundAddressEntity
import com.tanis.baselib.ui.UiStatus

/**
 * 编辑收货地址
 */
class EditRefundAddressViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {

    /**
     * A non-empty id means an existing address, so saveAddress calls the update endpoint. A null
     * or empty id means a new address.
     */
    var addressId: String? = null
    var addressCount: Int = 0

    val name = StringLiveData()
    val mobile = StringLiveData()
    val area = StringLiveData()
    var provinceId = ""
    var cityId = ""
    var areaId = ""
    val addressHint = StringLiveData()
    val address = StringLiveData()
    val landline = StringLiveData()
    val defaultFlag = BooleanLiveData()
    /**
     * Starts true. populate sets it to the inverse of the entity's default flag.
     */
    val notDefaultFlag = BooleanLiveData(true)
    private val listResult = MutableLiveData<Resource<Any>>()
    private val saveResult = MutableLiveData<Resource<Any>>()

    val listLiveData: LiveData<Resource<Any>>
        get() = listResult

    val saveLiveData: MutableLiveData<Resource<Any>>
        get() = saveResult

    fun loadAddresses() {
        if (AreaCache.getAreas().isNotEmpty()) {
            // A cache hit posts success with a placeholder payload, so observers take the same
            // path as after a network load.
            listResult.postValue(Resource<Any>(UiStatus.SUCCESS, "", Any()))
            return
        }
        launch {
            showLoading()
            val result = request(ApiProvider.apiService.getAreaInfo())
            if (result.isSuccess()) {
                // A null body is stored as an empty list. That leaves the cache empty, so the next
                // call requests again.
                AreaCache.setAreas(result.data ?: listOf())
            }
            hideLoading()
            listResult.postValue(ResultMapper.map(result, Any()))
        }
    }

    /**
     * The checks run in order and stop at the first failure with one toast. For example, a
     * one-character name fails at the length check before the mobile is looked at.
     */
    fun saveAddress() {
        if (name.value.isEmpty()) {
            ToastUtils.show("请输入收货人姓名")
            return
        }
        if (name.value.length < 2) {
            ToastUtils.show("收货人姓名长度需要在2-50个字符之间")
            return
        }
        if (mobile.value.isEmpty()) {
            ToastUtils.show("请输入收货人手机号")
            return
        }
        if (!NumberUtils.isMobile(mobile.value)) {
            ToastUtils.show("请输入正确的手机号")
            return
        }
        if (area.value.isEmpty()) {
            ToastUtils.show("请选择地区")
            return
        }
        if (address.value.isEmpty()) {
            // The prompt reuses addressHint, so the message follows the hint the form shows.
            ToastUtils.show("请输入${addressHint.value}")
            return
        }
        if (address.value.length < 5) {
            ToastUtils.show("收货人地址长度需要在5-100个字符之间")
            return
        }

        launch {
            showLoading("正在修改")
            // Both branches build the same entity and differ only in the endpoint. Spaces are
            // stripped from the mobile number, so "123 4567" is sent as "1234567".
            val result = if (!addressId.isNullOrEmpty()) {
                request(
                        ApiProvider.apiService.updateRefundAddress(
                                RefundAddressEntity(
                                        addressId ?: "", name.value, mobile.value.replace(" ", ""), area.value,
                                        address.value, defaultFlag.value, landline.value,
                                        provinceId, cityId, areaId
                                )
                        )
                )
            } else {
                request(
                        ApiProvider.apiService.insertRefundAddress(
                                RefundAddressEntity(
                                        addressId ?: "", name.value, mobile.value.replace(" ", ""), area.value,
                                        address.value, defaultFlag.value, landline.value,
                                        provinceId, cityId, areaId
                                )
                        )
                )
            }
            // Loading is hidden before the result is posted, whether the call succeeded or failed.
            hideLoading()
            saveResult.postValue(result)
        }
    }

    fun populate(refundAddressEntity: RefundAddressEntity) {
        addressId = refundAddressEntity.id
        // postValue updates the LiveData fields later on the main thread, while the plain id
        // fields change at once.
        name.postValue(refundAddressEntity.name)
        mobile.postValue(refundAddressEntity.mobile)
        area.postValue(refundAddressEntity.area)
        provinceId = refundAddressEntity.provinceId
        cityId = refundAddressEntity.cityId
        areaId = refundAddressEntity.areaId
        address.postValue(refundAddressEntity.address)
        landline.postValue(refundAddressEntity.landline)
        defaultFlag.postValue(refundAddressEntity.default)
        notDefaultFlag.postValue(!refundAddressEntity.default)
    }

}
