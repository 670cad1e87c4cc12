/*
 * Holds logistics companies in two mutable, initially empty lists: frequently used and all.
 */
package com.cn.quatarel.repository.entity

data class LogisticsCompanyListEntity(
    var commonUseList: MutableList<LogisticsCompanyEntity> = ArrayList(),
    var companyList: MutableList<LogisticsCompanyEntity> = ArrayList()
)
