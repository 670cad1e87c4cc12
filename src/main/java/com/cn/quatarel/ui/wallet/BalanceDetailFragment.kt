/*
 * Shows one trade, fetched by loadDetail after the navigation arguments copy the trade number and
 * two type strings into the view model. The view model exposes the number, tag, amount, income
 * flag, status and labels as separate observables, and each one is bound to a single text view.
 * The detail result fills the image and the row list. The action text under the number opens
 * another screen, chosen from the trade type and the refund source.
 */
package com.cn.quatarel.ui.wallet

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.balance.detail.BalanceDetailAdapter
import app.balance.detail.BalanceDetailFragmentArgs
import app.balance.detail.BalanceDetailViewModel3
import app.balance.detail.WalletFragmentDirections
import app.base.BaseTrackedFragment
import app.databinding.AppFragmentBalanceDetailBinding
import app.image.ImageLoader2
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.util.ToastUtils
import app.util.navigateSafely
import com.cn.quatarel.R
import com.cn.quatarel.ui.wallet.cashout.CashOutRecordFragment

/**
 * One trade's detail: its amount, status and number, and the detail rows; a row with a tip can be
 * copied, and the number opens the order, refund or cash-out records it belongs to.
 */
class BalanceDetailFragment : BaseTrackedFragment<AppFragmentBalanceDetailBinding, BalanceDetailViewModel3>() {
    override val viewModel: BalanceDetailViewModel3 by viewModels()
    override val layoutId = R.layout.app_fragment_balance_detail
    private val adapter = BalanceDetailAdapter()
    private val navArgs: BalanceDetailFragmentArgs by navArgs()

    companion object {
        // Does nothing when the controller is null.
        fun navigateTo(controller: NavController?, tradeNo: String, type: String, tradeType: String) {
            controller?.let {
                NavigationUtils.navigate(it, WalletFragmentDirections.balanceDetailAction(tradeNo, type, tradeType))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.toolbar.setTitle("交易详情")
        // The arguments' tradeType is stored as transactionType, while openTrade reads the view
        // model's separate tradeType.
        viewModel.tradeNo = navArgs.tradeNo
        viewModel.type = navArgs.type
        viewModel.transactionType = navArgs.tradeType
        // Only the copy button inside a row reacts. It copies that row's content and confirms with
        // a toast, and clicks on other child views are ignored.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.rlCopyBtn) {
                ToastUtils.copyToClipboard(adapter.data[position].content)
                ToastUtils.show("复制成功")
            }
        }
        binding.recyclerList.adapter = adapter
        binding.tvAction.setOnClickListener { openTrade() }
    }

    override fun observeViewModel() {
        viewModel.detailResult.observe(viewLifecycleOwner) {
            // A failed result, or one without data, leaves the image and rows as they were.
            if (it.isSuccess()) {
                it.data?.let { detail ->
                    ImageLoader2.load(binding.ivImage, detail.imageUrl, 48f, 48f, true, null, null)
                    adapter.setList(detail.details)
                }
            }
        }
        viewModel.sn.observe(viewLifecycleOwner) { binding.tvSn.text = it }
        viewModel.tag.observe(viewLifecycleOwner) { binding.tvTag.text = it }
        viewModel.amount.observe(viewLifecycleOwner) { binding.tvAmount.text = it }
        // Income amounts get the amount colour, and everything else gets the primary text colour.
        viewModel.isIncome.observe(viewLifecycleOwner) {
            binding.tvAmount.setTextColor(
                ContextCompat.getColor(requireContext(), if (it) R.color.text_amount_color else R.color.text_primary_color)
            )
        }
        viewModel.orderStatus.observe(viewLifecycleOwner) { binding.tvOrderStatus.text = it }
        viewModel.orderNoLabel.observe(viewLifecycleOwner) { binding.tvOrderNoLabel.text = it }
        viewModel.actionLabel.observe(viewLifecycleOwner) { binding.tvAction.text = it }
    }

    override fun loadData() {
        viewModel.loadDetail()
    }

    /** The number's "查看": order, refund (or its order when the refund came from one), or cash-out records. */
    private fun openTrade() {
        // The number passed on is the sn value on screen at tap time. Trade types other than "1",
        // "3" and "7" match no branch, so the tap then does nothing.
        val sn = viewModel.sn.value
        when (viewModel.tradeType) {
            "1" -> navController().navigateSafely(AppNavDirections.orderDetail(sn))
            "3" -> navController().navigateSafely(
                if (viewModel.refundSource == "2") AppNavDirections.orderDetail(sn)
                else AppNavDirections.actionToAfterSaleDetail(sn)
            )
            "7" -> CashOutRecordFragment.navigate(navController())
        }
    }
}
