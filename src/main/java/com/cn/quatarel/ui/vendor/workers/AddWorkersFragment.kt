/*
 * Serves one form for both adding and editing a worker, choosing the mode by whether the userId
 * argument is empty. The argument is copied into StaffEditViewModel in onCreate, and later steps
 * read the mode from there: the title, the username length limit, loading existing staff and the
 * result tag sent after saving. A role tap loads roles and then opens a picker that writes the
 * choice back, while a save tap saves and then reports the result and pops this screen. The bottom
 * bar's margin follows values pushed through an activity-scoped MainViewModel.
 */
package com.cn.quatarel.ui.vendor.workers

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.core.AppContextHolder
import app.databinding.AppFragmentAddWorkersBinding
import app.shortcut.MainViewModel
import utils.showSingleSelectDialog
import staff.AddWorkersArgs
import staff.StaffEditViewModel
import staff.WorkersAddDirections
import app.util.navigateSafely

class AddWorkersFragment : BaseTrackedFragment<AppFragmentAddWorkersBinding, StaffEditViewModel>() {

    override val viewModel: StaffEditViewModel by viewModels()
    val args: AddWorkersArgs by navArgs()

    override val layoutId: Int = R.layout.app_fragment_add_workers

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the view is created, so initView, loadData and the observers all see
        // the argument's mode.
        viewModel.userId = args.userId
    }

    override fun observeViewModel() {
        viewModel.rolesResult.observe(this) { result ->
            if (result.isSuccess() && result.isFinished) {
                showRolePicker()
            }
        }
        viewModel.saveResult.observe(this) { result ->
            if (result.isSuccess()) {
                // Add mode sends an empty id under the add tag, and edit mode sends the edited
                // userId under the edit tag; the pop is skipped if navController() is null.
                if (viewModel.userId.isEmpty()) {
                    sendResult("tag_add_workers", "")
                } else {
                    sendResult("tag_edit_workers", viewModel.userId)
                }
                navController()?.popBackStack()
            }
        }
    }

    override fun onViewReady() {
        // The call is posted to the root's message queue, so observation starts only after the
        // current view setup has finished.
        binding.root.post { observeBottomMargin() }
    }

    override fun loadData() {
        if (viewModel.userId.isNotEmpty()) viewModel.loadStaff()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        binding.toolbar.setTitle(if (viewModel.userId.isEmpty()) "新增员工" else "编辑员工")

        // The 11-character limit applies only in add mode; in edit mode the field keeps whatever
        // filters the layout gives it.
        if (viewModel.userId.isEmpty()) {
            binding.etUsername.filters = arrayOf(InputFilter.LengthFilter(11))
        }

        // Clicks within 500 ms of the last handled one are ignored
        binding.tvRole.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                // lastClickTime starts at 0, so the first click always passes. A click at 1000 ms
                // after one at 600 ms is ignored because 400 is not over 500, and a gap of exactly
                // 500 ms is ignored too.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    viewModel.loadRoles()
                }
                // Tracking runs on every click, including clicks that the time check ignores.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        binding.tvSave.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    viewModel.save()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    private fun observeBottomMargin() {
        val owner = hostActivity() ?: return
        // The provider uses the activity as owner, so it returns the activity's shared
        // MainViewModel instance. If eventTrigger is null, no observer is added, and
        // viewLifecycleOwner stops updates when the view is destroyed.
        ViewModelProvider(
            owner,
            SavedStateViewModelFactory(AppContextHolder.context, owner)
        )[MainViewModel::class.java].eventTrigger?.observe(viewLifecycleOwner) { margin ->
            applyBottomMargin(margin)
        }
    }

    private fun applyBottomMargin(margin: Int) {
        binding.flBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = margin
        }
    }

    private fun showRolePicker() {
        val roles = viewModel.roles
        // indexOfFirst gives -1 when no role matches the current roleId, for example before any
        // role has been chosen.
        val currentIndex = roles.indexOfFirst { it.entityId == viewModel.roleId }
        showSingleSelectDialog("角色", roles, currentIndex) { item, _ ->
            if (item.entityId != viewModel.roleId) {
                viewModel.roleId = item.entityId
                viewModel.roleName.value = item.title
            }
        }.show(childFragmentManager)
    }

    companion object {
        fun navigate(navController: NavController?, id: String) {
            navController?.navigateSafely(WorkersAddDirections.actionAddWorkers(id))
        }
    }
}
