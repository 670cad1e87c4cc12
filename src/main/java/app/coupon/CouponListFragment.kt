/*
 * Shows one status tab of coupons in a pull-to-refresh, paged list, and handles opening, early
 * ending, viewing data for and sharing each coupon. onCreate copies the tab's status and name from
 * the arguments into the view model. LiveData results from the view model drive the screen: a page
 * result binds the whole list, a single-coupon result replaces one row in place, and a share-info
 * result builds QR image files and opens a paged share dialog. Results posted under
 * "tag_add_coupon" and "tag_edit_coupon" lead to a full reload or a one-row reload.
 */
package app.coupon

import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.analytics.trackButtonClick
import app.analytics.trackEvent
import app.mvvm.BaseBindingFragment
import app.base.showListState
import utils.showConfirmDialog
import utils.showViewPagerShareDialog
import app.core.AppContextHolder
import app.databinding.RefreshRecyclerBinding
import app.core.PageData
import app.core.Resource
import app.util.ToastUtils
import app.util.generateQrFile
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.CouponListEntity
import com.cn.quatarel.repository.entity.ShareCouponInfoEntity
import com.cn.quatarel.ui.promotion.coupon.AddCouponFragment
import com.cn.quatarel.ui.promotion.coupon.CouponDataFragment
import java.io.File
import kotlinx.coroutines.launch

class CouponListFragment : BaseBindingFragment<RefreshRecyclerBinding, CouponListViewModel>() {

    companion object {

        /**
         * Status and name travel in the arguments bundle, which survives fragment recreation, and
         * onCreate reads them back.
         */
        fun newInstance(status: Int, statusName: String): CouponListFragment =
            CouponListFragment().apply {
                arguments = Bundle().apply {
                    putInt("tag_status", status)
                    putString("tag_status_name", statusName)
                }
            }
    }

    override val viewModel: CouponListViewModel by viewModels()
    override val layoutId = R.layout.app_layout_refresh_list

