/*
 * Carries selected province, city and area ids between Android components as a Parcelable. It can
 * also flatten each level into one comma-joined string.
 */
package com.cn.quatarel.repository.entity

import android.os.Parcel
import android.os.Parcelable

data class AreaIdEntity(val provinceIdList: List<String> = emptyList(),
                        val cityIdList: List<String> = emptyList(),
                        val areaIdList: List<String> = emptyList()): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AreaIdEntity> {

            // Reads the three lists in the same order that writeToParcel writes them; changing
            // either order would mix up the levels.
            override fun createFromParcel(parcel: Parcel): AreaIdEntity {
                return AreaIdEntity(
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<AreaIdEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(provinceIdList)
        parcel.writeStringList(cityIdList)
        parcel.writeStringList(areaIdList)
    }

    /**
     * Nothing here holds a file descriptor, so no flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: provinces ["11","12"], cities ["1101"] and areas ["110101"] give ["11,12", "1101",
     * "110101"], always in province, city, area order.
     */
    fun getArrayForTransfer(): Array<String> {
        val province = provinceIdList.joinToString(",")
        val city = cityIdList.joinToString(",")
        val area = areaIdList.joinToString(",")
        return arrayOf(province, city, area)
    }

    fun isEmpty(): Boolean = provinceIdList.isEmpty() && cityIdList.isEmpty() && areaIdList.isEmpty()
}
