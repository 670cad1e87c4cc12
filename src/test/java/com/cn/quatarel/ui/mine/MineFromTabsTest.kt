/*
 * Exercises the vendor centre tab of MainActivity and the screens it opens: account info,
 * invitation codes, feedback, settings and their rows, the paid-rights page, shop switching and
 * logout. Each test goes through onVendorCentre, which launches MainActivity, taps the vendor tab
 * of MainFragment and passes the NavHostFragment and VendorCenterFragment to the test body inside
 * onActivity. Navigation is checked with opens, which reads the host's primary navigation fragment
 * after a click. Tests go back with popBackStack plus a looper idle before the next entry. signIn
 * runs before every test, so each starts signed in with the user loaded and AppStore.isLoggedIn
 * set.
 */
package com.cn.quatarel.ui.mine

import app.api.waitFor
import app.api.tap
import app.api.texts
import store.AppStore
import android.view.ViewGroup
import android.webkit.WebView
import com.cn.quatarel.ui.common.WebActivity
import com.cn.quatarel.widget.NToolbar
import org.junit.Assert.assertFalse
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.api.StandIn
import app.prefs.CacheStore
import app.prefs.UserSession
import app.shortcut.VendorCenterFragment
import com.cn.quatarel.ui.main.MainActivity
import com.cn.quatarel.ui.main.MainFragment
import com.cn.quatarel.ui.mine.setting.AboutFragment
import com.cn.quatarel.ui.mine.setting.CancelAccountReasonFragment
import com.cn.quatarel.ui.mine.setting.ModifyPasswordFragment
import com.cn.quatarel.ui.mine.setting.SettingFragment
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.cn.quatarel.R
import com.cn.quatarel.ui.login.ChooseVendorFragment
import com.cn.quatarel.ui.login.LoginContainerActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** From the vendor centre tab: the account, invitation codes, feedback and settings entries. */
@RunWith(RobolectricTestRunner::class)
class MineFromTabsTest {

    @Before
    fun signIn() {
        CacheStore.setFirstOpen(false)
        StandIn.signIn()
        StandIn.loadUser()
        AppStore.isLoggedIn = true // as entering a shop does: its details load afresh
    }

    /**
     * A RecyclerView only creates view holders after measure and layout, which nothing triggers
     * here, so the list is laid out at a fixed 1080×1920 first. findViewHolderForAdapterPosition
     * returns null for a row outside that area, and the !! then fails.
     */
    private fun RecyclerView.clickRow(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * The primary navigation fragment is the destination the NavController shows; !! fails if none
     * is set.
     */
    private val NavHostFragment.shown: Fragment get() = childFragmentManager.primaryNavigationFragment!!

    /** Signs in, opens the vendor centre tab and hands over the nav host and the tab. */
    private fun onVendorCentre(block: (NavHostFragment, VendorCenterFragment) -> Unit) {
        // use closes the scenario when the block returns, so assertions written after an
        // onVendorCentre call run with the activity gone.
        ActivityScenario.launch(MainActivity::class.java).use { sc -> sc.onActivity { activity ->
            ShadowLooper.idleMainLooper()
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            // The cast assumes the start destination is MainFragment.
            val main = host.shown as MainFragment
            main.binding.layoutVendor.performClick()
            ShadowLooper.idleMainLooper()
            // The vendor centre is a child of MainFragment, not of the nav host, so it is looked
            // up in MainFragment's own fragment manager.
            block(host, main.childFragmentManager.fragments.filterIsInstance<VendorCenterFragment>().single())
        } }
    }

    /**
     * Fails unless, after one idle of the main looper, the shown fragment is exactly the expected
     * class (not a subclass) and is resumed.
     */
    private fun NavHostFragment.opens(expected: Class<*>, click: () -> Unit): Fragment {
        click()
        ShadowLooper.idleMainLooper()
        val f = shown
        assertEquals(expected, f.javaClass)
        assertTrue(f.isResumed)
        return f
    }

    @Test
    fun vendorCentreEntriesOpenTheirScreens() = onVendorCentre { host, mine ->
        val b = mine.binding
        val account = host.opens(UserAccountFragment::class.java) { b.blockUserInfo.performClick() }
        assertTrue(texts(account.requireView()).contains("账号信息"))
        // Every entry is clicked from the vendor centre, so the back stack is popped and the
        // looper idled before the next click.
        host.navController.popBackStack(); ShadowLooper.idleMainLooper()
        val invite = host.opens(InvitationCodeFragment::class.java) { b.tvInvitationCode.performClick() }
        // titled, the code under its caption, the two share buttons worded
        assertTrue(texts(invite.requireView()).containsAll(listOf("邀请码", "我的邀请码", UserSession.getInvitationCode(), "微信好友", "朋友圈")))
        host.navController.popBackStack(); ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, b.flTeamInvitationCode.visibility)
        host.opens(SetTeamInvitationCodeFragment::class.java) { b.flTeamInvitationCode.performClick() }
        host.navController.popBackStack(); ShadowLooper.idleMainLooper()
        host.opens(FeedbackFragment::class.java) { b.tvFeedback.performClick() }
        host.navController.popBackStack(); ShadowLooper.idleMainLooper()
        val settings = host.opens(SettingFragment::class.java) { b.tvSetting.performClick() } as SettingFragment
        val rows = settings.binding.recyclerView
        assertTrue(texts(settings.requireView()).containsAll(listOf("设置", "退出登录")))
        // Settings rows are reached by fixed positions. As this file uses them: 0 is change
        // password, 1 clear cache, 2 about, 3 licence page, 4 privacy page and 5 cancel account.
        host.opens(AboutFragment::class.java) { rows.clickRow(2) }
        host.navController.popBackStack(); ShadowLooper.idleMainLooper()
        val password = host.opens(ModifyPasswordFragment::class.java) { rows.clickRow(0) }
        assertTrue(texts(password.requireView()).containsAll(listOf("修改密码", "原密码", "新密码", "确定")))
        host.navController.popBackStack(); ShadowLooper.idleMainLooper()
        val reasons = host.opens(CancelAccountReasonFragment::class.java) { rows.clickRow(5) }
        assertTrue(texts(reasons.requireView()).containsAll(listOf("注销原因", "下一步")))
    }

