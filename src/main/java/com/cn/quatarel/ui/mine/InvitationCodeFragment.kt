/*
 * Shows the signed-in user's invitation code and two share buttons that pass the view model's
 * share url to shareInvitation, each with a different channel argument. loadData asks the view
 * model to fetch that url. Each click reads shareUrl at the moment of the tap, so the url sent is
 * whatever the fetch has stored by then. The companion offers null-tolerant navigation into this
 * screen.
 */
package com.cn.quatarel.ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import account2.ShareViewModel
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.databinding.BaseTitleBarBinding
import app.cashout.model.ShareHelper.shareInvitation
import app.navigation.AppNavDirections
import app.prefs.UserSession
import app.util.NavigationUtils

class InvitationCodeFragment : BaseTrackedFragment<BaseTitleBarBinding, ShareViewModel>() {

    override val viewModel: ShareViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_invitation_code


    override fun initView(savedInstanceState: Bundle?) {
        // The code is read from UserSession once, when the view is built, and this fragment never
        // updates it.
        binding.tvCode.text = UserSession.getInvitationCode()
        binding.tvWx.setOnClickListener(object : View.OnClickListener {
            // Ignores clicks that come within 500 ms of the last handled one
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                // Worked example: a click handled at 1000 ms, then taps at 1400 ms (gap 400,
                // ignored) and at 1501 ms (gap 501, handled). Because lastClickTime starts at 0,
                // the first tap always passes.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // lastClickTime is updated before this check, so a tap made while
                    // hostActivity() is null still starts a new 500 ms window but shares nothing.
                    hostActivity()?.let { activity ->
                        shareInvitation(activity, "4", viewModel.shareUrl.value)
                    }
                }
            }
        })
        binding.tvWxMoment.setOnClickListener(object : View.OnClickListener {
            // Ignores clicks that come within 500 ms of the last handled one
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                // Same gate as the other button, with its own lastClickTime, so a tap on one
                // button does not hold back the other.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    hostActivity()?.let { activity ->
                        shareInvitation(activity, "6", viewModel.shareUrl.value)
                    }
                }
            }
        })
    }

    override fun loadData() {
        // Only this fetch fills shareUrl here; a share tapped before it finishes passes the value
        // the view model already holds.
        viewModel.fetchShareUrl()
    }

    companion object {
        /**
         * A null controller makes this a no-op. The method below takes the same path to the same
         * destination.
         */
        fun navigateToInvitationCode(controller: NavController?) {
            if (controller != null) {
                NavigationUtils.navigate(controller, AppNavDirections.invitationCode())
            }
        }

        fun navigateToInvitationCodeAgain(controller: NavController?) {
            if (controller != null) {
                NavigationUtils.navigate(controller, AppNavDirections.invitationCode())
            }
        }
    }
}
