package helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

/** True when the WeChat app is on the device (the OpenSDK asks the package manager). */
fun Context.isWeChatInstalled(): Boolean = WXAPIFactory.createWXAPI(this, null).isWXAppInstalled

/** Draws this view, at its laid-out size, into a new bitmap. */
fun View.captureBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

/** Fetches [url] at width x height px through Glide's cache into a local file; null on failure. */
suspend fun downloadImageFile(context: Context, url: String?, width: Int, height: Int): File? =
    withContext(Dispatchers.IO) {
        if (url.isNullOrEmpty()) return@withContext null
        try {
            Glide.with(context).asFile().load(url).submit(width, height).get()
        } catch (e: Exception) {
            null
        }
    }

/** A time of day given in seconds since midnight, as HH:mm. */
fun Int.formatTime(): String = String.format(Locale.ROOT, "%02d:%02d", this / 3600 % 24, this % 3600 / 60)
