/*
 * Lets the user edit the group-buy price of each SKU. Rows are built from the goodsSpecs of the
 * shared GroupBuyEditViewModel and edited in the list adapter. On save, every row is validated,
 * the list is written back to that view model, a result is sent, and the screen pops back. A batch
 * dialog applies one price to all rows after the same sale-price and supply-price checks. The
 * bottom bar's margin follows the activity's MainViewModel event trigger.
 */
package com.cn.quatarel.ui.promotion.group

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.navGraphViewModels
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GroupEntity
import app.base.BaseTrackedFragment
import app.base.BaseViewModel
import app.databinding.AppFragmentGroupPriceBinding
import app.databinding.SimpleFormBinding
import app.groupbuy.FilterItemAdapter
import app.groupbuy.GroupBuyEditViewModel
import app.groupbuy.GroupGoodsSku
import app.groupbuy.SelectGoodsDirections
import app.shortcut.MainViewModel
import app.util.NumberUtils
import app.util.ToastUtils
import app.util.navigateSafely
import app.core.AppContextHolder
import app.util.InputFilterFactory
import dialog.DialogBinder
import dialog.DialogBuilder

class GroupPriceFragment : BaseTrackedFragment<AppFragmentGroupPriceBinding, BaseViewModel>() {

    override val viewModel: BaseViewModel by viewModels()

    /**
     * Scoped to the edit-promotion navigation graph, so the specs written here are the same
     * instance other screens in that graph read after this one pops.
     */
    private val groupBuyViewModel: GroupBuyEditViewModel by navGraphViewModels(R.id.app_nav_graph_edit_promotion_group)

    /**
     * 获取当前页面布局文件: 由子类实现
     */
    override val layoutId: Int = R.layout.app_fragment_group_price


    /**
     * Holds the editable GroupGoodsSku rows; its data list is what both save and batch set iterate
     * and modify.
     */
    private val adapter = FilterItemAdapter()

    override fun initView(bundle: Bundle?) {
        binding.toolbar.elevation = 0f
        initRecyclerView()
        initListener()
    }

    override fun loadData() {
        // Each spec becomes a row of observable fields so edits in the list flow back through data
        // binding; the tax flag is true only when crossBorderTaxRatio is non-empty.
        adapter.setNewInstance(groupBuyViewModel.goodsSpecs.map {
            GroupGoodsSku(
                it.skuId,
                it.type,
                it.crossBorderTaxRatio,
                ObservableField(it.specName),
                ObservableField(it.skuActivityPrice),
                it.skuSupplyPrice,
                ObservableField(it.skuOriginalPrice),
                ObservableField(),
                ObservableBoolean(it.crossBorderTaxRatio.isNotEmpty())
            ).also { it.price.notifyChange() }
        }.toMutableList())
    }

