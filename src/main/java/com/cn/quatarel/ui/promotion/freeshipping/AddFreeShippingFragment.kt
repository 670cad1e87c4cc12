/*
 * Drives a form for creating, editing or viewing a free-shipping promotion: a list of rules in a
 * RecyclerView, with a header of activity fields and a footer of scope options. All form state
 * lives in FreeShippingEditViewModel, scoped to the edit navigation graph, so it outlasts this
 * fragment's view while the area and goods pickers are open; their answers come back through
 * listenForResult. onCreate stores the promotion id and observes the save and lookup results,
 * initView binds header, footer and clicks, and loadData fetches the detail or shows the rules
 * already held. Save runs validateInput first, and a successful save sends a result and pops the
 * screen.
 */
package com.cn.quatarel.ui.promotion.freeshipping

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.core.AppContextHolder
import app.base.BaseTrackedFragment
import app.base.BaseViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.AreaIdEntity
import com.cn.quatarel.repository.entity.FreeShippingEntity
import com.cn.quatarel.ui.promotion.SelectGoodsForPromotionFragment
import com.cn.quatarel.ui.vendor.shipping.ShippingAreaSelectFragment
import app.core.Resource
import app.databinding.AppHeaderAddFreeShippingBinding
import app.cashout.model.SingleSelectEntity
import utils.showDateTimePickerDialog
import utils.showDateTimePickerDialogWithOffset
import utils.showMultiSelectDialog
import utils.showSingleSelectDialog
import app.databinding.AppFragmentAddFreeShippingBinding
import app.databinding.AppFooterAddFreeShippingBinding
import app.promotion.freeshipping.FreeShippingEditViewModel
import freeshipping.FreeShippingFragmentArgs
import app.promotion.freeshipping.FreeShippingFragmentDirections
import freeshipping.FreeShippingRuleAdapter
import java.util.Calendar
import app.shortcut.MainViewModel
import app.util.NavigationUtils
import app.util.ToastUtils
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.util.toIntOrDefault
import app.util.NumberUtils

/**
 * The BaseViewModel type argument is only a placeholder for the base class; every field and call
 * of the form goes through freeShippingViewModel.
 */
class AddFreeShippingFragment : BaseTrackedFragment<AppFragmentAddFreeShippingBinding, BaseViewModel>() {

    override val viewModel: BaseViewModel by viewModels()
    override val layoutId: Int = R.layout.app_fragment_add_free_shipping
    private val navArgs: FreeShippingFragmentArgs by navArgs()

    private val ruleAdapter = FreeShippingRuleAdapter()
    /**
     * Scoped to the navigation graph rather than the fragment, so rules, selectedIndex and the
     * chosen ids remain when the view is destroyed and rebuilt while moving through that graph.
     */
    private val freeShippingViewModel: FreeShippingEditViewModel by navGraphViewModels(R.id.app_nav_graph_edit_promotion_free_shipping)

    /**
     * Lazy inflation also adds the header to the adapter on first access; initView touches it
     * before setupRecyclerView, so the header exists when the adapter is attached. The list is the
     * parent only for layout params (attach is false).
     */
    private val headerBinding by lazy {
        DataBindingUtil.inflate<AppHeaderAddFreeShippingBinding>(layoutInflater, R.layout.app_header_add_free_shipping, binding.rvRuleList, false).also {
            ruleAdapter.addHeaderView(it.root)
        }
    }
    /**
     * Same lazy pattern as the header: first access inflates the footer and adds it to the
     * adapter.
     */
    private val footerBinding by lazy {
        DataBindingUtil.inflate<AppFooterAddFreeShippingBinding>(layoutInflater, R.layout.app_footer_add_free_shipping, binding.rvRuleList, false).also {
            ruleAdapter.addFooterView(it.root)
        }
    }

