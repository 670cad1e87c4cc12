/*
 * Shows one status tab of limited-time discount activities as a paged, pull-to-refresh list, and
 * lets the user view an activity's data, edit it, share it as image cards, delete it or end it
 * early. create stores the status and a name in the arguments, and onCreate copies them into the
 * view model before any view work. initViews wires the swipe layout, load-more and click listeners
 * to view model calls and dialogs, while observeViewModel renders list results and patches single
 * rows. The adapter's data list is the shared state that positions, removals and in-place
 * replacements all act on.
 */
package discount

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.analytics.trackButtonClick
import app.analytics.trackCardClick
import app.mvvm.BaseBindingFragment
import app.base.showListState
import utils.showConfirmDialog
import utils.showViewPagerShareDialog
import app.core.AppContextHolder
import app.databinding.AppDialogDiscountDataBinding
import app.databinding.RefreshRecyclerBinding
import dialog.DialogBinder
import dialog.DialogBuilder
import app.util.applySpanToCopy
import app.util.ImageCacheUtils
import app.util.ToastUtils
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.DiscountListEntity
import com.cn.quatarel.repository.entity.ShareDiscountInfoEntity
import com.cn.quatarel.ui.promotion.discount.AddDiscountFragment
import java.io.File
import kotlinx.coroutines.launch

/**
 * 限时折扣列表
 */
class DiscountListFragment : BaseBindingFragment<RefreshRecyclerBinding, DiscountListViewModel>() {

    override val viewModel: DiscountListViewModel by viewModels()

    override val layoutId = R.layout.app_layout_refresh_list

    /**
     * One adapter instance serves rendering, every click handler and the delete and end callbacks,
     * so its data list is what positions and ids are resolved against.
     */
    private var adapter = DiscountListAdapter()

    /**
     * Arguments are read here, before the view exists, so status and activityId are set before
     * initView and the observers use them; without arguments the view model keeps its own
     * defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // status picks the delete dialog wording and filters add results; activityId takes the
            // "tag_status_name" string and is sent as tab1_name in card tracking.
            viewModel.status = it.getInt("tag_status")
            viewModel.activityId = it.getString("tag_status_name")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initViews()
    }

    /**
     * Called by swipe-to-refresh, by the empty or error state's retry click and by a matching add
     * result.
     */
    fun refreshList() {
        // 刷新数据或重新加载数据
        viewModel.refresh()
    }

    /**
     * Returns without loading when the fragment is not attached; the loaded activity comes back
     * through discountDetailLiveData, which replaces the matching row.
     */
    private fun filterByKeyword(keyword: String) {
        if (!isAdded) return
        viewModel.loadDiscountDetail(keyword)
    }

    private fun showActionDialog(discount: DiscountListEntity) {
        // 38dp converted to pixels for the dialog's horizontal margin; at a density of 3 this is
        // 114 px.
        val marginHorizontal = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        DialogBuilder(
            R.layout.app_dialog_discount_data,
            DiscountDetailBinder(discount),
            marginHorizontal,
            gravity = Gravity.CENTER,
            cancelable = true
        ).show(childFragmentManager)
    }

    /**
     * Copies the three data strings from the entity into the dialog as they are, and the close
     * icon dismisses the hosting dialog.
     */
    class DiscountDetailBinder(private val entity: DiscountListEntity) :
        DialogBinder<AppDialogDiscountDataBinding>() {
        override fun bind(
            view: View,
            binding: AppDialogDiscountDataBinding,
            fragment: DialogFragment
        ) {
            binding.run {
                tvPerCustomerTrans.text = entity.perCustomerTrans
                tvPaidOrderQuantity.text = entity.paidOrderQuantity
                tvPaidAmount.text = entity.paidAmount
                ivClose.setOnClickListener {
                    fragment.dismiss()
                }
            }
        }
    }

    private fun shareDiscount(info: ShareDiscountInfoEntity) {
        // Runs in lifecycleScope, so the image caching is cancelled if the fragment is destroyed;
        // loading is shown until all three images are cached.
        lifecycleScope.launch {
            viewModel.showLoading()
            // The cover is a square whose side is the screen width minus 96dp; for a 1080 px
            // screen at density 3 that is 1080 - 288 = 792 px.
            val screenWidth = ToastUtils.screenWidth() - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                96f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
            // With no context the file is null, and the image view is then given a null URI.
            val cover = context?.let { ImageCacheUtils.cacheImage(it, info.skuImgUrl, screenWidth, screenWidth) }
            // Both codes are cached as 80dp squares, 240 px at density 3.
            val miniQrCode = context?.let { c -> ImageCacheUtils.cacheImage(c, info.xcxCodeImgUrl, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                80f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt(), TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                80f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()) }
            val qrCode = context?.let { c -> ImageCacheUtils.cacheImage(c, info.qrCode, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                80f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt(), TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                80f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()) }

            // Loading is hidden before the dialog opens; hostActivity()!! throws if the fragment
            // has no host activity at this point.
            viewModel.hideLoading()
            // With a mini program code available, a second page using it is offered
            showViewPagerShareDialog(hostActivity()!!, childFragmentManager) { vp, dialog ->
                if (info.xcxCodeImgUrl.isNotEmpty()) {
                    // The first page uses qrCode and the second miniQrCode, both with the same
                    // cover.
                    listOf(
                        buildShareView(cover, qrCode, info, vp, dialog),
                        buildShareView(cover, miniQrCode, info, vp, dialog)
                    )
                } else {
                    listOf(
                        buildShareView(cover, qrCode, info, vp, dialog)
                    )
                }
            }
        }
    }

