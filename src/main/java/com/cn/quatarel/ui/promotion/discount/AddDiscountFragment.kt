/*
 * Edits a discount whose fields and goods list live in a view model scoped to the discount-editing
 * nav graph, so the goods picker and this form share them. The header fields write into the view
 * model as the user types or picks, and showForm only copies the view model back into the views.
 * Saving runs local checks first, then a server conflict check. An empty conflict answer saves at
 * once; otherwise the user may drop the conflicting goods and save without them. Results are
 * observed with the fragment as owner, and the header is reinflated for each view.
 */
package com.cn.quatarel.ui.promotion.discount

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseTrackedFragment
import app.base.BaseViewModel
import app.databinding.AppFragmentAddDiscountBinding
import app.databinding.AppHeaderAddDiscountBinding
import app.util.DateUtils
import app.util.NavigationUtils
import app.util.NumberUtils
import app.util.ToastUtils
import app.util.toDoubleOrDefault
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.DiscountEntity
import com.cn.quatarel.repository.entity.PromotionEntity
import com.cn.quatarel.ui.promotion.SelectGoodsForPromotionFragment
import discount.DiscountEditViewModel
import discount.PromotionFragmentDirections
import discount.PromotionGoodsAdapter
import java.util.Calendar
import utils.showConfirmDialog
import utils.showDateTimePickerDialog
import utils.showDateTimePickerDialogWithOffset
import utils.showMessageDialog
import utils.showMultiSelectDialog
import utils.showSingleSelectDialog

/**
 * Form for adding, editing or viewing a time-limited discount: name, times, label, per-person
 * limit, erase setting, overlay promotions and the goods with a discount each (in tenths, e.g. 8.5).
 * An empty id adds a new activity; otherwise its detail is loaded and fills the form, and an ended
 * activity (status 2) is only shown.
 */
class AddDiscountFragment : BaseTrackedFragment<AppFragmentAddDiscountBinding, BaseViewModel>() {

    companion object {
        /**
         * Opens the form with the activity id; an empty id means a new activity. Does nothing with
         * a null controller.
         */
        fun start(navController: NavController?, id: String) {
            navController?.let {
                NavigationUtils.navigate(it, PromotionFragmentDirections.toEditPromotionDiscount(id))
            }
        }
    }

    /**
     * The base class needs a view model of its own type; the form's state lives in
     * discountViewModel instead.
     */
    private val baseViewModel: BaseViewModel by viewModels()

    // 与选择商品页共享的 ViewModel
    private val discountViewModel: DiscountEditViewModel by navGraphViewModels(R.id.app_nav_graph_edit_promotion_discount)

    /**
     * Held by the fragment, not the view, so its goods list stays across view rebuilds until
     * setNewInstance swaps it.
     */
    private val goodsAdapter = PromotionGoodsAdapter()

    /**
     * Reinflated in each initView, so listeners and enabled states are set on the fresh instance
     * every time.
     */
    private lateinit var headerBinding: AppHeaderAddDiscountBinding

    /** 2 once an ended activity is loaded: the form is then read-only. */
    private var status = 0

    /** Titles of the chosen overlay promotions, kept so a view made again shows them. */
    private var overlayText = ""

    override val layoutId: Int get() = R.layout.app_fragment_add_discount

