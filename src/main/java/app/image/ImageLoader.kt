package app.image

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.cn.quatarel.ui.adapter.ImageUploadEntity

/**
 * The rich-text editor's picture loader: shows an ImageUploadEntity's local or remote picture in
 * an ImageView with Glide and tells the callback how the load ended.
 */
class ImageLoader {

    interface Callback {
        fun onLoadFailed(drawable: Drawable)
        fun onLoadSucceeded(drawable: Drawable)
    }

    fun load(view: ImageView, entity: ImageUploadEntity, callback: Callback) {
        Glide.with(view).load(entity.displayImagePath).into(object : DrawableImageViewTarget(view) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                super.onResourceReady(resource, transition)
                callback.onLoadSucceeded(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                callback.onLoadFailed(errorDrawable ?: ColorDrawable(Color.LTGRAY))
            }
        })
    }
}
