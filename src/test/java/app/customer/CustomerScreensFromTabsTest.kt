/*
 * Launches MainActivity under Robolectric with a signed-in user, takes its single NavHostFragment
 * and drives navigation through the nav controller. The main looper is idled after each step, so
 * queued fragment work runs before the destination is checked. rowAt measures and lays out a list
 * at 1080×1920 so its view holders exist, and clickRow clicks one of those rows. onMessageTab
 * opens main pager item 1 for the message-tab tests. Separate tests cover the customer list
 * opening a customer's detail, IM login at launch, a buyer's conversation, a notice type's list
 * and unread badge, and a push-setting switch saved to the server.
 */
package app.customer

import app.api.waitFor
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.cn.quatarel.ui.message.setting.MsgSettingFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.api.StandIn
import app.chat.ForegroundMonitor
import app.prefs.CacheStore
import app.shortcut.MsgFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.customer.CustomerDetailFragment
import com.cn.quatarel.ui.customer.MyCustomerListFragment
import com.cn.quatarel.ui.main.MainActivity
import com.cn.quatarel.ui.main.MainFragment
import com.cn.quatarel.ui.message.ConversationFragment
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** From the signed-in app's tabs: the customer list and its detail, the message tab's conversations. */
@RunWith(RobolectricTestRunner::class)
class CustomerScreensFromTabsTest {

    /**
     * Every test starts from a signed-in user with a loaded profile.
     */
    @Before
    fun signIn() {
        CacheStore.setFirstOpen(false)
        StandIn.signIn()
        StandIn.loadUser()
    }

    /** The row view at [position], after laying the list out on a phone-sized screen. */
    private fun RecyclerView.rowAt(position: Int): View {
        // Under Robolectric a list has no size until it is measured. Without measure and layout,
        // findViewHolderForAdapterPosition returns null and the !! throws, as it also would for a
        // row that lies beyond the 1920 px height.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.clickRow(position: Int) {
        rowAt(position).performClick()
        // Idling lets work queued by the click run, so callers can check currentDestination right
        // after this returns.
        ShadowLooper.idleMainLooper()
    }

    /**
     * The navigation library makes the current destination's fragment the primary navigation
     * fragment; as? yields null for any other type, so callers' !! fails on a wrong screen.
     */
    private inline fun <reified T : Fragment> NavHostFragment.shown(): T? =
        childFragmentManager.primaryNavigationFragment as? T

