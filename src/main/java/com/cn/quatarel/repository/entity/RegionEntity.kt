/*
 * Holds a region's id, code, name, currencies and area tree.
 */
package com.cn.quatarel.repository.entity

class RegionEntity(
    val id: String = "",
    val code: String = "",
    val name: String = "",
    val currencyList: List<CurrencyEntity> = arrayListOf(),
    val areaTree: List<AreaEntity> = emptyList()
)
