/*
 * Shows one after-sale record, keyed by the refundSn navigation argument, and offers the actions
 * the record allows. loadData shows a loading overlay and asks the detail view model to fetch.
 * When detailResult arrives, the observer clears the overlay and, on success, fills the styled
 * text rows, the up-to-four action buttons and the proof image grid from viewModel.detail. Button
 * taps hand the record and the tapped action's id to the shared view model. Event-bus messages
 * about order or after-sale updates trigger a reload, and the image viewer gets first claim on the
 * back button.
 */
package com.cn.quatarel.ui.aftersale

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.cn.quatarel.App
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.AfterSaleEntity
import com.cn.quatarel.repository.entity.RawOrderEntity
import com.cn.quatarel.ui.customer.CustomerDetailFragment
import com.cn.quatarel.ui.goods.GoodsPreviewFragment
import com.cn.quatarel.ui.order.delivery.DeliveryDetailFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import app.aftersale.AfterSaleDetailFragmentArgs
import app.aftersale.AfterSaleDetailViewModel2
import app.aftersale.AfterSaleSharedViewModel
import app.aftersale.ImageAdapter
import app.analytics.trackButtonClickWithModel
import app.base.BaseTrackedFragment
import app.core.AppContextHolder
import app.databinding.AfterSaleDetailBinding
import image.GlideImageLoader
import app.image.RetryView
import app.navigation.AppNavDirections
import app.util.DateUtils
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.util.toLongOrDefault
import imageviewer.kdImageViewer

class AfterSaleDetailFragment : BaseTrackedFragment<AfterSaleDetailBinding, AfterSaleDetailViewModel2>() {

  private val detailViewModel: AfterSaleDetailViewModel2 by viewModels<AfterSaleDetailViewModel2>()

  private val args: AfterSaleDetailFragmentArgs by navArgs()

  /**
   * Created on first use and scoped to this fragment through a saved-state factory; the action
   * buttons pass every tap through it.
   */
  private val sharedViewModel: AfterSaleSharedViewModel by lazy {
    ViewModelProvider(this,
        SavedStateViewModelFactory(AppContextHolder.context, this)).get(
        AfterSaleSharedViewModel::class.java)
  }
  private val imageAdapter = ImageAdapter()

  /**
   * Built lazily with the application instance as context, so a viewer exists only after the first
   * image tap or back press.
   */
  private val imageViewer by lazy {
    kdImageViewer {
      setContext(App.instance)
      setLoader(GlideImageLoader(App.instance))
      setRetryView(RetryView(App.instance))
    }
  }

  override val layoutId: Int = R.layout.app_fragment_after_sale_detail

  /**
   * Exposes the delegated detailViewModel to the base class, so viewModel and detailViewModel
   * refer to the same object.
   */
  override val viewModel: AfterSaleDetailViewModel2 get() {
    return detailViewModel
  }

  /**
   * Guards subscribeBusEvents so repeated calls to observeViewModel register the bus observers
   * only once.
   */
  private var busEventsSubscribed = false

  private fun subscribeBusEvents() {
    if (busEventsSubscribed) return
    busEventsSubscribed = true
    // Observed with the fragment as owner, not viewLifecycleOwner, so the subscription lasts as
    // long as the fragment. Any order update reloads the detail, whatever the payload.
    LiveEventBus.get("BUS_UPDATE_ORDER_ITEM", String::class.java).observe(this) {
      viewModel.loadDetail()
    }
    LiveEventBus.get("BUS_UPDATE_AFTER_SALE_ITEM", String::class.java).observe(this) {
      // An after-sale update reloads only when its payload equals this screen's refundSn, so
      // changes to other records are ignored.
      if (it == viewModel.refundSn) {
        viewModel.loadDetail()
      }
    }
  }

