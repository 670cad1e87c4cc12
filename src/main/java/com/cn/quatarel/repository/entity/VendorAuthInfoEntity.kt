package com.cn.quatarel.repository.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The shop's identification: identificationStatus "1".."4", identificationType "2" person, "3"
 * company. Parcelable: it travels as the vendorAuthInfo navigation argument.
 */
@Parcelize
data class VendorAuthInfoEntity(
    val identificationStatus: String = "",
    val identificationType: String = "",
    val currencyCode: String = "",
    val currencyName: String = "",
    val name: String = "",
    val idNumber: String = ""
) : Parcelable