    /**
     * Inflates against the ViewPager for layout params without attaching, leaving the pager to add
     * the page; tapping anywhere on the page dismisses the share dialog.
     */
    @SuppressLint("SetTextI18n")
    private fun buildShareView(
        cover: File?,
        qrCode: File?,
        info: ShareDiscountInfoEntity,
        vp: ViewPager,
        dialog: DialogFragment
    ): View = layoutInflater.inflate(R.layout.layout_share_discount_dialog, vp, false).apply {
        findViewById<ImageView>(R.id.sdv_cover).setImageURI(cover?.toUri())
        findViewById<TextView>(R.id.tv_price).text = info.skuActivityPrice
        // The discount value is shown with the 折 suffix, for example 8.5 becomes "8.5折".
        findViewById<TextView>(R.id.tv_discount).text = "${info.skuDiscount}折"
        // The original price is prefixed with ¥ and drawn with a strikethrough over the whole
        // text.
        findViewById<TextView>(R.id.tv_origin_price).text =
            "¥${info.goodsPrice}".applySpanToCopy(StrikethroughSpan())
        findViewById<ImageView>(R.id.sdv_qr_code).setImageURI(qrCode?.toUri())
        setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * The message depends on the tab: status 2 gets the cannot-be-restored wording, any other
     * status the not-started wording.
     */
    private fun showDeleteConfirm(position: Int) {
        val cancel = getString(R.string.app_cancel)
        val confirm = getString(R.string.app_confirm)
        showConfirmDialog(
            cancelText = cancel,
            confirmText = confirm,
            title = "删除活动",

            content = if (viewModel.status == 2) {
                "删除后该活动不可恢复，确定要删除吗？"
            } else {
                "活动未开始，确定要删除该活动吗？"
            },
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    // The id is read after confirmation, and the row is later found again by id,
                    // so the removal hits the row with that id even if positions shift during the
                    // suspend call.
                    val activityId = adapter.data[position].id
                    // Only a true result shows the success toast and removes the row; false leaves
                    // the list unchanged.
                    if (viewModel.checkActivityJoined(activityId)) {
                        ToastUtils.show("删除成功")
                        val index = adapter.data.indexOfFirst { it.id == activityId }
                        if (index >= 0) adapter.removeAt(index)
                    }
                }
            }).show(childFragmentManager)
    }

    /**
     * Same flow as showDeleteConfirm, but with a fixed message and checkActivityState deciding
     * whether the row is removed.
     */
    private fun showEndConfirm(position: Int) {
        val cancel = getString(R.string.app_cancel)
        val confirm = getString(R.string.app_confirm)
        showConfirmDialog(
            cancelText = cancel,
            confirmText = confirm,
            title = "提前结束",

            content = "提前结束后，该活动将立即结束，确定提前结束该活动吗？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    val discountActivityId = adapter.data[position].id
                    if (viewModel.checkActivityState(discountActivityId)) {
                        ToastUtils.show("提前结束成功")
                        val index = adapter.data.indexOfFirst { it.id == discountActivityId }
                        if (index >= 0) adapter.removeAt(index)
                    }
                }
            }).show(childFragmentManager)
    }

    override fun observeViewModel() {
        observeLiveData()
        // This observer uses the fragment's lifecycle, which can outlive the view, so it reaches
        // the refresh indicator through bindingOrNull.
        viewModel.discountListLiveData.observe(this) { data ->
            bindingOrNull?.swipeRefreshLayout?.isRefreshing = false
        }
        // Renders success, empty or error into the swipe layout and list, with the given empty
        // image and text and a retry click that refreshes.
        viewModel.discountListLiveData.observe(viewLifecycleOwner) { result ->
            result.showListState(
                binding.swipeRefreshLayout,
                binding.recyclerView,
                adapter,
                View.OnClickListener { refreshList() },
                R.mipmap.bg_481_285,
                getString(R.string.app_empty_activity)
            )
        }

        // A successful detail result replaces the row with the same id in place and notifies only
        // that position; an id not in the list is ignored.
        viewModel.discountDetailLiveData.observe(this) { result ->
            if (result.isSuccess()) {
                result.data?.also {
                    val position = adapter.data.indexOfFirst { item ->
                        item.id == it.id
                    }
                    if (position >= 0) {
                        adapter.data.removeAt(position)
                        adapter.data.add(position, it)
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }

        // Refreshes only the tab whose status equals the posted one; if an add posts 1, only the
        // status-1 tab reloads, and a null result never matches.
        listenForResult("tag_add_discount") { status: Int? ->
            val index = viewModel.status
            if (status == index) {
                refreshList()
            }
        }

        // The edit result carries an activity id, and only an id present in this tab's list
        // triggers a reload of that single row, stopping at the first match.
        listenForResult("tag_edit_discount") { keyword: String? ->
            for (discount in adapter.data) {
                if (keyword == discount.id) {
                    filterByKeyword(discount.id)
                    return@listenForResult
                }
            }
        }
    }

    private fun observeLiveData() {
        viewModel.refreshing.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }
        // Every successful share info result with data starts shareDiscount, which caches images
        // and opens the share dialog.
        viewModel.shareInfoLiveData.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                it.data?.let {
                    shareDiscount(it)
                }
            }
        }
    }

    private fun initViews() {
        binding.swipeRefreshLayout.run {
            setColorSchemeResources(R.color.ff410C)
            setOnRefreshListener {
                refreshList()
            }
        }
        // Load-more is delegated to the view model, and its results reach the adapter through
        // discountListLiveData.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        // A card tap opens the edit screen for that id and tracks the position as 1-based, so the
        // first card is sent as "1".
        adapter.setOnItemClickListener { _, v, position ->
            val item = adapter.data[position]
            AddDiscountFragment.start(navController(), item.id)
            trackCardClick(v,
                properties = mapOf(
                    "card_type" to "限时折扣",
                    "card_id" to item.id,
                    "card_name" to item.activityName,
                    "card_click_position" to "卡片整体",
                    "position" to (position + 1).toString(),
                    "tab1_name" to viewModel.activityId

                )
            )
        }
        // Clicks whose position is beyond the current data are dropped before any data[position]
        // lookup.
        adapter.setOnItemChildClickListener { _, v, position ->
            if (position >= adapter.data.size) return@setOnItemChildClickListener
            when (v.id) {
                R.id.iv_open_discount_action -> {
                    trackButtonClick(v,
                        buttonName = "数据",
                        others = mapOf(
                            "card_type" to "限时折扣",
                            "card_id" to adapter.data[position].id,
                            "card_name" to adapter.data[position].activityName,
                            "card_click_position" to "按钮"
                        )
                    )
                    showActionDialog(adapter.data[position])
                }

                R.id.tv_edit -> {
                    trackButtonClick(v,
                        buttonName = "编辑",
                        others = mapOf(
                            "card_type" to "限时折扣",
                            "card_id" to adapter.data[position].id,
                            "card_name" to adapter.data[position].activityName,
                            "card_click_position" to "按钮"
                        )
                    )
                    AddDiscountFragment.start(navController(), adapter.data[position].id)
                }

                R.id.tv_share -> {
                    trackButtonClick(v,
                        buttonName = "分享",
                        others = mapOf(
                            "card_type" to "限时折扣",
                            "card_id" to adapter.data[position].id,
                            "card_name" to adapter.data[position].activityName,
                            "card_click_position" to "按钮"
                        )
                    )
                    viewModel.loadShareInfo(adapter.data[position].id)
                }

                R.id.iv_open_delete -> {
                    trackButtonClick(v,
                        buttonName = "删除",
                        others = mapOf(
                            "card_type" to "限时折扣",
                            "card_id" to adapter.data[position].id,
                            "card_name" to adapter.data[position].activityName,
                            "card_click_position" to "按钮"
                        )
                    )
                    showDeleteConfirm(position)
                }

                R.id.tv_open_close_discount_activity -> {
                    trackButtonClick(v,
                        buttonName = (v as TextView).text,
                        others = mapOf(
                            "card_type" to "限时折扣",
                            "card_id" to adapter.data[position].id,
                            "card_name" to adapter.data[position].activityName,
                            "card_click_position" to "按钮"
                        )
                    )
                    showEndConfirm(position)
                }
            }
        }
        // An id chosen through the adapter's selection callback opens the same edit screen as a
        // card tap.
        adapter.selectionListener = { activityId ->
            AddDiscountFragment.start(navController(), activityId)
        }
        // The adapter is attached after all listeners are in place.
        binding.recyclerView.adapter = adapter
    }

    companion object {
        /**
         * The two keys written here are the ones onCreate reads back, status as an Int and
         * statusName as a String.
         */
        fun create(status: Int, statusName: String) = DiscountListFragment().apply {
            arguments = Bundle().apply {
                putInt("tag_status", status)
                putString("tag_status_name", statusName)
            }
        }
    }
}
