/*
 * Describes one delivery with status, carrier, tracking number, track events and goods. Every
 * field defaults to empty, so it can be built with no arguments.
 */
package com.cn.quatarel.repository.entity

import java.io.Serializable

data class DeliveryDetailEntity(
    val id: String = "",
    val statusStr: String = "",
    val company: String = "",
    val trackNo: String = "",
    val transportTrack: MutableList<TransportTrackEntity> = mutableListOf(),
    val goodsList: MutableList<RawOrderEntity.GoodsListEntity> = mutableListOf(),
    val deliveryType: String = "",
    val deliveryTypeStr: String = ""
):Serializable{
    /**
     * One tracking step: its text and the time it was logged.
     */
    data class TransportTrackEntity(
        val content: String = "",
        val time: String = ""
    ):Serializable
}
