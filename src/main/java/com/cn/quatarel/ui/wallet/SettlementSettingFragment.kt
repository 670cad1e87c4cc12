/*
 * Shows the settlement currency and opens the bank accounts only for a verified shop. Tapping the
 * account row fetches the vendor auth info. Its observer opens the bank cards with that info only
 * when the status is "4", and otherwise shows a toast. Changing currency goes through a
 * single-choice dialog, and the shown name changes only after isCurrencyAvailable confirms the
 * picked code.
 */
package com.cn.quatarel.ui.wallet

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.balance.detail.SettlementViewModel
import app.base.BaseTrackedFragment
import app.cashout.model.SingleSelectEntity
import app.databinding.FormBinding3
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.util.ToastUtils
import com.cn.quatarel.R
import com.cn.quatarel.ui.wallet.bankcard.BankCardListFragment
import kotlinx.coroutines.launch
import utils.showSingleSelectDialog

/**
 * The settlement currency: shows the current one and the settlement tip, lets a shop with several
 * currencies pick another, and opens the bank accounts once the shop is verified.
 */
class SettlementSettingFragment : BaseTrackedFragment<FormBinding3, SettlementViewModel>() {
    override val viewModel: SettlementViewModel by viewModels()
    override val layoutId = R.layout.app_fragment_settlement_setting

    companion object {
        // Does nothing when the controller is null.
        fun navigate(controller: NavController?) {
            controller?.let {
                NavigationUtils.navigate(it, AppNavDirections.settlementSetting())
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.llCurrency.setOnClickListener {
            // With a single currency, the row ignores taps.
            if (viewModel.hasMultipleCurrency.value) showCurrencyDialog()
        }
        binding.rlBandAccount.setOnClickListener {
            viewModel.loadVendorAuth()
        }
    }

    override fun observeViewModel() {
        viewModel.vendorAuthInfo.observe(viewLifecycleOwner) {
            // A failed auth request opens nothing and shows nothing here.
            if (it.isSuccess()) {
                // The bank accounts open only for a verified shop, as from the wallet.
                if (it.data?.identificationStatus == "4") {
                    BankCardListFragment.navigate(navController(), it.data)
                } else {
                    ToastUtils.show("请先完成店铺认证")
                }
            }
        }
    }

    override fun loadData() {
        viewModel.loadSettlement()
    }

    private fun showCurrencyDialog() {
        val options = viewModel.currencyList.map { SingleSelectEntity(it.code, it.name) }
        // The current choice is found by display name, and indexOfFirst gives -1 when no currency
        // matches.
        val selected = viewModel.currencyList.indexOfFirst { it.name == viewModel.defaultCurrencyName.value }
        showSingleSelectDialog("结算币种", options, selected) { entity, _ ->
            lifecycleScope.launch {
                // isCurrencyAvailable suspends, so it runs in the fragment's lifecycleScope. When
                // it returns false, the shown name stays as it was and no toast appears.
                if (viewModel.isCurrencyAvailable(entity.entityId)) {
                    viewModel.defaultCurrencyName.value = entity.title
                    ToastUtils.show("设置成功")
                }
            }
        }.show(childFragmentManager)
    }
}
