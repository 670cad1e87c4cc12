/*
 * Holds the goods label and classification lists offered as recommendation filters.
 */
package com.cn.quatarel.repository.entity

data class GoodsRecommendFilterEntity(
    val goodsLabels: List<ClassEntity>,
    val goodsClassifications: List<ClassEntity>,
)
