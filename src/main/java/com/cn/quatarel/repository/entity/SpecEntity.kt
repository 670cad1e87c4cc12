/*
 * Groups a specification's id and name with its list of SpecItemEntity options.
 */
package com.cn.quatarel.repository.entity

data class SpecEntity(
    var specId: String = "",
    var specName: String = "",
    var goodsSpecItems: List<SpecItemEntity> = emptyList()
)
