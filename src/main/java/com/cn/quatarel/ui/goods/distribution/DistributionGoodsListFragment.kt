/*
 * Shows a list of distribution goods with pull-to-refresh, paged loading, sort buttons and a
 * slide-in filter panel, and sends exposure and click tracking. Sort and filter choices are
 * written into the view model, and every change ends in refreshList, which calls
 * viewModel.refresh, whose results come back through goodsListLiveData. Edits and deletions made
 * on other screens arrive over LiveEventBus by spuId. Those updates patch or remove one row in
 * place instead of reloading the whole list. The filter panel's adapters hold the draft selection,
 * and applyFilter copies it into the view model. fillFilterPanel copies the view model's values
 * back into the panel each time it opens or is reset.
 */
package com.cn.quatarel.ui.goods.distribution

import app.analytics.trackButtonClick
import app.analytics.trackButtonClickWithModel
import app.analytics.trackEvent
import app.analytics.trackExpose
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import app.core.AppContextHolder
import app.base.BaseTrackedFragment
import app.base.showListState
import com.cn.quatarel.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import app.databinding.CouponPageBinding
import app.distribution.DistributionGoodsAdapter
import app.distribution.DistributionGoodsFilterViewModel
import app.ui.imagepicker.FilterListAdapter
import app.util.InputFilterFactory
import app.shortcut.MainViewModel
import app.navigation.AppNavDirections
import app.scroll.trackExposure
import app.cashout.model.showErrorState
import app.util.NavigationUtils
import app.util.ToastUtils
import app.util.toDoubleOrDefault
import app.util.removeLoadingViews
import app.util.showLoadingView

class DistributionGoodsListFragment : BaseTrackedFragment<CouponPageBinding, DistributionGoodsFilterViewModel>() {


    companion object {
        /**
         * Does nothing when navController is null.
         */
        fun navigate(navController: NavController?) {
            navController?.let {
                NavigationUtils.navigate(it, AppNavDirections.distributionGoodsList())
            }
        }
    }

    /**
     * Guards the observers that are bound to the fragment's own lifecycle, because
     * observeViewModel can run again when the view is recreated and those observers would
     * otherwise be added twice.
     */
    private var fragmentObserversAdded = false

    /**
     * Both bus keys carry a spuId string. An update asks the view model for fresh detail, which
     * comes back through goodsDetailLiveData. A delete drops the matching row at once.
     */
    private fun observeItemUpdates() {

        LiveEventBus.get("BUS_UPDATE_DISTRIBUTION_GOODS_ITEM",String::class.java).observe(this,{
            it?.let {
                if (!it.isNullOrEmpty()){
                    viewModel.loadGoodsDetail(it.toString())
                }
            }
        })

        LiveEventBus.get("BUS_DELETE_DISTRIBUTION_GOODS_ITEM",String::class.java).observe(this, Observer {
            // A spuId not in the loaded pages gives -1, so nothing is removed.
            val position = goodsAdapter.data.indexOfFirst { item -> item.spuId == it }
            if (position >= 0) {
                goodsAdapter.removeAt(position)
            }
        })
    }
    override val viewModel: DistributionGoodsFilterViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_distribution_goods_list

    private val goodsAdapter = DistributionGoodsAdapter()
    /**
     * Delivery areas allow several checked items at once, while the other filter lists keep one
     * selection.
     */
    private val topClassAdapter = FilterListAdapter().apply { setSingleChoice(false) }
    private val taxTypeAdapter = FilterListAdapter()
    private val classAdapter = FilterListAdapter()
    private val subClassAdapter = FilterListAdapter()