  override fun observeViewModel() {
      subscribeBusEvents()
    viewModel.detailResult.observe(viewLifecycleOwner) {
      // Runs before the success check, so the loading overlay is also cleared when the fetch
      // fails.
      binding.scrollView.removeLoadingViews()
      if (it.isSuccess()) {
        // Both binders read viewModel.detail rather than this result's payload.
        bindDetailText()
        bindActionButtons()
        it.data?.let { detail ->
          if (detail.consultInfo.certifications.size > 0) {
            binding.llCertification.visibility = View.VISIBLE
            imageAdapter.setNewInstance(detail.consultInfo.certifications)
          } else {
            if (detail.consultInfo.expressCertifications.size > 0) {
              binding.llCertification.visibility = View.VISIBLE
              imageAdapter.setNewInstance(detail.consultInfo.expressCertifications)
            } else {
              binding.llCertification.visibility = View.GONE
            }
          }
        }
      }
    }
  }

  /**
   * Shows the loading overlay first; the detailResult observer removes it once the fetch
   * completes.
   */
  fun refreshDetail() {
    binding.scrollView.showLoadingView(-1)
    viewModel.loadDetail()
  }

  override fun initView(savedInstanceState: Bundle?) {
    // Must run before any load, because loadDetail and the refundSn bus filter both read this
    // value.
    viewModel.refundSn = args.refundSn
    binding.viewModel = viewModel

    bindClickListeners()
    // Returns early on the first view creation because detail is still null; the detailResult
    // observer binds the buttons again once data arrives.
    bindActionButtons()
    setupRecycler()
    bindViewModel(sharedViewModel)

    // Fade the title bar in as the content scrolls
    binding.scrollView.setOnScrollChangeListener { nestedScrollView: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
      binding.titleBar.alpha = scrollY.toFloat() / binding.titleBar.height
    }
    // Posted so it runs after layout, when the title bar's first child has a measured height; the
    // title's top margin is then set to that height.
    binding.titleBar.post {
      val params = binding.tvAfterSaleTitle.layoutParams as ViewGroup.MarginLayoutParams
      params.topMargin = binding.titleBar.getChildAt(0).height
      binding.tvAfterSaleTitle.layoutParams = params
    }

    // An open image viewer consumes the back press first. Only when it declines does the screen
    // pop itself off the back stack.
    setOnBackPressed {
      if (imageViewer.onBackPressed()) {
        return@setOnBackPressed
      }
      navController()?.popBackStack()
    }
  }

  override fun loadData() {
    refreshDetail()
  }

  /**
   * Maps actions to buttons in reverse list order, because asReversed gives a reversed view. For
   * example, actions [A, B, C] give tv1 = C, tv2 = B, tv3 = A, and tv4 is hidden. Each shown
   * button stores its action id in tag for the click handlers. Unused buttons are INVISIBLE, not
   * GONE, so the row keeps its layout. Only counts from 0 to 4 have a branch.
   */
  private fun bindActionButtons() {
    val detailEntity = viewModel.detail.value
    if (detailEntity == null) return
    val actionEntities: MutableList<RawOrderEntity.ActionArrayEntity> =
        detailEntity.actions.asReversed()
    val size = detailEntity.actions.size

    if (size == 0) {
      binding.tv1.visibility = View.INVISIBLE
      binding.tv2.visibility = View.INVISIBLE
      binding.tv3.visibility = View.INVISIBLE
      binding.tv4.visibility = View.INVISIBLE
    } else if (size == 1) {
      binding.tv1.visibility = View.VISIBLE
      binding.tv1.text = actionEntities[0].name
      binding.tv1.tag = actionEntities[0].id
      binding.tv2.visibility = View.INVISIBLE
      binding.tv3.visibility = View.INVISIBLE
      binding.tv4.visibility = View.INVISIBLE
    } else if (size == 2) {
      binding.tv1.visibility = View.VISIBLE
      binding.tv1.text = actionEntities[0].name
      binding.tv1.tag = actionEntities[0].id
      binding.tv2.visibility = View.VISIBLE
      binding.tv2.text = actionEntities[1].name
      binding.tv2.tag = actionEntities[1].id
      binding.tv3.visibility = View.INVISIBLE
      binding.tv4.visibility = View.INVISIBLE
    } else if (size == 3) {
      binding.tv1.visibility = View.VISIBLE
      binding.tv1.text = actionEntities[0].name
      binding.tv1.tag = actionEntities[0].id
      binding.tv2.visibility = View.VISIBLE
      binding.tv2.text = actionEntities[1].name
      binding.tv2.tag = actionEntities[1].id
      binding.tv3.visibility = View.VISIBLE
      binding.tv3.text = actionEntities[2].name
      binding.tv3.tag = actionEntities[2].id
      binding.tv4.visibility = View.INVISIBLE
    } else if (size == 4) {
      binding.tv1.visibility = View.VISIBLE
      binding.tv1.text = actionEntities[0].name
      binding.tv1.tag = actionEntities[0].id
      binding.tv2.visibility = View.VISIBLE
      binding.tv2.text = actionEntities[1].name
      binding.tv2.tag = actionEntities[1].id
      binding.tv3.visibility = View.VISIBLE
      binding.tv3.text = actionEntities[2].name
      binding.tv3.tag = actionEntities[2].id
      binding.tv4.visibility = View.VISIBLE
      binding.tv4.text = actionEntities[3].name
      binding.tv4.tag = actionEntities[3].id
    }
  }

