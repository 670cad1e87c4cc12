/*
 * Creates or edits a label through a LabelEditViewModel that lives in the back-stack entry of the
 * edit-label navigation graph, so other screens in that graph see the same instance. The label id
 * from the navigation arguments is copied into that view model in onCreate. With an id, loadData
 * shows a loading view and requests the detail, and the detail result removes the loading view.
 * Pickers and click handlers write the chosen values into the view model, and submit calls
 * saveLabel. A successful save sends an add or edit result and pops the back stack.
 */
package com.cn.quatarel.ui.customer.label

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.base.BaseViewModel
import com.cn.quatarel.R
import com.cn.quatarel.ui.promotion.SelectGoodsForPromotionFragment
import app.core.AppContextHolder
import app.databinding.CouponEditBinding
import utils.showDatePickerDialog
import utils.showSingleSelectDialog
import app.util.NoEmojiInputFilter
import label.AddLabelFragmentArgs
import app.label.LabelEditViewModel
import app.label.LabelFragmentDirections
import app.shortcut.MainViewModel
import app.util.NavigationUtils
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.util.NumberUtils
import java.util.Calendar

class AddLabelFragment : BaseTrackedFragment<CouponEditBinding, BaseViewModel>() {
    companion object {
        /**
         * Does nothing when controller is null; a null labelId opens the screen in add mode.
         */
        fun navigate(controller: NavController?, labelId: String? = null) {
            controller?.let {
                NavigationUtils.navigate(controller, LabelFragmentDirections.toLabelEdit(labelId))
            }
        }
    }

    override val viewModel by viewModels<BaseViewModel>()

    override val layoutId = R.layout.app_fragment_add_label

    /**
     * getBackStackEntry throws IllegalArgumentException if that graph is not on the back stack, so
     * this must only be read while the fragment sits inside it.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.app_nav_graph_edit_label) }

    /**
     * Store and factory come from the graph entry, so the view model outlives this fragment and is
     * shared with sibling destinations such as goods selection.
     */
    private val labelViewModel: LabelEditViewModel by createViewModelLazy(LabelEditViewModel::class,
        storeProducer = { backStackEntry.viewModelStore },
        factoryProducer = { backStackEntry.defaultViewModelProviderFactory })

