/*
 * Holds one flash-sale activity and its SKUs, and moves it across Android Parcels. writeToParcel
 * writes the fields in constructor order and then the SKU count and each SKU. CREATOR reads them
 * back in that same order, so the two must always change together. SkuListEntity uses the same
 * scheme for its spec values. transPromotionEntityToSecKillEntity builds a fresh entity from a
 * PromotionEntity, filling the SPU fields, a price label and the SKU list.
 */
package com.cn.quatarel.repository.entity

import android.os.Parcel
import android.os.Parcelable
import app.util.formatPrice
import app.util.toDoubleOrDefault

/**
 * @Description 秒杀列表实体
 */
data class SecKillEntity(
        var id: String = "",// 活动ID
        var activityName: String = "",// 活动名称
        var startTime: String = "",// 活动开始时间
        var endTime: String = "",// 活动结束时间
        val vendorId: String = "",// 渠道id
        var spuId: String = "",// 活动商品SPU ID
        var spuName: String = "",// 商品名
        var spuImgUrl: String = "",// 商品主图
        var sourceType: String = "",// 商品来源类型
        var sourceId: String = "",// 商品来源ID
        var activityPrice: String = "",// 活动价格，¥{skuMinPrice} 或 ¥{skuMinPrice}~¥{skuMaxPrice}
        var hasSpec: String = "",// 是否有规格 0 无  1 有
        val status: Int = 0,// 活动状态
        var holdMinutes: String = "",// 活动锁定时间（分钟）
        var limitedQuantity: String = "",// sku最多购买数量
        var limitSetting: String = "",// 限购设置
        var activityLabel: String = "",// 展示活动标签
        var skuList: MutableList<SkuListEntity> = ArrayList()// sku列表
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecKillEntity> = object : Parcelable.Creator<SecKillEntity> {
            // Reads twelve strings, then status as an Int, then four more strings and then the SKU
            // list, the exact order writeToParcel uses; each !! throws if the parcel holds a null
            // string at that position.
            override fun createFromParcel(parcel: Parcel) = SecKillEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    ArrayList<SecKillEntity.SkuListEntity>().apply {
                        // The count written before the SKUs says how many records follow; a count
                        // of 0 leaves the list empty.
                        parcel.readInt().also {
                            for (index in 0 until it) {
                                this.add(SecKillEntity.SkuListEntity.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
            )

            // Android uses newArray to hold arrays of this type; slots start as null.
            override fun newArray(size: Int) = arrayOfNulls<SecKillEntity>(size)
        }
    }

    /**
     * Reads only from e and never from this, and returns a new entity whose id, activityName,
     * times, status and limit fields stay at their defaults.
     */
    fun transPromotionEntityToSecKillEntity(e: PromotionEntity): SecKillEntity {
        val exchangeEntity = SecKillEntity()
        exchangeEntity.spuId = e.vendorSpuId
        exchangeEntity.spuName = e.name
        exchangeEntity.spuImgUrl = e.firstImageUrl
        exchangeEntity.sourceType = e.sourceType
        exchangeEntity.sourceId = e.sourceId
        // hasSpec is kept as the string "1" or "0", matching the field's 0/1 convention.
        exchangeEntity.hasSpec = if (e.hasSpec) "1" else "0"
        if (e.hasSpec) {//有型
            // For goods with specs, only SKUs whose check flag is set are used, both for the price
            // range and for skuList.
            val skuListEntity1 = e.goodsProducts.filter { it.check }
            val maxPrice = skuListEntity1.maxOfOrNull { it.price.toDoubleOrDefault() }
            val minPrice = skuListEntity1.minOfOrNull { it.price.toDoubleOrDefault() }
            // Checked prices 10 and 10 give a single "¥" label, while 8 and 12 give "¥8~¥12" after
            // formatPrice. With no checked SKUs, both values are null, so this branch formats the
            // text "null".
            if (minPrice == maxPrice) {
                exchangeEntity.activityPrice = "¥${minPrice.toString().formatPrice()}"
            } else {
                exchangeEntity.activityPrice = "¥${minPrice.toString().formatPrice()}~¥${maxPrice.toString().formatPrice()}"
            }

            for (tempEntity in skuListEntity1) {
                val skuListEntity = SkuListEntity()
                skuListEntity.skuId = tempEntity.vendorSkuId
                // The spec values are copied into the new SKU's own list, not shared by reference.
                skuListEntity.specValues.addAll(tempEntity.specValues)
                skuListEntity.skuOriginalPrice = tempEntity.price
                skuListEntity.skuOriginalStoreCount = tempEntity.storeCount
                exchangeEntity.skuList.add(skuListEntity)
            }

        } else {//无型
            // Goods without specs take e.minPrice as it is, without formatPrice. Every
            // goodsProduct is copied whatever its check flag, and specValues stays empty.
            exchangeEntity.activityPrice = "¥${e.minPrice}"
            for (tempEntity in e.goodsProducts) {
                val skuListEntity = SkuListEntity()
                skuListEntity.skuId = tempEntity.vendorSkuId
                skuListEntity.skuOriginalPrice = tempEntity.price
                skuListEntity.skuOriginalStoreCount = tempEntity.storeCount
                exchangeEntity.skuList.add(skuListEntity)
            }
        }

        return exchangeEntity
    }

    data class SkuListEntity(
            var skuId: String = "",// Sku id
            var specValues: MutableList<PromotionEntity.SpecValues> = ArrayList(),// 规格值
            var skuActivityPrice: String = "",// 活动价格
            var skuOriginalPrice: String = "",// 原价
            var skuOriginalStoreCount: String = "",// SKU原始库存数量
            var skuActivityStoreCount: String = ""// SKU活动库存数量
    ) : Parcelable {
        /**
         * 0 means the parcel carries no file descriptors.
         */
        override fun describeContents() = 0

        /**
         * Writes specValues as a count followed by each value, between skuId and the price fields;
         * CREATOR reads in this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(skuId)
                writeInt(specValues.size)
                for (any in specValues) {
                    any.writeToParcel(this, flags)
                }
                writeString(skuActivityPrice)
                writeString(skuOriginalPrice)
                writeString(skuOriginalStoreCount)
                writeString(skuActivityStoreCount)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SkuListEntity> = object : Parcelable.Creator<SkuListEntity> {
                override fun createFromParcel(parcel: Parcel) = SkuListEntity(
                        parcel.readString()!!,
                        ArrayList<PromotionEntity.SpecValues>().apply {
                            // Reads the spec-value count written after skuId, then that many
                            // SpecValues records, before the four price and stock strings.
                            parcel.readInt().also {
                                for (index in 0 until it) {
                                    this.add(PromotionEntity.SpecValues.CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )

                // As with the outer type, the array slots start as null.
                override fun newArray(size: Int) = arrayOfNulls<SkuListEntity>(size)
            }
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(activityName)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(vendorId)
        parcel.writeString(spuId)
        parcel.writeString(spuName)
        parcel.writeString(spuImgUrl)
        parcel.writeString(sourceType)
        parcel.writeString(sourceId)
        parcel.writeString(activityPrice)
        parcel.writeString(hasSpec)
        // status is the only Int among the scalar fields, so CREATOR reads it with readInt at this
        // same position.
        parcel.writeInt(status)
        parcel.writeString(holdMinutes)
        parcel.writeString(limitedQuantity)
        parcel.writeString(limitSetting)
        parcel.writeString(activityLabel)
        // The count goes before the items so that CREATOR knows how many SkuListEntity records to
        // read back.
        parcel.writeInt(skuList.size)
        for (any in skuList) {
            any.writeToParcel(parcel, flags)
        }
    }
}
