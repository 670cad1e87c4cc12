/*
 * Holds the editing state for a goods item's specs and SKUs. It loads spec classes from the API,
 * expands the user's spec values into SKU combinations, validates the edited lists, and writes the
 * results into a shared GoodsUploadViewModel. It also converts saved upload data back into
 * editable entities. Data comes in through fromGoodsSpecs and then fromGoodsProducts, which looks
 * names up in the spec list that fromGoodsSpecs returns; generateSkus reshapes it as specs change;
 * saveGoods sends it out after validate, via toGoodsSpecs and then toGoodsProducts. Outcomes reach
 * the screen through loadLiveData, saveLiveData and hasSkus, and graphVM.params carries image
 * thumbnail paths between toGoodsSpecs and fromGoodsSpecs.
 */
package app.goodsedit

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.ClassEntity
import com.cn.quatarel.repository.entity.GoodsForUploadEntity
import com.cn.quatarel.ui.adapter.ImageUploadEntity
import com.tanis.baselib.ui.UiStatus
import app.core.ApiResult
import app.core.BooleanLiveData
import app.core.ResultMapper
import app.goodsedit.EditableSkuEntity.SpecValueEntity
import app.goodsedit.EditableSpecEntity.EditableSpecValueEntity
import app.util.ToastUtils.isNetworkAvailable
import app.util.ToastUtils
import app.util.toDoubleOrDefault
import app.util.toIntOrDefault

