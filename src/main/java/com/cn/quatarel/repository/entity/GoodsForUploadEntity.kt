/*
 * Holds one goods listing as mutable fields with defaults, so a form can fill it in step by step,
 * and Gson reads the deleted flag through BooleanTypeAdapter. Images and text blocks go in
 * goodsDetails, spec groups and their values in goodsSpecs, and SKUs in goodsProducts. Each SKU
 * lists its own spec name and value pairs through a separate nested GoodsSpec type.
 */
package com.cn.quatarel.repository.entity

import com.tanis.baselib.net.BooleanTypeAdapter
import java.util.UUID
import com.google.gson.annotations.JsonAdapter

/**
 * imagePrefix, videoPrefix and deleted are val, so they stay fixed after construction while every
 * other field stays editable.
 */
data class GoodsForUploadEntity(
    var virtualAfterSaleType: String? = null,
    var deliveryTypes: List<String> = listOf(),
    var expectOnSaleTime: String = "",
    var goodsBrandId: String = "",
    var goodsBrandName: String = "",
    var goodsClassificationCode: String = "",
    var goodsClassificationCodeStr: String = "",
    var goodsDetails: List<GoodsIntroduceEntity> = listOf(),
    var goodsLabel: Int = 0,
    var goodsLabelStr: String = "",
    var goodsGroupIds: List<String> = listOf(),
    var goodsProducts: List<GoodsProduct> = listOf(),
    var goodsSpecs: List<GoodsSpec> = listOf(),
    var imageUrls: List<String> = listOf(),
    var name: String = "",
    var needIdCardImage: Boolean = false,
    var needIdCardInfo: Boolean = false,
    var shippingFeeTemplateId: String = "",
    var shippingFeeTemplateStr: String = "",
    var shippingFeeTemplateBillingType: String = "",
    var spuId: String = "",
    var vendorSpuId: String = "",
    var status: String = "",
    /** "0": not a pre-sale; the form's 预售商品 type sends "1" (the goods list tags those 预售). */
    var preSaleType: String = "0",
    var stockReduceStrategy: Int = 0,
    var supplierRemark: String = "",
    var videoCoverUrl: String = "",
    var videoUrl: String = "",
    val imagePrefix: String = "",
    val videoPrefix: String = "",
    @JsonAdapter(BooleanTypeAdapter::class)
    val deleted: Boolean = false,//是否已删除
    var leaveMessageTempId: String = "", //留言模板id
    var leaveMessageTempName: String = "", //留言模板名称
    //是否使用会员折扣价
    var membershipDiscount: Boolean = true
) {

    data class GoodsIntroduceEntity(
        val type: String,
        var content: String
    ) {

        /**
         * The type field is meant to hold one of these two codes, which tell an image entry from a
         * text entry.
         */
        companion object {
            const val INTRODUCE_TYPE_IMAGE = "1"
            const val INTRODUCE_TYPE_TEXT = "2"
        }
    }

    /**
     * localId gets a fresh random UUID for each new instance, so two specs built from defaults are
     * never equal under data class equals, while copy() keeps the id.
     */
    data class GoodsSpec(
        var goodsSpecItems: List<GoodsSpecItem> = listOf(),
        var specId: String = "",
        var specName: String = "",
        var hasImage: Boolean = false,
        var localId: String = UUID.randomUUID().toString()
    )

    /**
     * The same random localId rule applies to each spec value.
     */
    data class GoodsSpecItem(
        var localId: String = UUID.randomUUID().toString(),
        var imageUrl: String = "",
        var specValue: String = ""
    )

    data class GoodsProduct(
        var price: String = "",
        var skuId: String = "",
        var specValues: List<GoodsSpec> = listOf(),
        var storeCount: Int = 0,
        var supplyPrice: String = "",
        var supplierSkuCode: String? = null,
        var weight: String = ""
    ) {
        /**
         * This nested type, not the outer GoodsSpec, is what specValues holds: one spec name and
         * value for this SKU.
         */
        data class GoodsSpec(
            var localValueId: String = "",
            val specName: String = "",
            val specValue: String = ""
        )
    }
}
