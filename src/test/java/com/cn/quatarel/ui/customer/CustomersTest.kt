/*
 * Exercises the customer screens and view models against StandIn's records after a signed-in
 * setUp. A screen is hosted by inflating the main nav graph into LoginContainerActivity's nav
 * host, with the customer info screen as start, and then navigating to the screen under test.
 * waitFor polls the main looper because requests complete off it. Results are checked both in
 * screen or view-model state and in the server's stored records.
 */
package com.cn.quatarel.ui.customer

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.api.StandIn
import app.customer.ui.CustomerLabelViewModel
import app.customer.ui.CustomerListViewModel2
import app.prefs.CacheStore
import app.prefs.UserSession
import app.util.putUserValue
import com.cn.quatarel.R
import androidx.core.os.bundleOf
import com.cn.quatarel.ui.login.LoginContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Customers: add a customer on its screen, find it by search; tag a customer with labels. */
@RunWith(RobolectricTestRunner::class)
class CustomersTest {

    @Before
    fun setUp() {
        // Signs in with no vendor, then writes the token, user id and vendor id into the stores by
        // hand, so the screens see a complete session.
        StandIn.signIn(vendorId = null)
        putUserValue("sp_key_token", UserSession.getToken())
        UserSession.setUserId("u1")
        UserSession.setVendorId("101")
        CacheStore.setFirstOpen(false)
    }

    /** Idles the main looper until [done] holds (requests run off the main thread). */
    private fun waitFor(done: () -> Boolean) {
        // At most 100 rounds with 50 ms sleeps, about five seconds; on timeout it returns without
        // failing, leaving the next assertion to fail.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper()
    }

    private fun customers() = StandIn.server.records("customers")

    /**
     * The main graph's customer screens in a running activity's nav host, starting at customer b1's
     * info screen (MainActivity's own start screen, MainFragment, is not built yet), then [destId].
     */
    private fun openFromCustomerInfo(destId: Int, block: (NavHostFragment) -> Unit) {
        ActivityScenario.launch(LoginContainerActivity::class.java).onActivity { activity ->
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            val graph = host.navController.navInflater.inflate(R.xml.app_nav_graph_main)
            graph.setStartDestination(R.id.CustomerInfoFragment)
            // buyerId b1 goes in as the start destination's arguments, so the info screen shown
            // after saving is b1's.
            host.navController.setGraph(graph, bundleOf("buyerId" to "b1"))
            host.navController.navigate(destId)
            ShadowLooper.idleMainLooper()
            block(host)
        }
    }

    @Test
    fun addCustomerOnItsScreenThenSearchFindsIt() {
        // nanoTime % 9000 plus 1000 gives a four-digit tail from 1000 to 9999 when nanoTime is
        // positive, making a clash with records from earlier tests unlikely.
        val mobile = "1355550" + (1000 + (System.nanoTime() % 9000)).toString()
        openFromCustomerInfo(R.id.AddCustomerFragment) { host ->
            val screen = host.childFragmentManager.primaryNavigationFragment as AddCustomerFragment
            screen.viewModel.mobileInput.value = mobile
            screen.viewModel.realNameInput.value = "新客户"
            screen.binding.tvSave.performClick()
            // Waits first for the record to reach the server and then for navigation away, since
            // both the save request and the pop finish after the click returns.
            waitFor { customers().any { it.get("mobile")?.asString == mobile } }
            waitFor { host.navController.currentDestination?.id != R.id.AddCustomerFragment }
            assertTrue(customers().any { it.get("mobile").asString == mobile && it.get("realName").asString == "新客户" })
            assertEquals(R.id.CustomerInfoFragment, host.navController.currentDestination?.id)
            // Back on the info screen it opened from: customer b1's stored profile is shown.
            val info = host.childFragmentManager.primaryNavigationFragment as CustomerInfoFragment
            waitFor { info.viewModel.name.value == "张三" }
            assertEquals("13700000001", info.viewModel.mobile.value)
        }
        // A fresh list view model, outside any screen, searches by the new mobile; exactly that
        // one customer must come back.
        val search = CustomerListViewModel2(SavedStateHandle())
        search.keywords.value = mobile
        search.refresh()
        waitFor { search.customers.value?.isFinished == true }
        assertEquals(listOf(mobile), search.customers.value!!.data!!.list.map { it.mobile })
    }

    @Test
    fun addCustomerRejectsABadMobileWithoutARequest() {
        val before = customers().size
        openFromCustomerInfo(R.id.AddCustomerFragment) { host ->
            val screen = host.childFragmentManager.primaryNavigationFragment as AddCustomerFragment
            screen.viewModel.mobileInput.value = "12345"
            screen.binding.tvSave.performClick()
            // A condition that never holds makes waitFor idle for the full five seconds, giving
            // any request time to arrive before the record count is compared.
            waitFor { false }
            assertEquals(R.id.AddCustomerFragment, host.navController.currentDestination?.id)
        }
        assertEquals(before, customers().size)
    }

    @Test
    fun labelsChosenForACustomerAreStoredOnIt() = runBlocking {
        val vm = CustomerLabelViewModel(SavedStateHandle())
        // createLabel and saveLabels return their result directly inside runBlocking, while
        // loadLabels reports through labelsResult, so only that one is polled.
        assertTrue(vm.createLabel("回头客"))
        vm.loadLabels()
        waitFor { vm.labelsResult.value?.isFinished == true }
        val label = vm.labelsResult.value!!.data!!.first { it.name == "回头客" }
        vm.buyerId = "b2"
        vm.selectedLabels = mutableListOf(label)
        assertTrue(vm.saveLabels())
        // The saved tag ids are read back from customer b2's stored record, not from the view
        // model.
        val tagIds = StandIn.server.record("customers", "b2").getAsJsonArray("tagIds").map { it.asString }
        assertTrue(label.id in tagIds)
    }
}
