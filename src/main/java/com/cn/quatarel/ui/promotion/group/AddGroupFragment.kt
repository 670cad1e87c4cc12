/*
 * Drives a form that creates or edits a group-buy activity, keeping all form state in a view model
 * shared across one navigation graph so the goods picker and price screens can write into it.
 * onCreate copies the activity id from the navigation arguments into that shared model, initView
 * binds the layout and click listeners, observeViewModel registers fragment-result listeners and
 * LiveData observers, and loadData fetches the detail for an existing activity when no load result
 * is held yet. A goods-picker result refills the goods fields, each price change recomputes the
 * tax text, and a successful save sends a result back and pops the screen. The loaded status
 * decides the title and which fields stay editable.
 */
package com.cn.quatarel.ui.promotion.group

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.core.AppContextHolder
import app.base.BaseTrackedFragment
import app.base.BaseViewModel
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GroupEntity
import com.cn.quatarel.ui.promotion.SelectGoodsForPromotionFragment
import utils.showDateTimePickerDialog
import utils.showDateTimePickerDialogWithOffset
import utils.showMultiSelectDialog
import utils.showSingleSelectDialog
import app.databinding.AppFragmentAddGroupBinding
import app.util.InputFilterFactory
import app.groupbuy.GroupBuyEditViewModel
import groupbuy.GroupFragmentArgs
import app.groupbuy.GroupFragmentDirections
import app.image.load
import app.shortcut.MainViewModel
import app.core.Resource
import app.util.applySpan
import app.util.PriceFormatter
import app.util.navigateSafely
import app.util.NumberUtils
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.util.toDoubleOrDefault
import java.util.Calendar

/**
 * 新增、编辑拼团活动页
 */
