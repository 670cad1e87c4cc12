package com.cn.quatarel.ui.mine

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import account2.ProfileViewModel
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.databinding.FragmentSetUserNickBinding
import app.navigation.AppNavDirections
import app.prefs.UserSession
import app.util.NavigationUtils
import app.util.ToastUtils
import app.core.Resource

class SetUserNickFragment : BaseTrackedFragment<FragmentSetUserNickBinding, ProfileViewModel>() {

    override val viewModel: ProfileViewModel by viewModels()

    override val layoutId: Int = R.layout.fragment_set_user_nick


    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
    }

    override fun loadData() {
        // Seeds the input with the stored nickname, so editing starts from the current value.
        viewModel.setNickname(UserSession.instance.userNickName)
    }

    override fun observeViewModel() {
        viewModel.nicknameInput.observe(this, Observer {
            onNickChanged(it)
        })

        viewModel.result.observe(this, Observer {
            onSaveResult(it)
        })
    }

    private fun onNickChanged(data: String){
        // True only when the text differs from viewModel.nickname and has at least 2 characters. A
        // one-character name gives false, and so does the unchanged name.
        viewModel.loadingFlag.postValue(data != viewModel.nickname &&  data.length >= 2)
    }

    private fun onSaveResult(data: Resource<Unit>){
        // Only success shows the toast and pops back. Other results keep the user on the form.
        if (data.isSuccess()) {
            ToastUtils.showToast("保存成功")
            navController()?.popBackStack()
        }
    }

    companion object {
        fun navigateToSetUserNick(controller: NavController?) {
            if (controller != null) {
                NavigationUtils.navigate(controller, AppNavDirections.userNick())
            }
        }
    }
}
