/*
 * Drives the batch goods view model against StandIn.server end to end. Two warehouse goods are
 * created through the API under a tag made unique by nanoTime. A warehouse-list model (statusLabel
 * 2) searches that tag and must find exactly those two, then puts them on shelf. A second model
 * for the on-sale list (statusLabel 1) deletes them. Every step waits on a LiveData with awaitNew,
 * then checks the records StandIn.server stores.
 */
package app.goods.list

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.api.StandIn
import com.cn.quatarel.repository.entity.GoodsForUploadEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Batch manage (GoodsBatchManageFragment's lists, GoodsListFragment + GoodsManageViewModel) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoodsBatchJobsTest {

    @Before
    fun setUp() {
        StandIn.signIn()
    }

    /**
     * Tries up to 200 times, each advancing the Robolectric main looper by 50 ms and sleeping 20
     * ms. A value counts only if it is non-null and not the same instance as before, which
     * defaults to what the LiveData held at the call, so an earlier result is not taken for a new
     * one. When no new value arrives it throws AssertionError.
     */
    private fun <T> awaitNew(ld: LiveData<T>, before: T? = ld.value): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val v = ld.value
            if (v != null && v !== before) return v
            Thread.sleep(20)
        }
        throw AssertionError("no value")
    }

    private fun newWarehouseGoods(name: String): String {
        assertEquals("0000", ApiProvider.apiService.addGoods(GoodsForUploadEntity(name = name)).execute().body()!!.code)
        return StandIn.server.records("goods").first { it.get("name").asString == name }.get("vendorSpuId").asString
    }

    @Test
    fun searchCheckAndBatchListThenDelete() {
        val tag = "批量${System.nanoTime()}"
        val ids = listOf(newWarehouseGoods("${tag}A"), newWarehouseGoods("${tag}B"))
        val warehouse = GoodsManageViewModel(SavedStateHandle()).apply { statusLabel = 2; keywords = tag }
        warehouse.reset()
        val page = awaitNew(warehouse.goodsResult)
        assertEquals(ids.toSet(), page.data!!.list.map { it.vendorSpuId }.toSet())

        // 上架 the checked goods: both go on sale and the selection is cleared.
        warehouse.selectedSpuIds.addAll(ids)
        warehouse.putOnShelf(ids)
        assertEquals(ids, awaitNew(warehouse.operationResult).data)
        ids.forEach { assertEquals("0", StandIn.server.record("goods", it).get("status").asString) }
        assertTrue(warehouse.selectedSpuIds.isEmpty())

        // 删除 from the on-sale list.
        val onSale = GoodsManageViewModel(SavedStateHandle()).apply { statusLabel = 1; keywords = tag }
        onSale.deleteGoods(ids)
        assertEquals(ids, awaitNew(onSale.operationResult).data)
        assertTrue(StandIn.server.records("goods").none { it.get("name").asString.startsWith(tag) })
    }
}
