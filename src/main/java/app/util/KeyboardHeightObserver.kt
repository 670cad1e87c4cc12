/*
 * Works out the soft keyboard height on each global layout pass by comparing the window's visible
 * frame with a full height recorded on the first change. The full height is shifted whenever the
 * observed view itself resizes, so only the covered part is reported.
 */
package app.util

import android.graphics.Rect
import android.view.View

class KeyboardHeightObserver {
    private var prevVisibleHeight = 0
    private var fullHeight = -1
    private var baseViewHeight = -1
    private val visibleFrame = Rect()

    fun observeLayoutHeight(view: View, layoutHeightChange: (height: Int) -> Unit) {
        view.viewTreeObserver.addOnGlobalLayoutListener {
            view.getWindowVisibleDisplayFrame(visibleFrame)
            // Layout passes that leave the visible height unchanged are ignored, so the callback
            // fires only on a change.
            if (visibleFrame.height() != prevVisibleHeight) {
                if (baseViewHeight < 0) baseViewHeight = view.height
                if (fullHeight < 0) fullHeight = visibleFrame.height()
                // If the view was resized, fullHeight moves by the same amount, keeping that
                // resize out of the keyboard height.
                if (view.height != baseViewHeight) {
                    fullHeight += view.height - baseViewHeight
                    baseViewHeight = view.height
                }
                // For example, a full height of 2000 with 1200 visible reports 800, and a negative
                // difference is clamped to 0.
                var keyboardHeight = fullHeight - visibleFrame.height()
                if (keyboardHeight < 0) keyboardHeight = 0
                layoutHeightChange(keyboardHeight)
                prevVisibleHeight = visibleFrame.height()
            }

        }
    }
}