    @Test
    fun paidShopsRightsOpenTheirPage() {
        // The paid flag lives on shop 101's record on the shared server. The finally block resets
        // it even when an assertion fails, so later tests see an unpaid shop.
        StandIn.server.setPaid("101", true)
        try {
            onVendorCentre { host, mine ->
                waitFor("查看权益") { mine.viewModel.vendorStatus.value?.payed == true && mine.binding.blockScanRights.isShown }
                val web = host.opens(com.cn.quatarel.ui.common.WebFragment::class.java) { mine.binding.blockScanRights.tap() }
                val page = (web as com.cn.quatarel.ui.common.WebFragment).binding.webContainer.getChildAt(0) as WebView
                assertTrue(app.api.standInPage(shadowOf(page).lastLoadedUrl).contains("专业版权益"))
            }
        } finally {
            StandIn.server.setPaid("101", false)
        }
    }

    private fun Fragment.confirmDialog() {
        // Takes the last dialog fragment in the child list, the one expected to have been opened
        // by the preceding click.
        val dialog = childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        dialog.requireView().findViewById<TextView>(R.id.confirmText).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * first throws if no account has this mobile; the nickname itself may be null.
     */
    private fun accountNick(): String? = StandIn.server.records("accounts")
        .first { it.get("mobile")?.asString == "13800000000" }.get("nickName")?.asString

    @Test
    fun nicknameSavedOnItsScreenShowsOnTheAccountScreenAndTheVendorCentre() = onVendorCentre { host, mine ->
        val account = host.opens(UserAccountFragment::class.java) { mine.binding.blockUserInfo.performClick() } as UserAccountFragment
        val rows = account.binding.recyclerView
        val adapter = rows.adapter as account2.SettingsAdapter
        waitFor { adapter.data.contains("昵称") }
        val nick = host.opens(SetUserNickFragment::class.java) { rows.clickRow(adapter.data.indexOf("昵称")) } as SetUserNickFragment
        waitFor { nick.binding.etName.text.toString() == UserSession.getUserNickName() }
        assertTrue(texts(nick.requireView()).containsAll(listOf("昵称", "保存")))
        // 保存 is off and pale until the name changes
        assertFalse(nick.binding.tvSave.isEnabled)
        // The disabled button's background must have exactly this colour. background.current is
        // read in case the drawable is state-dependent, and the cast fails if the current drawable
        // is not a GradientDrawable.
        assertEquals(0xFFB8C7DE.toInt(), (nick.binding.tvSave.background.current as android.graphics.drawable.GradientDrawable).color!!.defaultColor)
        nick.binding.etName.setText("小明的店长")
        ShadowLooper.idleMainLooper()
        assertTrue(nick.binding.tvSave.isEnabled)
        nick.binding.tvSave.performClick()
        // Saving navigates back, so the account screen being shown again marks the save as
        // finished.
        waitFor { host.shown is UserAccountFragment }
        assertEquals("小明的店长", accountNick())
        waitFor("the account page's nickname row") {
            // The list is laid out again on each poll so the row's view holder reflects the
            // rebound data. A missing row or text yields the string "null", which keeps the wait
            // going instead of throwing.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); rows.layout(0, 0, 1080, 1920)
            rows.findViewHolderForAdapterPosition(adapter.data.indexOf("昵称"))?.itemView?.findViewById<TextView>(R.id.tvText)?.text.toString() == "小明的店长"
        }
        host.navController.popBackStack(); ShadowLooper.idleMainLooper()
        // After going back, the vendor centre's user block must show the new nickname as well.
        waitFor("the vendor centre's nickname") { texts(mine.binding.blockUserInfo).contains("小明的店长") }
    }

    @Test
    fun vendorCentreShowsTheAccountAndTheShop() = onVendorCentre { _, mine ->
        val me = StandIn.server.records("accounts").first { it.get("mobile")?.asString == "13800000000" }
        val block = mine.binding.blockUserInfo
        // Waits for the shop name first, because the block only fills once the data arrives; the
        // other values are then checked against one snapshot of its texts.
        waitFor("account block") { texts(block).contains("晨光小店") }
        val shown = texts(block)
        // The assertion message is the whole list of shown texts, so a failure reports what was
        // displayed. S101 follows the same S-plus-vendor-id form that OwnAccountJobsTest checks.
        for (value in listOf(me["nickName"].asString, me["roleName"].asString, "13800000000", "S101")) assertTrue(shown.toString(), value in shown)
        assertTrue(block.isShown)
    }

    @Test
    fun teamInvitationCodeTypedIsSavedAndShownInTheVendorCentre() = onVendorCentre { host, mine ->
        val page = host.opens(SetTeamInvitationCodeFragment::class.java) { mine.binding.flTeamInvitationCode.performClick() } as SetTeamInvitationCodeFragment
        val save = page.binding.saveText
        assertEquals("保存", save.text.toString())
        // Save stays disabled until a code is typed.
        assertFalse(save.isEnabled)
        page.binding.codeEdit.setText("TEAM88")
        ShadowLooper.idleMainLooper()
        assertTrue(save.isShown && save.isEnabled)
        save.tap()
        // Saving returns straight to MainFragment, after which the server's record for vendor 101
        // must hold the typed code.
        waitFor { host.shown is MainFragment }
        assertEquals("TEAM88", StandIn.server.record("vendors", "101")["teamInvitationCode"].asString)
        waitFor("team code in the vendor centre") { texts(mine.binding.flTeamInvitationCode).contains("TEAM88") }
    }

    @Test
    fun clearCacheThenLogOutReturnsToLogin() = onVendorCentre { host, mine ->
        val settings = host.opens(SettingFragment::class.java) { mine.binding.tvSetting.performClick() } as SettingFragment
        // A 2048-byte file is put in the cache directory so clearing has something to remove. The
        // later check accepts an empty directory or a null listing.
        java.io.File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "old.bin").writeBytes(ByteArray(2048))
        settings.binding.recyclerView.clickRow(1)
        settings.confirmDialog()
        waitFor { ShadowToast.getTextOfLatestToast() == "清除成功" }
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir.listFiles().isNullOrEmpty())
        // Logout goes through the same confirm dialog. Afterwards the token must be the empty
        // string and the next started activity the login container.
        settings.binding.tvLogout.performClick()
        ShadowLooper.idleMainLooper()
        settings.confirmDialog()
        assertEquals("", UserSession.getToken())
        val next = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(LoginContainerActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun switchShopFromTheVendorCentreOpensTheOtherShop() {
        // The intents are kept in locals because each scenario is closed before the next one is
        // launched with them.
        var chooser: Intent? = null
        var tabs: Intent? = null
        onVendorCentre { _, mine ->
            mine.binding.tvChangeVendor.performClick()
            chooser = shadowOf(mine.requireActivity()).nextStartedActivity
        }
        assertEquals(LoginContainerActivity::class.java.name, chooser!!.component!!.className)
        ActivityScenario.launch<LoginContainerActivity>(chooser).use { sc -> sc.onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
            // Waits until the chooser lists at least two shops. Rows are tapped by position, so
            // position 1 is the second shop in the list.
            waitFor { (host.shown as? ChooseVendorFragment)?.binding?.rv?.adapter?.itemCount ?: 0 >= 2 }
            val rv = (host.shown as ChooseVendorFragment).binding.rv
            rv.clickRow(1)
            // Choosing a shop finishes the login container and starts MainActivity; that intent is
            // launched again below.
            waitFor { activity.isFinishing }
            tabs = shadowOf(activity).nextStartedActivity
            assertEquals(MainActivity::class.java.name, tabs!!.component!!.className)
        } }
        // The session must hold the chosen shop's id, 102, once the chooser has closed.
        assertEquals("102", UserSession.getVendorId())
        ActivityScenario.launch<MainActivity>(tabs).use { sc -> sc.onActivity { activity ->
            ShadowLooper.idleMainLooper()
            val main = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().shown as MainFragment
            main.binding.layoutVendor.performClick(); ShadowLooper.idleMainLooper()
            val mine = main.childFragmentManager.fragments.filterIsInstance<VendorCenterFragment>().single()
            // The relaunched tabs must load the new shop's details into the vendor centre's user
            // block.
            waitFor("the new shop's name") { texts(mine.binding.blockUserInfo).contains("海风杂货铺") }
        } }
    }

