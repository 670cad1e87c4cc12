/*
 * Drives the signed-in app under Robolectric into the promoter audit tabs and the recruit page,
 * then checks dialogs, toasts and the records in StandIn.server. The shortcut helper opens page 2
 * of MainFragment and taps a tool in the second shortcut group. page finds an audit tab's child
 * fragment by its tag_status argument. tapOn waits until an application is listed there and taps a
 * button on its row. Buttons that ignore repeat taps within 500 ms are pressed again through
 * tapAgain.
 */
package app.promotion

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.api.*
import app.promoter.PromoterAuditAdapter
import app.promoter.PromoterAuditFragment2
import app.shortcut.ShortcutListFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.main.MainFragment
import com.cn.quatarel.ui.promotion.promoter.PromoterAuditFragment
import com.cn.quatarel.ui.promotion.promoter.PromoterListFragment
import com.cn.quatarel.ui.promotion.promoter.PromoterRecruitFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** From the signed-in app (shortcut tab, promoter list): promoter applications audit, and the recruit page with its share (native graphics: the share dialogs decode the QR images the stand-in serves). */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class PromoterAuditFromTabsTest {

    @Before
    fun setUp() {
        signInOnline()
    }

    /** Shortcut tab -> the 营销工具 tool named [name]. */
    private fun NavHostFragment.shortcut(name: String) {
        // Row 1 of the groups holds the tools searched here; first throws if no tool row there
        // shows [name].
        val main = shown<MainFragment>()
        main.selectPage(2); idle()
        val groups = main.childFragmentManager.fragments.filterIsInstance<ShortcutListFragment>().single().binding.listView
        waitFor("tools") { (groups.adapter?.itemCount ?: 0) > 1 }
        val tools = groups.row(1).findViewById<RecyclerView>(R.id.shortcutHolderView)
        tools.row((0 until tools.adapter!!.itemCount).first { findText(tools.row(it), name) != null }).tap()
    }

    /** The audit tabs' page listing [status] ("0" 待审核, "1" 审核通过, "2" 审核不通过). */
    private fun PromoterAuditFragment.page(status: String) =
        childFragmentManager.fragments.filterIsInstance<PromoterAuditFragment2>().single { it.arguments?.getString("tag_status") == status }

    /**
     * The cast fails unless the list uses PromoterAuditAdapter; the pair lets callers destructure
     * the view and its adapter.
     */
    private fun PromoterAuditFragment2.rows(): Pair<RecyclerView, PromoterAuditAdapter> {
        val rv = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        return rv to rv.adapter as PromoterAuditAdapter
    }

    /** Waits for the application [id] on [page] and taps its button [button] (pass or reject). */
    private fun PromoterAuditFragment2.tapOn(id: String, button: Int) {
        // The row is found by id rather than position, so the list's order does not matter.
        val (rv, adapter) = rows()
        waitFor("$id listed") { adapter.data.any { it.id == id } }
        rv.row(adapter.data.indexOfFirst { it.id == id }).findViewById<View>(button).tap()
    }

    /** A second tap on the same button: these buttons drop taps within 500 ms of the last (wall clock). */
    private fun View.tapAgain() { Thread.sleep(510); tap() }

    /**
     * Callers read fields with the index operator, such as auditStatus and auditMessage.
     */
    private fun audit(id: String) = StandIn.server.record("promoterAudits", id)

    @Test
    fun auditTabsListByStatusAndPassingMovesTheApplicationToItsTab() = onTabs { host ->
        host.shortcut("推广员审核")
        val tabs = host.shown<PromoterAuditFragment>()
        val pending = tabs.page("0")
        // Passing shows a dialog titled 审核通过 with its reason field et hidden, so confirming needs
        // no text.
        pending.tapOn("pa3", R.id.pass)
        val dialog = pending.dialogView()
        assertEquals("审核通过", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertFalse(dialog.findViewById<View>(R.id.et).isShown)
        dialog.findViewById<View>(R.id.tv_confirm).tap()
        // The application must be stored with auditStatus "1" and must then drop out of the 待审核
        // page.
        waitFor("stored passed") { audit("pa3")["auditStatus"].asString == "1" }
        waitFor("gone from 待审核") { pending.rows().second.data.none { it.id == "pa3" } }
        // Moves the pager to index 1 before the 审核通过 page is looked up.
        tabs.binding.vp.currentItem = 1
        val passed = tabs.page("1").rows().second
        // pa2 is listed as already passed, so the tab must hold both pa2 and pa3, and every row
        // must have status "1".
        waitFor("listed under 审核通过") { passed.data.map { it.id }.containsAll(listOf("pa2", "pa3")) }
        assertTrue(passed.data.all { it.auditStatus == "1" })
    }

    @Test
    fun rejectingNeedsAReasonWhichIsStoredAndShown() = onTabs { host ->
        // the promoter list, as the shortcuts "16"/"23" open it, and its 推广员审核 button
        PromoterListFragment.navigateTo(host.navController)
        findText(host.shown<PromoterListFragment>().requireView(), "推广员审核")!!.tap()
        val tabs = host.shown<PromoterAuditFragment>()
        val pending = tabs.page("0")
        pending.tapOn("pa4", R.id.reject)
        val dialog = pending.dialogView()
        assertEquals("审核不通过", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        // The reject dialog shows the applicant's totals and the 拒绝原因 prompt.
        assertEquals(listOf("累计消费金额：12.50元", "累计订单数：1笔", "拒绝原因"),
            listOf(R.id.tv_total_amount, R.id.tvTotalOrders, R.id.tvApprovedHint).map { dialog.findViewById<TextView>(it).text.toString() })
        // Confirming with an empty reason only shows a toast; the record keeps auditStatus "0".
        dialog.findViewById<View>(R.id.tv_confirm).tap()
        assertEquals("请输入拒绝原因", ShadowToast.getTextOfLatestToast())
        assertEquals("0", audit("pa4")["auditStatus"].asString)
        dialog.findViewById<TextView>(R.id.et).text = "订单太少"
        // tapAgain keeps this second confirm more than 500 ms after the first, so it is not
        // dropped.
        dialog.findViewById<View>(R.id.tv_confirm).tapAgain()
        waitFor("stored rejected: ${ShadowToast.getTextOfLatestToast()}") { audit("pa4")["auditStatus"].asString == "2" }
        // The typed reason is stored as auditMessage and must show in the rejected row's reason
        // layout.
        assertEquals("订单太少", audit("pa4")["auditMessage"].asString)
        tabs.binding.vp.currentItem = 2
        val rejected = tabs.page("2")
        waitFor("listed under 审核不通过") { rejected.rows().second.data.any { it.id == "pa4" } }
        val (rv, adapter) = rejected.rows()
        val row = rv.row(adapter.data.indexOfFirst { it.id == "pa4" })
        assertEquals("订单太少", row.findViewById<TextView>(R.id.reject_reason_content).text.toString())
        assertTrue(row.findViewById<View>(R.id.reject_reason_layout).isShown)
    }

    @Test
    fun recruitPageLoadsItsAddressAndEachShareOptionRuns() = onTabs { host ->
        host.shortcut("招募推广员")
        val page = host.shown<PromoterRecruitFragment>()
        // The page counts as loaded once the web view's last URL ends with the recruit share path.
        waitFor("page loaded") { shadowOf(page.webView).lastLoadedUrl?.endsWith("/s/recruitShares/rs101") == true }
        page.binding.tvExtension.tap()
        val chooser = page.dialogView()
        // The chooser lists its four options in this order.
        assertEquals(listOf("微信", "海报", "小程序码", "朋友圈"), texts(chooser.findViewById(R.id.container)))
        findText(chooser, "微信")!!.tap()
        // Without WeChat installed, 微信 only shows a toast.
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast())
        page.binding.tvExtension.tapAgain()
        findText(page.dialogView(), "海报")!!.tap()
        waitFor("qr dialog") { findText(page.dialogView(), "扫码加入晨光小店推广员") != null }
        findText(page.dialogView(), "分享图片")!!.tap()
        // The share is started as a chooser whose EXTRA_INTENT carries an ACTION_SEND intent of
        // type image/png.
        val send = shadowOf(page.requireActivity()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "image/png", send.action to send.type)
        // 小程序码: the large code; 朋友圈 (the poster to Moments) needs WeChat like 微信
        page.binding.tvExtension.tapAgain()
        findText(page.dialogView(), "小程序码")!!.tap()
        waitFor("large code dialog") { findText(page.dialogView(), "长按识别小程序码") != null }
        page.binding.tvExtension.tapAgain()
        // The toast is cleared so the check below cannot pass on the earlier 微信 toast.
        ShadowToast.reset()
        findText(page.dialogView(), "朋友圈")!!.tap()
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast())
    }
}
