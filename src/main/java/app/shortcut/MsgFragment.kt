/*
 * Shows a paged list of conversations whose header is a horizontal list of message types. Both are
 * filled from ShortcutListViewModel LiveData observed in observeViewModel. initView wires the
 * adapters and clicks. The load-more listener asks the model for the next page, and each result's
 * page number decides whether rows are replaced or appended. onResume reloads the types and seen
 * ids each time the page becomes visible again.
 */
package app.shortcut

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseTrackedFragment
import app.chat.SearchUserResult
import app.databinding.StatusBarListBinding
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import com.cn.quatarel.R
import com.cn.quatarel.ui.message.ConversationFragment
import com.cn.quatarel.ui.message.setting.MsgSettingFragment

/**
 * The main screen's second page: the message types across the top (each opens its system
 * messages) and the customer conversations below, newest first, with their unread counts; the
 * title bar's 消息设置 opens the push settings.
 */
class MsgFragment : BaseTrackedFragment<StatusBarListBinding, ShortcutListViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_msg
    override val viewModel: ShortcutListViewModel by viewModels()

    private val itemAdapter = HomeItemAdapter()
    private val typeAdapter = MsgTypeAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        val typeList = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = typeAdapter
        }
        // As a header, the type list scrolls away with the conversations instead of staying pinned
        // above them.
        itemAdapter.setHeaderView(typeList)
        binding.recyclerList.adapter = itemAdapter
        itemAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
        itemAdapter.setOnItemClickListener { _, _, position ->
            ConversationFragment.navigateToConversation(navController(), SearchUserResult.buildConversationId(itemAdapter.getItem(position).id))
        }
        binding.root.findViewById<android.view.View>(R.id.tv_msg_setting).setOnClickListener {
            MsgSettingFragment.navigateTo(navController())
        }
        // If navController() returns null, the tap is ignored.
        typeAdapter.setOnItemClickListener { _, _, position ->
            navController()?.let {
                NavigationUtils.navigate(
                    it,
                    AppNavDirections.systemMsg(typeAdapter.getItem(position).type, typeAdapter.data.toTypedArray())
                )
            }
        }
    }

    override fun observeViewModel() {
        viewModel.getShortcuts().observe(viewLifecycleOwner) { resource ->
            val page = resource.data
            // A failed request or a missing page marks loading as failed and leaves the rows
            // already shown untouched.
            if (!resource.isSuccess() || page == null) {
                itemAdapter.loadMoreModule.loadMoreFail()
                return@observe
            }
            // Page 1 or lower replaces the rows, so a refresh does not duplicate them. For
            // example, pageNum 2 with hasMore false appends its rows and then marks the list as
            // ended.
            if (page.pageNum <= 1) itemAdapter.setItems(page.list) else itemAdapter.addData(page.list)
            if (page.hasMore) itemAdapter.loadMoreModule.loadMoreComplete() else itemAdapter.loadMoreModule.loadMoreEnd()
        }
        // A failed type request keeps the previous chips.
        viewModel.getMsgTypes().observe(viewLifecycleOwner) { resource ->
            if (resource.isSuccess()) typeAdapter.setList(resource.data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than in initView refreshes the type counts whenever the user
        // returns to this page.
        viewModel.loadMsgTypes()
        viewModel.loadSeenIds()
    }
}
