/*
 * Tests orders-area view models directly under Robolectric, without their screens, saving to and
 * reading from StandIn.server. Each test builds a view model on an empty SavedStateHandle, fills
 * its LiveData fields and plain properties, and calls an action. It then polls the result LiveData
 * with the local waitFor or reads the server records. Suspend actions run under runBlocking and
 * are checked right after. The validation cases check the toast text and that nothing was stored.
 */
package app.order

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.api.StandIn
import app.area.AreaCache
import app.order.dialog.OrderExportViewModel
import app.order.dialog.OrderSearchViewModel
import app.pickup.PickupPointEditViewModel
import app.prefs.UserSession
import app.refund2.EditRefundAddressViewModel
import app.refund2.RefundAddressViewModel
import app.shipping.ShippingAreaSelectViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The orders area's vendor-side jobs through the view models their screens drive (return addresses,
 * pickup points, the shipping-area picker), against the backend stand-in, logged in as shop 101.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersAreaJobsTest {

    /**
     * The getter reads StandIn.server on every access instead of keeping a reference.
     */
    private val server get() = StandIn.server

    @Before
    fun setUp() {
        StandIn.signIn()
    }

    /** Runs the main looper until [done] holds (the view models request on the IO dispatcher). */
    private fun waitFor(done: () -> Boolean) {
        // Gives up after 10 s of wall time; each round runs the main looper's queued work and then
        // sleeps 10 ms so work on the IO dispatcher can post its result. The last idle and the
        // assertion let a condition that turns true on the final pass still count, while a timeout
        // fails with "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out", done())
    }

    /**
     * The safe call skips records that have no vendorId field.
     */
    private fun addresses() = server.records("refundAddresses").filter { it.get("vendorId")?.asString == "101" }

    @Test
    fun returnAddressIsAddedMadeTheOnlyDefaultAndDeleted() {
        val edit = EditRefundAddressViewModel(SavedStateHandle())
        edit.name.value = "赵退货"
        edit.mobile.value = "13712345678"
        edit.area.value = "上海市 浦东新区"
        // The ids are set directly because no area picker runs here; they go with the area text
        // above.
        edit.provinceId = "310000"; edit.cityId = "310100"; edit.areaId = "310115"
        edit.address.value = "张江路100号"
        edit.saveAddress()
        waitFor { edit.saveLiveData.value != null }
        assertTrue(edit.saveLiveData.value!!.isSuccess())
        val added = addresses().single { it.get("name").asString == "赵退货" }
        assertEquals("张江路100号", added.get("address").asString)

        val list = RefundAddressViewModel(SavedStateHandle())
        list.refresh()
        waitFor { list.refundAddresses.value != null }
        assertTrue(list.refundAddresses.value!!.data!!.list.any { it.name == "赵退货" })

        val id = added.get("id").asString
        // After setDefaultAddress, the new id must be the only default among vendor 101's
        // addresses.
        assertTrue(runBlocking { list.setDefaultAddress(id) })
        assertEquals(listOf(id), addresses().filter { it.get("default")?.asBoolean == true }.map { it.get("id").asString })

        // The delete goes through the list view model, and afterwards no record with that id may
        // remain.
        assertTrue(runBlocking { list.deleteAddress(id) })
        assertFalse(addresses().any { it.get("id").asString == id })
    }

    @Test
    fun returnAddressWithShortAddressIsNotSent() {
        val edit = EditRefundAddressViewModel(SavedStateHandle())
        edit.name.value = "钱退货"
        edit.mobile.value = "13712345678"
        edit.area.value = "北京市 朝阳区"
        // "建国路" has three characters, below the 5 to 100 range that the toast names, so the save
        // stops before any request.
        edit.address.value = "建国路"
        edit.saveAddress()
        // A single idle is enough to show the toast, because validation fails on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("收货人地址长度需要在5-100个字符之间", ShadowToast.getTextOfLatestToast())
        assertFalse(addresses().any { it.get("name").asString == "钱退货" })
    }

    /**
     * Monday and Saturday are ticked, which the saved test expects back as businessDate "1" and
     * "6".
     */
    private fun pickupPoint(name: String) = PickupPointEditViewModel(SavedStateHandle()).apply {
        pickupName.value = name
        mobile.value = "13712345678"
        areaNames.value = "北京市 北京市 朝阳区"
        areaIds = listOf("110000", "110100", "110105")
        address.value = "朝阳路88号院"
        monday.value = true
        saturday.value = true
    }

    @Test
    fun pickupPointIsSavedWithItsDaysAndHours() {
        val vm = pickupPoint("三里屯自提点")
        // Only the hours are set; the saved record is checked for "10" and "20".
        vm.startHour = "10"; vm.endHour = "20"
        vm.savePickupPoint()
        waitFor { vm.saveResult.value != null }
        assertTrue(vm.saveResult.value!!.isSuccess())
        val saved = server.records("pickupPoints").single { it.get("name").asString == "三里屯自提点" }
        assertEquals(listOf("1", "6"), saved.getAsJsonArray("businessDate").map { it.asString })
        assertEquals("10", saved.get("businessTimeStartHour").asString)
        assertEquals("20", saved.get("businessTimeEndHour").asString)
    }

    @Test
    fun pickupPointClosingBeforeItOpensIsNotSent() {
        val vm = pickupPoint("望京自提点")
        // Equal start and end times, 18:30 to 18:30, are rejected, because the end must be later
        // than the start.
        vm.startHour = "18"; vm.startMinute = "30"; vm.endHour = "18"; vm.endMinute = "30"
        vm.savePickupPoint()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast())
        assertFalse(server.records("pickupPoints").any { it.get("name").asString == "望京自提点" })
    }

    @Test
    fun areaPickerLeavesOutDeletedAreasAndReturnsTheCheckedOnes() {
        // The area cache is emptied before the tree loads.
        AreaCache.setAreas(emptyList())
        val vm = ShippingAreaSelectViewModel(SavedStateHandle())
        vm.checkedAreaIds = listOf(listOf("110000"), listOf(), listOf())
        vm.deletedAreaIds = listOf(mutableListOf(), mutableListOf(), mutableListOf("310115"))
        vm.loadAreas()
        waitFor { vm.resultLiveData.value != null }
        // Flattens the tree depth-first into names, so a district is found at any depth.
        fun names(nodes: List<app.shipping.SelectAreaEntity>): List<String> = nodes.flatMap { listOf(it.name) + names(it.children) }
        assertFalse(names(vm.areaTree).contains("浦东新区"))
        assertTrue(names(vm.areaTree).contains("朝阳区"))
        // Index 0 of the result holds the checked names and index 1 their ids: one province
        // checked as "110000" gives ["北京市"] and ["110000"].
        val picked = vm.collectCheckedAreaIds()
        assertEquals(listOf("北京市"), picked[0])
        assertEquals(listOf("110000"), picked[1])
    }

    @Test
    fun ordersAreExportedByMailForAStatusAndRangeUnder180Days() {
        val vm = OrderExportViewModel(SavedStateHandle())
        // The status at index 2 of statusValues is sent as "20".
        vm.status = vm.statusValues[2]
        vm.email.value = "boss@example.com"
        assertTrue(vm.validateInput())
        assertTrue(runBlocking { vm.requestExport() })
        val sent = server.records("exports").last { it.get("email")?.asString == "boss@example.com" }
        assertEquals("20", sent.get("status").asString)

        // 181 days is 181 × 86,400,000 ms = 15,638,400,000 ms, one day over the limit, so
        // validation fails with the range toast.
        vm.startTime = vm.endTime - 181 * 24 * 60 * 60 * 1000L
        assertFalse(vm.validateInput())
        assertEquals("时间范围超过180天", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun orderSearchAsksForAFailedPageAgain() {
        val search = OrderSearchViewModel(SavedStateHandle())
        // With a stale token the first page load fails; after signing in again, the same view
        // model must load page 1 with rows.
        UserSession.setToken("stale")
        search.loadData()
        waitFor { search.pageResult.value != null }
        assertFalse(search.pageResult.value!!.isSuccess())
        StandIn.signIn()
        search.loadData()
        waitFor { search.pageResult.value!!.isSuccess() }
        assertEquals(1, search.pageResult.value!!.data!!.pageNum)
        assertTrue(search.pageResult.value!!.data!!.list.isNotEmpty())
    }
}
