package com.cn.quatarel.repository.entity

/**
 * A customer (buyer) of the shop: the row of a label's customer list and the base info of the
 * customer editor. sex 0 unknown, 1 male, 2 female; birthday in milliseconds.
 */
data class CustomerEntity(
    val id: String = "",
    val buyerId: String = "",
    val avatar: String = "",
    val nickname: String = "",
    val mobile: String = "",
    val totalAmount: String = "",
    val totalOrderCount: String = "",
    val customerTimeStr: String = "",
    val sourceStr: String = "",
    val vipTime: String = "",
    val name: String = "",
    val sex: Int = 0,
    val birthday: Long = 0,
    val address: String = "",
    val provinceId: String = "",
    val cityId: String = "",
    val areaId: String = "",
    val wechat: String = ""
)
