package com.cn.quatarel.repository.entity

import androidx.databinding.ObservableField

/** 修改物流信息 */
data class ModifyLogisticsInfoEntity(
    val id: String = "",
    val canModified: Boolean = false,
    var company: String = "", //物流公司
    var expressId: String = "",
    var trackNo: String = "", //运单号
    var trackNoStr: ObservableField<String> = ObservableField(),
    val goodsList: List<GoodsEntity> = ArrayList(),
    var deliveryType: String = "", //配送方式
    var deliveryTypeStr: String = ""
)
