/*
 * Shows one buyer's browse history as a paged list with pull-to-refresh, load-more and tap-through
 * to a goods preview. The buyer id arrives in the arguments built by newInstance and is copied
 * onto the view model in onCreate. Initial load, pull-to-refresh and retry all go through
 * refreshData, while load-more calls the view model's loadData directly. Page results and the
 * refreshing flag come back through LiveData observed with viewLifecycleOwner, so the observers
 * end with the view.
 */
package app.order.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseTrackedFragment
import app.base.showListState
import app.databinding.RefreshRecyclerBinding
import app.core.PageData
import app.core.Resource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.RawCustomerFootprintEntity
import com.cn.quatarel.ui.goods.GoodsPreviewFragment

/**
 * 客户足迹页面
 * 显示客户浏览商品的历史记录
 */
class FootprintFragment : BaseTrackedFragment<RefreshRecyclerBinding, FootprintViewModel>() {

    // ViewModel实例
    override val viewModel by viewModels<FootprintViewModel>()

    // 布局ID
    override val layoutId: Int = R.layout.app_layout_refresh_list

    // 足迹列表适配器
    private val adapter = FootprintAdapter()

    /**
     * 刷新数据
     */
    fun refreshData() {
        // This single entry point is shared by the first load, pull-to-refresh and the retry
        // button.
        viewModel.refresh()
    }

    /**
     * 观察数据变化
     */
    override fun observeViewModel() {
        observeRefreshing()
        // Each result is handed to showListState, which receives the swipe layout, the list, the
        // adapter and the empty-state image and text.
        viewModel.getFootprintResult().observe(viewLifecycleOwner) { it -> onFootprintLoaded(it) }
    }

    /**
     * 观察刷新状态变化
     */
    private fun observeRefreshing() {
        viewModel.refreshing.observe(viewLifecycleOwner) { onRefreshingChanged(it) }
    }

    /**
     * 获取ViewModel实例
     */

    /**
     * 初始化视图
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupViews()
    }

    /**
     * The first page goes through the same refresh path as a pull-down, not through the view
     * model's loadData.
     */
    override fun loadData() = refreshData()

    /**
     * 设置视图配置
     */
    private fun setupViews() {
        // 配置下拉刷新
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorAccent)
            setOnRefreshListener {
                onRefresh()
            }
        }

        // 配置列表
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            // The qualified this is needed because inside apply on the RecyclerView a bare adapter
            // would mean the RecyclerView's own adapter property.
            adapter = this@FootprintFragment.adapter
        }

        // 设置加载更多
        adapter.loadMoreModule.apply {
            setOnLoadMoreListener {
                onLoadMore()
            }
        }

        // 设置点击事件
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    /**
     * 处理列表项点击
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from the fragment's typed FootprintAdapter rather than the callback's
        // BaseQuickAdapter<*, *>, so vendorSpuId and vendorSkuId are available without a cast.
        val item = this.adapter.data[position]
        GoodsPreviewFragment.navigate(navController(), item.vendorSpuId, item.vendorSkuId, item.name)
    }

    /**
     * 支持传递客户id用于查询指定客户的足迹
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, buyerId keeps the view model's initial value. With arguments but no
        // TAG_ID key, getString returns the given default.
        arguments?.let {
            viewModel.buyerId = it.getString(TAG_ID, "")
        }
    }

    /**
     * 下拉刷新回调
     */
    private fun onRefresh() {
        refreshData()
    }

    /**
     * 加载更多回调
     */
    private fun onLoadMore() {
        viewModel.loadData()
    }

    /**
     * 处理足迹数据加载结果
     */
    private fun onFootprintLoaded(it: Resource<PageData<RawCustomerFootprintEntity>>) {
        it.showListState(
            binding.swipeRefreshLayout,
            binding.recyclerView,
            adapter,
            { onRetryClick(it) },
            R.drawable.order_empty_bg,
            "暂无客户足迹"
        )
    }

    /**
     * 处理重试点击
     * 重新加载数据
     */
    private fun onRetryClick(view: View) {
        refreshData()
    }


    /**
     * 刷新状态变化
     */
    private fun onRefreshingChanged(isRefreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = isRefreshing
    }

    companion object {

        // 客户足迹对应的id
        private const val TAG_ID = "tag_id"

        /**
         * 创建客户足迹页面实例
         */
        fun newInstance(buyerId: String) = FootprintFragment().apply {
            // The buyer id is passed through arguments because a fragment's arguments Bundle is
            // restored when the fragment is recreated.
            arguments = Bundle().apply {
                putString(TAG_ID, buyerId)
            }
        }
    }
}
