/*
 * Shows the detail screen for one order. onCreate copies the order serial from the navigation
 * arguments into the detail view model. scrollToTop then shows a loading view and asks for the
 * order, and onOrderDetailLoaded fills the goods, price-change and pre-sale adapters and the
 * up-to-four action buttons. Each click goes through a nested listener that drops repeats within
 * 500 ms and then opens the ID-card viewer, a dialog or another screen, or passes a button tag to
 * the operate view model. Dialogs and listeners share the detail view model's orderData and do
 * nothing, or show empty lists, while it is null.
 */
package com.cn.quatarel.ui.order

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.adapter.BaseQuickAdapter2
import app.analytics.trackButtonClick
import app.core.AppContextHolder
import app.base.BaseTrackedFragment
import utils.showLeaveMessageDialog
import app.cashout.model.showNetworkError
import app.databinding.DetailPageBinding
import app.databinding.ImageRecyclerBinding
import dialog.DialogBuilder
import dialog.DialogBinder
import dialog.DialogViewBinder
import image.GlideImageLoader
import app.image.RetryView
import imageviewer.ImageUploader
import imageviewer.kdImageViewer
import app.navigation.AppNavDirections
import app.order.dialog.GoodsAdapter
import app.order.dialog.OrderDetailFragmentArgs
import app.order.dialog.OrderDetailViewModel
import app.order.dialog.OrderOperateViewModel
import app.order.dialog.PreSellStateAdapter
import app.order.dialog.PriceChangeAdapter
import app.order.dialog.RefundRecordAdapter
import app.util.ToastUtils
import app.util.navigateSafely as navigateTo
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.core.Resource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.App
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.BusinessRecordsEntity
import com.cn.quatarel.repository.entity.OrderItemEntity
import com.cn.quatarel.repository.entity.RawOrderEntity
import com.cn.quatarel.ui.aftersale.AfterSaleDetailFragment
import com.cn.quatarel.ui.customer.CustomerDetailFragment
import com.cn.quatarel.ui.goods.GoodsPreviewFragment
import com.cn.quatarel.ui.order.delivery.DeliveryDetailFragment
import com.cn.quatarel.ui.order.delivery.ModifyShippingAddressFragment
import com.cn.quatarel.ui.order.refund.BusinessRefundFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tanis.baselib.widget.recyclerview.MaxHeightRecyclerView

class OrderDetailFragment : BaseTrackedFragment<DetailPageBinding, OrderDetailViewModel>() {

    /**
     * Fragment-scoped instance, exposed to the base class and to every nested listener through the
     * viewModel override.
     */
    private val orderViewModel: OrderDetailViewModel by viewModels()
    
    override val layoutId: Int = R.layout.app_fragment_order_detail
    override val viewModel: OrderDetailViewModel
        get() = orderViewModel

    /**
     * Holds orderSn and fromScan. orderSn is read in onCreate and fromScan in initView.
     */
    private val navArgs: OrderDetailFragmentArgs by navArgs()
    
    /**
     * The three adapters live as long as the fragment. onOrderDetailLoaded replaces their contents
     * with setList on every successful load.
     */
    private val goodsAdapter = GoodsAdapter()
    private val changePriceAdapter = PriceChangeAdapter()
    private val preSaleStateAdapter = PreSellStateAdapter()
    
    /**
     * Created on first access through a SavedStateViewModelFactory that has this fragment as its
     * owner, so repeated lookups return the same instance from the fragment's store. It carries
     * the pickup code, the cancel/operate message and dispatchOperate for the action buttons.
     */
    private val auxViewModel: OrderOperateViewModel by lazy {
        ViewModelProvider(this, SavedStateViewModelFactory(AppContextHolder.context, this))
            .get(OrderOperateViewModel::class.java)
    }

    /**
     * Built lazily with the application instance for context, image loading and retry view. It is
     * created the first time an ID-card image is tapped or back is pressed.
     */
    private val imageViewer: ImageUploader by lazy {
        kdImageViewer {
            setContext(App.instance)
            setLoader(GlideImageLoader(App.instance))
            setRetryView(RetryView(App.instance))
        }
    }

