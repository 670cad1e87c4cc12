package app.order

import app.api.waitFor
import app.api.row
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.api.ApiProvider
import app.api.StandIn
import app.cashout.model.PermissionUtils
import app.order.dialog.OrderListFragment
import app.order.dialog.OrderTabsFragment
import app.prefs.CacheStore
import app.shortcut.HomeFragment
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.OrderItemEntity
import com.cn.quatarel.ui.main.MainActivity
import com.cn.quatarel.ui.main.MainFragment
import com.cn.quatarel.ui.order.OrderDetailFragment
import com.cn.quatarel.ui.order.OrderManagerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The order hub as a signed-in user reaches it from the home tab: status tabs, then an order's detail. */
@RunWith(RobolectricTestRunner::class)
class OrderScreensFromTabsTest {

    /**
     * The !! calls make setup fail at once if the user-codes response has no body or no data.
     */
    @Before
    fun signIn() {
        CacheStore.setFirstOpen(false)
        StandIn.signIn()
        // as the shop choice at login does: the account's permission codes are stored
        PermissionUtils.updatePermissions(ApiProvider.apiService.getUserCodes().execute().body()!!.data!!)
    }

    /**
     * Returns the first child fragment of type T; first() throws NoSuchElementException when none
     * exists, so a missing screen fails the test here.
     */
    private inline fun <reified T : Fragment> Fragment.child(): T =
        childFragmentManager.fragments.filterIsInstance<T>().first()

    @Test
    fun waitPayOnHomeOpensOrderTabsAndAnOrderOpensItsDetail() {
        ActivityScenario.launch(MainActivity::class.java).use { sc -> sc.onActivity { activity ->
            ShadowLooper.idleMainLooper()
            // single() also fails the test if the activity holds zero or several nav hosts.
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            val home = host.child<MainFragment>().child<HomeFragment>()
            home.binding.btnWaitPay.performClick()
            // Idling lets the navigation triggered by the click finish before the destination is
            // read.
            ShadowLooper.idleMainLooper()
            assertEquals(R.id.OrderManagerFragment, host.navController.currentDestination!!.id)
            val tabs = host.child<OrderManagerFragment>().child<OrderTabsFragment>()
            val list = tabs.childFragmentManager.fragments.filterIsInstance<OrderListFragment>()
                .first { it.viewModel.status == "10" }
            val adapter = list.binding.recyclerView.adapter as app.order.dialog.OrderListAdapter
            // The list fills asynchronously, so the adapter is polled until it has rows.
            waitFor { adapter.data.isNotEmpty() }
            val unpaid = StandIn.server.records("orders")
                .filter { it.get("vendorId").asString == "101" && it.get("status").asString == "10" }
                .map { it.get("orderSn").asString }.toSet()
            // Adapter rows map to order numbers, and an order can span several rows, so both sides
            // are compared as sets.
            assertEquals(unpaid, adapter.data.map(OrderItemEntity::orderSn).toSet())

            // each order's row heads with the day it was made
            val first = list.binding.recyclerView.row(0)
            assertEquals(app.util.DateUtils.formatDate(StandIn.server.record("orders", adapter.data[0].orderSn).get("createTime").asLong),
                first.findViewById<android.widget.TextView>(R.id.timeTextView).text.toString())

            // a goods row of the first order (its buyer row opens the customer instead)
            val row = adapter.data.indexOfFirst { it is OrderItemEntity.GoodsEntity }
            val orderSn = adapter.data[row].orderSn
            list.binding.recyclerView.scrollToPosition(row)
            // RecyclerView only binds holders near the visible range, so the test waits after
            // scrolling before clicking.
            waitFor { list.binding.recyclerView.findViewHolderForAdapterPosition(row) != null }
            list.binding.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(R.id.OrderDetailFragment, host.navController.currentDestination!!.id)
            val detail = host.child<OrderDetailFragment>()
            // Detail data arrives asynchronously, so the status field is polled until it is
            // filled.
            waitFor { detail.binding.text2.text.isNotEmpty() }
            assertEquals(StandIn.server.record("orders", orderSn).get("statusStr").asString, detail.binding.text2.text.toString())
        } }
    }
}
