/*
 * Edits the share title. The argument gives the current title as the baseline, and each change of
 * the title LiveData decides whether saving is allowed. A successful save result that has data
 * returns the title under TAG_SHARE_TITLE and pops the screen.
 */
package com.cn.quatarel.ui.vendor.setting

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.databinding.AppFragmentSetShareTitleBinding
import app.core.Resource
import app.settings.SetShareTitleFragmentArgs
import app.settings.SetShareTitleViewModel
import app.settings.SettingsDirections
import app.util.NavigationUtils

/**
 * 设置分享标题
 */
class SetShareTitleFragment : BaseTrackedFragment<AppFragmentSetShareTitleBinding, SetShareTitleViewModel>() {

    override val viewModel by viewModels<SetShareTitleViewModel>()

    override val layoutId: Int = R.layout.app_fragment_set_share_title

    private val navArgs by navArgs<SetShareTitleFragmentArgs>()

    private fun onInputValueChanged(str: String) {
        // Saving needs a changed title of at least two characters. With baseline "Spring sale",
        // "Hi" allows saving, but "H" and the unchanged title do not.
        val newValue = str != viewModel.inputValue && str.length >= 2
        viewModel.saveState.postValue(newValue)
    }

    private fun onSaveResult(resource: Resource<*>) {
        // A success without data counts as not saved, so the screen stays open and nothing is
        // returned.
        if (resource.isSuccess() && resource.data != null) {
            sendResult("TAG_SHARE_TITLE", viewModel.shareTitleLive.value)
            navController()?.popBackStack()
        }
    }

    override fun observeViewModel() {
        viewModel.shareTitleLive.observe(this, ::onInputValueChanged)
        viewModel.saveResult.observe(this, ::onSaveResult)
    }

    override fun loadData() {
        viewModel.inputValue = navArgs.shareTitle
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
    }

    companion object {
        /**
         * A null controller makes this a no-op.
         */
        fun navigateToSetShareTitle(controller: NavController?, shareTitle: String) {
            if (controller != null) {
                NavigationUtils.navigate(
                    controller,
                    SettingsDirections.toSetShareTitle(shareTitle)
                )
            }
        }
    }
}
