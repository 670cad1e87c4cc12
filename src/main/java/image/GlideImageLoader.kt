package image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget

/** Loads a picture address into an ImageView with Glide, under [context]; [onFailed] runs when it can't be loaded. */
class GlideImageLoader(private val context: Context) {

    fun load(view: ImageView, url: String?, placeholder: Drawable?, onFailed: () -> Unit) {
        Glide.with(context).load(url).placeholder(placeholder).into(object : DrawableImageViewTarget(view) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                onFailed()
            }
        })
    }
}
