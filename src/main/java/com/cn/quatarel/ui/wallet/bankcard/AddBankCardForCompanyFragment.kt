/*
 * Shows a form for adding a company bank account, or for viewing one passed in as a navigation
 * argument. The argument entity is stored on the view model in onCreate and copied into the form's
 * LiveData fields in onViewReady. Taps on the bank-name and area rows ask the view model to load
 * data, and observers of the matching result LiveData then open a bank picker or an area picker
 * that write the choice back. Save calls submit, and a successful result toasts, returns a result
 * flag and pops the back stack. The save button's bottom margin also follows an event from the
 * activity-scoped MainViewModel.
 */
package com.cn.quatarel.ui.wallet.bankcard

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.addbankcard.AddBankCardForCompanyFragmentArgs
import app.addbankcard.AddBankCardViewModel
import app.addbankcard.BankListAdapter
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.AreaEntity
import com.cn.quatarel.repository.entity.BankCardEntity
import com.cn.quatarel.ui.mine.FeedbackFragment
import com.tanis.baselib.widget.recyclerview.MaxHeightRecyclerView
import app.core.AppContextHolder
import app.databinding.ViewModelFormBinding
import app.databinding.EditImageBinding
import dialog.DialogBinder
import dialog.DialogBuilder
import app.shortcut.MainViewModel
import app.navigation.AppNavDirections
import utils.showAreaPickerDialog
import app.util.RegexInputFilter
import app.util.navigateSafely
import app.util.ToastUtils

