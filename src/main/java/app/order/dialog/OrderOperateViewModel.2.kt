package app.order.dialog

import android.graphics.Typeface
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import app.databinding.CouponSummaryBinding
import app.databinding.ModifyPriceDialogBinding
import app.databinding.PickUpDialogBinding
import app.util.NavigationUtils
import app.util.NumberUtils
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.OrderItemEntity
import com.cn.quatarel.repository.entity.OrderModifyPriceEntity
import com.cn.quatarel.ui.message.ConversationFragment
import com.cn.quatarel.ui.scanner.QrScanFragment
import com.cn.quatarel.ui.vendor.refundaddress.EditRefundAddressFragment
import j4.InputFilterFactory
import app.base.BaseViewModel
import dialog.DialogBinder

class OrderOperateViewModel : BaseViewModel() {
    private suspend fun notifyBuyer(entity: OrderItemEntity.OperateEntity) {
        val ret = checkOrderRefundable(entity.orderSn)
        // The toast appears only when the check returns true. A false result gives no feedback.
        if (ret) {
            ToastUtils.show("已通知买家～")
        }
    }

    suspend fun modifyOrderPrice(orderSn: String, goodsPriceModifyTo: String?, shippingFeeModifyTo: String?, description: String?): Boolean {
        return true
    }

    private suspend fun submitPickupCode(orderSn: String, code: String?): Boolean {
        return true
    }

    private suspend fun checkOrderRefundable(orderSn: String): Boolean {
        return true
    }

