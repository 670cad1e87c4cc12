/*
 * Shows the data page for one gift: a collapsing header with the gift's status and three counts, a
 * filter button, and a paged list of gift data records. In onCreate the GiftEntity from the
 * navigation arguments is copied into the view model's LiveData, which the view then observes.
 * initView pads the header views for the status bar, connects the adapter and sets up click
 * handling. Scrolling the app bar drives the toolbar colours and moves the filter button. List
 * loading, paging and retry all go through the view model's refresh and loadMore, and the results
 * come back through pageResult.
 */
package com.cn.quatarel.ui.promotion.gift

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GiftEntity
import com.cn.quatarel.ui.order.OrderDetailFragment
import com.google.android.material.appbar.AppBarLayout
import app.base.BaseTrackedFragment
import app.base.showListState
import utils.showPopupMenu
import app.core.AppContextHolder
import app.databinding.AppFragmentGiftDataBinding
import app.gift.GiftDataAdapter
import app.gift.GiftDataFragmentArgs
import app.gift.GiftDirections
import app.gift.GiftRecordViewModel
import app.core.Resource
import app.util.NavigationUtils
import app.util.ToastUtils
import app.util.applySpanToCopy

/**
 * @Description: 礼包数据页
 */
class GiftDataFragment : BaseTrackedFragment<AppFragmentGiftDataBinding, GiftRecordViewModel>() {

    /**
     * Holds the GiftEntity passed by GiftDirections.actionToGiftDetail; onCreate reads it before
     * any view exists.
     */
    val args: GiftDataFragmentArgs by navArgs()

    override val viewModel: GiftRecordViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_gift_data

    /**
     * Last top margin applied to tvFilter; it starts at -1 so the first offset callback always
     * applies a margin.
     */
    private var filterTopMargin: Int = -1

    /**
     * Built once per fragment instance, so its listeners outlive each view; they call back into
     * the fragment's current binding and view model.
     */
    private val adapter: GiftDataAdapter = GiftDataAdapter().apply {
        loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
        // The adapter passes itself in, so onItemChildClick reads the tapped row through
        // adapter.getItem(position).
        setOnItemChildClickListener { _, view, position ->
            onItemChildClick(this, view, position)
        }
    }

    private fun setupAdapter() {
        binding.recyclerView.adapter = adapter
    }

    /**
     * Each block below adds ToastUtils.getStatusBarHeight() to the inflated size, so the header
     * draws behind the status bar while the block and toolbar content sit below it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        // 为多个view设置对应高度
        binding.bgTop.let {
            val layoutParams = it.layoutParams
            layoutParams.height = layoutParams.height + ToastUtils.getStatusBarHeight()
            it.layoutParams = layoutParams
        }
        binding.blockActivity.let {
            // The cast requires blockActivity's parent to be a LinearLayout; with any other parent
            // it throws ClassCastException.
            val layoutParams = it.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = layoutParams.topMargin + ToastUtils.getStatusBarHeight()
            it.layoutParams = layoutParams
        }
        binding.appToolbar.let {
            val layoutParams = it.layoutParams
            layoutParams.height = layoutParams.height + ToastUtils.getStatusBarHeight()
            it.layoutParams = layoutParams
        }
        // Called on every scroll step of the collapsing header, and also on first layout, so
        // colours and the filter position are set before any user scroll.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            onAppBarOffsetChanged(
                appBarLayout,
                verticalOffset
            )
        })

        setupAdapter()

        // 500ms 内的重复点击不响应
        binding.ivBack.setOnClickListener(object : View.OnClickListener {
            // This field belongs to this listener object alone, so back and filter clicks are
            // throttled separately; starting at 0 lets the first tap through.
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                // Ignores a tap unless more than 500 ms have passed since the last accepted one; a
                // tap at exactly 500 ms is dropped, and rejected taps do not reset the timer.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    navController()?.popBackStack()
                }
            }
        })
        // Throttled the same way as the back button, with its own timer.
        binding.tvFilter.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    onFilterClicked()
                }
            }
        })
    }

    /**
     * Reloads the list from the first page, using whatever receiveStatus filter the view model
     * currently holds.
     */
    override fun loadData() {
        viewModel.refresh()
    }

