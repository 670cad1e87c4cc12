/*
 * Shows the buyer-pickup switch and the list of pickup points from one loaded setting, and sends
 * changes back through the view model. loadData and every successful save on the edit screen call
 * loadSetting, and its result sets the switch and refills the list. Flipping the switch calls
 * updateSwitch, and a failed update reloads the setting so the switch goes back to the loaded
 * state. Tapping a point or the add button opens the same edit screen, with the point's id or with
 * null.
 */
package com.cn.quatarel.ui.vendor.pickup

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseTrackedFragment
import app.databinding.AppFragmentPickupSettingBinding
import app.navigation.AppNavDirections
import app.pickup.PickupPointAdapter
import app.pickup.PickupSettingViewModel
import app.util.ToastUtils
import app.util.navigateSafely
import com.cn.quatarel.R
import pickup.EditPickupFragmentDirections

/** Pickup setting: turns buyer pickup on or off and lists the pickup points; a tap edits one, the button adds one. */
class PickupSettingFragment : BaseTrackedFragment<AppFragmentPickupSettingBinding, PickupSettingViewModel>() {
    override val viewModel: PickupSettingViewModel by viewModels()
    override val layoutId: Int = R.layout.app_fragment_pickup_setting
    private val adapter = PickupPointAdapter()

    companion object {
        fun navigateTo(controller: NavController?) {
            controller?.navigateSafely(AppNavDirections.pickupSetting())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.root.findViewById<RecyclerView>(R.id.rvPickupPoint).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PickupSettingFragment.adapter
        }
        // The id comes from the adapter item at the tapped position, so the edit screen opens on
        // that existing point.
        adapter.setOnItemClickListener { _, _, position ->
            navController()?.navigateSafely(EditPickupFragmentDirections.actionEditPickup(adapter.getItem(position).id))
        }
        binding.root.findViewById<View>(R.id.tvAddPickupPoint).setOnClickListener {
            navController()?.navigateSafely(EditPickupFragmentDirections.actionEditPickup(null))
        }
        // The edit screen reports a save under this key, and only a true value reloads, so the
        // switch and list show the saved point.
        listenForResult<Boolean>("TAG_SAVE_SUCCESS") { if (it) viewModel.loadSetting() }
    }

    override fun observeViewModel() {
        val switch = binding.root.findViewById<CompoundButton>(R.id.cbPickupSwitch)
        // A result without data returns early, so the switch and list stay as they were.
        viewModel.settingResult.observe(viewLifecycleOwner) { result ->
            val setting = result.data ?: return@observe
            // The listener is removed before isChecked is set, so showing the loaded state does
            // not call updateSwitch and send it back as a change. It is attached again right
            // after.
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = setting.pickupSwitch
            switch.setOnCheckedChangeListener { _, checked -> viewModel.updateSwitch(checked) }
            adapter.setList(setting.pickupList)
        }
        viewModel.switchResult.observe(viewLifecycleOwner) { result ->
            if (!result.isSuccess()) {
                // Only failures are handled here. After the message, reloading puts the switch
                // back to the loaded setting. A success changes nothing on screen.
                ToastUtils.show(result.message)
                viewModel.loadSetting()
            }
        }
    }

    override fun loadData() {
        viewModel.loadSetting()
    }
}
