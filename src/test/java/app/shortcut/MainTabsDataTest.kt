/*
 * Signs in through the login call in setUp and stores the token, then drives VendorStatusViewModel
 * and ShortcutViewModel directly, polling with idleUntil until their LiveData fills. The shortcut
 * test waits for both the answer and the CacheStore copy, then builds a second view model that is
 * only idled, to see the cached groups.
 */
package app.shortcut

import android.app.Application
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.api.ApiProvider
import app.api.StandIn
import app.core.AppContextHolder
import app.prefs.CacheStore
import app.prefs.UserSession
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The data behind the shortcut and vendor-centre tabs (their view models, as the tabs call them) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainTabsDataTest {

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

    /**
     * At most 100 rounds of main-looper idling with 50 ms sleeps; on timeout it returns and the !!
     * or assertions that follow fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun vendorCentreShowsTheShopsVersionAndItStaysUnpaid() {
        val vm = VendorStatusViewModel(SavedStateHandle())
        vm.loadVendorStatus()
        idleUntil { vm.vendorStatus.value != null }
        val status = vm.vendorStatus.value!!
        assertEquals("专业版", status.versionName)
        assertEquals("未订购", status.statusName)
        assertFalse(status.payed)
    }

    @Test
    fun shortcutsLoadTheToolGroupsAndCacheThemForTheNextStart() {
        val vm = ShortcutViewModel(SavedStateHandle())
        vm.loadShortcuts()
        // The cache is awaited too, because the second view model below reads it.
        idleUntil { vm.shortcuts.value?.isSuccess() == true && CacheStore.getShortcut().isNotEmpty() }
        val groups = vm.shortcuts.value!!.data!!
        // Some group must hold a tool of type 7 named 优惠券.
        assertTrue(groups.any { g -> g.toolList.any { it.type == "7" && it.name == "优惠券" } })
        // a new view model shows the cached list before any request
        val next = ShortcutViewModel(SavedStateHandle())
        ShadowLooper.idleMainLooper()
        // Only the number of groups is compared with the loaded list.
        assertEquals(groups.size, next.shortcuts.value!!.data!!.size)
    }
}
