/*
 * Takes the period and price from the nav args and pushes the payer's name and number into
 * ReceiveAccountViewModel as they are typed. Copying, the chosen date and submitting are left to
 * the view model's methods. The receiving account's name, bank and number are drawn from its
 * LiveData, and the payment date label from payDate. A successful submit shows a toast and goes to
 * the main page.
 */
package com.cn.quatarel.ui.service

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.databinding.AppFragmentMoneyTransferInfoSubmitBinding
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.util.ToastUtils
import com.cn.quatarel.R
import com.cn.quatarel.ui.main.MainFragment
import java.util.Calendar
import moneytransfer.MoneyTransferInfoSubmitFragmentArgs
import moneytransfer.ReceiveAccountViewModel
import utils.showDatePickerDialog

/**
 * Paying a service period by bank transfer: shows the platform's receiving account (copyable) and
 * the amount, and submits the payer's account name, number and transfer date for the period.
 */
class MoneyTransferInfoSubmitFragment :
    BaseTrackedFragment<AppFragmentMoneyTransferInfoSubmitBinding, ReceiveAccountViewModel>() {
    override val viewModel: ReceiveAccountViewModel by viewModels()
    override val layoutId = R.layout.app_fragment_money_transfer_info_submit
    private val navArgs: MoneyTransferInfoSubmitFragmentArgs by navArgs()

    companion object {
        // Does nothing when the controller is null.
        fun navigate(controller: NavController?, periodId: String, price: String) {
            controller?.let {
                NavigationUtils.navigate(it, AppNavDirections.moneyTransferInfoSubmit(periodId, price))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Hands the view model to the layout's bindings before the fields are wired.
        binding.setCardState(viewModel)
        // Set from the args when the view is made, before the submit button can be tapped.
        viewModel.periodId = navArgs.periodId
        binding.firstText.text = "应付金额：¥${navArgs.price}"
        // Both payer fields are trimmed before storing; null text becomes empty.
        binding.etPayerName.doAfterTextChanged { viewModel.payerName.value = it?.toString().orEmpty().trim() }
        binding.secondCardEdit.doAfterTextChanged { viewModel.payerAccountNumber.value = it?.toString().orEmpty().trim() }
        binding.tvCopy.setOnClickListener { viewModel.copyReceiverInfo() }
        binding.tvPayDate.setOnClickListener { showPayDatePicker() }
        binding.secondText.setOnClickListener { viewModel.submit() }
    }

    override fun observeViewModel() {
        viewModel.accountName.observe(viewLifecycleOwner) { binding.tvAccountName.text = "收款方户名：$it" }
        viewModel.accountBank.observe(viewLifecycleOwner) { binding.tvAccountBank.text = "收款方开户行：$it" }
        // The receiving account number goes into an edit field with setText, while the name and
        // bank are set as label text.
        viewModel.accountNumber.observe(viewLifecycleOwner) { binding.firstCardEdit.setText(it) }
        viewModel.payDate.observe(viewLifecycleOwner) { binding.tvPayDate.text = "付款日期：$it" }
        viewModel.result.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                // Only success is handled; a failure leaves the form filled for another try.
                ToastUtils.show("提交成功，请等待审核")
                MainFragment.navigateToPage(navController())
            }
        }
    }

    private fun showPayDatePicker() {
        val now = Calendar.getInstance()
        // The picker runs from 1 January of last year to today: with today as year Y, month M, day
        // D, the range is Y-1, 1, 1 to Y, M, D. Calendar months count from 0, hence the +1.
        showDatePickerDialog(
            viewModel.payTimestamp,
            now.get(Calendar.YEAR) - 1, 1, 1,
            now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)
        ) { time ->
            viewModel.payTimestamp = time
        }.show(childFragmentManager)
    }
}
