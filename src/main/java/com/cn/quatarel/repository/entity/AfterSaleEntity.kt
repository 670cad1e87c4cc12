/*
 * Holds one after-sale record as flat strings plus a list of action entries, and moves it between
 * Android components through a Parcel. writeToParcel writes the fields in a fixed order, writing
 * the action list as a count followed by each entry's own parcel data. CREATOR.createFromParcel
 * reads them back in the same order and passes them positionally to the constructor.
 * detailEntityTransToAfterSaleEntity builds a new record from an AfterSaleDetailEntity. Any field
 * that is added, removed or reordered must change in the writer and the reader together.
 */
package com.cn.quatarel.repository.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to an empty string or an empty list, so the no-argument constructor
 * gives a fully initialised record. Parameter order matters because createFromParcel passes values
 * by position.
 */
data class AfterSaleEntity(
    var refundSn: String = "",                                                      //售后单ID
    var orderSn: String = "",                                                       //订单ID
    var status: String = "",                                                        //售后单状态值
    var statusStr: String = "",                                                     //订单状态
    var createTime: String = "",                                                    //售后单申请时间
    var refundAmountStr: String = "",                                               //售后单退款金额

    var refundGoodsNum: String = "",                                                  //售后单商品数量
    var goodsRefundTypeStr: String = "",                                            //售后单售后类型
    // 售后商品详情
    val goodsName: String = "",                                                       //商品名
    val goodsImageUrl: String = "",                                                   //商品图片
    val goodsSpecDesc: String = "",                                                   //商品信息
    val goodsNum: String = "",                                                        //商品数量,可能是已完成数量
    val goodsPriceStr: String = "",                                                   //商品价格

    var actions: MutableList<RawOrderEntity.ActionArrayEntity> = arrayListOf(),

    var exchangeRateStr: String = "",
    var exchangeAmountStr: String = "",

    var returnAddress: String = "",
    var returnMobile: String = "",
    var returnReceiver: String = "",
    var refundGoodsExist: String = "",

    var buyerId: String = "",
    var buyerName: String = "",
    var buyerAvatar: String = "",

    var sendStatusStr: String = "",

) : Parcelable {

    // Neither reads nor changes the receiver and returns a fresh instance. goodsRefundTypeStr is
    // taken from refundTypeStr. The goods fields are val, so they cannot be set here and stay
    // empty, as do refundGoodsExist and sendStatusStr. actions is assigned by reference, so the
    // result shares the same list object with e.
    fun detailEntityTransToAfterSaleEntity(e: AfterSaleDetailEntity) : AfterSaleEntity {
        val afterSaleEntity = AfterSaleEntity()
        afterSaleEntity.refundSn = e.refundSn
        afterSaleEntity.orderSn = e.orderSn
        afterSaleEntity.status = e.status
        afterSaleEntity.statusStr = e.statusStr
        afterSaleEntity.createTime = e.createTime
        afterSaleEntity.refundAmountStr = e.refundAmountStr
        afterSaleEntity.refundGoodsNum = e.refundGoodsNum
        afterSaleEntity.goodsRefundTypeStr = e.refundTypeStr
        afterSaleEntity.actions = e.actions
        afterSaleEntity.exchangeRateStr = e.exchangeRateStr
        afterSaleEntity.exchangeAmountStr = e.exchangeAmountStr
        afterSaleEntity.returnAddress = e.returnAddress
        afterSaleEntity.returnMobile = e.returnMobile
        afterSaleEntity.returnReceiver = e.returnReceiver
        afterSaleEntity.buyerId = e.buyerId
        afterSaleEntity.buyerName = e.buyerName
        afterSaleEntity.buyerAvatar = e.buyerAvatar
        return afterSaleEntity
    }


    // Returns 0, meaning no special content flags are reported for this object.
    override fun describeContents(): Int {
        return 0
    }

    // Writes 8 order strings, then 5 goods strings, then the action list, then 10 trailing
    // strings, which is the exact sequence createFromParcel reads.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refundSn)
        parcel.writeString(orderSn)
        parcel.writeString(status)
        parcel.writeString(statusStr)
        parcel.writeString(createTime)
        parcel.writeString(refundAmountStr)
        parcel.writeString(refundGoodsNum)
        parcel.writeString(goodsRefundTypeStr)

        parcel.writeString(goodsName)
        parcel.writeString(goodsImageUrl)
        parcel.writeString(goodsSpecDesc)
        parcel.writeString(goodsNum)
        parcel.writeString(goodsPriceStr)

        // The size comes first so the reader knows how many entries follow. Entries are written
        // inline with no separators, so two actions appear as 2, then the first action's data,
        // then the second's.
        parcel.writeInt(actions.size)
        actions.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeString(exchangeRateStr)
        parcel.writeString(exchangeAmountStr)

        parcel.writeString(returnAddress)
        parcel.writeString(returnMobile)
        parcel.writeString(returnReceiver)
        parcel.writeString(refundGoodsExist)
        parcel.writeString(buyerId)
        parcel.writeString(buyerName)
        parcel.writeString(buyerAvatar)
        parcel.writeString(sendStatusStr)
    }

    companion object CREATOR : Parcelable.Creator<AfterSaleEntity> {
        /**
         * Each !! means a null string in the parcel throws NullPointerException instead of falling
         * back to the empty default.
         */
        override fun createFromParcel(parcel: Parcel): AfterSaleEntity {
            return AfterSaleEntity(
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
                parcel.readString()!!,

                arrayListOf<RawOrderEntity.ActionArrayEntity>().apply {
                    // Reads the count written by writeToParcel. A count of 0, or a negative one,
                    // runs the loop zero times and leaves the list empty.
                    repeat(parcel.readInt()) {
                        add(RawOrderEntity.ActionArrayEntity.CREATOR.createFromParcel(parcel))
                    }
                },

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
            )
        }

        /**
         * Required by Parcelable.Creator. Returns an array of nulls of the requested size for the
         * platform to fill.
         */
        override fun newArray(size: Int): Array<AfterSaleEntity?> {
            return arrayOfNulls(size)
        }
    }
}
