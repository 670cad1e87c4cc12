package com.cn.quatarel.repository.entity

/**
 * All fields default to empty strings, giving a no-argument constructor.
 */
data class VerifyTypeEntity(
    val type: String = "", // 类型
    val name: String = "", // 名称
    val hintName: String = "", // 类型提示名称
    val hint: String = "" // 类型提示
)
