package com.cn.quatarel.repository.entity

/**
 * A shop the account can switch to; status "5" marks an invalid one.
 */
data class VendorChooseEntity(
    val id: String = "",
    val vendorId: String = "",
    val vendorName: String = "",
    val vendorLogo: String = "",
    val subjectInformation: String = "",
    val expireData: String = "",
    val status: String = "",
    var checked: Boolean = false
)
