package com.cn.quatarel.repository.entity

/**
 * The ways to pay for a period; periodId is stamped by the caller after the answer arrives.
 */
data class PayWayResultEntity(
    var periodId: String = "",
    val desc: String = "",
    val amount: String = "",
    val paymentList: List<PaymentEntity> = listOf()
) {
    data class PaymentEntity(
        val code: String = "",
        val icon: String = "",
        val name: String = "",
        val tips: String = "",
        var checked: Boolean = false
    )
}
