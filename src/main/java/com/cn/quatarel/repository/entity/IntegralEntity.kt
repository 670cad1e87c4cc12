package com.cn.quatarel.repository.entity

/**
 * A change of a customer's points; pointsStr carries its sign ("-10" spent, "+10" earned).
 */
data class IntegralEntity(
    val id: String = "",
    val reason: String = "",
    val time: String = "",
    val pointsStr: String = ""
)
