/*
 * Lets the user pick labels from a full list and shows the picks in a separate selected list, for
 * a customer or just for the calling screen. onCreate copies the selection and buyer id from the
 * navigation arguments into the view model. loadData and the labels observer read that selection
 * to fill both lists, and ticks in the full list are matched to selected labels by id. Tapping
 * either list updates the other and the view model's submitState. Confirm either hands the
 * selection back or saves it first. The bottom dialog creates a label and then reloads the list.
 */
package com.cn.quatarel.ui.customer

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.LabelEntity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import app.core.AppContextHolder
import app.customer.ui.CustomerLabelViewModel
import app.customer.ui.EditLabelFragmentArgs
import app.customer.ui.LabelAdapter
import app.customer.ui.LabelAdapter2
import app.databinding.AppDialogAddLabelBinding
import app.databinding.AppFragmentEditLabelBinding
import dialog.DialogBinder
import dialog.DialogBuilder
import kotlinx.coroutines.launch
import app.navigation.AppNavDirections
import app.util.ToastUtils
import app.util.navigateSafely
import utils.showDeleteMenu

class EditLabelFragment : BaseTrackedFragment<AppFragmentEditLabelBinding, CustomerLabelViewModel>() {
    /**
     * Supplies selectedLabelList and buyerId, which onCreate reads.
     */
    val args: EditLabelFragmentArgs by navArgs()
    /**
     * Holds the selected labels; ones picked here are new entities carrying only id and name.
     */
    private val selectedLabelAdapter = LabelAdapter2()
    private val labelAdapter = LabelAdapter()

    override val layoutId: Int = R.layout.app_fragment_edit_label
    override val viewModel: CustomerLabelViewModel by viewModels()

    override fun loadData() {
        // The selected list is filled at once from the view model, while the full list arrives
        // later through labelsResult.
        viewModel.loadLabels()
        selectedLabelAdapter.setNewInstance(viewModel.selectedLabels)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.vm = viewModel
        initRecyclerView()
        // 添加标签按钮点击事件
        binding.tvAddLabel.setSingleClickListener {
            showAddLabelDialog()
        }
        // 提交按钮点击事件
        binding.tvConfirm.setSingleClickListener {
            // With no buyer id nothing is saved remotely, and the selection is only handed back
            // under the same result key used after a save.
            if (viewModel.buyerId.isNullOrEmpty()) {
                // 没有顾客id时只将结果返回
                sendResult("tag_selected_label", viewModel.selectedLabels)
                navController()?.popBackStack()
                return@setSingleClickListener
            }
            // 提交标签
            lifecycleScope.launch {
                // When saveLabels returns false the screen stays open and no toast is shown here.
                if (viewModel.saveLabels()) {
                    ToastUtils.show("设置成功")
                    sendResult("tag_selected_label", viewModel.selectedLabels)
                    navController()?.popBackStack()
                }
            }
        }
    }

    fun initRecyclerView() {
        // 已选标签区域
        binding.selectedLabelsRecycler.apply {
            // Caps the selected area at 104dp in pixels; at a density of 3 that is 312 px, and the
            // rest scrolls.
            maxHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                104f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
            this.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            this.adapter = selectedLabelAdapter
        }

        binding.labelsRecycler.apply {
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            this.adapter = labelAdapter
        }

        // Tapping a selected label flags it as longPress so it redraws highlighted, then opens a
        // delete menu anchored to that item.
        selectedLabelAdapter.setOnItemClickListener { adapter, view, position ->
            val label = selectedLabelAdapter.getItem(position)
            label.longPress = true
            selectedLabelAdapter.notifyItemChanged(position)
            showDeleteMenu(
                view,
                hostActivity(),
                onClick = {
                    selectedLabelAdapter.remove(label)
                    labelAdapter.data.find { it.id == label.id }?.checked = false
                    labelAdapter.notifyDataSetChanged()
                    // 更新提交按钮状态
                    viewModel.submitState.value = !selectedLabelAdapter.data.isEmpty()
                },
                onDismiss = {
                    selectedLabelAdapter.data.firstOrNull { it.longPress }?.longPress =
                        false
                    selectedLabelAdapter.notifyDataSetChanged()
                }
            )
        }

        // Toggles the tick; unticking removes the selected entry with the same id, and ticking
        // appends a fresh copy. submitState then follows whether any selection remains.
        labelAdapter.setOnItemClickListener { adapter, view, position ->
            val label = labelAdapter.getItem(position)
            label.checked = !label.checked
            labelAdapter.notifyItemChanged(position)
            if (!label.checked) {
                val find =
                    selectedLabelAdapter.data.find { it.id == label.id }
                if (find != null) {
                    selectedLabelAdapter.remove(find)
                    selectedLabelAdapter.notifyDataSetChanged()
                }
            } else {
                selectedLabelAdapter.addData(
                    LabelEntity(
                        id = label.id,
                        name = label.name
                    )
                )
            }
            // 更新提交按钮状态
            viewModel.submitState.value = !selectedLabelAdapter.data.isEmpty()
        }
    }

