/*
 * Runs a goods form that serves both adding and editing; the spu id from the navigation args
 * decides which. The fragment-scoped GoodsEditViewModel holds form state and request results. A
 * GoodsUploadViewModel scoped to the goods-edit navigation graph holds shipping-template,
 * leave-message and goods-entity state that any fragment in that graph can reach. initView builds
 * the form, loadData fetches existing goods once, and observeViewModel wires LiveData observers
 * plus the results returned by the class, brand and group pickers. Clicks open dialogs or
 * sub-screens, each throttled by the file-level throttleClick, and every dialog choice is posted
 * back into one of the two view models.
 */
package com.cn.quatarel.ui.goods.editor

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.ClassEntity
import com.cn.quatarel.ui.service.VendorProfessionBuyFragment
import com.cn.quatarel.ui.goods.group.GoodsGroupSelectFragment
import com.google.gson.Gson
import com.huantansheng.easyphotos.models.album.entity.Photo
import app.core.AppContextHolder
import app.databinding.AppDialogDeliveryTypeInEditGoodsBinding
import app.databinding.GoodsFormBinding
import dialog.DialogBinder
import dialog.DialogBuilder
import app.goodsedit.EditGoodsFragmentArgs
import app.goodsedit.GoodsEditViewModel
import app.goodsedit.GoodsUploadViewModel
import app.ui.imagepicker.ImageUploadAdapter
import app.util.NoEmojiInputFilter
import kotlinx.coroutines.launch
import app.navigation.AppNavDirections
import app.prefs.UserSession
import app.shortcut.MainViewModel
import imageviewer.ImageUploader
import app.util.RegexInputFilter
import app.util.NavigationUtils.navigate
import app.util.NumberUtils.pickDateTime
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.util.ToastUtils
import app.cashout.model.SingleSelectEntity
import utils.showConfirmDialog
import utils.showDateTimePickerDialogWithOffset
import app.cashout.model.showErrorState
import utils.showMessageDialog
import utils.showPhotoPickerDialog
import utils.showSingleSelectDialog
import java.util.Calendar

/**
 * 商品编辑页（编辑/新增）。
 */
class EditGoodsFragment : BaseTrackedFragment<GoodsFormBinding, GoodsEditViewModel>() {
    override val layoutId = R.layout.app_fragment_edit_goods
    private val vm by viewModels<GoodsEditViewModel>()
    override val viewModel get() = vm

    private val navArgs by navArgs<EditGoodsFragmentArgs>()

    /**
     * Scoped to the app_nav_graph_goods_edit back-stack entry, so one instance lives while that
     * graph is on the back stack and is shared with any fragment in it that asks for it.
     */
    val labelViewModel: GoodsUploadViewModel by navGraphViewModels(R.id.app_nav_graph_goods_edit)

