/*
 * Launches MainActivity under Robolectric for a signed-in shop and walks the home tab: the module
 * grid's tiles and the web pages they open, the verification badge, the shop menu, the invitation
 * code and another shop's off-shelf tip. onHome prepares the session, finds the NavHostFragment,
 * the MainFragment inside it and the HomeFragment inside that, and hands the host and home tab to
 * the test body while the scenario is open. Each step checks the host's primaryNavigationFragment
 * or shown fragment, then goes back with popBackStack and idles the main looper so the transition
 * finishes before the next tap.
 */
package app.shortcut

import app.api.barTitle
import app.api.waitFor
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.api.ApiProvider
import app.api.StandIn
import app.api.shown
import app.api.standInPage
import app.api.tap
import app.api.texts
import app.databinding.ProfileDetailBinding2
import app.notifyset.AddGoodsNotifyViewModel
import app.prefs.CacheStore
import app.prefs.UserSession
import app.web.WebFragment2
import com.cn.quatarel.R
import com.cn.quatarel.ui.common.WebFragment
import com.cn.quatarel.ui.common.WebReqFragment
import com.cn.quatarel.ui.main.MainActivity
import com.cn.quatarel.ui.main.MainFragment
import com.cn.quatarel.ui.mine.InvitationCodeFragment
import com.cn.quatarel.ui.statistics.DataStatisticsFragment
import com.cn.quatarel.ui.vendor.AddGoodsNotifyFragment
import com.cn.quatarel.ui.vendor.VendorManageFragment
import com.cn.quatarel.ui.vendor.verification.VendorVerificationListFragment
import com.cn.quatarel.ui.vendor.verification.VendorVerifyResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import store.AppStore

/** From the signed-in app's home tab: the module grid's tiles, the shop's own state (badge, menu, codes), the shop-status tip. */
@RunWith(RobolectricTestRunner::class)
class HomeModulesFromTabsTest {

