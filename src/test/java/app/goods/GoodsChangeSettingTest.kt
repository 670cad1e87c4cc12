/*
 * Checks that the goods auto-sync switch survives a round trip. The test reads the server's
 * current value and aims for its opposite. It writes that value into a SyncViewModel and saves it
 * through sync(). It then proves that a fresh SyncViewModel and the API both read the new value
 * back. Every wait goes through idleUntil, so main-looper tasks and background calls can both
 * finish.
 */
package app.goods

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.api.StandIn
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

    /**
     * Runs up to 200 rounds of 50 ms of simulated looper time, each with a 20 ms real sleep, which
     * is about 10 s of clock. It throws an AssertionError once the rounds run out with done()
     * still false.
     */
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
        StandIn.signIn(vendorId = null)

        // A null value counts as off, so an unset switch makes wanted true.
        val wanted = ApiProvider.apiService.getGoodsAutoChange().execute().body()!!.data != true
        val setting = SyncViewModel(SavedStateHandle())
        var spins = 0
        // At least 31 rounds must pass before the check can succeed, so the view model's first
        // load has landed before the test overwrites loading with wanted.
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
