/*
 * Shows one buyer's detail screen. It loads the data through the shared view model, shows the
 * buyer's tags in a horizontal list, and has a tab strip linked to a pager of order and footprint
 * pages. initView stores the buyer id from the navigation args before any listener, tab or pager
 * reads it. Each tap listener calls back into the fragment for navController(), viewModel, or the
 * integral and remark dialogs. Results from child pages trigger a reload, and onPause reports
 * forbid-state changes through an app-wide event.
 */
package com.cn.quatarel.ui.customer

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.LabelEntity
import app.customer.ui.CustomerDetailFragmentArgs
import app.customer.ui.CustomerInfoViewModel
import app.customer.ui.LabelTagAdapter
import app.order.list.FootprintFragment
import app.order.list.OrderListFragment
import app.databinding.SimpleFormBinding
import app.databinding.FormDetailBinding
import app.databinding.AppFragmentCustomerDetailBinding
import dialog.DialogBinder
import dialog.DialogBuilder
import kotlinx.coroutines.launch
import app.navigation.AppNavDirections
import app.ui.tabs.BadgeTabAdapter
import app.util.NavigationUtils
import app.util.NumberUtils
import app.util.ToastUtils

class CustomerDetailFragment : BaseTrackedFragment<AppFragmentCustomerDetailBinding, CustomerInfoViewModel>() {

    private val customerViewModel by viewModels<CustomerInfoViewModel>()
    /**
     * The getter returns the viewModels() instance, so the base class, the listeners and the pager
     * adapter all read the same view model.
     */
    override val viewModel get() = customerViewModel
    override val layoutId: Int = R.layout.app_fragment_customer_detail

    private val args by navArgs<CustomerDetailFragmentArgs>()
    private val buyerTagAdapter = LabelTagAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // This must run before setupViewPager, because the pager's pages are built from
        // viewModel.buyerId.
        viewModel.buyerId = args.buyerId

