/*
 * Gives every goods-list row a top gap of 10dp, converted to pixels once.
 */
package app.goods2

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.AppContextHolder

/** The goods list's gap: 10dp above every row. */
class GoodsItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * The conversion uses the app context's display metrics, and toInt truncates. For example, at
     * density 2.0 the gap is 20px.
     */
    private val gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, AppContextHolder.context.resources.displayMetrics).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the top is offset, so the first row also gets the gap.
        outRect.set(0, gap, 0, 0)
    }
}
