package app.aftersale

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import app.api.ApiProvider
import app.base.BaseViewModel
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.AfterSaleEntity
import utils.showConfirmDialog

/**
 * The seller's decisions on a refund, by action id, from the after-sale list and detail:
 * "1" agree to the return (choose a return address), "2" agree to refund the money,
 * "3" refuse the return, "4" refuse the refund, "7" goods received: refund, "8" goods not received.
 */
class AfterSaleSharedViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    fun handleAction(nav: NavController?, f: Fragment, e: AfterSaleEntity, actionId: String?) {
        when (actionId) {
            "1" -> nav?.navigate(AppNavDirections.agreeRefund(e))
            "2" -> showConfirmDialog(title = "同意退款", content = "确认同意退款${e.refundAmountStr}？", onConfirm = { _, dialog ->
                dialog.dismiss()
                passRefundMoney(e)
            }).show(f.childFragmentManager)
            "3", "4" -> nav?.navigate(AppNavDirections.refundRefused(e, actionId))
            "7", "8" -> nav?.navigate(AppNavDirections.receiveGoods(e, actionId))
        }
    }

    private fun passRefundMoney(e: AfterSaleEntity) {
        launch {
            showLoading("正在请求")
            val result = request(ApiProvider.apiService.passRefundMoney(mapOf("refundSn" to e.refundSn)))
            hideLoading()
            if (result.isSuccess()) {
                ToastUtils.show("已同意退款")
                NavigationUtils.postEvent("BUS_UPDATE_AFTER_SALE_ITEM", e.refundSn)
                NavigationUtils.postEvent("BUS_UPDATE_ORDER_ITEM", e.orderSn)
            }
        }
    }
}
