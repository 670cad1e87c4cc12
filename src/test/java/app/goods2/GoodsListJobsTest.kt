package app.goods2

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

/** Goods list tab (GoodsStatusFragment's GoodsViewModel2) and its row actions against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoodsListJobsTest {

    @Before
    fun setUp() {
        StandIn.signIn()
    }

    /** Runs the main looper (and its clock) until the live data holds a value it did not hold before. */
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

    private fun tab(label: Int, keywords: String? = null) = GoodsViewModel2(SavedStateHandle()).apply {
        statusLabel = label
        this.keywords = keywords
    }

    @Test
    fun listTheShopsGoodsThenTakeOneOnAndOffSale() {
        val onSale = tab(1)
        onSale.refresh()
        val page = awaitNew(onSale.goodsListResult)
        assertTrue(page.isSuccess())
        assertTrue(page.data!!.list.all { it.status == "0" })

        val name = "测试上下架${System.nanoTime()}"
        val id = newWarehouseGoods(name)
        val warehouse = tab(2, name)
        warehouse.refresh()
        assertEquals(listOf(id), awaitNew(warehouse.goodsListResult).data!!.list.map { it.vendorSpuId })

        // 上架: the stand-in stores it on sale and the tab gets the row again to move it out.
        warehouse.listGoods(id)
        val listed = awaitNew(warehouse.goodsResult)
        assertEquals("0", StandIn.server.record("goods", id).get("status").asString)
        assertEquals("0", listed.data!!.status)

        // 下架 from the on-sale tab.
        onSale.delistGoods(id)
        val delisted = awaitNew(onSale.goodsResult, listed)
        assertEquals("10", StandIn.server.record("goods", id).get("status").asString)
        assertEquals("10", delisted.data!!.status)
    }

    @Test
    fun pinToTopAndQuickPriceReachTheStandIn() {
        val name = "测试置顶${System.nanoTime()}"
        val id = newWarehouseGoods(name)
        val vm = tab(2, name)
        vm.refresh()
        val row = awaitNew(vm.goodsListResult).data!!.list.single()
        val before = vm.goodsListResult.value
        kotlinx.coroutines.runBlocking { vm.top(id, row, 0) }
        assertTrue(StandIn.server.record("goods", id).get("top").asBoolean)
        awaitNew(vm.goodsListResult, before)

        // 改价格 on a seeded row's first SKU: the stand-in stores the new price and the row is fetched again.
        val price = "${System.nanoTime() % 1000}.5"
        vm.updatePrice("g1004", "g1004-1", "g1004-1", price)
        awaitNew(vm.goodsResult)
        val sku = StandIn.server.record("goods", "g1004").getAsJsonArray("goodsProducts")[0].asJsonObject
        assertEquals(price.toDouble(), sku.get("price").asDouble, 0.001)
    }
}
