/*
 * Shows a buyer's usable rights cards in a paged list with pull to refresh, and opens the setting
 * screen for those cards. onCreate copies buyerId from the navigation arguments into the view
 * model, so later refreshes, page loads and the setting button all see it. The view model's
 * cardList result drives the list, empty and retry states through showListState, and its
 * refreshing flag drives the spinner. When the setting screen reports success with true, the
 * fragment passes the same result on under the same key and reloads.
 */
package com.cn.quatarel.ui.customer

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import app.base.BaseTrackedFragment
import app.base.showListState
import app.core.AppContextHolder
import app.customer.ui.CustomerFragmentDirections
import app.customer.ui.RightsCardAdapter
import app.customer.ui.UsableRightsCardFragmentArgs
import app.customer.ui.UsableRightsCardViewModel
import app.databinding.RefreshListBinding2
import app.util.NavigationUtils
import com.cn.quatarel.R
import decoration.header.SpacingItemDecoration

class UsableRightsCardFragment : BaseTrackedFragment<RefreshListBinding2, UsableRightsCardViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_usable_rights_card

    override val viewModel: UsableRightsCardViewModel by viewModels()

    private val adapter = RightsCardAdapter()

    private val args: UsableRightsCardFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the view is built, so buyerId is in place before loadData, the
        // swipe listener or the setting button use the view model.
        viewModel.buyerId = args.buyerId
    }

    override fun observeViewModel() {
        observeLoading()
        viewModel.cardList.observe(this) { result ->
            result.showListState(
                binding.swipeRefreshLayout, binding.recyclerView, adapter, {
                    // Retry callback handed to showListState; it reloads through the same refresh
                    // path as a swipe.
                    viewModel.refresh()
                }, R.drawable.ic_empty_rights_card, emptyString = "无可用权益卡"
            )
        }
        listenForResult("tag_setting_rights_card_success") { needRefresh: Boolean ->
            if (needRefresh) {
                // Forwards the success flag to the screen that opened this one, under the same
                // key; a false result does nothing here.
                sendResult("tag_setting_rights_card_success", true)
                viewModel.refresh()
            }
        }
    }

    fun onRefresh() {
        viewModel.refresh()
    }

    /**
     * The first load goes through the same refresh call as pull to refresh.
     */
    override fun loadData() = onRefresh()

    private fun observeLoading() {
        viewModel.refreshing.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }
    }

    companion object {
        fun navigate(navCtrl: NavController?, buyerId: String) {
            // A null controller makes this do nothing; buyerId travels as the navigation argument
            // that args reads back.
            navCtrl?.let { NavigationUtils.navigate(it, CustomerFragmentDirections.usableRights(buyerId)) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.deep_orange)
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        // Spacing is converted from dp to whole pixels; for example, 12 dp at density 2.0 gives 24
        // px, and toInt drops any fraction.
        val displayMetrics = AppContextHolder.context.resources.displayMetrics
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, AppContextHolder.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, AppContextHolder.context.resources.displayMetrics).toInt(),
                0
            )
        )
        binding.recyclerView.adapter = adapter
        // The adapter's load-more module asks for the next page when the end of the list is
        // reached.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        // ignore repeated clicks within 500 ms
        binding.tvSetting.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // The comparison is strict, so with clicks at t, t+300 and t+600 ms only the first
                // and third navigate. A second click exactly 500 ms later is also ignored. Because
                // lastClickTime starts at 0, the first click always passes.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    SettingRightsCardFragment.navigate(findNavController(), buyerId = viewModel.buyerId)
                }
            }
        })
    }
}
