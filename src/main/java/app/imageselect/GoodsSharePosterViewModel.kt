package app.imageselect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.core.Resource
import app.core.StringLiveData
import app.base.BaseViewModel
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.ShareGoodsInfoEntity

class GoodsSharePosterViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    var layoutMode = 0
    var forMiniProgram = false
    val imageModeLabels: MutableList<String> = ArrayList()
    var singleModeImagePositions = emptyList<Int>()
    var fourModeImagePositions = emptyList<Int>()
    var nineModeImagePositions = emptyList<Int>()
    /**
     * Labels are appended, never cleared, so each assignment adds to the existing list.
     * Thresholds: 1 or more images add 单图, 4 or more add 四图, 9 or more add 九图. For example, 5
     * images add 单图 and 四图.
     */
    var allImages = emptyList<String>()
        set(value) {
            field = value
            val count = value.size
            if (count > 0) {
                imageModeLabels.add("单图")
            }
            if (count > 3) {
                imageModeLabels.add("四图")
            }
            if (count > 8) {
                imageModeLabels.add("九图")
            }
        }
    val selectedImageList: List<String>
        get() {
            // layoutMode 1, 4 or 9 picks a position list, and any other value gives an empty list.
            // Every position must be below allImages.size, or indexing throws. For example, mode 4
            // with 3 images throws.
            return when (layoutMode) {
                1 -> singleModeImagePositions.map {
                    allImages[it]
                }
                4 -> fourModeImagePositions.map {
                    allImages[it]
                }
                9 -> nineModeImagePositions.map {
                    allImages[it]
                }
                else -> emptyList()
            }
        }

    // 商品信息加载
    private val shareInfoLive = MutableLiveData<Resource<ShareGoodsInfoEntity>>()
    val shareInfo: LiveData<Resource<ShareGoodsInfoEntity>>
        get() = shareInfoLive

    // 视图可绑定的数据
    val goodsNameLive = StringLiveData()
    val priceLive = StringLiveData()
    val storeNameLive = StringLiveData()
    val qrCodeLive = StringLiveData()
    val qrMemoLive = StringLiveData()

    var vendorSpuId: String = ""
        private set

    fun loadShareInfo(vendorSpuId: String, vendorSkuId: String) {
        this.vendorSpuId = vendorSpuId
        launch {
            val resource = request(
                ApiProvider.apiService.shareGoodsInfo(
                    mapOf(
                            "vendorSpuId" to vendorSpuId,
                        "vendorSkuId" to vendorSkuId
                    )
                )
            )
            if (resource.isSuccess()) {
                // Defaults to the single-image layout on every successful load.
                layoutMode = 1// 此增加默认单图布局
                resource.data?.let {
                    allImages = it.goodsImageList
                    // Default positions are the first images: [0], [0..3] and [0..8].
                    singleModeImagePositions = (0 until 1).toList()
                    fourModeImagePositions = (0 until 4).toList()
                    nineModeImagePositions = (0 until 9).toList()
                    ToastUtils.copy(it.copyText, it.copyText)

                    goodsNameLive.postValue(it.goodsName)
                    priceLive.postValue(it.goodsPriceStr)
                    storeNameLive.postValue(it.storeName)
                    // forMiniProgram must be set before loading, since it picks which QR code and
                    // memo are posted.
                    qrCodeLive.postValue(if (forMiniProgram) it.miniProgramQrCode else it.qrCode)
                    qrMemoLive.postValue(if (forMiniProgram) it.miniProgramQrCodeMemo else it.qrCodeMemo)
                }
            }
            // Posted on both success and failure, after the bindable fields on success.
            shareInfoLive.postValue(resource)
        }

    }


}
