/*
 * Collects a personal bank card into the view model's input fields and submits it, or shows an
 * existing card. Each edit text pushes its text into one input. The bank input also flows back, so
 * a bank found by fetchCardInfo appears in the bank field. A card in the arguments switches the
 * screen to view mode, with its own title, prefilled fields and a hidden save button. A successful
 * submit reports "tag_add_success" to the previous screen and closes this one.
 */
package com.cn.quatarel.ui.wallet.bankcard

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.addbankcard.AddBankCardForPersonFragmentArgs
import app.addbankcard.BankCardAddViewModel
import app.base.BaseTrackedFragment
import app.core.Resource
import app.databinding.AppFragmentAddBankCardForPersonBinding
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.util.ToastUtils
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.BankCardEntity

/**
 * A personal bank card in the verified person's own name: the card number (its bank is looked up
 * when the number is left), the bank and branch; a card passed in is shown for viewing.
 */
class AddBankCardForPersonFragment : BaseTrackedFragment<AppFragmentAddBankCardForPersonBinding, BankCardAddViewModel>() {
    override val viewModel: BankCardAddViewModel by viewModels()
    override val layoutId = R.layout.app_fragment_add_bank_card_for_person
    private val navArgs: AddBankCardForPersonFragmentArgs by navArgs()

    companion object {
        // Add mode: the card is opened in the verified name.
        fun navigateToAdd(controller: NavController?, name: String, idNumber: String) {
            controller?.let {
                NavigationUtils.navigate(it, AppNavDirections.addBankCardForPerson(name, idNumber, null))
            }
        }

        // View mode: the name is the card's own owner name.
        fun navigateToEdit(controller: NavController?, idNumber: String, bankCardInfo: BankCardEntity?) {
            // A null card gives an empty name and passes no card, so the screen opens in add mode.
            controller?.let {
                NavigationUtils.navigate(
                    it, AppNavDirections.addBankCardForPerson(bankCardInfo?.ownerName ?: "", idNumber, bankCardInfo)
                )
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewState(viewModel)
        viewModel.selectedCard = navArgs.bankCardInfo
        viewModel.ownerNameInput.value = navArgs.name
        binding.toolbar.setTitle(if (viewModel.selectedCard == null) "添加银行账号" else "查看银行账号")
        binding.firstText.text = "开户名：${navArgs.name}"
        // Spaces are stripped, so "1234 5678" is stored as "12345678".
        binding.cardNumberEdit.doAfterTextChanged { viewModel.cardNoInput.value = it?.toString().orEmpty().replace(" ", "") }
        // The bank is looked up only when the number field loses focus with a non-empty number.
        binding.cardNumberEdit.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && viewModel.cardNoInput.value.isNotEmpty()) viewModel.fetchCardInfo()
        }
        binding.firstEdit.doAfterTextChanged { viewModel.bankNameInput.value = it?.toString().orEmpty() }
        binding.secondEdit.doAfterTextChanged { viewModel.branchBankNameInput.value = it?.toString().orEmpty() }
        // These setText calls fire the text listeners above, so a shown card's values also reach
        // the view model inputs, with the number stored without spaces.
        viewModel.selectedCard?.let { card ->
            binding.cardNumberEdit.setText(card.cardNo)
            binding.firstEdit.setText(card.bankName)
            binding.secondEdit.setText(card.branchBankName)
        }
        binding.thirdText.text = "保存"
        binding.thirdText.visibility = if (viewModel.selectedCard == null) View.VISIBLE else View.GONE
        binding.thirdText.setOnClickListener { viewModel.submitBankCard() }
    }

    override fun observeViewModel() {
        viewModel.tipMessage.observe(viewLifecycleOwner) { binding.secondText.text = it }
        // The bank found for the card number fills the bank field.
        viewModel.bankNameInput.observe(viewLifecycleOwner) {
            // The check stops a loop. The field's text listener writes bankNameInput, which would
            // otherwise set the same text again and fire the listener once more.
            if (binding.firstEdit.text.toString() != it) binding.firstEdit.setText(it)
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner, ::onAddResult)
    }

    override fun loadData() {
        viewModel.fetchTip()
    }

    private fun onAddResult(resource: Resource<Any>) {
        // A failed result does nothing here. Only a success shows the message, reports back and
        // pops this screen.
        if (resource.isSuccess()) {
            ToastUtils.show(resource.message)
            sendResult("tag_add_success", true)
            navController()?.popBackStack()
        }
    }
}
