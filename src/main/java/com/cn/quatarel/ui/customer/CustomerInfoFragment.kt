/*
 * Shows one buyer's profile and lets each field be changed in place: name and WeChat through a
 * separate edit screen, and sex, birthday and area through dialogs. The buyer id arrives as a
 * navigation argument and is copied into CustomerEditViewModel in onCreate; the load, edit
 * navigation and update calls read it from there. Dialog edits call the suspend updateCustomer
 * inside lifecycleScope and write the new value into the view model only when it returns true, so
 * a failed save leaves the stored value unchanged. Edited name and WeChat values come back as
 * fragment results and are posted into LiveData.
 */
package com.cn.quatarel.ui.customer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.area.AreaCache
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.customer.ui.CustomerEditViewModel
import app.customer.ui.CustomerFragmentDirections
import app.customer.ui.CustomerInfoFragmentArgs
import utils.showAreaPickerDialog
import utils.showDatePickerDialog
import utils.showSingleSelectDialog
import app.databinding.AppFragmentCustomerInfoBinding
import kotlinx.coroutines.launch
import java.util.Calendar
import app.util.navigateSafely
import app.util.toIntOrDefault
import app.util.NumberUtils

class CustomerInfoFragment : BaseTrackedFragment<AppFragmentCustomerInfoBinding, CustomerEditViewModel>() {

    /**
     * viewModels() scopes the view model to this fragment, so buyerId and the cached province,
     * city and area ids live as long as the fragment's ViewModelStore.
     */
    override val viewModel: CustomerEditViewModel by viewModels()
    private val navArgs: CustomerInfoFragmentArgs by navArgs()
    override val layoutId: Int = R.layout.app_fragment_customer_info

    companion object {
        /**
         * Builds the action with buyerId as the argument that navArgs reads back in onCreate;
         * navigateSafely is called on a nullable controller.
         */
        fun navigate(navController: NavController?, buyerId: String) {
            navController.navigateSafely(
                CustomerFragmentDirections.actionCustomerInfo(
                    buyerId = buyerId
                )
            )
        }
    }

    override fun observeViewModel() {
        // A string delivered under this key replaces the name; postValue hands it to the LiveData
        // on the main thread rather than setting it synchronously.
        listenForResult<String>("tag_edit_customer_name" ) {
            viewModel.name.postValue(it)
        }

        listenForResult<String>("tag_edit_customer_wx") {
            viewModel.wechat.postValue(it)
        }
    }

    /**
     * Observed once for the screen, not per view: coming back from the name or WeChat editor does not
     * reopen the area picker.
     */
    private fun observeData() {
        // Only a successful emission opens the area picker; the area block itself just calls
        // loadOptions, so any other result leaves the screen as it is.
        viewModel.saveResult.observe(this) {
            if (it.isSuccess()) {
                // Preselection walks the cached tree province, then city, then area by the stored
                // ids. A missing id at any level makes that level and all below it null, and the
                // picker gets empty names for them: a valid provinceId with an unknown cityId
                // yields one name and two empty strings.
                val startProvince = AreaCache.getAreas().find { it1 ->
                    it1.id == viewModel.provinceId
                }
                val startCity = startProvince?.children?.find { it1 ->
                    it1.id == viewModel.cityId
                }
                val startArea = startCity?.children?.find { it1 ->
                    it1.id == viewModel.areaId
                }
                showAreaPickerDialog(
                    provinceName = startProvince?.name ?: "",
                    cityName = startCity?.name ?: "",
                    areaName = startArea?.name ?: "",
                    areaList = AreaCache.getAreas(),
                    result = { areaList ->
                        try {
                            // The picker result is read by position 0, 1 and 2, and a null entry
                            // stores an empty id. With a shorter list the first out-of-range read
                            // throws and is printed; ids already assigned keep their new values,
                            // the rest keep old ones, and the update below still runs.
                            viewModel.provinceId = areaList[0]?.id ?: ""
                            viewModel.cityId = areaList[1]?.id ?: ""
                            viewModel.areaId = areaList[2]?.id ?: ""
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        lifecycleScope.launch {
                            val update = viewModel.updateCustomer(
                                provinceId = viewModel.provinceId,
                                cityId = viewModel.cityId,
                                areaId = viewModel.areaId
                            )
                            if (update) {
                                // Names are joined with no separator and null entries add nothing,
                                // so a result of "A", null, "C" shows as "AC".
                                viewModel.address.postValue(areaList.joinToString("") { it?.name ?: "" })
                            }
                        }
                    }
                ).show(childFragmentManager)
            }
        }
    }

    override fun loadData() {
        viewModel.loadCustomer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before observeData and before any click can fire, since edit navigation and every
        // updateCustomer call read buyerId from the view model.
        viewModel.buyerId = navArgs.buyerId
        observeData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Hands the view model to the layout's data binding so its binding expressions can read
        // the view model's fields.
        binding.viewModel = viewModel
        bindBlockClicks()
    }

    // Each listener ignores repeated clicks within 500 ms.
    private fun bindBlockClicks() {
        binding.blockName.setOnClickListener(object : View.OnClickListener {
            // Each listener object holds its own timestamp, so the throttle is per block. Starting
            // at 0 lets the first click always pass, because the current time minus 0 is far above
            // 500.
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // Passes the current name, possibly null, as the editor's starting content;
                    // observeViewModel listens for the edited value under tag_edit_customer_name.
                    EditCustomerInfoFragment.navigateToEdit(
                        navController(),
                        buyerId = viewModel.buyerId,
                        type = "name",
                        content = viewModel.name.value
                    )
                }
            }
        })

