package leavemsg.template

import android.app.Application
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.api.ApiProvider
import app.api.StandIn
import app.core.AppContextHolder
import app.prefs.UserSession
import com.cn.quatarel.repository.entity.LeaveMsgTemplateEntity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Leave-message template list (LeaveMsgTemplateListFragment's view model) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LeaveMsgTemplateListTest {

    @Before
    fun setUp() {
        StandIn.server
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.context = app
        MMKV.initialize(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        UserSession.setToken("")
        val login = ApiProvider.apiService.login(
            mapOf("username" to "13800000000", "password" to "Passw0rd", "clientType" to "native")
        ).execute().body()!!
        UserSession.setToken((login.data as Map<*, *>)["token"].toString())
        UserSession.setVendorId("101")
    }

    @Test
    fun refreshListsTemplatesAndDeleteRemovesOne() {
        val name = "tpl-" + System.nanoTime()
        ApiProvider.apiService.insertLeaveMessageTemplate(LeaveMsgTemplateEntity(name = name)).execute()
        val id = StandIn.server.records("leaveMsgTemplates").first { it.get("name")?.asString == name }.get("id").asString

        val vm = LeaveMsgTemplateListViewModel(SavedStateHandle())
        vm.refresh()
        var waited = 0
        while (vm.listResult.value == null && waited++ < 200) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        val result = vm.listResult.value!!
        assertTrue(result.toString(), result.data!!.list.any { it.name == name })

        assertTrue(runBlocking { vm.checkTemplateExists(id) })
        assertFalse(StandIn.server.records("leaveMsgTemplates").any { it.get("id")?.asString == id })
    }
}
