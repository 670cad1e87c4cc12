/*
 * Hosts one paged list of goods per status in a tabbed ViewPager, plus a slide-in filter panel
 * whose choices are pushed to every page. Search text from the view model is debounced, then
 * dispatchSearchToFragments sends the search text and the applied filters to each
 * GoodsStatusFragment child. The six FilterListAdapter instances hold the panel's choices only
 * while it is open. doFilter copies those choices into the view model, and refreshFilterAdapters
 * copies the view model's values back into the panel. Tab titles get live counts, and permission
 * codes decide which bottom buttons and menu entries appear.
 */
package com.cn.quatarel.ui.goods.list

import app.ui.imagepicker.FilterListAdapter
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GoodsCountEntity
import com.cn.quatarel.ui.goods.batch.GoodsBatchManageFragment
import com.cn.quatarel.ui.goods.distribution.DistributionGoodsListFragment
import com.cn.quatarel.ui.goods.editor.EditGoodsFragment
import com.cn.quatarel.ui.goods.group.GoodsGroupManageFragment
import com.cn.quatarel.ui.service.VendorProfessionBuyFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.cashout.model.PermissionUtils
import app.cashout.model.isChannelZero
import app.cashout.model.showErrorState
import utils.showPopupMenu
import app.core.AppContextHolder
import app.core.Resource
import app.databinding.DetailBinding3Base
import app.util.DecimalLengthFilter
import app.util.NavigationUtils
import app.util.toDoubleOrDefault
import app.util.removeLoadingViews
import app.util.showLoadingView
import github.xuqk.kdtablayout.widget.tab.KDSizeMorphingTextTab
import app.goods2.GoodsStatusFragment
import app.goods2.GoodsViewModel
import app.util.InputFilterFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.navigation.AppNavDirections
import app.shortcut.MainViewModel
import app.ui.tabs.BadgeTabAdapter
import app.analytics.trackButtonClick
import android.widget.EditText
import app.analytics.trackTabClick

/**
 * 商品管理容器页
 * 按商品状态分页承载 GoodsStatusFragment
 */
class GoodsManageFragment : BaseTrackedFragment<DetailBinding3Base, GoodsViewModel>() {

    /**
     * Scoped to this fragment, so the filter values it holds last as long as the fragment and are
     * read by both the panel and the dispatch code.
     */
    override val viewModel by viewModels<GoodsViewModel>()
    override val layoutId: Int
        get() = R.layout.app_fragment_goods_manage

    /**
     * Built on childFragmentManager, so every status page is a child fragment;
     * dispatchSearchToFragments finds the pages by scanning that same manager.
     */
    private val pagerAdapter: GoodsTabPagerAdapter by lazy {
        GoodsTabPagerAdapter(childFragmentManager)
    }

    /**
     * Lazy because binding exists only once the view is created; a tab click only moves the pager,
     * and the pager in turn reports page changes in setupViewPager.
     */
    private val tabContentAdapter: BadgeTabAdapter by lazy {
        BadgeTabAdapter(binding.tabLayout, viewModel.statusNames) { _, position ->
            binding.vp.currentItem = position
        }
    }


    /**
     * Status chips come from channelClasses and are applied as viewModel.type. Selecting a chip
     * changes only the adapter until doFilter reads selectedItem.
     */
    private val statusAdapter = FilterListAdapter()
    /**
     * Source chips come from classList and are applied as viewModel.label.
     */
    private val sourceAdapter = FilterListAdapter()
    /**
     * The category pair works as a drill-down: selectedPosition null means a whole level is listed
     * with nothing picked, and 0 means the picked item is shown alone with its children in
     * subCategoryAdapter.
     */
    private val categoryAdapter = FilterListAdapter()
    private val subCategoryAdapter = FilterListAdapter()
    /**
     * The group pair uses the same drill-down scheme over groupClasses and is applied as
     * viewModel.selectedGroup.
     */
    private val filterCategoryAdapter = FilterListAdapter()
    private val filterSubCategoryAdapter = FilterListAdapter()

