/*
 * Shows a searchable, refreshable, paged coupon list in which taps add or remove coupons in the
 * view model's couponList, which is seeded in onCreate from the navigation arguments. The label
 * beside the next button is rewritten from couponList's size after loading, after each tap and
 * after each delete. The next button opens a bottom sheet of the chosen coupons, where counts go
 * up or down and coupons can be removed. Its confirm action checks every count against
 * remainingCount, then asks for confirmation. Confirming sends couponList back under
 * TAG_SELECTED_COUPON and pops this screen.
 */
package com.cn.quatarel.ui.promotion.reduction

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.widget.EmptyStateHelper
import app.base.BaseTrackedFragment
import app.base.showListState
import utils.showConfirmDialog
import app.core.AppContextHolder
import app.databinding.ImageTextBinding
import app.databinding.SearchListBinding
import dialog.DialogBinder
import dialog.DialogBuilder
import app.navigation.AppNavDirections
import app.shortcut.MainViewModel
import app.util.NavigationUtils
import app.util.ToastUtils
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.CouponListEntity
import com.tanis.baselib.widget.recyclerview.MaxHeightRecyclerView
import promotion.CouponAdapter
import promotion.CouponListAdapter
import promotion.CouponSelectViewModel
import promotion.SelectCouponFragmentArgs

/**
 * 切换优惠券
 *
 */

class SelectCouponFragment : BaseTrackedFragment<SearchListBinding, CouponSelectViewModel>() {
    override val viewModel: CouponSelectViewModel by viewModels()
    private val args by navArgs<SelectCouponFragmentArgs>()
    override val layoutId: Int get() {
        return R.layout.app_fragment_select_coupon
    }

    override fun observeViewModel() {
        observeLoading()
        // The empty state uses the keyword to tell "no coupons at all" from "nothing matches the
        // search". keywordInput must already hold a value here, or the !! throws.
        viewModel.getCouponResult().observe(this) {
            it.showListState(
                layout = bindingOrNull?.refreshLayout,
                view = bindingOrNull?.list,
                adapter = adapter,
                clickRetryListener = { viewModel.reset() },
                emptyImageRes = if (viewModel.keywordInput.value!!.isEmpty()) R.mipmap.ic_bianxian else R.mipmap.icon_no_relevant_content,
                emptyString = if (viewModel.keywordInput.value!!.isEmpty()) "暂无优惠券" else "暂无相关优惠券"
            )
        }
    }

    private fun observeLoading() {
        // The refresh spinner follows the view model's loading flag.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }
        // The lookup is posted to the root view's queue. The MainViewModel comes from the host
        // activity's store, so it is shared with the other screens of that activity. If
        // hostActivity() gives null, nothing is observed.
        binding.root.post {
            val mainViewModel = hostActivity()?.run {
                ViewModelProvider(
                    this,
                    SavedStateViewModelFactory(AppContextHolder.context, this)
                ).get(MainViewModel::class.java)
            }
            mainViewModel?.eventTrigger?.observe(viewLifecycleOwner) {
                // Only event 0 is handled: it takes focus away from the search box. Other values
                // are ignored.
                when (it) {
                    0 -> {
                        binding.etSearch.clearFocus()
                    }

                }
            }
        }
    }

