/*
 * Shows the coupon-data screen for one coupon passed in as a navigation argument, and lets the
 * user stop coupon use for one entry or for all customers. The coupon from the arguments is copied
 * into the view model in onCreate, and observeViewModel feeds each page result into the list
 * through bindCouponList. Scrolling the app bar drives onAppBarOffsetChanged, which fades the
 * toolbar and title colours and moves the filter view. Both the stop dialog and the filter menu
 * report their outcome through the view model, and the adapter is updated or refreshed afterwards.
 */
package com.cn.quatarel.ui.promotion.coupon

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.CouponListEntity
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch
import app.base.BaseTrackedFragment
import app.base.showListState
import app.core.AppContextHolder
import app.coupon.CouponDataAdapter
import app.coupon.CouponDataFragmentArgs
import app.coupon.CouponFragmentDirections
import app.coupon.CouponViewModel
import app.core.Resource
import app.databinding.CouponDataBinding
import utils.showConfirmDialog
import utils.showPopupMenu
import app.util.NavigationUtils
import app.util.ToastUtils

class CouponDataFragment : BaseTrackedFragment<CouponDataBinding, CouponViewModel>() {
    companion object Navigator {
        fun navigate(
            navController: NavController?,
            item: CouponListEntity?,
        ) {
            // A null controller is ignored, so nothing navigates and no error is raised.
            if (navController != null) {
                NavigationUtils.navigate(navController, CouponFragmentDirections.toCouponData(item))
            }
        }
    }

    private val couponViewModel: CouponViewModel by viewModels()

    override val layoutId = R.layout.app_fragment_coupon_data

    private val args: CouponDataFragmentArgs by navArgs()

    /**
     * Starts at -1, which no computed margin can equal, so the first offset callback always writes
     * the filter's layout params.
     */
    private var currentTopMargin = -1

