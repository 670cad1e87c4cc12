/*
 * Lets the user pick a verification type and submit a code by hand, then moves to the next screen
 * based on the result. Clicking the type row loads types, and the picker opens only when
 * typesResult reports success. Clicking verify submits the code, and the verifyResult observer
 * navigates by the returned entity's type.
 */
package com.cn.quatarel.ui.verify

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.VerifyEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.core.Resource
import app.databinding.EditTextsBinding
import app.cashout.model.SingleSelectEntity
import utils.showSingleSelectDialog
import app.verify2.VerifyNavDirections
import app.verify2.VerifyViewModel

/**
 * The layout binds the view model directly, so the values the picker writes reach the views
 * through data binding.
 */
class VerifyManualFragment : BaseTrackedFragment<EditTextsBinding, VerifyViewModel>() {

    override val viewModel: VerifyViewModel by viewModels()
    override val layoutId = R.layout.app_fragment_verify_manual

    override fun observeViewModel() {
        observeVerifyResult()
        // A type load handled before the view was re-created opens no picker again.
        val handledTypes = viewModel.typesResult.value
        viewModel.typesResult.observe(viewLifecycleOwner) { resource ->
            if (resource !== handledTypes) onTypesResult(resource)
        }
    }

    private fun observeVerifyResult() {
        // A result handled before the view was re-created (on return from the detail) opens nothing again.
        val handled = viewModel.verifyResult.value
        viewModel.verifyResult.observe(viewLifecycleOwner) { resource ->
            if (resource !== handled) onVerifyResult(resource)
        }
    }

    private fun onTypesResult(resource: Resource<*>) {
        if (resource.isSuccess()) showTypePicker()
    }

    private fun onVerifyResult(resource: Resource<VerifyEntity>) {
        // Unfinished states are ignored, and a failed result or a success without data navigates
        // nowhere.
        if (!resource.isFinished) return
        if (resource.isSuccess()) {
            val entity = resource.data ?: return
            // Only "1" and "2" navigate, and any other type leaves the user here. The entity id is
            // passed on, and for "2" furtherType is passed as well.
            when (entity.type) {
                "1" -> VerifyOrderDetailFragment.navigateToLeaveMessage(navController(), entity.id)
                "2" -> VerifyRightsFragment.navigateToVerifyRights(navController(), entity.id, entity.furtherType)
            }
        }
    }

    fun showTypePicker() {
        val options = viewModel.verifyTypes.map {
            SingleSelectEntity(entityId = it.type, title = it.name)
        }
        // Before any choice, or when the current type is missing from the list, indexOfFirst
        // yields -1.
        val selectedIndex = options.indexOfFirst { it.entityId == viewModel.verifyType.value }
        showSingleSelectDialog(
            title = "核销类型",
            itemList = options,
            selectedIndex = selectedIndex,
            onSelect = { selected, _ ->
                val type = viewModel.verifyTypes.firstOrNull { it.type == selected.entityId } ?: return@showSingleSelectDialog
                viewModel.verifyType.value = type.type
                viewModel.verifyTypeName.value = type.name
                viewModel.codeLabel.value = type.hintName
                viewModel.codeHint.value = type.hint
            }
        ).show(childFragmentManager)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.item = viewModel
        binding.tvVerifyRecord.setSingleClickListener {
            VerifyRecordFragment.navigate(navController())
        }
        binding.tvVerifyType.setSingleClickListener {
            // No dialog opens here; the picker appears when typesResult delivers a success.
            viewModel.loadVerifyTypes()
        }
        binding.tvVerify.setSingleClickListener {
            viewModel.submitVerify()
        }
    }

    companion object {
        fun navigate(controller: NavController?) {
            controller?.navigate(VerifyNavDirections.toVerifyManual())
        }
    }
}

// Ignores clicks that follow the previous accepted click within 500 ms.
private inline fun View.setSingleClickListener(crossinline action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // lastClickTime starts at 0, so the first click always passes. After a click accepted
            // at 1000 ms, a click at 1400 ms is dropped without moving the window, so a click at
            // 1501 ms passes.
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                action()
            }
            // Tracking runs for every click, including dropped ones.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    })
}
