/*
 * Shows a settings screen with a header for the welcome message and an add button, above a list of
 * usual questions. Each question can have its use flag switched, or it can be opened in an edit
 * screen. initView binds the header and wires the click handlers, and loadData asks the view model
 * for the welcome text and the list. observeViewModel takes the results returned by the edit
 * screens and the loaded list back into the adapter. After each load, whether the row count has
 * reached 10 is posted to the view model's loadingEvent.
 */
package com.cn.quatarel.ui.message.setting

import app.analytics.trackButtonClickWithModel
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.UsualQuestionEntity
import app.databinding.FragmentUsualQuestionSettingBinding
import app.navigation.AppNavDirections
import app.databinding.AppHeaderUsualQuestionSettingBinding
import kotlinx.coroutines.launch
import app.util.navigateSafely
import app.edit.UsualQuestionAdapter
import app.edit.UsualQuestionViewModel
import app.core.Resource
import app.widget.EmptyStateHelper

class UsualQuestionSettingFragment : BaseTrackedFragment<FragmentUsualQuestionSettingBinding, UsualQuestionViewModel>() {

    override val viewModel: UsualQuestionViewModel by viewModels()
    override val layoutId: Int get() = R.layout.app_fragment_usual_question_setting

    private val adapter = UsualQuestionAdapter()

    /**
     * The first access inflates the header with binding.rv as parent without attaching it, then
     * registers it with the adapter, so the header is added once. It needs binding, so it must
     * first be touched after the view exists, as initView does.
     */
    private val headerBinding: AppHeaderUsualQuestionSettingBinding by lazy {
        val inflaterView = DataBindingUtil.inflate<AppHeaderUsualQuestionSettingBinding>(
            layoutInflater, R.layout.app_header_usual_question_setting, binding.rv, false
        )
        adapter.addHeaderView(inflaterView.root)
        inflaterView
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A lifecycle owner is needed for LiveData bindings in the header layout to refresh.
        headerBinding.setLifecycleOwner(viewLifecycleOwner)
        headerBinding.setViewModel(viewModel)
        setupListeners()
        updateLimitState()
    }

    override fun loadData() {
        viewModel.loadWelcome()
        viewModel.loadQuestions()
    }

    private fun setupListeners() {
        binding.rv.adapter = adapter

        val ivEditWelcome = headerBinding.ivEditWelcome
        ivEditWelcome.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp starting at 0, so the first click always
            // passes.
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                // ignore clicks within 500 ms of the previous one
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    // The current welcome value is handed over so the editor opens with it.
                    EditWelcomeFragment.navigateToEdit(navController(), viewModel.messageEvent.value)
                    trackButtonClickWithModel(ivEditWelcome, "编辑", "欢迎语")
                }
            }
        })
        val tvAddQuestion = headerBinding.tvAddQuestion
        tvAddQuestion.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                // ignore clicks within 500 ms of the previous one
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    EditUsualQuestionFragment.navigateToEdit(navController())
                    trackButtonClickWithModel(tvAddQuestion, headerBinding.tvAddQuestion.text, "常见问题")
                }
            }
        })

        adapter.setOnItemChildClickListener { _, view, position ->
            val data = adapter.getItem(position)
            when (view.id) {
                R.id.ckb_use -> {
                    val checkBox = view as AppCompatCheckBox
                    lifecycleScope.launch {
                        // The checkbox has already flipped when this runs. A missing id is sent as
                        // an empty string. On success the entity's use flag follows the box. On
                        // failure the box is flipped back, so the row and the data agree.
                        if (viewModel.updateQuestionUse(data.id ?: "", checkBox.isChecked)) {
                            data.use = checkBox.isChecked
                        } else {
                            checkBox.isChecked = !checkBox.isChecked
                        }
                    }
                }
                R.id.iv_edit -> {
                    EditUsualQuestionFragment.navigateToEdit(navController(), data)
                    trackButtonClickWithModel(view, "编辑", "常见问题")
                }
            }
        }
    }

    override fun observeViewModel() {
        // Text returned by the welcome editor replaces messageEvent directly, with no reload.
        listenForResult<String>("TAG_WELCOME") {
            viewModel.messageEvent.postValue(it)
        }

        listenForResult<UsualQuestionEntity>("TAG_USUAL_QUESTION") {
            val tag = it.id
            // An entity without an id causes a full reload. One with an id replaces the matching
            // row in place, and nothing happens if no row matches.
            if (tag.isNullOrEmpty()) {
                viewModel.loadQuestions()
            } else {
                adapter.data.indexOfFirst { item ->
                    it.id == item.id
                }.takeIf { index -> index >= 0 }?.let { index ->
                    adapter.data.apply {
                        removeAt(index)
                        add(index, it)
                    }
                    // The header takes adapter position 0, so data index 2 is refreshed at
                    // position 3.
                    adapter.notifyItemChanged(index + 1)
                }
            }
        }

        viewModel.questionsLiveData.observe(this) {
            onQuestionsLoaded(it)
        }
    }

    private fun onQuestionsLoaded(result: Resource<List<UsualQuestionEntity>>) {
        // For an empty or failed load the header stays visible above the empty or error view. The
        // error view's retry reloads the list.
        if (result.isSuccess()) {
            if (result.data.isNullOrEmpty()) {
                adapter.headerWithEmptyEnable = true
                EmptyStateHelper.showEmpty(adapter, imageRes = R.drawable.bg_empty, text = "暂无数据")
            } else adapter.setNewInstance((result.data ?: emptyList()).toMutableList())
        } else {
            adapter.headerWithEmptyEnable = true
            EmptyStateHelper.showError(adapter) { viewModel.loadQuestions() }
        }
        updateLimitState()
    }

    private fun updateLimitState() {
        // Posts true once 10 or more rows are held: 9 rows give false, 10 give true. From initView
        // the list is still empty, so false is posted.
        viewModel.loadingEvent.postValue(adapter.data.size >= 10)
    }

    companion object {
        fun navigateTo(controller: NavController?) {
            // A null controller makes this a no-op.
            controller?.navigateSafely(AppNavDirections.actionUsualQuestionSetting())
        }
    }
}
