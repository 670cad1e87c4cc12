/*
 * Reads a content Uri's MIME type through the app's ContentResolver, splits it into type and
 * subtype, and reads the EXIF orientation tag of images.
 */
package app.util

import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import app.core.AppContextHolder
import java.io.IOException

//region media file utils

@Throws(IOException::class)
fun Uri.getExifOrientation(): Int {
    // Non-images give -1, which differs from the ORIENTATION_NORMAL returned when the stream
    // cannot be opened or the tag is absent.
    if (!isImage()) return -1
    val stream = AppContextHolder.context.contentResolver.openInputStream(this)
        ?: return ExifInterface.ORIENTATION_NORMAL

    // use closes the stream even when ExifInterface throws, and an IOException then reaches the
    // caller.
    val orientation = stream.use {
        val exifInterface = ExifInterface(it)
        exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
    }

    return orientation
}

// Judge whether the type of file indicated by the URI is an image type
fun Uri.isImage(): Boolean {
    // "image/jpeg" yields "image", compared ignoring case; an unknown type makes the left side
    // null, which gives false.
    return getMimeType()?.split("/")?.firstOrNull().equals("image", true)
}

fun Uri.isVideo(): Boolean {
    return getMimeType()?.split("/")?.firstOrNull().equals("video", true)
}

fun Uri.getMimeType(): String? {
    return AppContextHolder.context.contentResolver.getType(this)
}

fun Uri.getMimeSubtype(): String? {
    return getMimeType()?.split("/")?.run {
        // "image/jpeg" gives "jpeg"; a type with no slash, or no type at all, gives null.
        if (size > 1) get(1) else null
    }
}
