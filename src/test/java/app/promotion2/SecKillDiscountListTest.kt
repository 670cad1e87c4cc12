/*
 * Adds a seckill and a time-limited discount through ApiProvider.apiService, then reads the tab
 * lists through fresh view models set to a status, checking that each activity leaves its tab
 * after the end or delete call. await drives the main looper until a LiveData holds a value, and
 * secKillTab builds a SecKillViewModel for one status and starts its refresh. setUp signs in
 * before each test.
 */
package app.promotion2

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.api.StandIn
import com.cn.quatarel.repository.entity.SecKillEntity
import com.cn.quatarel.repository.entity.UploadDiscountEntity
import discount.DiscountListViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The seckill and time-limited-discount tabs (what SecKillListFragment / DiscountListFragment call) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SecKillDiscountListTest {

    @Before
    fun setUp() {
        StandIn.signIn()
    }

    /**
     * Idles the main looper up to 200 times with 25 ms sleeps, about 5 seconds, returning the
     * first non-null value, and otherwise fails with no answer.
     */
    private fun <T> await(live: LiveData<T>): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            live.value?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no answer")
    }

    /**
     * Each call builds a new view model with its own listLiveData, so every read below comes from
     * its own refresh for that status.
     */
    private fun secKillTab(status: Int) = SecKillViewModel(SavedStateHandle()).apply {
        this.status = status
        refresh()
    }

    @Test
    fun seckillEndedEarlyMovesFromNotStartedTabToEndedTab() {
        val added = ApiProvider.apiService.addSecKill(SecKillEntity(activityName = "h8-seckill", vendorId = "101", spuId = "g1001")).execute().body()!!.data!!
        // Status 3 is the tab the test name calls not started, and 2 the ended one.
        val notStarted = await(secKillTab(3).listLiveData).data!!.list
        assertTrue(notStarted.any { it.id == added.id })

        // The row's "提前结束" button confirms, then calls this; the row leaves the tab on true.
        assertTrue(runBlocking { secKillTab(3).checkActivityEligibility(added.id) })
        assertFalse(await(secKillTab(3).listLiveData).data!!.list.any { it.id == added.id })
        assertTrue(await(secKillTab(2).listLiveData).data!!.list.any { it.id == added.id })
    }

    @Test
    fun discountDeletedLeavesItsTab() {
        val added = ApiProvider.apiService.addTimeLimitedDiscount(UploadDiscountEntity(activityName = "h8-discount")).execute().body()!!.data!!
        val tab = DiscountListViewModel(SavedStateHandle()).apply { status = 3; refresh() }
        assertTrue(await(tab.discountListLiveData).data!!.list.any { it.id == added.id })

        assertTrue(runBlocking { tab.checkActivityJoined(added.id) })
        // A new view model is built for the second read instead of reusing tab.
        val again = DiscountListViewModel(SavedStateHandle()).apply { status = 3; refresh() }
        assertFalse(await(again.discountListLiveData).data!!.list.any { it.id == added.id })
    }
}
