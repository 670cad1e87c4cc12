/*
 * Drives the order hub's after-sale screens under Robolectric against StandIn's server, signed in
 * with the permission codes that server gives. Most tests open a refund through openRefund: the
 * home 售后 count, then the status tab, then the refund's row. Each test then reads or acts on the
 * detail and checks both the screens and the server's stored records. Screens fill in only after
 * their loads finish, so the tests wait with waitFor and ShadowLooper.idleMainLooper. signedIn,
 * waitFor, lays, child and dialogView come from OrderOperationsFromTabsTest.
 */
package app.aftersale

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import app.api.onScreen
import app.api.ApiProvider
import app.api.StandIn
import app.api.findText
import app.api.texts
import app.cashout.model.PermissionUtils
import app.order.OrderOperationsFromTabsTest.Companion.child
import app.order.OrderOperationsFromTabsTest.Companion.dialogView
import app.order.OrderOperationsFromTabsTest.Companion.lays
import app.order.OrderOperationsFromTabsTest.Companion.signedIn
import app.order.OrderOperationsFromTabsTest.Companion.waitFor
import app.order.OrderOperationsFromTabsTest.Main
import app.prefs.CacheStore
import com.cn.quatarel.R
import com.cn.quatarel.ui.aftersale.AfterSaleDetailFragment
import com.cn.quatarel.ui.aftersale.AgreeRefundFragment
import com.cn.quatarel.ui.aftersale.ConsultDetailFragment
import com.cn.quatarel.ui.aftersale.ReceiveGoodsFragment
import com.cn.quatarel.ui.aftersale.RefundRefusedFragment
import com.cn.quatarel.ui.order.OrderManagerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The after-sale tab of the order hub, from the home tab's 售后 count: list, detail, negotiation, the seller's decisions. */
@RunWith(RobolectricTestRunner::class)
class AfterSaleFromTabsTest {

    @Before
    fun signIn() {
        CacheStore.setFirstOpen(false)
        StandIn.signIn()
        // The permission codes are fetched from the server and installed, so the screens'
        // permission checks see what this user is granted. The !! fails setup outright if the call
        // returns no body or no data.
        PermissionUtils.updatePermissions(ApiProvider.apiService.getUserCodes().execute().body()!!.data!!)
    }

    /**
     * Reads the server's stored record for a refund by its refund number, so tests can check what
     * a screen action changed.
     */
    private fun refund(sn: String) = StandIn.server.record("refunds", sn)

