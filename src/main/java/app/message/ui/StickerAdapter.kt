/*
 * Shows sticker images as ImageView cells built in code rather than inflated.
 * onCreateDefViewHolder creates each view with 12dp padding and wrap-content size. convert then
 * makes it an itemSize square with quarter-size padding, sets the drawable from the pair's Int and
 * picks a background from whether the pair's String is empty.
 */
package app.message.ui

import app.adapter.BaseQuickAdapter2
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import app.util.ToastUtils
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import app.core.AppContextHolder

/**
 * Views are built in onCreateDefViewHolder (BRVAH binds the item click around it), so no layout resource is given.
 */
class StickerAdapter(data: MutableList<Pair<String, Int>>) :
    BaseQuickAdapter2<Pair<String, Int>, BaseViewHolder>(layoutResId = 0, data = data) {
    /**
     * Returned by getItemId for every position, so all rows report the same id.
     */
    @JvmField
    var itemId: Long = 0

    //item宽高
    @JvmField
    val itemSize = ToastUtils.screenWidth() / 7

    override fun getItemId(position: Int): Long {
        return itemId
    }

    /**
     * The ImageView casts hold because onCreateDefViewHolder only ever creates ImageViews.
     */
    override fun convert(holder: BaseViewHolder, item: Pair<String, Int>) {
        ((holder.itemView as ImageView).layoutParams as ViewGroup.LayoutParams).also {

            // Width and height both take itemSize, one seventh of screenWidth(); for example, 1080
            // gives 154px cells with 38px padding.
            it.height = itemSize
            it.width = itemSize
            (holder.itemView as ImageView).layoutParams = it
        }

        (holder.itemView as ImageView).setPadding(itemSize / 4, itemSize / 4, itemSize / 4, itemSize / 4)

        (holder.itemView as ImageView).setImageResource(item.second)

        // An empty String leaves the cell transparent; any other value gives it the page_bg
        // background.
        if (item.first.isEmpty()) {
            (holder.itemView as ImageView).setBackgroundColor(Color.TRANSPARENT)
        } else {
            (holder.itemView as ImageView).setBackgroundResource(R.drawable.page_bg)
        }

    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val imageView = ImageView(context)
        val padding: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        // convert replaces this 12dp padding with itemSize / 4.
        imageView.setPadding(padding, padding, padding, padding)
        val layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        imageView.layoutParams = layoutParams

        return BaseViewHolder(imageView)
    }
}
