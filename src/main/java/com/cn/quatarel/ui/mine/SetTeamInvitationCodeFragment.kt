/*
 * Edits the team invitation code through a data-bound SaveCodeViewModel. Each change to the code
 * switches loadingFlag according to whether the input is empty. A successful save flags AppStore
 * for a refresh and leaves the screen.
 */
package com.cn.quatarel.ui.mine

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import account2.SaveCodeViewModel
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.navigation.AppNavDirections
import app.databinding.AppFragmentSetTeamInvitationCodeBinding
import app.util.NavigationUtils
import app.core.Resource
import store.AppStore

class SetTeamInvitationCodeFragment : BaseTrackedFragment<AppFragmentSetTeamInvitationCodeBinding, SaveCodeViewModel>() {

    override val viewModel: SaveCodeViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_set_team_invitation_code


    override fun initView(savedInstanceState: Bundle?) {
        // The layout binds to the view model here, so the LiveData observed below is fed from the
        // bound input.
        binding.setViewModel(viewModel)
    }

    override fun observeViewModel() {
        viewModel.code.observe(this, Observer {
            onInputChanged(it)
        })

        viewModel.saveResult.observe(this, Observer {
            onSubmitResult(it)
        })
    }

    fun onInputChanged(data: String){
        // postValue applies the flag asynchronously. "" gives false; any other text gives true,
        // including " ", because isNotEmpty does not trim.
        viewModel.loadingFlag.postValue(data.isNotEmpty())
    }

    fun onSubmitResult(data: Resource<Any>){
        // Failed or non-success results fall through, so the user stays on the screen with their
        // input.
        if(data.isSuccess()){
            // the vendor centre shows the shop's team code: it loads the shop's details again
            AppStore.setNeedRefresh(true)
            // With no NavController nothing is popped, although the refresh flag is already set.
            navController()?.popBackStack()
        }
    }

    companion object {
        fun navigateToSetTeamInvitationCode(controller: NavController?) {
            if (controller != null) {
                NavigationUtils.navigate(controller, AppNavDirections.setTeamInvitationCode())
            }
        }
    }
}
