/*
 * Shows one worker's details. onCreate passes the userId argument to WorkersDetailViewModel,
 * loadData asks it to load the detail, and initView binds it to the layout so the layout reads
 * from it. The companion's navigate opens this screen through the app-level navigation action.
 */
package com.cn.quatarel.ui.vendor.workers

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.databinding.AppFragmentWorkersDetailBinding
import app.navigation.AppNavDirections
import staff.WorkersDetailArgs
import staff.WorkersDetailViewModel
import app.util.navigateSafely

class WorkersDetailFragment : BaseTrackedFragment<AppFragmentWorkersDetailBinding, WorkersDetailViewModel>() {

    override val viewModel: WorkersDetailViewModel by viewModels()
    val args: WorkersDetailArgs by navArgs()

    override val layoutId: Int = R.layout.app_fragment_workers_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is set here, before any view callback, so that loadDetail can use it.
        viewModel.setUserId(args.userId)
    }

    override fun loadData() {
        viewModel.loadDetail()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
    }

    companion object {
        fun navigate(navController: NavController?, id: String) {
            navController?.navigateSafely(AppNavDirections.actionWorkersDetail(id))
        }
    }
}
