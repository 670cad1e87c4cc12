/*
 * Follows the avatar path from the main tabs: vendor centre tab, user info block, the 头像 row of
 * the account list, then the album option of its dialog. Beforehand it signs in as 101, grants
 * storage read permission and writes a 40×40 JPEG into the public Pictures folder. The crop
 * activity is answered by hand through Robolectric's activity shadow. At the end, the bytes stored
 * at the account's avatar path are compared with the photo.
 */
package com.cn.quatarel.ui.mine

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.api.StandIn
import app.api.dialogView
import app.api.onTabs
import app.api.row
import app.api.shown
import app.api.tap
import app.api.waitFor
import app.prefs.CacheStore
import app.shortcut.VendorCenterFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.main.MainFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The avatar picked from the album, cropped, goes through the OSS client to the stand-in's file store. */
@RunWith(RobolectricTestRunner::class)
class AvatarUploadFromTabsTest {

    @Test
    fun avatarPickedFromTheAlbumIsCroppedAndUploaded() {
        CacheStore.setFirstOpen(false)
        StandIn.signIn("101")
        StandIn.loadUser()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val photo = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.jpg")
        photo.parentFile!!.mkdirs()
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        photo.setLastModified(System.currentTimeMillis() + 60_000) // the newest in the folder
        onTabs { host ->
            val main = host.shown<MainFragment>()
            main.binding.layoutVendor.tap()
            main.childFragmentManager.fragments.filterIsInstance<VendorCenterFragment>().single().binding.blockUserInfo.tap()
            val account = host.shown<UserAccountFragment>()
            val rows = account.binding.recyclerView
            // The adapter's data holds the row labels, so the avatar row is found by the index of
            // its label rather than by a fixed position.
            val adapter = rows.adapter as account2.SettingsAdapter
            waitFor("rows") { adapter.data.contains("头像") }
            rows.row(adapter.data.indexOf("头像")).tap()
            account.dialogView().findViewById<View>(R.id.imageOption).tap() // 从相册选择
            // the device's crop screen: writes the cut picture where asked and answers OK
            val crop = shadowOf(account.requireActivity()).nextStartedActivityForResult
            // The crop request must target the photo written above, which shows the album pick
            // chose the newest file.
            assertEquals(Uri.fromFile(photo), crop.intent.data)
            // Copies the photo's bytes unchanged to the EXTRA_OUTPUT uri, so the upload can be
            // compared byte for byte with the original at the end.
            app.contentResolver.openOutputStream(crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(photo.readBytes()) }
            shadowOf(account.requireActivity()).receiveResult(crop.intent, Activity.RESULT_OK, Intent())
            // Polls until the account's avatar field holds a path containing /files/img/, after
            // both the upload and the account update.
            waitFor("avatar saved") { avatar()?.contains("/files/img/") == true }
        }
        assertArrayEquals(photo.readBytes(), StandIn.server.file(avatar()!!))
    }

    /**
     * single fails if the mobile matches no account or several; the result is null while the
     * account has no avatar.
     */
    private fun avatar() = StandIn.server.records("accounts").single { it.get("mobile")?.asString == "13800000000" }.get("avatar")?.asString
}
