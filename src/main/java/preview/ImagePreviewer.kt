package preview

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide

/**
 * Full-screen image viewer laid over a screen's root: swipes through [show]'s sources starting at
 * the tapped one (whose thumbnail, from the source view provider, stands in while it loads); a tap
 * or back closes it.
 */
class ImagePreviewer {

    private var sourceViewProvider: ((Int) -> ImageView?)? = null
    private var pager: ViewPager2? = null

    fun setSourceViewProvider(provider: (Int) -> ImageView?) {
        sourceViewProvider = provider
    }

    fun show(container: ViewGroup, sources: List<String>, index: Int) {
        dismiss()
        val viewPager = ViewPager2(container.context).apply {
            setBackgroundColor(Color.BLACK)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = sources.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(-1, -1)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        setOnClickListener { dismiss() }
                    }) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val imageView = holder.itemView as ImageView
                    Glide.with(imageView).load(sources[position])
                        .placeholder(sourceViewProvider?.invoke(position)?.drawable)
                        .into(imageView)
                }
            }
            setCurrentItem(index.coerceAtLeast(0), false)
        }
        container.addView(viewPager, ViewGroup.LayoutParams(-1, -1))
        pager = viewPager
    }

    /** Closes the viewer if it is open; returns whether it was. */
    fun onBackPressed(): Boolean {
        if (pager == null) return false
        dismiss()
        return true
    }

    private fun dismiss() {
        pager?.let { (it.parent as? ViewGroup)?.removeView(it) }
        pager = null
    }
}
