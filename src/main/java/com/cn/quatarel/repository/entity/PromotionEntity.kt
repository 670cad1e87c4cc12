package com.cn.quatarel.repository.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField

/**
 * A goods item as the promotion screens pick and show it. The detail of a saved promotion lists
 * its goods under the spu* and *Goods* names; the edit screens copy those onto the picker's names
 * (vendorSpuId, name, firstImageUrl…). goodsProducts are its skus.
 */
data class PromotionEntity(
    var vendorSpuId: String = "",
    var name: String = "",
    var firstImageUrl: String = "",
    var type: String = "",
    var minPrice: String = "",
    var maxPrice: String = "",
    var storeCount: String = "",
    var saleCount: String = "",
    var status: String = "",
    var sourceType: String = "",
    var sourceId: String = "",
    var spuId: String = "",
    var spuName: String = "",
    var spuImgUrl: String = "",
    var minGoodsPrice: String = "",
    var maxGoodsPrice: String = "",
    var goodsStorage: String = "",
    var goodsState: String = "",
    var changeDesc: String = "",
    var preSaleType: String = "",
    var lastId: String = "",
    var promotionTypes: List<Int> = listOf(),
    var hasSpec: Boolean = false,
    var crossBorderTaxRatio: String = "",
    var checked: Boolean = false,
    var changeColor: Boolean = false,
    var goodsProducts: List<GoodsProducts> = listOf()
) {
    /** The discount typed for this item and what it gives; screen state, never sent. */
    /** The discount activity the goods belongs to, when it was loaded from one. */
    var activityId: String = ""

    @Transient
    val inputDiscount = ObservableField("")

    @Transient
    val discountPriceStr = ObservableField("")

    @Transient
    val extraInfoStr = ObservableField("")

    data class GoodsProducts(
        var vendorSpuId: String = "",
        var vendorSkuId: String = "",
        var price: String = "",
        var supplyPrice: String = "",
        var storeCount: String = "",
        var imageUrl: String = "",
        var specValues: List<SpecValues> = listOf(),
        var check: Boolean = false
    )

    /**
     * Parcelable by hand: SecKillEntity.SkuListEntity writes and reads these through
     * writeToParcel and CREATOR.
     */
    data class SpecValues(
        val specName: String = "",
        val specValue: String = ""
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(specName)
            parcel.writeString(specValue)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SpecValues> = object : Parcelable.Creator<SpecValues> {
                override fun createFromParcel(parcel: Parcel) =
                    SpecValues(parcel.readString() ?: "", parcel.readString() ?: "")

                override fun newArray(size: Int) = arrayOfNulls<SpecValues>(size)
            }
        }
    }
}
