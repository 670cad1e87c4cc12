/*
 * Walks the shop settings screens of the signed-in app, starting from the main tabs hosted in a
 * NavHostFragment, and checks both what the screens show and what StandIn.server stored. signedIn
 * signs in, switches to another shop when asked, loads the permission codes and hands the host to
 * the test body. shortcut and shopSettings then navigate from the shortcut tab. Each step waits
 * for the screen it opened through shown and waitFor, so every step depends on the previous screen
 * being at the top of the back stack. After each save the server record is read back, and screens
 * are reopened to check that the saved values load again.
 */
package com.cn.quatarel.ui.vendor

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.api.*
import app.cashout.model.PermissionUtils
import app.prefs.CacheStore
import app.prefs.UserSession
import app.shortcut.HomeFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.main.MainFragment
import com.cn.quatarel.ui.vendor.status.VendorCloseFragment
import com.cn.quatarel.ui.wallet.MyWalletFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf

/** Shop settings walked from the signed-in app's tabs: close shop, share, mobile/e-mail, the setting screens, pages (native graphics: the shop code dialog decodes the code image the stand-in serves). */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ShopSettingsFromTabsTest {

    /**
     * A getter, so each use reads StandIn.server at that moment rather than once when the test
     * object is built.
     */
    private val server get() = StandIn.server

    /** Signs in on [shop] (switched as the shop chooser does) and opens the tabs. */
    private fun signedIn(shop: String = "101", job: (NavHostFragment) -> Unit) {
        CacheStore.setFirstOpen(false)
        StandIn.signIn(shop)
        // Shop "101" needs no switch; any other shop is selected through switchVendor, and the
        // response is not inspected.
        if (shop != "101") ApiProvider.apiService.switchVendor(mapOf("vendorId" to shop)).execute()
        UserSession.setUserId("1")
        // Both !! fail the test at once when the codes response has no body or no data, before the
        // tabs are opened.
        PermissionUtils.updatePermissions(ApiProvider.apiService.getUserCodes().execute().body()!!.data!!)
        onTabs(job)
    }

    /**
     * single() throws unless exactly one child fragment of type T is attached, so a missing or
     * doubled child stops the test here.
     */
    private inline fun <reified T : Fragment> Fragment.child(): T = childFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * The home page is the HomeFragment child of the MainFragment shown in the host.
     */
    private fun NavHostFragment.home(): HomeFragment = shown<MainFragment>().child()

    @Test
    fun unpaidShopIsClosedFromTheWalletWithTheCodeSentToTheOwner() = signedIn("103") { host ->
        host.home().binding.btnWalletBalance.tap()
        val wallet = host.shown<MyWalletFragment>()
        wallet.binding.tvCashOut.tap()
        // The wallet's cash-out dialog offers 打烊店铺 on its cancel button; the label is checked
        // before tapping it.
        wallet.dialogView().findViewById<TextView>(R.id.cancelText).also { assertEquals("打烊店铺", it.text.toString()) }.tap()
        val close = host.shown<VendorCloseFragment>()
        assertTrue(findText(close.requireView(), "打烊店铺")!!.isShown)
        assertEquals("请输入验证码", close.binding.nicknameEdit.hint.toString())
        waitFor("the tip") { close.requireView().findViewById<TextView>(R.id.tv_tips).text.toString() == "打烊需要验证店主手机号" }
        close.binding.tvSendVerifyCode.tap()
        // The toast confirms that the server accepted the send before the countdown is checked.
        waitFor("code sent") { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
        // the send button counts down and waits for it
        waitFor("countdown") { close.binding.tvSendVerifyCode.text.matches(Regex("\\d+秒后重新发送")) && !close.binding.tvSendVerifyCode.isEnabled }
        // The code typed is the one the server issued for the owner's number, so the close request
        // carries a matching code.
        close.binding.nicknameEdit.setText(server.codeFor("13800000000"))
        close.binding.tvVendorClose.tap()
        // Returning to MainFragment as the primary fragment marks the close as finished.
        waitFor("back on the tabs") { host.childFragmentManager.primaryNavigationFragment is MainFragment }
        assertEquals("打烊成功", ShadowToast.getTextOfLatestToast())
        // The close is recorded on the server as status "9" on shop 103.
        assertEquals("9", server.record("vendors", "103")["status"].asString)
        // home shows the closed shop's status without a manual refresh
        waitFor("closed on home") { findText(host.home().requireView(), "已打烊") != null }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the code is a real picture
    fun shareShopOffersTheStandInsShareInfoWithItsShopCodeAndChannels() = signedIn { host ->
        host.home().binding.tvShareVendor.tap()
        val share = host.shown<ShareVendorFragment>()
        waitFor("share options") { share.binding.rv.adapter!!.itemCount == 5 }
        // Row 3's texts hold a labelled link; the text ending in the shop's page path is split at
        // its newline, and the part after it is kept as the URL and then fetched.
        val link = texts(share.binding.rv.row(3)).single { it.endsWith("/p/vendors/101") }.substringAfter("\n")
        assertTrue(java.net.URL(link).readText().contains("晨光小店")) // the link is the shop's page
        share.binding.rv.row(0).findViewById<TextView>(R.id.tvOption).tap()
        val name = server.record("vendors", "101")["vendorName"].asString
        // The dialog counts as ready once it shows the shop name read from the server record.
        waitFor("shop code dialog") { findText(share.dialogView(), name) != null }
        // the code is the stand-in's QR image of the shop's page /p/vendors/101
        assertTrue(share.dialogView().findViewById<android.widget.ImageView>(R.id.iv_qr_code).drawable != null)
        // Dismissing every dialog fragment lets dialogView find the poster's dialog next rather
        // than the code dialog.
        share.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().forEach { it.dismiss() }
        idle()
        share.binding.rv.row(1).findViewById<TextView>(R.id.tvOption).tap() // the poster
        val poster = { share.dialogView().findViewById<android.widget.ImageView>(R.id.iv_qr_code) }
        // The poster's code image may load after the dialog appears, so its drawable is polled
        // through a lookup made afresh on each try.
        waitFor("poster code") { poster()?.drawable != null }
        assertTrue(findText(share.dialogView(), "晨光小店欢迎您") != null)
        assertTrue(findText(share.dialogView(), "扫描或长按识别小程序码") != null) // the mini-program card's tip
        share.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().forEach { it.dismiss() }
        idle()
        share.binding.rv.row(2).findViewById<TextView>(R.id.tvOption).tap()
        assertTrue(texts(share.dialogView()).containsAll(listOf("微信", "朋友圈")))
    }

    /** Shortcut tab -> the tool named [name] in the shop tools group. */
    private fun NavHostFragment.shortcut(name: String) {
        val main = shown<MainFragment>()
        // Page 2 is the shortcut tab.
        main.selectPage(2); idle()
        val tools = main.child<app.shortcut.ShortcutListFragment>().binding.listView
        // Row 2 holds the shop tools group, so at least three rows must be bound before it is
        // read.
        waitFor("tools") { (tools.adapter?.itemCount ?: 0) > 2 }
        val shopTools = tools.row(2).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.shortcutHolderView)
        // first throws when no tool in the group shows name.
        val at = (0 until shopTools.adapter!!.itemCount).first { findText(shopTools.row(it), name) != null }
        shopTools.row(at).tap()
    }

    @Test
    fun miniProgramAuthorisationFromTheShortcutsShowsTheBackendsNotice() = signedIn { host ->
        host.shortcut("小程序授权")
        val auth = host.shown<AuthorizationAppletFragment>()
        // The notice arrives through the view model's input, which is polled until it holds the
        // backend's text.
        waitFor("notice loaded") { auth.viewModel.input == "请先授权小程序" }
        // The web view's last loaded URL is passed to standInPage, and the returned text must
        // mention the page's title.
        assertTrue(standInPage(shadowOf(auth.webView).lastLoadedUrl).contains("小程序授权"))
        auth.binding.tvAuthorize.tap()
        assertTrue(findText(auth.dialogView(), "请先授权小程序") != null)
    }

    /** Shortcut tab -> 店铺管理 -> the shop's basic settings. */
    private fun NavHostFragment.shopSettings(): com.cn.quatarel.ui.vendor.setting.VendorSettingFragment {
        shortcut("店铺管理")
        shown<VendorManageFragment>().binding.llVendorSetting.tap()
        // The fragment type for shown is taken from the return type.
        return shown()
    }

    private fun com.cn.quatarel.ui.vendor.setting.VendorSettingFragment.rowOf(label: String): android.view.View {
        val adapter = binding.recyclerView.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        waitFor(label) { adapter.data.contains(label) }
        // Header views come before the data rows, so the row position is the header count plus the
        // label's index; with one header and the label at index 2, row 3 is returned.
        return binding.recyclerView.row(adapter.headerLayoutCount + adapter.data.indexOf(label))
    }

    @Test
    fun mobileChangedWithTheOldNumbersCodeThenTheNewOnesShowsInTheSettings() = signedIn("103") { host ->
        host.shopSettings().rowOf("手机号码").tap()
        val verify = host.shown<com.cn.quatarel.ui.vendor.setting.contact.VerifyMobileForModifyFragment>()
        // The current number is shown masked before any code is sent.
        assertEquals("+86 138****0000", verify.binding.tvMobile.text.toString())
        assertEquals("获取验证码", verify.binding.tvSendVerifyCode.text.toString())
        verify.binding.tvSendVerifyCode.tap()
        waitFor("code to the old number") { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
        waitFor("countdown") { verify.binding.tvSendVerifyCode.text.matches(Regex("\\d+秒后重新获取")) && !verify.binding.tvSendVerifyCode.isEnabled }
        verify.binding.etVerifyCode.setText(server.codeFor("13800000000"))
        verify.binding.tvConfirm.tap()
        val modify = host.shown<com.cn.quatarel.ui.vendor.setting.contact.ModifyMobileFragment>()
        assertTrue(findText(modify.requireView(), "绑定新手机号")!!.isShown)
        // 获取验证码 waits for a whole mobile number, then counts down
        modify.binding.etMobile.setText("1381111"); idle()
        assertEquals("获取验证码", modify.binding.tvSendVerifyCode.text.toString())
        assertTrue(!modify.binding.tvSendVerifyCode.isEnabled)
        modify.binding.etMobile.setText("13711112222"); idle()
        assertTrue(modify.binding.tvSendVerifyCode.isEnabled)
        modify.binding.tvSendVerifyCode.tap()
        // A code issued by the server for the new number shows that the send went out.
        waitFor("code to the new number") { server.codeFor("13711112222") != null }
        waitFor("countdown") { modify.binding.tvSendVerifyCode.text.matches(Regex("\\d+秒后重新获取")) && !modify.binding.tvSendVerifyCode.isEnabled }
        modify.binding.secondInput.setText(server.codeFor("13711112222"))
        modify.binding.tvConfirm.tap()
        waitFor("back on the tabs") { host.childFragmentManager.primaryNavigationFragment is MainFragment }
        assertEquals("13711112222", server.record("vendors", "103")["mobile"].asString)
        // The settings row, reached again from the tabs, shows the new number masked.
        assertTrue(texts(host.shopSettings().rowOf("手机号码")).contains("137****2222"))
    }

    @Test
    fun backFromTheNewNumberStaysOnTheOldNumbersCheck() = signedIn("103") { host ->
        host.shopSettings().rowOf("手机号码").tap()
        val verify = host.shown<com.cn.quatarel.ui.vendor.setting.contact.VerifyMobileForModifyFragment>()
        verify.binding.tvSendVerifyCode.tap()
        waitFor("code to the old number") { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
        val code = server.codeFor("13800000000")
        verify.binding.etVerifyCode.setText(code)
        verify.binding.tvConfirm.tap()
        host.shown<com.cn.quatarel.ui.vendor.setting.contact.ModifyMobileFragment>()
        // Going back from the new-number screen returns to the old-number check, which still holds
        // its earlier successful verification.
        host.navController.popBackStack(); idle()
        // the earlier success neither opens the new number's screen again nor sends another code
        val back = host.shown<com.cn.quatarel.ui.vendor.setting.contact.VerifyMobileForModifyFragment>()
        // About 300 ms of idling gives any repeated navigation or send time to happen before the
        // checks.
        repeat(10) { idle(); Thread.sleep(30) }
        // Identity, not type, is compared: the same check screen must still be primary.
        assertTrue(host.childFragmentManager.primaryNavigationFragment === back)
        // An unchanged code on the server means no second code was sent to the old number.
        assertEquals(code, server.codeFor("13800000000"))
    }

    @Test
    fun emailChangedWithTheCodeSentToItShowsInTheSettings() = signedIn("103") { host ->
        host.shopSettings().rowOf("邮箱").tap()
        val modify = host.shown<com.cn.quatarel.ui.vendor.setting.contact.ModifyEmailFragment>()
        assertEquals("请输入新邮箱", modify.binding.emailInput.hint.toString())
        assertEquals("保存", modify.binding.submitButton.text.toString())
        modify.binding.emailInput.setText("night@shop.test")
        modify.binding.sendCodeButton.tap()
        // The code is sent to the typed address, so the server's code for it appears once the send
        // completes.
        waitFor("code to the new address") { server.codeFor("night@shop.test") != null }
        modify.binding.verifyCodeInput.setText(server.codeFor("night@shop.test"))
        // each field's clear button shows while that field has the focus
        modify.binding.verifyCodeInput.requestFocus(); idle()
        // Clear-button visibility follows focus, and the field without focus has its button
        // INVISIBLE rather than GONE.
        assertEquals(listOf(android.view.View.INVISIBLE, android.view.View.VISIBLE), listOf(modify.binding.emailClear.visibility, modify.binding.verifyCodeClear.visibility))
        modify.binding.emailInput.requestFocus(); idle()
        assertEquals(listOf(android.view.View.VISIBLE, android.view.View.INVISIBLE), listOf(modify.binding.emailClear.visibility, modify.binding.verifyCodeClear.visibility))
        modify.binding.submitButton.tap()
        // Saving the e-mail returns to the settings screen, not to the tabs.
        waitFor("back on the settings") { host.childFragmentManager.primaryNavigationFragment is com.cn.quatarel.ui.vendor.setting.VendorSettingFragment }
        assertEquals("night@shop.test", server.record("vendors", "103")["email"].asString)
        val settings = host.shown<com.cn.quatarel.ui.vendor.setting.VendorSettingFragment>()
        waitFor("new address shown") { texts(settings.rowOf("邮箱")).contains("ni****@shop.test") }
    }

    @Test
    fun goodsTransactionPayAndNewGoodsReminderSettingsAreSavedAndShownWhenOpenedAgain() = signedIn("103") { host ->
        host.shortcut("店铺管理")
        val menu = host.shown<VendorManageFragment>()
        val items = menu.binding.list.adapter as app.notifyset.VendorMenuAdapter
        waitFor("menu") { items.data.isNotEmpty() }
        // Menu items are opened by their code; the row is the item's index in the adapter data.
        fun open(code: String) = menu.binding.list.row(items.data.indexOfFirst { it.code == code }).tap()

        // goods settings: sold-out goods hidden
        open("6")
        var goods = host.shown<GoodsSettingFragment>()
        waitFor("loaded") { goods.binding.btnSoldOutGoodsShowStatus.text.toString() == "展示" }
        // a titled page: each row's caption beside its value
        assertTrue(texts(goods.requireView()).containsAll(listOf("商品设置", "商品详情页销量", "展示销量件数", "售罄设置", "保存")))
        // the sales count to show is typed in its row
        assertEquals("0", goods.binding.etSalesLimit.text.toString())
        goods.binding.etSalesLimit.setText("5")
        goods.binding.btnSoldOutGoodsShowStatus.tap()
        // Row 1 of the picker is the second option, which the later checks see as 不展示 on screen
        // and false on the server.
        goods.dialogView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).row(1).tap()
        goods.binding.tvSave.tap()
        waitFor("saved") { host.childFragmentManager.primaryNavigationFragment is VendorManageFragment }
        assertEquals(false, server.record("vendors", "103")["showSoldOutGoods"].asBoolean)
        assertEquals("5", server.record("vendors", "103")["showSalesLimit"].asString)
        // Reopening checks that the saved values load back into the screen.
        open("6")
        goods = host.shown()
        waitFor("shown again") { goods.binding.btnSoldOutGoodsShowStatus.text.toString() == "不展示" && goods.binding.etSalesLimit.text.toString() == "5" }
        // Goes back to the shop menu so the next item can be opened.
        host.navController.popBackStack(); idle()

        // new-goods reminder: switched on at a picked time with a message
        open("7")
        var remind = host.shown<AddGoodsNotifyFragment>()
        // the screen shows the backend's tip under its worded rows
        waitFor("tip") { remind.binding.tvTips.text.toString() == "开启后，将在设定时间提醒关注店铺的客户查看新品" }
        assertTrue(texts(remind.requireView()).containsAll(listOf("上新提醒", "提醒时间", "提醒内容", "保存")))
        assertEquals("请输入提醒内容", remind.binding.etRemindContent.hint.toString())
        remind.binding.btnTime.tap()
        // The time picker is confirmed as it opens, and the time it sets is read from the button
        // to compare after reopening.
        remind.dialogView().findViewById<TextView>(R.id.confirmText).tap()
        val time = remind.binding.btnTime.text.toString()
        remind.binding.switchRemind.tap()
        remind.binding.etRemindContent.setText("新品周五到")
        remind.binding.tvSave.tap()
        waitFor("saved") { host.childFragmentManager.primaryNavigationFragment is VendorManageFragment }
        // single requires exactly one reminder record for shop 103.
        val saved = server.records("productReminds").single { it["vendorId"].asString == "103" }
        assertEquals("新品周五到", saved["remindContent"].asString)
        assertTrue(saved["switchStatus"].asBoolean)
        open("7")
        remind = host.shown()
        waitFor("shown again") { remind.binding.etRemindContent.text.toString() == "新品周五到" }
        assertTrue(remind.binding.switchRemind.isChecked)
        // Hours and minutes are compared as numbers, so "9:05" and "09:05" count as equal.
        assertEquals(time.split(":").map { it.toInt() }, remind.binding.btnTime.text.split(":").map { it.toInt() })
        host.navController.popBackStack(); idle()

        // transaction settings: unpaid orders cancelled after 45 minutes
        open("5")
        var trade = host.shown<TransactionSettingFragment>()
        val cancelRow = trade.requireView().findViewById<TextView>(R.id.tv_order_cancel_time)
        // The loaded default is 30 minutes.
        waitFor("loaded") { cancelRow.text.toString() == "待付款订单取消时间：30分钟" }
        fun row(id: Int) = trade.requireView().findViewById<TextView>(id).text.toString()
        assertEquals("超卖订单处理方式：允许扣成负库存", row(R.id.tv_over_sold_handle_type))
        // the ID-card boxes show the loaded flags; rows, boxes and 保存 take taps once loaded
        fun idCard(caption: String) = findText(trade.requireView(), caption) as android.widget.CompoundButton
        waitFor("enabled") { trade.binding.tvSave.isEnabled && idCard("下单需填写身份证信息").isEnabled }
        // Both ID-card options load unchecked.
        assertEquals(listOf(false, false), listOf("下单需填写身份证信息", "下单需上传身份证照片").map { idCard(it).isChecked })
        idCard("下单需填写身份证信息").tap()
        trade.binding.btnStoreCountReduceType.tap()
        // Row 1 in each picker chooses the second way, which the server stores as "2".
        trade.dialogView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).row(1).tap()
        trade.binding.btnOverSoldHandleType.tap()
        trade.dialogView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).row(1).tap()
        waitFor("picked") { row(R.id.tv_store_count_reduce_type) == "库存扣减方式：付款减库存" && row(R.id.tv_over_sold_handle_type) == "超卖订单处理方式：整个订单自动退款" }
        // the picked way's hint shows under it
        assertTrue(trade.binding.tvStoreCountReduceHint.isShown)
        assertEquals("可以减少恶意下单的风险，但是出现存在超卖情况，可设置超卖订单处理方式", trade.binding.tvStoreCountReduceHint.text.toString())
        trade.binding.btnOrderCancelTime.tap()
        // The cancel-time dialog takes the minutes typed into its input view.
        trade.dialogView().findViewById<TextView>(R.id.inputView).text = "45"
        trade.dialogView().findViewById<TextView>(R.id.confirmView).tap()
        trade.binding.tvSave.tap()
        waitFor("saved") { host.childFragmentManager.primaryNavigationFragment is VendorManageFragment }
        assertEquals(45, server.record("vendors", "103")["orderTimeoutLimit"].asInt)
        assertEquals("2", server.record("vendors", "103")["stockReduceStrategy"].asString)
        assertEquals("2", server.record("vendors", "103")["oversoldStrategy"].asString)
        // Only the info option was ticked, so needIdCardInfo is true and needIdCardImage stays
        // false.
        assertEquals(true to false, server.record("vendors", "103").run { get("needIdCardInfo").asBoolean to get("needIdCardImage").asBoolean })
        open("5")
        trade = host.shown()
        waitFor("shown again") { row(R.id.tv_order_cancel_time) == "待付款订单取消时间：45分钟" && row(R.id.tv_over_sold_handle_type) == "超卖订单处理方式：整个订单自动退款" && idCard("下单需填写身份证信息").isChecked }
        host.navController.popBackStack(); idle()
        // The first pop leaves the transaction screen for the menu and the second leaves the menu
        // for the tabs, where shortcut starts.
        host.navController.popBackStack(); idle()

        // pay settings (shortcut tab): others may pay
        host.shortcut("支付设置")
        var pay = host.shown<PaySettingFragment>()
        val others = pay.requireView().findViewById<android.widget.CompoundButton>(R.id.switch_others_paid)
        // Unchecked and enabled together mean the setting has loaded.
        waitFor("loaded") { !others.isChecked && others.isEnabled }
        others.tap()
        // The switch saves on tap, with no save button, so the server record is polled.
        waitFor("saved") { server.record("vendors", "103")["othersPaidSwitch"].asBoolean }
        host.navController.popBackStack(); idle()
        host.shortcut("支付设置")
        pay = host.shown()
        waitFor("shown again") { pay.requireView().findViewById<android.widget.CompoundButton>(R.id.switch_others_paid).isChecked }
    }

    @Test
    fun vendorPageLinkIsCopiedFromItsMenuThenThePageIsDeleted() = signedIn("103") { host ->
        host.shortcut("店铺管理")
        val menu = host.shown<VendorManageFragment>()
        val items = menu.binding.list.adapter as app.notifyset.VendorMenuAdapter
        waitFor("menu") { items.data.isNotEmpty() }
        menu.binding.list.row(items.data.indexOfFirst { it.code == "11" }).tap()
        val pages = host.shown<com.cn.quatarel.ui.vendor.page.VendorPageFragment>()
        val rows = pages.binding.rv.adapter as app.ui.vendor.VendorPageAdapter
        waitFor("listed") { rows.data.any { it.name == "夜市专题" } }
        // The index is looked up on each call, since the list's rows can change.
        fun row() = pages.binding.rv.row(rows.data.indexOfFirst { it.name == "夜市专题" })
        // 预览 opens the page in the web screen: the stand-in's page of it
        row().findViewById<TextView>(R.id.tv_preview).also { assertEquals("预览", it.text.toString()) }.tap()
        // Preview starts an activity; its "url" extra is fetched and must hold the page's heading.
        val url = shadowOf(pages.requireActivity()).nextStartedActivity.getStringExtra("url")!!
        assertTrue(java.net.URL(url).readText().contains("<h1>夜市专题</h1>"))
        row().findViewById<TextView>(R.id.tv_extension).tap()
        // 完整链接 in the share dialog copies the link and shows a toast.
        findText(pages.dialogView(), "完整链接")!!.tap()
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        row().findViewById<TextView>(R.id.tv_delete).tap()
        pages.dialogView().findViewById<TextView>(R.id.confirmText).tap()
        // Deletion counts only when both the adapter's list and the server's vendorPages lack the
        // page.
        waitFor("deleted") { rows.data.none { it.name == "夜市专题" } && server.records("vendorPages").none { it["id"].asString == "vp3" } }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }
}
