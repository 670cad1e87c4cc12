/*
 * Times each resumed stretch of the screen and turns on load-more along with auto-load and
 * swipe-refresh. onResume stores what trackTimerStart2 returns in pageName, and onPause passes it
 * to trackTimerEnd.
 */
package app.base

import androidx.databinding.ViewDataBinding
import app.analytics.trackTimerEnd
import app.analytics.trackTimerStart2
import app.mvvm.BaseBindingFragment
import app.mvvm.BaseViewModel

abstract class BaseTrackedFragment<D : ViewDataBinding, VM : BaseViewModel> :
    BaseBindingFragment<D, VM>() {

    override val isAutoLoadEnabled = true
    override val isSwipeRefreshEnabled = true
    override val isLoadMoreEnabled = true
    var pageName = ""

    /**
     * 统计开关，默认开启PageStay
     */
    open val isTrackingEnabled = true

    override fun onPause() {
        super.onPause()
        if (isTrackingEnabled) {
            // pageName starts as an empty string and is only replaced in onResume; overriding
            // isTrackingEnabled to false skips both the start and the end.
            pageName.let {
                trackTimerEnd(
                    it, "\$screen_name" to "${this.context?.javaClass?.canonicalName}|${this.javaClass.canonicalName}"
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isTrackingEnabled) {
            pageName = trackTimerStart2("PageStay")
        }
    }
}