    override fun observeViewModel() {
        // Element 0 holds the area names and elements 1 to 3 the three id lists for AreaIdEntity,
        // so a list with fewer than four entries is ignored.
        listenForResult("TAG_AREA") { contentList: List<List<String>> ->
            if (contentList.size < 4) {
                return@listenForResult
            }

            // selectedIndex was set by onItemChildClick before the picker opened; the size check
            // skips the update if that rule no longer exists, yet the merge below still runs.
            if (ruleAdapter.data.size > freeShippingViewModel.selectedIndex) {
                ruleAdapter.data[freeShippingViewModel.selectedIndex].areaId = AreaIdEntity(contentList[1], contentList[2], contentList[3])
                ruleAdapter.data[freeShippingViewModel.selectedIndex].areaNameList = contentList[0]
                // Adapter positions include the header, so with one header, rule 2 is refreshed at
                // position 3.
                ruleAdapter.notifyItemChanged(freeShippingViewModel.selectedIndex + ruleAdapter.headerLayoutCount)
            }
            freeShippingViewModel.mergeAreaIds(ruleAdapter.data)
        }

        listenForResult("TAG_SELECT_GOODS_CHANGED") { isChange: Boolean ->
            if (isChange) {
                // The goods picker reports only whether something changed; the displayed count is
                // re-read from the promotions list.
                freeShippingViewModel.spuCount.value = freeShippingViewModel.promotions.size
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun loadData() {
        fetchData()
        // post defers the keyboard observer until the view has been attached and its queued work
        // runs.
        binding.root.post { observeKeyboardHeight() }
        // Observed with the view's lifecycle, so each rebuilt view gets its own observer and stops
        // receiving results when the view is destroyed.
        freeShippingViewModel.loadResult.observe(viewLifecycleOwner) { onGoodsLoaded(it) }
    }

    private fun fetchData() {
        freeShippingViewModel.loadDeliveryTypes(true)
        // The detail is fetched only when an id was passed and status is still -1; otherwise the
        // rules already held by the shared view model are shown without a new request.
        if (freeShippingViewModel.freeShippingId.isNotEmpty() && freeShippingViewModel.status == -1) {
            // The loading view is removed again in onGoodsLoaded.
            binding.rvRuleList.showLoadingView((-1))
            freeShippingViewModel.loadDetail()
        } else {
            ruleAdapter.setNewData(freeShippingViewModel.rules)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0f

        // A lifecycle owner is required for LiveData-backed expressions in the header layout to
        // update.
        headerBinding.lifecycleOwner = viewLifecycleOwner
        headerBinding.viewModel = freeShippingViewModel

        footerBinding.lifecycleOwner = viewLifecycleOwner
        footerBinding.viewModel = freeShippingViewModel
        bindViewModel(freeShippingViewModel)
        bindClickListeners()
        setupRecyclerView()
    }

    /**
     * 防止重复点击：距上次生效的点击超过 interval 毫秒才响应
     */
    private inline fun View.setOnThrottledClickListener(interval: Long = 500L, crossinline action: () -> Unit) {
        setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > interval) {
                    lastClickTime = currentTimeMillis
                    action()
                }
            }
        })
    }

