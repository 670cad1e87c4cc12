/*
 * Shows a vendor's shipping templates in a list whose header holds a selectable set of shipping
 * rules and a link to a rule description page. loadData asks the view model for both the template
 * list and the rules, and observeViewModel sends the two LiveData results to the template adapter
 * and the rule adapter. Clicks open the edit, usage or web pages, or call suspend view-model
 * actions to delete a template, set a default or switch the rule. The adapters change only when
 * such an action returns true.
 */
package com.cn.quatarel.ui.vendor.shipping

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseTrackedFragment
import utils.showCancelConfirmDialog
import app.core.AppContextHolder
import app.core.Resource
import androidx.navigation.fragment.findNavController
import app.databinding.ListFooterBinding
import app.navigation.AppNavDirections
import app.shipping.ShippingRuleAdapter
import app.shipping.ShippingTemplateDetailAdapter
import app.shipping.ShippingTemplateViewModel
import app.util.navigateSafely
import app.widget.EmptyStateHelper
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.ShippingTemplateDetailEntity
import com.cn.quatarel.ui.common.WebFragment
import com.google.android.flexbox.FlexboxLayoutManager
import decoration.header.SpacingItemDecoration
import kotlinx.coroutines.launch

/**
 * 运费模板管理。
 */
class ShippingTemplateListFragment : BaseTrackedFragment<ListFooterBinding, ShippingTemplateViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_shipping_template_list

    override val viewModel: ShippingTemplateViewModel by viewModels()

    /**
     * Lazy because the header setup needs layoutInflater and binding.list, so the first access
     * must come after the binding exists; that first access also creates ruleAdapter.
     */
    private val templateAdapter by lazy { ShippingTemplateDetailAdapter().apply { bindShippingRuleHeaderView() } }
    private val ruleAdapter by lazy {
        ShippingRuleAdapter().apply {
            // Switches the shop rule to the tapped type; the check mark moves only when the update
            // returns true, so a failed call leaves the previous rule shown as selected.
            setOnItemClickListener { _, _, position ->
                lifecycleScope.launch {
                    val selectedRuleType = getItem(position).ruleType
                    val result = viewModel.updateShippingRule(selectedRuleType)
                    if (result) {
                        setCheckedIndex(position)
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        // A save reported under this key from another page reloads the list; the Boolean value
        // itself is ignored.
        listenForResult<Boolean>("TAG_SAVE_SUCCESS") { viewModel.loadTemplateList() }
        viewModel.templateList.observe(this) { result -> handleListResult(result) }
        // Failed rule results are ignored, so the header keeps whatever rules it already shows.
        viewModel.rule.observe(this) { result ->
            if (result.isSuccess()) {
                ruleAdapter.setNewInstance(result.data?.ruleList?.toMutableList())
            }
        }
    }

    override fun loadData() {
        // The loading state stays in the adapter until handleListResult replaces it with data, the
        // empty view or the error view.
        EmptyStateHelper.showLoading(templateAdapter)
        viewModel.loadTemplateList()
        viewModel.loadShippingRule()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setItem(viewModel)
        initRecyclerView()
        binding.tvAddNew.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            // 500ms 内的重复点击忽略
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // Example: a click at 1000 ms navigates and stores 1000; a click at 1400 ms is
                // dropped (400 is not above 500); a click at 1600 ms navigates again.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    AddShippingTemplateFragment.navigate(findNavController())
                }
            }
        })
    }

    private fun initRecyclerView() = binding.list.run {

        // 10 dp is converted to pixels with the app context's metrics and truncated by toInt, so
        // at density 2.75 the 27.5 px becomes 27.
        addItemDecoration(
            SpacingItemDecoration(
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                0,
                0
            )
        )
        adapter = templateAdapter
        templateAdapter.setOnItemClickListener { _, _, position ->
            if (position >= templateAdapter.data.size) return@setOnItemClickListener
            val template = templateAdapter.getItem(position)
            // System templates open with canModify false, all other templates with true.
            AddShippingTemplateFragment.navigate(
                findNavController(),
                templateId = template.id,
                canModify = !template.systemItem
            )
        }
        templateAdapter.setOnItemChildClickListener { _, view, position ->
            val template = templateAdapter.getItem(position)
            when (view.id) {
                R.id.tv_view_item -> ShippingTemplateUsageListFragment.navigate(findNavController(), template.id)

                // Tapping delete on a system template does nothing; any other template needs
                // confirmation first.
                R.id.tv_delete -> if (!template.systemItem) {
                    val confirmDialog = showCancelConfirmDialog(
                        content = "确定删除该运费模板吗？",
                        onConfirm = { _, dialog ->
                            dialog.dismiss()
                            lifecycleScope.launch {
                                val result = viewModel.deleteTemplate(template.id)
                                if (result) {
                                    // 删除默认模板后重新加载列表，否则只移除该项。
                                    if (template.defaultFlag) {
                                        viewModel.loadTemplateList()
                                    } else {
                                        // The index is looked up by id when the request finishes
                                        // instead of reusing position, because the list may have
                                        // changed meanwhile; -1 means the item is already gone and
                                        // nothing is removed.
                                        val index = templateAdapter.data.indexOfFirst { it.id == template.id }
                                        if (index >= 0) templateAdapter.removeAt(index)
                                    }
                                }
                            }
                        })
                    confirmDialog.show(childFragmentManager)
                }

                R.id.tv_set_default -> {
                    lifecycleScope.launch {
                        // On success the whole list is reloaded instead of being patched locally,
                        // so every item's default flag comes from the new result.
                        val result = viewModel.setDefaultTemplate(template.id)
                        if (result) {
                            viewModel.loadTemplateList()
                        }
                    }
                }
            }
        }
    }

    private fun handleListResult(result: Resource<List<ShippingTemplateDetailEntity>>) {
        if (result.isSuccess()) {
            // Null data counts as an empty list, so it shows the empty state rather than the error
            // view.
            val data = result.data.orEmpty().toMutableList()
            if (data.isEmpty()) {
                EmptyStateHelper.showEmpty(
                    templateAdapter,
                    imageRes = R.drawable.ic_empty_data,
                    text = "暂无数据"
                )
            } else {
                templateAdapter.setNewInstance(data)
            }
        } else {
            // Retry calls loadData, which requests both the list and the rules again.
            EmptyStateHelper.showError(
                templateAdapter,
                ContextCompat.getColor(AppContextHolder.context, R.color.red_ff666666)
            ) { loadData() }
        }
    }

    private fun ShippingTemplateDetailAdapter.bindShippingRuleHeaderView() {
        // Inflated with the list as parent for layout params but not attached, because
        // addHeaderView attaches it.
        val headerView = layoutInflater.inflate(
            R.layout.item_shipping_template_header,
            binding.list,
            false
        )
        val ruleDescView = headerView.findViewById<View>(R.id.tv_rule_desc)
        ruleDescView.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            // 500ms 内的重复点击忽略
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // This lastClickTime belongs only to this listener, so the header link and the add
                // button throttle separately.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    WebFragment.navigateTo(findNavController(), title = "", url = viewModel.getRuleUrl())
                }
            }
        })
        // Flexbox lets the rule items wrap onto several lines inside the header.
        headerView.findViewById<RecyclerView>(R.id.rv_rule)
            .apply {
                layoutManager = FlexboxLayoutManager(context)
                adapter = ruleAdapter
            }
        addHeaderView(headerView)
    }

    companion object {

        /**
         * 打开运费模板管理页面。
         */
        fun navigateTo(fromNav: NavController?) {
            // A null NavController makes the call do nothing.
            fromNav?.navigateSafely(AppNavDirections.shippingTemplateList())
        }

        /**
         * 与 navigateTo 相同，打开运费模板管理页面。
         */
        fun openTemplateListAlt(fromNav: NavController?) {
            // Navigates to the same destination as navigateTo, and a null controller likewise does
            // nothing.
            fromNav?.navigateSafely(AppNavDirections.shippingTemplateList())
        }
    }
}
