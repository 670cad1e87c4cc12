package com.cn.quatarel.repository.entity

/**
 * The company of a business licence; businessLicenseValidUntilDate in milliseconds.
 */
data class BusinessInfoEntity(
    val companyName: String = "",
    val area: String = "",
    val provinceId: String = "",
    val cityId: String = "",
    val areaId: String = "",
    val address: String = "",
    val businessScope: String = "",
    val businessLicenseValidForever: Boolean = false,
    val businessLicenseValidUntilDate: Long = 0
)
