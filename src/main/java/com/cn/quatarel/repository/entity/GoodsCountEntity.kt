/*
 * Carries how many goods are on sale, in the warehouse and sold out, each defaulting to zero.
 */
package com.cn.quatarel.repository.entity

data class GoodsCountEntity(
    /**
     * 销售中 (SPU的数量)
     */
    val onSaleCount: Int = 0,
    /**
     * 仓库中 (SPU的数量)
     */
    val inWarehouseCount: Int = 0,
    val soldOutCount: Int = 0,
)