    /**
     * One adapter serves every handler, and each position passed to a callback indexes
     * adapter.data.
     */
    var adapter = CouponListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt gives 0 when the key is missing. The name is kept as keyword and later sent
            // as the tab name in click tracking.
            viewModel.status = it.getInt("tag_status")
            viewModel.keyword = it.getString("tag_status_name")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupViews()
    }

    override fun observeViewModel() {
        observeShareData()
        viewModel.getCouponListResult().observe(
            this,
            Observer(::bindCouponList)
        )
        viewModel.getCouponResult().observe(
            this,
            Observer(::updateCouponItem)
        )
        // A new coupon matters here only when its status equals this tab's status, so other tabs
        // ignore the result.
        listenForResult<Int>("tag_add_coupon") {
            if (viewModel.status == it) {
                //同类型券，执行刷新！
                reloadCoupons()
            }
        }
        // Only a tab whose loaded rows hold the edited id reloads that coupon. The search is
        // linear over adapter.data.
        listenForResult<String>("tag_edit_coupon") {
            if (adapter.data.find { coupon -> it == coupon.id } != null) {
                //这个是被编辑的券！
                filterCoupons(it)
            }
        }
    }

    private fun observeShareData() {
        // These observers are bound to viewLifecycleOwner, while the list observers above use the
        // fragment itself.
        viewModel.refreshing.observe(
            viewLifecycleOwner,
            {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        )
        viewModel.getShareCouponInfoResult().observe(viewLifecycleOwner) {
            // A failed result or null data does nothing. Only a success with data builds the share
            // dialog.
            if (it?.isSuccess() == true) {
                it.data?.let { coupon ->
                    shareCoupon(coupon)
                }
            }
        }
    }

    fun setupViews() {
        binding.swipeRefreshLayout.apply {
            //设置颜色
            setColorSchemeResources(R.color.primaryColor)
            setOnRefreshListener {
                //刷新之后
                reloadCoupons()
            }
        }
        // Load-more asks the view model for the next page, and the page arrives through
        // getCouponListResult and bindCouponList.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadData()
        }
        // A tap on the whole card opens the add/edit screen with the coupon's id.
        adapter.setOnItemClickListener { _, view, i ->
            val coupon = adapter.data[i]
            AddCouponFragment.navigate(navController(), coupon.id)
            // The tracked position is one-based, so the first row reports "1".
            trackEvent(view, "ButtonClick",
                mapOf(
                    "card_type" to "优惠券",
                    "card_id" to coupon.id,
                    "card_name" to coupon.name,
                    "card_click_position" to "卡片整体",
                    "position" to (i + 1).toString(),
                    "tab1_name" to viewModel.keyword
                )
            )
        }
        adapter.setOnItemChildClickListener { _, v, pos ->
            //数组越界校验
            if (pos >= adapter.data.size) return@setOnItemChildClickListener
            when (v.id) {
                R.id.tv_disable -> {
                    trackEvent(v,
                        "提前结束",
                        mapOf(
                            "card_type" to "优惠券",
                            "card_id" to adapter.data[pos].id,
                            "card_name" to adapter.data[pos].name,
                            "card_click_position" to "按钮",
                        )
                    )
                    cancelCoupon(pos)
                }
                R.id.ll_data -> {
                    trackEvent(v,
                        "数据",
                        mapOf(
                            "card_type" to "优惠券",
                            "card_id" to adapter.data[pos].id,
                            "card_name" to adapter.data[pos].name,
                            "card_click_position" to "按钮",
                        )
                    )
                    //数据详情！
                    CouponDataFragment.navigate(
                        navController(),
                        adapter.data[pos]
                    )
                }
                R.id.tv_share -> {
                    trackEvent(v,
                        "分享",
                        mapOf(
                            "card_type" to "优惠券",
                            "card_id" to adapter.data[pos].id,
                            "card_name" to adapter.data[pos].name,
                            "card_click_position" to "按钮",
                        )
                    )
                    // Status 2 refuses sharing with a toast. cancelCoupon makes the same check
                    // before ending early.
                    if (viewModel.status == 2) {
                        //已结束，直接不让用了！
                        ToastUtils.show("优惠券已结束，无法分享")
                    } else {
                        //加载分享数据卡片！
                        viewModel.loadShareCouponInfo(
                            adapter.data[pos].id
                        )
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * This is shared by pull-to-refresh, the add result and the retry action of the list state.
     */
    fun reloadCoupons() {
        viewModel.refresh()
    }

    /**
     * 重新加载被编辑的券
     */
    fun filterCoupons(id: String) {
        // The coupon is reloaded only while the view binding exists. Otherwise the request is
        // skipped.
        if (bindingOrNull != null) viewModel.loadCouponDetail(id)
    }

    /**
     * 取消优惠券
     */
    fun cancelCoupon(position: Int) {
        // The confirm dialog runs the request only after the user agrees. Dismissing the dialog
        // changes nothing.
        if (viewModel.status == 2) {
            //已结束，直接不让用了！
            ToastUtils.show("优惠券已结束哦～")
        } else {
            showConfirmDialog(
                title = "提前结束",
                cancelText = getString(R.string.app_cancel),
                confirmText = getString(R.string.app_confirm),
                content = "结束发放后，已领券的买家在有效期内可正常使用，但无法再编辑优惠券的内容，确定提前结束吗？",
                onConfirm = { _: View, dialog: DialogFragment ->
                    dialog.dismiss()
                    //提前结束！
                    lifecycleScope.launch {
                        // The id is read when the user confirms, from the position captured at
                        // click time; the row with that id is removed only when cancelCoupon
                        // returns true.
                        val id = adapter.data[position].id
                        if (viewModel.cancelCoupon(id))           //更新状态为已结束
                        {
                            ToastUtils.show("提前结束成功")
                            // The row is found again by id rather than by the old position, so a
                            // shift in the list cannot remove the wrong row. An id that is gone
                            // removes nothing.
                            val index = adapter.data.indexOfFirst { it.id == id }
                            if (index >= 0) adapter.remove(index)
                        }
                    }
                }
            ).show(childFragmentManager)
        }
    }

    fun bindCouponList(couponResult: Resource<PageData<CouponListEntity>>) {
        // The retry lambda calls reloadCoupons, which is the same path that pull-to-refresh takes.
        couponResult.showListState(
            binding.swipeRefreshLayout,
            binding.recyclerView,
            adapter,
            { reloadCoupons() },
            R.drawable.ic_empty_coupon,
            emptyString = getString(R.string.app_empty_activity)
        )
    }

    /**
     * 更新某个券
     */
    fun updateCouponItem(couponResult: Resource<CouponListEntity>) {
        if (couponResult.isSuccess()) {
            couponResult.data?.let { coupon ->
                //更新adapter对应数据即可！
                val index = adapter.data.indexOfFirst {
                    coupon.id == it.id
                }
                // Replacing the entry in place keeps its position. For example, a coupon at index
                // 3 is removed, the new copy goes in at 3, and only row 3 is redrawn. An id that
                // is not in the list is ignored.
                if (index >= 0) {
                    adapter.data.removeAt(index)
                    adapter.data.add(index, coupon)
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * 生成分享图片
     */
    fun shareCoupon(coupon: ShareCouponInfoEntity) {
        // The work runs in lifecycleScope, so it stops with the fragment. Loading shows while the
        // QR files are built and is hidden before the dialog opens.
        lifecycleScope.launch {
            viewModel.showLoading()
            //获取二维码
            val size = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                80f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
            // When the fragment has no context, both files are null and the share pages get no
            // image.
            val miniQr = context
                ?.generateQrFile(
                    coupon.miniProgramQrCode,
                    size,
                    size
                )
            val qr = context
                ?.generateQrFile(
                    coupon.qrCode,
                    size,
                    size
                )
            // The share result is cleared once the files exist, before the dialog is shown.
            viewModel.clearShareInfo()
            viewModel.hideLoading()
            //弹窗展示！
            showViewPagerShareDialog(hostActivity(),
                childFragmentManager,
                vpConverter = { viewPager: ViewPager,
                             dialog: DialogFragment ->
                    if (coupon.miniProgramQrCode.isNotEmpty()) {
                        listOf(
                            inflateShareView(qr, coupon, viewPager, dialog),
                            inflateShareView(miniQr, coupon, viewPager, dialog)
                        )
                    } else {
                        listOf(
                            inflateShareView(qr, coupon, viewPager, dialog)
                        )
                    }
                }
            )
        }
    }

    fun inflateShareView(
        qr: File?,
        coupon: ShareCouponInfoEntity,
        viewPager: ViewPager,
        dialog: DialogFragment
    ): View {
        // The view is inflated against the pager for its layout params but not attached. The
        // dialog's pager adds the returned view itself.
        val view = layoutInflater.inflate(
            R.layout.item_share_coupon_content, viewPager, false
        )
        view.findViewById<TextView>(R.id.tv_cost_price_2).text = coupon.amountTxt
        // A null file passes a null Uri, which leaves the image empty.
        view.findViewById<ImageView>(R.id.iv_chat_face).setImageURI(
            qr?.let {
                Uri.fromFile(it)
            }
        )
        // Tapping anywhere on a page closes the whole dialog, not just that page.
        view.setOnClickListener {
            //关闭弹窗
            dialog.dismiss()
        }
        return view
    }
}
