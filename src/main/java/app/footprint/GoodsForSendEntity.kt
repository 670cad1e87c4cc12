/*
 * Carries a chosen goods item's ids, name, image URL and price as a Parcelable so it can be passed
 * back as a result.
 */
package app.footprint

import android.os.Parcel
import android.os.Parcelable

data class GoodsForSendEntity(
    val vendorSpuId: String = "",  // 供应商SPU ID
    val vendorSkuId: String = "",  // 供应商SKU ID
    val goodsName: String = "",    // 商品名称
    val imageUrl: String = "",     // 商品图片URL
    val priceStr: String = ""      // 商品价格（字符串格式）
) : Parcelable {

    /**
     * Fields are read in exactly the order writeToParcel writes them. A null string becomes "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vendorSpuId)
        parcel.writeString(vendorSkuId)
        parcel.writeString(goodsName)
        parcel.writeString(imageUrl)
        parcel.writeString(priceStr)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR because Parcelable looks it up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<GoodsForSendEntity> {
        override fun createFromParcel(parcel: Parcel): GoodsForSendEntity = GoodsForSendEntity(parcel)

        override fun newArray(size: Int): Array<GoodsForSendEntity?> = arrayOfNulls(size)
    }
}
