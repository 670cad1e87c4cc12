/*
 * Backs a reminder setting: on creation it loads the saved reminder and a tip text, exposes
 * switch, time and content as LiveData, and saves them back. The loaded hour and minute are shown
 * as one HH:mm string, which saveNotify splits again before sending.
 */
package app.notifyset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import app.util.orDefault
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.AddGoodsNotifyEntity
import com.cn.quatarel.repository.entity.TipEntity

class AddGoodsNotifyViewModel(
    state: SavedStateHandle
) : BaseViewModel(state) {
    /**
     * Taken from the loaded reminder and sent back on save; an empty string is sent while it is
     * null.
     */
    var notifyId: String? = null
    val switchEnabled = BooleanLiveData()
    val remindTime = StringLiveData()
    val remindContent = StringLiveData()
    val tipText = StringLiveData()

    val entityLive = MutableLiveData<Resource<AddGoodsNotifyEntity>>()

    val saveResult = MutableLiveData<Resource<Any>>()


    init {
        loadNotify()
        loadTip()
    }

    fun loadNotify() {
        launch {
            val result = request(ApiProvider.apiService.getNewProductRemindDetail())
            if(result.isSuccess()) {
                result.data?.apply {
                    this@AddGoodsNotifyViewModel.notifyId = this.id
                    switchEnabled.postValue(this.switchStatus ?: false)
                    // Both parts must be present; otherwise remindTime keeps its previous value.
                    if(this.remindHour != null && this.remindMinute != null) {
                        // Zero padding turns hour 9 and minute 5 into 09:05.
                        val hour = String.format("%02d", this.remindHour.orDefault())
                        val minute = String.format("%02d", this.remindMinute.orDefault())
                        remindTime.postValue("$hour:$minute")
                    }
                    this@AddGoodsNotifyViewModel.remindContent.postValue(this.remindContent ?: "")
                }
            }
            // Posted whether or not the request succeeded, so observers see failures too.
            entityLive.postValue(result)
        }
    }

    fun saveNotify() {
        if(remindTime.value.isEmpty()) {
            ToastUtils.show("请设置提醒时间")
            return
        }
        val split = remindTime.value.split(":")
        // A time is required even with the switch off, but its format is checked only when the
        // switch is on.
        if(switchEnabled.value && split.size < 2) {
            ToastUtils.show("时间不正确")
            return
        }
        launch {
            showLoading("正在保存")
            val params = mutableMapOf<String, Any>(
                "id" to (notifyId ?: ""),
                "switchStatus" to switchEnabled.value
            )
            // With the switch off only id and status are sent; hour and minute go as strings, so
            // 09:05 sends 09 and 05.
            if(switchEnabled.value) {
                params["remindHour"] = split[0]
                params["remindMinute"] = split[1]
                params["remindContent"] = remindContent.value
            }
            val result = request(ApiProvider.apiService.saveNewProductRemind(params))
            hideLoading()
            saveResult.postValue(result)
        }
    }

    fun loadTip() {
        launch {
            val result = request(ApiProvider.apiService.getTipByCode(mapOf("code" to "add_goods_notify")))
            if(result.isSuccess()) {
                result.data?.apply {
                    tipText.postValue(this.msg)
                }
            }
        }
    }


}