        // Each listener has its own timer, so taps on different views are throttled separately
        // with the 500 ms default.
        binding.blockCustomerInfo.setOnClickListener(BlockInfoClickListener(targetView = binding.blockCustomerInfo, fragment = this))
        binding.ivEditRemark.setOnClickListener(EditRemarkClickListener(targetView = binding.ivEditRemark, fragment = this))
        binding.ivEditLabel.setOnClickListener(EditLabelClickListener(targetView = binding.ivEditLabel, fragment = this))
        binding.tvRightsCardNum.setOnClickListener(RightsCardClickListener(targetView = binding.tvRightsCardNum, fragment = this))
        binding.tvIntegralNum.setOnClickListener(IntegralClickListener(targetView = binding.tvIntegralNum, fragment = this))
        binding.tvCouponNum.setOnClickListener(CouponClickListener(targetView = binding.tvCouponNum, fragment = this))
        binding.tvSettingIntegral.setOnClickListener(SettingIntegralClickListener(targetView = binding.tvSettingIntegral, fragment = this))
        binding.tvToChat.setOnClickListener(ToChatClickListener(targetView = binding.tvToChat, fragment = this))
        binding.cbForbid.setOnClickListener(ForbidClickListener(targetView = binding.cbForbid, fragment = this))
        // The font is loaded from assets separately for each amount view, and both views get the
        // same tightened letter spacing.
        binding.tvTotalAmount.typeface = Typeface.createFromAsset(binding.tvTotalAmount.context.assets, "Silom.ttf")
        binding.tvTotalAmount.letterSpacing = -0.18f
        binding.tvAtvAmount.typeface = Typeface.createFromAsset(binding.tvAtvAmount.context.assets, "Silom.ttf")
        binding.tvAtvAmount.letterSpacing = -0.18f
        setupRecycler()
        setupTabs()
        setupViewPager()
    }

    override fun observeViewModel() {
        // Tags are reloaded from viewModel.tags only on a successful result, so a failed load
        // leaves the current chips in place.
        viewModel.detail.observe(this) { result ->
            if (result.isSuccess()) {
                buyerTagAdapter.setNewInstance(viewModel.tags)
            }
        }
        // The label editor's selection becomes a new mutable viewModel.tags list, which is what
        // the next label edit is opened with.
        listenForResult<List<LabelEntity>>("tag_selected_label") {
            viewModel.tags = it.toMutableList()
            buyerTagAdapter.setNewInstance(viewModel.tags)
        }
        listenForResult<Boolean>("tag_setting_rights_card_success") {
            if (it) {
                reloadData()
            }
        }
        // After an integral change made elsewhere, the detail reloads and the result is sent again
        // under the same key, carrying buyerId.
        listenForResult<Boolean>("tag_setting_integral_success") {
            if (it) {
                reloadData()
                sendResult("tag_setting_integral_success", viewModel.buyerId)
            }
        }
    }

    /**
     * The base-class load hook and the result callbacks share reloadData as their single loading
     * path.
     */
    override fun loadData() = reloadData()

    fun reloadData() {
        viewModel.loadDetail()
    }

    private fun setupRecycler() {
        binding.rvTags.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTags.adapter = buyerTagAdapter
    }

    /**
     * Built lazily on first use in setupViewPager, with childFragmentManager so the pages are
     * owned by this fragment.
     */
    private val pagerAdapter by lazy {
        TabPagerAdapter(this, childFragmentManager)
    }

    private fun setupTabs() {
        binding.tab.setTabMode(1)
        // Tab positions match the adapter order: tapping position 0 shows the order list, and any
        // other position shows a footprint page.
        binding.tab.setContentAdapter(
            BadgeTabAdapter(
                binding.tab,
                viewModel.tabTitles,
                tabPadding = 20f,
                clickListener = { _, position ->
                    binding.vp.setCurrentItem(position)
                }
            )
        )
    }

    private fun setupViewPager() {
        // A limit equal to the tab count keeps every page created; with two titles, both pages
        // stay alive while only the current one is resumed.
        binding.vp.offscreenPageLimit = viewModel.tabTitles.size
        binding.vp.adapter = pagerAdapter
        binding.tab.setViewPager(binding.vp)
    }

    /**
     * Bottom sheet for changing the buyer's integral. The first label closes it, and the second
     * label validates and then submits the change.
     */
    internal fun showIntegralDialog() {
        DialogBuilder(R.layout.app_dialog_customer_set_integral, object : DialogBinder<FormDetailBinding>() {
            override fun bind(dialogView: View, dialogBinding: FormDetailBinding, dialog: DialogFragment) {
                dialogBinding.firstLabel.setOnClickListener {
                    dialog.dismiss()
                }
                dialogBinding.secondLabel.setOnClickListener {
                    val numStr = dialogBinding.firstInput.text
                    val reasonStr = dialogBinding.secondInput.text
                    // Checks run in order and stop at the first failure; for example, amount "5"
                    // with reason "a" passes the number checks but is rejected for being shorter
                    // than 2 characters.
                    if (numStr.isEmpty()) {
                        ToastUtils.show("请输入数量")
                        return@setOnClickListener
                    }
                    if (!NumberUtils.isInteger(numStr.toString())) {
                        ToastUtils.show("数量仅支持整数")
                        return@setOnClickListener
                    }
                    // This runs after the integer check, so toIntOrDefault only sees text that has
                    // already passed isInteger.
                    if (NumberUtils.toIntOrDefault(numStr.toString()) > 999999999) {
                        ToastUtils.show("数量最大值不能大于999999999")
                        return@setOnClickListener
                    }
                    if (reasonStr.isEmpty()) {
                        ToastUtils.show("请输入变更原因")
                        return@setOnClickListener
                    }
                    if (reasonStr.length < 2) {
                        ToastUtils.show("原因需大于等于2个字")
                        return@setOnClickListener
                    }
                    // On failure the sheet stays open. On success the detail reloads,
                    // tag_setting_integral_success is sent with buyerId, and the sheet closes.
                    lifecycleScope.launch {
                        if (viewModel.applyRefund(numStr.toString(), reasonStr.toString())) {
                            reloadData()
                            sendResult("tag_setting_integral_success", viewModel.buyerId)
                            dialog.dismiss()
                        }
                    }
                }
            }
        }, dimAmount = 0.5f, gravity = Gravity.BOTTOM).show(childFragmentManager)
    }

    internal fun showRemarkDialog() {
        DialogBuilder(R.layout.app_dialog_customer_set_remark, object : DialogBinder<SimpleFormBinding>() {
            override fun bind(dialogView: View, dialogBinding: SimpleFormBinding, dialog: DialogFragment) {
                // The input is pre-filled with the remark currently shown.
                dialogBinding.inputField.setText(viewModel.remark.value)
                dialogBinding.labelOne.setOnClickListener {
                    dialog.dismiss()
                }
                dialogBinding.labelTwo.setOnClickListener {
                    lifecycleScope.launch {
                        // The trimmed text is sent, and viewModel.remark is updated only after
                        // updateRemark returns true.
                        if (viewModel.updateRemark(dialogBinding.inputField.text.trim().toString())) {
                            viewModel.remark.value = dialogBinding.inputField.text.trim().toString()
                            ToastUtils.show("设置成功")
                            dialog.dismiss()
                        }
                    }
                }
            }
        }, dimAmount = 0.5f, gravity = Gravity.BOTTOM).show(childFragmentManager)
    }

    override fun onPause() {
        super.onPause()
        // forbidden holds the last reported value, so the event is posted once per real change.
        // For example, false then true posts and stores true, and a later pause with true posts
        // nothing. The !! requires forbidState to be set.
        if (viewModel.forbidState.value != viewModel.forbidden) {
            viewModel.forbidden = viewModel.forbidState.value!!
            NavigationUtils.postEvent("BUS_UPDATE_CUSTOMER_DATA", viewModel.buyerId)
        }
    }

    private class TabPagerAdapter(private val fragment: CustomerDetailFragment, fm: FragmentManager) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // Any position other than 0 builds a footprint page, so three titles would give two
            // footprint pages.
            return when (position) {
                0 -> OrderListFragment.newInstance(fragment.viewModel.buyerId)
                else -> FootprintFragment.newInstance(fragment.viewModel.buyerId)
            }
        }

        override fun getCount(): Int {
            return fragment.viewModel.tabTitles.size
        }
    }

    companion object {
        // All three entry points open the customer detail page for the given buyer.
        fun navigate(controller: NavController?, buyerId: String) {
            // A null controller makes the call a no-op.
            if (controller != null) {
                NavigationUtils.navigate(controller, AppNavDirections.actionToCustomerDetail(buyerId))
            }
        }

        fun open(controller: NavController?, buyerId: String) {
            if (controller != null) {
                NavigationUtils.navigate(controller, AppNavDirections.actionToCustomerDetail(buyerId))
            }
        }

        fun show(controller: NavController?, buyerId: String) {
            if (controller != null) {
                NavigationUtils.navigate(controller, AppNavDirections.actionToCustomerDetail(buyerId))
            }
        }
    }
}
