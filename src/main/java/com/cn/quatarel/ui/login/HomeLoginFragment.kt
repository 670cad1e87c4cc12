/*
 * Shows the entry screen with register and login buttons, a double-press-to-exit back handler, and
 * a listener for the register flow's exit result. A back press records its time and shows a toast;
 * a second press less than 2000 ms later finishes the host activity. Both buttons go through
 * listeners that drop taps within 500 ms of the last accepted one, log the button label through
 * trackButtonClick, and then navigate. When the register screen reports true under
 * TAG_EXIT_FROM_REGISTER, the fragment navigates to the HomeLoginFragment destination.
 */
package com.cn.quatarel.ui.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import account.EmptyStateViewModel
import app.analytics.trackButtonClick
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.databinding.StatusBarTextBinding
import app.util.NavigationUtils
import app.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tanis.baselib.utils.loggger.LogKit

class HomeLoginFragment :
    BaseTrackedFragment<StatusBarTextBinding, EmptyStateViewModel>() {

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet, so the first press
     * never exits.
     */
    private var lastBackPressTime: Long = 0

    // Create viewModel
    override val viewModel: EmptyStateViewModel by viewModels()

    override fun observeViewModel() {
        listenForResult<Boolean>("TAG_EXIT_FROM_REGISTER") {
            // A false result is logged and otherwise ignored.
            LogKit.log(it.toString())
            if (it) {
                navController()?.let { controller ->
                    controller.navigate(R.id.HomeLoginFragment)
                }
            }
        }
    }

    override val layoutId: Int = R.layout.app_fragment_home_login

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            setData(viewModel)

            // Bind a callback to BackPressed
            setOnBackPressed {

                val currentTime = System.currentTimeMillis()
                // Example: presses at 10000 and 11500 ms differ by 1500, under 2000, so the
                // activity finishes; a gap of exactly 2000 shows the toast again and restarts the
                // window.
                if ((currentTime - lastBackPressTime) < 2000) {
                    hostActivity()?.finish()
                } else {
                    ToastUtils.show("再按一次退出「${getString(R.string.app_name)}」")
                    lastBackPressTime = currentTime
                }
            }

            tvRegister.setOnClickListener(RegisterClickListener(500, tvRegister, this@HomeLoginFragment))
            tvLogin.setOnClickListener(LoginClickListener(500, tvLogin, this@HomeLoginFragment))

        }
    }

    class RegisterClickListener constructor(
        private val interval: Long,
        private val v: View,
        private val fragment: HomeLoginFragment
    ) : View.OnClickListener {

        /**
         * Starts at 0, so the first tap always navigates.
         */
        private var lastClickTime: Long = 0

        @SensorsDataInstrumented
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            if ((currentTime - lastClickTime) > interval) {
                lastClickTime = currentTime
                // this.v is the view passed at construction, not the onClick parameter, though
                // both are tvRegister here.
                trackButtonClick(this.v, fragment.binding.tvRegister.text)
                RegisterFragment.navigateToRegister(fragment.navController())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    class LoginClickListener constructor(
        private val interval: Long,
        private val v: View,
        private val fragment: HomeLoginFragment
    ) : View.OnClickListener {

        private var lastClickTime: Long = 0

        @SensorsDataInstrumented
        override fun onClick(v: View) {

            val currentTime = System.currentTimeMillis()

            if ((currentTime - lastClickTime) > interval) {
                lastClickTime = currentTime
                trackButtonClick(this.v, fragment.binding.tvLogin.text)
                // Navigation uses a fixed action id, unlike register, which goes through
                // RegisterFragment's companion helper.
                fragment.navController()?.navigate(R.id.action_to_LoginFragment)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    companion object
}
