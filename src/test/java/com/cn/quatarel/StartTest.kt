/*
 * Drives the launch flow from SplashActivity under Robolectric. On a first open, the consent
 * dialog's agree button leads through the permission notice to login, its cancel finishes the
 * splash, and its privacy link opens a web page. A stored session, or a StandIn sign-in, leads to
 * MainActivity and its four tabs. Each test is reset by freshInstall, launches an activity, idles
 * the main looper so posted work runs, then checks the next start intent recorded by the
 * application shadow.
 */
package com.cn.quatarel

import android.Manifest
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.api.tapLink
import app.api.texts
import com.cn.quatarel.ui.common.WebActivity
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.prefs.CacheStore
import app.prefs.UserSession
import app.util.getUserStore
import app.util.putUserValue
import com.cn.quatarel.ui.login.LoginContainerActivity
import com.cn.quatarel.ui.main.MainActivity
import com.cn.quatarel.ui.main.MainFragment
import androidx.navigation.fragment.NavHostFragment
import app.api.StandIn
import app.shortcut.HomeFragment
import app.shortcut.VendorCenterFragment
import com.cn.quatarel.ui.splash.PermissionNotifyActivity
import com.cn.quatarel.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The start: privacy consent on a first open, then login; a stored session opens the main tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** The stores are process-wide (as on a device), so each test starts from a fresh install. */
    @Before
    fun freshInstall() {
        // Marks the next launch as a first open; the tests that expect MainActivity set it back to
        // false themselves.
        CacheStore.setFirstOpen(true)
        getUserStore().clearAll()
    }

    /**
     * single() fails the test when the splash has shown no dialog or more than one.
     */
    private fun privacyDialog(activity: SplashActivity): DialogFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()

    /**
     * Pops the next recorded start intent from the app's shadow, so each call consumes one started
     * activity, in launch order.
     */
    private fun nextStarted(): Intent = shadowOf(ApplicationProvider.getApplicationContext<App>()).nextStartedActivity

    @Test
    fun firstOpenAsksForConsentAndAgreeLeadsToLogin() {
        ActivityScenario.launch(SplashActivity::class.java).onActivity { splash ->
            ShadowLooper.idleMainLooper()
            val dialog = privacyDialog(splash).requireView()
            assertTrue(dialog.findViewById<TextView>(R.id.tv_dialog_content).text.contains("《隐私政策》"))
            dialog.findViewById<TextView>(R.id.tv_dialog_confirm).performClick()
            assertTrue(splash.isFinishing)
        }
        // Agreeing starts the permission notice rather than login, and leaves the first-open flag
        // set until that notice is dismissed.
        assertEquals(PermissionNotifyActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(CacheStore.isFirstOpen())
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        ActivityScenario.launch(PermissionNotifyActivity::class.java).onActivity { notify ->
            val said = texts(notify.binding.root).joinToString()
            // Each purpose is checked on its own, with the whole joined text as the failure
            // message, so a miss shows what was on screen.
            for (purpose in listOf("读取手机状态", "相机", "存储")) assertTrue(said, said.contains(purpose))
            assertTrue(notify.binding.titleView.isShown)
            assertEquals("我知道了", notify.binding.titleView.text.toString())
            notify.binding.titleView.performClick()
            ShadowLooper.idleMainLooper()
        }
        // The first-open flag clears, and login starts, only after the notice's button is tapped.
        assertFalse(CacheStore.isFirstOpen())
        assertEquals(LoginContainerActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun privacyLinkInTheConsentDialogOpensItsPage() {
        ActivityScenario.launch(SplashActivity::class.java).onActivity { splash ->
            ShadowLooper.idleMainLooper()
            privacyDialog(splash).requireView().findViewById<TextView>(R.id.tv_dialog_content).tapLink("《隐私政策》")
        }
        // The intent started by the link carries a url extra, which the web page has to load into
        // the WebView it adds to web_container.
        val page = nextStarted()
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        ActivityScenario.launch<WebActivity>(page).use { it.onActivity { web ->
            val view = web.findViewById<ViewGroup>(R.id.web_container).getChildAt(0) as WebView
            assertTrue(view.isShown)
            // Compares the intent's url extra with the last URL the WebView shadow loaded, so the
            // page must load exactly the url it was given.
            assertEquals(page.getStringExtra("url"), shadowOf(view).lastLoadedUrl)
        } }
    }

    @Test
    fun disagreeClosesTheAppAndKeepsAsking() {
        ActivityScenario.launch(SplashActivity::class.java).onActivity { splash ->
            ShadowLooper.idleMainLooper()
            privacyDialog(splash).requireView().findViewById<TextView>(R.id.tv_dialog_cancel).performClick()
            assertTrue(splash.isFinishing)
        }
        // Declining leaves the first-open flag set, so the next launch asks again.
        assertTrue(CacheStore.isFirstOpen())
    }

    @Test
    fun storedSessionOpensTheMainTabs() {
        // A token under sp_key_token plus a user id is what this test stores as a session; the
        // start is checked without idling the looper.
        CacheStore.setFirstOpen(false)
        putUserValue("sp_key_token", "t")
        UserSession.setUserId("1")
        ActivityScenario.launch(SplashActivity::class.java)
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun signedInAppShowsItsFourTabsAndSwitchesBetweenThem() {
        CacheStore.setFirstOpen(false)
        // MainActivity is launched directly after StandIn.signIn, without going through the
        // splash.
        StandIn.signIn()
        ActivityScenario.launch(MainActivity::class.java).use { scenario -> scenario.onActivity { activity ->
            ShadowLooper.idleMainLooper()
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            assertEquals(R.id.MainFragment, host.navController.currentDestination!!.id)
            val main = host.childFragmentManager.fragments.filterIsInstance<MainFragment>().single()
            assertEquals(4, main.binding.viewPager.adapter!!.count)
            assertTrue(main.childFragmentManager.fragments.any { it is HomeFragment })
            main.binding.layoutVendor.performClick()
            ShadowLooper.idleMainLooper()
            // The vendor tab selects pager index 3, the last of the four, and its
            // VendorCenterFragment must be resumed, not merely added.
            assertEquals(3, main.binding.viewPager.currentItem)
            assertTrue(main.childFragmentManager.fragments.any { it is VendorCenterFragment && it.isResumed })
        } }
    }
}
