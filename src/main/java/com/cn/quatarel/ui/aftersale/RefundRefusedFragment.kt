/*
 * The navigation args hand the action id and the after-sale entity to the view model before the
 * view is built. Confirm submits the refusal; on success it posts an event carrying the refund
 * serial number and closes the screen.
 */
package com.cn.quatarel.ui.aftersale

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.aftersale.RefundRefusedArgs
import app.aftersale.RefundViewModel
import app.base.BaseTrackedFragment
import app.databinding.AppFragmentRefundRefusedBinding
import app.util.NavigationUtils
import app.util.ToastUtils
import com.cn.quatarel.R
import kotlinx.coroutines.launch

/** Refusing a return (action "3") or a money refund ("4") with a reason, from the after-sale list and detail. */
class RefundRefusedFragment : BaseTrackedFragment<AppFragmentRefundRefusedBinding, RefundViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_refund_refused
    override val viewModel: RefundViewModel by viewModels()
    private val navArgs: RefundRefusedArgs by navArgs()

    /**
     * onCreate runs before initView, so the toolbar title below already sees the action id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The action id is read by bindEntity, so it is set first.
        viewModel.reason = navArgs.actionId.orEmpty()
        navArgs.e?.let { viewModel.bindEntity(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // Any id other than "3", including an empty one, titles the screen as a refund refusal.
        binding.toolbar.title = if (viewModel.reason == "3") "拒绝退货" else "拒绝退款"
        binding.tvConfirm.setOnClickListener {
            lifecycleScope.launch {
                // On false nothing happens here, so the user stays on the screen and can retry.
                if (viewModel.submitRefund()) {
                    ToastUtils.show("操作成功")
                    // The event is posted before leaving, keyed by refundSn, for whichever screen
                    // observes BUS_UPDATE_AFTER_SALE_ITEM.
                    NavigationUtils.postEvent("BUS_UPDATE_AFTER_SALE_ITEM", viewModel.refundSn)
                    navController()?.popBackStack()
                }
            }
        }
    }
}
