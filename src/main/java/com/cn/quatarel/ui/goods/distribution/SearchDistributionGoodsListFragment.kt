/*
 * Runs a keyword search over distribution goods and shows the results as a refreshable, paged
 * list. Pressing the keyboard's search action calls the view model's refresh(), and results come
 * back through goodsListLiveData to showListState, which fills goodsAdapter. Scrolling to the end
 * calls loadData() through the adapter's load-more module. A spuId posted on the event bus
 * triggers loadGoodsDetail, and its result replaces the matching row in place. A bottom margin
 * from the activity-scoped MainViewModel keeps the list above the keyboard.
 */
package com.cn.quatarel.ui.goods.distribution

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.DistributionGoodsEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import app.analytics.trackButtonClick
import app.analytics.trackEvent
import app.analytics.trackExpose
import app.analytics.trackSearchResultClick
import app.base.BaseTrackedFragment
import app.base.showListState
import app.core.AppContextHolder
import app.databinding.RefreshListBinding3
import app.distribution.DistributionGoodsAdapter
import app.distribution.DistributionGoodsFragmentDirections
import app.distribution.DistributionGoodsSearchViewModel
import app.shortcut.MainViewModel
import app.core.Resource
import app.scroll.trackExposure
import app.util.NavigationUtils
import app.util.ToastUtils

