/*
 * Edits the prices of the SKUs under one vendor SPU, whose id arrives as a navigation argument.
 * onCreate hands that id to the ViewModel. The skuItems LiveData fills a PriceEditAdapter, and the
 * Save button sends the adapter's list to modifyPrices. A successful save shows a toast, posts a
 * bus event carrying the SPU id, and pops back. The fragment also watches an Int from the
 * activity-scoped MainViewModel and adds it to the Save button's bottom margin.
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
import app.cashout.model.showErrorState
import app.core.AppContextHolder
import app.core.Resource
import app.databinding.RecyclerListBinding
import app.goods2.GoodsDirections
import app.goods2.GoodsModifyPriceArgs
import app.goods2.GoodsModifyPriceViewModel
import app.goods2.PriceEditAdapter
import app.goods2.SkuItem
import app.shortcut.MainViewModel
import app.util.NavigationUtils
import app.util.ToastUtils
import app.util.removeLoadingViews
import app.util.showLoadingView
import com.cn.quatarel.R
import decoration.header.SpacingItemDecoration

/**
 * 修改价格页面
 */
class GoodsModifyPriceFragment : BaseTrackedFragment<RecyclerListBinding, GoodsModifyPriceViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_goods_modify_price_or_store_count

    /**
     * Read once when the fragment is constructed, using the application context, so it is
     * available before the fragment is attached.
     */
    private val statusBarColor =
        ContextCompat.getColor(AppContextHolder.context, R.color.common_bg_toolbar)

    fun getStatusBarColor() = statusBarColor

    override val viewModel: GoodsModifyPriceViewModel by viewModels()

    private val navArgs by navArgs<GoodsModifyPriceArgs>()


    /**
     * Created with the fragment instance, so the same adapter is reused if the view is recreated.
     */
    private val priceAdapter = PriceEditAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onPriceSaved later reads viewModel.vendorSpuId back for its bus event.
        viewModel.updateVendorSpuId(navArgs.vendorSpuId)
    }

    override fun onViewReady() {
        // Posting defers the work until the view's message queue runs, after the view is attached.
        binding.root.post {
            observeKeyboardHeight()
        }
    }

    private fun GoodsModifyPriceFragment.observeKeyboardHeight() {
        // With no host activity, nothing is observed and the Save button keeps its layout margin.
        val activity = hostActivity() ?: return
        // Scoped to the activity, so this is the same MainViewModel instance the activity and its
        // other fragments get.
        val mViewModel =
            ViewModelProvider(activity, SavedStateViewModelFactory(AppContextHolder.context, activity))
                .get(MainViewModel::class.java)
        // viewLifecycleOwner removes this observer when the view is destroyed.
        mViewModel.eventTrigger.observe(viewLifecycleOwner) {
            adjustSaveMargin(it)
        }
    }

    private fun adjustSaveMargin(it: Int) {
        binding.run {
            (tvSave.layoutParams as ViewGroup.MarginLayoutParams).apply {
                val dp = 30f
                val px =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        dp,
                        AppContextHolder.context.resources.displayMetrics
                    )
                        .toInt()
                // The observed value is added as pixels on top of a 30dp base; at density 3.0 with
                // a value of 600, the margin is 90 + 600 = 690px.
                bottomMargin = px + it
            }.also {
                // Reassigning layoutParams makes the view lay out again with the new margin.
                tvSave.layoutParams = it
            }
        }
    }

    override fun observeViewModel() {
        viewModel.skuItems.observe(this) { onPriceLoaded(it) }
        viewModel.saveResult.observe(this) { onPriceSaved(it) }
    }

    override fun loadData() {
        // Only the loading view is shown here; it is removed when a load succeeds and replaced by
        // the error state when one fails.
        binding.rv.showLoadingView()
    }

    private fun setupRecycler() {
        binding.run {
            val dp = 5f
            val px =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dp,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt()
            // 5dp converted to pixels is passed as the second and fourth arguments, with 0 for the
            // other two.
            rv.addItemDecoration(
                SpacingItemDecoration(
                    0, px, 0,
                    px
                )
            )
            rv.adapter = priceAdapter
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            toolbar.setTitle(getString(R.string.app_modify_price))

            setupRecycler()

            // This local is captured by the click listener and resets each time initView runs.
            var lastClickTime = 0L
            tvSave.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                // Only accepted clicks update lastClickTime; after one accepted at 1000, a click
                // at 1400 (400 ms later) is ignored and one at 1600 (600 ms later) goes through.
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    // Sends whatever the adapter's data list holds at the moment of the click.
                    viewModel.modifyPrices(priceAdapter.data)
                }
            }
        }
    }

    private fun onPriceLoaded(result: Resource<List<SkuItem>>) {
        if (result.isSuccess()) {
            // bindingOrNull lets these view updates be skipped whenever it yields null.
            bindingOrNull?.tvSave?.visibility = View.VISIBLE
            // A success with null data passes null to the adapter.
            priceAdapter.setNewData(result.data?.toMutableList())
            bindingOrNull?.rv?.removeLoadingViews()
        } else {
            bindingOrNull?.rv?.let { rv ->
                rv.showErrorState(
                    R.drawable.common_ic_empty_error,
                    getString(R.string.app_bad_network),
                    0,
                    getString(R.string.app_reload)
                ) {
                    // The retry shows the loading view again before asking the ViewModel for the
                    // SKU items.
                    bindingOrNull?.rv?.showLoadingView()
                    viewModel.loadSkuItems()
                }
            }
        }
    }

    private fun onPriceSaved(result: Resource<Any>) {
        // Only a successful result has an effect; any other result leaves the screen as it is.
        if (result.isSuccess()) {
            ToastUtils.show("修改价格成功")
            // Posts the SPU id under this key so that listeners can refresh that goods item.
            NavigationUtils.postEvent("BUS_UPDATE_SELF_GOODS_ITEM", viewModel.vendorSpuId)
            navController()?.popBackStack()
        }
    }

    companion object {
        /**
         * 跳转至修改价格
         */
        @JvmName("navigateToModifyPrice")
        fun NavController?.navigateToModifyPrice(vendorSpuId: String) {
            // A null controller does nothing; vendorSpuId becomes the argument that navArgs reads
            // on the new screen.
            this?.let { NavigationUtils.navigate(it, GoodsDirections.toModifyPrice(vendorSpuId)) }
        }
    }
}
