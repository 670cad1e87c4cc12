/*
 * Shows a vendor's wallet screen with balances bound through the view model, a grid of service
 * shortcuts, and entry points to the balance detail, frozen and pending lists, cash-out and
 * cash-out records. initView puts a loading overlay on the scroll view, onResume asks
 * WalletViewModel for wallet data, and the walletResults observer removes the overlay and fills
 * the service adapter. Tapping the bank card service requests the vendor's auth state. The
 * vendorAuthResults observer then shows a verification dialog or a status dialog, or opens the
 * bank card list. Every click listener repeats the same 500 ms debounce, and each one keeps its
 * own last click time.
 */
package com.cn.quatarel.ui.wallet

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.service.VendorProfessionBuyFragment
import com.cn.quatarel.ui.vendor.status.VendorCloseFragment
import com.cn.quatarel.ui.vendor.verification.VendorVerificationListFragment
import com.cn.quatarel.ui.vendor.verification.VendorVerifyResultFragment
import com.cn.quatarel.ui.wallet.bankcard.BankCardListFragment
import com.cn.quatarel.ui.wallet.cashout.ApplyCashOutFragment
import com.cn.quatarel.ui.wallet.cashout.CashOutRecordFragment
import app.cashout.model.PermissionUtils
import utils.showConfirmDialog
import utils.showMessageDialog
import app.core.AppContextHolder
import dialog.DialogBinder
import dialog.DialogBuilder
import app.databinding.AppFragmentMyWalletBinding
import app.databinding.AppDialogVendorAuthStateBinding
import kotlinx.coroutines.launch
import app.navigation.AppNavDirections
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.balance.detail.ServiceListAdapter
import app.balance.detail.WalletViewModel

class MyWalletFragment : BaseTrackedFragment<AppFragmentMyWalletBinding, WalletViewModel>() {

    companion object {
        /**
         * Does nothing when the controller is null, so callers can pass a controller that might be
         * missing without checking it first.
         */
        fun navigate(navController: NavController?) {
            if (navController != null) {
                navController.navigateSafely(AppNavDirections.actionToMyWallet())
            }
        }
    }

    override val layoutId: Int = R.layout.app_fragment_my_wallet

    /**
     * Lazy, so one adapter instance is created on first use and shared by initRecyclerView, which
     * attaches it, and the walletResults observer, which replaces its contents.
     */
    private val serviceAdapter by lazy { ServiceListAdapter() }

    override val viewModel: WalletViewModel by viewModels()

