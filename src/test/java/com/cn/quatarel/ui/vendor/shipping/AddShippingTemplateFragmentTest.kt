/*
 * Hosts AddShippingTemplateFragment alone in a plain AppCompatActivity with its own
 * NavHostFragment. It checks that a template with a name and one area, once saved, reaches
 * shippingTemplates in StandIn.server as by-piece billing. setUp prepares what the app reads
 * before the screen loads (the context holder, MMKV and a device id), then logs in and stores the
 * token in UserSession. The area picker's answer is written into the previous back-stack entry's
 * savedStateHandle and then popped, so the fragment receives it as it would after a confirm in the
 * picker.
 */
package com.cn.quatarel.ui.vendor.shipping

import android.app.Application
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.api.ApiProvider
import app.api.StandIn
import app.core.AppContextHolder
import app.prefs.UserSession
import com.cn.quatarel.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** A new shipping template by piece: name, one area row (as the area picker hands it back), save. */
@RunWith(RobolectricTestRunner::class)
class AddShippingTemplateFragmentTest {

    @Before
    fun setUp() {
        StandIn.server
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.context = app
        MMKV.initialize(app)
        // Writes a fixed ANDROID_ID into the Robolectric content resolver, so code that reads the
        // device id gets a value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val answer = ApiProvider.apiService.login(
            mapOf("username" to "13800000000", "password" to "Passw0rd", "clientType" to "native")
        ).execute().body()!!
        UserSession.setToken((answer.data as Map<*, *>)["token"].toString())
    }

    /**
     * Up to 100 rounds of idle, check and 50 ms sleep, about 5 s in total. On timeout it returns
     * silently, so the assertion that follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun newTemplateByPieceIsSaved() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup creates the views, so the screen inflates with the app
        // theme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        // The main graph is inflated with its start destination replaced by the add screen. A null
        // templateId together with canModify true opens the screen for a new, editable template.
        nav.setGraph(
            nav.navInflater.inflate(R.xml.app_nav_graph_main).apply { setStartDestination(R.id.AddShippingTemplateFragment) },
            bundleOf("templateId" to null, "canModify" to true)
        )
        ShadowLooper.idleMainLooper()
        val screen = host.childFragmentManager.primaryNavigationFragment as AddShippingTemplateFragment
        val rows = screen.binding.llAreaContainer
        // The screen adds its first area row asynchronously, and that row must exist before its
        // tv_area is clicked.
        idleUntil { rows.childCount == 1 }

        screen.binding.editor.setText("江浙沪按件")
        rows.getChildAt(0).findViewById<TextView>(R.id.tv_area).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.ShippingAreaSelectFragment, nav.currentDestination!!.id)
        // what the area picker hands back on its confirm
        nav.previousBackStackEntry!!.savedStateHandle["TAG_AREA"] =
            listOf(listOf("上海市"), listOf("310000"), listOf<String>(), listOf<String>())
        nav.popBackStack()
        idleUntil { screen.binding.llAreaContainer.getChildAt(0)?.findViewById<TextView>(R.id.tv_area)?.text.toString() == "上海市" }
        // The typed name must survive the round trip through the picker destination.
        assertEquals("江浙沪按件", screen.binding.editor.text.toString())
        screen.binding.tvSave.performClick()

        fun saved() = StandIn.server.records("shippingTemplates").firstOrNull { it.get("name").asString == "江浙沪按件" }
        idleUntil { saved() != null }
        // When nothing was saved, the failure message carries the latest toast text, which is
        // where the screen reports a refused save.
        val template = saved() ?: error("not saved: " + ShadowToast.getTextOfLatestToast())
        // The saved template must have billingType 1, Shanghai's id 310000 as the first province,
        // and a firstItem of 1.
        assertEquals("1", template.get("billingType").asString)
        val area = template.getAsJsonArray("deliveryAreaList")[0].asJsonObject
        assertEquals("310000", area.getAsJsonObject("areaId").getAsJsonArray("provinceIdList")[0].asString)
        assertEquals("1", area.get("firstItem").asString)
    }
}
