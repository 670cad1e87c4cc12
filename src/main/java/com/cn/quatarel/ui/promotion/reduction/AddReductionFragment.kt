/*
 * Drives a screen that builds or edits a tiered reduction promotion, whose state lives in a
 * ReductionViewModel shared through the nav graph with the goods, gift and coupon pickers.
 * onCreate copies the navigation arguments into that model and registers once-per-screen
 * observers. initView wires the clicks, and observeViewModel listens for picker results and for
 * the result that closes the screen. loadData either fetches an existing promotion or seeds one
 * blank tier. Pickers open for the tier stored in promotionViewModel.level, and their results are
 * written back into that tier. A status of 2 makes the screen read-only: rows are not editable, no
 * tiers can be added and the title changes.
 */
package com.cn.quatarel.ui.promotion.reduction

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import app.core.AppContextHolder
import app.base.BaseTrackedFragment
import app.base.BaseViewModel
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.CouponListEntity
import com.cn.quatarel.repository.entity.GiftInfoEntity
import com.cn.quatarel.repository.entity.ReductionEntity
import com.cn.quatarel.ui.promotion.SelectGoodsForPromotionFragment
import app.databinding.FragmentAddReductionBinding
import utils.showConfirmDialog
import utils.showDateTimePickerDialog
import utils.showDateTimePickerDialogWithOffset
import utils.showMessageDialog
import utils.showMultiSelectDialog
import java.util.Calendar
import app.shortcut.MainViewModel
import promotion.AddReductionFragmentArgs
import promotion.ReductionAdapter
import promotion.ReductionFragmentDirections
import promotion.ReductionViewModel
import app.util.NumberUtils
import app.util.removeLoadingViews
import app.util.navigateSafely
import app.util.showLoadingView