    override val viewModel: BaseViewModel get() = baseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any view work, so the title and the detail load know the mode.
        discountViewModel.activityId = arguments?.getString("id").orEmpty()
        // Called once per fragment instance. Placed in initView, it would add another set of
        // observers on each view rebuild, and each result would then be handled more than once.
        observeResults()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The header's layout params come from the list's layout manager, so it is set first.
        binding.rvGoods.layoutManager = LinearLayoutManager(requireContext())
        headerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()), R.layout.app_header_add_discount, binding.rvGoods, false
        )
        // The adapter outlives the view: a view made again (back from the goods picker) replaces the header it held.
        goodsAdapter.removeAllHeaderView()
        goodsAdapter.addHeaderView(headerBinding.root)
        binding.rvGoods.adapter = goodsAdapter
        // Shows the shared goods list as it is now. For an existing activity the detail may still
        // be loading; fillForm replaces the list when it arrives.
        goodsAdapter.setNewInstance(discountViewModel.promotions)
        updateTitle()
        // The form is drawn from the view model, so coming back from the goods picker keeps what
        // was already typed.
        showForm()

        // Each field writes its trimmed text into the view model on every change. The setText
        // calls in showForm also fire these listeners, which write the same values back.
        headerBinding.etActivityName.afterTextChanged { discountViewModel.activityName = it }
        headerBinding.etActivityLabel.afterTextChanged { discountViewModel.activityLabel = it }
        headerBinding.etLimit.afterTextChanged { discountViewModel.limitedQuantity = it }
        headerBinding.tvStartTime.setOnClickListener { openDatePicker(true) }
        headerBinding.tvEndTime.setOnClickListener { openDatePicker(false) }
        headerBinding.tvErase.setOnClickListener { showEraseDialog() }
        // Does not open the dialog directly: the types load first, and promotionTypesResult opens
        // showOverlayDialog on success.
        headerBinding.tvOverlay.setOnClickListener { discountViewModel.loadPromotionTypes() }
        headerBinding.tvSelectGoods.setOnClickListener {
            SelectGoodsForPromotionFragment.navigateToType4(navController())
        }
        binding.tvSave.setOnClickListener {
            // A failed check stops here with a toast. Only valid input reaches the server conflict
            // check, whose result is handled in observeResults.
            if (validateInput()) discountViewModel.loadReductionCheck()
        }
    }

    /**
     * Observed once for the screen, not per view: a view made again on the way back from the goods
     * picker neither refills the form from the detail nor saves or pops a second time.
     */
    private fun observeResults() {
        discountViewModel.discountDetailResult.observe(this) {
            if (it.isSuccess()) {
                // A failed detail load leaves the form as it was.
                it.data?.let { detail -> fillForm(detail) }
            }
        }
        discountViewModel.promotionTypesResult.observe(this) {
            if (it.isSuccess()) showOverlayDialog()
        }
        // 检测冲突
        discountViewModel.reductionCheckResult.observe(this) {
            if (it.isSuccess()) {
                val check = it.data
                // Missing check data and an empty tip both mean no conflict, so the save goes
                // straight on.
                if (check == null || check.messageTips.isEmpty()) {
                    discountViewModel.saveDiscount()
                } else {
                    showConflictDialog(check.messageTips, check.spuIdList)
                }
            }
        }
        discountViewModel.saveResult.observe(this) {
            if (it.isSuccess()) {
                // A new activity reports the status it was saved with; an edit reports its id.
                if (discountViewModel.activityId.isEmpty()) {
                    // The status comes from the save response and is null when the response
                    // carries no data.
                    sendResult("tag_add_discount", it.data?.status)
                } else {
                    sendResult("tag_edit_discount", discountViewModel.activityId)
                }
                navController()?.popBackStack()
            }
        }
    }

    override fun observeViewModel() {
        listenForResult<Boolean>("TAG_SELECT_GOODS_CHANGED") { changed ->
            if (changed) {
                goodsAdapter.setNewInstance(discountViewModel.promotions)
                showGoodsCount()
            }
        }
    }

    override fun loadData() {
        // Only an existing activity loads its detail; a new one starts empty.
        if (discountViewModel.activityId.isNotEmpty() && discountViewModel.discountDetailResult.value == null) {
            discountViewModel.loadDiscountDetail()
        }
    }

    /** The loaded detail fills the shared view model, then the form shows it. */
    private fun fillForm(detail: DiscountEntity) {
        // Status 2 makes showForm disable every field and makes updateTitle show the view-only
        // title.
        status = detail.status
        discountViewModel.activityName = detail.activityName
        discountViewModel.startTime = detail.startTime
        discountViewModel.endTime = detail.endTime
        discountViewModel.activityLabel = detail.activityLabel
        discountViewModel.limitedQuantity = detail.limitedQuantity
        discountViewModel.eraseSetting = detail.eraseSetting
        discountViewModel.promotionOverlay = detail.promotionOverlay
        // Cleared first, so a second detail result does not add the goods twice.
        discountViewModel.clearPromotions()
        detail.timeLimitedDiscountProductReqVOList.forEach { product ->
            val specs = product.timeLimitedDiscountProductSpecificationsVOList
            val prices = specs.map { it.skuOriginalPrice }
            val promotion = PromotionEntity(
                vendorSpuId = product.spuId,
                name = product.spuName,
                firstImageUrl = product.spuImgUrl,
                sourceType = product.sourceType,
                sourceId = product.sourceId,
                minPrice = prices.minByOrNull { it.toDoubleOrDefault() } ?: "",
                maxPrice = prices.maxByOrNull { it.toDoubleOrDefault() } ?: "",
                goodsProducts = specs.map {
                    PromotionEntity.GoodsProducts(
                        vendorSpuId = product.spuId,
                        vendorSkuId = it.skuId,
                        price = it.skuOriginalPrice
                    )
                }
            )
            promotion.activityId = product.activityId
            // Every SKU of a goods carries the goods' one discount.
            promotion.inputDiscount.set(specs.firstOrNull()?.skuDiscount ?: "")
            discountViewModel.addPromotion(promotion)
        }
        // Only the titles are kept for display; the ids went into promotionOverlay above.
        overlayText = detail.promotionOverlayStr.joinToString("、")
        goodsAdapter.setNewInstance(discountViewModel.promotions)
        // Called again because status has just changed.
        updateTitle()
        showForm()
    }

    private fun showForm() {
        headerBinding.etActivityName.setText(discountViewModel.activityName)
        headerBinding.etActivityLabel.setText(discountViewModel.activityLabel)
        headerBinding.etLimit.setText(discountViewModel.limitedQuantity)
        headerBinding.tvErase.text = discountViewModel.eraseLabel
        headerBinding.tvOverlay.text = overlayText
        showTimes()
        showGoodsCount()
        // Any status other than 2, including 0 for a new activity, leaves the form editable.
        val editable = status != 2
        // Switches the goods rows between editable and not; notifyDataSetChanged redraws the rows
        // already bound so they pick up the new setting.
        goodsAdapter.selectable = editable
        goodsAdapter.notifyDataSetChanged()
        headerBinding.etActivityName.isEnabled = editable
        headerBinding.tvStartTime.isEnabled = editable
        headerBinding.tvEndTime.isEnabled = editable
        headerBinding.etActivityLabel.isEnabled = editable
        headerBinding.etLimit.isEnabled = editable
        headerBinding.tvErase.isEnabled = editable
        headerBinding.tvOverlay.isEnabled = editable
        headerBinding.tvSelectGoods.isEnabled = editable
        binding.tvSave.isEnabled = editable
    }

    private fun updateTitle() {
        binding.tvTitle.text = when {
            discountViewModel.activityId.isEmpty() -> "添加限时折扣"
            status != 2 -> "编辑限时折扣"
            else -> "查看限时折扣"
        }
    }

    private fun showTimes() {
        // A time of 0 or less means not yet chosen and shows blank, which is also what
        // validateInput rejects.
        headerBinding.tvStartTime.text =
            if (discountViewModel.startTime > 0) DateUtils.formatTime(discountViewModel.startTime) else ""
        headerBinding.tvEndTime.text =
            if (discountViewModel.endTime > 0) DateUtils.formatTime(discountViewModel.endTime) else ""
    }

    private fun showGoodsCount() {
        val count = discountViewModel.promotions.size
        headerBinding.tvSelectGoods.text = if (count == 0) "" else "已选${count}件商品"
    }

    private fun openDatePicker(isStart: Boolean) {
        val calendar = Calendar.getInstance()
        // The current time is split into fields, then the right picker opens, seeded with the
        // stored time. Only a confirmed pick writes the time and redraws both labels.
        NumberUtils.pickDateTime(calendar) { year, month, day, hour, minute, _ ->
            if (isStart) {
                showDateTimePickerDialogWithOffset(
                    discountViewModel.startTime, year, month, day, hour, minute, 5
                ) {
                    discountViewModel.startTime = it
                    showTimes()
                }.show(childFragmentManager)
            } else {
                showDateTimePickerDialog(
                    discountViewModel.endTime, year, month, day, hour, minute, 2120, 1, 1
                ) {
                    discountViewModel.endTime = it
                    showTimes()
                }.show(childFragmentManager)
            }
        }
    }

    private fun showEraseDialog() {
        val options = discountViewModel.eraseOptions
        // A stored setting that matches no option makes the first option the preselected row.
        val index = options.indexOfFirst { it.entityId == discountViewModel.eraseSetting }.coerceAtLeast(0)
        showSingleSelectDialog("抹零设置", options, index) { option, _ ->
            discountViewModel.eraseSetting = option.entityId
            headerBinding.tvErase.text = discountViewModel.eraseLabel
        }.show(childFragmentManager)
    }

    private fun showOverlayDialog() {
        showMultiSelectDialog(
            title = "优惠类型",
            itemList = discountViewModel.promotionTypes,
            selectIdList = discountViewModel.promotionOverlay
        ) { list ->
            overlayText = list.joinToString("、") { it.title }
            headerBinding.tvOverlay.text = overlayText
            discountViewModel.promotionOverlay = list.map { it.entityId }
        }.show(childFragmentManager)
    }

    /** Conflicting goods can be dropped and the activity saved without them. */
    private fun showConflictDialog(message: String, spuIds: List<String>) {
        showConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            title = "冲突提示",
            content = message,
            onConfirm = { _, dialog ->
                dialog.dismiss()
                discountViewModel.promotions.removeAll { it.vendorSpuId in spuIds }
                goodsAdapter.setNewInstance(discountViewModel.promotions)
                showGoodsCount()
                if (discountViewModel.promotions.isEmpty()) {
                    showMessageDialog(title = "提示", content = "没有可参与活动的商品，请重新选择") { _, d ->
                        d.dismiss()
                    }.show(childFragmentManager)
                } else {
                    // Saves without a second conflict check.
                    discountViewModel.saveDiscount()
                }
            }
        ).show(childFragmentManager)
    }

    /** Checks run in order: name, times, goods, each goods' discount; the first failure is toasted. */
    private fun validateInput(): Boolean {
        // The end time must be strictly later than the start, so equal times fail.
        val message = when {
            discountViewModel.activityName.isBlank() -> "请输入活动名称"
            discountViewModel.startTime <= 0 -> "请选择开始时间"
            discountViewModel.endTime <= 0 -> "请选择结束时间"
            discountViewModel.endTime <= discountViewModel.startTime -> "结束时间需晚于开始时间"
            discountViewModel.promotions.isEmpty() -> "请选择商品"
            // Each goods' discount must lie strictly between 0 and 10: 8.5 passes, while 0 and 10
            // fail.
            discountViewModel.promotions.any {
                val discount = it.inputDiscount.get().toDoubleOrDefault()
                discount <= 0 || discount >= 10
            } -> "请输入0.1~9.9之间的折扣"
            else -> return true
        }
        ToastUtils.show(message)
        return false
    }
}

/**
 * Trims the text before passing it on, so the view model never stores leading or trailing spaces;
 * null text becomes an empty string.
 */
private fun EditText.afterTextChanged(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            block(s?.toString()?.trim() ?: "")
        }
    })
}
