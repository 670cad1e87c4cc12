/*
 * Edits one customer field, the name or the WeChat ID, chosen by the keyName passed in the
 * navigation arguments. onCreate copies buyerId, keyName and the current text into the view model
 * before the view is built. initView then sets the title, empty-input tip and length limit for
 * that field. The save button calls save, debounced to 500 ms. A successful result is sent back
 * under a field-specific tag, and the page pops itself.
 */
package com.cn.quatarel.ui.customer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.customer.ui.AddBuyerViewModel
import app.customer.ui.EditCustomerInfoDirections
import customer.EditCustomerInfoFragmentArgs
import app.databinding.ToolbarEditBinding3
import app.core.Resource
import app.databinding.ToolbarEditBinding
import app.util.navigateSafely

class EditCustomerInfoFragment :
    BaseTrackedFragment<ToolbarEditBinding3, AddBuyerViewModel>() {

    override val viewModel: AddBuyerViewModel by viewModels()
    override val layoutId = R.layout.app_fragment_edit_customer_info

    /**
     * The navigation arguments are read lazily, the first time onCreate uses them.
     */
    private val navArgs by navArgs<EditCustomerInfoFragmentArgs>()

    companion object {
        /** 跳转编辑客户页 */
        fun navigateToEdit(
            navController: NavController?,
            buyerId: String,
            type: String,
            content: String
        ) {
            navController?.navigateSafely(
                EditCustomerInfoDirections.createEditCustomerInfo(
                    buyerId, type, content
                )
            )
        }
    }

    override fun observeViewModel() {
        viewModel.result.observe(this, ::onSaveResult)

    }

    private fun onSaveResult(result: Resource<Any>) {
        // Results that are not successes are ignored here, so the page stays open.
        if (result.isSuccess()) {
            // Any keyName other than "name" uses the WeChat tag.
            val tag = if (viewModel.keyName == "name")
                "tag_edit_customer_name"
            else
                "tag_edit_customer_wx"
            // The tag and the current input text are sent before the page is popped.
            sendResult(tag, viewModel.inputText.value)

            navController()?.popBackStack()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setItem(viewModel)
        // "name" allows 50 characters and "wechat" allows 30. Any other keyName leaves the title,
        // tip and maxLength unchanged.
        if (viewModel.keyName == "name") {
            binding.toolbar.title = "编辑姓名"
            viewModel.emptyTip = "请输入姓名"
            viewModel.maxLength = 50
        } else if (viewModel.keyName == "wechat") {
            binding.toolbar.title = "编辑微信号"
            viewModel.emptyTip = "请输入微信号"
            viewModel.maxLength = 30
        }
        binding.saveButton.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // 500ms 内的重复点击不处理
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    viewModel.save()
                }
            }
        })
    }

    /**
     * onCreate runs before the view is created, so keyName is already set when initView branches
     * on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.buyerId = navArgs.buyerId
        viewModel.keyName = navArgs.keyName
        viewModel.inputText.value = navArgs.content
    }
}
