/*
 * Builds the about screen. Tapping the phone text opens a confirm dialog that places a call, and
 * tapping the email text copies the address. Two containers start an update check and open the
 * app-market page, each through a throttled listener. The fragment observes the view model's
 * appUpdate LiveData and turns it into either an update dialog or a toast.
 */
package com.cn.quatarel.ui.mine.setting

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import utils.showCancelConfirmDialog
import app.databinding.PageToolbarBinding
import app.profile.AboutViewModel
import app.profile.ProfileDirections
import app.update.AppUpdateManager
import app.util.NavigationUtils
import app.util.navigateSafely
import app.util.ToastUtils
import com.cn.quatarel.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class AboutFragment : BaseTrackedFragment<PageToolbarBinding, AboutViewModel>() {

    override val viewModel by viewModels<AboutViewModel>()
    override val layoutId: Int
        get() = R.layout.app_fragment_about

    override fun observeViewModel() {
        // Only a successful result with non-null data is acted on, and failures or empty data are
        // ignored. The update dialog needs an activity, so it is skipped when hostActivity()
        // returns null.
        viewModel.appUpdate.observe(this) { result ->
            if (result.isSuccess()) {
                val entity = result.data
                if (entity != null) {
                    if (entity.needUpdate) {
                        hostActivity()?.let { activity -> AppUpdateManager(activity).showUpdateDialog(entity) }
                    } else {
                        ToastUtils.show("已经是最新版本")
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.subtitleText.setOnClickListener { view ->
            showCancelConfirmDialog(confirmText = "拨打", content = viewModel.phone.value, onConfirm = { _, dialog ->
                dialog.dismiss()
                context?.let { context ->
                    NavigationUtils.callPhone(context, viewModel.phone.value)
                }
            }).show(childFragmentManager)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.titleText.setOnClickListener { view ->
            ToastUtils.copyToClipboard(viewModel.email.value, viewModel.email.value)
            ToastUtils.show("复制成功")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        val flCheckUpdate = binding.leftContainer
        // Both listeners use a 500 ms window, so any tap within half a second of the last accepted
        // tap does nothing.
        flCheckUpdate.setOnClickListener(CheckUpdateClickListener(500L, flCheckUpdate, this))
        val flReview = binding.rightContainer
        flReview.setOnClickListener(ReviewClickListener(500L, flReview, this))
    }

    companion object {

        fun navigateToAbout(navController: NavController?) {
            navController?.navigateSafely(ProfileDirections.toAbout())
        }
    }
}
