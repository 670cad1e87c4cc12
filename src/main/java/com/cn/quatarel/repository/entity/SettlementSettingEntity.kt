/*
 * Holds settlement settings: an account flag, a default currency name and a mutable list of
 * currency entries.
 */
package com.cn.quatarel.repository.entity

data class SettlementSettingEntity(
    val hasAccount: Boolean = false,
    val defaultCurrencyName: String = "",
    val currencyList: MutableList<CurrencyEntity> = mutableListOf()
)
