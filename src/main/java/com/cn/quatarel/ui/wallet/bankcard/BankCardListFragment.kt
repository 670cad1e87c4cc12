/*
 * Lists the user's bank cards and puts adding, setting a default, deleting and editing a card
 * behind a verification code that is requested after a Geetest captcha. A tap stores an action
 * number in the view model (8 add, 9 set default, 10 delete, 11 edit) and opens one shared verify
 * dialog. The dialog's code button starts the captcha. Its button callback loads server config,
 * that result starts the challenge, and the solved challenge requests the code. Confirming runs
 * dispatchAction, which checks the code through a suspend view-model call, then navigates to a
 * card form, reloads the list or updates default flags in place.
 */
package com.cn.quatarel.ui.wallet.bankcard

import app.addbankcard.BankCardAdapter
import app.addbankcard.BankCardListFragmentArgs
import app.addbankcard.BankCardVerifyViewModel
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.BankCardEntity
import com.cn.quatarel.repository.entity.VendorAuthInfoEntity
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import app.widget.EmptyStateHelper
import app.core.AppContextHolder
import app.core.Resource
import app.databinding.FormBinding4Base
import app.databinding.IconPanelsBinding
import app.databinding.RecyclerToolbarBinding2
import dialog.DialogBinder
import dialog.DialogBuilder
import kotlinx.coroutines.launch
import app.navigation.AppNavDirections
import org.json.JSONException
import org.json.JSONObject
import app.util.CrashReporter
import app.util.removeLoadingViews
import app.util.navigateSafely
import app.util.showLoadingView
import app.util.ToastUtils

/**
 * Holds the card adapter and the captcha objects for the whole screen; the view model keeps the
 * chosen action, the typed code and the vendor auth info that the dialogs and dispatchAction read.
 */
class BankCardListFragment : BaseTrackedFragment<RecyclerToolbarBinding2, BankCardVerifyViewModel>() {

    /**
     * The adapter's data is the only local copy of the cards: the three-card limit, default lookup
     * and every position-based action read it.
     */
    private val adapter = BankCardAdapter()
    private val args: BankCardListFragmentArgs by navArgs()
    override val viewModel: BankCardVerifyViewModel by viewModels()
    /**
     * Assigned in setupGeetest only when a host activity exists; the code button and both result
     * handlers use it.
     */
    private lateinit var gt3GeetestUtils: GT3GeetestUtils
    /**
     * Built in setupGeetest and filled later by handleGt3ConfigResult with the server's config
     * before the challenge is requested.
     */
    private lateinit var gt3Config: GT3ConfigBean

    companion object {
        /**
         * Opens this list with the given vendor auth info as its argument; a null controller does
         * nothing.
         */
        fun navigate(controller: NavController?, vendorAuthInfo: VendorAuthInfoEntity?) {
            controller?.navigateSafely(AppNavDirections.actionToBankCardList(vendorAuthInfo))
        }
    }

    override val layoutId: Int
        get() = R.layout.app_fragment_bank_card_list

    /**
     * Observed once for the screen, not per view: a view made again on the way back from a card form
     * starts no captcha and sends no code by itself.
     */
    private fun observeResults() {
        // Each list result, success or failure, goes to handleBankListResult, which also clears
        // the loading view started by refreshList.
        viewModel.getBankCards().observe(this) { resource ->
            handleBankListResult(resource)
        }
        // Captcha config results, triggered by the captcha button callback, start the challenge
        // once finished.
        viewModel.getGtResult().observe(this) { resource ->
            handleGt3ConfigResult(resource)
        }
        // Code-send results, triggered by a solved captcha, close the captcha flow with a success
        // or failure dialog.
        viewModel.getCodeResult().observe(this) { resource ->
            handleGt3Reset(resource)
        }
    }

    override fun observeViewModel() {
        // A true value under this key reloads the list; a false value is ignored.
        listenForResult<Boolean>("tag_add_success") { it ->
            if (it) {
                refreshList()
            }
        }
    }

    // The list loads on opening (and again after a card is added, deleted or the error view's retry).
    override fun loadData() = refreshList()

    /**
     * Shows the loading view first; the result comes back through the getBankCards observer, not
     * from this call.
     */
    fun refreshList() {
        binding.rv.showLoadingView()
        viewModel.loadBankCards()
    }