class AddGroupFragment :
    BaseTrackedFragment<AppFragmentAddGroupBinding, BaseViewModel>() {

    companion object {
        /**
         * Opens this screen for an existing activity id through the generated action; with a null
         * controller the call does nothing.
         */
        fun navigateToGroupAction(
            navController: NavController?,
            id: String,
        ) {
            navController?.navigateSafely(GroupFragmentDirections.actionToEditGroup(id))
        }
    }

    /**
     * Read in onCreate, where its activityId is copied into the shared view model.
     */
    private val navArgs: GroupFragmentArgs by navArgs()
    override val layoutId: Int = R.layout.app_fragment_add_group

    /**
     * Handed to the base class as viewModel; the form itself reads and writes promotionViewModel
     * instead.
     */
    private val fragmentViewModel: BaseViewModel by viewModels()
    override val viewModel get() = fragmentViewModel

    /**
     * This view model is scoped to R.id.app_nav_graph_edit_promotion_group, so every destination in that graph shares one
     * instance. Form state outlives this fragment's view while the graph stays on the back stack.
     */
    private val promotionViewModel: GroupBuyEditViewModel by navGraphViewModels(R.id.app_nav_graph_edit_promotion_group)

    // Set by a tap on the promotion button; the type dialog opens only for a result that was asked for.
    private var promotionTypeRequested = false

    private fun registerEventListeners() {
        // The goods picker reports back here: true refills the goods fields from firstPromotion,
        // false leaves the form as it was.
        listenForResult<Boolean>("TAG_SELECT_GOODS_CHANGED") { hasSelection ->
            if (hasSelection) loadSelectedPromotion()
        }
        // The price screen sends back the status text that the set-price row shows.
        listenForResult<String>("tag_set_price") { status ->
            promotionViewModel.specStatusText.value = status
        }
        // Observed per view: each view made again (back from the picker or the prices) adds them anew.
        promotionViewModel.saveResult.observe(viewLifecycleOwner) { onSaveResult(it) }
        // Runs on every price change, including the reset to an empty string in
        // loadSelectedPromotion, which switches the text back to the tax notice.
        promotionViewModel.groupPrice.observe(viewLifecycleOwner) { onPriceInputChanged(it) }
        // A new observer gets the last held value again when the view is recreated, so
        // onPromotionTypeRequested also checks the tap flag before opening the dialog.
        promotionViewModel.promotionResult.observe(viewLifecycleOwner) { onPromotionTypeRequested(it) }
    }

    override fun observeViewModel() {
        registerEventListeners()

        // Deferred through the view's message queue until the current setup has finished; the
        // activity-level event then sets the bottom margin on each emission.
        binding.root.post { observeBottomMargin() }

        // spuImgUrl lives in the shared model, so coming back from another screen shows the chosen
        // goods image again.
        if (promotionViewModel.spuImgUrl.isNotEmpty()) {
            // Load the goods image when goods have already been selected
            binding.ivGoodsImg.load(
                promotionViewModel.spuImgUrl,
                70f, 70f,
                R.drawable.ic_beef_pic_chuang, R.drawable.ic_beef_pic_chuang
            )
        }

        // A recreated view receives the last held result again, so the title and enabled state are
        // applied anew.
        promotionViewModel.loadResult.observe(viewLifecycleOwner, ::onDetailLoaded)
    }

    override fun loadData() {
        // Only an existing activity loads its detail, once: coming back from the picker or the
        // price screens keeps what was changed there. A new activity starts from the shared view model.
        if (promotionViewModel.activityId.isNotEmpty() && promotionViewModel.loadResult.value == null) {
            // onDetailLoaded removes this overlay whether or not the load succeeded.
            binding.scrollView.showLoadingView(-1)
            promotionViewModel.loadGroupDetail()
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Gives the layout's binding expressions the shared form state rather than a per-fragment
        // copy.
        binding.viewModel = promotionViewModel
        binding.toolbar
            .setElevation(0f)
        bindViewModel(promotionViewModel)
        bindClickListeners()
        binding.etGroupPrice.filters = arrayOf(InputFilterFactory.create())
        setupInputViews(
            binding.etActivityName,
            binding.etGroupPrice,
            binding.etPeopleNum,
            binding.etPurchaseLimit,
        )
    }

    private fun bindClickListeners() {
        binding.rlSelectGoods.setOnClickListener(
            debounce {
                // The picker answers through TAG_SELECT_GOODS_CHANGED.
                SelectGoodsForPromotionFragment.navigateToType1(navController())
            }
        )
        binding.tvSetPrice
            .setOnClickListener(
                debounce {
                    // The price screen answers through tag_set_price.
                    GroupPriceFragment.navigate(navController())
                }
            )
        binding.tvOtherPromotion.setOnClickListener(
            debounce {
                // Set before the request so that only the result of this tap opens the type
                // dialog.
                promotionTypeRequested = true
                promotionViewModel.loadPromotionOptions()
            },
        )
        binding.tvStartTime.setOnClickListener(
            debounce { showDatePicker(isStart = true) }
        )
        binding.tvEndTime.setOnClickListener(
            debounce { showDatePicker(isStart = false) }
        )
        binding.tvTimeDay.setOnClickListener(
            debounce { showGroupValidityPicker() },
        )
        binding.tvTimeHour.setOnClickListener(
            debounce { showPurchaseValidityPicker() },
        )
        // The outcome arrives through the saveResult observer, not here.
        binding.tvSave.setOnClickListener(
            debounce { promotionViewModel.saveGroup() }
        )
    }

    // Ignores clicks that come within 500 ms of the last handled one
    private fun debounce(action: () -> Unit): View.OnClickListener =
        object : View.OnClickListener {
            // Each listener keeps its own time, so every button has its own window.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                // Example: a click at 1000 ms runs, one at 1400 ms is dropped (400 is not over
                // 500), and one at 1501 ms runs; a click exactly 500 ms later is dropped as well.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    action()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before loadData reads it; an empty id makes onSaveResult treat the save as a
        // new activity.
        promotionViewModel.activityId = navArgs.activityId
    }

    /**
     * Goods, price, spec price, people count, purchase limit, start time and both validity pickers
     * are disabled whatever the flag; only the name, end time and the three buttons follow it, and
     * the save button is hidden when false.
     */
    fun setFormEnabled(enabled: Boolean) {
        binding.rlSelectGoods.isEnabled = false
        binding.etActivityName.isEnabled = enabled
        binding.etGroupPrice.isEnabled = false
        binding.tvSetPrice.isEnabled = false
        binding.etPeopleNum.isEnabled = false
        binding.etPurchaseLimit.isEnabled = false
        binding.tvStartTime.isEnabled = false
        binding.tvEndTime.isEnabled = enabled
        binding.tvTimeDay.isEnabled = false
        binding.tvTimeHour.isEnabled = false

        binding.btnDelete.isEnabled = enabled
        binding.btnDelete.alpha = if (enabled) 1f else 0.5f

        binding.btnOther.isEnabled = enabled
        binding.btnOther.alpha = if (enabled) 1f else 0.5f

        binding.btnPreview.isEnabled = enabled
        binding.btnPreview.alpha = if (enabled) 1f else 0.5f

        binding.tvSave.isVisible = enabled
    }

    fun showDatePicker(isStart: Boolean) {
        // The fields that pickDateTime hands back are passed as each dialog's start fields.
        val today = Calendar.getInstance()
        // Show date picker and time picker
        NumberUtils.pickDateTime(today) { year, month, day, hour, minute, second ->
            if (isStart) {
                // The start picker's range is given as an offset of five years, while the end
                // picker below uses a fixed end date.
                showDateTimePickerDialogWithOffset(
                    promotionViewModel.startTime,
                    startYear = year,
                    startMonth = month,
                    startDay = day,
                    startHour = hour,
                    startMinute = minute,
                    yearOffset = 5
                ) { dateTime -> promotionViewModel.startTime = dateTime }
                    .show(childFragmentManager)
            } else {
                showDateTimePickerDialog(
                    promotionViewModel.endTime,
                    startYear = year,
                    startMonth = month,
                    startDay = day,
                    startHour = hour,
                    startMinute = minute,
                    endYear = 2120,
                    endMonth = 1,
                    endDay = 1
                ) { dateTime -> promotionViewModel.endTime = dateTime }
                    .show(childFragmentManager)
            }
        }
    }

    fun showPromotionTypePicker() {
        showMultiSelectDialog(
            title = "优惠类型",
            itemList = promotionViewModel.promotionOptions,
            selectIdList = promotionViewModel.promotionOverlay
        ) { selectedItems ->
            promotionViewModel.promotionOverlayStr.value = selectedItems.joinToString("、") { it.title }
            // Replaces any earlier selection; the same ids preselect items the next time the
            // dialog opens.
            promotionViewModel.promotionOverlay = selectedItems.map { it.entityId }.toMutableList()
        }.show(childFragmentManager)
    }

    fun showGroupValidityPicker() {
        val options = promotionViewModel.dayOptions
        // indexOfFirst gives -1 when the current value matches no option, and that is passed on as
        // selectedIndex.
        val defaultIndex = options.indexOfFirst { it.title == promotionViewModel.validityDays.value }
        showSingleSelectDialog(
            title = "拼团有效期",
            itemList = options,
            selectedIndex = defaultIndex
        ) { item, _ ->
            promotionViewModel.validityDays.value = item.title
        }.show(childFragmentManager)
    }

    fun showPurchaseValidityPicker() {
        val options = promotionViewModel.hourOptions
        // Same scheme as the day picker, using hourOptions and validityHours.
        val defaultIndex = options.indexOfFirst { it.title == promotionViewModel.validityHours.value }
        showSingleSelectDialog(
            title = "拼团有效期",
            itemList = options,
            selectedIndex = defaultIndex
        ) { item, _ ->
            promotionViewModel.validityHours.value = item.title
        }.show(childFragmentManager)
    }

    private fun loadSelectedPromotion() {
        // When firstPromotion is null nothing on the form changes.
        promotionViewModel.firstPromotion?.let { p ->
            promotionViewModel.spuImgUrl = p.firstImageUrl
            promotionViewModel.spuId = p.vendorSpuId
            promotionViewModel.sourceType = p.sourceType
            promotionViewModel.sourceId = p.sourceId

            val mUrl = promotionViewModel.spuImgUrl
            binding.ivGoodsImg.load(mUrl, 70f, 70f)

            promotionViewModel.spuName.value = p.name
            // Compared as numbers, so a minimum of 9.9 and a maximum of 9.90 show "¥9.9", while
            // 9.9 and 19.9 show "¥9.9~¥19.9".
            if (p.minPrice.toDouble() == p.maxPrice.toDouble()) {
                promotionViewModel.originalPrice.value = "¥${p.minPrice}"
            } else {
                promotionViewModel.originalPrice.value = "¥${p.minPrice}~¥${p.maxPrice}"
            }
            promotionViewModel.hasSpec.value = p.hasSpec

            promotionViewModel.crossBorderTaxRatio = p.crossBorderTaxRatio
            // New goods clear the earlier price status and group price, so prices must be set
            // again for them.
            promotionViewModel.specStatusText.value = "去设置"
            promotionViewModel.groupPrice.value = ""
            // Each product gets one spec entry, with its spec values joined by spaces.
            // The tax rate is copied from the goods.
            promotionViewModel.goodsSpecs = p.goodsProducts.map {
                GroupEntity.GoodsSpecEntity(
                    skuId = it.vendorSkuId,
                    specName = it.specValues.joinToString(" ") { s -> s.specValue },
                    type = p.type,
                    skuSupplyPrice = it.supplyPrice,
                    skuOriginalPrice = it.price,
                    crossBorderTaxRatio = p.crossBorderTaxRatio
                )
            }
        }
    }

    /**
     * A failed save does nothing here; a new activity sends back the returned status, which may be
     * null, and an edited one sends its id, before the screen is popped.
     */
    private inline fun onSaveResult(result: Resource<GroupEntity>) {
        if (result.isSuccess()) {
            if (promotionViewModel.activityId.isEmpty()) {
                sendResult("tag_add_group", result.data?.status)
            } else {
                sendResult("tag_edit_group", promotionViewModel.activityId)
            }
            navController()?.popBackStack()
        }
    }

    private fun onPriceInputChanged(inputPrice: String) {
        // Example: input "100" with a ratio of "0.091" gives a tax of 9.1, a factor of "1.091" and
        // an actual price of 109.1, formatted by PriceFormatter.
        val taxValue = PriceFormatter.multiply(inputPrice, promotionViewModel.crossBorderTaxRatio)
        val newPrice =
            (promotionViewModel.crossBorderTaxRatio.toDoubleOrDefault() + 1).toString()
        val newPriceValue = PriceFormatter.multiply(inputPrice, newPrice)
        // Empty input shows the fixed customs notice; otherwise the tax and actual-price figures
        // are styled with the two spans.
        promotionViewModel.taxRatioText.postValue(
            if (inputPrice.isNotEmpty())
                SpannableString("预估税费:${taxValue}元，实际价格:${newPriceValue}元").applySpan(
                    promotionViewModel.primarySpan,
                    taxValue,
                    true
                ).applySpan(
                    promotionViewModel.secondarySpan,
                    newPriceValue,
                    false
                )
            else
                SpannableString("该商品物流清关需要缴纳税费，请知悉！")
        )
    }

    private inline fun onPromotionTypeRequested(result: Resource<Any>) {
        if (result.isSuccess() && promotionTypeRequested) {
            // Cleared before the dialog opens, so a later emission of the same result does not
            // open it again.
            promotionTypeRequested = false
            showPromotionTypePicker()
        }
    }

    private fun observeBottomMargin() {
        hostActivity()?.let {
            // Taken from the activity's store, so this is the MainViewModel instance the activity
            // holds, and not a per-fragment one.
            ViewModelProvider(it, SavedStateViewModelFactory(AppContextHolder.context, it)).get(MainViewModel::class.java).eventTrigger.observe(viewLifecycleOwner) {
                applyBottomMargin(it)
            }
        }
    }

    private fun applyBottomMargin(value: Int) {
        // The params are assigned back so the view requests a new layout with the changed margin.
        val layoutParams = binding.flBottom.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = value
        binding.flBottom.layoutParams = layoutParams
    }

    private fun onDetailLoaded(result: Resource<GroupEntity>) {
        val rootView = binding.scrollView
        rootView.removeLoadingViews()
        if (result.isSuccess()) {
            val img = binding.ivGoodsImg
            val mUrl = promotionViewModel.spuImgUrl
            img.load(mUrl, 70f, 70f)
            // Status 2 gives a read-only form titled "查看拼团"; status 1 makes it editable; any other
            // status keeps "编辑拼团" and leaves the enabled state as the layout set it.
            bindingOrNull?.toolbar?.setTitle(if (promotionViewModel.status != 2) "编辑拼团" else "查看拼团")
            if (promotionViewModel.status == 2) {
                setFormEnabled(false)
            } else if (promotionViewModel.status == 1) {
                setFormEnabled(true)
            }
        }
    }
}
