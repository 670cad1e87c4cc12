/*
 * Walks login and registration through LoginContainerActivity's nav host against StandIn. A good
 * password lists two shops, and picking one opens MainActivity with that vendor id. A wrong
 * password keeps the form and shows the backend's toast. Registering with a server-issued code
 * leads to creating a shop whose fields land in the server's vendor records. setUp prepares the
 * context, MMKV, device id, an empty user store, phone-state permission and an internet-capable
 * network; current() reads the nav host's primary fragment, so each step checks which screen is
 * showing.
 */
package com.cn.quatarel.ui.login

import android.Manifest
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.StandIn
import app.api.dialogView
import app.api.row
import app.api.tap
import app.api.tapLink
import com.cn.quatarel.ui.common.WebActivity
import app.core.AppContextHolder
import app.prefs.UserSession
import app.util.getUserStore
import com.cn.quatarel.R
import com.cn.quatarel.ui.main.MainActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Log in from the login container: home -> login form -> captcha -> choose shop -> main tabs. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        StandIn.server
        AppContextHolder.context = app
        MMKV.initialize(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        getUserStore().clearAll()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The active network reports NET_CAPABILITY_INTERNET, so any connectivity check the
        // screens make sees the device as online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    /** Idles the main looper until [done] holds (the app's requests run off the main thread). */
    private fun await(done: () -> Boolean) {
        // About five seconds of 25 ms polls, then one last idle and a failing assertion if the
        // condition still does not hold.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(25)
        }
        ShadowLooper.idleMainLooper()
        assertTrue("timed out", done())
    }

    /**
     * Either !! fails the test outright when the nav host or its primary fragment is missing.
     */
    private fun LoginContainerActivity.current(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Expects to start on HomeLoginFragment, and returns with the login request still in flight,
     * so callers must wait for its outcome.
     */
    private fun logIn(activity: LoginContainerActivity, password: String): LoginFragment {
        (activity.current() as HomeLoginFragment).requireView().findViewById<TextView>(R.id.tv_login).performClick()
        ShadowLooper.idleMainLooper()
        val login = activity.current() as LoginFragment
        login.binding.etAccount.setText("13800000000")
        login.binding.etPassword.setText(password)
        login.binding.tvLogin.performClick()
        return login
    }

    @Test
    fun goodPasswordChoosesAShopAndOpensTheMainTabs() {
        ActivityScenario.launch(LoginContainerActivity::class.java).onActivity { activity ->
            ShadowLooper.idleMainLooper()
            logIn(activity, "Passw0rd")
            // Waits for both the screen switch and at least two shop rows, since the list fills
            // after the screen shows.
            await { activity.current() is ChooseVendorFragment && (activity.current().requireView().findViewById<RecyclerView>(R.id.rv).adapter?.itemCount ?: 0) >= 2 }
            assertTrue(UserSession.getToken().isNotEmpty())
            val choose = activity.current() as ChooseVendorFragment
            val rv = choose.binding.rv
            // measure(0, 0) passes UNSPECIFIED specs, then a fixed layout creates rows for the
            // first two positions.
            rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
            val names = (0 until 2).map { rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvName).text.toString() }
            assertEquals(listOf("晨光小店", "海风杂货铺"), names)
            // Picking the second row must leave vendor id 102 in the session and finish the
            // container into MainActivity.
            rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            await { activity.isFinishing }
        }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("102", UserSession.getVendorId())
    }

    @Test
    fun wrongPasswordShowsTheBackendsMessageAndStays() {
        ActivityScenario.launch(LoginContainerActivity::class.java).onActivity { activity ->
            ShadowLooper.idleMainLooper()
            val login = logIn(activity, "wrong")
            // The toast text comes from the backend's answer. The same fragment instance must
            // stay, with the typed password kept and no token stored.
            await { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
            assertTrue(activity.current() === login)
            assertEquals("wrong", login.viewModel.password.value)
            assertEquals("", UserSession.getToken())
            // the bar shows 登录 with its back, which leads back to the start page
            assertEquals("登录", (login.binding.ivBack.parent as com.cn.quatarel.widget.NToolbar).title.toString())
            login.binding.ivBack.performClick(); ShadowLooper.idleMainLooper()
            assertTrue(activity.current() is HomeLoginFragment)
        }
    }

    @Test
    fun registerWithACodeThenCreateAShopOpensTheMainTabs() {
        val mobile = "13700000611"
        ActivityScenario.launch(LoginContainerActivity::class.java).use { sc -> sc.onActivity { activity ->
            ShadowLooper.idleMainLooper()
            (activity.current() as HomeLoginFragment).requireView().findViewById<TextView>(R.id.tv_register).performClick()
            ShadowLooper.idleMainLooper()
            val register = activity.current() as RegisterFragment
            // Advancing the clock by 200 ms lets the delayed keyboard post run before the form is
            // used.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) // its keyboard opens 100 ms after it shows
            val b = register.binding
            assertEquals("注册", b.sendCodeButton.text.toString())
            assertEquals("我已阅读并同意《示例商家入驻协议》和《隐私政策》", b.privacyImage.text.toString())
            // 获取验证码 is a small outlined button, off (grey outline) until a phone number is typed
            assertEquals("获取验证码", b.sendCodeText.text.toString())
            assertTrue(!b.sendCodeText.isEnabled)
            b.etAccount.setText(mobile)
            b.etPassword.setText("Start123")
            ShadowLooper.idleMainLooper()
            // Typing the phone number enables the code button once the looper idles; the code is
            // then read from StandIn by mobile, not from any screen.
            assertTrue(b.sendCodeText.isEnabled)
            b.sendCodeText.performClick()
            await { StandIn.server.codeFor(mobile) != null }
            b.verifyCodeInput.setText(StandIn.server.codeFor(mobile))
            b.checkBox.performClick()
            b.sendCodeButton.performClick()
            await { activity.current() is CreateVendorFragment }
            val create = activity.current() as CreateVendorFragment
            create.binding.etVendorName.setText("山海小馆")
            create.binding.etInvitationCode.setText("INV101")
            create.binding.tvRegion.tap()
            // One tap on the province entry is the whole region choice; it yields the text
            // 中国北京市北京市 on screen and region CN on the stored shop.
            create.dialogView().findViewById<TextView>(R.id.provinceText).tap()
            create.binding.tvCategory.tap()
            val categories = create.dialogView().findViewById<RecyclerView>(R.id.recyclerView)
            // The category dialog loads four rows; row 1, 服饰, is stored as mainCategory m1.
            await { categories.adapter?.itemCount == 4 }
            val clothes = categories.row(1).findViewById<TextView>(R.id.tv_type)
            assertEquals("服饰", clothes.text.toString())
            clothes.tap()
            assertEquals("中国北京市北京市", create.binding.tvRegion.text.toString())
            assertEquals("服饰", create.binding.tvCategory.text.toString())
            create.binding.tvAgreement.tapLink("《隐私政策》")
            // The privacy link is checked on the activity's own shadow and consumed there, so the
            // read after save sees MainActivity.
            assertEquals(WebActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            create.binding.tvSave.performClick()
            await { activity.isFinishing }
            assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        } }
        // The shop record is found by its mobile after the scenario closes; a distinct fixed
        // mobile in each test keeps the two registration tests apart.
        val shop = StandIn.server.records("vendors").first { it.get("mobile")?.asString == mobile }
        assertEquals("山海小馆", shop.get("name").asString)
        assertEquals("m1", shop.get("mainCategory").asString)
        assertEquals("CN", shop.get("region").asString)
        assertEquals("INV101", shop.get("invitationCode").asString)
        assertTrue(UserSession.getToken().isNotEmpty())
    }

    @Test
    fun backFromCreateShopAfterRegisteringStaysOnRegister() {
        val mobile = "13700000612"
        ActivityScenario.launch(LoginContainerActivity::class.java).use { sc -> sc.onActivity { activity ->
            ShadowLooper.idleMainLooper()
            (activity.current() as HomeLoginFragment).requireView().findViewById<TextView>(R.id.tv_register).performClick()
            ShadowLooper.idleMainLooper()
            val register = activity.current() as RegisterFragment
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) // its keyboard opens 100 ms after it shows
            val b = register.binding
            b.etAccount.setText(mobile)
            b.etPassword.setText("Start123")
            ShadowLooper.idleMainLooper()
            b.sendCodeText.performClick()
            await { StandIn.server.codeFor(mobile) != null }
            b.verifyCodeInput.setText(StandIn.server.codeFor(mobile))
            b.checkBox.performClick()
            b.sendCodeButton.performClick()
            await { activity.current() is CreateVendorFragment }
            (activity.current() as CreateVendorFragment).binding.ivBack.tap()
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            assertTrue(activity.current() === register)
        } }
    }
}
