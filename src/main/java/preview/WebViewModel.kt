package preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import app.core.StringLiveData
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.GoodsDetailEntity
import com.cn.quatarel.repository.entity.ShareGoodsInfoEntity
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The goods preview page's model: the preview detail (its url, status and type), the on-shelf
 * toggle and the share info, for the goods item the page was opened with.
 */
class WebViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    private var goodsId: String? = null
    private var skuId: String? = null
    private var goodsName: String? = null

    private val detailResult = MutableLiveData<Resource<GoodsDetailEntity>>()
    private val sourceType = StringLiveData()
    private val shareInfo = MutableLiveData<Resource<ShareGoodsInfoEntity>>()
    private var errorMessage = ""

    /** True while the goods item is on sale (status "0"). */
    val onShelfState = MutableLiveData<Boolean>()

    fun setGoodsId(id: String?) {
        goodsId = id
        loadDetail()
    }

    /** The page's script reports the SKU shown; the share info is asked for that SKU. */
    fun setSkuId(id: String?) {
        skuId = id
    }

    /** The third navigation argument is the goods name (key goodsName). */
    fun setEntryType(name: String?) {
        goodsName = name
    }

    fun detailResult(): LiveData<Resource<GoodsDetailEntity>> = detailResult

    /** The detail's prevStatus: "0" shows the page, "1" deleted and "2" off the shelf show errorMessage(). */
    fun sourceType(): LiveData<String> = sourceType

    fun errorMessage(): String = errorMessage

    fun shareInfo(): LiveData<Resource<ShareGoodsInfoEntity>> = shareInfo

    fun goodsId(): String? = goodsId

    fun goodsName(): String? = goodsName

    fun goodsType(): String? = detailResult.value?.data?.type

    fun selfGoodsId(): String? = detailResult.value?.data?.vendorSpuId ?: goodsId

    fun distributionGoodsId(): String? = detailResult.value?.data?.spuId

    /** Loads the detail again, as after a retry or a change made elsewhere. */
    fun resetState() {
        loadDetail()
    }

    private fun loadDetail() {
        val id = goodsId ?: return
        launch {
            val result = request(ApiProvider.apiService.getGoodsPreview(mapOf("vendorSpuId" to id)))
            result.data?.let {
                errorMessage = it.prevStatusStr
                onShelfState.postValue(it.status == "0")
                sourceType.postValue(it.prevStatus.ifEmpty { "0" })
            }
            detailResult.postValue(result)
        }
    }

    fun requestShareInfo() {
        val id = goodsId ?: return
        launch {
            showLoading()
            val params = mutableMapOf<String, Any>("vendorSpuId" to id)
            skuId?.let { params["vendorSkuId"] = it }
            val result = request(ApiProvider.apiService.shareGoods(params))
            result.data?.vendorSpuId = id
            hideLoading()
            if (!result.isSuccess()) ToastUtils.show(result.message.orEmpty())
            shareInfo.postValue(result)
        }
    }

    fun putOnShelf() {
        changeShelf(true)
    }

    fun takeOffShelf() {
        changeShelf(false)
    }

    private fun changeShelf(onSale: Boolean) {
        val id = goodsId ?: return
        launch {
            showLoading()
            val ids = mutableListOf(id)
            val result = request(
                if (onSale) ApiProvider.apiService.putGoodsOnSale(ids)
                else ApiProvider.apiService.takeGoodsOffSale(ids)
            )
            hideLoading()
            if (result.isSuccess()) {
                ToastUtils.show(if (onSale) "上架成功" else "下架成功")
                onShelfState.postValue(onSale)
                LiveEventBus.get("BUS_UPDATE_SELF_GOODS_ITEM", String::class.java).post(id)
            } else {
                ToastUtils.show(result.message.orEmpty())
            }
        }
    }
}
