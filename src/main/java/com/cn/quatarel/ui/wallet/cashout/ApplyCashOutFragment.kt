/*
 * Runs the cash-out request screen: it loads withdrawal options and accounts, lets the user pick
 * one of each, checks shop verification, then submits and opens the result page. onResume asks the
 * view model for options, and the init observer fills both adapters and seeds the amount. Taps
 * write the chosen account, currency code and bypassChecks flag into the shared view model. Both
 * the bank-account tap and the apply tap call checkVendorAuth, and the vendor-auth observer reads
 * bypassChecks to decide whether a verified shop goes to the bank card list or on to applyCashOut,
 * whose result observer navigates or shows the server message.
 */
package com.cn.quatarel.ui.wallet.cashout

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.ApplyCashOutEntity
import com.cn.quatarel.repository.entity.ApplyCashOutInitEntity
import com.cn.quatarel.repository.entity.VendorAuthInfoEntity
import com.cn.quatarel.ui.vendor.verification.VendorVerificationListFragment
import com.cn.quatarel.ui.vendor.verification.VendorVerifyResultFragment
import com.cn.quatarel.ui.wallet.bankcard.BankCardListFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.ui.imagepicker.FilterListAdapter
import app.base.BaseTrackedFragment
import app.cashout.AccountAdapter
import app.cashout.CashOutViewModel
import app.core.AppContextHolder
import app.databinding.AppDialogVendorAuthStateBinding
import app.databinding.AppFragmentApplyCashOutBinding
import dialog.DialogBinder
import dialog.DialogBuilder
import utils.showMessageDialog
import app.shortcut.MainViewModel
import app.navigation.AppNavDirections
import app.util.DecimalLengthFilter
import app.util.NavigationUtils
import app.util.ToastUtils
import app.util.removeLoadingViews
import app.util.showLoadingView

