/*
 * Shows one status tab of a paged list of full-reduction promotions and handles what the user does
 * on each card. The refresh spinner, load-more, the item clicks and the per-card buttons (data,
 * share, delete, end early) all go through the view model. Results come back as LiveData and are
 * applied to the adapter. Delete and end-early first ask the user to confirm, then call the view
 * model inside a coroutine. If the call succeeds, the row is removed locally instead of reloading
 * the whole list. Sharing fetches share info, caches two code images and shows them as pages in a
 * pager dialog.
 */
package promotion

import app.analytics.trackButtonClick
import app.analytics.trackEvent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.base.BaseTrackedActivity
import app.base.showListState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.ShareFullReductionInfoEntity
import com.cn.quatarel.ui.promotion.reduction.AddReductionFragment
import com.cn.quatarel.ui.promotion.reduction.ReductionDataFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.core.AppContextHolder
import app.databinding.RefreshRecyclerBinding
import utils.showConfirmDialog
import utils.showViewPagerShareDialog
import java.io.File
import kotlinx.coroutines.launch
import app.util.ToastUtils
import app.util.ImageCacheUtils

class FullReductionFragment : BaseTrackedActivity<RefreshRecyclerBinding, ReductionListViewModel>() {
    override val viewModel: ReductionListViewModel by viewModels()
    override val layoutId: Int = R.layout.app_layout_refresh_list
    /**
     * The adapter lives as long as this object. It is set on the recycler in initList, and every
     * handler below indexes its data list directly.
     */
    private var adapter: ReductionListAdapter = ReductionListAdapter()

