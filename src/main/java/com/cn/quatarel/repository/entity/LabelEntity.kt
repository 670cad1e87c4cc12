/*
 * Holds a label's id, name, num and typeStr plus mutable checked and longPress flags, and
 * implements Parcelable so it can be written to and rebuilt from a Parcel.
 */
package com.cn.quatarel.repository.entity

import android.os.Parcel
import android.os.Parcelable

data class LabelEntity(
    val id: String = "",
    val name: String = "",
    val num: String = "",
    val typeStr:String = "",
    var checked: Boolean = false,
    var longPress: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0
    /**
     * Writes the four strings, then each flag as 1 or 0; createFromParcel must read them back in
     * this exact order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(num)
        out.writeString(typeStr)
        out.writeInt(if (checked) 1 else 0)
        out.writeInt(if (longPress) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LabelEntity> {
        /**
         * A null string read fails at !!, and any nonzero int becomes true.
         */
        override fun createFromParcel(parcel: Parcel): LabelEntity {
            return LabelEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<LabelEntity?> {
            return arrayOfNulls(size)
        }
    }
}
