/*
 * Acts as the step after the privacy dialog. Clicking the confirm view records that the first open
 * is done, starts crash reporting and data collection, then asks for the phone-state permission.
 * Install tracking runs only when that permission is granted, and the login screen opens either
 * way.
 */
package com.cn.quatarel.ui.splash

import app.analytics.enableDataCollection
import app.analytics.trackAppInstall
import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.base.BaseViewModel
import com.cn.quatarel.App
import com.cn.quatarel.R
import com.cn.quatarel.base.BaseActivity
import com.cn.quatarel.ui.login.LoginContainerActivity
import app.databinding.TextListBinding
import app.prefs.CacheStore
import app.util.PermissionRequester

class PermissionNotifyActivity : BaseActivity<TextListBinding, BaseViewModel>() {

    override val layoutId: Int = R.layout.app_activity_permission_notify
    override val viewModel: BaseViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        val tvConfirm = binding.titleView
        // Ignores repeated clicks within 500 ms
        tvConfirm.setOnClickListener(object : View.OnClickListener {
            // Starts at zero, so the first click always passes the interval check.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // The check is strictly greater than 500 ms. With clicks at 1000 and 1400 ms only
                // the first goes through, while a third click at 1600 ms passes (600 > 500).
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    CacheStore.setFirstOpen(false)
                    App.instance.initCrashReporting()
                    enableDataCollection()
                    val activity = this@PermissionNotifyActivity
                    PermissionRequester.request(activity, Manifest.permission.READ_PHONE_STATE) { granted ->
                        if (granted) {
                            trackAppInstall()
                        }
                        LoginContainerActivity.startForLogin(activity)
                    }
                }
            }
        })
    }

}
