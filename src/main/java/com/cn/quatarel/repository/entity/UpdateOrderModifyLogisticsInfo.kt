package com.cn.quatarel.repository.entity

/**
 * The changed logistics of one delivery, as sent to the server; deliveryType "0" needs no company.
 */
data class UpdateOrderModifyLogisticsInfo(
    var id: String = "",
    var expressId: String = "",
    var trackNo: String = "",
    var deliveryType: String = ""
)
