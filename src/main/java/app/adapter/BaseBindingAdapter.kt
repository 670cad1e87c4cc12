package app.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cn.quatarel.base.adapter.BaseViewHolder

/** A list adapter over a data-binding row layout: each row is bound once and handed over with its binding. */
abstract class BaseBindingAdapter<T, B : ViewDataBinding, VH : BaseViewHolder>(
    @LayoutRes layoutResId: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter2<T, VH>(layoutResId, data) {

    abstract fun convert(holder: VH, binding: B, item: T)

    override fun convert(holder: VH, item: T) {
        val binding = DataBindingUtil.getBinding<B>(holder.itemView)
            ?: DataBindingUtil.bind<B>(holder.itemView)
            ?: error("not a data-binding layout")
        convert(holder, binding, item)
        binding.executePendingBindings()
    }
}
