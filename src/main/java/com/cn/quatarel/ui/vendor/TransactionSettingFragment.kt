/*
 * Shows and edits the vendor transaction settings and saves them through TransSettingViewModel.
 * Loading starts in loadData via refresh, which disables input and covers the scroll view with a
 * loading view. The transSetting observer then either re-enables the view or shows an error view
 * whose retry runs refresh again. Each settings row opens a single-choice dialog or a numeric
 * input dialog, and each one writes the chosen value back into the view model. Saving calls
 * saveSettings, and a successful saveResult closes the page.
 */
package com.cn.quatarel.ui.vendor

import android.os.Bundle
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.core.AppContextHolder
import app.databinding.AppFragmentTransactionSettingBinding
import app.databinding.AppDialogTransactionTimeSettingBinding
import dialog.DialogBinder
import dialog.DialogBuilder
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.util.NumberUtils
import app.util.ToastUtils
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.notifyset.TransSettingViewModel
import app.cashout.model.SingleSelectEntity
import app.cashout.model.showNetworkError
import utils.showSingleSelectDialog

/**
 * 交易设置页面Fragment
 * 
 * 功能说明：
 * 1. 提供交易相关设置功能
 * 2. 支持库存扣减方式选择
 * 3. 支持超卖订单处理方式设置
 * 4. 支持订单取消时间设置（10-1440分钟）
 * 5. 支持自动确认收货时间设置（7-90天）
 * 6. 支持售后类型选择
 * 7. 实现设置数据的加载和保存功能
 * 
 * 技术特点：
 * - 使用MVVM架构模式
 * - 支持输入数据验证
 * - 实现单选对话框交互
 */
class TransactionSettingFragment : BaseTrackedFragment<AppFragmentTransactionSettingBinding, TransSettingViewModel>() {

    // 通过viewModels委托懒加载ViewModel实例
    override val viewModel: TransSettingViewModel by viewModels()
    
    // 获取布局资源ID
    override val layoutId: Int = R.layout.app_fragment_transaction_setting

    /**
     * 观察保存操作结果
     * 保存成功后提示并返回上一页
     */
    override fun observeViewModel() {
        // The load-state observer is registered first, so a load result is handled even if it
        // arrives before any save result.
        observeLoadState()
        // Only a successful save is handled here. A failed saveResult leaves the page open and
        // shows nothing.
        viewModel.saveResult.observe(viewLifecycleOwner) { saveResult ->
            if (saveResult.isSuccess()) {
                // 保存成功，显示提示并返回上一页
                ToastUtils.show("保存成功")
                // navController() may return null. In that case the success toast still shows, but
                // the page stays open.
                navController()?.popBackStack()
            }
        }
    }

