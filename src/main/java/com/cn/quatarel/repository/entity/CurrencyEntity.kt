package com.cn.quatarel.repository.entity

//币种实体类
data class CurrencyEntity(
    val code: String = "", //币种编码
    val name: String = "", //币种名称
    val symbol: String = "" //符号
)
