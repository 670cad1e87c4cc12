/*
 * Holds a promotion activity ready for upload, as nested mutable data classes: its vendor, time
 * window and settings, a list of discount tiers each carrying gifts, coupons and points, and the
 * products it covers. Every property has a default, so an instance can be created empty and filled
 * in field by field.
 */
package com.cn.quatarel.repository.entity

/**
 * Start and end times are Long timestamps that default to 0.
 */
data class UploadReductionEntity(
        var id: String = "",
        var vendorId: String = "",//商家id
        var activityName: String = "",//凑单折名称
        var startTime: Long = 0,//开始时间 时间戳
        var endTime: Long = 0,//结束时间 时间戳
        var fullReductionActivityType: String = "",//商品参与范围
        var productFlag: String = "",//商品类型
        var promotionOverlay: List<String> = emptyList(),//优惠叠加
        var reductionType: String = "",//满减条件
        var discountList: MutableList<UploadDiscountListEntity> = ArrayList(),//优惠列表
        var productList: MutableList<UploadProductListEntity> = ArrayList()//包含商品
) {
    /**
     * One discount tier. All of its amount, count, discount and points fields are Strings, so
     * nothing here checks which of them a given discountType needs.
     */
    data class UploadDiscountListEntity(
            var consumeAmount: String = "",//消费金额
            var consumeNumber: String = "",//消费件数
            var reduceAmount: String = "",//减免金额
            var reduceDiscount: String = "",//折扣
            var discountType: String = "",//满减类型
            var giftList: MutableList<UploadGiftListEntity> = ArrayList(),//赠品列表
            var couponList: MutableList<UploadCouponListEntity> = ArrayList(),//优惠券列表
            var integralNum: String = ""//积分
    )

    /**
     * Pairs a gift id with an Int quantity that defaults to 0.
     */
    data class UploadGiftListEntity(
            var id: String = "",//赠品id
            var count: Int = 0//赠品数量
    )

    data class UploadCouponListEntity(
            var id: String = "",//优惠券id
            var count: Int = 0//优惠券数量
    )

    /**
     * Each product is identified by spuId along with its source fields.
     */
    data class UploadProductListEntity(
            var spuId: String = "",//商品id
            var spuName: String = "",//商品名称
            var spuImgUrl: String = "",//商品图片
            var sourceType: String = "",//商品渠道
            var sourceId: String = ""//渠道来源
    )
}
