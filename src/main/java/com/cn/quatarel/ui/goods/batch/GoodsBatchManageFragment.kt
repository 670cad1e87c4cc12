/*
 * Runs a batch-management screen for goods, with one GoodsListFragment page per status type from
 * the view model in a ViewPager. The page the pager marks as primary is stored in listFragment,
 * and the bottom-bar actions (select all, delete, shelf toggle, change group) act only on that
 * page. Search text from the view model is debounced and then sent to every list page at once. A
 * group change starts a separate selection screen, and its answer returns through a fragment
 * result that is applied to the current page's checked ids.
 */
package com.cn.quatarel.ui.goods.batch

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import com.cn.quatarel.R
import com.cn.quatarel.ui.goods.group.GoodsGroupSelectFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core.AppContextHolder
import app.base.BaseTrackedFragment
import app.databinding.AppFragmentGoodsBatchManageBinding
import app.goods.list.GoodsListFragment
import app.goods.list.GoodsStatusViewModel
import app.shortcut.MainViewModel
import app.goods2.GoodsDirections
import app.ui.tabs.BadgeTabAdapter
import app.util.navigateSafely
import app.util.ToastUtils

class GoodsBatchManageFragment : BaseTrackedFragment<AppFragmentGoodsBatchManageBinding, GoodsStatusViewModel>() {

    private val vm: GoodsStatusViewModel by viewModels()
    override val viewModel get() = vm

    override val layoutId: Int = R.layout.app_fragment_goods_batch_manage

    /**
     * Holds the pending search coroutine so that a newer input can cancel it before it runs.
     */
    var job: Job? = null

    override fun observeViewModel() {
        observeRefreshing()
        // The delivered list is paired with the current page's checked ids; if either list is
        // empty, changeGroup is not called.
        listenForResult<MutableList<String>>("TAG_SELECTED_ID_LIST") {
                val idList = listFragment?.getCheckedIds()
                if (idList == null || idList.isEmpty() || it.isEmpty()) return@listenForResult
                vm.changeGroup(idList, it)
        }
        vm.apply {
            searchInput.observe(this@GoodsBatchManageFragment) {
                // The && short-circuits, so the observer returns early only when the new input
                // equals the stored keyword, which drops repeated values.
                it == searchKeyword && return@observe
                searchKeyword = it
                job?.cancel()
                job = lifecycleScope.launch {
                    // Wait a little while typing so that only the last input is searched
                    if (it.isNotEmpty()) {
                        delay(500L)
                    }
                    // Empty input skips the delay, so clearing the box reloads every list at once;
                    // because job is cancelled first, at most one search is pending.
                    searchAllLists()
                }
            }
            batchResult.observe(this@GoodsBatchManageFragment) {
                // The selection is cleared only on success, so a failed batch leaves the checked
                // items as they were.
                if (it.isSuccess()) {
                    listFragment?.clearSelection()
                }
            }
        }
    }

    /**
     * Reaches every GoodsListFragment child, not only the visible page, and sends each the trimmed
     * query.
     */
    private fun searchAllLists() {
        childFragmentManager.fragments.filterIsInstance<GoodsListFragment>().forEach {
            it.searchGoods(vm.searchInput.value!!.trim())
        }
    }

    private fun observeRefreshing() {
        // Posting waits until the root view has been laid out; the MainViewModel is scoped to the
        // host activity, and with no host activity nothing is observed.
        binding.root.post {
            (hostActivity()?.let {
                ViewModelProvider(
                    it, SavedStateViewModelFactory(
                        AppContextHolder.context, it
                    )
                )
            }?.get(MainViewModel::class.java))?.eventTrigger?.observe(viewLifecycleOwner) {
                // Any nonzero trigger value sets the unread flag; zero clears it and also drops
                // focus from the search box.
                vm.hasUnreadMessages.postValue(it != 0)
                if (it == 0) {
                    binding.etSearch.clearFocus()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = vm
        binding.appBarLayout.elevation = 0f
        setupClicks()
        setupViewPager()
        setupTabLayout()
        setupInputViews(*arrayOf(binding.etSearch))
    }

    private fun setupViewPager() {
        binding.vp.apply {
            // A limit equal to the page count keeps every page created, so searchAllLists can
            // reach them all.
            offscreenPageLimit = vm.statusTypes.size
            adapter = pagerAdapter
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Page 0 shows one label and every other page shows the other, while the same
                    // click handler calls batchToggleShelf on whichever page is current.
                    listFragment?.updateSelectAllState()
                    if (position == 0) {
                        binding.tvOffShelve.text = "下架"
                    } else {
                        binding.tvOffShelve.text = "上架"
                    }
                }
            })
        }
    }

    private fun setupTabLayout() {
        binding.tabLayout.apply {
            setTabMode(1)
            setContentAdapter(tabAdapter)
            viewPager = binding.vp
        }
    }

    /**
     * Set in setPrimaryItem and null until the pager chooses a page, so every use is null-checked.
     */
    private var listFragment: GoodsListFragment? = null

    private fun setupClicks() {
        // Each of the following listeners ignores clicks within 500 ms of the last handled one
        binding.ivClearSearchBox.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    binding.etSearch.editableText.clear()
                }
            }
        })
        binding.cbSelectAll.setOnClickListener {
            // Flips the shared flag first, then applies the new value to the current page only.
            vm.selectAllState.value = vm.selectAllState.value!!.not()
            listFragment?.selectAll(vm.selectAllState.value!!)
        }
        binding.tvDelete.setOnClickListener (object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    listFragment?.batchDelete()
                }
            }
        })
        binding.tvOffShelve.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    listFragment?.batchToggleShelf()
                }
            }
        })
        binding.tvChangeGroup.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    val idList = listFragment?.getCheckedIds()
                    // Navigation happens only when the current page has checked ids; the chosen
                    // result comes back through the listener in observeViewModel.
                    if (idList == null || idList.isEmpty()) {
                        ToastUtils.show("请先选择商品")
                    } else {
                        GoodsGroupSelectFragment.navigate(navController())
                    }
                }
            }
        })
    }

    private val pagerAdapter by lazy {
        // Only the current page is moved to the resumed state; the other pages stay created.
        object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = vm.statusTypes.size
            override fun getItem(position: Int): Fragment {
                val type: Int = vm.statusTypes[position]
                val pageTitle: String = vm.statusTitleArray[position]
                return GoodsListFragment.newInstance(type, pageTitle)
            }

            override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
                // The cast yields null for any page that is not a GoodsListFragment, which turns
                // the actions off.
                listFragment = any as? GoodsListFragment
                super.setPrimaryItem(container, position, any)
            }
        }
    }

    private val tabAdapter by lazy {
        // A tab tap moves the pager, and setupTabLayout links the pager back to the tabs, so the
        // two stay in step.
        BadgeTabAdapter(binding.tabLayout, vm.statusTitleArray, 32f) { _, position ->
            binding.vp.currentItem = position
        }
    }

    companion object {
        fun navigate(controller: NavController?) {
            // Opens this screen through the generated navigation direction; the controller may be
            // null.
            controller.navigateSafely(GoodsDirections.toGoodsBatchManage())
        }
    }
}
