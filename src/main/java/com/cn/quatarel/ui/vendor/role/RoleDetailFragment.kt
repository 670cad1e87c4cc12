/*
 * Shows a role's areas as an expandable tree list, with a header bound to the same view model.
 * onCreate hands the role id to the view model, and loadData shows a loading view and asks for the
 * areas. When resultLiveData fires, the loading view is removed and the adapter list is replaced
 * with areaTree, whatever the result holds. Expanding a node inserts its children right after it;
 * collapsing removes every row whose parentId or grandId is that node.
 */
package com.cn.quatarel.ui.vendor.role

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.databinding.AppFragmentRoleDetailBinding
import app.databinding.AppHeaderRoleDetailBinding
import app.navigation.AppNavDirections
import app.role.AreaSelectViewModel
import app.role.AreaTreeAdapter
import app.role.RoleDetailArgs
import app.util.NavigationUtils.navigate
import app.util.removeLoadingViews
import app.util.showLoadingView

class RoleDetailFragment : BaseTrackedFragment<AppFragmentRoleDetailBinding, AreaSelectViewModel>() {
    override val viewModel by viewModels<AreaSelectViewModel>()
    override val layoutId: Int = R.layout.app_fragment_role_detail

    val args by navArgs<RoleDetailArgs>()

    private val adapter = AreaTreeAdapter()

    /**
     * The header is inflated lazily on its first use in initView and registered as the adapter
     * header. From then on, headerLayoutCount shifts adapter positions relative to data indexes.
     */
    val headerBinding by lazy {
        val v = DataBindingUtil.inflate<AppHeaderRoleDetailBinding>(
            layoutInflater,
            R.layout.app_header_role_detail,
            binding.rv,
            false,
        ).also {
            adapter.setHeaderView(it.root)
        }
        return@lazy v
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.roleId = args.roleId
    }

    override fun initView(savedInstanceState: Bundle?) {
        headerBinding.lifecycleOwner = viewLifecycleOwner

        headerBinding.viewModel = viewModel

        binding.rv.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivExpand) {
                // position indexes adapter.data, so headerLayoutCount is added whenever rows are
                // notified.
                val item = adapter.getItem(position)
                if (item.isExpanded) {
                    // Collapse: drop every descendant row of this node
                    val count =
                        adapter.data.count { it.parentId == item.nodeId || it.grandId == item.nodeId }
                    adapter.data.removeAll { it.parentId == item.nodeId || it.grandId == item.nodeId }
                    adapter.notifyItemRangeRemoved(
                        position + 1 + adapter.headerLayoutCount,
                        count,
                    )
                } else {
                    // Only direct children are inserted; grandchildren appear when a child is
                    // expanded in turn.
                    adapter.addData(position + 1, item.children)
                }
                item.isExpanded = !item.isExpanded
                // The node's own row is refreshed so that its expanded state redraws.
                adapter.notifyItemChanged(position + adapter.headerLayoutCount)
            }
        }
    }

    override fun loadData() {
        binding.rv.showLoadingView()
        viewModel.loadAreas()
    }

    override fun observeViewModel() {
        // The fragment, not viewLifecycleOwner, owns this observer, so it can fire while no view
        // exists; bindingOrNull skips removing the loading view in that case.
        viewModel.resultLiveData.observe(this) {
            bindingOrNull?.rv?.removeLoadingViews()
            adapter.setList(viewModel.areaTree)
        }
    }

    companion object {
        fun navigate(nav: NavController?, id: String) {
            nav ?: return
            navigate(nav, AppNavDirections.roleDetail(id))
        }
    }
}
