package app.core

/** One page of a list: its page number, whether more pages follow, and its items. */
data class PageData<T>(
    val pageNum: Int = 1,
    val hasMore: Boolean = false,
    val list: MutableList<T> = mutableListOf()
)
