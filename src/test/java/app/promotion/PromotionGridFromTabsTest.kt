/*
 * Launches the signed-in main activity, moves its nav host to the promotions grid, then for each
 * tool type 1 to 7 taps that type's row, checks that a resumed screen other than the grid is
 * shown, records its class name and pops back to the grid. The recorded names must come out in
 * type order, which ties each type number to one tool screen.
 */
package app.promotion

import app.api.waitFor
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.api.StandIn
import app.prefs.CacheStore
import com.cn.quatarel.R
import com.cn.quatarel.ui.main.MainActivity
import com.cn.quatarel.ui.promotion.PromotionListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** From the signed-in app: the promotions grid opens each tool's list screen. */
@RunWith(RobolectricTestRunner::class)
class PromotionGridFromTabsTest {

    @Test
    fun promotionGridOpensEachToolsList() {
        CacheStore.setFirstOpen(false)
        // Clearing the first-open flag comes before signing in, the same order signInOnline uses;
        // this test sets no network capabilities.
        StandIn.signIn()
        ActivityScenario.launch(MainActivity::class.java).use { it.onActivity { activity ->
            ShadowLooper.idleMainLooper()
            // single() fails the test if the activity holds no nav host or more than one.
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            // as the home's "0306" module and the tools tab's "37" shortcut do
            PromotionListFragment.navigate(host.navController)
            ShadowLooper.idleMainLooper()
            val grid = host.childFragmentManager.primaryNavigationFragment as PromotionListFragment
            assertEquals("营销中心", grid.binding.toolbar.title.toString())
            val rows = grid.binding.rv
            // The grid's rows arrive asynchronously; all seven must be present before each type
            // can be looked up by index.
            waitFor { (rows.adapter as PromotionListAdapter).data.size >= 7 }
            val opened = mutableListOf<String>()
            for (type in 1..7) {
                val adapter = rows.adapter as PromotionListAdapter
                // If a type is missing, indexOfFirst gives -1, no view holder matches, and the !!
                // below fails the test.
                val position = adapter.data.indexOfFirst { it.type == type }
                // An exact 1080 by 4000 layout leaves room for all seven rows, so the tapped
                // position has a bound view holder; it is redone on every pass, after each return
                // from a tool.
                rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                rows.layout(0, 0, 1080, 4000)
                rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
                ShadowLooper.idleMainLooper()
                val screen: Fragment = host.childFragmentManager.primaryNavigationFragment!!
                // The class name is the failure message, so a failed check names the screen that
                // did open.
                assertTrue(screen.javaClass.simpleName, screen !is PromotionListFragment && screen.isResumed)
                opened += screen.javaClass.simpleName
                host.navController.popBackStack()
                ShadowLooper.idleMainLooper()
                // After popping, the current destination must be the grid again before the next
                // type is tapped.
                assertEquals(R.id.PromotionListFragment, host.navController.currentDestination!!.id)
            }
            assertEquals(listOf("GroupFragment", "ReductionFragment", "CouponFragment", "DiscountFragment",
                "GiftFragment", "SecKillFragment", "FreeShippingFragment"), opened)
        } }
    }
}
