/*
 * Runs a vendor screen for editing business status, auto-open, business-hours mode, a date and a
 * time range, and then saving them. Each row click opens a dialog filled from the view model and
 * writes the user's choice back to it. The save button calls save(), and a successful save result
 * pops the back stack. Loading sets refreshing, covers the scroll view with a loading overlay and
 * starts two fetches. The load result then either removes the overlay or shows a network error
 * that retries the load.
 */
package com.cn.quatarel.ui.vendor.status

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.core.Resource
import app.core.AppContextHolder
import app.databinding.TagFilterBinding
import app.cashout.model.SingleSelectEntity
import utils.showDateTimePickerDialogWithOffset
import app.cashout.model.showNetworkError
import utils.showSingleSelectDialog
import utils.showTimeRangePickerDialog
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.util.NumberUtils
import app.util.ToastUtils
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.verifycode.TagFilterViewModel
import java.util.Calendar

// 经营状态管理页
class BusinessStatusFragment : BaseTrackedFragment<TagFilterBinding, TagFilterViewModel>() {

	/**
	 * Scoped to this fragment's own viewModelStore, so the view model is kept across configuration
	 * changes but not shared with the host activity.
	 */
	private val viewModelLazy = createViewModelLazy(TagFilterViewModel::class, { viewModelStore })
	override val layoutId = R.layout.app_fragment_business_status

	override val viewModel get() = viewModelLazy.value


	/**
	 * Both observers are tied to viewLifecycleOwner, so they are removed when the fragment's view
	 * is destroyed and are not added twice when the view is recreated.
	 */
	override fun observeViewModel() {
	    observeSaveResult()
		viewModel.loadResult().observe(viewLifecycleOwner, ::onLoadResult)
	}

	private fun observeSaveResult() {
		viewModel.saveResult().observe(viewLifecycleOwner, ::onSaveResult)
	}

	override fun initView(savedInstanceState: Bundle?) {
		// Gives the view model to the layout binding before the spacing and click listeners are
		// set up.
		binding.setFilterState(viewModel)
		adjustWeekSpacing()
		bindClicks()
	}

	// 构建点击监听
	private fun bindClicks() {
		// 经营状态
		binding.fifthFrame.setThrottledClickListener(500L) {
			val entities = viewModel.statusOptions().map { SingleSelectEntity(it.code, it.name) }
			// The dialog marks index 0 as the enabled entry and index 1 as the disabled one, and
			// the callback posts idx == 0 back, so the options list must keep that order.
			val defaultIdx = if (viewModel.statusEnabled().value) 0 else 1
			showSingleSelectDialog("\u8bf7\u9009\u62e9\u7ecf\u8425\u72b6\u6001", entities, defaultIdx) { _, idx ->
				viewModel.statusEnabled().postValue(idx == 0)
			}.show(childFragmentManager)
		}
		// 自动开业
		binding.firstFrame.setThrottledClickListener(500L) {
			val entities = viewModel.autoOpenOptions().map { SingleSelectEntity(it.code, it.name) }
			val defaultIdx = if (viewModel.autoOpenEnabled().value) 0 else 1
			showSingleSelectDialog("\u8bbe\u7f6e\u81ea\u52a8\u5f00\u4e1a\u65f6\u95f4", entities, defaultIdx) { _, idx ->
				viewModel.autoOpenEnabled().postValue(idx == 0)
			}.show(childFragmentManager)
		}
		// 日期
		binding.thirdFrame.setThrottledClickListener(500L) { showDatePicker() }
		// 营业时间
		binding.secondFrame.setThrottledClickListener(500L) {
			val entities = viewModel.businessTimeOptions().map { SingleSelectEntity(it.code, it.name) }
			val defaultIdx = if (viewModel.businessTimeEnabled().value) 0 else 1
			showSingleSelectDialog("\u8bf7\u9009\u62e9\u8425\u4e1a\u65f6\u95f4", entities, defaultIdx) { _, idx ->
				viewModel.businessTimeEnabled().postValue(idx == 0)
			}.show(childFragmentManager)
		}
		// 时间段
		binding.fourthFrame.setThrottledClickListener(500L) { showTimeRangePicker() }
		// 保存
		binding.textView.setThrottledClickListener(500L) { viewModel.save() }
	}

	// 加载数据
	override fun loadData() {
		// The loading state and the overlay stay in place until onLoadResult gets a successful
		// result.
		viewModel.refreshing.postValue(true)
		binding.scrollView.showLoadingView(ContextCompat.getColor(AppContextHolder.context, R.color.vendorColor))
		viewModel.fetchStatus()
		viewModel.fetchSchedule()
	}

