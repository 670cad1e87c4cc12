/*
 * Holds the shipping template screen's data. The freight rule and the template list load from
 * launched coroutines and are posted to LiveData. Update, delete, set-default and the in-use check
 * are suspend calls that return only whether the request succeeded. Each call goes through the
 * base class's request(). ruleUrl is filled by loadShippingRule and can also be set directly.
 */
package app.shipping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import com.cn.quatarel.repository.entity.ShippingRuleContainerEntity
import com.cn.quatarel.repository.entity.ShippingTemplateDetailEntity

class ShippingTemplateViewModel(
    state: SavedStateHandle,
) : BaseViewModel(state) {

    private val templateListLiveData =
        MutableLiveData<Resource<List<ShippingTemplateDetailEntity>>>()
    val templateList: LiveData<Resource<List<ShippingTemplateDetailEntity>>> = templateListLiveData
    private val ruleLiveData = MutableLiveData<Resource<ShippingRuleContainerEntity>>()
    val rule: LiveData<Resource<ShippingRuleContainerEntity>> = ruleLiveData

    private var ruleUrl = ""
    fun getRuleUrl() = ruleUrl
    fun setRuleUrl(url: String) {
        ruleUrl = url
    }

    fun loadShippingRule() {
        launch {
            request(ApiProvider.apiService.getFreightCalcRuleTypeInfo())
                .also {
                    // A response without data resets ruleUrl to the empty string instead of
                    // keeping an older value.
                    ruleUrl = it.data?.ruleUrl ?: ""
                }
                .run(ruleLiveData::postValue)

        }
    }

    suspend fun updateShippingRule(ruleType: String): Boolean {
        // The loading indicator is shown around the request, and hideLoading() ends
        // it. Only the success flag is returned.
        showLoading("正在修改")
        val result = request(ApiProvider.apiService.updateFreightCalcRuleType(mapOf("ruleType" to ruleType)))
        hideLoading()
        return result.isSuccess()
    }

    fun loadTemplateList() {
        launch {
            request(ApiProvider.apiService.listShippingTemplates())
                .also { result ->
                    result.data?.forEach { template ->
                        template.deliveryAreaList.forEach { it ->
                            it.billingType = template.billingType
                        }
                    }
                }
                .run(templateListLiveData::postValue)
            // The refreshing flag is cleared after the list result has been posted.
            refreshing.postValue(false)
        }
    }

    suspend fun deleteTemplate(templateId: String): Boolean {
        showLoading("正在修改")
        val result = request(ApiProvider.apiService.deleteLogistics(mapOf("id" to templateId)))
        hideLoading()
        return result.isSuccess()
    }

    /** Makes the template the default one; callers reload the list on success. */
    suspend fun setDefaultTemplate(templateId: String): Boolean {
        showLoading("正在修改")
        val result = request(ApiProvider.apiService.setDefaultLogistics(mapOf("id" to templateId)))
        hideLoading()
        return result.isSuccess()
    }

    //判断模板是否被使用中
    suspend fun checkTemplateUsed(templateId: String) = request(
        ApiProvider.apiService.listLogisticsSituation(
            mapOf(
                "id" to templateId
            )
        )
    ).isSuccess()

}
