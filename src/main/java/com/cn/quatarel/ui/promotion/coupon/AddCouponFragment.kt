/*
 * Drives the add/edit coupon form: onCreate copies the navigation id into a CouponEditViewModel
 * scoped to the edit-promotion navigation graph, so the goods-selection and other-settings screens
 * opened from here read and write the same state. An empty id means a new coupon; a non-empty one
 * makes loadData fetch its detail once, and the detail observer then removes the loading view and
 * titles the toolbar. Form rows only change ViewModel fields or open pickers and screens. Saving
 * reports a tagged result to the previous screen and pops back.
 */
package com.cn.quatarel.ui.promotion.coupon

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.base.BaseTrackedFragment
import app.base.BaseViewModel
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.CouponListEntity
import com.cn.quatarel.ui.promotion.SelectGoodsForPromotionFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.core.AppContextHolder
import app.coupon.CouponEditViewModel
import coupon.CouponFragmentArgs
import app.coupon.CouponFragmentDirections
import app.databinding.EditFormBinding2
import app.shortcut.MainViewModel
import utils.showDateTimePickerDialog
import utils.showDateTimePickerDialogWithOffset
import utils.showSingleSelectDialog
import app.util.DecimalLengthFilter
import app.util.NavigationUtils
import app.util.NumberUtils
import app.util.removeLoadingViews
import app.util.showLoadingView
import java.util.Calendar

class AddCouponFragment : BaseTrackedFragment<EditFormBinding2, BaseViewModel>() {
    
    companion object {
        /**
         * Does nothing when navController is null; otherwise opens the add-coupon destination with
         * id, which onCreate later reads back through args.id. Passing an empty id opens the form
         * for a new coupon.
         */
        fun navigate(navController: NavController?,id:String) {
            navController?.let {
                NavigationUtils.navigate(navController,CouponFragmentDirections.toAddCoupon(id))
            }
        }
    }
    /**
     * This instance only satisfies the base class's viewModel slot; all form state is kept in
     * couponViewModel.
     */
    private val baseViewModel: BaseViewModel by viewModels()
    private val args: CouponFragmentArgs by navArgs()
    // 与导航图共享的 ViewModel
    private val couponViewModel: CouponEditViewModel by navGraphViewModels(R.id.app_nav_graph_edit_promotion_coupon)
    override val layoutId: Int get() {
        return R.layout.app_fragment_add_coupon
    }

    override val viewModel: BaseViewModel get() {
        return baseViewModel
    }

