package com.cn.quatarel.repository.entity

//供应商优惠券请求提交数据
data class CouponUploadEntity(
    var id: String = "",
    var vendorId: String = "",//供应商id
    var name: String = "",  //优惠券名称
    var count: String = "", //发行总量
    var amount: String = "", //发行金额
    var amountTxt: String = "",
    var useThreshold: String = "",  //使用门槛
    var useType: String = "", //使用限制
    var perLimit: String = "", //每人限领几张
    var validityType: String = "", //券有效期类型
    var effectiveDays: String = "", //有效天数
    var effectiveStartTime: Long = 0L,//生效开始时间
    var effectiveEndTime: Long = 0L,//生效结束时间
    var status: Int = 0, //是否立即上架
    var spuIdList: List<String> = emptyList(),// 适用spu
    var otherSettingStatus: Int = 0,// 其他设置 是否开启过期提醒
    var overdueReminder: String = "", //过期提醒
    var originalPricePurchaseStatus: Int = 0, //其他设置 是否允许原价购买
    var publicClaimStatus: Int = 0, //是否允许公开领取
    var memo: String = "", //备注
    var spuList: List<PromotionEntity> = emptyList()
)
