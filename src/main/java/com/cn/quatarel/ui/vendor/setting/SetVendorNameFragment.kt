/*
 * Edits the shop name. The argument gives the current name as the baseline, and each change of the
 * name LiveData decides whether saving is allowed. A successful save result that has data stores
 * the name in the user session, returns it under TAG_VENDOR_NAME and pops the screen.
 */
package com.cn.quatarel.ui.vendor.setting

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.databinding.ToolbarEditBinding
import app.core.Resource
import app.prefs.UserSession
import app.settings.SetShopNameViewModel
import app.settings.SetVendorNameFragmentArgs
import app.settings.SettingsDirections
import app.util.NavigationUtils

/**
 * 设置用户店铺名
 */
class SetVendorNameFragment : BaseTrackedFragment<ToolbarEditBinding, SetShopNameViewModel>() {

    override val viewModel by viewModels<SetShopNameViewModel>()

    override val layoutId: Int = R.layout.app_fragment_set_vendor_name

    private val navArgs by navArgs<SetVendorNameFragmentArgs>()

    private fun onInputValueChanged(str: String) {
        // Saving needs a changed name of at least two characters. So "AB" allows saving, while "A"
        // or the unchanged name does not.
        val newValue = str != viewModel.inputValue && str.length >= 2
        viewModel.saveState.postValue(newValue)
    }

    private fun onSaveResult(resource: Resource<*>) {
        // The session is updated before the result is sent, and only when the result carries data.
        if (resource.isSuccess() && resource.data != null) {
            UserSession.setVendorName(viewModel.shopNameLive.value)
            sendResult("TAG_VENDOR_NAME", viewModel.shopNameLive.value)
            navController()?.popBackStack()
        }
    }

    override fun observeViewModel() {
        viewModel.shopNameLive.observe(this, ::onInputValueChanged)
        viewModel.saveResult.observe(this, ::onSaveResult)
    }

    override fun loadData() {
        viewModel.inputValue = navArgs.vendorName
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This layout's binding takes the view model as item, not as viewModel.
        binding.item = viewModel
    }

    companion object {
        fun navigateToSetVendorName(controller: NavController?, vendorName: String) {
            if (controller != null) {
                NavigationUtils.navigate(
                    controller,
                    SettingsDirections.toSetVendorName(vendorName)
                )
            }
        }
    }
}