    /**
     * setupGeetest runs here, so the captcha helper exists before the user can reach the dialog's
     * code button.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        setupRecyclerView()
        setupAddButton()
        setupGeetest()
    }

    private fun setupRecyclerView() {
        binding.rv.setAdapter(adapter)
        // Child clicks are routed by view id in onItemChildClick, using the row position.
        adapter.setOnItemChildClickListener { _, view, position -> onItemChildClick(view, position) }
    }

    private fun setupAddButton() {
        binding.tvAddBankCard.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                // Each listener keeps its own lastClickTime, so taps at 1000 ms and 1300 ms open
                // one dialog (300 < 500), and a tap at 1600 ms opens another. Click tracking still
                // runs for ignored taps.
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    // With three or more cards the dialog is not opened and a toast says at most
                    // three accounts can be added.
                    if (adapter.data.size >= 3) {
                        ToastUtils.show("最多可添加三张银行账号")
                    } else {
                        viewModel.actionType = 8
                        // -1 is passed because adding works on no existing row; action 8 in
                        // dispatchAction never reads the position.
                        showCardDialog(-1)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }


    private fun setupGeetest() {
        gt3Config = GT3ConfigBean().apply {
            setPattern(1)
            setListener(object : GT3Listener() {
                override fun onStatistics(s: String?) {
                    "onStatistics：" + s
                }

                override fun onSuccess(s: String?) {
                    "onSuccess验证成功回调：" + s
                }

                override fun onClosed(i1: Int) {
                    "onClosed：" + i1
                }

                override fun onReceiveCaptchaCode(i1: Int) {
                }

                override fun onFailed(c_: GT3ErrorBean?) {
                    "onFailed：" + c_
                }

                // The captcha's own button asks the view model for server config; the answer
                // reaches handleGt3ConfigResult.
                override fun onButtonClick() {
                    viewModel.loadGtServerStatus()
                }

                override fun onDialogReady(s: String?) {
                    "onDialogReady：" + s
                }

                override fun onDialogResult(s: String?) {
                    "onDialogResult：" + s

                    // The solved result is parsed as JSON; optString turns a missing field into an
                    // empty string, which is passed on unchanged to request the verification code.
                    if (s != null) {
                        val jResult = JSONObject(s);
                        val validate = jResult.optString("geetest_validate")
                        val seccode = jResult.optString("geetest_seccode")
                        val challenge = jResult.optString("geetest_challenge")

                        viewModel.sendVerifyCodeWithCaptcha(seccode, validate, challenge)
                    }


                }
            })
        }
        // Without a host activity the utils are not created.
        if (hostActivity() != null) {
            gt3GeetestUtils = GT3GeetestUtils(hostActivity())
            gt3GeetestUtils.init(gt3Config)
        }
    }

    private fun handleBankListResult(resource: Resource<*>) {
        if (resource.isSuccess()) {
            // The observers follow the fragment rather than its view, so a result may arrive when
            // no view exists; the nullable binding covers that case.
            bindingOrNull?.rv?.removeLoadingViews()
            val bankList = resource.data as List<BankCardEntity>?
            if(bankList!=null) {
                if (bankList.isNotEmpty()) {
                    adapter.setList(bankList.toMutableList())
                    val defCard = adapter.data.find { item -> item.defaultFlag }
                    // The tip shows the trimmed account of the card flagged as default, or an
                    // empty string when no card has the flag.
                    viewModel.tipText.value = defCard?.account?.trim() ?: ""
                } else {
                    EmptyStateHelper.showEmpty(
                        adapter,
                        imageRes = R.drawable.ic_payment_add,
                        text = "暂无银行卡"
                    )
                }
            }
        } else {
            // Any unsuccessful list result shows the error view, whose retry calls refreshList
            // again.
            EmptyStateHelper.showError(adapter) { refreshList() }
        }
    }

    private fun handleGt3ConfigResult(resource: Resource<*>) {
        if (resource.isFinished) {
            if (resource.isSuccess()) {
                try {
                    // The config object is turned into JSON text with Gson and parsed back, so the
                    // captcha receives a JSONObject whatever type the view model returns.
                    val jRes = JSONObject(Gson().toJson(resource.data))
                    gt3Config.setApi1Json(jRes)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // 异常日志上报
                    CrashReporter.logException(
                        "极验api1Json错误:" + Gson().toJson(resource.data), e
                    )
                    // On a parse error the config is logged and cleared; getGeetest below still
                    // runs in both cases.
                    gt3Config.setApi1Json(null)
                }
                gt3GeetestUtils.getGeetest()
            }
        }
    }

    private fun handleGt3Reset(resource: Resource<*>) {
        // Unfinished results are skipped; a finished result tells the captcha flow how it ended.
        if (resource.isFinished) {
            if (resource.isSuccess()) {
                gt3GeetestUtils.showSuccessDialog()
            } else {
                gt3GeetestUtils.showFailedDialog()
            }
        }
    }

    /**
     * The action number is stored before the dialog opens; dispatchAction later reads it to choose
     * what the confirmed code does.
     */
    private fun onItemChildClick(view: View, position: Int) {
        when (view.id) {
            R.id.set_card -> {
                viewModel.actionType = 9
                // Tapping set-default on the current default card opens no dialog, although
                // actionType has already been set to 9.
                if (adapter.data[position].defaultFlag) return
                showCardDialog(position)
            }
            R.id.edit_card -> {
                viewModel.actionType = 11
                showCardDialog(position)
            }
            R.id.delete_card -> {
                viewModel.actionType = 10
                showCardDialog(position)
            }
        }
    }

