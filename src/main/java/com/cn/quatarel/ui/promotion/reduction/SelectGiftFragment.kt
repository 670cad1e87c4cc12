/*
 * Lets the user pick gifts from a searchable, paged list and then set how many of each to give.
 * The view model's selectedGifts list is shared state: it is seeded from the navigation arguments,
 * changed by taps on list items, and also changed in a bottom dialog where counts are edited. The
 * confirm step in that dialog checks each count against stock, opens a confirmation dialog, and
 * then sends the list back and pops this screen. A host-activity view model can ask the fragment
 * to clear focus from the search field.
 */
package com.cn.quatarel.ui.promotion.reduction

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.observe
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.base.showListState
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GiftInfoEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tanis.baselib.widget.recyclerview.MaxHeightRecyclerView
import app.core.AppContextHolder
import app.databinding.ImageTextBinding
import app.databinding.RefreshListBinding6
import dialog.DialogBuilder
import dialog.DialogBinder
import dialog.DialogViewBinder
import app.widget.EmptyStateHelper
import app.shortcut.MainViewModel
import app.navigation.AppNavDirections
import promotion.GiftAdapter
import promotion.GiftListAdapter
import promotion.GiftSearchViewModel
import promotion.SelectGiftFragmentArgs
import app.util.NavigationUtils
import app.util.ToastUtils

/**
 * 功能：选择赠品
 */
