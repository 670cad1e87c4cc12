/*
 * Hosts the login and vendor-choice screens in one navigation host and picks the first screen from
 * an intent extra. The companion's start methods put TAG_FOR into the intent. initData reads it
 * back, stores it in the shared TextInputViewModel's text, and for the vendor case navigates on
 * past the login screen.
 */
package com.cn.quatarel.ui.login

import account.TextInputViewModel
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.findNavController
import app.databinding.AppActivityLoginContainerBinding
import app.util.NavigationUtils
import com.cn.quatarel.App
import com.cn.quatarel.R
import com.cn.quatarel.base.BaseActivity

/**
 * 包含 fragment 进行登录、选择服务点的顶层 activity
 */
class LoginContainerActivity :
    BaseActivity<AppActivityLoginContainerBinding, TextInputViewModel>() {
    /**
     * Scoped to this activity's ViewModelStore, so the same instance survives configuration
     * changes.
     */
    private val viewModelLazy = ViewModelLazy(
        TextInputViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )
    override val layoutId: Int = R.layout.app_activity_login_container

    override val viewModel: TextInputViewModel
        get() = viewModelLazy.value

    /**
     * Resolved on first use rather than at construction, when the activity has no view yet.
     */
    private val navController by lazy { findNavController(R.id.nav_host_fragment_container) }
    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra gives null, which falls back to TAG_FOR_LOGIN. Any value other than
        // TAG_FOR_CHOOSE_VENDOR causes no navigation here.
        val tag = intent.getStringExtra(Launcher.TAG_FOR)
        // default tag is login
        viewModel.text = tag ?: Launcher.TAG_FOR_LOGIN
        if (viewModel.text == Launcher.TAG_FOR_CHOOSE_VENDOR) {
            ChooseVendorFragment.navigateToChooseVendor(navController)
        }
    }

    companion object Launcher {
        const val TAG_FOR_LOGIN = "TAG_FOR_LOGIN"
        const val TAG_FOR_CHOOSE_VENDOR = "TAG_FOR_CHOOSE_VENDOR"
        const val TAG_FOR = "TAG_FOR"

        fun startForLogin(activity: Activity?) {
            if (activity != null) {
                val intent = NavigationUtils.withExtras(
                    Intent(activity, LoginContainerActivity::class.java),
                    TAG_FOR to TAG_FOR_LOGIN
                )
                activity.startActivity(intent)
                // Runs only for a non-null activity and after startActivity has been requested.
                // startForChooseVendor does not call it.
                App.onLogin()
            }
        }


        fun startForChooseVendor(activity: Activity?) {
            if (activity != null) {
                val intent = NavigationUtils.withExtras(
                    Intent(activity, LoginContainerActivity::class.java),
                    TAG_FOR to TAG_FOR_CHOOSE_VENDOR
                )
                activity.startActivity(intent)
            }
        }
    }
}