	// 保存回调
	private fun onSaveResult(result: Resource<*>) {
		// A result that is not a success is ignored here, so the user stays on the screen with no
		// message.
		if (result.isSuccess()) {
			ToastUtils.show("\u4fdd\u5b58\u6210\u529f")
			navController()?.popBackStack()
		}
	}

	// 加载回调
	private fun onLoadResult(result: Resource<*>) {
		if (result.isSuccess()) {
			viewModel.refreshing.postValue(false)
			binding.scrollView.removeLoadingViews()
		} else {
			// The retry handler calls loadData again, which puts the overlay back and repeats both
			// fetches.
			binding.scrollView.showNetworkError(ContextCompat.getColor(AppContextHolder.context, R.color.vendorColor)) { loadData() }
		}
	}

	// 日期选择
	private fun showDatePicker() {
		val calendar = Calendar.getInstance()
		// The picked date parts and the current selection are passed to the second dialog, and
		// only its final millisecond value is stored in the view model.
		NumberUtils.pickDateTime(calendar) { minute, hour, day, month, year, _ ->
			showDateTimePickerDialogWithOffset(
				viewModel.selectedDateMillis(),
				minute, hour, day, month, year, 5
			) { dateTimeMillis ->
				viewModel.setSelectedDate(dateTimeMillis)
			}.show(childFragmentManager)
		}
	}

	// 时间段选择
	private fun showTimeRangePicker() {
		// The dialog opens on the current start and end times, and all four values are written
		// back only when the user confirms.
		showTimeRangePickerDialog(
			viewModel.startHour(),
			viewModel.startMinute(),
			viewModel.endHour(),
			viewModel.endMinute()
		) { startHour, startMinute, endHour, endMinute ->
			viewModel.setStartHour(startHour)
			viewModel.setStartMinute(startMinute)
			viewModel.setEndHour(endHour)
			viewModel.setEndMinute(endMinute)
		}.show(childFragmentManager)
	}

	// 每行除首个子View外设置左边距，使各列均匀分布
	private fun adjustWeekSpacing() {
		val itemWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, AppContextHolder.context.resources.displayMetrics)
		val containerWidth = ToastUtils.screenWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, AppContextHolder.context.resources.displayMetrics)
		// Example at a density of 1 on a 360 px screen: itemWidth is 80, containerWidth is 336,
		// and columns is 336 / 90, which truncates to 3.
		val columns = (containerWidth / (itemWidth + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, AppContextHolder.context.resources.displayMetrics))).toInt()
		val per = itemWidth
		val remaining = containerWidth - per * columns
		// Continuing the example, remaining is 336 - 240 = 96 and spacing is 96 / 2 - 1 = 47, so
		// children at indices 1, 2, 4 and 5 get a start margin of 47 while indices 0 and 3 keep
		// theirs.
		val spacing = (remaining / (columns - 1) - 1).toInt()
		binding.flexboxLayout.children.forEachIndexed { index, child ->
			if (index % columns != 0) {
				val layoutParams = child.layoutParams as ViewGroup.MarginLayoutParams
				layoutParams.marginStart = spacing
				child.layoutParams = layoutParams
			}
		}
	}

	companion object {
		/**
		 * A null controller is skipped without doing anything, and both helpers navigate to the
		 * same destination.
		 */
		fun navigateTo(controller: NavController?) {
			if (controller != null) {
				NavigationUtils.navigate(controller, AppNavDirections.toBusinessStatus())
			}
		}

		fun navigateToSchedule(controller: NavController?) {
			if (controller != null) {
				NavigationUtils.navigate(controller, AppNavDirections.toBusinessStatus())
			}
		}
	}
}

// 点击防抖：距上次生效的点击超过 interval 毫秒才执行
private inline fun View.setThrottledClickListener(interval: Long, crossinline action: () -> Unit) {
	setOnClickListener(object : View.OnClickListener {
		// Each listener object has its own timestamp, so every view is throttled on its own, and
		// the first click always runs because the timestamp starts at 0.
		private var lastClickTime = 0L

		override fun onClick(view: View) {
			val currentTimeMillis = System.currentTimeMillis()
			// Only clicks that run update the timestamp. With an interval of 500, clicks at 1000,
			// 1400 and 1501 ms run, are skipped and run, in that order.
			if (currentTimeMillis - lastClickTime > interval) {
				lastClickTime = currentTimeMillis
				action()
			}
		}
	})
}
