/*
 * Changes the clerk account's password on ModifyPasswordFragment, placed directly into
 * LoginContainerActivity, then checks through the login API which password the server accepts.
 * setUp clears the user store, logs in with the current password and stores that token and user id
 * u2 in UserSession, so the screen's requests run as the clerk. The test first submits a wrong
 * current password and waits for the error toast and the cleared field. It then submits the right
 * one and expects the token wiped and the login screen started.
 */
package com.cn.quatarel.ui.mine

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiProvider
import app.api.StandIn
import app.core.AppContextHolder
import app.prefs.UserSession
import app.util.getUserStore
import com.cn.quatarel.ui.login.LoginContainerActivity
import com.cn.quatarel.ui.mine.setting.ModifyPasswordFragment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Change password (the clerk's account, so other tests keep the owner's): a wrong current one is refused and cleared; then login with the new one. */
@RunWith(RobolectricTestRunner::class)
class ModifyPasswordTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Returns the response body without checking the HTTP status; !! fails only when the body is
     * null.
     */
    private fun login(password: String) = ApiProvider.apiService.login(
        mapOf("username" to "13900000000", "password" to password, "clientType" to "native")
    ).execute().body()!!

    @Before
    fun setUp() {
        StandIn.server
        AppContextHolder.context = app
        MMKV.initialize(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        getUserStore().clearAll()
        // The response data is read as a map and its token copied into the session. An absent
        // token would become the string "null".
        UserSession.setToken((login("Clerk123").data as Map<*, *>)["token"].toString())
        UserSession.setUserId("u2")
    }

    /**
     * Up to 200 rounds of a main-looper idle followed by a 25 ms sleep, then one final check that
     * fails with "timed out".
     */
    private fun await(done: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun wrongCurrentPasswordIsClearedThenTheNewOneLogsIn() {
        // The main tabs' host (MainFragment) doesn't build yet: the screen runs in an app activity.
        ActivityScenario.launch(LoginContainerActivity::class.java).onActivity { activity ->
            val screen = ModifyPasswordFragment()
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
            ShadowLooper.idleMainLooper()
            val b = screen.binding
            b.etOldPassword.setText("Wrong123")
            b.etNewPassword.setText("Newpass12")
            b.tvConfirm.performClick()
            await { ShadowToast.getTextOfLatestToast() == "原密码错误" }
            await { b.etOldPassword.text.isEmpty() }

            b.etOldPassword.setText("Clerk123")
            Thread.sleep(600) // the confirm button ignores a second tap within 500 ms
            b.tvConfirm.performClick()
            await { ShadowToast.getTextOfLatestToast() == "密码修改成功，请重新登录" }
            // A successful change ends the session by setting the token to the empty string.
            assertEquals("", UserSession.getToken())
            assertEquals(LoginContainerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // The asserts treat 0000 as an accepted login and 1002 as a refused one, so the new
        // password works and the old one no longer does.
        assertEquals("0000", login("Newpass12").code)
        assertEquals("1002", login("Clerk123").code)
    }
}