    val imageAdapter: ImageUploadAdapter by lazy {
        // The adapter is built on vm.imageUploads, so each change to that list must be followed by
        // notifyDataSetChanged, as the fetch and upload paths below do.
        ImageUploadAdapter(vm.imageUploads, true, 10, 1).apply {
            onDeleteListener = { }
        }
    }
    private val pickerHelper: ImageUploader by lazy { ImageUploader() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before initView reads vm.goodsIdPresent to choose the title and
        // button texts; the id is also copied into the shared view model.
        vm.setGoodsId(navArgs.vendorSpuId)
        labelViewModel.selectedId = vm.getGoodsId()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setProfileModel(vm)
        binding.setEditModel(labelViewModel)
        bindViewModel(labelViewModel)
        binding.toolbar.setTitle(if (vm.goodsIdPresent.value) "编辑商品" else "添加商品")

        // In edit mode two text views get an 8dp end margin and the bottom buttons read delete and
        // save; in add mode the layout's own values stay.
        if (vm.goodsIdPresent.value) {
            val params = binding.tipText.layoutParams as ViewGroup.MarginLayoutParams
            // 8dp is converted to pixels with the app context's display metrics and truncated,
            // e.g. 24 px at density 3.0.
            params.marginEnd = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
            // Assigning layoutParams back requests a new layout; changing the margin on the
            // existing object alone would not.
            binding.tipText.layoutParams = params

            val params2 = binding.summaryText.layoutParams as ViewGroup.MarginLayoutParams
            params2.marginEnd = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
            binding.summaryText.layoutParams = params2

            binding.firstText.text = "删除商品"
            binding.secondText.text = "保存"
        }

        setupImageGrid()
        bindClickListeners()

        binding.schoolInput.filters = arrayOf(NoEmojiInputFilter)
        binding.remarkInput.filters = arrayOf(NoEmojiInputFilter)

        binding.signatureInput.filters = arrayOf(NoEmojiInputFilter)
        // Assigning filters replaces any filters from the layout; this field is capped at 50
        // characters and limited to the characters of the given regex class.
        binding.companyInput.filters = arrayOf(
            InputFilter.LengthFilter(50),
            RegexInputFilter(Regex("[0-9a-zA-Z-_]"))
        )
        binding.nicknameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only edits made while the field has focus clear the brand id set by the brand
                // picker; text set while it has no focus keeps the id.
                if (binding.nicknameInput.hasFocus()) {
                    vm.setBrandId("")
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        setOnBackPressed {
            // The back press goes first to the image viewer; only when pickerHelper does not
            // consume it is this screen popped.
            if (!pickerHelper.onBackPressed()) {
                navController()?.popBackStack()
            }
        }
    }

    fun handleBack() {
        // Fetched once: a view made again on a return from a sub-screen keeps the form as the user left it.
        if (vm.fetchResult.value?.isSuccess() == true) return
        // In add mode nothing is fetched; in edit mode a loading view covers the scroll view until
        // fetchResult arrives.
        if (vm.goodsIdPresent.value) {
            binding.scrollView.showLoadingView(-1)
            vm.fetchGoodsDetail()
        }
    }

    /**
     * Also reached from the retry button of the error page, and a no-op once a fetch has
     * succeeded.
     */
    override fun loadData() = handleBack()

    override fun observeViewModel() {
        observeData()
        // Results set by sub-screens under these keys; codes and ids go through view-model
        // setters, while names are posted straight to their LiveData.
        listenForResult("tag_class_code") { value: String ->
            vm.setClassificationCode(value)
        }

        listenForResult("tag_class_name") { value: String ->
            vm.classificationName.postValue(value)
        }

        listenForResult("tag_brand_id") { value: String ->
            vm.setBrandId(value)
        }

        listenForResult("tag_brand_name") { value: String ->
            vm.brandName.postValue(value)
        }
        // The group picker returns the whole selection, which replaces vm.groupIds instead of
        // being merged with it.
        listenForResult("TAG_SELECTED_ID_LIST") { value: List<String> ->
            vm.groupIds.postValue(value)
        }
    }

    private fun observeData() {
        // Posted to the root's message queue, so the bottom-inset observer is attached after the
        // current setup pass has finished.
        binding.root.post { observeBottomInset() }

        // Each finished, successful initResult opens the goods-type chooser.
        vm.initResult.observe(viewLifecycleOwner, Observer { result ->
            if (result.isFinished && result.isSuccess()) {
                showGoodsTypeDialog()
            }
        })

        vm.fetchResult.observe(viewLifecycleOwner, Observer { result ->
            if (result.isSuccess()) {
                // A success while vm.editable is true shows the empty state with the
                // goods-not-found text instead of filling the form.
                if (vm.editable.value) {
                    binding.scrollView.showErrorState(R.drawable.empty_goods, "商品不存在", -1)
                } else {
                    binding.scrollView.removeLoadingViews()
                    if (result.isFinished) {
                        val goods = result.data
                        if (goods != null) {
                            // The adapter reads vm.imageUploads directly, so the grid only needs
                            // redrawing here.
                            imageAdapter.notifyDataSetChanged()

                            // The shipping template and leave-message template are preselected
                            // only when the goods carry a non-empty id; otherwise the current
                            // selection is kept.
                            if (goods.shippingFeeTemplateId.isNotEmpty()) {
                                labelViewModel.selectedClass.postValue(
                                    ClassEntity(
                                        goods.shippingFeeTemplateId,
                                        goods.shippingFeeTemplateBillingType,
                                        goods.shippingFeeTemplateStr
                                    )
                                )
                            }

                            if (goods.leaveMessageTempId.isNotEmpty()) {
                                labelViewModel.leaveMsgSelected.postValue(
                                    SingleSelectEntity(
                                        goods.leaveMessageTempId,
                                        goods.leaveMessageTempName
                                    )
                                )
                            }

                            labelViewModel.applyGoodsEntity(goods)
                            labelViewModel.introduces.postValue(goods.goodsDetails)
                        }
                    }
                }
            } else {
                // Code "1004" shows the server message in a dialog that cannot be cancelled;
                // confirming closes it and leaves the screen.
                if (result.code == "1004") {
                    binding.scrollView.removeLoadingViews()
                    showMessageDialog(
                        confirmText = "好的",
                        content = result.message.orEmpty(),
                        cancelable = false
                    ) { _, d ->
                        d.dismiss()
                        navController()?.popBackStack()
                    }.show(childFragmentManager)
                } else {
                    // Any other failure shows the network-error page; since fetchResult is then
                    // not a success, the retry call to handleBack gets past its once-only guard.
                    binding.scrollView.showErrorState(
                        R.drawable.page_neterror,
                        "",
                        -1,
                        "点我重试"
                    ) {
                        binding.scrollView.showLoadingView(-1)
                        handleBack()
                    }
                }
            }
        })

        vm.saveResult.observe(viewLifecycleOwner, Observer { result ->
            if (result.isFinished) {
                if (result.isSuccess()) {
                    // After a successful add, the chosen goods type is stored as JSON in
                    // UserSession; in both modes the screen is then popped.
                    if (!vm.goodsIdPresent.value) {
                        UserSession.setDefaultGoodsLabel(Gson().toJson(vm.goodsLabel.value))
                    }
                    navController()?.popBackStack()
                } else {
                    // Code "3046" asks whether to go to the purchase screen and navigates there on
                    // confirm.
                    if (result.code == "3046") {
                        showConfirmDialog(
                            cancelText = getString(R.string.app_cancel),
                            confirmText = "去订购",
                            title = "提示",
                            content = result.message.orEmpty(),
                            onConfirm = { _, dialog ->
                                dialog.dismiss()
                                VendorProfessionBuyFragment.navigate(navController())
                            }
                        ).show(childFragmentManager)
                    }
                }
            }
        })

        // The stock-reduce options are fetched on the ninthFrame click; the chooser opens only
        // once a finished success arrives.
        vm.stockReduceTypesResult.observe(viewLifecycleOwner, Observer { result ->
            if (result.isFinished && result.isSuccess()) {
                showStoreCountReduceDialog()
            }
        })
    }

    /**
     * Gets the activity-scoped MainViewModel and applies each eventTrigger value as the bottom
     * margin, in pixels, of the ll_bottom bar, e.g. 120 lifts it by 120 px. Nothing is observed if
     * hostActivity() returns null, and observing with viewLifecycleOwner ends when the view is
     * destroyed.
     */
    private fun observeBottomInset() {
        hostActivity()?.let {
            val viewModel = ViewModelProvider(
                it,
                SavedStateViewModelFactory(AppContextHolder.context, it)
            ).get(MainViewModel::class.java)

            val llBottom = binding.root.findViewById<View>(R.id.ll_bottom)
            viewModel.eventTrigger.observe(viewLifecycleOwner, Observer<Int> {
                val margin = llBottom.layoutParams as ViewGroup.MarginLayoutParams
                margin.bottomMargin = it
                llBottom.layoutParams = margin
            })
        }
    }


    /**
     * Every handler is wrapped in throttleClick with a 500 ms window; some views come from the
     * binding, others are looked up by id in the root.
     */
    private fun bindClickListeners() {
        binding.heightFrame.throttleClick(500L) { vm.checkGoodsType() }
        binding.root.findViewById<View>(R.id.btn_class).throttleClick(500L) { GoodsClassSelectFragment.navigate(navController()) }
        binding.imageView.throttleClick(500L) { BrandListFragment.navigate(navController()) }
        // The current group ids go to the picker as an array, empty when vm.groupIds holds null.
        binding.root.findViewById<View>(R.id.btn_group).throttleClick(500L) { GoodsGroupSelectFragment.navigate(navController(), vm.groupIds.value.orEmpty().toTypedArray()) }
        binding.genderFrame.throttleClick(500L) { showOptionDialog() }
        binding.incomeFrame.throttleClick(500L) { showShippingTemplateDialog() }
        binding.fifthFrame.throttleClick(500L) { showLeaveMessageDialog() }
        binding.ninthFrame.throttleClick(500L) { vm.fetchStockReduceTypes() }
        binding.sixthFrame.throttleClick(500L) { showDatePicker() }
        binding.marriageFrame.throttleClick(500L) { EditGoodsSpecFragment.navigate(navController()) }
        binding.thirdFrame.throttleClick(500L) { EditGoodsDetailFragment.navigate(navController()) }
        // Both bottom buttons pass the shared labelViewModel along, so the form view model can
        // read the state kept there.
        binding.secondText.throttleClick(500L) { vm.onRightButtonClick(labelViewModel) }
        binding.firstText.throttleClick(500L) { vm.onLeftButtonClick(labelViewModel) }
    }

    private fun setupImageGrid() {
        binding.recyclerView.apply {
            // This decoration only calls super, so item offsets stay zero.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                }
            })
            // Four columns; add and remove taps arrive through imageAdapter.onAddListener.
            layoutManager = GridLayoutManager(activity, 4)
            adapter = imageAdapter

            imageAdapter.onAddListener = onAdd@{ pos ->
                val item = imageAdapter.items[pos]
                if (item.isAddSymbol) {
                    // E.g. 10 images and 1 video: a toast, and the picker stays closed. With 10
                    // images and no video the picker still opens, with video allowed and 0 images
                    // left.
                    if (imageAdapter.items.count { !it.isAddSymbol && !it.isVideo } >= 10) {
                        // 图片已满且已有视频时，没有可再添加的内容
                        if (imageAdapter.items.count { !it.isAddSymbol && it.isVideo } > 0) {
                            ToastUtils.show("最多选择十张图片")
                            return@onAdd
                        }
                    }

                    // Video is offered only while the grid holds none; the image allowance is 10
                    // minus the images present, e.g. 3 images leave 7.
                    val canVideo = imageAdapter.items.count { !it.isAddSymbol && it.isVideo } == 0
                    val count = imageAdapter.items.count { !it.isAddSymbol && !it.isVideo }
                    this@EditGoodsFragment.showImagePicker(canVideo, 10 - count)
                } else {
                    if (item.isVideo) {
                        // 预览视频
                        val httpUrl = item.videoHttpUrl
                        // A stored URL starting with http is used as is; anything else gets the
                        // view model's video prefix.
                        val url = if (httpUrl != null && httpUrl.startsWith("http")) httpUrl else vm.getVideoPrefix() + httpUrl
                        VideoPreviewFragment.navigate(navController(), url)
                    } else {
                        // The page-change listener and image-view provider are reset to no-ops
                        // before each viewer launch.
                        pickerHelper.setOnPageChangedListener { }
                        pickerHelper.setImageViewProvider { null }

                        val indicatorRes = pickerHelper.currentHolder?.view

                        if (indicatorRes is TextView) {
                            // When the viewer's current holder view is a TextView, it gets a label
                            // such as 2/5 for pos 1 among five images.
                            indicatorRes.text = "${pos + 1}/${imageAdapter.items.count { !it.isAddSymbol && !it.isVideo }}"
                        }
                        // The viewer list holds images only, so every video item is subtracted
                        // from pos; e.g. a video in row 0 and a tap on row 2 open image index 1.
                        pickerHelper.show(
                            binding.root as ViewGroup,
                            imageAdapter.items.filter { !it.isAddSymbol && !it.isVideo }.map { it.displayImagePath },
                            pos - imageAdapter.items.count { it.isVideo }
                        )
                    }
                }
            }
        }
    }


    /**
     * Each callback starts a coroutine in lifecycleScope, calls the upload on the form view model
     * and then redraws the grid; the coroutine is cancelled when the fragment's lifecycle is
     * destroyed.
     */
    private fun showImagePicker(canVideo: Boolean, leftCount: Int) {
                showPhotoPickerDialog(
                    fragment = this@EditGoodsFragment,
                    showVideo = canVideo,
                    maxImageCount = leftCount,
                    onCameraPhoto = { cameraPhoto: Photo ->
                        cameraPhoto.let { photo ->
                            lifecycleScope.launch {
                                vm.uploadImages(listOf(photo))
                                imageAdapter.notifyDataSetChanged()
                            }
                        }
                    },
                    onImageSelected = { arrayList: ArrayList<Photo> ->
                        lifecycleScope.launch {
                            vm.uploadImages(arrayList)
                            imageAdapter.notifyDataSetChanged()
                        }
                    },
                    onVideoSelected = { photos: ArrayList<Photo> ->
                        lifecycleScope.launch {
                            // Only the first selected video is uploaded.
                            vm.uploadVideo(photos.first())
                            imageAdapter.notifyDataSetChanged()
                        }
                    }
                )
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        // pickDateTime gives the date and time fields that become the picker's lower bound; the
        // picker starts at the stored sale time, or at the current time while that is 0, and
        // writes the chosen millis back to vm.expectOnSaleTime.
        pickDateTime(calendar) { year, month, dayOfMonth, hour, minute, second ->
            showDateTimePickerDialogWithOffset(
                initialTimeInMillis = if (vm.expectOnSaleTime == 0L) System.currentTimeMillis() else vm.expectOnSaleTime,
                startYear = year,
                startMonth = month,
                startDay = dayOfMonth,
                startHour = hour,
                startMinute = minute,
                yearOffset = 1,
                result = { millis -> vm.expectOnSaleTime = millis }
            ).show(childFragmentManager)
        }
    }

    private fun showOptionDialog() {
        DialogBuilder(
            layoutId = R.layout.app_dialog_delivery_type_in_edit_goods,
            binder = object : DialogBinder<AppDialogDeliveryTypeInEditGoodsBinding>() {
                override fun bind(
                    dialogView: View,
                    dialogBinding: AppDialogDeliveryTypeInEditGoodsBinding,
                    dialog: DialogFragment
                ) {
                    dialogBinding.closeButton.setOnClickListener { dialog.dismiss() }
                    // The hint shows only while vm.isPickupOpen is false.
                    dialogBinding.tvHint.visibility = if (!vm.isPickupOpen) View.VISIBLE else View.GONE

                    if (vm.deliveryTypes.contains("1")) {
                        dialogBinding.checkOne.isChecked = true
                    }

                    if (vm.deliveryTypes.contains("2")) {
                        dialogBinding.checkTwo.isChecked = true
                    }

                    // The list is rebuilt from the boxes on confirm, "1" before "2"; with both
                    // unchecked an empty list is stored.
                    dialogBinding.tvConfirm.throttleClick(500L) {
                        val types = ArrayList<String>()
                        if (dialogBinding.checkOne.isChecked) {
                            types.add("1")
                        }
                        if (dialogBinding.checkTwo.isChecked) {
                            types.add("2")
                        }
                        vm.setDeliveryTypes(types)
                        dialog.dismiss()
                    }
                }
            },
            dimAmount = 0.5F,
            gravity = Gravity.BOTTOM
        ).show(childFragmentManager)
    }


    private fun showGoodsTypeDialog() {
        val items = GoodsEditViewModel.goodsTypeList.map {
            SingleSelectEntity(it.code, it.name, it.explain)
        }
        // indexOfFirst gives -1 when no goods type is set or none matches; onSelect then reads
        // goodsTypeList at the chosen index, which matches because items keeps the list's order.
        val checkedIndex = GoodsEditViewModel.goodsTypeList.indexOfFirst { it.code == vm.goodsLabel.value?.code }
        showSingleSelectDialog(
            title = "请选择商品类型",
            itemList = items,
            selectedIndex = checkedIndex,
            onSelect = { _, index ->
                vm.goodsLabel.postValue(GoodsEditViewModel.goodsTypeList[index])
            }
        ).show(childFragmentManager)
    }

    private fun showStoreCountReduceDialog() {
        val items = vm.stockReduceOptions.map {
            SingleSelectEntity(it.code, it.name)
        }
        // Same index scheme as the goods-type chooser, matched on vm.stockReduceStrategy and
        // stored through setStockReduceStrategy.
        val checkedIndex = vm.stockReduceOptions.indexOfFirst { it.code == vm.stockReduceStrategy }
        showSingleSelectDialog(
            title = "请选择库存扣减方式",
            itemList = items,
            selectedIndex = checkedIndex,
            onSelect = { _, index ->
                vm.setStockReduceStrategy(vm.stockReduceOptions[index].code)
            }
        ).show(childFragmentManager)
    }

    private fun showLeaveMessageDialog() {
        val items = labelViewModel.leaveMsgTemplates.map {
            SingleSelectEntity(it.entityId, it.title)
        }
        // Matched on entityId against the current leave-message selection; -1 when nothing is
        // selected yet.
        val checkedIndex = labelViewModel.leaveMsgTemplates.indexOfFirst { it.entityId == labelViewModel.leaveMsgSelected.value?.entityId }
        showSingleSelectDialog(
            title = "请选择留言模板",
            itemList = items,
            selectedIndex = checkedIndex,
            onSelect = { _, index ->
                labelViewModel.leaveMsgSelected.postValue(labelViewModel.leaveMsgTemplates[index])
            }
        ).show(childFragmentManager)
    }

    private fun showShippingTemplateDialog() {
        val items = labelViewModel.classes.map {
            SingleSelectEntity(it.id, it.name)
        }
        // The shipping template is matched by id against labelViewModel.selectedClass, which the
        // fetch observer may have filled from the goods.
        val checkedIndex = labelViewModel.classes.indexOfFirst { it.id == labelViewModel.selectedClass.value?.id }

        showSingleSelectDialog(
            title = "请选择运费模板",
            itemList = items,
            selectedIndex = checkedIndex,
            onSelect = { _, index ->
                labelViewModel.selectedClass.postValue(labelViewModel.classes[index])
            }
        ).show(childFragmentManager)
    }

    companion object {
        /**
         * With a null controller nothing happens; vendorSpuId defaults to null.
         */
        fun navigateTo(navController: NavController?, vendorSpuId: String? = null) {
            navController?.let {
                navigate(it, AppNavDirections.actionGlobalEditGoods(vendorSpuId))
            }
        }
    }
}

/**
 * lastClickTime is captured once per call, so each view keeps its own window; the first tap always
 * passes, because now minus 0 is greater than any interval in use. With 500 ms, taps at 0, 300 and
 * 600 ms after a counted tap: the 300 ms tap is dropped and the 600 ms tap runs. A tap exactly 500
 * ms later is also dropped, since the test is strictly greater.
 */
private inline fun View.throttleClick(interval: Long, crossinline action: () -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // Taps within [interval] ms of the last counted one are ignored
        if (now - lastClickTime > interval) {
            lastClickTime = now
            action()
        }
    }
}
