package com.cn.quatarel.repository.entity

/**
 * The filter options of the balance flow list.
 */
data class BalanceDetailFilterEntity(
    val tradeTypeList: List<ClassEntity> = listOf(),
    val transactionTypeList: List<ClassEntity> = listOf(),
    val orderTypeList: List<ClassEntity> = listOf()
)
