/*
 * Drives the signed-in app from its home tab through the wallet, cash-out, bank-card,
 * service-purchase, settlement-currency and write-off screens, then checks both what the screens
 * show and what StandIn.server recorded. fromHome signs in, switches shop if asked, loads the
 * account's permissions and launches MainActivity, then hands the nav host and the home fragment
 * to each test's job. screen() reads the nav host's current fragment, so each tap is followed by a
 * cast to the screen expected next. The row helpers measure and lay out a RecyclerView at a fixed
 * phone size so view holders exist before they are read or tapped. Bank-card actions that need a
 * code go through confirmWithCode. Tests that change server state put it back at the end.
 */
package app.wallet

import app.api.barTitle
import app.api.onScreen
import app.api.waitFor
import android.Manifest
import android.app.Application
import android.view.View
import android.widget.CheckBox
import com.cn.quatarel.ui.service.VendorProfessionBuyFragment
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.addbankcard.BankCardAdapter
import app.databinding.FormBinding4Base
import com.cn.quatarel.ui.wallet.bankcard.BankCardListFragment
import com.cn.quatarel.ui.wallet.bankcard.AddBankCardForCompanyFragment
import com.cn.quatarel.ui.wallet.bankcard.AddBankCardForPersonFragment
import com.cn.quatarel.ui.wallet.bankcard.AddBankCardForOverseasFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiProvider
import app.api.StandIn
import app.cashout.model.PermissionUtils
import app.prefs.CacheStore
import app.prefs.UserSession
import app.shortcut.HomeFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.main.MainActivity
import com.cn.quatarel.ui.main.MainFragment
import com.cn.quatarel.ui.verify.VerifyManualFragment
import com.cn.quatarel.ui.verify.VerifyOrderDetailFragment
import com.cn.quatarel.ui.verify.VerifyRightsFragment
import com.cn.quatarel.ui.wallet.SettlementSettingFragment
import com.cn.quatarel.ui.verify.VerifyQrScanFragment
import app.verify2.VerifyRecordFragment2
import com.cn.quatarel.ui.wallet.BalanceDetailListFragment
import com.cn.quatarel.ui.wallet.BalanceDetailFragment
import com.cn.quatarel.ui.wallet.FreezeListFragment
import com.cn.quatarel.ui.wallet.UnSettledListFragment
import app.api.texts
import app.api.findText
import app.api.dialogView
import app.api.spinWheel
import com.cn.quatarel.ui.wallet.MyWalletFragment
import com.cn.quatarel.ui.wallet.cashout.ApplyCashOutFragment
import com.cn.quatarel.ui.wallet.cashout.CashOutRecordFragment
import com.cn.quatarel.ui.wallet.cashout.CashOutResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** From the signed-in app's home tab: wallet, cash-out, bank cards, the service purchase and write-off as a user runs them. */
@RunWith(RobolectricTestRunner::class)
class WalletFromTabsTest {

    /**
     * Measures and lays out the list at 1080×4000 so its rows are bound before they are read. A
     * position that falls outside that height has no holder, and the !! then throws.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Taps the bound row; the looper is idled through View.tap.
     */
    private fun RecyclerView.tap(position: Int) = row(position).tap()

    /** Lays [this] screen out on a phone-sized window, as it is drawn. */
    private fun View.layOut() {
        // Used before checks on height, so the views have measured sizes.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2200)
    }

    /**
     * Every tap idles the main looper afterwards, so posted follow-up work such as navigation has
     * run before the next line.
     */
    private fun View.tap() { performClick(); ShadowLooper.idleMainLooper() }

    /** Opens the signed-in app on shop [shop] with the account's permissions and runs [job] on its home tab. */
    private fun fromHome(shop: String = "101", job: (NavHostFragment, HomeFragment) -> Unit) {
        // Each call resets the first-open flag and signs in again, so no test depends on another's
        // session.
        CacheStore.setFirstOpen(false)
        StandIn.signIn(shop)
        // the stand-in's session opens on shop 101; the app switches as the shop chooser does
        if (shop != "101") ApiProvider.apiService.switchVendor(mapOf("vendorId" to shop)).execute()
        UserSession.setUserId("1")
        // Permissions come from the server's user codes; the home scan icon checked later depends
        // on them.
        PermissionUtils.updatePermissions(ApiProvider.apiService.getUserCodes().execute().body()!!.data!!)
        // The scenario closes when job returns, so every check must happen inside job.
        ActivityScenario.launch(MainActivity::class.java).use { sc ->
            sc.onActivity { activity ->
                ShadowLooper.idleMainLooper()
                val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
                val main = host.childFragmentManager.fragments.filterIsInstance<MainFragment>().single()
                // No tab is selected, so the job gets the HomeFragment that MainFragment holds on
                // launch.
                job(host, main.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single())
            }
        }
    }

