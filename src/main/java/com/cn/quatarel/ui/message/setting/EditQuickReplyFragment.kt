/*
 * Hosts a form for adding or editing one quick reply. onCreate seeds the view model from the
 * navigation argument, and initView binds the form and picks a toolbar title. observeViewModel
 * waits for a successful save, then returns the edited entity and leaves the screen.
 */
package com.cn.quatarel.ui.message.setting

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.databinding.EditTextBinding
import app.edit.EditQuickReplyFragmentArgs
import app.edit.EditQuickReplyFragmentDirections
import app.edit.EditQuickReplyViewModel
import app.message.ui.ConversationNavDirections
import app.util.NavigationUtils
import app.util.ToastUtils
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.QuickReplyEntity

class EditQuickReplyFragment : BaseTrackedFragment<EditTextBinding, EditQuickReplyViewModel>() {

    override val layoutId: Int
        get() = R.layout.app_fragment_edit_quick_reply
    private val args: EditQuickReplyFragmentArgs by navArgs()

    override val viewModel: EditQuickReplyViewModel by viewModels()
    override fun observeViewModel() {
        // Only a successful result with non-null data hands back a result; any other result leaves
        // the user on the form.
        viewModel.saveResult.observe(this) { result ->
            if (result.isSuccess() && result.data != null) {
                ToastUtils.show("保存成功")
                // The entity is rebuilt from the view model's current id and text, so it carries
                // the edits rather than the original argument.
                sendResult("TAG_QUICK_REPLY", QuickReplyEntity(viewModel.quickReplyId, viewModel.content.value))
                navController()?.popBackStack()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.formModel = viewModel
        // A null or empty id selects the first title; navigateToAdd passes no entity, so onCreate
        // seeds no id.
        if (viewModel.quickReplyId.isNullOrEmpty()) {
            binding.toolbar.setTitle("添加快捷回复")
        } else {
            binding.toolbar.setTitle("编辑快捷回复")
        }

        // Posting delays the keyboard until the edit text has been attached and laid out.
        binding.contentEdit.post {
            ToastUtils.showKeyboard(binding.contentEdit)
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args.entity?.let { entity ->
            viewModel.quickReplyId = entity.id
            // postValue applies the value later on the main thread, and null content becomes an
            // empty string.
            viewModel.content.postValue(entity.content.orEmpty())
        }
    }

    companion object QuickReplyNavigator {
        fun navigateToAdd(navController: NavController?) {
            navController?.let { NavigationUtils.navigate(it, ConversationNavDirections.actionAdd(null)) }
        }

        fun navigateToEdit(navController: NavController?, quickReplyItem: QuickReplyEntity? = null) {
            navController?.let { NavigationUtils.navigate(it, EditQuickReplyFragmentDirections.actionEdit(quickReplyItem)) }
        }
    }
}
