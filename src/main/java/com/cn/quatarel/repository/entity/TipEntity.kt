/*
 * Holds a tip with link spans, each covering length characters from startIndex and pointing to a
 * url.
 */
package com.cn.quatarel.repository.entity

data class TipEntity(
    val name: String = "",
    val code: String = "",
    val value: String = "",
    val msg: String = "",
    val list: List<SpanList> = listOf()
) {
    data class SpanList(
        val startIndex: Int = 0,
        val length: Int = 0,
        val url: String = ""
    )
}
