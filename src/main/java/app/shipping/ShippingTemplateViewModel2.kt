/*
 * Holds the editing state for one shipping template screen: it loads an existing template, checks
 * the user's input and saves it as a new template or an update. Setting billingType posts a
 * matching label and a visibility flag for the tiered-weight section. It also picks which of the
 * three area lists loadTemplate fills, saveTemplate checks and sends, and getAreaIdStrings reads.
 * templateId must be set before loadTemplate runs. Results reach the screen through templateResult
 * and saveResult, and failed checks show a toast and stop the save.
 */
package app.shipping

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import app.util.NumberUtils
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.ShippingTemplateDetailEntity

class ShippingTemplateViewModel2(state: SavedStateHandle) : BaseViewModel(state) {
    /**
     * Null or empty means a new template. loadTemplate then sends an empty id, and saveTemplate
     * calls insertLogistics instead of updateLogistics.
     */
    var templateId: String? = null
    var shippingMode = 0
    val name = StringLiveData()
    val freeShipping = BooleanLiveData()

    val customFreightLabel = StringLiveData("自定义运费")

    /**
     * Any code other than "1", "2" or "3" gives an empty label and hides the tiered section.
     * postValue delivers both values to observers later on the main thread, not inside the setter.
     */
    var billingType = "1"//1按件数，2按重量
        set(value) {
            field = value
            billingLabel.postValue(
                when (value) {
                    "1" -> "按件数"
                    "2" -> "按重量"
                    "3" -> "按非固定重量"
                    else -> ""
                }
            )
            nonFixedWeightVisible.postValue(value == "3")
        }

    /**
     * The setter does not run for the field's initial value. So this starting label has to match
     * the default code "1" by hand.
     */
    val billingLabel = StringLiveData("按件数")
    val nonFixedWeightVisible = BooleanLiveData()

    /**
     * Only the list that matches billingType is used when saving. The other two keep their
     * contents when the type changes.
     */
    var pieceAreas = listOf<ShippingTemplateDetailEntity.DeliveryAreaEntity>()

    var weightAreas = listOf<ShippingTemplateDetailEntity.DeliveryAreaEntity>()

    var nonFixedWeightAreas = listOf<ShippingTemplateDetailEntity.DeliveryAreaEntity>()

    val tipMessage = StringLiveData()

    val templateResult = MutableLiveData<Resource<ShippingTemplateDetailEntity>>()
    fun loadTemplate() {
        launch {
            val r =
                request(ApiProvider.apiService.getShippingTemplateDetail(mapOf("id" to (templateId ?: ""))))
            // Assigning billingType here also runs its setter, which updates the label and the
            // tier visibility. Only the list for the loaded type is replaced, and an unknown type
            // leaves all three lists as they were.
            if (r.isSuccess()) {
                r.data?.let {
                    name.postValue(it.name)
                    freeShipping.postValue(it.freeShipping)
                    billingType = it.billingType
                    when (billingType) {
                        "1" -> {
                            pieceAreas = it.deliveryAreaList
                        }
                        "2" -> {
                            weightAreas = it.deliveryAreaList
                        }
                        "3" -> {
                            nonFixedWeightAreas = it.deliveryAreaList
                        }
                    }
                }

            }
            // Posted whether or not the request succeeded, so the screen can react to errors as
            // well. It is posted after the field values.
            templateResult.postValue(r)
        }
    }

