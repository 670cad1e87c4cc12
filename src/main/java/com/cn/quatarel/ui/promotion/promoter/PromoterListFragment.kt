/*
 * Shows a paged, searchable list of promoters and lets the user remove one after a confirmation
 * dialog. Changes to the view model's keywords are debounced into searches, and each search result
 * arrives through the promoters observer, which draws the list, empty or error state. A new search
 * also runs on resume, on retry, after the add-promoter screen returns a result, and through
 * onRefresh. The host activity's MainViewModel eventTrigger switches searchActive and clears the
 * search focus.
 */
package com.cn.quatarel.ui.promotion.promoter

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.PromoterEntity
import com.tanis.baselib.ui.NActivity
import app.core.AppContextHolder
import app.core.ApiResult
import app.core.PageData
import app.base.BaseTrackedFragment
import app.base.showListState
import app.databinding.SearchListBinding2
import utils.showConfirmDialog
import app.shortcut.MainViewModel
import app.navigation.AppNavDirections
import app.promoter.PromoterListAdapter
import app.promoter.SearchViewModel
import app.util.NavigationUtils
import app.util.ToastUtils
import app.util.removeLoadingViews
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PromoterListFragment :
    BaseTrackedFragment<SearchListBinding2, SearchViewModel>() {

    /**
     * Holds the pending debounced search. Each keyword change cancels and replaces it, so only the
     * latest keyword runs a search.
     */
    private var searchJob: Job? = null

    override val layoutId: Int = R.layout.app_fragment_promoter_list

    private val vm: SearchViewModel by viewModels()
    /**
     * Exposes the same instance from viewModels() so the base class and this fragment share one
     * view model.
     */
    override val viewModel get() = vm

    private val adapter = PromoterListAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(vm)
        setupRecycler()
        bindClickListeners()
        setupInputViews(binding.etSearch)
    }

    override fun onViewReady() {
        // Posting runs the lookup on a later pass of the main thread. A null host activity simply
        // skips observing.
        binding.root.post {
            hostActivity().observeStatus()
        }
    }

    fun onRefresh() {
        binding.rv.removeLoadingViews()
        vm.search()
    }

    override fun observeViewModel() {
        vm.keywords.observe(this) { onKeywordChanged(it) }

        vm.promoters.observe(this) { onPromotersChanged(it) }

        // With keywords present, posting "" reaches onKeywordChanged, which searches at once
        // because empty input skips the delay. Without keywords, that path would stop at the
        // equality check, so a search is started here directly.
        listenForResult<Boolean>("TAG_ADD_PROMOTER") {
            if (vm.keywords.value.isNotEmpty()) {
                vm.keywords.postValue("")
            } else {
                vm.search()
            }
        }
    }

    private fun onPromotersChanged(result: ApiResult<PageData<PromoterEntity>>) {
        bindingOrNull?.rv?.removeLoadingViews()

        result.showListState(
            null,
            view = binding.rv,
            adapter = adapter,
            clickRetryListener = {
                vm.search()
            },
            emptyImageRes = R.drawable.icon_empty,
            emptyString = if (vm.keywords.value.isEmpty()) {
                getString(R.string.app_empty_list)
            } else {
                "未查询到相关推广员"
            }

        )
    }

    private fun setupRecycler() {
        binding.rv.adapter = adapter

        // The next page is requested here, and it comes back through the promoters observer.
        adapter.loadMoreModule.setOnLoadMoreListener {
            vm.loadMore()
        }

        // Only taps on the tvDetail child open the removal dialog.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvDetail) {
                showRemoveDialog(position)
            }
        }
    }

    private fun showRemoveDialog(position: Int) {
        // The entity is captured now, so removal targets this object even if positions shift
        // before the user confirms.
        val promoter = adapter.data[position]

        showConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            title = "清退推广员",
            content = "您确定要清退该推广员吗？\n清退后，与他关联的客户信息将全部解绑，" +
                    "不影响之前推广的订单结算，清退后再推广不会计算佣金。",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    val id = promoter.id
                    val result = vm.removePromoter(id)
                    // On a false result nothing changes. On success the item is dropped from the
                    // local list instead of searching again.
                    if (result) {
                        ToastUtils.show("清退成功")
                        adapter.data.remove(promoter)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        ).show(childFragmentManager)
    }

    private fun onKeywordChanged(newKeywords: String) {
        // Skips a keyword already stored, so repeated emissions of the same value do not search
        // twice.
        if (newKeywords == vm.getKeyword()) return
        vm.setKeyword(newKeywords)

        // Debounce typing: wait before searching unless the keywords were cleared
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            // Typing "a" then "ab" within 500 ms cancels the first job, and only "ab" is searched,
            // 500 ms after the last keystroke. Clearing the field searches immediately.
            if (newKeywords.isNotEmpty()) {
                delay(500)
            }
            vm.search()
        }
    }

    private fun bindClickListeners() {
        // Every button gets a 500 ms window against double taps.
        val clearView = binding.ivClearSearchBox
        clearView.setOnClickListener(ClearSearchClickListener(500L, clearView, this))

        val recruitView = binding.ivRecruit
        recruitView.setOnClickListener(RecruitClickListener(500L, recruitView, this))

        val auditView = binding.tvPromoterAudit
        auditView.setOnClickListener(AuditClickListener(500L, auditView, this))

        //添加推广员
        val addView = binding.tvAdd
        addView.setOnClickListener(AddClickListener(500L, addView, this))
    }

    private fun NActivity<*, *>?.observeStatus() {
        this?.let {
            // The activity-scoped MainViewModel is shared with the host activity. If eventTrigger
            // is null, nothing is observed, and observation stops with the view lifecycle.
            ViewModelProvider(it, SavedStateViewModelFactory(AppContextHolder.context, it))[MainViewModel::class.java]
                .eventTrigger
                ?.observe(viewLifecycleOwner) { status ->
                    onStatusChanged(status)
                }
        }
    }

    private fun onStatusChanged(status: Int?) {
        // Status 0 turns searchActive off and drops focus. A null or any other status turns it on.
        vm.searchActive.postValue(status == null || status != 0)

        if (status != null && status == 0) {
            binding.etSearch.clearFocus()
        }
    }

    override fun onResume() {
        super.onResume()
        // Searches again on every resume, including the return from the add, audit and recruit
        // screens.
        vm.refresh()
    }

    companion object {
        /**
         * Both companion functions navigate the same action, and a null controller is ignored.
         */
        fun navigate(controller: NavController?) {
            if (controller != null) {
                NavigationUtils.navigate(controller, AppNavDirections.actionPromoterList())
            }
        }

        fun navigateTo(controller: NavController?) {
            if (controller != null) {
                NavigationUtils.navigate(controller, AppNavDirections.actionPromoterList())
            }
        }
    }

}