    /**
     * Triggers the first load: the loading view is shown and the order is requested.
     */
    override fun onViewReady() = scrollToTop()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before the view is created, so the serial is already set when initView,
        // observeViewModel and the first loadOrder use it.
        viewModel.orderSn = navArgs.orderSn
    }

    /**
     * Wires adapters, listeners and observers. bindOrderActions returns at once unless orderData
     * already holds an order, so on a fresh screen the buttons are filled later by
     * onOrderDetailLoaded.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.detailModel = viewModel
        bindViewModel(auxViewModel)
        setupGoodsList()
        setupRecyclerViews()
        setupClickListeners()
        bindOrderActions()
        // Only navigateToOrderDetailRaw passes fromScan = true; every other companion entry point
        // leaves the default.
        auxViewModel.pickupCodeEnabled = navArgs.fromScan
        
        // Scroll position drives the toolbar fade in onScrollChanged.
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                onScrollChanged(v, scrollY)
            }
        )
        // Posted so the toolbar has been laid out and its first child reports a real height before
        // adjustStatusMargin copies it.
        binding.toolbar.post {
            adjustStatusMargin()
        }

        // Back first goes to the image viewer. Only when the viewer does not consume it is the
        // back stack popped; a null controller leaves the press unhandled here.
        setOnBackPressed {
            if (imageViewer.onBackPressed()) return@setOnBackPressed
            navController()?.popBackStack()
        }
    }
    
    /**
     * Price-change rows go into addressList and pre-sale states into couponList.
     */
    private fun setupRecyclerViews() {
        binding.addressList.adapter = changePriceAdapter
        binding.couponList.adapter = preSaleStateAdapter
    }
    
    /**
     * Every listener gets a 500 ms window, the view it is set on as its target, and a reference to
     * this fragment. Those that act on the order read orderData at click time.
     */
    private fun setupClickListeners() {
        // Image viewer clicks
        // 顾客身份证肖像照
        binding.primeCheckImage.setOnClickListener(
            IdCardPortraitClickListener(500L, binding.primeCheckImage, this)
        )

        // 顾客身份证国徽面
        binding.memberPrivilege.setOnClickListener(
            IdCardEmblemClickListener(500L, binding.memberPrivilege, this)
        )
        
        // Navigation clicks
        binding.bodyLayout.setOnClickListener(
            DeliveryInfoClickListener(500L, binding.bodyLayout, this)
        )
        
        // Opens the address-change screen with the current receiver data.
        binding.tickerText2.setOnClickListener(
            AddressModifyClickListener(500L, binding.tickerText2, this)
        )
        
        // Both contact views copy a value to the clipboard: text28 the pickup person's, text25 the
        // pickup address contact.
        binding.text28.setOnClickListener(
            PickupPersonContactClickListener(500L, binding.text28, this)
        )
        
        binding.text25.setOnClickListener(
            PickupAddressContactClickListener(500L, binding.text25, this)
        )
        
        // Opens the buyer's customer page when the order has a buyerId.
        binding.rightList.setOnClickListener(
            BuyerInfoClickListener(500L, binding.rightList, this)
        )
        
        // Dialog clicks
        binding.reviewLayout.setOnClickListener(
            ShippingFeeExplainClickListener(500L, binding.reviewLayout, this)
        )
        
        // statusIcon is visible only when the order has vendor discount details (see
        // bindOrderActions).
        binding.statusIcon.setOnClickListener(
            VendorDiscountExplainClickListener(500L, binding.statusIcon, this)
        )
        
        // tv1 to tv4 carry the action id in their tag, set by bindOrderActions. All four listeners
        // behave the same and differ only in which view's tag they send.
        binding.tv1.setOnClickListener(ActionButtonClickListener1(500L, binding.tv1, this))
        
        binding.tv2.setOnClickListener(ActionButtonClickListener2(500L, binding.tv2, this))
        
        binding.tv3.setOnClickListener(ActionButtonClickListener3(500L, binding.tv3, this))
        
        binding.tv4.setOnClickListener(ActionButtonClickListener4(500L, binding.tv4, this))
    }

    private fun setupGoodsList() {
        binding.goodsList.adapter = goodsAdapter
        
        // Child clicks inside a goods row (refund, refund detail, records, leave message) are
        // routed by view id in onGoodsChildClick.
        goodsAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position ->
            onGoodsChildClick(adapter, view, position)
        }
        
        // A click on the row itself opens the goods preview.
        goodsAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position ->
            onGoodsItemClick(adapter, view, position)
        }
    }

    private fun onGoodsItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every adapter item is assumed to be a GoodsEntity, as produced in onOrderDetailLoaded;
        // any other item type would fail the cast.
        val goods = goodsAdapter.data[position] as OrderItemEntity.GoodsEntity
        // Goods that cannot jump ignore the click silently.
        if (goods.canJump) {
            GoodsPreviewFragment.navigate(
                navController(), goods.vendorSpuId, goods.vendorSkuId, goods.name
            )
        }
    }
    
    private fun onGoodsChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Same cast rule as onGoodsItemClick. Each branch below matches one child view id, and
        // clicks on other ids do nothing.
        val goods = goodsAdapter.data[position] as OrderItemEntity.GoodsEntity
        
        when (view.id) {
            R.id.order_list_goods_producer_refund -> {
                // 单个商品退款按钮
                if (goods.canRefund) {
                    // Refund is opened with both the goods id and the order serial.
                    BusinessRefundFragment.navigateToRefund(navController(), goods.id, viewModel.orderSn)
                    // The cast assumes the refund button is a TextView; its label is sent as the tracked
                    // button text.
                    trackButtonClick(view, (view as TextView).text, mapOf(
                        "card_id" to goods.id,
                        "card_name" to goods.name,
                        "card_type" to "订单"
                    ))
                } else if (goods.noRefundReason.isNotEmpty()) {
                    // When refund is not allowed and no reason is given, the click does nothing.
                    ToastUtils.show(goods.noRefundReason)
                }
            }
            
            R.id.order_list_goods_status -> {
                // 退款详情按钮
                AfterSaleDetailFragment.navigate(navController(), goods.refundSn)
            }
            
            R.id.order_list_goods_producer_refund_detail -> {
                // Only starts the request. The result arrives through getRecordsLiveData, and
                // onBusinessRecordsLoaded opens the records dialog.
                viewModel.loadGoodsRecords(goods.id)
            }

            R.id.order_list_goods_leave_message -> {
                // Shows the goods' leave-message list in a dialog owned by the child fragment
                // manager.
                showLeaveMessageDialog(goods.leaveMsgList).show(childFragmentManager)
            }
        }
    }
    
    override fun observeViewModel() {
        observeOrderItemUpdates()
        // A scan result under this key becomes the pickup code; a null result is posted as an
        // empty string.
        listenForResult<String?>("tag_scan_result") { scanResult ->
            auxViewModel.pickupCodeData.postValue(scanResult ?: "")
        }

        // These three observers use the fragment as lifecycle owner rather than the view
        // lifecycle.
        viewModel.getRecordsLiveData().observe(this, this::onBusinessRecordsLoaded)
        auxViewModel.messageData.observe(this, this::onCancelOrderResult)
        viewModel.getOrderResult().observe(this, this::onOrderDetailLoaded)
    }
    
    /**
     * Only a success with non-null data opens the dialog. Failures and empty data show nothing.
     */
    private fun onBusinessRecordsLoaded(resource: Resource<List<BusinessRecordsEntity>>) {
        if (resource.isSuccess()) {
            resource.data?.let {
                showBusinessRecordsDialog(it)
            }
        }
    }
    
    /**
     * Any message, including null, reloads the order and reports TAG_CANCEL_ORDER with the serial
     * to the caller; the message text itself is not used.
     */
    private fun onCancelOrderResult(result: String?) {
        viewModel.loadOrder()
        sendResult("TAG_CANCEL_ORDER", viewModel.orderSn)
    }
    
    /**
     * On success the buttons are rebound from viewModel.orderData, not from resource.data. The
     * lists and the loading view are updated only when resource.data is non-null.
     */
    private fun onOrderDetailLoaded(resource: Resource<RawOrderEntity>) {
        if (resource.isSuccess()) {
            bindOrderActions()
            resource.data?.let { order ->
                binding.scrollView.removeLoadingViews()
                // Each raw goods entry is wrapped together with its parent order, so the row can
                // read order-level fields.
                val goodsList = order.goodsList.map { OrderItemEntity.GoodsEntity(order, it) }
                // setList gets fresh mutable copies, so the adapters never hold the order's own
                // lists.
                goodsAdapter.setList(goodsList.toMutableList())
                changePriceAdapter.setList(order.changePriceList.toMutableList())
                preSaleStateAdapter.setList(order.preSaleStateList.toMutableList())
            }
        } else {
            // Any non-success shows the network error in place of the content. Its retry calls
            // scrollToTop, which shows loading and loads again.
            binding.scrollView.showNetworkError(-1) { scrollToTop() }
        }
    }

    /**
     * Used for the first load, the error retry and no actual scrolling: it covers the scroll view
     * with a loading view and requests the order.
     */
    fun scrollToTop() {
        binding.scrollView.showLoadingView(-1)
        viewModel.loadOrder()
    }

    private fun onScrollChanged(view: NestedScrollView, scrollY: Int) {
        // Opacity grows linearly with scroll. For example, with a 120 px toolbar a scrollY of 60
        // gives alpha 0.5, and the toolbar reaches 1 at 120 px.
        binding.toolbar.alpha = scrollY.toFloat() / binding.toolbar.height
    }

    private fun adjustStatusMargin() {
        // Keep the order status below the toolbar content
        binding.text2.let { v ->
            val params = (v.layoutParams as ViewGroup.MarginLayoutParams)
            // Needs the toolbar to have at least one child. Its height becomes the top margin,
            // e.g. a 150 px child pushes text2 down 150 px.
            params.topMargin = binding.toolbar.getChildAt(0).height
            // Assigning layoutParams back makes the view request a new layout with the changed
            // margin.
            v.layoutParams = params
        }
    }

    private fun observeOrderItemUpdates() {
        // Every event on this key reloads the order; the String payload is ignored.
        LiveEventBus.get("BUS_UPDATE_ORDER_ITEM", String::class.java).observe(this) {
            viewModel.loadOrder()
        }
    }
    
    private fun showDiscountDialog() {
        // Converts 38 dp to pixels with the app's display metrics, e.g. 114 px at density 3. The
        // result is truncated to Int and passed as the dialog margin.
        val topMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()

        DialogBuilder(
            R.layout.layout_discount_info,
            object : DialogViewBinder() {
                // Dismisses first, then reports the click to the analytics helper.
                @SensorsDataInstrumented
                fun onCloseClick(dialog: DialogFragment, view: View) {
                    dialog.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }

                override fun bind(dialogView: View, dialog: DialogFragment) {
                    dialogView.findViewById<View>(R.id.closeBtn).setOnClickListener { view ->
                        onCloseClick(dialog, view)
                    }

                    // Title text is null when no order has loaded yet.
                    dialogView.findViewById<TextView>(R.id.discountTitle).text =
                        viewModel.orderData.value?.vendorDiscountStr

                    val recyclerView = dialogView.findViewById<MaxHeightRecyclerView>(R.id.recycler)
                    // Caps the list at half the screen height, e.g. 1200 px on a 2400 px screen;
                    // shorter lists keep their own height.
                    recyclerView.setMaxHeight((ToastUtils.getScreenHeight() * 0.5).toInt())
                    // The adapter gets a copy of the discount details, or an empty list when
                    // orderData or the list is null.
                    recyclerView.adapter = DiscountAdapter(
                        viewModel.orderData.value?.vendorDiscountDetailList.orEmpty().toMutableList()
                    )
                }
            },
            margin = topMargin,
            dimAmount = 0.5f
        ).show(childFragmentManager)
    }

    /**
     * Shows the records as a bottom-anchored dialog with a 0.5 dim, bound by
     * BusinessRecordsDialog.
     */
    private fun showBusinessRecordsDialog(records: List<BusinessRecordsEntity>) {
        DialogBuilder(
            R.layout.image_recycler,
            BusinessRecordsDialog(records),
            dimAmount = 0.5f,
            gravity = Gravity.BOTTOM,
        ).show(childFragmentManager)
    }
    
    /**
     * Same layout pattern as showDiscountDialog but anchored to the bottom with no margin. It
     * lists the order's shipping-fee discounts.
     */
    private fun showShippingFeeDialog() {
        DialogBuilder(
            R.layout.layout_shipping_fee_info,
            object : DialogViewBinder() {
                @SensorsDataInstrumented
                fun onCloseClick(dialog: DialogFragment, view: View) {
                    dialog.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }

                override fun bind(dialogView: View, dialog: DialogFragment) {
                    dialogView.findViewById<View>(R.id.closeBtn).setOnClickListener { view ->
                        onCloseClick(dialog, view)
                    }

                    val recyclerView = dialogView.findViewById<MaxHeightRecyclerView>(R.id.recycler)
                    recyclerView.setMaxHeight((ToastUtils.getScreenHeight() * 0.5).toInt())
                    // Uses a copy of the shipping-fee discount list, empty when orderData is null.
                    recyclerView.adapter = ShippingFeeDiscountAdapter(
                        viewModel.orderData.value?.shippingFeeDiscountList.orEmpty().toMutableList()
                    )
                }
            },
            dimAmount = 0.5f,
            gravity = Gravity.BOTTOM
        ).show(childFragmentManager)
    }

    /**
     * Index 0 is the portrait and 1 the emblem, matching the order of the two-URL list below. The
     * page label is always written as n/2.
     */
    @SuppressLint("SetTextI18n")
    private fun showIdCardViewer(view: ImageView, index: Int) {
        // The same tapped ImageView is returned for every page, so the viewer always animates from
        // and to that view.
        imageViewer.setImageViewProvider { view }
        // Pages are zero-based, so page 1 is labelled "2/2".
        imageViewer.setOnPageChangedListener { page ->
            (imageViewer.currentHolder?.view as? TextView?)?.text = "${page + 1}/${2}"
        }
        (imageViewer.currentHolder?.view as? TextView?)?.text = "${index + 1}/${2}"
        // Shown over the fragment's root, which must be a ViewGroup. Either URL is null when
        // orderData is null or the field is empty.
        imageViewer.show(
            binding.root as ViewGroup, listOf(
                viewModel.orderData.value?.portraitUrl, viewModel.orderData.value?.emblemUrl
            ), index
        )
    }

    /**
     * One row per vendor discount entry, showing its title and content.
     */
    class DiscountAdapter(data: MutableList<RawOrderEntity.DiscountEntity>) :
        BaseQuickAdapter2<RawOrderEntity.DiscountEntity, BaseViewHolder>(
            R.layout.layout_discount_item, data
        ) {

        override fun convert(holder: BaseViewHolder, item: RawOrderEntity.DiscountEntity) {
            holder.setText(R.id.discountItemTitle, item.title)
                .setText(R.id.discountDetail, item.content)
        }
    }
    
    /**
     * Rows for shipping-fee discounts. The background is chosen by position so the list reads as
     * one rounded block.
     */
    class ShippingFeeDiscountAdapter(data: MutableList<RawOrderEntity.ShippingFeeDiscountListEntity>) :
        BaseQuickAdapter2<RawOrderEntity.ShippingFeeDiscountListEntity, BaseViewHolder>(
            R.layout.layout_shipping_fee_item, data
        ) {

        override fun convert(holder: BaseViewHolder, item: RawOrderEntity.ShippingFeeDiscountListEntity) {
            val bg = holder.getView<LinearLayout>(R.id.bg)
            // With 3 items, row 0 gets top corners, row 1 full corners and row 2 bottom corners.
            // With a single item, position 0 matches first and gets top corners.
            when (holder.adapterPosition) {
                0 -> bg.setBackgroundResource(R.drawable.bg_dark_grey_top_corners)
                itemCount - 1 -> bg.setBackgroundResource(R.drawable.bg_grey_bottom_corners)
                else -> bg.setBackgroundResource(R.drawable.bg_dark_grey_full_corners)
            }

            holder.setText(R.id.feeTitle, item.type)
                .setText(R.id.feeDesc, item.name)
                .setText(R.id.feeAmount, item.content)
        }
    }

    /**
     * Fills the action buttons from the current orderData and does nothing while it is null.
     */
    private fun bindOrderActions() {
        val order = viewModel.orderData.value ?: return
        binding.statusIcon.visibility = if (order.vendorDiscountDetailList.isNotEmpty()) View.VISIBLE else View.GONE

        // Reversed, so the last action goes on tv1. For actions [A, B, C], tv1 = C, tv2 = B, tv3 =
        // A and tv4 is hidden.
        val actionList = order.actions.asReversed()
        // Only sizes 0 to 4 have a branch. A larger list leaves all buttons as they were.
        when (order.actions.size) {
            0 -> {
                // INVISIBLE rather than GONE, so the hidden buttons still take their space in the
                // layout.
                binding.tv1.visibility = View.INVISIBLE
                binding.tv2.visibility = View.INVISIBLE
                binding.tv3.visibility = View.INVISIBLE
                binding.tv4.visibility = View.INVISIBLE
            }
            
            1 -> {
                binding.tv1.visibility = View.VISIBLE
                binding.tv1.text = actionList[0].name
                binding.tv1.tag = actionList[0].id
                binding.tv2.visibility = View.INVISIBLE
                binding.tv3.visibility = View.INVISIBLE
                binding.tv4.visibility = View.INVISIBLE
            }

            2 -> {
                binding.tv1.visibility = View.VISIBLE
                binding.tv1.text = actionList[0].name
                binding.tv1.tag = actionList[0].id
                binding.tv2.visibility = View.VISIBLE
                binding.tv2.text = actionList[1].name
                binding.tv2.tag = actionList[1].id
                binding.tv3.visibility = View.INVISIBLE
                binding.tv4.visibility = View.INVISIBLE
            }

            3 -> {
                binding.tv1.visibility = View.VISIBLE
                binding.tv1.text = actionList[0].name
                binding.tv1.tag = actionList[0].id
                binding.tv2.visibility = View.VISIBLE
                binding.tv2.text = actionList[1].name
                binding.tv2.tag = actionList[1].id
                binding.tv3.visibility = View.VISIBLE
                binding.tv3.text = actionList[2].name
                binding.tv3.tag = actionList[2].id
                binding.tv4.visibility = View.INVISIBLE
            }

            4 -> {
                binding.tv1.visibility = View.VISIBLE
                binding.tv1.text = actionList[0].name
                binding.tv1.tag = actionList[0].id
                binding.tv2.visibility = View.VISIBLE
                binding.tv2.text = actionList[1].name
                binding.tv2.tag = actionList[1].id
                binding.tv3.visibility = View.VISIBLE
                binding.tv3.text = actionList[2].name
                binding.tv3.tag = actionList[2].id
                binding.tv4.visibility = View.VISIBLE
                binding.tv4.text = actionList[3].name
                binding.tv4.tag = actionList[3].id
            }
        }
    }

    /**
     * Binds the records dialog: a close button plus a capped list of the given records.
     */
    class BusinessRecordsDialog(
        private val records: List<BusinessRecordsEntity>
    ) : DialogBinder<ImageRecyclerBinding>() {
        
        class DialogCloseClickListener(
            private val delay: Long,
            private val target: View,
            private val dialog: DialogFragment
        ) : View.OnClickListener {
            /**
             * Held per listener instance, so the debounce window is separate for each view it is
             * set on.
             */
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                // A click counts only when more than delay ms have passed since the last accepted
                // one. The first click always passes because lastClickTime starts at 0.
                if (now - lastClickTime > delay) {
                    lastClickTime = now
                    dialog.dismiss()
                }
                // Called for every click, including ones dropped by the debounce.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        
        override fun bind(
            dialogView: View,
            dialogBinding: ImageRecyclerBinding,
            dialog: DialogFragment
        ) {
            // The dialog binding's imageView acts as the close button.
            dialogBinding.imageView.setOnClickListener(DialogCloseClickListener(500L, dialogBinding.imageView, dialog))
            
            val recyclerView = dialogView.findViewById<MaxHeightRecyclerView>(R.id.recycler)
            // Allows up to 70% of the screen height, e.g. 1680 px on a 2400 px screen.
            recyclerView.setMaxHeight((ToastUtils.getScreenHeight() * 0.7f).toInt())
            // A new adapter is created on each bind and filled with the records passed to this
            // dialog.
            val adapter = RefundRecordAdapter()
            adapter.setList(records)
            recyclerView.adapter = adapter
        }
    }
    
    // Debounced click listeners
    class IdCardPortraitClickListener(
        private val delay: Long,
        private val target: View,
        private val fragment: OrderDetailFragment
    ) : View.OnClickListener {
        /**
         * Like every listener below, it uses the same 500 ms debounce pattern as
         * DialogCloseClickListener, with its own lastClickTime.
         */
        private var lastClickTime = 0L

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > delay) {
                lastClickTime = now
                // The target must be an ImageView; it opens the viewer on the portrait, page 0.
                fragment.showIdCardViewer(target as ImageView, 0)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
    
    class IdCardEmblemClickListener(
        private val delay: Long,
        private val target: View,
        private val fragment: OrderDetailFragment
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > delay) {
                lastClickTime = now
                // Opens the viewer on the emblem, page 1.
                fragment.showIdCardViewer(target as ImageView, 1)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
    
    class DeliveryInfoClickListener(
        private val delay: Long,
        private val target: View,
        private val fragment: OrderDetailFragment
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > delay) {
                lastClickTime = now
                // Uses only the serial from navigation arguments, so it works before the order has
                // loaded.
                DeliveryDetailFragment.navigateByOrderSn(fragment.navController(), fragment.viewModel.orderSn)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
    
    class AddressModifyClickListener(
        private val delay: Long,
        private val target: View,
        private val fragment: OrderDetailFragment
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > delay) {
                lastClickTime = now
                // The target must be a TextView, because its text is sent as the tracked button
                // label.
                val v = target
                fragment.viewModel.orderData.value?.let {
                    ModifyShippingAddressFragment.navigateToModify(
                        navController = fragment.navController(),
                        orderSn = it.orderSn,
                        orderType = it.type,
                        orderLabel = it.goodsLabel,
                        isSelfDelivery = (it.orderType == "2"),
                        isModified = it.hasModifiedAddress,
                        name = it.receiverName,
                        mobile = it.receiverMobile,
                        address = it.receiverAddress
                    )
                }
                // Tracked even when orderData is null and no navigation happened.
                trackButtonClick(v, (v as TextView).text, mapOf(
                    "card_type" to "订单",
                    "card_id" to fragment.viewModel.orderSn
                ))
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
    
    class PickupPersonContactClickListener(
        private val delay: Long,
        private val target: View,
        private val fragment: OrderDetailFragment
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > delay) {
                lastClickTime = now
                fragment.viewModel.orderData.value?.let {
                    // Copies only while the fragment is attached to a context; ctx itself is not
                    // passed on.
                    fragment.context?.let { ctx ->
                        ToastUtils.copyToClipboard(it.pickupPersonContact)
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
    
    class PickupAddressContactClickListener(
        private val delay: Long,
        private val target: View,
        private val fragment: OrderDetailFragment
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > delay) {
                lastClickTime = now
                fragment.viewModel.orderData.value?.let {
                    // Same rule as the pickup person listener, but copies the pickup address
                    // contact.
                    fragment.context?.let { ctx ->
                        ToastUtils.copyToClipboard(it.pickupAddressContact)
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
    
    class BuyerInfoClickListener(
        private val delay: Long,
        private val target: View,
        private val fragment: OrderDetailFragment
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > delay) {
                lastClickTime = now
                fragment.viewModel.orderData.value?.let {
                    // An order without a buyerId makes the click a no-op.
                    it.buyerId?.let { buyerId ->
                        CustomerDetailFragment.navigate(fragment.navController(), buyerId)
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
    
    class ShippingFeeExplainClickListener(
        private val delay: Long,
        private val target: View,
        private val fragment: OrderDetailFragment
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > delay) {
                lastClickTime = now
                // The dialog reads orderData when it binds, so it shows an empty list before the
                // order loads.
                fragment.showShippingFeeDialog()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
    
    class VendorDiscountExplainClickListener(
        private val delay: Long,
        private val target: View,
        private val fragment: OrderDetailFragment
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > delay) {
                lastClickTime = now
                // Opens the discount dialog; the icon is hidden unless discount details exist.
                fragment.showDiscountDialog()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
    
    class ActionButtonClickListener1(
        private val delay: Long,
        private val target: View,
        private val fragment: OrderDetailFragment
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > delay) {
                lastClickTime = now
                // The tag written by bindOrderActions is sent as a string. An unbound tag is null,
                // and Kotlin's toString on null yields "null".
                val v = target
                fragment.viewModel.orderData.value?.let {
                    // Wraps the whole order in an OperateEntity and leaves the chosen action,
                    // navigation and messages to the operate view model.
                    fragment.auxViewModel.dispatchOperate(
                        fragment.navController(),
                        fragment,
                        OrderItemEntity.OperateEntity(it),
                        v.tag.toString()
                    )
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
    
    class ActionButtonClickListener2(
        private val delay: Long,
        private val target: View,
        private val fragment: OrderDetailFragment
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > delay) {
                lastClickTime = now
                val v = target
                fragment.viewModel.orderData.value?.let {
                    // Identical to ActionButtonClickListener1, reading tv2's tag.
                    fragment.auxViewModel.dispatchOperate(
                        fragment.navController(),
                        fragment,
                        OrderItemEntity.OperateEntity(it),
                        v.tag.toString()
                    )
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
    
    class ActionButtonClickListener3(
        private val delay: Long,
        private val target: View,
        private val fragment: OrderDetailFragment
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > delay) {
                lastClickTime = now
                val v = target
                fragment.viewModel.orderData.value?.let {
                    // Identical to ActionButtonClickListener1, reading tv3's tag.
                    fragment.auxViewModel.dispatchOperate(
                        fragment.navController(),
                        fragment,
                        OrderItemEntity.OperateEntity(it),
                        v.tag.toString()
                    )
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
    
    class ActionButtonClickListener4(
        private val delay: Long,
        private val target: View,
        private val fragment: OrderDetailFragment
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > delay) {
                lastClickTime = now
                val v = target
                fragment.viewModel.orderData.value?.let {
                    // Identical to ActionButtonClickListener1, reading tv4's tag.
                    fragment.auxViewModel.dispatchOperate(
                        fragment.navController(),
                        fragment,
                        OrderItemEntity.OperateEntity(it),
                        v.tag.toString()
                    )
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Every entry point does nothing when the controller is null. navigateToOrderDetailRaw is the
     * only one that passes fromScan = true; the others open the same destination with the default.
     */
    companion object {
        fun navigateToOrderDetail(controller: NavController?, orderSn: String) {
            controller?.navigateTo(AppNavDirections.orderDetail(orderSn))
        }
        
        fun navigate(controller: NavController?, orderSn: String) {
            controller?.navigateTo(AppNavDirections.orderDetail(orderSn))
        }
        
        fun navigateToOrderDetailPage(controller: NavController?, orderSn: String) {
            controller?.navigateTo(AppNavDirections.orderDetail(orderSn = orderSn))
        }
        
        fun navigateToOrderDetailRaw(controller: NavController?, orderSn: String) {
            // fromScan = true makes initView enable the pickup code on the operate view model.
            controller?.navigateTo(AppNavDirections.orderDetail(orderSn = orderSn, fromScan = true))
        }
        
        fun navigateToOrderDetailSummary(controller: NavController?, orderSn: String) {
            controller?.navigateTo(AppNavDirections.orderDetail(orderSn = orderSn))
        }
    }

}
