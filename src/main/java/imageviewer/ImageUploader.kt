package imageviewer

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import image.GlideImageLoader
import loading.ViewHolderRef

/** Builds a viewer and runs [config] on it. */
fun kdImageViewer(config: ImageUploader.() -> Unit) = ImageUploader().apply(config)

/**
 * Full-screen image viewer laid over a screen's root: swipes through [show]'s pictures starting at
 * the tapped one (whose thumbnail, from the image view provider, stands in while it loads); a tap
 * or back closes it. The retry view's holder adds the page indicator over the pages and a retry
 * view over a page whose picture failed to load.
 */
class ImageUploader {

    private var context: Context? = null
    private var loader: GlideImageLoader? = null
    private var imageViewProvider: ((Int) -> ImageView?)? = null
    private var onPageChanged: ((Int) -> Unit)? = null
    private var layer: FrameLayout? = null

    /** The holder whose view is the page indicator the screens write "n/total" into. */
    var currentHolder: ViewHolderRef? = null
        private set

    fun setContext(context: Context) {
        this.context = context
    }

    fun setLoader(loader: GlideImageLoader) {
        this.loader = loader
    }

    fun setRetryView(holder: ViewHolderRef) {
        currentHolder = holder
    }

    fun setImageViewProvider(provider: (Int) -> ImageView?) {
        imageViewProvider = provider
    }

    fun setOnPageChangedListener(listener: (Int) -> Unit) {
        onPageChanged = listener
    }

    fun show(parent: ViewGroup, imageLinks: List<String?>, imageIndex: Int) {
        dismiss()
        val context = context ?: parent.context
        val imageLoader = loader ?: GlideImageLoader(context)
        val pager = ViewPager2(context).apply {
            setBackgroundColor(Color.BLACK)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = imageLinks.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(-1, -1)
                        setOnClickListener { dismiss() }
                    }) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val page = holder.itemView as FrameLayout
                    page.removeAllViews()
                    val imageView = ImageView(page.context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
                    page.addView(imageView, -1, -1)
                    imageLoader.load(imageView, imageLinks[position], imageViewProvider?.invoke(position)?.drawable) {
                        if (imageView.parent === page) currentHolder?.createRetryView()?.let { retry ->
                            retry.setOnClickListener { notifyItemChanged(holder.bindingAdapterPosition) }
                            page.addView(retry, -1, -1)
                        }
                    }
                }
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    onPageChanged?.invoke(position)
                }
            })
            setCurrentItem(imageIndex.coerceAtLeast(0), false)
        }
        val viewerLayer = FrameLayout(context)
        viewerLayer.addView(pager, -1, -1)
        currentHolder?.view?.let { indicator ->
            (indicator.parent as? ViewGroup)?.removeView(indicator)
            viewerLayer.addView(indicator, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        }
        parent.addView(viewerLayer, ViewGroup.LayoutParams(-1, -1))
        layer = viewerLayer
    }

    /** Closes the viewer if it is open; returns whether it was. */
    fun onBackPressed(): Boolean {
        if (layer == null) return false
        dismiss()
        return true
    }

    private fun dismiss() {
        layer?.let { (it.parent as? ViewGroup)?.removeView(it) }
        layer = null
    }
}
