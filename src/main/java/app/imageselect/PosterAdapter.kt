/*
 * Shows poster image urls as rounded square cells whose side depends on how many urls are set:
 * one, four or nine. setNewData picks the side before passing the list to the base adapter.
 * onCreateViewHolder builds each cell as a RoundImageView in code rather than from a layout id.
 * convert resizes that view and loads the url into it.
 */
package app.imageselect

import android.util.TypedValue
import android.view.ViewGroup
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import app.image.ImageLoader2
import app.util.ToastUtils.screenWidth
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.R
import com.tanis.baselib.widget.RoundImageView

class PosterAdapter : BaseQuickAdapter2<String, BaseViewHolder>(0, ArrayList()) {
    private var itemId: Long = 0
    /**
     * Screen width minus 38dp on each side and a further 20dp: at 1080px and density 3, 1080 - 228
     * - 60 = 792px.
     */
    private val singleSize = ( (screenWidth()
            - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f, AppContextHolder.context.resources.displayMetrics) * 2
            - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, AppContextHolder.context.resources.displayMetrics))*1f ).toInt()
    private val fourSize = ( (screenWidth()
            - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f, AppContextHolder.context.resources.displayMetrics) * 2
            - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, AppContextHolder.context.resources.displayMetrics))*1f/2 ).toInt()
    /**
     * Same margins less 40dp, split in three: (1080 - 228 - 120) / 3 = 244px at density 3; the
     * four-image side gives (1080 - 228 - 90) / 2 = 381px.
     */
    private val nineSize = ( (screenWidth()
            - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f, AppContextHolder.context.resources.displayMetrics) * 2
            - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, AppContextHolder.context.resources.displayMetrics))*1f/3 ).toInt()

    private var currentSize = singleSize

    fun getItemId(): Long {
        return itemId
    }

    override fun convert(
        helper: BaseViewHolder,
        item: String
    ) {
        // Set on every bind so recycled cells take the side from the latest setNewData; 244px at
        // density 3 loads at 81dp, since 81.8 is truncated.
        helper.itemView.layoutParams = ViewGroup.LayoutParams(currentSize, currentSize)
        // The loader takes the size in dp, so the pixel size is converted back
        ImageLoader2.load(
            helper.itemView as RoundImageView,
            item,
            (currentSize / AppContextHolder.context.resources.displayMetrics.density + 0.5).toInt().toFloat(),
            (currentSize / AppContextHolder.context.resources.displayMetrics.density + 0.5).toInt().toFloat(),
            R.drawable.load_default
        )
    }

    override fun setNewData(data: MutableList<String>?) {
        // Any other count, and a null list, gives a side of 0.
        currentSize = when(data?.size) {
            1 -> singleSize
            4 -> fourSize
            9 -> nineSize
            else -> 0
        }
        // Set before the base call so cells bound from the new list get the new side.
        super.setNewData(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val view = RoundImageView(context).apply {
            setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics))
        }
        return BaseViewHolder(view)
    }

}
