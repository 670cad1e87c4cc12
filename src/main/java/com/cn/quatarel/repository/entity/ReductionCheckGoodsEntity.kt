/*
 * Holds two tip messages and a mutable list of id strings, all empty by default.
 */
package com.cn.quatarel.repository.entity

data class ReductionCheckGoodsEntity(
    val messageTips: String = "",
    val specMessageTips: String = "",
    val spuIdList: MutableList<String> = mutableListOf()
)
