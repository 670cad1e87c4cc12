/*
 * Reports each adapter position as it scrolls into view of a RecyclerView. trackExposure adds a
 * scroll listener whose private state holds the previously visible range. The first onScrolled
 * call with a valid position exposes the whole visible range; later calls expose only positions
 * newly entering at either edge. Nothing is reported until onScrolled is called.
 */
package app.scroll

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.trackExposure(exposePosition: (position: Int) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        private var lastFirstPosition = 0
        private var lastLastPosition = 0
        private var isFirstScroll = true

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager
            var firstPosition = -1
            var lastPosition = -1

            if (layoutManager is LinearLayoutManager) {
                firstPosition = layoutManager.findFirstVisibleItemPosition()
                lastPosition = layoutManager.findLastVisibleItemPosition()
            } else if (layoutManager is GridLayoutManager) {
                firstPosition = layoutManager.findFirstVisibleItemPosition()
                lastPosition = layoutManager.findLastVisibleItemPosition()
            } else {
                return
            }
            // RecyclerView 首次滚动时曝光 firstPosition ～ lastPosition，之后则补齐增量部分
            if (isFirstScroll) {
                // While nothing is laid out the finder returns NO_POSITION (-1), so the listener
                // waits for a later call.
                if (firstPosition == RecyclerView.NO_POSITION) return
                isFirstScroll = false
                lastFirstPosition = firstPosition
                lastLastPosition = lastPosition
                // Example: visible range 0..4 on the first call exposes 0, 1, 2, 3 and 4.
                for (i in lastFirstPosition .. lastLastPosition) {
                    exposePosition.invoke(i)
                }
            } else {
                // Example: the range moves from 5..9 to 3..7, so positions 3 and 4 are exposed
                // here; the bottom check finds 7 < 9 and exposes nothing.
                if (firstPosition < lastFirstPosition) {
                    if (lastFirstPosition - firstPosition > 1) {
                        for (i in firstPosition until lastFirstPosition) {
                            exposePosition.invoke(i)
                        }
                    } else {
                        exposePosition.invoke(firstPosition)
                    }
                }
                // Example: 3..7 to 4..9 exposes 8 and 9; a one-step move exposes lastPosition
                // alone, as the loop would.
                if (lastPosition > lastLastPosition) {
                    if (lastPosition - lastLastPosition > 1) {
                        for (i in lastLastPosition + 1 .. lastPosition) {
                            exposePosition.invoke(i)
                        }
                    } else {
                        exposePosition.invoke(lastPosition)
                    }
                }
            }
            // Saving the range on every call means a position scrolled out and back in is exposed
            // again.
            lastFirstPosition = firstPosition
            lastLastPosition = lastPosition
        }

    })

}
