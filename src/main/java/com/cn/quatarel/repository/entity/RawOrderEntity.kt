/*
 * Models one order as returned in a payload, with nested types for the order's actions, goods
 * lines, specs, price changes, discounts, shipping-fee discounts and pre-sale states. All fields
 * are vals, but shippingFeeDiscountList is typed as a MutableList, so anyone holding the entity
 * can change that list's contents, and copy() shares the same list. Most time and text fields feed
 * getters that build a Spannable display line. In each line, a fixed label is colored and the
 * value after it is left in the default text color. Of the nested types, only ActionArrayEntity
 * can be written to a Parcel.
 */
package com.cn.quatarel.repository.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.core.AppContextHolder
import com.cn.quatarel.R
import app.util.DateUtils
import app.util.parseTime

/**
 * Every field has a default, so a payload missing keys still yields a usable object. Text fields
 * default to "", and list fields default to empty lists.
 */
data class RawOrderEntity(
    val orderSn: String = "",
    val status: String = "",
    val groupStatus: String = "",
    val statusStr: String = "",
    val statusExplain: String = "",
    val refundStatus: String = "",
    val refundStatusStr: String = "",
    val latestDeliveryInfo: String = "",
    val latestDeliveryTime: String = "",
    val deliveryTypeStr: String = "",
    val buyerMemo: String = "",
    val buyerId:String="",
    val buyerName: String = "",
    val buyerAvatar: String = "",
    val receiverMobile: String = "",
    val receiverName: String = "",
    val receiverAddress: String = "",
    val canModifyReceiver: Boolean = false,
    val hasModifiedAddress: Boolean = false,
    val createTime: String = "",
    val pickupAddressName: String = "",
    val pickupAddressInfo: String = "",
    val type: String = "",
    val payAmount: String = "",
    val payAmountStr: String = "",
    val shippingFee: String = "",
    val shippingFeeStr: String = "",
    val goodsPayAmount: String = "",
    val goodsPayAmountStr: String = "",
    val goodsAmount: String = "",
    val goodsAmountStr: String = "",
    val vendorDiscountStr: String = "",
    val vendorDiscount: String = "",
    val sellerMemo: String = "",
    val orderTag: String = "",
    val goodsCount: String = "",
    val actions: List<ActionArrayEntity> = arrayListOf(),
    val goodsList: List<GoodsListEntity> = arrayListOf(),
    val typeSource: String = "",
    val payName: String = "",
    val idNumber: String = "",
    val portraitUrl: String = "",
    val emblemUrl: String = "",
    val currencyName: String = "",
    val currencySymbol: String = "",
    val currencyExchangeRateStr: String = "",
    val currencyDistributionProfitStr: String = "",
    val currencyPayAmountStr: String = "",
    val distributionProfitStr: String = "",
    val payWay: String = "",
    val payTime: String = "",
    val shippingTime: String = "",
    val finishTime: String = "",
    val changePriceList: List<PriceChangeEntity> = listOf(),
    val vendorDiscountDetailList: List<DiscountEntity> = listOf(),
    val goodsLabel: String = "",
    val pickupCode: String = "",
    val pickupPersonName: String = "",
    val pickupTimeStr: String = "",
    val pickupPersonContact: String = "",
    val pickupAddressContact: String = "",
    val shippingFeeDiscountList: MutableList<ShippingFeeDiscountListEntity> = arrayListOf(),
    val orderType: String = "",
    val deliveryTime: String = "",
    val preSaleStateList: List<PreSellStateEntity> = listOf()
) {


    // Runs createTime through parseTime and then DateUtils.formatDate, and appends the result to
    // the label. The span covers indices 0 to 5, which is the four label characters plus the
    // full-width colon, so only the label is colored. Every label in this class is exactly five
    // characters long, so the same end index works for all of them. If you change a label's
    // length, you must change the 5 to match.
    fun getCreateTimeStr(): Spannable {
        val spannableString = SpannableString(
            "创建时间：${
                DateUtils.formatDate(
                    parseTime(
                        createTime
                    )
                )
            }"
        )
        // The color is looked up again on every call through AppContextHolder.context.
        // ContextCompat.getColor resolves the resource the same way on every API level.
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    AppContextHolder.context,
                    R.color.cF5384E
                )
            ), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    // Same steps as getCreateTimeStr, using finishTime under its own five-character label.
    fun getFinishTimeStr(): Spannable {
        val spannableString = SpannableString(
            "完成时间：${
                DateUtils.formatDate(
                    parseTime(
                        finishTime
                    )
                )
            }"
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    AppContextHolder.context,
                    R.color.cF5384E
                )
            ), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    // orderSn is inserted as it is, with no parsing. If orderSn is empty, the result is just the
    // label, and the span 0 to 5 still fits inside it.
    fun getOrderSnStr(): Spannable {
        val spannableString = SpannableString(
            "订单编号：$orderSn"
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    AppContextHolder.context,
                    R.color.cF5384E
                )
            ), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    // Uses exact string equality, so values such as "03" or " 3" give false, and so does the
    // default "".
    val oversea: Boolean
        get() = goodsLabel == "3"

    // Formats payTime with the same parse-and-format steps and a five-character colored label.
    fun getPayTimeStr(): Spannable {
        val spannableString = SpannableString(
            "付款时间：${
                DateUtils.formatDate(
                    parseTime(
                        payTime
                    )
                )
            }"
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    AppContextHolder.context,
                    R.color.cF5384E
                )
            ), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }


    // payWay is shown as it is, with no formatting. Only the label is colored.
    fun getPayWayStr(): Spannable {
        val spannableString = SpannableString(
            "支付方式：$payWay"
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    AppContextHolder.context,
                    R.color.cF5384E
                )
            ), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }


    // Builds the pickup-time line from finishTime with the same parse-and-format steps and a
    // five-character colored label.
    fun getPickUpTimeStr(): Spannable {
        val spannableString = SpannableString(
            "提货时间：${
                DateUtils.formatDate(
                    parseTime(
                        finishTime
                    )
                )
            }"
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    AppContextHolder.context,
                    R.color.cF5384E
                )
            ), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    // Formats shippingTime with the same parse-and-format steps and a five-character colored
    // label.
    fun getShippingTimeStr(): Spannable {
        val spannableString = SpannableString(
            "发货时间：${
                DateUtils.formatDate(
                    parseTime(
                        shippingTime
                    )
                )
            }"
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    AppContextHolder.context,
                    R.color.cF5384E
                )
            ), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    // True whenever preSaleStateList has any entry.
    fun isPresell(): Boolean {
        return preSaleStateList.isNotEmpty()
    }

    // This is the only nested type that implements Parcelable, so it is the only one here that can
    // be written to a Parcel, such as one passed in a Bundle or Intent.
    data class ActionArrayEntity(
        val id: String = "",
        val name: String = "",
        val type: String = ""
    ) : Parcelable {

        /**
         * The fields are written in the order id, name, type. createFromParcel reads them back by
         * position, so both methods must always list the fields in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(type)
        }

        /**
         * Returning 0 declares that this object holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ActionArrayEntity> = object : Parcelable.Creator<ActionArrayEntity> {
                override fun createFromParcel(parcel: Parcel): ActionArrayEntity {
                    // Each readString() result is forced non-null with !!, so reading a null
                    // string throws NullPointerException. writeToParcel writes only the non-null
                    // vals, so a round trip through this class's own write method does not hit
                    // that case.
                    return ActionArrayEntity(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<ActionArrayEntity?> {
                    // Returns an array of the requested size with every slot null, for the
                    // framework to fill when it reads arrays of this type.
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // One goods line of the order. price, num and the other amounts are kept as strings, like the
    // amounts on the order itself. Every field defaults to "", false or an empty list.
    data class GoodsListEntity(
        val id: String = "",
        val vendorSpuId: String = "",
        val vendorSkuId: String = "",
        val name: String = "",
        val price: String = "",
        val priceStr: String = "",
        val num: String = "",
        val specs: List<SpecEntity> = listOf(),
        val imageUrl: String = "",
        val statusStr: String = "",
        val canRefund: Boolean = false,
        val showRefund: Boolean = false,
        val hasRefundRecord: Boolean = false,
        val refundStatus: String = "",
        val sendStatusStr: String = "",
        val refundSn: String = "",
        val specDesc: String = "",
        val tag: String = "",
        val leaveMessageList: List<LeaveMsgTemplateEntity.LeaveMsgEntity> = listOf(),
        val noRefundReason: String = "",
        val orderGoodsType: String = "",
        val validTimeStr: String = ""
    )

    data class SpecEntity(val specName: String = "", val specValue: String = "")
    // One entry of changePriceList. Its fields are only carried here; no method in this class
    // reads them.
    data class PriceChangeEntity(
        val createTime: String = "",
        val priceStr: String = "",
        val shippingFeeStr: String = "",
        val memo: String = "",
    )


    data class DiscountEntity(val title: String = "", val content: String = "")

    // One entry of shippingFeeDiscountList, which is the only list on the order declared mutable.
    data class ShippingFeeDiscountListEntity(
        val type: String = "",
        val name: String = "",
        val content: String = ""
    )

    // isPresell looks only at whether preSaleStateList has any entries, so none of these fields
    // are read within this class.
    data class PreSellStateEntity(
        val title: String = "",
        val price: String = "",
        val status: String = "",
        val tips: String = ""
    )
}
