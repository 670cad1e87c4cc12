package app.util

import android.graphics.Bitmap
import app.core.AppContextHolder
import java.io.File

/** Writes this bitmap as a PNG into the app's cache folder (share/) and returns the file. */
fun Bitmap.saveBitmapToFile(): File {
    val dir = File(AppContextHolder.context.cacheDir, "share").apply { mkdirs() }
    val file = File(dir, "${System.currentTimeMillis()}.png")
    file.outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}
