package com.cn.quatarel.repository.entity

/**
 * The home page's notice of changed distributed goods.
 */
data class HomeGoodsChangeEntity(
    val tag: String = "",
    val description: String = ""
)
