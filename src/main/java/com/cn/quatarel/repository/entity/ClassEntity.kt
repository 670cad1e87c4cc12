package com.cn.quatarel.repository.entity

/**
 * A named option with a code: goods categories and groups (a tree through children), labels,
 * filter and setting choices, cash-out classes (maxAmount). parent and parallelList (the siblings)
 * are linked on the client and are neither sent nor part of equality.
 */
data class ClassEntity(
    val id: String = "",
    val code: String = "",
    val name: String = "",
    val classId: String = "",
    val defaultFlag: Boolean = false,
    var checked: Boolean = false,
    val maxAmount: String = "",
    var children: MutableList<ClassEntity>? = null
) {
    @Transient
    var parent: ClassEntity? = null

    @Transient
    var parallelList: List<ClassEntity>? = null
}
