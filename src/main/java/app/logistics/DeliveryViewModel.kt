package app.logistics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.ApiProvider
import app.core.BooleanLiveData
import app.core.IntLiveData
import app.core.Resource
import app.core.StringLiveData
import app.cashout.model.SingleSelectEntity
import app.util.NumberUtils
import app.util.PasswordPatterns
import app.util.ToastUtils
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.DeliveryGoodsEntity
import com.cn.quatarel.repository.entity.GoodsEntity
import kotlinx.coroutines.async

/**
 * Holds the form state for shipping an order. loadData fills it from three concurrent requests,
 * and submit checks it before sending.
 */
class DeliveryViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    var refundFlag: Boolean = false
    //------------ 订单参数
    var orderSn = ""
    //------------ 物流公司
    var expressId = ""//物流公司ID
    val logisticsName = StringLiveData()//物流公司名
    //------------ 物流单号
    val trackNo = StringLiveData()//物流单号
    //------------ 配送类型
    var deliveryType = "1"//配送类型
        set(value) {
            field = value
            // Delivery type "0" is the only value that turns off the logistics company and
            // tracking number inputs and their checks in submit.
            needExpress.value = field != "0"
        }

    val deliveryTypes = mutableListOf<SingleSelectEntity>()
    val deliveryTypeName = StringLiveData()//配送类型名

    val needExpress = BooleanLiveData(true)//是否需要输入物流信息

    //------------ 详情数据(用于显示)
    val receiverName = StringLiveData()//收货人姓名
    val receiverMobile = StringLiveData()//收货人手机号
    val receiverAddress = StringLiveData()//收货人地址

    val shippedNum = IntLiveData()//已发货数
    val totalNum = IntLiveData()//总数

    /**
     * True only when there are three or more goods.
     */
    val hasMultipleGoods = BooleanLiveData()//是否有多于 2 个商品

    val goodsList = mutableListOf<GoodsEntity>()//商品列表

    //------------ 详情请求结果
    private val _deliveryGoodsLiveData = MutableLiveData<Resource<DeliveryGoodsEntity>>()
    val deliveryGoodsLiveData: LiveData<Resource<DeliveryGoodsEntity>>
        get() = _deliveryGoodsLiveData

    /**
     * Each call replaces goodsList and totalNum with the goods of the answer, so a reload (the view
     * rebuilt, e.g. back from the courier list) counts them once.
     */
    fun loadData() {
        val goodsDetailJob = viewModelScope.async {
            val resource = request(ApiProvider.apiService.getOrderGoodsSendInfo(mapOf("orderSn" to orderSn, "refundFlag" to refundFlag)))
            if (resource.isSuccess()) {
                resource.data?.let {
                    //基本信息
                    receiverName.value = it.receiverName
                    receiverMobile.value = it.receiverMobile
                    receiverAddress.value = it.receiverAddress
                    shippedNum.value = it.shippedNum
                    //商品信息
                    goodsList.clear()
                    totalNum.value = 0
                    it.goodsList.forEach { goods ->
                        totalNum.value += goods.num
                        // Only shippable goods are preselected. The others keep the check value
                        // they arrived with.
                        if (goods.canShip){
                            goods.check = true
                        }
                    }
                    goodsList.addAll(it.goodsList)
                    hasMultipleGoods.value = goodsList.size > 2
                }

            }
            // Posted on failure too, and only after the fields above are set.
            _deliveryGoodsLiveData.postValue(resource)
        }
        val logisticsJob = viewModelScope.async {
            val resource = request(ApiProvider.apiService.getVendorLastExpress(mapOf("orderSn" to orderSn)))
            if (resource.isSuccess()) {
                resource.data?.let {
                    // A company is kept only when its id parses to a non-zero number and its name
                    // is non-empty. Otherwise expressId stays empty, and submit asks the user to
                    // pick a company.
                    if (NumberUtils.parseInt(it.id) != 0 && it.name.length > 0) {
                        expressId = it.id
                        logisticsName.value = it.name
                    }
                }
            }
        }
        val deliveryTypesJob = viewModelScope.async {
            val resource = request(ApiProvider.apiService.getDeliveryTypes())
            if (resource.isSuccess()) {
                resource.data?.let {
                    deliveryTypes.clear()
                    it.forEach { deliveryType ->
                        deliveryTypes.add(SingleSelectEntity(deliveryType.deliveryType, deliveryType.deliveryTypeStr))
                    }
                    if (deliveryTypes.isNotEmpty()) {
                        //默认选择第一个配送方式
                        deliveryType = deliveryTypes[0].entityId
                        deliveryTypeName.value = deliveryTypes[0].title
                    }
                }
            }
        }
        launch {
            goodsDetailJob.await()
            logisticsJob.await()
            deliveryTypesJob.await()
        }

    }

    /**
     * Shows a toast and returns false at the first failed check: no goods selected, no company,
     * empty number, fewer than 4 characters, then the regex.
     */
    suspend fun submit(): Boolean {
        //待发货商品列表
        val orderGoodsIds = goodsList.filter { it.check }.map { it.orderGoodsId }
        if (orderGoodsIds.isEmpty()) {
            ToastUtils.show("请选择需要发货的商品")
            return false
        }

        if (needExpress.value) {
            if (expressId.isNotEmpty()){
                //选择了物流
                if (trackNo.value.isEmpty()) {
                    ToastUtils.show("请输入物流单号")
                    return false
                }
            }else{
                ToastUtils.show("请选择物流公司")
                return false
            }
        }


        // The length check runs before the regex, so "123" is rejected here.
        if (needExpress.value) {
            //物流单号合法性检查
            //1.单号位数不能小于 4 位
            if (trackNo.value.length < 4) {
                ToastUtils.show("物流单号不合法，请重新输入")
                return false
            }
            //2.单号格式校验
            if (!PasswordPatterns.trackNoRegex().matches(trackNo.value)) {
                ToastUtils.show("物流单号不合法，请重新输入")
                return false
            }
        }

        showLoading()
        val resource = request(
            ApiProvider.apiService.sendSingleOrder(
                mapOf(
                    "orderSn" to orderSn,
                    "orderGoodsIds" to orderGoodsIds,
                    "expressId" to expressId,
                    "trackNo" to trackNo.value,
                    "refundFlag" to refundFlag,
                    "deliveryType" to deliveryType
                )
            )
        )
        hideLoading()
        return resource.isSuccess()
    }
}
