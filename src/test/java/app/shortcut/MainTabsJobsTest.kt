/*
 * Launches MainActivity as a signed-in user, switches MainFragment to one tab and checks what that
 * tab shows against values read straight from ApiProvider.apiService beforehand. Each test first
 * fetches its expected data with synchronous execute() calls. Then onTab finds the single nav
 * host, the single MainFragment in it and the single fragment of the wanted type among
 * MainFragment's children. Screens fill in asynchronously, so idleUntil alternates idling the main
 * looper with short sleeps until a condition holds, and the assertions after it report any timeout
 * with the real values.
 */
package app.shortcut

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.api.ApiProvider
import app.api.StandIn
import app.prefs.CacheStore
import app.prefs.UserSession
import com.cn.quatarel.R
import com.cn.quatarel.ui.help.HelpCenterFragment
import com.cn.quatarel.ui.main.MainActivity
import com.cn.quatarel.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The main tabs' jobs as a signed-in user runs them, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class MainTabsJobsTest {

    /**
     * Runs before every test. It marks the app as past its first open, signs in through StandIn
     * and sets user id "1", so every test starts from the same session.
     */
    @Before
    fun signIn() {
        CacheStore.setFirstOpen(false)
        StandIn.signIn()
        UserSession.setUserId("1")
    }

    /**
     * Gives up silently after 100 rounds of about 50 ms each, roughly five seconds plus idling
     * time; the caller's own assert then fails and shows what was actually there.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            // The condition is checked right after idling, so work the looper has just run counts
            // before any sleep.
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Launches the app on its tabs, opens tab [page] and hands over the nav host and that tab's fragment. */
    private inline fun <reified F : Fragment> onTab(page: Int, crossinline job: (NavHostFragment, F) -> Unit) {
        // use closes the scenario, and with it the activity, once job returns, so every check must
        // run inside job.
        ActivityScenario.launch(MainActivity::class.java).use { it.onActivity { activity ->
            ShadowLooper.idleMainLooper()
            // single() throws when there is no NavHostFragment or more than one, so a changed
            // layout fails here rather than later.
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            val main = host.childFragmentManager.fragments.filterIsInstance<MainFragment>().single()
            // Tabs are addressed by index: these tests use 0 for HomeFragment, 2 for
            // ShortcutListFragment and 3 for VendorCenterFragment.
            main.selectPage(page)
            ShadowLooper.idleMainLooper()
            // The tab fragment is looked up only after selecting and idling, and among
            // MainFragment's children, not the nav host's.
            job(host, main.childFragmentManager.fragments.filterIsInstance<F>().single())
        } }
    }

    @Test
    fun homeShowsTheOrderCountsAndBalance() {
        // The !! on body and data makes a failed or empty response fail the test before the UI is
        // launched.
        val orders = ApiProvider.apiService.getHomepageOrderData().execute().body()!!.data!!
        val balance = ApiProvider.apiService.getBalance().execute().body()!!.data!!
        onTab<HomeFragment>(0) { _, home ->
            val b = home.binding
            // Only the balance is waited on; the order counts are read right after, in the same
            // state.
            idleUntil { b.tvWalletBalance.text.toString() == balance }
            assertEquals(balance, b.tvWalletBalance.text.toString())
            assertEquals(orders.toBePaidCount, b.toBePaidText.text.toString())
            assertEquals(orders.toBeDeliveredCount, b.deliveredCountText.text.toString())
            assertEquals(orders.refundCount, b.refundCountText.text.toString())
            assertEquals(orders.count, b.tvOrderCount.text.toString())
        }
    }

    @Test
    fun shortcutTabListsToolsAndATapOpensItsScreen() {
        // the first tool is the verification scanner, which leaves at once without the camera
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        onTab<ShortcutListFragment>(2) { host, shortcuts ->
            val list = shortcuts.binding.listView
            idleUntil { list.childCount > 0 }
            // The first row of the list holds a nested RecyclerView of tools, and its first child
            // is the tool tapped below.
            val tools = list.getChildAt(0).findViewById<RecyclerView>(R.id.shortcutHolderView)
            assertTrue(tools.adapter!!.itemCount > 0)
            // The destination id before the tap is kept so the assert shows that navigation
            // happened, whichever screen it led to.
            val before = host.navController.currentDestination!!.id
            tools.getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()
            assertNotEquals(before, host.navController.currentDestination!!.id)
        }
    }

    @Test
    fun vendorCentreShowsTheShopsVersionStatus() {
        val status = ApiProvider.apiService.getVendorVersion().execute().body()!!.data!!
        onTab<VendorCenterFragment>(3) { _, vendor ->
            val b = vendor.binding
            // The status name may appear in either of two views, so both the wait and the assert
            // accept either one.
            idleUntil { b.tvStatusName.text.toString() == status.statusName || b.tvStatusTag.text.toString() == status.statusName }
            assertTrue(status.statusName in listOf(b.tvStatusName.text.toString(), b.tvStatusTag.text.toString()))
        }
    }

    @Test
    fun helpCentreFromTheHomeTabListsArticles() {
        val classes = ApiProvider.apiService.listClassArticles(emptyMap()).execute().body()!!.data!!
        onTab<HomeFragment>(0) { host, home ->
            home.binding.tvGoHelpCenter.performClick()
            ShadowLooper.idleMainLooper()
            // The help screen is a nav destination, so it is a child of the nav host, not of
            // MainFragment like the tabs.
            val help = host.childFragmentManager.fragments.filterIsInstance<HelpCenterFragment>().single()
            val rv = help.binding.rv
            idleUntil { rv.childCount > 0 }
            // The help screen's texts must include its title 帮助中心.
            assertTrue(app.api.texts(help.requireView()).contains("帮助中心"))
            // Every article class in the response becomes one adapter item, and the first row
            // shows the first class's name.
            assertEquals(classes.size, rv.adapter!!.itemCount)
            assertEquals(classes[0].className, rv.getChildAt(0).findViewById<TextView>(R.id.nameText).text.toString())
        }
    }
}
