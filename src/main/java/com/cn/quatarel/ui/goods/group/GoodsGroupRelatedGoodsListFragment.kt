/*
 * Shows a pull-to-refresh, paged list of the goods in one group, with the group name as the
 * toolbar title. onCreate copies the group id and name from the navigation arguments into the view
 * model. viewModel.refresh is called by loadData, pull-to-refresh, the empty-state retry and the
 * "BUS_REFRESH_GROUP_GOODS_COUNT" bus event, while scrolling to the end calls loadMore. The view
 * model's refreshing and goodsLiveData streams drive the spinner and the list contents. Tapping an
 * item opens an editor chosen by the item's type.
 */
package com.cn.quatarel.ui.goods.group

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.base.showListState
import app.databinding.RefreshListBinding4
import app.goods.group.GoodsAdapter
import app.goods.group.GoodsGroupFragmentDirections
import app.goods.group.GoodsGroupRelatedGoodsListArgs
import app.goods.group.GoodsListViewModel
import app.util.NavigationUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GoodsEntity
import com.cn.quatarel.ui.goods.distribution.EditDistributionGoodsFragment
import com.cn.quatarel.ui.goods.editor.EditGoodsFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import app.core.Resource
import app.core.PageData

class GoodsGroupRelatedGoodsListFragment : BaseTrackedFragment<RefreshListBinding4, GoodsListViewModel>() {
    private val navArgs: GoodsGroupRelatedGoodsListArgs by navArgs()

    private val adapter = GoodsAdapter()

    override val viewModel: GoodsListViewModel by viewModels()

    @LayoutRes
    override val layoutId: Int = R.layout.app_fragment_goods_group_related_goods_list

    override fun observeViewModel() {
        observeData()
        // This observer uses the fragment as its owner, not viewLifecycleOwner, and it ignores the
        // String payload; any posted event simply reloads the list.
        LiveEventBus.get("BUS_REFRESH_GROUP_GOODS_COUNT", String::class.java)
            .observe(this, { viewModel.refresh() })
    }

    private fun observeData() {
        // These use viewLifecycleOwner because their handlers touch binding views, and the
        // observers are dropped when the view is destroyed.
        viewModel.refreshing.observe(viewLifecycleOwner, ::onRefreshingChanged)
        viewModel.goodsLiveData.observe(viewLifecycleOwner, ::onListChanged)
    }

    override fun loadData() {
        viewModel.refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // keyword holds navArgs.groupName, copied in onCreate, so the title is the group name.
        binding.toolbar.title = viewModel.keyword
        initAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 分组
        viewModel.groupId = navArgs.groupId
        // 分组名称
        viewModel.keyword = navArgs.groupName
    }

    private fun initAdapter() {
        binding.refreshLayout.setColorSchemeResources(R.color.design_default_color_primary)
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
        adapter.loadMoreModule.setOnLoadMoreListener(::onLoadMore)
        adapter.setOnItemClickListener(::onItemClick)
        binding.listView.adapter = adapter
    }

    private fun onRefreshingChanged(refreshing: Boolean) {
        binding.refreshLayout.isRefreshing = refreshing
    }

    /**
     * The helper receives the refresh layout, the list, the adapter, the retry callback, and the
     * icon and text shown when the page is empty.
     */
    private fun onListChanged(result: Resource<PageData<GoodsEntity>>) = result.showListState(bindingOrNull?.refreshLayout, bindingOrNull?.listView,
        adapter, ::onEmptyRetry, R.drawable.ic_feed, "暂无商品"
    )

    private fun onRefresh() {
        viewModel.refresh()
    }

    private fun onLoadMore() {
        viewModel.loadMore()
    }

    private fun onEmptyRetry(view: View) {
        viewModel.refresh()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // this.adapter refers to the fragment's field, because the adapter parameter shadows it.
        val item = this.adapter.getItem(position)
        val type = item.type
        // Type "1" opens the goods editor with vendorSpuId, and type "2" opens the distribution
        // editor with spuId; taps on items of any other type do nothing.
        if (type == "1") {
            //普通商品
            EditGoodsFragment.navigateTo(navController(), item.vendorSpuId)
        } else if (type == "2") {
            EditDistributionGoodsFragment.open(navController(), item.spuId)
        }
    }

    companion object {
        fun navigate(controller: NavController?, groupId: String, groupName: String) {
            // A null controller makes this call a no-op.
            if (controller != null) {
                NavigationUtils.navigate(
                    controller,
                    GoodsGroupFragmentDirections.actionToGoodsGroupRelatedGoodsList(groupId, groupName)
                )
            }
        }
    }
}
