/*
 * Runs the screen that creates or edits a pickup point, with the navigation argument choosing the
 * mode. loadData enables the form at once in create mode; in edit mode it fetches the point and
 * enables the form once the details arrive. Taps on three views load the area list, open a
 * time-range picker, or save. Picker choices are written straight back into the view model. A
 * successful area load opens an area picker pre-filled from AreaCache. A successful save shows a
 * toast, sends a result under "TAG_SAVE_SUCCESS" and pops the back stack.
 */
package com.cn.quatarel.ui.vendor.pickup

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.area.AreaCache
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.core.AppContextHolder
import app.databinding.FilterBinding
import app.core.Resource
import app.pickup.EditPickupFragmentArgs
import pickup.EditPickupFragmentDirections
import app.pickup.PickupPointEditViewModel
import app.util.removeLoadingViews
import app.util.navigateSafely
import app.util.ToastUtils.screenWidth
import app.util.showLoadingView
import app.util.ToastUtils
import utils.showAreaPickerDialog
import app.cashout.model.showNetworkError
import utils.showTimeRangePickerDialog

class EditPickupFragment :BaseTrackedFragment<FilterBinding, PickupPointEditViewModel>(){
    override val viewModel: PickupPointEditViewModel by viewModels()
    override val layoutId: Int = R.layout.app_fragment_edit_pickup

    private val navArgs: EditPickupFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id has to be set here, before loadData reads pointId to choose between create
        // and edit mode.
        viewModel.pointId = navArgs.pickupPointId
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setModel(viewModel)
        setupWeekdayMargins()
        setClickListeners()
    }

    override fun observeViewModel() {
        observeData()
        viewModel.saveResult.observe(viewLifecycleOwner, ::onSaveResult)
    }

    private fun observeData() {
        viewModel.loadResult.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess()) {
                // areaIds is read in order as province, city and district. Each level is searched
                // only among the children of the node found one level up. So an unknown province
                // id leaves city and district blank too, and an empty list opens the picker with
                // no preset names.
                val initialId = viewModel.areaIds
                var initialProvince = ""
                var initialCity = ""
                var initialDistrict = ""

                if (initialId.isNotEmpty()) {
                    val cached = AreaCache.getAreas().firstOrNull { it.id == initialId[0] }
                    initialProvince = cached?.name.orEmpty()
                    if (initialId.size > 1) {
                        val c = cached?.children?.firstOrNull { it.id == initialId[1] }
                        initialCity = c?.name.orEmpty()
                        if (initialId.size > 2) {
                            val d = c?.children?.firstOrNull { it.id == initialId[2] }
                            initialDistrict = d?.name.orEmpty()
                        }
                    }
                }

                // The picker opens on every successful loadResult, and its callback replaces
                // viewModel.areas with the whole selection.
                showAreaPickerDialog(
                    provinceName = initialProvince,
                    cityName = initialCity,
                    areaName = initialDistrict,
                    areaList = AreaCache.getAreas(),
                    result = { selectedAreas ->
                        viewModel.areas = selectedAreas
                    }
                ).show(childFragmentManager)
            }
        }
        viewModel.detailResult.observe(viewLifecycleOwner, ::onDataStateChanged)
    }

    override fun loadData() {
        // With no point id the form is editable at once. With an id it stays disabled until
        // onDataStateChanged sees a successful detail result.
        viewModel.pickupEnabled.postValue(viewModel.pointId == null)
        if (viewModel.pointId != null) {
            // The loading overlay stays over scrollView until detailResult reports success;
            // loadTip runs in both modes.
            binding.scrollView.showLoadingView(ContextCompat.getColor(AppContextHolder.context, R.color.colorPrimary))
            viewModel.loadPickupPoint()
        }
        viewModel.loadTip()
    }

    private fun setClickListeners() {
        // Each listener ignores repeated clicks within 500 ms
        val btnSelectArea = binding.contentFrame
        btnSelectArea.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own lastClickTime, so the guard works per view: a tap on the
            // save view does not block a tap on the area view. The first click always passes
            // because the time starts at 0.
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    viewModel.loadAreas()
                }
            }
        })
        val btnSelectTime = binding.bottomFrame
        btnSelectTime.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    openTimePicker()
                }
            }
        })
        val tvSave = binding.emptyText
        tvSave.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    viewModel.savePickupPoint()
                }
            }
        })
    }

    private fun setupWeekdayMargins() {
        val context = AppContextHolder.context
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        val itemWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, displayMetrics)
        val containerWidth = screenWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, displayMetrics)
        // Each item counts as 80dp plus a 10dp gap. With density 1 on a 360px-wide screen the
        // container is 336, and 336 / 90 = 3.73 truncates to 3 items per row.
        val itemsPerRow = (containerWidth / (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, displayMetrics) + itemWidth)).toInt()
        // Spread the remaining row width evenly between the items of a row
        val margin = ((containerWidth - itemWidth * itemsPerRow) / (itemsPerRow - 1) - 1).toInt()

        binding.tagLayout.children.forEachIndexed { index, view ->
            if (index % itemsPerRow != 0) {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = margin
                view.layoutParams = params
            }
        }
    }

    /* ---------- 业务方法 ---------- */

    private fun onSaveResult(result: Resource<Any>) {
        if (result.isSuccess()) {
            ToastUtils.show("保存成功")
            sendResult("TAG_SAVE_SUCCESS", true)
            // If navController() returns null, the toast and result are still sent but the screen
            // stays open.
            navController()?.popBackStack()
        }
    }

    private fun onDataStateChanged(result: Resource<Any>) {
        if (result.isSuccess()) {
            viewModel.pickupEnabled.postValue(true)
            binding.scrollView.removeLoadingViews()
        } else {
            // The error view's retry calls loadData again, which shows the loading view and
            // requests both the point and the tip again.
            binding.scrollView.showNetworkError(ContextCompat.getColor(AppContextHolder.context, R.color.colorPrimary)) { loadData() }
        }
    }

    private fun openTimePicker() {
        showTimeRangePickerDialog(
            startHour = viewModel.startHour,
            startMinute = viewModel.startMinute,
            endHour = viewModel.endHour,
            endMinute = viewModel.endMinute
        ) { startHour, startMinute, endHour, endMinute ->
            viewModel.let {
                // The chosen times are stored on the view model, so reopening the picker starts
                // from the last selection.
                it.startHour = startHour
                it.startMinute = startMinute
                it.endHour = endHour
                it.endMinute = endMinute
            }
        }.show(childFragmentManager)
    }

    companion object {


        /**
         * A null pickupPointId opens the screen in create mode, and an id opens it in edit mode
         * for that point. A null controller makes the call do nothing.
         */
        fun navigate(controller: NavController?, pickupPointId:String? = null) {
            controller?.navigateSafely(EditPickupFragmentDirections.actionEditPickup(pickupPointId))
        }
    }
}
