package app.order.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.DialogFragment
import app.cashout.model.SingleSelectEntity
import app.databinding.AppDialogCancelOrderBinding
import app.databinding.ItemSettingBinding
import app.util.NavigationUtils
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.OrderItemEntity
import com.cn.quatarel.repository.entity.RawOrderEntity
import app.base.BaseViewModel
import dialog.DialogBinder

/**
 * Click listener that ignores clicks arriving within [interval] ms of the last accepted one.
 */
private inline fun View.click(interval: Long = 500L, crossinline action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val now = System.currentTimeMillis()
            // Strictly greater than, so a click exactly 500 ms later is dropped. lastClickTime
            // starts at 0, so the first click always passes. Each view keeps its own timestamp.
            if (now - lastClickTime > interval) {
                lastClickTime = now
                action()
            }
        }
    })
}

class OrderOperateViewModel : BaseViewModel() {

    fun confirmPickup(entity: OrderItemEntity.OperateEntity) {
        launch {
            if (invokePickupConfirm(entity.orderSn, entity.pickupCode)) {
                ToastUtils.show("自提成功")
                NavigationUtils.post("BUS_UPDATE_ORDER_ITEM", entity.orderSn)
            }
        }
    }

    /**
     * 订单备注编辑弹窗绑定
     */
    class MemoDialogBinder(
        private val entity: OrderItemEntity.OperateEntity,
        private val viewModel: OrderOperateViewModel
    ) : DialogBinder<ItemSettingBinding>() {

        override fun bind(dialogView: View, dialogBinding: ItemSettingBinding, dialog: DialogFragment) {
            dialogBinding.et.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // For example "12/140". A null s counts as 0.
                        dialogBinding.tvCount.text = "${s?.length ?: 0}/140"
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })

                // The watcher is added before the text is set, so the counter already shows the
                // saved memo's length when the dialog opens.
                setText(entity.sellerMemo)
            }

            dialogBinding.ivClose.setOnClickListener { dialog.dismiss() }

            dialogBinding.apply {
                tvDelete.visibility = if (entity.sellerMemo.isEmpty()) View.GONE else View.VISIBLE
                tvDelete.click {
                    viewModel.launch {
                        // Deleting saves an empty memo. The button shows only when a memo exists.
                        if (viewModel.invokeUpdateOrderMemo(entity.orderSn, "")) {
                            dialog.dismiss()
                            NavigationUtils.post("BUS_UPDATE_ORDER_ITEM", entity.orderSn)
                        }
                    }
                }

                tvConfirm.click {
                    val memoText = dialogBinding.et.text.toString().trim()
                    when {
                        memoText.isEmpty() -> ToastUtils.show("备注不能为空")
                        // The length is checked after trimming, so " a " becomes "a" and is
                        // rejected.
                        memoText.length < 2 -> ToastUtils.show("备注不能少于2个字")
                        else -> {
                            viewModel.launch {
                                if (viewModel.invokeUpdateOrderMemo(entity.orderSn, memoText)) {
                                    dialog.dismiss()
                                    NavigationUtils.post(
                                        "BUS_UPDATE_ORDER_ITEM",
                                        entity.orderSn
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 取消订单原因选择弹窗绑定
     */
    class CancelReasonDialogBinder(
        private val reasons: List<SingleSelectEntity>,
        private val viewModel: OrderOperateViewModel
    ) : DialogBinder<AppDialogCancelOrderBinding>() {

        override fun bind(
            dialogView: View,
            dialogBinding: AppDialogCancelOrderBinding,
            dialog: DialogFragment
        ) {
            dialogBinding.ivClose.click { dialog.dismiss() }
            dialogBinding.rvReason.apply {
                // This caps the list height, e.g. a 2000 px screen gives 1400 px.
                setMaxHeight((ToastUtils.getScreenHeight() * 0.7f).toInt())
                adapter = RefundSkuAdapter().apply {
                    t0(reasons.toMutableList())
                    // Only the clicked row stays checked, which keeps the choice single. Any row
                    // may have changed, so all rows are redrawn.
                    y0 { _, _, position ->
                        z().forEachIndexed { index, singleSelectEntity ->
                            singleSelectEntity.isChecked = index == position
                        }
                        notifyDataSetChanged()
                    }
                }
            }
            dialogBinding.tvConfirm.click {
                // isChecked is read from the entries of reasons. toMutableList copies only the
                // list, so the adapter's rows are the same objects. With nothing checked, id is ""
                // and reason is null, and the toast below is shown.
                val id = reasons.find { it.isChecked }?.entityId ?: ""
                val reason = reasons.find { it.isChecked }?.title
                when {
                    id.isEmpty() || reason.isNullOrEmpty() -> ToastUtils.show("请选择取消理由")
                    else -> {
                        viewModel.launch {
                            if (viewModel.invokeCancelOrder(
                                    id,
                                    reason
                                )
                            ) {
                                viewModel.cancelOrderLiveData.postValue(id)
                            }
                        }
                        // The dialog closes at once, without waiting for the cancel call. The id
                        // is posted only if that call succeeds. postValue may be called from any
                        // thread.
                        dialog.dismiss()
                    }
                }
            }
        }
    }


    object SpecTextMapper : (RawOrderEntity.SpecEntity) -> CharSequence {
        override fun invoke(it: RawOrderEntity.SpecEntity): CharSequence {
            return it.specValue
        }
    }
}
