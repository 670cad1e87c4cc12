package com.cn.quatarel.repository.entity

/**
 * Every count defaults to 0 when not passed to the constructor.
 */
data class RefundCountEntity(
    /**
     * 供应商 待处理 数量默认值为0
     */
    val vendorProcessCount: Int = 0,
    /**
     *采购商 待处理 数量 默认值为0
     */
    val buyerProcessCount: Int = 0,
    /**
     *供应商处理数量 默认值为0
     */
    val supplierProcessCount: Int = 0,
    /**
     *总计 数量 默认值为0
     */
    val totalCount: Int = 0
)