    companion object {
        // The bundle keys written here must match the ones read in onCreate. The status decides
        // which list the view model loads and which add-result reloads this tab.
        fun newInstance(status: Int, statusName: String): FullReductionFragment =
            FullReductionFragment().apply {
                arguments = Bundle().apply {
                    putInt("tag_status", status)
                    putString("tag_status_name", statusName)
                }
            }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the view model keeps its own default status and activity type.
        arguments?.let {
            viewModel.status = it.getInt("tag_status")
            viewModel.activityType = it.getString("tag_status_name")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initList()
    }

    private fun initList() {
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefreshLayout.setOnRefreshListener(::onRefresh)
        adapter.apply {
            loadMoreModule.setOnLoadMoreListener(::onLoadMore)
            setOnItemClickListener(::onItemClick)
            setOnItemChildClickListener(::onItemChildClick)
            // Used when a card reports a selected id instead of a whole-row click. It opens the
            // same edit screen, passing an empty second argument.
            onIdSelected = {
                // 去编辑
                AddReductionFragment.navigate(navController(), it, "")
            }
        }
        binding.recyclerView.adapter = adapter
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Unlike onItemChildClick, there is no bounds check here, so the position must still be
        // valid in adapter.data.
        val reductionListEntity = this.adapter.data[position]
        // 去编辑
        AddReductionFragment.navigate(navController(), reductionListEntity.id, "")
        // 埋点
        val params = mapOf(
            "card_type" to "满减送",
            "card_id" to reductionListEntity.id,
            "card_name" to reductionListEntity.activityName,
            "card_click_position" to "卡片整体",
            "position" to (position + 1).toString(),
            "tab1_name" to viewModel.activityType,
        )
        trackEvent(view, "CardClick", params)
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A stale child-click position past the end of the list is ignored rather than indexed.
        if (position >= this.adapter.data.size)
            return
        // Each matching branch assigns params once before tracking. A view id not listed here
        // leaves params unassigned and does nothing.
        val params: Map<String, String>?
        // 埋点
        when (view.id) {
            R.id.tv_data -> {
                params = mapOf(
                    "card_type" to "满减送",
                    "card_id" to this.adapter.data[position].id,
                    "card_name" to this.adapter.data[position].activityName,
                    "card_click_position" to "按钮",
                )
                trackButtonClick(view, "数据", params)
                // 查看数据
                ReductionDataFragment.navigateToDetail(navController(), this.adapter.data[position].id)
            }
            R.id.btnShare -> {
                params = mapOf(
                    "card_type" to "满减送",
                    "card_id" to this.adapter.data[position].id,
                    "card_name" to this.adapter.data[position].activityName,
                    "card_click_position" to "按钮",
                )
                trackButtonClick(view, "分享", params)
                // 分享
                viewModel.loadShareInfo(this.adapter.data[position].id)
            }
            R.id.tv_delete -> {
                params = mapOf(
                    "card_type" to "满减送",
                    "card_id" to this.adapter.data[position].id,
                    "card_name" to this.adapter.data[position].activityName,
                    "card_click_position" to "按钮",
                )
                trackButtonClick(view, "删除", params)
                // 删除
                showDeleteConfirm(position)
            }
            R.id.tv_end -> {
                params = mapOf(
                    "card_type" to "满减送",
                    "card_id" to this.adapter.data[position].id,
                    "card_name" to this.adapter.data[position].activityName,
                    "card_click_position" to "按钮",
                )
                // The end button's current label is used as the tracked button name, so the event
                // carries whatever text the card shows.
                val btn = view as TextView
                trackButtonClick(view, btn.text, params)
                // 提前结束
                showEndConfirm(position)
            }
        }
    }

    private fun showDeleteConfirm(position: Int) {
        val cancel = getString(R.string.app_cancel)
        val confirm = getString(R.string.app_confirm)
        // Status 2 gets the "cannot be restored" wording. Every other status gets the "not yet
        // started" wording.
        val msg = if (viewModel.status == 2)
            "删除后该活动不可恢复，确定删除该活动吗？"
        else
            "活动未开始，确定要删除该活动吗？"
        showConfirmDialog(
            cancelText = cancel,
            confirmText = confirm,
            title = "删除",
            content = msg,
            onConfirm = { _: View, dialogFragment: DialogFragment ->
                dialogFragment.dismiss()
                lifecycleScope.launch {
                    // The id is read from the position captured when the dialog opened. After the
                    // suspending call, the row is found again by id, because the list may have
                    // been refreshed or reordered in the meantime. If the row is gone, nothing is
                    // removed.
                    val id = adapter.data[position].id
                    // Only a true result removes the row and shows the toast. A false result
                    // leaves the list unchanged.
                    val isOk = viewModel.checkActivityValid(id)
                    if (isOk) {
                        ToastUtils.show("删除成功")
                        val index = adapter.data.indexOfFirst { it.id == id }
                        if (index >= 0) adapter.removeAt(index)
                    }
                }
            }).show(childFragmentManager)
    }

    private fun showEndConfirm(position: Int) {
        val cancel = getString(R.string.app_cancel)
        val confirm = getString(R.string.app_confirm)
        val msg = "提前结束后，该活动立即结束且不可再次编辑。确定提前结束该活动吗？"
        showConfirmDialog(
            cancelText = cancel,
            confirmText = confirm,
            title = "提前结束",
            content = msg,
            onConfirm = { _: View, dialogFragment: DialogFragment ->
                dialogFragment.dismiss()
                lifecycleScope.launch {
                    // The same pattern as delete: capture the id, await the view model, then
                    // locate and remove the row by id so a shifted list is not corrupted.
                    val id = adapter.data[position].id
                    val isOk = viewModel.checkActivityOpen(id)
                    if (isOk) {
                        ToastUtils.show("提前结束成功")
                        val index = adapter.data.indexOfFirst { it.id == id }
                        if (index >= 0) adapter.removeAt(index)
                    }
                }
            }).show(childFragmentManager)
    }

    /**
     * Paging is driven entirely by the view model. New pages reach the adapter through
     * listLiveData and showListState.
     */
    private fun onLoadMore() {
        viewModel.loadMore()
    }

    private fun onRefresh() {
        reloadList()
    }

    /**
     * This is the single reload entry point, shared by pull-to-refresh, the retry button and the
     * add-result listener.
     */
    fun reloadList() {
        viewModel.refresh()
    }

    private fun editReduction(activityId: String) {
        // The reload is only requested while the view binding exists. The updated entity comes
        // back through reductionLiveData.
        if (bindingOrNull != null) {
            viewModel.loadReduction(activityId)
        }
    }

    override fun observeViewModel() {
        observeShareData()
        // showListState maps each list result onto the swipe layout, the recycler and the adapter.
        // It supplies the empty-state image and text, and wires retry to onRetryClick.
        viewModel.listLiveData.observe(viewLifecycleOwner) {
            it.showListState(
                binding.swipeRefreshLayout,
                binding.recyclerView,
                adapter,
                ::onRetryClick,
                R.drawable.ic_empty_activity,
                getString(R.string.app_empty_activity))
        }
        viewModel.reductionLiveData.observe(viewLifecycleOwner) {
            // 更新Item
            if (it.isSuccess()) {
                // A successful result with null data is ignored.
                val data = it.data ?: return@observe
                // The row is replaced in place by matching the id. Removing and re-adding at the
                // same index keeps the order, and only that row is redrawn. If no row has the id,
                // the result is dropped.
                val position = adapter.data.indexOfFirst { entity -> data.id == entity.id }
                if (position >= 0) {
                    adapter.data.removeAt(position)
                    adapter.data.add(position, data)
                    adapter.notifyItemChanged(position)
                }
            }
        }
        // Each tab receives the add result, but only the tab whose status equals the returned one
        // reloads. For example, a tab with status 1 ignores a result of 2.
        listenForResult<Int>("tag_add_full_reduction") { status ->
            // 这里刷一下列表
            val typeStatus = viewModel.status
            if (status == typeStatus) {
                reloadList()
            }
        }
        // An edit result is acted on only by the tab that currently holds that id. Only that one
        // row is refetched, not the whole list.
        listenForResult<String>("tag_edit_full_reduction") { activityId ->
            // 看接收到的ID是否是本页的ID
            val find = adapter.data.find { activityId == it.id }
            if (find != null) {
                // 该活动需要被更新
                editReduction(activityId)
            }
        }
    }

    private fun observeShareData() {
        // The view model's refreshing flag drives the pull-to-refresh spinner directly.
        viewModel.refreshing.observe(viewLifecycleOwner, ::onRefreshing)
        viewModel.shareInfoLiveData.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                // Only a successful result with non-null data opens the share dialog.
                val data = it.data ?: return@observe
                loadShareDialog(data)
            }
        }
    }

    private fun onRefreshing(isRefreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = isRefreshing
    }

    private fun loadShareDialog(shareFullReductionInfo: ShareFullReductionInfoEntity) {
        // 加载View的ImageView
        lifecycleScope.launch {
            // The loading indicator covers both image downloads, which run one after the other
            // before the dialog is built.
            viewModel.showLoading()
            // 80 dp is converted to pixels with the display density. For example, at density 3.0
            // the image is 240 by 240 px. Without a context, the file stays null.
            val shareCodeFile = context?.let { ImageCacheUtils.cacheImage(it,
                shareFullReductionInfo.xcxCodeImgUrl,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 80f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 80f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
            ) }
            val qrCodeFile = context?.let { ImageCacheUtils.cacheImage(it,
                shareFullReductionInfo.qrCode,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 80f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 80f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
            ) }
            viewModel.hideLoading()
            // When xcxCodeImgUrl is non-empty, the pager gets two pages: the qrCode image first,
            // then the xcxCodeImgUrl image. Otherwise it gets only the qrCode page.
            showViewPagerShareDialog(hostActivity(), childFragmentManager) { viewPager, dialog ->
                val views = if (shareFullReductionInfo.xcxCodeImgUrl.isNotEmpty())
                    listOf(
                        inflateShareView(qrCodeFile, shareFullReductionInfo, viewPager, dialog),
                        inflateShareView(shareCodeFile, shareFullReductionInfo, viewPager, dialog)
                    )
                else
                    listOf(inflateShareView(qrCodeFile, shareFullReductionInfo, viewPager, dialog))
                return@showViewPagerShareDialog views
            }
        }
    }

    private fun inflateShareView(
        file: File?,
        shareFullReductionInfo: ShareFullReductionInfoEntity,
        viewPager: ViewPager,
        dialog: DialogFragment
    ): View {
        // The page is inflated against the pager so its layout params resolve, but it is not
        // attached, because the dialog adds the returned views itself.
        val rootView = layoutInflater.inflate(R.layout.full_reduction_share_layout, viewPager, false)
        val discountTv = rootView.findViewById<TextView>(R.id.tvDiscount)
        discountTv.text = shareFullReductionInfo.discountStr
        // Each of the four reward lines is hidden when its string is empty. The tips line is
        // always shown.
        discountTv.visibility =
            if (shareFullReductionInfo.discountStr.isEmpty()) View.GONE else View.VISIBLE
        val giftTv = rootView.findViewById<TextView>(R.id.tvGift)
        giftTv.text = shareFullReductionInfo.giftStr
        giftTv.visibility =
            if (shareFullReductionInfo.giftStr.isEmpty()) View.GONE else View.VISIBLE
        val couponTv = rootView.findViewById<TextView>(R.id.tvCoupon)
        couponTv.text = shareFullReductionInfo.couponStr
        couponTv.visibility =
            if (shareFullReductionInfo.couponStr.isEmpty()) View.GONE else View.VISIBLE
        val pointsTv = rootView.findViewById<TextView>(R.id.tvPoints)
        pointsTv.text = shareFullReductionInfo.pointsStr
        pointsTv.visibility =
            if (shareFullReductionInfo.pointsStr.isEmpty()) View.GONE else View.VISIBLE
        val tipsTv = rootView.findViewById<TextView>(R.id.tvTips)
        tipsTv.text = shareFullReductionInfo.shareTips
        val codeIv = rootView.findViewById<ImageView>(R.id.ivQrCode)
        // A null file passes a null URI, which leaves the code image empty.
        codeIv.setImageURI(
            if (file == null) null else Uri.fromFile(file)
        )
        // Tapping anywhere on a share page closes the whole dialog.
        rootView.setOnClickListener { view -> onDismissClick(dialog, view) }
        return rootView
    }

    @SensorsDataInstrumented
    private fun onDismissClick(dialog: DialogFragment, view: View) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * The retry button in the empty or error state reloads from the first page through the shared
     * reload path.
     */
    private fun onRetryClick(view: View) {
        // 再次请求
        reloadList()
    }
}
