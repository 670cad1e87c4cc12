package app.base.adapter

import com.chad.library.adapter.base.BaseQuickAdapter

/** Drops the rows (and with them the load-more state) so a new query starts from an empty list. */
fun BaseQuickAdapter<*, *>.resetState() = setList(null)