    /**
     * Lets the user pick between a company form (left panel) and a personal form (right panel)
     * that receives the vendor's name and id number. Each choice dismisses the dialog after
     * navigating, and the icon only dismisses it.
     */
    private fun showAuthDialog(vendorAuthInfo: VendorAuthInfoEntity) {
        val iconPanelsBinder = object : DialogBinder<IconPanelsBinding>() {
            override fun bind(
                itemView: View,
                binding: IconPanelsBinding,
                dialog: DialogFragment
            ) {
                binding.icon.setOnClickListener { view: View? ->
                    dialog.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                binding.leftPanel.setOnClickListener {  view: View? ->
                    AddBankCardForCompanyFragment.navigateToAdd(navController())
                    dialog.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                binding.rightPanel.setOnClickListener {  view: View? ->
                    AddBankCardForPersonFragment
                        .navigateToAdd(navController(), vendorAuthInfo.name, vendorAuthInfo.idNumber)
                    dialog.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }
        val builder = DialogBuilder(
            R.layout.app_dialog_bank_card_type,
            iconPanelsBinder, dimAmount = 0.5f, gravity = Gravity.BOTTOM
        )
        builder.show(childFragmentManager)
    }


    /**
     * Observers are registered here instead of in initView, so they are added once per fragment
     * instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeResults()
        val vendorAuthInfo = args.vendorAuthInfo
        // A null argument keeps whatever vendor auth info the view model already holds.
        if (vendorAuthInfo != null) {
            viewModel.vendorAuthInfo = vendorAuthInfo
        }
    }

    /**
     * index is the adapter position the confirm step acts on, or -1 for adding. The same dialog
     * layout serves all four actions, and only the confirm label changes.
     */
    private fun showCardDialog(index: Int) {
        viewModel.onCleared()
        // 38 dp converted to pixels for the dialog margin; at density 3.0 this gives 114 px.
        val dp38 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 38f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()


        val binder = object : DialogBinder<FormBinding4Base>() {
            override fun bind(
                itemView: View,
                binding: FormBinding4Base,
                dialog: DialogFragment
            ) {
                binding.setViewModel(viewModel)
                // Binding to the view lifecycle keeps the code field and other view-model LiveData
                // in sync only while the fragment's view is alive.
                binding.setLifecycleOwner(viewLifecycleOwner)
                binding.codeButton.setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime: Long = 0

                    override fun onClick(view: View) {
                        val s = System.currentTimeMillis()
                        if ((s - lastClickTime) > 500) {
                            lastClickTime = s
                            // Starts the captcha; the code itself is requested only after the
                            // captcha result comes back in onDialogResult.
                            gt3GeetestUtils.startCustomFlow()
                        } // 触发验证码
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                })
                binding.tvCancel.setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime: Long = 0

                    override fun onClick(view: View) {
                        val s = System.currentTimeMillis()
                        if ((s - lastClickTime) > 500) {
                            lastClickTime = s
                            dialog.dismiss()
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                })

                binding.tvConfirm.text =
                    if (viewModel.actionType == 10) "确定删除" else "确定"
                binding.tvConfirm.setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime: Long = 0

                    override fun onClick(view: View) {
                        val s = System.currentTimeMillis()
                        if ((s - lastClickTime) > 500) {
                            lastClickTime = s
                            // An empty code stops here with a toast, so no action is sent without
                            // a code.
                            if (viewModel.codeText.value.isEmpty()) {
                                ToastUtils.show("请输入验证码")
                            } else {
                                dispatchAction(index, dialog)
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                })


            }
        }
        val builder = DialogBuilder(
            R.layout.app_dialog_bank_card_verify,
            binder,
            margin = dp38,
            gravity = Gravity.CENTER,
            cancelable = true,
            animStyle = R.style.BottomDialogAnimation
        )
        builder.show(childFragmentManager)
    }


    /**
     * Each branch runs its view-model check in lifecycleScope and does nothing further when it
     * returns false, leaving the dialog open. pos is read against the adapter's current data when
     * the branch runs.
     */
    private fun dispatchAction(
        pos: Int,
        dialogFragment: DialogFragment
    ) {
        when (viewModel.actionType) {
            8 -> {
                lifecycleScope.launch {
                    val code = viewModel.codeText.value
                    //校验验证码
                    if (viewModel.verifyCodeByType(code)) {
                        dialogFragment.dismiss()
                        // Identification type "2" lets the user choose company or personal, "3"
                        // goes straight to the company form, and any other type uses currency: CNY
                        // opens the personal form and anything else opens the overseas form with
                        // currency name and code.
                        when (viewModel.vendorAuthInfo.identificationType) {
                            "2" -> showAuthDialog(vendorAuthInfo = viewModel.vendorAuthInfo)
                            "3" -> AddBankCardForCompanyFragment.navigateToAdd(navController())
                            else -> {
                                if (viewModel.vendorAuthInfo.currencyCode == "CNY") {
                                    AddBankCardForPersonFragment.navigateToAdd(
                                        navController(),
                                        viewModel.vendorAuthInfo.name,
                                        viewModel.vendorAuthInfo.idNumber
                                    )
                                } else {
                                    AddBankCardForOverseasFragment.navigateToAdd(
                                        navController(),
                                        viewModel.vendorAuthInfo.currencyName,
                                        viewModel.vendorAuthInfo.currencyCode
                                    )
                                }
                            }
                        }
                    }
                }
            }
            11 -> {
                lifecycleScope.launch {
                    // The card id is passed as the voucher number. The edit forms receive the view
                    // model's selectedBankCard rather than the adapter row.
                    val voucherNo = adapter.data.get(pos).id
                    val result = viewModel.verifyAndBindBankCard(voucherNo)

                    if (result) {
                        dialogFragment.dismiss()
                        // Card type "1" opens the overseas form, "3" the personal form and "0" the
                        // company form; any other type closes the dialog without navigating.
                        when (adapter.data[pos].type) {
                            "1" -> // 境外
                                AddBankCardForOverseasFragment.navigateToEdit(
                                    navController(),
                                    viewModel.selectedBankCard
                                )
                            "3" -> // 个人
                                AddBankCardForPersonFragment.navigateToEdit(
                                    navController(),
                                    viewModel.vendorAuthInfo.idNumber,
                                    viewModel.selectedBankCard
                                )
                            "0" -> // 公司
                                AddBankCardForCompanyFragment.navigateToEdit(
                                    navController(),
                                    viewModel.selectedBankCard
                                )
                        }
                    }
                }
            }
            10 -> {
                lifecycleScope.launch {
                    val id = adapter.data[pos].id
                    val result = viewModel.verifyBankCardCode(id, viewModel.codeText.value)


                    if (result) {
                        dialogFragment.dismiss()
                        ToastUtils.show("删除成功")
                        // The list is reloaded from the server rather than removing the row
                        // locally.
                        refreshList()
                    }
                }
            }
            9 -> {
                lifecycleScope.launch {
                val id = adapter.data[pos].id
                val result = viewModel.verifyIdentityCode(
                    id, viewModel.codeText.value
                )

                if (result) {
                    dialogFragment.dismiss()
                    ToastUtils.show("设置成功")
                    // Default flags are rewritten locally with no reload: for three cards and pos
                    // 1 the flags become false, true, false, and the tip takes that card's
                    // account.
                    adapter.data.forEachIndexed { index, item ->
                        item.defaultFlag = index == pos
                        if (item.defaultFlag) {
                            viewModel.tipText.value = item.account ?: ""
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            } }
        }
    }
}