    @SuppressLint("SetTextI18n")
    override fun observeViewModel() {
        setupListeners()
        // On success a new coupon (empty couponId) sends the saved entity's status under
        // "tag_add_coupon", while an existing one sends its id under "tag_edit_coupon". A
        // non-successful resource leaves the user on the form.
        couponViewModel.saveResult.observe(viewLifecycleOwner){ resource ->
            if(resource.isSuccess()){
                if(couponViewModel.couponId.isEmpty()){
                    sendResult("tag_add_coupon", (resource.data as CouponListEntity?)?.status)
                }else{
                    sendResult("tag_edit_coupon", couponViewModel.couponId)
                }
                // Popping after sending the result returns the user to the screen that listens for
                // these tags.
                navController()?.popBackStack()
            }
        }
        // spuCount is refreshed from the chosen goods only when the result flag is true; a false result
        // leaves the shown goods count as it was.
        listenForResult<Boolean>("TAG_SELECT_GOODS_CHANGED"){changed->
            if(changed){
                // The count shown is the size of the shared promotions list, which the
                // goods-selection screen fills through the same graph-scoped ViewModel.
                couponViewModel.spuCount.value = couponViewModel.promotions.size
            }
        }
    }
    @SuppressLint("SetTextI18n")
    private fun setupListeners() {
        // The MainViewModel comes from the host activity's ViewModelStore, so it is the instance
        // shared by everything in that activity. Each eventTrigger value becomes the container's
        // bottom margin, in pixels as layout params take it.
        binding.root.post {
            hostActivity()?.let { mainActivity ->
                // 获取宿主 Activity 范围内的 MainViewModel
                ViewModelProvider(
                    mainActivity,
                    SavedStateViewModelFactory(
                        AppContextHolder.context,
                        mainActivity
                    )
                ).get(MainViewModel::class.java)?.eventTrigger?.observe(viewLifecycleOwner) {
                    binding.containerLayout.apply {
                        // The params are assigned back to the view because setting layoutParams is
                        // what requests a new layout. Changing the margin field alone would not
                        // move the container.
                        val layoutParams = binding.containerLayout.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.bottomMargin = it
                        this.layoutParams = layoutParams
                    }
                }
            }
        }
        // enabled must already hold a value when the detail succeeds, since it is read with !!.
        // When true the toolbar reads "编辑优惠券" (edit), otherwise "查看优惠券" (view only).
        couponViewModel.detailResult.observe(viewLifecycleOwner){resource->
            if(resource.isSuccess()){
                binding.scrollView.removeLoadingViews()
                binding.toolbar.title = if(couponViewModel.enabled.value!!){
                    "编辑优惠券"
                }else{
                    "查看优惠券"
                }
            }
        }
        // Assigning the arrays replaces any filters these two inputs had before.
        binding.emailInput.filters = arrayOf(DecimalLengthFilter(6))
        binding.remarkInput.filters = arrayOf(DecimalLengthFilter(8,2))
    }
    override fun loadData() {
        // Only an existing coupon needs its detail loaded, once (coming back from the other
        // settings or goods screens keeps what was set there). The loading view is removed when detailResult succeeds.
        if(couponViewModel.couponId.isNotEmpty() && couponViewModel.detailResult.value == null){
            // Paired with removeLoadingViews in the detailResult observer. If the load never
            // succeeds, the loading view stays.
            binding.scrollView.showLoadingView(-1)
            couponViewModel.loadCouponDetail()
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        // The layout's data-binding expressions read from couponViewModel, not from the base
        // viewModel.
        binding.viewModel = couponViewModel
        bindViewModel(couponViewModel)
        bindClickListeners()
        setupInputViews(
            binding.nameInput,
            binding.phoneInput,
            binding.emailInput,
            binding.addressInput,
            binding.remarkInput,
            binding.extraInput
        )
    }
    private fun bindClickListeners() {
        // 各个 View 的点击事件
        binding.option1.setOnClickListener(object : View.OnClickListener{
            private var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                // The comparison is strict, so a tap exactly 500 ms after the last accepted one is
                // also dropped.
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    couponViewModel.setUseThresholdEnabled(false)
                }
                // The analytics call runs on every tap, including taps that the time check
                // dropped.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        binding.option2.setOnClickListener(object : View.OnClickListener{
            private var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    // option1 and option2 are the two choices of setUseThresholdEnabled, false and
                    // true.
                    couponViewModel.setUseThresholdEnabled(true)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        binding.label1.setOnClickListener(object : View.OnClickListener{
            private var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    showUsageTimePicker()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        binding.label2.setOnClickListener(object : View.OnClickListener{
            private var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    showDatePickerDialog(true)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        binding.label3.setOnClickListener(object : View.OnClickListener{
            private var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    showDatePickerDialog(false)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        binding.option3.setOnClickListener(object : View.OnClickListener{
            private var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    // option3 and option4 set setAllSpu to true and false. The goods count shown
                    // after label4 comes from the promotions list, not from this flag.
                    couponViewModel.setAllSpu(true)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        binding.option4.setOnClickListener(object : View.OnClickListener{
            private var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    couponViewModel.setAllSpu(false)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        binding.label4.setOnClickListener(object : View.OnClickListener{
            private var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    SelectGoodsForPromotionFragment.navigateToType3(navController())
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        binding.label5.setOnClickListener(object : View.OnClickListener{
            private var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    CouponOtherSettingFragment.navigate(navController())
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        binding.label6.setOnClickListener(object : View.OnClickListener{
            private var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    // Saving is only triggered here; the result reaches the user through the
                    // saveResult observer set up in observeViewModel.
                    couponViewModel.saveCoupon()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }
    // 显示日期选择对话框
    private fun showDatePickerDialog(isStart: Boolean) {
        // The pickers open only after NumberUtils.pickDateTime calls back with the date parts
        // taken from a fresh Calendar. Each picker gets the current effective time and writes the
        // chosen value back to the shared ViewModel. The start picker takes an offset argument,
        // while the end picker gets an explicit upper bound through endYear, endMonth and endDay.
        NumberUtils.pickDateTime(Calendar.getInstance()) { year, month, day, hourOfDay, minute, _ ->
            if (isStart) {
                showDateTimePickerDialogWithOffset(
                    couponViewModel.effectiveStartTime,
                    year, month, day, hourOfDay, minute,5){startDate->
                    couponViewModel.effectiveStartTime = startDate
                }.show(childFragmentManager)
            } else {
                showDateTimePickerDialog(
                    couponViewModel.effectiveEndTime,
                    year,month,day,hourOfDay,minute, endYear = 2120,endMonth = 1,endDay = 1){endDate->
                    couponViewModel.effectiveEndTime = endDate
                }.show(childFragmentManager)
            }
        }
    }
    // 显示用券时间选择弹窗
    private fun showUsageTimePicker() {
        val options = couponViewModel.validityOptions
        // indexOfFirst gives -1 when the current validityType matches no option, and that -1 is
        // passed on to the dialog as the default.
        val defaultOptionId = couponViewModel.validityOptions.indexOfFirst {
            it.entityId == couponViewModel.validityType
        }
        // The dialog is titled "用券时间" (coupon usage time).
        showSingleSelectDialog("用券时间", options, defaultOptionId) { selectedOption, _ ->
            couponViewModel.validityType = selectedOption.entityId// 更新选中的选项
        }.show(childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id must be set here, before loadData and the saveResult observer run, because both
        // branch on whether it is empty. Because the ViewModel outlives this fragment, every
        // onCreate overwrites it with the navigation argument.
        couponViewModel.couponId = args.id
    }
}