class ApplyCashOutFragment :
    BaseTrackedFragment<AppFragmentApplyCashOutBinding, CashOutViewModel>() {
    
    /**
     * Scoped to this fragment's own viewModelStore with no factory given, so the data binding, the
     * observers and the click listeners all work on one CashOutViewModel instance kept in that
     * store.
     */
    private val viewModelLazy = createViewModelLazy(
        CashOutViewModel::class,
        { viewModelStore },
        factoryProducer = null
    )
    
    override val viewModel: CashOutViewModel
        get() = viewModelLazy.value

    override val layoutId: Int
        get() = R.layout.app_fragment_apply_cash_out

    /**
     * Holds the withdrawal options from withdrawList; the selected item supplies maxAmount for the
     * amount field and code for currencyType.
     */
    private val classAdapter = FilterListAdapter()

    /**
     * Holds the accounts; the entry with defaultFlag set is the one whose id and cardType are
     * copied into the view model.
     */
    private val accountAdapter = AccountAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeResults()
    }

    /**
     * Observed once for the screen, not per view: a view made again on the way back from the result
     * page neither checks the shop again nor applies a second time.
     */
    private fun observeResults() {
        viewModel.initLiveData.observe(this) {
            // The fragment-scoped observer can fire while no view exists, hence bindingOrNull;
            // this is the only place the loading view shown in loadData is removed.
            bindingOrNull?.scrollView?.let { it.removeLoadingViews() }
            if (it.isSuccess()) {
                classAdapter.setNewInstance((it.data as ApplyCashOutInitEntity?)?.withdrawList)
                accountAdapter.setNewInstance((it.data as ApplyCashOutInitEntity?)?.accountList)
                // Seeds the amount only when the field is empty and at least one option exists:
                // the first option's maxAmount becomes both availableBalance and the amount, and
                // option 0 is marked selected. On a later resume with an amount already entered,
                // that value is kept.
                if (viewModel.amount.value.isEmpty() && classAdapter.data.size > 0) {
                    viewModel.availableBalance = classAdapter.data[0].maxAmount
                    viewModel.amount.value = classAdapter.data[0].maxAmount
                    classAdapter.selectedPosition = 0
                }
                // Every flagged account is copied in turn, so with several flagged the last one
                // wins; with none flagged, accountId and extraInfo keep their earlier values.
                accountAdapter.data.forEach {
                    if (it.defaultFlag) {
                        viewModel.accountId = it.id
                        viewModel.extraInfo = it.cardType
                    }
                }
            }
        }

        // Answers both the bank-account tap and the apply tap; the status string picks a dialog
        // or, for a verified shop, the next step.
        viewModel.vendorAuthLiveData.observe(this) {
            if (it.isSuccess()) {
                when ((it.data as VendorAuthInfoEntity?)?.identificationStatus) {
                    // not verified yet
                    "1" -> {
                        showShopVerifyDialog()
                    }

                    // under review
                    "2" -> {
                        showVerifyResultDialog(false)
                    }

                    // rejected
                    "3" -> {
                        showVerifyResultDialog(true)
                    }

                    // verified
                    "4" -> {
                        // Set true only by the bank-account tap: a verified shop then goes to the
                        // bank card list with the auth data instead of applying.
                        if (viewModel.bypassChecks) {
                            BankCardListFragment.navigate(
                                navController(),
                                it.data as VendorAuthInfoEntity?
                            )
                        } else if ((it.data as VendorAuthInfoEntity?)?.identificationType == "3"
                            && viewModel.extraInfo == "3"
                        ) {
                            // Reached when the shop's identificationType and the chosen account's
                            // cardType are both "3"; the toast asks the user to pick or add
                            // another account and nothing is submitted.
                            ToastUtils.show("企业店铺无法使用该银行账号提现，请重新选择/添加账号")
                        } else {
                            // The only path to submission: a verified shop, an apply tap, and no
                            // blocking type pair.
                            viewModel.applyCashOut()
                        }
                    }

                    else -> {}
                }
            }
        }

        viewModel.applyLiveData.observe(this) {
            if (it.isSuccess()) {
                // On success, each missing field of the result is passed on as an empty string.
                CashOutResultFragment.navigate(
                    navController(),
                    (it.data as ApplyCashOutEntity?)?.amountStr ?: "",
                    (it.data as ApplyCashOutEntity?)?.currencyTypeStr ?: "",
                    (it.data as ApplyCashOutEntity?)?.cashOutTypeStr ?: "",
                    (it.data as ApplyCashOutEntity?)?.tips ?: "",
                )
            } else if (it.code == "5099") {
                // Code "5099" stays on this screen and shows the server message; any other failure
                // still opens the result page, with all four fields empty.
                ToastUtils.show(it.message)
            } else {
                CashOutResultFragment.navigate(
                    navController(),
                    "",
                    "",
                    "",
                    "",
                )
            }

        }
    }

    override fun onViewReady() {
        // Posting defers the lookup until the root view runs its queued work. The provider is
        // keyed to the host activity, so it returns the activity's shared MainViewModel; each
        // eventTrigger value becomes the apply button's bottom margin in pixels, observed only
        // while this view exists.
        binding.root.post {
            hostActivity()?.let {
                ViewModelProvider(it, SavedStateViewModelFactory(AppContextHolder.context, it))[MainViewModel::class.java]?.eventTrigger?.observe(
                    viewLifecycleOwner
                ) {
                    binding.tvApplyCashOut.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = it
                    }
                }
            }
        }
    }

    override fun loadData() {
        // The spinner stays until initLiveData emits, since only that observer removes it.
        binding.scrollView.showLoadingView()
        viewModel.fetchTip()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0f
        binding.setVm(viewModel)
        binding.etCashOutAmount.filters = arrayOf(DecimalLengthFilter(maxDecimalLength = 2))
        initRecyclerViews()
        bindClickListeners()
        setupInputViews(binding.etCashOutAmount)
    }

    override fun onResume() {
        super.onResume()
        // Reloads options and accounts on every resume, so accounts added on the bank card list
        // show up on return; the seeding rule in the init observer keeps a typed amount.
        viewModel.loadCashOutInfo()
    }

    private fun bindClickListeners() {
        // each listener ignores clicks within 500 ms of the last handled one
        binding.tvBankAccount.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first tap always passes; e.g. taps at t, t+400 and t+600 ms run
            // the first and third only, as the gap is measured from the last handled tap.
            private var lastClickTime = 0L
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    // Marks this check as account management so a verified shop opens the bank
                    // card list rather than applying.
                    viewModel.bypassChecks = true
                    viewModel.checkVendorAuth()
                }
                // Tracking runs for every tap, including ones ignored by the 500 ms gate.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

        })
        binding.tvCashOutRecord.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    CashOutRecordFragment.navigate(navController())
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

        })
        binding.tvApplyCashOut.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    // Without any account nothing is sent and a toast asks the user to add a bank
                    // account.
                    if (accountAdapter.data.isEmpty()) {
                        ToastUtils.show("请添加银行账号")
                    } else {
                        // currencyType comes from the selected option's code and is null when none
                        // is selected; bypassChecks is cleared so a verified shop proceeds to
                        // applyCashOut.
                        viewModel.currencyType = classAdapter.selectedItem?.code
                        viewModel.bypassChecks = false
                        viewModel.checkVendorAuth()
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

        })
    }

    private fun initRecyclerViews() {
        binding.rvAmountClass.apply {
            // With no item animator, selection changes redraw rows without change animations.
            itemAnimator = null
            // Option chips flow left to right and wrap onto a new line when a row is full.
            layoutManager = FlexboxLayoutManager(
                context,
                FlexDirection.ROW,
                FlexWrap.WRAP
            )
            adapter = classAdapter
            // Tapping an option overwrites any typed amount with that option's maxAmount, which
            // also becomes availableBalance.
            classAdapter.setOnItemClickListener { _, _, position ->
                classAdapter.selectAt(position)
                viewModel.availableBalance = classAdapter.data[position].maxAmount
                viewModel.amount.value = classAdapter.data[position].maxAmount
            }
        }
        binding.rvAccount.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            adapter = accountAdapter
            // Makes the tapped account the only one with defaultFlag set and copies its id and
            // cardType; notifyDataSetChanged then redraws every row, since any row's flag may have
            // changed.
            accountAdapter.setOnItemClickListener { _, _, position ->
                accountAdapter.data.forEachIndexed { index, accountEntity ->
                    accountEntity.defaultFlag = index == position
                    if (accountEntity.defaultFlag) {
                        viewModel.accountId = accountEntity.id
                        viewModel.extraInfo = accountEntity.cardType
                    }
                }
                accountAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun showShopVerifyDialog() {
        // Shown for status "1"; confirming closes the dialog and opens the verification list.
        showMessageDialog(
            content = "感谢您入驻示例平台！\n为保证交易权益和资金安全，需要进行店铺认证后才能继续使用。",
            confirmText = "去认证",
            title = "店铺认证",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                VendorVerificationListFragment.start(navController())
            }
        ).show(childFragmentManager)
    }

    private fun showVerifyResultDialog(isReject: Boolean) {
        // Shown for status "2" with isReject false and status "3" with isReject true; the 38 dp
        // side margin is converted to pixels with the device display metrics.
        DialogBuilder(
            margin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                38f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt(),
            layoutId = R.layout.app_dialog_vendor_auth_state,
            dimAmount = 0.5f,
            binder = object : DialogBinder<AppDialogVendorAuthStateBinding>() {
                override fun bind(
                    view: View,
                    dialogBinding: AppDialogVendorAuthStateBinding,
                    dialog: DialogFragment
                ) {
                    // Only the icon and texts differ between rejected and pending; in both cases
                    // the button opens the verify result page and then dismisses the dialog.
                    if (isReject) {
                        dialogBinding.ivIcon.setImageResource(R.drawable.ic_vendor_certification_failed)
                        dialogBinding.tvTitle.text = "店铺认证失败"
                        dialogBinding.tvContent.text =
                            "感谢您入驻示例平台！\n您的店铺认证审核失败，请按照失败原因尽快进行修改"
                        dialogBinding.tvButton.text = "去修改"
                    } else {
                        dialogBinding.ivIcon.setImageResource(R.drawable.ic_vendor_certification_pending)
                        dialogBinding.tvTitle.text = "店铺认证审核中"
                        dialogBinding.tvContent.text =
                            "感谢您入驻示例平台！\n我们已经收到您的认证申请，会尽快将审核结果告知您，请耐心等待哦"
                        dialogBinding.tvButton.text = "去查看"
                    }
                    dialogBinding.tvButton.setOnClickListener { clickedView ->
                        VendorVerifyResultFragment.start(navController())
                        dialog.dismiss()
                        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
                    }
                }
            }
        ).show(childFragmentManager)
    }

    companion object {
        /**
         * A null controller is ignored, so callers need not check first.
         */
        fun navigate(navController: NavController?) {
            if (navController != null) {
                NavigationUtils.navigate(
                    navController,
                    AppNavDirections.actionApplyCashOut()
                )
            }
        }
    }
}
