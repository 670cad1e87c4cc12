/*
 * Runs two flows on accounts it registers itself: cancelling an account from the settings and
 * resetting a forgotten password from the login screen. setUp marks the app as opened before,
 * signs StandIn out and empties the token, so each test starts logged out. register sends a
 * register-type code and calls registerVendor with the code the server issued. login calls the
 * login API directly, so results can be checked after the UI work. onVendorCentre copies the
 * login's token and vendor id into UserSession, loads the user, then opens the vendor centre tab
 * through onTabs.
 */
package com.cn.quatarel.ui.mine

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.api.ApiProvider
import app.api.StandIn
import app.api.dialogView
import app.api.findText
import app.api.onTabs
import app.api.row
import app.api.shown
import app.api.tap
import app.api.waitFor
import app.prefs.CacheStore
import app.prefs.UserSession
import app.shortcut.VendorCenterFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.login.ChooseVendorFragment
import com.cn.quatarel.ui.login.ForgetPasswordFragment
import com.cn.quatarel.ui.login.HomeLoginFragment
import com.cn.quatarel.ui.login.LoginContainerActivity
import com.cn.quatarel.ui.login.LoginFragment
import com.cn.quatarel.ui.main.MainFragment
import com.cn.quatarel.ui.mine.setting.CancelAccountFragment
import com.cn.quatarel.ui.mine.setting.CancelAccountReasonFragment
import com.cn.quatarel.ui.mine.setting.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** Cancel account and forgot password, each on an account of its own (the seeded ones stay for the other tests). */
@RunWith(RobolectricTestRunner::class)
class OwnAccountJobsTest {

    @Before
    fun setUp() {
        CacheStore.setFirstOpen(false)
        StandIn.signIn(null)
        UserSession.setToken("")
    }

    /** A shop owner registered as the create-shop screen does (register code, then registerVendor). */
    private fun register(mobile: String, password: String) {
        ApiProvider.apiService.submitSecondApiCode(mapOf("type" to 1, "mobile" to mobile)).execute()
        val r = ApiProvider.apiService.registerVendor(mapOf("mobile" to mobile, "password" to password, "name" to "自家小铺",
            "verifyCode" to StandIn.server.codeFor(mobile))).execute().body()!!
        // Registration must answer 0000, the code the login asserts elsewhere treat as success.
        assertEquals("0000", r.code)
    }

    private fun login(mobile: String, password: String) = ApiProvider.apiService.login(
        mapOf("username" to mobile, "password" to password, "clientType" to "native")).execute().body()!!

    /**
     * single fails if the mobile matches no account or several, which is why each test uses a
     * mobile of its own.
     */
    private fun account(mobile: String) = StandIn.server.records("accounts").single { it.get("mobile")?.asString == mobile }

    /** Signs in as the login screen does and opens the vendor centre tab. */
    private fun onVendorCentre(mobile: String, password: String, job: (NavHostFragment, VendorCenterFragment) -> Unit) {
        // The login data is read as a map; its token and vendorId must be in the session before
        // StandIn.loadUser and the tabs run.
        val session = login(mobile, password).data as Map<*, *>
        UserSession.setToken(session["token"].toString())
        UserSession.setVendorId(session["vendorId"].toString())
        StandIn.loadUser()
        onTabs { host ->
            val main = host.shown<MainFragment>()
            main.binding.layoutVendor.tap()
            job(host, main.childFragmentManager.fragments.filterIsInstance<VendorCenterFragment>().single())
        }
    }

