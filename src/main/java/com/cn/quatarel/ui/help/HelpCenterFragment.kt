/*
 * Shows the help center as a list of expandable categories. loadData shows a loading view and asks
 * the view model to load. The observer removes the loading views and fills the adapter on success.
 * Tapping a category expands it and collapses the rest. Tapping an article records a tracked click
 * and opens its URL in the web screen.
 */
package com.cn.quatarel.ui.help

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import com.cn.quatarel.R
import com.cn.quatarel.ui.common.WebFragment
import app.analytics.trackButtonClickWithModel
import app.base.BaseTrackedFragment
import app.databinding.ToolbarListBinding
import help.HelpCenterViewModel
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.util.removeLoadingViews
import app.util.showLoadingView

class HelpCenterFragment : BaseTrackedFragment<ToolbarListBinding, HelpCenterViewModel>() {
    override val layoutId: Int = R.layout.app_fragment_help_center

    override val viewModel by viewModels<HelpCenterViewModel>()

    private val classAdapter = HelpCenterAdapter()

    override fun observeViewModel() {
        // bindingOrNull is used because results can arrive when no view binding exists. Loading
        // views are removed on any result, but the list is replaced only on success with non-null
        // data.
        viewModel.resultLiveData.observe(this) { resource ->
            bindingOrNull?.rv?.run { this.removeLoadingViews() }
            if (resource.isSuccess()) {
                resource.data?.let {
                    classAdapter.setNewData(it.toMutableList())
                }
            }
        }
    }

    override fun loadData() {
        binding.rv.showLoadingView()
        viewModel.loadHelpCenter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setElevation(0f)
        setupAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupAdapter() {
        binding.rv.adapter = classAdapter
        // This works as an accordion: the tapped row toggles and every other row collapses, so at
        // most one category is open. A full refresh is used because several rows can change at
        // once.
        classAdapter.setOnItemClickListener { _, _, position ->
            classAdapter.data.forEachIndexed() { index, item ->
                if (index == position) {
                    item.expanded = !item.expanded
                } else {
                    item.expanded = false
                }
            }
            classAdapter.notifyDataSetChanged()
        }
        // The click is tracked with the category name as the button name and the article title as
        // sub_button_name before navigating to the article.
        classAdapter.itemClickListener = { className, title, url ->
            trackButtonClickWithModel(binding.rv,
                className, "帮助中心", mapOf(
                    "sub_button_name" to title
                )
            )
            WebFragment.navigateTo(navController(), title, url)
        }
    }

    companion object {
        /**
         * Nothing happens if the controller is null.
         */
        fun navigateToHelpCenter(controller: NavController?) {
            controller?.let {
                NavigationUtils.navigate(
                    it,
                    AppNavDirections.actionToHelpCenter()
                )
            }
        }
    }
}