    /**
     * Uses postValue, so these values reach observers only once observeViewModel registers them on
     * the view lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args.run {
            viewModel.giftId = entity.id
            // pageCounter carries the entity's status code and is the value observeStatus turns
            // into the status badge.
            viewModel.pageCounter.postValue(entity.status)
            viewModel.sentCount.postValue(entity.spuName)
            viewModel.receivedCount.postValue(entity.spuImgUrl)
            viewModel.loadingStatus.postValue(entity.specDesc)
            viewModel.refreshStatus.postValue(entity.activityName)
            // Each text is the count, a line break and a label. Three view-model spans are applied
            // in turn through applySpanToCopy, each keyed on the same count.
            viewModel.labelText.postValue("${entity.sendingCount}\n赠送中".applySpanToCopy(viewModel.highlightSpan, entity.sendingCount).applySpanToCopy(viewModel.boldSpan, entity.sendingCount).applySpanToCopy(viewModel.sizeSpan, entity.sendingCount))
            viewModel.detailText.postValue("${entity.sentCount}\n已赠送".applySpanToCopy(viewModel.highlightSpan, entity.sentCount).applySpanToCopy(viewModel.boldSpan, entity.sentCount).applySpanToCopy(viewModel.sizeSpan, entity.sentCount))
            viewModel.noteText.postValue("${entity.skuStoreCount}\n剩余".applySpanToCopy(viewModel.highlightSpan, entity.skuStoreCount).applySpanToCopy(viewModel.boldSpan, entity.skuStoreCount).applySpanToCopy(viewModel.sizeSpan, entity.skuStoreCount))
        }
    }

    /**
     * Wires the two observers: pageCounter drives the status badge and pageResult drives the list.
     */
    override fun observeViewModel() {
        observeStatus()
        viewModel.pageResult.observe(viewLifecycleOwner) {
            updateList(it)
        }
    }

    private fun observeStatus() {
        viewModel.pageCounter.observe(viewLifecycleOwner) { status ->
            updateStatus(status)
        }
    }


    /**
     * The result type is the view model's paged wrapper of GiftDataEntity rows.
     */
    private fun updateList(result: Resource<app.core.PageData<com.cn.quatarel.repository.entity.GiftDataEntity>>) {
        // Uses bindingOrNull because a result can arrive while the view is being torn down. Retry
        // reloads from page one, and an empty list shows ic_no_result with app_empty_list.
        result.showListState(null, bindingOrNull?.recyclerView, adapter = adapter, clickRetryListener = View.OnClickListener {
            viewModel.refresh()
        }, emptyImageRes = R.drawable.ic_no_result, emptyString = getString(R.string.app_empty_list))
    }

    /**
     * Menu indexes map to filter values: 0 clears the filter, 1 sets receiveStatus to 2 and 2 sets
     * it to 1. Choosing an item only stores the value.
     */
    private fun showFilterDialog() {
        showPopupMenu(
            viewModel.statusLabels, hostActivity(), { index ->
                when (index) {
                    0 -> viewModel.receiveStatus = null
                    1 -> viewModel.receiveStatus = 2
                    2 -> viewModel.receiveStatus = 1
                }
            }
        )
    }