    private fun initListener() {
        // Captured by the click closure; a click is accepted only if more than 500 ms passed since
        // the last accepted one, e.g. clicks at 1000 and 1300 ms drop the second.
        var last = 0L
        binding.tvBatchSet.setOnClickListener {
            System.currentTimeMillis().let { curTime ->
                if (curTime - last > 500) {
                    last = curTime
                    showBatchSetDialog()
                }
            }
        }

        var last2 = 0L
        binding.tvSave.setOnClickListener {
            System.currentTimeMillis().let { curTime ->
                if (curTime - last2 > 500) {
                    last2 = curTime
                    // Rows are checked in order and the first failing row ends the click, so
                    // nothing is saved. Values that do not parse count as 0.0. A price of "10"
                    // against an original price of "10" fails, because 10 >= 10. That case also
                    // sets priceHint on the row.
                    adapter.data.forEach {
                        if (it.price.get().isNullOrBlank()) {
                            ToastUtils.show("请填写拼团价格")
                            return@setOnClickListener
                        } else if (NumberUtils.toDoubleOrDefault(it.price.get(), 0.0) >= NumberUtils.toDoubleOrDefault(it.originPrice.get(), 0.0)) {
                            ToastUtils.show("拼团价格需小于售价")
                            it.priceHint.set(true)
                            return@setOnClickListener
                        } else if (NumberUtils.toDoubleOrDefault(it.price.get(), 0.0) == 0.0) {
                            ToastUtils.show("拼团价格不能为0")
                            return@setOnClickListener
                        }

                        // Rows of type "2" must also be priced at or above their supply price; an
                        // equal value passes.
                        if (it.type == "2") {
                            if (NumberUtils.toDoubleOrDefault(it.price.get(), 0.0) < NumberUtils.toDoubleOrDefault(it.supplyPrice, 0.0)) {
                                ToastUtils.show("拼团价格需大于或等于供货价")
                                return@setOnClickListener
                            }
                        }
                    }
                    // Reached only when every row passed. The shared list is replaced wholesale,
                    // and null observable values are stored as empty strings.
                    groupBuyViewModel.goodsSpecs = adapter.data.map {
                        GroupEntity.GoodsSpecEntity(
                            it.skuId,
                            it.specName.get() ?: "",
                            it.type,
                            it.price.get() ?: "",
                            it.supplyPrice,
                            it.originPrice.get() ?: "",
                            it.taxRate
                        )
                    }
                    // The result is sent before popping so the previous screen can show the price
                    // as set.
                    sendResult("tag_set_price", "已设置")
                    navController()?.popBackStack()
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.adapter = adapter
    }

    /**
     * 设置下边距
     */
    private fun applyBottomMargin(margin: Int) {
        val v = binding.llBottom
        // Layout params are reassigned to the view because changing the field alone is not applied
        // to the layout.
        val params = v.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = margin
        v.layoutParams = params
    }

    override fun observeViewModel() {
        // Posting defers registering the observer to a later main-thread pass instead of doing it
        // inside observeViewModel.
        binding.root.post {
            observeEventTrigger()
        }
    }

    private fun observeEventTrigger() {
        // Fetches MainViewModel from the activity's scope, so it shares that activity's instance.
        // If there is no host activity, nothing is observed.
        hostActivity()?.let {
            ViewModelProvider(
                it,
                SavedStateViewModelFactory(AppContextHolder.context, it)
            ).get(MainViewModel::class.java)
        }?.eventTrigger?.observe(viewLifecycleOwner) {
            // The emitted value is used directly as the bottom margin in pixels.
            applyBottomMargin(it)
        }
    }

    private fun showBatchSetDialog() {
        // Converts 38 dp to pixels for the dialog margin; at a density of 3 this gives 114.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        val dialogPromotion = DialogBuilder(
            R.layout.app_dialog_batch_set_group_price,
            object : DialogBinder<SimpleFormBinding>() {
                override fun bind(
                    dialogView: View,
                    dialogBinding: SimpleFormBinding,
                    dialog: DialogFragment
                ) {
                    dialogBinding.inputField.filters =
                        arrayOf(InputFilterFactory.create())
                    dialogBinding.labelOne.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialogBinding.labelTwo.setOnClickListener {
                        val input = dialogBinding.inputField.text.toString().trim()
                        // An empty input just closes the dialog and leaves every row unchanged.
                        if (input.isEmpty()) {
                            dialog.dismiss()
                            return@setOnClickListener
                        }

                        // The input is checked against every row before any row changes, so either
                        // all rows are updated or none are.
                        adapter.data.forEach {
                            if (NumberUtils.toDoubleOrDefault(
                                    input,
                                    0.0
                                ) >= NumberUtils.toDoubleOrDefault(it.originPrice.get(), 0.0)
                            ) {
                                ToastUtils.show("拼团价格需小于售价")
                                return@setOnClickListener
                            }

                            if (it.type == "2") {
                                if (NumberUtils.toDoubleOrDefault(input, 0.0) < NumberUtils.toDoubleOrDefault(it.supplyPrice, 0.0)) {
                                    ToastUtils.show("拼团价格需大于供货价")
                                    return@setOnClickListener
                                }
                            }
                        }
                        // The same input string is written to every row's observable price, which
                        // refreshes the bound fields.
                        adapter.data.forEach {
                            it.price.set(input)
                        }
                        dialog.dismiss()
                    }
                }
            }, margin = px, dimAmount = 0.5f
        )
        dialogPromotion.show(childFragmentManager)
    }

    companion object {
        fun navigate(controller: NavController?) {
            // Does nothing when the controller is null; otherwise it navigates through the
            // generated group-price action.
            controller?.navigateSafely(SelectGoodsDirections.actionGroupPrice())
        }
    }
}
