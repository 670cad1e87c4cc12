package app.image

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide

/**
 * Loads a picture from a URL into an ImageView with Glide. A width and height in dp (0 for the
 * view's own size) bound the decoded size; centerCrop fills the view; placeholder shows while
 * loading and error when the load fails or the URL is empty.
 */
object ImageLoader2 {

    @JvmStatic
    fun load(
        view: ImageView,
        url: String?,
        width: Float,
        height: Float,
        centerCrop: Boolean,
        placeholder: Drawable?,
        error: Drawable?
    ) {
        var request = Glide.with(view).load(url).placeholder(placeholder).error(error)
        if (width > 0f && height > 0f) {
            val metrics = view.resources.displayMetrics
            request = request.override(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, metrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, metrics).toInt()
            )
        }
        if (centerCrop) request = request.centerCrop()
        request.into(view)
    }

    /** The same with one drawable resource (0: none) as placeholder and error picture, cropped to fill. */
    @JvmStatic
    fun load(view: ImageView, url: String?, width: Float, height: Float, @DrawableRes placeholder: Int = 0) {
        val drawable = if (placeholder != 0) AppCompatResources.getDrawable(view.context, placeholder) else null
        load(view, url, width, height, true, drawable, drawable)
    }
}
