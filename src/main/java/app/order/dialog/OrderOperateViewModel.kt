/*
 * Turns an order-operation id into the matching action: a bottom dialog, a navigation, or a
 * request to the order API. dispatchOperate picks the path. Some paths first load data inside
 * launch, then open a DialogBuilder dialog whose nested binder class wires its views. Binder
 * callbacks call this view model's suspend methods, which wrap each request in
 * showLoading/hideLoading and return only whether it succeeded. On success the caller posts the
 * "BUS_UPDATE_ORDER_ITEM" event or a LiveData value. The modify-price, message and pickup-code
 * LiveData and the pickupCodeEnabled flag are the state shared between the view model, its dialogs
 * and their hosts.
 */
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
import app.databinding.AppDialogCancelOrderBinding
import app.databinding.ItemSettingBinding
import utils.showConfirmDialog
import app.core.AppContextHolder
import app.databinding.AppDialogOrderPickUpBinding
import dialog.DialogBinder
import dialog.DialogBuilder
import com.chad.library.adapter.base.module.LoadMoreModule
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
import android.text.Editable
import android.text.TextWatcher
import app.util.NavigationUtils
import com.cn.quatarel.repository.entity.OrderItemEntity
import com.cn.quatarel.repository.entity.RawOrderEntity
import android.graphics.Typeface
import androidx.core.view.isVisible
import app.databinding.CouponSummaryBinding
import app.databinding.AppDialogModifyOrderPriceBinding
import app.util.NumberUtils
import com.cn.quatarel.ui.message.ConversationFragment
import com.cn.quatarel.ui.scanner.QrScanFragment
import com.cn.quatarel.ui.vendor.refundaddress.EditRefundAddressFragment
import app.util.InputFilterFactory

/**
 * Click listener that ignores clicks arriving within [interval] ms of the last accepted one.
 */
private inline fun View.click(interval: Long = 500L, crossinline action: () -> Unit) {
    // The listener object, not the view, owns the timestamp, so each call to click starts a fresh
    // debounce window.
    setOnClickListener(object : View.OnClickListener {
        // Starts at 0, so the first click always passes because the current time far exceeds the
        // interval.
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val now = System.currentTimeMillis()
            // The comparison is strict and only accepted clicks move the timestamp. With interval
            // 500, clicks at 1000, 1300 and 1600 ms run, are dropped, and run (1600 − 1000 = 600 >
            // 500). A click exactly 500 ms later is dropped.
            if (now - lastClickTime > interval) {
                lastClickTime = now
                action()
            }
        }
    })
}

class OrderOperateViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    /**
     * Written only by ModifyPriceDialogBinder after a successful price change, and exposed
     * read-only through modifyPriceData.
     */
    private val modifyPriceDataSource = MutableLiveData<OrderModifyPriceEntity>()
    /**
     * Receives the id of the checked cancel-reason entry once cancelOrder succeeds, and is exposed
     * read-only through messageData.
     */
    private val messageDataSource = MutableLiveData<String>()
    /**
     * Cleared each time the pickup-code dialog opens. That dialog observes it, so any value posted
     * while the dialog is shown is copied into the code field.
     */
    val pickupCodeData = StringLiveData()

    val messageData: LiveData<String>
        get() = messageDataSource

    val modifyPriceData: LiveData<OrderModifyPriceEntity>
        get() = modifyPriceDataSource

    /**
     * Set from outside this class. It makes operation "12" confirm the entity's known pickup code
     * instead of asking for one.
     */
    var pickupCodeEnabled = false

    fun dispatchOperate(
        navController: NavController?,
        fm: Fragment,
        e: OperateEntity,
        operateId: String?
    ) {
        // A null operateId, or an id matching no branch, does nothing. "11" matches on purpose and
        // also does nothing.
        operateId?.let {
            when (operateId) {
                "1" -> loadModifyPriceEntity(fm, e.orderSn)
                "2" -> loadRefundSkus(fm, e.orderSn)
                "3" -> ModifyShippingAddressFragment.navigateToModify(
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
                    // Run in a coroutine because hasRefundAddress suspends on a request. A failed
                    // check sends the user to the add-refund-address prompt instead of delivery.
                    if (hasRefundAddress()) {
                        DeliveryGoodsFragment.navigate(navController, e.orderSn, false)
                    } else {
                        showNoRefundAddressDialog(navController, fm)
                    }
                }
                "7" -> launch {
                    if (hasRefundAddress()) {
                        // Combined delivery is given only the receiver's details, not the order
                        // number.
                        CombineDeliveryFragment.navigateToDelivery(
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
                    // Both branches end in submitPickupCode. The confirm dialog sends the entity's
                    // stored code, while the entry dialog sends what the user types, or an empty
                    // code on the delivery tab.
                    if (pickupCodeEnabled) {
                        showConfirmPickupDialog(fm, e)
                    } else {
                        showPickupCodeDialog(navController, fm, e.orderSn)
                    }
                }
            }
        }
    }

    /**
     * Shows the reason list built by loadRefundSkus. CancelReasonDialogBinder gets this view model
     * so it can call cancelOrder and post to messageDataSource.
     */
    private fun showSkuDialog(fragment: Fragment, data: List<SingleSelectEntity>) {
        DialogBuilder(
            R.layout.app_dialog_cancel_order,
            CancelReasonDialogBinder(data, this),
            dimAmount = 0.5f,
            gravity = Gravity.BOTTOM,
        ).show(fragment.childFragmentManager)
    }

    suspend fun cancelOrder(orderSn: String, reason: String) : Boolean {
        // The loading indicator is hidden before the result is checked, so it closes whether the
        // request succeeded or not.
        showLoading("正在取消")
        val response = request(ApiProvider.apiService.cancelOrder(mapOf("orderSn" to orderSn, "reason" to reason)))
        hideLoading()
        return response.isSuccess()
    }

    private fun loadRefundSkus(fragment: Fragment, sn: String) {
        launch {
            // Although named for refunds, this path loads cancel reasons. Each reason is paired
            // with the order number so the chosen entry carries the order it belongs to.
            val response = request(ApiProvider.apiService.getCancelReasons())
            if (response.isSuccess()) {
                val skus = arrayListOf<SingleSelectEntity>()
                // Null data leaves the list empty, and the dialog still opens with no rows. A
                // failed request opens no dialog.
                response.data?.forEach {
                    skus.add(SingleSelectEntity(sn, it))
                }
                showSkuDialog(fragment, skus)
            }
        }
    }

    /**
     * MemoDialogBinder prefills the seller memo from the entity and saves through updateOrderMemo.
     */
    private fun showOrderEditDialog(fragment: Fragment, operate: OperateEntity) {
        DialogBuilder(
            R.layout.app_dialog_order_memo,
            MemoDialogBinder(operate, this),
            dimAmount = 0.5f,
            gravity = Gravity.BOTTOM
        ).show(fragment.childFragmentManager)
    }

    /**
     * Shows no loading indicator. Operations "6" and "7" read success as "a refund address exists"
     * and anything else as "ask the user to add one".
     */
    suspend fun hasRefundAddress(): Boolean {
        val response = request(ApiProvider.apiService.checkSendOrder())
        return response.isSuccess()
    }

    /**
     * The dialog text shows operate.pickupCode. Confirming dismisses first, then confirmPickup
     * submits that same code.
     */
    private fun showConfirmPickupDialog(fragment: Fragment, operate: OperateEntity) {
        showConfirmDialog(
            cancelText = App.instance.getString(R.string.app_cancel),
            confirmText = App.instance.getString(R.string.app_confirm),
            title = "确认提货",
            content = "提货码：${operate.pickupCode}\n确认后即可完成该订单"
        ) { _, dialog ->
            dialog.dismiss()
            confirmPickup(operate)
        }.show(fragment.childFragmentManager)
    }

    /**
     * The code may be empty when the pickup dialog's delivery tab is selected. The return value is
     * true only for a successful response.
     */
    suspend fun submitPickupCode(sn: String, code: String): Boolean {
        showLoading("正在请求")
        val response = request(
            ApiProvider.apiService
                .receiveOrderByPickCode(mapOf("orderSn" to sn, "pickupCode" to code))
        )
        hideLoading()
        return response.isSuccess()
    }

    suspend fun modifyOrderPrice(
        sn: String?,
        goodsAmount: String?,
        shippingFee: String?,
        memo: String?
    ): Boolean {
        // mapValues with orEmpty turns each null argument into "", so every key is always sent as
        // a string.
        showLoading("正在修改")
        val response = request(
            ApiProvider.apiService
                .changeOrderPrice(
                    mapOf(
                        "orderSn" to sn,
                        "goodsAmount" to goodsAmount,
                        "shippingFee" to shippingFee,
                        "memo" to memo
                    ).mapValues { it.value.orEmpty() }
                )
        )
        hideLoading()
        return response.isSuccess()
    }

    suspend fun checkOrderRefundable(sn: String): Boolean {
        // Despite the name, this sends the pickup-notice request for the order. notifyBuyer calls
        // it and toasts only on success.
        showLoading("正在请求")
        val response = request(ApiProvider.apiService.noticePickUp(mapOf("orderSn" to sn)))
        hideLoading()
        return response.isSuccess()
    }

    private fun loadRefundGoods(navController: NavController?, fragment: Fragment, orderSn: String) {
        launch {
            showLoading("正在请求")
            // The goods list is requested only when the order has more than one goods item (see
            // startRefund).
            val response = request(ApiProvider.apiService.listAfterSaleGoods(mapOf("orderSn" to orderSn)))
            // On failure or null data no dialog opens and nothing is shown, but the loading
            // indicator is still hidden below.
            if (response.isSuccess()) {
                response.data?.let {
                    showRefundGoodsDialog(navController, fragment, it, orderSn)
                }
            }
            hideLoading()
        }
    }

    /**
     * RefundDialogInitializer receives the navigation controller and order number so a picked
     * goods item can lead on to its refund screen.
     */
    private fun showRefundGoodsDialog(navController: NavController?, fragment: Fragment, data: List<GoodsListEntity>, orderSn: String) {
        DialogBuilder(
            R.layout.app_dialog_business_refund,
            RefundDialogInitializer(navController, orderSn, data),
            dimAmount = 0.5f,
            gravity = Gravity.BOTTOM
        ).show(fragment.childFragmentManager)
    }

    /**
     * RefundAddressDialogAction is the confirm handler. It navigates to the add-address screen and
     * then closes the prompt.
     */
    private fun showNoRefundAddressDialog(navController: NavController?, fragment: Fragment) {
        showConfirmDialog(
            cancelText = App.instance.getString(R.string.app_cancel),
            confirmText = App.instance.getString(R.string.app_confirm),
            title = "提示",
            content = "您还没有添加退货地址，请先添加",
            onConfirm = RefundAddressDialogAction(navController)
        ).show(fragment.childFragmentManager)
    }

    private fun loadModifyPriceEntity(fragment: Fragment, sn: String) {
        launch {
            val response = request(ApiProvider.apiService.initUpdateChangePrice(mapOf("orderSn" to sn)))
            if (response.isSuccess()) {
                response.data?.let {
                    // The loaded entity does not carry the order number, so it is set here.
                    // ModifyPriceDialogBinder later sends it and posts it in the update event.
                    it.orderSn = sn
                    showModifyPriceDialog(fragment, it)
                }
            }
        }
    }

    private fun showModifyPriceDialog(fragment: Fragment, entity: OrderModifyPriceEntity) {
        // ModifyPriceDialogBinder gets this view model to call modifyOrderPrice and to post to
        // modifyPriceDataSource.
        DialogBuilder(
            R.layout.app_dialog_modify_order_price,
            ModifyPriceDialogBinder(entity, this),
            dimAmount = 0.5f,
            gravity = Gravity.BOTTOM
        ).show(fragment.childFragmentManager)
    }

    private fun showSelfPickupNoticeDialog(fragment: Fragment, operate: OperateEntity) {
        showConfirmDialog(
            cancelText = App.instance.getString(R.string.app_cancel),
            confirmText = App.instance.getString(R.string.app_confirm),
            title = "通知自提",
            content = "短信通知买家持自提码到自提点取货\n一天仅支持发送一次"
        ) { _, dialog ->
            dialog.dismiss()
            // The dialog is dismissed before the request starts, so the user never sees a failure
            // from this dialog.
            launch { notifyBuyer(operate) }
        }.show(fragment.childFragmentManager)
    }

    private fun showPickupCodeDialog(
        navController: NavController?,
        fragment: Fragment,
        orderSn: String
    ) {
        // Clears any code left from a previous open. postValue is delivered later on the main
        // thread, and the observer below then empties the field.
        pickupCodeData.postValue("")
        // Converts 270 dp to pixels for the dialog height. On a screen with density 2.0 this gives
        // 540 px, and toInt drops any fraction.
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            270f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        DialogBuilder(
            R.layout.app_dialog_order_pick_up,
            object : DialogBinder<AppDialogOrderPickUpBinding>() {
                override fun bind(dialogView: View, dialogBinding: AppDialogOrderPickUpBinding, dialog: DialogFragment) {
                    // The observer is bound to the dialog's view lifecycle, not the host fragment's,
                    // and keeps the input in step with pickupCodeData, including codes set after
                    // scanning.
                    pickupCodeData.observe(dialog.viewLifecycleOwner) {
                        dialogBinding.etPickUpCode.setText(it ?: "")
                    }
                    // The two tab listeners switch checked state, bold type and visible layout
                    // between them. The confirm listener reads selfPickTab.isChecked to decide
                    // whether a code is needed.
                    dialogBinding.selfPickTab.setOnClickListener(
                        SelfPickTabClickListener(500, dialogBinding.selfPickTab, dialogBinding)
                    )
                    dialogBinding.deliveryTab.setOnClickListener(
                        DeliveryTabClickListener(
                            500,
                            dialogBinding.deliveryTab,
                            dialogBinding
                        )
                    )
                    // Opens the scanner screen. The scanned code is expected to come back through
                    // pickupCodeData, which the observer above copies into the field.
                    dialogBinding.ivScan.setOnClickListener(QrScanClickListener(500, dialogBinding.ivScan, navController))
                    dialogBinding.tvCancel.setOnClickListener(DismissClickListener(500, dialogBinding.tvCancel, dialog))
                    // Every button in this dialog uses a 500 ms debounce, so repeated taps on
                    // confirm don't send the code twice.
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
            gravity = Gravity.BOTTOM
        ).show(fragment.childFragmentManager)
    }

    private fun showDeliveryChoiceDialog(
        navController: NavController?,
        fragment: Fragment,
        orderItem: OperateEntity
    ) {
        // Binds the buyer-contact layout: a chat option, a phone option shown only for some goods
        // types, and a close option.
        DialogBuilder(
            R.layout.app_dialog_contact_buyer,
            OrderContactDialogBinder(orderItem, navController, fragment),
            dimAmount = 0.5f,
            gravity = Gravity.BOTTOM
        ).show(fragment.childFragmentManager)
    }

    private fun startRefund(navController: NavController?, fragment: Fragment, operate: OperateEntity) {
        // Three cases. If no goods item can be refunded, a toast is shown. If the order has one
        // goods item, the refund screen opens for it. If it has several goods items, the goods are
        // loaded for a picker even when only some are refundable.
        val first = operate.goodsList.firstOrNull { it.canRefund }
        first?.let {
            if (operate.goodsList.size > 1) {
                loadRefundGoods(navController, fragment, operate.orderSn)
            } else {
                // A non-null first means the list has at least one item, so index 0 exists. With
                // one item, that item is the refundable one.
                BusinessRefundFragment.navigateToRefund(navController, operate.goodsList[0].id, operate.orderSn)
            }
        } ?: ToastUtils.show("无可退商品～")
    }

    /**
     * Sending an empty memo is how MemoDialogBinder's delete action clears the memo.
     */
    suspend fun updateOrderMemo(sn: String, memo: String): Boolean {
        showLoading("正在修改")
        val response = request(
            ApiProvider.apiService
                .updateOrderSellerMemo(mapOf("orderSn" to sn, "memo" to memo))
        )
        hideLoading()
        return response.isSuccess()
    }

    /**
     * Lists the cancel-reason entries. The checked state lives on each SingleSelectEntity, and
     * CancelReasonDialogBinder flips it before redrawing.
     */
    class RefundSkuAdapter :
        BaseQuickAdapter2<SingleSelectEntity, BaseViewHolder>(R.layout.item_cancel_reason, ArrayList()) {

        override fun convert(
            holder: BaseViewHolder,
            item: SingleSelectEntity
        ) {
            // The tag view is hidden when subTitle is empty. The indicator drawable follows
            // item.check, so redrawing after a selection change updates every row.
            holder.setText(R.id.cancel_reason_text, item.title)
                .setText(R.id.order_tag, item.subTitle)
                .setGone(R.id.order_tag, item.subTitle.isEmpty())
                .setImageResource(
                    R.id.status_indicator,
                    if (item.check) R.drawable.shape_status_selected else R.drawable.shape_status_normal
                )
        }

        private var itemId: Long = 0

        fun getItemId(): Long {
            return itemId
        }
    }

    /**
     * Lists an order's goods with image, spec text, status text and a badge colour chosen by
     * canRefund.
     */
    class RefundGoodsAdapter :
        BaseQuickAdapter2<GoodsListEntity, BaseViewHolder>(R.layout.item_refund_goods, ArrayList()),
        LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: GoodsListEntity) {
            // Spec values are joined with ";". For example, specs "Red" and "XL" give "Red;XL".
            holder.loadImage(R.id.iv_goods, item.imageUrl, 90f, 90f)
                .setText(
                    R.id.tv_sub_title,
                    item.specs.joinToString(";", transform = SpecTextMapper)
                )
                .setText(R.id.tv_status_right, item.statusStr)
                .setBackgroundResource(R.id.tv_status_bg, if (item.canRefund) R.color.shape_green_course_refund else R.color.shape_long_time_refund)
            holder.setText(R.id.tv_title, item.name)
            // a goods with no status text shows no badge (its padding alone would be an empty block)
            holder.setGone(R.id.tv_status_bg, item.statusStr.isEmpty())
        }

        private val colorStyle = SpanColorStyle(0f, 3f, 10f, 0f, 5f, -1, -48317, -35772, 2f)
    }

    /**
     * Used by the confirm-pickup dialog. It submits the code already stored on the entity, and
     * only a success shows the toast and posts the update event.
     */
    fun confirmPickup(entity: OrderItemEntity.OperateEntity) {
        launch {
            if (submitPickupCode(entity.orderSn, entity.pickupCode)) {
                ToastUtils.show("自提成功")
                NavigationUtils.postEvent("BUS_UPDATE_ORDER_ITEM", entity.orderSn)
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

        /**
         * The memo editor: a live character counter, a close button, a delete action shown only
         * when a memo exists, and a confirm action that checks length before saving.
         */
        override fun bind(dialogView: View, dialogBinding: ItemSettingBinding, dialog: DialogFragment) {
            dialogBinding.et.apply {
                // Added before setText below, so the counter also reflects the prefilled memo and
                // not only later typing.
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
                        // The counter shows the current length over 140. A 12-character memo reads
                        // "12/140", and a null sequence counts as 0.
                        dialogBinding.tvCount.text = "${s?.length ?: 0}/140"
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })

                setText(entity.sellerMemo)
            }

            dialogBinding.ivClose.setOnClickListener { dialog.dismiss() }

            dialogBinding.apply {
                // There is nothing to delete when the seller memo is empty, so the delete action
                // is hidden.
                tvDelete.visibility = if (entity.sellerMemo.isEmpty()) View.GONE else View.VISIBLE
                // Delete saves an empty memo. The dialog closes and the update event is posted
                // only if the request succeeds.
                tvDelete.click {
                    viewModel.launch {
                        if (viewModel.updateOrderMemo(entity.orderSn, "")) {
                            dialog.dismiss()
                            NavigationUtils.postEvent("BUS_UPDATE_ORDER_ITEM", entity.orderSn)
                        }
                    }
                }

                tvConfirm.click {
                    // The text is trimmed before the checks. "  a " becomes "a", whose length 1
                    // fails the two-character minimum.
                    val memoText = dialogBinding.et.text.toString().trim()
                    when {
                        memoText.isEmpty() -> ToastUtils.show("备注不能为空")
                        memoText.length < 2 -> ToastUtils.show("备注不能少于2个字")
                        else -> {
                            viewModel.launch {
                                // On failure the dialog stays open with the typed text, so the
                                // user can try again.
                                if (viewModel.updateOrderMemo(entity.orderSn, memoText)) {
                                    dialog.dismiss()
                                    NavigationUtils.postEvent(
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

        /**
         * Wires the reason list as a single-choice list, then sends the checked reason with its id
         * to cancelOrder.
         */
        override fun bind(
            dialogView: View,
            dialogBinding: AppDialogCancelOrderBinding,
            dialog: DialogFragment
        ) {
            dialogBinding.ivClose.click { dialog.dismiss() }
            dialogBinding.rvReason.apply {
                // Caps the list at 70% of the screen height. On a 2000 px screen the list is at
                // most 1400 px tall.
                setMaxHeight((ToastUtils.getScreenHeight() * 0.7f).toInt())
                adapter = RefundSkuAdapter().apply {
                    // toMutableList copies the list but not its elements. The adapter therefore
                    // shares the same entity objects as reasons, so checks set through data are
                    // seen by reasons.find below.
                    setNewInstance(reasons.toMutableList())
                    // Marks only the tapped position as checked and unchecks all others, so at
                    // most one entry is checked at a time.
                    setOnItemClickListener { _, _, position ->
                        data.forEachIndexed { index, singleSelectEntity ->
                            singleSelectEntity.check = index == position
                        }
                        notifyDataSetChanged()
                    }
                }
            }
            dialogBinding.tvConfirm.click {
                // The entityId of the checked entry is passed to cancelOrder as the order number.
                // With nothing checked, both id and reason fall back to empty or null and trigger
                // the toast.
                val id = reasons.find { it.check }?.entityId ?: ""
                val reason = reasons.find { it.check }?.title
                when {
                    id.isEmpty() || reason.isNullOrEmpty() -> ToastUtils.show("请选择取消理由")
                    else -> {
                        viewModel.launch {
                            if (viewModel.cancelOrder(
                                    id,
                                    reason
                                )
                            ) {
                                // Hosts observing messageData learn which order was cancelled.
                                // Nothing is posted on failure.
                                viewModel.messageDataSource.postValue(id)
                            }
                        }
                        // Runs right after the coroutine starts, without waiting for the result,
                        // so the dialog closes even when the cancel request fails.
                        dialog.dismiss()
                    }
                }
            }
        }
    }


    object SpecTextMapper : (RawOrderEntity.SpecEntity) -> CharSequence {
        /**
         * Used as the joinToString transform in RefundGoodsAdapter. Each spec contributes only its
         * specValue.
         */
        override fun invoke(it: RawOrderEntity.SpecEntity): CharSequence {
            return it.specValue
        }
    }

    /**
     * The toast appears only on success. On failure nothing is shown here beyond what request
     * itself may do.
     */
    private suspend fun notifyBuyer(entity: OrderItemEntity.OperateEntity) {
        val ret = checkOrderRefundable(entity.orderSn)
        if (ret) {
            ToastUtils.show("已通知买家～")
        }
    }


    class OrderContactDialogBinder(
        private val entity: OrderItemEntity.OperateEntity,
        private val navController: NavController?,
        private val fragment: Fragment
    ) : DialogBinder<CouponSummaryBinding>() {
        /**
         * The chat option opens the conversation with the buyer. The phone option dials the
         * receiver's number. The remaining option only closes the dialog.
         */
        override fun bind(dialogView: View, dialogBinding: CouponSummaryBinding, dialog: DialogFragment) {
            dialogBinding.useTypeText.setOnClickListener {
                ConversationFragment.navigateToConversation(navController, entity.buyerId)
                dialog.dismiss()
            }
            // The divider and phone option show only when at least one goods item has
            // orderGoodsType "1". Otherwise both stay hidden.
            dialogBinding.divider.isVisible = entity.goodsList.firstOrNull { it.orderGoodsType == "1" } != null
            dialogBinding.timeText.isVisible = entity.goodsList.firstOrNull { it.orderGoodsType == "1" } != null
            dialogBinding.timeText.text = "拨打电话(${entity.receiverMobile})"
            dialogBinding.timeText.setOnClickListener {
                // With no attached context no call is placed, but the dialog is still dismissed.
                fragment.context?.let {
                    NavigationUtils.callPhone(it, entity.receiverMobile)
                }
                dialog.dismiss()
            }
            dialogBinding.amountText.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    class RefundAddressDialogAction(
        private val navController: NavController?
    ) : (View, DialogFragment) -> Unit {
        /**
         * Matches the (View, DialogFragment) confirm handler that showConfirmDialog expects, and
         * forwards to navigateToRefundAddress.
         */
        override fun invoke(v: View, dialog: DialogFragment) {
            navigateToRefundAddress(v, dialog)
        }

        fun navigateToRefundAddress(@Suppress("UNUSED_PARAMETER") v: View, dialog: DialogFragment) {
            // The view argument is ignored. The action opens the add-refund-address screen and
            // then closes the prompt.
            EditRefundAddressFragment.navigateToAdd(navController)
            dialog.dismiss()
        }
    }

    class ModifyPriceDialogBinder(
        private val modifyPriceInfo: OrderModifyPriceEntity,
        private val operateViewModel: OrderOperateViewModel
    ) : DialogBinder<AppDialogModifyOrderPriceBinding>() {
        /**
         * Fills the price editor from the loaded entity and, on confirm, submits the new goods
         * amount, shipping fee and note.
         */
        override fun bind(dialogView: View, dialogBinding: AppDialogModifyOrderPriceBinding, dialog: DialogFragment) {
            // When distribution is true, all four shipping-fee views are hidden. The shipping-fee
            // field keeps its prefilled text, and that text is still sent on confirm.
            dialogBinding.tvShippingFee.isVisible = !modifyPriceInfo.distribution
            dialogBinding.etShippingFee.isVisible = !modifyPriceInfo.distribution
            dialogBinding.tvShippingFeeModifyTo.isVisible = !modifyPriceInfo.distribution
            dialogBinding.tvSuffixShippingFee.isVisible = !modifyPriceInfo.distribution

            dialogBinding.tvGoodsTotal.text = "商品小计：${modifyPriceInfo.goodsPayAmount}元"
            // The fields start from the prev values, while the labels above and below show
            // goodsPayAmount and shippingFee. The cursor is moved to the end so typing appends.
            dialogBinding.etAmount.setText(modifyPriceInfo.prevGoodsPayAmount)
            NavigationUtils.moveCursorToEnd(dialogBinding.etAmount)
            // Each field gets its own filter from InputFilterFactory.create, which limits what can
            // be typed into the amount fields.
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
                // Only the shipping fee is range-checked here, and a value below zero stops the
                // submit. The goods amount is sent as typed.
                if (NumberUtils.toDoubleOrDefault(shippingFeeModifyTo) < 0) {
                    ToastUtils.show("运费必须大于等于0")
                    return@setOnClickListener
                }
                operateViewModel.launch {
                    if (operateViewModel.modifyOrderPrice(modifyPriceInfo.orderSn, goodsPriceModifyTo, shippingFeeModifyTo, description)) {
                        dialog.dismiss()
                        // A new entity carries only the order number and the submitted values to
                        // modifyPriceData observers. It is not the loaded modifyPriceInfo.
                        val obj = OrderModifyPriceEntity()
                        obj.orderSn = modifyPriceInfo.orderSn
                        obj.newPrice = goodsPriceModifyTo
                        obj.newShippingFee = shippingFeeModifyTo
                        operateViewModel.modifyPriceDataSource.postValue(obj)
                        NavigationUtils.postEvent("BUS_UPDATE_ORDER_ITEM", modifyPriceInfo.orderSn)
                    }
                }
            }
        }
    }

    /**
     * Confirms pickup from the code dialog, with the same debounce as the other listeners in this
     * file.
     */
    class PickUpConfirmClickListener(
        private val interval: Long,
        private val view: View,
        private val pickupTabBinding: AppDialogOrderPickUpBinding,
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
                // A code is required only on the self-pickup tab. Whitespace alone counts as
                // empty.
                if (pickupTabBinding.selfPickTab.isChecked) {
                    val code = pickupTabBinding.etPickUpCode.text
                    if (code.trim().isEmpty()) {
                        ToastUtils.show("请输入提货码")
                        return
                    }
                }
                operateViewModel.launch {
                    // The tab and text are read again inside the coroutine. On the delivery tab an
                    // empty code is sent.
                    val pickupCode = if (pickupTabBinding.selfPickTab.isChecked) pickupTabBinding.etPickUpCode.text.trim().toString() else ""
                    val success = operateViewModel.submitPickupCode(orderSn, pickupCode)
                    if (success) {
                        ToastUtils.show("自提成功")
                        NavigationUtils.postEvent("BUS_UPDATE_ORDER_ITEM", orderSn)
                        // The dialog is dismissed only after success, so a failed code keeps the
                        // input for correction.
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    class QrScanClickListener(
        private val interval: Long,
        private val view: View,
        private val navController: NavController?
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > interval) {
                lastClickTime = currentTimeMillis
                // Each accepted tap opens the scanner screen.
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
                // Closes the pickup-code dialog. Taps within 500 ms of the last accepted one are
                // ignored.
                dialog.dismiss()
            }
        }
    }

    class DeliveryTabClickListener(
        private val interval: Long,
        private val view: View,
        private val pickupTabBinding: AppDialogOrderPickUpBinding
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > interval) {
                lastClickTime = currentTimeMillis
                // Switches to the delivery tab and unchecks self-pickup.
                // PickUpConfirmClickListener then sends an empty code without asking for one.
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
        private val pickupTabBinding: AppDialogOrderPickUpBinding
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > interval) {
                lastClickTime = currentTimeMillis
                // Switches to the self-pickup tab, the one on which PickUpConfirmClickListener
                // requires a non-blank code before submitting.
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
}
