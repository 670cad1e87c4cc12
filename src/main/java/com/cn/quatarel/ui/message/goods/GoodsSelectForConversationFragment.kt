/*
 * Hosts a search box above a tabbed pager of goods and footprint lists, and is opened with a buyer
 * id that becomes the view model's keyword. Changes to the search text are debounced, then passed
 * to each goods or footprint list attached under the child fragment manager. The keyboard height
 * comes from an activity-scoped view model. It sets the pager's bottom margin and the filter
 * state, and clears focus from the search box when the height drops to zero. Tapping a tab
 * switches the pager page, and every page change is tracked.
 */
package com.cn.quatarel.ui.message.goods

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import app.analytics.trackTabClick
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.core.AppContextHolder
import app.message.ui.ConversationNavDirections
import app.databinding.AppFragmentGoodsSelectForConversationBinding
import app.footprint.FootprintListFragment
import app.footprint.GoodsListFragment
import app.footprint.GoodsSearchViewModel
import app.footprint.GoodsSelectArgs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.shortcut.MainViewModel
import app.ui.tabs.BadgeTabAdapter
import app.util.NavigationUtils

/**
 * 选择商品 or 足迹
 */
class GoodsSelectForConversationFragment :
    BaseTrackedFragment<AppFragmentGoodsSelectForConversationBinding, GoodsSearchViewModel>() {
    companion object{
        /**
         * Nothing happens when the controller is null; the buyer id travels as the navigation
         * argument that onCreate reads back.
         */
        fun navigateToGoodsSelect(navController: NavController?, buyerId: String) {
            navController?.let {
                NavigationUtils.navigate(
                    it,
                    ConversationNavDirections.actionGoodsSelect(buyerId)
                )
            }
        }
    }
    override val layoutId: Int = R.layout.app_fragment_goods_select_for_conversation

    private var searchJob: Job? = null

    override fun observeViewModel() {
        observeLiveData()
        searchViewModel.searchText.observe(this) { text ->
            // 防抖，避免用户输入字符太快
            searchJob?.cancel()
            // Each new text cancels the pending job, so only the last text typed within 500 ms
            // reaches the lists; an empty text skips the delay and is pushed at once.
            searchJob = lifecycleScope.launch {
                if(text.isNotEmpty()){
                    delay(500)
                }
                notifyChildFragments()
            }
        }
    }

    private fun observeLiveData() {
        // Posting runs the keyboard observer on a later pass of the main thread's message queue
        // instead of right away.
        binding.root.post { observeKeyboardHeight() }
    }

    override fun initView(savedInstanceState: Bundle?) = with(binding) {
        viewModel = searchViewModel
        appBar.elevation = 0f
        setupClearButton()
        setupPager()
        setupTabs()
        setupInputViews(etSearch)
    }

    /**
     * The base class gets the same instance as searchViewModel.
     */
    override val viewModel: GoodsSearchViewModel get() = searchViewModel

    private val selectArgs by navArgs<GoodsSelectArgs>()

    private val searchViewModel: GoodsSearchViewModel by viewModels()

    /**
     * Lazy, so it is created on first use in setupPager and then reused.
     */
    private val pagerAdapter: GoodsPagerAdapter by lazy {
        GoodsPagerAdapter(this@GoodsSelectForConversationFragment, childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before any page is built, so the footprint page made by the adapter gets the
        // buyer id as its keyword.
        searchViewModel.keyword = selectArgs.buyerId
    }

    /**
     * 键盘高度以[MainViewModel]维护的为准
     */
    private fun observeKeyboardHeight() {
        hostActivity()?.let {
            // The factory gives the activity-scoped MainViewModel; if eventTrigger is null, no
            // observer is added. Observing with viewLifecycleOwner ends the observation when the
            // view is destroyed.
            ViewModelProvider(
                it,
                SavedStateViewModelFactory(AppContextHolder.context, it)
            ).get(MainViewModel::class.java).eventTrigger?.observe(viewLifecycleOwner){ value ->
                onKeyboardHeightChanged(value)
            }
        }
    }
    private fun notifyChildFragments() {
        childFragmentManager.fragments.forEach {
            if (it is GoodsListFragment) {
                // Reads the live value, not the observed text, so each list gets the newest text
                // at the moment the job resumes.
                it.search(searchViewModel.searchText.value)
            }
            if (it is FootprintListFragment) {
                it.search(searchViewModel.searchText.value)
            }
        }
    }

    private fun onKeyboardHeightChanged(keyboardHeight: Int) = with(binding) {
        vp.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = keyboardHeight }
        // True while the keyboard is showing, meaning a non-zero height.
        searchViewModel.filterState.postValue(keyboardHeight != 0)
        if ( keyboardHeight==0) {
            etSearch.clearFocus()
        }
    }

    private fun setupClearButton() {
        // 忽略 500ms 内的重复点击
        binding.ivClearSearchBox.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                val now = System.currentTimeMillis()
                // Example: clicks at 1000 ms and 1400 ms clear only once, and a click at 1600 ms
                // clears again because it is 600 ms after the last accepted one.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    binding.etSearch.editableText.clear()
                }
            }
        })
    }

    /**
     * A tapped tab index becomes the pager index, so the tab order must match the adapter's page
     * order.
     */
    private val tabAdapter: BadgeTabAdapter by lazy {
        BadgeTabAdapter(
            binding.tabLayout,
            searchViewModel.statusOptions,
            clickListener = { _: View, index: Int ->
                binding.vp.currentItem = index
            }
        )
    }

    private fun setupTabs() {
        binding.tabLayout.tabMode = 2
        binding.tabLayout.contentAdapter = tabAdapter
        binding.tabLayout.setViewPager(binding.vp)
    }

    private fun setupPager() {
        // Every page is kept alive, so both lists stay attached and receive searches while off
        // screen.
        binding.vp.offscreenPageLimit = searchViewModel.statusOptions.size
        binding.vp.adapter = pagerAdapter
        binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The position indexes statusOptions directly, which relies on getCount returning
                // that list's size.
                trackTabClick(binding.tabLayout, searchViewModel.statusOptions[position])
            }
        })
    }


}