    /**
     * 绑定点击事件
     *
     */
    private fun bindClickListeners() {
        headerBinding.tvActivityTime.setOnThrottledClickListener {
            showActivityTimeDialog()
        }
        headerBinding.tvStartTime.setOnThrottledClickListener {
            showDateTimePicker(true)
        }
        headerBinding.tvEndTime.setOnThrottledClickListener {
            showDateTimePicker(false)
        }
        // Only starts the request; the dialog opens from the deliveryTypesResult observer once it
        // succeeds.
        headerBinding.tvDeliveryWay.setOnThrottledClickListener {
            freeShippingViewModel.loadDeliveryTypes()
        }

        // With one header, the new rule's adapter position equals the list's new size. Reaching
        // exactly 10 rules clears canAddRule, which the footer binding reads.
        footerBinding.tvAddRule.setOnThrottledClickListener {
            ruleAdapter.data.add(FreeShippingEntity.RuleEntity())
            ruleAdapter.notifyItemInserted(ruleAdapter.data.size)
            if (ruleAdapter.data.size == 10) {
                freeShippingViewModel.canAddRule.value = false
            }
        }
        footerBinding.tvAllFreeShipping.setOnThrottledClickListener {
            freeShippingViewModel.allAreaSelected.value = true
        }
        footerBinding.tvSomeFreeShipping.setOnThrottledClickListener {
            freeShippingViewModel.allAreaSelected.value = false
        }
        footerBinding.tvAllGoods.setOnThrottledClickListener {
            freeShippingViewModel.allProductsSelected.value = true
        }
        footerBinding.tvSomeGoods.setOnThrottledClickListener {
            freeShippingViewModel.allProductsSelected.value = false
        }
        footerBinding.tvActivityGoodsNum.setOnThrottledClickListener {
            // The goods picker answers through TAG_SELECT_GOODS_CHANGED in observeViewModel.
            SelectGoodsForPromotionFragment.navigateToType7(navController())
        }
        footerBinding.tvOtherPromotion.setOnThrottledClickListener {
            // Like delivery types, the dialog opens only from the result observer.
            freeShippingViewModel.loadPromotionTypes()
        }
        binding.tvSave.setOnThrottledClickListener {
            if (validateInput()) {
                freeShippingViewModel.saveFreeShipping()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.rvRuleList.adapter = ruleAdapter
        ruleAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Stored before the branch so the area result handler knows which rule to update.
        freeShippingViewModel.selectedIndex = position
        when (view.id) {
            R.id.iv_delete_rule -> {
                // A full refresh is used after removal; one removal brings the list below the cap,
                // so a cleared canAddRule is set back to true. The !! requires canAddRule to hold
                // a value.
                ruleAdapter.data.removeAt(position)
                ruleAdapter.notifyDataSetChanged()
                if (!freeShippingViewModel.canAddRule.value!!) {
                    freeShippingViewModel.canAddRule.value =
                            !freeShippingViewModel.canAddRule.value!!
                }
            }
            R.id.tv_select_area -> {
                // Sends this rule's area ids plus the view model's merged areaId, built by
                // mergeAreaIds from all rules.
                ShippingAreaSelectFragment.navigateToAreas(
                        navController(),
                        ruleAdapter.data[position].areaId.getArrayForTransfer(),
                        freeShippingViewModel.areaId.getArrayForTransfer()
                )
            }
            R.id.tv_gold_number -> {
                // Type 1 makes the limit an amount and type 2 a piece count, matching the prompts
                // in validateInput; switching type clears the typed input, so an old figure is not
                // read under the new meaning.
                ruleAdapter.data[position].type = "1"
                ruleAdapter.data[position].inputInfo = ""
                adapter.notifyItemChanged(position + adapter.headerLayoutCount)
            }
            R.id.tv_piece_number -> {
                ruleAdapter.data[position].type = "2"
                ruleAdapter.data[position].inputInfo = ""
                adapter.notifyItemChanged(position + adapter.headerLayoutCount)
            }
            else -> Unit
        }
    }

    /**
     * A new promotion reports the returned status and an edited one reports its id; the screen
     * closes only on success.
     */
    private fun onSaveResult(resource: Resource<FreeShippingEntity>) {
        if (resource.isSuccess()) {
            if (freeShippingViewModel.freeShippingId.isEmpty()) {
                sendResult("tag_add_free_shipping", resource.data?.status)
            } else {
                sendResult("tag_edit_free_shipping", freeShippingViewModel.freeShippingId)
            }
            navController()?.popBackStack()
        }
    }

    private fun onDeliveryWayResult(resource: Resource<Any>) {
        if (resource.isSuccess()) {
            showDeliveryWayDialog()
        }
    }

    private fun onDiscountTypeResult(resource: Resource<Any>) {
        if (resource.isSuccess()) {
            showDiscountTypeDialog()
        }
    }

    private fun observeKeyboardHeight() {
        // Passing the activity as owner returns the activity-scoped MainViewModel, whose
        // eventTrigger carries the keyboard height used as the bottom margin.
        hostActivity()?.let { context ->
            ViewModelProvider(
                    context,
                    SavedStateViewModelFactory(
                        AppContextHolder.context,
                            context
                    )
            )[MainViewModel::class.java]?.let {
                it.eventTrigger?.observe(
                        viewLifecycleOwner,
                        Observer { keyboardHeight -> applyBottomMargin(keyboardHeight) }
                )
            }
        }
    }

    /**
     * Layout params are written back so the new margin triggers a relayout of the bottom bar.
     */
    private fun applyBottomMargin(it: Int){
        val view = binding.flBottom
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = it
        view.setLayoutParams(lp)
    }

    /**
     * The loading view is removed whether or not the load succeeded.
     */
    private fun onGoodsLoaded(resource: Resource<FreeShippingEntity>) {
        val targetView = binding.rvRuleList
        targetView.removeLoadingViews()
        if (resource.isSuccess()) {
            // Status 2 is treated as view-only: it gets the view title and a disabled form. Status
            // 1 is enabled, and any other status leaves the form as it is.
            binding.toolbar.title = if (freeShippingViewModel.status != 2) "编辑满包邮" else "查看满包邮"
            ruleAdapter.setNewData(freeShippingViewModel.rules)
            if (freeShippingViewModel.status == 2) {
                setFormEnabled(false)
            } else if (freeShippingViewModel.status == 1) {
                setFormEnabled(true)
            }
        }
    }

    private fun showDeliveryWayDialog() {
        // The picked items replace both the shown text and the stored ids; picking titles A and B
        // shows "A、B".
        showMultiSelectDialog(
                "请选择配送方式",
                freeShippingViewModel.deliveryTypes,
                freeShippingViewModel.deliveryTypeIds,
                freeShippingViewModel.deliveryTypes.size != 1
        ) {
            freeShippingViewModel.deliveryTypeStr.value = it.joinToString("、") { it.title }
            freeShippingViewModel.deliveryTypeIds = it.map { it.entityId }.toMutableList()
        }.show(childFragmentManager)
    }

    private fun showDiscountTypeDialog() {
        // Same flow as the delivery dialog, using promotion types and promotionOverlay as the
        // preselected ids.
        showMultiSelectDialog("优惠类型", freeShippingViewModel.promotionTypes, freeShippingViewModel.promotionOverlay) {
            freeShippingViewModel.promotionOverlayStr.value = it.joinToString("、") { it.title }
            freeShippingViewModel.promotionOverlay = it.map { it.entityId }.toMutableList()
        }.show(childFragmentManager)
    }

    private fun showActivityTimeDialog() {
        // The preselected row is the one whose id matches alwaysEffectiveFlag; with no match,
        // indexOfFirst passes -1.
        showSingleSelectDialog(
                "活动时间",
                freeShippingViewModel.validityTypes,
                freeShippingViewModel.validityTypes.indexOfFirst {
                    it.entityId == freeShippingViewModel.alwaysEffectiveFlag.value
                }
        ) { entity: SingleSelectEntity, _: Int ->
            if (freeShippingViewModel.alwaysEffectiveFlag.value != entity.entityId) {
                freeShippingViewModel.alwaysEffectiveFlag.value = entity.entityId
            }
        }.show(childFragmentManager)
    }

    private fun showDateTimePicker(isStartTime: Boolean) {
        val calendar = Calendar.getInstance()
        // The callback receives the calendar's fields, which seed the dialog alongside the
        // currently stored time.
        NumberUtils.pickDateTime(calendar) { year, month, day, hourOfDay, minute, second ->
            if (isStartTime) {
                // The chosen time comes back in milliseconds and is stored through setStartTime;
                // validateInput compares it with System.currentTimeMillis.
                showDateTimePickerDialogWithOffset(
                        freeShippingViewModel.getStartTime(),
                        year,
                        month,
                        day,
                        hourOfDay,
                        minute,
                        5
                ) { time: Long -> freeShippingViewModel.setStartTime(time) }
                        .show(childFragmentManager)
            } else {
                showDateTimePickerDialog(
                        freeShippingViewModel.getEndTime(),
                        year,
                        month,
                        day,
                        hourOfDay,
                        minute,
                        2120,
                        1,
                        1
                ) { time: Long -> freeShippingViewModel.setEndTime(time) }
                        .show(childFragmentManager)
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast and returns false.
     * activityName must hold a value because of !!.
     */
    private fun validateInput(): Boolean {
        // 验证活动名称
        if (freeShippingViewModel.activityName.value!!.isEmpty()) {
            ToastUtils.show("请填写活动名称")
            return false
        }

        // 验证时间
        if (freeShippingViewModel.alwaysEffectiveFlag.value == "0") {
            if (freeShippingViewModel.getStartTime() <= 0) { // 确保时间已经被设置
                ToastUtils.show("请设置开始时间")
                return false
            }
            if (freeShippingViewModel.getEndTime() <= 0) { // 确保时间已经被设置
                ToastUtils.show("请设置结束时间")
                return false
            }
            if (freeShippingViewModel.getEndTime() < System.currentTimeMillis()) {
                ToastUtils.show("结束时间必须大于当前时间")
                return false
            }

            // 验证结束时间是否大于开始时间
            if (freeShippingViewModel.getEndTime()/1000 <= freeShippingViewModel.getStartTime()/1000) {
                ToastUtils.show("结束时间必须大于开始时间")
                return false
            }
        }


        // 验证包邮地区和金额或件数
        freeShippingViewModel.rules.forEachIndexed { index, rule ->
            if (rule.areaId.isEmpty()) {
                ToastUtils.show("请选择包邮区域")
                binding.rvRuleList.smoothScrollToPosition(index + ruleAdapter.headerLayoutCount)
                return@validateInput false
            }

            if (rule.limit.isEmpty()) {
                if (rule.type == "1") {
                    ToastUtils.show("请输入金额")
                } else {
                    ToastUtils.show("请输入件数")
                }
                binding.rvRuleList.smoothScrollToPosition(index + ruleAdapter.headerLayoutCount)
                return@validateInput false
            }

            // 验证件数不能为0
            if (rule.type == "2") {
                // A piece count that parses to 0 is rejected; "0" fails here, while amounts (type
                // 1) face only the emptiness check.
                if (rule.limit.toIntOrDefault() == 0) {
                    ToastUtils.show("件数不能为0")
                    binding.rvRuleList.smoothScrollToPosition(index + ruleAdapter.headerLayoutCount)
                    return@validateInput false
                }
            }
        }

        // 验证商品选择
        if (!freeShippingViewModel.allProductsSelected.value!! && freeShippingViewModel.promotions.isEmpty()) {
            ToastUtils.show("请选择商品")
            return false
        }
        return true
    }

    /**
     * Disables the rule items, header and footer controls, and hides the save button when the form
     * is not editable.
     */
    private fun setFormEnabled(isEnabled: Boolean) {
        ruleAdapter.setItemsEnabled(isEnabled)
        headerBinding.etActivityName.isEnabled = isEnabled
        headerBinding.tvActivityTime.isEnabled = isEnabled
        headerBinding.tvStartTime.isEnabled = false
        headerBinding.tvEndTime.isEnabled = isEnabled
        headerBinding.tvDeliveryWay.isEnabled = isEnabled

        footerBinding.tvAllFreeShipping.isEnabled = isEnabled
        footerBinding.tvSomeFreeShipping.isEnabled = isEnabled
        footerBinding.tvAllGoods.isEnabled = isEnabled
        footerBinding.tvSomeGoods.isEnabled = isEnabled
        footerBinding.tvActivityGoodsNum.isEnabled = isEnabled
        footerBinding.tvOtherPromotion.isEnabled = isEnabled

        binding.tvSave.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * A null controller does nothing; id is passed to the edit action as its navigation
         * argument.
         */
        fun navigate(navController: NavController?, id: String) {
            navController?.let {
                NavigationUtils.navigate(
                        it, FreeShippingFragmentDirections.actionFreeShippingEdit(id)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied in onCreate, before loadData runs, so fetchData can decide between loading the
        // detail and showing the rules already held.
        freeShippingViewModel.freeShippingId = navArgs.id
        // Once per screen (not per view): a view made again on coming back from the pickers must
        // not save, pop or open a dialog a second time.
        freeShippingViewModel.saveResult.observe(this) { onSaveResult(it) }
        freeShippingViewModel.deliveryTypesResult.observe(this) { onDeliveryWayResult(it) }
        freeShippingViewModel.promotionTypesResult.observe(this) { onDiscountTypeResult(it) }
    }
}
