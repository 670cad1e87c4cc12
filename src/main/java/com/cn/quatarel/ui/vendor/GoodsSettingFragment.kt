/*
 * Lets the user pick, through two single-select dialogs, whether sales counts and sold-out goods
 * are shown, writing each pick into the view model's boolean live values, then saves through the
 * view model and closes the page on success. Each button runs its own 500 ms debounce. Once the
 * root view has been posted, the fragment looks up the activity-scoped MainViewModel and moves the
 * bottom container's margin each time eventTrigger emits. The companion offers two entry points to
 * the same destination.
 */
package com.cn.quatarel.ui.vendor

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.core.AppContextHolder
import app.databinding.AppFragmentGoodsSettingBinding
import app.cashout.model.SingleSelectEntity
import utils.showSingleSelectDialog
import kotlinx.coroutines.launch
import app.shortcut.MainViewModel
import app.navigation.AppNavDirections
import app.util.ToastUtils
import app.util.navigateSafely
import app.notifyset.GoodsSettingViewModel

class GoodsSettingFragment : BaseTrackedFragment<AppFragmentGoodsSettingBinding, GoodsSettingViewModel>() {

    override val layoutId: Int get() {
        return R.layout.app_fragment_goods_setting
    }

    override fun observeViewModel() {
        // 通过binding.root的post注册观察
        binding.root.post {
            observeBottomMargin(this)
        }
    }

    override val viewModel: GoodsSettingViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.btnSalesShowStatus.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so the window is per button: clicks at 1000
            // ms and 1400 ms on one button run only the first, while a click on another button is
            // not held back.
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                // 防抖500ms
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    var options = viewModel.options.map { SingleSelectEntity(it.code, it.name) }
                    // The dialog's first option is taken as "show": true preselects index 0 and
                    // false preselects index 1, and the callback maps back with index == 0.
                    val position = if (viewModel.showSales.value!!) 0 else 1
                    showSingleSelectDialog("商品详情页销量", options,position) { _, index ->
                        viewModel.showSales.value = index == 0
                    }.show(childFragmentManager)

                }
            }
        })
        binding.btnSoldOutGoodsShowStatus.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                // 防抖500ms
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    var options = viewModel.options.map { SingleSelectEntity(it.code, it.name) }

                    // Same mapping as the sales dialog: index 0 sets showSoldOutGoods to true and
                    // any other index sets it to false.
                    val position = if (viewModel.showSoldOutGoods.value!!) 0 else 1
                    showSingleSelectDialog("售罄设置", options,position) { _, index ->
                        viewModel.showSoldOutGoods.value = index == 0
                    }.show(childFragmentManager)
                }
            }
        })
        binding.tvSave.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                // 防抖500ms
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    // saveSettings suspends inside lifecycleScope, so it is cancelled if the
                    // fragment is destroyed first; only a true result shows the toast and pops
                    // back, and false leaves the page open.
                    lifecycleScope.launch {
                        if (viewModel.saveSettings()) {
                            ToastUtils.show("保存成功")
                             navController()?.popBackStack()
                        }
                    }
                }
            }
        })
    }

    companion object {
        /**
         *  导航方法
         */
        fun navigateTo(controller: NavController?) {
            controller?.navigateSafely(
                AppNavDirections.toGoodsSetting()
            )
        }

        /**
         * Goes to the same destination as navigateTo.
         */
        fun navigateToGoodsSettingsPage(controller: NavController?) {
            controller?.navigateSafely(AppNavDirections.toGoodsSetting())
        }

        private fun observeBottomMargin(fragment: GoodsSettingFragment) {
            // With no host activity the method returns without observing, so the bottom margin
            // keeps its layout value; using the activity as owner gives back the MainViewModel
            // instance that owner already holds.
            val mainViewModel = fragment.hostActivity()?.let {
                ViewModelProvider(
                    it,
                    SavedStateViewModelFactory(
                        AppContextHolder.context,
                        it
                    )
                ).get(
                    MainViewModel::class.java
                )
            } ?: return

            // 监听 eventTrigger 的变化
            mainViewModel.eventTrigger?.observe(fragment.viewLifecycleOwner) { margin ->
                applyBottomMargin(fragment, margin)
            }
        }


        private fun applyBottomMargin(fragment: GoodsSettingFragment, margin: Int) {

            val target = fragment.binding.flBottom

            // 设置底部 Margin（单位：像素）
            val layoutParams = target.layoutParams as ViewGroup.MarginLayoutParams

            // The margin is applied as raw pixels with no conversion.
            layoutParams.bottomMargin = margin
            // Assigning layoutParams back requests a new layout; changing the object's field alone
            // would not lay the view out again.
            target.layoutParams = layoutParams

        }
    }


}
