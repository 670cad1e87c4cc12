/*
 * Edits a reminder time and saves it. The time button opens a picker seeded from
 * viewModel.remindTime and writes the picked hour and minute back into it. The save button calls
 * saveNotify, and once saveResult reports success the fragment pops itself off the back stack. The
 * binding receives the view model, so the layout reads its fields directly.
 */
package com.cn.quatarel.ui.vendor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import utils.showTimePickerDialog
import app.databinding.AppFragmentAddGoodsNotifyBinding
import app.navigation.AppNavDirections
import app.notifyset.AddGoodsNotifyViewModel
import app.util.navigateSafely

class AddGoodsNotifyFragment : BaseTrackedFragment<AppFragmentAddGoodsNotifyBinding, AddGoodsNotifyViewModel>() {

    companion object {
        /**
         * Issues the same navigation as navigateTo.
         */
        fun navigateBack(navController: NavController?) {
            navController.navigateSafely(AppNavDirections.factory.addGoodsNotify())
        }

        fun navigateTo(navController: NavController?) {
            navController.navigateSafely(AppNavDirections.factory.addGoodsNotify())
        }
    }

    override val layoutId = R.layout.app_fragment_add_goods_notify

    override val viewModel by viewModels<AddGoodsNotifyViewModel>()

    override fun observeViewModel() {
        viewModel.saveResult.observe(this) {
            if (it.isSuccess()) {
                navController()?.popBackStack()
            }
        }
    }

    fun showTimePicker() {
        val split = viewModel.remindTime.value.split(":")
        // The stored value is read as hour:minute; for example, "8:30" seeds the picker with 8 and
        // 30, while an empty string splits into one part and falls back to 0 and 00.
        val date = if (split.size < 2) listOf("0", "00") else split
        showTimePickerDialog(date[0], date[1]) { h, m ->
            viewModel.remindTime.postValue("${h}:${m}")
        }.show(childFragmentManager)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.btnTime.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own last-click time, and starting at 0 always lets the first
            // tap through.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // Ignore clicks within 500 ms of the previous one
                val currentTimeMillis = System.currentTimeMillis()
                // The test is strict, so a tap exactly 500 ms after the last accepted one is
                // dropped, while one at 501 ms opens the picker. Only accepted taps move the
                // window, because lastClickTime is updated inside the check.
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    showTimePicker()
                }
            }
        })
        binding.tvSave.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // Ignore clicks within 500 ms of the previous one
                val currentTimeMillis = System.currentTimeMillis()
                // Same window as the time button, so a double tap calls saveNotify only once.
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    viewModel.saveNotify()
                }
            }
        })
    }
}
