package com.cn.quatarel.repository.entity

/**
 * The sales of a seckill activity and the stock left per sku.
 */
data class SecKillDataEntity(
    val spuName: String = "",
    val spuImgUrl: String = "",
    val activityPrice: String = "",
    val payAmount: String = "",
    val payNum: String = "",
    val payOrderNum: String = "",
    val saleNum: String = "",
    val skuList: List<StoreCountListEntity> = listOf()
) {
    data class StoreCountListEntity(
        val specName: String = "",
        val skuActivityStoreCount: String = "",
        val skuActivityStoreCountRemain: String = ""
    )
}
