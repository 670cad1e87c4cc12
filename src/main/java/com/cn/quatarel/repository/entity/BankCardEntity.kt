package com.cn.quatarel.repository.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A bank card of the shop. type "0" company, "1" overseas, "3" person. Parcelable: it travels as
 * the bandCardInfo navigation argument to the edit screens.
 */
@Parcelize
data class BankCardEntity(
    val id: String = "",
    val type: String = "",
    val icon: String = "",
    val name: String = "",
    val account: String? = "",
    var defaultFlag: Boolean = false,
    val ownerName: String = "",
    val cardNo: String = "",
    val bankName: String = "",
    val branchBankName: String = "",
    val bankArea: String = "",
    val bankAddress: String = "",
    val currencyName: String = "",
    val currencyType: String = ""
) : Parcelable