    override fun observeViewModel() {
        // Each load, including the reload after a label is created, works out the ticks again by
        // id from selectedLabels, so the current choices survive a refresh.
        viewModel.labelsResult.observe(this) { result ->
            if (result.isSuccess()) {
                result.data?.let {
                    it.forEach { remote->
                        val find =
                            viewModel.selectedLabels.find { it.id == remote.id }
                        remote.checked = find!=null
                    }
                    // Failed results or null data leave the full list as it was.
                    labelAdapter.setNewInstance(it.toMutableList())
                    viewModel.hasLabels.value = !labelAdapter.data.isEmpty()
                }
            }
        }
    }

    private fun showAddLabelDialog() {
        val binder = object : DialogBinder<AppDialogAddLabelBinding>() {
            override fun bind(
                dialogView: View,
                dialogBinding: AppDialogAddLabelBinding,
                dialog: DialogFragment
            ) {
                dialogBinding.tvCancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialogBinding.tvConfirm.setOnClickListener {
                    lifecycleScope.launch {
                        // Whitespace is trimmed before createLabel judges the title; on false the
                        // dialog stays open so the user can correct it.
                        val title = dialogBinding.et.text.trim().toString()
                        if (viewModel.createLabel(title)) {
                            ToastUtils.show("添加成功")
                            // Reloading triggers the observer again, which adds the new label
                            // without losing ticks.
                            viewModel.loadLabels()
                            dialog.dismiss()
                        }
                    }
                }
            }
        }
        DialogBuilder(
            R.layout.app_dialog_add_label,
            binder,
            dimAmount = 0.5f,
            gravity = Gravity.BOTTOM
        ).show(childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化已选标签数据
        viewModel.selectedLabels = args.selectedLabelList.toMutableList()
        // Submit starts enabled only if at least one label came in preselected.
        viewModel.submitState.value = !viewModel.selectedLabels.isEmpty()
        // 设置顾客id
        viewModel.buyerId = args.buyerId
    }

    companion object {
        /**
         * The list is turned into an array for the navigation arguments; a null controller makes
         * this a no-op.
         */
        fun navigate(
            navController: NavController?,
            selectedLabelList: List<LabelEntity>,
            buyerId: String? = null,
        ) {
            navController?.navigateSafely(
                AppNavDirections.editLabel(
                    selectedLabelList.toTypedArray(),
                    buyerId
                )
            )
        }
    }
}

// 限制点击间隔,防止重复点击
private inline fun View.setSingleClickListener(
    interval: Long = 500L,
    crossinline action: () -> Unit
) {
    // Each view gets its own listener object, so lastClickTime is kept per view, not shared.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // The gap is measured from the last accepted click. With the 500 ms default, clicks at
            // 1000 and 1400 ms run only the first, and a click at 1600 ms runs again. The first
            // click always passes because lastClickTime starts at 0.
            if (currentTimeMillis - lastClickTime > interval) {
                lastClickTime = currentTimeMillis
                action()
            }
        }
    })
}
