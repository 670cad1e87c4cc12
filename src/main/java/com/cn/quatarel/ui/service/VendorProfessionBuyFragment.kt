/*
 * Shows a vendor service page in a web view and runs its purchase flow: choose a period and accept
 * the agreement, then choose a payment way, then pay by WeChat, Alipay or bank card. Data comes
 * back from PaymentViewModel as LiveData, and each stream opens a dialog or starts a payment SDK.
 * The dialogs write their choices back to the view model. periodAdapter and paymentAdapter belong
 * to the fragment, so their selectedPosition outlives each dialog, but each dialog resets it from
 * the checked flags when it binds. WeChat results come back through LiveEventBus, while Alipay
 * results are awaited in a coroutine.
 */
package com.cn.quatarel.ui.service

import app.analytics.trackButtonClickWithModel
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseTrackedFragment
import com.alipay.sdk.app.PayTask
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.PayWayResultEntity
import com.cn.quatarel.repository.entity.VendorFeaturesEntity
import com.cn.quatarel.ui.common.WebActivity
import com.cn.quatarel.ui.main.MainFragment
import com.cn.quatarel.widget.webview.BaseWebView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tanis.baselib.utils.loggger.LogKit
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.databinding.ActionBarBindingBase
import dialog.DialogBuilder
import dialog.DialogViewBinder
import app.core.AppContextHolder
import app.image.ImageLoader2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pay.PayResult
import app.core.Resource
import app.util.NavigationUtils
import app.util.ToastUtils
import app.util.applySpanToCopy
import moneytransfer.MoneyTransferDirections
import moneytransfer.PaymentViewModel
import moneytransfer.PaymentWayAdapter
import moneytransfer.PeriodAdapter

/**
 * Click listener that ignores clicks arriving within [interval] milliseconds of the last accepted one.
 */
private inline fun <T : View> T.setSingleClickListener(
    interval: Long = 500L,
    crossinline action: (T) -> Unit
) {
    // Each call builds its own listener object, so lastClickTime is kept per view; because it
    // starts at 0, the first click is always accepted.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            // Clicks that are ignored do not move lastClickTime, so the window counts from the
            // last accepted click: with interval 500, clicks at 1000, 1400 and 1501 ms run the
            // action at 1000 and 1501 only (1400 - 1000 = 400 is not > 500).
            if (currentTime - lastClickTime > interval) {
                lastClickTime = currentTime
                action(this@setSingleClickListener)
            }
        }
    })
}

class VendorProfessionBuyFragment : BaseTrackedFragment<ActionBarBindingBase, PaymentViewModel>() {

    companion object {

        /**
         * A null controller is silently ignored, so callers may pass a possibly absent
         * NavController.
         */
        public fun navigate(nav: NavController?) {
            if (nav != null) {
                NavigationUtils.navigate(nav, MoneyTransferDirections.actionToVendorProfessionBuy())
            }
        }
    }

    override val viewModel: PaymentViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_vendor_profession_buy

    /**
     * Created on first use with the activity current at that moment; registerApp runs once at
     * creation. If the factory returns null, WeChat orders are dropped in handleWxPayOrder.
     */
    private val wxApi by lazy {
        WXAPIFactory.createWXAPI(activity, null)?.apply {
            registerApp("YOUR_WX_APP_ID")
        }
    }

