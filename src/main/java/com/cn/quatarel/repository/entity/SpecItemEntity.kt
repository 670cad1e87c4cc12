package com.cn.quatarel.repository.entity

/**
 * 商品规格选项实体类
 */
data class SpecItemEntity(var specValue: String = "", var imageUrl: String = "", var id: String = "")
