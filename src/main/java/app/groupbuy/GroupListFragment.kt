/*
 * Shows one status tab of group-buy activities as a pull-to-refresh, paged list driven by
 * GroupListViewModel. newInstance stores the status and tab name in the arguments, and onCreate
 * copies them into the view model before any view exists. initView wires up refresh, load-more and
 * the card and button clicks, and observeViewModel feeds list, single-item and share results from
 * the view model back into the adapter. Row actions either navigate, request share info, or open a
 * confirm dialog that awaits a suspend check in the view model and removes the row only when that
 * check returns true. Share posters are built by caching remote images to files, then inflating
 * one or two poster pages inside a ViewPager dialog.
 */
package app.groupbuy

import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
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
import app.span.SpanColorStyle
import app.util.ImageCacheUtils
import app.util.ToastUtils
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GroupListEntity
import com.cn.quatarel.repository.entity.ShareGroupInfoEntity
import com.cn.quatarel.ui.common.WebFragment
import com.cn.quatarel.ui.promotion.group.AddGroupFragment
import com.cn.quatarel.ui.promotion.group.GroupDataFragment
import kotlinx.coroutines.launch
import java.io.File

/**
 * The base class works with this binding and view model, and this fragment supplies the layout id
 * and the view model instance through the overrides below.
 */
class GroupListFragment : BaseBindingFragment<RefreshRecyclerBinding, GroupListViewModel>() {

    /**
     * Scoped to this fragment by viewModels(), and returned by the viewModel override, so the base
     * class and this code use the same instance.
     */
    private val groupViewModel: GroupListViewModel by viewModels()

    /**
     * Created with the fragment, so it outlives any single view, and its data list is what every
     * click position indexes into.
     */
    private var adapter: GroupListAdapter = GroupListAdapter()

    override val layoutId: Int get() {
        return R.layout.app_layout_refresh_list
    }

    override val viewModel: GroupListViewModel get() {
        return groupViewModel
    }

    /**
     * Arguments are read here, before the view is created, so status and activityId are set before
     * the first load. Without arguments both keep the view model's defaults. The tab name stored
     * under "tag_status_name" ends up in activityId and is later sent as tab1_name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            viewModel.status = it.getInt("tag_status")
            viewModel.activityId = it.getString("tag_status_name")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initViews()
    }

    override fun observeViewModel() {
        observeShareData()
        viewModel.getGroupListLiveData().observe(viewLifecycleOwner) {
            onGroupList(it)
        }
        viewModel.getGroupLiveData().observe(viewLifecycleOwner) {
            onGroupItem(it)
        }
        // A newly added group refreshes the list only in the tab whose status equals the returned
        // status. For example, a result of 1 refreshes the status-1 tab and leaves the other tabs
        // untouched.
        listenForResult("tag_add_group") { status: Int? ->
            if (viewModel.status == status) {
                refreshList()
            }
        }
        // An edited group is reloaded only if its id is in this tab's current data, and break
        // stops the loop so each result triggers at most one load.
        listenForResult("tag_edit_group") { id: String ->
            for (group in adapter.data) {
                if (id == group.id) {
                    reloadGroup(id)
                    break
                }
            }
        }
    }

    private fun observeShareData() {
        // The view model's refreshing flag is the single source for the swipe spinner.
        viewModel.refreshing.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }
        // A share result opens a poster only when it succeeded and carries data; failed results
        // are ignored here.
        viewModel.getShareGroupLiveData().observe(viewLifecycleOwner) { resource: Resource<ShareGroupInfoEntity> ->
            if (resource.isSuccess()) {
                resource.data?.let { showSharePoster(it) }
            }
        }
    }

    private fun onGroupList(it: Resource<PageData<GroupListEntity>>) {
        val refreshLayout = binding.swipeRefreshLayout
        val recyclerView = binding.recyclerView
        // showListState renders the loading, empty and error states for the page, and its click
        // listener retries by refreshing the whole list.
        it.showListState(
            refreshLayout,
            recyclerView,
            adapter,
            View.OnClickListener {
                refreshList()
            },
            R.drawable.icon_empty_collection,
            getString(R.string.app_empty_activity)
        )
        // The mode is re-applied after every list result so that rows render for this tab's
        // status.
        adapter.setMode(viewModel.status)
    }

    /**
     * This handles results from loadGroupInfo. The fresh entity replaces the old one at the same
     * index and only that row is redrawn. If the id is no longer in the list, the result is
     * dropped.
     */
    private fun onGroupItem(it: Resource<GroupListEntity>) {
        if (!it.isSuccess()) return
        val data = it.data ?: return
        val index = adapter.data.indexOfFirst { group -> group.id == data.id }
        if (index >= 0) {
            adapter.data.removeAt(index)
            adapter.data.add(index, data)
            adapter.notifyItemChanged(index)
        }
    }

