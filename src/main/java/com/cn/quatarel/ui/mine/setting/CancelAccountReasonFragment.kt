/*
 * Shows a list of selectable entries and lets the user pick one before going on to the
 * confirmation step. loadData puts a loading view on the list and asks the view model to load.
 * observeViewModel sends each result to onResultChanged, which clears the loading view and, on
 * success, fills the adapter from viewModel.classList. A tap on a row checks only that row, and
 * the next button passes the checked row's code to CancelAccountFragment.navigateToConfirm.
 */
package com.cn.quatarel.ui.mine.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.ClassEntity
import app.databinding.AppFragmentCancelAccountReasonBinding
import app.profile.ClassListViewModel
import app.profile.ClassSelectAdapter
import app.profile.ProfileDirections
import app.core.Resource
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.showLoadingView

class CancelAccountReasonFragment : BaseTrackedFragment<AppFragmentCancelAccountReasonBinding, ClassListViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_cancel_account_reason

    /**
     * Reads the lazy declared below, so the view model is created on first access and then reused.
     */
    override val viewModel: ClassListViewModel get() {
        return viewModelLazy.value
    }

    override fun loadData() {
        binding.rv.showLoadingView()
        viewModel.loadClasses()
    }

    override fun observeViewModel() {
        viewModel.classListResult.observe(this) { result ->
            onResultChanged(result)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        binding.rv.adapter = adapter
        // Ignores clicks that follow the previous one within 500 ms
        binding.tvNext.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // find returns the first checked row, and onItemClick keeps at most one row
                    // checked. If nothing is checked yet, the click does nothing.
                    adapter.data.find { it.checked }?.apply {
                        CancelAccountFragment.navigateToConfirm(navController(), code)
                    }
                }
            }
        })
    }

    private fun onResultChanged(result: Resource<Any>) {
        // The observer is bound to the fragment rather than its view, so the binding may be absent
        // when a result arrives; the safe calls skip the list in that case.
        bindingOrNull?.rv?.removeLoadingViews()
        if (result.isSuccess()) {
            // A failed result leaves whatever the list already showed.
            adapter.setList(viewModel.classList)
        }
    }

    private fun onItemClick(adapter: ClassSelectAdapter, v: View, position: Int) {
        // Example: tapping position 2 in a four-row list leaves the flags as false, false, true,
        // false, so any earlier choice is cleared.
        adapter.data.forEachIndexed { index, classEntity ->
            classEntity.checked = position == index
        }
        adapter.notifyDataSetChanged()
        viewModel.adapterLoading.postValue(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    private val adapter: ClassSelectAdapter = ClassSelectAdapter().apply {
        setOnItemClickListener { _, view, position ->
            onItemClick(this, view, position)
        }
    }

    private val viewModelLazy: Lazy<ClassListViewModel> = viewModels()

    companion object {

        // A null controller means no navigation happens.
        fun navigateTo(controller: NavController?) {
            controller?.apply {
                navigateSafely(ProfileDirections.actionToCancelAccountReason())
            }
        }
    }

}
