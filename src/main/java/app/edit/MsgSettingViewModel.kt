/*
 * Loads message push settings into msgSettings and saves the on/off choices. saveTypeStatus reads
 * them from the RecyclerView's checkbox views rather than from the loaded list.
 */
package app.edit

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiProvider
import app.base.BaseViewModel
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.MsgSettingEntity
import app.core.Resource
import java.util.HashMap

class MsgSettingViewModel(state:SavedStateHandle):BaseViewModel(state){

    val msgSettings = MutableLiveData<Resource<List<MsgSettingEntity>>>()

    fun loadSettings(){
        launch {
            val result = request(ApiProvider.apiService.getMessageSettings())
            msgSettings.postValue(result)
        }
    }

    fun saveTypeStatus(rv:RecyclerView){
        launch {
            val params = HashMap<String,Boolean>()
            // childCount counts only views currently attached, so rows scrolled out of view are
            // left out of the map.
            for (i in 0 until rv.childCount) {
                val cb = rv.getChildAt(i)?.findViewById<AppCompatCheckBox>(R.id.cb_choose)
                if(cb!=null){
                    // The cast fails unless the adapter stored a String type in the tag.
                    val type = cb.tag as String
                    params[type] = cb.isChecked
                }
            }
            // The response is not kept or published.
            request(ApiProvider.apiService.setMessagePushStatus(mapOf("typePushStatusMap" to params)))
        }
    }
}
