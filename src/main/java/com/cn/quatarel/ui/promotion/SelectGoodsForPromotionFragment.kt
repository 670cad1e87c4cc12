/*
 * Lets the user pick goods for a promotion being edited and hands the picks back to that edit
 * flow. onCreate copies the navigation arguments into PromotionListViewModel2, which loads the
 * list through results and holds the multi-choice picks in selectedGoods. A tap in single-choice
 * mode finishes at once. In multi-choice mode it toggles the goods in selectedGoods, and the
 * confirm button later sends the whole list. Results go to the PromotionSelectViewModel found on
 * the edit graph's back stack entry, through selectPromotion or setPromotions. Then a
 * "TAG_SELECT_GOODS_CHANGED" result is sent and the screen pops itself.
 */
package com.cn.quatarel.ui.promotion

import app.base.setEmpty
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseTrackedFragment
import app.base.showListState
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.PromotionEntity
import com.tanis.baselib.widget.recyclerview.MaxHeightRecyclerView
import app.core.AppContextHolder
import discount.SelectGoodsForPromotionFragmentDirections
import app.coupon.CouponEditViewModel
import app.databinding.AppFragmentSelectGoodsForPromotionBinding
import app.databinding.IconListBinding
import dialog.DialogBinder
import dialog.DialogBuilder
import dialog.DialogViewBinder
import discount.DiscountEditViewModel
import app.promotion.freeshipping.FreeShippingEditViewModel
import app.gift.AddGiftSavedStateViewModel
import app.groupbuy.GroupBuyEditViewModel
import utils.showConfirmDialog
import app.label.LabelEditViewModel
import app.shortcut.MainViewModel
import app.promotion.PromotionGoodsAdapter as GoodsGroupAdapter
import app.promotion.GoodsProductAdapter
import app.promotion.PromotionListViewModel2
import app.promotion.PromotionSelectViewModel
import app.promotion.SelectGoodsForPromotionArgs
import app.promotion.SelectablePromotionAdapter
import promotion.ReductionViewModel
import app.promotion2.SeckillEditViewModel
import app.util.navigateSafely
import app.util.ToastUtils
import app.util.toIntOrDefault

/**
 * 选择参与促销活动的商品
 */
