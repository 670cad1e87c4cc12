/*
 * Drives the promotion view models directly, with no fragments, against the StandIn backend. setUp
 * signs in and marks the active network as reaching the internet; await pumps the main looper in
 * 25 ms steps until a LiveData holds an accepted value. couponForm builds a coupon view model
 * filled with a starting set of values that a test can change one field of. The tests check that
 * coupon form rules show a toast and add no record, that a running gift ended early appears among
 * ended gifts and can be deleted, and that selecting all skips pre-sale goods.
 */
package app.promotion

import app.core.AppContextHolder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.api.StandIn
import app.coupon.CouponEditViewModel
import app.coupon.CouponListViewModel
import app.gift.AddGiftViewModel
import com.cn.quatarel.repository.entity.PromotionEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The promotion screens' view models (what the coupon and gift pages call) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PromotionStandInTest {

    @Before
    fun setUp() {
        StandIn.signIn()
        // The device is online (the coupon form checks this before saving).
        val cm = AppContextHolder.context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Attaches the internet capability to cm.activeNetwork in the shadow, so asking for the
        // active network's capabilities reports internet.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Runs the main looper until [live] holds a value that [done] accepts (the view models post from IO). */
    private fun <T> await(live: LiveData<T>, done: (T) -> Boolean = { true }): T {
        // 200 rounds with 25 ms sleeps allow roughly five seconds before failing; the sleep gives
        // the IO work time to post while the looper is idled.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The return inside the inline let leaves await itself with the first value that done
            // accepts; null or rejected values keep the loop going.
            live.value?.let { if (done(it)) return it }
            Thread.sleep(25)
        }
        throw AssertionError("no answer")
    }

    /**
     * A goods row carrying only its id, enough for setPromotions.
     */
    private fun goods(id: String) = PromotionEntity().apply { vendorSpuId = id }

    private fun couponForm(name: String) = CouponEditViewModel(SavedStateHandle()).apply {
        couponName.value = name
        amount.value = "5"
        setUseThresholdEnabled(false)
        count.value = "50"
        perLimit.value = "1"
        val day = 24 * 3600 * 1000L
        // The stand-in keeps real time (Robolectric fakes System.currentTimeMillis in the app).
        effectiveStartTime = java.time.Instant.now().toEpochMilli() + day
        effectiveEndTime = effectiveStartTime + 9 * day
        setAllSpu(false)
        setPromotions(listOf(goods("g1001"), goods("g1002")))
    }

    private fun couponTab(status: Int) = CouponListViewModel(SavedStateHandle()).apply {
        this.status = status
        loadData()
    }

    @Test
    fun couponFormRulesStopTheSaveBeforeTheBackend() {
        // Counting coupon records first lets the last line show that none of the three saves
        // reached the backend.
        val before = StandIn.server.records("coupons").size
        // 100001 is one above the 100000 ceiling named in the expected toast.
        couponForm("A15 面值过大").apply { amount.value = "100001" }.saveCoupon()
        assertEquals("面值仅支持0.01-100000之间", ShadowToast.getTextOfLatestToast())
        // An empty goods list with setAllSpu(false) leaves nothing chosen.
        couponForm("A15 未选商品").apply { setPromotions(emptyList()) }.saveCoupon()
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast())
        // The end one millisecond before the start breaks the time-order rule.
        couponForm("A15 时间倒置").apply { effectiveEndTime = effectiveStartTime - 1 }.saveCoupon()
        assertEquals("结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast())
        assertEquals(before, StandIn.server.records("coupons").size)
    }

    @Test
    fun runningGiftEndedEarlyLeavesTheRunningTabAndIsDeleted() {
        // Status 1 loads the running gifts; await with its default accepts the first posted page.
        val running = AddGiftViewModel(SavedStateHandle()).apply { status = 1; loadData() }
        val gift = await(running.giftPageData).data!!.list.first { it.id == "gf1" }

        // runBlocking waits for the suspend call; true means the early end succeeded.
        assertTrue(runBlocking { running.finishGiftEarly(gift.id) })
        // A separate view model with status 2 loads the ended list, where gf1 must now appear.
        val ended = AddGiftViewModel(SavedStateHandle()).apply { status = 2; loadData() }
        assertTrue(await(ended.giftPageData).data!!.list.any { it.id == "gf1" })

        assertTrue(runBlocking { ended.deleteGift("gf1") })
        // The server's own records, not a list screen, confirm gf1 is gone.
        assertTrue(StandIn.server.records("gifts").none { it.get("id").asString == "gf1" })
    }

    @Test
    fun selectAllLeavesOutThePreSaleGoodsThatATapRefuses() {
        // promotionType 5 is set before selecting, since the pre-sale exclusion is checked for
        // this type here.
        val picker = PromotionListViewModel2(SavedStateHandle())
        picker.promotionType = 5
        // p1 has preSaleType "0" and p2 has "1"; only p1 may be selected.
        val rows = listOf(PromotionEntity(vendorSpuId = "p1", preSaleType = "0"), PromotionEntity(vendorSpuId = "p2", preSaleType = "1"))
        picker.setItemsSelected(rows)
        assertEquals(listOf("p1"), picker.selectedGoods.map { it.vendorSpuId })
        // The checked flags are written onto the entities passed in, so p2 stays unticked as a tap
        // would leave it.
        assertEquals(listOf(true, false), rows.map { it.checked })
    }
}
