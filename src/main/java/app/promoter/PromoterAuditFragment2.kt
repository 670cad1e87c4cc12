/*
 * Shows a paged, pull-to-refresh list of promoter audit requests for a single audit status, which
 * comes from the "tag_status" argument. Pulling down calls the view model's refresh, and reaching
 * the end calls loadData. Each page arrives through the audits LiveData and is applied to the list
 * by showListState. Tapping a row's pass or reject view opens a bottom dialog tied to that adapter
 * position. Its confirm listener calls submitAudit and, on success, dismisses the dialog and
 * removes the row.
 */
package app.promoter

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseTrackedActivity
import app.base.showListState
import app.core.PageData
import app.core.Resource
import app.databinding.AppDialogPromoterAuditBinding
import app.databinding.RefreshRecyclerBinding
import dialog.DialogBinder
import dialog.DialogBuilder
import app.core.AppContextHolder
import app.util.ToastUtils
import app.util.applySpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.PromoterAuditEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.coroutines.launch

class PromoterAuditFragment2 : BaseTrackedActivity<RefreshRecyclerBinding, PromoterAuditViewModel>() {

    companion object {
        /**
         * Stores the status under "tag_status", which onCreate copies into viewModel.auditStatus
         * so list requests are filtered by it.
         */
        fun newInstance(status: String): PromoterAuditFragment2 {
            return PromoterAuditFragment2().apply {
                val bundle = Bundle()
                bundle.putString("tag_status", status)
                arguments = bundle
            }
        }
    }

    override val layoutId: Int = R.layout.app_layout_refresh_list

    /**
     * Created with the screen and read directly by AuditResultDialog and DebouncedConfirmListener
     * through their fragment reference.
     */
    private val adapter = PromoterAuditAdapter()
    override val viewModel: PromoterAuditViewModel by viewModels()
    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    fun initRecyclerView() {
        val srlAppBase = binding.swipeRefreshLayout
        srlAppBase.setColorSchemeResources(R.color.colorPrimary)
        // The spinner is not stopped here; it follows the refreshing LiveData observed in
        // observeLoading.
        srlAppBase.setOnRefreshListener { refresh() }
        val rvAppBase = binding.recyclerView
        rvAppBase.layoutManager = LinearLayoutManager(activity)
        rvAppBase.adapter = adapter
        // Each load-more call fetches the page after the current lastId cursor in the view model.
        adapter.loadMoreModule.setOnLoadMoreListener { this.onLoadMore() }
        adapter.setOnItemChildClickListener(::onItemChildClick)
    }

    fun refresh() {
        viewModel.refresh()
    }

    private fun onLoadMore() {
        viewModel.loadData()
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the reject and pass views are handled; any other child id falls through without
        // effect.
        when (view.id) {
            R.id.reject -> {
                showAuditDialog(position,false)
            }

            R.id.pass -> {
                showAuditDialog(position,true)
            }

        }
    }

    /**
     * The position is the adapter index at tap time; both the dialog and its confirm listener read
     * the entity at that index.
     */
    fun showAuditDialog(position: Int, isPass: Boolean) {
        val dialog=AuditResultDialog(isPass, this,position)
        DialogBuilder(R.layout.app_dialog_promoter_audit, dialog, dimAmount = 0.5f, gravity = Gravity.BOTTOM)
            .show(childFragmentManager)
    }


