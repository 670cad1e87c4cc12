/*
 * Draws a column of letters spread evenly over the view's height and maps touches back to one of
 * them. A touch down, or a move into a new slot, sets selectedIndex, redraws and calls
 * onLetterSelected; lifting or cancelling calls onTouchReleased. setLetterIndex moves the
 * highlight without calling the listener. Assigning lettersArray clears the selection and asks for
 * a new measure, because the wanted height is one itemHeight per letter.
 */
package com.cn.quatarel.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * A vertical strip of index letters beside a list. Touching a letter reports it; the list
 * reports back the letter at its top through [setLetterIndex], which is highlighted.
 */
class LetterIndexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnTouchLetterListener {
        fun onLetterSelected(letter: String, index: Int)
        fun onTouchReleased()
    }

    /**
     * The old index is dropped because it may point past the end of the new list or at a different
     * letter.
     */
    var lettersArray: List<String> = emptyList()
        set(value) {
            field = value
            selectedIndex = -1
            requestLayout()
            invalidate()
        }

    var onTouchLetterListener: OnTouchLetterListener? = null

    private var selectedIndex = -1

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
        textAlign = Paint.Align.CENTER
    }
    private val itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)

    /**
     * A letter that is not in the list gives indexOf -1, which clears the highlight. The view
     * redraws only when the index actually changes.
     */
    fun setLetterIndex(letter: String) {
        val index = lettersArray.indexOf(letter)
        if (index != selectedIndex) {
            selectedIndex = index
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wanted width is 1.5 × itemHeight (16dp gives 24dp). The wanted height is itemHeight
        // per letter, so 26 letters give 416dp. resolveSize lets the parent's spec cut either
        // value down.
        val w = resolveSize((itemHeight * 1.5f).toInt(), widthMeasureSpec)
        val h = resolveSize((itemHeight * lettersArray.size).toInt(), heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (lettersArray.isEmpty()) return
        // step is taken from the actual height, so the letters spread out or squeeze together when
        // the parent gives a height other than the one asked for.
        val step = height.toFloat() / lettersArray.size
        lettersArray.forEachIndexed { i, letter ->
            paint.color = if (i == selectedIndex) 0xFFFF5A00.toInt() else 0xFF666666.toInt()
            paint.isFakeBoldText = i == selectedIndex
            // This centres each glyph in its slot. ascent is negative, so subtracting half of
            // descent + ascent puts the baseline below the slot's middle by half the text height.
            val y = step * i + step / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(letter, width / 2f, y, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (lettersArray.isEmpty()) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Example: height 416px, 26 letters, y = 100 gives 100 / 416 × 26 = 6.25, so index
                // 6. coerceIn keeps a drag above or below the view on the first or last letter.
                val index = (event.y / height * lettersArray.size).toInt().coerceIn(0, lettersArray.size - 1)
                // ACTION_DOWN always reports, so tapping the letter that is already highlighted
                // still reaches the listener. Moves report only when the slot changes.
                if (index != selectedIndex || event.action == MotionEvent.ACTION_DOWN) {
                    selectedIndex = index
                    invalidate()
                    onTouchLetterListener?.onLetterSelected(lettersArray[index], index)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onTouchLetterListener?.onTouchReleased()
        }
        // Returning true claims the gesture, so the following move and up events keep coming here.
        return true
    }
}
