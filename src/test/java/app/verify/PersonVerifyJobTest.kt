package app.verify

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.api.ApiProvider
import app.api.StandIn
import app.core.AppContextHolder
import app.prefs.UserSession
import com.tencent.mmkv.MMKV
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.cn.quatarel.R
import com.cn.quatarel.ui.login.LoginContainerActivity
import com.cn.quatarel.ui.vendor.verification.PersonVerifyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Person real-name verification through the view model PersonVerifyFragment drives, against the stand-in (shop 102). */
@RunWith(RobolectricTestRunner::class)
class PersonVerifyJobTest {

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
        UserSession.setVendorId("102")
        ApiProvider.apiService.switchVendor(mapOf("vendorId" to "102")).execute()
    }

    private fun filledForm() = VendorVerifyViewModel2(SavedStateHandle()).apply {
        certificateType.value = "2"
        name.value = "陈核验"
        number.value = "H12345678"
        numberValidForever.value = true
        foreignPortraitUrl.value = "https://img.example/portrait.jpg"
        foreignIdCardByHandUrl.value = "https://img.example/hand.jpg"
    }

    @Test
    fun personSubmitReachesTheBackendAndReportsSuccess() {
        val vm = filledForm()
        vm.submit()
        val end = System.currentTimeMillis() + 10_000
        while (vm.submitResult.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        assertTrue(vm.submitResult.value!!.isSuccess())
        val saved = StandIn.server.records("identifications").filter { it.get("name")?.asString == "陈核验" }
        assertTrue(saved.isNotEmpty())
        assertEquals("H12345678", saved.last().get("number").asString)
        assertEquals("3", saved.last().get("identificationStatus").asString)
    }

    @Test
    fun submitOnTheScreenOpensTheResultScreen() {
        ActivityScenario.launch(LoginContainerActivity::class.java).onActivity { activity ->
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            val graph = host.navController.navInflater.inflate(R.xml.app_nav_graph_main)
            graph.setStartDestination(R.id.vendorVerifyFragment)
            host.navController.setGraph(graph, null)
            PersonVerifyFragment.navigateToVerifyNav(host.navController)
            shadowOf(Looper.getMainLooper()).idle()
            val screen = host.childFragmentManager.primaryNavigationFragment as PersonVerifyFragment
            val form = filledForm()
            screen.viewModel.apply {
                certificateType.value = form.certificateType.value; name.value = "屏幕核验"; number.value = form.number.value
                numberValidForever.value = true
                foreignPortraitUrl.value = form.foreignPortraitUrl.value; foreignIdCardByHandUrl.value = form.foreignIdCardByHandUrl.value
            }
            screen.binding.tvSubmit.performClick()
            val end = System.currentTimeMillis() + 10_000
            while (host.navController.currentDestination?.id != R.id.VendorVerifyResultFragment && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
            }
            assertEquals(R.id.VendorVerifyResultFragment, host.navController.currentDestination?.id)
            assertTrue(StandIn.server.records("identifications").any { it.get("name")?.asString == "屏幕核验" })
        }
    }

    @Test
    fun tooShortNameIsRejectedBeforeAnyRequest() {
        val vm = filledForm()
        vm.name.value = " a "
        vm.submit()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("证件姓名长度需要在2-50个字符之间", ShadowToast.getTextOfLatestToast())
        assertNull(vm.submitResult.value)
    }
}
