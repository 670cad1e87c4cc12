/*
 * Shows a refreshable, paged list of seckill activities for one status tab, with per-card actions.
 * newInstance stores the status and tab name in arguments, and onCreate copies them into the view
 * model. List, detail, share and refreshing LiveData drive the adapter, the spinner and the share
 * dialog. Card taps and button taps first record analytics, then navigate, request share info, or
 * open confirm dialogs whose coroutines call view-model checks and remove the card on success.
 * Results posted under "tag_add_sec_kill" and "tag_edit_sec_kill" trigger either a reload or a
 * detail refetch that replaces one card in place.
 */
package app.promotion2

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.analytics.trackButtonClick
import app.analytics.trackCardClick
import app.base.BaseTrackedActivity
import app.base.showListState
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.ShareSecKillInfoEntity
import com.cn.quatarel.ui.common.WebFragment
import com.cn.quatarel.ui.promotion.seckill.AddSecKillFragment
import com.cn.quatarel.ui.promotion.seckill.SecKillDataFragment
import app.core.AppContextHolder
import app.databinding.RefreshRecyclerBinding
import utils.showConfirmDialog
import utils.showViewPagerShareDialog
import kotlinx.coroutines.launch
import app.util.ImageCacheUtils
import app.util.ToastUtils
import app.util.formatPrice
import java.io.File

