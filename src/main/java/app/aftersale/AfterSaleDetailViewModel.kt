package app.aftersale

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import app.core.StringLiveData
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.AfterSaleEntity
import com.cn.quatarel.repository.entity.RefundAddressEntity

class AfterSaleDetailViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    /**
     * Stays empty until loadRefund runs; submitRefund sends whatever it holds.
     */
    var refundSn: String = ""
        private set
    private var addressId: String = ""
    val refundTypeText = StringLiveData()
    val refundAmountText = StringLiveData()
    val refundGoodsNum = StringLiveData()
    val addressList =
        MutableLiveData<Resource<PageData<RefundAddressEntity>>>()

    fun getAddressId(): String = addressId

    fun setAddressId(id: String) {
        addressId = id
    }

    suspend fun submitRefund(): Boolean {
        var isSuccess = true
        // An empty address id is rejected locally with a toast, and no request is sent.
        if (getAddressId().isEmpty()) {
            isSuccess = false
            ToastUtils.show("请选择地址")
            return isSuccess
        }
        return request(
            ApiProvider.instance.getApiService().agreeRefund(
                mapOf(
                    "refundSn" to refundSn,
                    "addressId" to getAddressId()
                )
            )
        ).isSuccess()
    }

    fun loadRefund(
        afterSale: AfterSaleEntity
    ) {
        refundSn = afterSale.refundSn
        refundTypeText.value = afterSale.goodsRefundTypeStr
        refundAmountText.value = afterSale.refundAmountStr
        refundGoodsNum.value = afterSale.refundGoodsNum
    }

    override fun loadData() {
        launch {
            val res = requestList(
                ApiProvider.instance.getApiService().getRefundAddressList(buildRequestParams())
            )
            if (res.isSuccess()) {
                // Preselect the default address
                res.data?.list?.forEach {
                    if (it.default) {
                        it.check = true
                        setAddressId(it.id)
                    }
                }
            }
            // Posted on failure too, so observers also receive error results; postValue allows
            // calling from off the main thread.
            addressList.postValue(res)
        }
    }
}
