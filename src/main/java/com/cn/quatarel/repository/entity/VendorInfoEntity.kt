package com.cn.quatarel.repository.entity

/**
 * 商户信息
 */
data class VendorInfoEntity(
    val logo: String = "",
    val id: String = "",
    val name: String = "",
    val code: String = "",
    val teamInvitationCode: String = "",
    val realNameStatus: String = "0",
    val realNameType: String = "0",
    val status: String = "0",
    val statusStr: String = "",
    val wapUrl: String = "",
    val region: String = "",
    val currencyCode: String = "",
    val clerkIdList: List<String> = listOf(),
    val authorizationStatus: String = "",
    val upgradeFlag: String = "",
    val statusDateStr: String = "",
    val withdrawalFlag: Boolean = true,
    val version: String = "",
    val vendorVersionStr: String = "",
    val vendorStatusStr: String = "",
    val watermark: String = "",
    val cancelAccountFlag: Boolean = false,
)