    /**
     * 观察数据加载状态
     * 处理设置数据加载的成功/失败状态
     */
    private fun observeLoadState() {
        // On success, the enabled flag set to false by refresh is turned back on, and the loading
        // view added there is removed. On failure, the error view replaces the loading view.
        viewModel.transSetting.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess()) {
                // 加载成功，启用界面交互
                viewModel.enabled.postValue(true)
                binding.scrollView.removeLoadingViews()
            } else {
                // 加载失败，显示错误页面
                binding.scrollView.apply {
                    // The retry action goes back through refresh, so a retry disables input again
                    // and shows the loading view again before reloading.
                    showNetworkError(ContextCompat.getColor(AppContextHolder.context, R.color.color_background_status_error)) {
                        // 重试加载
                        refresh()
                    }
                }
            }
        }
    }
    
    /**
     * 刷新数据
     * 重新加载交易设置数据
     */
    fun refresh() {
        // 禁用界面交互，显示加载状态
        viewModel.enabled.postValue(false)
        binding.scrollView.apply {
            showLoadingView()
        }
        
        // 调用ViewModel方法加载设置数据
        viewModel.loadSettings()
    }

    /**
     * 设置点击监听器
     * 为各种设置选项绑定点击事件，显示相应的选择对话框
     */
    private fun setupClickListeners() {
        // 库存扣减方式选择
        binding.btnStoreCountReduceType.setOnThrottledClickListener {
            // The dialog entries are built from the same list that the selection callback indexes
            // into. Picking entry 2 therefore maps to stockReduceOptions[2].code, as long as the
            // list is not replaced while the dialog is open.
            val options = viewModel.stockReduceOptions
            val entityList = options.map { SingleSelectEntity(it.code, it.name) }
            // indexOfFirst returns -1 when the current strategy code matches no option. That value
            // is passed to the dialog as the preselected index.
            val currentIndex = options.indexOfFirst { it.code == viewModel.getStockReduceStrategy() }
            showSingleSelectDialog(
                "请选择库存扣减方式",
                entityList,
                currentIndex
            ) { _, index ->
                val selectedCode = viewModel.stockReduceOptions[index].code
                viewModel.setStockReduceStrategy(selectedCode)
            }.show(childFragmentManager)
        }
        
        // 超卖订单处理方式选择
        binding.btnOverSoldHandleType.setOnThrottledClickListener {
            val options = viewModel.oversoldOptions
            val entityList = options.map { SingleSelectEntity(it.code, it.name) }
            // The oversold dialog follows the same rule: the current code is matched by code to
            // find the preselected entry, and the chosen index is mapped back through
            // oversoldOptions.
            val currentIndex = options.indexOfFirst { it.code == viewModel.getOversoldStrategy() }
            showSingleSelectDialog(
                "请选择超卖订单处理方式",
                entityList,
                currentIndex
            ) { _, index ->
                val selectedCode = viewModel.oversoldOptions[index].code
                viewModel.setOversoldStrategy(selectedCode)
            }.show(childFragmentManager)
        }
        
        // 待付款订单取消时间设置
        binding.btnOrderCancelTime.setOnThrottledClickListener {
            DialogBuilder(
                R.layout.app_dialog_transaction_time_setting,
                object : DialogBinder<AppDialogTransactionTimeSettingBinding>() {
                    override fun bind(
                        dialogView: View,
                        dialogBinding: AppDialogTransactionTimeSettingBinding,
                        dialog: DialogFragment
                    ) {
                        dialogBinding.apply {
                            titleView.text = "自营商品待付款订单取消时间"
                            unitView.text = "分钟"
                            cancelView.setOnClickListener { dialog.dismiss() }
                            inputView.setText(viewModel.orderTimeoutLimitField.value)
                            // The length filter allows at most four characters, so typed values
                            // reach at most 9999. The range check below then narrows this, for
                            // example "1500" is typed fine but rejected.
                            inputView.filters = arrayOf(InputFilter.LengthFilter(4))
                            confirmView.setOnClickListener {
                                val value = inputView.text.toString()
                                // Acceptance depends only on the integer that toIntOrDefault
                                // returns. An invalid entry shows a toast and keeps the dialog
                                // open so the user can correct it.
                                val intValue = NumberUtils.toIntOrDefault(value)
                                if (intValue !in 10..1440) {
                                    ToastUtils.show("待付款订单取消时间必须在10到1440分钟之间")
                                } else {
                                    // The raw text is stored, not intValue. For example, "0030"
                                    // parses to 30, passes the check and is stored as "0030".
                                    viewModel.orderTimeoutLimitField.postValue(value)
                                    dialog.dismiss()
                                }
                            }
                        }
                    }

                },
                margin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    38f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                dimAmount = 0.5F,
                animStyle = R.style.dialog_center_anim
            ).show(childFragmentManager)
        }
        
        // 自动确认收货时间设置
        binding.btnAutoConfirmReceiveTime.setOnThrottledClickListener {
            DialogBuilder(
                R.layout.app_dialog_transaction_time_setting,
                object : DialogBinder<AppDialogTransactionTimeSettingBinding>() {
                    override fun bind(
                        dialogView: View,
                        dialogBinding: AppDialogTransactionTimeSettingBinding,
                        dialog: DialogFragment
                    ) {
                        dialogBinding.apply {
                            titleView.text = "自营商品发货后自动确认收货时间"
                            unitView.text = "天"
                            cancelView.setOnClickListener { dialog.dismiss() }
                            inputView.setText(viewModel.orderTimeoutLimit.value)
                            // Two characters cap the input at 99. The check below accepts only 7
                            // through 90, so "95" or "5" shows the toast.
                            inputView.filters = arrayOf(InputFilter.LengthFilter(2))
                            confirmView.setOnClickListener {
                                val value = inputView.text.toString()
                                val intValue = NumberUtils.toIntOrDefault(value)
                                if (intValue !in 7..90) {
                                    ToastUtils.show("自动确认收货时间必须在7到90天之间")
                                } else {
                                    viewModel.orderTimeoutLimit.postValue(value)
                                    dialog.dismiss()
                                }
                            }
                        }
                    }

                },
                margin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    38f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                dimAmount = 0.5F,
                animStyle = R.style.dialog_center_anim
            ).show(childFragmentManager)
        }
        
        // 售后类型选择
        binding.btnAfterSaleType.setOnThrottledClickListener {
            val options = viewModel.afterSaleOptions
            val entityList = options.map { SingleSelectEntity(it.code, it.name) }
            // After-sale type uses the same single-choice pattern: the current code is matched
            // against afterSaleOptions to preselect an entry, and the chosen index maps back to a
            // code.
            val currentIndex = options.indexOfFirst { it.code == viewModel.getAfterSaleType() }
            showSingleSelectDialog(
                "发货后支持的售后类型",
                entityList,
                currentIndex
            ) { _, index ->
                val selectedCode = viewModel.afterSaleOptions[index].code
                viewModel.setAfterSaleType(selectedCode)
            }.show(childFragmentManager)
        }
        
        // 保存按钮点击事件
        binding.tvSave.setOnThrottledClickListener {
            // The result arrives through the saveResult observer registered in observeViewModel.
            viewModel.saveSettings()
        }
    }

    /**
     * 初始化视图
     * 设置数据绑定和点击监听器
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The view model is bound before the listeners are attached, so layout expressions such as
        // the enabled state are wired when the first load starts.
        binding.viewModel = viewModel
        setupClickListeners()
    }

    /**
     * The first load and the error-view retry share this single path through refresh.
     */
    override fun loadData() = refresh()

    companion object {
        /**
         * 跳转到交易设置页面
         * @param controller 导航控制器
         */
        fun navigateTo(controller: NavController?) {
            // A null controller is ignored, so no navigation happens.
            controller?.let { NavigationUtils.navigate(it, AppNavDirections.actionToTransactionSetting()) }
        }

        /**
         * 跳转到交易设置页面
         * @param controller 导航控制器
         */
        fun navigateToSettingsAgain(controller: NavController?) {
            // This goes to the same destination as navigateTo.
            controller?.let { NavigationUtils.navigate(it, AppNavDirections.actionToTransactionSetting()) }
        }
    }
}

/**
 * 防重复点击：距上次处理的点击不超过[interval]毫秒的点击将被忽略
 */
private inline fun View.setOnThrottledClickListener(interval: Long = 500L, crossinline action: () -> Unit) {
    // Each view gets its own listener object, so each button keeps its own throttle window.
    setOnClickListener(object : View.OnClickListener {
        // Starting at 0 means the first click always passes, because the current time minus 0
        // exceeds the interval.
        private var lastClickTime = 0L

        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            // The check is strictly greater than, and only accepted clicks reset the window. With
            // the 500 ms default, clicks at 1000, 1300 and 1600 ms run the action at 1000 and
            // 1600; the 1300 click is ignored and does not extend the window.
            if (now - lastClickTime > interval) {
                lastClickTime = now
                action()
            }
        }
    })
}