    companion object{
        // A null controller makes this a no-op rather than an error.
        fun navigate(navController: NavController?) {
            if (navController != null) {
                NavigationUtils.navigate(navController, AppNavDirections.goodsManage())
            }
        }
    }

    /**
     * setupViewPager runs before setupTabs, so the pager already has its adapter and page listener
     * when the tab layout attaches to it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        // 确保阴影效果不显示
        binding.titleBar.elevation = 0f

        bindClickListeners()
        setupViewPager()
        setupTabs()
        setupFilterAndRecycler()
        // Back closes an open filter panel first; only when the panel is gone does it pop this
        // screen.
        setOnBackPressed {
            // if opened filterView, close it
            if (binding.layoutFilter.visibility == View.VISIBLE) {
                animateHideFilter()
            } else {
                navController()?.popBackStack()
            }
        }
        // The search box and both price fields lose focus on any touch elsewhere on the page.
        clearFocusOnTouch(binding.addSizeInput, binding.etMaxPrice, binding.etMinPrice)
        // Shown only on channel zero; the permission checks below can hide it again but never show
        // it.
        binding.tvChooseGoods.visibility = if (!isChannelZero()) View.GONE else View.VISIBLE

        // The bottom bar is hidden unless at least one of the two codes is held. When the bar
        // stays, each button is hidden separately if its own code is missing.
        if (!(PermissionUtils.hasPermission("03020103") || PermissionUtils.hasPermission(
                "030204"
            ))
        ) {
            binding.layoutBottom.visibility = View.GONE
        } else {
            if (!PermissionUtils.hasPermission("03020103")) {
                binding.tvAddGoods.visibility = View.GONE
            }
            if (!PermissionUtils.hasPermission("030204")) {
                binding.tvChooseGoods.visibility = View.GONE
            }
        }

        // These are the same two codes showManageMenu checks, so the icon is only visible when the
        // menu will have at least one entry.
        if (!PermissionUtils.hasPermission("030202") && !PermissionUtils.hasPermission("03020102")) {
            binding.ivMenu.visibility = View.GONE
        }
    }

    /**
     * Any post on this bus key re-sends the current search and filters to all pages. The observer
     * is bound to the view lifecycle.
     */
    private fun observeBusEvents() {
        LiveEventBus.get("BUS_UPDATE_GOODS_LIST", String::class.java).observe(viewLifecycleOwner) {
            dispatchSearchToFragments()
        }
    }

    /**
     * Holds the single pending search dispatch, so a new text value can cancel the one before it.
     */
    private var refreshJob: Job? = null
    private fun observeSearchText() {
        // A value equal to the last handled keyword is dropped, so a repeated delivery does not
        // query again.
        viewModel.searchText.observe(this) {
            if (it == viewModel.keyword) return@observe
            viewModel.keyword = it

            // Non-empty text waits 500 ms and is cancelled by newer text, so only the last value
            // of a burst is sent. For example, "a" then "ab" typed 200 ms apart sends only "ab".
            // Empty text is sent at once, so clearing the box refreshes without delay.
            refreshJob?.cancel()
            // 使用 lifecycleScope.launch 启动协程以便使用 delay
            refreshJob = lifecycleScope.launch {
                if (it.isNotEmpty()) {
                    delay(500)
                }
                dispatchSearchToFragments()
            }
        }
    }

    /**
     * Subscribes to the view model's streams; the shared activity state is subscribed one message
     * later, through post.
     */
    override fun observeViewModel() {
        observeBusEvents()
        observeSearchText()
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            onRequestStateChanged(it)
        }