    /**
     * A tap stores the row index and redraws the whole list; showAgreementDialog overwrites the
     * index from the view model each time it opens.
     */
    private val periodAdapter = PeriodAdapter().apply {
        setOnItemClickListener { _, _, position ->
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    /**
     * Same selection pattern as periodAdapter; PayWayDialogCallback.bind resets the index from
     * entity.paymentList.
     */
    private val paymentAdapter = PaymentWayAdapter().apply {
        setOnItemClickListener { _, _, position ->
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    /**
     * requireContext throws before the fragment is attached, so the first access must come after
     * attach; initView makes that first access.
     */
    private val webView by lazy {
        BaseWebView(requireContext())
    }

    /**
     * Error code 0 leads to onPaySuccess, -2 (cancel) is only logged, and any other code sends a
     * warning mail carrying the code, message and transaction before logging. The observer is tied
     * to the fragment's lifecycle.
     */
    private fun observeWxPayResult() {
        LiveEventBus.get("bus_tag_wx_pay_result", BaseResp::class.java)
            .observe(this, Observer {
                when (it.errCode) {
                    0 -> {
                        onPaySuccess()
                        LogKit.d("微信支付成功")
                    }
                    -2 -> {
                        LogKit.d("微信支付取消")
                    }
                    else -> {
                        viewModel.sendMail(
                            "lym_预警邮件接口",
                            "errorCode:${it?.errCode}**" + "*errorStr:${it?.errStr}**" + "*transaction${it?.transaction}",
                            "wx_pay"
                        )
                        LogKit.d("微信支付失败***${it?.errCode}***${it?.errStr}")
                    }
                }
            })
    }

    /**
     * Each of the four view model streams maps to one handler here: service info loads the page,
     * pay-way data opens the payment dialog, and the WeChat and Alipay order strings launch their
     * SDKs.
     */
    override fun observeViewModel() {
        observeWxPayResult()
        viewModel.vendorFeaturesLiveData.observe(this) {
            onServiceUrlLoaded(it)
        }

        viewModel.payWayResultLiveData.observe(this) {
            onPayWayLoaded(it)
        }
        viewModel.wechatResultLiveData.observe(this) {
            handleWxPayOrder(it)
        }
        viewModel.alipayResultLiveData.observe(this) {
            handleAliPayOrder(it)
        }
    }

    /**
     * The view model goes into the binding before the click listeners are set, and this attach is
     * the first use of the lazy webView.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        bindClickListeners()
        webView.attachTo(binding.webContainer)
    }

    /**
     * Only passes the period on; the payment dialog opens later, and only if payWayResultLiveData
     * delivers a successful result.
     */
    fun submitPeriod(period : VendorFeaturesEntity.PeriodEntity){
        viewModel.selectPeriod(period)
    }

    /**
     * Each button is debounced and reports its click with its label and the "底部" location tag
     * before acting.
     */
    private fun bindClickListeners() {
        binding.apply {
            tvTelephone.setSingleClickListener {
                trackButtonClickWithModel(it, tvTelephone.text, "底部")
                context?.let { ctx ->
                    NavigationUtils.callPhone(ctx, this@VendorProfessionBuyFragment.viewModel.mobile)
                }
            }
            tvWx.setSingleClickListener {
                trackButtonClickWithModel(it, tvWx.text, "底部")
                showQrCodeDialog()
            }
            flBuy.setSingleClickListener {
                trackButtonClickWithModel(it, tvBuy.text, "底部")
                showAgreementDialog()
            }
        }
    }

    /**
     * Failed results, and successful ones with null data, are ignored and leave the web view as it
     * is.
     */
    private fun onServiceUrlLoaded(resource: Resource<VendorFeaturesEntity>) {
        if (resource.isSuccess()) {
            resource.data?.let {
                webView.loadUrl(it.url)
            }
        }
    }

    private fun onPayWayLoaded(resource: Resource<PayWayResultEntity>) {
        if (resource.isSuccess()) {
            resource.data?.let {
                showPayWayDialog(it)
            }
        }
    }

    /**
     * Reached from WeChat error code 0 and Alipay status "9000", and also from the confirm button
     * of the pending-result dialog.
     */
    private fun onPaySuccess() {
        MainFragment.navigateToPage(navController())
    }

    private fun showAgreementDialog() {
        DialogBuilder(R.layout.dialog_buy_period,
            object : DialogViewBinder() {

                override fun bind(contentView: View, dialog: DialogFragment) {
                    contentView.findViewById<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
                    with(contentView.findViewById<CheckBox>(R.id.cb_agreement)) {
                        // The span from 7 to 17 (exclusive) covers the 17-character text from 《
                        // through 》; if the text changes, these indices must change with it.
                        val spanAgreement = SpannableString("我已阅读并同意《示例商家服务协议》")
                        spanAgreement.setSpan(
                            AgreementClickableSpan(this@VendorProfessionBuyFragment),
                            7,
                            17,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Without LinkMovementMethod the ClickableSpan never receives taps, and
                        // the whole label would only toggle the checkbox.
                        movementMethod = LinkMovementMethod.getInstance()
                        text = spanAgreement
                        contentView.findViewById<View>(R.id.tv_buy).setOnClickListener {
                            // The agreement is checked before the period, so with neither set the
                            // user first sees the agreement toast.
                            if (!isChecked) {
                                ToastUtils.show("请先勾选服务协议 ")
                                return@setOnClickListener
                            }
                            // When no period is marked checked, indexOfFirst below leaves
                            // selectedPosition at -1, and the toast appears if getItemOrNull finds
                            // no item there.
                            val period =
                                periodAdapter.getItemOrNull(periodAdapter.selectedPosition)
                            if (period == null) {
                                ToastUtils.show("请选择服务周期")
                                return@setOnClickListener
                            }
                            submitPeriod(period)
                            dialog.dismiss()
                        }
                        // The preselection is taken again from the view model each time the dialog
                        // opens, so taps from an earlier, dismissed dialog are discarded. The
                        // index is set before the data so the first draw already shows it.
                        val selectedPeriodPosition =
                            viewModel.periodList.indexOfFirst {
                                it.checked
                            }
                        periodAdapter.selectedPosition = selectedPeriodPosition
                        periodAdapter.setNewInstance(viewModel.periodList.toMutableList())
                        with(contentView.findViewById<RecyclerView>(R.id.recycler_view)) {
                            adapter = periodAdapter
                        }
                    }

                }
            },
            gravity = Gravity.BOTTOM,
            cancelable = true
        ).show(childFragmentManager)
    }

    private fun showPayWayDialog(entity: PayWayResultEntity) {
        DialogBuilder(
            R.layout.dialog_pay_way_list,
            PayWayDialogCallback(entity, this@VendorProfessionBuyFragment),
            gravity = Gravity.BOTTOM,
            cancelable = true
        ).show(childFragmentManager)
    }

    /**
     * Holds the pay-way result and the fragment so the dialog's buttons can reach paymentAdapter,
     * the view model and navigation.
     */
    private class PayWayDialogCallback(
        private val entity: PayWayResultEntity
        , private val fragment: VendorProfessionBuyFragment
    ) : DialogViewBinder() {

        override fun bind(contentView: View, dialog: DialogFragment) {
            contentView.findViewById<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
            contentView.findViewById<TextView>(R.id.tv_pay_title).text = entity.desc
            // For amount "199.00" the text is "¥199.00", and both "¥" and ".00" get the 18dp size
            // span, which sets them apart from the integer part's size in the layout.
            contentView.findViewById<TextView>(R.id.tv_amount).text =
                "¥${entity.amount}".applySpanToCopy(AbsoluteSizeSpan(18, true), "¥")
                    .applySpanToCopy(AbsoluteSizeSpan(18, true), ".${entity.amount.substringAfter(".")}", false)
            contentView.findViewById<View>(R.id.tv_buy).setOnClickListener {
                val selectedPaymentWay =
                    fragment.paymentAdapter.getItemOrNull(fragment.paymentAdapter.selectedPosition)
                if (selectedPaymentWay == null) {
                    ToastUtils.show("请选择支付方式")
                    return@setOnClickListener
                }
                // A code not listed here starts no payment but still falls through to dismiss the
                // dialog.
                when (selectedPaymentWay.code) {
                    "wx_pay" -> {
                        fragment.viewModel.createWechatOrder(entity.periodId)
                    }
                    "ali_pay" -> {
                        fragment.viewModel.createAlipayOrder(entity.periodId)
                    }
                    "bank_card" -> {
                        MoneyTransferInfoSubmitFragment.navigate(
                            fragment.navController(),
                            entity.periodId, entity.amount
                        )
                    }
                }
                dialog.dismiss()
            }
            // The row marked checked in the server list is preselected each time; with none
            // checked the index is -1 and the buy button shows the toast.
            val selectedPaymentWayPosition =
                entity.paymentList.indexOfFirst {
                    it.checked
                }
            fragment.paymentAdapter.selectedPosition = selectedPaymentWayPosition
            fragment.paymentAdapter.setNewInstance(entity.paymentList.toMutableList())
            with(contentView.findViewById<RecyclerView>(R.id.recycler_view)) {
                adapter = fragment.paymentAdapter
            }
        }

    }

    private fun showQrCodeDialog() {
        // 38dp is converted to pixels for the dialog's side margin; at a density of 3.0 this gives
        // 114 px.
        val horizontalMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        DialogBuilder(R.layout.dialog_wx_qr_code,
            object : DialogViewBinder() {

                override fun bind(contentView: View, dialog: DialogFragment) {
                    contentView.findViewById<ImageView>(R.id.iv_qr_code).run {
                        // The QR code URL is read from the view model when the dialog binds and
                        // shown at 110 by 110.
                        ImageLoader2.load(
                            this, viewModel.qrCodeUrl, 110f, 110f, true, null, null
                        )
                    }
                    contentView.findViewById<View>(R.id.tv_confirm)
                        .setOnClickListener { dialog.dismiss() }
                }
            },
            margin = horizontalMargin,
            gravity = Gravity.CENTER,
            cancelable = true
        ).show(childFragmentManager)
    }

    private fun handleWxPayOrder(resource: Resource<String>) {
        if (resource.isSuccess()) {
            resource.data?.let {
                // The order string must be a JSON object whose values are all strings; a key that
                // is absent leaves its PayReq field null. The payment result arrives later through
                // the event bus observed in observeWxPayResult.
                val jsonParams =
                    Gson().fromJson<Map<String, String>>(it, object :
                        TypeToken<Map<String, String>>() {}.type)
                val request = PayReq()
                request.appId = jsonParams["appid"]
                request.partnerId = jsonParams["partnerid"]
                request.prepayId = jsonParams["prepayid"]
                request.packageValue = jsonParams["package"]
                request.nonceStr = jsonParams["noncestr"]
                request.timeStamp = jsonParams["timestamp"]
                request.sign = jsonParams["sign"]
                wxApi?.sendReq(request)
            }
        }
    }

    private fun handleAliPayOrder(resource: Resource<String>) {
        if (resource.isSuccess()) {
            resource.data?.let {
                // payV2 blocks until the Alipay flow ends, so it runs on the IO dispatcher;
                // lifecycleScope cancels the wait if the fragment is destroyed, and the result is
                // then handled back on the main thread.
                lifecycleScope.launch {
                    val payResult = withContext(Dispatchers.IO) {
                        val alipay = PayTask(activity)
                        LogKit.d("支付宝orderInfo：$resource")
                        val apiResult = alipay.payV2(it, true)
                        LogKit.d("支付宝支付结果：$apiResult")
                        PayResult(apiResult)
                    }
                    // "9000" navigates away, "6002" shows a network toast, "4000" mails the full
                    // result, and "6001" does nothing. Any other status means the outcome is
                    // unknown and opens a confirmation dialog.
                    when (payResult.resultStatus) {
                        "4000" -> {
                            viewModel.sendMail(
                                "lym_预警邮件接口", "$payResult", "ali_pay"
                            )
                        }
                        "6001" -> {

                        }
                        "6002" -> {
                            ToastUtils.show("网络连接出错")
                        }
                        "9000" -> {
                            onPaySuccess()
                        }
                        else -> {
                            // result could not be confirmed: tell the user the order state will be updated later
                            val horizontalMargin = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                38f,
                                AppContextHolder.context.resources.displayMetrics
                            ).toInt()
                            // The dialog cannot be cancelled, so the only way out is its confirm
                            // button, which leaves for the main page.
                            DialogBuilder(
                                R.layout.dialog_only_confirm,
                                PayNoticeDialogCallback(this@VendorProfessionBuyFragment),
                                margin = horizontalMargin,
                                gravity = Gravity.CENTER,
                                cancelable = false
                            ).show(childFragmentManager)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the shared confirm-only layout with a payment notice; confirming navigates to the main
     * page as a successful payment does.
     */
    private class PayNoticeDialogCallback(private val fragment: VendorProfessionBuyFragment) :
        DialogViewBinder() {

        override fun bind(contentView: View, dialog: DialogFragment) {
            contentView.findViewById<TextView>(R.id.tv_title).text = "支付提示"
            contentView.findViewById<TextView>(R.id.tv_content).text =
                "抱歉，网络异常，暂时无法查询到付款结果，稍后将更新订购状态，如有疑问请联系工作人员"
            contentView.findViewById<TextView>(R.id.tv_confirm).run {
                text = "好的"
                setOnClickListener {
                    MainFragment.navigateToPage(fragment.navController())
                }
            }
        }
    }

    /**
     * Opens the agreement URL from the view model in WebActivity, passing an empty string as the
     * first text argument.
     */
    private class AgreementClickableSpan(val f : VendorProfessionBuyFragment) : ClickableSpan() {
        override fun onClick(widget: View) {
            widget.cancelPendingInputEvents()
            WebActivity.start(f.activity, "", f.viewModel.agreementUrl)
        }

        /**
         * super is not called, so the framework's default link styling (link colour plus
         * underline) is replaced by this fixed colour with no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = 0xFFF94048.toInt()
        }
    }
}
