package util

import android.view.View

/** A click listener that lets one click through per 500 ms; quicker repeats are dropped. */
fun View.setSingleOnClickListener(action: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 500L) {
            lastClickTime = now
            action(it)
        }
    }
}
