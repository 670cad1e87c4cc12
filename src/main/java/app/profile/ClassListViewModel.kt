/*
 * Fetches account cancellation reasons and copies each one into a ClassEntity in classList. It
 * then posts the result, mapped through ResultMapper with a placeholder Any value, to
 * classListResult.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.ClassEntity
import app.core.BooleanLiveData
import app.core.Resource
import app.core.ResultMapper

class ClassListViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    val adapterLoading = BooleanLiveData(false)

    private val classListLive = MutableLiveData<Resource<Any>>()

    val classListResult: LiveData<Resource<Any>> get() = classListLive

    val classList = mutableListOf<ClassEntity>()

    fun loadClasses() {
        launch {
            val result = request(
                ApiProvider.apiService.getAccountCancelReasons()
            )
            // Items are appended only when the request succeeds and returns non-null data.
            // classList is not cleared first, so each call adds to what earlier calls added.
            if (result.isSuccess()) {
                result.data?.let { list ->
                    for (entity in list) {
                        classList.add(
                            ClassEntity(
                                code = entity.code,
                                name = entity.name
                            )
                        )
                    }
                }
            }
            // Posted on every call, success or failure, after classList has been filled.
            classListLive.postValue(ResultMapper.map(result, Any()))
        }
    }
}
