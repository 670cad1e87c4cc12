/*
 * Shows, as a paged list, the goods that use one shipping template, given its id as a navigation
 * argument. loadData hands that id to the view model and refreshes. Each result the view model
 * publishes passes through showNotUsedDialog to showListState, which updates the RecyclerView and
 * adapter and shows an empty message with a retry hook. Reaching the list end calls the view
 * model's loadData, and tapping a row opens the goods editor for that row's vendorSpuId.
 */
package com.cn.quatarel.ui.vendor.shipping

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.base.showListState
import app.core.AppContextHolder
import app.core.Resource
import app.databinding.AppFragmentShippingTemplateUsageListBinding
import app.shipping.GoodsAdapter
import app.shipping.ShippingTemplateFragmentDirections
import app.shipping.ShippingTemplateUsageListFragmentArgs
import app.shipping.TemplateUsageViewModel
import app.util.NavigationUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.ui.goods.editor.EditGoodsFragment
import decoration.header.SpacingItemDecoration

/**
 * 运费模板使用列表
 */
class ShippingTemplateUsageListFragment : BaseTrackedFragment<AppFragmentShippingTemplateUsageListBinding, TemplateUsageViewModel>(){
    override val viewModel: TemplateUsageViewModel by viewModels()
    override val layoutId: Int = R.layout.app_fragment_shipping_template_usage_list
    val args by navArgs<ShippingTemplateUsageListFragmentArgs>()
    private val adapter: GoodsAdapter = GoodsAdapter()


    override fun observeViewModel() {
        viewModel.goods.observe(this) {
            showNotUsedDialog(it)
        }
    }

    override fun loadData() {
        // The template id from the navigation arguments goes into setGoodsId before refresh() is
        // called.
        viewModel.setGoodsId(args.templateId)
        viewModel.refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    companion object {
        fun navigate(navController: NavController?, templateId: String) {
            // With a null controller the call does nothing, so callers need no check of their own.
            if (navController != null) {
                NavigationUtils.navigate(navController, ShippingTemplateFragmentDirections.actionShippingTemplateUsageList(templateId))
            }
        }
    }


    /**
     * 初始化RecyclerView
     */
    private fun setupRecyclerView() {
        // Spacing is given in dp and turned into pixels: 12dp for one pair of sides and 5dp for
        // the other. At density 2.0 that is 24px and 10px, and toInt() drops any fraction.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, AppContextHolder.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, AppContextHolder.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics).toInt()
            )
        )
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter,view,position)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Load-more goes through the view model's loadData, while the empty-state retry and
            // loadData above use refresh().
            retryLoad()
        }
    }

    private fun retryLoad(){
        viewModel.loadData()
    }

    /**
     * 列表项点击事件
     */
    private fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from the fragment's own adapter field, not from the baseAdapter
        // parameter; position indexes that adapter's data.
        EditGoodsFragment.navigateTo(navController(), adapter.getItem(position).vendorSpuId)
    }


    /**
     * 根据加载结果显示列表状态，列表为空时提示该模板还未使用
     */
    private fun showNotUsedDialog(res: Resource<app.core.PageData<com.cn.quatarel.repository.entity.GoodsEntity>>) {
        res.showListState(
            null,
            bindingOrNull?.recyclerView,
            adapter,
            ::reloadOnClick,
            R.drawable.vector_list_empty_state,
            "该模板还未使用")
    }

    /**
     * 重试
     */
    private fun reloadOnClick(view: View) = viewModel.refresh()

}