class SearchDistributionGoodsListFragment :
    BaseTrackedFragment<RefreshListBinding3, DistributionGoodsSearchViewModel>() {
    override val layoutId: Int get() = R.layout.app_fragment_search_distribution_goods_list
    override val viewModel: DistributionGoodsSearchViewModel by viewModels()
    private val goodsAdapter = DistributionGoodsAdapter()
    /**
     * Makes sure the observers owned by the fragment itself (owner `this`) are registered only
     * once, even though observeViewModel can run again when the view is recreated. The observers
     * tied to viewLifecycleOwner below are added again for each new view.
     */
    private var fragmentObserversAdded = false

    private fun observeItemUpdates() {
        // Null or empty ids are ignored. The loaded detail arrives in goodsDetailLiveData and is
        // applied by onGoodsUpdated.
        LiveEventBus.get(
            "BUS_UPDATE_DISTRIBUTION_GOODS_ITEM",
            String::class.java
        ).observe(this) {
            // 刷新商品信息
            if (!it.isNullOrEmpty()) viewModel.loadGoodsDetail(it)
        }
    }

    private fun observeLiveData() {
        // Takes bindingOrNull because this observer is owned by the fragment and can fire while no
        // view exists; in that case the layout and list arguments are null.
        viewModel.goodsListLiveData.observe(this) { bindListState(bindingOrNull, it) }
        viewModel.goodsDetailLiveData.observe(this) { onGoodsUpdated(it) }
    }

    override fun observeViewModel() {
        if (!fragmentObserversAdded) {
            fragmentObserversAdded = true
            observeItemUpdates()
            observeLiveData()
        }
        // Tied to viewLifecycleOwner, so the binding it touches belongs to the view that is
        // currently live.
        viewModel.refreshing.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }
        // Posts the call to run later on the main thread, not inside observeViewModel itself.
        binding.root.post {
            observeBottomMargin()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setRefreshModel(viewModel)
        binding.toolbar.elevation = 0f
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    search()
                }
            }
            // Returns true for every action id, so the edit text consumes all editor actions, not
            // only search.
            true
        }
        val tvCancel = binding.tvCancel
        tvCancel.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                // 防止重复点击
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    navController()?.popBackStack()
                }
            }
        })
        initListView()
        // Waits 200 ms before focusing the search box and opening the keyboard.
        binding.etSearch.postDelayed({
            binding.etSearch.requestFocusFromTouch()
            ToastUtils.showKeyboard(binding.etSearch)
        }, 200)
    }

    /**
     * 初始化列表视图
     *
     */
    private fun initListView() {
        // 设置下拉刷新
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.rv.adapter = goodsAdapter
        // 设置曝光监听
        binding.rv.trackExposure { exposurePosition ->
            // 获取列表当前项
            val item = goodsAdapter.data.getOrNull(exposurePosition)
            if (item != null)
                // Reports the position 1-based, so exposurePosition 0 is sent as "1".
                trackExpose(binding.rv,
                    mapOf(
                        "card_type" to "商品",
                        "card_id" to item.spuId,
                        "card_name" to item.name,
                        "position" to (exposurePosition + 1).toString()
                    )
                )
        }
        goodsAdapter.loadMoreModule.apply {
            setOnLoadMoreListener {
                // Paging goes through loadData, while pull-to-refresh and search go through
                // refresh().
                viewModel.loadData()
            }
        }
        // 设置列表点击事件
        goodsAdapter.setOnItemClickListener { _, v, position ->
            val spu = goodsAdapter.getItem(position)
            // 预览
            DistributionGoodsPreviewFragment
                .navigateToEdit(navController(), spu.spuId)
            // 跟踪点击事件
            trackEvent(
                v, "CardClick",
                params = mapOf(
                    "card_type" to "商品",
                    "card_id" to spu.spuId,
                    "card_name" to spu.name,
                    "card_click_position" to "卡片整体",
                    "position" to (position + 1).toString()
                )
            )
        }
        goodsAdapter.setOnItemChildClickListener { _, v, position ->
            if (v.id == R.id.checkbox) {
                val item = goodsAdapter.getItem(position)
                // An unchecked item opens the edit screen; a checked one opens the preview. Both
                // paths send the same "编辑" click event.
                if (!item.checked) EditDistributionGoodsFragment.open(navController(), item.spuId)
                else DistributionGoodsPreviewFragment
                    .navigateToEdit(navController(), item.spuId)
                // 跟踪点击事件
                trackButtonClick(v,
                    "编辑",
                    mapOf(
                        "card_type" to "商品",
                        "card_id" to item.spuId,
                        "card_name" to item.name,
                        "card_click_position" to "按钮",
                        "position" to (position + 1).toString()
                    )
                )
            }
        }
    }

    /**
     * 执行搜索
     *
     */
    fun search() {
        // 收起键盘
        val etSearch = binding.etSearch
        ToastUtils.hideKeyboard(etSearch)
        // The tracked keyword is read from viewModel.keywords, not from the edit text.
        refreshList()
        // 跟踪搜索事件
        trackSearchResultClick(binding.etSearch,
            mapOf(
                "search_channel" to "分销市场首页",
                "search_keyword" to viewModel.keywords.value,
                "search_method" to "输入搜索"
            )
        )
    }

    /**
     * 刷新列表
     *
     */
    fun refreshList() {
        // 重新加载列表
        viewModel.refresh()
    }

    /**
     * 填充列表状态
     *
     * @param binding 视图绑定，可能为空
     * @param resourceState 加载状态
     */
    private fun bindListState(
        binding: RefreshListBinding3?,
        resourceState: Resource<app.core.PageData<DistributionGoodsEntity>>
    ) {
        // Retry runs refreshList again. An empty result shows the search-empty image and message.
        resourceState.showListState(
            layout = binding?.refreshLayout,
            view = binding?.rv,
            adapter = goodsAdapter,
            clickRetryListener = {
                refreshList()
            },
            emptyImageRes = R.drawable.default_search_empty,
            emptyString = "未查询到相关商品")
    }

    private fun onGoodsUpdated(data: Resource<DistributionGoodsEntity>) {
        // 用更新后的商品替换列表中的对应项
        if (data.isSuccess() && data.hasData) {
            val dto = data.data
            if (dto != null) {
                val index = goodsAdapter.data.indexOfFirst { item ->
                    item.spuId == dto.spuId
                }
                if (index >= 0) {
                    // Removing and then inserting at the same index keeps the row in its place,
                    // and notifyItemChanged redraws only that row.
                    goodsAdapter.data.removeAt(index)
                    goodsAdapter.data.add(index, dto)
                    goodsAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * 监听底部边距变化
     *
     */
    private fun observeBottomMargin() {
        hostActivity()?.let {
            // The model is scoped to the host activity, so this fragment gets the same
            // MainViewModel instance as anything else that asks with that activity as owner.
            val mainViewModel = ViewModelProvider(
                it, SavedStateViewModelFactory(AppContextHolder.context, it)
            ).get(MainViewModel::class.java)
            // A non-zero margin is taken to mean the keyboard is shown. A margin of 0 also removes
            // focus from the search box. Reassigning layoutParams afterwards applies the new
            // bottom margin.
            mainViewModel?.eventTrigger?.observe(viewLifecycleOwner) { margin ->
                val refreshLayout = binding.refreshLayout
                val lp = refreshLayout.layoutParams as ViewGroup.MarginLayoutParams
                lp.bottomMargin = margin
                viewModel.keyboardShown.postValue(margin != 0)
                if (margin == 0) {
                    binding.etSearch.clearFocus()
                }
                refreshLayout.layoutParams = lp
            }
        }
    }

    companion object {
        /**
         * 导航到搜索页
         *
         * @param navController 导航控制器
         */
        fun navigate(navController: NavController?) {
            // If the controller is null, nothing happens.
            if (navController != null) {
                NavigationUtils.navigate(
                    navController, DistributionGoodsFragmentDirections.actionToSearch()
                )
            }
        }
    }
}
