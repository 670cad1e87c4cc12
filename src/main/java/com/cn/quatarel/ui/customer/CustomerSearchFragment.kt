/*
 * Provides a customer search screen, in which a keyword, the keyboard's search key or the empty
 * view each start a search through the view model. A keyword change is debounced: each change
 * cancels the pending job and starts a new 500 ms timer before refresh runs. Pages arrive through
 * viewModel.customers and are drawn into the list with its loading and empty states. Load-more
 * calls loadData, and tapping a row opens that customer's detail page. An event-bus message with a
 * buyerId flips the forbid flag of the matching row already on screen.
 */
package com.cn.quatarel.ui.customer

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import app.base.showListState
import com.cn.quatarel.R
import app.customer.ui.CustomerListAdapter
import app.customer.ui.CustomerListDirections
import app.customer.ui.CustomerListViewModel2
import app.core.Resource
import app.databinding.AppFragmentCustomerSearchBinding
import app.util.ToastUtils.hideKeyboard
import app.util.navigateSafely
import app.util.ToastUtils.showKeyboard
import app.core.PageData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.repository.entity.CustomerListEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CustomerSearchFragment : BaseTrackedFragment<AppFragmentCustomerSearchBinding, CustomerListViewModel2>() {

    override val viewModel: CustomerListViewModel2 by viewModels()
    override val layoutId = R.layout.app_fragment_customer_search



    private val adapter = CustomerListAdapter()
    /**
     * Holds the pending debounced search; it is replaced on every keyword change, so only the
     * newest keyword's timer can reach refresh.
     */
    private var searchJob: Job? = null

    companion object {
        /** 跳转客户搜索页 */
        fun navigateToSearch(navController: NavController?) {
            navController?.navigateSafely(CustomerListDirections.createCustomerSearch())
        }
    }

    /**
     * The event payload is a buyerId. Only the first loaded row with that buyerId has forbid
     * flipped, and then the whole list is redrawn. If no row matches, nothing happens.
     */
    private fun observeCustomerUpdates() {
        LiveEventBus.get("BUS_UPDATE_CUSTOMER_DATA", String::class.java)
            .observe(this) {
                adapter.data.find { entity -> entity.buyerId == it }?.run {
                    forbid = !forbid
                    adapter.notifyDataSetChanged()
                }
            }
    }

    override fun observeViewModel() {
        observeCustomerUpdates()
        viewModel.customers.observe(this, ::bindCustomerList)
        viewModel.keywords.observe(this, ::onKeywordChanged)

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setVm(viewModel)
        initClickListeners()
        initAdapter()
        // Focus goes to the search box first, and the keyboard is posted to run after the view is
        // attached, so it opens on that field.
        binding.etSearch.requestFocus()
        binding.root.post { showSoftKeyboard() }

    }

    private fun initClickListeners() {
        // 清除搜索框
        binding.ivClearSearchBox.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own time, and a click counts only if it comes more than 500
            // ms after the last accepted one. For example, clicks at 1000 and 1400 ms accept only
            // the first, and a click at 1501 is accepted.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // 500ms 内的重复点击不处理
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    // 关键词为空时不会触发搜索
                    viewModel.keywords.value = ""
                }
            }
        })

        // 键盘搜索按钮
        binding.etSearch.setOnEditorActionListener(::onSearchEditorAction)

        // 取消搜索
        binding.tvCancel.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // 500ms 内的重复点击不处理
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    (context as Activity).onBackPressed()
                }
            }
        })
    }

    /**
     * Returns true only for the search action, so the keyboard consumes it; any other action
     * returns false and keeps its default handling.
     */
    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard(v)
            viewModel.refresh()
            return true
        }
        return false
    }

    private fun initAdapter() {
        binding.recyclerView.adapter = this@CustomerSearchFragment.adapter.apply {
            loadMoreModule.setOnLoadMoreListener(::onLoadMoreRequested)
            setOnItemClickListener(::onItemClick)
        }
    }

    /**
     * Load-more asks loadData for more rows, while new searches go through refresh.
     */
    private fun onLoadMoreRequested() = viewModel.loadData()

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes this fragment's adapter data, and only the tapped row's buyerId is
        // passed on.
        val data = this@CustomerSearchFragment.adapter.data[position]
        CustomerDetailFragment.navigate(navController(), data.buyerId)
    }

    private fun bindCustomerList(customerRsrc: Resource<PageData<CustomerListEntity>>) {
        // When no customers come back, the list shows icon_empty with the "no customers found"
        // text. Tapping that view runs the search again.
        customerRsrc.showListState(
            null,
            binding.recyclerView,
            adapter,
            ::onEmptyViewClick,
            R.drawable.icon_empty,
            "未查询到客户"
        )
    }

    private fun onEmptyViewClick(v: View) = viewModel.refresh()

    private fun onKeywordChanged(keyword: String) {
        // Cancelling first means fast typing searches only once. For example, "a" then "ab" within
        // 500 ms cancels the first job during its delay, so only "ab" refreshes. The job lives in
        // lifecycleScope and ends with the fragment.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            // An empty keyword launches a job that does nothing, but the cancel above has still
            // removed the earlier pending search.
            if (keyword.isNotEmpty()) {
                delay(500)
                viewModel.refresh()
            }
        }
    }

    private fun showSoftKeyboard() {
        // 显示键盘
        showKeyboard(binding.etSearch)
    }

}