class SecKillListFragment : BaseTrackedActivity<RefreshRecyclerBinding, SecKillViewModel>() {
    override
    val viewModel: SecKillViewModel
            by createViewModelLazy(SecKillViewModel::class, { viewModelStore })
    /**
     * Single adapter whose data list is the source for every position and id lookup in the click
     * and result handlers below.
     */
    private val adapter = SeckillListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the two values written by newInstance into the view model, where status later
        // gates reloads, preview and dialog text; a missing tag_status key yields 0 from
        // Bundle.getInt.
        arguments?.let {
            viewModel.status = it.getInt(tag_status)
            viewModel.activityId = it.getString(tag_status_name)
        }
    }

    override val layoutId: Int get() {
        return R.layout.app_layout_refresh_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        initList()
    }

    override fun observeViewModel() {
        observeShareInfo()
        viewModel.listLiveData.observe(this) {
            // Each list emission is rendered by showListState, with loadData as the retry action
            // for the empty or error state.
            it.showListState(
                binding.swipeRefreshLayout,
                binding.recyclerView,
                adapter,
                View.OnClickListener { loadData() },
                R.drawable.ic_empty_activity, // empty-state image
                getString(R.string.app_empty_activity)
            )
            // Status is reassigned after every emission so rows are bound against this tab's
            // status.
            adapter.status = viewModel.status
        }
        viewModel.detailLiveData.observe(this) {
            // replace the updated activity in place
            if (it.isSuccess()) {
                val entity = it.data
                if (entity != null) {
                    // Replaces the card with the matching id; for example, a match at index 4 is
                    // removed and reinserted at 4, then only row 4 is redrawn. A failed result,
                    // null data or an id not in the list changes nothing.
                    val index = adapter.data.indexOfFirst { item -> item.id == entity.id }
                    if (index >= 0) {
                        adapter.data.removeAt(index)
                        adapter.data.add(index, entity)
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
        // Reloads only when the added activity's type equals this tab's status, so a tab with
        // status 1 ignores an add of type 0.
        listenForResult("tag_add_sec_kill") { type: Int? ->
            if (viewModel.status == type) {
                loadData()
            }
        }
        listenForResult("tag_edit_sec_kill") { id: String? ->
            for (item in adapter.data) {
                if (id == item.id) {
                    editSecKill(item.id)
                    break
                }
            }
        }
    }

    private fun observeShareInfo() {
        viewModel.refreshing.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }
        viewModel.shareLiveData.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                it.data?.let { showShareDialog(it) }
            }
        }
    }

    /**
     * Downloads the product image and both code images into files, then opens a pager share dialog
     * built from them; loading is shown only for the download phase.
     */
    private fun showShareDialog(info: ShareSecKillInfoEntity) {
        lifecycleScope.launch {
            viewModel.showLoading()
            var size = ToastUtils.screenWidth()
            // Product image edge is the screen width minus 96dp; for example, 1080px at density 3
            // gives 1080 − 288 = 792px square.
            size -= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24 * 2 + 24 * 2F, AppContextHolder.context.resources.displayMetrics).toInt()
            // Each cached file is null when the fragment has no context, and the views then get a
            // null URI.
            val imgFile = context?.let { ImageCacheUtils.cacheImage(it, info.skuImgUrl, size, size) }
            // Code images are 80dp square, which is 240px at density 3.
            var qrCodeSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40 * 2F, AppContextHolder.context.resources.displayMetrics).toInt()
            var miniFile = context?.let {
                ImageCacheUtils.cacheImage(it, info.xcxCodeImgUrl, qrCodeSize, qrCodeSize)
            }
            qrCodeSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40 * 2F, AppContextHolder.context.resources.displayMetrics).toInt()
            val qrFile = context?.let {
                ImageCacheUtils.cacheImage(it, info.qrCode, qrCodeSize, qrCodeSize)
            }
            viewModel.hideLoading()
            showViewPagerShareDialog(hostActivity()!!, childFragmentManager) { pager, fragment ->
                if(info.xcxCodeImgUrl.isNotEmpty()) {
                    listOf(inflateShareView(imgFile, qrFile, info, pager, fragment), inflateShareView(imgFile, miniFile, info, pager, fragment))
                }else{
                    listOf(inflateShareView(imgFile, qrFile, info, pager, fragment))
                }
            }
        }
    }

    fun inflateShareView(skuImgFile: File?, qrImgFile: File?, entity: ShareSecKillInfoEntity, pager: ViewPager, fragment: DialogFragment): View {
        // Inflated with the pager as parent for layout params but not attached, so the dialog's
        // pager adds the view itself.
        val child = layoutInflater.inflate(R.layout.dialog_sec_kill_share, pager, false)
        child.findViewById<ImageView>(R.id.sku_img).setImageURI(skuImgFile?.toUri())
        child.findViewById<TextView>(R.id.tv_title).text = entity.skuName
        child.findViewById<TextView>(R.id.tv_price).text = formatPrice(entity.activityPrice, 14, 20, 14)
        val str = SpannableString("原价：${entity.originalPrice}")
        val start = 3 // length of the "原价：" prefix
        // The span starts after the three-character prefix, so in "原价：99.00" only "99.00" is
        // struck through.
        str.setSpan(StrikethroughSpan(), start, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        child.findViewById<TextView>(R.id.tv_price_left).text = str
        child.findViewById<ImageView>(R.id.qr_code).setImageURI(qrImgFile?.toUri())
        child.findViewById<TextView>(R.id.tv_slogan).text = entity.slogan
        // Tapping anywhere on the page closes the whole share dialog.
        child.setOnClickListener {
            fragment.dismiss()
        }
        return child
    }

    override fun loadData() {
        // Pull-to-refresh and the retry action both go through refresh, while paging at the list
        // end calls viewModel.loadData instead.
        viewModel.refresh()
    }

    private fun initList() {
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.green_wx_bg)
        binding.swipeRefreshLayout.setOnRefreshListener { loadData() }

        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadData() }
        // Opens the activity screen for this card, then records the click with a 1-based position
        // and the tab name from arguments.
        adapter.setOnItemClickListener { _, view, position ->
            val entity= adapter.data[position]

            AddSecKillFragment.navigateToSecKill(navController(), entity.id)
            trackCardClick(view, properties = mapOf(
                "card_type" to "秒杀",
                "card_id" to entity.id,
                "card_name" to entity.activityName,
                "card_click_position" to "卡片整体",
                "position" to (position+1).toString(),
                "tab1_name" to viewModel.activityId
            ))
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if(position >= adapter.data.size)return@setOnItemChildClickListener
            when (view.id) {
                R.id.btn_edit -> {
                    trackButtonClick(view, "数据", mapOf(
                        "card_type" to "秒杀",
                        "card_id" to adapter.data[position].id,
                        "card_name" to adapter.data[position].activityName,
                        "card_click_position" to "按钮"
                    ))
                    SecKillDataFragment.navigateToDetail(navController(), adapter.data[position].id)
                }
                R.id.btn_once -> {
                    trackButtonClick(view, "预览", mapOf(
                        "card_type" to "秒杀",
                        "card_id" to adapter.data[position].id,
                        "card_name" to adapter.data[position].activityName,
                        "card_click_position" to "按钮"
                    ))
                    // Preview is blocked in the status 2 tab after the click has already been
                    // tracked.
                    if(viewModel.status == 2) {
                        ToastUtils.show("活动已结束，无法预览了哦")
                        return@setOnItemChildClickListener
                    }
                    WebFragment.navigateTo(navController(), "商品详情", adapter.data[position].prevUrl)
                }
                R.id.btn_end -> {
                    // The end button is tracked with its current label rather than a fixed name.
                    trackButtonClick(view, (view as TextView).text, mapOf(
                        "card_type" to "秒杀",
                        "card_id" to adapter.data[position].id,
                        "card_name" to adapter.data[position].activityName,
                        "card_click_position" to "按钮"
                    ))
                    confirmEndEarly(position)
                }
                R.id.btn_delete -> {
                    trackButtonClick(view, "删除", mapOf(
                        "card_type" to "秒杀",
                        "card_id" to adapter.data[position].id,
                        "card_name" to adapter.data[position].activityName,
                        "card_click_position" to "按钮"
                    ))
                    confirmDelete(position)
                }
                R.id.btn_share -> {
                    trackButtonClick(view, "分享", mapOf(
                        "card_type" to "秒杀",
                        "card_id" to adapter.data[position].id,
                        "card_name" to adapter.data[position].activityName,
                        "card_click_position" to "按钮"
                    ))
                    // The response comes back through shareLiveData, which opens the share dialog.
                    viewModel.loadShareInfo(adapter.data[position].id)
                }
            }
        }

        binding.recyclerView.adapter = adapter
    }

    private fun editSecKill(id: String) {
        // The detail is requested only while isAdded is true; otherwise the edit event
        // is dropped.
        if (isAdded) {
            // The loaded detail is delivered to the detailLiveData observer, which swaps the card
            // in place.
            viewModel.loadActivityDetail(id)
        }
    }

    /**
     * After the dialog is dismissed, a coroutine asks the view model to check and delete the
     * activity; on true it shows a toast and removes the card.
     */
    private fun confirmDelete(position: Int) {
        val cancelStr = getString(R.string.app_cancel)
        val confrmStr = getString(R.string.app_confirm)
        showConfirmDialog(
                cancelText = cancelStr,
                confirmText = confrmStr,
                title = "删除",
                content = "删除后该活动不可恢复，确定删除该活动吗？",
                onConfirm = { _, dlg ->
                    dlg.dismiss()
                    lifecycleScope.launch {
                        val id = adapter.data[position].id
                        val res = viewModel.checkActivityStatus(id)
                        if (res) {
                            ToastUtils.show("删除成功")
                            // The row is found again by id instead of reusing the clicked
                            // position, and nothing is removed if the id is gone.
                            val index = adapter.data.indexOfFirst { item -> item.id == id }
                            if (index >= 0) {
                                adapter.removeAt(index)
                            }
                        }
                    }
                }).show(childFragmentManager)

    }

    /**
     * Same flow as confirmDelete, with checkActivityEligibility deciding the outcome and the card
     * removed from this list on success.
     */
    fun confirmEndEarly(position: Int) {
        val cancelStr = getString(R.string.app_cancel)
        val confrmStr = getString(R.string.app_confirm)
        var msg = "提前结束后，该活动将立即结束且不可编辑。确定提前结束该活动吗？"
        // The status 1 tab gets a message saying that unpaid seckill orders are closed
        // automatically; every other status keeps the default text.
        if(viewModel.status == 1) {
            msg = "提前结束后，该活动将立即结束。\n待付款秒杀订单将自动关闭，确定提前结束该活动吗？"
        }
        showConfirmDialog(
            cancelText = cancelStr,
            confirmText = confrmStr,
            title = "提前结束",
            content = msg,
            onConfirm = { _, dlg ->
                dlg.dismiss()
                lifecycleScope.launch {
                    val id = adapter.data[position].id
                    val result = viewModel.checkActivityEligibility(id)
                    if(result) {
                        ToastUtils.show("提前结束成功")
                        val index = adapter.data.indexOfFirst { item -> item.id == id }
                        if (index >= 0) {
                            adapter.removeAt(index)
                        }
                    }
                }
            }).show(childFragmentManager)
    }

    companion object {
        private const val tag_status = "tag_status"
        private const val tag_status_name = "tag_status_name"
        /**
         * Builds the fragment with the bundle that onCreate reads back under the same two keys.
         */
        fun newInstance(status: Int, statusName: String): SecKillListFragment {
            return SecKillListFragment().apply {
                val bundle = Bundle()
                bundle.putInt(tag_status, status)
                bundle.putString(tag_status_name, statusName)
                arguments = bundle
            }
        }
    }
}
