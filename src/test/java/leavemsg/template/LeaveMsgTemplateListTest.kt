/*
 * Inserts a template with a unique name, built from System.nanoTime, through the API. It then
 * checks that LeaveMsgTemplateListViewModel's refresh lists the template and that deleteTemplate
 * removes it from StandIn.server.
 */
package leavemsg.template

import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.api.StandIn
import com.cn.quatarel.repository.entity.LeaveMsgTemplateEntity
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
        StandIn.signIn()
    }

    @Test
    fun refreshListsTemplatesAndDeleteRemovesOne() {
        val name = "tpl-" + System.nanoTime()
        ApiProvider.apiService.insertLeaveMessageTemplate(LeaveMsgTemplateEntity(name = name)).execute()
        val id = StandIn.server.records("leaveMsgTemplates").first { it.get("name")?.asString == name }.get("id").asString

        val vm = LeaveMsgTemplateListViewModel(SavedStateHandle())
        vm.refresh()
        var waited = 0
        // Polls at most 200 times, 20 ms apart, for about 4 s. It stops at the first non-null
        // value, and the assertion message prints the whole result when the name is missing.
        while (vm.listResult.value == null && waited++ < 200) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        val result = vm.listResult.value!!
        assertTrue(result.toString(), result.data!!.list.any { it.name == name })

        // deleteTemplate is a suspend call returning Boolean, so it is run under runBlocking
        // before the server is checked.
        assertTrue(runBlocking { vm.deleteTemplate(id) })
        assertFalse(StandIn.server.records("leaveMsgTemplates").any { it.get("id")?.asString == id })
    }
}
