package app.goods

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** 商品同步设置 (GoodsChangeSettingFragment's SyncViewModel): the switch is saved and read back from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoodsChangeSettingTest {

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun autoSyncSwitchIsSavedAndReadBack() {
        StandIn.server
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.context = app
        MMKV.initialize(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val login = ApiProvider.apiService.login(
            mapOf("username" to "13800000000", "password" to "Passw0rd", "clientType" to "native")
        ).execute().body()!!
        UserSession.setToken((login.data as Map<*, *>)["token"].toString())

        val wanted = ApiProvider.apiService.getGoodsAutoChange().execute().body()!!.data != true
        val setting = SyncViewModel(SavedStateHandle())
        var spins = 0
        idleUntil { ++spins > 30 && setting.loading.value == !wanted }
        setting.loading.value = wanted
        setting.sync()
        idleUntil { setting.getSyncResult().value != null }
        assertTrue(setting.getSyncResult().value!!.isSuccess())

        val reopened = SyncViewModel(SavedStateHandle())
        idleUntil { reopened.loading.value == wanted }
        assertEquals(wanted, ApiProvider.apiService.getGoodsAutoChange().execute().body()!!.data)
    }
}
