/*
 * Carries wallet balance amounts as strings, with hint texts and a mutable list of service
 * entries; every field defaults to empty.
 */
package com.cn.quatarel.repository.entity

data class MyWalletEntity(
    val currentBalanceCurrencyStr: String = "",//账户余额币值
    val rmbBalanceCurrencyStr: String = "",//人民币账户余额币值
    val frozenBalanceStr: String = "",//冻结余额币值
    val pendingAmountStr: String = "",//待清算金额币值
    val currentBalanceAmountStr: String = "",//账户余额人民币值
    val rmbBalanceAmountStr: String = "",//人民币账户余额人民币值
    val serviceList: MutableList<ServiceListEntity> = mutableListOf(),
    val availableBalanceHint: String = "",//账户余额提示语
    val frozenBalanceHint: String = "",//冻结余额提示语
    val pendingAmountHint: String = ""//待清算金额提示语
) {
    /**
     * One entry of serviceList; all three fields are strings defaulting to empty.
     */
    data class ServiceListEntity(
        val id: String = "",
        val name: String = "",
        val icon: String = ""
    )
}
