/*
 * Runs the screen for adding, editing or viewing one gift, backed by GiftEditViewModel. onCreate
 * copies the navigation id into the view model, and loadData fetches details only for an existing
 * gift. initView wires clicks that open the goods picker, the validity dialog and the date-time
 * pickers. Picked goods come back as a boolean result plus the nav-graph-scoped shared view model,
 * and fillSelectedGoods copies the chosen SKU into the view model. A successful save sends a
 * result under an add or edit tag, then pops back.
 */
package com.cn.quatarel.ui.promotion.gift

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.base.BaseTrackedFragment
import utils.showDateTimePickerDialog
import utils.showDateTimePickerDialogWithOffset
import utils.showSingleSelectDialog
import app.core.AppContextHolder
import app.databinding.AppFragmentAddGiftBinding
import app.gift.AddGiftFragmentArgs
import app.gift.AddGiftSavedStateViewModel
import app.gift.GiftDirections
import app.gift.GiftEditViewModel
import app.shortcut.MainViewModel
import app.util.navigateSafely
import app.util.toLongOrDefault
import app.util.NumberUtils
import com.cn.quatarel.R
import com.cn.quatarel.ui.promotion.SelectGoodsForPromotionFragment
import java.util.Calendar

class AddGiftFragment : BaseTrackedFragment<AppFragmentAddGiftBinding, GiftEditViewModel>() {

    override val layoutId: Int get() = R.layout.app_fragment_add_gift
    override val viewModel: GiftEditViewModel by viewModels()