class AddBankCardForCompanyFragment :
        BaseTrackedFragment<ViewModelFormBinding, AddBankCardViewModel>() {
    private val vm: AddBankCardViewModel by viewModels()
    override val viewModel get() = vm
    override val layoutId: Int = R.layout.app_fragment_add_bank_card_for_company
    /**
     * Holds the optional bankCardInfo argument, which is null when the screen was opened through
     * navigateToAdd.
     */
    val args by navArgs<AddBankCardForCompanyFragmentArgs>()
    /**
     * One adapter instance is reused every time the bank dialog opens, so each opening refills it.
     */
    private val adapter: BankListAdapter = BankListAdapter()
    /**
     * navigateToEdit passes an entity and navigateToAdd passes null, and that null decides the
     * toolbar title and whether onViewReady prefills the form.
     */
    companion object Navigator {
        fun navigateToEdit(controller: NavController?, entity: BankCardEntity) {
            controller?.navigateSafely(AppNavDirections.toAddBankCardForCompany(entity))
        }

        fun navigateToAdd(controller: NavController?) {
            controller?.navigateSafely(AppNavDirections.toAddBankCardForCompany(null))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate, which Android runs before the fragment's view exists, so the later view
        // setup can read it.
        vm.bankCardInfo = args.bankCardInfo
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = vm
        binding.toolbar.setTitle(if (vm.bankCardInfo == null) "添加银行账号"  else "查看银行账号")
        bindClickListeners()
        // Caps input at 18 * 2 + 1 = 37 characters, and the regex filter admits only digits and
        // spaces.
        binding.cardNoInput.filters = arrayOf(
                InputFilter.LengthFilter(18 * 2 + 1), RegexInputFilter(
                "[0-9 ]".toRegex()
        ))

    }

    override fun observeViewModel() {
        initObservers()

        // Posting delays the margin observer until the current message on the root view's queue
        // has run.
        binding.root.post {
            observeButtonMargin()
        }
        // Rebuilds the current selection by matching stored ids level by level: keyword at the top
        // level, cityName among its children, then provinceName below that. If a level has no
        // match, its name and every level after it become empty strings for the picker.
        vm.areaResult.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                val findFirst =
                        vm.areaList.firstOrNull { item: AreaEntity -> item.id == vm.keyword }
                val findSecond =
                        findFirst?.children?.firstOrNull { item: AreaEntity -> item.id == vm.cityName }
                val findThird =
                        findSecond?.children?.firstOrNull { item: AreaEntity -> item.id == vm.provinceName }
                showAreaPickerDialog(
                        findFirst?.name ?: "",
                        findSecond?.name ?: "",
                        findThird?.name ?: "",
                        vm.areaList,
                ) {
                    // The callback reads indices 0 to 2; if the list is shorter, the catch logs
                    // the error and leaves the fields assigned before the failure in place.
                    try {
                        vm.keyword = it[0]?.id ?: ""
                        vm.cityName = it[1]?.id ?: ""
                        vm.provinceName = it[2]?.id ?: ""
                        vm.areaCode = it[2]?.code ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs even if the try failed, joining the chosen names with commas and
                    // turning null entries into empty strings, for example "A,B,C".
                    vm.bankArea.postValue(it.joinToString(",") { area ->
                        area?.name ?: ""
                    })
                }.show(childFragmentManager)
            }
        }

        // Fires after loadKeywords from the bank-name row, so the picker opens only once
        // suggestions have loaded successfully.
        vm.keywordResult.observe(viewLifecycleOwner) {
            if (it.isSuccess())
                showBankDialog()
        }
    }

    private fun initObservers() {
        vm.submitResult.observe(viewLifecycleOwner){
            if (it.isSuccess()) {
                ToastUtils.show(it.message)
                // Sends the boolean under tag_add_success before popping the back stack, so the
                // flag is set by the time this screen leaves.
                sendResult("tag_add_success", true)
                navController()?.popBackStack()
            }
        }
    }

    private fun observeButtonMargin() {

        val host = hostActivity() ?: return
        // Scoping the provider to the host activity gives the same MainViewModel instance that
        // other fragments of that activity get.
        val mainViewModel: MainViewModel? =
                ViewModelProvider(
                        host,
                        SavedStateViewModelFactory(AppContextHolder.context, host)
                )[MainViewModel::class.java]
        mainViewModel?.eventTrigger?.observe(viewLifecycleOwner) {
            val mbtnSave = binding.tvSave
            val layoutParams = mbtnSave.layoutParams as ViewGroup.MarginLayoutParams
            val additionalMargin = 10f
            // Adds the event value in pixels to 10dp; at a density of 3 with an event of 24, the
            // margin is 30 + 24 = 54 px.
            val  bottomMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                additionalMargin,
                AppContextHolder.context.resources.displayMetrics
            ).toInt() + it // 增加10dp
            layoutParams.bottomMargin = bottomMargin

            // 应用新的布局参数
            mbtnSave.layoutParams = layoutParams
        }
    }

    override fun onViewReady() {
        // In add mode bankCardInfo is null, so the fields keep whatever the view model already
        // holds.
        vm.bankCardInfo?.let {
            vm.ownerName.setValue(it.ownerName)
            vm.cardNo.setValue(it.cardNo)
            vm.bankName.setValue(it.bankName)
            vm.branchBankName.setValue(it.branchBankName)
            vm.bankArea.setValue(it.bankArea)
            vm.bankAddress.setValue(it.bankAddress)
        }
    }

    private fun bindClickListeners() {
        // Each listener ignores repeated taps within 500 ms
        binding.tvFeedback.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    FeedbackFragment.navigate(navController())
                }
            }
        })
        binding.bankNameView.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // The result comes back through keywordResult, which opens showBankDialog.
                    vm.loadKeywords()
                }
            }
        })

        binding.bankAreaView.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // The result comes back through areaResult, which opens the area picker.
                    vm.loadAreas()
                }
            }
        })
        binding.tvSave.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // The outcome comes back through submitResult in initObservers.
                    vm.submit()
                }
            }
        })
    }

    /**
     * Opens a bottom dialog with a search box that filters vm.keywordSuggestions into the shared
     * adapter, plus a clear button and a close button.
     */
    fun showBankDialog() {
        val dialogBinder = object : DialogBinder<EditImageBinding>() {
            override fun bind(

                fragmentView: View, fragmentBinding: EditImageBinding, dialog: DialogFragment
            ) {
                fragmentBinding.secondImage.setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime = 0L

                    override fun onClick(v: View?) {
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime > 500L) {
                            lastClickTime = now
                            dialog.dismiss()
                        }
                    }
                })
                fragmentBinding.input.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Matching is a trimmed substring test, so "  AB " filters on "AB". An
                        // empty key restores the full list, and the clear button shows only while
                        // the key is non-blank.
                        val key = (s?.trim() ?: "")
                        if (key.isEmpty()) {
                            adapter.setNewInstance(vm.keywordSuggestions.toMutableList())
                        } else {
                            adapter.setNewInstance(vm.keywordSuggestions.filter { it.contains(key) }.toMutableList())

                        }
                        fragmentBinding.firstImage.visibility = if (!key.isBlank()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
                fragmentBinding.firstImage.setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime = 0L

                    override fun onClick(v: View?) {
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime > 500L) {
                            lastClickTime = now
                            // Clearing the text fires onTextChanged, which restores the full list
                            // and hides this button.
                            fragmentBinding.input.setText("")
                        }
                    }
                })
                with(fragmentView.findViewById<MaxHeightRecyclerView>(R.id.list)) {
                    // Caps the list at half the screen height, for example 1200 px on a 2400 px
                    // tall display.
                    this.setMaxHeight(
                        (resources.displayMetrics.heightPixels * 0.5f).toInt()
                    )
                    // Refilled with the full list on each opening because the shared adapter may
                    // still hold the last search's filtered items.
                    this@AddBankCardForCompanyFragment.adapter.setNewInstance(vm.keywordSuggestions.toMutableList())
                    this@AddBankCardForCompanyFragment.adapter.setOnItemClickListener { _, _, position ->
                        vm.bankName.postValue(this@AddBankCardForCompanyFragment.adapter.data[position])
                        dialog.dismiss()
                    }
                    this.adapter = this@AddBankCardForCompanyFragment.adapter
                }
            }
        }
        // Shows the dialog at the bottom with the background dimmed to half.
        DialogBuilder(
            layoutId = R.layout.app_dialog_bank_card_select, binder = dialogBinder, dimAmount = 0.5f, gravity = Gravity.BOTTOM
        ).show(childFragmentManager)
    }

}
