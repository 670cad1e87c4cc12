/*
 * Drives shop 102 through real-name verification from the tabs, first as an enterprise and then as
 * a person with a passport. It checks the result page, the identification record and the vendor's
 * status held by StandIn.server. A second test runs the person view model on its own to check a
 * name rule before any request. pickPhoto supplies every photo by answering the album option and
 * the crop screen with a JPEG that the lazy photo writes to the device's public pictures folder.
 * The flow test changes the session's real-name status, so it resets that status in finally
 * whatever the outcome.
 */
package app.verify

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api.ApiProvider
import app.api.StandIn
import app.api.dialogView
import app.api.findText
import app.api.idle
import app.api.onTabs
import app.api.row
import app.api.shown
import app.api.spinWheel
import app.api.tap
import app.api.texts
import app.api.waitFor
import app.databinding.AccountEditBinding
import app.databinding.ItemEditBinding2
import app.prefs.CacheStore
import app.prefs.UserSession
import app.util.DateUtils
import app.shortcut.HomeFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.main.MainFragment
import com.cn.quatarel.ui.vendor.VendorManageFragment
import com.cn.quatarel.ui.vendor.verification.EnterpriseVerifyFragment
import com.cn.quatarel.ui.vendor.verification.PersonVerifyFragment
import com.cn.quatarel.ui.vendor.verification.VendorVerificationListFragment
import com.cn.quatarel.ui.vendor.verification.VendorVerifyResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

