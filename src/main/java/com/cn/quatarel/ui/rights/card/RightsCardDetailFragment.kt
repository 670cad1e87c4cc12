/*
 * Shows one rights card from RightsCardViewModel. The card id comes from the arguments in
 * onCreate, and loadData asks for the detail. Each items update refills the sectioned list and
 * redraws the header and the action buttons from the view model's fields. The left button toggles
 * the enabled state after a confirm dialog, and the right one toggles the shelf state at once.
 * Issuing first checks in a coroutine that the card is valid. Status "1" shows all three actions,
 * "2" shows only the enable action, and any other status shows none.
 */
package com.cn.quatarel.ui.rights.card

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import app.databinding.AppFragmentRightsCardDetailBinding
import app.navigation.AppNavDirections
import app.rights.GoodsGroupAdapter
import app.rights.RightsCardViewModel
import app.util.NavigationUtils
import app.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import kotlinx.coroutines.launch
import utils.showConfirmDialog

/**
 * 权益卡详情：卡面、基础信息/权益礼包/使用设置，启用或禁用、上架或下架、发卡。
 */
class RightsCardDetailFragment : BaseTrackedFragment<AppFragmentRightsCardDetailBinding, RightsCardViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_rights_card_detail
    override val viewModel: RightsCardViewModel by viewModels()

    private val adapter = RowAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before loadData calls loadDetail, so the load asks for this card; a missing id
        // becomes empty.
        viewModel.cardId = arguments?.getString("id") ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        binding.tvLeft.setOnClickListener { onStatusClick() }
        binding.tvRight.setOnClickListener {
            // Takes the card off or puts it on the shelf without a confirm, based on onShelf as
            // last loaded.
            if (viewModel.onShelf) viewModel.takeOffline() else viewModel.putOnShelf()
        }
        binding.tvIssue.setOnClickListener { onIssueClick() }
    }

    override fun observeViewModel() {
        viewModel.items.observe(viewLifecycleOwner) { resource ->
            adapter.setNewInstance(resource.data?.toMutableList())
            binding.tvName.text = viewModel.name
            binding.tvStatus.text = viewModel.statusText
            binding.tvValidity.text = viewModel.validityText
            // An empty url leaves ivBg showing whatever it had.
            if (viewModel.bgImageUrl.isNotEmpty()) {
                Glide.with(this).load(viewModel.bgImageUrl).into(binding.ivBg)
            }
            // Cards in use can be disabled, disabled ones enabled; expired cards offer neither.
            binding.tvLeft.visibility = if (viewModel.status == "1" || viewModel.status == "2") View.VISIBLE else View.GONE
            binding.tvLeft.text = if (viewModel.status == "1") "禁用" else "启用"
            binding.tvRight.text = if (viewModel.onShelf) "下架" else "上架"
            // The shelf and issue actions appear only for status "1".
            binding.tvRight.visibility = if (viewModel.status == "1") View.VISIBLE else View.GONE
            binding.tvIssue.visibility = if (viewModel.status == "1") View.VISIBLE else View.GONE
        }
    }

    override fun loadData() {
        viewModel.loadDetail()
    }

    private fun onStatusClick() {
        // Decided from the status at tap time, so the dialog text and the call match the button's
        // label.
        val disable = viewModel.status == "1"
        showConfirmDialog(
            title = if (disable) "禁用" else "启用",
            content = if (disable) "确定要禁用此卡吗？" else "确定要启用此卡吗？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                if (disable) viewModel.disable() else viewModel.enable()
            }
        ).show(childFragmentManager)
    }

    private fun onIssueClick() {
        // As in the list: type "3" cards are only issued by the system's rules.
        if (viewModel.type == "3") {
            ToastUtils.show("该卡当前仅支持按照规则系统自动发放")
            return
        }
        // Tied to the view's lifecycle, so leaving the screen cancels the check. Navigation
        // happens only when checkCardValid returns true.
        viewLifecycleOwner.lifecycleScope.launch {
            if (viewModel.checkCardValid()) {
                IssueRightsCardFragment.navigateTo(navController(), viewModel.cardId)
            }
        }
    }

    /**
     * Headers show only a title, and rows show a title and a value. The adapter starts with no
     * data until items arrives.
     */
    private class RowAdapter : BaseSectionQuickAdapter<GoodsGroupAdapter, BaseViewHolder>(
        R.layout.item_rights_card_detail_header, R.layout.item_rights_card_detail_row, null
    ) {
        override fun convertHeader(helper: BaseViewHolder, item: GoodsGroupAdapter) {
            helper.setText(R.id.tv_title, item.title)
        }

        override fun convert(holder: BaseViewHolder, item: GoodsGroupAdapter) {
            holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_content, item.value)
        }
    }

    companion object {
        fun openDetail(navController: NavController?, id: String) {
            if (navController != null) {
                NavigationUtils.navigate(navController, AppNavDirections.rightsCardDetail(id))
            }
        }
    }
}
