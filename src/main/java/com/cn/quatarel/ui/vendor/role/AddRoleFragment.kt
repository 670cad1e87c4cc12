/*
 * Lets the user create a role or edit an existing one. onCreate copies the role id from the
 * navigation arguments into the view model, and an empty id means a new role: that picks the
 * toolbar title and skips loading. The permission picker sends the chosen menu ids back under
 * "TAG_LIMIT", and they replace the view model's list. Saving calls saveRole, and a successful
 * result reports back under "tag_add_role" or "tag_edit_role" and then pops the back stack. The
 * bottom container's margin follows events from a view model scoped to the activity.
 */
package com.cn.quatarel.ui.vendor.role

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.core.AppContextHolder
import app.databinding.AppFragmentAddRoleBinding
import app.role.AddRoleArgs
import app.role.RoleEditViewModel
import app.role.RoleFragmentDirections
import app.shortcut.MainViewModel
import app.util.NavigationUtils.navigate
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class AddRoleFragment : BaseTrackedFragment<AppFragmentAddRoleBinding, RoleEditViewModel>() {
    override val viewModel by viewModels<RoleEditViewModel>()
    override val layoutId: Int = R.layout.app_fragment_add_role

    val args by navArgs<AddRoleArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate, before the view exists, because initView and loadData both
        // branch on whether roleId is empty.
        viewModel.roleId = args.roleId
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.toolbar.title = if (viewModel.roleId.isEmpty()) {
            "新增角色"
        } else {
            "编辑角色"
        }

        binding.tvRoleLimit.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own lastClickTime, so the 500 ms window applies to each
            // button separately. Starting at 0 lets the first click through.
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                // Ignore repeated clicks within 500 ms
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // The current selection is passed so the picker can start from it. The new
                    // selection comes back through the "TAG_LIMIT" listener in observeViewModel.
                    RoleLimitSelectFragment.navigate(navController(), viewModel.menuIdList.toTypedArray())
                }
                // The tracking call runs on every click, including clicks dropped by the 500 ms
                // check.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        binding.tvSave.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                // Ignore repeated clicks within 500 ms
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    viewModel.saveRole()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    override fun loadData() {
        if (viewModel.roleId.isNotEmpty()) {
            // Only an existing role is fetched; a new role starts from the view model's defaults.
            viewModel.loadRole()
        }
    }

    override fun observeViewModel() {
        observeBottomMarginLater()
        listenForResult<List<String>>("TAG_LIMIT") { data ->
            viewModel.menuIdList = data
        }

        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            // A failed result leaves the screen open; only success sends a result and closes the
            // screen.
            if (it.isSuccess()) {
                if (viewModel.roleId.isEmpty()) {
                    // A new role has no id here, so an empty string is sent; an edit sends its id
                    // so the receiver knows which role changed.
                    sendResult("tag_add_role", "")
                } else {
                    sendResult("tag_edit_role", viewModel.roleId)
                }
                navController()?.popBackStack()
            }
        }
    }

    private fun observeBottomMarginLater() {
        // post defers the lookup to a later pass of the main thread's message queue. If
        // hostActivity() returns null, no observer is registered.
        binding.root.post {
            hostActivity()?.let {
                // Scoping to the activity returns the MainViewModel instance shared with the
                // activity, so margin events raised there reach this screen.
                ViewModelProvider(
                    it,
                    SavedStateViewModelFactory(AppContextHolder.context, it),
                ).get(MainViewModel::class.java)
                    ?.eventTrigger
                    ?.observe(viewLifecycleOwner) { margin ->
                        with(binding.flBottom) {
                            (layoutParams as ViewGroup.MarginLayoutParams).also { params ->
                                params.bottomMargin = margin
                                // The params are reassigned because setting layoutParams requests
                                // a new layout; changing the field alone would not apply the
                                // margin.
                                layoutParams = params
                            }
                        }
                    }
            }
        }
    }

    companion object {
        fun navigate(nav: NavController?, id: String) {
            // With a null controller, navigation is silently skipped.
            nav ?: return
            navigate(nav, RoleFragmentDirections.actionToEdit(id))
        }
    }
}