    /**
     * Status 0, 1 and 2 get different text, text colour and gradient. Any other value, including
     * null, leaves tvStatus as it is.
     */
    private fun updateStatus(status: Int?) {
        when (status) {
            0 -> {
                binding.tvStatus.apply {
                    text = "未开始"
                    setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.black_alpha_80))
                    // cornerRadii holds x/y pairs for top-left, top-right, bottom-right and
                    // bottom-left. Here top-left and bottom-right are rounded by 5dp and the other
                    // two corners are square.
                    setBackground(GradientDrawable(
                        GradientDrawable.Orientation.BL_TR,
                        intArrayOf(0xFF03D467.toInt(), 0xFFB6F6D9.toInt()))
                        .apply { cornerRadii = floatArrayOf(TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics), TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics), 0f, 0f, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics), TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics), 0f, 0f) }
                    )
                }
            }

            1 -> {
                binding.tvStatus.apply {
                    text = "进行中"
                    setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.black_alpha_80))
                    background = GradientDrawable(
                        GradientDrawable.Orientation.BL_TR, intArrayOf(0xFFFFCD00.toInt(), 0xFFFF8136.toInt())).apply {
                        cornerRadii = floatArrayOf(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics), 0f, 0f, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics), 0f, 0f)
                    }
                }
            }

            2 -> {
                binding.tvStatus.apply {
                    text = "已结束"
                    // Only the ended state uses white text, to stand out on the darker grey
                    // gradient.
                    setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.white))
                    background = GradientDrawable(
                        GradientDrawable.Orientation.BL_TR,
                        intArrayOf(0xFF616161.toInt(), 0xFFAAA8A8.toInt())
                    ).apply {
                        cornerRadii = floatArrayOf(TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics), TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics), 0f, 0f, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics), TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics), 0f, 0f)
                    }
                }
            }
        }
    }

    /**
     * Triggered by the adapter's load-more module when the user scrolls to the end of the list.
     */
    private fun onLoadMore() {
        viewModel.loadMore()
    }

    private fun onFilterClicked() {
        showFilterDialog()
    }

    /**
     * verticalOffset runs from 0 when the header is expanded to -totalScrollRange when it is
     * collapsed.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Progress from 0 (expanded) to 1 (collapsed). For example, a range of 400 and an offset
        // of -100 give p = 0.25.
        val p = (-verticalOffset).toFloat() / appBarLayout.totalScrollRange
        // Toolbar背景色渐变
        val backgroundColor = viewModel.colorEvaluator.evaluate(p, 0x00FFFFFF, Color.WHITE) as Int
        // The toolbar is evaluated from fully transparent white at p = 0 to opaque white at p = 1.
        binding.appToolbar.setBackgroundColor(backgroundColor)

        // The title and the back icon tint are evaluated from white to black, so they stay
        // readable on the toolbar as it fills in.
        val textColor = viewModel.colorEvaluator.evaluate(p, Color.WHITE, Color.BLACK) as Int
        binding.tvTitle.setTextColor(textColor)
        binding.ivBack.imageTintList = ColorStateList.valueOf(textColor)

        // This keeps the filter button pinned to the bottom of the header. With a range of 400, an
        // offset of -100 and a status bar of 60, the margin is 360; fully collapsed it is 60.
        var margin = verticalOffset + appBarLayout.totalScrollRange + ToastUtils.getStatusBarHeight()

        // Reassigns layoutParams only when the margin changes, because each assignment requests a
        // new layout.
        if (filterTopMargin != margin) {
            filterTopMargin = margin
            val frameLayoutParams = binding.tvFilter.layoutParams as CoordinatorLayout.LayoutParams
            frameLayoutParams.topMargin = filterTopMargin
            binding.tvFilter.layoutParams = frameLayoutParams
        }
    }

    /**
     * Only a tap on tv_cancel is handled. It opens the order detail for that row's orderSn.
     */
    private fun onItemChildClick(
        adapter: GiftDataAdapter, view: View, position: Int
    ) {
        when (view.id) {
            R.id.tv_cancel -> {
                OrderDetailFragment.navigateToOrderDetail(navController(), adapter.getItem(position).orderSn)
            }
        }
    }

    /**
     * Entry point for other screens to open this page with a gift.
     */
    companion object {
        // ★ 可空使用
        fun navigate(from: NavController?, e: GiftEntity) {
            // When the controller is null nothing happens.
            from?.let { NavigationUtils.navigate(it, GiftDirections.actionToGiftDetail(e)) }
        }
    }
}
