/*
 * Tests the goods editor's category and brand pickers by placing each fragment in
 * LoginContainerActivity's content view and waiting for its data from StandIn. setUp initialises
 * the context holder, MMKV and a fixed ANDROID_ID, then logs in through the API service with fixed
 * credentials and stores the returned token. await polls the main looper and fails if its
 * condition never holds.
 */
package com.cn.quatarel.ui.goods.editor

import android.app.Application
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiProvider
import app.api.StandIn
import app.core.AppContextHolder
import app.goodsedit.BrandAdapter
import app.goodsedit.ClassNameAdapter
import app.prefs.UserSession
import com.cn.quatarel.ui.login.LoginContainerActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The goods editor's category and brand pickers, loading from the stand-in's category tree and brand groups. */
@RunWith(RobolectricTestRunner::class)
class GoodsPickersTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        StandIn.server
        AppContextHolder.context = app
        MMKV.initialize(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val login = ApiProvider.apiService.login(
            mapOf("username" to "13800000000", "password" to "Passw0rd", "clientType" to "native")
        ).execute().body()!!
        // The login body's data is read as a map and its token entry stored; a missing key would
        // store the string "null".
        UserSession.setToken((login.data as Map<*, *>)["token"].toString())
    }

    private fun await(done: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(25)
        }
        // After 200 rounds of 25 ms, about five seconds, the condition is checked once more and
        // the test fails with "timed out".
        assertTrue("timed out", done())
    }

    private fun <F : Fragment> show(screen: F, block: (F) -> Unit) {
        ActivityScenario.launch(LoginContainerActivity::class.java).onActivity { activity ->
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
            block(screen)
        }
    }

    @Test
    fun tappingAParentCategoryShowsItsChildren() = show(GoodsClassSelectFragment()) { screen ->
        val parents = screen.binding.parentList
        val children = screen.binding.childGrid.adapter as ClassNameAdapter
        await { (parents.adapter?.itemCount ?: 0) == 2 }
        // Before any tap, the child grid already shows the first parent's children.
        assertEquals(listOf("水果", "蛋品"), children.data.map { it.name })
        // The list is laid out by hand so that view holders exist; without it,
        // findViewHolderForAdapterPosition returns null.
        layout(parents)
        parents.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf("大米"), children.data.map { it.name })
    }

    @Test
    fun searchFiltersBrandsAndShowsTheEmptyView() = show(BrandListFragment()) { screen ->
        val b = screen.binding
        val brands = b.rv.adapter as BrandAdapter
        await { brands.data.isNotEmpty() }
        assertEquals(View.VISIBLE, b.viewLetterIndexView.visibility)
        // Each setText filters at once, with no looper idling: a match hides the letter index, and
        // no match shows the empty view.
        b.etSearch.setText("鲜")
        assertEquals(listOf("鲜丰"), brands.data.map { it.name })
        assertEquals(View.GONE, b.viewLetterIndexView.visibility)
        b.etSearch.setText("没有这个")
        assertEquals(View.VISIBLE, b.clEmpty.visibility)
    }

    private fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }
}
