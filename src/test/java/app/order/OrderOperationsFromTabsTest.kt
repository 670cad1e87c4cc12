/*
 * Robolectric tests that run order operations inside a real MainActivity launched by signedIn.
 * Each test starts from a home tab count button, goes into the order hub and a status tab, and
 * usually reaches an order's detail page. The companion object holds the shared steps: waitFor
 * polls the main looper until a condition holds, openOrder walks from a home button to a detail
 * page, tapAction and dialogView press action buttons and reach the dialog they open, and trackNo,
 * trackCompany and chooseCourier handle the logistics screens. After each action the tests check
 * both the screen and the records on StandIn.server. Some seeded orders are used by more than one
 * test, so a test may find an order in a state another test left.
 */
package app.order

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.api.onScreen
import app.api.ApiProvider
import app.api.StandIn
import app.api.row
import app.api.texts
import app.cashout.model.PermissionUtils
import app.order.dialog.OrderListAdapter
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
import com.cn.quatarel.ui.order.OrderExportFragment
import com.cn.quatarel.ui.order.OrderSearchFragment
import app.order.dialog.OrderAdapter
import com.cn.quatarel.ui.scanner.QrScanFragment
import app.logistics.DeliveryTrackFragment
import com.cn.quatarel.ui.order.delivery.DeliveryDetailFragment
import com.cn.quatarel.ui.order.refund.BusinessRefundFragment
import com.cn.quatarel.ui.order.refund.RefundRecordsFragment
import app.prefs.UserSession
import android.view.inputmethod.EditorInfo
import com.cn.quatarel.ui.order.delivery.DeliveryGoodsFragment
import com.cn.quatarel.ui.order.delivery.LogisticsCompanyListFragment
import app.logistics.LogisticsCompanyAdapter
import com.cn.quatarel.ui.order.delivery.CombineDeliveryConfirmFragment
import com.cn.quatarel.ui.order.delivery.CombineDeliveryFragment
import com.cn.quatarel.ui.order.delivery.ModifyShippingAddressFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The order operations of the detail page, reached from the home tab's order counts. */
@RunWith(RobolectricTestRunner::class)
class OrderOperationsFromTabsTest {

    /**
     * Runs before each test and in this order: the first-open flag is cleared, the user signs in,
     * the user id is set, and the permission codes returned by the server are loaded, all before
     * signedIn launches the activity.
     */
    @Before
    fun signIn() {
        CacheStore.setFirstOpen(false)
        StandIn.signIn()
        UserSession.setUserId("1")
        PermissionUtils.updatePermissions(ApiProvider.apiService.getUserCodes().execute().body()!!.data!!)
    }

    /** One signed-in main screen: its nav host, and the home tab. */
    class Main(val host: NavHostFragment) {
        val nav: NavController get() = host.navController
        /**
         * home is looked up on each access, two levels down: the nav host's MainFragment child,
         * then that fragment's HomeFragment child.
         */
        val home: HomeFragment get() = host.child<MainFragment>().child()
        /**
         * The primary navigation fragment is the destination now on top; the !! throws if there is
         * none.
         */
        fun top(): Fragment = host.childFragmentManager.primaryNavigationFragment!!
    }

