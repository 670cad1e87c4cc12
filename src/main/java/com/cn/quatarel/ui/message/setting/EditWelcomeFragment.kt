/*
 * Edits a welcome message given as a plain string. onCreate copies the argument into the view
 * model, and initView binds the view model and opens the keyboard. A successful save sends the
 * current text back and pops the screen.
 */
package com.cn.quatarel.ui.message.setting

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.databinding.SearchBarBinding
import app.edit.EditWelcomeFragmentArgs
import app.edit.EditWelcomeViewModel
import app.edit.UsualQuestionFragmentDirections
import app.util.NavigationUtils
import app.util.ToastUtils
import com.cn.quatarel.R

class EditWelcomeFragment : BaseTrackedFragment<SearchBarBinding, EditWelcomeViewModel>() {


    override val layoutId: Int
        get() = R.layout.app_fragment_edit_welcome
    private val args: EditWelcomeFragmentArgs by navArgs()

    override val viewModel: EditWelcomeViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)

        // Posting delays the keyboard until the input field has been attached and laid out.
        binding.inputEdit.post {
            ToastUtils.showKeyboard(binding.inputEdit)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is posted on every onCreate, so the field starts from the text passed by
        // navigateToEdit.
        viewModel.content.postValue(args.content)
    }

    override fun observeViewModel() {
        viewModel.saveResult.observe(this) { result ->
            if (result.isSuccess() && result.data != null) {
                ToastUtils.show("保存成功")
                // The result is the text as now held by the view model, which may be null if
                // nothing was posted.
                sendResult("TAG_WELCOME", viewModel.content.value)
                navController()?.popBackStack()
            }
        }
    }

    companion object WelcomeNavigator {
        fun navigateToEdit(navController: NavController?, content: String) {
            navController?.let { NavigationUtils.navigate(it, UsualQuestionFragmentDirections.actionEditWelcome(content)) }
        }
    }
}