    private val navArgs: AddLabelFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title, the loadData branch and the result key below all read labelId, so it must be
        // set here first.
        labelViewModel.labelId = navArgs.labelId
    }

    override fun observeViewModel() {
        labelViewModel.saveResult.observe(this) {
            if (it.isSuccess()) {
                // A null or empty id means a new label, so the add key is sent with an empty
                // payload; otherwise the edit key carries the id.
                if (labelViewModel.labelId.isNullOrEmpty()) sendResult("tag_add_label", "") else sendResult("tag_edit_label", labelViewModel.labelId)
                navController()?.popBackStack()
            }
        }
        labelViewModel.detailResult.observe(this) {
            // Skipped when bindingOrNull returns null.
            bindingOrNull?.run {
                scrollView.removeLoadingViews()
            }
        }
        listenForResult<Boolean>("TAG_SELECT_GOODS_CHANGED") { success ->
            if (success) {
                // With 3 promotions this shows "3个商品"; an empty list clears the text.
                labelViewModel.productCountText.value = if (labelViewModel.promotions.isEmpty()) "" else "${labelViewModel.promotions.size}个商品"
            }
        }
    }

    override fun onViewReady() {
        // Posting defers the lookup and observer setup until the queued work after this call.
        binding.root.post {
            hostActivity()?.let {
                val mainViewModel = ViewModelProvider(it, SavedStateViewModelFactory(AppContextHolder.context, it))
                    .get(MainViewModel::class.java)
                // Keeps the bottom bar above the offset reported by the activity
                mainViewModel.eventTrigger.observe(viewLifecycleOwner) {
                    binding.container.let { view ->
                        val params = view.layoutParams as ViewGroup.MarginLayoutParams
                        // The emitted Int becomes the container's bottom margin, and layoutParams
                        // is assigned back so the change is applied.
                        params.bottomMargin = it
                        view.layoutParams = params
                    }
                }
            }
        }
    }

    override fun loadData() {
        if (!labelViewModel.labelId.isNullOrEmpty()) {
            // Add mode skips both the loading view and the detail request.
            binding.scrollView.showLoadingView(-1)
            labelViewModel.loadDetail()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(labelViewModel)
        binding.toolbar.setTitle(if (labelViewModel.labelId.isNullOrEmpty()) "新增标签" else "编辑标签")
        bindViewModel(labelViewModel)
        bindClickListeners()
        // Assigning filters replaces any filters already on these fields.
        binding.addressEdit.filters = arrayOf(NoEmojiInputFilter)
        binding.nameEdit.filters = arrayOf(NoEmojiInputFilter)
        binding.remarkEdit.filters = arrayOf(NoEmojiInputFilter)
        binding.phoneEdit.filters = arrayOf(NoEmojiInputFilter)
    }

    // Ignores clicks that arrive within intervalMillis of the last handled one
    private fun View.setThrottledClickListener(intervalMillis: Long, action: () -> Unit) {
        setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, and it starts at 0, so the first click always
            // passes.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // Strict comparison: with 500 ms, clicks at t and t+500 count once, and a click at
                // t+600 counts again.
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    action()
                }
            }
        })
    }

    private fun bindClickListeners() {
        // agreeCheck sets typeSwitch to false and termsCheck sets it to true.
        binding.agreeCheck.setThrottledClickListener(500L) { labelViewModel.typeSwitch.value = false }
        binding.termsCheck.setThrottledClickListener(500L) { labelViewModel.typeSwitch.value = true }
        binding.nameText.setThrottledClickListener(500L) { showConditionPicker() }
        binding.hintText.setThrottledClickListener(500L) { showLastTimeTypePicker() }
        binding.amountText.setThrottledClickListener(500L) { showDaysPicker() }
        binding.timeText.setThrottledClickListener(500L) { showDatePicker(true) }
        binding.extraText.setThrottledClickListener(500L) { showDatePicker(false) }
        binding.tipText.setThrottledClickListener(500L) { SelectGoodsForPromotionFragment.navigateToType9(navController()) }
        binding.submitText.setThrottledClickListener(500L) { labelViewModel.saveLabel() }
    }

    private fun showConditionPicker() {
        val list = labelViewModel.conditionOptions
        // indexOfFirst gives -1 when no option matches, and that value goes to the dialog as the
        // selection.
        val selected = list.indexOfFirst { it.entityId == labelViewModel.condition }
        showSingleSelectDialog("满足条件", list, selected) { item, _ ->
            labelViewModel.condition = item.entityId
            labelViewModel.conditionLabel.value = item.title
        }.show(childFragmentManager)
    }

    private fun showDatePicker(isFrom: Boolean) {
        val calendar = Calendar.getInstance()
        // The callback's arguments are ignored; isFrom picks whether startTime or endTime is the
        // initial value and which field gets the result.
        NumberUtils.pickDateTime(calendar) { _, _, _, _, _, _ ->
            showDatePickerDialog(if (isFrom) labelViewModel.startTime else labelViewModel.endTime, 2019, 1, 1, 2120, 1, 1) {
                if (isFrom) labelViewModel.startTime = it else labelViewModel.endTime = it
            }.show(childFragmentManager)
        }
    }

    private fun showDaysPicker() {
        val list = labelViewModel.dayOptions
        // days holds the option title, so options are matched by title rather than entityId.
        val selected = list.indexOfFirst { it.title == labelViewModel.days.value }
        showSingleSelectDialog("消费天数", list, selected) { item, _ ->
            labelViewModel.days.value = item.title
        }.show(childFragmentManager)
    }

    private fun showLastTimeTypePicker() {
        val list = labelViewModel.lastTimeOptions
        val selected = list.indexOfFirst { it.entityId == labelViewModel.lastTimeType.value }
        // Both the id and its display title are stored, so the saved value and the shown text stay
        // in step.
        showSingleSelectDialog("最后消费时间", list, selected) { item, _ ->
            labelViewModel.lastTimeType.value = item.entityId
            labelViewModel.lastTimeLabel.value = item.title
        }.show(childFragmentManager)
    }
}
