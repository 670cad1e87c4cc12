package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import java.io.File

/** Local copies of picked media, made before an upload (the upload sends a file). */
object QrFileGenerator {

    /** Copies the picture behind [uri] into the cache folder; null when it can't be read. */
    fun generateImageFile(context: Context, uri: Uri): File? = copyToCache(context, uri, "jpg")

    /** Copies the video behind [uri] into the cache folder; null when it can't be read. */
    fun generateVideoFile(context: Context, uri: Uri): File? = copyToCache(context, uri, "mp4")

    private fun copyToCache(context: Context, uri: Uri, defaultExtension: String): File? = try {
        val extension = uri.getMimeSubtype()?.replace("jpeg", "jpg") ?: defaultExtension
        val file = File(getCacheDirectory(), "${generateTempName()}.$extension")
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
            file
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

object BitmapRotator {
    /** The bitmap turned clockwise by [degrees]. */
    fun rotate(bitmap: Bitmap, degrees: Float): Bitmap =
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees) }, true)
}

/** The path of an uploaded file's address ("/img/1.jpg" of "https://bucket.domain/img/1.jpg"), as the material list keeps it. */
fun String.wrapPath(): String = Uri.parse(this).path ?: this
