/*
 * Shows a goods screen with a search box and one pager page per entry in the view model's
 * statusIds, each page being a GoodsListChildFragment. Three inputs drive a refresh: the keyword
 * LiveData, the "BUS_UPDATE_GOODS_LIST" bus event and the keyboard height from the activity's
 * MainViewModel. Keyword changes are debounced through searchJob, after which
 * pushSearchTextToChildren runs viewModel.search() and hands the trimmed keyword to every attached
 * child page. The first two tab labels gain counts once the goods count loads, and initView sets
 * up the pager before the tabs so setViewPager binds a pager that already has its adapter.
 */
package com.cn.quatarel.ui.goods.change

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GoodsCountEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import github.xuqk.kdtablayout.widget.tab.KDSizeMorphingTextTab
import app.base.BaseTrackedFragment
import app.databinding.SearchTabBinding
import app.goods.GoodsListChildFragment
import app.goods.GoodsSearchViewModel
import app.navigation.AppNavDirections
import app.shortcut.MainViewModel
import app.ui.tabs.BadgeTabAdapter
import app.util.NavigationUtils
import app.core.AppContextHolder
import app.core.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GoodsChangeFragment : BaseTrackedFragment<SearchTabBinding, GoodsSearchViewModel>() {

    companion object {
        /**
         * A null controller makes this a no-op instead of a crash.
         */
        fun navigate(controller: NavController?) {
            controller?.let {
                NavigationUtils.navigate(it, AppNavDirections.goodsChange())
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.app_fragment_goods_change

    override val viewModel: GoodsSearchViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        binding.model = viewModel

        binding.toolbar.elevation = 0f

        initClickListeners()
        initViewPager()
        initTabs()
    }


    /**
     * One page per status id, and getItem builds a new child for the id at that position; only the
     * visible page is resumed.
     */
    private val pagerAdapter: FragmentPagerAdapter by lazy {
        object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = viewModel.statusIds.size
            override fun getItem(position: Int): Fragment {
                return GoodsListChildFragment.newInstance(
                    viewModel.statusIds[position]
                )
            }
        }
    }

    /**
     * A tab tap moves the pager to the same index, so statusLabels and statusIds must line up by
     * index.
     */
    private val tabAdapter: BadgeTabAdapter by lazy {
        BadgeTabAdapter(binding.tabLayout, viewModel.statusLabels) { _, position ->
            binding.vp.currentItem = position
        }
    }

    private fun observeData() {
        viewModel.keyword.observe(viewLifecycleOwner) { onSearchTextChanged(it) }
    }

    private fun onSearchTextChanged(text: String) {
        // Cancelling the pending job means only the last keyword within 500 ms refreshes; typing
        // "a" then "ab" quickly drops the refresh for "a".
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            // Wait for typing to settle before refreshing; an empty keyword refreshes at once
            if (text.isNotEmpty()) {
                delay(500)
            }
            pushSearchTextToChildren()
        }
    }

    override fun observeViewModel() {
        observeData()
        observeBusEvents()
        viewModel.getGoodsCount().observe(viewLifecycleOwner) { onGoodsCountLoaded(it) }

        // Posted to the view's message queue, so the keyboard observer is attached on a later
        // main-thread pass rather than inside observeViewModel.
        binding.root.post {
            observeKeyboardHeight()
        }
    }

    private fun observeKeyboardHeight() {
        // MainViewModel comes from the host activity's provider, so the height is shared
        // activity-scoped state; a null activity or null eventTrigger leaves nothing observed.
        hostActivity()?.let { activity ->
            ViewModelProvider(
                activity,
                SavedStateViewModelFactory(AppContextHolder.context, activity)
            )
                .get(MainViewModel::class.java)
                .eventTrigger?.observe(viewLifecycleOwner, Observer { onKeyboardHeightChanged(it) })
        }
    }

    private fun onKeyboardHeightChanged(height: Int) {
        // The margin equals the keyboard height, which keeps the pager above the keyboard; a
        // height of 0 means it is hidden, and the search field then loses focus.
        binding.vp.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = height }
        viewModel.keyboardVisible.postValue(height != 0)
        if (height == 0) {
            binding.searchEdit.clearFocus()
        }
    }

    private fun observeBusEvents() {
        LiveEventBus.get("BUS_UPDATE_GOODS_LIST", String::class.java)
            .observe(viewLifecycleOwner) { pushSearchTextToChildren() }
    }

    private fun onGoodsCountLoaded(resource: Resource<GoodsCountEntity>) {
        if (resource.isSuccess()) {
            // Tab children 0 and 1 are cast to KDSizeMorphingTextTab, so both must exist; an
            // onSaleCount of 12 gives the first label plus "（12）". Non-success or null data leaves
            // the labels unchanged.
            resource.data?.let { info ->
                (binding.tabLayout.getChildAt(0) as KDSizeMorphingTextTab)
                    .setText(viewModel.statusLabels[0] + "（" + info.onSaleCount + "）")
                (binding.tabLayout.getChildAt(1) as KDSizeMorphingTextTab)
                    .setText(viewModel.statusLabels[1] + "（" + info.inWarehouseCount + "）")
            }
        }
    }

    private fun initClickListeners() {
        // Clicks within 500 ms of the last accepted one are ignored
        binding.clearIcon.setOnClickListener(object : View.OnClickListener{
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                val now: Long = System.currentTimeMillis()
                // lastClickTime starts at 0, so the first click always passes.
                if (now - lastClickTime > 500) {
                    lastClickTime = now
                    binding.searchEdit.getEditableText().clear()
                }
            }
        })
        binding.moreIcon.setOnClickListener(object : View.OnClickListener{
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                val now: Long = System.currentTimeMillis()
                if (now - lastClickTime > 500) {
                    lastClickTime = now
                    GoodsChangeSettingFragment.navigate(navController())
                }
            }
        })
    }

    private fun initViewPager() {
        binding.vp.apply {
            // The limit equals the page count, so every created page stays in childFragmentManager
            // and receives keyword updates.
            offscreenPageLimit = viewModel.statusIds.size
            adapter = pagerAdapter
        }
    }

    private fun initTabs() {
        binding.tabLayout.setTabMode(2)
        binding.tabLayout.setContentAdapter(tabAdapter)
        binding.tabLayout.setViewPager(binding.vp)
    }

    private fun pushSearchTextToChildren() {
        viewModel.search()
        // Only children currently attached receive the keyword, and keyword.value must be non-null
        // or the !! throws.
        childFragmentManager.fragments
            .filterIsInstance<GoodsListChildFragment>()
            .forEach { it.applyKeyword(viewModel.keyword.value!!.trim()) }
    }

    /**
     * Holds the pending debounce coroutine so the next keyword can cancel it.
     */
    private var searchJob: Job? = null
}
