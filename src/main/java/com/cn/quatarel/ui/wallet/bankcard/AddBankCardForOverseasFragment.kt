/*
 * Runs a form for adding a new overseas bank account, or viewing an existing one, depending on
 * whether a BankCardEntity arrives as a navigation argument. onCreate copies the arguments into
 * the view model. When a card is present, loadData then overwrites the currency, owner, card
 * number and bank name from it. The save button calls submit. A successful submitResult shows the
 * message, sends a "tag_add_success" result and pops the screen. A keyboard height from an
 * activity-scoped MainViewModel moves the save button so it sits above the keyboard.
 */
package com.cn.quatarel.ui.wallet.bankcard

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.addbankcard.AddBankCardForOverseasFragmentArgs
import app.addbankcard.AddOverseasBankCardViewModel
import app.base.BaseTrackedFragment
import utils.showMessageDialog
import app.core.AppContextHolder
import app.core.Resource
import app.databinding.AppFragmentAddBankCardForOverseasBinding
import app.navigation.AppNavDirections
import app.shortcut.MainViewModel
import app.util.NavigationUtils
import app.util.ToastUtils
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.BankCardEntity

class AddBankCardForOverseasFragment : BaseTrackedFragment<AppFragmentAddBankCardForOverseasBinding, AddOverseasBankCardViewModel>() {
    override val viewModel: AddOverseasBankCardViewModel by viewModels()
    override val layoutId = R.layout.app_fragment_add_bank_card_for_overseas
    private val navArgs: AddBankCardForOverseasFragmentArgs by navArgs()

    companion object {
        // Passes a null card, which makes the screen use the add title.
        fun navigateToAdd(controller: NavController?, currencyName: String, currencyCode: String) {
            controller?.let {
                val action = AppNavDirections.actionToAddBankCardForOverseas(currencyName, currencyCode, null)
                NavigationUtils.navigate(it, action)
            }
        }

        // Passes empty currency strings. onCreate still stores them, and loadData then replaces
        // them with the card's values.
        fun navigateToEdit(controller: NavController?, bankCardInfo: BankCardEntity?) {
            controller?.let {
                val action = AppNavDirections.actionToAddBankCardForOverseas("", "", bankCardInfo)
                NavigationUtils.navigate(it, action)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, which the fragment lifecycle calls before the view exists. This means
        // bankCardInfo is already set when initView picks the title from it.
        viewModel.bankCardInfo = navArgs.bankCardInfo
        viewModel.currencyType.value = navArgs.currencyCode
        viewModel.bankAddress.value = navArgs.currencyName
    }

    override fun observeViewModel() {
        initEvent()
        viewModel.submitResult.observe(this, ::onAddResult)
    }

    /**
     * Failed or loading resources are ignored. Only success shows the message, reports back to the
     * caller and closes the screen.
     */
    private fun onAddResult(resource: Resource<Any>) {
        if (resource.isSuccess()) {
            ToastUtils.show(resource.message)
            sendResult("tag_add_success", true)
            navController()?.popBackStack()
        }
    }

    override fun initView(bundle: Bundle?) {
        binding.setVm(viewModel)
        binding.toolbar.setTitle(if (viewModel.bankCardInfo == null) "添加银行账号" else "查看银行账号")

        binding.ivAbroadHint.btnClickNoRepeat {
            showMessageDialog(
                title = "提示",
                content = "开户银行的SWIFT CODE是该银行的标识码，若不清楚请咨询银行或查SWIFT组织官网",
                confirmText = "我知道了",
                onConfirm = DismissDialogAction
            ).show(childFragmentManager)
        }
        binding.tvSave.btnClickNoRepeat {
            viewModel.submit()
        }
    }

    private fun initEvent() {
        // Observing with viewLifecycleOwner needs the view to exist. Posting to the root view
        // defers the call until the view has been created.
        binding.root.post {
            observeKeyboardHeight()
        }
    }


    private fun observeKeyboardHeight() {
        val activity = hostActivity()
        if (activity != null) {
            // Using the activity as the owner returns the same MainViewModel instance that the
            // activity and its other fragments get. This is how the keyboard height reaches this
            // fragment.
            val mainViewModel = ViewModelProvider(
                activity,
                SavedStateViewModelFactory(AppContextHolder.context, activity)
            ).get(MainViewModel::class.java)
            mainViewModel?.eventTrigger?.observe(viewLifecycleOwner) { keyboardHeight ->
                adjustSaveMargin(keyboardHeight)
            }
        }
    }

    /**
     * Puts a 10dp gap under the save button on top of the keyboard height. For example, a keyboard
     * height of 800px at density 2.75 gives a gap of 27.5, which toInt turns into 27, so the
     * bottom margin becomes 827px.
     */
    private fun adjustSaveMargin(keyboardHeight: Int) {
        val tvSave = binding.tvSave
        val params = tvSave.layoutParams as ViewGroup.MarginLayoutParams

        val gapInDp = 10f
        val gapInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            gapInDp,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        params.bottomMargin = keyboardHeight + gapInPx

        // Assigning the params back is what makes the view apply the new margin.
        tvSave.layoutParams = params
    }

    override fun loadData() {
        // Applies only in edit or view mode, when a card was passed in.
        viewModel.bankCardInfo?.let { bankCardInfo ->
            viewModel.bankAddress.value = bankCardInfo.currencyName
            viewModel.currencyType.value = bankCardInfo.currencyType
            viewModel.ownerName.value = bankCardInfo.ownerName
            viewModel.cardNo.value = bankCardInfo.cardNo
            viewModel.bankName.value = bankCardInfo.bankName
        }
    }

    /**
     * A single shared object that works as the confirm callback and simply closes the dialog.
     */
    private object DismissDialogAction : (View, DialogFragment) -> Unit {
        override fun invoke(v: View, dialog: DialogFragment) {
            dialog.dismiss()
        }
    }
}

/**
 * Ignores a click that comes within [interval] ms of the last accepted one.
 */
private inline fun View.btnClickNoRepeat(interval: Long = 500L, crossinline action: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // Each listener keeps its own timestamp. Because it starts at 0, the first click always
        // passes.
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            // The strict comparison ignores a click exactly 500ms later. With clicks at 0, 300 and
            // 600 after an accepted click, the click at 300 is dropped. The click at 600 fires,
            // because the time is measured from the last accepted click.
            if (currentTime - lastClickTime > interval) {
                lastClickTime = currentTime
                action(v)
            }
        }
    })
}
