/*
 * Moves goods g1002 on and off the shelf and checks which status list holds it. tabIds builds a
 * fresh view model for one status, refreshes it and waits for data; the test treats status 1 as
 * the on-sale tab and status 2 as the warehouse tab. idleUntil re-runs its condition, so each
 * retry reloads the tab.
 */
package app.goods

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.api.StandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** 商品变更 (GoodsChangeFragment's tabs, GoodsListChildFragment's view model): a changed goods delisted moves from 出售中 to 仓库中. */
@RunWith(RobolectricTestRunner::class)
class GoodsChangeListTest {

    /**
     * Each of up to 200 tries advances the main looper by 50 ms, about 10 s of looper time in all,
     * plus at least 4 s of real sleep, before the test fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun tabIds(status: Int): List<String> {
        // A new view model for each call, so no earlier result can satisfy the null check below.
        val tab = GoodsChangeListViewModel(SavedStateHandle()).apply { statusLabel = status }
        tab.refresh()
        idleUntil { tab.goodsLiveData.value != null }
        return tab.goodsLiveData.value!!.data!!.list.map { it.vendorSpuId }
    }

    @Test
    fun delistedChangedGoodsMovesToWarehouseTab() {
        StandIn.signIn(vendorId = null)

        val row = GoodsChangeListViewModel(SavedStateHandle())
        row.changeShelf("g1002", true)
        idleUntil { "g1002" in tabIds(1) }
        row.changeShelf("g1002", false)
        idleUntil { "g1002" in tabIds(2) }
        // Moving the goods to status 2 must also remove it from status 1.
        assertTrue("g1002" !in tabIds(1))
        row.changeShelf("g1002", true)
        idleUntil { "g1002" in tabIds(1) }
    }
}
