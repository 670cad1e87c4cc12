/*
 * Exercises the view models behind the shop screens directly, without any fragment. Each test
 * builds a view model with an empty SavedStateHandle, triggers a load or save, and then reads
 * either a Resource through awaitResult or a suspend call's Boolean under runBlocking. The outcome
 * is compared with records in StandIn.server. Tests that expect nothing to be sent idle once and
 * assert that the result LiveData was never set.
 */
package com.cn.quatarel.ui.vendor

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import announcement.AnnouncementViewModel
import app.api.ApiProvider
import app.api.StandIn
import app.core.Resource
import app.notifyset.ShareVendorViewModel
import app.role.RoleEditViewModel
import app.role.RoleLimitSelectViewModel
import app.search.SearchViewModel
import app.settings.SetShopNameViewModel
import app.settings.VendorSettingViewModel
import app.verifycode.TagFilterViewModel
import app.verifycode.VerifyCodeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import staff.ListViewModel
import staff.StaffEditViewModel

/** Shop settings, business status, announcements, roles and staff: the screens' view models against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class VendorSettingsJobsTest {

    private val server get() = StandIn.server

    @Before
    fun logIn() {
        StandIn.signIn()
    }

    /** Lets the view model's coroutine and posted values run until [live] holds a finished result. */
    private fun <T> awaitResult(live: LiveData<Resource<T>>): Resource<T> {
        // This polls every 10 ms for up to 10 s, idling the main looper on each pass so posted
        // values and main-thread work can run. It returns the first value whose isFinished is
        // true, so loading states are skipped. check throws IllegalStateException("no result")
        // once the deadline passes.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            live.value?.takeIf { it.isFinished }?.let { return it }
            check(System.currentTimeMillis() < end) { "no result" }
            Thread.sleep(10)
        }
    }

    @Test
    fun shopNameChangeReachesTheShopAndItsSettings() {
        val vm = SetShopNameViewModel(SavedStateHandle())
        vm.shopNameLive.value = "晨光小店二号"
        vm.saveShopName()
        assertTrue(awaitResult(vm.saveResult).isSuccess())
        assertEquals("晨光小店二号", server.record("vendors", "101")["name"].asString)

        // A fresh settings view model reloads from the server, which shows that the rename reached
        // the setting it serves and not only the record. The name is put back afterwards.
        val settings = VendorSettingViewModel(SavedStateHandle())
        settings.loadVendorSettings()
        assertEquals("晨光小店二号", awaitResult(settings.vendorSetting).data!!.name)
        // the shop takes its name back, as the other tests find it
        app.api.ApiProvider.apiService.updateBaseVendorInfo(mapOf("name" to "晨光小店")).execute()
    }

    @Test
    fun shopNameOfOneCharacterIsNotSent() {
        val vm = SetShopNameViewModel(SavedStateHandle())
        vm.shopNameLive.value = "a"
        vm.saveShopName()
        ShadowLooper.idleMainLooper()
        // A null saveResult means no save was started at all for a one-character name.
        assertNull(vm.saveResult.value)
    }

    @Test
    fun businessStatusSavesRestingWithItsHours() {
        val vm = TagFilterViewModel(SavedStateHandle())
        vm.fetchSchedule()
        awaitResult(vm.loadResult())
        // The start hour comes from the stored schedule, and it is still 09 after save because
        // only the status and end hour change.
        assertEquals("09", vm.startHour())
        vm.statusEnabled().value = false
        vm.setEndHour("18")
        vm.save()
        assertTrue(awaitResult(vm.saveResult()).isSuccess())
        val saved = server.records("businessStatus").single { it["vendorId"].asString == "101" }
        // With statusEnabled set to false, the status is saved as 0.
        assertEquals("0", saved["status"].asString)
        assertEquals("18", saved["businessTimeEndHour"].asString)
        assertEquals("09", saved["businessTimeStartHour"].asString)
    }

    @Test
    fun autoOpenWithoutATimeIsNotSaved() {
        val vm = TagFilterViewModel(SavedStateHandle())
        vm.autoOpenEnabled().value = true
        vm.save()
        ShadowLooper.idleMainLooper()
        // When auto-open is turned on with no time chosen, save sets no result.
        assertNull(vm.saveResult().value)
    }

    @Test
    fun announcementAddedIsListedAndDeleted() = runBlocking {
        // The announcement is added through SearchViewModel: its keyword is set, r() is called,
        // and its result is awaited through o(). AnnouncementViewModel then lists it, and
        // deleteAnnouncement returns true and removes it from the server.
        val add = SearchViewModel(SavedStateHandle())
        add.keywordLiveData.value = "周末特价全场八折"
        add.r()
        assertTrue(awaitResult(add.o()).isSuccess())
        val vm = AnnouncementViewModel(SavedStateHandle())
        vm.refresh()
        val mine = awaitResult(vm.questionResult).data!!.list.single { it.content == "周末特价全场八折" }
        assertTrue(vm.deleteAnnouncement(mine.id))
        assertFalse(server.records("announcements").any { it["content"].asString == "周末特价全场八折" })
    }

    @Test
    fun roleWithTwoPermissionsThenStaffWithThatRoleIsListedAndDisabled() = runBlocking {
        val edit = RoleEditViewModel(SavedStateHandle())
        edit.roleName.value = "店长助理"
        edit.description.value = "协助店长"
        edit.menuIdList = listOf("m11", "m21")
        edit.saveRole()
        assertTrue(awaitResult(edit.resultLiveData).isSuccess())
        val role = server.records("roles").single { it["roleName"].asString == "店长助理" }
        val roleId = role["id"].asString

        // The permission picker opened on that role shows the same two permissions checked.
        val picker = RoleLimitSelectViewModel(SavedStateHandle())
        // The picker is seeded with the saved role's ids, so checkedNames must match those ids in
        // their stored order.
        picker.selectedIds = role["menuIdList"].asJsonArray.map { it.asString }.toSet()
        picker.loadRoles()
        awaitResult(picker.statusLiveData)
        assertEquals(listOf("m11", "m21"), picker.checkedNames)

        val staff = StaffEditViewModel(SavedStateHandle())
        staff.usernameInput.value = "13700001111"
        staff.fullName.value = "王小二"
        staff.contactInfo.value = "13700001111"
        staff.roleId = roleId
        staff.roleName.value = "店长助理"
        staff.save()
        assertTrue(awaitResult(staff.saveResult).isSuccess())

        // The list is filtered by the new roleId, so single() only sees the worker just saved.
        // switchWorkerStatus then sets that worker's disabled flag on the server.
        val list = ListViewModel(SavedStateHandle()).apply { this.roleId = roleId }
        list.refresh()
        val worker = awaitResult(list.workersLiveData).data!!.list.single()
        assertEquals("王小二", worker.fullName)
        assertTrue(list.switchWorkerStatus(worker.id))
        assertTrue(server.record("workers", worker.id)["disabled"].asBoolean)
    }

    @Test
    fun closeShopNeedsTheCodeSentToTheOwner() = runBlocking {
        // Switching to vendor 102 first makes the close request apply to that vendor rather than
        // to 101.
        ApiProvider.apiService.switchVendor(mapOf("vendorId" to "102")).execute()
        val vm = VerifyCodeViewModel(SavedStateHandle())
        vm.fetchGtStatus()
        assertTrue(awaitResult(vm.verifyResult).isSuccess())
        vm.submitCaptcha("sec", "validate", "challenge")
        assertTrue(awaitResult(vm.sendResult).isSuccess())

        // The wrong code is 000000 unless that happens to be the code just sent, in which case it
        // is 111111. Either way it differs from lastCode, so the vendor's status must stay 1.
        vm.verifyCode.value = "000000".takeIf { it != server.lastCode() } ?: "111111"
        assertFalse(vm.checkVerifyCode())
        assertEquals("1", server.record("vendors", "102")["status"].asString)

        vm.verifyCode.value = server.lastCode()
        assertTrue(vm.checkVerifyCode())
        assertEquals("9", server.record("vendors", "102")["status"].asString)
    }

    @Test
    fun shareShopGivesTheShopsLinkAndName() {
        val vm = ShareVendorViewModel(SavedStateHandle())
        vm.loadVendorInfo()
        val info = awaitResult(vm.getVendorInfoResult()).data!!
        // The link must end with the vendor 101 path, and the name must match that vendor's stored
        // vendorName.
        assertTrue(info.wapUrl.endsWith("/p/vendors/101"))
        assertEquals(server.record("vendors", "101")["vendorName"].asString, info.vendorName)
    }
}
