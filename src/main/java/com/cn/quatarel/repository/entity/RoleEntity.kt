package com.cn.quatarel.repository.entity

/**
 * A staff role and the menus it may use; a system role can't be copied or deleted.
 */
data class RoleEntity(
    val id: String = "",
    val roleName: String = "",
    val description: String = "",
    val menuIdList: List<String> = listOf(),
    val employeeNumber: String = "",
    val system: Boolean = false
)