    /**
     * Measures and lays the list out at 1080 by 4000 so the holder for position exists, clicks its
     * item view and idles so the click's navigation finishes; a position of -1 from indexOfFirst,
     * or one not laid out, fails at the !!.
     */
    private fun RecyclerView.tap(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Signs in on [shop] as choosing it does and hands over the nav host and the home tab. */
    private fun onHome(shop: String = "101", job: (NavHostFragment, HomeFragment) -> Unit) {
        CacheStore.setFirstOpen(false)
        StandIn.signIn(shop)
        // Only a shop other than 101 sends switchVendor, and it runs before loadUser so the user
        // loaded belongs to that shop.
        if (shop != "101") ApiProvider.apiService.switchVendor(mapOf("vendorId" to shop)).execute()
        StandIn.loadUser()
        AppStore.isLoggedIn = true
        // use closes the scenario once job returns, so every check must run inside job.
        ActivityScenario.launch(MainActivity::class.java).use { sc ->
            sc.onActivity { activity ->
                ShadowLooper.idleMainLooper()
                // Each single fails unless exactly one such fragment exists at its level: the
                // NavHostFragment in the activity, MainFragment in the host, HomeFragment in
                // MainFragment.
                val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
                val main = host.childFragmentManager.fragments.filterIsInstance<MainFragment>().single()
                job(host, main.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single())
            }
        }
    }

    /**
     * The last URL the ShadowWebView recorded as loaded.
     */
    private fun WebView.loaded(): String = shadowOf(this).lastLoadedUrl

    @Test
    fun moduleTilesOpenTheirScreensAndTheWebPagesAreTheStandInsPages() = onHome { host, home ->
        val grid = home.binding.rvApps
        val modules = grid.adapter as HomeModuleAdapter
        // Modules arrive after the screen, and 0306 is the first tile opened below.
        waitFor { modules.data.any { it.code == "0306" } }
        // the figures carry their captions; the grid lays its first tile out
        for ((cell, caption) in listOf(home.binding.btnWalletBalance to "钱包余额", home.binding.btnTransactionAmountToday to "今日交易额", home.binding.btnOrderCountToday to "今日订单数"))
            assertTrue(caption, texts(cell).contains(caption) && cell.isShown && cell.width > 0)
        waitFor("first tile") { grid.findViewHolderForAdapterPosition(0)!!.itemView.run { width > 0 && height > 0 } }
        // a module with no icon shows its placeholder in the icon's place
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv).run { assertTrue(isShown && width > 0 && background != null) }
        // Taps the tile for code and returns whatever fragment the host shows next.
        fun open(code: String): Fragment {
            grid.tap(modules.data.indexOfFirst { it.code == code })
            return host.childFragmentManager.primaryNavigationFragment!!
        }
        val opened = mutableListOf<String>()
        // The four codes open, in order, PromotionListFragment, MyWalletFragment,
        // DataStatisticsFragment and WebFragment, as checked after the loop.
        for (code in listOf("0306", "0308", "0309", "0313")) {
            val screen = open(code)
            opened += screen.javaClass.simpleName
            if (screen is WebFragment) {
                assertEquals("商家学院", screen.binding.toolbar.title.toString())
                assertTrue(standInPage((screen.binding.webContainer.getChildAt(0) as WebView).loaded()).contains("商家学院"))
            }
            if (screen is DataStatisticsFragment) {
                // The statistics pages are WebFragment2 children that resume later, so the checks
                // wait for one.
                waitFor("statistics tabs") { screen.childFragmentManager.fragments.any { it is WebFragment2 && it.isResumed } }
                // the bar with its title on top, the tab strip above the pages
                assertEquals("数据统计", screen.requireView().barTitle())
                assertTrue(screen.binding.tab.isShown && screen.binding.tab.bottom <= screen.binding.vp.top)
                val page = screen.childFragmentManager.fragments.filterIsInstance<WebFragment2>().first { it.isResumed }
                assertTrue(standInPage((page.binding.webContainer.getChildAt(0) as WebView).loaded()).contains("交易分析"))
            }
            // Each screen is popped and the main destination confirmed before the next tile is
            // tapped on the main screen.
            host.navController.popBackStack(); ShadowLooper.idleMainLooper()
            assertEquals(R.id.MainFragment, host.navController.currentDestination!!.id)
        }
        assertEquals(listOf("PromotionListFragment", "MyWalletFragment", "DataStatisticsFragment", "WebFragment"), opened)
        // the guide (三步开店) and the announcement open their pages too
        for ((open, title) in listOf({ home.binding.rvGuide.tap(0) } to "三步开店", { home.binding.tvAnnouncement.performClick() } to "欢迎使用商家助手")) {
            open(); ShadowLooper.idleMainLooper()
            val web = host.childFragmentManager.primaryNavigationFragment as WebFragment
            assertTrue(standInPage((web.binding.webContainer.getChildAt(0) as WebView).loaded()).contains(title))
            host.navController.popBackStack(); ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun theShopsOwnStateDrivesTheBadgeTheMenuAndTheCodes() = onHome { host, home ->
        // shop 101 is verified ("4"), in region CN, invitation code S101
        waitFor("badge") { home.binding.flVerifyStatus.isShown && UserSession.getRealNameStatus() == "4" }
        // 101 has a goods change: its row shows the tag and the text
        waitFor("goods change") { home.binding.btnGoodsChange.isShown && texts(home.binding.btnGoodsChange).containsAll(listOf("变更", "1件商品信息有变更")) }
        assertEquals("已认证", (home.binding as ProfileDetailBinding2).dateText.text.toString())
        home.binding.flVerifyStatus.tap()
        host.shown<VendorVerifyResultFragment>()
        host.navController.popBackStack(); ShadowLooper.idleMainLooper()

        VendorManageFragment.navigateTo(host.navController); ShadowLooper.idleMainLooper()
        val menu = host.shown<VendorManageFragment>()
        val rows = menu.binding.list
        // Re-reads the adapter's data on each call, since the menu arrives after the screen and
        // indexOfFirst must see the loaded list.
        val items = { (rows.adapter as app.notifyset.VendorMenuAdapter).data }
        waitFor { items().isNotEmpty() }
        rows.tap(items().indexOfFirst { it.name == "实名认证" })
        host.shown<VendorVerifyResultFragment>()
        host.navController.popBackStack(); ShadowLooper.idleMainLooper()
        rows.tap(items().indexOfFirst { it.name == "升级为企业店铺" })
        host.shown<VendorVerificationListFragment>()
        host.navController.popBackStack(); ShadowLooper.idleMainLooper()
        rows.tap(items().indexOfFirst { it.name == "上新提醒" })
        val notify = host.shown<AddGoodsNotifyFragment>()
        waitFor("tip") { (notify.viewModel as AddGoodsNotifyViewModel).tipText.value.isNotEmpty() }
        // The tip must load without the 记录不存在 toast.
        assertNotEquals("记录不存在", ShadowToast.getTextOfLatestToast())
        // Pops back to MainFragment with inclusive false, keeping the main screen.
        host.navController.popBackStack(R.id.MainFragment, false); ShadowLooper.idleMainLooper()

        InvitationCodeFragment.navigateToInvitationCode(host.navController); ShadowLooper.idleMainLooper()
        assertEquals("S101", host.shown<InvitationCodeFragment>().binding.tvCode.text.toString())
    }

    @Test
    fun aShopTakenOffTheShelvesShowsItsTipWhichOpensTheNotice() = onHome("104") { host, home ->
        val tip = home.binding.flBottomTip
        waitFor("tip") { tip.isShown && (home.binding as ProfileDetailBinding2).priceText.text.toString() == "店铺已被下架，点击查看原因" }
        // The tip is tapped only after the view model's offShelfUrl is filled.
        waitFor("home data") { home.viewModel.offShelfUrl.isNotEmpty() }
        // 104 has no goods change: no blank 变更 row
        assertEquals(View.GONE, home.binding.btnGoodsChange.visibility)
        tip.tap()
        val notice = host.shown<WebReqFragment>()
        val page = notice.binding.webContainer.getChildAt(0) as WebView
        // The page loads after the fragment shows, so the URL is awaited before it is read.
        waitFor { page.loaded() != null }
        assertTrue(standInPage(page.loaded()).contains("店铺下架说明"))
    }
}
