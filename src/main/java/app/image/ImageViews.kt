package app.image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * Loads [url] into this view with Glide, cropped to fill it. A width and height in dp (0 for the
 * view's own size) fetch the backend's resized copy and bound the decoded size; [placeholder]
 * shows while loading, [error] when the load fails or there is no address (0 for none);
 * [crossFade] fades the picture in.
 */
fun ImageView.load(
    url: String?,
    width: Float = 0f,
    height: Float = 0f,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = placeholder,
    crossFade: Boolean = false
) {
    var request = Glide.with(this).load(ImageUrlHelper.resizedUrl(url, width, height)).centerCrop()
    if (placeholder != 0) request = request.placeholder(placeholder)
    if (error != 0) request = request.error(error)
    if (width > 0f && height > 0f) {
        val density = resources.displayMetrics.density
        request = request.override((width * density).toInt(), (height * density).toInt())
    }
    if (crossFade) request = request.transition(DrawableTransitionOptions.withCrossFade())
    request.into(this)
}

/**
 * Loads [url] at width x height dp; with [keepRatio] the whole picture shows inside the bounds
 * with its own proportions, otherwise it is cropped to fill the view.
 */
fun ImageView.showImageSized(
    url: String?,
    width: Int,
    height: Int,
    @DrawableRes placeholder: Int,
    keepRatio: Boolean = false
) {
    if (!keepRatio) return load(url, width.toFloat(), height.toFloat(), placeholder)
    val density = resources.displayMetrics.density
    Glide.with(this).load(url)
        .fitCenter()
        .placeholder(placeholder)
        .error(placeholder)
        .override((width * density).toInt(), (height * density).toInt())
        .into(this)
}

/** The picture loader handed to EasyPhotos' album (it draws with Glide, as the app does). */
object GlideEngine : ImageEngine
