/*
 * Shows and edits a shipping template form: a name, a free-shipping switch, one of three billing
 * types ("1", "2", "3") and a list of delivery-area rows inflated into llAreaContainer. The view
 * model's three area lists (pieceAreas, weightAreas, nonFixedWeightAreas) hold the rows between
 * rebuilds. collectAreasFromViews copies the typed values back into the list for the current
 * billing type, and rebuildAreaViews throws all rows away and inflates them again from that list.
 * Changes that alter rows end in scheduleRebuildAreas, and those that keep edits call
 * collectAreasFromViews first. Picking an area opens ShippingAreaSelectFragment with the row index
 * stored in shippingMode, and the "TAG_AREA" result writes into that entry.
 */
package com.cn.quatarel.ui.vendor.shipping

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.AreaIdEntity
import com.cn.quatarel.repository.entity.ShippingTemplateDetailEntity.DeliveryAreaEntity
import com.cn.quatarel.repository.entity.ShippingTemplateDetailEntity.DynamicWeightEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.cashout.model.SingleSelectEntity
import app.cashout.model.showNetworkError
import utils.showSingleSelectDialog
import utils.showCancelConfirmDialog
import app.shipping.AddShippingTemplateFragmentArgs
import app.shipping.ShippingTemplateFragmentDirections
import app.shipping.ShippingTemplateViewModel2
import app.base.BaseTrackedFragment
import app.databinding.AppItemShippingTemplateDynamicWeightBinding
import app.databinding.AppItemShippingTemplateDynamicWeightChildBinding
import app.databinding.EmptyBinding
import app.databinding.FormPanelBinding
import app.shortcut.MainViewModel
import app.util.DecimalLengthFilter
import app.util.NavigationUtils
import app.util.ToastUtils
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.util.toIntOrDefault
import app.core.AppContextHolder
import app.util.InputFilterFactory