    /** The available balance the stand-in holds for shop 101. */
    private fun balance() = StandIn.server.records("wallets").first { it.get("vendorId").asString == "101" }.get("currentBalanceAmountStr").asString

    /**
     * Returns the current nav destination. Tests cast it to the screen a tap should have opened,
     * so a wrong screen fails with a ClassCastException.
     */
    private fun NavHostFragment.screen(): Fragment = childFragmentManager.primaryNavigationFragment!!

    /**
     * Pops one destination and idles, so screen() already shows the previous page.
     */
    private fun NavHostFragment.back() { navController.popBackStack(); ShadowLooper.idleMainLooper() }

    /** Taps row [position] of [list] and waits for the trade detail it opens to show its number and detail rows. */
    private fun NavHostFragment.tradeDetailOf(list: RecyclerView, position: Int): BalanceDetailFragment {
        // The row must be in the adapter's data before it can be laid out and tapped.
        waitFor { (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size > position }
        list.tap(position)
        val detail = screen() as BalanceDetailFragment
        waitFor { detail.binding.recyclerList.adapter!!.itemCount > 0 }
        // Lays the detail list out so its rows are bound when the caller reads the detail.
        detail.binding.recyclerList.row(0)
        return detail
    }

    /**
     * Follows each of the wallet's three lists (flows, frozen and unsettled) into a trade detail,
     * and checks the flows' amount filter against the records.
     */
    @Test
    fun walletFromHomeOpensFlowsFrozenUnsettledAndATradeDetail() = fromHome { host, home ->
        home.binding.btnWalletBalance.tap()
        val wallet = host.screen() as MyWalletFragment
        // The balance from StandIn.server must appear inside the shown text, which may carry a
        // currency sign.
        waitFor { wallet.binding.tvAvailableBalance.text.contains(balance()) }
        // the bar on top: back and the page's title
        assertTrue(findText(wallet.requireView(), "我的钱包")!!.parent.parent is com.cn.quatarel.widget.NToolbar)

        wallet.binding.tvBalanceDetail.tap()
        val flows = host.screen() as BalanceDetailListFragment
        waitFor { flows.binding.recordList.adapter!!.itemCount > 0 }
        // the period's income (the two order incomes) and expense (the frozen refund and the cash-out)
        waitFor { flows.binding.summaryText.text.toString() == "收入：149.60   支出：300.00" }
        var detail = host.tradeDetailOf(flows.binding.recordList, 0)
        assertEquals("SO20261205", detail.binding.tvSn.text.toString())
        assertEquals("+29.90", detail.binding.tvAmount.text.toString())
        assertEquals("订单号", detail.binding.tvOrderNoLabel.text.toString())
        host.back()
        // an amount range from the filter panel narrows the flows to those within it
        assertEquals("筛选", flows.binding.countText.text.toString())
        // countText reads 筛选 and opens the filter panel. searchEdit takes the lowest amount (100)
        // and keywordEdit the highest (150).
        flows.binding.countText.tap()
        assertEquals("最低金额", flows.binding.searchEdit.hint.toString())
        flows.binding.searchEdit.setText("100")
        flows.binding.keywordEdit.setText("150")
        // The confirm view must be shown and read 确定 before it is tapped.
        flows.binding.titleText.also { assertTrue(it.isShown && it.text.toString() == "确定") }.tap()
        val listed = { (flows.binding.recordList.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { (it as com.cn.quatarel.repository.entity.BalanceDetailListEntity).sn } }
        // listed() in the message shows what the list held if the wait times out.
        waitFor("in range: ${listed()}") { listed() == listOf("SO20261204", "SO20261202") }
        // With a 100 to 150 range, SO20261205's 29.90 falls below the minimum, so income drops
        // from 149.60 to 119.70. Expense drops from 300.00 to 100.00, because 200.00 of it lies
        // outside the range.
        assertEquals("收入：119.70   支出：100.00", flows.binding.summaryText.text.toString())
        host.back()

        wallet.binding.tvFrozenBalance.tap()
        detail = host.tradeDetailOf((host.screen() as FreezeListFragment).binding.recyclerList, 0)
        assertEquals("SO20261202", detail.binding.tvSn.text.toString())
        // The first back goes from the detail to the frozen list, the second from there to the
        // wallet, whose views are tapped next.
        host.back(); host.back()
        wallet.binding.tvSettlementAmount.tap()
        val unsettled = host.screen() as UnSettledListFragment
        assertTrue(texts(unsettled.requireView()).contains("待结算明细"))
        // The unsettled list uses rv rather than recyclerList; tradeDetailOf takes any list whose
        // adapter is a BaseQuickAdapter.
        detail = host.tradeDetailOf(unsettled.binding.rv, 0)
        assertEquals("SO20261204", detail.binding.tvSn.text.toString())
    }

    /**
     * For a shop whose paid flag is off, cash-out offers the service purchase instead. Buying a
     * year by Alipay must store an unpaid order while the buy screen stays.
     */
    @Test
    fun unpaidShopIsOfferedThePurchaseInsteadOfCashOut() = fromHome { host, home ->
        home.binding.btnWalletBalance.tap()
        val wallet = host.screen() as MyWalletFragment
        wallet.binding.tvCashOut.tap()
        // The offer is a DialogFragment in the wallet's child manager; single() below also
        // requires it to be the only one.
        waitFor { wallet.childFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = wallet.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val confirm = dialog.requireView().findViewById<TextView>(R.id.confirmText)
        assertEquals("立即订购", confirm.text.toString())
        confirm.tap()
        // buying a year by Alipay: the order reaches the stand-in, the payment never reports paid
        val buy = host.screen() as VendorProfessionBuyFragment
        // The buy bar is checked only once the periods have loaded.
        waitFor { buy.viewModel.periodList.isNotEmpty() }
        // Laid out so flBuy has a measured height before it is checked.
        buy.requireView().layOut()
        assertTrue(buy.binding.flBuy.isShown && buy.binding.flBuy.height > 0)
        assertEquals("立即订购", buy.binding.tvBuy.text.toString())
        buy.binding.flBuy.tap()
        // last() takes the newest dialog, the agreement opened by the buy bar.
        val agreement = buy.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()
        agreement.findViewById<CheckBox>(R.id.cb_agreement).isChecked = true
        agreement.findViewById<View>(R.id.tv_buy).tap()
        // The pay-way sheet is found by its tv_pay_title view, since several dialogs may be
        // attached at once.
        val payWay = { buy.childFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.view }.firstOrNull { it.findViewById<View>(R.id.tv_pay_title) != null } }
        waitFor { payWay() != null }
        assertEquals("¥998", payWay()!!.findViewById<TextView>(R.id.tv_amount).text.toString())
        payWay()!!.findViewById<RecyclerView>(R.id.recycler_view).tap(1) // 支付宝 (WeChat's SDK jar fails Robolectric's bytecode check)
        payWay()!!.findViewById<View>(R.id.tv_buy).tap()
        // The order reaches StandIn.server with payWay alipay and status "0". Nothing reports it
        // paid, so the buy screen stays and isPaid stays false.
        waitFor { StandIn.server.records("serviceOrders").any { it.get("payWay")?.asString == "alipay" && it.get("status")?.asString == "0" } }
        ShadowLooper.idleMainLooper()
        assertTrue(host.screen() is VendorProfessionBuyFragment)
        assertTrue(!StandIn.server.isPaid("101"))
    }

    /**
     * Turns shop 101's paid flag on for the cash-out path, and back off in finally so later tests
     * see an unpaid shop.
     */
    @Test
    fun paidShopsCashOutIsStoredShownAndListed() {
        StandIn.server.setPaid("101", true)
        try {
            fromHome { host, home ->
                home.binding.btnWalletBalance.tap()
                val wallet = host.screen() as MyWalletFragment
                // before is read from StandIn.server ahead of the cash-out and is used at the end
                // to work out the expected balance.
                val before = balance()
                waitFor { wallet.binding.tvAvailableBalance.text.contains(before) }
                wallet.binding.tvCashOut.tap()
                waitFor { host.screen() is ApplyCashOutFragment }
                val apply = host.screen() as ApplyCashOutFragment
                waitFor { apply.binding.rvAccount.adapter!!.itemCount > 0 && apply.binding.rvAmountClass.adapter!!.itemCount > 0 }
                // each of the shop's cards is offered
                val offered = (0 until apply.binding.rvAccount.adapter!!.itemCount).flatMap { texts(apply.binding.rvAccount.row(it)) }
                // offered.toString() is the failure message and lists what the rows actually
                // showed.
                assertTrue(offered.toString(), offered.containsAll(listOf("示例银行(0001)", "样本银行(0002)")))
                // Amount class 0 and account 0 are picked before the amount is typed; account 0 is
                // bc1, as the stored record below shows.
                apply.binding.rvAmountClass.tap(0)
                apply.binding.rvAccount.tap(0)
                apply.binding.etCashOutAmount.setText("80.50")
                // the backend's tip under the amount, and the worded submit at the foot
                waitFor { apply.binding.tvTips.isShown && apply.binding.tvTips.text.toString() == "提现将在1-3个工作日到账" }
                val submit = apply.binding.tvApplyCashOut
                assertTrue(submit.text.toString() == "申请提现" && submit.onScreen())
                // The submit button's top is at or below the bottom of the scroll area, so it sits
                // outside that area at the foot.
                assertTrue(submit.top >= apply.binding.scrollView.bottom)
                submit.tap()
                waitFor { host.screen() is CashOutResultFragment }
                // Filtering by amount and account bc1 must find exactly one record.
                val stored = StandIn.server.records("cashOuts").filter { it.get("amount")?.asString == "80.50" && it.get("accountId")?.asString == "bc1" }
                assertEquals(1, stored.size)
                val result = host.screen() as CashOutResultFragment
                assertEquals("提现申请已提交", result.binding.tvResult.text.toString())
                assertEquals("提现金额：¥80.50", result.binding.tvAmount.text.toString())
                assertEquals("提现结果" to "完成", result.binding.toolbar.title.toString() to result.binding.tvDone.text.toString())
                // Back goes to the form, which neither applies again nor leaves
                host.requireActivity().onBackPressedDispatcher.onBackPressed(); ShadowLooper.idleMainLooper()
                // The sleep and the extra idle let any delayed work from the back press run before
                // the test checks that nothing was sent again.
                Thread.sleep(300); ShadowLooper.idleMainLooper()
                assertTrue(host.screen() is ApplyCashOutFragment)
                // The count of 80.50 cash-outs is unchanged, so going back did not apply again.
                assertEquals(stored.size, StandIn.server.records("cashOuts").count { it.get("amount")?.asString == "80.50" })
                (host.screen() as ApplyCashOutFragment).binding.tvCashOutRecord.tap()
                val records = host.screen() as CashOutRecordFragment
                // There must be at least three records, the new one plus earlier ones such as co1.
                waitFor { records.binding.rv.adapter!!.itemCount >= 3 }
                // Row 0 is the cash-out just made: under review and paid to the card ending 0001.
                assertTrue(texts(records.binding.rv.row(0)).containsAll(listOf("¥80.50", "审核中", "提现至示例银行(0001)")))
                // a month picked narrows the records to that month's (co1 of 2026.11)
                records.binding.tvDate.tap()
                val months = records.dialogView()
                // Wheels 0 and 1 are year and month; 2026 and 11 should leave only co1.
                months.findViewById<View>(R.id.datePicker).apply { spinWheel(0, 2026); spinWheel(1, 11) }
                months.findViewById<TextView>(R.id.labelText).also { assertEquals("确定", it.text.toString()) }.tap()
                val shown = { (records.binding.rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { (it as com.cn.quatarel.repository.entity.CashOutRecordEntity).id } }
                waitFor("2026.11: ${shown()}") { shown() == listOf("co1") }
                // the wallet shows the balance less the amount cashed out
                host.back(); host.back()
                assertTrue(host.screen() is MyWalletFragment)
                // Locale.ROOT keeps a dot as the decimal separator; for example, a balance of
                // 1000.00 gives 919.50.
                val after = String.format(java.util.Locale.ROOT, "%.2f", before.toDouble() - 80.50)
                assertEquals(after, balance())
                // The wallet must show ¥ with the new balance once it reloads.
                waitFor("wallet shows $after") { (host.screen() as MyWalletFragment).binding.tvAvailableBalance.text.toString() == "¥$after" }
            }
        } finally {
            StandIn.server.setPaid("101", false)
        }
    }

    /**
     * A code that matches no record shows the backend's toast. A matching pickup code opens the
     * order, writing it off updates vf1 and its pickup order, and the write-off then appears in
     * the records and in a one-day filter.
     */
    @Test
    fun typedWriteOffCodeWritesOffItsOrderAndABadCodeShowsTheBackendsMessage() {
        // Camera permission is granted first, because the way to manual entry goes through the
        // scan screen.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        fromHome { host, home ->
            // the owner holds the scan permission (0315) the home scan icon asks for
            assertEquals(View.VISIBLE, home.binding.ivScan.visibility)
            home.binding.ivScan.tap()
            val scan = host.screen() as VerifyQrScanFragment
            // titled
            assertEquals("扫一扫", scan.requireView().barTitle())
            scan.binding.tvVerifyManual.tap()
            val manual = host.screen() as VerifyManualFragment
            // titled; the records' link reads as the records
            assertEquals("手动核销" to "核销记录", manual.requireView().barTitle() to manual.binding.tvVerifyRecord.text.toString())
            manual.binding.editText.setText("000000")
            manual.binding.tvVerify.tap()
            // 记录不存在 is the backend's message for the unknown code 000000.
            waitFor { ShadowToast.getTextOfLatestToast() == "记录不存在" }

            manual.binding.editText.setText("886655")
            Thread.sleep(600)
            manual.binding.tvVerify.tap()
            // 886655 opens the order detail instead of showing a toast.
            waitFor { host.screen() is VerifyOrderDetailFragment }
            val detail = host.screen() as VerifyOrderDetailFragment
            // The status text reaching 确认核销 means the order has loaded and can be written off.
            waitFor { detail.viewModel.statusText.value == "确认核销" }
            // a paid order not yet written off: its pay time shows, the write-off's operator row doesn't
            assertEquals(View.VISIBLE, detail.binding.payTimeText.visibility)
            assertEquals(View.GONE, detail.binding.operatorLayout.visibility)
            // the captions and the worded button are on screen
            assertTrue(listOf("自提信息", "提货地址", "提货时间", "提货人", "联系电话", "买家留言").all { findText(detail.requireView(), it)?.isShown == true })
            assertTrue(detail.binding.verifyButton.isShown && detail.binding.verifyButton.text == "确认核销")
            detail.binding.verifyButton.tap()
            waitFor { host.screen() is VerifyManualFragment }
            assertEquals("核销成功", ShadowToast.getTextOfLatestToast())
            // Once written off, vf1's status is 1 and its pickup order's status is "40".
            assertEquals(1, StandIn.server.record("verifications", "vf1").get("status").asInt)
            assertEquals("40", StandIn.server.record("verifications", "vf1").getAsJsonObject("pickupOrder").get("status").asString)
            (host.screen() as VerifyManualFragment).binding.tvVerifyRecord.tap()
            // The records screen is compared by simple name, since VerifyRecordFragment is not
            // used as a type here; its pages are VerifyRecordFragment2 children.
            assertEquals("VerifyRecordFragment", host.screen().javaClass.simpleName)
            // the records list the write-off just made, with who made it and the goods of the order it names
            val pages = { host.screen().childFragmentManager.fragments.filterIsInstance<VerifyRecordFragment2>() }
            waitFor { pages().isNotEmpty() }
            val records = pages().first()
            // With at least four records, the write-off just made is among them together with its
            // operator.
            waitFor { records.binding.rvData.adapter!!.itemCount >= 4 }
            val shown = (0 until records.binding.rvData.adapter!!.itemCount).flatMap { texts(records.binding.rvData.row(it)) }
            assertTrue(shown.containsAll(listOf("核销员：店主小王", "土鸡蛋30枚", "红富士苹果")))
            // a day picked lists that day's write-offs only (vf3, 2026-12-06)
            records.binding.blockDate.tap()
            // Wheels 0 to 2 are year, month and day, which picks 2026-12-06.
            records.dialogView().findViewById<View>(R.id.datePicker).apply { spinWheel(0, 2026); spinWheel(1, 12); spinWheel(2, 6) }
            records.dialogView().findViewById<View>(R.id.confirmText).tap()
            waitFor("2026-12-06") { texts(records.requireView()).containsAll(listOf("2026-12-06", "共核销1笔")) }
            val day = (0 until records.binding.rvData.adapter!!.itemCount).flatMap { texts(records.binding.rvData.row(it)) }
            // day.toString() is the failure message; only vf3's goods may remain for that day.
            assertTrue(day.toString(), day.contains("红富士苹果") && !day.contains("土鸡蛋30枚"))
        }
    }

    /**
     * Sets card bc2 as default through the code dialog and checks that the default flag moves from
     * bc1 to bc2.
     */
    @Test
    fun bankCardSetAsDefaultWithASentCode() = fromHome { host, home ->
        home.binding.btnWalletBalance.tap()
        val wallet = host.screen() as MyWalletFragment
        waitFor { wallet.binding.recyclerView.adapter!!.itemCount > 0 }
        wallet.binding.recyclerView.tap(0) // 银行卡
        waitFor { host.screen() is BankCardListFragment }
        val cards = host.screen() as BankCardListFragment
        val rows = cards.binding.rv
        val adapter = rows.adapter as BankCardAdapter
        // Rows are matched by card id, so the order of the cards in the list does not matter.
        waitFor { adapter.data.any { it.id == "bc2" } }
        val row = adapter.data.indexOfFirst { it.id == "bc2" }
        rows.row(row).findViewById<View>(R.id.set_card).tap()
        val dialog = cards.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // The dialog's binding is recovered from one of its bound views, tv_confirm.
        val form = DataBindingUtil.findBinding<FormBinding4Base>(dialog.requireView().findViewById(R.id.tv_confirm))!!
        // All four controls must be shown and have a height, so the dialog is really drawn.
        assertTrue(listOf(form.codeInput, form.codeButton, form.tvCancel, form.tvConfirm).all { it.isShown && it.height > 0 })
        // The code from before the tap is kept so the wait can tell when a new one has been sent.
        val before = StandIn.server.lastCode()
        form.codeButton.tap()
        waitFor { StandIn.server.lastCode() != before }
        form.codeInput.setText(StandIn.server.lastCode())
        form.tvConfirm.tap()
        waitFor { ShadowToast.getTextOfLatestToast() == "设置成功" }
        assertTrue(StandIn.server.record("bankCards", "bc2").get("defaultFlag").asBoolean)
        assertTrue(!StandIn.server.record("bankCards", "bc1").get("defaultFlag").asBoolean)
    }

    /** How many verification codes the stand-in has sent so far. */
    private fun codesSent() = StandIn.server.log().count { it.startsWith("verification code") }

    /** Opens the wallet's bank-card list on shop 101. */
    private fun cardsFromWallet(host: NavHostFragment, home: HomeFragment): BankCardListFragment {
        home.binding.btnWalletBalance.tap()
        val wallet = host.screen() as MyWalletFragment
        waitFor { wallet.binding.recyclerView.adapter!!.itemCount > 0 }
        wallet.binding.recyclerView.tap(0) // 银行卡
        waitFor { host.screen() is BankCardListFragment }
        return host.screen() as BankCardListFragment
    }

    /** Sends a code in the card list's code dialog, types it and confirms. */
    private fun BankCardListFragment.confirmWithCode() {
        // last() takes the newest dialog, the code dialog just opened by the caller's tap.
        val dialog = childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        val form = DataBindingUtil.findBinding<FormBinding4Base>(dialog.requireView().findViewById(R.id.tv_confirm))!!
        val before = StandIn.server.lastCode()
        form.codeButton.tap()
        waitFor { StandIn.server.lastCode() != before }
        form.codeInput.setText(StandIn.server.lastCode())
        form.tvConfirm.tap()
    }

    private fun BankCardListFragment.rowOf(cardNo: String): View {
        val adapter = binding.rv.adapter as BankCardAdapter
        // Waits for the card to load, then lays out and returns its row. The card number must
        // match the stored cardNo string exactly, spaces included.
        waitFor { adapter.data.any { it.cardNo == cardNo } }
        return binding.rv.row(adapter.data.indexOfFirst { it.cardNo == cardNo })
    }

    /**
     * Adds a personal card, reopens it read-only and deletes it; each step needs a sent code.
     */
    @Test
    fun personalCardIsAddedViewedAndDeletedFromTheWallet() = fromHome { host, home ->
        val cards = cardsFromWallet(host, home)
        // The shop starts with its two existing cards.
        waitFor { (cards.binding.rv.adapter as BankCardAdapter).data.size == 2 }
        cards.binding.tvAddBankCard.tap()
        cards.confirmWithCode()
        // a verified person chooses a company or a personal account
        waitFor { cards.childFragmentManager.fragments.filterIsInstance<DialogFragment>().any { it.view?.findViewById<View>(R.id.right_panel) != null } }
        // right_panel leads to the personal form; in the company test, left_panel leads to the
        // company form.
        cards.childFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.view?.findViewById<View>(R.id.right_panel) }.single().tap()
        val form = host.screen() as AddBankCardForPersonFragment
        // The holder's name is filled in from the account, not typed.
        assertEquals("开户名：王小明", form.binding.firstText.text.toString())
        form.binding.cardNumberEdit.setText("6217 0000 0000 0077")
        form.binding.firstEdit.setText("测试商业银行")
        form.binding.secondEdit.setText("海淀支行")
        assertEquals("添加银行账号" to "保存", form.binding.toolbar.title.toString() to form.binding.thirdText.text.toString())
        form.binding.thirdText.tap()
        waitFor { host.screen() is BankCardListFragment }
        // Typed with spaces, the number is stored without them, as 6217000000000077.
        val added = StandIn.server.records("bankCards").single { it.get("cardNo")?.asString == "6217000000000077" }
        assertEquals("3", added.get("type").asString)
        assertEquals("王小明", added.get("ownerName").asString)

        (host.screen() as BankCardListFragment).rowOf("6217000000000077").findViewById<View>(R.id.edit_card).tap()
        (host.screen() as BankCardListFragment).confirmWithCode()
        waitFor { host.screen() is AddBankCardForPersonFragment }
        val view = host.screen() as AddBankCardForPersonFragment
        assertEquals("海淀支行", view.binding.secondEdit.text.toString())
        // Opened from the list, the form has no save button, so it only shows the card.
        assertEquals(View.GONE, view.binding.thirdText.visibility)
        host.back()

        val list = host.screen() as BankCardListFragment
        list.rowOf("6217000000000077").findViewById<View>(R.id.delete_card).tap()
        // Deleting needs a code as well.
        list.confirmWithCode()
        waitFor { ShadowToast.getTextOfLatestToast() == "删除成功" }
        assertTrue(StandIn.server.records("bankCards").none { it.get("cardNo")?.asString == "6217000000000077" })
    }

    /**
     * Shop 103, verified in US dollars, is offered the overseas form, after a wrong code has first
     * been refused.
     */
    @Test
    fun overseasCardOfAShopPaidInDollarsIsTypedSavedAndListed() = fromHome("103") { host, home ->
        val cards = cardsFromWallet(host, home)
        cards.binding.tvAddBankCard.tap()
        // a wrong code is refused and keeps the list
        val code = DataBindingUtil.findBinding<FormBinding4Base>(cards.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView().findViewById(R.id.tv_confirm))!!
        code.codeInput.setText("000000")
        code.tvConfirm.tap()
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertTrue(host.screen() is BankCardListFragment)
        Thread.sleep(600)
        cards.confirmWithCode()
        // the shop verified in 美元 adds an overseas card: its currency shown, the holder, number and bank typed
        waitFor { host.screen() is AddBankCardForOverseasFragment }
        val form = host.screen() as AddBankCardForOverseasFragment
        assertEquals("添加银行账号" to "美元", form.binding.toolbar.title.toString() to form.binding.tvCurrency.text.toString())
        assertTrue(texts(form.requireView()).containsAll(listOf("币种", "持卡人", "银行卡号", "开户行", "保存")))
        form.binding.etOwnerName.setText("CHAN TAI MAN")
        form.binding.etCardNo.setText("012345678901")
        form.binding.etBankName.setText("HSBCHKHHXXX")
        form.binding.tvSave.tap()
        waitFor { host.screen() is BankCardListFragment }
        val added = StandIn.server.records("bankCards").single { it.get("cardNo")?.asString == "012345678901" }
        assertEquals(listOf("1", "HSBCHKHHXXX", "CHAN TAI MAN", "USD"), listOf("type", "bankName", "ownerName", "currencyType").map { added.get(it).asString })
        // The row shows the bank name with the last four digits: 012345678901 gives (8901).
        assertTrue(texts((host.screen() as BankCardListFragment).rowOf("012345678901")).contains("HSBCHKHHXXX(8901)"))
        // opened from the list, the card shows its currency and holder
        (host.screen() as BankCardListFragment).rowOf("012345678901").findViewById<View>(R.id.edit_card).tap()
        (host.screen() as BankCardListFragment).confirmWithCode()
        // Editing reopens the overseas form, again only after a code.
        waitFor { host.screen() is AddBankCardForOverseasFragment }
        val shown = (host.screen() as AddBankCardForOverseasFragment).binding
        assertEquals("美元" to "CHAN TAI MAN", shown.tvCurrency.text.toString() to shown.etOwnerName.text.toString())
    }

    /**
     * Adds a company card with a bank chosen from a three-item picker and checks its row and that
     * no code was sent on return. It then deletes the card and opens the existing company card.
     */
    @Test
    fun companyCardIsAddedWithABankPickedFromTheListThenDeleted() = fromHome { host, home ->
        val cards = cardsFromWallet(host, home)
        waitFor { (cards.binding.rv.adapter as BankCardAdapter).data.size == 2 }
        cards.binding.tvAddBankCard.tap()
        cards.confirmWithCode()
        waitFor { cards.childFragmentManager.fragments.filterIsInstance<DialogFragment>().any { it.view?.findViewById<View>(R.id.left_panel) != null } }
        cards.childFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.view?.findViewById<View>(R.id.left_panel) }.single().tap()
        val form = host.screen() as AddBankCardForCompanyFragment
        assertTrue(texts(form.requireView()).containsAll(listOf("开户名称", "对公账号", "开户银行", "开户支行", "开户行地址", "保存")))
        assertEquals("请选择开户银行", form.binding.bankNameView.hint.toString())
        form.binding.ownerNameInput.setText("示例科技有限公司")
        form.binding.cardNoInput.setText("6228 0000 0000 0088")
        form.binding.branchBankInput.setText("陆家嘴支行")
        form.binding.bankAddressInput.setText("世纪大道8号")
        form.binding.bankNameView.tap()
        val banks = { form.childFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.view?.findViewById<RecyclerView>(R.id.list) }.firstOrNull() }
        // Three banks are offered; row 1 is tapped next.
        waitFor { banks() != null && banks()!!.adapter!!.itemCount == 3 }
        banks()!!.tap(1) // 样本银行
        waitFor { form.binding.bankNameView.text.toString() == "样本银行" }
        // The code count before saving is compared with the count after returning to the list.
        val codesSent = codesSent()
        form.binding.tvSave.tap()
        waitFor { host.screen() is BankCardListFragment }
        // The company form stores the number as typed, spaces included, so the lookup uses the
        // spaced string.
        val added = StandIn.server.records("bankCards").single { it.get("cardNo")?.asString == "6228 0000 0000 0088" }
        assertEquals("0", added.get("type").asString)
        assertEquals("样本银行", added.get("bankName").asString)
        assertEquals("世纪大道8号", added.get("bankAddress").asString)