class SpecEditViewModel(
    state: SavedStateHandle
) : BaseViewModel(state) {

    /**
     * Posted by generateSkus: true when the latest expansion produced at least one SKU.
     */
    val hasSkus = BooleanLiveData()

    var editable: Boolean = false

    /**
     * Set and cleared inside the loadClasses coroutine, so a call that starts while a request is
     * in flight returns without posting any result.
     */
    private var loading = false
    /**
     * Filled from getGoodsSpecs and replaced only on a successful response; once it is non-empty,
     * loadClasses answers from it without a network call.
     */
    val classes = mutableListOf<ClassEntity>()

    var selectedIndex: Int = 0
        set(value) {
            field = value
        }

    /**
     * Receives every loadClasses outcome, including the cached short-circuit, which posts SUCCESS
     * with an empty message and a placeholder payload.
     */
    private val loadResult: MutableLiveData<ApiResult<Any>> = MutableLiveData()
    val loadLiveData: LiveData<ApiResult<Any>>
        get() = loadResult

    /**
     * In the shown code this only ever receives SUCCESS; a validation failure is reported by toast
     * and posts nothing here.
     */
    private val saveResult: MutableLiveData<ApiResult<Any>> = MutableLiveData()
    val saveLiveData: LiveData<ApiResult<Any>>
        get() = saveResult

    fun loadClasses() {
        // A previously loaded list counts as success at once, so observers of loadLiveData still
        // get a value on every call that passes this check.
        if (classes.isNotEmpty()) {
            loadResult.postValue(ApiResult(UiStatus.SUCCESS, "", Any()))
            return
        }
        launch {
            // The flag is tested inside the launched coroutine, so it blocks a second load only
            // after the first has reached this point and set it.
            if (loading) return@launch
            loading = true
            showLoading()
            val result = request(ApiProvider.apiService.getGoodsSpecs())
            if (result.isSuccess()) {
                classes.clear()
                classes.addAll(result.data ?: listOf())
            }
            hideLoading()
            // Posted whether or not the request succeeded, after the spinner is hidden; the
            // loading flag is reset only after this.
            loadResult.postValue(ResultMapper.map(result, Any()))
            loading = false
        }
    }

    // Builds every combination of spec values, reusing an existing SKU whose value ids match.
    fun generateSkus(
        specList: List<EditableSpecEntity>,
        skuList: List<EditableSkuEntity>
    ): List<EditableSkuEntity> {
        // Combinations are produced with the first spec's values outermost. For example, values
        // a1,a2 and b1,b2,b3 give (a1,b1),(a1,b2),(a1,b3),(a2,b1) and so on, six in all.
        val result = mutableListOf<EditableSkuEntity>()
        // Only lists of 1, 2 or 3 specs are expanded. Any other size, including zero, leaves the
        // result empty and posts hasSkus false.
        when (specList.size) {
            1 -> {
                val spec1 = specList[0]
                spec1.valueList.forEach { val1 ->
                    val ids = listOf(val1.localId)
                    // With one spec the id list has a single element, so a direct list comparison
                    // is enough.
                    val sku: EditableSkuEntity? =
                        skuList.find { it.specValueLocalIds == ids }
                    if (sku != null) {
                        // A reused SKU is the same object from skuList, so its entered price,
                        // stock and other fields carry over; refreshSpecName is called on it just
                        // as on a new SKU.
                        sku.refreshSpecName()
                        result.add(sku)
                    } else {
                        // With no match, a fresh SKU is built that carries the spec and value
                        // local ids and names for each position.
                        val newSku = EditableSkuEntity(
                            specValueLocalIds = ids,
                            specList = listOf(
                                SpecValueEntity(
                                    spec1.localId,
                                    val1.localId,
                                    spec1.specName,
                                    val1.specValueName
                                )
                            )
                        )
                        newSku.refreshSpecName()
                        result.add(newSku)
                    }
                }
            }
            2 -> {
                val spec1 = specList[0]
                val spec2 = specList[1]
                spec1.valueList.forEach { val1 ->
                    spec2.valueList.forEach { val2 ->
                        val ids = listOf(val1.localId, val2.localId)
                        // Sorting both lists makes the match independent of order: an SKU stored
                        // as [b1, a1] still matches the combination [a1, b1]. If several SKUs
                        // match, find returns the first of them.
                        val sku: EditableSkuEntity? =
                            skuList.find { it.specValueLocalIds.sorted() == ids.sorted() }
                        if (sku != null) {
                            sku.refreshSpecName()
                            result.add(sku)
                        } else {
                            val newSku = EditableSkuEntity(
                                specValueLocalIds = ids,
                                specList = listOf(
                                    SpecValueEntity(
                                        spec1.localId,
                                        val1.localId,
                                        spec1.specName,
                                        val1.specValueName
                                    ),
                                    SpecValueEntity(
                                        spec2.localId,
                                        val2.localId,
                                        spec2.specName,
                                        val2.specValueName
                                    )
                                )
                            )
                            newSku.refreshSpecName()
                            result.add(newSku)
                        }
                    }
                }
            }
            3 -> {
                val spec1 = specList[0]
                val spec2 = specList[1]
                val spec3 = specList[2]
                spec1.valueList.forEach { val1 ->
                    spec2.valueList.forEach { val2 ->
                        spec3.valueList.forEach { val3 ->
                            val ids =
                                listOf(val1.localId, val2.localId, val3.localId)
                            // This is the same order-independent match as the two-spec case, here
                            // over three ids.
                            val sku: EditableSkuEntity? =
                                skuList.find { it.specValueLocalIds.sorted() == ids.sorted() }
                            if (sku != null) {
                                sku.refreshSpecName()
                                result.add(sku)
                            } else {
                                val newSku = EditableSkuEntity(
                                    specValueLocalIds = ids,
                                    specList = listOf(
                                        SpecValueEntity(
                                            spec1.localId,
                                            val1.localId,
                                            spec1.specName,
                                            val1.specValueName
                                        ),
                                        SpecValueEntity(
                                            spec2.localId,
                                            val2.localId,
                                            spec2.specName,
                                            val2.specValueName
                                        ),
                                        SpecValueEntity(
                                            spec3.localId,
                                            val3.localId,
                                            spec3.specName,
                                            val3.specValueName
                                        )
                                    )
                                )
                                newSku.refreshSpecName()
                                result.add(newSku)
                            }
                        }
                    }
                }
            }
        }
        // postValue lets this run off the main thread; observers receive the value asynchronously,
        // after the list has already been returned.
        hasSkus.postValue(result.isNotEmpty())
        return result
    }

    fun saveGoods(
        graphVM: GoodsUploadViewModel,
        specList: MutableList<EditableSpecEntity>,
        skuList: MutableList<EditableSkuEntity>
    ) {
        // An empty spec list marks specs as unavailable on the shared model and stops there: there
        // is no validation, no save and no saveResult value.
        if (specList.isEmpty()) {
            graphVM.specsAvailable.postValue(false)
            return
        }
        // Validation runs before the network check, so input errors are reported even while
        // offline.
        val valid = validate(graphVM, specList, skuList)
        if (!valid) return

        // No request is made in the launched block below; this check only keeps the save from
        // going ahead while offline.
        if (!isNetworkAvailable()) {
            ToastUtils.show("貌似网络不太稳定，请稍后重试")
            return
        }
        launch {
            showLoading("正在保存")
            // Specs are converted before products; toGoodsSpecs also fills graphVM.params with
            // each image URL and its thumbnail path.
            graphVM.specs = toGoodsSpecs(graphVM, specList)
            graphVM.products = toGoodsProducts(specList, skuList)
            graphVM.specsAvailable.postValue(true)
            hideLoading()
            saveResult.postValue(ApiResult(UiStatus.SUCCESS, "", Any()))
        }
    }

    /**
     * Runs its checks in a fixed order, and the first failure shows one toast and returns false,
     * so the user sees one problem at a time.
     */
    private fun validate(
        graphVM: GoodsUploadViewModel,
        specList: MutableList<EditableSpecEntity>,
        skuList: MutableList<EditableSkuEntity>
    ): Boolean {
        // isBlank also rejects names made only of whitespace.
        if (specList.find { it.specName.isBlank() } != null) {
            ToastUtils.show("请输入规格名")
            return false
        }
        // Names are compared after trimming, so "Color" and "Color " count as duplicates; letter
        // case is kept as it is.
        if (specList.map { it.specName.trim() }.toSet().size < specList.size) {
            ToastUtils.show("规格名不能重复")
            return false
        }
        // Because forEach is inline, a return false inside it leaves validate itself, not just the
        // lambda.
        specList.forEach { spec ->
            if (spec.valueList.isEmpty()) {
                ToastUtils.show("请输入规格值")
                return false
            }
            spec.valueList.forEach { value ->
                if (value.specValueName.isBlank()) {
                    ToastUtils.show("请输入规格值")
                    return false
                }
            }
        }
        if (skuList.any {
                val price = it.price.get()
                price.isNullOrBlank()
            }) {
            ToastUtils.show("请输入价格")
            return false
        }
        // A price that parses below 0.01, such as 0.005, is rejected.
        if (skuList.any {
                val price = it.price.get()
                price.toDoubleOrDefault() < 0.01
            }) {
            ToastUtils.show("价格最小值为0.01")
            return false
        }
        // Cost price is optional: a blank value passes, and only a filled-in value has to be at
        // least 0.01.
        if (skuList.any {
                val costPrice = it.costPrice.get()
                !costPrice.isNullOrBlank() && costPrice.toDoubleOrDefault() < 0.01
            }) {
            ToastUtils.show("成本价最小值为0.01")
            return false
        }
        if (skuList.any {
                val storeCount = it.storeCount.get()
                storeCount.isNullOrBlank()
            }) {
            ToastUtils.show("请输入库存")
            return false
        }
        // Weight is required only when the selected class code is "2", and then it must parse to
        // more than zero.
        if (graphVM.selectedClass.value?.code == "2" || graphVM.selectedClass.value?.code == "2") {
            if (skuList.any {
                    val weight = it.weight.get()
                    weight.toDoubleOrDefault() <= 0.0
                }) {
                ToastUtils.show("请输入重量")
                return false
            }
        }
        if (skuList.any {
                val storeCount = it.storeCount.get()
                storeCount.isNullOrBlank()
            }) {
            ToastUtils.show("请输入库存")
            return false
        }
        // Only specs flagged hasImage are checked, and every value of such a spec needs an
        // imageEntity.
        specList.forEach { spec ->
            if (spec.hasImage) {
                val noImage = spec.valueList.find { it.imageEntity == null }
                if (noImage != null) {
                    ToastUtils.show("请添加规格图片")
                    return false
                }
            }
        }
        return true
    }

    private fun toGoodsProducts(
        specList: MutableList<EditableSpecEntity>,
        skuList: MutableList<EditableSkuEntity>
    ): List<GoodsForUploadEntity.GoodsProduct> {
        // Builds one product per SKU, in skuList order. Null observable fields become empty
        // strings, and stock is parsed with toIntOrDefault.
        return skuList.map { sku ->
            val price = sku.price.get() ?: ""
            val skuId = sku.skuId
            // Each pair carries the local value id, the same id that toGoodsSpecs writes as the
            // GoodsSpecItem id, which links products to spec items.
            val specValueList = sku.specList.map {
                GoodsForUploadEntity.GoodsProduct.GoodsSpec(
                    it.localValueId,
                    it.specName,
                    it.specValueName
                )
            }
            val storeCount = sku.storeCount.get().toIntOrDefault()
            val costPrice = sku.costPrice.get() ?: ""
            val supplierSkuCode = sku.merchantCode.get() ?: ""
            val weight = sku.weight.get() ?: ""
            GoodsForUploadEntity.GoodsProduct(
                price,
                skuId,
                specValueList,
                storeCount,
                costPrice,
                supplierSkuCode,
                weight
            )
        }
    }

    private fun toGoodsSpecs(
        graphVM: GoodsUploadViewModel,
        specList: MutableList<EditableSpecEntity>
    ): List<GoodsForUploadEntity.GoodsSpec> {
        // Builds one GoodsSpec per spec, with its values in list order.
        return specList.map { spec ->
            val goodSpecValueList = spec.valueList.map { value ->
                if (spec.hasImage) {
                    // For image specs, records the URL-to-thumbnail mapping in graphVM.params so
                    // that fromGoodsSpecs can restore the thumbnail later; missing entries fall
                    // back to empty strings.
                    graphVM.params[value.imageEntity?.imageHttpUrl ?: ""] =
                        value.imageEntity?.thumbLocalPath ?: ""
                }
                GoodsForUploadEntity.GoodsSpecItem(
                    value.localId,
                    if (spec.hasImage) value.imageEntity?.imageHttpUrl ?: "" else "",
                    value.specValueName
                )
            }
            GoodsForUploadEntity.GoodsSpec(
                goodSpecValueList,
                spec.specId,
                spec.specName,
                spec.hasImage
            )
        }
    }

    fun fromGoodsProducts(
        skuList: List<GoodsForUploadEntity.GoodsProduct>,
        specList: List<EditableSpecEntity>
    ): List<EditableSkuEntity> {
        // SKUs are rebuilt by matching each saved spec value to specList by spec name and value
        // name, so specList should already hold the specs from fromGoodsSpecs.
        return skuList.map { sku ->
            val skuId = sku.skuId
            // When no spec or value has that name, a default EditableSpecEntity or
            // EditableSpecValueEntity stands in, so the SKU still gets one entry per saved value.
            val specValueList = sku.specValues.map { spec ->
                val specEntity =
                    specList.find { it.specName == spec.specName } ?: EditableSpecEntity()
                val specValue =
                    specEntity.valueList.find { it.specValueName == spec.specValue }
                        ?: EditableSpecValueEntity()
                SpecValueEntity(
                    specEntity.localId,
                    specValue.localId,
                    specEntity.specName,
                    specValue.specValueName
                )
            }

            // This repeats the name lookup to collect value local ids; any name without a match
            // yields an empty id in that position.
            val specValueLocalIds = sku.specValues.map { spec ->
                specList.find { it.specName == spec.specName }
                    ?.valueList?.find { it.specValueName == spec.specValue }
                    ?.localId ?: ""
            }
            // Arguments are positional. Stock is turned back into text for editing, a null
            // supplierSkuCode becomes an empty string, and the fourth argument is left as an empty
            // field.
            EditableSkuEntity(
                skuId,
                specValueList,
                specValueLocalIds,
                ObservableField(),
                ObservableField(sku.price),
                ObservableField(sku.storeCount.toString()),
                ObservableField(sku.weight),
                ObservableField(sku.supplierSkuCode ?: ""),
                ObservableField(sku.supplyPrice)
            )
        }
    }

    fun fromGoodsSpecs(
        graphVM: GoodsUploadViewModel,
        data: List<GoodsForUploadEntity.GoodsSpec>
    ): List<EditableSpecEntity> {
        // An empty list gives a single blank spec rather than none, so the editor always has at
        // least one spec row.
        if (data.isEmpty()) {
            return listOf(EditableSpecEntity())
        }
        return data.map { spec ->
            val valueList = spec.goodsSpecItems.map { specItem ->
                EditableSpecValueEntity(
                    specItem.localId,
                    specItem.specValue,
                    if (spec.hasImage && specItem.imageUrl.isNotEmpty()) {
                        ImageUploadEntity(
                            imageHttpUrl = specItem.imageUrl,
                            thumbLocalPath = graphVM.params[specItem.imageUrl]
                        )
                    } else {
                        null
                    }
                )
            }.toMutableList()
            // Spec and value local ids come straight from the saved data, so ids written by
            // toGoodsSpecs come back unchanged for later SKU matching.
            EditableSpecEntity(
                spec.specId,
                spec.hasImage,
                spec.specName,
                valueList,
                spec.localId
            )
        }
    }
}
