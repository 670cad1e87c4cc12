package app.verify2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.VerifyTypeEntity
import app.core.Resource
import app.core.map

class VerifyTypeViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    val verifyTypes: MutableList<VerifyTypeEntity> = ArrayList()

    private val typesResult = MutableLiveData<Resource<Any?>>()

    val typesLiveData: LiveData<Resource<Any?>> get() = typesResult

    fun loadTypes() {
        launch {
            val res = request(ApiProvider.api().fetchVerifyTypes())
            if (res.isSuccess()) {
                val types = res.data
                if (types != null) {
                    // The list is replaced only on success with non-null data; a failed request
                    // keeps the previous types.
                    verifyTypes.clear()
                    verifyTypes.addAll(types)
                }
            }

            // Observers receive only the status; the types are read from verifyTypes, which is
            // already filled at this point.
            typesResult.postValue(res.map(Any()))
        }
    }
}
