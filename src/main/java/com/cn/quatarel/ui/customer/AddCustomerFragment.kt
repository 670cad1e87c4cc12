/*
 * Lets the user enter a new customer and save it: picker dialogs write sex, birthday and area ids
 * into UserProfileViewModel, and the label editor returns its labels as a fragment result. Saving
 * calls viewModel.save(), and a successful saveResult sends a success flag back and pops this
 * screen. Result observers are registered in onCreate with the fragment as owner, while the
 * save-button margin and label result are set up in observeViewModel. The area picker opens only
 * after loadResult succeeds, which a click on the area field starts.
 */
package com.cn.quatarel.ui.customer

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import app.area.AreaCache
import app.base.BaseTrackedFragment
import app.core.AppContextHolder
import app.customer.ui.CustomerListDirections
import app.customer.ui.UserProfileViewModel
import app.databinding.AppFragmentAddCustomerBinding
import utils.showAreaPickerDialog
import utils.showDatePickerDialog
import utils.showSingleSelectDialog
import app.shortcut.MainViewModel
import app.util.NavigationUtils
import app.util.NumberUtils
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.LabelEntity
import java.util.Calendar

class AddCustomerFragment :
    BaseTrackedFragment<AppFragmentAddCustomerBinding, UserProfileViewModel>() {

    override val viewModel by viewModels<UserProfileViewModel>()
    override val layoutId: Int = R.layout.app_fragment_add_customer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeResults()
    }

    /**
     * Observed once for the screen, not per view: a view made again on the way back from the label
     * editor neither reopens the area picker nor saves and pops a second time.
     */
    private fun observeResults() {
        viewModel.saveResult.observe(this) { result ->
            if (result.isSuccess()) {
                sendResult("tag_add_customer_success", true)
                // If navController() returns null, the success flag is still sent but the screen
                // stays open.
                navController()?.popBackStack()
            }
        }
        val loadResult = viewModel.loadResult
        loadResult.observe(this) {
            if (it.isSuccess()) {
                // Names are found by walking the cached tree by stored id: province, then its
                // city, then its district; any id with no match yields an empty name.
                val areas = AreaCache.getAreas()
                val provinceData = areas.firstOrNull {
                    it.id == viewModel.province
                }
                val cityData = provinceData?.children?.firstOrNull {
                    it.id == viewModel.city
                }
                val districtData = cityData?.children?.firstOrNull {
                    it.id == viewModel.district
                }
                val pick = showAreaPickerDialog(
                    provinceData?.name ?: "",
                    cityData?.name ?: "",
                    districtData?.name ?: "",
                    AreaCache.getAreas(),
                ) { result ->
                    try {
                        // Each id is read by index, so a result with fewer than three entries
                        // throws here; the exception is only printed and areaInput is still posted
                        // below.
                        viewModel.province = result[0]?.id.orEmpty()
                        viewModel.city = result[1]?.id.orEmpty()
                        viewModel.district = result[2]?.id.orEmpty()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Names are joined with no separator and null entries add nothing.
                    viewModel.areaInput.postValue(result.joinToString("") { it?.name.orEmpty() })
                }
                pick.show(childFragmentManager)
            }
        }
    }

    override fun observeViewModel() {
        observeAreaData()
        listenForResult<List<LabelEntity>>("tag_selected_label") {
            viewModel.selectedLabels = it
            // Only whether any labels were chosen is shown; an empty list clears the field.
            viewModel.aliasInput.value = if (viewModel.selectedLabels.isNotEmpty()) "已选择" else ""
        }
    }

    private fun observeAreaData() {
        // Posting defers the setup until the view has been laid out.
        binding.root.post {
            // 监听EventTrigger并应用边距
            // 获取MainViewModel并订阅EventTrigger
            hostActivity()?.let {
                // The ViewModel is obtained from the host activity, so this screen shares the
                // activity's MainViewModel instance rather than creating its own.
                val mainViewModel = ViewModelProvider(
                    it,
                    SavedStateViewModelFactory(AppContextHolder.context, it)
                ).get(MainViewModel::class.java)
                // Observing with viewLifecycleOwner ends the subscription when this view is
                // destroyed; nothing happens if hostActivity() is null.
                mainViewModel.eventTrigger.observe(viewLifecycleOwner) { bottomMargin ->
                    // 应用边距到底部按钮
                    val buttonLayoutParams = binding.tvSave.layoutParams as ViewGroup.MarginLayoutParams
                    // For example, at a density of 3 the 10dp becomes 30px, so a trigger value of
                    // 60 gives a margin of 90px.
                    buttonLayoutParams.bottomMargin = bottomMargin + TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt() // 额外10dp的间距
                    binding.tvSave.layoutParams = buttonLayoutParams
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.tvSex.setOnDebouncedClickListener {
            showSexPicker()
        }
        binding.tvBirth.setOnDebouncedClickListener {
            showBirthPicker()
        }
        binding.tvArea.setOnDebouncedClickListener {
            // loadLabels starts the load whose successful loadResult opens the area picker in
            // observeResults.
            viewModel.loadLabels()
        }
        binding.tvLabel.setOnDebouncedClickListener {
            EditLabelFragment.navigate(navController(), viewModel.selectedLabels)
        }
        binding.tvSave.setOnDebouncedClickListener {
            viewModel.save()
        }
    }

    // 忽略间隔时间内的重复点击
    private inline fun View.setOnDebouncedClickListener(
        interval: Long = 500L,
        crossinline action: () -> Unit
    ) {
        setOnClickListener(object : View.OnClickListener {
            // Each view gets its own listener object and therefore its own timestamp; starting at
            // 0 lets the first click through.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // The gap is measured from the last accepted click: with 500ms, clicks at 1000,
                // 1300 and 1501 run, skip and run (300 is not over 500, 501 is).
                if (currentTimeMillis - lastClickTime > interval) {
                    lastClickTime = currentTimeMillis
                    action()
                }
            }
        })
    }

    private fun showBirthPicker() {
        NumberUtils.pickDateTime(Calendar.getInstance()) { year, month, day, hour, minute, second ->
            val pickerData = showDatePickerDialog(
                if (viewModel.birthday == 0L) System.currentTimeMillis() else viewModel.birthday,
                1900,
                1,
                1,
                year,
                month,
                day
            ) {
                viewModel.birthday = it
            }
            pickerData.show(childFragmentManager)
        }
    }

    private fun showSexPicker() {
        val model = showSingleSelectDialog(
            "性别",
            viewModel.genderOptions,
            viewModel.genderOptions.indexOfFirst {
                // If sex matches no option, indexOfFirst passes -1.
                it.entityId == viewModel.sex
            }
        ) { entity, _ ->
            viewModel.extraInput.value = entity.title
            viewModel.sex = entity.entityId
        }
        model.show(childFragmentManager)
    }

    companion object {
        fun navigateToAddCustomer(controller: NavController?) {
            // A null controller does nothing.
            controller?.let { NavigationUtils.navigate(it, CustomerListDirections.toAddCustomer()) }
        }
    }

}
