/*
 * Lets the user pick a date and time and then save, closing the screen once a save succeeds.
 * initView binds the view model and attaches two throttled click listeners: one opens a date-time
 * picker, the other triggers the save. The picked timestamp goes back into the view model.
 * observeViewModel sends every emission of o() to onSaveSuccess, which shows a toast, hides the
 * keyboard, sends a result flag and pops the back stack.
 */
package com.cn.quatarel.ui.vendor.announcement

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.databinding.ToolbarInputBinding
import java.util.Calendar
import app.core.Resource
import notice.AnnouncementDirections
import app.search.SearchViewModel
import utils.showDateTimePickerDialogWithOffset
import app.util.NavigationUtils
import app.util.NumberUtils
import app.util.ToastUtils

class AddAnnouncementFragment : BaseTrackedFragment<ToolbarInputBinding, SearchViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_add_announcement
    /**
     * Scoped to this fragment by viewModels, so the getter below always returns the same instance
     * for the fragment's lifetime.
     */
    private val searchViewModel by viewModels<SearchViewModel>()
    override val viewModel: SearchViewModel get() {
        return searchViewModel
    }

    override fun observeViewModel() {
        // Each value observed here counts as a successful save, whatever its content.
        viewModel.o().observe(this) { onSaveSuccess(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.container.setOnClickListener(
            OpenPickerClickListener(
                delay = 500L,
                view = binding.container,
                fragment = this
            )
        )
        binding.label.setOnClickListener(
            SaveClickListener(
                delay = 500L,
                view = binding.label,
                fragment = this
            )
        )
    }

    private fun onSaveSuccess(data: Resource<*>) {
        ToastUtils.show("保存成功")
        // Runs while binding.input is still attached, before the pop.
        ToastUtils.hideKeyboard(binding.input)
        // The result flag is sent before popBackStack, so it is set while this fragment is still
        // the current destination.
        sendResult("TAG_UPDATE_ANNOUNCEMENT", true)
        navController()?.popBackStack()
    }

    private class OpenPickerClickListener(
        private val delay: Long,
        private val view: View,
        private val fragment: AddAnnouncementFragment
    ) : View.OnClickListener {
        /**
         * Starts at 0, so the first click always passes the throttle check.
         */
        private var lastClickTime = 0L
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            // Clicks are accepted only when more than delay ms have passed since the last accepted
            // one. For example, an accepted click at 1000 blocks a click at 1400 (400 is not
            // greater than 500) but lets one at 1501 through.
            if (currentTime - lastClickTime > delay) {
                lastClickTime = currentTime
                fragment.showTimePicker()
            }
        }
    }

    private class SaveClickListener(
        private val delay: Long,
        private val view: View,
        private val fragment: AddAnnouncementFragment
    ) : View.OnClickListener {
        private var lastClickTime = 0L
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            // Uses the same throttle as the picker listener. Each listener keeps its own
            // lastClickTime, so a picker click never blocks a save click.
            if (currentTime - lastClickTime > delay) {
                lastClickTime = currentTime
                fragment.viewModel.r()
            }
        }
    }

    //时间选择的逻辑
    private fun showTimePicker() {
        val now = Calendar.getInstance()
        // The picker starts from the current time, and the values it returns seed the dialog shown
        // below.
        NumberUtils.pickDateTime(now) { year, month, day, hour, minute, second ->
            showDateTimePickerDialogWithOffset(
                viewModel.p(),
                year,
                month,
                day,
                hour,
                minute,
                5
            ) { timestamp ->
                viewModel.s(timestamp)
            }.show(childFragmentManager)
        }
    }

    companion object {
        fun navigate(controller: NavController?) {
            // A null controller makes this a silent no-op.
            if (controller != null) {
                NavigationUtils.navigate(controller, AnnouncementDirections.actionToAddAnnouncement())
            }
        }
    }
}
