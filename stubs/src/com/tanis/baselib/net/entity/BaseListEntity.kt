// Stand-in for com.tanis.baselib.net.entity.BaseListEntity of the maker's in-house base library (not
// published): one page of a list answer; the last item's id is the next lastId cursor.
package com.tanis.baselib.net.entity

class BaseListEntity<T>(
    val list: MutableList<T> = mutableListOf(),
    val hasMore: Boolean = false,
    val totalPages: Int = 0
)
