/*
 * Checks two screens reached from the signed-in tabs against the records StandIn.server holds,
 * with a signed-in user and loaded profile set up before each test. Each test runs inside onTabs,
 * navigates through the host's nav controller, and waits for asynchronously loaded lists before
 * asserting on them. The first test compares buyer b1's order rows with the server's order
 * records, then selects item 1 and checks the footprint rows. The second opens card rc1 from the
 * rights card list, checks the issue page's title, link and QR image, then shares the card, first
 * as a copied link and then as a poster.
 */
package app.customer

import app.api.StandIn
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.api.*
import app.prefs.CacheStore
import app.rights.RightsCardListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.RightsCardListEntity
import com.cn.quatarel.ui.customer.CustomerDetailFragment
import com.cn.quatarel.ui.rights.card.IssueRightsCardFragment
import com.cn.quatarel.ui.rights.card.RightsCardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A customer's order and footprint tabs; a rights card issued from the card list and shared. */
@RunWith(RobolectricTestRunner::class)
class CustomerRecordsAndCardIssueFromTabsTest {

    /**
     * Runs before every test, so each screen opens with a signed-in user whose profile has already
     * been loaded.
     */
    @Before
    fun signIn() {
        CacheStore.setFirstOpen(false)
        StandIn.signIn()
        StandIn.loadUser()
    }

    @Test
    fun customerDetailTabsShowTheBuyersOrdersAndFootprints() = onTabs { host ->
        CustomerDetailFragment.navigate(host.navController, "b1")
        val detail = host.shown<CustomerDetailFragment>()
        // The order list is looked up among the detail's child fragments; first() throws if none
        // is attached yet.
        val orders = detail.childFragmentManager.fragments.filterIsInstance<app.order.list.OrderListFragment>().first()
        val orderRows = orders.binding.recyclerView
        val shown = orderRows.adapter as app.order.list.OrderItemAdapter
        // Assertions wait until the known order SO20261201 has been loaded, so they never run
        // against an empty or partial list.
        waitFor("orders") { shown.data.any { it.orderSn == "SO20261201" } }
        // Each loaded row is looked up by orderSn in the server's "orders" records, and that
        // record's buyerId must be b1; an order from any other buyer fails the test.
        assertTrue(shown.data.all { StandIn.server.record("orders", it.orderSn).get("buyerId").asString == "b1" })
        // The first row's visible texts must include the status string stored for that order.
        assertTrue(texts(orderRows.row(0)).contains(StandIn.server.record("orders", shown.data[0].orderSn).get("statusStr").asString))
        // Item 1 is selected and the looper idled before the lookup below, so the footprint page
        // can be attached by then.
        detail.binding.vp.currentItem = 1
        idle()
        val footprints = detail.childFragmentManager.fragments.filterIsInstance<app.order.list.FootprintFragment>().first()
        val footprintRows = footprints.binding.recyclerView
        // Both goods names must appear somewhere in the list's texts; the row(0) lookup sits
        // inside the waited condition rather than before it.
        waitFor("footprints") { footprintRows.row(0); listOf("红富士苹果", "东北大米5kg").all { name -> texts(footprintRows).any { it.contains(name) } } }
    }

    /** The promote button drops taps within 500 ms of its last one, by the wall clock. */
    private fun promote(issue: IssueRightsCardFragment) {
        // 600 ms is longer than the 500 ms window, so this tap counts even when it comes right
        // after the previous one.
        Thread.sleep(600)
        issue.binding.tvPromote.tap()
    }

    @Test
    fun cardIssuedFromTheListIsSharedAsLinkAndPoster() = onTabs { host ->
        RightsCardFragment.navigateTo(host.navController)
        val page = host.shown<RightsCardFragment>().childFragmentManager.fragments.filterIsInstance<RightsCardListFragment>().first()
        val rows = page.binding.recyclerView
        val cards = rows.adapter as BaseQuickAdapter<*, *>
        // The adapter is untyped, so each item is cast to RightsCardListEntity before its id is
        // compared.
        waitFor("cards") { cards.data.any { (it as RightsCardListEntity).id == "rc1" } }
        // The row index comes from the adapter data, and tapping that row's tvChange view leads to
        // the issue page.
        rows.row(cards.data.indexOfFirst { (it as RightsCardListEntity).id == "rc1" }).findViewById<View>(R.id.tvChange).tap()
        val issue = host.shown<IssueRightsCardFragment>()
        waitFor("issued") { issue.viewModel.titleLive.value == "年度会员卡" }
        // The share link ends with the id of the card that was tapped.
        assertTrue(issue.viewModel.qrUrlLive.value.endsWith("/s/rightsCards/rc1"))
        // the page shows the card's name and the QR code the link answers
        waitFor("card name") { issue.binding.firstText.text.toString() == "年度会员卡" }
        waitFor("QR code") { issue.binding.imageView.drawable != null }

        // The first tap needs no wait, because the promote button has not been tapped earlier in
        // this test.
        issue.binding.tvPromote.tap()
        findText(issue.dialogView(), "完整链接")!!.tap()
        val clip = issue.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("送你一张年度会员卡", clip.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())

        // The second tap goes through promote(), so the 500 ms window does not drop it.
        promote(issue)
        findText(issue.dialogView(), "海报")!!.tap()
        waitFor("poster") { issue.dialogView().findViewById<ViewPager>(R.id.viewPager) != null }
        val pager = issue.dialogView().findViewById<ViewPager>(R.id.viewPager)
        // The poster pager must hold exactly two pages, and the card name must appear among their
        // texts.
        assertEquals(2, pager.adapter!!.count)
        assertTrue(texts(pager).contains("年度会员卡"))
    }
}
