/*
 * Binds selectable images as squares, three to a row. Each cell shows the image and a checked
 * badge with the item's selection number. An add view appears on every unselected cell while the
 * selected count equals addPosition.
 */
package app.imageselect

import android.util.TypedValue
import android.widget.CheckedTextView
import android.widget.ImageView
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import app.image.ImageLoader2
import app.util.ToastUtils.screenWidth
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.R

class SelectImageAdapter(data: MutableList<ImageSelectEntity>, val addPosition: Int) : BaseQuickAdapter2<ImageSelectEntity, BaseViewHolder>(R.layout.item_image_select, data) {
    private var itemId: Long = 0
    /**
     * Width less 24dp and 16dp, in three: at 1080px and density 3, (1080 - 72 - 48) / 3 = 320px.
     */
    private val itemSize = ( (screenWidth()
            - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, AppContextHolder.context.resources.displayMetrics)
            - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, AppContextHolder.context.resources.displayMetrics))*1f/3 ).toInt()

    fun getItemId(): Long {
        return itemId
    }

    fun countSelected(): Int {
        return data.count { it.number > 0 }
    }

    override fun convert(
        helper: BaseViewHolder,
        item: ImageSelectEntity
    ) {
        ImageLoader2.load(helper.getView<ImageView>(R.id.imageView), item.url, itemSize.toFloat(), itemSize.toFloat(), R.drawable.load_default)
        helper.getView<CheckedTextView>(R.id.checkTextView).also { textView ->
            textView.isChecked = item.number > 0
            // A null text leaves unselected badges blank instead of showing 0.
            textView.text = if(item.number > 0) item.number.toString() else null
        }
        // countSelected scans the whole list, so every bind costs one pass over all items.
        helper.setVisible(R.id.addView, countSelected() == addPosition && item.number < 1)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // These view types keep their own layout size
        if(position != 268435729 && position != 268436002 && position != 268436275 && position != 268436821) {
            holder.itemView.apply {
                // Mutates the inflated params and assigns them back so the view is laid out at the
                // new size.
                layoutParams = layoutParams.apply {
                    width = itemSize
                    height = itemSize
                }
            }
        }
        super.onBindViewHolder(holder, position)
    }
}