    companion object {
        /**
         * Checks done() first, then idles the main looper and sleeps 20 ms between checks, for up
         * to 5 seconds. It then idles once more and asserts, so a condition met by that final idle
         * still passes. On timeout the message includes what(), which defaults to an empty string.
         */
        fun waitFor(what: () -> Any? = { "" }, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 5_000
            while (!done() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(); Thread.sleep(20)
            }
            ShadowLooper.idleMainLooper()
            assertTrue("timed out: ${what()}", done())
        }

        /**
         * Takes the first child fragment of type T, so several fragments of that type do not make
         * it fail.
         */
        inline fun <reified T : Fragment> Fragment.child(): T =
            childFragmentManager.fragments.filterIsInstance<T>().first()

        fun signedIn(block: (Main) -> Unit) {
            // use closes the scenario when the block returns or throws; the whole test body runs
            // inside onActivity.
            ActivityScenario.launch(MainActivity::class.java).use { sc ->
                sc.onActivity { activity ->
                    ShadowLooper.idleMainLooper()
                    // The activity must hold exactly one NavHostFragment, or single() throws.
                    block(Main(activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()))
                }
            }
        }

        fun lays(rv: RecyclerView) {
            val exactly = View.MeasureSpec.EXACTLY
            // Measures and lays out the list at a fixed 1080 by 4000 pixels, so enough rows are
            // bound for findViewHolderForAdapterPosition to find them.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(4000, exactly))
            rv.layout(0, 0, 1080, 4000)
        }

        /** The order tab of [status] in the hub, opened by a home count button, and the order [orderSn] tapped in it. */
        fun Main.openOrder(button: (HomeFragment) -> View, status: String, orderSn: String): OrderDetailFragment {
            button(home).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(R.id.OrderManagerFragment, nav.currentDestination!!.id)
            // The hub's tabs fragment is a child of OrderManagerFragment, itself a child of the
            // nav host.
            val tabs = host.child<OrderManagerFragment>().child<OrderTabsFragment>()
            // the tab of that status is chosen
            tabs.binding.vp.currentItem = listOf("10", "20", "30", "").indexOf(status)
            ShadowLooper.idleMainLooper()
            // The pages hold statuses 10, 20, 30 and the empty string, in that order, so status 20
            // selects page 1. The list is then found by its view model's status, not by its page.
            val list = tabs.childFragmentManager.fragments.filterIsInstance<OrderListFragment>().first { it.viewModel.status == status }
            val adapter = list.binding.recyclerView.adapter as OrderListAdapter
            // While waiting, the failure message lists the distinct order numbers loaded so far.
            waitFor({ adapter.data.map { it.orderSn }.distinct() }) { adapter.data.any { it.orderSn == orderSn } }
            // One order spans several adapter items; the GoodsEntity item for that order is the
            // one clicked to open its detail.
            val row = adapter.data.indexOfFirst { it is OrderItemEntity.GoodsEntity && it.orderSn == orderSn }
            list.binding.recyclerView.scrollToPosition(row)
            // After scrolling, the row needs a layout pass before its view holder exists, so this
            // waits for it.
            waitFor { list.binding.recyclerView.findViewHolderForAdapterPosition(row) != null }
            list.binding.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(R.id.OrderDetailFragment, nav.currentDestination!!.id)
            val detail = top() as OrderDetailFragment
            // Waits until the detail holds this order and its first action button is visible, so
            // tapAction can find its buttons.
            waitFor { detail.viewModel.orderData.value?.orderSn == orderSn && detail.binding.tv1.visibility == View.VISIBLE }
            return detail
        }

        /** Taps the detail page's action button that reads [name]. */
        fun OrderDetailFragment.tapAction(name: String) {
            // Only visible buttons whose text matches count; first() throws if none of the four
            // does.
            listOf(binding.tv1, binding.tv2, binding.tv3, binding.tv4)
                .first { it.visibility == View.VISIBLE && it.text.toString() == name }.performClick()
            ShadowLooper.idleMainLooper()
        }

        /** The view of the dialog the fragment shows now. */
        fun Fragment.dialogView(): View {
            waitFor { childFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
            // Takes the last child DialogFragment that has a view, so when one dialog is followed
            // by another the newer one is used.
            return childFragmentManager.fragments.filterIsInstance<DialogFragment>().last { it.view != null }.requireView()
        }

        /**
         * Waits until no DialogFragment is left at all, including ones whose view is already gone.
         */
        fun Fragment.noDialog() = waitFor { childFragmentManager.fragments.none { it is DialogFragment } }

        /**
         * The server-side order record with that number, read fresh on each call.
         */
        fun order(sn: String) = StandIn.server.record("orders", sn)

        /** On the tracking screen: its first package's number and courier line. */
        fun Main.trackNo(): String {
            // Waits for the tracking destination, then for its first package page to be attached
            // and show a tracking number.
            waitFor { nav.currentDestination!!.id == R.id.DeliveryDetailFragment }
            val tracking = top() as DeliveryDetailFragment
            waitFor { tracking.childFragmentManager.fragments.any { it is DeliveryTrackFragment && it.view != null } }
            val pack = tracking.childFragmentManager.fragments.filterIsInstance<DeliveryTrackFragment>().first()
            waitFor { pack.binding.tvTrackNo.text.isNotEmpty() }
            // the toolbar names the page; the courier, its number and the track are laid out on the scrolling page
            assertEquals("物流详情", tracking.binding.toolbar.title.toString())
            // Each of the courier, number and track views must be shown and have a height above
            // zero, so they are laid out and not only bound.
            waitFor { listOf(pack.binding.tvCompany, pack.binding.tvTrackNo, pack.binding.rvTransportTrack).all { it.isShown && it.height > 0 } }
            return pack.binding.tvTrackNo.text.toString()
        }

        /**
         * Reads the courier line of the first package with no waiting; call it after trackNo,
         * which does the waiting.
         */
        fun Main.trackCompany(): String = (top() as DeliveryDetailFragment).childFragmentManager.fragments
            .filterIsInstance<DeliveryTrackFragment>().first().binding.tvCompany.text.toString()

        /** On the courier list: taps the courier [name] and confirms; back on the screen that opened it. */
        fun Main.chooseCourier(name: String) {
            waitFor { nav.currentDestination!!.id == R.id.LogisticsCompanyListFragment }
            val companies = top() as LogisticsCompanyListFragment
            val rv = companies.binding.rv
            val adapter = rv.adapter as LogisticsCompanyAdapter
            // The courier list loads asynchronously, so this waits until the wanted name is in the
            // adapter before laying out the list.
            waitFor { adapter.data.any { it.name == name } }
            lays(rv)
            rv.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.name == name })!!.itemView.performClick()
            // Picking a row alone does not leave the list; the confirm button does.
            companies.binding.tvCompanyListConfirm.performClick()
            // Waits only for the courier list to be left, whatever destination comes next, so the
            // caller checks where it landed.
            waitFor { nav.currentDestination!!.id != R.id.LogisticsCompanyListFragment }
        }
    }

    /**
     * Takes one unpaid order through 改价, 备注 and 取消订单, checking the stored order after each step.
     * It ends by checking that the order has left the unpaid tab.
     */
    @Test
    fun unpaidOrderIsRepricedGivenAMemoAndCancelledWithAReason() = signedIn { main ->
        val detail = main.openOrder({ it.binding.btnWaitPay }, "10", "SO20261211")

        detail.tapAction("改价")
        detail.dialogView().let {
            // The new amount and the memo are typed into the price dialog before it is confirmed.
            it.findViewById<EditText>(R.id.et_amount).setText("49.80")
            it.findViewById<EditText>(R.id.etExtra).setText("老客优惠")
            it.findViewById<View>(R.id.btnConfirm).performClick()
        }
        // The server must hold the new amount before the memo is checked and the dialog is
        // expected to have closed.
        waitFor { order("SO20261211").get("goodsPayAmount").asString == "49.80" }
        assertEquals("老客优惠", order("SO20261211").get("changePriceMemo").asString)
        detail.noDialog()
        // what the buyer pays follows the new price, in the detail and in the hub's row
        waitFor { detail.binding.text211.text.toString() == "¥49.80" }
        // Popping back returns to the hub so the unpaid tab's row can be checked too.
        main.nav.popBackStack()
        ShadowLooper.idleMainLooper()
        val unpaid = main.host.child<OrderManagerFragment>().child<OrderTabsFragment>().childFragmentManager.fragments
            .filterIsInstance<OrderListFragment>().first { it.viewModel.status == "10" }
        val rows = unpaid.binding.recyclerView
        // The OperateEntity item holds the order's summary text; the item just before it, summary
        // - 1, is clicked to reopen the same order's detail.
        val summary = (rows.adapter as OrderListAdapter).data.indexOfFirst { it is OrderItemEntity.OperateEntity && it.orderSn == "SO20261211" }
        waitFor { rows.row(summary).findViewById<TextView>(R.id.summaryTextView).text.endsWith("¥49.80") }
        rows.row(summary - 1).performClick()
        ShadowLooper.idleMainLooper()
        waitFor { (main.top() as? OrderDetailFragment)?.viewModel?.orderData?.value?.orderSn == "SO20261211" }
        val again = main.top() as OrderDetailFragment
        // A new detail instance is on top, so its first action button must be visible and filled
        // before tapAction is used.
        waitFor { again.binding.tv1.visibility == View.VISIBLE && again.binding.tv1.text.isNotEmpty() }

        again.tapAction("备注")
        again.dialogView().let {
            it.findViewById<EditText>(R.id.et).setText("周五前发出")
            // The memo typed is five characters long, so the counter shows 5 against its limit of
            // 140.
            assertEquals("5/140", it.findViewById<TextView>(R.id.tv_count).text.toString())
            it.findViewById<View>(R.id.tv_confirm).performClick()
        }
        waitFor { order("SO20261211").get("sellerMemo").asString == "周五前发出" }
        again.noDialog()

        again.tapAction("取消订单")
        val reasons = StandIn.server.records("classes").filter { it.get("kind")?.asString == "orderCancel" }
        again.dialogView().let {
            it.findViewById<View>(R.id.tv_confirm).performClick()
            // Confirming with no reason chosen is refused by a toast, and no cancel reaches the
            // server.
            assertEquals("请选择取消理由", ShadowToast.getTextOfLatestToast())
            val rv = it.findViewById<RecyclerView>(R.id.rvReason)
            lays(rv)
            // The second reason is picked; the stored cancelReason is compared below with the
            // second orderCancel record on the server.
            rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            // The 510 ms pause separates the next tap on the confirm button from the previous one.
            Thread.sleep(510)
            it.findViewById<View>(R.id.tv_confirm).performClick()
        }
        // Status 0 marks the order closed, and the detail then reads 已关闭.
        waitFor { order("SO20261211").get("status").asString == "0" }
        assertEquals(reasons[1].get("name").asString, order("SO20261211").get("cancelReason").asString)
        waitFor { again.binding.text2.text.toString() == "已关闭" }

        // back in the 待付款 tab the cancelled order is gone
        main.nav.popBackStack()
        ShadowLooper.idleMainLooper()
        val tabs = main.host.child<OrderManagerFragment>().child<OrderTabsFragment>()
        val list = tabs.childFragmentManager.fragments.filterIsInstance<OrderListFragment>().first { it.viewModel.status == "10" }
        waitFor { (list.binding.recyclerView.adapter as OrderListAdapter).data.none { it.orderSn == "SO20261211" } }
        // Besides the list no longer showing the order, no server record of that number may remain
        // in status 10.
        assertFalse(StandIn.server.records("orders").any { it.get("orderSn").asString == "SO20261211" && it.get("status").asString == "10" })
    }

    /**
     * Ships an order awaiting shipment: checks the shipping page, is refused without a courier,
     * picks one by name, types a tracking number, and follows the result into tracking.
     */
    @Test
    fun orderAwaitingShipmentIsShippedWithTheChosenCourierAndTrackingNumber() = signedIn { main ->
        val detail = main.openOrder({ it.binding.btnWaitShipping }, "20", "SO20261202")
        assertTrue(detail.binding.text22.isShown && detail.binding.text22.text.startsWith("付款时间：2026-")) // a paid order's pay time
        detail.tapAction("发货")
        waitFor { main.nav.currentDestination!!.id == R.id.DeliveryGoodsFragment }
        val ship = main.top() as DeliveryGoodsFragment
        // The page fills asynchronously, so this waits for both goods rows and the express
        // delivery type before checking the layout.
        waitFor { ship.binding.recyclerView.adapter!!.itemCount == 2 && ship.binding.tvDeliveryType.text.toString() == "快递发货" }
        // titled; the receiver and the goods count; courier and number under their captions (express needs them);
        // nothing shipped yet and two goods, so neither the shipped row nor the expand icon
        assertEquals("发货", ship.binding.topBar.title.toString())
        assertEquals(listOf("李四  13700000002", "北京市朝阳区建国路2号", "共2件"), listOf(ship.binding.tvReceiver, ship.binding.tvReceiverAddress, ship.binding.tvTotalNum).map { it.text.toString() })
        assertTrue(ship.binding.llLogisticsCompany.isShown && ship.binding.llTrackNo.isShown && texts(ship.requireView()).containsAll(listOf("发货方式", "物流公司", "物流单号")))
        assertFalse(ship.binding.rlDeliveredGoods.isShown || ship.binding.ivShowMore.isShown)

        ship.binding.tvConfirmSend.performClick()
        // Confirming with no courier is refused by a toast; the waitFor message shows the latest
        // toast text.
        waitFor({ ShadowToast.getTextOfLatestToast() }) { ShadowToast.getTextOfLatestToast() == "请选择物流公司" }
        ship.binding.llLogisticsCompany.performClick()
        main.chooseCourier("中通快递")
        // Choosing a courier returns to the shipping page, not to the detail.
        assertEquals(R.id.DeliveryGoodsFragment, main.nav.currentDestination!!.id)

        // The fragment on top is fetched again after returning, rather than reusing the earlier
        // reference.
        val back = main.top() as DeliveryGoodsFragment
        waitFor { back.binding.tvLogisticsCompanyName.text.toString() == "中通快递" && back.binding.recyclerView.adapter!!.itemCount == 2 }
        back.binding.etTrackNo.setText("ZT1234567890")
        back.binding.tvConfirmSend.performClick()
        // Status 30 marks the order shipped. The delivery record must then hold the courier id
        // matching the chosen name, the typed number, and the ids of both goods.
        waitFor { order("SO20261202").get("status").asString == "30" }
        val sent = StandIn.server.records("deliveries").last { it.get("orderSn")?.asString == "SO20261202" }
        assertEquals("e2", sent.get("expressId").asString)
        assertEquals("ZT1234567890", sent.get("trackNo").asString)
        assertEquals(2, sent.getAsJsonArray("orderGoodsIds").size())
        // After shipping, the app goes back to the detail page, which then shows 已发货.
        waitFor { main.nav.currentDestination!!.id == R.id.OrderDetailFragment }
        waitFor { detail.binding.text2.text.toString() == "已发货" }
        // the detail's logistics row shows the shipment and opens its tracking
        waitFor { detail.binding.bodyLayout.isShown && detail.binding.tickerText10.text.startsWith("【中通快递】") }
        // The logistics row opens tracking; trackNo and trackCompany read the number and courier
        // line there.
        detail.binding.bodyLayout.performClick()
        assertEquals("ZT1234567890", main.trackNo())
        assertEquals("物流公司：中通快递", main.trackCompany())
    }

    /**
     * Two orders to the same receiver are selected together, given one courier and one number, and
     * both become shipped.
     */
    @Test
    fun twoOrdersToOneReceiverAreShippedTogether() = signedIn { main ->
        val detail = main.openOrder({ it.binding.btnWaitShipping }, "20", "SO20261212")
        detail.tapAction("合并发货")
        waitFor { main.nav.currentDestination!!.id == R.id.CombineDeliveryFragment }
        val pick = main.top() as CombineDeliveryFragment
        waitFor { pick.binding.listView.adapter!!.itemCount == 2 }
        pick.binding.selectCheck.performClick()
        // Select-all ticks both listed orders, and its label counts them.
        assertEquals("全选（已选中2条）", pick.binding.selectCheck.text.toString())
        pick.binding.confirmText.performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.CombineDeliveryConfirmFragment }
        val confirm = main.top() as CombineDeliveryConfirmFragment
        waitFor { confirm.binding.tvDeliveryType.text.toString() == "快递发货" }
        // the receiver both orders go to
        assertEquals(listOf("孙七", "13700000009", "北京市海淀区中关村1号"),
            listOf(confirm.binding.tvReceiverName, confirm.binding.tvReceiverMobile, confirm.binding.tvReceiverAddress).map { assertTrue(it.isShown); it.text.toString() })
        // the toolbar is on top and names the page; 确定 is below it
        assertEquals("合并发货", confirm.binding.toolbar.title.toString())
        // Checks the on-screen order: the toolbar starts at the very top and the confirm button
        // lies wholly below it.
        assertTrue(confirm.binding.toolbar.top == 0 && confirm.binding.tvConfirmSend.top > confirm.binding.toolbar.bottom)
        confirm.binding.llLogisticsCompany.performClick()
        main.chooseCourier("圆通速递")
        val back = main.top() as CombineDeliveryConfirmFragment
        waitFor { back.binding.tvLogisticsCompanyName.text.toString() == "圆通速递" }
        back.binding.etTrackNo.setText("YT9876543210")
        back.binding.tvConfirmSend.performClick()
        // One confirm ships both orders, so the wait needs status 30 on each.
        waitFor { order("SO20261212").get("status").asString == "30" && order("SO20261213").get("status").asString == "30" }
        for (sn in listOf("SO20261212", "SO20261213")) {
            val sent = StandIn.server.records("deliveries").first { it.get("orderSn")?.asString == sn }
            // Each order gets its own delivery record with the same courier id, courier name and
            // tracking number.
            assertEquals(listOf("e3", "圆通速递", "YT9876543210"), listOf("expressId", "company", "trackNo").map { sent.get(it).asString })
        }
        // both the confirm page and the order picker close
        waitFor { main.nav.currentDestination!!.id == R.id.OrderDetailFragment }
    }

    /**
     * Changes an order's receiver once, after one refusal for a too-short address, then checks
     * that a second change is blocked on the page.
     */
    @Test
    fun receiverIsChangedOnceFromTheOrderDetail() = signedIn { main ->
        val detail = main.openOrder({ it.binding.btnWaitShipping }, "20", "SO20261203")
        detail.tapAction("修改地址")
        waitFor { main.nav.currentDestination!!.id == R.id.ModifyShippingAddressFragment }
        val edit = main.top() as ModifyShippingAddressFragment
        waitFor { edit.binding.etName.text.toString() == "张三" && edit.binding.etName.isEnabled }
        // titled, each field under its caption
        assertTrue(texts(edit.requireView()).containsAll(listOf("修改收货地址", "收货人", "联系方式", "收货地址")))
        edit.binding.etAddress.setText("上海")
        edit.binding.tvConfirm.performClick()
        // A two-character address is outside the 5 to 100 character range and is refused by toast
        // before any request.
        assertEquals("收货人地址长度需要在5-100个字符之间", ShadowToast.getTextOfLatestToast())
        Thread.sleep(510)
        edit.binding.etName.setText("张三丰")
        edit.binding.etAddress.setText("上海市浦东新区张江路100号")
        edit.binding.tvConfirm.performClick()
        // hasModifiedAddress on the server marks the one allowed change; the waitFor message shows
        // the latest toast.
        waitFor({ ShadowToast.getTextOfLatestToast() }) { order("SO20261203").get("hasModifiedAddress").asBoolean }
        assertEquals("张三丰", order("SO20261203").get("receiverName").asString)
        assertEquals("上海市浦东新区张江路100号", order("SO20261203").get("receiverAddress").asString)
        waitFor { main.nav.currentDestination!!.id == R.id.OrderDetailFragment }

        // a second change is refused on the screen itself
        detail.binding.tickerText2.performClick()
        // The receiver row of the detail reopens the page, which now shows the notice and keeps
        // confirm disabled.
        waitFor { main.nav.currentDestination!!.id == R.id.ModifyShippingAddressFragment }
        val again = main.top() as ModifyShippingAddressFragment
        waitFor { again.binding.tvRemark.text.toString() == "当前订单已修改过收货地址，不能再次修改！" }
        assertFalse(again.binding.tvConfirm.isEnabled)
    }

    /**
     * Reminds a pickup buyer, then confirms the pickup: an empty code and a wrong code are both
     * refused, and the right code is entered on the scan screen.
     */
    @Test
    fun pickupBuyerIsRemindedAndThePickupIsConfirmedByItsCode() = signedIn { main ->
        val detail = main.openOrder({ it.binding.btnWaitShipping }, "20", "SO20261207")
        detail.tapAction("提醒自提")
        detail.dialogView().findViewById<View>(R.id.confirmText).performClick()
        // The reminder sets pickupNoticed on the order; the toast follows.
        waitFor { order("SO20261207").get("pickupNoticed")?.asBoolean == true }
        waitFor { ShadowToast.getTextOfLatestToast() == "已通知买家～" }

        detail.tapAction("确认提货")
        detail.dialogView().let {
            // 确定, 取消 and the scan icon are on screen with a size a finger can reach
            for (id in listOf(R.id.tv_confirm, R.id.tv_cancel, R.id.iv_scan)) assertTrue(it.findViewById<View>(id).onScreen())
            it.findViewById<View>(R.id.tv_confirm).performClick()
            // Confirming with no code is refused by toast.
            assertEquals("请输入提货码", ShadowToast.getTextOfLatestToast())
            // another order's code is refused
            it.findViewById<EditText>(R.id.et_pick_up_code).setText("000000")
            Thread.sleep(510)
            it.findViewById<View>(R.id.tv_confirm).performClick()
            // A code that does not belong to this order is refused, and the order stays in status
            // 20.
            waitFor({ ShadowToast.getTextOfLatestToast() }) { ShadowToast.getTextOfLatestToast() == "提货码错误" }
            assertEquals("20", order("SO20261207").get("status").asString)
            it.findViewById<View>(R.id.iv_scan).performClick()
        }
        // the camera is not there: the code is typed on the scan screen
        waitFor { main.nav.currentDestination!!.id == R.id.QrScanFragment }
        // The scan screen has a text box; the code confirmed there comes back into the same dialog
        // on the detail page.
        val scan = main.top() as QrScanFragment
        scan.binding.etScanCode.setText("886655")
        scan.binding.tvConfirm.performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.OrderDetailFragment }
        detail.dialogView().let {
            waitFor { it.findViewById<EditText>(R.id.et_pick_up_code).text.toString() == "886655" }
            it.findViewById<View>(R.id.tv_confirm).performClick()
        }
        // Status 40 marks the order completed, and the detail then reads 已完成.
        waitFor { order("SO20261207").get("status").asString == "40" }
        waitFor { detail.binding.text2.text.toString() == "已完成" }
    }

    /**
     * Confirms a pickup from the order list rather than the detail, with the code entered on the
     * scan screen and returned into the row's dialog.
     */
    @Test
    fun pickupIsConfirmedFromItsListRowByAScannedCode() = signedIn { main ->
        main.home.binding.btnWaitShipping.performClick()
        ShadowLooper.idleMainLooper()
        val tabs = main.host.child<OrderManagerFragment>().child<OrderTabsFragment>()
        // Page 1 of the hub is the status 20 tab.
        tabs.binding.vp.currentItem = 1
        ShadowLooper.idleMainLooper()
        val list = tabs.childFragmentManager.fragments.filterIsInstance<OrderListFragment>().first { it.viewModel.status == "20" }
        val rows = list.binding.recyclerView
        val adapter = rows.adapter as OrderListAdapter
        waitFor { adapter.data.any { it.orderSn == "SO20261209" } }
        // The action buttons of an order sit on its OperateEntity item.
        val at = adapter.data.indexOfFirst { it is OrderItemEntity.OperateEntity && it.orderSn == "SO20261209" }
        rows.scrollToPosition(at)
        waitFor { rows.findViewHolderForAdapterPosition(at) != null }
        // Of the four action slots, the one shown with the text 确认提货 is pressed.
        listOf(R.id.action1TextView, R.id.action2TextView, R.id.action3TextView, R.id.action4TextView)
            .map { rows.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<TextView>(it) }
            .first { it.isShown && it.text.toString() == "确认提货" }.performClick()
        // The dialog belongs to the list fragment, so dialogView is asked on the list.
        list.dialogView().findViewById<View>(R.id.iv_scan).performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.QrScanFragment }
        (main.top() as QrScanFragment).binding.etScanCode.setText("774411")
        (main.top() as QrScanFragment).binding.tvConfirm.performClick()
        // Leaving the scan screen returns to the hub, where the list's dialog is still open.
        waitFor { main.nav.currentDestination!!.id == R.id.OrderManagerFragment }
        // the scanned code is in the row's dialog, which confirms the pickup
        list.dialogView().let {
            waitFor { it.findViewById<EditText>(R.id.et_pick_up_code).text.toString() == "774411" }
            it.findViewById<View>(R.id.tv_confirm).performClick()
        }
        waitFor { order("SO20261209").get("status").asString == "40" }
    }

    /**
     * Opens a shipped order's contact dialog and follows its chat entry, then opens the buyer's
     * customer page from the detail.
     */
    @Test
    fun buyerOfAShippedOrderIsContactedByChat() = signedIn { main ->
        // the 已发货 tab of the hub
        val detail = main.openOrder({ it.binding.btnWaitShipping }, "30", "SO20261204")
        // The shipped tab, status 30, is reached through the waiting-shipping button and then
        // openOrder's page switch.
        detail.tapAction("联系买家")
        detail.dialogView().let {
            assertTrue(it.findViewById<View>(R.id.useTypeText).onScreen())
            // The second line offers a phone call and shows the buyer's number; the first line,
            // clicked next, leads to the chat.
            assertEquals("拨打电话(13700000003)", it.findViewById<TextView>(R.id.timeText).text.toString())
            it.findViewById<View>(R.id.useTypeText).performClick()
        }
        waitFor { main.nav.currentDestination!!.id == R.id.ConversationFragment }
        // the buyer row of the detail opens the customer
        main.nav.popBackStack()
        ShadowLooper.idleMainLooper()
        // rightList is the buyer row; it opens the customer page and passes the buyer's id as
        // buyerId.
        detail.binding.rightList.performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.CustomerDetailFragment }
        assertEquals("b3", main.nav.currentBackStackEntry!!.arguments!!.getString("buyerId"))
    }

    /**
     * Uses the hub's search icon to find one order by its number, then its export icon to send an
     * export to an edited address.
     */
    @Test
    fun hubIconsFindAnOrderByItsNumberAndMailAnExport() = signedIn { main ->
        UserSession.setEmail("boss@shop.example")
        main.home.binding.btnWaitPay.performClick()
        ShadowLooper.idleMainLooper()
        val hub = main.host.child<OrderManagerFragment>()
        // the hub's 订单 / 售后 switch
        assertEquals(listOf("订单", "售后"), listOf(hub.binding.tvOrder, hub.binding.tvAfterSale).map { assertTrue(it.isShown); it.text.toString() })
        hub.binding.tvAfterSale.performClick()
        // The 售后 switch moves the hub pager to page 1; 订单 is tapped again to return to page 0.
        assertEquals(1, hub.binding.orderManagerViewpager.currentItem)
        hub.binding.tvOrder.performClick()
        // search and export are told apart by their word and their shape (a circle, a triangle)
        assertEquals(listOf("搜索", "导出"), listOf(hub.binding.ivOrderSearch, hub.binding.ivOrderExport).map { assertTrue(it.isShown); it.contentDescription.toString() })
        // The two icons are told apart by shape: the search icon is a GradientDrawable and the
        // export icon a VectorDrawable.
        assertTrue(hub.binding.ivOrderSearch.drawable is android.graphics.drawable.GradientDrawable && hub.binding.ivOrderExport.drawable is android.graphics.drawable.VectorDrawable)
        hub.binding.ivOrderSearch.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.OrderSearchFragment, main.nav.currentDestination!!.id)
        val search = main.top() as OrderSearchFragment
        waitFor { search.binding.tvOrderType.text.toString() == "订单编号" }
        search.binding.etSearch.setText("SO20261205")
        // The IME search action starts the search; there is no separate search button.
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = search.binding.rv.adapter as OrderAdapter
        // Every result must carry the searched order number, and there must be at least one.
        waitFor { found.data.isNotEmpty() && found.data.all { it.orderSn == "SO20261205" } }

        main.nav.popBackStack()
        ShadowLooper.idleMainLooper()
        hub.binding.ivOrderExport.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.OrderExportFragment, main.nav.currentDestination!!.id)
        val export = main.top() as OrderExportFragment
        waitFor { export.binding.tvEmail.text.toString() == "boss@shop.example" }
        assertEquals("全部订单", export.binding.tvOrderStatus.text.toString())
        // The page's first child view is its toolbar, whose title names the page.
        assertEquals("导出订单", (export.requireView() as android.view.ViewGroup).getChildAt(0).let { it as com.cn.quatarel.widget.NToolbar }.title.toString())
        export.binding.tvExport.performClick()
        // The dialog is prefilled with the session email, changed before sending; the server must
        // then hold an export under the new address.
        export.dialogView().let {
            assertEquals("boss@shop.example", it.findViewById<EditText>(R.id.et_email).text.toString())
            it.findViewById<EditText>(R.id.et_email).setText("orders@shop.example")
            it.findViewById<View>(R.id.tv_confirm).performClick()
        }
        waitFor { StandIn.server.records("exports").any { it.get("email")?.asString == "orders@shop.example" } }
        waitFor { ShadowToast.getTextOfLatestToast() == "发送成功" }
    }

    /**
     * Shows a shipped order's stored tracking, then changes its courier and number on the modify
     * page and checks that tracking follows the change.
     */
    @Test
    fun shippedOrderShowsItsTrackingAndItsCourierAndNumberAreChanged() = signedIn { main ->
        val detail = main.openOrder({ it.binding.btnWaitShipping }, "30", "SO20261204")
        // dl1 is the seeded delivery of this order; its number and courier are compared with the
        // tracking screen.
        val sent = StandIn.server.record("deliveries", "dl1")
        assertTrue(detail.binding.bodyLayout.isShown)
        // The logistics row shows the order's latestDeliveryInfo text unchanged.
        assertEquals(order("SO20261204").get("latestDeliveryInfo").asString, detail.binding.tickerText10.text.toString())
        detail.binding.bodyLayout.performClick()
        assertEquals(sent.get("trackNo").asString, main.trackNo())
        assertEquals("物流公司：" + sent.get("company").asString, main.trackCompany())
        main.nav.popBackStack()
        ShadowLooper.idleMainLooper()

        // After coming back from tracking, the action buttons must be visible again before
        // tapAction is used.
        waitFor { detail.binding.tv1.visibility == View.VISIBLE }
        detail.tapAction("修改物流")
        waitFor { main.nav.currentDestination!!.id == R.id.ModifyLogisticsFragment }
        // Reads the binding of the first package row on each call, after waiting for rows, so it
        // sees the current row even after leaving the page and coming back.
        fun pack(): app.databinding.FormBinding {
            val rv = main.top().requireView().findViewById<RecyclerView>(R.id.rv)
            waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
            return androidx.databinding.DataBindingUtil.getBinding(rv.row(0))!!
        }
        // another courier is picked, then the number scanned (typed on the scan screen): both stay on the package
        pack().root.findViewById<View>(R.id.selectTrack).performClick()
        main.chooseCourier("圆通速递")
        pack().root.findViewById<View>(R.id.icon_scan).performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.QrScanFragment }
        (main.top() as QrScanFragment).binding.etScanCode.setText("YT5550000001")
        (main.top() as QrScanFragment).binding.tvConfirm.performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.ModifyLogisticsFragment }
        // The number confirmed on the scan screen returns into the package row, and the courier
        // chosen earlier is still there.
        waitFor { pack().trackNoEdit.text.toString() == "YT5550000001" }
        assertEquals("圆通速递", pack().companyText.text.toString())
        main.top().requireView().findViewById<TextView>(R.id.tv_modify_logistics_confirm).performClick()
        // Confirming the change returns to the detail, whose logistics line then starts with the
        // new courier.
        waitFor { main.nav.currentDestination!!.id == R.id.OrderDetailFragment }
        // tracking shows the changed courier and number
        waitFor { detail.binding.tickerText10.text.startsWith("【圆通速递】") }
        detail.binding.bodyLayout.performClick()
        assertEquals("YT5550000001", main.trackNo())
        assertEquals("物流公司：圆通速递", main.trackCompany())
    }

    /**
     * Refunds one goods line of a two-goods order from its detail, checks the amount rules and the
     * refund record, then opens the refund sheet again from the order list.
     */
    @Test
    fun sellerRefundsAGoodsItemAndSeesItInTheRecords() = signedIn { main ->
        // SO20261202 (waiting, or shipped by another test): two goods, so 退款 lists them to pick 土鸡蛋30枚 (og2, 1 × 35.00)
        val detail = main.openOrder({ it.binding.btnWaitShipping }, order("SO20261202").get("status").asString, "SO20261202")
        // Taps 退款, waits for both goods in the sheet, and fires the adapter's item click for og2
        // directly rather than tapping a row, then waits for the refund page.
        fun openRefund(): BusinessRefundFragment {
            detail.tapAction("退款")
            val goods = detail.dialogView().findViewById<RecyclerView>(R.id.rv)
            val rows = goods.adapter as app.order.dialog.OrderOperateViewModel.RefundGoodsAdapter
            waitFor { rows.data.size == 2 }
            rows.getOnItemClickListener()!!.onItemClick(rows, goods, rows.data.indexOfFirst { it.id == "og2" })
            waitFor { main.nav.currentDestination!!.id == R.id.BusinessRefundFragment }
            return main.top() as BusinessRefundFragment
        }
        val refund = openRefund()
        // While waiting, the failure message joins the amount box text, the view model's price and
        // the refund detail message.
        waitFor({ refund.binding.etRefundAmount.text.toString() + "|" + refund.viewModel.price.value + "|" + refund.viewModel.refundDetailLiveData.value?.message }) {
            refund.binding.etRefundAmount.text.toString() == "35.00" }
        // titled; the goods, and the amount under its caption with how much may be refunded: what its line was paid
        assertTrue(texts(refund.requireView()).containsAll(listOf("商品退款", "土鸡蛋30枚", "小份", "退款金额")))
        assertTrue(refund.binding.tvRefundHint.isShown)
        // The hint shows the most that may be refunded, what the line was paid: 1 × 35.00.
        assertEquals("最多可退¥35.00", refund.binding.tvRefundHint.text.toString())
        // a lone point is no amount: the seller is told so
        refund.binding.etRefundAmount.setText(".")
        // A lone decimal point is not an amount and is refused by toast.
        refund.binding.tvConfirmRefund.performClick()
        assertEquals("请输入正确的退款金额", ShadowToast.getTextOfLatestToast())
        Thread.sleep(510)
        refund.binding.etRefundAmount.setText("35.01")
        refund.binding.tvConfirmRefund.performClick()
        // 35.01 is one cent above the 35.00 limit, so it is refused.
        assertEquals("不能大于最多可退金额", ShadowToast.getTextOfLatestToast())
        // The amount is set before the pause, so only the confirm tap follows it.
        refund.binding.etRefundAmount.setText("10.00")
        Thread.sleep(510)
        refund.binding.tvConfirmRefund.performClick()
        waitFor { StandIn.server.records("sellerRefunds").any { it.get("orderGoodsId")?.asString == "og2" && it.get("refundAmount")?.asString == "10.00" } }
        waitFor { main.nav.currentDestination!!.id == R.id.OrderDetailFragment }

        // the refund lowers what may still be refunded
        val again = openRefund()
        // 35.00 less the 10.00 already refunded leaves 25.00 as the new maximum.
        waitFor { again.binding.tvRefundHint.text.toString() == "最多可退¥25.00" }
        again.binding.tvRefundRecord.performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.RefundRecordsFragment }
        val records = main.top() as RefundRecordsFragment
        // Waits for the records list to hold the 10.00 refund just made.
        waitFor { records.adapter.data.any { it.refundAmount.contains("10.00") } }
        assertTrue(texts(records.requireView()).contains("退款记录"))
        // the new record holds its goods, as the seeded ones do, and lists it
        val made = StandIn.server.records("sellerRefunds").first { it.get("orderGoodsId")?.asString == "og2" }
        // The new record on the server carries the goods' name, its spec and an image under the
        // server's base URL.
        assertEquals(listOf("土鸡蛋30枚", "小份", StandIn.server.baseUrl() + "/files/img/g1004.png"), listOf("name", "specDesc", "imageUrl").map { made[it].asString })
        // The row for that record is found by its id in the adapter's data, whatever its position.
        val listed = records.requireView().findViewById<RecyclerView>(R.id.list).row(records.adapter.data.indexOfFirst { it.id == made["id"].asString })
        assertTrue(texts(listed).toString(), texts(listed).containsAll(listOf("土鸡蛋30枚", "小份")))

        // from the order list, a two-goods order's 退款 sheet lists its goods; the one tapped opens its refund page
        main.nav.popBackStack(R.id.OrderManagerFragment, false)
        // The back stack is popped down to the hub, keeping the hub itself.
        ShadowLooper.idleMainLooper()
        val tabs = main.host.child<OrderManagerFragment>().child<OrderTabsFragment>()
        // The status is read again because another test may have shipped this order.
        val status = order("SO20261202").get("status").asString // 待发货, or 已发货 once the shipping test has run
        // setCurrentItem with no smooth scroll switches to that status's page at once.
        tabs.binding.vp.setCurrentItem(listOf("10", "20", "30", "").indexOf(status), false)
        ShadowLooper.idleMainLooper()
        val list = tabs.childFragmentManager.fragments.filterIsInstance<OrderListFragment>().first { it.viewModel.status == status }
        val rows = list.binding.recyclerView
        val orders = rows.adapter as OrderListAdapter
        waitFor { orders.data.any { it.orderSn == "SO20261202" } }
        val at = orders.data.indexOfFirst { it is OrderItemEntity.OperateEntity && it.orderSn == "SO20261202" }
        // row() lays the list out before binding the row, so the order is found whatever rows come
        // before it.
        val row = rows.row(at) // laid out tall enough to hold it, whichever orders come before
        listOf(R.id.action1TextView, R.id.action2TextView, R.id.action3TextView, R.id.action4TextView)
            .map { row.findViewById<TextView>(it) }.first { it.isShown && it.text.toString() == "退款" }.performClick()
        // the sheet follows the goods' answer (a loading dialog may show first)
        app.api.waitFor("refund sheet") { list.dialogView().findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == 2 }
        // The sheet is fetched again after the wait, because a loading dialog may have been the
        // newest one before.
        val goods = list.dialogView().findViewById<RecyclerView>(R.id.rv)
        // The sheet lists the order's two goods in this order.
        assertEquals(listOf("土鸡蛋30枚", "红富士苹果"), (0..1).map { goods.row(it).findViewById<TextView>(R.id.tv_title).text.toString() })
        // a goods' status badge shows only with its words
        assertTrue((0..1).all { goods.row(it).findViewById<View>(R.id.tv_status_bg).isShown == goods.row(it).findViewById<TextView>(R.id.tv_status_right).text.isNotEmpty() })
        // The second row opens the refund page for og3 in the same order, checked through the back
        // stack entry's arguments.
        goods.row(1).performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.BusinessRefundFragment }
        assertEquals("og3" to "SO20261202", main.nav.currentBackStackEntry!!.arguments!!.let { it.getString("goodsId") to it.getString("orderSn") })
        // Opening the refund page also closes the sheet on the list.
        list.noDialog()
    }
}
