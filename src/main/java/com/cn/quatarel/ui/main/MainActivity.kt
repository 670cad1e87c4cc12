package com.cn.quatarel.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import app.chat.ForegroundMonitor
import app.prefs.CacheStore
import app.prefs.UserSession
import app.shortcut.MainViewModel
import app.util.KeyboardHeightObserver
import com.cn.quatarel.R
import com.cn.quatarel.base.BaseActivity
import com.tencent.imsdk.v2.V2TIMManager

/**
 * The signed-in app: a nav host on app_nav_graph_main, which starts at MainFragment and its tabs.
 * It measures the soft keyboard for the screens inside it (MainViewModel.eventTrigger), and signs a
 * stored session in to IM, as choosing a shop does, so chat works after a restart.
 */
class MainActivity : BaseActivity<ViewDataBinding, MainViewModel>() {

    override val layoutId: Int = R.layout.app_activity_main
    override val viewModel: MainViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        KeyboardHeightObserver().observeLayoutHeight(binding.root) { height ->
            CacheStore.setKeyboardHeight(height)
            viewModel.eventTrigger.postValue(height)
        }
        val imId = UserSession.getImUserId()
        if (imId.isNotEmpty() && V2TIMManager.getInstance().loginUser != imId) {
            // a failed IM login leaves the app usable, as on choosing a shop
            ForegroundMonitor.loginIm(imId, {}, { _, _ -> })
        }
    }

    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, MainActivity::class.java))
        }
    }
}
