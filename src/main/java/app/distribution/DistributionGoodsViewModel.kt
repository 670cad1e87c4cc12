/*
 * Backs the screen that edits or lists a distribution goods item. loadGoodsDetail fetches the item
 * by spuId, and applyEntity copies it into observable fields, builds the per-spec rows and image
 * list, and picks the two button labels. handleActionClick maps the main label to saveGoods or
 * shelveGoods. Both validate the current fields, check the network, refuse to start while their
 * own request is running, send a body from buildSaveParams, post bus events on success and publish
 * to saveResult. applyEntity must run before any save, because validation and the request body
 * read the fields it fills.
 */
package app.distribution

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.DistributionGoodsForUploadEntity
import com.cn.quatarel.ui.adapter.ImageUploadEntity
import app.core.AppContextHolder
import app.core.ApiResult
import app.core.BooleanLiveData
import app.core.StringLiveData
import app.core.map
import app.util.applySpan
import app.util.ToastUtils.isNetworkAvailable
import app.util.NavigationUtils.postEvent
import app.util.toDoubleOrDefault
import app.util.ToastUtils
import com.cn.quatarel.R

class DistributionGoodsViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    /**
     * Colours the current supply price inside the supply price text, but only when an original
     * supply price is shown next to it.
     */
    val primarySpan: ForegroundColorSpan =
        ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.main_color))

    val secondarySpan: ForegroundColorSpan =
        ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.main_color))

    /**
     * Each flag is checked before launch, set inside the launched block, and cleared only after
     * the result is posted and loading is hidden.
     */
    var shelveInProgress = false
    var saveInProgress = false

    /**
     * Sent in the detail request, where null becomes an empty string, and in the save body and bus
     * events.
     */
    var spuId: String? = null
    /**
     * Null or empty marks goods not yet distributed. It picks the button labels and the success
     * toast, and it is the id sent to deleteGoods.
     */
    var vendorSpuId: String? = null
        private set
    /**
     * Used in the save body only for goods without specs.
     */
    var skuId: String? = null
    /**
     * Sent by the "保存" action, which falls back to "10" when this is null.
     */
    private var status: String? = null
    /**
     * Makes shelveGoods call confirmGoodsChange instead of distributeGoods.
     */
    var hasChange = false
        private set
    var crossBorderTaxRatio = ""
        private set
    var crossBorderTaxRatioDesc = ""
        private set
    private var videoUrl = ""
    /** Put before a video address that does not start with "http". */
    var videoPrefix = ""
        private set
    var changeDetailUrl = ""
        private set
    /**
     * Lower bound for the single-spec price in validateInput.
     */
    var supplyPrice = ""
    /**
     * Nothing in this class assigns it. validateInput compares it against the 10000000 cap when
     * the goods are taxed.
     */
    var actualPrice = ""
    var extraText = ""
        private set

    val editable = BooleanLiveData(true)
    val goodsName = StringLiveData()
    val goodsClassificationName = StringLiveData()
    var goodsGroupIds = MutableLiveData(emptyList<String>())
        private set
    val goodsLabel = StringLiveData()
    val brandName = StringLiveData()
    val originalCountry = StringLiveData()
    val hasSpec = BooleanLiveData()
    val price = StringLiveData()
    val supplyPriceText = MutableLiveData<SpannableString>()
    val retailPrice = StringLiveData()
    val platformSuggestPrice = StringLiveData()
    val commissionPrice = StringLiveData()
    val hasCrossBorderTax = BooleanLiveData()
    val priceSpannable = MutableLiveData<Spannable>()
    val storeCount = StringLiveData()
    val weight = StringLiveData()
    val secondaryActionLabel = StringLiveData()
    val actionLabel = StringLiveData()
    /**
     * If any of these codes appears in the entity's change types, changeTypeMatched becomes true.
     */
    private val changeTypeCodes = listOf("3", "9", "7", "6")
    val changeTypeMatched = BooleanLiveData()
    val changeNeedConfirm = BooleanLiveData()
    val confirmedChange = BooleanLiveData()
    val changeDesc = StringLiveData()
    /**
     * Copied into each variant's priceCanModify.
     */
    val controlPriceTypeEmpty = BooleanLiveData(true)
    /**
     * Rebuilt from the entity on each applyEntity call when the goods have specs.
     */
    var variants = emptyList<DistributionSkuEntity>()
        private set
    /**
     * Holds the video entry first, if there is one, then each image URL in order.
     */
    val images = mutableListOf<ImageUploadEntity>()

    private val _detailResult = MutableLiveData<ApiResult<DistributionGoodsForUploadEntity>>()
    val detailResult: LiveData<ApiResult<DistributionGoodsForUploadEntity>>
        get() = _detailResult

    private val _saveResult = MutableLiveData<ApiResult<Any>>()
    val saveResult: LiveData<ApiResult<Any>>
        get() = _saveResult

    /**
     * Picks labels from three inputs. With a change pending, needReShelves wins over
     * changeNeedConfirm, and the fallback is "已知悉变更". With no change, an empty vendorSpuId gives
     * "上架出售"/"放入仓库", otherwise "保存"/"删除商品". For example, new goods show "上架出售", which
     * handleActionClick sends to shelveGoods("0"). changeNeedConfirm is set to true only on that
     * one branch.
     */
    fun applyEntity(entity: DistributionGoodsForUploadEntity) {
        vendorSpuId = entity.vendorSpuId
        hasChange = entity.hasChange

        if (hasChange) {
            this.changeTypeMatched.value = changeTypeCodes.any { entity.changeTypes.contains(it) }
            this.changeDesc.value = entity.changeDesc
            this.changeDetailUrl = entity.changeDetailUrl

            if (entity.needReShelves) {
                actionLabel.value = "上架出售"
                secondaryActionLabel.value = "删除商品"
            } else if (entity.changeNeedConfirm) {
                changeNeedConfirm.value = true
                actionLabel.value = "确认变更"
                secondaryActionLabel.value = "删除商品"
            } else {
                actionLabel.value = "已知悉变更"
                secondaryActionLabel.value = "删除商品"
            }
        } else {
            if (vendorSpuId.isNullOrEmpty()) {
                actionLabel.value = "上架出售"
                secondaryActionLabel.value = "放入仓库"
            } else {
                actionLabel.value = "保存"
                secondaryActionLabel.value = "删除商品"
            }
        }

        status = entity.status

        goodsLabel.value = entity.goodsLabelStr
        goodsName.value = entity.name
        goodsClassificationName.value = entity.goodsClassificationName
        brandName.value = entity.goodsBrandName
        originalCountry.value = entity.originalCountry
        goodsGroupIds.value = entity.goodsGroupIds

        crossBorderTaxRatio = entity.crossBorderTaxRatio
        crossBorderTaxRatioDesc = entity.crossBorderTaxRatioDesc
        // True only when the ratio's numeric value is above zero. For example, "0.091" gives true
        // and "0" gives false.
        hasCrossBorderTax.value = entity.crossBorderTaxRatio
            .toDoubleOrDefault() > 0

        hasSpec.value = entity.hasSpec
        controlPriceTypeEmpty.value = entity.controlPriceType.isEmpty()

        // Goods with specs get one row per product. Goods without specs use the single-value
        // fields below instead.
        if (hasSpec.value) {
            // The spec name joins each pair as "name：value" with " | " between them, e.g. "颜色：红 |
            // 尺码：L". With supply price "10" and original price "12", the text becomes
            // "10(原供货价12)". applySpan is called with primarySpan and "10" only when an original
            // price exists.
            variants = entity.goodsProducts.map { item ->
                val value = if (item.originalSupplyPrice.isEmpty()) {
                    ""
                } else {
                    "(原供货价${item.originalSupplyPrice})"
                }
                DistributionSkuEntity(
                    skuId = item.skuId,
                    taxRate = entity.crossBorderTaxRatio,
                    specName = ObservableField(item.specValues.joinToString(" | ") { "${it.specName}：${it.specValue}" }),
                    price = ObservableField(item.price),
                    supplyPrice = item.supplyPrice,
                    supplyPriceStr = ObservableField(SpannableString("${item.supplyPrice}$value").apply {
                        if (item.originalSupplyPrice.isNotEmpty()) {
                            applySpan(primarySpan, item.supplyPrice)
                        }
                    }),
                    recommendPrice = ObservableField(item.platformSuggestPrice),
                    commissionPrice = ObservableField(if (item.commissionPrice.toDoubleOrDefault() > 0) item.commissionPrice else ""),
                    storeCount = ObservableField(item.storeCount),
                    weight = ObservableField(item.weight),
                    ObservableField(),
                    ObservableField(),
                    hasTax = ObservableBoolean(hasCrossBorderTax.value),
                    checked = ObservableBoolean(if (item.canCheck) if (entity.distributed) item.distributed else true else false),
                    priceCanModify = ObservableBoolean(controlPriceTypeEmpty.value),
                    canCheck = ObservableBoolean(item.canCheck),
                ).apply {
                    // Sends a change notification on the price field straight after the row is
                    // built.
                    price.notifyChange()
                }
            }
        } else {
            // Only the first product is read. With no products, the single-spec price fields keep
            // their earlier values.
            entity.goodsProducts.firstOrNull()?.let { product ->
                supplyPrice = product.supplyPrice
                skuId = product.skuId

                val value = if (product.originalSupplyPrice.isEmpty()) {
                    ""
                } else {
                    "(原供货价${product.originalSupplyPrice})"
                }
                // Builds the same "supply(原供货价original)" text as the variant rows, with the span
                // applied to the current supply price.
                supplyPriceText.value = SpannableString("${supplyPrice}$value").apply {
                    if (product.originalSupplyPrice.isNotEmpty()) {
                        applySpan(primarySpan, supplyPrice)
                    }
                }

                platformSuggestPrice.value = product.platformSuggestPrice
                commissionPrice.value = if (product.commissionPrice.toDoubleOrDefault() > 0) product.commissionPrice else ""
                price.value = product.price
                storeCount.value = product.storeCount
                weight.value = product.weight
            }
        }

        videoUrl = entity.videoUrl
        videoPrefix = entity.videoPrefix

        // The new list is built first and then swapped into the same list object, so holders of
        // images see the replacement.
        images.apply {
            val items = mutableListOf<ImageUploadEntity>()
            if (videoUrl.isNotEmpty()) {
                items.add(
                    ImageUploadEntity(
                        imageHttpUrl = entity.videoCoverUrl,
                        videoHttpUrl = entity.videoUrl,
                        isVideo = true,
                    )
                )
            }
            entity.imageUrls.forEach {
                items.add(ImageUploadEntity(imageHttpUrl = it))
            }
            clear()
            addAll(items)
        }
    }

    /**
     * Goods with specs send only the checked variants, while goods without specs send one entry
     * with skuId and price. filterValues drops null top-level values. A null status from
     * saveGoods' default leaves out "status", and a null spuId leaves out "spuId".
     */
    private fun buildSaveParams(status: String?): Map<String, Any> {
        val items = if (hasSpec.value) {
            variants.filter { it.checked.get() }.map {
                mapOf(
                    "skuId" to it.skuId,
                    "price" to it.price.get(),
                )
            }
        } else {
            listOf(mapOf("skuId" to skuId, "price" to price.value))
        }

        return mapOf(
            "spuId" to spuId,
            "name" to goodsName.value,
            "status" to status,
            "vendorGoodsProducts" to items,
            "changeNeedConfirm" to changeNeedConfirm.value,
            "goodsGroupIds" to goodsGroupIds.value,
        ).filterValues { it != null } as Map<String, Any>
    }

    /**
     * Runs the checks in order and stops at the first failure after showing its toast. The order
     * is name, then for each price: presence, minimum 0.01, not below supply, then the tax cap.
     * For example, price "5" with supply "6" fails with "价格不能小于供货价". For goods with specs, only
     * checked variants are tested.
     */
    private fun validateInput(): Boolean {
        if (goodsName.value.isEmpty()) {
            ToastUtils.show("请输入商品名称")
            return false
        }

        if (hasSpec.value) {
            variants.filter { it.checked.get() }.forEach {
                if (it.price.get().isNullOrEmpty()) {
                    ToastUtils.show("请输入价格")
                    return false
                }
                if (it.price.get().toDoubleOrDefault() < 0.01) {
                    ToastUtils.show("价格最小值为0.01")
                    return false
                }
                if (it.price.get().toDoubleOrDefault() < it.supplyPrice.toDoubleOrDefault()) {
                    ToastUtils.show("价格不能小于供货价")
                    return false
                }
                // The 10000000 cap applies only to taxed goods. It checks priceWithTax for variants and
                // actualPrice for single-spec goods.
                if (it.hasTax.get() && it.priceWithTax.toDoubleOrDefault() >= 10000000) {
                    ToastUtils.show("实际价格不能大于10000000")
                    return false
                }
            }
        } else {
            if (price.value.isEmpty()) {
                ToastUtils.show("请输入价格")
                return false
            }
            if (price.value.toDoubleOrDefault() < 0.01) {
                ToastUtils.show("价格最小值为0.01")
                return false
            }
            if (price.value.toDoubleOrDefault() < supplyPrice.toDoubleOrDefault()) {
                ToastUtils.show("价格不能小于供货价")
                return false
            }
            if (hasCrossBorderTax.value && actualPrice.toDoubleOrDefault() >= 10000000) {
                ToastUtils.show("实际价格不能大于10000000")
                return false
            }
        }

        return true
    }

    /**
     * Clears the confirmation that the "确认变更" action requires.
     */
    fun resetConfirmedChange() {
        confirmedChange.value = false
    }

    /**
     * Dispatches on the label text chosen in applyEntity. The "确认变更" action does nothing but show
     * a toast until confirmedChange is true.
     */
    fun handleActionClick() {
        when (actionLabel.value) {
            "上架" -> saveGoods("0")
            "保存" -> shelveGoods(status ?: "10")
            "上架出售" -> shelveGoods("0")
            "确认变更" -> {
                if (!confirmedChange.value) {
                    ToastUtils.show("请先确认商品变更信息")
                    return
                }
                saveGoods()
            }
            "已知悉变更" -> saveGoods()
        }
    }

    /**
     * Deleted goods set editable to false and skip applyEntity, so the fields keep their earlier
     * values. The response is posted whether or not it succeeded.
     */
    fun loadGoodsDetail() {
        launch {
            val resp = request(ApiProvider.apiService.getDistributionGoodsDetails(mapOf("spuId" to (spuId ?: ""))))
            if (resp.isSuccess()) {
                val entity = resp.data
                if (entity != null) {
                    editable.value = !entity.deleted
                    if (editable.value) {
                        applyEntity(entity = entity)
                    }
                }
            }
            _detailResult.postValue(resp)
        }
    }

    /**
     * Always calls confirmGoodsChange. With the default null status, the body carries no status.
     * Validation and the network check run before the busy check, so a repeat tap during a save
     * can still show their toasts.
     */
    fun saveGoods(status: String? = null) {
        if (!validateInput()) {
            return  // 未通过校验
        }

        if (!isNetworkAvailable()) {
            ToastUtils.show("貌似网络不太稳定，请稍后重试")
            return
        }

        if (saveInProgress) return

        launch {
            saveInProgress = true

            showLoading("正在保存")

            // 发起网络请求
            val resp = request(
                ApiProvider.apiService
                    .confirmGoodsChange(buildSaveParams(status = status))
            ).map(Any())

            // The bus events tell other screens to refresh this item under both its vendor id and
            // its spu id.
            if (resp.isSuccess()) {
                postEvent("BUS_UPDATE_SELF_GOODS_ITEM", vendorSpuId)
                postEvent("BUS_UPDATE_DISTRIBUTION_GOODS_ITEM", spuId)
                ToastUtils.show("商品编辑成功")
            }

            // The result is posted before loading is hidden and before the busy flag is cleared.
            _saveResult.postValue(resp)

            hideLoading()

            saveInProgress = false
        }
    }

    /**
     * Pending changes go through confirmGoodsChange, and everything else goes through
     * distributeGoods. The success toast depends on whether the goods had a vendorSpuId when this
     * runs.
     */
    fun shelveGoods(status: String) {
        if (!validateInput()) {
            return  // 未通过校验
        }

        if (!isNetworkAvailable()) {
            ToastUtils.show("貌似网络不太稳定，请稍后重试")
            return
        }

        if (shelveInProgress) return

        launch {
            shelveInProgress = true

            showLoading("正在保存")

            // 发起网络请求
            val resp = if (hasChange) {
                request(
                    ApiProvider.apiService
                        .confirmGoodsChange(buildSaveParams(status = status))
                )
            } else {
                request(
                    ApiProvider.apiService
                        .distributeGoods(buildSaveParams(status = status))
                ).map(Any())
            }

            if (resp.isSuccess()) {
                postEvent("BUS_UPDATE_SELF_GOODS_ITEM", vendorSpuId)
                postEvent("BUS_UPDATE_DISTRIBUTION_GOODS_ITEM", spuId)
                // Also asks for group goods counts to be refreshed, since shelving can change a
                // group's contents.
                postEvent("BUS_REFRESH_GROUP_GOODS_COUNT", "")
                if (vendorSpuId.isNullOrEmpty()) {
                    ToastUtils.show("分销商品成功")
                } else {
                    ToastUtils.show("保存成功")
                }
            }

            // Both branches are mapped to Any here, so saveResult has one type.
            _saveResult.postValue(resp.map(Any()))

            hideLoading()

            shelveInProgress = false
        }
    }

    /**
     * Has no validation, network check or busy flag. A null vendorSpuId is sent as an empty
     * string.
     */
    fun deleteGoods() {
        launch {
            showLoading("正在删除")

            val resp = request(ApiProvider.apiService.deleteGoods(mutableListOf(vendorSpuId ?: "")))
            if (resp.isSuccess()) {
                postEvent("BUS_DELETE_SELF_GOODS_ITEM", vendorSpuId)
                postEvent("BUS_DELETE_DISTRIBUTION_GOODS_ITEM", spuId)
                ToastUtils.show("删除成功")
            }

            hideLoading()

            // Delete results go to the same saveResult as saves, so one observer handles both.
            _saveResult.postValue(resp.map(Any()))
        }
    }
}