class SelectGoodsForPromotionFragment :
    BaseTrackedFragment<AppFragmentSelectGoodsForPromotionBinding, PromotionListViewModel2>() {

    /**
     * Each helper opens this screen with a promotion type string and two flags; a null controller
     * makes the call do nothing. The helpers differ only in those three values.
     */
    companion object {
        fun navigateToType3(navController: NavController?) {
            navController?.navigateSafely(
                SelectGoodsForPromotionFragmentDirections.actionToSelectGoodsForPromotion(
                    "3", false, false
                )
            )
        }

        fun navigateToType4(navController: NavController?) {
            navController?.navigateSafely(
                SelectGoodsForPromotionFragmentDirections.actionToSelectGoodsForPromotion(
                    "4", false, false
                )
            )
        }

        fun navigateToType7(navController: NavController?) {
            navController?.navigateSafely(
                SelectGoodsForPromotionFragmentDirections.actionToSelectGoodsForPromotion(
                    "7", false, false
                )
            )
        }

        /**
         * Type 5 is the only type that passes true for both flags.
         */
        fun navigateToType5(navController: NavController?) {
            navController?.navigateSafely(
                SelectGoodsForPromotionFragmentDirections.actionToSelectGoodsForPromotion(
                    "5", true, true
                )
            )
        }

        /**
         * Types 1 and 6 pass true for the first flag only; every other type passes false for both.
         */
        fun navigateToType1(navController: NavController?) {
            navController?.navigateSafely(
                SelectGoodsForPromotionFragmentDirections.actionToSelectGoodsForPromotion(
                    "1", true, false
                )
            )
        }

        fun navigateToType9(navController: NavController?) {
            navController?.navigateSafely(
                SelectGoodsForPromotionFragmentDirections.actionToSelectGoodsForPromotion(
                    "9", false, false
                )
            )
        }

        fun navigateToType2(navController: NavController?) {
            navController?.navigateSafely(
                SelectGoodsForPromotionFragmentDirections.actionToSelectGoodsForPromotion(
                    "2", false, false
                )
            )
        }

        fun navigateToType6(navController: NavController?) {
            navController?.navigateSafely(
                SelectGoodsForPromotionFragmentDirections.actionToSelectGoodsForPromotion(
                    "6", true, false
                )
            )
        }
    }

    /**
     * Fragment-scoped, so the loaded list, selectedGoods and the flags set in onCreate last only
     * as long as this screen.
     */
    override val viewModel: PromotionListViewModel2 by viewModels()

    override val layoutId: Int = R.layout.app_fragment_select_goods_for_promotion

    /**
     * Read in onCreate, which converts promotionType with toIntOrDefault before anything else uses
     * it.
     */
    private val navArgs: SelectGoodsForPromotionArgs by navArgs()

    // 取所在活动编辑流程导航图中共享的 ViewModel
    private val promotionViewModel: PromotionSelectViewModel by lazy {
        // Picks the edit graph and its view model class from promotionType, so this block must not
        // run before onCreate sets that type. For example, type 4 resolves DiscountEditViewModel
        // from the discount graph's entry.
        val (navGraphId, modelClass) = when (viewModel.promotionType) {
            1 -> R.id.app_nav_graph_edit_promotion_group to GroupBuyEditViewModel::class.java
            2 -> R.id.app_nav_graph_edit_promotion_reduction to ReductionViewModel::class.java
            3 -> R.id.app_nav_graph_edit_promotion_coupon to CouponEditViewModel::class.java
            4 -> R.id.app_nav_graph_edit_promotion_discount to DiscountEditViewModel::class.java
            5 -> R.id.app_nav_graph_edit_promotion_gift to AddGiftSavedStateViewModel::class.java
            6 -> R.id.app_nav_graph_edit_promotion_sec_kill to SeckillEditViewModel::class.java
            7 -> R.id.app_nav_graph_edit_promotion_free_shipping to FreeShippingEditViewModel::class.java
            9 -> R.id.app_nav_graph_edit_label to LabelEditViewModel::class.java
            else -> 0 to PromotionSelectViewModel::class.java
        }
        // getBackStackEntry throws when that graph is not on the back stack, so this screen only
        // works when opened from inside the matching edit graph.
        val backStackEntry = findNavController().getBackStackEntry(navGraphId)
        // Scoped to the edit flow's graph entry, so the edit screen gets the same instance and
        // sees selectPromotion results after popBackStack.
        ViewModelProvider(backStackEntry.viewModelStore, backStackEntry.defaultViewModelProviderFactory)
            .get(modelClass)
    }

    /**
     * Built when the fragment is constructed, but its listeners read viewModel and
     * promotionViewModel only when a row is tapped or more data is requested. Scrolling to the end
     * asks the view model for the next page.
     */
    private val goodsAdapter: SelectablePromotionAdapter = SelectablePromotionAdapter().apply {
        loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
        setOnItemClickListener { _, _, position ->
            val entity: PromotionEntity = getItem(position)
            //预售商品不允许设置赠品
            if ((viewModel.promotionType == 5) && (entity.preSaleType != "0")) {
                // For type 5, any preSaleType other than "0" is refused. For types 4, 1 and 6,
                // only "2" is refused by the next check, so other presale values still pass there.
                ToastUtils.show("预售商品不支持设置赠品")
                return@setOnItemClickListener
            }
            //定金预售商品不允许参加促销
            if ((viewModel.promotionType == 4 || viewModel.promotionType == 1 || viewModel.promotionType == 6) && (entity.preSaleType == "2")) {
                ToastUtils.show("定金预售商品不支持")
                return@setOnItemClickListener
            }
            // In single choice the tap ends the screen, unless the goods' existing promotions
            // block it. Type 5 is never blocked. Otherwise, goods already in type 4 are always
            // refused, type 1 goods only when this type is not 1, and type 6 goods only when this
            // type is not 6. Refusals are silent: picking for type 6 accepts goods with [6] and
            // ignores goods with [1].
            if (viewModel.singleChoice.value) {
                //是否支持参加选中的商品活动 受商品已有活动类型影响。
                if (viewModel.promotionType != 5 &&
                    ((viewModel.promotionType != 1 && entity.promotionTypes.contains(1)) ||
                            entity.promotionTypes.contains(4) ||
                            (viewModel.promotionType != 6 && entity.promotionTypes.contains(6)))
                ) return@setOnItemClickListener
                //有规格的商品先弹窗选择规格
                if (entity.hasSpec && (viewModel.promotionType == 6 || viewModel.promotionType == 5)) {
                    // The spec dialog does its own selectPromotion and pop on confirm, so
                    // returning here keeps the entity from being sent twice.
                    showSpecDialog(entity)
                    return@setOnItemClickListener
                }
                // The result is stored in the shared view model before popping, so the edit screen
                // finds it when it comes back to the top.
                promotionViewModel.selectPromotion(entity)
                sendResult("TAG_SELECT_GOODS_CHANGED", true)
                navController()?.popBackStack()
            } else {
                //是否支持参加选中的商品活动 受商品已有活动类型影响。
                if (viewModel.promotionType == 4 &&
                    (entity.promotionTypes.contains(1) || entity.promotionTypes.contains(6))
                ) return@setOnItemClickListener
                // Multi choice only filters by existing promotions for type 4, silently skipping
                // goods already in 1 or 6. Unchecking removes every entry with the same
                // vendorSpuId. Checking inserts at index 0, so the newest pick comes first.
                if (entity.checked) {
                    viewModel.selectedGoods.removeAll { it.vendorSpuId == entity.vendorSpuId }
                } else {
                    viewModel.selectedGoods.add(0, entity)
                }
                // Flipped after the list update, because the branch above reads the state from
                // before the tap.
                entity.checked = !entity.checked
                notifyItemChanged(position)
                refreshSelectedCount()
                // Recomputes the all-selected flag from the current page data after each toggle.
                viewModel.updateAllSelected(data)
            }
        }
    }

    // 各按钮 500ms 内的重复点击不处理
    private fun bindClickListeners() {
        binding.ivClearSearchBox.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own lastClickTime, which starts at 0, so the first click
            // always passes. A second click 400 ms later is dropped, while one 600 ms later runs.
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    viewModel.keyword.value = ""
                    // The cleared box lists every goods again.
                    viewModel.refresh()
                }
            }
        })
        // Only the search action is handled and consumed. Returning false leaves every other
        // editor action to the default handling.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ToastUtils.hideKeyboard(v)
                viewModel.refresh()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.tvSelectAll.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // Applies select-all to the goods loaded so far, then updates the count label
                    // and redraws every row, since any row may have changed.
                    viewModel.setItemsSelected(goodsAdapter.data)
                    refreshSelectedCount()
                    goodsAdapter.notifyDataSetChanged()
                }
            }
        })
        binding.tvSelected.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    showSelectedDialog()
                }
            }
        })
        binding.tvSelectGoodsConfirm.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // With nothing picked, only a toast is shown and the confirm dialog never
                    // opens.
                    if (viewModel.selectedGoods.isEmpty()) {
                        ToastUtils.show("至少选择一个商品")
                    } else {
                        showConfirmDialog()
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These must be set before promotionViewModel is first used and before initRefreshLayout
        // copies promotionType into the adapter mode.
        viewModel.promotionType = navArgs.promotionType.toIntOrDefault()
        viewModel.singleChoice.value = navArgs.singleSpu
        viewModel.singleSpec = navArgs.singleSku
        // The adapter gets the single-choice flag once here; later changes to singleChoice are not
        // passed on to it.
        goodsAdapter.setCheckable(viewModel.singleChoice.value)
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.recyclerView.adapter = goodsAdapter
        goodsAdapter.mode = viewModel.promotionType
    }

    /**
     * The message shows the pick count; 3 picks give "确定选择这3件商品吗？". Confirming hands the whole
     * selectedGoods list over through setPromotions.
     */
    private fun showConfirmDialog() {
        showConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            title = getString(R.string.app_confirm),
            content = "确定选择这${viewModel.selectedGoods.size}件商品吗？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                promotionViewModel.setPromotions(viewModel.selectedGoods)
                sendResult("TAG_SELECT_GOODS_CHANGED", true)
                navController()?.popBackStack()
            }
        ).show(childFragmentManager)
    }

    private fun showSpecDialog(entity: PromotionEntity) {
        // Resets every spec's check before the dialog opens. When singleSpec is false, all specs
        // start checked; when it is true, none do, and the user must pick.
        entity.goodsProducts.forEach {
            it.check = !viewModel.singleSpec
        }
        // Converts 38dp to pixels for the dialog's marginSize argument, using the application
        // context's display metrics.
        val marginSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        DialogBuilder(
            R.layout.dialog_bulk_goods,
            object : DialogViewBinder() {
                override fun bind(dialogView: View, dialog: DialogFragment) {
                    with(dialogView.findViewById<RecyclerView>(R.id.rv_goods_products)) {
                        layoutManager = LinearLayoutManager(context)
                        // toMutableList makes a new list holding the same spec objects. Any check
                        // flag set on them through the adapter shows up in entity.goodsProducts,
                        // which the ensure button reads.
                        adapter = GoodsProductAdapter(viewModel.singleSpec).apply {
                            setNewInstance(entity.goodsProducts.toMutableList())
                            setOnItemClickListener { _, _, position ->
                                selectItem(position)
                            }
                        }
                    }
                    dialogView.findViewById<View>(R.id.cancel).setOnClickListener {
                        dialog.dismiss()
                    }
                    dialogView.findViewById<View>(R.id.ensure).setOnClickListener {
                        // If every spec is unchecked, the dialog stays open and nothing is sent.
                        if (entity.goodsProducts.all { !it.check }) {
                            ToastUtils.show("至少勾选一个")
                            return@setOnClickListener
                        }
                        dialog.dismiss()
                        // The whole entity is sent, so its specs' check flags travel with it.
                        promotionViewModel.selectPromotion(entity)
                        sendResult("TAG_SELECT_GOODS_CHANGED", true)
                        navController()?.popBackStack()
                    }
                }
            },
            marginSize,
            gravity = Gravity.CENTER,
            cancelable = true
        ).show(childFragmentManager)
    }

    private fun showSelectedDialog() {
        DialogBuilder(
            R.layout.app_dialog_goods_select,
            object : DialogBinder<IconListBinding>() {
                override fun bind(dialogView: View, dialogBinding: IconListBinding, dialog: DialogFragment) {
                    dialogBinding.ivClose.setOnClickListener { dialog.dismiss() }
                    dialogView.findViewById<MaxHeightRecyclerView>(R.id.rv).apply {
                        // Caps the list at 70% of the screen height; a 2000 px tall screen gives
                        // 1400 px.
                        setMaxHeight((resources.displayMetrics.heightPixels * 0.7f).toInt())
                    }.adapter = GoodsGroupAdapter().apply {
                        if (viewModel.selectedGoods.isEmpty()) {
                            setEmpty(
                                iconRes = R.drawable.empty_data,
                                text = getString(R.string.app_empty_list)
                            )
                        } else {
                            setNewInstance(viewModel.selectedGoods)
                        }
                        // position indexes selectedGoods. Matching rows in the main list are found
                        // by vendorSpuId and unchecked, and a set all-selected flag is cleared.
                        // Only then is the entity removed.
                        setOnItemChildClickListener { _, _, position ->
                            val entity = viewModel.selectedGoods[position]
                            val size = goodsAdapter.data.size
                            for (i in 0 until size) {
                                val item = goodsAdapter.getItem(i)
                                if (entity.vendorSpuId == item.vendorSpuId) {
                                    item.checked = false
                                    goodsAdapter.notifyDataSetChanged()
                                    if (viewModel.allSelected.value) {
                                        viewModel.allSelected.value = false
                                    }
                                }
                            }
                            viewModel.selectedGoods.remove(entity)
                            notifyDataSetChanged()
                            // Removing the last pick switches the dialog to its empty view.
                            if (viewModel.selectedGoods.isEmpty()) {
                                setEmpty(
                                    iconRes = R.drawable.empty_data,
                                    text = getString(R.string.app_empty_list)
                                )
                            }
                            // Keeps the count label on the main screen in step with removals made
                            // from this dialog.
                            refreshSelectedCount()
                        }
                    }
                }
            },
            dimAmount = 0.5f,
            gravity = Gravity.BOTTOM
        ).show(childFragmentManager)
    }

    override fun observeViewModel() {
        observeFlows()
        // Each new list state redraws the list, shows the empty view or a retry that refreshes,
        // and then recomputes the all-selected flag for the newly loaded rows.
        viewModel.results.observe(this) { state ->
            state.showListState(
                bindingOrNull?.refreshLayout,
                bindingOrNull?.recyclerView,
                goodsAdapter,
                { viewModel.refresh() },
                R.drawable.empty_goods,
                getString(R.string.app_empty_goods)
            )
            viewModel.updateAllSelected(goodsAdapter.data)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshSelectedCount() {
        // For type 4 the count goes into the select-all button text; every other type shows it on
        // tvSelected.
        if (viewModel.promotionType == 4) {
            bindingOrNull?.tvSelectAll?.text = "全选（已选中${viewModel.selectedGoods.size}条）"
        } else {
            bindingOrNull?.tvSelected?.text = "已选择(${viewModel.selectedGoods.size}件)"
        }
    }

    private fun observeFlows() {
        // Tied to the view lifecycle, so the spinner follows the view model's refreshing flag only
        // while the view exists.
        viewModel.refreshing.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }

        // Deferred until the view is attached so hostActivity() is available. MainViewModel is
        // activity-scoped here.
        binding.root.post {
            hostActivity()?.run {
                ViewModelProvider(
                    this,
                    SavedStateViewModelFactory(AppContextHolder.context, this)
                )
            }?.get<MainViewModel>()?.eventTrigger?.observe(viewLifecycleOwner) {
                // Only the value 0 clears the search box's focus; other values are ignored here.
                if (it == 0) {
                    binding.etSearch.clearFocus()
                }
            }
        }
    }

    /**
     * Always refreshes the list. In multi choice it also replaces selectedGoods with the shared
     * model's promotions, so picks made earlier in the edit flow start out selected. This is where
     * promotionViewModel is first resolved before any tap.
     */
    override fun loadData() {
        viewModel.refresh()
        if (viewModel.singleChoice.value.not()) {
            viewModel.selectedGoods.clear()
            viewModel.selectedGoods.addAll(promotionViewModel.promotions)
            refreshSelectedCount()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Gives the layout's data binding access to the view model.
        binding.vm = viewModel
        binding.appBar.elevation = 0f
        initRefreshLayout()
        bindClickListeners()
        bindViews(binding.etSearch, binding.ivClearSearchBox)
        // Only gaining focus sets searchActive; losing focus leaves it as it was.
        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.searchActive.value = true
            }
        }
    }

}