        val list = host.screen() as BankCardListFragment
        // the new card's row shows its bank and number, and coming back sent no code by itself
        assertTrue(texts(list.rowOf("6228 0000 0000 0088")).containsAll(listOf("样本银行(0088)", "6228000000000088")))
        // Returning to the list sent no code by itself; edit and delete each need one.
        assertEquals(codesSent, codesSent())
        list.rowOf("6228 0000 0000 0088").findViewById<View>(R.id.delete_card).tap()
        list.confirmWithCode()
        waitFor { ShadowToast.getTextOfLatestToast() == "删除成功" }
        assertTrue(StandIn.server.records("bankCards").none { it.get("cardNo")?.asString == "6228 0000 0000 0088" })
        // the seeded company card opens in the company form with its holder, bank and branch
        list.rowOf("6228000000000002").findViewById<View>(R.id.edit_card).tap()
        list.confirmWithCode()
        waitFor { host.screen() is AddBankCardForCompanyFragment }
        val seeded = (host.screen() as AddBankCardForCompanyFragment).binding
        // The existing card's holder, bank and branch fill the three fields.
        assertEquals(listOf("示例科技有限公司", "样本银行", "浦东支行"), listOf(seeded.ownerNameInput, seeded.bankNameView, seeded.branchBankInput).map { it.text.toString() })
    }

    /**
     * Switches the settlement currency to US dollars and back, checking shop 101's billCurrency
     * each time. It then checks that the page reloads after a trip to the bank accounts without
     * repeating any currency.
     */
    @Test
    fun settlementCurrencyIsChosenFromTheWallet() = fromHome { host, home ->
        home.binding.btnWalletBalance.tap()
        val wallet = host.screen() as MyWalletFragment
        waitFor { wallet.binding.recyclerView.adapter!!.itemCount > 1 }
        wallet.binding.recyclerView.tap(1) // 结算币种
        val settle = host.screen() as SettlementSettingFragment
        waitFor { settle.viewModel.defaultCurrencyName.value == "人民币" }
        // Opens the currency picker and taps row position of the list in the newest dialog.
        fun choose(position: Int) {
            settle.binding.llCurrency.tap()
            val options = settle.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView().findViewById<RecyclerView>(R.id.recyclerView)
            options.tap(position)
        }
        choose(1)
        waitFor { settle.viewModel.defaultCurrencyName.value == "美元" }
        // Choosing 美元 sets shop 101's billCurrency to USD in StandIn.server.
        assertEquals("USD", StandIn.server.record("vendors", "101").get("billCurrency").asString)
        choose(0) // back to the shop's own currency, for the other jobs
        waitFor { StandIn.server.record("vendors", "101").get("billCurrency").asString == "CNY" }
        // back from the bank accounts the page loads again, and each currency is still offered once
        val loaded = settle.viewModel.settlementSetting.value
        settle.binding.rlBandAccount.tap()
        waitFor { host.screen() is BankCardListFragment }
        host.back()
        // !== compares references, so any new setting object counts as a reload even when its
        // contents are equal.
        waitFor { settle.viewModel.settlementSetting.value !== loaded }
        // Exactly these two names in this order; a reload that appended the list again would
        // repeat them.
        assertEquals(listOf("人民币", "美元"), settle.viewModel.currencyList.map { it.name })
    }

    /**
     * A rights-card code opens the rights screen. Choosing the first right and confirming writes
     * off one use of it in vf2.
     */
    @Test
    fun typedRightsCardCodeWritesOffTheChosenRight() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        fromHome { host, home ->
            home.binding.ivScan.tap()
            (host.screen() as VerifyQrScanFragment).binding.tvVerifyManual.tap()
            val manual = host.screen() as VerifyManualFragment
            manual.binding.editText.setText("771122")
            manual.binding.tvVerify.tap()
            waitFor { host.screen() is VerifyRightsFragment }
            val rights = host.screen() as VerifyRightsFragment
            // Waits for both the buyer and the rights before any row is read.
            waitFor { rights.viewModel.buyerName.value == "张三" && rights.viewModel.hasRights.value == true }
            ShadowLooper.idleMainLooper()
            assertTrue(texts(rights.binding.rv.row(0)).containsAll(listOf("年度会员卡", "有效期：2026-01-01至2026-12-31"))) // its card and validity
            // titled, the buyer under captions; 确定 only once a right is chosen
            assertTrue(texts(rights.binding.root).containsAll(listOf("核销权益", "买家", "张三", "手机号", "13700000001", "选择要核销的权益")))
            // 确定 stays disabled until a right is chosen.
            assertFalse(rights.binding.tvConfirm.isEnabled)
            rights.binding.rv.tap(0) // 洗车, 3 times left
            waitFor("确定 enabled") { rights.binding.tvConfirm.isEnabled }
            rights.binding.tvConfirm.tap()
            val dialog = rights.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
            // The confirm dialog must be answered before the write-off goes out.
            dialog.requireView().findViewById<View>(R.id.confirmText).tap()
            // cancelled turning true marks the write-off as done in the view model.
            waitFor { rights.viewModel.cancelled.value == true }
            val written = StandIn.server.record("verifications", "vf2")
            // vf2's status becomes 1, and its first right counts down from 3 to 2.
            assertEquals(1, written.get("status").asInt)
            // 洗车 had 3 times, one was written off
            assertEquals(2, written.getAsJsonObject("rights").getAsJsonArray("rightsList")[0].asJsonObject.get("remainTimes").asInt)
        }
    }
}
