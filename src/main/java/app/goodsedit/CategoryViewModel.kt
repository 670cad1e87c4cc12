/*
 * Requests the classification tree and the usual classification, and posts a flattened list only
 * when both requests succeed. Loading starts once when the view model is built, and loadClasses
 * can run it again. If either request fails, nothing is posted.
 */
package app.goodsedit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import com.cn.quatarel.repository.entity.ClassEntity
import com.tanis.baselib.ui.UiStatus

class CategoryViewModel(
    state: SavedStateHandle
) : BaseViewModel(state) {
    private val classes = MutableLiveData<Resource<List<ClassEntity>>>()

    init {
        loadClasses()
    }

    fun getClasses(): LiveData<Resource<List<ClassEntity>>> {
        return classes
    }

    fun loadClasses() {
        launch {
            val classRes = request(ApiProvider.apiService.getClassificationTree())
            val standardClassRes = request(ApiProvider.apiService.getUsualClassification())
            if (classRes.isSuccess() && standardClassRes.isSuccess()) {
                // The tree list is cast to a mutable list and changed in place, because the usual
                // entry is inserted into it.
                val standardClassDatas = classRes.data as MutableList<ClassEntity>?
                val allClass = ArrayList<ClassEntity>()
                if (standardClassDatas != null) {
                    standardClassRes.data?.also {
                        // True only when children is non-null and non-empty.
                        if (it.children?.isNullOrEmpty() == false) {
                            // The standard class is put first, its children wrapped in a single unnamed group
                            it.children = mutableListOf(ClassEntity(children = it.children))
                            // The usual entry goes first, with its children wrapped in one unnamed
                            // group. After flattening it reads as that unnamed group followed by
                            // those children.
                            standardClassDatas.add(0, it)
                        }
                    }
                    // Each top entry is copied with only its code and name. Its new children list
                    // holds each child followed by that child's own children, two levels deep. For
                    // example, A with children B(b1, b2) and C becomes A with [B, b1, b2, C].
                    standardClassDatas.forEach {
                        val entity = ClassEntity(code = it.code, name = it.name, children = ArrayList())
                        it.children?.forEach { child ->
                            entity.children?.add(child)
                            entity.children?.addAll(child.children ?: emptyList())
                        }
                        allClass.add(entity)
                    }
                }
                // If the tree data is null, an empty list is still posted as success.
                classes.postValue(Resource(UiStatus.SUCCESS, null, allClass))
            }
        }
    }
}
