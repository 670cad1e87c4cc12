package com.cn.quatarel.base.adapter

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * The list rows' holder: BaseRecyclerViewAdapterHelper's, plus loading a picture from a URL into one
 * of the row's ImageViews with Glide. Sizes are in dp (0: the view's own size).
 */
open class BaseViewHolder(view: View) : com.chad.library.adapter.base.viewholder.BaseViewHolder(view) {

    /** As the library's, returning this holder so that a chain can go on to [loadImage]. */
    override fun setText(@IdRes viewId: Int, value: CharSequence?): BaseViewHolder = apply { super.setText(viewId, value) }

    override fun setGone(@IdRes viewId: Int, isGone: Boolean): BaseViewHolder = apply { super.setGone(viewId, isGone) }

    override fun setVisible(@IdRes viewId: Int, isVisible: Boolean): BaseViewHolder = apply { super.setVisible(viewId, isVisible) }

    override fun setTextColorRes(@IdRes viewId: Int, colorRes: Int): BaseViewHolder = apply { super.setTextColorRes(viewId, colorRes) }

    /** Placeholder and error picture while loading and on failure; the picture fills the view unless [centerCrop] is false, cut to a circle if [isCircle]. */
    fun loadImage(
        @IdRes viewId: Int,
        url: String?,
        width: Float = 0f,
        height: Float = 0f,
        @DrawableRes placeholder: Int = 0,
        @DrawableRes error: Int = placeholder,
        centerCrop: Boolean = true,
        isCircle: Boolean = false
    ): BaseViewHolder {
        val view = getView<ImageView>(viewId)
        var options = sized(width, height).placeholder(placeholder).error(error)
        if (centerCrop) options = options.centerCrop()
        if (isCircle) options = options.circleCrop()
        Glide.with(view).load(url).apply(options).into(view)
        return this
    }

    /** Rounded by [radius] dp, or cut to a circle. */
    fun setImageUrl(
        @IdRes viewId: Int,
        url: String?,
        width: Float = 0f,
        height: Float = 0f,
        radius: Int = 0,
        isCircle: Boolean = false
    ): BaseViewHolder {
        val view = getView<ImageView>(viewId)
        var options = sized(width, height)
        options = when {
            isCircle -> options.circleCrop()
            radius > 0 -> options.transform(RoundedCorners(dp(radius.toFloat())))
            else -> options.centerCrop()
        }
        Glide.with(view).load(url).apply(options).into(view)
        return this
    }

    private fun sized(width: Float, height: Float): RequestOptions =
        if (width > 0f && height > 0f) RequestOptions().override(dp(width), dp(height)) else RequestOptions()

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, itemView.resources.displayMetrics).toInt()
}
