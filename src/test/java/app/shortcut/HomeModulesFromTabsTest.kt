package app.shortcut

import app.api.waitFor
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.api.StandIn
import app.prefs.CacheStore
import app.prefs.UserSession
import com.cn.quatarel.R
import com.cn.quatarel.ui.common.WebFragment
import com.cn.quatarel.ui.main.MainActivity
import com.cn.quatarel.ui.main.MainFragment
import com.cn.quatarel.ui.vendor.VendorManageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** From the signed-in app's home tab: the module grid's tiles open their screens; the shop menu opens verification. */
@RunWith(RobolectricTestRunner::class)
class HomeModulesFromTabsTest {

    private fun RecyclerView.tap(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun moduleTilesOpenTheirScreensAndTheShopMenuOpensVerification() {
        CacheStore.setFirstOpen(false)
        StandIn.signIn()
        UserSession.setUserId("1")
        UserSession.setRealNameStatus("1")
        ActivityScenario.launch(MainActivity::class.java).use { sc ->
            sc.onActivity { activity ->
                ShadowLooper.idleMainLooper()
                val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
                val main = host.childFragmentManager.fragments.filterIsInstance<MainFragment>().single()
                val home = main.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
                val grid = home.binding.rvApps
                val modules = grid.adapter as HomeModuleAdapter
                waitFor { modules.data.any { it.code == "0306" } }
                fun open(code: String): Fragment {
                    grid.tap(modules.data.indexOfFirst { it.code == code })
                    return host.childFragmentManager.primaryNavigationFragment!!
                }
                val opened = mutableListOf<String>()
                for (code in listOf("0306", "0308", "0309", "0313")) {
                    val screen = open(code)
                    opened += screen.javaClass.simpleName
                    if (screen is WebFragment) assertEquals("商家学院", screen.binding.toolbar.title.toString())
                    host.navController.popBackStack(); ShadowLooper.idleMainLooper()
                    assertEquals(R.id.MainFragment, host.navController.currentDestination!!.id)
                }
                assertEquals(listOf("PromotionListFragment", "MyWalletFragment", "DataStatisticsFragment", "WebFragment"), opened)

                val menu = open("0310") as VendorManageFragment
                val rows = menu.binding.list
                val items = { (rows.adapter as app.notifyset.VendorMenuAdapter).data }
                waitFor { items().isNotEmpty() }
                assertTrue(items().any { it.name == "实名认证" })
                rows.tap(items().indexOfFirst { it.code == "1" })
                assertEquals(R.id.vendorVerifyFragment, host.navController.currentDestination!!.id)
            }
        }
    }
}
