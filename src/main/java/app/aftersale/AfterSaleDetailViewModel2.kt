/*
 * Loads one after-sale refund's detail by refundSn and lets the screen copy its order number,
 * refund number and return tracking number to the clipboard. The caller sets refundSn before
 * calling loadDetail. The fetched entity is kept in detail, which the copy methods read, while
 * detailResult carries the whole Resource, including failures.
 */
package app.aftersale

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.AfterSaleDetailEntity

class AfterSaleDetailViewModel2(
    state: SavedStateHandle
) : BaseViewModel(
    state
) {
    /**
     * Must be set before loadDetail, because it is sent as the only request parameter.
     */
    var refundSn = ""

    private val _detailResult = MutableLiveData<Resource<AfterSaleDetailEntity>>()
    val detailResult: LiveData<Resource<AfterSaleDetailEntity>> get() = _detailResult
    val detail = MutableLiveData<AfterSaleDetailEntity>()

    /**
     * Does nothing while detail is unset or orderSn is null; the two copy methods below follow the
     * same pattern.
     */
    fun copyOrderSn(){
        detail.value?.orderSn?.let {
            ToastUtils.copyToClipboard(it, "orderSn-$it")
            ToastUtils.show("复制成功")
        }
    }
    fun copyRefundSn(){
        detail.value?.refundSn?.let {
            ToastUtils.copyToClipboard(it, "refundSn-$it")
            ToastUtils.show("复制成功")
        }
    }
    fun copyTrackNo(){
        detail.value?.returnTrackNo?.let {
            ToastUtils.copyToClipboard(it, "trackNo-$it")
            ToastUtils.show("复制成功")
        }
    }

    fun loadDetail(){
        launch {
            val r = request(ApiProvider.apiService.getRefundDetail(mapOf("refundSn" to refundSn)))
            // detail is replaced only on success with non-null data, so a failed reload keeps the
            // previous entity available to the copy methods.
            if(r.isSuccess()) r.data?.let {
                detail.postValue(it)
            }
            _detailResult.postValue(r)
        }
    }

}
