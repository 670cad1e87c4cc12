package com.cn.quatarel.repository.entity

//商品设置数据实体

data class GoodsSettingEntity(
    //是否显示已售罄商品
    val showSoldOutGoods: Boolean = false,
    //是否显示销量
    val showSales: Boolean = false,
    //显示销量阈值
    val showSalesLimit: String = ""
)
