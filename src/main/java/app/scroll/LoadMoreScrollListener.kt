package app.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class LoadMoreScrollListener : RecyclerView.OnScrollListener() {
    private var scrolledForward = false
    private var canLoadMore = true

    // 滑到底部时回调
    abstract fun onLoadMore()

    /**
     * Only horizontal movement sets the flag, and any later callback with dx of 0 or less clears
     * it.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrolledForward = dx > 0
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Throws ClassCastException unless the layout manager is a LinearLayoutManager or a
        // subclass.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 判断已经到拉到最底部
            if (layoutManager!!.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1 && scrolledForward) {
                // canLoadMore starts true and is only ever set false, so onLoadMore runs on the
                // first idle arrival at the end; each bind of a row adds a new listener.
                if (canLoadMore) {
                    onLoadMore()
                    canLoadMore = false
                }
            }

        }
    }
}