    @Test
    fun privacyAndLicenceRowsOfTheSettingsOpenTheirPages() {
        val pages = mutableListOf<Intent>()
        onVendorCentre { host, mine ->
            val settings = host.opens(SettingFragment::class.java) { mine.binding.tvSetting.performClick() } as SettingFragment
            // Row 4 is clicked before row 3 so the captured intents line up with the titles zipped
            // below: privacy policy first, then the licence page.
            for (row in listOf(4, 3)) {
                settings.binding.recyclerView.clickRow(row)
                pages += shadowOf(settings.requireActivity()).nextStartedActivity
            }
        }
        // Each captured intent is launched as its own WebActivity. The toolbar title must match,
        // and the WebView must have loaded exactly the url extra the intent carried.
        for ((page, title) in pages.zip(listOf("隐私政策", "证照信息"))) ActivityScenario.launch<WebActivity>(page).use { sc -> sc.onActivity { web ->
            assertEquals(title, web.findViewById<NToolbar>(R.id.toolbar).title.toString())
            val view = web.findViewById<ViewGroup>(R.id.web_container).getChildAt(0) as WebView
            assertEquals(page.getStringExtra("url"), shadowOf(view).lastLoadedUrl)
        } }
    }

    @Test
    fun feedbackWrittenOnItsScreenReachesTheBackendAndCloses() = onVendorCentre { host, mine ->
        val feedback = host.opens(FeedbackFragment::class.java) { mine.binding.tvFeedback.performClick() } as FeedbackFragment
        // the bar shows 意见反馈 with the page's own back; 提交 is the button under the form
        assertEquals("意见反馈", (feedback.binding.ivBack.parent as com.cn.quatarel.widget.NToolbar).title.toString())
        assertEquals("提交", feedback.binding.tvSubmit.text.toString())
        feedback.binding.etContent.setText("订单列表能按金额排序吗")
        feedback.binding.etContact.setText("13800000000")
        ShadowLooper.idleMainLooper()
        // The counter shows typed characters out of 200: the content typed has 11 characters,
        // giving 11/200.
        assertEquals("11/200", feedback.binding.tvCount.text.toString())
        feedback.binding.tvSubmit.performClick()
        // Submitting returns to MainFragment. single then requires exactly one feedback record
        // with this content.
        waitFor { host.shown is MainFragment }
        val sent = StandIn.server.records("feedbacks").single { it["content"].asString == "订单列表能按金额排序吗" }
        assertEquals("13800000000", sent["contact"].asString)
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aboutShowsTheServiceContactsAndTheUpdateCheckFindsNoNewerVersion() = onVendorCentre { host, mine ->
        val settings = host.opens(SettingFragment::class.java) { mine.binding.tvSetting.performClick() } as SettingFragment
        val about = host.opens(AboutFragment::class.java) { settings.binding.recyclerView.clickRow(2) } as AboutFragment
        // The about screen fills its texts after loading, so the subtitle is waited for before the
        // other texts are read.
        waitFor { about.binding.subtitleText.text.toString() == "400-000-0000" }
        assertEquals("service@shop.test", about.binding.titleText.text.toString())
        assertTrue(texts(about.binding.root).contains("商家助手 2.10.6"))
        assertTrue(about.binding.leftContainer.isShown && texts(about.binding.leftContainer).contains("检查更新"))
        assertTrue(about.binding.rightContainer.isShown && texts(about.binding.rightContainer).contains("去评价"))
        // The left container holds the update check; tapping it must end in the already-latest
        // toast.
        about.binding.leftContainer.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已经是最新版本" }
    }
}