        viewModel.goodsCountLiveData.observe(viewLifecycleOwner) {
            onGoodsCountChanged(it)
        }
        // 视图就绪后再订阅共享状态
        binding.root.post {
            observeSharedState()
        }
    }

    /**
     * Clears the filter request result on every pause.
     */
    override fun onPause() {
        super.onPause()
        viewModel.clearResult()
    }

    /**
     * Null is ignored. A success acts only once it is finished and has data: it rebuilds the chips
     * and removes the loading view. Any non-success replaces the panel content with an error state
     * whose button calls loadFilters again.
     */
    private fun onRequestStateChanged(result: Resource<*>?) {
        if (result == null) return
        if (result.isSuccess()) {
            if (result.isFinished && result.data != null) {
                refreshFilterAdapters()
                binding.scrollViewFilter.removeLoadingViews()
            }
        } else {
            val title = getString(R.string.app_bad_network)
            val btn = getString(R.string.app_reload)
            binding.scrollViewFilter.showErrorState(R.drawable.ic_network_error, title, -1, btn) {
                viewModel.loadFilters()
            }
        }
    }

    /**
     * Needs at least three tab views and three status names, in the order on sale, in warehouse,
     * sold out. Each title becomes the name plus the count in full-width brackets, for example
     * name（12）. A failed result leaves the titles unchanged.
     */
    private fun onGoodsCountChanged(res: Resource<*>) {
        if (res.isSuccess()) {
            val count = res.data as GoodsCountEntity?
            if (count != null) {
                var tab = binding.tabLayout.getChildAt(0) as KDSizeMorphingTextTab
                tab.text =
                    viewModel.statusNames[0] + "（" + count.onSaleCount + "）"
                tab = binding.tabLayout.getChildAt(1) as KDSizeMorphingTextTab
                tab.text =
                    viewModel.statusNames[1] + "（" + count.inWarehouseCount + "）"

                tab = binding.tabLayout.getChildAt(2) as KDSizeMorphingTextTab
                tab.text =
                    viewModel.statusNames[2] + "（" + count.soldOutCount + "）"
            }
        }
    }

    /**
     * With no host activity this returns quietly. Otherwise the MainViewModel is taken from the
     * activity's store, so it is the same instance other screens under that activity see.
     */
    private fun observeSharedState() {
        // 获取 activity 来共享 ViewModel
        val act = hostActivity() ?: return

        val sharedViewModel = ViewModelProvider(
            act,
            SavedStateViewModelFactory(
                AppContextHolder.context,
                act
            )
        ).get(MainViewModel::class.java)
        sharedViewModel?.eventTrigger?.observe(viewLifecycleOwner) {
            updateResetButtonMargin(it)
        }
    }

    /**
     * The bottom margin is 30 dp in pixels plus the received value. For example, at density 3 with
     * value 200 it is 90 + 200 = 290 px. A value of 0 also clears focus from the search box, and
     * refreshFlag is posted true for any non-zero value.
     */
    private fun updateResetButtonMargin(value: Int) {
        val button = binding.tvReset
        // 使用 MarginLayoutParams 来动态更新边距
        val layoutParams = button.layoutParams as ViewGroup.MarginLayoutParams
        val targetMargin =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                30f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
        layoutParams.bottomMargin = targetMargin + value
        // 更新布局参数
        button.layoutParams = layoutParams
        viewModel.refreshFlag.postValue(value != 0)
        if (value == 0) {
            binding.addSizeInput.clearFocus()
        }
    }

    /**
     * Runs as the start action of the show animation: the panel becomes visible before it slides
     * in, and the filter lists are requested again each time it opens. The loading view is shown
     * only when the current result is not already a success.
     */
    private fun onHideFilterAnimationEnd() {
        binding.layoutFilter.visibility = View.VISIBLE
        if (viewModel.resultLiveData.value?.isSuccess() != true) {
            binding.scrollViewFilter.showLoadingView(
                -1
            )
        }
        viewModel.loadFilters()
    }

    /**
     * Visibility changes only when the hide animation ends, so a back press during the slide-out
     * still sees the panel as visible.
     */
    private fun onHideAnimationEnd() {
        binding.layoutFilter.visibility = View.GONE
    }

    /**
     * Selection stays inside the adapter; nothing is applied until doFilter.
     */
    private fun onStatusClick(position: Int) {
        statusAdapter.selectAt(position)
    }

    private fun onSourceClick(position: Int) {
        sourceAdapter.selectAt(position)
    }

    /**
     * Tapping an unpicked item (pos is null or non-zero) narrows the list to that item and shows
     * its children. Tapping the picked item goes up a level: at the top, its sibling list is
     * restored with nothing picked; deeper down, its parent becomes the picked item and the tapped
     * item's siblings are shown below. For example, with A > A1 picked, tapping A1 gives A picked
     * and A1 with its siblings listed.
     */
    private fun onCategoryClick(position: Int) {
        val data = categoryAdapter.getItem(position)
        val pos = categoryAdapter.selectedPosition
        if (pos != 0) {
            categoryAdapter.selectedPosition = 0
            categoryAdapter.setItems(mutableListOf(data))
            subCategoryAdapter.setItems(data.children)
        } else {
            if (data.parent == null) {
                categoryAdapter.selectedPosition = null
                categoryAdapter.setItems(data.parallelList)
                subCategoryAdapter.setItems(null)
            } else {
                categoryAdapter.selectedPosition = 0
                categoryAdapter.setItems(mutableListOf(data.parent!!))
                subCategoryAdapter.setItems(data.parallelList)
            }
        }
    }

    /**
     * A child tap makes that child the single picked category at position 0 and lists its own
     * children, taking the drill-down one level deeper.
     */
    private fun onSubCategoryClick(position: Int) {
        val data = subCategoryAdapter.getItem(position)

        categoryAdapter.selectedPosition =
            0
        categoryAdapter.setItems(mutableListOf(data))
        subCategoryAdapter.setItems(data.children)
    }

    /**
     * Same drill-down rules as onCategoryClick, applied to the group chips.
     */
    private fun onFilterCategoryClick(position: Int) {
        val data = filterCategoryAdapter.getItem(position)
        val pos = filterCategoryAdapter.selectedPosition
        if (pos != 0) {
            filterCategoryAdapter.selectedPosition = 0
            filterCategoryAdapter.setItems(mutableListOf(data))
            filterSubCategoryAdapter.setItems(data.children)
        } else {
            if (data.parent == null) {
                filterCategoryAdapter.selectedPosition = null
                filterCategoryAdapter.setItems(data.parallelList)
                filterSubCategoryAdapter.setItems(null)
            } else {
                filterCategoryAdapter.selectedPosition =
                    0
                filterCategoryAdapter.setItems(mutableListOf(data.parent!!))
                filterSubCategoryAdapter.setItems(data.parallelList)
            }
        }
    }

    /**
     * Same as onSubCategoryClick, for groups.
     */
    private fun onFilterSubCategoryClick(position: Int) {
        val data = filterSubCategoryAdapter.getItem(position)

        filterCategoryAdapter.selectedPosition =
            0
        filterCategoryAdapter.setItems(mutableListOf(data))
        filterSubCategoryAdapter.setItems(data.children)
    }

    private fun setupTabs() {
        binding.tabLayout.setTabMode(2)
        binding.tabLayout.setContentAdapter(tabContentAdapter)
        binding.tabLayout.setViewPager(binding.vp)
    }

    /**
     * The offscreen limit equals the page count, so every status page stays attached and receives
     * dispatched searches, not only the visible one and its neighbours.
     */
    private fun setupViewPager() {
        binding.vp.offscreenPageLimit = viewModel.statusValues.size
        binding.vp.adapter = pagerAdapter
        binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                trackTabClick(binding.tabLayout, viewModel.statusNames[position])
            }
        })
    }

    /**
     * Matches are collected first, and the trimmed search text, the price strings, type, label and
     * the picked class code and group id are then sent to each page. When no class or group is
     * picked, null is sent for it.
     */
    private fun dispatchSearchToFragments() {
        val list = ArrayList<GoodsStatusFragment>()
        val fragments = childFragmentManager.fragments
        for (item in fragments) {
            if (item is GoodsStatusFragment) {
                list.add(item)
            }
        }
        for (f in list) {
            f.updateSearchParams(
                viewModel.searchText.value!!.trim(),
                viewModel.maxPrice,
                viewModel.minPrice,
                viewModel.type,
                if (viewModel.selectedClass != null) viewModel.selectedClass!!.code else null,
                if (viewModel.selectedGroup != null) viewModel.selectedGroup!!.id else null,
                viewModel.label
            )
        }
    }

    /**
     * After clearing the view model, the panel is rebuilt from the empty values and the pages are
     * re-queried. The summary text is set to the placeholder doFilter would produce with all four
     * parts absent.
     */
    private fun resetFilterState() {
        viewModel.maxPrice = null
        viewModel.minPrice = null
        viewModel.type = null
        viewModel.selectedClass = null
        viewModel.label = null
        viewModel.selectedGroup = null
        refreshFilterAdapters()
        dispatchSearchToFragments()
        updateResetEnabled()

        viewModel.emptyFilterText = "无_无_无_无"
    }

    /**
     * Makes the panel match the applied filters, discarding any chips picked but not applied.
     * indexOfFirst gives -1 when type or label is null or unknown, which leaves no chip selected.
     * The first call fills the items; later calls only redraw the new selection.
     */
    private fun refreshFilterAdapters() {
        val index = viewModel.channelClasses.indexOfFirst { it.code == viewModel.type }
        statusAdapter.selectedPosition = index
        if (statusAdapter.data.isEmpty()) {
            statusAdapter.setItems(viewModel.channelClasses)
        } else {
            statusAdapter.notifyDataSetChanged()
        }

        val index2 = viewModel.classList.indexOfFirst { it.code == viewModel.label }
        sourceAdapter.selectedPosition = index2
        if (sourceAdapter.data.isEmpty()) {
            sourceAdapter.setItems(viewModel.classList)
        } else {
            sourceAdapter.notifyDataSetChanged()
        }

        // An applied class is shown alone as the picked item with its children; without one, the
        // full top-level list is shown.
        val selectedCategory = viewModel.selectedClass
        if (selectedCategory == null) {
            categoryAdapter.selectedPosition = null
            categoryAdapter.setItems(viewModel.categoryClasses)
            subCategoryAdapter.setItems(null)
        } else {
            categoryAdapter.selectedPosition = 0
            categoryAdapter.setItems(mutableListOf(selectedCategory))
            subCategoryAdapter.setItems(selectedCategory.children)
        }

        // The whole group section is hidden when there are no groups, and its adapters are then
        // left untouched.
        if (viewModel.groupClasses.isNullOrEmpty()) {
            binding.rvGroup.visibility = View.GONE
            binding.rvSubGroup.visibility = View.GONE
            binding.viewGroupDivider.visibility = View.GONE
            binding.tvGroupTitle.visibility = View.GONE
        } else {
            binding.rvGroup.visibility = View.VISIBLE
            binding.rvSubGroup.visibility = View.VISIBLE
            binding.viewGroupDivider.visibility = View.VISIBLE
            binding.tvGroupTitle.visibility = View.VISIBLE
            val selectedGroup = viewModel.selectedGroup
            if (selectedGroup == null) {
                filterCategoryAdapter.selectedPosition = null
                filterCategoryAdapter.setItems(viewModel.groupClasses)
                filterSubCategoryAdapter.setItems(null)
            } else {
                filterCategoryAdapter.selectedPosition =
                    0
                filterCategoryAdapter.setItems(mutableListOf(selectedGroup))
                filterSubCategoryAdapter.setItems(selectedGroup.children)
            }
        }

        // Null prices set empty text, and the cursor is moved to the end of each restored value.
        binding.etMinPrice.setText(viewModel.minPrice, TextView.BufferType.NORMAL)
        NavigationUtils.moveCursorToEnd(binding.etMinPrice)
        binding.etMaxPrice.setText(viewModel.maxPrice, TextView.BufferType.NORMAL)
        NavigationUtils.moveCursorToEnd(binding.etMaxPrice)
    }

    /**
     * The background fades in while the panel slides back to 0; see onHideFilterAnimationEnd for
     * what runs before the slide.
     */
    private fun animateShowFilter() {
        binding.bgFilter.animate().alpha(1f)
        binding.layoutFilterPanel.animate()
            .translationX(0f)
            .withStartAction {
                onHideFilterAnimationEnd()
            }
    }

    /**
     * Entries depend on permissions, so a picked entry is matched by its label text, not by its
     * position.
     */
    private fun showManageMenu() {
        val menuItems = ArrayList<String>()
        if (PermissionUtils.hasPermission("030202")) {
            menuItems.add("分组管理")
        }
        if (PermissionUtils.hasPermission("03020102")) {
            menuItems.add("批量管理")
        }
        showPopupMenu(
            menuItems.toTypedArray<String>(),
            hostActivity(),
            { position: Int ->
                // 处理菜单项选择
                when (menuItems.get(position)) {
                    "分组管理" -> {
                        GoodsGroupManageFragment.navigateTo(navController())
                    }

                    "批量管理" -> {
                        GoodsBatchManageFragment.navigate(navController())
                    }
                }
            }
        )
    }

    /**
     * Posts true when any price, type, class, label or group is set. Empty price strings count as
     * unset.
     */
    private fun updateResetEnabled() {
        val empty =
            viewModel.maxPrice.isNullOrEmpty() && viewModel.minPrice.isNullOrEmpty() && viewModel.type.isNullOrEmpty() && viewModel.selectedClass == null && viewModel.label.isNullOrEmpty() && viewModel.selectedGroup == null
        viewModel.loadingFlag.postValue(!empty)
    }

    /**
     * The hide animation starts first; the values are read right away, so nothing waits for the
     * animation.
     */
    private fun doFilter() {
        animateHideFilter()

        viewModel.maxPrice = binding.etMaxPrice.text.toString()
        viewModel.minPrice = binding.etMinPrice.text.toString()

        // Only when both prices are given: if max is below min they are swapped. For example, min
        // "50" and max "10" become min "10" and max "50".
        if (!viewModel.maxPrice.isNullOrBlank() && !viewModel.minPrice.isNullOrBlank()) {
            val mx = viewModel.maxPrice.toDoubleOrDefault()
            val mi = viewModel.minPrice.toDoubleOrDefault()
            if (mx < mi) {
                val tem = viewModel.maxPrice
                viewModel.maxPrice = viewModel.minPrice
                viewModel.minPrice = tem
            }
        }

        // The panel's current chips become the applied filters; a chip not picked gives null.
        viewModel.type = statusAdapter.selectedItem?.code
        viewModel.selectedClass = categoryAdapter.selectedItem
        viewModel.selectedGroup = filterCategoryAdapter.selectedItem
        viewModel.label = sourceAdapter.selectedItem?.code

        dispatchSearchToFragments()
        updateResetEnabled()
        // The summary reads status_source_price_category, using the placeholder for each part that
        // is absent. Group is not included.
        val status = statusAdapter.selectedItem?.name ?: "无"
        val source = sourceAdapter.selectedItem?.name ?: "无"
        val price =
            if (viewModel.minPrice.isNullOrEmpty() && viewModel.maxPrice.isNullOrEmpty()) "无" else viewModel.minPrice + "~" + viewModel.maxPrice
        val category = viewModel.selectedClass?.name ?: "无"

        viewModel.emptyFilterText = status + "_" + source + "_" + price + "_" + category
    }

    /**
     * Slides the panel 300 dp to the right while the background fades out; the panel becomes GONE
     * only at the end.
     */
    private fun animateHideFilter() {
        binding.bgFilter.animate().alpha(0f)
        binding.layoutFilterPanel.animate().translationX(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                300f,
                AppContextHolder.context.resources.displayMetrics
            )
        )
            .withEndAction {
                onHideAnimationEnd()
            }
    }

    /**
     * Each button gets its own listener with a 500 ms click guard.
     */
    private fun bindClickListeners() {
        binding.ivMenu.setOnClickListener(IvMenuClickListener(500, binding.ivMenu, this))
        binding.ivClearSearchBox.setOnClickListener(ClearSearchClickListener(500, binding.ivClearSearchBox, this))
        binding.tvGotoBuy.setOnClickListener(GotoBuyClickListener(500, binding.tvGotoBuy, this))
        binding.tvChooseGoods.setOnClickListener(ChooseGoodsClickListener(500, binding.tvChooseGoods, this))
        binding.tvAddGoods.setOnClickListener(AddGoodsClickListener(500, binding.tvAddGoods, this))
    }

    /**
     * Both price fields get their input filter from the same factory.
     */
    private fun setupFilterAndRecycler() {
        binding.etMinPrice.filters = arrayOf<DecimalLengthFilter>(
            InputFilterFactory.create()
        )
        binding.etMaxPrice.filters = arrayOf<DecimalLengthFilter>(
            InputFilterFactory.create()
        )

        // 设置点击监听器
        binding.toggleBrandInput.setOnClickListener(FilterClickListener(500, binding.toggleBrandInput, this))
        binding.bgFilter.setOnClickListener(BgFilterClickListener(500, binding.bgFilter, this))
        binding.tvReset.setOnClickListener(ResetClickListener(500, binding.tvReset, this))
        binding.tvDoFilter.setOnClickListener(DoFilterClickListener(500, binding.tvDoFilter, this))

        // 初始化适配器并设置数据
        statusAdapter.setOnItemClickListener { _, _, position ->
            this@GoodsManageFragment.onStatusClick(
                position
            )
        }
        // Chips wrap in rows, and the item animator is removed so selection changes redraw at
        // once. The same setup is repeated for each chip list below.
        binding.rvStatus.run {
            itemAnimator = null
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = statusAdapter
        }

        sourceAdapter.setOnItemClickListener { _, _, position ->
            this@GoodsManageFragment.onSourceClick(
                position
            )
        }
        binding.rvSource.run {
            itemAnimator = null
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = sourceAdapter
        }

        categoryAdapter.setOnItemClickListener { _, _, position ->
            this@GoodsManageFragment.onCategoryClick(
                position
            )
        }
        binding.rvCategory.run {
            itemAnimator = null
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = categoryAdapter
        }

        subCategoryAdapter.setOnItemClickListener { _, _, position ->
            this@GoodsManageFragment.onSubCategoryClick(
                position
            )
        }
        binding.rvSubCategory.run {
            itemAnimator = null
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = subCategoryAdapter
        }

        filterCategoryAdapter.setOnItemClickListener { _, _, position ->
            this@GoodsManageFragment.onFilterCategoryClick(
                position
            )
        }
        binding.rvGroup.run {
            itemAnimator = null
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = filterCategoryAdapter
        }

        filterSubCategoryAdapter.setOnItemClickListener { _, _, position ->
            this@GoodsManageFragment.onFilterSubCategoryClick(
                position
            )
        }
        binding.rvSubGroup.run {
            itemAnimator = null
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = filterSubCategoryAdapter
        }
    }

    /**
     * Each page is built from the status value and name at its position. This pager behaviour
     * resumes only the visible page, while the offscreen limit keeps the others attached.
     */
    inner class GoodsTabPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return viewModel.statusValues.size
        }

        override fun getItem(position: Int): Fragment {
            val status = viewModel.statusValues[position]
            val title = viewModel.statusNames[position]
            return GoodsStatusFragment.newInstance(status, title)
        }
    }

    /**
     * 点击监听封装类
     */
    class IvMenuClickListener(
        private val interval: Long,
        private val viewContext: View,
        private val fragment: GoodsManageFragment
    ) : View.OnClickListener {
        /**
         * A click counts only if more than interval ms have passed since the last counted click.
         * With 500, clicks at 1000 and 1300 ms give one action, and a third at 1600 ms counts (600
         * > 500). The tracking call after the check runs for every click, counted or not. Every
         * listener below uses the same guard.
         */
        private var lastClickTime: Long = 0

        @SensorsDataInstrumented
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > interval) {
                lastClickTime = now
                fragment.showManageMenu()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 点击监听封装类
     */
    class ClearSearchClickListener(
        private val interval: Long,
        private val viewContext: View,
        private val fragment: GoodsManageFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        @SensorsDataInstrumented
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > interval) {
                lastClickTime = now
                // Empties the search box in place.
                fragment.binding.addSizeInput.editableText.clear()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 点击监听封装类
     */
    class GotoBuyClickListener(
        private val interval: Long,
        private val viewContext: View,
        private val fragment: GoodsManageFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        @SensorsDataInstrumented
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > interval) {
                lastClickTime = now

                VendorProfessionBuyFragment.navigate(fragment.navController())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 点击监听封装类
     */
    class ChooseGoodsClickListener(
        private val interval: Long,
        private val viewContext: View,
        private val fragment: GoodsManageFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        @SensorsDataInstrumented
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > interval) {
                lastClickTime = now
                // The click is tracked with the button's label before navigating.
                trackButtonClick(viewContext, fragment.binding.tvChooseGoods.text)
                DistributionGoodsListFragment.navigate(fragment.navController())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 点击监听封装类
     */
    class AddGoodsClickListener(
        private val interval: Long,
        private val viewContext: View,
        private val fragment: GoodsManageFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        @SensorsDataInstrumented
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > interval) {
                lastClickTime = now
                trackButtonClick(viewContext, fragment.binding.tvAddGoods.text)
                EditGoodsFragment.navigateTo(fragment.navController())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 点击监听封装类
     */
    class FilterClickListener(
        private val interval: Long,
        private val viewContext: View,
        private val fragment: GoodsManageFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        @SensorsDataInstrumented
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > interval) {
                lastClickTime = now
                fragment.animateShowFilter()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 点击监听封装类
     */
    class BgFilterClickListener(
        private val interval: Long,
        private val viewContext: View,
        private val fragment: GoodsManageFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        @SensorsDataInstrumented
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > interval) {
                lastClickTime = now
                fragment.animateHideFilter()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 点击监听封装类
     */
    class ResetClickListener(
        private val interval: Long,
        private val viewContext: View,
        private val fragment: GoodsManageFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        @SensorsDataInstrumented
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > interval) {
                lastClickTime = now
                // Reset runs before tracking, so search_info carries the placeholder summary
                // rather than the old one.
                fragment.resetFilterState()
                trackButtonClick(
                    viewContext,
                    fragment.binding.tvReset.text,
                    mapOf("search_info" to fragment.viewModel.emptyFilterText)
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 点击监听封装类
     */
    class DoFilterClickListener(
        private val interval: Long,
        private val viewContext: View,
        private val fragment: GoodsManageFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        @SensorsDataInstrumented
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > interval) {
                lastClickTime = now
                // doFilter runs first, so the tracked search_info is the summary of the filters
                // just applied.
                fragment.doFilter()
                trackButtonClick(
                    viewContext,
                    fragment.binding.tvDoFilter.text,
                    mapOf("search_info" to fragment.viewModel.emptyFilterText)
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}

/** A touch on the page outside the fields takes the focus from them and hides the keyboard. */
private fun androidx.fragment.app.Fragment.clearFocusOnTouch(vararg fields: EditText) {
    // Returns false, so the touch is not consumed and the page still handles it normally.
    requireView().setOnTouchListener { v, event ->
        if (event.action == android.view.MotionEvent.ACTION_DOWN) {
            // Only a field that has focus is cleared, and the keyboard is hidden through that
            // field's window token.
            fields.filter { it.hasFocus() }.forEach {
                it.clearFocus()
                (v.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
                    .hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
        false
    }
}
