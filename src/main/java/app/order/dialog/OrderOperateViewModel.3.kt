package app.order.dialog

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import app.adapter.BaseQuickAdapter2
import app.api.ApiProvider
import app.base.BaseViewModel
import app.cashout.model.SingleSelectEntity
import app.cashout.model.showConfirmDialog
import app.core.AppContextHolder
import app.databinding.PickUpDialogBinding
import app.dialog.DialogBinder
import app.dialog.DialogBuilder
import app.module.AdapterExtension
import app.span.SpanColorStyle
import app.util.ToastUtils
import app.core.StringLiveData
import com.cn.quatarel.App
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.OrderItemEntity.OperateEntity
import com.cn.quatarel.repository.entity.OrderModifyPriceEntity
import com.cn.quatarel.repository.entity.RawOrderEntity.GoodsListEntity
import com.cn.quatarel.ui.order.delivery.CombineDeliveryFragment
import com.cn.quatarel.ui.order.delivery.DeliveryGoodsFragment
import com.cn.quatarel.ui.order.delivery.ModifyLogisticsFragment
import com.cn.quatarel.ui.order.delivery.ModifyShippingAddressFragment
import com.cn.quatarel.ui.order.refund.BusinessRefundFragment

/**
 * Dispatches order operations by id to dialogs, navigation or server requests, and exposes pickup
 * code, message and price data to the views.
 */
class OrderOperateViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    private val modifyPriceDataSource = MutableLiveData<OrderModifyPriceEntity>()
    private val messageDataSource = MutableLiveData<String>()
    val pickupCodeData = StringLiveData()

    val messageData: LiveData<String>
        get() = messageDataSource

    val modifyPriceData: LiveData<OrderModifyPriceEntity>
        get() = modifyPriceDataSource

    var pickupCodeEnabled = false

    /**
     * Fragment `fm` hosts any dialog via its child fragment manager. The NavController may be null
     * and is passed through unchanged.
     */
    fun dispatchOperate(
        navController: NavController?,
        fm: Fragment,
        e: OperateEntity,
        operateId: String?
    ) {
        // A null id does nothing. Ids not listed below also fall through without any action.
        operateId?.let {
            // Operation ids are compared as strings, so "01" would not match "1".
            when (operateId) {
                "1" -> loadModifyPriceEntity(fm, e.orderSn)
                "2" -> loadRefundSkus(fm, e.orderSn)
                "3" -> ModifyShippingAddressFragment.navigate(
                    navController,
                    e.orderSn,
                    e.type,
                    e.label,
                    e.orderType == "2",
                    e.hasModifiedAddress,
                    e.receiverName,
                    e.receiverMobile,
                    e.receiverAddress
                )
                "4" -> showOrderEditDialog(fm, e)
                "5" -> showDeliveryChoiceDialog(navController, fm, e)
                "6" -> launch {
                    // Any failed check, not only a missing address, leads to the "add refund
                    // address" prompt instead of delivery.
                    if (hasRefundAddress()) {
                        DeliveryGoodsFragment.navigate(navController, e.orderSn, false)
                    } else {
                        showNoRefundAddressDialog(navController, fm)
                    }
                }
                "7" -> launch {
                    if (hasRefundAddress()) {
                        CombineDeliveryFragment.navigate(
                            navController,
                            e.receiverName,
                            e.receiverMobile,
                            e.receiverAddress
                        )
                    } else {
                        showNoRefundAddressDialog(navController, fm)
                    }
                }
                "8" -> startRefund(navController, fm, e)
                "9" -> showSelfPickupNoticeDialog(fm, e)
                "10" -> ModifyLogisticsFragment.navigate(navController, e.orderSn)
                "11" -> {
                    // no action for this operation
                }
                "12" -> {
                    // When the pickup code is already known, the seller only confirms it.
                    // Otherwise a dialog opens to type or scan the code.
                    if (pickupCodeEnabled) {
                        showConfirmPickupDialog(fm, e)
                    } else {
                        showPickupCodeDialog(navController, fm, e.orderSn)
                    }
                }
            }
        }
    }

    private fun showSkuDialog(fragment: Fragment, data: List<SingleSelectEntity>) {
        DialogBuilder(
            R.layout.dialog_cancel_reason,
            CancelReasonDialogBinder(data, this),
            dimAmount = 0.5f,
            position = Gravity.BOTTOM,
        ).show(fragment.childFragmentManager)
    }

    /**
     * Wraps the request in a loading indicator and reports only whether it succeeded. Callers
     * decide what to show next.
     */
    suspend fun cancelOrder(orderSn: String, reason: String) : Boolean {
        showLoading("正在取消")
        val response = request(ApiProvider.instance.cancelOrder(mapOf("orderSn" to orderSn, "reason" to reason)))
        hideLoading()
        return response.isSuccess()
    }

    private fun loadRefundSkus(fragment: Fragment, sn: String) {
        launch {
            val response = request(ApiProvider.instance.refundSkus())
            // On failure no dialog appears. A null data list still opens the dialog, but with no
            // options. Each option carries the order number.
            if (response.isSuccess()) {
                val skus = arrayListOf<SingleSelectEntity>()
                response.data?.forEach {
                    skus.add(SingleSelectEntity(sn, it))
                }
                showSkuDialog(fragment, skus)
            }
        }
    }

    private fun showOrderEditDialog(fragment: Fragment, operate: OperateEntity) {
        DialogBuilder(
            R.layout.dialog_order_memo,
            MemoDialogBinder(operate, this),
            dimAmount = 0.5f,
            position = Gravity.BOTTOM
        ).show(fragment.childFragmentManager)
    }

    /**
     * Only the success flag is read. The response data is ignored.
     */
    suspend fun hasRefundAddress(): Boolean {
        val response = request(ApiProvider.instance.refundAddressExists())
        return response.isSuccess()
    }

    private fun showConfirmPickupDialog(fragment: Fragment, operate: OperateEntity) {
        showConfirmDialog(
            cancel = App.instance.getString(R.string.app_cancel),
            confirm = App.instance.getString(R.string.app_confirm),
            title = "确认提货",
            message = "提货码：${operate.pickupCode}\n确认后即可完成该订单"
        ) { _, dialog ->
            dialog.dismiss()
            // The confirm dialog is dismissed before the request starts, so it cannot be confirmed
            // twice from the same dialog.
            launch(PickupConfirmAction(this, operate))
        }.show(fragment.childFragmentManager)
    }

    suspend fun submitPickupCode(sn: String, code: String): Boolean {
        showLoading("正在请求")
        val response = request(
            ApiProvider.instance
                .submitPickupCode(mapOf("orderSn" to sn, "pickupCode" to code))
        )
        hideLoading()
        return response.isSuccess()
    }

    /**
     * Null arguments are put into the request map unchanged.
     */
    suspend fun modifyOrderPrice(
        sn: String?,
        goodsAmount: String?,
        shippingFee: String?,
        memo: String?
    ): Boolean {
        showLoading("正在修改")
        val response = request(
            ApiProvider.instance
                .modifyOrderPrice(
                    mapOf(
                        "orderSn" to sn,
                        "goodsAmount" to goodsAmount,
                        "shippingFee" to shippingFee,
                        "memo" to memo
                    )
                )
        )
        hideLoading()
        return response.isSuccess()
    }

    suspend fun checkOrderRefundable(sn: String): Boolean {
        showLoading("正在请求")
        val response = request(ApiProvider.instance.checkRefundable(mapOf("orderSn" to sn)))
        hideLoading()
        return response.isSuccess()
    }

    private fun loadRefundGoods(navController: NavController?, fragment: Fragment, orderSn: String) {
        launch {
            showLoading("正在请求")
            val response = request(ApiProvider.instance.refundGoods(mapOf("orderSn" to orderSn)))
            // The loading indicator is hidden whether the request succeeds or fails. A null data
            // list shows no dialog.
            if (response.isSuccess()) {
                response.data?.let {
                    showRefundGoodsDialog(navController, fragment, it, orderSn)
                }
            }
            hideLoading()
        }
    }

    private fun showRefundGoodsDialog(navController: NavController?, fragment: Fragment, data: List<GoodsListEntity>, orderSn: String) {
        DialogBuilder(
            R.layout.dialog_refund_goods,
            RefundDialogInitializer(navController, orderSn, data),
            dimAmount = 0.5f,
            position = Gravity.BOTTOM
        ).show(fragment.childFragmentManager)
    }

    private fun showNoRefundAddressDialog(navController: NavController?, fragment: Fragment) {
        showConfirmDialog(
            cancel = App.instance.getString(R.string.app_cancel),
            confirm = App.instance.getString(R.string.app_confirm),
            title = "提示",
            message = "您还没有添加退货地址，请先添加",
            action = RefundAddressDialogAction(navController)
        ).show(fragment.childFragmentManager)
    }

    private fun loadModifyPriceEntity(fragment: Fragment, sn: String) {
        launch {
            val response = request(ApiProvider.instance.modifyPriceInfo(mapOf("orderSn" to sn)))
            if (response.isSuccess()) {
                response.data?.let {
                    // The order number is stamped onto the fetched entity so the price dialog
                    // submits against the order that was requested.
                    it.orderSn = sn
                    showModifyPriceDialog(fragment, it)
                }
            }
        }
    }

    private fun showModifyPriceDialog(fragment: Fragment, entity: OrderModifyPriceEntity) {
        DialogBuilder(
            R.layout.dialog_modify_price,
            ModifyPriceDialogBinder(entity, this),
            dimAmount = 0.5f,
            position = Gravity.BOTTOM
        ).show(fragment.childFragmentManager)
    }

    private fun showSelfPickupNoticeDialog(fragment: Fragment, operate: OperateEntity) {
        showConfirmDialog(
            cancel = App.instance.getString(R.string.app_cancel),
            confirm = App.instance.getString(R.string.app_confirm),
            title = "通知自提",
            message = "短信通知买家持自提码到自提点取货\n一天仅支持发送一次"
        ) { _, dialog ->
            dialog.dismiss()
            // Same order as the pickup confirmation: dismiss first, then run the notification job.
            launch(NotifyBuyerJob(this, operate))
        }.show(fragment.childFragmentManager)
    }

    private fun showPickupCodeDialog(
        navController: NavController?,
        fragment: Fragment,
        orderSn: String
    ) {
        // Clears any code from an earlier showing so the input starts empty. postValue is
        // delivered on the main thread later, after which the observer below fills the field.
        pickupCodeData.postValue("")
        // 270dp converted to pixels and truncated. For example, at density 3.0 this gives 810.
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            270f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        DialogBuilder(
            R.layout.dialog_pick_up,
            object : DialogBinder<PickUpDialogBinding>() {
                override fun bind(dialogView: View, dialogBinding: PickUpDialogBinding, dialog: DialogFragment) {
                    // The observer is bound to the host fragment's lifecycle, not the dialog's,
                    // and keeps the input in step with pickupCodeData, including codes set after
                    // scanning.
                    pickupCodeData.observe(fragment) {
                        dialogBinding.tvPickupCode.setText(it ?: "")
                    }
                    dialogBinding.tvNeedPickUpCode.setOnClickListener(
                        SelfPickTabClickListener(500, dialogBinding.tvNeedPickUpCode, dialogBinding)
                    )
                    dialogBinding.tvUnNeedPickUpCode.setOnClickListener(
                        DeliveryTabClickListener(
                            500,
                            dialogBinding.tvUnNeedPickUpCode,
                            dialogBinding
                        )
                    )
                    dialogBinding.ivScan.setOnClickListener(QrScanClickListener(500, dialogBinding.ivScan, navController))
                    dialogBinding.tvCancel.setOnClickListener(DismissClickListener(500, dialogBinding.tvCancel, dialog))
                    dialogBinding.tvConfirm.setOnClickListener(
                        PickUpConfirmClickListener(
                            500,
                            dialogBinding.tvConfirm,
                            dialogBinding,
                            this@OrderOperateViewModel,
                            orderSn,
                            dialog
                        )
                    )
                }
            },
            height = height,
            dimAmount = 0.5f,
            position = Gravity.BOTTOM
        ).show(fragment.childFragmentManager)
    }

    private fun showDeliveryChoiceDialog(
        navController: NavController?,
        fragment: Fragment,
        orderItem: OperateEntity
    ) {
        DialogBuilder(
            R.layout.dialog_order_contact,
            OrderContactDialogBinder(orderItem, navController, fragment),
            dimAmount = 0.5f,
            position = Gravity.BOTTOM
        ).show(fragment.childFragmentManager)
    }

    private fun startRefund(navController: NavController?, fragment: Fragment, operate: OperateEntity) {
        // Refund proceeds only if at least one item can be refunded. Otherwise a toast is shown
        // and nothing else happens.
        val first = operate.goodsList.firstOrNull { it.canRefund }
        first?.let {
            // With several items the seller must choose, so the goods list is fetched and shown as
            // a dialog rather than navigating directly.
            if (operate.goodsList.size > 1) {
                loadRefundGoods(navController, fragment, operate.orderSn)
            } else {
                // Reaching here means the list is non-empty (a refundable item was found) and has
                // exactly one entry, so index 0 is that refundable item.
                BusinessRefundFragment.navigate(navController, operate.goodsList[0].id, operate.orderSn)
            }
        } ?: ToastUtils.show("无可退商品～")
    }

    suspend fun updateOrderMemo(sn: String, memo: String): Boolean {
        showLoading("正在修改")
        val response = request(
            ApiProvider.instance
                .updateMemo(mapOf("orderSn" to sn, "memo" to memo))
        )
        hideLoading()
        return response.isSuccess()
    }

    class RefundSkuAdapter :
        BaseQuickAdapter2<SingleSelectEntity, BaseViewHolder>(R.layout.item_cancel_reason, ArrayList()) {

        override fun convert(
            holder: BaseViewHolder,
            item: SingleSelectEntity
        ) {
            // The tag view is hidden whenever the subtitle is empty, so no blank badge is shown.
            holder.setText(R.id.cancel_reason_text, item.title)
                .setText(R.id.order_tag, item.subTitle)
                .setGone(R.id.order_tag, item.subTitle.isEmpty())
                .setImageResource(
                    R.id.status_indicator,
                    if (item.isChecked) R.drawable.shape_status_selected else R.drawable.shape_status_normal
                )
        }

        private var itemId: Long = 0

        override fun getItemId(): Long {
            return itemId
        }
    }

    class RefundGoodsAdapter :
        BaseQuickAdapter2<GoodsListEntity, BaseViewHolder>(R.layout.item_refund_goods, ArrayList()),
        AdapterExtension {

        override fun convert(holder: BaseViewHolder, item: GoodsListEntity) {
            holder.loadImage(R.id.iv_goods, item.imageUrl, 90f, 90f)
                .setText(
                    R.id.tv_sub_title,
                    item.specs.joinToString(";", transform = SpecTextMapper.instance)
                )
                .setText(R.id.tv_status_right, item.statusStr)
                .setBackgroundResource(R.id.tv_status_bg, if (item.canRefund) R.color.shape_green_course_refund else R.color.shape_long_time_refund)
            holder.setText(R.id.tv_title, item.name)
        }

        private val colorStyle = SpanColorStyle(0f, 3f, 10f, 0f, 5f, -1, -48317, -35772, 2f)
    }
}
