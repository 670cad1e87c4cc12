/*
 * Immutable menu entry of code, name and subName strings, each defaulting to empty.
 */
package com.cn.quatarel.repository.entity

data class VendorManageMenuEntity(
    val code: String = "",
    val name: String = "",
    val subName: String = "",
)
