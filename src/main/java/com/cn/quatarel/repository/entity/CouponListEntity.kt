/*
 * Holds one coupon's display texts and counters, and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and CREATOR reads them back
 * positionally in that same order into the constructor. Adding or reordering a field means
 * changing both sides together.
 */
package com.cn.quatarel.repository.entity

import android.os.Parcel
import android.os.Parcelable

data class CouponListEntity(
    val id: String = "",
    val name: String = "",
    val timeTxt: String = "",
    val amountTxt: String = "",
    val thresholdTxt: String = "",
    val useTypeTxt: String = "",
    val status: Int = 0,
    val receivedCount: Int = 0,
    val receivedBuyerCount: Int = 0,
    val usedCount: Int = 0,
    val usedBuyerCount: Int = 0,
    val remainingCount: Int = 0,
    var count: Int = 1,
    val publicClaimStatus: String = "",
    var checked: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(timeTxt)
        parcel.writeString(amountTxt)
        parcel.writeString(thresholdTxt)
        parcel.writeString(useTypeTxt)
        parcel.writeInt(status)
        parcel.writeInt(receivedCount)
        parcel.writeInt(receivedBuyerCount)
        parcel.writeInt(usedCount)
        parcel.writeInt(usedBuyerCount)
        parcel.writeInt(remainingCount)
        parcel.writeInt(count)
        parcel.writeString(publicClaimStatus)
        // The boolean is written as an int, 1 for true and 0 for false; createFromParcel treats
        // any non-zero value as true.
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CouponListEntity> {
        override fun createFromParcel(parcel: Parcel): CouponListEntity {
            // Arguments are positional and follow the write order exactly, so one mismatch shifts
            // every later field.
            return CouponListEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<CouponListEntity?> {
            return arrayOfNulls(size)
        }
    }

}
