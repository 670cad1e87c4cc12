/*
 * Holds the withdrawal entries and account list for a cash-out screen. Every property has a
 * default, so an instance can be built with no arguments.
 */
package com.cn.quatarel.repository.entity

data class ApplyCashOutInitEntity(val withdrawList: MutableList<ClassEntity> = mutableListOf(),
                                  val accountList: MutableList<AccountListEntity> = mutableListOf()) {

    /**
     * Of the account's properties, only defaultFlag is a var, so which account is the default can
     * be changed in place without copying the object.
     */
    data class AccountListEntity(val id: String = "",
                                 val name: String = "",
                                 val icon: String = "",
                                 var defaultFlag: Boolean = false,
                                 val cardType: String = "")
}