    private fun initGoodsList() {
        // 下拉刷新
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color._4487FF)
            setOnRefreshListener {
                refreshList()
            }
        }

        binding.rv.apply {
            adapter = goodsAdapter
            // The index is zero-based, so position is sent one-based. The orderBy codes 1 to 4 map
            // to recommend, price, sales and new, and any other value sends an empty tab name.
            trackExposure { index ->
                goodsAdapter.data.getOrNull(index)?.let { item ->
                    val status = when (viewModel.orderBy.value) {
                        "1" -> "推荐"
                        "2" -> "价格"
                        "3" -> "销量"
                        "4" -> "新品"
                        else -> ""
                    }

                    val params = mapOf(
                        "card_type" to "商品",
                        "card_id" to item.spuId,
                        "card_name" to item.name,
                        "card_click_position" to "卡片整体",
                        "position" to (index + 1).toString(),
                        "tab1_name" to status,
                        "search_info" to viewModel.placeholder,
                    )
                    // search_info is the placeholder string that applyFilter or resetFilters
                    // builds, so exposures carry the filters that are currently active.
                    trackExpose(binding.rv, params)
                }
            }
        }
        goodsAdapter.loadMoreModule.setOnLoadMoreListener {
            // Next-page loading goes to viewModel.loadData, whereas refreshList starts again from
            // a refresh.
            viewModel.loadData()
        }
        goodsAdapter.setOnItemClickListener { adapter, view, position ->


            val  item =goodsAdapter.getItem(position)

            // Tapping the card always opens the preview. The edit form is reached only through the
            // checkbox child view.
            DistributionGoodsPreviewFragment.navigateToEdit(navController(),item.spuId)
            // 商品点击事件
            val params = mapOf(
                "card_type" to "商品",
                "card_id" to item.spuId,
                "card_name" to item.name,
                "card_click_position" to "卡片整体",
                "position" to (position+1).toString(),
            )
            trackEvent(view, "CardClick", params)

        }

        goodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.checkbox -> {
                    // 编辑商品
                    val item = goodsAdapter.getItem(position)

                    // The item's checked flag picks the destination: unchecked goods open the edit
                    // form, and checked goods open the preview.
                    if (!item.checked){
                        EditDistributionGoodsFragment.open(navController(),item.spuId)
                    }else{
                        DistributionGoodsPreviewFragment.navigateToEdit(navController(),item.spuId)
                    }

                    // 编辑按钮点击事件
                    val params = mapOf(
                        "card_type" to "商品",
                        "card_id" to item.spuId,
                        "card_name" to item.name,
                        "card_click_position" to "按钮",
                    )
                    trackButtonClick(view, "编辑", params)
                }
            }
        }
    }

    private fun observeLiveData() {
        // showListState drives the refresh indicator, list content, load-more state and the empty
        // view. Its callback reloads the list when the empty-state button is tapped.
        viewModel.goodsListLiveData.observe(this, Observer { resource ->
            resource.showListState(
                bindingOrNull?.refreshLayout,
                bindingOrNull?.rv,
                goodsAdapter,
                {
                    // 空状态按钮点击，刷新列表
                    refreshList()
                },
                R.drawable.pic_default_no_brand,
                "未查询到相关商品"
            )
        })

        // Success fills the delivery, tax and class lists from the view model and removes the
        // panel's loading view. Failure shows a network error whose button calls loadClasses
        // again.
        viewModel.classStatusLiveData.observe(this) {
            if (it.isSuccess()) {
                it.data?.let {
                    topClassAdapter.setItems(viewModel.topClasses)
                    taxTypeAdapter.setItems(viewModel.taxTypes)
                    classAdapter.setItems(viewModel.childClasses)
                }
                binding.scrollViewFilter.removeLoadingViews()
            } else {
                binding.scrollViewFilter.showErrorState(
                    R.drawable.ic_tip_alert,
                    getString(R.string.app_bad_network),
                    -1,
                    getString(R.string.app_reload)
                ) {
                    viewModel.loadClasses()
                }
            }
        }



        // Replaces the matching row in place and redraws only that position, keeping the scroll
        // position and the other rows. A detail whose spuId is not in the list is ignored.
        viewModel.goodsDetailLiveData.observe(this) {
            if (it.isSuccess()){
                it.data?.let { data->
                    val position = goodsAdapter.data.indexOfFirst { item -> item.spuId == data.spuId }
                    if (position >= 0) {
                        goodsAdapter.data.removeAt(position)
                        goodsAdapter.data.add(position,data)
                        goodsAdapter.notifyItemChanged(position)
                    }

                }
            }
        }
    }



    /**
     * Fragment-scoped observers are added once. The refreshing observer uses viewLifecycleOwner,
     * so it is attached again for each new view and removed when that view is destroyed.
     */
    override fun observeViewModel() {
        if (!fragmentObserversAdded) {
            fragmentObserversAdded = true
            observeItemUpdates()
            observeLiveData()
        }
        viewModel.refreshing.observe(viewLifecycleOwner) { refreshing ->
            binding.refreshLayout.isRefreshing = refreshing
        }
        // Deferred with post until the view is laid out. MainViewModel comes from the activity's
        // ViewModelProvider, so this fragment shares the same instance as other screens in that
        // activity.
        binding.root.post {
            hostActivity()?.let { activity ->
                // 获取AppContext
                val app = AppContextHolder.context

                // 获取 MainViewModel 实例
                val mainViewModel = ViewModelProvider(
                    activity,
                    SavedStateViewModelFactory(app, activity)
                )[MainViewModel::class.java]

                // 观察事件触发
                mainViewModel.eventTrigger?.observe(
                    viewLifecycleOwner,
                ) { event ->
                    updateResetMargin(event)
                }
            }
        }

    }
    /**
     * The event value is added in pixels to a 30dp base. For example, at density 3 with an event
     * of 60, the bottom margin is 90 + 60 = 150px.
     */
    private fun updateResetMargin(event: Int) {
        val resetButton = binding.tvReset
        val layoutParams = resetButton.layoutParams as ViewGroup.MarginLayoutParams

        // 获取原始的底部间距
        val originalMargin = 30
        val originalMarginPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, originalMargin.toFloat(), AppContextHolder.context.resources.displayMetrics
        ).toInt() // 转换为像素

        // 更新底部间距
        layoutParams.bottomMargin = originalMarginPx + event

        // 应用新的layoutParams
        resetButton.layoutParams = layoutParams
    }

    /**
     * Each sort button refreshes only when its orderBy code changes, so tapping the active button
     * again does not reload. The non-price sorts clear orderType.
     */
    private fun bindSortButtons() {
        binding.typeOneText.setOnAntiShakeClickListener {
            trackButtonClickWithModel(it, binding.typeOneText.text)
            // 选择推荐
            if (viewModel.orderBy.value != "1") {
                viewModel.orderBy.value = "1"
                viewModel.orderType.value = null
                refreshList()
            }
        }

        binding.typeThreeText.setOnAntiShakeClickListener {
            trackButtonClickWithModel(it, binding.typeThreeText.text)
            // 选择的是销量
            if (viewModel.orderBy.value != "3") {
                viewModel.orderBy.value = "3"
                viewModel.orderType.value = null
                refreshList()
            }
        }
        binding.filterContainer.setOnAntiShakeClickListener {

            // The first tap on price selects orderBy 2 with orderType 2. Later taps flip orderType
            // between 2 and 1, and a null value also becomes 2.
            if (viewModel.orderBy.value != "2") {
                viewModel.orderBy.value = "2"
                viewModel.orderType.value = "2"
                refreshList()
            } else {    // 切换升序和降序
                viewModel.orderType.value = when (viewModel.orderType.value) {
                    "2" -> "1"
                    else -> "2"
                }
                refreshList()
            }
            // The label is read after the toggle, so it reflects the new orderType: 2 reports 升
            // and anything else reports 降.
            val text = if (viewModel.orderType.value == "2") "升" else "降"
            trackButtonClickWithModel(it, "价格"+text)
        }
        binding.typeFourText.setOnAntiShakeClickListener {
            trackButtonClickWithModel(it, binding.typeFourText.text)
            // 选择新品
            if (viewModel.orderBy.value != "4") {
                viewModel.orderBy.value = "4"
                viewModel.orderType.value = null
                refreshList()
            }
        }
    }


    /**
     * Clears the view model's filters, redraws the panel from those empty values, reloads the list
     * and updates the filtered flag. The placeholder is set last to the all-empty form, and the
     * reset button's tracking reads it right after.
     */
    private fun resetFilters() {
        // 重置所有筛选条件
        viewModel.maxPrice = null
        viewModel.minPrice = null
        viewModel.selectedClass = null
        viewModel.freeTax = null
        viewModel.deliveryCountryCodes = emptyList()

        fillFilterPanel()
        refreshList()
        updateFilterState()
        viewModel.placeholder = "无_无_无_无"
    }

    /**
     * Mirrors the view model's committed filter values into the panel adapters and inputs. Edits
     * in the panel that were never applied are therefore discarded when it reopens.
     */
    private fun fillFilterPanel() {
        // 配送方式（适用范围）
        for (item in topClassAdapter.data) {
            item.checked = viewModel.deliveryCountryCodes.contains(item.code)
        }
        topClassAdapter.notifyDataSetChanged()

        // 包税
        taxTypeAdapter.selectedPosition = viewModel.taxTypes.indexOfFirst { it.code == viewModel.freeTax.toString() }
        taxTypeAdapter.notifyDataSetChanged()

        // 分类，已选择的分类添加到0位置，其余的显示全部
        val selectedClass = viewModel.selectedClass
        if (selectedClass == null) {
            classAdapter.selectedPosition = null
            classAdapter.setItems(viewModel.childClasses)
            subClassAdapter.setItems(null)
        } else {
            classAdapter.selectedPosition = 0
            classAdapter.setItems(mutableListOf(selectedClass))
            subClassAdapter.setItems(selectedClass.children)
        }

        binding.etMinPrice.setText(viewModel.minPrice, TextView.BufferType.NORMAL)
        NavigationUtils.moveCursorToEnd(binding.etMinPrice)
        binding.etMaxPrice.setText(viewModel.maxPrice, TextView.BufferType.NORMAL)
        NavigationUtils.moveCursorToEnd(binding.etMaxPrice)
    }

    /**
     * The panel is made visible when the slide-in starts. Class data is fetched only the first
     * time the panel opens, when childClasses is still empty, and a loading view covers the panel
     * until classStatusLiveData reports back.
     */
    private fun showFilterPanel() {
        fillFilterPanel()
        binding.bgFilter.animate().alpha(1f)
        binding.topPanel.animate().translationX(0f).withStartAction {
            binding.listContainer.visibility = View.VISIBLE

            // 分类数据未加载，显示loading动画
            if (viewModel.childClasses.isEmpty()) {
                binding.scrollViewFilter.showLoadingView(-1)
                viewModel.loadClasses()
            }
        }
    }

    /**
     * Any price text, delivery code, class or tax choice counts as filtered. The flag is posted to
     * viewModel.loading, which the bound layout can read.
     */
    private fun updateFilterState() {
        val filtered = !viewModel.maxPrice.isNullOrEmpty() ||
                !viewModel.minPrice.isNullOrEmpty() ||
                !viewModel.deliveryCountryCodes.isNullOrEmpty() ||
                viewModel.selectedClass != null ||
                viewModel.freeTax != null
        viewModel.loading.postValue(filtered)
    }

    /**
     * setCouponData binds the view model to the layout before the lists and click handlers are set
     * up.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.setCouponData(viewModel)
        binding.toolbar.elevation = 0f
        initGoodsList()
        bindSortButtons()
        setupFilter()

        binding.submitText.setOnAntiShakeClickListener {
            SearchDistributionGoodsListFragment.navigate(navController())
        }

    }

    /**
     * The panel is hidden first, then the typed prices are read as trimmed text, so an empty field
     * becomes an empty string, not null.
     */
    private fun applyFilter() {
        hideFilterPanel()
        ToastUtils.hideKeyboard(binding.root)
        viewModel.maxPrice = binding.etMaxPrice.text.toString().trim()
        viewModel.minPrice = binding.etMinPrice.text.toString().trim()

        // 左大于右交换
        if (!viewModel.maxPrice.isNullOrEmpty() && !viewModel.minPrice.isNullOrEmpty()) {
            // The two bounds are swapped when they are reversed. For example, min 20 and max 10
            // become min 10 and max 10 swapped to min 10, max 20.
            if (viewModel.maxPrice.toDoubleOrDefault() < viewModel.minPrice.toDoubleOrDefault()) {
                val s = viewModel.maxPrice
                viewModel.maxPrice = viewModel.minPrice
                viewModel.minPrice = s
            }
        }

        val deliveries = topClassAdapter.data.filter { it.checked }
        val countryCodes = deliveries.map { it.code }
        viewModel.deliveryCountryCodes = countryCodes
        viewModel.selectedClass = classAdapter.selectedItem
        // Only a code reading true in any letter case gives true. Any other code gives false, and
        // no selection gives null.
        viewModel.freeTax = taxTypeAdapter.selectedItem?.code?.toBoolean()
        refreshList()
        updateFilterState()
        //数据拼装"配送方式","价格","是否包税","分类"

        val valDeliveryWay = if (deliveries.isEmpty()) "无" else deliveries.joinToString("&") { it.name }


        val minPrice  = viewModel.minPrice
        val maxPrice  = viewModel.maxPrice
        // One empty bound still yields a range. For example, min 5 with an empty max gives 5~.
        val valPrice = if (minPrice.isNullOrEmpty() && maxPrice.isNullOrEmpty()) "无" else "$minPrice"+"~"+"$maxPrice"

        val valFreeTaxStatus = when (viewModel.freeTax) {
            true -> "包税"
            false -> "不包税"
            else -> "无"
        }
        val valCategory = viewModel.selectedClass?.name ?: "无"
        // The placeholder joins delivery, price, tax and class with underscores. For example, two
        // areas A and B, 10~20, 包税 and class X give A&B_10~20_包税_X. It is built after refreshList
        // has already started.
        viewModel.placeholder = valDeliveryWay+"_"+valPrice+"_"+valFreeTaxStatus+"_"+valCategory
    }


    /**
     * Slides the panel 300dp to the right and hides the list container only when the animation
     * ends, so the panel stays visible while it moves.
     */
    private fun hideFilterPanel() {
        binding.bgFilter.animate().alpha(0f)
        binding.topPanel.animate().translationX(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 300f,
                AppContextHolder.context.resources.displayMetrics
            )
        ).withEndAction {
            binding.listContainer.visibility = View.GONE
        }
    }

    private fun setupFilter() {
        // 只能填入decimal
        binding.etMinPrice.filters = arrayOf(InputFilterFactory.create())
        binding.etMaxPrice.filters = arrayOf(InputFilterFactory.create())

        binding.tabContainer.setOnAntiShakeClickListener {
            showFilterPanel()
        }

        binding.bgFilter.setOnAntiShakeClickListener { hideFilterPanel() }

        binding.tvReset.setOnAntiShakeClickListener {
            resetFilters()
            trackButtonClick(it, binding.tvReset.text, mapOf("search_info" to viewModel.placeholder))
        }
        binding.tvDoFilter.setOnAntiShakeClickListener {
            applyFilter()
            trackButtonClick(it, binding.tvDoFilter.text, mapOf("search_info" to viewModel.placeholder))
        }

        // The adapter's own selectAt handles the click, so a tap changes only the panel's draft
        // state until applyFilter reads it.
        topClassAdapter.setOnItemClickListener { _, _, position ->
            topClassAdapter.selectAt(position)
        }
        binding.gridView.apply {
            itemAnimator = null
            layoutManager = FlexboxLayoutManager(
                context,
                FlexDirection.ROW,
                FlexWrap.WRAP
            )
            setAdapter(topClassAdapter)
        }
        taxTypeAdapter.setOnItemClickListener { _, _, position ->
            taxTypeAdapter.selectAt(position)
        }
        binding.recommendView.apply {
            itemAnimator = null
            layoutManager = FlexboxLayoutManager(
                context,
                FlexDirection.ROW,
                FlexWrap.WRAP
            )
            setAdapter(taxTypeAdapter)
        }
        // Class navigation reuses one adapter. A tap with no selection collapses the list to the
        // tapped item and shows its children. A tap on the selected item goes up one level: a root
        // item restores its sibling list, and a child item shows its parent as the selection and
        // its siblings below.
        classAdapter.setOnItemClickListener { adapter, _, position ->
            val item = classAdapter.getItem(position)
            val selectedPosition = classAdapter.selectedPosition
            // 只有一个选择项，点击展开或折叠全部分类
            if (selectedPosition == null || selectedPosition != 0) {
                classAdapter.selectedPosition = 0
                classAdapter.setItems(mutableListOf(item))
                subClassAdapter.setItems(item.children)
            } else {
                if (item.parent == null) {
                    classAdapter.selectedPosition = null
                    classAdapter.setItems(item.parallelList)
                    subClassAdapter.setItems(null)
                } else {
                    classAdapter.selectedPosition = 0
                    // Safe to force-unwrap here, because the branch above has already ruled out a
                    // null parent.
                    val p = item.parent!!
                    classAdapter.setItems(mutableListOf(p))
                    subClassAdapter.setItems(item.parallelList)
                }
            }
        }
        binding.listView.apply {
            itemAnimator = null
            layoutManager = FlexboxLayoutManager(
                context,
                FlexDirection.ROW,
                FlexWrap.WRAP
            )
            setAdapter(classAdapter)
        }
        // Drills down one level: the tapped subclass becomes the single selected class and its
        // children fill the lower list.
        subClassAdapter.setOnItemClickListener { adapter, view1, position1 ->
            val item = subClassAdapter.getItem(position1)
            classAdapter.selectedPosition = 0
            // 多级分类
            classAdapter.setItems(mutableListOf(item))
            subClassAdapter.setItems(item.children)
        }
        binding.historyView.apply {
            itemAnimator = null
            layoutManager = FlexboxLayoutManager(
                context,
                FlexDirection.ROW,
                FlexWrap.WRAP
            )
            setAdapter(subClassAdapter)
        }
    }

    fun refreshList() {
        viewModel.refresh()
    }

    /**
     * The base class's load request uses the same refresh path as pull-to-refresh.
     */
    override fun loadData() = refreshList()
}

// 防抖点击：间隔内的重复点击被忽略
private inline fun View.setOnAntiShakeClickListener(interval: Long = 500L, crossinline action: (View) -> Unit) {
    val view = this
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val now = System.currentTimeMillis()
            // Uses wall-clock time. With the default 500ms interval, clicks at 0, 300 and 600ms
            // run the action at 0 and 600ms only.
            if (now - lastClickTime > interval) {
                lastClickTime = now
                action(view)
            }
        }
    })
}
