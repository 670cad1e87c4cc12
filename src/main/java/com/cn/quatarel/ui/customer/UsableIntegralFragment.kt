/*
 * Shows one buyer's integral entries in a pull-to-refresh list with paging, a header bound to the
 * view model, and a bottom dialog for submitting a change. onCreate copies the buyerId argument
 * into the view model. The integralResult observer then renders each result, and the refreshing
 * observer drives the spinner. Taps on tvSetting go through DebouncedClickListener to
 * showAddDialog. The dialog checks its input before it calls submitRefund.
 */
package com.cn.quatarel.ui.customer

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.base.showListState
import com.cn.quatarel.R
import app.customer.ui.CustomerFragmentDirections
import app.customer.ui.IntegralListAdapter
import app.customer.ui.IntegralViewModel
import app.customer.ui.UsableIntegralFragmentArgs
import app.databinding.FormDetailBinding
import app.databinding.StatusItemBinding
import app.databinding.AppFragmentUsableIntegralBinding
import dialog.DialogBinder
import dialog.DialogBuilder
import kotlinx.coroutines.launch
import app.util.NavigationUtils
import app.util.NumberUtils
import app.util.ToastUtils

class UsableIntegralFragment : BaseTrackedFragment<AppFragmentUsableIntegralBinding, IntegralViewModel>() {
    override val viewModel: IntegralViewModel by viewModels()
    override val layoutId: Int get() {
        return R.layout.app_fragment_usable_integral
    }

    private val adapter = IntegralListAdapter()
    private val args: UsableIntegralFragmentArgs by navArgs()
    /**
     * Inflated with rv as parent for layout params but not attached. Reading it calls
     * binding, so the first access must come after the fragment's view exists.
     */
    private val headerBinding by lazy {
        val status = DataBindingUtil.inflate<StatusItemBinding>(
            layoutInflater,
            R.layout.app_header_usable_integral,
            binding.rv,
            false
        )
        adapter.addHeaderView(status.root)
        status
    }

    override fun observeViewModel() {
        observeRefresh()
        // Each result goes to showListState with the swipe layout, list and adapter, a retry
        // callback that refreshes, and the empty-state icon and text.
        viewModel.integralResult.observe(this) {
            it.showListState(
                binding.srl,
                binding.rv,
                adapter,
                { viewModel.refresh() },
                R.drawable.ic_empty_integral,
                "暂无积分明细"
            )
        }
    }

    private fun observeRefresh() {
        viewModel.refreshing.observe(viewLifecycleOwner) {
            binding.srl.isRefreshing = it
        }
    }

    override fun loadData() {
        viewModel.refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The first access to headerBinding inflates the header and adds it to the adapter.
        // Setting the lifecycle owner and statusState lets the header layout observe the view
        // model.
        headerBinding.setLifecycleOwner(viewLifecycleOwner)
        headerBinding.statusState = viewModel
        initView()
        val tvSetting = binding.tvSetting
        // lastClickTime starts at 0, so the first tap always opens the dialog. With a 500 ms
        // interval, a second tap 300 ms later is ignored, and one 600 ms later opens the dialog
        // again.
        tvSetting.setOnClickListener(DebouncedClickListener(500L, tvSetting, this))
    }

    private fun initView() {
        val swipeRefresh = binding.srl
        swipeRefresh.setColorSchemeResources(R.color.theme_color)
        swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }

        val recyclerView = binding.rv
        recyclerView.setAdapter(adapter)
        // This keeps the header visible when the list shows its empty view.
        adapter.headerWithEmptyEnable = true
        // Load-more calls viewModel.loadData. Pull-to-refresh and the loadData override both call
        // refresh instead.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadData()
        }
    }

    fun showAddDialog() {
        DialogBuilder(
            layoutId = R.layout.app_dialog_customer_set_integral,
            binder = object : DialogBinder<FormDetailBinding>() {
                override fun bind(
                    dialogView: View,
                    dialogBinding: FormDetailBinding,
                    dialog: DialogFragment
                ) {
                    // The first label closes the dialog without submitting anything.
                    dialogBinding.firstLabel.setOnClickListener { view ->
                        dialog.dismiss()
                    }
                    dialogBinding.secondLabel.setOnClickListener { view ->
                        val number = dialogBinding.firstInput.text
                        val refund = dialogBinding.secondInput.text
                        // The checks run in order and stop at the first failure with a toast. For
                        // example, "12a" fails the integer check. A quantity of "5" with the
                        // reason "a" fails only the length check.
                        if (number.isEmpty()) {
                            ToastUtils.show("请输入数量")
                            return@setOnClickListener
                        } else if (!NumberUtils.isInteger(number.toString())) {
                            ToastUtils.show("数量仅支持整数")
                            return@setOnClickListener
                        } else if (NumberUtils.toIntOrDefault(number.toString()) > 999999999) {
                            ToastUtils.show("数量最大值不能大于999999999")
                            return@setOnClickListener
                        } else if (refund.isEmpty()) {
                            ToastUtils.show("请输入变更原因")
                            return@setOnClickListener
                        } else if (refund.length < 2) {
                            ToastUtils.show("原因需大于等于2个字")
                            return@setOnClickListener
                        }
                        // The submit runs in the fragment's lifecycleScope. If it fails, the
                        // dialog stays open and the list is not refreshed.
                        lifecycleScope.launch {
                            val success = viewModel.submitRefund(number.toString(), refund.toString())
                            if (success) {
                                // On success the fragment reports the result under this key,
                                // reloads the list and then closes the dialog.
                                sendResult("tag_setting_integral_success", true)
                                viewModel.refresh()
                                dialog.dismiss()
                            }
                        }
                    }
                }
            },
            dimAmount = 0.5f,
            gravity = Gravity.BOTTOM,
        ).show(childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before the view is created, so buyerId is set before the view setup uses
        // the view model.
        viewModel.buyerId = args.buyerId
    }

    companion object {

        /**
         * Nothing happens when controller is null. Otherwise the buyerId is passed as the
         * destination's argument.
         */
        fun navigateToIntegral(controller: NavController?, buyerId: String) {
            controller?.let {
                NavigationUtils.navigate(
                    controller,
                    CustomerFragmentDirections.actionToUsableIntegral(buyerId)
                )
            }
        }
    }
}
