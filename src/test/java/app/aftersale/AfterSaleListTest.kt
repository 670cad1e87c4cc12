package app.aftersale

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.api.ApiProvider
import app.api.StandIn
import app.core.AppContextHolder
import app.prefs.UserSession
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The after-sale list tab (RefundListFragment's view model) against the backend stand-in, shop 101. */
@RunWith(RobolectricTestRunner::class)
class AfterSaleListTest {

    @Before
    fun setUp() {
        StandIn.server
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.context = app
        MMKV.initialize(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        UserSession.setToken("")
        val login = ApiProvider.apiService.login(
            mapOf("username" to "13800000000", "password" to "Passw0rd", "clientType" to "native")
        ).execute().body()!!
        UserSession.setToken((login.data as Map<*, *>)["token"].toString())
        UserSession.setVendorId("101")
    }

    @Test
    fun refreshingTheAllTabLoadsTheShopsRefundsAndStopsTheSpinner() {
        val vm = RefundListViewModel(SavedStateHandle())
        vm.setStatus("0")
        vm.refresh()
        assertEquals(true, vm.refreshing.value)
        val end = System.currentTimeMillis() + 10_000
        while (vm.getListLiveData().value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val page = vm.getListLiveData().value!!
        assertTrue(page.isSuccess())
        assertEquals(1, page.data!!.pageNum)
        assertTrue(page.data!!.list.any { it.refundSn == "RF20261203" })
        assertEquals(false, vm.refreshing.value)
    }
}