        binding.blockSex.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    openSexPicker()
                }
            }
        })

        binding.blockBirth.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    openBirthPicker()
                }
            }
        })

        binding.blockArea.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // Nothing opens here directly; the picker appears from the saveResult observer
                    // set up in observeData.
                    viewModel.loadOptions()
                }
            }
        })

        binding.blockWx.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    EditCustomerInfoFragment.navigateToEdit(
                        navController(),
                        buyerId = viewModel.buyerId,
                        type = "wechat",
                        content = viewModel.wechat.value
                    )
                }
            }
        })
    }

    private fun openSexPicker() {
        viewModel.sexOptions.also {
            // indexOfFirst yields -1 when no option's entityId, parsed by toIntOrDefault, equals
            // the stored sex, and that -1 is passed to the dialog unchanged.
            val selectIndex = viewModel.sexOptions.indexOfFirst {
                it.entityId.toIntOrDefault() == viewModel.sex
            }
            showSingleSelectDialog(
                title = "性别",
                itemList = it,
                selectedIndex = selectIndex,
                onSelect = { entity, index ->
                    lifecycleScope.launch {
                        // The chosen entityId goes in as updateCustomer's first positional
                        // argument; the stored sex changes only on success, parsed the same way as
                        // in the match above.
                        val update = viewModel.updateCustomer(
                            entity.entityId
                        )
                        if (update) {
                            viewModel.sex = entity.entityId.toIntOrDefault()
                        }
                    }
                }
            ).show(childFragmentManager)
        }
    }

    private fun openBirthPicker() {
        val now = Calendar.getInstance()
        // Only year, month and day of the current Calendar are used, as the picker's upper bound,
        // so the range ends at today; the lower bound is fixed at the first day of 1900.
        NumberUtils.pickDateTime(now) { year, month, day, _, _, _ ->
            val rangeStartTime = 1900
            showDatePickerDialog(
                initialTimeInMillis = if (viewModel.birthday == 0L) System.currentTimeMillis() else viewModel.birthday,
                startYear = rangeStartTime,
                startMonth = 1,
                startDay = 1,
                endYear = year,
                endMonth = month,
                endDay = day,
                result = { time ->
                    lifecycleScope.launch {
                        val update = viewModel.updateCustomer(
                            birthday = time
                        )
                        if (update) {
                            // Same save-then-commit order as the other dialogs: the picked millis
                            // are kept only after updateCustomer returns true.
                            viewModel.birthday = time
                        }
                    }
                }
            ).show(childFragmentManager)
        }
    }
}
