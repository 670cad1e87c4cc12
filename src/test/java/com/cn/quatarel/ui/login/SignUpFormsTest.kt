/*
 * Drives the create-shop and forgot-password fragments inside LoginContainerActivity under
 * Robolectric, then checks what ends up in StandIn.server's records. setUp runs before each test:
 * it evaluates StandIn.server, gives AppContextHolder the application, initializes MMKV, sets a
 * device Android ID and clears the user store, so each test starts with an empty store. Verify
 * codes come from sendCode, which requests one through the API and reads back the code the server
 * recorded for that mobile. account looks up the account by mobile. await pumps the main looper
 * between polls, because screen updates only run when the looper is idled.
 */
package com.cn.quatarel.ui.login

import android.app.Application
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiProvider
import app.api.StandIn
import app.prefs.CacheStore
import app.shortcut.HomeFragment
import app.core.AppContextHolder
import app.util.getUserStore
import com.cn.quatarel.repository.entity.ClassEntity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** What the user types on the forgot-password and create-shop forms reaches the backend (through their bindings). */
@RunWith(RobolectricTestRunner::class)
class SignUpFormsTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // The value is discarded; the line only makes sure StandIn.server has been evaluated
        // before the context, MMKV and user store are set up.
        StandIn.server
        AppContextHolder.context = app
        MMKV.initialize(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        getUserStore().clearAll()
    }

    /**
     * Polls at most 200 times, each round idling the main looper and then sleeping 25 ms, so it
     * gives up after roughly 5 s; the final assertTrue reports "timed out" only if done() is still
     * false after the last round.
     */
    private fun await(done: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }

    /** The code the captcha flow would have had sent (type 1 register, 2 reset). */
    private fun sendCode(mobile: String, type: Int): String {
        // The response is not checked; the returned code is whatever StandIn.server.codeFor
        // reports for this mobile after the request.
        ApiProvider.apiService.submitSecondApiCode(mapOf("type" to type, "mobile" to mobile)).execute()
        return StandIn.server.codeFor(mobile)
    }

    /**
     * Null while no account with this mobile exists, which is the condition the first await in
     * createShopSendsTheTypedName polls on.
     */
    private fun account(mobile: String) = StandIn.server.records("accounts").firstOrNull { it.get("mobile")?.asString == mobile }

    @Test
    fun createShopSendsTheTypedName() {
        val mobile = "13700000517"
        ActivityScenario.launch(LoginContainerActivity::class.java).onActivity { activity ->
            val screen = CreateVendorFragment()
            // The sign-up details arrive as arguments, with a type-1 (register) code fetched just
            // before the screen is shown and an empty email.
            screen.arguments = bundleOf("email" to "", "mobile" to mobile, "password" to "Start123", "verifyCode" to sendCode(mobile, 1))
            // commitNow attaches the fragment synchronously, so its binding and viewModel can be
            // used on the next lines.
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
            ShadowLooper.idleMainLooper()
            val b = screen.binding
            // The leading and trailing spaces are deliberate: the vendor record checked below must
            // hold the name without them.
            b.etVendorName.setText("  山川小铺 ")
            // what the region and category pickers hand the view model
            screen.viewModel.region = "CN"; screen.viewModel.countryId = "1"
            screen.viewModel.addressDetail.value = "中国广东"
            screen.viewModel.selectedCategory.value = ClassEntity(code = "C7", name = "服饰")
            // Idling here lets the observers copy addressDetail and selectedCategory into tvRegion
            // and tvCategory before the two asserts read them.
            ShadowLooper.idleMainLooper()
            assertEquals("中国广东", b.tvRegion.text.toString())
            assertEquals("服饰", b.tvCategory.text.toString())
            b.tvSave.performClick()
            // Two waits in order: first the account record must appear on the server, then the
            // view model's submit result must report success.
            await { account(mobile) != null }
            // signed in as the new shop's owner (what the home tab loads for)
            await { screen.viewModel.submitResult.value?.isSuccess() == true }
        }
        // first throws if no vendor with this mobile was created, so a failed submit fails here as
        // well as in the waits above.
        val shop = StandIn.server.records("vendors").first { it.get("mobile")?.asString == mobile }
        assertEquals("山川小铺", shop.get("name").asString)
        assertEquals("C7", shop.get("mainCategory").asString)
        // the new shop's home shows its wallet at 0.00
        CacheStore.setFirstOpen(false)
        // MainActivity is launched only after the create flow has finished, and use closes it
        // afterwards. HomeFragment is reached through NavHostFragment, then MainFragment, then its
        // child fragments, and each single() fails unless exactly one match exists.
        ActivityScenario.launch(com.cn.quatarel.ui.main.MainActivity::class.java).use { it.onActivity { activity ->
            ShadowLooper.idleMainLooper()
            val host = activity.supportFragmentManager.fragments.filterIsInstance<androidx.navigation.fragment.NavHostFragment>().single()
            val home = host.childFragmentManager.fragments.filterIsInstance<com.cn.quatarel.ui.main.MainFragment>().single()
                .childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
            await { home.binding.tvWalletBalance.text.toString() == "0.00" }
        } }
    }

    @Test
    fun forgotPasswordSetsTheTypedPassword() {
        val mobile = "13700000518"
        // The account is registered directly through the API with password Start123, so the reset
        // below starts from a known password.
        ApiProvider.apiService.registerVendor(mapOf("mobile" to mobile, "password" to "Start123", "name" to "旧铺",
            "verifyCode" to sendCode(mobile, 1))).execute()
        ActivityScenario.launch(LoginContainerActivity::class.java).onActivity { activity ->
            val screen = ForgetPasswordFragment()
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
            ShadowLooper.idleMainLooper()
            val b = screen.binding
            b.etAccount.setText(mobile)
            ShadowLooper.idleMainLooper()
            // Typing the mobile is what enables the send-code button. The test does not tap it and
            // instead fetches a type-2 (reset) code through sendCode.
            assertTrue(b.tvSendVerifyCode.isEnabled)
            b.codeView.setText(sendCode(mobile, 2))
            // letters alone are one kind of the two that a password needs
            b.passwordView.setText("Renewabc")
            b.tvConfirm.performClick()
            await { ShadowToast.getTextOfLatestToast() == "密码格式不正确，请重新输入" }
            // The refused attempt must leave the server's password unchanged.
            assertEquals("Start123", account(mobile)!!.get("password").asString)
            Thread.sleep(600) // the confirm button ignores a second tap within 500 ms
            b.passwordView.setText("Renew456")
            b.tvConfirm.performClick()
            await { ShadowToast.getTextOfLatestToast() == "修改密码成功" }
        }
        // Read after the success toast has been awaited, so the server record already holds the
        // new password.
        assertEquals("Renew456", account(mobile)!!.get("password").asString)
    }
}
