package app.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.base.adapter.BaseViewHolder

/** The app's one-layout list adapter: BaseRecyclerViewAdapterHelper's with the app's row holder. */
abstract class BaseQuickAdapter2<T, VH : BaseViewHolder>(
    @LayoutRes layoutResId: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(layoutResId, data)
