/*
 * Search screen for finding users and opening a conversation with one of them. Changes to the
 * keyword LiveData are debounced by 500 ms in a coroutine on the fragment's lifecycle scope, after
 * which the view model's reset is called. Search results arrive through a second LiveData and are
 * shown in the list, including empty and retry states. Load-more on the adapter asks the view
 * model for more data. Tapping a row navigates to that user's conversation and logs the click.
 */
package com.cn.quatarel.ui.message

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import app.analytics.trackButtonClick
import app.chat.SearchUserResult
import app.core.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.navigateSafely
import app.shortcut.NavGraphDirections
import app.base.BaseTrackedFragment
import app.base.showListState
import app.message.ui.SearchViewModel
import app.message.ui.UserSearchAdapter
import app.databinding.ItemEditBinding

class SearchConversationFragment : BaseTrackedFragment<ItemEditBinding, SearchViewModel>() {

    override val layoutId = R.layout.app_fragment_search_conversation
    override val viewModel by viewModels<SearchViewModel>()
    /**
     * The adapter is a fragment field, so its load-more and item-click listeners are attached
     * once, when the fragment is created.
     */
    private val adapter = UserSearchAdapter().apply {
        loadMoreModule.setOnLoadMoreListener {
            onLoadMore(this@SearchConversationFragment)
        }
        setOnItemClickListener { baseAdapter, view, position ->
            onUserItemClick(
                this,
                this@SearchConversationFragment,
                baseAdapter,
                view,
                position
            )
        }
    }
    /**
     * Holds the pending debounced refresh, so each new keyword can cancel the previous one before
     * it fires.
     */
    private var searchJob: Job? = null


    override fun observeViewModel() {
        viewModel.keyword.observe(this) { keyword ->
            onKeywordChanged(this, keyword)
        }
        viewModel.searchResultLiveData.observe(this) {
            onSearchResult(this, it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.item = viewModel
        setupAdapter()
        binding.tvCancel.setDebounceOnClickListener {
            navController()?.popBackStack()
        }
    }

    fun setupAdapter() {
        binding.recyclerView.adapter = adapter
    }

    fun refresh() {
        viewModel.reset()
    }

    companion object {

        fun navigateToRoute(controller: NavController?) {
            controller?.navigateSafely(NavGraphDirections.toSearchConversation())
        }

        private fun onKeywordChanged(
            fragment: SearchConversationFragment,
            keyword: String
        ) {
            // A blank keyword, such as one made only of spaces, cancels any pending search and
            // clears the list instead of searching.
            if (keyword.trim().isEmpty()) {
                fragment.searchJob?.cancel()
                fragment.adapter.setList(null)
                return
            }
            fragment.searchJob?.cancel()
            // Typing "ab" and then "abc" within 500 ms cancels the first job, so only one refresh
            // runs, 500 ms after the last change; the job is also cancelled when the lifecycle
            // scope ends.
            fragment.searchJob = fragment.lifecycleScope.launch {
                delay(500)
                refreshFromDebounce(fragment)
            }
        }

        private fun refreshFromDebounce(fragment: SearchConversationFragment) {
            fragment.refresh()
        }

        private fun onSearchResult(fragment: SearchConversationFragment, result: Resource<app.core.PageData<app.chat.ForegroundMonitor.ServiceItem>>) {
            // The recycler view is passed only while the binding exists, so a result arriving
            // after the view is gone passes null. A retry resets the view model, and the empty
            // state shows the search image and message.
            result.showListState(
                null,
                fragment.bindingOrNull?.recyclerView,
                fragment.adapter,
                { onRetryClick(fragment, it) },
                R.drawable.empty_search_resource,
                "没有找到相关用户"
            )
        }

        private fun onRetryClick(fragment: SearchConversationFragment, view: View?) {
            fragment.viewModel.reset()
        }

        private fun onLoadMore(fragment: SearchConversationFragment) {
            fragment.viewModel.loadData()
        }

        private fun onUserItemClick(
            thisApply: UserSearchAdapter,
            fragment: SearchConversationFragment,
            baseAdapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // The item comes from the typed adapter, so its id and title are read without a cast;
            // the id is turned into a conversation id before navigating.
            val item = thisApply.getItem(position)
            ConversationFragment.navigateToConversation(
                fragment.navController(),
                SearchUserResult.buildConversationId(item.id)
            )
            // Logs the click after navigating; the position is one-based, so the first row logs
            // "1".
            trackButtonClick(
                view = view,
                others = mapOf(
                    "card_type" to "聊天",
                    "card_id" to item.id,
                    "card_name" to item.title,
                    "card_click_position" to "卡片整体",
                    "position" to (position + 1).toString()
                )
            )
        }
    }
}

// Ignores clicks that follow the previous accepted click within the interval.
private inline fun View.setDebounceOnClickListener(
    interval: Long = 500L,
    crossinline action: () -> Unit
) {
    setOnClickListener(object : View.OnClickListener {
        // Each listener keeps its own timestamp, so separate buttons are debounced independently
        // of one another.
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // Uses wall-clock milliseconds; with the default interval, the cancel button ignores
            // taps within 500 ms of the last accepted one.
            if (currentTimeMillis - lastClickTime > interval) {
                lastClickTime = currentTimeMillis
                action()
            }
        }
    })
}
