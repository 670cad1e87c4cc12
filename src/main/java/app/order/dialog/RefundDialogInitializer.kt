/*
 * Fills a title-and-list dialog for one order. The title opens the order's refund records through
 * a throttled listener, and the list shows the given goods so a refundable item can open its
 * refund page. Both routes navigate with the same nullable navController and orderSn, then dismiss
 * the dialog.
 */
package app.order.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.RawOrderEntity
import com.cn.quatarel.ui.order.refund.BusinessRefundFragment
import com.tanis.baselib.widget.recyclerview.MaxHeightRecyclerView
import app.databinding.ListTitleBinding
import app.order.dialog.OrderOperateViewModel.RefundGoodsAdapter
import dialog.DialogBinder
import app.util.ToastUtils

/**
 * Binds the refund dialog: a link to the refund records and the list of the order's goods.
 * Tapping a refundable item opens its refund page.
 */
class RefundDialogInitializer(
    private val navController: NavController?,
    private val orderSn: String,
    private val goods: List<RawOrderEntity.GoodsListEntity>,
) : DialogBinder<ListTitleBinding>() {

    override fun bind(
        dialogView: View,
        dialogBinding: ListTitleBinding,
        dialog: DialogFragment,
    ) {
        // The 500 ms window on the title means a double tap navigates and dismisses only once.
        dialogBinding.titleView.setOnClickListener(
            ThrottledClickListener(
                500,
                dialogBinding.titleView,
                navController,
                orderSn,
                dialog
            )
        )

        val recyclerView = dialogView.findViewById<MaxHeightRecyclerView>(R.id.rv).apply {
            // The list grows with its content but stops at 70% of screen height, so on a 2000 px
            // screen maxHeight is 1400.
            this.maxHeight = (ToastUtils.getScreenHeight() * 0.7f).toInt()
        }
        val refundAdapter = RefundGoodsAdapter()
        // toMutableList gives the adapter a new list in the same order as goods, so a click
        // position maps straight to its item.
        refundAdapter.setNewInstance(goods.toMutableList())
        refundAdapter.setOnItemClickListener { adapter, _, position ->
            if (refundAdapter.data[position].canRefund) {
                BusinessRefundFragment.navigateToRefund(
                    navController,
                    refundAdapter.data[position].id,
                    orderSn
                )
                dialog.dismiss()
            }
        }
        recyclerView.adapter = refundAdapter
    }
}
