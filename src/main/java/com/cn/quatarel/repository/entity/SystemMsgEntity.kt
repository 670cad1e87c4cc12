/*
 * Describes one system message for a multi-type list, where the message's category code also
 * serves as its view type. The companion constants name the six category codes, 0 to 5, and
 * PLATFORM is the default. The nested ExtraDataEntity carries optional order, refund, goods,
 * commission and rule-announcement identifiers.
 */
package com.cn.quatarel.repository.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SystemMsgEntity(
    val title: String = "",
    val content: String = "", //详情
    val imageUrl: String = "",
    val time: String = "",
    val id: String = "",
    val msgId: String = "",
    val type: Int = PLATFORM,
    val url: String = "",
    val goodsType: String = "",
    val read: Boolean = false,
    val extraData: ExtraDataEntity? = null,
): MultiItemEntity {

    /**
     * Returns type unchanged, so the view type comes straight from the category code, and a new
     * category constant also becomes a new view type.
     */
    override val itemType: Int
        get() = type

    companion object {
        const val PLATFORM= 0

        const val SHOP= 1

        const val GOODS = 2

        const val ORDER = 3

        const val REFUND = 4

        const val FUND = 5
    }

    /**
     * Optional in the parent; every field defaults to an empty string.
     */
    data class ExtraDataEntity(
        val code: String = "",
        val order_sn: String = "", //订单
        val refund_sn: String = "", //退单
        val type: String = "",
        val vendor_spu_id: String = "",
        val spu_id: String = "",
        val commission_id: String = "",
        val announcement_title: String = "", //规则标题
        val announcement_url: String = "" //规则跳转地址
    )
}