    /**
     * Reloads from the first page and shows the count already chosen; for example, three coupons
     * passed in gives 已选择(3).
     */
    override fun loadData() {
        viewModel.reset()
        viewModel.pendingKeyword.value="已选择(${viewModel.couponList.size})"
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.toolbar.elevation = 0f
        setupRefreshAndList()
        setupSearchAndNext()

        setupInputViews(
            binding.etSearch,
            binding.ivClearSearchBox
        )
        // This only ever sets searchFocused to true. Losing focus leaves it unchanged here.
        binding.etSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                viewModel.searchFocused.value = true
            }
        }

    }

    /**
     * 确定保存提示弹窗
     */
    fun showConfirmDialog() {
        // The wording depends on whether anything is selected. An empty list can still be saved.
        val dialog = showConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            title = "确定",
            content = if (viewModel.couponList.isEmpty()) "当前未选择优惠券，确定要保存吗？" else "确定选择这${viewModel.couponList.size}个优惠券吗？",
            onConfirm = { _, dialog ->
                sendResult("TAG_SELECTED_COUPON", viewModel.couponList)
                dialog.dismiss()
                navController()?.popBackStack()
            }
        )
        dialog.show(childFragmentManager)
    }


    /**
     * A bottom sheet for the selected coupons. It edits the same couponList that the main list's
     * taps change.
     */
    fun showCountDialog() {
        val contentBinder = object : DialogBinder<ImageTextBinding>() {
            override fun bind(view: View, binding: ImageTextBinding, dialog: DialogFragment) {
                binding.secondText.text = "设置赠券数"
                binding.imageView.setOnClickListener {
                    dialog.dismiss()
                }
                val recyclerView = view.findViewById<MaxHeightRecyclerView>(R.id.list)
                // 最大高度为屏幕高度减去状态栏高度和140dp
                recyclerView.setMaxHeight(
                    ToastUtils.getScreenHeight() - ToastUtils.getStatusBarHeight() - TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        140f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                )
                val couponAdapter = CouponAdapter(viewModel.couponList)
                couponAdapter.setOnItemChildClickListener { _, view, position ->
                    val data = couponAdapter.data[position] as CouponListEntity
                    when (view.id) {
                        R.id.iv_delete_coupon -> {
                            // Unchecks the matching row in the main list so that the page shows
                            // the deletion. Every row with that id is cleared.
                            adapter.data.forEach {
                                if (it.id == data.id) {
                                    it.checked = false
                                    adapter.notifyDataSetChanged()
                                }
                            }
                            viewModel.couponList.remove(data)
                            couponAdapter.notifyDataSetChanged()
                            // The count beside 下一步 follows a delete here as it follows a tap in the list.
                            viewModel.pendingKeyword.value = "已选择(${viewModel.couponList.size})"
                            // Removing the last coupon switches the sheet to its empty state.
                            if (viewModel.couponList.isEmpty())
                                EmptyStateHelper.showEmpty(couponAdapter, imageRes = R.mipmap.ic_bianxian, text = "未选择优惠券"
                                )
                        }

                        R.id.add -> {
                            // No upper limit is set here. Counts above remainingCount are only
                            // rejected when confirming.
                            data.count = data.count + 1
                            couponAdapter.notifyItemChanged(position)
                        }

                        R.id.less -> {
                            // The count never drops below 1. Removing a coupon needs the delete
                            // button.
                            if (data.count > 1) {
                                data.count = data.count - 1
                                couponAdapter.notifyItemChanged(position)
                            }
                        }
                    }
                }
                // This covers opening the sheet with nothing selected.
                if (viewModel.couponList.isEmpty())
                    EmptyStateHelper.showEmpty(couponAdapter, imageRes = R.mipmap.ic_bianxian, text = "未选择优惠券"
                    )
                recyclerView.adapter = couponAdapter
                // The title text acts as the confirm button. For example, count 5 with
                // remainingCount 3 shows the toast and stops, while equal values pass.
                binding.titleText.setOnClickListener {
                    viewModel.couponList.forEach {
                        if (it.count > it.remainingCount) {
                            ToastUtils.show("赠券数不能大于剩余数量")
                            return@setOnClickListener
                        }
                    }

                    showConfirmDialog()
                }
            }
        }
        val dialogBuilder = DialogBuilder(
            layoutId = R.layout.app_dialog_list_with_confirm,
            binder = contentBinder,
            dimAmount = 0.5f,
            gravity = Gravity.BOTTOM
        )
        dialogBuilder.show(childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Copies the argument array into a new mutable list, so later toggles change only the view
        // model's list.
        viewModel.couponList = args.selectedCouponList.toMutableList()
    }

    /**
     * A single adapter serves both the page list and the sheet's delete handler, which unchecks
     * rows in it.
     */
    private val adapter = CouponListAdapter()


    private fun setupRefreshAndList() {
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.orangeTheme)
            // Refresh starts again from the first page, while load-more asks for the next one.
            setOnRefreshListener { viewModel.reset() }
        }

        binding.list.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadData() }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // A checked row is taken out of couponList; an unchecked one is put at index 0, so the
            // newest choice is listed first in the sheet.
            if (item.checked) {
                val iterator = viewModel.couponList.iterator()
                // Removes every entry with the same id, not just the first one.
                while (iterator.hasNext()) {
                    val buildCoupon = iterator.next()
                    if (item.id == buildCoupon.id) {
                        iterator.remove()
                    }
                }
            } else {
                viewModel.couponList.add(0, item)
            }
            // The flag is flipped only after couponList has been updated from its old value.
            item.checked = !item.checked
            adapter.notifyItemChanged(position)
            viewModel.pendingKeyword.value="已选择(${viewModel.couponList.size})"
        }
    }

    private fun setupSearchAndNext() {
        binding.ivClearSearchBox.setOnClickListener(ClearSearchClickListener(500, binding.ivClearSearchBox, this))
        // The search key hides the keyboard and reloads from the first page with the current
        // keyword. Other editor actions are not consumed.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ToastUtils.hideKeyboard(v)
                viewModel.reset()
                true // 消费事件
            } else {
                false // 不消费事件
            }
        }
        binding.tvNext.setOnClickListener(NextClickListener(500, binding.tvNext, this))
    }


    companion object {
        /**
         * Passes the current selection as an array argument. A null controller means no
         * navigation.
         */
        fun navigateToSelectCoupon(
            controller: NavController?,
            selectedCouponList: List<CouponListEntity>
        ) {
            if (controller != null) {
                NavigationUtils.navigate(
                    controller,
                    AppNavDirections.selectCoupon(
                        selectedCouponList.toTypedArray()
                    )
                )
            }
        }
    }
}
