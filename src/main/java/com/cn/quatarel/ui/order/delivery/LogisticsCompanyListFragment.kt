/*
 * Shows a searchable, sectioned list of logistics companies and returns the ticked one to the
 * previous screen. loadData shows a loading view and starts the view model's load. The observer
 * then fills the adapter from the list held in the view model's companion. Header group names,
 * item clicks, search filtering and confirm all read or change that shared list. Selection lives
 * in each entry's check flag, so it survives filtering, and onDestroy empties the shared lists.
 */
package com.cn.quatarel.ui.order.delivery

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.mine.FeedbackFragment
import app.core.AppContextHolder
import app.databinding.EditListBinding
import decoration.header.SectionHeaderDecoration
import app.logistics.LogisticsCompanyAdapter
import app.logistics.LogisticsCompanyListFragmentArgs
import app.logistics.LogisticsCompanyViewModel
import app.navigation.AppNavDirections
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.showLoadingView

/**
 * 物流公司列表页面
 * 展示物流公司列表，支持搜索和选择
 */
class LogisticsCompanyListFragment : BaseTrackedFragment<EditListBinding, LogisticsCompanyViewModel>() {
    /** 路由参数 */
    private val navArgs: LogisticsCompanyListFragmentArgs by navArgs()
    /** ViewModel */
    override val viewModel: LogisticsCompanyViewModel by viewModels()

    /** 布局资源 */
    override val layoutId: Int = R.layout.app_fragment_logistics_company_list

    companion object {
        /**
         * 导航到物流公司列表页面
         *
         * @param nav 导航控制器
         * @param id  公司ID
         */
        fun navigate(nav: NavController?, id: String) {
            // The call only happens when nav is non-null; a null controller makes navigate a
            // no-op.
            nav?.navigateSafely(AppNavDirections.selectLogisticsCompany(id))
        }
    }

    /** 适配器 */
    private val adapter = LogisticsCompanyAdapter()
    /** 分组头 */
    private val sectionHeaderDecoration = SectionHeaderDecoration()

    /** 观察者 */
    override fun observeViewModel() {
        viewModel.resultLiveData.observe(this) { resource ->
            bindingOrNull?.rv?.removeLoadingViews()
            // resource.data only gates the update; the rows come from the shared companion list,
            // not from data.
            if (resource.isSuccess() && resource.data != null) {
                adapter.setList(LogisticsCompanyViewModel.logisticsCompanies)
            }
        }
    }

    /**
     * 进入页面时加载数据
     */
    override fun loadData() {
        super.loadData()
        // 显示加载视图
        binding.rv.showLoadingView(-1)
        // 加载物流公司列表
        viewModel.loadLogisticsCompanies()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 禁用标题栏阴影
        binding.toolbar.elevation = 0f
        // 设置公司ID参数
        viewModel.companyId = navArgs.id
        // 初始化搜索
        setupSearch()
        // 初始化RecyclerView
        setupRecyclerView()
        // 绑定点击事件
        bindClickListeners()

        setupInputViews(
            binding.etSearch,
            binding.ivClearSearchBox
        )
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // 反馈按钮
        binding.tvFeedback.setOnSingleClickListener {
            FeedbackFragment.navigate(navController())
        }
        // 确定按钮 - 返回选中的物流公司
        binding.tvCompanyListConfirm.setOnSingleClickListener {
            // The first entry with check set wins; if none is checked, company is null and both
            // results below carry null.
            val company = adapter.data.find { it.check }
            sendResult("tag_company_id", company?.id)
            sendResult("tag_company_name", company?.name)
            navController()?.popBackStack()
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun setupRecyclerView() {
        binding.rv.apply {
            // Header height and text inset are converted from dp to pixels and truncated, e.g.
            // 40dp at density 2.0 gives 80 px and 12dp at density 2.75 gives 33 px.
            addItemDecoration(sectionHeaderDecoration
                .setHeaderHeight(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 40f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                )
                .setTextPaddingLeft(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                )
                .setSections(LogisticsCompanyViewModel.groupNames))
            layoutManager = LinearLayoutManager(activity)
            adapter = this@LogisticsCompanyListFragment.adapter
        }
        // Matching is by id because position indexes the adapter's current, possibly filtered
        // rows; filter keeps the same object references, so visible rows see the new flags.
        adapter.setOnItemClickListener { _, _, position ->
            LogisticsCompanyViewModel.logisticsCompanies.forEach {
                // Every entry whose id equals the clicked row's id gets check true and all others
                // false, leaving a single selection.
                it.check = it.id == adapter.data[position].id
            }
            // Full refresh because any row's check state may have changed.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 初始化搜索功能
     */
    private fun setupSearch() {
        // 清空搜索文本
        binding.ivClearSearchBox.setOnSingleClickListener {
            binding.etSearch.editableText.clear()
        }
        // 搜索输入监听
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Surrounding whitespace is trimmed, so a query of only spaces counts as empty and
                // restores the grouped list.
                val searchKey = s?.trim() ?: ""
                // 显示/隐藏分组头
                sectionHeaderDecoration.setEnabled(searchKey.isEmpty())
                // 根据搜索词过滤列表
                if (searchKey.isEmpty()) {
                    // With an empty key, contains("") is true for every name, so this shows the
                    // whole shared list.
                    adapter.setList(
                        LogisticsCompanyViewModel.logisticsCompanies
                            .filter { it.name.contains(searchKey) }.toMutableList())
                } else {
                    // A non-empty key drops duplicates by element equality and keeps names
                    // containing the key, case-sensitively.
                    adapter.setList(
                        LogisticsCompanyViewModel.logisticsCompanies
                            .distinct().filter { it.name.contains(searchKey) }.toMutableList())
                }
                // 控制清空按钮显示
                binding.ivClearSearchBox.visibility = if (searchKey.isNotBlank()) View.VISIBLE else View.GONE
                // 控制空状态布局显示
                binding.clEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onDestroy() {
        // Clearing the companion lists means the next opening starts with no rows or group names
        // until they are loaded again.
        LogisticsCompanyViewModel.logisticsCompanies.clear()
        LogisticsCompanyViewModel.groupNames.clear()
        super.onDestroy()
    }
}

/**
 * 防重复点击：与上次响应的点击间隔超过 [interval] 毫秒才执行 [action]
 */
private inline fun View.setOnSingleClickListener(interval: Long = 500L, crossinline action: () -> Unit) {
    // Each call creates its own listener object, so each view keeps a separate lastClickTime.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // lastClickTime starts at 0, so the first click always passes. With 500 ms, clicks at
            // t, t+300 and t+600 run the action at t and t+600 only. A click exactly 500 ms later
            // is ignored and does not update the time.
            if (currentTimeMillis - lastClickTime > interval) {
                lastClickTime = currentTimeMillis
                action()
            }
        }
    })
}
