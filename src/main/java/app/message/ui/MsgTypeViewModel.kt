/*
 * Keeps the message-type list and the selected type for a message screen, and marks one type's
 * messages read on the server. Every server result, success or failure, is posted to results.
 */
package app.message.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import com.cn.quatarel.repository.entity.MsgTypeEntity

class MsgTypeViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    private val msgTypes = mutableListOf<MsgTypeEntity>()

    var selectedType: Int = 0

    private val resultLiveData = MutableLiveData<Resource<Any>>()

    val results: LiveData<Resource<Any>> get() = resultLiveData

    fun getMsgTypes() = msgTypes

    fun markTypeRead(type: Int) {

        val item = msgTypes.find { it.type == type }
        // The request is skipped only for a known type with zero unread messages. An unknown type
        // still sends it, and its local count is only cleared after a successful call.
        if (item != null && item.unReadNum == 0) return

        launch {
            val call = ApiProvider.apiService
                .readMessagesByType(mapOf("type" to type))
            request(call).let {
                if (it.isSuccess()) {
                    item?.unReadNum = 0
                }
                resultLiveData.postValue(it)
            }
        }
    }

}
