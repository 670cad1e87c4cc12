package app.goodsedit

import android.util.TypedValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.BrandListEntity
import com.tanis.baselib.ui.UiStatus
import app.core.Resource
import app.core.AppContextHolder
import decoration.header.SectionHeaderDecoration

class BrandListViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    val brands = mutableListOf<BrandListEntity.BrandEntity>()

    private val _uiState = MutableLiveData<Resource<Any>>()
    val uiState: LiveData<Resource<Any>> = _uiState

    /**
     * Built while brands is still empty, so it starts with no sections until loadBrands sets them.
     */
    var indexBuilder = SectionHeaderDecoration().apply {
        setHeaderHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, AppContextHolder.context.resources.displayMetrics).toInt())
        setTextPaddingLeft(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, AppContextHolder.context.resources.displayMetrics).toInt())
        setSections(brands.map { it.initial.ifEmpty { it.title } })
    }

    /**
     * Placed after the property initialisers because loadBrands uses brands and indexBuilder.
     */
    init {
        loadBrands()
    }

    fun loadBrands() {
        // Brands load only once; later calls report success without refetching.
        if (brands.isEmpty()) {
            launch {
                val listResult = request(ApiProvider.instance.brandGroups())
                val hotResult = request(ApiProvider.instance.featuredBrandGroup())
                // Both requests must succeed; otherwise no uiState is posted.
                if (listResult.isSuccess() && hotResult.isSuccess()) {
                    listResult.data?.let {
                        brands.clear()
                        // initials lives in the companion and is shared by all instances, so it is
                        // emptied before refilling.
                        initials.clear()
                        // The featured group comes first; its brands use the group title as section
                        hotResult.data?.let { hot ->
                            hot.brandList.forEach { brand ->
                                brand.title = hot.title
                            }
                            brands.addAll(hot.brandList)
                        }
                        it.forEach { entity ->
                            entity.brandList.forEach { bs ->
                                bs.initial = entity.initial
                                // One entry per brand, so an initial repeats once for each brand
                                // under it.
                                initials.add(bs.initial)
                            }
                            brands.addAll(entity.brandList)
                        }
                    }
                    // One label per brand, aligned by position with brands: the initial, or the
                    // title when the initial is empty.
                    indexBuilder.setSections(brands.map{ it.initial.ifEmpty { it.title } })
                    _uiState.postValue(Resource(UiStatus.SUCCESS, null, Any()))
                }
            }
        } else {
            _uiState.postValue(Resource(UiStatus.SUCCESS, null, Any()))
        }
    }

    companion object {
        val initials = mutableListOf<String>()
    }
}
