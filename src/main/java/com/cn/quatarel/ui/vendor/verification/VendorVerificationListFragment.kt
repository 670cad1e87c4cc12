/*
 * Offers three verification kinds as three tappable rows. It loads nothing, so its view model is
 * the plain base one.
 */
package com.cn.quatarel.ui.vendor.verification

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import app.base.BaseViewModel
import app.databinding.AppFragmentVendorVerificationListBinding
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.verify.MerchantVerifyViewModel
import com.cn.quatarel.R

/**
 * The choice of shop verification: a person, an individual business ("2") or an enterprise ("3"),
 * each opening its form.
 */
class VendorVerificationListFragment : BaseTrackedFragment<AppFragmentVendorVerificationListBinding, BaseViewModel>() {
    override val viewModel by viewModels<BaseViewModel>()
    override val layoutId = R.layout.app_fragment_vendor_verification_list

    companion object {
        // Does nothing when the controller is null.
        fun start(controller: NavController?) {
            controller?.let {
                NavigationUtils.navigate(it, AppNavDirections.vendorVerificationList())
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The person form has its own entry point and takes no type.
        binding.tvPerson.setOnClickListener {
            PersonVerifyFragment.navigateToVerifyNav(navController())
        }
        // The individual-business row and the enterprise row open the same form and differ only in
        // the type string: the view model constant here, the literal "3" below.
        binding.tvIndividual.setOnClickListener {
            EnterpriseVerifyFragment.navigateToVerify(navController(), MerchantVerifyViewModel.TYPE_ENTERPRISE_PERSON)
        }
        binding.tvEnterprise.setOnClickListener {
            EnterpriseVerifyFragment.navigateToVerify(navController(), "3")
        }
    }
}
