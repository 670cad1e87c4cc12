/*
 * Builds the screen for adding or editing a distribution goods item, whose spuId comes from the
 * navigation arguments. The whole form lives in one RecyclerView driven by SkuListAdapter: a
 * header with the image grid, group picker and batch-set button, then the SKU rows, then a footer
 * input form, all bound to the same DistributionGoodsViewModel. loadData attaches the header and
 * footer and requests the detail. detailResult then fills the image grid and the SKU rows, and
 * every change to price recomputes the tax, actual-price and margin values. Batch pricing writes
 * to every SKU or to the single price, and saveResult decides where to navigate after a save.
 */
package com.cn.quatarel.ui.goods.distribution

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.DistributionGoodsForUploadEntity
import com.cn.quatarel.ui.goods.editor.VideoPreviewFragment
import com.cn.quatarel.ui.service.VendorProfessionBuyFragment
import app.ui.imagepicker.ImageUploadAdapter
import app.cashout.model.clampPrice
import app.cashout.model.showErrorState
import utils.showConfirmDialog
import app.util.removeLoadingViews
import app.util.showLoadingView
import util.setSingleOnClickListener
import app.util.NavigationUtils
import app.util.PriceFormatter
import app.util.ToastUtils
import app.util.applySpan
import app.util.NumberUtils
import app.util.InputFilterFactory
import app.navigation.AppNavDirections
import app.shortcut.MainViewModel
import app.core.AppContextHolder
import app.base.BaseTrackedFragment
import app.core.Resource
import dialog.DialogBuilder
import dialog.DialogBinder
import dialog.DialogViewBinder
import imageviewer.ImageUploader
import app.databinding.AppRecycleHeaderEditDistributionGoodsBinding
import app.databinding.AppFragmentEditDistributionGoodsBinding
import app.databinding.InputFormBinding
import app.databinding.AppDialogBatchSetInEditDistributionGoodsBinding
import app.distribution.DistributionGoodsViewModel
import app.distribution.EditDistributionGoodsFragmentArgs
import app.distribution.SkuListAdapter

/**
 * Hosts the edit form; state lives in the view model, and this class wires bindings, dialogs,
 * navigation and the observers that react to loaded and saved results.
 */
