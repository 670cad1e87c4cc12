package com.cn.quatarel.repository.entity

/** 物流公司 */
data class LogisticsCompanyEntity(
    var id: String = "",
    var name: String = "",
    var check: Boolean = false
)
