/*
 * Shows the message settings from the view model's msgSettings LiveData in a RecyclerView, with a
 * banner that opens the system notification settings. loadData calls refresh, which puts the
 * adapter into a loading state and asks the view model to load. The observed Resource then either
 * replaces the adapter's data or shows an error state whose retry calls refresh again. onPause
 * hands the RecyclerView to the view model's saveTypeStatus, and onResume reads the notification
 * state again.
 */
package com.cn.quatarel.ui.message.setting

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import app.cashout.model.NotificationHelper
import app.core.AppContextHolder
import app.core.Resource
import app.databinding.AppFragmentMsgSettingBinding
import app.edit.MsgSettingAdapter
import app.edit.MsgSettingViewModel
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.widget.EmptyStateHelper
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.MsgSettingEntity
import decoration.header.SpacingItemDecoration

class MsgSettingFragment : BaseTrackedFragment<AppFragmentMsgSettingBinding, MsgSettingViewModel>() {

    private val vm: MsgSettingViewModel by viewModels()

    private val adapter = MsgSettingAdapter()

    override val viewModel: MsgSettingViewModel
        get() = vm

    override val layoutId: Int = R.layout.app_fragment_msg_setting

    override fun observeViewModel() {
        vm.msgSettings.observe(this) { result ->
            updateList(result)
        }
    }

    //订阅list的结果
    private fun updateList(result: Resource<List<MsgSettingEntity>>) {
        if (result.isSuccess()) {
            // A successful result with null data still replaces the list, using an empty one, so
            // earlier items do not stay on screen.
            adapter.setNewInstance((result.data ?: emptyList()).toMutableList())
        } else {
            // Any non-success result replaces the list with an error view, and its retry runs
            // refresh to start the loading cycle again.
            EmptyStateHelper.showError(adapter) { refresh() }
        }
    }

    fun refresh() {
        EmptyStateHelper.showLoading(adapter)
        vm.loadSettings()
    }

    override fun loadData() = refresh()

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = vm

        initRecyclerView()

        // ignore clicks within 500 ms of the previous one
        var lastClickTime = 0L
        // lastClickTime is captured by this listener, so each call of initView starts a new 500 ms
        // window.
        binding.tvOpenMsg.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500L) {
                lastClickTime = now
                // The activity is null once the fragment is detached, and the click then does
                // nothing.
                activity?.let { it1 ->
                    NotificationHelper.openNotificationSettings(it1)
                }
            }
        }
    }

    private fun initRecyclerView() {
        //添加分割线
        binding.rv.addItemDecoration(
            SpacingItemDecoration(
                0, 0, 0, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt()
            )
        )
        binding.rv.adapter = adapter
    }

    override fun onPause() {
        super.onPause()
        // This runs on every pause, so the list's current state reaches the view model whenever
        // the screen is left or sent to the background.
        vm.saveTypeStatus(binding.rv)
    }


    override fun onResume() {
        super.onResume()

        // This is checked on each resume, so the banner hides after the user turns on
        // notifications in system settings and returns.
        binding.flMsgSwitch.visibility = if (NotificationHelper.areNotificationsEnabled2) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    companion object {
        fun navigateTo(navController: NavController?) {
            // A null controller makes this call do nothing.
            navController?.let {
                NavigationUtils.navigate(
                    it,
                    AppNavDirections.toMsgSettings()
                )
            }
        }
    }
}