    /**
     * Fills the dialog from the tapped row and wires cancel and confirm to debounced listeners.
     */
    class AuditResultDialog(private val isPass: Boolean, private val fragment: PromoterAuditFragment2,private val position:Int) :
        DialogBinder<AppDialogPromoterAuditBinding>() {
        override fun bind(
            dialogView: View,
            dialogBinding: AppDialogPromoterAuditBinding,
            dialog: DialogFragment
        ) {
            dialogBinding.apply {
                tvTitle.text = if (isPass)"审核通过"  else "审核不通过"
                val entity = fragment.adapter.data[position]
                // applySpan gets the colour span and the amount-with-unit text; for a total of
                // 120.5 that text is "120.5元".
                tvTotalAmount.text= SpannableString("累计消费金额：${entity.transactionAmountTotal}元").applySpan(
                    ForegroundColorSpan(ContextCompat.getColor(
                        AppContextHolder.context,
                        R.color.colorText3
                    )),
                    "${entity.transactionAmountTotal}元"
                )
                tvTotalOrders.text= SpannableString("累计订单数：${entity.orderTotal}笔").applySpan(
                    ForegroundColorSpan(ContextCompat.getColor(
                        AppContextHolder.context,
                        R.color.colorText3
                    )),
                    "${entity.orderTotal}笔"
                )
                // The reason input and its hint appear only for a rejection, the only case where
                // confirm requires text.
                tvApprovedHint.isVisible = !isPass
                et.isVisible = !isPass
                // Both buttons ignore repeat taps within 500 ms of the last accepted tap.
                tvCancel.setOnClickListener(DebouncedDismissListener(500, tvCancel, dialog))
                tvConfirm.setOnClickListener(
                    DebouncedConfirmListener(
                        500,
                        tvConfirm,
                        isPass,
                        dialogBinding,
                        fragment,
                        position,
                        dialog
                    )
                )
            }


        }

         /**
          * A tap counts only if more than debounceTime ms have passed since the last counted tap.
          * With a 500 ms window, taps at t and t+300 give one dismiss, while a tap at t+600 counts
          * again.
          */
         private class DebouncedDismissListener(
    private val debounceTime: Long,
    private val view: View,
    private val dialog: DialogFragment
) : View.OnClickListener {
    /**
     * Starting at 0 means the first tap always passes the time check.
     */
    private var lastClickTime: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > debounceTime) {
            lastClickTime = currentTime
            // 防抖成功后才执行实际操作
            dialog.dismiss()
        }
        // 无论点击是否有效，都会触发自动追踪帮助器
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    
}

   /**
    * Adds a submitting flag on top of the time debounce, so taps while a request is in flight are
    * ignored even after 500 ms.
    */
   private class DebouncedConfirmListener(
    private val debounceTime: Long,
    private val view: View,
    private val isPass: Boolean,
    private val dialogBinding: AppDialogPromoterAuditBinding,
    private val fragment: PromoterAuditFragment2,
    private val position: Int,
    private val dialog: DialogFragment
) : View.OnClickListener {
    private var lastClickTime: Long = 0
    private var submitting = false

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (!submitting && currentTime - lastClickTime > debounceTime) {
            lastClickTime = currentTime
            // 执行实际的点击后处理逻辑
            if (!isPass && dialogBinding.et.text.isEmpty()) {
                // For a rejection with an empty reason, the hint is shown as a toast and nothing
                // is sent. Tracking is called here because the return skips the call at the end.
                ToastUtils.show(dialogBinding.et.hint.toString())
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            // Set before launching so that taps during the coroutine are blocked.
            submitting = true
            fragment.lifecycleScope.launch {
                // "1" and "2" match the approved and rejected entries of statusValues in
                // AuditFilterViewModel.
                val auditStatus = if (isPass) "1" else "2"
                // For a pass the field is hidden, but its current text is still sent.
                val auditMessage = dialogBinding.et.text.toString().trim()
                // The entity is read again when the coroutine runs, at the same captured position.
                val entity = fragment.adapter.data[position]
                val id = entity.id
                val buyerId = entity.buyerId
                val isSuccess =
                    fragment.viewModel.submitAudit(auditStatus, auditMessage, id, buyerId)
                // On success the dialog closes and the row leaves the list. On failure only the
                // flag is cleared, so the dialog stays open for a retry.
                if (isSuccess) {
                    dialog.dismiss()
                    fragment.adapter.removeAt(position)
                } else {
                    submitting = false
                }
            }
        }
        // Runs for every tap, including ones the debounce ignores.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    
}

    }


    override fun observeViewModel() {
        observeLoading()
        // Audit pages drive the list and its empty state; the refreshing flag drives the swipe
        // spinner.
        viewModel.audits.observe(this, ::onAuditsChanged)
    }

    private fun observeLoading() {
        viewModel.refreshing.observe(viewLifecycleOwner, ::onRefreshingChanged)
    }

    private fun onAuditsChanged(resource: Resource<PageData<PromoterAuditEntity>>) {
        binding.apply {
            // Receives the refresh layout, list and adapter, an empty-view tap handler that reruns
            // refresh, and the empty icon and text.
            resource.showListState(
                swipeRefreshLayout,
                recyclerView,
                adapter,
                ::onEmptyClick,
                R.drawable.icon_empty,
                getString(R.string.app_empty_activity)
            )
        }
    }

    private fun onEmptyClick(view: View) {
        refresh()
    }

    private fun onRefreshingChanged(loading: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = loading
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the status into the view model, where loadData sends it as auditStatus. If the
        // argument is missing, it is null.
        viewModel.auditStatus=arguments?.getString("tag_status")
    }
}
