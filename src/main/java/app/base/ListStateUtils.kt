/*
 * Maps a finished paged ApiResult onto a swipe-refresh list: success goes to showEmptyState,
 * anything else to showFailedState. On page 1, both stop the refresh spinner and install an
 * inflated empty or retry view. Later pages only append items or set the load-more state. Callers
 * can override the default images and texts.
 */
package app.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.ApiResult
import app.core.PageData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.App
import com.cn.quatarel.R

fun <T> ApiResult<PageData<T>>.showListState(
    layout: SwipeRefreshLayout?,
    view: RecyclerView?,
    adapter: BaseQuickAdapter<T, *>,
    clickRetryListener: View.OnClickListener,
    emptyImageRes: Int = R.drawable.img_no_data_found,
    emptyString: String = App.instance.getString(R.string.app_empty_list),
    failedImageRes: Int = R.drawable.img_no_connection,
    failedString: String = "网络有点不给力啊",
    failedBtnString: String = "点我重试"
) {
    // showEmptyState handles every success, not only empty ones; it also fills the list.
    if (isSuccess()) {
        showEmptyState(layout, view, adapter, emptyImageRes, emptyString)
    } else {
        showFailedState(
            layout,
            view,
            adapter,
            clickRetryListener,
            failedImageRes,
            failedString,
            failedBtnString
        )
    }
}

fun <T> ApiResult<PageData<T>>.showEmptyState(
    layout: SwipeRefreshLayout?,
    view: RecyclerView?,
    adapter: BaseQuickAdapter<T, *>,
    emptyImageRes: Int,
    emptyString: String
) {
    // A result that is unfinished or has null data returns here before anything is touched,
    // including the refresh spinner.
    if (!isFinished) return
    val pageData = data ?: return
    // Page 1 sets the empty view, replaces the list and scrolls to the top. Later pages pass their
    // items to addData.
    if (pageData.pageNum == 1) {
        layout?.isRefreshing = false
        adapter.setEmptyView(
            View.inflate(App.instance, R.layout.layout_empty, null).apply {
                findViewById<ImageView>(R.id.iv).setImageResource(emptyImageRes)
                findViewById<TextView>(R.id.tv).text = emptyString
            }
        )
        adapter.setList(pageData.list)
        // Load-more state is set only when page 1 brought items; with an empty list the module is
        // left as it was and the empty view shows.
        if (adapter.data.isNotEmpty()) {
            if (pageData.hasMore) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
        view?.scrollToPosition(0)
    } else {
        // Example: page 2 with three items appends them after page 1's; if hasMore is false,
        // loadMoreEnd then marks the end of the list.
        adapter.addData(pageData.list)
        if (pageData.hasMore) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }
}

fun <T> ApiResult<PageData<T>>.showFailedState(
    layout: SwipeRefreshLayout?,
    view: RecyclerView?,
    adapter: BaseQuickAdapter<T, *>,
    clickRetryListener: View.OnClickListener,
    failedImageRes: Int,
    failedString: String,
    failedBtnString: String
) {
    if (!isFinished) return
    // A failure must still carry data with its pageNum to choose between page 1 and a later page;
    // without it nothing is shown.
    val pageData = data ?: return
    // A failed first page shows the retry view. A failure on a later page only calls loadMoreFail().
    if (pageData.pageNum == 1) {
        layout?.isRefreshing = false
        adapter.setEmptyView(
            View.inflate(App.instance, R.layout.layout_no_network, null).apply {
                findViewById<ImageView>(R.id.iv).setImageResource(failedImageRes)
                findViewById<TextView>(R.id.tv).text = failedString
                findViewById<TextView>(R.id.btnEmpty).apply {
                    text = failedBtnString
                    // The retry button gets the caller's listener; this function starts no reload
                    // itself.
                    setOnClickListener(clickRetryListener)
                }
            }
        )
    } else {
        adapter.loadMoreModule.loadMoreFail()
    }
}
