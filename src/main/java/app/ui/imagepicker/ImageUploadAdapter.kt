/*
 * Runs an upload grid of images and videos plus an add entry used to pick more media. Clicks go
 * through shared listeners that look up their adapter position when the click happens. Delete
 * removes an entry and reports it, and an ItemTouchHelper with DragCallback reorders image entries
 * after a long press. After each insert or removal, updatePlaceholder keeps an add entry unless
 * both the image limit and the video limit are met. Positions only resolve once the adapter is
 * attached to a RecyclerView.
 */
package app.ui.imagepicker

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.cn.quatarel.R
import com.cn.quatarel.ui.adapter.ImageUploadEntity
import app.core.AppContextHolder
import app.image.load
import app.util.ToastUtils
import java.util.Collections

class ImageUploadAdapter(
    val items: MutableList<ImageUploadEntity>,
    private val dragEnabled: Boolean,
    private val maxCount: Int,
    private val maxSecondaryCount: Int
) : RecyclerView.Adapter<ImageUploadAdapter.ImageViewHolder>() {

    /**
     * Cell side in pixels for four columns: screen width less 20dp, divided by 4. At 1080px and
     * density 3: (1080 - 60) / 4 = 255.
     */
    val itemSize =
        ((ToastUtils.screenWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, AppContextHolder.context.resources.displayMetrics)) / 4f).toInt()

    private var recyclerView: RecyclerView? = null
    private var itemTouchHelper: ItemTouchHelper? = null

    var onAddListener: ((position: Int) -> Unit)? = null
    var onDeleteListener: ((item: ImageUploadEntity) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    private fun onDeleteClicked(v: View) {
        // With no attached RecyclerView the position falls back to 0. A view no longer bound to
        // the adapter gives NO_POSITION and is ignored.
        val position = recyclerView?.getChildAdapterPosition(v.parent as View) ?: 0
        if (position == RecyclerView.NO_POSITION) return
        // The removed entry goes to the listener, and then the placeholder is checked again. This
        // can bring the add entry back once a limit is no longer met.
        onDeleteListener?.invoke(items.removeAt(position))
        notifyItemRemoved(position)
        updatePlaceholder()
    }

    private fun onAddClicked(v: View) {
        // This fires for every cell's image, not only the add entry, so the listener must
        // interpret the position.
        val position = recyclerView?.getChildAdapterPosition(v.parent as View) ?: 0
        onAddListener?.invoke(position)
    }

    private fun onItemLongClicked(v: View): Boolean {
        val position = recyclerView?.getChildAdapterPosition(v.parent as View) ?: 0
        val item = items[position]
        // Only image entries start a drag. The add entry and videos still consume the long press
        // but never move.
        if (!item.isAddSymbol && !item.isVideo) {
            val holder = recyclerView?.getChildViewHolder(v.parent as View)
            holder?.let { itemTouchHelper?.startDrag(it) }
        }
        return true
    }

    /**
     * Every cell shares one listener of each kind. This works because each handler finds its
     * position from the view rather than capturing it at bind time.
     */
    private val deleteClickListener = View.OnClickListener(::onDeleteClicked)
    private val addClickListener = View.OnClickListener(::onAddClicked)
    private val longClickListener = View.OnLongClickListener(::onItemLongClicked)

    fun addItem(item: ImageUploadEntity) {
        // Videos go to the front. Images go just before the last entry, which is the add entry's
        // slot while it exists. With [img, img, add], a new image lands at index 2.
        val insertPos = if (item.isVideo) 0 else items.size - 1
        items.add(insertPos, item)
        notifyItemInserted(insertPos)
        updatePlaceholder()
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.deleteView.setOnClickListener(deleteClickListener)

        holder.imageView.setOnClickListener(addClickListener)
        if (dragEnabled) {
            holder.imageView.setOnLongClickListener(longClickListener)
        }

        // New cells report a width of 0, so they always receive itemSize square params here.
        if (holder.itemView.width != itemSize) {
            val lp = RecyclerView.LayoutParams(itemSize, itemSize)
            holder.itemView.layoutParams = lp
        }
        val item = items[position]

        holder.playView.visibility = if (item.isVideo) View.VISIBLE else View.INVISIBLE

        if (item.isAddSymbol) {
            holder.imageView.load(null, placeholder = R.drawable.ic_add_symbol)
            holder.deleteView.visibility = View.INVISIBLE
        } else if (!item.thumbLocalPath.isNullOrEmpty()) {
            holder.imageView.load(
                item.thumbLocalPath,
                error = R.drawable.ic_image_placeholder,
                crossFade = true
            )
            holder.deleteView.visibility = if (dragEnabled) View.VISIBLE else View.INVISIBLE
        } else {
            // Converts the pixel side to dp, rounding half up: 255px at density 3 gives 85.5,
            // which becomes 85.
            val sizeDp = (itemSize / AppContextHolder.context.resources.displayMetrics.density + 0.5).toInt()
            holder.imageView.load(
                item.getThumbnailPath(sizeDp.toFloat()),
                width = (itemSize / AppContextHolder.context.resources.displayMetrics.density + 0.5).toInt().toFloat(),
                height = (itemSize / AppContextHolder.context.resources.displayMetrics.density + 0.5).toInt().toFloat(),
                error = R.drawable.ic_image_placeholder,
                crossFade = true
            )
            holder.deleteView.visibility = if (dragEnabled) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = View.inflate(parent.context, R.layout.layout_image_select_item, null)
        return ImageViewHolder(view)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // The callback turns off long-press dragging, so this helper only moves items when
        // onItemLongClicked calls startDrag.
        this.itemTouchHelper = ItemTouchHelper(DragCallback(this)).also {
            it.attachToRecyclerView(recyclerView)
        }
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv) as ImageView
        val deleteView: ImageView = itemView.findViewById(R.id.iv_delete) as ImageView
        val playView: ImageView = itemView.findViewById(R.id.iv_play) as ImageView
    }

    class DragCallback(private val adapter: ImageUploadAdapter) : ItemTouchHelper.Callback() {

        private var pathList: List<String> = emptyList()

        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            return makeFlag(
                ItemTouchHelper.ACTION_STATE_DRAG,
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            )
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            val targetItem = adapter.items[toPosition]
            // A drop onto the add entry or a video is refused, so those entries keep their places.
            if (targetItem.isAddSymbol || targetItem.isVideo) {
                return false
            }

            // Adjacent swaps shift the dragged item one slot at a time. Dragging from 0 to 2 in
            // [a, b, c] swaps (0,1) and then (1,2), giving [b, c, a].
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(adapter.items, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(adapter.items, i, i - 1)
                }
            }
            adapter.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // do nothing
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)

            when (actionState) {
                ItemTouchHelper.ACTION_STATE_DRAG -> {
                    adapter.items.map { it.imageHttpUrl }
                }
                ItemTouchHelper.ACTION_STATE_IDLE -> {
                    adapter.items.map { it.imageHttpUrl }
                }
            }
        }

    }

    // Hides the add placeholder only when both limits are reached, otherwise makes sure it is present.
    private fun updatePlaceholder() {
        // Images are entries that are neither the add entry nor a video, and videos count against
        // maxSecondaryCount. With limits of 9 and 1, nine images and no video still keep the add
        // entry.
        val count = items.count { !it.isAddSymbol && !it.isVideo }
        val countSecondary = items.count { !it.isAddSymbol && it.isVideo }
        if (count >= maxCount && countSecondary >= maxSecondaryCount) {
            val addIndex = items.indexOfFirst { it.isAddSymbol }
            if (addIndex >= 0) {
                items.removeAt(addIndex)
                notifyItemRemoved(addIndex)
            }
        } else {
            val hasAddPlaceholder = items.any { it.isAddSymbol }
            if (!hasAddPlaceholder) {
                // The new add entry is appended, so it ends up last, which is where addItem
                // inserts images before it.
                items.add(ImageUploadEntity(isAddSymbol = true))
                notifyItemInserted(items.size - 1)
            }
        }
    }

}
