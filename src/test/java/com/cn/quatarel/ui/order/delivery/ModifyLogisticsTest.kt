/*
 * Launches LoginContainerActivity and replaces its content with ModifyLogisticsFragment for one
 * order number, then checks the package row it lists. It then enters a new tracking number,
 * confirms, and waits until StandIn.server has a deliveryChanges record naming both the order and
 * the number. await polls the main looper so the fragment's loading and the send can finish.
 */
package com.cn.quatarel.ui.order.delivery

import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.api.StandIn
import com.cn.quatarel.R
import com.cn.quatarel.ui.login.LoginContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Change logistics per package: the order's package is shown, a new tracking number is sent for it. */
@RunWith(RobolectricTestRunner::class)
class ModifyLogisticsTest {

    @Before
    fun setUp() {
        StandIn.signIn()
    }

    /**
     * Tries up to 400 times with 25 ms pauses, about 10 seconds, and returns as soon as done
     * holds; if it never does, the final assert fails with "timed out".
     */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun packageIsShownAndItsNewTrackingNumberIsSent() {
        ActivityScenario.launch(LoginContainerActivity::class.java).onActivity { activity ->
            val screen = ModifyLogisticsFragment().apply { arguments = bundleOf("orderSn" to "SO20261204") }
            // commitNow attaches the fragment synchronously, so requireView works on the next
            // line.
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
            val rv = screen.requireView().findViewById<RecyclerView>(R.id.rv)
            await { (rv.adapter?.itemCount ?: 0) > 0 }
            val exactly = android.view.View.MeasureSpec.EXACTLY
            // A RecyclerView creates its row views only on layout; measuring and laying it out at
            // an exact 1080 by 1920 size makes getChildAt(0) return the first package row.
            rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(1920, exactly))
            rv.layout(0, 0, 1080, 1920)
            ShadowLooper.idleMainLooper()
            val row = rv.getChildAt(0)
            assertEquals("包裹1", row.findViewById<TextView>(R.id.tv_pack_name).text.toString())
            assertEquals("快递发货", row.findViewById<TextView>(R.id.deliveryType).text.toString())

            row.findViewById<RecyclerView>(R.id.rv_goods).let { assertEquals(1, it.adapter!!.itemCount) }
            (row.findViewById<android.view.ViewGroup>(R.id.ll_track_no).getChildAt(1) as EditText).setText("SF2000000002")
            screen.requireView().findViewById<TextView>(R.id.tv_modify_logistics_confirm).performClick()
            await {
                // Records are matched by their string form, which must contain both the order
                // number and the new tracking number.
                StandIn.server.records("deliveryChanges").any {
                    it.toString().contains("SO20261204") && it.toString().contains("SF2000000002")
                }
            }
        }
    }
}