class SelectGiftFragment : BaseTrackedFragment<RefreshListBinding6, GiftSearchViewModel>(){
    override val viewModel: GiftSearchViewModel by viewModels()
    override val layoutId: Int = R.layout.app_fragment_select_gift
    /**
     * Adapter for the main list; each item carries a checked flag that must match whether its id
     * is in selectedGifts.
     */
    private val giftAdapter = GiftListAdapter()
    private val navArgs : SelectGiftFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toMutableList makes a new list, so later adds and removes do not touch the navigation
        // argument array. This runs on each onCreate, so the selection is reseeded from the
        // arguments whenever the fragment is created again.
        viewModel.selectedGifts = navArgs.selectedGiftList.toMutableList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.toolbar.elevation = 0f
        setupRecyclerView()
        bindSearchListeners()
        setupInputViews(binding.searchInput, binding.clearIcon)
        // Gaining focus shows the clear icon; losing focus leaves the icon's visibility as it is.
        binding.searchInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) viewModel.clearVisible.value = true
        }
    }

    override fun loadData() {
        viewModel.refresh()
        // Status text shows the selected count, so with 3 preselected gifts it reads 已选择(3).
        viewModel.status.value = "已选择(${viewModel.selectedGifts.size})"
    }

    /**
     * The empty-state image and text depend on whether a keyword is set: no keyword shows the
     * plain empty state, and a keyword shows the no-results state.
     */
    private fun observeGiftList() {
        viewModel.giftResult.observe(viewLifecycleOwner) {result->
            result.showListState(
                bindingOrNull?.refreshLayout, bindingOrNull?.list,giftAdapter,{viewModel.refresh()},
                if (viewModel.keywords.value!!.isEmpty()) R.drawable.ic_empty_normal else R.drawable.ic_search_empty,
                if (viewModel.keywords.value!!.isEmpty()) "暂无赠品" else "暂无相关赠品")
        }
    }

    override fun observeViewModel() {
        observeGiftList()
        //是否刷新：显示列表顶部刷新动画
        viewModel.refreshing.observe(viewLifecycleOwner) { isRefreshing ->
            binding.refreshLayout.isRefreshing = isRefreshing
        }
        // The lookup is posted so it runs on a later main-thread pass instead of inside this
        // callback.
        binding.root.post {
            hostActivity()?.let {
                // This MainViewModel is scoped to the host activity, so the same instance is
                // shared with the activity and with other fragments it holds.
                val viewModel =
                    ViewModelProvider(
                        it,
                        SavedStateViewModelFactory(AppContextHolder.context, it)
                    ).get(MainViewModel::class.java)
                viewModel.eventTrigger.observe(viewLifecycleOwner) { eventType ->
                    when (eventType) {
                        // Only event 0 is handled here, and it takes focus off the search field;
                        // any other value is ignored.
                        0 -> {
                            binding.searchInput.clearFocus()
                        }
                    }
                }
            }
        }

    }

    private fun bindSearchListeners() {
        binding.clearIcon.setOnClickListener(object :View.OnClickListener{
            // Each listener keeps its own timestamp. A click within 500 ms of the last accepted
            // one is ignored, so clicks at 1000 and 1300 ms clear the text only once. Tracking
            // still fires for every click.
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500) {
                    lastClickTime = now
                    viewModel.keywords.value = "" // 清空内容
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        // The search key hides the keyboard and reloads from the first page with the current
        // keywords. Returning true consumes the action.
        binding.searchInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ToastUtils.hideKeyboard(v) // 收起键盘
                viewModel.refresh()
                true // 表示已处理搜索事件
            } else {
                false
            }
        }

        binding.countView.setOnClickListener(object :View.OnClickListener{
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500) {
                    lastClickTime = now
                    showGiftCountDialog()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    private fun setupRecyclerView() {
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.appBlue)
            setOnRefreshListener {
                viewModel.refresh()
            }
        }
        binding.list.adapter = giftAdapter
        // Paging calls loadData, while pull-to-refresh calls refresh.
        giftAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadData()
        }
        giftAdapter.setOnItemClickListener { _, _, position ->
            val selectGift = giftAdapter.getItem(position)
            if (selectGift.checked){
                // Removes every entry with the tapped id, not just the first. The iterator is used
                // so that removing while looping does not throw.
                val iterator = viewModel.selectedGifts.iterator()
                while (iterator.hasNext()){
                    val gift = iterator.next()
                    if (selectGift.id == gift.id){
                        iterator.remove()
                    }
                }
            }else{
                //处理选择的商品
                viewModel.selectedGifts.add(0,selectGift)
            }
            // The flag is flipped only after the list has been updated, because the branch above
            // reads the old value.
            selectGift.checked = !selectGift.checked
            giftAdapter.notifyItemChanged(position)
            viewModel.status.value = "已选择(${viewModel.selectedGifts.size})"
        }
    }

    private fun showGiftCountDialog() {
        DialogBuilder(
            layoutId = R.layout.app_dialog_list_with_confirm,
            binder = object : DialogBinder<ImageTextBinding>() {
                override fun bind(
                    view: View,
                    binding: ImageTextBinding,
                    dialog: DialogFragment
                ) {
                    binding.secondText.text = "设置赠品数"
                    binding.imageView.setOnClickListener {
                        dialog.dismiss()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    val heightPx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        140f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                    // Leaves 140dp above the dialog list. For example, with a 2400 px screen, an
                    // 80 px status bar and density 3, the max height is 2400 - 80 - 420 = 1900 px.
                    val maxHeight = ToastUtils.getScreenHeight() - ToastUtils.getStatusBarHeight() - heightPx

                    val recyclerView = view.findViewById<MaxHeightRecyclerView>(R.id.list)
                    recyclerView.setMaxHeight(maxHeight)
                    // The dialog adapter wraps the same selectedGifts list, so a removal here
                    // changes the selection directly.
                    val adapter = GiftAdapter(viewModel.selectedGifts)
                    adapter.setOnItemChildClickListener { _, childView, position ->
                        val gift = adapter.data[position]
                        when(childView.id){
                            R.id.imageView -> {
                                // Unchecks the matching row in the main list so it stays in step
                                // with the selection.
                                giftAdapter.data.forEach { data ->
                                    if (data.id == gift.id) {
                                        data.checked = false
                                        giftAdapter.notifyDataSetChanged()
                                    }
                                }
                                // Removes by element equality, which drops the first matching
                                // entry.
                                viewModel.selectedGifts.remove(gift)
                                adapter.notifyDataSetChanged()
                                if (viewModel.selectedGifts.isEmpty()){
                                    // Once the last gift is removed, the dialog shows its empty
                                    // view instead of rows.
                                    EmptyStateHelper.showEmpty(adapter, imageRes = R.drawable.ic_empty_normal, text = "未选择赠品")
                                }
                            }

                            R.id.addCountImage -> {
                                // The count is changed on the shared entity itself, so the value
                                // is kept when the result is sent.
                                gift.count += 1
                                adapter.notifyItemChanged(position)

                            }
                            R.id.minusCountImage -> {
                                gift.count -= 1
                                adapter.notifyItemChanged(position)
                            }
                        }
                    }
                    // Covers the case where the dialog opens with no gifts selected.
                    if (viewModel.selectedGifts.isEmpty()){
                        EmptyStateHelper.showEmpty(adapter, imageRes = R.drawable.ic_empty_normal, text = "未选择赠品")
                    }
                    recyclerView.adapter = adapter

                    // The title text acts as the confirm button. The first gift whose count is
                    // above skuStoreCount shows a toast and stops the save.
                    binding.titleText.setOnClickListener {
                        for (gift in viewModel.selectedGifts){
                            if (gift.count > gift.skuStoreCount){
                                ToastUtils.show("赠品数不能大于库存")
                                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                                return@setOnClickListener
                            }
                        }
                        showConfirmDialog()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }

                }
            },
            dimAmount = .5f,
            gravity = Gravity.BOTTOM,
        ).show(childFragmentManager)
    }

    private fun showConfirmDialog() {
        DialogBuilder(layoutId = R.layout.dialog_confirm, binder = object :DialogViewBinder() {
            override fun bind(view: View, dialog: DialogFragment) {
                // The message shows the selected count, or asks whether to save with no gifts when
                // the list is empty.
                view.findViewById<TextView>(R.id.message).text =
                    if (viewModel.selectedGifts.isEmpty()) "当前未选择赠品，确定要保存吗？"
                    else "确定选择这${viewModel.selectedGifts.size}件赠品吗？"

                val tipTv = view.findViewById<TextView>(R.id.tipText)
                tipTv.text = "请注意：消费者购买虚拟商品、海淘商品下单时，无法赠送赠品"
                // The note about virtual and overseas-purchase orders is shown only when at least
                // one gift is selected.
                tipTv.visibility = if (viewModel.selectedGifts.isEmpty()) View.GONE else View.VISIBLE

                view.findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
                    dialog.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                view.findViewById<TextView>(R.id.confirmBtn).setOnClickListener {
                    // The result is sent under this key before the screen is popped, so the
                    // previous screen can read the final list with its counts.
                    sendResult("TAG_SELECTED_GIFT", viewModel.selectedGifts)
                    dialog.dismiss()
                    navController()?.popBackStack()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        },
            margin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                38f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt(),
            gravity = Gravity.CENTER,
            cancelable = true
        ).show(childFragmentManager)
    }

    companion object{
        /**
         * Turns the list into an array for the navigation arguments. A null controller means
         * nothing happens.
         */
        fun navigateWithGifts(navController: NavController?, selectedGifts: List<GiftInfoEntity>) {
            navController?.let {
                NavigationUtils.navigate(
                    it,
                    AppNavDirections.selectGift(selectedGifts.toTypedArray())
                )
            }
        }
    }

}