class AddReductionFragment :
    BaseTrackedFragment<FragmentAddReductionBinding, BaseViewModel>() {

    companion object {

        /**
         * An empty id sends the screen down its new-promotion path, both in loadData and in the
         * toolbar title. A non-empty id loads that promotion's detail.
         */
        fun navigate(
            controller: NavController?,
            id: String,
            fullReductionActivityType: String
        ) {
            controller?.navigateSafely(
                ReductionFragmentDirections.toAddReduction(id, fullReductionActivityType)
            )
        }
    }

    /**
     * Satisfies the base class only; every piece of screen state is read from and written to
     * promotionViewModel.
     */
    override val viewModel by viewModels<BaseViewModel>()

    override val layoutId: Int = R.layout.app_fragment_add_reduction

    private val args by navArgs<AddReductionFragmentArgs>()
    /**
     * Created with the fragment rather than its view, so it keeps its list when the view is
     * rebuilt after returning from a picker.
     */
    private val adapter = ReductionAdapter()

    /**
     * Scoped to the nav graph, so the pickers in that graph reach the same tiers, level and
     * promotions. Edits survive for as long as the graph stays on the back stack.
     */
    private val promotionViewModel by navGraphViewModels<ReductionViewModel>(R.id.app_nav_graph_edit_promotion_reduction)

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = promotionViewModel
        bindViewModel(promotionViewModel)

        binding.tvStartTime.setThrottledClickListener(500L) { openDatePicker(true) }
        binding.tvEndTime.setThrottledClickListener(500L) { openDatePicker(false) }
        binding.tvOtherPromotion.setThrottledClickListener(500L) { promotionViewModel.loadPromotions() }
        // productFlag decides in showConflictDialog whether a conflict only informs the user or
        // offers to drop the conflicting goods and save.
        binding.productFlagView.setThrottledClickListener(500L) { promotionViewModel.productFlag.value = true }
        binding.noProductFlagView.setThrottledClickListener(500L) { promotionViewModel.productFlag.value = false }
        binding.productCountView.setThrottledClickListener(500L) {
            SelectGoodsForPromotionFragment.navigateToType2(navController())
        }
        // Switching the reduction type throws away every tier and starts again from one blank one.
        // With type "1", updateAddButton never offers more tiers.
        binding.reductionTypeZeroView.setThrottledClickListener(500L) {
            promotionViewModel.reductionType.value = "0"
            resetDiscountList()
        }
        binding.reductionTypeOneView.setThrottledClickListener(500L) {
            promotionViewModel.reductionType.value = "1"
            resetDiscountList()
        }

        // notifyDataSetChanged also reaches the observer below, which rewords the add button
        // again.
        binding.tvAddPreferentialWay.setThrottledClickListener(500L) {
            promotionViewModel.discountList.add(ReductionEntity.DiscountListEntity())
            adapter.notifyDataSetChanged()
            updateAddButton()
        }
        binding.tvSave.setThrottledClickListener(500L) { promotionViewModel.checkGoods() }

        // RecyclerView 适配器
        binding.recyclerView.adapter = adapter
        // The tapped position is stored before the switch, so the gift and coupon results handled
        // in observeViewModel update this same tier.
        adapter.setOnItemChildClickListener { _, view, position ->
            promotionViewModel.level = position
            val item = promotionViewModel.discountList[position] as ReductionEntity.DiscountListEntity
            when (view.id) {
                R.id.removeButton -> {
                    // A full refresh, because positions after the removed row shift; it also fires
                    // onChanged, which refreshes the add button.
                    promotionViewModel.discountList.remove(item)
                    adapter.notifyDataSetChanged()
                }
                R.id.gift_status -> SelectGiftFragment.navigateWithGifts(
                    navController(),
                    item.giftList
                )
                R.id.coupon_status -> SelectCouponFragment.navigateToSelectCoupon(
                    navController(),
                    item.couponList
                )
                // Toggles the amount mode. Type "" or "2" becomes "1", and "1" goes back to "".
                // Both entered values are cleared, since they belonged to the previous mode.
                R.id.amount_icon -> {
                    item.discountType = when (item.discountType) {
                        "" -> "1"
                        "1" -> ""
                        "2" -> "1"
                        else -> ""
                    }
                    item.reduceAmount = ""
                    item.reduceDiscount = ""
                    adapter.notifyItemChanged(position)
                }
                // Mirror of the amount toggle: "" or "1" becomes "2", and "2" goes back to "". For
                // example, a tier in amount mode with 10 entered switches to discount mode with
                // both fields empty.
                R.id.discount_icon -> {
                    item.discountType = when (item.discountType) {
                        "" -> "2"
                        "1" -> "2"
                        "2" -> ""
                        else -> ""
                    }
                    item.reduceAmount = ""
                    item.reduceDiscount = ""
                    adapter.notifyItemChanged(position)
                }
            }
        }
        // Only full refreshes reach onChanged. Single-row notifyItemChanged calls go to
        // onItemRangeChanged and leave the button text alone.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            @SuppressLint("SetTextI18n")
            override fun onChanged() {
                super.onChanged()
                updateAddButton()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun observeFlows() {
        // The lookup is queued on the view's message queue rather than run inline. If no host
        // activity is present, the bottom margin is never tied to the height events.
        binding.root.post {
            val activity = hostActivity() ?: return@post
            val mainViewModel = activity.run {
                ViewModelProvider(this, SavedStateViewModelFactory(AppContextHolder.context, this))
            }.get(MainViewModel::class.java)
            // Each height emitted by the activity-level MainViewModel becomes the bottom margin of
            // flBottom, keeping the bottom bar clear of it.
            mainViewModel?.eventTrigger?.observe(viewLifecycleOwner) { height ->
                binding.flBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = height
                }
            }
        }
        // The title comes from three cases checked in order. An empty id gives the first pair, any
        // status other than 2 gives the second, and status 2 gives the third. Inside each pair,
        // activityType "1" picks the first text.
        promotionViewModel.status.observe(viewLifecycleOwner) {
            binding.toolbar.title = when {
                promotionViewModel.activityId.isEmpty() -> {
                    when (promotionViewModel.activityType) {
                        "1" -> "添加满N元减/送"
                        else -> "添加满N件减/送"
                    }
                }
                it != 2 -> {
                    when (promotionViewModel.activityType) {
                        "1" -> "编辑满N元减/送"
                        else -> "编辑满N件减/送"
                    }
                }
                else -> {
                    when (promotionViewModel.activityType) {
                        "1" -> "查看满N元减/送"
                        else -> "查看满N件减/送"
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        observeFlows()
        // On success, a screen without an id reports the returned status under the add tag, while
        // one with an id reports that id under the edit tag. The screen then pops itself.
        promotionViewModel.detailLiveData.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                if (promotionViewModel.activityId.isEmpty()) {
                    sendResult("tag_add_full_reduction", it.data?.status)
                } else {
                    sendResult(
                        "tag_edit_full_reduction",
                        promotionViewModel.activityId
                    )
                }

                navController()?.popBackStack()
            }
        }
        // The count is taken from the shared promotions list, not from the result, which only says
        // whether anything changed.
        listenForResult<Boolean>("TAG_SELECT_GOODS_CHANGED") { success ->
            if (success) promotionViewModel.productCount.value = promotionViewModel.promotions.size
        }
        // The size check skips a result whose stored level no longer exists. For example, level 2
        // is stale once removals leave two tiers.
        listenForResult<List<GiftInfoEntity>>("TAG_SELECTED_GIFT") { goods ->
            if (promotionViewModel.discountList.size > promotionViewModel.level) {
                (promotionViewModel.discountList[promotionViewModel.level] as ReductionEntity.DiscountListEntity).let {
                    it.giftList = goods
                    adapter.notifyItemChanged(promotionViewModel.level)
                }
            }
        }
        listenForResult<List<CouponListEntity>>("TAG_SELECTED_COUPON") { goods ->
            if (promotionViewModel.discountList.size > promotionViewModel.level) {
                (promotionViewModel.discountList[promotionViewModel.level] as ReductionEntity.DiscountListEntity).let {
                    it.couponList = goods
                    adapter.notifyItemChanged(promotionViewModel.level)
                }
            }
        }
    }

    /**
     * An existing promotion is fetched only while the shared list is still empty, so returning to
     * the screen keeps unsaved tier edits. The fetched tiers reach the adapter through the
     * reductionLiveData observer in onCreate.
     */
    override fun loadData() {
        if (promotionViewModel.activityId.isNotEmpty() && promotionViewModel.discountList.isEmpty()) {
            binding.scrollView.showLoadingView(-1)
            promotionViewModel.loadDetail()
        } else {
            if (promotionViewModel.discountList.isEmpty()) promotionViewModel.discountList.add(ReductionEntity.DiscountListEntity())
            adapter.discountMode = promotionViewModel.activityType
            adapter.setNewInstance(promotionViewModel.discountList)
            // Handed the list it already holds (a view made again, back from a picker), the adapter
            // notifies nothing, so the new view's add button is worded here.
            updateAddButton()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation and overwrites whatever id and type the shared model
        // held before.
        promotionViewModel.activityId = args.id
        promotionViewModel.activityType = args.fullReductionActivityType
        // Once per screen (not per view): a view made again on coming back from the pickers must
        // not open a dialog a second time.
        // 优惠类型
        promotionViewModel.optionsLiveData.observe(this) {
            if (it.isSuccess()) {
                showPromotionTypeDialog()
            }
        }
        // 检测冲突
        promotionViewModel.checkGoodsLiveData.observe(this) {
            if (it.isSuccess()) {
                it.data?.takeIf { res -> res.messageTips.isNotEmpty() }?.let { detail ->
                    showConflictDialog(detail.messageTips, detail.spuIdList)
                }
            }
        }
        promotionViewModel.reductionLiveData.observe(this) {
            if (it.isSuccess()) {
                // bindingOrNull is used because this observer follows the fragment's lifecycle and
                // can fire while no view exists.
                bindingOrNull?.scrollView?.removeLoadingViews()
                adapter.discountMode = promotionViewModel.activityType
                adapter.fixedMode = promotionViewModel.reductionType.value
                // Rows become read-only for status 2, the same state that hides the add button and
                // selects the third title.
                adapter.editable = promotionViewModel.status.value != 2
                adapter.setNewInstance(promotionViewModel.discountList)
            }
        }
    }

    /**
     * With productFlag true, the dialog only informs and nothing is saved. Otherwise, confirming
     * removes every promotion whose vendorSpuId is listed and then saves. For example, goods A, B
     * and C with conflict [B] leave A and C, a count of 2, and a save.
     */
    private fun showConflictDialog(message: String, goods: List<String>) {
        if (promotionViewModel.productFlag.value == true) {
            showMessageDialog(
                confirmText = getString(R.string.app_confirm),
                title = "冲突提示",
                content = message
            ) { _, dialog ->
                dialog.dismiss()
            }.show(childFragmentManager)
        } else {
            showConfirmDialog(
                cancelText = getString(R.string.app_cancel),
                confirmText = getString(R.string.app_confirm),
                title = "冲突提示",
                content = message,
                onConfirm = { _, dialog ->
                    dialog.dismiss()

                    goods.forEach { s ->
                        promotionViewModel.promotions.removeAll { entity ->
                            entity.vendorSpuId == s
                        }
                    }
                    promotionViewModel.productCount.value = promotionViewModel.promotions.size
                    promotionViewModel.saveActivity()
                },
            ).show(childFragmentManager)
        }
    }

    /**
     * Starts from the current time; the chosen value is written straight into startTime or endTime
     * of the shared model.
     */
    private fun openDatePicker(isStart: Boolean) {
        val calendar = Calendar.getInstance()
        NumberUtils.pickDateTime(calendar) { year, month, day, hour, minute, _ ->
            if (isStart) {
                showDateTimePickerDialogWithOffset(
                    promotionViewModel.startTime,
                    year,
                    month,
                    day,
                    hour,
                    minute,
                    5
                ) { promotionViewModel.startTime = it }.show(childFragmentManager)
            } else {
                showDateTimePickerDialog(
                    promotionViewModel.endTime,
                    year,
                    month,
                    day,
                    hour,
                    minute,
                    2120,
                    1,
                    1
                ) { promotionViewModel.endTime = it }.show(childFragmentManager)
            }
        }
    }

    /**
     * The dialog opens with promotionOverlay preselected. The choice is stored twice: titles
     * joined with "、" go to overlayText (A and B give "A、B"), and their ids replace
     * promotionOverlay.
     */
    private fun showPromotionTypeDialog() {
        showMultiSelectDialog(
            title = "优惠类型",
            itemList = promotionViewModel.promotionList,
            selectIdList = promotionViewModel.promotionOverlay
        ) { list ->
            val joinToString = list.joinToString("、") { item -> item.title }
            promotionViewModel.overlayText.value = joinToString
            promotionViewModel.promotionOverlay = list.map { it.entityId }.toMutableList()
        }.show(childFragmentManager)
    }

    /**
     * Adding a tier is allowed only when there are not exactly 5 tiers, status is not 2 and
     * reductionType is not "1". The label names the next tier by the current size: two tiers read
     * levelNames[2]. This needs a levelNames entry for each size reached here.
     */
    private fun updateAddButton() {
        if (promotionViewModel.discountList.size != 5 && promotionViewModel.status.value != 2
            && promotionViewModel.reductionType.value != "1"
        ) {
            promotionViewModel.allowProducts.value = true
            val level = promotionViewModel.levelNames[promotionViewModel.discountList.size]
            binding.tvAddPreferentialWay.text = "添加${level}级优惠"
        } else {
            promotionViewModel.allowProducts.value = false
        }
    }

    /**
     * fixedMode is set before the refresh so that the rebound row draws in the new mode. The
     * refresh also fires onChanged, which updates the add button.
     */
    private fun resetDiscountList() {
        adapter.fixedMode = promotionViewModel.reductionType.value
        promotionViewModel.discountList.clear()
        promotionViewModel.discountList.add(ReductionEntity.DiscountListEntity())
        adapter.notifyDataSetChanged()
    }
}

// Ignores clicks that come within [interval] ms of the last handled one.
private inline fun View.setThrottledClickListener(interval: Long, crossinline action: () -> Unit) {
    // Each view gets its own listener and timestamp. It starts at 0, so the first click always
    // passes. The comparison is strict, so with 500 a click exactly 500 ms after the last handled
    // one is ignored.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > interval) {
                lastClickTime = now
                action()
            }
        }
    })
}
