/*
 * Holds one group-buy product listing in which every field is a String defaulting to empty. It is
 * made Parcelable by hand so it can be passed in a Parcel. writeToParcel writes all thirteen
 * fields in constructor order, and CREATOR reads them back by position in that same order.
 */
package com.cn.quatarel.repository.entity

import android.os.Parcel
import android.os.Parcelable

//拼团商品列表数据
data class GroupListEntity(
    //id
    val id : String = "",
    //spu 的id
    val spuId : String = "",
    //活动名称
    val activityName : String = "",
    //活动时间
    val activityTime : String = "",
    //商品图片
    val spuImgUrl: String = "",
    //商品名称
    val spuName: String = "",
    //skuId
    val skuId :String = "",
    //活动价
    val activityPrice : String = "",
    //成团人数
    val groupSize :String = "",
    //是否有效
    val invalidFlag :String = "",
    //活动商品ID
    val activityProductId:String = "",
    //是否有规格
    val hasSpec:String = "",
    //预览链接
    val prevUrl : String = "",

): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the read order in createFromParcel. Adding, removing or
     * reordering a field here without the same change there shifts every later value into the
     * wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(spuId)
        out.writeString(activityName)
        out.writeString(activityTime)
        out.writeString(spuImgUrl)
        out.writeString(spuName)
        out.writeString(skuId)
        out.writeString(activityPrice)
        out.writeString(groupSize)
        out.writeString(invalidFlag)
        out.writeString(activityProductId)
        out.writeString(hasSpec)
        out.writeString(prevUrl)
    }

    companion object CREATOR : Parcelable.Creator<GroupListEntity> {
        override fun createFromParcel(parcel: Parcel): GroupListEntity {

            // The arguments are positional, so the nth readString fills the nth constructor
            // parameter. The !! throws on a null string, which writeToParcel does not produce
            // because every property is non-null.
            return GroupListEntity(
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
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GroupListEntity?> {
            return arrayOfNulls(size)
        }

    }
}