  private fun setupRecycler() {
    // Shows proof images in three columns.
    binding.rvCertification.layoutManager = GridLayoutManager(context, 3)
    binding.rvCertification.adapter = imageAdapter
    imageAdapter.setOnItemClickListener { adapter, view, position ->
      imageViewer.setImageViewProvider {
        binding.rvCertification.getChildAt(it).findViewById<ImageView>(R.id.imageView)
      }
      // Keeps the page counter in the viewer's current holder up to date. For example, page index
      // 2 of 5 images shows "3/5".
      imageViewer.setOnPageChangedListener {
        (imageViewer.currentHolder?.view as? TextView)?.text =
            "${it + 1}/${imageAdapter.data.size}"
      }
      (imageViewer.currentHolder?.view as? TextView)?.text = "${position + 1}/${imageAdapter.data.size}"
      // Opens the viewer over the fragment's root, starting at the tapped position.
      imageViewer.show(binding.root as ViewGroup,
          imageAdapter.data,
          position)
    }
  }

  private fun bindClickListeners() {
    // Each listener throttles to 500 ms. This one opens delivery detail with refundSn and no
    // tracking id.
    binding.mreturnTrackLayout.setThrottledClickListener(500L) {
      DeliveryDetailFragment.navigate(navController(), viewModel.refundSn, null)
    }
    // Taps before the detail loads do nothing, because of the null check on detail.value.
    binding.rlGoodsInfo.setThrottledClickListener(500L) {
      viewModel.detail.value?.let {
        GoodsPreviewFragment.navigate(navController(),
            it.orderGoods.vendorSpuId,
            it.orderGoods.vendorSkuId,
            it.orderGoods.name)
      }
    }
    // Opens delivery detail for the order, using orderSn and the goods' trackingId.
    binding.msendStatusLabel.setThrottledClickListener(500L) {
      viewModel.detail.value?.let {
        DeliveryDetailFragment.navigate(navController(),
            it.orderSn,
            it.orderGoods.trackingId)
      }
    }
    binding.llBuyerInfo.setThrottledClickListener(500L) {
      viewModel.detail.value?.let {
        // Opens the customer page only when the record has a buyerId.
        it.buyerId?.let { it1 ->
          CustomerDetailFragment.navigate(navController(),
              it1)
        }
      }
    }
    // Navigates first, then logs the tap with the label's text and this record's refundSn for
    // analytics.
    binding.mconsultTitle.setThrottledClickListener(500L) { view ->
      ConsultDetailFragment.navigate(navController(), viewModel.refundSn)
      trackButtonClickWithModel(view,
          view.text,
          "底部",
          mapOf(
              "card_type" to "订单",
              "card_id" to viewModel.refundSn,
          ))
    }
    // Converts the current detail into an AfterSaleEntity on each tap and passes the action id
    // stored in tag by bindActionButtons. tv2 to tv4 behave the same way.
    binding.tv1.setThrottledClickListener(500L) { view ->
      viewModel.detail.value?.let {
        sharedViewModel.handleAction(navController(),
            this,
            AfterSaleEntity().detailEntityTransToAfterSaleEntity(it),
            view.tag.toString())
      }
    }
    binding.tv2.setThrottledClickListener(500L) { view ->
      viewModel.detail.value?.let {
        sharedViewModel.handleAction(navController(),
            this,
            AfterSaleEntity().detailEntityTransToAfterSaleEntity(it),
            view.tag.toString())
      }
    }
    binding.tv3.setThrottledClickListener(500L) { view ->
      viewModel.detail.value?.let {
        sharedViewModel.handleAction(navController(),
            this,
            AfterSaleEntity().detailEntityTransToAfterSaleEntity(it),
            view.tag.toString())
      }
    }
    binding.tv4.setThrottledClickListener(500L) { view ->
      viewModel.detail.value?.let {
        sharedViewModel.handleAction(navController(),
            this,
            AfterSaleEntity().detailEntityTransToAfterSaleEntity(it),
            view.tag.toString())
      }
    }
  }

