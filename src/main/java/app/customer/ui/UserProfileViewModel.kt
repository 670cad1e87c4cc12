/*
 * Backs a form for adding a customer, with inputs held in StringLiveData fields and plain vars.
 * loadLabels() makes sure the area list is cached. save() checks the mobile number and then posts
 * every field to addCustomer. Setting birthday also refreshes birthdayText. Screens learn the
 * outcomes through loadResult and saveResult.
 */
package app.customer.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.cashout.model.SingleSelectEntity
import app.util.ToastUtils
import app.util.formatDate
import app.util.isMobile
import com.cn.quatarel.repository.entity.LabelEntity
import com.tanis.baselib.ui.UiStatus
import app.core.Resource
import app.core.StringLiveData
import app.core.map
import app.area.AreaCache

class UserProfileViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    /**
     * Sent unchanged in save(), so it stays 0 unless a date is picked. The setter posts the
     * formatted date plus a trailing space to birthdayText.
     */
    var birthday: Long = 0
        set(value) {
            field = value
            birthdayText.postValue(value.formatDate() + " ")
        }

    val mobileInput = StringLiveData()

    val realNameInput = StringLiveData()

    val extraInput = StringLiveData()

    /**
     * Holds one of the genderOptions ids and starts as the "0" option.
     */
    var sex = "0"

    val birthdayText = StringLiveData()

    val areaInput = StringLiveData()

    /**
     * Sent in save() as the areaIds list in province, city, district order.
     */
    var province = ""
    var city = ""
    var district = ""


    val aliasInput = StringLiveData()

    val genderOptions = listOf(
        SingleSelectEntity("1", "男"),
        SingleSelectEntity("2", "女"),
        SingleSelectEntity("0", "保密")
    )

    var selectedLabels: List<LabelEntity> = ArrayList()

    private val loadLiveData = MutableLiveData<Resource<Any>>()

    private val saveLiveData = MutableLiveData<Resource<Any>>()

    val loadResult: LiveData<Resource<Any>>
        get() = loadLiveData

    val saveResult: LiveData<Resource<Any>>
        get() = saveLiveData


    fun loadLabels() {
        // Loads areas, not labels. When AreaCache already holds areas, success is posted at once
        // and no request is made.
        if (AreaCache.getAreas().isNotEmpty()) {
            loadLiveData.postValue(Resource(UiStatus.SUCCESS, "", Any()))
            return
        }

        launch {
            showLoading()
            val resource = request(ApiProvider.apiService.getAreaInfo())
            if (resource.isSuccess()) {
                // A successful response with null data caches an empty list.
                val list = resource.data ?: emptyList()
                AreaCache.setAreas(list)
            }
            hideLoading()
            // Posted after hideLoading on success and failure alike.
            loadLiveData.postValue(resource.map(Any()))
        }
    }

    fun save() {
        // Only the mobile number is validated. An invalid number shows a toast and stops the save
        // with no request.
        if (!mobileInput.value.isMobile()) {
            ToastUtils.show("请输入正确的手机号")
            return
        }
        launch {
            showLoading("正在保存")
            val response = request(
                ApiProvider.apiService.addCustomer(
                    mapOf(
                        "mobile" to mobileInput.value,
                        "realName" to realNameInput.value,
                        "sex" to sex,
                        "birthday" to birthday,
                        "areaIds" to listOf(province, city, district),// 会员地址(省市县)
                        "tagIds" to selectedLabels.map { it.id }) // 会员标签id list
                )
            )
            if (response.isSuccess()) {
                ToastUtils.show("保存成功")
            }
            hideLoading()
            saveLiveData.postValue(response)
        }
    }
}