    override fun observeViewModel() {
        // Runs after each wallet load started from onResume. The overlay is removed whether or not
        // the result succeeded, but the service list is only touched on success, so a failed
        // reload keeps the previous items.
        viewModel.walletResults.observe(this) {
            bindingOrNull?.scrollView?.let {
                it.removeLoadingViews()
            }
            if (it.isSuccess()) {
                val data = it.data
                serviceAdapter.setNewInstance(data?.serviceList)
                // Checks the adapter's data after setting it, rather than the server list, so a
                // null serviceList also hides the section.
                if (serviceAdapter.data.isEmpty()) {
                    binding.llServiceList.visibility = View.GONE
                } else {
                    binding.llServiceList.visibility = View.VISIBLE
                }
            }
        }
        // Fires after loadVendorAuth from the bank card item. Only status "4" opens the bank card
        // list and passes the auth data along; a failed result or any status outside "1" to "4"
        // shows nothing.
        viewModel.vendorAuthResults.observe(this) {
            if (it.isSuccess()) {
                // Statuses "2" and "3" share one dialog that differs only in the authFail flag:
                // pending review passes false and rejected passes true.
                when (it.data?.identificationStatus) {
                    "1" -> {
                        //未认证
                        showVerificationDialog()
                    }

                    "2" -> {
                        //待审核
                        showStoreStatusDialog(false)
                    }

                    "3" -> {
                        //已驳回
                        showStoreStatusDialog(true)
                    }
                    "4" -> {
                        //已认证 跳转银行卡列表
                        BankCardListFragment.navigate(navController(), it.data)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        // The overlay shown here stays until the first walletResults emission removes it; later
        // reloads from onResume run without it.
        binding.scrollView.showLoadingView()
        bindClickListeners()
        initRecyclerView()
        // Posted so the title bar has been laid out and its first child reports a real height;
        // reading it directly in initView would give zero.
        binding.titleBar.post {
            // 给 title 的 TextView 设置 topMargin，使其在正常状态下在 toolbar 顶部下方
            val titleLp = binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams
            binding.run {
                // Pushes the title down by the height of the title bar's first child, so a 56 px
                // child gives a 56 px top margin.
                titleLp.topMargin = titleBar.getChildAt(0).height
                tvTitle.layoutParams = titleLp
            }
        }

        // 监听 NestedScrollView 滚动，动态修改 toolbar 透明度
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            //设置渐变色 根据滚动给toolbar的透明度
            val alpha = scrollY.toFloat() / binding.titleBar.height
            binding.titleBar.alpha = alpha
        })

        //权限控制 提现功能
        if (!PermissionUtils.hasPermission("030802")) {
            binding.tvCashOut.visibility = View.GONE
        }
    }

    private fun bindClickListeners() {
        // 每个点击监听在 500ms 内只响应一次
        // 可用余额说明
        binding.tvAvailableBalance.setOnClickListener(object : View.OnClickListener {
            // Each listener has its own state, so a tap on one view does not block a tap on
            // another within the window. Starting at zero lets the first tap through.
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // The gap must be strictly greater than 500 ms. A second tap 400 ms after the
                // first is dropped and one 600 ms later is handled. lastClickTime only moves
                // forward on taps that are handled.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // The values 0, 1 and 2 passed from these listeners select the title and hint
                    // text in showExplainDialog.
                    showExplainDialog(0)
                }
            }
        })

        binding.ivFrozenBalanceExplain.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    showExplainDialog(1)
                }
            }
        })

        binding.ivSettlementAmountExplain.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    showExplainDialog(2)
                }
            }
        })

        // 跳转余额明细
        binding.tvBalanceDetail.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    BalanceDetailListFragment.navigate(navController())
                }
            }
        })

        // The arrow beside the balance detail label leads to the same list as the label itself.
        binding.ivArrowRight.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    BalanceDetailListFragment.navigate(navController())
                }
            }
        })

        binding.tvFrozenBalance.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // Reads the view model's frozen balance value at the moment of the tap and
                    // hands it to the next screen.
                    FreezeListFragment.navigate(
                        navController(),
                        viewModel.frozenBalance.value
                    )
                }
            }
        })

        binding.tvSettlementAmount.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    UnSettledListFragment.navigate(navController(), viewModel.pendingAmount.value)
                }
            }
        })

        binding.tvCashOut.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // Launched in the fragment's lifecycle scope, so the flag request is cancelled
                    // if the fragment is destroyed before it returns.
                    lifecycleScope.launch {
                        // A false flag means the shop has not paid. Cash-out then goes through a
                        // dialog that offers to order a plan or close the shop; only a true flag
                        // goes straight to the cash-out form.
                        val boolean = viewModel.fetchBooleanFlag()
                        if (!boolean) {
                            // 店铺未付费时弹出确认对话框
                            val dlg = showConfirmDialog(
                                cancelText = "打烊店铺",
                                confirmText = "立即订购",
                                title = "提示",
                                content = "当前店铺未付费，为不影响正常经营，建议立即订购。你也可选择打烊店铺后进行提现，店铺打烊后买家将无法正常访问店铺并下单购买。",
                                onConfirm = { _, dialog ->
                                    dialog.dismiss()
                                    VendorProfessionBuyFragment.navigate(navController())
                                },
                                onCancel = { _, _ ->
                                    VendorCloseFragment.navigate(navController())
                                }
                            )
                            dlg.show(childFragmentManager)
                        } else {
                            ApplyCashOutFragment.navigate(navController())
                        }
                    }
                }
            }
        })

        binding.rlCashOutRecord.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    CashOutRecordFragment.navigate(navController())
                }
            }
        })
    }

    private fun initRecyclerView() {
        binding.recyclerView.run {
            // Four columns, so eight services fill two rows.
            layoutManager = GridLayoutManager(context, 4)
            adapter = serviceAdapter
        }

        serviceAdapter.setOnItemClickListener { _, _, position ->
            val data = serviceAdapter.data[position]
            when (data.id) {
                "bank_card" -> {
                    // Does not navigate directly. The result arrives in the vendorAuthResults
                    // observer, which picks the next screen.
                    viewModel.loadVendorAuth()
                }

                "settle_currency" -> {
                    SettlementSettingFragment.navigate(navController())
                }
            }
        }
    }

    /**
     * type follows the debounce listeners: 0 is available balance, 1 is frozen balance and 2 is
     * pending amount. Any other value gives an empty title and message.
     */
    private fun showExplainDialog(type: Int) {
        val title = when (type) {
            0 -> "可用余额"
            1 -> "冻结余额"
            2 -> "待结算金额"
            else -> ""
        }

        val message = when (type) {
            // The hint texts are read from the view model each time the dialog opens rather than
            // cached here.
            0 -> viewModel.availableBalanceHint.value
            1 -> viewModel.frozenBalanceHint.value
            2 -> viewModel.pendingAmountHint.value
            else -> ""
        }
        val dialog = showMessageDialog(
            title = title,
            confirmText = "我知道了",
            content = message,
            onConfirm = { _, dialog ->
                dialog.dismiss()
            }
        )
        dialog.show(childFragmentManager)
    }

    /**
     * Shown for an unverified shop. Confirming dismisses the dialog before opening the
     * verification list.
     */
    private fun showVerificationDialog() {
        val dialog = showMessageDialog(
            confirmText = "去认证",
            title = "店铺认证",
            content = "感谢您入驻示例平台！\n为保证交易权益和资金安全，需要进行店铺认证后才能继续使用。",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                VendorVerificationListFragment.start(navController())
            }
        )

        dialog.show(childFragmentManager)
    }


    private fun showStoreStatusDialog(authFail: Boolean) {
        // Converts 38 dp to pixels with the app context's display metrics, which gives 114 px at a
        // density of 3.0. The result is passed to DialogBuilder as its width argument.
        val width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        val dialog = DialogBuilder(
            R.layout.app_dialog_vendor_auth_state,
            object : DialogBinder<AppDialogVendorAuthStateBinding>() {
                override fun bind(
                    dialogView: View, dialogBinding: AppDialogVendorAuthStateBinding, dialog: DialogFragment
                ) {
                    // authFail chooses between the rejected and pending images and texts; both
                    // cases share the confirm action below.
                    if (authFail) {
                        dialogBinding.ivStatus.setImageResource(R.mipmap.store_statu_rejected)
                        dialogBinding.tvTitle.text = "店铺认证失败"
                        dialogBinding.tvContent.text =
                            "感谢您入驻示例平台！\n您的店铺认证审核失败，请按照失败原因尽快进行修改"
                        dialogBinding.tvConfirm.text = "去修改"
                    } else {
                        dialogBinding.ivStatus.setImageResource(R.mipmap.store_statu_pending)
                        dialogBinding.tvTitle.text = "店铺认证审核中"
                        dialogBinding.tvContent.text =
                            "感谢您入驻示例平台！\n我们已经收到您的认证申请，会尽快将审核结果告知您，请耐心等待哦"
                        dialogBinding.tvConfirm.text = "去查看"
                    }

                    // Both states open the verify result screen, and navigation happens before the
                    // dialog is dismissed.
                    dialogBinding.tvConfirm.setOnClickListener {
                        VendorVerifyResultFragment.start(navController())
                        dialog.dismiss()
                    }
                }
            },
            width,
            dimAmount = 0.5f
        )
        dialog.show(childFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the balances each time the screen returns to the foreground,
        // for example after coming back from cash-out. Each load ends in the walletResults
        // observer.
        viewModel.loadWallet()
    }

}
