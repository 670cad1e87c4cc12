/*
 * Shows the statistics for one seckill activity as a summary header above a list of SKUs. onCreate
 * copies the activity id from the navigation arguments into the view model before any loading
 * starts. initView binds the header to the view model, and loadData shows a loading view and asks
 * the view model to load. When loadResult emits, the loading view is removed and the adapter is
 * refilled from the view model's seckillData.
 */
package com.cn.quatarel.ui.promotion.seckill

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.core.Resource
import app.databinding.AppFragmentSecKillDataBinding
import app.databinding.SecKillDataItemBinding
import app.promotion2.SecKillDataArgs
import app.promotion2.SeckillDataViewModel
import app.promotion2.SeckillNavDirections
import app.promotion2.StoreCountAdapter
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.showLoadingView

/**
 * 秒杀活动数据
 */
class SecKillDataFragment : BaseTrackedFragment<AppFragmentSecKillDataBinding, SeckillDataViewModel>() {

    override val viewModel by viewModels<SeckillDataViewModel>()
    override val layoutId = R.layout.app_fragment_sec_kill_data
    private val navArgs: SecKillDataArgs by navArgs()
    private val adapter = StoreCountAdapter()

    // Summary header shown above the SKU list
    private val headerBinding: SecKillDataItemBinding by lazy {
        // Inflated on first access, which is in initView. It uses the recycler as layout parent
        // but does not attach to it, then registers its root as the adapter's header, so the
        // header is added only once.
        DataBindingUtil.inflate<SecKillDataItemBinding>(
            layoutInflater,
            R.layout.app_header_sec_kill_data,
            binding.rvSecKillData,
            false
        ).apply {
            adapter.addHeaderView(root)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Needed so LiveData expressions in the header layout follow the view's lifecycle and
        // refresh when the view model's data changes.
        headerBinding.lifecycleOwner = viewLifecycleOwner
        headerBinding.viewModel = viewModel
        setupRecycler()
    }

    private fun setupRecycler() {
        binding.rvSecKillData.adapter = adapter
    }

    /**
     * The list is read from viewModel.seckillData, not from the emitted resource. If seckillData
     * is still null, the loading view is removed but the list keeps its previous contents.
     */
    private fun onDataChanged(resource: Resource<*>) {
        binding.rvSecKillData.removeLoadingViews()
        viewModel.seckillData.value?.run {
            // The SKU list is copied into a new mutable list, which becomes the adapter's own
            // data.
            adapter.setNewInstance(skuList.toMutableList())
        }
    }

    override fun observeViewModel() {
        viewModel.loadResult.observe(this) {
            onDataChanged(it)
        }
    }

    companion object {
        fun navigateToDetail(
            navController: NavController?,
            activityId: String
        ) {
            navController?.navigateSafely(SeckillNavDirections.detail(activityId))
        }
    }

    override fun loadData() {
        binding.rvSecKillData.showLoadingView(-1)
        viewModel.loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the id is already on the view model when loadData triggers the
        // request.
        viewModel.activityId = navArgs.activityId
    }
}