    /**
     * Load-more requests call the same refresh as the retry button. Tapping a row opens the
     * single-coupon stop dialog for that position.
     */
    private val adapter = CouponDataAdapter().apply {
        loadMoreModule.setOnLoadMoreListener {
            onRefresh()
        }
        setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    override val viewModel get() = couponViewModel


    //获取navArgs优惠券列表数据
    fun getNavArgs() = args

    private fun getAdapter() = adapter


    private fun getHostActivity() = hostActivity()


    private fun bindCouponList(
        result: Resource<app.core.PageData<com.cn.quatarel.repository.entity.CouponDataEntity>>,
    ) {
        val emptyText = getString(R.string.app_empty_list)
        // Uses bindingOrNull, so a result that arrives after the view is gone finds no
        // RecyclerView. The adapter, retry listener, placeholder and empty text are still passed
        // along.
        result.showListState(
            null,
            bindingOrNull?.rvCoupon,
            getAdapter(),
            View.OnClickListener(this@CouponDataFragment::retryLoad),
            R.drawable.placeholder,
            emptyText
        )
    }

    private fun retryLoad(v: View) {
        viewModel.refresh()
    }


    //停止全部客户用券
    private fun onFilterClick(view: View?) {
        showStopDialog(true, -1)
    }

    /**
     * verticalOffset runs from 0 (fully expanded) down to -totalScrollRange (fully collapsed), so
     * fraction goes from 0.0 to 1.0. For example, with a range of 600 and an offset of -300 the
     * fraction is 0.5, which gives a half-opaque white toolbar and a mid-grey title.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val mScrollVerticalOffset = -verticalOffset.toFloat()
        //计算最终的滚动位置
        val maxOffset = appBarLayout.totalScrollRange
        //计算滚动比例
        val fraction = mScrollVerticalOffset / maxOffset
        //主色调的alpha渐变化 0--255
        val topBackground = viewModel.argbEvaluator.evaluate(
            fraction, 0x00FFFFFF, Color.WHITE
        ) as Int
        binding.appToolbar.setBackgroundColor(topBackground)

        // 标题颜色渐变  fraction(0.0~1.0) 白--黑
        val titleColor = viewModel.argbEvaluator.evaluate(
            fraction, Color.WHITE, Color.BLACK
        ) as Int
        binding.tvTitle.setTextColor(titleColor)
        // The back icon is tinted with the same colour as the title, so the two stay readable
        // together on the fading toolbar.
        binding.ivBack.imageTintList = ColorStateList.valueOf(titleColor)
        //标记 计算filterView随滚动偏移量
        val mTabLayoutTopMargin = (verticalOffset + appBarLayout.totalScrollRange +
                ToastUtils.getStatusBarHeight() - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8F,
            AppContextHolder.context.resources.displayMetrics
        )).toInt()
        // The margin is the expanded offset plus the status bar height, minus 8dp. With a range of
        // 600, a status bar of 72px and 8dp equal to 24px, the fully expanded margin is 648. Fully
        // collapsed it would be 48, which is clamped up to 72, so the filter never slides under
        // the status bar.
        if (currentTopMargin != mTabLayoutTopMargin) {
            currentTopMargin =
                if (mTabLayoutTopMargin < ToastUtils.getStatusBarHeight()) ToastUtils.getStatusBarHeight() else mTabLayoutTopMargin
            val params = binding.tvFilter.layoutParams as CoordinatorLayout.LayoutParams
            params.topMargin = currentTopMargin
            binding.tvFilter.layoutParams = params

        }
    }

    private fun onRefresh() {
        viewModel.refresh()
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        showStopDialog(false, position)
    }

    override fun observeViewModel() {
        viewModel.couponResult.observe(this@CouponDataFragment) { bindCouponList(it) }
    }

    override fun loadData() {
        viewModel.refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // Each of these views grows by the status bar height, so the header background, the info
        // block and the toolbar all sit below the status bar.
        binding.bgTop.updateLayoutParams<ViewGroup.LayoutParams> {
            height += ToastUtils.getStatusBarHeight()
        }
        binding.blockCouponInfo.updateLayoutParams<LinearLayout.LayoutParams> {
            topMargin += ToastUtils.getStatusBarHeight()
        }
        binding.appToolbar.updateLayoutParams<ViewGroup.LayoutParams> {
            height += ToastUtils.getStatusBarHeight()
        }
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
            onAppBarOffsetChanged(layout, offset)
        })

        setupAdapter()
        // 返回上一页，500ms内的重复点击被忽略
        binding.ivBack.setOnClickListener(object : View.OnClickListener {
            // The time is held per listener, and it starts at 0, so the first tap always gets
            // through.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    navController()?.popBackStack()
                }
            }
        })

        binding.tvStopAll.setOnClickListener { onFilterClick(it) }

        // 选择优惠券状态，500ms内的重复点击被忽略
        binding.tvFilter.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // Each menu index is mapped to a status value, and that mapping does not
                    // follow the index order: index 1 maps to "2" and index 2 maps to "1". Any
                    // index not listed leaves the status unchanged.
                    showPopupMenu(
                        sArray = viewModel.tabNames,
                        activity = getHostActivity(),
                        onClick = {
                            when (it) {
                                0 -> viewModel.status = ""
                                1 -> viewModel.status = "2"
                                2 -> viewModel.status = "1"
                                3 -> viewModel.status = "3"
                            }
                        }
                    )
                }
            }
        })
    }

    private fun setupAdapter() {
        binding.rvCoupon.adapter = getAdapter()
    }

    // 停用优惠券弹窗
    private fun showStopDialog(allCustomers: Boolean, position: Int) {
        val cancelText = getString(R.string.app_cancel)
        val confirmText = getString(R.string.app_confirm)
        showConfirmDialog(
            cancelText = cancelText,
            confirmText = confirmText,
            title = if (allCustomers) "停止全部客户用券" else "停止用券",
            content = "停止用券后，用户将无法使用此优惠券，为避免用户投诉，请提前周知用户。",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    // A position of -1 is the all-customers case and sends an empty id. Any other
                    // position reads the id from the adapter row.
                    val couponId = if (position == -1) "" else getAdapter().data[position].id
                    // Runs in lifecycleScope, so the check is cancelled if the fragment is
                    // destroyed before it completes.
                    val isOK = viewModel.checkBuyerCouponUsed(couponId)
                    if (isOK) {
                        // The all-customers path reloads the whole list. The single path only
                        // marks the one row as stopped and redraws it locally, without calling the
                        // server again.
                        if (allCustomers) {
                            viewModel.refresh()
                        } else {
                            getAdapter().data[position].stopUseStatus = 1
                            getAdapter().notifyDataSetChanged()
                        }
                    }
                }
            }
        ).show(childFragmentManager)
    }


    /**
     * The coupon is copied into the view model before any view callback runs. If the argument is
     * null, the view model keeps its existing coupon and id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val couponList = getNavArgs().coupon
        if (couponList != null) {
            viewModel.couponList = couponList
            viewModel.couponId = viewModel.couponList.id
        }

    }

}
