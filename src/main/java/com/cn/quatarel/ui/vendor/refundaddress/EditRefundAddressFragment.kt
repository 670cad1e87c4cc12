/*
 * Lets the user add or edit a refund address: navigation arguments seed the view model, the inputs
 * bind to it, and save and area-picker taps call into it. Observers registered in observeViewModel
 * respond to the view model's address text, save result and area-list result. Picking an area
 * writes province, city and area ids plus a joined area label back into the view model. The
 * companion functions open this screen with an address count and an optional entity to edit.
 */
package com.cn.quatarel.ui.vendor.refundaddress

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.area.AreaCache
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.RefundAddressEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import utils.showAreaPickerDialog
import app.databinding.AppFragmentEditRefundAddressBinding
import app.navigation.AppNavDirections
import app.core.Resource
import app.refund2.EditRefundAddressArgs
import app.refund2.EditRefundAddressDirections
import app.refund2.EditRefundAddressViewModel
import app.util.NavigationUtils
import app.util.RegexInputFilter
import app.util.ToastUtils

class EditRefundAddressFragment : BaseTrackedFragment<AppFragmentEditRefundAddressBinding, EditRefundAddressViewModel>() {

    override val viewModel: EditRefundAddressViewModel by viewModels()
    override val layoutId = R.layout.app_fragment_edit_refund_address
    
    val args: EditRefundAddressArgs by navArgs()
    
    /**
     * Reads the navigation arguments into the view model; an absent address means the screen stays
     * in add mode with empty fields.
     */
    override fun loadData() {
        binding.toolbar.title
        viewModel.addressCount = args.currentAddressCount
        // A count of zero posts true, so the user's first address starts out flagged as default;
        // any other count posts false.
        viewModel.defaultFlag.postValue(viewModel.addressCount == 0)
        val address = args.address
        if (address != null) {
            // Only an existing address switches the toolbar to the edit title and fills the fields
            // through populate.
            binding.toolbar.title = "编辑退货地址"
            viewModel.populate(address)
        }
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // Ignore clicks that come within 500 ms of the last accepted one
        binding.tvSave.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    viewModel.saveAddress()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        // The landline field accepts only the characters matched by this pattern, digits and
        // hyphens.
        binding.etLandline.filters = arrayOf(
            RegexInputFilter(Regex("[0-9\\-]"))
        )
        
        // Ignore clicks that come within 500 ms of the last accepted one
        binding.btnArea.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    viewModel.loadAddresses()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        setupInputViews(
            binding.etLandline,
            binding.etAddress,
            binding.etMobile,
            binding.etName,
        )
    }
    
    override fun observeViewModel() {
        viewModel.address.observe(this) { address ->
            onAddressChanged(address)
        }
        
        viewModel.saveLiveData.observe(this) { result ->
            onSaveResult(result)
        }
        // Registers the area-list observer here so that a dialog opens whenever the list request
        // triggered by the area button succeeds.
        showAreaPicker()
    }
    
    fun showAreaPicker() {
        viewModel.listLiveData.observe(viewLifecycleOwner) { result ->
            if(result.isSuccess()) {
                // Maps the stored ids back to names so the dialog opens on the current selection;
                // an id with no match gives a null that falls through as an empty name.
                val province = AreaCache.getAreas().find { it.id == viewModel.provinceId }
                val city = province?.children?.find { it.id == viewModel.cityId }
                val area = city?.children?.find { it.id == viewModel.areaId }
                showAreaPickerDialog(
                    province?.name ?: "",
                    city?.name ?: "",
                    area?.name ?: "",
                    areaList = AreaCache.getAreas(),
                ) { 
                    // If the selection holds fewer than three entries, the indexing throws partway
                    // and is caught, so ids set before the failure keep their new values while the
                    // rest keep their old ones.
                    try {
                        viewModel.provinceId = it[0]?.id ?: ""
                        viewModel.cityId = it[1]?.id ?: ""
                        viewModel.areaId = it[2]?.id ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Joins the picked names with no separator, with nulls as empty text, to form
                    // the area label shown in the form.
                    viewModel.area.postValue(it.joinToString("") { area-> area?.name ?: "" })
                }.show(childFragmentManager)
            }
        }
    }
    
    private fun onAddressChanged(address: String) {
        // An empty address right-aligns the text at the top and shows the street hint; any text
        // left-aligns it and clears the hint.
        if (address.isEmpty()) {
            bindingOrNull?.etAddress?.gravity = Gravity.TOP or Gravity.END
            viewModel.addressHint.postValue("街道门牌信息")
        } else {
            bindingOrNull?.etAddress?.gravity = Gravity.TOP
            viewModel.addressHint.postValue("")
        }
    }
    
    private fun onSaveResult(result: Resource<*>) {
        if (result.isSuccess()) {
            // A null or empty addressId marks a newly created address, so only adds send the
            // success result; edits just toast and close.
            if (viewModel.addressId.isNullOrEmpty()) {
                sendResult("TAG_ADD_SUCCESS", true)
            }
            ToastUtils.show("保存成功")
            navController()?.popBackStack()
        }
    }
    
    companion object {
        
        fun navigateToEdit(
            navController: NavController?,
            addressCount: Int,
            address: RefundAddressEntity? = null
        ) {
            // A null controller makes this a no-op.
            if (navController != null) {
                NavigationUtils.navigate(
                    navController,
                    AppNavDirections.actionToEditRefundAddress(addressCount, address)
                )
            }
        }
        
        fun navigateToAdd(navController: NavController?) {
            // Passing zero as the count makes loadData preselect the default flag.
            navigateToEdit(navController, 0, null)
        }
        
        /**
         * Works like navigateToEdit but builds the action from EditRefundAddressDirections rather
         * than AppNavDirections.
         */
        fun navigateWithEntity(navController: NavController?, addressCount: Int, address: RefundAddressEntity? = null) {
            if (navController != null) {
                NavigationUtils.navigate(
                    navController,
                    EditRefundAddressDirections.actionToEditRefundAddress(addressCount, address)
                )
            }
        }
    }
}