    class OrderContactDialogBinder(
        private val entity: OrderItemEntity.OperateEntity,
        private val navController: NavController,
        private val fragment: Fragment
    ) : DialogBinder<CouponSummaryBinding>() {
        override fun bind(dialogView: View, dialogBinding: CouponSummaryBinding, dialog: DialogFragment) {
            dialogBinding.useTypeText.setOnClickListener {
                ConversationFragment.navigate(navController, entity.buyerId)
                dialog.dismiss()
            }
            // The divider and the call option use the same predicate, so they always show or hide
            // together.
            dialogBinding.viewLine.isVisible = entity.goodsList.firstOrNull { it.orderGoodsType == "1" } != null
            dialogBinding.tvMakeACall.isVisible = entity.goodsList.firstOrNull { it.orderGoodsType == "1" } != null
            dialogBinding.tvMakeACall.text = "拨打电话(${entity.receiverMobile})"
            dialogBinding.tvMakeACall.setOnClickListener {
                // A detached fragment has no context. The call is then skipped, but the dialog is
                // still dismissed.
                fragment.context?.let {
                    NavigationUtils.dial(it, entity.receiverMobile)
                }
                dialog.dismiss()
            }
            dialogBinding.amountText.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    class RefundAddressDialogAction(
        private val navController: NavController
    ) : (View, DialogFragment) -> Unit {
        /**
         * Implementing the function type lets an instance be passed wherever a (View,
         * DialogFragment) -> Unit callback is expected.
         */
        override fun invoke(v: View, dialog: DialogFragment) {
            navigateToRefundAddress(v, dialog)
        }

        fun navigateToRefundAddress(@Suppress("UNUSED_PARAMETER") v: View, dialog: DialogFragment) {
            EditRefundAddressFragment.navigate(navController)
            dialog.dismiss()
        }
    }

    class ModifyPriceDialogBinder(
        private val modifyPriceInfo: OrderModifyPriceEntity,
        private val operateViewModel: OrderOperateViewModel
    ) : DialogBinder<ModifyPriceDialogBinding>() {
        override fun bind(dialogView: View, dialogBinding: ModifyPriceDialogBinding, dialog: DialogFragment) {
            // When distribution is true the shipping fee row is hidden, but btnConfirm still sends
            // etShippingFee's text, which is the prefilled prevShippingFee.
            dialogBinding.tvShippingFee.isVisible = !modifyPriceInfo.distribution
            dialogBinding.etShippingFee.isVisible = !modifyPriceInfo.distribution
            dialogBinding.tvShippingFeeModifyTo.isVisible = !modifyPriceInfo.distribution
            dialogBinding.tvSuffixShippingFee.isVisible = !modifyPriceInfo.distribution

            dialogBinding.tvGoodsTotal.text = "商品小计：${modifyPriceInfo.goodsPayAmount}元"
            // The text is set before the filters are assigned, so the prefilled value does not
            // pass through them. The cursor is moved to the end so typing appends to it.
            dialogBinding.etAmount.setText(modifyPriceInfo.prevGoodsPayAmount)
            NavigationUtils.moveCursorToEnd(dialogBinding.etAmount)
            dialogBinding.etAmount.filters = arrayOf(InputFilterFactory.create())
            dialogBinding.tvShippingFee.text = "运费：${modifyPriceInfo.shippingFee}元"
            dialogBinding.etShippingFee.setText(modifyPriceInfo.prevShippingFee)
            NavigationUtils.moveCursorToEnd(dialogBinding.etShippingFee)
            dialogBinding.etShippingFee.filters = arrayOf(InputFilterFactory.create())
            dialogBinding.btnCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialogBinding.btnConfirm.setOnClickListener {
                val goodsPriceModifyTo = dialogBinding.etAmount.text.toString()
                val shippingFeeModifyTo = dialogBinding.etShippingFee.text.toString()
                val description = dialogBinding.etExtra.text.toString()
                // Only the shipping fee is range-checked here. The goods amount and description
                // are sent as typed.
                if (NumberUtils.toDoubleOrDefault(shippingFeeModifyTo) < 0) {
                    ToastUtils.show("运费必须大于等于0")
                    return@setOnClickListener
                }
                operateViewModel.launch {
                    // On a false result the dialog stays open with the user's input, so they can
                    // retry.
                    if (operateViewModel.modifyOrderPrice(modifyPriceInfo.orderSn, goodsPriceModifyTo, shippingFeeModifyTo, description)) {
                        dialog.dismiss()
                        val obj = OrderModifyPriceEntity()
                        obj.orderSn = modifyPriceInfo.orderSn
                        obj.newPrice = goodsPriceModifyTo
                        obj.newShippingFee = shippingFeeModifyTo
                        // This entity carries only orderSn, newPrice and newShippingFee. postValue
                        // delivers on the main thread, and if several values are posted before
                        // delivery, only the last one reaches observers.
                        operateViewModel.modifyPriceData.postValue(obj)
                        // This is posted after the LiveData update so that list screens refresh
                        // the same order by its orderSn.
                        NavigationUtils.postEvent("BUS_UPDATE_ORDER_ITEM", modifyPriceInfo.orderSn)
                    }
                }
            }
        }
    }

    class PickUpConfirmClickListener(
        private val interval: Long,
        private val view: View,
        private val pickupTabBinding: PickUpDialogBinding,
        private val operateViewModel: OrderOperateViewModel,
        private val orderSn: String,
        private val dialog: DialogFragment
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore clicks that follow the previous one within the interval
            if (currentTimeMillis - lastClickTime > interval) {
                lastClickTime = currentTimeMillis
                if (pickupTabBinding.selfPickTab.isChecked) {
                    val code = pickupTabBinding.etPickUpCode.text
                    // trim() makes a code of only spaces count as empty, so it never reaches
                    // submitPickupCode.
                    if (code.trim().isEmpty()) {
                        ToastUtils.show("请输入提货码")
                        return
                    }
                }
                operateViewModel.launch {
                    // The tab state is read again when the coroutine runs. On the delivery tab an
                    // empty code is sent, whatever the hidden field holds.
                    val pickupCode = if (pickupTabBinding.selfPickTab.isChecked) pickupTabBinding.etPickUpCode.text.trim().toString() else ""
                    val success = operateViewModel.submitPickupCode(orderSn, pickupCode)
                    if (success) {
                        ToastUtils.show("自提成功")
                        NavigationUtils.postEvent("BUS_UPDATE_ORDER_ITEM", orderSn)
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    class QrScanClickListener(
        private val interval: Long,
        private val view: View,
        private val navController: NavController
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // lastClickTime starts at 0, so the first click always passes. The check is strict:
            // with interval 500, a click at t+500 is ignored and one at t+501 goes through.
            if (currentTimeMillis - lastClickTime > interval) {
                lastClickTime = currentTimeMillis
                QrScanFragment.navigate(navController, 4)
            }
        }
    }

    class DismissClickListener(
        private val interval: Long,
        private val view: View,
        private val dialog: DialogFragment
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > interval) {
                lastClickTime = currentTimeMillis
                dialog.dismiss()
            }
        }
    }

    class DeliveryTabClickListener(
        private val interval: Long,
        private val view: View,
        private val pickupTabBinding: PickUpDialogBinding
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > interval) {
                lastClickTime = currentTimeMillis
                // This is the mirror of SelfPickTabClickListener. The checked state set here
                // decides what PickUpConfirmClickListener submits, so both must change together.
                pickupTabBinding.apply {
                    selfPickTab.isChecked = false
                    selfPickTab.typeface = Typeface.DEFAULT
                    deliveryTab.isChecked = true
                    deliveryTab.typeface = Typeface.DEFAULT_BOLD
                    selfPickLayout.isVisible = false
                    deliveryLayout.isVisible = true
                }
            }
        }
    }

    class SelfPickTabClickListener(
        private val interval: Long,
        private val view: View,
        private val pickupTabBinding: PickUpDialogBinding
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > interval) {
                lastClickTime = currentTimeMillis
                pickupTabBinding.apply {
                    selfPickTab.isChecked = true
                    selfPickTab.typeface = Typeface.DEFAULT_BOLD
                    deliveryTab.isChecked = false
                    deliveryTab.typeface = Typeface.DEFAULT
                    selfPickLayout.isVisible = true
                    deliveryLayout.isVisible = false
                }
            }
        }
    }

    /**
     * ModifyPriceDialogBinder posts to this field through its operateViewModel reference. Kotlin
     * lets nested classes reach private members of the outer class.
     */
    private val modifyPriceData = MutableLiveData<OrderModifyPriceEntity>()
}
