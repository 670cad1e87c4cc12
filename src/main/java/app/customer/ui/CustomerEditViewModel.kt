/*
 * Backs a customer profile editor. loadCustomer fetches base info for buyerId and spreads it into
 * observable string fields, and the sex and birthday setters keep their display text in step.
 * loadOptions makes sure the area list is cached and reports the outcome on saveResult, while
 * updateCustomer sends a partial profile update. buyerId must be set before loading or updating,
 * since both requests send it.
 */
package app.customer.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.cashout.model.SingleSelectEntity
import app.core.ApiResult
import app.core.StringLiveData
import app.core.map
import app.area.AreaCache
import app.util.DateUtils
import app.util.NumberUtils
import com.tanis.baselib.ui.UiStatus

class CustomerEditViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    val nickname = StringLiveData()
    val mobile = StringLiveData()
    val customerTime= StringLiveData()
    val sourceText= StringLiveData()
    val vipTime= StringLiveData()
    val name= StringLiveData()
    val sexLabel= StringLiveData()

    /**
     * Setting the numeric code looks it up in sexOptions by parsing each entityId, so 2 yields the
     * label of the entry "2". A code with no match clears sexLabel.
     */
    var sex: Int = 0
        set(value) {
            field = value
            sexLabel.setValue(sexOptions.find { NumberUtils.toIntOrDefault(it.entityId) == field }?.title ?:"")
        }

    var birthday: Long = 0L
        set(value) {
            field = value
            // Zero means no birthday: the field is stored, but birthdayText keeps whatever it
            // showed before.
            if (value == 0L) return
            birthdayText.postValue(DateUtils.formatDate(field)+" ")
        }

    val birthdayText= StringLiveData()
    val address= StringLiveData()
    var provinceId: String =""
    var cityId: String =""
    var areaId: String =""
    val wechat= StringLiveData()

    val sexOptions = listOf(
        SingleSelectEntity("1","男"),
        SingleSelectEntity("2","女"),
        SingleSelectEntity("0","保密")
    )

    private val saveResultData= MutableLiveData<ApiResult<Any>>()

    val saveResult: LiveData<ApiResult<Any>>
        get() = saveResultData

    var buyerId = ""
    fun loadOptions(){
        // A non-empty cache skips the request and reports success at once, so observers of
        // saveResult react the same way in both cases.
        if (AreaCache.getAreas().isNotEmpty()) {
            saveResultData.postValue(ApiResult(UiStatus.SUCCESS, "", Any()))
        }else{
            launch {
                showLoading()
                val result = request(ApiProvider.apiService.getAreaInfo())
                if (result.isSuccess()) {
                    AreaCache.setAreas(result.data ?: listOf())
                }
                hideLoading()
                saveResultData.postValue( result.map(Any()))
            }
        }
    }
    fun loadCustomer(){
        launch {
            showLoading()
            val result = request(ApiProvider.apiService.getCustomerBaseInfo(mapOf("buyerId" to buyerId)))
            if (result.isSuccess()) {
                val entity = result.data
                if (entity != null) {
                    nickname.setValue(entity.nickname)
                    mobile.setValue(entity.mobile)
                    customerTime.setValue(entity.customerTimeStr)
                    sourceText.setValue(entity.sourceStr)
                    vipTime.setValue(entity.vipTime)
                    name.setValue(entity.name)
                    // Assigned through the setters so that sexLabel and birthdayText are refreshed
                    // as well.
                    sex = entity.sex
                    birthday = entity.birthday
                    address.setValue(entity.address)
                    provinceId = entity.provinceId
                    cityId = entity.cityId
                    areaId = entity.areaId
                    wechat.setValue(entity.wechat)
                }
            }
            hideLoading()
        }
    }

    /**
     * filterValues drops null arguments, so only the given fields are sent; for example,
     * updateCustomer(sex = "1") sends just buyerId and sex. Local properties are not changed, and
     * the caller must run this in a coroutine.
     */
    suspend fun updateCustomer(sex:String?=null,birthday:Long?=null,provinceId:String?=null,cityId:String?=null,areaId:String?=null): Boolean {
        return request(ApiProvider.apiService
            .updateCustomerBaseInfo(mapOf(
                "buyerId" to buyerId,
                "sex" to sex,
                "birthday" to birthday,
                "provinceId" to provinceId,
                "cityId" to cityId,
                "areaId" to areaId
            ).filterValues { it != null } as Map<String, Any>)).isSuccess()
    }
}