class EditDistributionGoodsFragment :
    BaseTrackedFragment<AppFragmentEditDistributionGoodsBinding, DistributionGoodsViewModel>() {

    companion object {
        /**
         * Does nothing when the controller is null; otherwise it navigates with the spuId, which
         * arrives here as args.spuId.
         */
        fun open(controller: NavController?, spuId: String) {
            controller?.let {
                NavigationUtils.navigate(it, AppNavDirections.editDistributionGoods(spuId))
            }
        }
    }


    override val viewModel: DistributionGoodsViewModel by viewModels()
    override val layoutId: Int = R.layout.app_fragment_edit_distribution_goods

    private val args: EditDistributionGoodsFragmentArgs by navArgs()
    /**
     * Lazily built from viewModel.images; after a successful detail load the observer calls
     * notifyDataSetChanged so the loaded images are drawn.
     */
    private val imageAdapter by lazy {
        ImageUploadAdapter(
            viewModel.images,
            false,
            Integer.MAX_VALUE,
            0
        )
    }
    private val imageUploader by lazy { ImageUploader() }
    private val skuAdapter = SkuListAdapter()
    /**
     * Header and footer are inflated with no parent so loadData can attach them to skuAdapter;
     * their null parent is the check loadData uses to avoid adding them twice.
     */
    private val headerBinding: AppRecycleHeaderEditDistributionGoodsBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.app_recycle_header_edit_distribution_goods,
            null,
            false
        )
    }
    private val footerBinding: InputFormBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.app_recycle_footer_edit_distribution_goods,
            null,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied into the view model here so initView can pick the toolbar title and loadData can
        // decide whether to fetch a detail.
        viewModel.spuId = args.spuId
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        headerBinding.viewModel = viewModel
        headerBinding.lifecycleOwner = this
        footerBinding.inputModel = viewModel
        footerBinding.lifecycleOwner = this
        // An empty or null spuId means a new item, so no detail is loaded and the title differs
        // from the edit case.
        binding.toolbar.title = if (viewModel.spuId.isNullOrEmpty()) "添加商品" else "编辑商品"

        setupSkuList()
        setupImageGrid()
        setupClickListeners()

        // Replaces any filters the footer field had with the single filter from
        // InputFilterFactory.
        footerBinding.searchEdit.filters =
            arrayOf(InputFilterFactory.create())

        setOnBackPressed onBackPressed@{
            // While the image viewer is open, back closes it and the screen stays.
            if (imageUploader.onBackPressed()) return@onBackPressed
            navController()?.popBackStack()
        }
    }

    private fun setupClickListeners() {
        binding.flChangeTips.setSingleOnClickListener {
            binding.flChangeTips.visibility = View.GONE
        }

        // Passes the currently selected group ids; the chosen list comes back through
        // registerResultListeners.
        headerBinding.tvGroup.setSingleOnClickListener {
            navController()?.navigate(
                AppNavDirections.selectGoods(viewModel.goodsGroupIds.value.orEmpty().toTypedArray())
            )
        }

        headerBinding.tvBatchSet.setSingleOnClickListener {
            showPriceDialog()
        }

        footerBinding.clearIcon.setSingleOnClickListener {
            showTaxDialog()
        }

        // Saving, or whatever action the view model decides on, is delegated to handleActionClick;
        // the outcome arrives through saveResult.
        binding.tvBtnRight.setSingleOnClickListener {
            viewModel.handleActionClick()
        }

        binding.tvBtnLeft.setSingleOnClickListener { navController()?.popBackStack() }
    }

    /**
     * Returns quietly when there is no host activity. The MainViewModel is scoped to the activity,
     * so its eventTrigger is shared with the rest of the activity.
     */
    private fun observeMainEvents() {
        val activity = hostActivity() ?: return
        ViewModelProvider(activity, SavedStateViewModelFactory(AppContextHolder.context, activity))
            .get(MainViewModel::class.java)
            .eventTrigger
            .observe(viewLifecycleOwner) { height: Int ->
                val llBottom = binding.llBottom
                // Each emitted height becomes the bottom margin of llBottom, so the bottom bar
                // sits that far above the bottom edge.
                val params = llBottom.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = height
                llBottom.layoutParams = params
            }
    }

    override fun observeViewModel() {
        observeEvents()
        registerResultListeners()
        // Recomputes derived values on every price change. For example, price "100" and
        // crossBorderTaxRatio "0.1" give an estimated tax of 100 × 0.1 = 10 and an actual price of
        // 100 × (0.1 + 1) = 110, with formatting left to PriceFormatter.
        viewModel.price.observe(this) { value ->
            val preEstimatedTaxFee = PriceFormatter.multiply(value, viewModel.crossBorderTaxRatio)
            // A ratio that NumberUtils cannot parse falls back to its default before 1 is added;
            // the result is stored on the view model as well as shown in the text.
            viewModel.actualPrice = PriceFormatter.multiply(
                value,
                (NumberUtils.toDoubleOrDefault(viewModel.crossBorderTaxRatio) + 1).toString()
            )

            // The two spans mark the tax figure, searched from the start, and the actual price,
            // searched from the end, so the right occurrence is styled even when both numbers are
            // the same.
            viewModel.priceSpannable.postValue(
                if (value.isNotEmpty()) {
                    SpannableString("预估税费:${preEstimatedTaxFee}元，实际价格:${viewModel.actualPrice}元")
                        .applySpan(
                            viewModel.primarySpan,
                            preEstimatedTaxFee,
                            fromStart = true
                        )
                        .applySpan(
                            viewModel.secondarySpan,
                            viewModel.actualPrice,
                            fromStart = false
                        )
                } else {
                    SpannableString("该商品物流清关需要缴纳税费，请知悉！")
                },
            )
            // An empty price shows "0.00"; otherwise the value is price minus supplyPrice, e.g.
            // 100 − 80 = 20.
            if (value.isEmpty()) {
                viewModel.retailPrice.postValue("0.00")
            } else {
                viewModel.retailPrice.postValue(
                    PriceFormatter.subtract(
                        value,
                        viewModel.supplyPrice
                    )
                )
            }
        }
    }

    private fun observeEvents() {
        // Posting to the root view defers the activity lookup until the queued view work runs,
        // after this setup pass.
        binding.root.post {
            observeMainEvents()
        }
        viewModel.detailResult.observe(viewLifecycleOwner) { resource ->
            when {
                resource.isSuccess() -> {
                    // A successful response can still mark the goods as not editable; that case
                    // shows an error page instead of the form.
                    if (viewModel.editable.value == false) {
                        binding.rv.showErrorState(R.drawable.icon_edit_error, "商品不存在", -1)
                    } else {
                        binding.rv.removeLoadingViews()
                        // The image grid is refreshed only when data is present; SKU rows are
                        // replaced with a fresh list copy of variants only when the goods has
                        // specs.
                        if (resource.hasData) {
                            val entity = resource.data
                            entity?.let {
                                imageAdapter.notifyDataSetChanged()
                                if (viewModel.hasSpec.value == true) {
                                    skuAdapter.setNewInstance(
                                        viewModel.variants.toMutableList()
                                    )
                                }
                            }
                        }
                    }
                }

                else -> {
                    // Any result that is not a success shows a retry page; tapping it shows the
                    // loading view and reruns loadData, whose parent checks keep the header and
                    // footer from being added again.
                    binding.rv.showErrorState(
                        R.drawable.icon_network_error,
                        "",
                        -1,
                        "点我重试"
                    ) {
                        binding.rv.showLoadingView(-1)
                        loadData()
                    }
                }
            }
        }
        viewModel.saveResult.observe(viewLifecycleOwner) { resource ->
            if (resource.isSuccess()) {
                // When the previous screen is EditGoodsFragment, it is popped inclusively, so a
                // successful save leaves both this screen and that one.
                if (navController()?.previousBackStackEntry?.destination?.id == R.id.EditGoodsFragment) {
                    navController()?.popBackStack(R.id.EditGoodsFragment, true)
                } else {
                    navController()?.popBackStack()
                }
            } else if (resource.code == "3046") {
                if (resource.hasData) {
                    showConfirmDialog(
                        cancelText = getString(R.string.app_cancel),
                        confirmText = "去订购",
                        title = "提示",
                        content = resource.message ?: "",
                        onConfirm = { _, dialog ->
                            dialog.dismiss()
                            VendorProfessionBuyFragment.navigate(navController())
                        }
                    ).show(childFragmentManager)
                }
            }
        }
    }

    /**
     * Shared by the footer icon and, only when cross-border tax applies, the SKU tax description;
     * the 38dp height is converted to pixels for DialogBuilder.
     */
    private fun showTaxDialog() {
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        DialogBuilder(
            layoutId = R.layout.dialog_confirm_remind,
            binder = object : DialogViewBinder() {
                override fun bind(view: View, dialog: DialogFragment) {
                    view.findViewById<TextView>(R.id.tvConfirmDialogTitle).text = "税费说明"
                    // crossBorderTaxRatioDesc is rendered as HTML in compact mode, so markup in
                    // the description is shown as formatting.
                    view.findViewById<TextView>(R.id.desc).text = HtmlCompat.fromHtml(
                        viewModel.crossBorderTaxRatioDesc,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                    view.findViewById<TextView>(R.id.tvConfirm).apply {
                        text = "我知道了"
                        setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                }
            },
            height = height,
            gravity = Gravity.CENTER,
            cancelable = true
        ).show(childFragmentManager)
    }

    /**
     * Batch pricing dialog with two modes: a fixed price, or a profit rate in percent applied on
     * top of supply price.
     */
    private fun showPriceDialog() {
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        DialogBuilder(
            R.layout.app_dialog_batch_set_in_edit_distribution_goods,
            height = height,
            dimAmount = 0.5f,
            binder = object : DialogBinder<AppDialogBatchSetInEditDistributionGoodsBinding>() {
                override fun bind(view: View, binding: AppDialogBatchSetInEditDistributionGoodsBinding, dialog: DialogFragment) {
                    // The dialog always opens in fixed-price mode, and each mode switch clears the
                    // input.
                    selectFixedPrice(binding)
                    binding.ctvPrice.setSingleOnClickListener {
                        selectFixedPrice(binding)
                    }
                    binding.ctvProfitRate.setSingleOnClickListener {
                        selectProfitRate(binding)
                    }

                    binding.cancel.setOnClickListener {
                        dialog.dismiss()
                    }

                    binding.confirm.setOnClickListener {
                        val inputValue = binding.priceInput.text.toString()
                        // An empty input shows a toast and keeps the dialog open; other values are
                        // passed through clampPrice before they are stored.
                        if (inputValue.isEmpty()) {
                            ToastUtils.show("输入值不能为空")
                            return@setOnClickListener
                        }

                        // With specs, every SKU row in the adapter gets the price on its own
                        // observable field; without specs only viewModel.price changes, which
                        // fires the observer in observeViewModel.
                        if (viewModel.hasSpec.value == true) {
                            if (binding.ctvPrice.isChecked) {
                                for (sku in skuAdapter.data) {
                                    sku.price.set(clampPrice(inputValue))
                                }
                            } else {
                                // Profit-rate price is supplyPrice × (rate / 100 + 1); a rate of
                                // 20 on a supply price of 50 gives 50 × 1.2 = 60 before clamping.
                                for (sku in skuAdapter.data) {
                                    sku.price.set(
                                        clampPrice(
                                            PriceFormatter.multiply(
                                                PriceFormatter.add(
                                                    PriceFormatter.divide(
                                                        inputValue,
                                                        "100"
                                                    ), "1"
                                                ), sku.supplyPrice
                                            )
                                        )
                                    )
                                }
                            }
                        } else {
                            if (binding.ctvPrice.isChecked) {
                                // Setting value (not postValue) updates the price at once on the
                                // main thread, so the tax and margin text are recomputed before
                                // the dialog closes.
                                viewModel.price.value = clampPrice(inputValue)
                            } else {
                                viewModel.price.value = clampPrice(
                                    PriceFormatter.multiply(
                                        PriceFormatter.add(
                                            PriceFormatter.divide(
                                                inputValue,
                                                "100"
                                            ),
                                            "1"
                                        ),
                                        viewModel.supplyPrice
                                    )
                                )
                            }
                        }
                        dialog.dismiss()
                    }
                }
            }
        ).show(childFragmentManager)
    }

    /**
     * Switches the dialog to profit-rate mode: checked state and text colours swap, and the unit
     * row is hidden.
     */
    private fun selectProfitRate(binding: AppDialogBatchSetInEditDistributionGoodsBinding) : Unit  = binding.run {
        ctvPrice.isChecked = false
        ctvPrice.setTextColor(
            ContextCompat.getColor(
                AppContextHolder.context,
                R.color.black_main
            )
        )
        ctvProfitRate.isChecked = true
        ctvProfitRate.setTextColor(Color.WHITE)
        priceInput.text.clear()
        priceInput.setHint("请设置您的利润率")
        // Rates are whole numbers of at most four characters, entered with a plain numeric
        // keyboard without decimals.
        priceInput.filters = arrayOf(
            InputFilter.LengthFilter(4),
            InputFilterFactory.create()
        )
        priceInput.inputType = InputType.TYPE_CLASS_NUMBER
        unitText.text = "%"
        unitLayout.visibility = View.GONE
    }


    /**
     * Switches the dialog to fixed-price mode, the mirror of selectProfitRate, with decimal input
     * and the unit row visible.
     */
    private fun selectFixedPrice(binding: AppDialogBatchSetInEditDistributionGoodsBinding) : Unit = binding.run {
        ctvPrice.isChecked = true
        ctvPrice.setTextColor(Color.WHITE)
        ctvProfitRate.isChecked = false
        ctvProfitRate.setTextColor(ContextCompat.getColor(
            AppContextHolder.context,
            R.color.black_main
        ))
        // Clearing keeps a value typed in one mode from being read as the other mode's value.
        priceInput.text.clear()
        priceInput.setHint("请设置您的价格")
        priceInput.filters =
            arrayOf(InputFilterFactory.create())
        priceInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        unitText.text = "元"
        unitLayout.visibility = View.VISIBLE
    }

    /**
     * Can run more than once, such as from the retry button, so attaching the header and footer is
     * guarded.
     */
    override fun loadData() {
        // A non-null parent means the view is already attached to the list, so adding it again is
        // skipped.
        if (headerBinding.root.parent == null) {
            skuAdapter.addHeaderView(headerBinding.root)
        }
        if (footerBinding.root.parent == null) {
            skuAdapter.addFooterView(footerBinding.root)
        }
        // A new item has nothing to fetch; only an existing spuId shows the loading view and
        // requests the detail, answered through detailResult.
        if (!viewModel.spuId.isNullOrEmpty()) {
            binding.rv.showLoadingView(-1)
            viewModel.loadGoodsDetail()
        }
    }

    /**
     * Takes the id list returned under this key and posts it to goodsGroupIds, the LiveData whose
     * value the group picker was opened with.
     */
    private fun registerResultListeners() {
        listenForResult("TAG_SELECTED_ID_LIST") { list: List<String> ->
            viewModel.goodsGroupIds.postValue(list)
        }
    }

    /**
     * The header image grid has four columns, with an 8dp gap under each cell.
     */
    private fun setupImageGrid() {
        headerBinding.recyclerView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.bottom = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        view.resources.displayMetrics
                    ).toInt()
                }
            }
        )
        headerBinding.recyclerView.layoutManager = GridLayoutManager(activity, 4)
        headerBinding.recyclerView.adapter = imageAdapter

        // Tapping a cell plays a video in VideoPreviewFragment, or opens the image viewer over the
        // root view for an image.
        imageAdapter.onAddListener = { position ->
            val item1 = imageAdapter.items[position]
            if (item1.isVideo) {
                // A URL that already starts with "http" is used as is; anything else is treated as
                // a path and prefixed with videoPrefix.
                val videoUrl = if (item1.videoHttpUrl?.startsWith("http") == true) {
                    item1.videoHttpUrl ?: ""
                } else {
                    viewModel.videoPrefix + item1.videoHttpUrl
                }
                VideoPreviewFragment.navigate(navController(), videoUrl)
            } else {
                imageUploader.setOnPageChangedListener {
                    imageAdapter.notifyDataSetChanged()
                }
                imageUploader.setOnPageChangedListener {
                    imageAdapter.notifyDataSetChanged()
                }

                // The viewer's current holder, when it is a TextView, starts with a "1/total"
                // counter that uses the count of all adapter items.
                val viewHolder = imageUploader.currentHolder
                (viewHolder?.view as? TextView)?.apply {
                    text = "1/${imageAdapter.items.size}"
                }

                // Videos are left out of the preview, so the index counts images only
                val videoCount = imageAdapter.items.take(position).count { it.isVideo }
                // Worked index: items [image, video, image, add] with position 2 have one video
                // before it, so the viewer opens at index 1 of the two-image list.
                imageUploader.show(
                    parent = binding.root as ViewGroup,
                    imageLinks = imageAdapter.items
                        .filter { !it.isAddSymbol && !it.isVideo }
                        .map { it.displayImagePath },
                    imageIndex = position - videoCount
                )
            }
        }
    }

    /**
     * SKU rows handle child clicks: the tax description opens the tax dialog, and the profit
     * description flips the row's checked flag.
     */
    private fun setupSkuList() {
        binding.rv.adapter = skuAdapter

        skuAdapter.setOnItemChildClickListener { _, view, position ->
            val item = skuAdapter.getItem(position)
            when (view.id) {
                R.id.tax_rate_desc -> {
                    // The tax dialog opens only when hasCrossBorderTax is true; otherwise the tap
                    // does nothing.
                    if (viewModel.hasCrossBorderTax.value == true) {
                        showTaxDialog()
                    }
                }

                R.id.profit_desc -> {
                    // Toggles the row's observable flag in place, so the bound row can update
                    // without resetting the list.
                    item.checked.set(!item.checked.get())
                }

                else -> {}
            }
        }
    }
}