class AddShippingTemplateFragment : BaseTrackedFragment<FormPanelBinding, ShippingTemplateViewModel2>() {
    /**
     * The view model is created against this fragment's own viewModelStore. Its area lists
     * therefore outlive the fragment's view, for example while the area picker is shown, but are
     * not shared with other fragments.
     */
    private val viewModelLazy: Lazy<ShippingTemplateViewModel2> = createViewModelLazy(
        ShippingTemplateViewModel2::class, { viewModelStore }
    )
    private val layoutRes = R.layout.app_fragment_add_shipping_template
    /**
     * Reading the args throws IllegalStateException when the fragment has no arguments bundle, so
     * it must be opened through a navigation action such as the one in navigate.
     */
    private val navArgsLazy = NavArgsLazy(AddShippingTemplateFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    companion object {
        /**
         * Does nothing when navigation is null. A null templateId opens the form for a new
         * template. canModify = false gives a read-only form: loadData disables the name editor
         * and hides the bottom bar, and templateResult keeps that bar hidden.
         */
        fun navigate(
            navigation: NavController?,
            templateId: String? = null,
            canModify: Boolean = true
        ) {
            navigation?.let {
                val remarks =
                    ShippingTemplateFragmentDirections.actionAddShippingTemplate(templateId, canModify)
                NavigationUtils.navigate(it, remarks)
            }
        }
    }

    override val layoutId: Int get() {
        return layoutRes
    }

    private fun getArgs(): AddShippingTemplateFragmentArgs {
        return navArgsLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the id is in place before initViews and loadData read it.
        viewModel.templateId = getArgs().templateId
    }

    override val viewModel: ShippingTemplateViewModel2 get() {
        return viewModelLazy.value
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // The form's texts follow the view model; the typed name goes back into it.
        viewModel.name.observe(viewLifecycleOwner) { if (it != binding.editor.text.toString()) binding.editor.setText(it) }
        binding.editor.doAfterTextChanged { viewModel.name.value = it.toString() }
        // The label views are looked up by id from the root on every update, not taken from the
        // binding.
        viewModel.customFreightLabel.observe(viewLifecycleOwner) { binding.root.findViewById<TextView>(R.id.tvShippingTypeValue).text = it }
        viewModel.billingLabel.observe(viewLifecycleOwner) { binding.root.findViewById<TextView>(R.id.tvFeeTypeValue).text = it }
        // Both null and an empty id mean a new template, so only a non-empty id switches the
        // toolbar to the edit title.
        if (!viewModel.templateId.isNullOrEmpty()) {
            binding.toolbar.title = "编辑运费模板"
        }
        bindClickListeners()
        // The first build also goes through the posted rebuild. With empty lists it shows one
        // default row for the current billing type.
        scheduleRebuildAreas()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView while the rows still exist. Leaving for the area picker
        // destroys this view, so the typed values are saved into the view model lists here and
        // come back when rebuildAreaViews runs on the new view.
        collectAreasFromViews()
        super.onDestroyView()
    }

    private fun scheduleRebuildAreas() {
        // The rebuild is posted to the container's message queue, so it runs after the current
        // callback returns. A delete icon's click handler therefore never removes its own row's
        // views inside the rebuild. Several calls in a row each queue a full rebuild from the
        // lists as they stand when the rebuild runs.
        binding.llAreaContainer.post { rebuildAreaViews() }
    }

    private fun showFeeTypeDialog() {
        val dateList = listOf(
            SingleSelectEntity(title = "按件数"),
            SingleSelectEntity(title = "按重量"),
            SingleSelectEntity(title = "按非固定重量"),
        )
        // Option index and billingType map one to one: index 0 is "1", 1 is "2" and 2 is "3". An
        // unknown billingType preselects nothing (-1). For example, billingType "3" preselects
        // index 2.
        showSingleSelectDialog(
            title = "请选择计费方式",
            itemList = dateList,
            selectedIndex = when (viewModel.billingType) {
                "1" -> 0
                "2" -> 1
                "3" -> 2
                else -> -1
            },
            onSelect = { _, index ->
                collectAreasFromViews()
                viewModel.billingType = when (index) {
                    // Rows are collected before billingType changes, so they are stored under the
                    // old type's list. Each type keeps its own list. Switching from "1" to "2" and
                    // back rebuilds the earlier piece rows from pieceAreas.
                    1 -> "2"
                    2 -> "3"
                    else -> "1"
                }
                scheduleRebuildAreas()
            }
        ).show(childFragmentManager)

    }


    /**
     * Option 0 means free shipping. Any choice, even the option already selected, asks for
     * confirmation. On confirm, all three area lists are cleared and billingType is reset to "1".
     */
    private fun showShippingTypeDialog() {
        showSingleSelectDialog(
            title = "请选择自定义运费方式",
            itemList = listOf(
                SingleSelectEntity(title = "卖家包邮"),
                SingleSelectEntity(title = "自定义运费"),
            ),
            selectedIndex = if (viewModel.freeShipping.value!!) 0 else 1,
            onSelect = { _, index ->
                showCancelConfirmDialog(
                    content = "切换自定义运费方式后，您设置的可配送区域及运费将清空~",
                    onConfirm = { _, it ->
                        it.dismiss()
                        viewModel.freeShipping.postValue(index == 0)
                        resetAllAreas()
                        scheduleRebuildAreas()
                    },

                    onCancel = { _, it -> it.dismiss() }
                ).show(childFragmentManager)

            }
        ).show(childFragmentManager)
    }

    /**
     * 点击事件
     */
    private fun bindClickListeners() {
        // Each listener ignores clicks that come within 500 ms of its last accepted click. Every
        // listener has its own lastClickTime, so the buttons throttle independently. The tracking
        // call at the end runs for ignored clicks as well.
        binding.btnAddArea.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    // add area row
                    when (viewModel.billingType) {
                        "1" -> addCountAreaRow()
                        "2" -> addWeightAreaRow()
                        "3" -> addDynamicWeightAreaRow()
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        binding.btnShippingType.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    showShippingTypeDialog()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        binding.btnFeeType.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    showFeeTypeDialog()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })



        binding.tvSave.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    // Collecting first makes the current billing type's list match the screen when
                    // saveTemplate runs.
                    collectAreasFromViews()
                    viewModel.saveTemplate()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    override fun loadData() {
        // This block runs only when editing an existing template. The billing-type and
        // shipping-type buttons stay disabled, and the bottom bar stays hidden behind a loading
        // view until templateResult arrives.
        viewModel.templateId?.let {
            binding.btnFeeType.isEnabled = false
            binding.btnShippingType.isEnabled = false
            binding.flBottom.visibility = View.GONE
            binding.scrollView.showLoadingView(
                ContextCompat.getColor(AppContextHolder.context, R.color.home_button_background)
            )
            viewModel.loadTemplate()
        }
        // For a read-only form the bottom bar is hidden here. The templateResult observer later
        // sets its visibility from canModify, so it stays hidden.
        if (!getArgs().canModify) {
            binding.editor.isEnabled = false
            binding.flBottom.visibility = View.GONE
        }
        // The weight tip is requested for new and existing templates alike.
        viewModel.loadWeightTip()

    }

    override fun observeViewModel() {
        observeResults()
        // The bottom-margin observer is attached in a post, after the first layout pass, not at
        // once.
        binding.root.post { observeBottomMargin() }
        viewModel.templateResult.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess()) {

                // On success, the bottom bar's visibility comes from canModify again. A rebuild
                // happens only when data is non-null, so a successful empty result keeps the rows
                // already built.
                binding.flBottom.isVisible = getArgs().canModify
                binding.scrollView.removeLoadingViews()
                if (result.data != null) {
                    scheduleRebuildAreas()
                }
            } else {
                binding.scrollView.showNetworkError(
                    ContextCompat.getColor(AppContextHolder.context, R.color.home_button_background)
                ) {
                    // Retry runs the whole loadData again, including the loading view and the
                    // locked buttons.
                    loadData()
                }
            }
        }
    }

    private fun observeBottomMargin() {
        // Returns without observing when there is no host activity. MainViewModel is requested
        // from the activity's ViewModelProvider, so this is the activity-scoped instance. A null
        // eventTrigger means nothing is observed. Each emitted height becomes the bottom bar's
        // bottom margin.
        val nActivity = hostActivity() ?: return
        val mainViewModel = ViewModelProvider(
            nActivity,
            SavedStateViewModelFactory(
                AppContextHolder.context, nActivity
            )
        )[MainViewModel::class.java]
        mainViewModel.eventTrigger?.observe(viewLifecycleOwner) { height ->
            updateBottomMargin(height)
        }
    }

    private fun updateBottomMargin(height: Int) {
        val frame = binding.flBottom
        val params = frame.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = height
        // Assigning layoutParams back, rather than only changing the margin in place, is what
        // makes the frame lay itself out again.
        frame.layoutParams = params
    }


    private fun observeResults() {
        // 切换自定义运费类型
        viewModel.freeShipping.observe(viewLifecycleOwner) {
            viewModel.customFreightLabel.postValue(if (it) "卖家包邮" else "自定义运费")

        }
        // Only success is handled here. It shows a toast, sends "TAG_SAVE_SUCCESS" = true to the
        // caller and pops this screen. A failed save is not handled in this observer.
        viewModel.saveResult.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess()) {
                ToastUtils.show("保存成功")
                sendResult("TAG_SAVE_SUCCESS", true)
                navController()?.popBackStack()
            }
        }

        // The picker result is read as four lists: index 0 is the area names, and indices 1 to 3
        // become the three AreaIdEntity lists. A result with fewer than four lists is ignored. No
        // collect happens first, because onDestroyView already saved the typed values when the
        // view was left for the picker.
        listenForResult<List<List<String>>>("TAG_AREA") { strings ->
            if (strings.size < 4) {
                return@listenForResult
            }
            // shippingMode is the row index recorded when tvArea was clicked. getOrNull makes an
            // index outside the current list a no-op. For example, a click on the second row
            // stores 1, so pieceAreas[1] gets the new area.
            val delivery = when (viewModel.billingType) {
                "1" -> viewModel.pieceAreas.getOrNull(viewModel.shippingMode)
                "2" -> viewModel.weightAreas.getOrNull(viewModel.shippingMode)
                "3" -> viewModel.nonFixedWeightAreas.getOrNull(viewModel.shippingMode)
                else -> null
            }
            delivery?.apply {
                areaId = AreaIdEntity(strings[1], strings[2], strings[3])
                areaNameList = strings[0]
            }
            scheduleRebuildAreas()
        }
    }


    private fun resetAllAreas() {
        // The billing type also returns to "1", so after a free-shipping switch the form always
        // starts in piece mode with one default row.
        viewModel.billingType = "1"
        viewModel.pieceAreas = emptyList()
        viewModel.weightAreas = emptyList()
        viewModel.nonFixedWeightAreas = emptyList()
    }

    /**
     * Rebuilds the list for the current billing type from the rows on screen and replaces it; the
     * other two lists are left alone. Children whose binding is missing or of another type are
     * skipped. A row with no AreaIdEntity tag yields a default AreaIdEntity. The label is split on
     * "、", so an empty label gives a list holding one empty string. Row order in the container
     * becomes list order, which the TAG_AREA handler's index relies on.
     */
    private fun collectAreasFromViews() {
        val result = mutableListOf<DeliveryAreaEntity>()
        when (viewModel.billingType) {
            "1" -> {
                for (child in binding.llAreaContainer.children) {
                    // Types "1" and "2" share the same layout and binding class. Only the meaning
                    // of the four fields differs: counts for "1", kilograms for "2".
                    val binding = DataBindingUtil.getBinding<EmptyBinding>(child) ?: continue
                    val areaId = binding.tvArea.tag as? AreaIdEntity ?: AreaIdEntity()
                    val nameList = binding.tvArea.text.toString().split("、")
                    val first = binding.etFirstItem.text.toString()
                    val firstPrice = binding.etFirstItemPrice.text.toString()
                    val next = binding.etNextItem.text.toString()
                    val nextPrice = binding.etNextItemPrice.text.toString()
                    result.add(
                        DeliveryAreaEntity(
                            areaId = areaId, areaNameList = nameList, firstItem = first,
                            firstItemPrice = firstPrice, nextItem = next, nextItemPrice = nextPrice
                        )
                    )
                }
                viewModel.pieceAreas = result
            }

            "2" -> {
                for (child in binding.llAreaContainer.children) {
                    val binding = DataBindingUtil.getBinding<EmptyBinding>(child) ?: continue
                    val areaId = binding.tvArea.tag as? AreaIdEntity ?: AreaIdEntity()
                    val nameList = binding.tvArea.text.toString().split("、")
                    val first = binding.etFirstItem.text.toString()
                    val firstPrice = binding.etFirstItemPrice.text.toString()
                    val next = binding.etNextItem.text.toString()
                    val nextPrice = binding.etNextItemPrice.text.toString()
                    result.add(
                        DeliveryAreaEntity(
                            areaId = areaId, areaNameList = nameList, firstItem = first,
                            firstItemPrice = firstPrice, nextItem = next, nextItemPrice = nextPrice
                        )
                    )
                }
                viewModel.weightAreas = result
            }

            "3" -> {
                for (child in binding.llAreaContainer.children) {
                    // Each non-fixed-weight area row holds its own llContainer of weight ranges.
                    // Each range child becomes one DynamicWeightEntity, and the area entity
                    // carries only ids, names and that range list.
                    val binding = DataBindingUtil.getBinding<AppItemShippingTemplateDynamicWeightBinding>(child) ?: continue
                    val weights = mutableListOf<DynamicWeightEntity>()
                    for (c in binding.llContainer.children) {
                        val b = DataBindingUtil.getBinding<AppItemShippingTemplateDynamicWeightChildBinding>(c) ?: continue
                        val min = b.etMinWeight.text.toString()
                        val max = b.etMaxWeight.text.toString()
                        val price = b.etPrice.text.toString()
                        weights.add(DynamicWeightEntity(minWeight = min, maxWeight = max, price = price))
                    }
                    val areaId = binding.tvArea.tag as? AreaIdEntity ?: AreaIdEntity()
                    val nameList = binding.tvArea.text.toString().split("、")
                    result.add(
                        DeliveryAreaEntity(
                            areaId = areaId, areaNameList = nameList, nonFixedWeightList = weights
                        )
                    )
                }
                viewModel.nonFixedWeightAreas = result
            }
        }
    }

    /**
     * 按非固定重量-添加重量信息
     */
    fun addWeightRow(
        container: LinearLayout,
        detail: DynamicWeightEntity? = null
    ) {
        // Inflating with attachToRoot = true adds the row before the check below. A childCount of
        // 1 therefore means this is the first range in the container, and its delete icon is
        // hidden. A deleted range is only removed from the view, and the list learns of it at the
        // next collect.
        val row: AppItemShippingTemplateDynamicWeightChildBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.app_item_shipping_template_dynamic_weight_child, container, true)
        row.ivDelete.visibility = if (container.childCount == 1) View.GONE else View.VISIBLE
        row.ivDelete.setOnClickListener {
            container.removeView(row.root)
        }
        row.etMinWeight.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        row.etMinWeight.filters = arrayOf<InputFilter>(DecimalLengthFilter(6, 2))
        row.etMaxWeight.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        row.etMaxWeight.filters = arrayOf<InputFilter>(DecimalLengthFilter(6, 2))
        row.etPrice.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        row.etPrice.filters = arrayOf<InputFilter>(DecimalLengthFilter(4, 2))
        // A new range starts at min "0.00", max "0.00" and price "1.00". Stored ranges are shown
        // as their saved strings.
        if (detail == null) {
            row.etMinWeight.setText("0.00")
            row.etMaxWeight.setText("0.00")
            row.etPrice.setText("1.00")
        } else {
            row.etMinWeight.setText(detail.minWeight)
            row.etMaxWeight.setText(detail.maxWeight)
            row.etPrice.setText(detail.price)
        }
    }

    /**
     * 按非固定重量表单
     */
    fun addDynamicWeightAreaRow(detail: DeliveryAreaEntity? = null) {
        val row: AppItemShippingTemplateDynamicWeightBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.app_item_shipping_template_dynamic_weight, binding.llAreaContainer, true)
        // The delete icon is hidden only for the first row in the container. Deleting a row
        // collects and rebuilds, so the rows are re-indexed and the new first row loses its icon.
        row.ivDelete.visibility = if (binding.llAreaContainer.childCount == 1) View.GONE else View.VISIBLE
        row.ivDelete.setOnClickListener {
            binding.llAreaContainer.removeView(row.root)
            collectAreasFromViews()
            scheduleRebuildAreas()
        }
        // Adds a range to this area row's own container, at the end, with default values.
        row.btnAddWeight.setOnClickListener { addWeightRow(row.llContainer) }
        row.tvArea.setOnClickListener {
            // The row's position in the container is stored as shippingMode so the picker result
            // can find the matching list entry. The picker gets this row's current ids and the
            // view model's getAreaIdStrings().
            viewModel.shippingMode = (row.root.parent as ViewGroup).indexOfChild(row.root)
            val value = (row.tvArea.tag as? AreaIdEntity) ?: AreaIdEntity()
            ShippingAreaSelectFragment.navigateToAreas(navController(), value.getArrayForTransfer(), viewModel.getAreaIdStrings())
        }
        // A new area row starts with one default range and no area tag or label.
        if (detail == null) {
            addWeightRow(row.llContainer)
            return
        }
        row.tvArea.tag = detail.areaId
        row.tvArea.text = detail.areaNameList.joinToString("、")

        // An area whose nonFixedWeightList is empty gets no range rows.
        for (weight in detail.nonFixedWeightList) {
            addWeightRow(row.llContainer, weight)
        }
    }

    /**
     * Piece rows take whole numbers for the first and next counts and decimals for the prices.
     * Defaults are count "1" and price "1.00".
     */
    fun addCountAreaRow(detail: DeliveryAreaEntity? = null) {
        val row: EmptyBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.app_item_shipping_template_number_or_weight, binding.llAreaContainer, true)
        // Same rule as the other rows: only a row inflated as the container's first child hides
        // its delete icon.
        row.ivDelete.visibility = if (binding.llAreaContainer.childCount == 1) View.GONE else View.VISIBLE
        row.ivDelete.setOnClickListener {
            binding.llAreaContainer.removeView(row.root)
            collectAreasFromViews()
            scheduleRebuildAreas()
        }

        row.etFirstItem.inputType = InputType.TYPE_CLASS_NUMBER
        row.etFirstItem.filters = arrayOf<InputFilter>(InputFilterFactory.create(), InputFilter.LengthFilter(4))

        row.etFirstItemPrice.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        row.etFirstItemPrice.filters = arrayOf<InputFilter>(DecimalLengthFilter(4, 2))

        row.etNextItem.inputType = InputType.TYPE_CLASS_NUMBER
        row.etNextItem.filters = arrayOf<InputFilter>(InputFilterFactory.create(), InputFilter.LengthFilter(4))

        row.etNextItemPrice.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        row.etNextItemPrice.filters = arrayOf<InputFilter>(DecimalLengthFilter(4, 2))
        row.tvArea.setOnClickListener {
            viewModel.shippingMode = (row.root.parent as ViewGroup).indexOfChild(row.root)
            val value = (row.tvArea.tag as? AreaIdEntity) ?: AreaIdEntity()
            ShippingAreaSelectFragment.navigateToAreas(navController(), value.getArrayForTransfer(), viewModel.getAreaIdStrings())
        }

        if (detail == null) {
            row.etFirstItem.setText("1")
            row.etFirstItemPrice.setText("1.00")
            row.etNextItem.setText("1")
            row.etNextItemPrice.setText("1.00")
        } else {
            row.tvArea.tag = detail.areaId
            row.tvArea.text = detail.areaNameList.joinToString("、")
            // Stored counts are turned into an Int with toIntOrDefault and back into text, so the
            // whole-number field shows an integer string.
            row.etFirstItem.setText(detail.firstItem.toIntOrDefault().toString())
            row.etFirstItemPrice.setText(detail.firstItemPrice)
            row.etNextItem.setText(detail.nextItem.toIntOrDefault().toString())
            row.etNextItemPrice.setText(detail.nextItemPrice)
        }
    }



    /**
     * Builds the same row layout as piece mode, but with decimal inputs for the first and next
     * weights. Its labels and units are set to weight wording.
     */
    fun addWeightAreaRow(detail: DeliveryAreaEntity? = null) {
        val row: EmptyBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.app_item_shipping_template_number_or_weight, binding.llAreaContainer, true)
        row.ivDelete.visibility = if (binding.llAreaContainer.childCount == 1) View.GONE else View.VISIBLE
        row.ivDelete.setOnClickListener {
            binding.llAreaContainer.removeView(row.root)
            collectAreasFromViews()
            scheduleRebuildAreas()
        }
        row.etFirstItem.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        row.etFirstItem.filters = arrayOf<InputFilter>(DecimalLengthFilter(6, 2))

        row.etFirstItemPrice.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        row.etFirstItemPrice.filters = arrayOf<InputFilter>(DecimalLengthFilter(4, 2))

        row.etNextItem.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        row.etNextItem.filters = arrayOf<InputFilter>(DecimalLengthFilter(6, 2))

        row.etNextItemPrice.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        row.etNextItemPrice.filters = arrayOf<InputFilter>(DecimalLengthFilter(4, 2))
        row.tvArea.setOnClickListener {
            viewModel.shippingMode = (row.root.parent as ViewGroup).indexOfChild(row.root)
            val value = (row.tvArea.tag as? AreaIdEntity) ?: AreaIdEntity()
            ShippingAreaSelectFragment.navigateToAreas(navController(), value.getArrayForTransfer(), viewModel.getAreaIdStrings())
        }
        // The shared layout is reused, so the labels and units are overwritten here for weight
        // mode.
        row.tvFirstLabel.text = "首重"
        row.tvFirstUnit.text = "kg内"
        row.tvNextLabel.text = "续重"
        row.tvNextUnit.text = "kg"

        if (detail == null) {
            row.etFirstItem.setText("1.00")
            row.etFirstItemPrice.setText("1.00")
            row.etNextItem.setText("1.00")
            row.etNextItemPrice.setText("1.00")
        } else {
            row.tvArea.tag = detail.areaId
            row.tvArea.text = detail.areaNameList.joinToString("、")
            row.etFirstItem.setText(detail.firstItem)
            row.etFirstItemPrice.setText(detail.firstItemPrice)
            row.etNextItem.setText(detail.nextItem)
            row.etNextItemPrice.setText(detail.nextItemPrice)
        }
    }

    private fun rebuildAreaViews() {
        // Every row is removed, then rows are inflated in list order for the current billing type.
        // An empty list yields one default row, and an unknown billing type leaves the container
        // empty.
        binding.llAreaContainer.removeAllViews()
        when (viewModel.billingType) {
            "1" -> {
                if (viewModel.pieceAreas.isEmpty()) {
                    addCountAreaRow()
                } else {
                    for (area in viewModel.pieceAreas) {
                        addCountAreaRow(area)
                    }
                }
            }
            "2" -> {
                if (viewModel.weightAreas.isEmpty()) {
                    addWeightAreaRow()
                } else {
                    for (area in viewModel.weightAreas) {
                        addWeightAreaRow(area)
                    }
                }
            }

            "3" -> {
                if (viewModel.nonFixedWeightAreas.isEmpty()) {
                    addDynamicWeightAreaRow()
                } else {
                    for (area in viewModel.nonFixedWeightAreas) {
                        addDynamicWeightAreaRow(area)
                    }
                }
            }
        }
    }

}
