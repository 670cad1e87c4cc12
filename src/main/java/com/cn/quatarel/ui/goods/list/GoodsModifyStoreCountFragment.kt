/*
 * Screen for editing the stock counts of one product's SKUs. onCreate hands the spuId navigation
 * argument to the view model. The view model's skuList fills the adapter, and the save button
 * sends the adapter's current rows to saveStock. A successful saveResult shows a toast, posts an
 * update event carrying the first SKU's vendorSpuId, and pops back. The save button's bottom
 * margin follows a height emitted by the host activity's MainViewModel.
 */
package com.cn.quatarel.ui.goods.list

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.core.AppContextHolder
import app.databinding.RecyclerListBinding
import decoration.header.SpacingItemDecoration
import app.goods2.GoodsDirections
import app.goods2.ModifyStoreCountArgs
import app.goods2.StockEditViewModel
import app.goods2.StoreEditAdapter
import app.shortcut.MainViewModel
import app.cashout.model.showErrorState
import app.util.navigateSafely
import app.util.NavigationUtils.postEvent
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.util.ToastUtils

class GoodsModifyStoreCountFragment : BaseTrackedFragment<RecyclerListBinding,StockEditViewModel>() {
    override val layoutId: Int = R.layout.app_fragment_goods_modify_price_or_store_count
    override val viewModel: StockEditViewModel by viewModels()
    /**
     * Resolved from the application context during construction, so it does not need the fragment
     * to be attached yet.
     */
    val statusBarColor: Int = ContextCompat.getColor(AppContextHolder.context, R.color.white)
    private val navArgs by navArgs<ModifyStoreCountArgs>()
    private val adapter = StoreEditAdapter()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the navigation argument onto the view model; fragment arguments are already
        // available in onCreate.
        viewModel.spuId = navArgs.spuId
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setTitle(getString(R.string.app_modify_store_count))
        initRecyclerView()
        // 500ms 内的重复点击忽略
        binding.tvSave.setOnClickListener(object : View.OnClickListener {
            // Kept inside this listener instance; starting at 0 lets the first click always pass
            // the 500ms check.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // Sends the adapter's current list, which is the list that skuList last set.
                    viewModel.saveStock(adapter.data)
                }
            }
        })
    }

    override fun loadData() {
        // Shows only the placeholder; it is removed when skuList reports success, or replaced by
        // the error state.
        binding.rv.showLoadingView()
    }

    override fun onViewReady() {
        // Posting defers the activity ViewModel lookup and observer setup to a later main-thread
        // message.
        binding.root.post {
            @Suppress("DEPRECATION")
            val autoSaveBtnDistance = hostActivity()?.run {
                // 获取 Activity 级别的 ViewModelFactory
                val factory = SavedStateViewModelFactory(
                    AppContextHolder.context,
                    this
                )

                // Uses the activity as the ViewModelStoreOwner, so this is the activity's shared
                // MainViewModel, not a fragment-scoped one.
                ViewModelProvider(this, factory).get(MainViewModel::class.java)
            }
            autoSaveBtnDistance?.eventTrigger?.observe(viewLifecycleOwner) { height ->
                val params = binding.tvSave.layoutParams as ViewGroup.MarginLayoutParams
                // 基础 30dp + 偏移高度
                val extraSpace = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    30f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt()
                // For example, at density 2.0 the 30dp base is 60px, so an emitted height of 100
                // gives a margin of 160.
                params.bottomMargin = extraSpace + height
                binding.tvSave.layoutParams = params
            }
        }
    }

    override fun observeViewModel() {
        // The fragment itself is the lifecycle owner here, so the callback can run while no view
        // exists; that is why bindingOrNull is used.
        viewModel.skuList.observe(this) { resource ->
            if (resource.isSuccess()) {
                bindingOrNull?.tvSave?.visibility = View.VISIBLE
                val new = resource.data?.toMutableList()
                if (new != null) {
                    // The first SKU's vendorSpuId becomes the keyword that is posted after a save.
                    // An empty list gives "".
                    viewModel.keyword = new.firstOrNull()?.vendorSpuId ?: ""
                    adapter.setList(new)
                }
                bindingOrNull?.rv?.removeLoadingViews()
            } else {
                bindingOrNull?.rv?.showErrorState(
                    R.drawable.ic_empty_tip,
                    getString(R.string.app_bad_network),
                    0,
                    getString(R.string.app_click_retry)
                ){
                    // Retry shows the loader again and reloads; the result comes back through this
                    // same observer.
                    bindingOrNull?.rv?.showLoadingView()
                    viewModel.loadSkus()
                }
            }
        }

        // Only success is handled, and a failed save leaves the screen unchanged.
        viewModel.saveResult.observe(this) { resource ->
            if (resource.isSuccess())  {
                ToastUtils.show("修改库存成功")
                postEvent("BUS_UPDATE_SELF_GOODS_ITEM", viewModel.keyword)
                navController()?.popBackStack()
            }
        }
    }

    private fun initRecyclerView(){
        val space = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            5f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        val decoration = SpacingItemDecoration(0, space, 0, space)
        binding.rv.addItemDecoration(decoration)
        binding.rv.adapter = adapter
    }

    companion object {
        fun navigate(navController: NavController?, spuId: String) {
            // With a null controller the safe call skips navigation entirely.
            navController?.navigateSafely(GoodsDirections.actionToModifyStoreCount(spuId))
        }
    }
}
