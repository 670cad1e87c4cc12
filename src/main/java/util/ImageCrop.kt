package util

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/** Request code of the crop started by [cropImage]; its result is read by [getPickedUri]. */
const val REQUEST_CROP_IMAGE = 0x6301

private var cropOutput: Uri? = null

/**
 * Has the device's crop screen cut the picture at [uri] to the ratio [scale] (width, height), into a
 * new file in the app's cache; the result comes back to this fragment's onActivityResult.
 */
fun Fragment.cropImage(uri: Uri, scale: FloatArray) {
    val context = requireContext()
    val file = File(context.cacheDir, "crop_${System.currentTimeMillis()}.jpg")
    val output = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    cropOutput = output
    val intent = Intent("com.android.camera.action.CROP")
        .setDataAndType(uri, "image/*")
        .putExtra("crop", "true")
        .putExtra("aspectX", (scale[0] * 100).toInt())
        .putExtra("aspectY", (scale[1] * 100).toInt())
        .putExtra("return-data", false)
        .putExtra(MediaStore.EXTRA_OUTPUT, output)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    intent.clipData = ClipData.newRawUri(null, output)
    startActivityForResult(intent, REQUEST_CROP_IMAGE)
}

/** The cropped picture when this result is a finished [cropImage], else null. */
fun getPickedUri(requestCode: Int, resultCode: Int, data: Intent?): Uri? =
    if (requestCode == REQUEST_CROP_IMAGE && resultCode == Activity.RESULT_OK) data?.data ?: cropOutput else null
