/*
 * Fills the 新增标签 form through its data-bound layout and checks what LabelEditViewModel stores on
 * StandIn.server. There is no @Before, so setup is done inline: the server is created, the app
 * context and MMKV are set up, a device id is written, and a login token goes into UserSession
 * before the view model is made. The layout is inflated against a real activity as lifecycle
 * owner, so typed text flows into the view model through its bindings.
 */
package app.label

import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.api.ApiProvider
import app.api.StandIn
import app.core.AppContextHolder
import app.databinding.CouponEditBinding
import app.prefs.UserSession
import com.cn.quatarel.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** 新增标签 (AddLabelFragment's form): typed into its bound views, saved, and held by the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddLabelTest {

    @Test
    fun automaticLabelTypedIntoTheFormIsSaved() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Referenced only so the server exists before the login request below.
        StandIn.server
        AppContextHolder.context = app
        MMKV.initialize(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val login = ApiProvider.apiService.login(
            mapOf("username" to "13800000000", "password" to "Passw0rd", "clientType" to "native")
        ).execute().body()!!
        // The token is read from the login body's data map as a string and kept for later
        // authenticated calls.
        UserSession.setToken((login.data as Map<*, *>)["token"].toString())

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<CouponEditBinding>(LayoutInflater.from(activity), R.layout.app_fragment_add_label, null, false)
        binding.lifecycleOwner = activity
        val vm = LabelEditViewModel(SavedStateHandle())
        binding.setViewModel(vm)
        binding.executePendingBindings()
        binding.nameEdit.setText("复购客户n4")
        // Switching typeSwitch on chooses the automatic label, stored as type 1, and makes the
        // rule rows visible, which is checked below.
        vm.typeSwitch.value = true
        binding.codeEdit.setText("2")
        binding.phoneEdit.setText("5")
        binding.executePendingBindings()
        // The visibility is read from the caption's parent row after pending bindings run.
        assertEquals(View.VISIBLE, (binding.nameText.parent as View).visibility)
        vm.saveLabel()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (vm.saveResult.value != null) return@repeat
            Thread.sleep(20)
        }
        assertTrue(vm.saveResult.value!!.isSuccess())
        val saved = StandIn.server.records("buyerTags").last { it.get("name")?.asString == "复购客户n4" }
        assertEquals("1", saved.get("type").asString)
        // The 5 typed into phoneEdit is stored as maxConsumeTimes, so that box is the one bound to
        // this field.
        assertEquals("5", saved.get("maxConsumeTimes").asString)
    }
}