    /** Opens the signed-in app on its 消息 tab and hands [job] the nav host and the main screen. */
    private fun onMessageTab(job: (NavHostFragment, MainFragment) -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).use { sc -> sc.onActivity { activity ->
            ShadowLooper.idleMainLooper()
            // single() fails unless exactly one nav host is attached.
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            val main = host.shown<MainFragment>()!!
            main.binding.viewPager.currentItem = 1
            ShadowLooper.idleMainLooper()
            job(host, main)
        } }
    }

    @Test
    fun customerListShowsCustomersAndOpensOneDetail() {
        ActivityScenario.launch(MainActivity::class.java).use { sc -> sc.onActivity { activity ->
            ShadowLooper.idleMainLooper()
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            // what the home's "0304" module and the tools tab's "45" shortcut run
            MyCustomerListFragment.navigateTo(host.navController)
            ShadowLooper.idleMainLooper()
            // Confirms that navigateTo actually changed the destination before the screen's views
            // are read.
            assertEquals(R.id.MyCustomerListFragment, host.navController.currentDestination!!.id)
            val list = host.shown<MyCustomerListFragment>()!!
            assertTrue(app.api.findText(list.requireView(), "我的客户")!!.isShown)
            // search and filter are told apart by their icons
            assertTrue(list.binding.ivSearch.drawable.constantState != list.binding.ivFilter.drawable.constantState)
            val rows = list.binding.rv
            waitFor { (rows.adapter as app.customer.ui.CustomerListAdapter).data.any { it.nickname == "张三" } }
            val adapter = rows.adapter as app.customer.ui.CustomerListAdapter
            // The row index is taken from the adapter data once the waited-for customer is
            // present, so indexOfFirst cannot return -1 here.
            rows.clickRow(adapter.data.indexOfFirst { it.nickname == "张三" })
            assertEquals(R.id.CustomerDetailFragment, host.navController.currentDestination!!.id)
            val detail = host.shown<CustomerDetailFragment>()!!
            // The nickname is read only after the detail result has succeeded and the tags have
            // loaded.
            waitFor { detail.viewModel.detail.value?.isSuccess() == true && detail.viewModel.tags.isNotEmpty() }
            assertEquals("张三", detail.viewModel.nickname.value)
        } }
    }

    @Test
    fun messageTabOpensABuyersConversation() {
        // Logs in to IM with no-op callbacks and waits until the SDK reports the user, so the
        // message below arrives for a logged-in user.
        ForegroundMonitor.loginIm("seller_u1", {}, { _, _ -> })
        waitFor { V2TIMManager.getInstance().loginUser == "seller_u1" }
        // A text message is delivered into conversation 101_b1 before the message tab opens, so
        // that conversation appears in the list.
        V2TIMManager.getMessageManager().receiveMessage(
            V2TIMManager.getMessageManager().createTextMessage("在吗"), "101_b1", "b1", "张三", "")
        onMessageTab { host, main ->
            val msg = main.childFragmentManager.fragments.filterIsInstance<MsgFragment>().single()
            val rows = msg.binding.recyclerList
            val adapter = rows.adapter as app.shortcut.HomeItemAdapter
            waitFor { adapter.data.any { it.id == "101_b1" } }
            // the conversation is titled by the group the backend made for the buyer
            assertEquals("张三", adapter.data.first { it.id == "101_b1" }.title)
            // Adapter positions count the header views, so the data index is shifted by
            // headerLayoutCount; a data index of 0 with one header becomes position 1.
            rows.clickRow(adapter.headerLayoutCount + adapter.data.indexOfFirst { it.id == "101_b1" })
            assertEquals(R.id.ConversationFragment, host.navController.currentDestination!!.id)
            assertTrue(host.shown<ConversationFragment>()!!.isResumed)
        }
    }

    @Test
    fun messageTabOpensTheNoticesOfATappedType() {
        onMessageTab { host, main ->
            fun typeList(): RecyclerView {
                val msg = host.shown<MainFragment>()!!.childFragmentManager.fragments.filterIsInstance<MsgFragment>().single()
                val header = (msg.binding.recyclerList.adapter as app.shortcut.HomeItemAdapter).headerLayout!!
                // Exactly one RecyclerView must sit among the header's direct children, or
                // single() throws.
                return (0 until header.childCount).map { header.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
            }
            val types = typeList()
            val typeRows = types.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
            waitFor { typeRows.data.size == 3 }
            val order = typeRows.data.indexOfFirst { (it as com.cn.quatarel.repository.entity.MsgTypeEntity).name == "订单消息" }
            // The unread badge must be visible before the type is opened, so the later check shows
            // that opening it cleared the badge.
            assertEquals(View.VISIBLE, types.rowAt(order).findViewById<View>(R.id.tv_hmt_num).visibility)
            // a type with no icon shows its placeholder in the icon's place
            types.rowAt(order).findViewById<View>(R.id.iv_hmt_icon).run { assertTrue(isShown && width > 0 && background != null) }
            types.clickRow(order)
            assertEquals(R.id.SystemMsgFragment, host.navController.currentDestination!!.id)
            val tabs = host.shown<app.message.ui.SystemMsgTabsFragment>()!!
            // Waits for a resumed notice page, and single() below then fails if more than one page
            // is resumed.
            waitFor { tabs.childFragmentManager.fragments.filterIsInstance<app.message.ui.SystemMsgFragment>().any { it.isResumed } }
            val page = tabs.childFragmentManager.fragments.filterIsInstance<app.message.ui.SystemMsgFragment>().single { it.isResumed }
            val rows = page.binding.recyclerView.adapter as app.message.ui.SystemMsgAdapter
            waitFor { rows.data.isNotEmpty() }
            assertEquals(listOf("新订单"), rows.data.map { it.title })
            // reading the type clears its unread badge
            waitFor { StandIn.server.records("msgTypes").single { it.get("type").asString == "3" }.get("unReadNum").asInt == 0 }
            host.navController.popBackStack()
            ShadowLooper.idleMainLooper()
            // After returning, the badge for the same row position must no longer be visible.
            waitFor { typeList().rowAt(order).findViewById<View>(R.id.tv_hmt_num).visibility != View.VISIBLE }
        }
    }

    @Test
    fun storedSessionIsSignedInToImAtStart() {
        // Logging out before launch means the login seen below can only have come from starting
        // the activity.
        V2TIMManager.getInstance().logout(null)
        ActivityScenario.launch(MainActivity::class.java).use {
            // The wait runs inside use, so the activity stays alive until the login is seen.
            waitFor { V2TIMManager.getInstance().loginUser == "seller_u1" }
        }
    }

    @Test
    fun pushSettingsOpenFromTheMessageTabLoadAndSaveASwitch() {
        onMessageTab { host, main ->
            val msg = main.childFragmentManager.fragments.filterIsInstance<MsgFragment>().single()
            val entry = msg.binding.root.findViewById<TextView>(R.id.tv_msg_setting)
            assertEquals("消息设置", entry.text.toString())
            entry.performClick()
            ShadowLooper.idleMainLooper()
            val settings = host.shown<MsgSettingFragment>()!!
            val rows = settings.binding.rv
            val adapter = rows.adapter as app.edit.MsgSettingAdapter
            waitFor { adapter.data.map { it.title } == listOf("订单消息", "售后消息") }
            // The stored value is read before the tap and its inverse is expected afterwards, so
            // the test holds whichever value the server starts with.
            val open = StandIn.server.records("msgSettings").single { it.get("type").asString == "3" }.get("open").asBoolean
            // The test pairs row 0 with the server record of type "3"; popping back before waiting
            // allows the save to happen either on the tap or on leaving the page.
            rows.rowAt(0).findViewById<CheckBox>(R.id.cb_choose).performClick()
            host.navController.popBackStack()
            ShadowLooper.idleMainLooper()
            waitFor { StandIn.server.records("msgSettings").single { it.get("type").asString == "3" }.get("open").asBoolean == !open }
        }
    }
}
