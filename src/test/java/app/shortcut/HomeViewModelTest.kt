/*
 * Runs HomeViewModel.loadAllData with no screen and compares its LiveData with the orders and
 * wallet StandIn.server holds for shop 101, or checks the failure when no one is signed in. setUp
 * sets the application context, MMKV and a device id and empties the token, so a test stays signed
 * out until logIn stores the token from the login answer.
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

/** The home tab's data (HomeViewModel, as HomeFragment loads it on resume) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    @Before
    fun setUp() {
        StandIn.server
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.context = app
        MMKV.initialize(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // An empty token leaves the second test with no session.
        UserSession.setToken("")
    }

    private fun logIn() {
        val answer = ApiProvider.apiService.login(
            mapOf("username" to "13800000000", "password" to "Passw0rd", "clientType" to "native")
        ).execute().body()!!
        UserSession.setToken((answer.data as Map<*, *>)["token"].toString())
    }

    /** Runs the main looper until [done] holds (the requests run on other threads). */
    private fun idleUntil(done: () -> Boolean) {
        // At most 100 rounds of idling and a 50 ms sleep, about 5 seconds; on timeout it returns
        // quietly and the assertions that follow fail.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun homeShowsTheShopsOrderCountsBalanceAndModules() {
        logIn()
        // Expected figures are counted from the records: status 10 orders are unpaid and 20
        // unshipped, kept as strings to match the LiveData, so three unpaid orders give "3".
        val orders = StandIn.server.records("orders").filter { it.get("vendorId").asString == "101" }
        val unpaid = orders.count { it.get("status").asString == "10" }.toString()
        val unshipped = orders.count { it.get("status").asString == "20" }.toString()
        val balance = StandIn.server.records("wallets").first { it.get("vendorId").asString == "101" }
            .get("currentBalanceAmountStr").asString

        val vm = HomeViewModel(SavedStateHandle())
        vm.loadAllData()
        // The balance, modules and unpaid count are awaited together, so the assertions run only
        // once all three have arrived.
        idleUntil { vm.balance.value == balance && vm.uiModel.value != null && vm.toBePaidCount.value == unpaid }

        assertEquals(balance, vm.balance.value)
        assertEquals(unpaid, vm.toBePaidCount.value)
        assertEquals(unshipped, vm.toBeDeliveredCount.value)
        assertEquals("欢迎使用商家助手", vm.announcement.value)
        assertTrue(vm.uiModel.value!!.data!!.appList.any { it.code == "0303" })
        // the figures are cached for the next start
        assertTrue(CacheStore.getHomeOrder().contains(unpaid))
    }

    @Test
    fun withoutASessionTheFiguresStayAndTheFailureReachesTheModuleList() {
        val vm = HomeViewModel(SavedStateHandle())
        vm.loadAllData()
        // Waits for a finished, failed module result before the balance is read.
        idleUntil { vm.uiModel.value?.isFinished == true && vm.uiModel.value?.isSuccess() == false }

        assertFalse(vm.uiModel.value!!.isSuccess())
        assertEquals("\uffe50", vm.balance.value)
    }
}
