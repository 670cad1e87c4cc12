/*
 * Holds the goods list screen's filter state and loads data for it. loadFilters fetches labels,
 * the category tree and goods groups, links each tree node to its parent and siblings through
 * linkChildren, and posts a success or failure to result. loadGoodsCount posts a count built from
 * the current search text and filters. On creation, checkFirstTime requests a limit tip and, after
 * a successful reply, records the vendor id in CacheStore so that later instances report firstTime
 * as false.
 */
package app.goods2

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.ClassEntity
import com.cn.quatarel.repository.entity.GoodsCountEntity
import com.tanis.baselib.ui.UiStatus
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import app.prefs.CacheStore
import app.prefs.UserSession
import app.util.ToastUtils

class GoodsViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    var selectedClass: ClassEntity? = null
    var selectedGroup: ClassEntity? = null
    var label: String? = null
    var minPrice: String? = null
    var maxPrice: String? = null
    var type: String? = null

    val statusValues = intArrayOf(1, 2, 3)
    val statusNames = arrayListOf("出售中", "仓库中", "已售罄")

    /**
     * True when the current vendor id is absent from the comma-separated cache; with cache "a,b"
     * and vendor "c" it is true.
     */
    val firstTime = !CacheStore.getGoodsListLimitVendorId().split(",").contains(UserSession.getVendorId())
    var keyword: String = ""
    val searchText = StringLiveData()
    var emptyFilterText = "无_无_无_无"

    val loadingFlag = BooleanLiveData(false)
    val refreshFlag = BooleanLiveData()
    val toastMessage = StringLiveData()
    val goodsCountLiveData = MutableLiveData<Resource<GoodsCountEntity>>()
    val goodsCount: LiveData<Resource<GoodsCountEntity>>
        get() = goodsCountLiveData

    val channelClasses = mutableListOf(
        ClassEntity("", "1", "自营"),
        ClassEntity("", "2", "分销")
    )
    val categoryClasses: MutableList<ClassEntity> = ArrayList()
    val groupClasses: MutableList<ClassEntity> = ArrayList()
    val classList: MutableList<ClassEntity> = ArrayList()
    val resultLiveData = MutableLiveData<Resource<Any>>()
    val result: LiveData<Resource<Any>>
        get() = resultLiveData

    /**
     * Placed after the property declarations, so firstTime is already computed when the tip
     * request reads it.
     */
    init {
        checkFirstTime()
    }

    /**
     * Works depth-first: each child gets the parent's children list as its siblings and the parent
     * as its parent. For A with children [B, C], B and C both get parallelList [B, C] and parent
     * A, and then their own children are linked.
     */
    fun linkChildren(entity: ClassEntity?) {
        if (entity == null) return
        entity.children?.forEach {
            it.parallelList = entity.children
            it.parent = entity
            linkChildren(it)
        }
    }

    fun loadGoodsCount() {
        launch {
            // Reads searchText, not keyword; null filters stay in the map as null entries.
            val options = mutableMapOf<String, Any?>(
                "keywords" to searchText.value,
                "maxPrice" to maxPrice,
                "minPrice" to minPrice,
                "type" to type,
                "label" to label
            )
            selectedClass?.run { options.put("goodsClassificationCodes", listOf(code)) }
            selectedGroup?.run { options.put("goodsGroupId", id) }
            goodsCountLiveData.postValue(request(ApiProvider.apiService.getGoodsCount(options as Map<String, Any>)))
        }
    }

    fun loadFilters() {
        // A successful earlier load is reused: success is posted again without refetching, until
        // clearResult resets the value to null.
        if (result.value?.isSuccess() == true) {
            resultLiveData.postValue(Resource(UiStatus.SUCCESS, "", Any(), "0000"))
            return
        }
        launch {
            val classResult = request(ApiProvider.apiService.getGoodsLabels())
            val categoryResult = request(ApiProvider.apiService.getAllClassificationTree())
            val groupResult = request(ApiProvider.apiService.listGoodsGroups(mapOf("flag" to false, "containGoods" to true)))
            // The lists are replaced only when all three requests succeed; on failure their
            // earlier contents stay.
            if (classResult.isSuccess() && categoryResult.isSuccess() && groupResult.isSuccess()) {
                categoryResult.data?.forEach {
                    it.parallelList = categoryResult.data
                    linkChildren(it)
                }
                groupClasses.clear()
                // Groups are copied to two levels of id and name only, so deeper children are not
                // copied.
                groupResult.data?.forEach {
                    groupClasses.add(
                        ClassEntity(
                            id = it.id,
                            name = it.name,
                            children = it.children.map { e -> ClassEntity(id = e.id, name = e.name) }.toMutableList()
                        )
                    )
                }
                groupClasses.forEach {
                    it.parallelList = groupClasses
                    linkChildren(it)
                }

                classList.clear()
                classList.addAll(classResult.data ?: emptyList())
                categoryClasses.clear()
                categoryClasses.addAll(categoryResult.data ?: emptyList())
                resultLiveData.postValue(Resource(UiStatus.SUCCESS, "", Any(), "0000"))
            } else {
                resultLiveData.postValue(Resource(UiStatus.FAILED, "", Any(), "1000"))
            }
        }
    }

    fun checkFirstTime() {
        launch {
            val result = request(ApiProvider.apiService.getGoodsLimitTips(mapOf("firstTime" to firstTime)))
            if (result.isSuccess()) {
                toastMessage.postValue(result.data ?: "")
                // Adding to a set keeps the vendor id from being stored twice.
                CacheStore.setGoodsListLimitVendorId(
                    CacheStore.getGoodsListLimitVendorId().split(",").toMutableSet().run {
                        add(UserSession.getVendorId())
                        joinToString(",")
                    })
            }
        }
    }

    fun clearResult() {
        resultLiveData.postValue(null)
    }

    fun clearSearchInput(view: View) {
        // Assigning only when the text is non-empty avoids notifying observers with an unchanged
        // empty value.
        if (searchText.value.isNotEmpty()) {
            searchText.value = ""
        }
        view.clearFocus()
        ToastUtils.hideKeyboard(view)
    }

    companion object
}
