/*
 * Holds one return address with its region ids, a default flag and a selection flag, and lets it
 * pass through an Android Parcel. writeToParcel writes the eleven fields in constructor order,
 * with the two Booleans stored as ints. CREATOR reads them back in that same order, so any field
 * change must be made in both places.
 */
package com.cn.quatarel.repository.entity

import android.os.Parcel
import android.os.Parcelable

data class RefundAddressEntity(
    /**
     * 地址id
     */
    val id: String = "",
    /**
     * 姓名
     */
    val name: String = "",
    /**
     * 手机
     */
    val mobile: String = "",
    /**
     * 拼接的地址数据
     */
    val area: String = "",
    /**
     * 详细地址
     */
    val address: String = "",
    /**
     * 是否是默认地址
     */
    var default: Boolean = false,
    /**
     * 座机
     */
    val landline: String = "",
    /**
     * 省份Id数据
     */
    val provinceId: String = "",
    /**
     * 城市Id数据
     */
    val cityId: String = "",
    /**
     * 区域Id数据
     */
    val areaId: String = "",
    /**
     * 是否选中
     */
    var check: Boolean = false
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel field by field, or values
     * would land silently in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(mobile)
        parcel.writeString(area)
        parcel.writeString(address)
        // Booleans are written as ints, true as 1 and false as 0, and reading treats any nonzero
        // int as true.
        parcel.writeInt(if (default) 1 else 0)
        parcel.writeString(landline)
        parcel.writeString(provinceId)
        parcel.writeString(cityId)
        parcel.writeString(areaId)
        parcel.writeInt(if (check) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefundAddressEntity> {
        /**
         * Each readString is asserted non-null with !!, so a parcel holding a null string makes
         * this throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): RefundAddressEntity {
            return RefundAddressEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls of the given size for the framework to fill.
         */
        override fun newArray(size: Int): Array<RefundAddressEntity?> {
            return arrayOfNulls(size)
        }
    }
}
