/*
 * Holds payee account details as three strings, each empty by default.
 */
package com.cn.quatarel.repository.entity

data class ReceiveMoneyAccountInfoEntity(
    val accountName: String = "",   // 账户名称
    val accountNumber: String = "",    // 账户号码
    val accountBank: String = ""   // 开户行
)
