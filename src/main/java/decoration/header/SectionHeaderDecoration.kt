/*
 * Draws grouped-list headers for a RecyclerView from a per-position label list. getItemOffsets
 * reserves a band above the first item of each run of equal labels, onDraw paints those bands
 * beneath the items, and onDrawOver paints a pinned header at the top for the first visible item's
 * label. When the next section arrives, the pinned header is shifted up so the two headers do not
 * overlap. setSections must supply one label per adapter position, and the builder-style setters
 * change sizes used by all three passes.
 */
package decoration.header

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AppContextHolder
import com.cn.quatarel.R

class SectionHeaderDecoration : RecyclerView.ItemDecoration() {
    /**
     * Header band height in pixels, converted from 40dp with the display metrics.
     */
    private var headerHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        40f,
        AppContextHolder.context.resources.displayMetrics
    )
        .toInt()

    private var textPaddingLeft = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 15f,
        AppContextHolder.context.resources.displayMetrics
    ).toInt()
    private var enabled = true
    /**
     * Label per adapter position; an empty list turns every pass off.
     */
    private var sections: List<String> = emptyList()

    private val backgroundPaint: Paint = Paint()
    private val textPaint: TextPaint = TextPaint()

    init {
        backgroundPaint.apply {
            isAntiAlias = true
            color = ContextCompat.getColor(AppContextHolder.context, R.color.color_ECF1F8)
        }
        textPaint.apply {
            isAntiAlias = true
            color = -0xddddde
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 14f,
                AppContextHolder.context.resources.displayMetrics
            )
        }

    }


    fun drawHeader(c: Canvas, parent: RecyclerView, view: View, text: String) {
        val bounds = getItemBounds(parent, view)
        c.drawRect(
            bounds[0].toFloat(), bounds[1].toFloat(),
            bounds[2].toFloat(), bounds[3].toFloat(), backgroundPaint
        )
        // The baseline sits at top + (headerHeight + textHeight) / 2, centering the glyph box:
        // with a 120px band and 40px-tall text it lands 80px down, leaving 40px above and 40px
        // below.
        c.drawText(
            text, (bounds[0] + textPaddingLeft).toFloat(),
            ((bounds[1] + (headerHeight + getTextHeight(text)) / 2)).toFloat(), textPaint
        )
    }

    fun drawStickyHeader(c: Canvas, parent: RecyclerView, text: String) {
        val bounds = getStickyBounds(parent)
        c.drawRect(
            bounds[0].toFloat(), bounds[1].toFloat(),
            bounds[2].toFloat(), bounds[3].toFloat(), backgroundPaint
        )
        c.drawText(
            text, (bounds[0] + textPaddingLeft).toFloat(),
            ((bounds[1] + (headerHeight + getTextHeight(text)) / 2)).toFloat(), textPaint
        )
    }

    /**
     * The band ends at the child's top minus its top margin and is headerHeight tall, matching the
     * gap reserved in getItemOffsets.
     */
    fun getItemBounds(parent: RecyclerView, view: View): IntArray {
        val params =
            view.layoutParams as RecyclerView.LayoutParams
        val paddingLeft = parent.paddingLeft
        val paddingRight = parent.width - parent.paddingRight
        val paddingTop = view.top - params.topMargin
        return intArrayOf(paddingLeft, paddingTop - headerHeight, paddingRight, paddingTop)
    }

    fun getStickyBounds(parent: RecyclerView): IntArray {
        // Pinned at y 0, so the parent's top padding is not applied.
        return intArrayOf(
            parent.paddingLeft, 0,
            parent.width - parent.paddingRight,
            headerHeight
        )
    }

    fun getTextHeight(text: String): Int {
        val bounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, bounds)
        return bounds.height()
    }

    fun setHeaderHeight(headerHeight: Int): SectionHeaderDecoration {
        this.headerHeight = headerHeight
        return this
    }

    fun setTextPaddingLeft(textPaddingLeft: Int): SectionHeaderDecoration {
        this.textPaddingLeft = textPaddingLeft
        return this
    }

    /**
     * Unlike the other setters this returns nothing, and none of them asks the list to redraw.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setSections(sections: List<String>): SectionHeaderDecoration {
        this.sections = sections
        return this
    }


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (sections.isEmpty()) return
        if (!enabled) return
        val position = parent.getChildAdapterPosition(view)
        // For labels [A, A, B], positions 0 and 2 get an offset; a detached view yields -1 and
        // gets none.
        if (position == 0 || (position > 0 && position < sections.size && sections[position] != sections[position - 1])) {
            outRect.set(0, headerHeight, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        if (sections.isEmpty()) return
        if (!enabled) return

        val childCount = parent.childCount
        if (childCount <= 0) return
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)
            // Skips views with no adapter position and positions past the end of the label list.
            if (position < 0 || position >= sections.size) continue
            val text = sections[position]
            if (position == 0 || sections[position] != sections[position - 1]) {
                drawHeader(c, parent, view, text)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        if (sections.isEmpty()) return
        if (!enabled) return
        val layoutManager = parent.layoutManager
        // Any other layout manager, or none at all, makes this cast throw.
        val gridLayoutManager = layoutManager as LinearLayoutManager
        val position = gridLayoutManager.findFirstVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION || position >= sections.size) return

        val text = sections[position]
        var translated = false

        val holder = parent.findViewHolderForAdapterPosition(position)
        val view = holder?.itemView

        // Push the sticky header up while the next section's first item scrolls under it
        if (position + 1 < sections.size) {
            if (sections[position] != sections[position + 1]) {
                // Shifts by view.bottom - headerHeight: with a 120px band and the section's last
                // item ending at 80px, the header moves up 40px so its bottom meets the next
                // section's band.
                if (view != null && view.bottom <= headerHeight) {
                    c.save()
                    translated = true
                    c.translate(0f, (view.height + view.top - headerHeight).toFloat())
                }
            }
        }
        drawStickyHeader(c, parent, text)


        // Restores only after a save, keeping the canvas save stack balanced.
        if (translated) {
            c.restore()
        }
    }
}
