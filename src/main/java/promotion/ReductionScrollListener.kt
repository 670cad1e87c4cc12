/*
 * Reports a row's activity id to its parent adapter when the image list scrolls to its end.
 */
package promotion

import com.cn.quatarel.repository.entity.ReductionListEntity
import app.scroll.LoadMoreScrollListener

class ReductionScrollListener(
    private val adapter: LimitedImageAdapter,
    private val parent: ReductionListAdapter,
    private val entity: ReductionListEntity
) :
    LoadMoreScrollListener() {
    override fun onLoadMore() {
        // Only lists with at least 10 images trigger it.
        if (adapter.data.size >= 10) {
            parent.onIdSelected?.invoke(entity.id)
        }
    }
}
