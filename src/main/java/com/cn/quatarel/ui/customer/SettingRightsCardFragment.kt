/*
 * Shows a refreshable, paged list of cards for the buyer passed in the navigation args, lets the
 * user toggle entries marked operable, and saves the checked ids after a confirm dialog. onCreate
 * passes buyerId to the view model before any loading happens. loadData and pull-to-refresh both
 * call viewModel.refresh, while load-more calls viewModel.loadData, and every cardList emission is
 * drawn into the adapter. The check flags live on the adapter's own items, so submit reads the
 * selection straight from adapter.data. A successful save posts a tagged result and pops the back
 * stack, and with nothing checked the screen pops without saving.
 */
package com.cn.quatarel.ui.customer

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.base.showListState
import com.cn.quatarel.R
import app.core.AppContextHolder
import app.customer.ui.RightsCardAdapter2
import app.customer.ui.RightsCardSelectViewModel
import app.customer.ui.SettingRightsCardFragmentArgs
import app.customer.ui.RightsCardNavDirections
import app.databinding.AppFragmentSettingRightsCardBinding
import decoration.header.SpacingItemDecoration
import utils.showConfirmDialog
import kotlinx.coroutines.launch
import app.util.NavigationUtils
import app.util.ToastUtils

class SettingRightsCardFragment : BaseTrackedFragment<AppFragmentSettingRightsCardBinding, RightsCardSelectViewModel>() {
    override val viewModel: RightsCardSelectViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_setting_rights_card

    private val args by navArgs<SettingRightsCardFragmentArgs>()

    private val adapter = RightsCardAdapter2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set here, before the view exists, so the first refresh from loadData already targets
        // this buyer.
        viewModel.buyerId = args.buyerId
    }

    override fun observeViewModel() {
        observeRecords()
        viewModel.refreshing.observe(viewLifecycleOwner) { refreshing ->
            binding.swipeRefresh.isRefreshing = refreshing
        }
    }

    fun refreshData() {
        viewModel.refresh()
    }

    override fun loadData() = refreshData()

    private fun observeRecords() {
        viewModel.cardList.observe(this) {
            // The retry callback passed to showListState runs refresh again.
            it.showListState(binding.swipeRefresh, binding.recyclerView, adapter, { viewModel.refresh() }, R.drawable.list_error_server, "暂无相关权益卡")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initViews()

        // Ignores repeated clicks within 500 ms
        binding.tvSave.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, and because it starts at 0 the first click
            // always passes.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // Timing is measured from the last accepted click: clicks at 1000 and 1400 ms fire
                // only once (400 ≤ 500), and a later click at 1600 ms fires (600 > 500).
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    submit()
                }
            }
        })
    }

    private fun initViews() {
        binding.swipeRefresh.setColorSchemeResources(R.color.app_tip)
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }

        // The spacing values are 10dp and 12dp converted to pixels with the app context's display
        // metrics, so at density 3 they become 30 and 36 px.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, AppContextHolder.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, AppContextHolder.context.resources.displayMetrics).toInt(),
                0
            )
        )
        binding.recyclerView.adapter = adapter

        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadData() }

        adapter.setOnItemClickListener { _, _, pos ->
            val card = adapter.getItem(pos)
            // Items whose operable is false ignore taps, and a toggle changes the item in place
            // and rebinds only that row.
            if (card.operable) {
                card.check = !card.check
                adapter.notifyItemChanged(pos)
            }
        }
    }

    private fun submit() {
        // Ids of all checked items in the adapter's data, kept in list order.
        val cardIdList = adapter.data.filter { it.check }.map { it.id }
        if (cardIdList.isNotEmpty()) {
            val leftConfirmText = getString(R.string.app_cancel)
            val rightConfirmText = getString(R.string.app_confirm)
            showConfirmDialog(
                cancelText = leftConfirmText,
                confirmText = rightConfirmText,
                title = "权益卡变动确认",
                content = "您已更新了客户的权益卡，确定保存吗？",
                onConfirm = { _, dialog ->
                    lifecycleScope.launch {
                        // addRightsCards suspends and returns whether the save worked, and on
                        // false the dialog stays open and nothing else happens.
                        if (viewModel.addRightsCards(cardIdList)) {
                            ToastUtils.show("更新客户权益成功")
                            dialog.dismiss()
                            // The result is sent before popping so the previous screen can learn
                            // that the save succeeded.
                            sendResult("tag_setting_rights_card_success", true)
                            navController()?.popBackStack()
                        }
                    }
                }
            ).show(childFragmentManager)
        } else {
            navController()?.popBackStack()
        }
    }

    companion object {
        fun navigate(
            nav: NavController?,
            buyerId: String
        ) {
            // A null controller makes this a no-op.
            if (nav != null) {
                NavigationUtils.navigate(
                    nav,
                    RightsCardNavDirections.actionToSettingRightsCard(buyerId)
                )
            }
        }
    }
}
