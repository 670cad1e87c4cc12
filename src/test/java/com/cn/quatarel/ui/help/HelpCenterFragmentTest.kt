/*
 * Hosts the main nav graph in a bare AppCompatActivity with HelpCenterFragment as its start, after
 * the same login setup as the other screen tests. It then walks a user's path: the class list
 * loads from StandIn, tapping the first class shows its articles in a nested list, and tapping the
 * first article navigates to WebFragment with the article's title as an argument.
 */
package com.cn.quatarel.ui.help

import android.app.Application
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api.ApiProvider
import app.api.StandIn
import app.core.AppContextHolder
import app.prefs.UserSession
import com.cn.quatarel.R
import com.cn.quatarel.ui.common.WebFragment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The help centre in the main graph: lists the article classes the stand-in holds; an article opens in WebFragment. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterFragmentTest {

    @Before
    fun setUp() {
        StandIn.server
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.context = app
        MMKV.initialize(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val answer = ApiProvider.apiService.login(
            mapOf("username" to "13800000000", "password" to "Passw0rd", "clientType" to "native")
        ).execute().body()!!
        UserSession.setToken((answer.data as Map<*, *>)["token"].toString())
    }

    private fun idleUntil(done: () -> Boolean) {
        // Up to 100 rounds of 50 ms. It never fails on its own, so a timeout shows up as a null or
        // a mismatch in the next step.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun helpCentreListsArticlesAndOpensOne() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup creates it, so the app's styled views can
        // inflate.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val host = NavHostFragment()
        // Marked primary so the host handles back and navigation for the activity.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        nav.graph = nav.navInflater.inflate(R.xml.app_nav_graph_main).apply { setStartDestination(R.id.HelpCenterFragment) }
        ShadowLooper.idleMainLooper()
        val screen = host.childFragmentManager.primaryNavigationFragment as HelpCenterFragment
        val classes = screen.binding.rv
        // Waits for both adapter items and laid-out children, since
        // findViewHolderForAdapterPosition needs attached views.
        idleUntil { (classes.adapter?.itemCount ?: 0) > 0 && classes.childCount > 0 }

        val firstClass = classes.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("新手入门", firstClass.findViewById<TextView>(R.id.nameText).text.toString())
        firstClass.performClick()
        // Looked up afresh on each call, because the class row's nested list fills only after the
        // click.
        fun articles() = classes.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.articleListView)
        idleUntil { (articles()?.childCount ?: 0) > 0 }
        val article = articles()!!.getChildAt(0)
        assertEquals("如何发布商品", article.findViewById<TextView>(R.id.tv_title).text.toString())
        article.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.WebFragment, nav.currentDestination!!.id)
        // The WebFragment entry's title argument must equal the tapped article's title.
        assertEquals("如何发布商品", nav.currentBackStackEntry!!.arguments!!.getString("title"))
        assertTrue(host.childFragmentManager.primaryNavigationFragment is WebFragment)
    }
}
