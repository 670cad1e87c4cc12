package app.image

import android.util.TypedValue
import app.core.AppContextHolder

/**
 * Addresses of the backend's stored pictures (OSS) at a given size: the storage resizes a picture
 * when the address asks for it, so lists fetch small copies.
 */
object ImageUrlHelper {

    /**
     * The address of [url] resized to width x height dp (in pixels of this screen), or [url]
     * itself when it is empty or not a web address, or a size is not positive.
     */
    @JvmStatic
    fun resizedUrl(url: String?, width: Float, height: Float): String? {
        if (url.isNullOrEmpty() || !url.startsWith("http") || width <= 0f || height <= 0f) return url
        val metrics = AppContextHolder.context.resources.displayMetrics
        val w = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, metrics).toInt()
        val h = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, metrics).toInt()
        val separator = if (url.contains('?')) '&' else '?'
        return "$url${separator}x-oss-process=image/resize,m_fill,w_$w,h_$h"
    }
}
