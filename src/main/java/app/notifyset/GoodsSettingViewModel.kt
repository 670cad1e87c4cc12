/*
 * Loads the store's goods display settings from the API into three live values as soon as the view
 * model is created, and sends them back as one map when saved. The view edits the live values
 * between the load and the save. saveSettings reads their current values directly, so it sends
 * whatever the fields hold at that moment.
 */
package app.notifyset

import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.util.ToastUtils
import app.core.BooleanLiveData
import app.core.StringLiveData
import com.cn.quatarel.repository.entity.ClassEntity

class GoodsSettingViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    val showSoldOutGoods = BooleanLiveData()
    val showSales = BooleanLiveData()
    val showSalesLimit = StringLiveData()
    /**
     * Fixed two-entry list of choices with ids "0" and "1".
     */
    val options = listOf(
        ClassEntity(id = "0", name = "展示"),
        ClassEntity(id = "1", name = "不展示")
    )

    init {
        // Starts the fetch on construction, so the fields fill without any call from the view.
        loadSettings()
    }

    fun loadSettings() {
        launch {
            val response = ApiProvider.apiService.getGoodsSettingBase()
            val result = request(response)
            if (result.isSuccess()) {
                val setting = result.data
                // A successful response with null data leaves all three fields unchanged.
                setting?.let {
                    showSoldOutGoods.postValue(it.showSoldOutGoods)
                    showSales.postValue(it.showSales)
                    showSalesLimit.postValue(it.showSalesLimit)
                }
            }
        }
    }

    /**
     * Returns false without any request when validation fails, and otherwise true only if the
     * server reports success; being suspend, it needs a coroutine caller.
     */
    suspend fun saveSettings(): Boolean {
        // A sales limit is required while sales are shown
        if (showSales.value && showSalesLimit.value.isEmpty()) {
            // The toast is the only feedback for the failed check; the caller just sees false.
            ToastUtils.show("请填写展示销量件数")
            return false
        }
        val result = ApiProvider.apiService.updateGoodsSetting(
            mapOf(
                "showSoldOutGoods" to showSoldOutGoods.value,
                "showSales" to showSales.value,
                "showSalesLimit" to showSalesLimit.value,
            )
        )
        return request(result).isSuccess()
    }
}
