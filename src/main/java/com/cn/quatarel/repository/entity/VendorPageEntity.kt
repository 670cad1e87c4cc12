/*
 * Immutable page record whose fields all have defaults, giving empty strings and updateTime 0.
 */
package com.cn.quatarel.repository.entity

data class VendorPageEntity(
    val id: String = "",
    val name: String = "",
    val introduction: String = "",
    val updateTime: Long = 0,
    val prevUrl: String = "",
    val copyUrl: String = ""
)
