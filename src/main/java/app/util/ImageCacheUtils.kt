package app.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Pictures fetched through Glide's cache, and saved into the device's photo album. */
object ImageCacheUtils {

    /** The picture at [url] decoded at width x height px (0 x 0: its own size); null on failure. */
    suspend fun loadBitmap(context: Context, url: String, width: Int, height: Int): Bitmap? =
        withContext(Dispatchers.IO) {
            try {
                val request = Glide.with(context).asBitmap().load(url)
                if (width > 0 && height > 0) request.submit(width, height).get() else request.submit().get()
            } catch (e: Exception) {
                null
            }
        }

    /** The picture at [url] kept as a file in Glide's cache, fetched at width x height px; null on failure. */
    suspend fun cacheImage(context: Context, url: String, width: Int, height: Int): java.io.File? =
        withContext(Dispatchers.IO) {
            try {
                Glide.with(context).asFile().load(url).submit(width, height).get()
            } catch (e: Exception) {
                null
            }
        }

    /** The picture at [uri] (e.g. one picked from the album) copied into a cache file; null on failure. */
    suspend fun uriToFile(context: Context, uri: android.net.Uri?): java.io.File? = withContext(Dispatchers.IO) {
        uri?.let { QrFileGenerator.generateImageFile(context, it) }
    }

    /** The picture at [uri] scaled to fit width x height px, written as a JPEG into the cache; null on failure. */
    suspend fun resizeImage(context: Context, uri: android.net.Uri, width: Int, height: Int): java.io.File? =
        withContext(Dispatchers.IO) {
            try {
                val bitmap = Glide.with(context).asBitmap().load(uri).fitCenter().submit(width, height).get()
                java.io.File(context.cacheDir, "resized_${System.currentTimeMillis()}.jpg").also { file ->
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                }
            } catch (e: Exception) {
                null
            }
        }

    /** Saves [bitmap] as a JPEG into the album (Pictures); the new item's address, or null. */
    suspend fun saveBitmap(context: Context, bitmap: Bitmap): android.net.Uri? = withContext(Dispatchers.IO) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= 29) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return@withContext null
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        uri
    }

    /** Fetches the picture at [url] and saves it into the album; [onSaved] gets its address, or null (with a toast). */
    fun saveImage(activity: FragmentActivity, url: String, onSaved: (android.net.Uri?) -> Unit) {
        activity.lifecycleScope.launch {
            val uri = loadBitmap(activity, url, 0, 0)?.let { saveBitmap(activity, it) }
            ToastUtils.show(if (uri != null) "保存成功" else "保存失败")
            onSaved(uri)
        }
    }
}
