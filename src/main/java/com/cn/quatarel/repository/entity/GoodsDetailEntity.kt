/*
 * Describes one goods item's current and previous status, link and identifiers, and names the
 * previous-status codes as constants.
 */
package com.cn.quatarel.repository.entity

import com.google.gson.annotations.JsonAdapter
import com.tanis.baselib.net.BooleanTypeAdapter

/**
 * Status codes are strings, so they must be compared with values such as "0" rather than integers;
 * Gson reads deleted through BooleanTypeAdapter instead of its default boolean handling.
 */
data class GoodsDetailEntity(
    /**
     * 状态
     * 0、正常
     * 1、删除
     * 2、下架
     */
    val status: String = "",
    /**
     * 链接
     */
    val url: String = "",
    /**
     * 商品标识码spuId
     */
    val spuId: String = "",
    /**
     * 商品类型
     * 0、普通商品(SPU)
     * 1、盲盒商品
     */
    val type: String = "",
    /**
     * 供货方商品Id
     */
    val vendorSpuId: String = "",
    @JsonAdapter(BooleanTypeAdapter::class)
    val deleted: Boolean = false,

    /**
     * 当前上一状态 0 正常 1 删除 2 下架
     **/
    val prevStatus: String = "",


    /**
     * 当前上一状态中文描述
     **/
    val prevStatusStr: String = "",
) {
    /**
     * String constants for the prevStatus codes listed above: normal, deleted and off-shelf.
     */
    companion object {
        const val PREV_NORMAL = "0"
        const val PREV_DELETED = "1"
        const val PREV_OFF_SHELVE = "2"
    }
}