    /** The tab of [status] (待商家处理 first) opened by the home 售后 count, and the refund [refundSn] tapped in it. */
    private fun Main.openRefund(refundSn: String, status: String = "1"): AfterSaleDetailFragment {
        home.binding.btnRefundAndAfterSale.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.OrderManagerFragment, nav.currentDestination!!.id)
        val tabs = host.child<OrderManagerFragment>().child<AfterSaleTabFragment>()
        // The tab is chosen by the status code's position in viewModel.tabTypes, not by a fixed
        // index.
        tabs.binding.vp.currentItem = tabs.viewModel.tabTypes.indexOf(status)
        // Each tab's list fragment carries its status under "tag_refund_status". first throws if
        // no list for that status exists yet.
        val list = tabs.childFragmentManager.fragments.filterIsInstance<RefundListFragment>()
            .first { it.arguments?.getString("tag_refund_status") == status }
        val rv = list.binding.recyclerView
        // The row must arrive, and the RecyclerView must be laid out, before a view holder exists
        // for its position. Otherwise findViewHolderForAdapterPosition returns null.
        waitFor { list.adapter.data.any { it.refundSn == refundSn } }
        lays(rv)
        rv.findViewHolderForAdapterPosition(list.adapter.data.indexOfFirst { it.refundSn == refundSn })!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.AfterSaleDetailFragment, nav.currentDestination!!.id)
        val detail = top() as AfterSaleDetailFragment
        // its texts and its action buttons are set together
        waitFor { detail.binding.tvRefundSn.text.contains(refundSn) }
        return detail
    }

    /** Each of [words] is a text on the detail that a user sees (shown, not just set). */
    private fun AfterSaleDetailFragment.shows(vararg words: String) =
        words.forEach { assertTrue(it, findText(requireView(), it)?.isShown == true) }

    /**
     * Taps the first visible footer button whose text is [name]. The four buttons carry different
     * decisions from refund to refund, so the test finds them by their words, not by id. first
     * throws when none matches.
     */
    private fun AfterSaleDetailFragment.tapAction(name: String) {
        listOf(binding.tv1, binding.tv2, binding.tv3, binding.tv4)
            .first { it.visibility == View.VISIBLE && it.text.toString() == name }.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun refundIsOpenedItsNegotiationReadAndTheReturnRefusedWithAReason() = signedIn { main ->
        val detail = main.openRefund("RF20261211")
        // RF20261211 is in the default status "1" tab.
        assertEquals("待商家处理", detail.binding.mstatusStr.text.toString())
        // The expected time comes from the record's createTime, passed through the app's own
        // DateUtils. This keeps the check from depending on a fixed date text.
        assertEquals("申请时间：" + app.util.DateUtils.formatDateTime(refund("RF20261211").get("createTime").asLong), detail.binding.tvCreateTime.text.toString())

        // the negotiation history's entry shows and has its word
        assertTrue(detail.binding.mconsultTitle.isShown)
        assertEquals("协商历史", detail.binding.mconsultTitle.text.toString())
        detail.binding.mconsultTitle.performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.ConsultDetailFragment }
        val history = main.top() as ConsultDetailFragment
        assertEquals("协商历史", history.binding.toolbar.title.toString())
        val rows = history.requireView().findViewById<RecyclerView>(R.id.rv)
        // The history list must end up with exactly one row.
        waitFor { (rows.adapter?.itemCount ?: 0) == 1 }
        main.nav.popBackStack()
        ShadowLooper.idleMainLooper()

        // After popping back, the detail is fetched again with top(), and the test waits for its
        // buttons before tapping.
        val back = main.top() as AfterSaleDetailFragment
        waitFor { back.binding.tv1.visibility == View.VISIBLE }
        back.tapAction("拒绝退货")
        waitFor { main.nav.currentDestination!!.id == R.id.RefundRefusedFragment }
        val refuse = main.top() as RefundRefusedFragment
        assertEquals("¥29.90", refuse.binding.tvRefundAmount.text.toString())
        // titled; the refund's way, amount and count under their captions
        assertEquals("拒绝退货", refuse.binding.toolbar.title.toString())
        // containsAll ignores order and extra texts, so this checks that captions and values
        // appear somewhere on the screen, not how they pair up.
        assertTrue(texts(refuse.requireView()).containsAll(listOf("售后方式", "退货退款", "退款金额", "退款件数", "1")))
        refuse.binding.etRefusedReason.setText("商品已拆封影响二次销售")
        refuse.binding.tvConfirm.performClick()
        // The refusal is checked on the server: status "2", the statusStr 已拒绝退货, and the typed
        // reason stored as refuseReason. The app then returns to the detail.
        waitFor { refund("RF20261211").get("status").asString == "2" }
        assertEquals("已拒绝退货", refund("RF20261211").get("statusStr").asString)
        assertEquals("商品已拆封影响二次销售", refund("RF20261211").get("refuseReason").asString)
        waitFor { main.nav.currentDestination!!.id == R.id.AfterSaleDetailFragment }
    }

    @Test
    fun detailShowsTheRefundUnderItsCaptionsWithItsDecisionsAtHand() = signedIn { main ->
        val detail = main.openRefund("RF20261211")
        // shows requires each text to be visible on screen, not just set on a view.
        detail.shows("售后状态", "待商家处理", "请在3天内处理，逾期将自动同意", "李四", "客户详情 ›",
            "红富士苹果", "小份", "x1", "已发货", "查看物流",
            "售后方式：退货退款", "退款金额：¥29.90", "退款件数：1", "货物状态：已收到货", "退款原因：", "不想要了",
            "退款说明：", "苹果有压伤，申请退货退款", "联系方式：13700000002", "售后编号：RF20261211", "订单编号：SO20261205",
            "协商记录", "买家发起退货退款申请\n2026-12-06 09:00:00", "协商历史")
        // no return is agreed yet, so no return address
        assertTrue(findText(detail.requireView(), "收货地址")?.isShown != true)
        // the decisions are worded, at the foot of the screen
        assertEquals(listOf("同意退货", "拒绝退货"), listOf(detail.binding.tv2, detail.binding.tv1).map { assertTrue(it.isShown); it.text.toString() })
        assertTrue(detail.binding.tv1.onScreen())
        // Copying puts the refund number in the system clipboard's first item, read back through
        // ClipboardManager.
        detail.binding.mcopyRefundSn.performClick()
        val clip = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("RF20261211", clip.getItemAt(0).text.toString())
    }

    @Test
    fun returnAwaitedShowsTheShopsReturnAddressAndTheGoods() = signedIn { main ->
        val detail = main.openRefund("RF20261202", "2")
        // Opens the status "2" tab. A refund awaiting the buyer's return shows the shop's return
        // address block.
        detail.shows("待买家退货", "王五", "赣南脐橙", "x3", "退货地址", "收货人", "王小明", "联系电话", "13800000000",
            "收货地址", "北京市朝阳区建国路1号", "收货人电话：13800000000")
        detail.binding.llBuyerInfo.performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.CustomerDetailFragment }
        // The buyer's id reaches the customer screen as the "buyerId" argument, read here from the
        // back stack entry.
        assertEquals("b3", main.nav.currentBackStackEntry!!.arguments!!.getString("buyerId"))
    }

    @Test
    fun moneyOnlyRefundIsAgreedFromItsDetail() = signedIn { main ->
        val detail = main.openRefund("RF20261212")
        detail.tapAction("同意退款")
        // Agreeing first opens a confirmation dialog, and its confirmText must be pressed before
        // the server moves to status "4".
        detail.dialogView().findViewById<View>(R.id.confirmText).performClick()
        waitFor { refund("RF20261212").get("status").asString == "4" }
        assertEquals("退款成功", refund("RF20261212").get("statusStr").asString)
        // The open detail takes the new status itself, without navigating anywhere.
        waitFor { detail.binding.mstatusStr.text.toString() == "退款成功" }
    }

    @Test
    fun returnedGoodsAreMarkedNotReceived() = signedIn { main ->
        val detail = main.openRefund("RF20261213")
        detail.tapAction("未收到货")
        waitFor { main.nav.currentDestination!!.id == R.id.ReceiveGoodsFragment }
        val receive = main.top() as ReceiveGoodsFragment
        // The button reads 未收到货, while the toolbar below reads 拒绝收货.
        assertEquals("未收到货", receive.binding.tvBtn.text.toString())
        // titled; the refund's way, amount and count under their captions
        waitFor { receive.binding.tvRefundType.text.toString() == "退货退款" }
        assertEquals("拒绝收货", receive.binding.toolbar.title.toString())
        assertEquals(listOf("¥29.90", "1"), listOf(receive.binding.tvRefundAmount, receive.binding.tvRefundNum).map { assertTrue(it.isShown); it.text.toString() })
        assertTrue(texts(receive.requireView()).containsAll(listOf("售后方式", "退款金额", "退款件数")))
        receive.binding.tvBtn.performClick()
        waitFor { refund("RF20261213").get("statusStr").asString == "未收到退货" }
        // Besides the status change, the action adds a negotiation record for this refund on the
        // server.
        assertTrue(StandIn.server.records("negotiations").any { it.get("refundSn")?.asString == "RF20261213" })
        waitFor { main.nav.currentDestination!!.id == R.id.AfterSaleDetailFragment }
    }

    @Test
    fun returnIsAgreedWithTheChosenReturnAddress() = signedIn { main ->
        val detail = main.openRefund("RF20261214")
        detail.tapAction("同意退货")
        waitFor { main.nav.currentDestination!!.id == R.id.AgreeRefundFragment }
        val agree = main.top() as AgreeRefundFragment
        // titled; the refund's way, amount and count under their captions
        waitFor { agree.binding.tvRefundAmount.text.toString() == "¥29.90" }
        assertEquals(listOf("退货退款", "1"), listOf(agree.binding.tvRefundType, agree.binding.tvRefundNum).map { assertTrue(it.isShown); it.text.toString() })
        assertTrue(texts(agree.requireView()).containsAll(listOf("同意退货", "售后方式", "退款金额", "退款件数", "发送给买家")))
        val rv = agree.binding.recyclerView
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        lays(rv)
        // Shop 101's addresses are captured before sending. The address actually sent is then
        // found through the addressId on this refund's last negotiation, so the test assumes
        // nothing about which address row 0 holds.
        val addresses = StandIn.server.records("refundAddresses").filter { it.get("vendorId")?.asString == "101" }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        agree.binding.tvSend.performClick()
        waitFor { refund("RF20261214").get("status").asString == "2" }
        assertEquals("待买家退货", refund("RF20261214").get("statusStr").asString)
        val sent = StandIn.server.records("negotiations").last { it.get("refundSn")?.asString == "RF20261214" }
        // single throws unless exactly one of the shop's addresses matches the id that was sent.
        val chosen = addresses.single { it.get("id").asString == sent.get("addressId")?.asString }
        waitFor { main.nav.currentDestination!!.id == R.id.AfterSaleDetailFragment }
        // the detail now shows the return address the buyer is to send the goods to
        val shown = main.top() as AfterSaleDetailFragment
        // The detail shows area and address joined with no separator.
        waitFor { findText(shown.requireView(), chosen.get("area").asString + chosen.get("address").asString)?.isShown == true }
        shown.shows("退货地址", chosen.get("name").asString, chosen.get("mobile").asString)
    }
}
