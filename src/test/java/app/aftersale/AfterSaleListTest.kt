/*
 * Exercises two after-sale view models directly, without screens, against StandIn's server after
 * signing in. Each load is polled for up to 10 seconds, idling the main looper on every pass until
 * the LiveData holds a value.
 */
package app.aftersale

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.api.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.cn.quatarel.repository.entity.AfterSaleEntity
import kotlinx.coroutines.runBlocking

/** The after-sale list tab and agreeing to a return (RefundListFragment's view model) against the backend stand-in, shop 101. */
@RunWith(RobolectricTestRunner::class)
class AfterSaleListTest {

    @Before
    fun setUp() {
        StandIn.signIn()
    }

    @Test
    fun refreshingTheAllTabLoadsTheShopsRefundsAndStopsTheSpinner() {
        val vm = RefundListViewModel(SavedStateHandle())
        vm.setStatus("0")
        vm.refresh()
        // refreshing turns true at once, before any response arrives, and is expected to be false
        // again once the page is in.
        assertEquals(true, vm.refreshing.value)
        val end = System.currentTimeMillis() + 10_000
        // Idling the main looper delivers posted results. The deadline keeps a stuck load from
        // hanging the test, and the !! below then fails it.
        while (vm.getListLiveData().value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val page = vm.getListLiveData().value!!
        assertTrue(page.isSuccess())
        // A refresh loads page 1.
        assertEquals(1, page.data!!.pageNum)
        assertTrue(page.data!!.list.any { it.refundSn == "RF20261203" })
        assertEquals(false, vm.refreshing.value)
    }

    @Test
    fun agreeingToAReturnNeedsAnAddressThenSendsTheChosenOne() {
        val vm = AfterSaleDetailViewModel(SavedStateHandle())
        vm.loadRefund(AfterSaleEntity().apply { refundSn = "RF20261201" })
        // With no address chosen, submitRefund returns false and shows the toast checked below.
        runBlocking { assertEquals(false, vm.submitRefund()) }
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast())
        vm.refresh()
        val end = System.currentTimeMillis() + 10_000
        while (vm.addressList.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val list = vm.addressList.value!!.data!!.list
        // Once addresses load, the preselected id is the address marked default, or an empty
        // string when none is marked.
        assertEquals(list.firstOrNull { it.default }?.id ?: "", vm.getAddressId())
        // The test then picks the first address itself. A successful submit moves RF20261201 to
        // 待买家退货 on the server.
        vm.setAddressId(list.first().id)
        assertTrue(runBlocking { vm.submitRefund() })
        val refund = StandIn.server.record("refunds", "RF20261201")
        assertEquals("待买家退货", refund.get("statusStr").asString)
    }
}
