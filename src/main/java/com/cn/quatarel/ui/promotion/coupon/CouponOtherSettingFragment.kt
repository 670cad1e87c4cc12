package com.cn.quatarel.ui.promotion.coupon

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.navGraphViewModels
import app.base.BaseTrackedFragment
import app.base.BaseViewModel
import app.coupon.CouponEditViewModel
import app.databinding.AppFragmentCouponOtherSettingBinding
import app.util.NavigationUtils
import com.cn.quatarel.R
import utils.showSingleSelectDialog

/**
 * The coupon's other settings: expiry reminder (none or 1-14 days before), original-price
 * purchase, public claim and a memo. They are kept on the coupon form's shared view model and sent
 * with the coupon when the form saves.
 */
class CouponOtherSettingFragment :
    BaseTrackedFragment<AppFragmentCouponOtherSettingBinding, BaseViewModel>() {

    companion object {
        fun navigate(navController: NavController?) {
            navController?.let {
                NavigationUtils.navigate(it, ActionOnlyNavDirections(R.id.action_to_CouponOtherSettingFragment))
            }
        }
    }

    private val baseViewModel: BaseViewModel by viewModels()

    // 与添加优惠券页共享的 ViewModel
    private val couponViewModel: CouponEditViewModel by navGraphViewModels(R.id.app_nav_graph_edit_promotion_coupon)

    /** The reminder chosen on this page; written to the view model only on save. */
    private var reminder = "0"

    override val layoutId: Int get() = R.layout.app_fragment_coupon_other_setting

    override val viewModel: BaseViewModel get() = baseViewModel

    override fun initView(savedInstanceState: Bundle?) {
        reminder = couponViewModel.overdueReminder
        showReminder()
        binding.cbOriginalPrice.isChecked = couponViewModel.originalPricePurchaseStatus == 1
        binding.cbPublicClaim.isChecked = couponViewModel.publicClaimStatus == 1
        binding.etMemo.setText(couponViewModel.memo)

        // A coupon that can no longer be edited is shown read-only.
        val enabled = couponViewModel.enabled.value
        binding.tvReminder.isEnabled = enabled
        binding.cbOriginalPrice.isEnabled = enabled
        binding.cbPublicClaim.isEnabled = enabled
        binding.etMemo.isEnabled = enabled
        binding.tvSave.isEnabled = enabled

        binding.tvReminder.setOnClickListener {
            val options = couponViewModel.reminderOptions
            val index = options.indexOfFirst { it.entityId == reminder }.coerceAtLeast(0)
            showSingleSelectDialog("过期提醒", options, index) { option, _ ->
                reminder = option.entityId
                showReminder()
            }.show(childFragmentManager)
        }
        binding.tvSave.setOnClickListener { save() }
    }

    private fun showReminder() {
        binding.tvReminder.text =
            couponViewModel.reminderOptions.find { it.entityId == reminder }?.title ?: ""
    }

    private fun save() {
        couponViewModel.overdueReminder = reminder
        couponViewModel.originalPricePurchaseStatus = if (binding.cbOriginalPrice.isChecked) 1 else 0
        couponViewModel.publicClaimStatus = if (binding.cbPublicClaim.isChecked) 1 else 0
        couponViewModel.memo = binding.etMemo.text.toString().trim()
        // Anything other than the defaults (no reminder, no original-price purchase, public claim
        // on, no memo) shows as 已设置 on the coupon form.
        val isDefault = couponViewModel.overdueReminder == "0" &&
            couponViewModel.originalPricePurchaseStatus == 0 &&
            couponViewModel.publicClaimStatus == 1 &&
            couponViewModel.memo.isEmpty()
        couponViewModel.otherSettingStatus = if (isDefault) 0 else 1
        navController()?.popBackStack()
    }
}