  private fun bindDetailText() {
    viewModel.detail.value?.let {
      // Styles the price in up to three parts. The first character is 12sp, the last three
      // characters are 12sp, and everything between is bold. For example, a six-character value
      // "$12.50" gets a small "$", a bold "12" and a small ".50". Values of length 1 to 3 get only
      // the small first character, and an empty value gets no styling.
      binding.tvPrice.text = SpannableString(it.orderGoods.priceStr).apply {
        if (length > 0) {
          setSpan(AbsoluteSizeSpan(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
              12f,
              AppContextHolder.context.resources.displayMetrics).toInt()),
              0,
              1,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (length > 3) {
          setSpan(AbsoluteSizeSpan(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
              12f,
              AppContextHolder.context.resources.displayMetrics).toInt()),
              length - 3,
              length,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          setSpan(StyleSpan(Typeface.BOLD),
              1,
              length - 3,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
      }
      // Each labelled row colors only the value. The span starts at the label's length; this label
      // is five characters, so the value begins at index 5.
      binding.tvRefundType.text = SpannableString("售后方式：" +
          it.refundTypeStr).apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context,
            R.color.colorTextPrimary)),
            5,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      binding.tvRefundAmount.text = SpannableString("退款金额：" +
          it.refundAmountStr).apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context,
            R.color.colorRed)),
            5,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      // The four-character opening, up to "运费", is skipped, and length - 1 leaves the closing
      // bracket uncolored, so only the fee is colored.
      binding.mshippingFeeStr.text = SpannableString("（含运费${it.shippingFeeStr}）").apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context,
            R.color.colorRed)),
            4,
            length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      // The currency name has no fixed length, so the span starts just after the full-width colon
      // found with indexOf rather than at a fixed index.
      binding.mexchangeRateStr.text = SpannableString("下单时${it.exchangeCurrencyName}汇率：${it.exchangeRateStr}").apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context,
            R.color.colorTextPrimary)),
            indexOf("：") + 1,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      // This label is seven characters, so coloring starts at index 7.
      binding.mexchangeAmountStr.text = SpannableString("退款汇率金额：" +
          it.exchangeAmountStr).apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context,
            R.color.colorTextPrimary)),
            7,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      binding.mrefundGoodsNum.text = SpannableString("退款件数：" +
          it.refundGoodsNum).apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context,
            R.color.colorTextPrimary)),
            5,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      binding.mgoodsStatusStr.text = SpannableString("货物状态：" +
          it.goodsStatusStr).apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context,
            R.color.colorTextPrimary)),
            5,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      binding.mbuyerMobile.text = SpannableString("联系方式：" +
          it.buyerMobile).apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context,
            R.color.colorTextPrimary)),
            5,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      // createTime is parsed with toLongOrDefault before it is formatted, so a value that will not
      // parse still gives a date string and not an exception.
      binding.tvCreateTime.text =
          SpannableString("申请时间：" +
              DateUtils.formatDateTime(it.createTime.toLongOrDefault())).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context,
                R.color.colorTextPrimary)),
                5,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          }
      binding.tvRefundSn.text = SpannableString("售后编号：" +
          it.refundSn).apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context,
            R.color.colorTextPrimary)),
            5,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      binding.tvOrderSn.text =
          SpannableString("订单编号：" + it.orderSn).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context,
                R.color.colorTextPrimary)),
                5,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          }
      // Builds two lines, status and time, and adds a third only when successDesc is non-empty. No
      // spans are used here.
      binding.tvConsultStatus.text = if (it.consultInfo.successDesc.isEmpty()) {
        "${it.consultInfo.statusStr}\n${it.consultInfo.createTime}"
      } else {
        "${it.consultInfo.statusStr}\n${it.consultInfo.createTime}\n${it.consultInfo.successDesc}"
      }
      binding.mconsultRefundType.text = SpannableString(
          "售后方式：" + it.consultInfo.refundTypeStr).apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context,
            R.color.colorTextPrimary)),
            5,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      binding.mconsultRefundAmountStr.text = SpannableString(
          "退款金额：" + it.consultInfo.refundAmountStr).apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context,
            R.color.colorRed)),
            5,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      binding.mconsultRefundGoodsNum.text = SpannableString(
          "退款件数：" + it.consultInfo.refundGoodsNum).apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context,
            R.color.colorTextPrimary)),
            5,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      binding.mconsultGoodsStatusStr.text = SpannableString(
          "货物状态：" + it.consultInfo.goodsStatusStr).apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context,
            R.color.colorTextPrimary)),
            5,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      // This label is six characters, so coloring starts at index 6.
      binding.mconsultReturnMobile.text = SpannableString(
          "收货人电话：" + it.consultInfo.returnMobile).apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context,
            R.color.colorTextPrimary)),
            6,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    }
  }

  companion object {
    /**
     * Opens the detail screen for refundSn through navigateSafely. It does nothing when
     * navController is null. open, show and launch have identical bodies.
     */
    fun navigate(
        navController: NavController?,
        refundSn: String,
    ) {
      navController?.let { controller ->
        controller.navigateSafely(AppNavDirections.actionToAfterSaleDetail(refundSn))
      }
    }

    fun open(
        navController: NavController?,
        refundSn: String,
    ) {
      navController?.let { controller ->
        controller.navigateSafely(AppNavDirections.actionToAfterSaleDetail(refundSn))
      }
    }

    fun show(
        navController: NavController?,
        refundSn: String,
    ) {
      navController?.let { controller ->
        controller.navigateSafely(AppNavDirections.actionToAfterSaleDetail(refundSn))
      }
    }

    fun launch(
        navController: NavController?,
        refundSn: String,
    ) {
      navController?.let { controller ->
        controller.navigateSafely(AppNavDirections.actionToAfterSaleDetail(refundSn))
      }
    }
  }
}

/** Sets a click listener that ignores clicks arriving within [interval] ms of the last handled one. */
private inline fun <T : View> T.setThrottledClickListener(
    interval: Long,
    crossinline action: (T) -> Unit,
) {
  // Each call creates its own listener object, so every view keeps a separate lastClickTime.
  setOnClickListener(object : View.OnClickListener {
    // Starts at 0, so the first click always passes the interval check.
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
      val currentTimeMillis = System.currentTimeMillis()
      // The check is strictly greater than the interval. With a 500 ms interval, clicks at t,
      // t+300 and t+600 run the action at t and t+600. A rejected click does not reset the timer.
      if (currentTimeMillis - lastClickTime > interval) {
        lastClickTime = currentTimeMillis
        // Passes the typed receiver view rather than the nullable v, so handlers can read
        // properties such as text and tag without casting.
        action(this@setThrottledClickListener)
      }
    }
  })
}
