/*
 * Shows picker images in a grid of square cells, where tapping a cell flips that entity's
 * isChecked flag, redraws the cell and then calls onSelectionChangedListener. convert draws the
 * thumbnail and a checked or unchecked box from that flag, and onCreateDefViewHolder forces every
 * cell to itemSize pixels square.
 */
package app.ui.imagepicker

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseQuickAdapter2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import app.core.AppContextHolder
import app.util.ToastUtils

class ImageSelectAdapter(data: MutableList<ImageEntity>) :
    BaseQuickAdapter2<ImageSelectAdapter.ImageEntity, BaseViewHolder>(
        R.layout.layout_image_picker_item,
        data
    ) {

    /**
     * Side of each square cell in pixels: screen width minus two 38dp margins and one 36dp gap,
     * split three ways and truncated. At 720px and density 2: (720 - 152 - 72) / 3 = 165.
     */
    private val itemSize =
        ((ToastUtils.screenWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f, AppContextHolder.context.resources.displayMetrics) * 2 - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, AppContextHolder.context.resources.displayMetrics)) / 3f).toInt()

    init {
        setOnItemClickListener(::onItemClicked)
    }

    /**
     * The toggle changes the entity in the data list itself, so the selection lives in the items.
     * The listener takes no arguments, so callers read isChecked back from the data.
     */
    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = getItem(position)
        item.isChecked = !item.isChecked
        notifyItemChanged(position)
        onSelectionChangedListener?.invoke()
    }

    private var itemId = 0L
    fun getItemId(): Long {
        return itemId
    }

    var onSelectionChangedListener: (() -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ImageEntity) {
        holder.loadImage(R.id.iv, item.url, itemSize.toFloat(), itemSize.toFloat(), R.drawable.ic_image_placeholder)
            .setImageResource(
                R.id.checkbox,
                if (item.isChecked) R.drawable.ic_button_checked else R.drawable.ic_button_normal
            )
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        // These fixed params replace the inflated layout's own size so every cell is exactly
        // itemSize square.
        val lp = RecyclerView.LayoutParams(itemSize, itemSize)
        viewHolder.itemView.layoutParams = lp
        return viewHolder
    }

    data class ImageEntity(
        val url: String,
        var isChecked: Boolean
    )

}
