/*
 * Holds a vendor's version and status details as read-only values, with empty-string defaults and
 * payed defaulting to false.
 */
package com.cn.quatarel.repository.entity

data class VendorStatusEntity(
    val versionCode:String = "",
    val versionName:String = "",
    val statusName: String = "",
    val statusDesc: String = "",
    val updateStr: String = "",
    val rightsUrl: String = "",
    val status:String = "",
    val payed:Boolean = false,//是否付款
)
