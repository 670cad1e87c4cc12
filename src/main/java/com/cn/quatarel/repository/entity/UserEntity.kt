package com.cn.quatarel.repository.entity

/**
 * The signed-in user; UserSession stores every field.
 */
data class UserEntity(
    val id: String = "",
    val username: String = "",
    val nickName: String = "",
    val avatar: String = "",
    val mobile: String = "",
    val email: String = "",
    val vendorId: String = "",
    val vendorName: String = "",
    val account: String = "",
    val roleName: String = "",
    val imId: String = ""
)
