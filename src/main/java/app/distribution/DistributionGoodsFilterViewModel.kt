/*
 * Holds the filter state for the distribution goods list and turns it into paged list requests
 * that use a lastId cursor. It also loads two classification trees once and links every node to
 * its parent and siblings, fetches a single goods detail after a short delay, and reports results
 * through LiveData. The screen sets orderBy, orderType, price bounds, freeTax, selectedClass and
 * deliveryCountryCodes before calling refresh or loadData, and loadData reads them when it builds
 * each request.
 */
package app.distribution

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import com.cn.quatarel.repository.entity.ClassEntity
import com.cn.quatarel.repository.entity.DistributionGoodsEntity
import com.tanis.baselib.ui.UiStatus
import app.core.BooleanLiveData
import app.core.PageData
import app.core.Resource
import app.core.StringLiveData
import kotlinx.coroutines.delay
import app.base.BaseListViewModel

class DistributionGoodsFilterViewModel(
    state: SavedStateHandle
) : BaseListViewModel(state) {
    /**
     * Starts at "1", so the first request always carries an orderBy value even before the user
     * picks a sort.
     */
    val orderBy = StringLiveData("1")
    val orderType = MutableLiveData<String>()
    var minPrice: String? = null
    var maxPrice: String? = null
    val loading = BooleanLiveData(false)

    val childClasses = mutableListOf<ClassEntity>()
    val topClasses = mutableListOf<ClassEntity>()
    val taxTypes = mutableListOf(
        ClassEntity("", "true", "包税"),
        ClassEntity("", "false", "不包税"),
    )
    var selectedClass: ClassEntity? = null
    var freeTax: Boolean? = null

    val goodsListLiveData = MutableLiveData<Resource<PageData<DistributionGoodsEntity>>>()
    private val _goodsDetailLiveData = MutableLiveData<Resource<DistributionGoodsEntity>>()
    val goodsDetailLiveData: LiveData<Resource<DistributionGoodsEntity>> get() = _goodsDetailLiveData
    private val _classStatusLiveData = MutableLiveData<Resource<Any?>>()
    val classStatusLiveData: LiveData<Resource<Any?>> get() = _classStatusLiveData

    /**
     * Cursor for the next page, taken from the last item of the previous successful page; null
     * asks for the first page.
     */
    var lastId: String? = null
    var deliveryCountryCodes: List<String> = emptyList()

    var placeholder = "无_无_无_无"

    // Links every child to its parent and its sibling list, recursively
    private fun linkParents(classEntity: ClassEntity?) {
        // A null node ends the recursion, and a node whose children is null simply has nothing to
        // link.
        classEntity ?: return
        classEntity.children?.forEach {
            // Each child gets its whole sibling list, itself included, so a picker can show the
            // level the child sits on.
            it.parallelList = classEntity.children
            it.parent = classEntity
            linkParents(it)
        }
    }

    fun loadClasses() {
        // Once child classes are stored, later calls return at once; a failed load leaves the list
        // empty, so the next call tries again.
        if (childClasses.isNotEmpty()) {
            return
        }
        launch {
            val topClassesReq = request(
                ApiProvider.apiService
                    .getAllClassificationTree()
            )
            val childClassesReq = request(
                ApiProvider.apiService.getClassificationTree()
            )
            // Both trees must load for anything to be stored; if either fails, the lists keep
            // their earlier contents and only a failure is posted.
            if (topClassesReq.isSuccess() && childClassesReq.isSuccess()) {
                // Root entries have no parent, so their sibling list is the whole root list;
                // linkParents then walks down from each root.
                childClassesReq.data?.forEach {
                    it.parallelList = childClassesReq.data
                    linkParents(it)
                }
                topClasses.clear()
                topClasses.addAll(topClassesReq.data ?: emptyList())

                childClasses.clear()
                childClasses.addAll(childClassesReq.data ?: emptyList())

                //通知全部分类加载成功
                _classStatusLiveData.postValue(
                    Resource(UiStatus.SUCCESS, "", Any(), "0000")
                )
            } else {
                // Failure is posted with code "1000", set against "0000" on success, so observers
                // can tell the two outcomes apart.
                _classStatusLiveData.postValue(
                    Resource(UiStatus.FAILED, "", Any(), "1000")
                )
            }
        }
    }

    fun loadGoodsDetail(vendorSpuId: String) {
        launch {
            // Waits 500 ms before asking for the detail, so each call posts its result at least
            // half a second later.
            delay(500L)
            val req = request(
                ApiProvider.apiService.getDistributionGoodsById(
                    mapOf(
                        "spuId" to vendorSpuId
                    )
                )
            )
            _goodsDetailLiveData.postValue(req)
        }
    }

    override fun loadData() {
        launch {
            val params = mutableMapOf<String, Any?>(
                "lastId" to lastId,
                "orderType" to orderType.getValue(),
                "orderBy" to orderBy.getValue(),
            )
            // Unset filters are still put into the map as entries with null values, because the
            // map is typed to accept nulls.
            params["maxPrice"] = maxPrice
            params["minPrice"] = minPrice
            params["freeTax"] = freeTax
            params["deliveryCountryCodes"] = deliveryCountryCodes
            // The classification filter is sent only when a class is selected, and then as a list
            // holding that one code.
            selectedClass?.let {
                params["goodsClassificationCodes"] = listOf(it.code)
            }
            val req = requestList(
                ApiProvider.apiService.listDistributionGoods(params as Map<String, Any>)
            )
            if (req.isSuccess()) {
                // On success the cursor moves to the last item's lastId; an empty page gives
                // lastOrNull() == null, which sets lastId back to null, while a failure keeps the
                // old cursor.
                lastId = req.data?.list?.lastOrNull()?.lastId
            }
            goodsListLiveData.postValue(req)
        }
    }

    override fun refresh() {
        // The cursor is cleared before the base refresh so the next list request starts again from
        // the first page.
        lastId = null
        super.refresh()
    }
}
