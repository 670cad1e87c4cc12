package app.goodsedit

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import app.image.extractVideoCover
import app.image.uploadResource
import app.prefs.UserSession
import app.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cn.quatarel.repository.entity.GoodsForUploadEntity
import com.cn.quatarel.ui.adapter.ImageUploadEntity
import com.google.gson.Gson
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.tanis.baselib.ui.UiStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The goods editor's own fields (EditGoodsFragment, GoodsFormBinding): loads a goods item by id,
 * holds what the form edits, uploads its images and video, and adds, updates or deletes it. The
 * shipping and leave-message templates, specs and detail stay in the graph-scoped
 * GoodsUploadViewModel, which the save reads.
 */
class GoodsEditViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    /** A goods type: code as the goodsLabel field holds it, name, and a line that explains it. */
    data class GoodsType(val code: String, val name: String, val explain: String = "")

    /** A stock-reduce strategy as GoodsForUploadEntity.stockReduceStrategy holds it. */
    data class StockReduceOption(val code: String, val name: String)

    private var goodsId: String? = null
    val goodsIdPresent = BooleanLiveData()
    /** Editing an existing item: its type and category rows are locked. */
    val locked = BooleanLiveData()
    val contentVisible = BooleanLiveData(true)
    /** True when the loaded goods item has been deleted (the editors' sense of editable). */
    val editable = BooleanLiveData()

    val imageUploads: MutableList<ImageUploadEntity> = mutableListOf()
    val imageList = MutableLiveData<List<String>>(emptyList())
    private var imagePrefix = ""
    private var videoPrefix = ""

    val goodsName = StringLiveData()
    val goodsLabel = MutableLiveData<GoodsType>()
    private var classificationCode = ""
    val classificationName = StringLiveData()
    private var brandId = ""
    /** The stored id of a goods' only SKU (no specs), sent back with its price and stock when saved. */
    private var singleSkuId = ""
    val brandName = StringLiveData()
    val groupIds = MutableLiveData<List<String>>(emptyList())

    var deliveryTypes: List<String> = listOf("1")
        private set
    /** The delivery types as the form shows them. */
    val title = StringLiveData("快递发货")
    var isPickupOpen = false
        private set

    var expectOnSaleTime: Long = 0L
        set(value) {
            field = value
            expectOnSaleLabel.postValue(
                if (value == 0L) "" else SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(value))
            )
        }
    val expectOnSaleEnabled = BooleanLiveData()
    val expectOnSaleLabel = StringLiveData()

    var stockReduceStrategy = "1"
        private set
    val stockReduceOptions = listOf(StockReduceOption("1", "拍下减库存"), StockReduceOption("2", "付款减库存"))
    /** The stock-reduce strategy's name as the form shows it. */
    val label = StringLiveData(stockReduceOptions[0].name)

    /** The groups chosen, as the form shows them. */
    val subtitle = StringLiveData()
    /** The category chosen, as the form shows it. */
    val summary = StringLiveData()
    /** Whether the leave-message row applies (not for virtual goods). */
    val extraVisible = BooleanLiveData(true)
    val valueText = StringLiveData()

    /**
     * Sold as one SKU, without specs (what the 统一规格 box shows). The first-commit binding calls it
     * hasSpecs: while true it shows the price, stock, weight and code boxes, while false the 商品规格
     * row that leads to the specs. A new item starts with the boxes; a loaded one as it is stored.
     */
    val hasSpecs = BooleanLiveData(true)
    val supplyPriceLive = StringLiveData()
    val stockLive = StringLiveData()
    val weightLive = StringLiveData()
    val supplierSkuCodeLive = StringLiveData()
    val supplierRemark = StringLiveData()
    val displayFlag = BooleanLiveData(true)
    val virtualAfterSale = BooleanLiveData()
    val needIdCardInfo = BooleanLiveData()
    val needIdCardImage = BooleanLiveData()

    private val initResultLive = OnceLiveData<Resource<Any>>()
    val initResult: LiveData<Resource<Any>> get() = initResultLive
    private val fetchResultLive = OnceLiveData<Resource<GoodsForUploadEntity>>()
    val fetchResult: LiveData<Resource<GoodsForUploadEntity>> get() = fetchResultLive
    private val saveResultLive = OnceLiveData<Resource<Any>>()
    val saveResult: LiveData<Resource<Any>> get() = saveResultLive
    private val stockReduceTypesLive = OnceLiveData<Resource<List<StockReduceOption>>>()
    val stockReduceTypesResult: LiveData<Resource<List<StockReduceOption>>> get() = stockReduceTypesLive

    init {
        groupIds.observeForever { subtitle.postValue(if (it.isNullOrEmpty()) "" else "已选${it.size}个分组") }
        classificationName.observeForever { summary.postValue(it) }
        goodsLabel.observeForever { extraVisible.postValue(it?.code != "2") }
        launch {
            request(ApiProvider.apiService.getPickUpSettingInfo()).data?.let { isPickupOpen = it.pickupSwitch }
        }
    }

    fun setGoodsId(id: String?) {
        goodsId = id
        val present = !id.isNullOrEmpty()
        goodsIdPresent.value = present
        locked.value = present
        if (!present) {
            // A new item's image grid starts with its add tile.
            if (imageUploads.none { it.isAddSymbol }) imageUploads.add(ImageUploadEntity(isAddSymbol = true))
            // A new item starts with the type the last added item had, else asks for one.
            val stored = runCatching { Gson().fromJson(UserSession.getDefaultGoodsLabel(), GoodsType::class.java) }.getOrNull()
            if (stored != null && goodsTypeList.any { it.code == stored.code }) {
                goodsLabel.value = stored
            } else {
                goodsLabel.value = goodsTypeList[0]
                initResultLive.value = Resource(UiStatus.SUCCESS)
            }
        }
    }

    fun getGoodsId(): String? = goodsId

    fun getVideoPrefix(): String = videoPrefix

    fun setClassificationCode(code: String) {
        classificationCode = code
    }

    fun setBrandId(id: String) {
        brandId = id
    }

    fun setDeliveryTypes(types: List<String>) {
        deliveryTypes = types
        title.postValue(types.joinToString("、") { if (it == "1") "快递发货" else "到店自提" })
    }

    fun setStockReduceStrategy(code: String) {
        stockReduceStrategy = code
        label.postValue(stockReduceOptions.firstOrNull { it.code == code }?.name.orEmpty())
    }

    /** The type of an item already saved can't change; a new item opens the type dialog. */
    fun checkGoodsType() {
        if (goodsIdPresent.value) {
            ToastUtils.show("商品类型不可修改")
        } else {
            initResultLive.postValue(Resource(UiStatus.SUCCESS))
        }
    }

    fun fetchStockReduceTypes() {
        stockReduceTypesLive.postValue(Resource(UiStatus.SUCCESS, data = stockReduceOptions))
    }

    fun fetchGoodsDetail() {
        val id = goodsId ?: return
        launch {
            val result = request(ApiProvider.apiService.getGoodsById(mapOf("vendorSpuId" to id)))
            result.data?.let { applyEntity(it) }
            fetchResultLive.postValue(result)
        }
    }

    private fun applyEntity(goods: GoodsForUploadEntity) {
        editable.postValue(goods.deleted)
        imagePrefix = goods.imagePrefix
        videoPrefix = goods.videoPrefix
        goodsName.postValue(goods.name)
        goodsLabel.postValue(goodsTypeList.firstOrNull { it.code == goods.goodsLabel.toString() }
            ?: GoodsType(goods.goodsLabel.toString(), goods.goodsLabelStr))
        classificationCode = goods.goodsClassificationCode
        classificationName.postValue(goods.goodsClassificationCodeStr)
        brandId = goods.goodsBrandId
        brandName.postValue(goods.goodsBrandName)
        groupIds.postValue(goods.goodsGroupIds)
        setDeliveryTypes(goods.deliveryTypes)
        setStockReduceStrategy(goods.stockReduceStrategy.toString())
        val onSaleTime = goods.expectOnSaleTime.toLongOrNull() ?: 0L
        expectOnSaleTime = onSaleTime
        expectOnSaleEnabled.postValue(onSaleTime > 0L)
        needIdCardInfo.postValue(goods.needIdCardInfo)
        needIdCardImage.postValue(goods.needIdCardImage)
        virtualAfterSale.postValue(goods.virtualAfterSaleType == "1")
        supplierRemark.postValue(goods.supplierRemark)
        displayFlag.postValue(goods.membershipDiscount)
        hasSpecs.postValue(goods.goodsSpecs.isEmpty())
        goods.goodsProducts.firstOrNull()?.takeIf { goods.goodsSpecs.isEmpty() }?.let {
            singleSkuId = it.skuId
            supplyPriceLive.postValue(it.price)
            stockLive.postValue(it.storeCount.toString())
            weightLive.postValue(it.weight)
            supplierSkuCodeLive.postValue(it.supplierSkuCode.orEmpty())
        }
        imageUploads.clear()
        if (goods.videoUrl.isNotEmpty()) {
            imageUploads.add(ImageUploadEntity(imageHttpUrl = goods.videoCoverUrl, videoHttpUrl = goods.videoUrl, isVideo = true))
        }
        goods.imageUrls.forEach { imageUploads.add(ImageUploadEntity(imageHttpUrl = it)) }
        imageUploads.add(ImageUploadEntity(isAddSymbol = true))
        postImageList()
    }

    private fun postImageList() {
        imageList.postValue(imageUploads.filter { !it.isAddSymbol && !it.isVideo }.mapNotNull { it.imageHttpUrl })
    }

    /** Adds the uploaded images before the add tile; an image that fails to upload is left out. */
    suspend fun uploadImages(photos: List<Photo>) {
        showLoading("正在上传")
        var failed = 0
        for (photo in photos) {
            val url = uploadResource("1", true, photo.uri)
            if (url.isEmpty()) {
                failed++
                continue
            }
            val entity = ImageUploadEntity(imageHttpUrl = url, imageLocalUri = photo.uri)
            val addIndex = imageUploads.indexOfFirst { it.isAddSymbol }
            if (addIndex >= 0) imageUploads.add(addIndex, entity) else imageUploads.add(entity)
        }
        hideLoading()
        if (failed > 0) ToastUtils.show("${failed}张图片上传失败")
        postImageList()
    }

    /** Uploads the video and its first frame; the video goes first in the grid. */
    suspend fun uploadVideo(photo: Photo) {
        showLoading("正在上传")
        val cover = extractVideoCover(photo.uri)?.let { Uri.fromFile(it) }
        val videoUrl = uploadResource("2", true, photo.uri)
        val coverUrl = cover?.let { uploadResource("1", false, it) }.orEmpty()
        hideLoading()
        if (videoUrl.isEmpty()) {
            ToastUtils.show("视频上传失败")
            return
        }
        imageUploads.removeAll { it.isVideo }
        imageUploads.add(0, ImageUploadEntity(imageHttpUrl = coverUrl, videoHttpUrl = videoUrl, imageLocalUri = cover, videoLocalUri = photo.uri, isVideo = true))
    }

    /** Edit mode: deletes the goods item. Add mode: saves it into the warehouse. */
    fun onLeftButtonClick(upload: GoodsUploadViewModel) {
        if (goodsIdPresent.value) deleteGoods() else save(upload, "10")
    }

    /** Edit mode: saves. Add mode: saves it on sale. */
    fun onRightButtonClick(upload: GoodsUploadViewModel) {
        save(upload, if (goodsIdPresent.value) null else "0")
    }

    private fun deleteGoods() {
        val id = goodsId ?: return
        launch {
            showLoading()
            val result = request(ApiProvider.apiService.deleteGoods(mutableListOf(id)))
            hideLoading()
            if (result.isSuccess()) {
                LiveEventBus.get("BUS_DELETE_SELF_GOODS_ITEM", String::class.java).post(id)
            } else {
                ToastUtils.show(result.message.orEmpty())
            }
            saveResultLive.postValue(result)
        }
    }

    private fun save(upload: GoodsUploadViewModel, status: String?) {
        val images = imageUploads.filter { !it.isAddSymbol && !it.isVideo }.mapNotNull { it.imageHttpUrl }
        val video = imageUploads.firstOrNull { it.isVideo }
        val message = when {
            goodsName.value.isBlank() -> "请输入商品名称"
            images.isEmpty() -> "请上传商品图片"
            classificationCode.isEmpty() -> "请选择商品类目"
            !hasSpecs.value && upload.specs.isEmpty() -> "请添加商品规格"
            hasSpecs.value && supplyPriceLive.value.isBlank() -> "请输入商品价格"
            hasSpecs.value && stockLive.value.isBlank() -> "请输入商品库存"
            deliveryTypes.isEmpty() -> "请选择配送方式"
            else -> null
        }
        if (message != null) {
            ToastUtils.show(message)
            return
        }
        // What the form shows is saved: the boxes while 统一规格 is ticked, else the specs.
        val products = if (!hasSpecs.value) upload.products else listOf(
            GoodsForUploadEntity.GoodsProduct(
                skuId = singleSkuId,
                price = supplyPriceLive.value,
                storeCount = stockLive.value.toIntOrNull() ?: 0,
                supplierSkuCode = supplierSkuCodeLive.value,
                weight = weightLive.value
            )
        )
        val type = goodsLabel.value
        val goods = GoodsForUploadEntity(
            virtualAfterSaleType = if (type?.code == "2") (if (virtualAfterSale.value) "1" else "0") else null,
            deliveryTypes = deliveryTypes,
            expectOnSaleTime = if (expectOnSaleEnabled.value && expectOnSaleTime > 0L) expectOnSaleTime.toString() else "",
            goodsBrandId = brandId,
            goodsBrandName = brandName.value,
            goodsClassificationCode = classificationCode,
            goodsClassificationCodeStr = classificationName.value,
            goodsDetails = upload.introduces.value.orEmpty(),
            goodsLabel = type?.code?.toIntOrNull() ?: 1,
            goodsLabelStr = type?.name.orEmpty(),
            preSaleType = if (type?.code == "3") "1" else "0",
            goodsGroupIds = groupIds.value.orEmpty(),
            goodsProducts = products,
            goodsSpecs = if (hasSpecs.value) emptyList() else upload.specs,
            imageUrls = images,
            name = goodsName.value,
            needIdCardImage = needIdCardImage.value,
            needIdCardInfo = needIdCardInfo.value,
            shippingFeeTemplateId = upload.selectedClass.value?.id.orEmpty(),
            shippingFeeTemplateStr = upload.selectedClass.value?.name.orEmpty(),
            vendorSpuId = goodsId.orEmpty(),
            status = status.orEmpty(),
            stockReduceStrategy = stockReduceStrategy.toIntOrNull() ?: 1,
            supplierRemark = supplierRemark.value,
            videoCoverUrl = video?.imageHttpUrl.orEmpty(),
            videoUrl = video?.videoHttpUrl.orEmpty(),
            leaveMessageTempId = upload.leaveMsgSelected.value?.entityId.orEmpty(),
            leaveMessageTempName = upload.leaveMsgSelected.value?.title.orEmpty(),
            membershipDiscount = displayFlag.value
        )
        launch {
            showLoading("正在保存")
            val result = request(
                if (goodsIdPresent.value) ApiProvider.apiService.updateGoods(goods)
                else ApiProvider.apiService.addGoods(goods)
            )
            hideLoading()
            if (result.isSuccess()) {
                goodsId?.let { LiveEventBus.get("BUS_UPDATE_SELF_GOODS_ITEM", String::class.java).post(it) }
                LiveEventBus.get("BUS_UPDATE_GOODS_LIST", String::class.java).post("")
            } else if (result.code != "3046") {
                ToastUtils.show(result.message.orEmpty())
            }
            saveResultLive.postValue(result)
        }
    }

    /**
     * A result the screen acts on once: a view made again on a return from 商品分组, 品牌, 类目, 规格 or
     * 商品详情 is not handed the last one again, so it neither lays the fetched goods over the user's
     * edits nor reopens a dialog.
     */
    private class OnceLiveData<T> : MutableLiveData<T>() {
        private var handed: Any? = null

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, Observer {
                if (it !== handed) {
                    handed = it
                    observer.onChanged(it)
                }
            })
        }
    }

    companion object {
        val goodsTypeList = listOf(
            GoodsType("1", "普通商品", "需要物流发货或到店自提的实物商品"),
            GoodsType("2", "虚拟商品", "无需发货，如卡券、服务"),
            GoodsType("3", "预售商品", "先下单付款，到期后再发货")
        )
    }
}
