/*
 * Times each resumed stretch of the screen: onResume starts a "PageStay" timer and stores what
 * trackTimerStart2 returns in pageName, and onPause passes that value to trackTimerEnd.
 */
package app.base

import androidx.databinding.ViewDataBinding
import app.analytics.trackTimerEnd
import app.analytics.trackTimerStart2
import app.mvvm.BaseBindingFragment
import app.mvvm.BaseViewModel

abstract class BaseTrackedActivity<D : ViewDataBinding, VM : BaseViewModel> :
    BaseBindingFragment<D, VM>() {

    override val isAutoLoadEnabled = true
    override val isSwipeRefreshEnabled = true
    var pageName = ""

    /**
     * 统计开关，默认开启PageStay
     */
    open val isTrackingEnabled = true

    override fun onPause() {
        super.onPause()
        if (isTrackingEnabled) {
            // The screen name is the host context's class, a bar, then this class; with no context
            // attached the part before the bar reads "null".
            trackTimerEnd(
                pageName, "\$screen_name" to "${this.context?.javaClass?.canonicalName}|${this.javaClass.canonicalName}"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (isTrackingEnabled) {
            pageName = trackTimerStart2("PageStay")
        }
    }
}
