/*
 * Hosts a form for adding or editing one usual question, with a question and an answer. onCreate
 * seeds the view model from the navigation argument, and initView binds the form and sets the
 * title. After the view is ready, the screen follows a height from an activity-scoped shared view
 * model and resizes its scroll view to match. A successful save returns the edited entity and pops
 * back.
 */
package com.cn.quatarel.ui.message.setting

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.core.AppContextHolder
import app.databinding.AppFragmentEditUsualQuestionBinding
import app.edit.EditUsualQuestionFragmentArgs
import app.edit.EditUsualQuestionViewModel
import app.edit.UsualQuestionFragmentDirections
import app.shortcut.MainViewModel
import app.util.NavigationUtils
import app.util.ToastUtils
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.UsualQuestionEntity

class EditUsualQuestionFragment : BaseTrackedFragment<AppFragmentEditUsualQuestionBinding, EditUsualQuestionViewModel>() {

    override val layoutId: Int
        get() = R.layout.app_fragment_edit_usual_question

    private val args: EditUsualQuestionFragmentArgs by navArgs()

    override val viewModel: EditUsualQuestionViewModel by viewModels()

    override fun observeViewModel() {
        // The observer is tied to the fragment's own lifecycle, while the shared-height observer
        // below uses viewLifecycleOwner.
        viewModel.saveResult.observe(this) { result ->
            if (result.isSuccess() && result.data != null) {
                ToastUtils.show("保存成功")

                // The id comes from quickReplyId and the text from the current LiveData values, so
                // the result reflects unsaved edits made on this form.
                sendResult("TAG_USUAL_QUESTION", UsualQuestionEntity(viewModel.quickReplyId, viewModel.question.value, viewModel.answer.value))
                navController()?.popBackStack()
            }
        }
    }

    override fun onViewReady() {
        // The lookup is posted to run after the root view is attached and is skipped when there is
        // no host activity.
        binding.root.post {
            val activity = hostActivity()
            activity?.let {
                // Scoping the provider to the activity returns the instance that other fragments
                // in that activity also get, so their events reach this screen.
                val shared = ViewModelProvider(
                    it, SavedStateViewModelFactory(AppContextHolder.context, it)
                ).get(MainViewModel::class.java)
                // Observing with viewLifecycleOwner drops this observer when the view is
                // destroyed, so a stale binding is never touched.
                shared?.eventTrigger?.observe(viewLifecycleOwner) {
                    updateBottomMargin(it)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.formModel = viewModel
        if (viewModel.quickReplyId.isNullOrEmpty()) {
            binding.toolbar.setTitle("新增常见问题")
        } else {
            binding.toolbar.setTitle("编辑常见问题")
        }
    }

    // Moves the bottom of the scroll view up by the height reported by the shared view model.
    private fun updateBottomMargin(height: Int) {
        val scrollView = binding.scrollView
        // This cast throws if the scroll view's parent does not supply margin layout params.
        val params = scrollView.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = height
        // Reassigning layoutParams makes the new margin take effect; for example, a reported
        // height of 300 gives a 300-pixel bottom margin.
        scrollView.layoutParams = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args.entity?.let { entity ->
            viewModel.quickReplyId = entity.id
            // Both fields are set with postValue, so they reach the form after the current
            // main-thread work finishes.
            viewModel.question.postValue(entity.question)
            viewModel.answer.postValue(entity.answer)
        }
    }

    companion object UsualQuestionNavigator {
        fun navigateToEdit(navController: NavController?, entity: UsualQuestionEntity? = null) {
            navController?.let { NavigationUtils.navigate(it, UsualQuestionFragmentDirections.actionEdit(entity)) }
        }
    }

}
