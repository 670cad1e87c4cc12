package com.cn.quatarel.repository.entity

/**
 * A group of brands under a title or an initial letter. The list screen stamps each brand with its
 * group's title or initial.
 */
data class BrandListEntity(
    val title: String = "",
    val initial: String = "",
    val brandList: List<BrandEntity> = listOf()
) {
    data class BrandEntity(
        val id: String = "",
        val name: String = "",
        var initial: String = "",
        var title: String = ""
    )
}