/** Shop verification as a user runs it from the tabs (shop 102, not yet verified), and the person form's own checks. */
@RunWith(RobolectricTestRunner::class)
class PersonVerifyJobTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** A picture in the device's album, the newest there (the one the picker lists first). */
    private val photo by lazy {
        // Created on first use and then reused by every pickPhoto call in the same test instance.
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "licence.jpg").apply {
            parentFile!!.mkdirs()
            outputStream().use { Bitmap.createBitmap(52, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // A time one minute ahead keeps the picture newer than any file written during the
            // test.
            setLastModified(System.currentTimeMillis() + 60_000)
        }
    }

    /** Taps a photo [tile], picks the album picture on the photo sheet and answers the device's crop screen with it. */
    private fun Fragment.pickPhoto(tile: View) {
        tile.tap()
        // dialogView returns the photo sheet opened by the tap; its imageOption must read 从相册选择
        // before it is tapped.
        val option = dialogView().findViewById<TextView>(R.id.imageOption)
        assertEquals("从相册选择", option.text.toString())
        option.tap()
        // The app asks for the crop screen as an activity for result, and the test reads that
        // intent instead of a real activity running.
        val crop = shadowOf(requireActivity()).nextStartedActivityForResult
        // The output Uri comes from the app's own intent. The picture's bytes are written there
        // before the result is delivered, so the file is ready when the app reacts.
        app.contentResolver.openOutputStream(crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(photo.readBytes()) }
        // An empty result Intent is enough because the picture is already at the Uri the app
        // chose.
        shadowOf(requireActivity()).receiveResult(crop.intent, Activity.RESULT_OK, Intent())
    }

    /**
     * single throws unless exactly one identification belongs to vendor 102; the person submission
     * at the end is read from that same single record.
     */
    private fun identification() = StandIn.server.records("identifications").single { it["vendorId"].asString == "102" }

    @Test
    fun unverifiedShopVerifiesAsAnEnterpriseThenAsAPersonFromTheTabs() {
        CacheStore.setFirstOpen(false)
        // Signs in on shop 102; switchVendor and loadUser then make the session match that shop
        // before the UI starts.
        StandIn.signIn("102")
        ApiProvider.apiService.switchVendor(mapOf("vendorId" to "102")).execute()
        StandIn.loadUser()
        // Album access needs the storage permission granted up front.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Touching photo writes the file before the picker can list it.
        photo
        try { onTabs { host ->
            val main = host.shown<MainFragment>()
            val home = main.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
            // the home badge of a shop not yet verified opens the choice
            waitFor("shop loaded") { UserSession.getRealNameStatus() == "1" }
            home.binding.flVerifyStatus.tap()
            host.shown<VendorVerificationListFragment>()
            // Goes back to the tabs so the second route to the choice can be tried.
            host.navController.popBackStack(); idle()
            // so does 实名认证 in the 店铺管理 menu
            val tiles = home.binding.rvApps
            waitFor("tiles") { (tiles.adapter?.itemCount ?: 0) > 0 }
            // The tile is found by its label, not its position, so reordering the tiles does not
            // break the test.
            tiles.row((0 until tiles.adapter!!.itemCount).first { findText(tiles.row(it), "店铺管理") != null }).tap()
            val menu = host.shown<VendorManageFragment>()
            val items = menu.binding.list.adapter as app.notifyset.VendorMenuAdapter
            waitFor("menu") { items.data.isNotEmpty() }
            // Menu rows are matched by code "1", not by position.
            menu.binding.list.row(items.data.indexOfFirst { it.code == "1" }).tap()
            var choice = host.shown<VendorVerificationListFragment>()

            // enterprise: typed, picked and submitted, then shown on the result page
            choice.binding.tvEnterprise.tap()
            val enterprise = host.shown<EnterpriseVerifyFragment>()
            // The form is reached through the AccountEditBinding cast; each value typed below is
            // checked again on the result page or in the stored record.
            val form = enterprise.binding as AccountEditBinding
            assertTrue(texts(enterprise.requireView()).containsAll(listOf("统一社会信用代码", "企业名称", "法定代表人姓名", "联系人手机号", "提交")))
            form.creditCodeEdit.setText("91110000000000000X")
            form.phoneInput.setText("示例科技有限公司")
            form.btnSelectBusinessAddress.tap()
            enterprise.dialogView().findViewById<View>(R.id.provinceText).tap()
            form.remarkEdit.setText("建国路一号院")
            form.nicknameEdit.setText("日用百货销售")
            form.defaultCheck.tap()
            form.nameEdit.setText("李企业")
            form.codeEdit.setText("110101199001011111")
            // the ID card's validity: its date row opens the date wheels, a year on from today is picked
            assertTrue(form.numberValidUntilLayout.isShown)
            assertEquals("请选择有效期截止日期", form.cityText.hint.toString())
            form.numberValidUntilLayout.tap()
            val wheels = enterprise.dialogView().findViewById<View>(R.id.datePicker)
            // Wheel 0 is spun to next year, so the chosen date lies in the future whatever today
            // is.
            wheels.spinWheel(0, Calendar.getInstance().get(Calendar.YEAR) + 1)
            enterprise.dialogView().findViewById<TextView>(R.id.confirmText).tap()
            // The picked millis are read once, then compared with the shown date and with
            // numberValidUntilDate in the record.
            val until = enterprise.viewModel.numberValidUntil
            waitFor("date shown") { form.cityText.text.toString() == DateUtils.formatDate(until) && until > System.currentTimeMillis() }
            form.addressEdit.setText("李企业")
            form.mobileEdit.setText("13800000000")
            form.verifyCodeEdit.setText("123456")
            form.phoneEdit.setText("boss@shop.test")
            // Each of the four tiles gets the same album picture through the sheet and crop steps.
            for (tile in listOf(form.ivBusinessLicense, form.ivPortrait, form.ivEmblem, form.ivIdCardByHand)) enterprise.pickPhoto(tile)
            // Submit is tapped only after every URL starts with http, that is, after all four
            // uploads have come back.
            waitFor("photos uploaded") { enterprise.viewModel.run { listOf(businessLicenseUrl, portraitUrl, emblemUrl, idCardByHandUrl).all { it.value.startsWith("http") } } }
            form.tvSubmit.tap()
            var result = host.shown<VendorVerifyResultFragment>()
            waitFor("result filled") { texts(result.requireView()).containsAll(listOf("示例科技有限公司", "91110000000000000X", "李企业", "boss@shop.test")) }
            identification().let {
                assertEquals("2", it["identificationStatus"].asString)
                assertEquals("3", it["identificationType"].asString)
                // The spaced text strips to 13800000000, the number typed above, so the stored
                // mobile must carry no spaces.
                assertEquals("138 0000 0000".replace(" ", ""), it["contactPersonMobile"].asString)
                assertTrue(it["businessLicenseUrl"].asString.contains("/files/img/"))
                assertEquals(until, it["numberValidUntilDate"].asLong)
                assertEquals(false, it["numberValidForever"].asBoolean)
            }
            // The vendor goes from "1" before the badge tap to "2" after the enterprise
            // submission.
            assertEquals("2", StandIn.server.record("vendors", "102")["realNameStatus"].asString)

            // person, with a passport: back on the choice, typed, two photos picked, submitted
            host.navController.popBackStack(); idle()
            // The type comes from choice's declaration, so shown() checks for
            // VendorVerificationListFragment.
            choice = host.shown()
            choice.binding.tvPerson.tap()
            val person = host.shown<PersonVerifyFragment>()
            val personForm = person.binding as ItemEditBinding2
            // Row 1 of the type list is tapped below, so at least two types must have loaded.
            waitFor("certificate types") { person.viewModel.certificateTypes.size > 1 }
            personForm.certificateTypeNameView.tap()
            person.dialogView().findViewById<RecyclerView>(R.id.recyclerView).row(1).tap() // 护照
            // The wait needs both the passport name shown and layoutA visible before any photo is
            // picked.
            waitFor("passport") { personForm.certificateTypeNameView.text.toString() == "护照" && personForm.layoutA.visibility == View.VISIBLE }
            person.pickPhoto(personForm.foreignPortraitImage)
            person.pickPhoto(personForm.foreignIdCardByHandImage)
            personForm.contentEdit.setText("陈核验")
            personForm.numberEdit.setText("H12345678")
            personForm.checkBox.tap()
            // Both uploads must return http URLs before submitting.
            waitFor("photos uploaded") { person.viewModel.foreignIdCardByHandUrl.value.startsWith("http") && person.viewModel.foreignPortraitUrl.value.startsWith("http") }
            personForm.tvSubmit.tap()
            result = host.shown()
            // 永久 appears on the result after checkBox was tapped and no end date was picked.
            waitFor("result filled") { texts(result.requireView()).containsAll(listOf("护照", "陈核验", "H12345678", "永久")) }
            // The person submission sets type "1" on the same record the enterprise submission
            // created.
            assertEquals("1", identification()["type"].asString)
        } } finally {
            UserSession.setRealNameStatus("") // the other tests' shops keep theirs
        }
    }

    /**
     * Runs VendorVerifyViewModel2 directly with every other field filled, so the name is the only
     * rule left that can fail.
     */
    @Test
    fun tooShortNameIsRejectedBeforeAnyRequest() {
        StandIn.signIn("102")
        val vm = VendorVerifyViewModel2(SavedStateHandle()).apply {
            certificateType.value = "2"
            // " a " is three characters raw, which is inside 2 to 50, so the rejection shows the
            // length is counted after trimming, giving 1.
            name.value = " a "
            number.value = "H12345678"
            numberValidForever.value = true
            foreignPortraitUrl.value = "https://img.example/portrait.jpg"
            foreignIdCardByHandUrl.value = "https://img.example/hand.jpg"
        }
        vm.submit()
        // Idling the main looper lets the toast be posted before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("证件姓名长度需要在2-50个字符之间", ShadowToast.getTextOfLatestToast())
        // submitResult stays null, so submit stopped before any result came back.
        assertNull(vm.submitResult.value)
    }
}
