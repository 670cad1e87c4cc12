/*
 * Shows the outcome of a cash-out from four navigation strings. initView copies them into the view
 * model's amount, currency, type and tips values, and the observers turn each one into its
 * labelled text. An empty amount marks failure: the title and icon change and the amount, currency
 * and type rows are hidden, while the tips stay visible. Two buttons lead to the cash-out records
 * or back to the wallet.
 */
package com.cn.quatarel.ui.wallet.cashout

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.cashout.CashOutResultFragmentArgs
import app.cashout.CashOutSummaryViewModel
import app.databinding.AppFragmentCashOutResultBinding
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import com.cn.quatarel.R

/**
 * The outcome of a cash-out application. ApplyCashOutFragment passes the amount, currency,
 * cash-out type and tips of an accepted application, or four empty strings when it failed.
 */
class CashOutResultFragment : BaseTrackedFragment<AppFragmentCashOutResultBinding, CashOutSummaryViewModel>() {
    override val viewModel: CashOutSummaryViewModel by viewModels()
    override val layoutId = R.layout.app_fragment_cash_out_result
    private val navArgs: CashOutResultFragmentArgs by navArgs()

    companion object {
        // Does nothing when the controller is null.
        fun navigate(
            controller: NavController?,
            amountStr: String,
            currencyTypeStr: String,
            cashOutTypeStr: String,
            tips: String
        ) {
            controller?.let {
                NavigationUtils.navigate(
                    it, AppNavDirections.cashOutResult(amountStr, currencyTypeStr, cashOutTypeStr, tips)
                )
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setVm(viewModel)
        viewModel.amount.value = navArgs.amountStr
        viewModel.currency.value = navArgs.currencyTypeStr
        viewModel.type.value = navArgs.cashOutTypeStr
        viewModel.tips.value = navArgs.tips
        // An empty amount is the failed application.
        val success = navArgs.amountStr.isNotEmpty()
        binding.toolbar.setTitle("提现结果")
        binding.tvResult.text = if (success) "提现申请已提交" else "提现申请失败"
        // An accepted application shows the pending icon, and a failed one shows the rejected
        // icon.
        binding.ivResult.setImageResource(if (success) R.mipmap.store_statu_pending else R.mipmap.store_statu_rejected)
        binding.tvAmount.visibility = if (success) View.VISIBLE else View.GONE
        binding.tvCurrencyType.visibility = if (success) View.VISIBLE else View.GONE
        binding.tvCashOutType.visibility = if (success) View.VISIBLE else View.GONE
        binding.tvRecord.setOnClickListener {
            CashOutRecordFragment.navigate(navController())
        }
        binding.tvDone.setOnClickListener {
            // Pops back to the wallet screen and keeps it, since inclusive is false, dropping this
            // screen and everything above the wallet.
            navController()?.popBackStack(R.id.MyWalletFragment, false)
        }
    }

    override fun observeViewModel() {
        // On failure these values are empty strings, so the rows would show only their labels, but
        // they are hidden then.
        viewModel.amount.observe(viewLifecycleOwner) { binding.tvAmount.text = "提现金额：$it" }
        viewModel.currency.observe(viewLifecycleOwner) { binding.tvCurrencyType.text = "提现币种：$it" }
        viewModel.type.observe(viewLifecycleOwner) { binding.tvCashOutType.text = "到账方式：$it" }
        viewModel.tips.observe(viewLifecycleOwner) { binding.tvTips.text = it }
    }
}