    val saveResult = MutableLiveData<Resource<Any>>()
    fun saveTemplate() {
        //验证
        name.value?.let {
            if (it.isEmpty()) {
                ToastUtils.show("请输入模板名称")
                return
            }
        }
        //可配送区域
        when (billingType) {
            "1" -> {
                if (!freeShipping.value) {
                    if (pieceAreas.count {
                            it.areaId.isEmpty()
                        } > 0) {
                        ToastUtils.show("请选择可配送区域")
                        return@saveTemplate
                    }
                }
            }
            "2" -> {
                if (!freeShipping.value) {
                    if (weightAreas.count {
                            it.areaId.isEmpty()
                        } > 0) {
                        ToastUtils.show("请选择可配送区域")
                        return@saveTemplate
                    }
                }
            }
            "3" -> {
                if (!freeShipping.value) {
                    if (nonFixedWeightAreas.count {
                            it.areaId.isEmpty()
                        } > 0) {
                        ToastUtils.show("请选择可配送区域")
                        return@saveTemplate
                    }
                }
            }
        }
        //首件首重
        when (billingType) {
            "1" -> {
                pieceAreas.forEach {
                    val firstItem = NumberUtils.toIntOrDefault(it.firstItem)
                    if (firstItem < 1) {
                        ToastUtils.show("首件不能小于1")
                        return@saveTemplate
                    }

                }
            }
            "2" -> {
                weightAreas.forEach {
                    val firstWeight = NumberUtils.toDoubleOrDefault(it.firstItem)
                    if (firstWeight < 0.1) {
                        ToastUtils.show("首重不能小于0.1")
                        return@saveTemplate
                    }
                }
            }
            "3" -> {
                nonFixedWeightAreas.forEach {
                    val nonFixedWeightList = it.nonFixedWeightList
                    // Each area's tiers must start at 0, each tier's max must be at least its min,
                    // and each tier's min must equal the previous tier's max. For example,
                    // [0–5],[5–10] passes; [0–5],[6–10] fails at the second tier; and [1–5] fails
                    // at the first. An area with no tiers passes.
                    nonFixedWeightList.forEachIndexed { index, nonFixedWeightEntity ->
                        if (index == 0) {
                            val minWeight = NumberUtils.toDoubleOrDefault(nonFixedWeightEntity.minWeight)
                            if (minWeight != 0.0) {
                                ToastUtils.show("第一阶梯重量起始值必须为0")
                                return@saveTemplate
                            }
                        }
                        val maxWeight = NumberUtils.toDoubleOrDefault(nonFixedWeightEntity.maxWeight)
                        val minWeight = NumberUtils.toDoubleOrDefault(nonFixedWeightEntity.minWeight)
                        if (maxWeight < minWeight) {
                            ToastUtils.show("阶梯内最大值必须大于等于最小值")
                            return@saveTemplate
                        }
                        if (index > 0) {
                            val min = NumberUtils.toDoubleOrDefault(nonFixedWeightEntity.minWeight)
                            if (min != NumberUtils.toDoubleOrDefault(it.nonFixedWeightList[index - 1].maxWeight)) {
                                ToastUtils.show("下一个阶梯的起始值须等于上一个阶梯的终值")
                                return@saveTemplate
                            }
                        }
                    }

                }
            }
        }
        // Reached only after every check above has passed. Loading is hidden after saveResult is
        // posted.
        launch {
            showLoading("正在保存")
            val map = mutableMapOf<String, Any?>()
            map["id"] = templateId
            map["name"] = name.value
            map["freeShipping"] = freeShipping.value
            // With free shipping, billingType and deliveryAreaList are left out of the request
            // entirely.
            if (!freeShipping.value) {
                map["billingType"] = billingType

                when (billingType) {
                    "1" -> {
                        map["deliveryAreaList"] = pieceAreas
                    }
                    "2" -> {
                        map["deliveryAreaList"] = weightAreas
                    }
                    "3" -> {
                        map["deliveryAreaList"] = nonFixedWeightAreas
                    }
                    else -> {
                        map["deliveryAreaList"] = null
                    }
                }
            }
            // Null values, such as the id of a new template, are removed before the cast, so the
            // request map holds only non-null entries.
            val r = if (templateId.isNullOrEmpty()) {
                request(ApiProvider.apiService.insertLogistics(map.filterValues { it != null } as Map<String, Any>))
            } else {
                request(ApiProvider.apiService.updateLogistics(map.filterValues { it != null } as Map<String, Any>))
            }
            saveResult.postValue(r)
            hideLoading()
        }
    }

    /**
     * Fetches help text by a fixed code. On failure or empty data, tipMessage keeps its old value.
     */
    fun loadWeightTip() {
        launch {
            val r = request(
                ApiProvider.apiService
                    .getTipByCode(mapOf("code" to "shipping_template_weight"))
            )
            if (r.isSuccess()) {
                r.data?.let {
                    tipMessage.postValue(it.msg)
                }
            }
        }
    }


    /**
     * 获取地区id
     */
    fun getAreaIdStrings(): Array<String> {
        // Builds three strings across all areas of the current type: province, city and area ids.
        // Each non-empty id list adds its ids joined by commas plus a trailing comma. The final
        // dropLast removes the last comma, so provinces [1,2] and [3] build "1,2,3," and return
        // "1,2,3". With no ids a string stays empty, and dropLast on it returns an empty string.
        val ss = arrayOf("", "", "")
        val mutableList = when (billingType) {
            "1" -> {
                pieceAreas
            }
            "2" -> {
                weightAreas
            }
            "3" -> {
                nonFixedWeightAreas
            }
            else -> emptyList<ShippingTemplateDetailEntity.DeliveryAreaEntity>()
        }
        mutableList.forEach {
            ss[0] += if (it.areaId.provinceIdList.isEmpty()) "" else it.areaId.provinceIdList.joinToString(
                ",",
                postfix = ","
            )
            ss[1] += if (it.areaId.cityIdList.isEmpty()) "" else it.areaId.cityIdList.joinToString(
                ",",
                postfix = ","
            )
            ss[2] += if (it.areaId.areaIdList.isEmpty()) "" else it.areaId.areaIdList.joinToString(
                ",",
                postfix = ","
            )
        }
        return arrayOf(ss[0].dropLast(1), ss[1].dropLast(1), ss[2].dropLast(1))
    }
}