    private fun showSharePoster(groupInfo: ShareGroupInfoEntity) {
        // The work runs in lifecycleScope with the loading indicator shown while the three images
        // are cached in sequence.
        lifecycleScope.launch {
            viewModel.showLoading()
            // The poster image is a square whose side is the screen width minus 96dp in pixels.
            // For example, a 1080px screen at density 3 gives 1080 - 288 = 792px.
            val imageSize = ToastUtils.screenWidth() - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 96f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
            // With no context the file stays null and the poster simply shows no image.
            val image: File? = context?.let {
                ImageCacheUtils.cacheImage(
                    it,
                    groupInfo.skuImgUrl,
                    imageSize,
                    imageSize
                )
            }
            // Code images are cached as 80dp squares, which is 240px at density 3. The
            // mini-program code image goes into avatar.
            val avatar: File? = context?.let {
                ImageCacheUtils.cacheImage(
                    it,
                    groupInfo.xcxCodeImgUrl,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 80f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 80f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                )
            }
            val qrCode: File? = context?.let {
                ImageCacheUtils.cacheImage(
                    it,
                    groupInfo.qrCode,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 80f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 80f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                )
            }
            viewModel.hideLoading()
            showViewPagerShareDialog(
                hostActivity(),
                childFragmentManager
            ) { viewPager, pageDialog ->
                if (groupInfo.xcxCodeImgUrl.isNotEmpty()) {
                    listOf(
                        createPosterView(image, qrCode, groupInfo, viewPager, pageDialog),
                        createPosterView(image, avatar, groupInfo, viewPager, pageDialog)
                    )
                } else {
                    listOf(createPosterView(image, qrCode, groupInfo, viewPager, pageDialog))
                }
            }
        }
    }

    /**
     * Edit results can arrive while the view is destroyed, so a reload is requested only when a
     * binding exists. Its result comes back through onGroupItem.
     */
    private fun reloadGroup(id: String) {
        if (bindingOrNull != null) {
            viewModel.loadGroupInfo(id)
        }
    }