    @Test
    fun cancelAccountFromSettingsWithAReasonThenItCannotLogIn() {
        val mobile = "13700000721"
        register(mobile, "Leave123")
        onVendorCentre(mobile, "Leave123") { host, mine ->
            // the new shop shows its code, the owner's role and account, and home its modules and that it is unverified
            waitFor("account block") { app.api.texts(mine.binding.blockUserInfo).containsAll(listOf("S" + UserSession.getVendorId(), "店主", mobile)) }
            val home = host.shown<MainFragment>().childFragmentManager.fragments.filterIsInstance<app.shortcut.HomeFragment>().single()
            waitFor("home") { (home.binding.rvApps.adapter as app.shortcut.HomeModuleAdapter).data.isNotEmpty() }
            waitFor("unverified") { (home.binding as app.databinding.ProfileDetailBinding2).dateText.text.toString() == "未认证" }
            mine.binding.tvSetting.tap()
            // Row 5 of the settings list is the cancel-account entry.
            host.shown<SettingFragment>().binding.recyclerView.row(5).tap()
            val reasons = host.shown<CancelAccountReasonFragment>()
            // Exactly three reasons are expected. The second one, at position 1, is picked, and
            // the account records it as cr1, as checked after the flow.
            waitFor("reasons") { reasons.binding.rv.adapter!!.itemCount == 3 }
            assertTrue(!reasons.binding.tvNext.isEnabled) // 下一步 waits for a reason
            reasons.binding.rv.row(1).tap() // 有其他账号
            waitFor("下一步 enabled") { reasons.binding.tvNext.isEnabled }
            reasons.binding.tvNext.tap()
            val confirm = host.shown<CancelAccountFragment>()
            // The confirm screen must list three tips before its apply button is used.
            waitFor("tips") { confirm.binding.recyclerList.adapter!!.itemCount == 3 }
            assertEquals("申请注销", confirm.binding.emptyText.text.toString())
            // the notice box has its words beside it
            assertTrue(confirm.binding.selectAllCheck.isShown && confirm.binding.titleText.isShown)
            // The checkbox and its notice text must share a parent, so they sit together in the
            // same row.
            assertEquals(confirm.binding.selectAllCheck.parent, confirm.binding.titleText.parent)
            assertTrue(confirm.binding.titleText.text.contains("《示例账号注销须知》"))
            confirm.binding.emptyText.tap()
            val dialog = confirm.dialogView()
            // The !! fails the test when the dialog lacks the success text.
            findText(dialog, "申请注销成功")!!
            dialog.findViewById<TextView>(R.id.confirmText).tap()
            host.shown<SettingFragment>()
        }
        assertEquals("cr1", account(mobile).get("cancelReason").asString)
        // The cancelled account can no longer log in; the message is compared rather than the
        // code.
        assertEquals("账号已注销", login(mobile, "Leave123").msg)
    }

    /**
     * Reads the destination currently shown by the login container's nav host; !! fails when no
     * primary fragment is set.
     */
    private fun LoginContainerActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    @Test
    fun forgotPasswordFromTheLoginScreenThenTheNewOneLogsIn() {
        val mobile = "13700000722"
        register(mobile, "Forgot123")
        ActivityScenario.launch(LoginContainerActivity::class.java).use { sc -> sc.onActivity { activity ->
            (activity.current() as HomeLoginFragment).requireView().findViewById<TextView>(R.id.tv_login).tap()
            (activity.current() as LoginFragment).binding.tvForgetPassword.tap()
            val forget = activity.current() as ForgetPasswordFragment
            val b = forget.binding
            // Each control must be visible and laid out with a non-zero height.
            assertTrue(listOf(b.backView, b.tvSendVerifyCode, b.ivBtnEye, b.tvConfirm).all { it.isShown && it.height > 0 })
            b.etAccount.setText(mobile)
            b.tvSendVerifyCode.tap() // the captcha, then the code by SMS
            waitFor("code sent") { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
            b.codeView.setText(StandIn.server.codeFor(mobile))
            b.passwordView.setText("Again456")
            b.tvConfirm.tap()
            waitFor("reset") { activity.current() is LoginFragment }
            assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast())
            val cm = activity.getSystemService(ConnectivityManager::class.java) // the login button asks for a network first
            // The active network is given internet capability so the login button's network check
            // passes under Robolectric.
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            })
            val login = activity.current() as LoginFragment
            login.binding.etAccount.setText(mobile)
            login.binding.etPassword.setText("Again456")
            login.binding.tvLogin.tap()
            // Reaching the shop chooser shows that the new password was accepted through the real
            // login screen.
            waitFor("signed in") { activity.current() is ChooseVendorFragment }
        } }
        // After the reset, the old password is refused with 1002.
        assertEquals("1002", login(mobile, "Forgot123").code)
    }
}