    override fun observeViewModel() {
        observeFlows()
        // The picker only signals a change with true; the selection itself is read from
        // sharedViewModel.
        listenForResult<Boolean>("TAG_SELECT_GOODS_CHANGED") {
            if (it) {
                fillSelectedGoods()
            }
        }
        viewModel.saveResult.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess()) {
                // An empty id means a new gift, so the caller receives the save response data;
                // otherwise it receives the existing id.
                if (viewModel.giftId.isNullOrEmpty()) {
                    sendResult("tag_add_gifts", result.data)
                } else {
                    sendResult("tag_edit_gifts", viewModel.giftId)
                }
                navController()?.popBackStack()
            }
        }
    }

    private fun observeFlows() {
        // Posted so the observer is attached after the current view setup finishes rather than
        // during it.
        binding.root.post { observeBottomMargin() }
        // Title rule: no id means add, status 2 means view-only, and any other status means edit.
        viewModel.status.observe(viewLifecycleOwner) { status ->
            binding.toolbar.setTitle(
                if (viewModel.giftId.isNullOrEmpty()) "添加赠品"
                else if (status == 2) "查看赠品" else "编辑赠品"
            )
        }
        // Turning the time limit off clears both times so earlier picks are not kept with an
        // unlimited gift.
        viewModel.timeLimited.observe(viewLifecycleOwner) { timeLimited ->
            if (!timeLimited) {
                viewModel.startTime = ""
                viewModel.endTime = ""
            }
        }
    }

    /**
     * Scoped to the edit-promotion-gift navigation graph, so it outlives this fragment and is
     * shared by destinations in that graph.
     */
    private val sharedViewModel: AddGiftSavedStateViewModel by navGraphViewModels(com.cn.quatarel.R.id.app_nav_graph_edit_promotion_gift)

    private fun observeBottomMargin() {
        val activity = hostActivity() ?: return
        // Each height emitted by the activity-scoped MainViewModel becomes flBottom's bottom
        // margin, keeping the bottom bar above the host's bottom view.
        ViewModelProvider(activity, SavedStateViewModelFactory(AppContextHolder.context, activity))
            .get(MainViewModel::class.java)
            .eventTrigger
            ?.observe(viewLifecycleOwner) { bottomViewHeight ->
                with(binding.flBottom) {
                    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = bottomViewHeight
                    // Reassigning layoutParams makes the view lay out again with the new margin.
                    binding.flBottom.layoutParams = layoutParams
                }
            }
    }
    private val navArgs: AddGiftFragmentArgs by navArgs()

    override fun loadData() {
        // Only a gift with a non-empty id has details to load, once (not again over goods picked since).
        if (!viewModel.giftId.isNullOrEmpty() && viewModel.vendorSpuId.isEmpty()) {
            viewModel.loadGiftDetail()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.rlSelectGoods.setThrottledClickListener {
            // Goods can only be changed while status is 0; clicks in any other status do nothing.
            if (viewModel.status.value == 0) {
                SelectGoodsForPromotionFragment.navigateToType5(navController())
            }
        }
        binding.tvStartTime.setThrottledClickListener { showDatePicker(true) }
        binding.tvEndTime.setThrottledClickListener { showDatePicker(false) }
        binding.tvActivityTimeType.setThrottledClickListener { showValidityDialog() }
        binding.tvSave.setThrottledClickListener {
            viewModel.saveGift()
        }
    }

    private fun fillSelectedGoods() {
        sharedViewModel.firstPromotion?.let { product ->
            val selectedProduct = product.goodsProducts.firstOrNull {
                // Only the first selected SKU id is matched, e.g. ids ["s2","s5"] pick the product
                // whose vendorSkuId is "s2"; if none matches, the view model is left unchanged.
                it.vendorSkuId == sharedViewModel.selectedSkuIds.firstOrNull()
            } ?: return
            viewModel.vendorSpuId = selectedProduct.vendorSpuId
            viewModel.vendorSkuId = selectedProduct.vendorSkuId
            viewModel.specValues = selectedProduct.specValues
            viewModel.spuName.postValue(product.name)
            // Uses the product's first image when the SKU has no image of its own.
            viewModel.spuImgUrl.postValue(selectedProduct.imageUrl.ifEmpty { product.firstImageUrl })
            // Spec values such as "Red" and "L" are shown as "Red;L".
            viewModel.specDesc.postValue(selectedProduct.specValues.joinToString(";") { it.specValue })
            viewModel.skuPriceStr.postValue("¥${selectedProduct.price}")
            viewModel.skuStoreText.postValue("库存：${selectedProduct.storeCount}")
        }
    }

    /** 选择赠品有效期 */
    private fun showValidityDialog() {
        showSingleSelectDialog(
            title = "赠品有效期",
            itemList = viewModel.validityOptions,
            selectedIndex = if (viewModel.timeLimited.value == true) 1 else 0
        ) { _, index ->
            viewModel.timeLimited.postValue(index == 1)
        }.show(childFragmentManager)
    }

    private fun showDatePicker(isStartTime: Boolean) {
        val now = Calendar.getInstance()
        // The current date-time is passed as each picker's start fields; the start picker spans a
        // five-year offset, the end picker runs to a fixed end date.
        NumberUtils.pickDateTime(now) { year, month, dayOfMonth, hour, minute, second ->
            if (isStartTime) {
                showDateTimePickerDialogWithOffset(
                    initialTimeInMillis = viewModel.startTime.toLongOrDefault(),
                    startYear = year,
                    startMonth = month,
                    startDay = dayOfMonth,
                    startHour = hour,
                    startMinute = minute,
                    yearOffset = 5,
                ) {
                    // Stored as the picked value's string form, which toLongOrDefault reads back
                    // as the initial time next time.
                    viewModel.startTime = it.toString()
                }.show(childFragmentManager)
            } else {
                showDateTimePickerDialog(
                    initialTimeInMillis = viewModel.endTime.toLongOrDefault(),
                    startYear = year,
                    startMonth = month,
                    startDay = dayOfMonth,
                    startHour = hour,
                    startMinute = minute,
                    endYear = 2120,
                    endMonth = 1,
                    endDay = 1,
                ) {
                    viewModel.endTime = it.toString()
                }.show(childFragmentManager)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so giftId is in place before the view and its observers read it.
        viewModel.giftId = navArgs.id
    }

    companion object {

        /**
         * A null giftId opens the screen in add mode.
         */
        fun show(controller: NavController?, giftId: String? = null) {
            controller?.navigateSafely(
                GiftDirections.toAddGift(giftId)
            )
        }

    }

}

// Ignores clicks that follow the previous accepted click within the interval
private inline fun View.setThrottledClickListener(intervalMillis: Long = 500L, crossinline action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(view: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // With the default 500 ms, clicks at 1000, 1300 and 1501 run, are dropped and run
            // respectively; lastClickTime moves only on accepted clicks.
            if (currentTimeMillis - lastClickTime > intervalMillis) {
                lastClickTime = currentTimeMillis
                action()
            }
        }
    })
}