    private fun initViews() {
        val refreshLayout = binding.swipeRefreshLayout
        refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        refreshLayout.setOnRefreshListener {
            refreshList()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        // A card tap opens the group screen for that id. The tracked position is 1-based, so
        // adapter position 0 is sent as "1".
        adapter.setOnItemClickListener { _, view, position ->
            val groupActivity = adapter.data[position]
            AddGroupFragment.navigateToGroupAction(navController(), groupActivity.id)
            trackEvent(
                view, "CardClick", mapOf(
                    "card_type" to "拼团",
                    "card_id" to groupActivity.id,
                    "card_name" to groupActivity.activityName,
                    "card_click_position" to "卡片整体",
                    "position" to (position + 1).toString(),
                    "tab1_name" to viewModel.activityId
                )
            )
        }
        // Positions beyond the current data are ignored, which avoids an index error if the list
        // shrank before the click was handled.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (position >= adapter.data.size) {
                return@setOnItemChildClickListener
            }
            val groupActivity = adapter.data[position]
            when (view.id) {
                R.id.tv_prev -> {
                    trackButtonClick(
                        view,
                        "预览",
                        mapOf(
                            "card_type" to "拼团",
                            "card_id" to groupActivity.id,
                            "card_name" to groupActivity.activityName,
                            "card_click_position" to "按钮"
                        )
                    )
                    // Ended activities can no longer be previewed
                    if (viewModel.status == 2) {
                        ToastUtils.show("活动已结束，无法预览了哦")
                        return@setOnItemChildClickListener
                    }
                    WebFragment.navigateTo(navController(), "商品详情", groupActivity.prevUrl)
                }
                R.id.tv_detail -> {
                    trackButtonClick(
                        view,
                        "数据",
                        mapOf(
                            "card_type" to "拼团",
                            "card_id" to groupActivity.id,
                            "card_name" to groupActivity.activityName,
                            "card_click_position" to "按钮"
                        )
                    )
                    GroupDataFragment.navigateToGroupDetail(navController(), groupActivity)
                }
                R.id.tv_share -> {
                    trackButtonClick(
                        view,
                        "分享",
                        mapOf(
                            "card_type" to "拼团",
                            "card_id" to groupActivity.id,
                            "card_name" to groupActivity.activityName,
                            "card_click_position" to "按钮"
                        )
                    )
                    // Only the request is made here; the poster opens later through the share
                    // LiveData observer.
                    viewModel.loadShareInfo(groupActivity.id)
                }
                R.id.tv_delete -> {
                    trackButtonClick(
                        view,
                        "删除",
                        mapOf(
                            "card_type" to "拼团",
                            "card_id" to groupActivity.id,
                            "card_name" to groupActivity.activityName,
                            "card_click_position" to "按钮"
                        )
                    )
                    confirmDeleteGroup(position)
                }
                R.id.tv_end -> {
                    // The event name is the button's own displayed text, which is why the view is
                    // cast to TextView.
                    trackButtonClick(
                        view,
                        (view as TextView).text,
                        mapOf(
                            "card_type" to "拼团",
                            "card_id" to groupActivity.id,
                            "card_name" to groupActivity.activityName,
                            "card_click_position" to "按钮"
                        )
                    )
                    confirmEndGroup(position)
                }
            }
        }
        // The adapter is attached only after all of its listeners are in place.
        binding.recyclerView.adapter = adapter
    }

    private fun refreshList() {
        viewModel.refresh()
    }

    /**
     * Ended activities (status 2) get the irreversible-delete wording, and every other status gets
     * the not-yet-started wording.
     */
    private fun confirmDeleteGroup(position: Int) {
        showConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            title = "删除活动",
            content = if (viewModel.status == 2) {
                "删除后将不可恢复，确定要删除吗？"
            } else {
                "该活动未开始，确定要删除吗？"
            },
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    // The id is read after the dialog closes, using the position captured when the
                    // button was clicked.
                    val id = adapter.data[position].id
                    // The row is removed locally, with no refetch, and only when the check returns
                    // true; otherwise nothing changes here.
                    if (viewModel.checkActivityJoined(id)) {
                        ToastUtils.show("删除成功")
                        adapter.removeAt(position)
                    }
                }
            }
        ).show(childFragmentManager)
    }

    private fun confirmEndGroup(position: Int) {
        showConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            title = "提前结束",
            content = "提前结束后，活动立即结束且不可再次编辑。若未开启模拟成团，未成团订单将自动关闭和退款。若已开启模拟成团，未成团订单将立即成团，已成团订单仍需及时处理。",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    val id = adapter.data[position].id
                    // As with delete, a true result removes the row locally and shows the success
                    // toast, with no refresh of the list.
                    if (viewModel.checkActivityFinished(id)) {
                        ToastUtils.show("提前结束成功")
                        adapter.removeAt(position)
                    }
                }
            }
        ).show(childFragmentManager)
    }

    /**
     * Builds one poster page for the share dialog, and a tap anywhere on the page closes that
     * dialog.
     */
    private fun createPosterView(
        image: File?,
        qrCode: File?,
        groupInfo: ShareGroupInfoEntity,
        viewPager: ViewPager,
        pageDialog: DialogFragment
    ): View {
        // The ViewPager is passed as parent only for layout params; attachToRoot is false so the
        // dialog helper can add the page itself.
        val view = layoutInflater.inflate(R.layout.dialog_share_group, viewPager, false)
        // A null file yields a null Uri, which leaves the poster image empty.
        view.findViewById<ImageView>(R.id.iv_poster).setImageURI(image?.let { Uri.fromFile(it) })
        // The title is the label followed by the product name, and the span covers exactly the
        // label's length. A two-character label, for example, styles characters 0 to 2 and leaves
        // the name plain.
        val textSpan = SpannableString(groupInfo.activityLabel + groupInfo.skuName)
        textSpan.setSpan(
            SpanColorStyle(
                0f, 3f,
                10f, 0f, 5f,
                Color.WHITE,
                -442296,
                -442296, 2f
            ),
            0, groupInfo.activityLabel.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.findViewById<TextView>(R.id.tv_title).text = textSpan
        view.findViewById<TextView>(R.id.tv_price_sale).text = groupInfo.activityPrice
        view.findViewById<TextView>(R.id.tv_old_price).apply {
            text = groupInfo.originalPrice
            // Assigning the flag outright makes strike-through the only paint flag on the original
            // price.
            paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        }
        view.findViewById<ImageView>(R.id.iv_qr_code)
            .setImageURI(qrCode?.let { Uri.fromFile(it) })
        view.setOnClickListener { _ ->
            pageDialog.dismiss()
        }
        return view
    }

    companion object {
        /**
         * The two argument keys must match the ones onCreate reads, and statusName becomes the
         * view model's activityId.
         */
        fun newInstance(status: Int, statusName: String) = GroupListFragment().apply {
            arguments = Bundle().apply {
                putInt("tag_status", status)
                putString("tag_status_name", statusName)
            }
        }
    }
}
