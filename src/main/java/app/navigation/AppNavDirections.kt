/*
 * Builds the NavDirections objects that screens pass to a NavController. Each factory function in
 * the companion object returns one of two things: an ActionOnlyNavDirections that carries only an
 * action id, or an instance of one of the nested data classes. Navigation reads two members from
 * every data class: actionId, to pick the graph action, and arguments, to fill the destination's
 * argument Bundle. The Bundle keys written here are therefore the contract each destination must
 * read back. Nothing is kept between calls: each factory call makes a new object, and each read of
 * arguments builds a new Bundle.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.AfterSaleEntity
import com.cn.quatarel.repository.entity.BankCardEntity
import com.cn.quatarel.repository.entity.CouponListEntity
import com.cn.quatarel.repository.entity.GiftInfoEntity
import com.cn.quatarel.repository.entity.LabelEntity
import com.cn.quatarel.repository.entity.MsgTypeEntity
import com.cn.quatarel.repository.entity.RefundAddressEntity
import com.cn.quatarel.repository.entity.VendorAuthInfoEntity
import java.io.Serializable
import java.util.Arrays

/**
 * Holds no instance state of its own. Callers use the companion's functions or construct the
 * nested data classes directly; both paths give the same actionId and arguments.
 */
class AppNavDirections {
    // Global navigation actions; the numbers are the navigation graph's action resource ids.
    companion object factory {
        /**
         * EditLabelAction keeps the very array the caller passes, not a copy. Anything written
         * into that array before navigation reads arguments is what the destination receives.
         */
        fun editLabel(selectedLabelList: Array<LabelEntity>, buyerId: String?): NavDirections = EditLabelAction(selectedLabelList, buyerId)

        /**
         * This and every other parameterless function pass only an action id.
         * ActionOnlyNavDirections supplies an empty arguments Bundle, so any argument the
         * destination declares can only come from defaults in the navigation graph.
         */
        fun vendorFeatures(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_VendorFeaturesFragment)

        fun vendorPage(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_VendorPageFragment)

        fun feedback(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_FeedbackFragment)

        fun vendorVerificationList(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_VendorVerificationListFragment)

        fun freeShippingDirections(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_FreeShippingFragment)

        fun vendorVerifyResult(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_VendorVerifyResultFragment)

        fun actionToGift(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_GiftFragment)

        fun actionToVerifyRecord(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_VerifyRecordFragment)

        /**
         * The parameter is Array<String>, but GoodsGroupSelectAction stores Array<out String>. The
         * covariant projection lets the array be read as strings and written into the Bundle with
         * putStringArray under selectedIdList.
         */
        fun selectGoods(selectedIdList: Array<String>): NavDirections = GoodsGroupSelectAction(selectedIdList)

        /**
         * webPage and webReqPage take the same arguments and differ only in action id, R.id.action_global_to_WebFragment
         * against R.id.action_global_to_WebReqFragment. Calling one instead of the other compiles and opens the other
         * destination.
         */
        fun webPage(title: String, url: String): NavDirections = WebAction(title, url)

        /**
         * All three ids may be null. A null is still put under its key, so the destination finds
         * the key present with a null value rather than absent.
         */
        fun goodsPreview(vendorSpuId: String?, vendorSkuId: String?, goodsName: String?): NavDirections = GoodsPreviewAction(vendorSpuId, vendorSkuId, goodsName)

        fun webRequest(title: String, url: String): NavDirections = WebReqAction(title, url)

        fun toGoodsSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_GoodsSettingFragment)

        /**
         * The id passed here reaches the destination under the key userId, not id, as
         * WorkersDetailAction writes it.
         */
        fun actionWorkersDetail(id: String): NavDirections = WorkersDetailAction(id)

        /**
         * The two ids are Strings of the same type, so passing them in swapped order still
         * compiles and sends each under the other's key.
         */
        fun goodsSharePoster(vendorSpuId: String, vendorSkuId: String, forMiniProgram: Boolean): NavDirections = GoodsSharePosterAction(vendorSpuId, vendorSkuId, forMiniProgram)

        /**
         * The id is written under roleId and roleName under roleName. A destination that reads id
         * finds nothing.
         */
        fun actionWorkersManage(id: String, roleName: String): NavDirections = WorkersManageAction(id, roleName)

        /**
         * A null vendorSpuId is passed through unchanged and written as a null under vendorSpuId.
         */
        fun actionGlobalEditGoods(vendorSpuId: String?): NavDirections = GraphGoodsEditAction(vendorSpuId)

        fun group(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_GroupFragment)

        fun invitationCode(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_InvitationCodeFragment)

        /**
         * The id is written under the key cardId. RightsCardDetailAction writes its own id under
         * plain id, so the two destinations read different keys for a similarly named value.
         */
        fun issueRightsCard(id: String): NavDirections = IssueRightsCardAction(id)

        fun labelManage(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_LabelManageFragment)

        fun actionToLeaveMsgTemplateList(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_LeaveMsgTemplateListFragment)

        /**
         * Writes the id under the plain key id.
         */
        fun selectLogisticsCompany(id: String): NavDirections = LogisticsCompanyListAction(id)

        fun actionToMainTab(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_MainFragment)

        fun modifyLogistics(orderSn: String): NavDirections = ModifyLogisticsAction(orderSn)

        /**
         * The parameters reach ModifyShippingAddressAction by position: isSelfDelivery becomes
         * selfPickup and isModified becomes modified, and those shorter names are the Bundle keys.
         * Six Strings and two Booleans sit side by side, so a swap between two of the same type
         * compiles and sends values under the wrong keys. Named arguments at call sites keep the
         * mapping visible.
         */
        fun actionToModifyShippingAddress(orderSn: String, orderType: String, orderLabel: String, isSelfDelivery: Boolean, isModified: Boolean, name: String, mobile: String, address: String): NavDirections = ModifyShippingAddressAction(orderSn, orderType, orderLabel, isSelfDelivery, isModified, name, mobile, address)

        fun moneyTransferInfoSubmit(periodId: String, price: String): NavDirections = MoneyTransferInfoSubmitAction(periodId, price)

        /**
         * fromScan defaults to false. A call such as orderDetail(sn) therefore still writes
         * fromScan=false into the Bundle, so a destination reached this way always finds the key.
         */
        fun orderDetail(orderSn: String, fromScan: Boolean = false): NavDirections = OrderDetailAction(orderSn, fromScan)

        fun toPaySetting(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_PaySettingFragment)

        fun pickupSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_PickupSettingFragment)

        fun audit(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_PromoterAuditFragment)

        fun actionPromoterList(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_PromoterListFragment)

        /**
         * A null bandCardInfo is accepted. The Parcelable or Serializable choice in
         * AddBankCardForCompanyAction looks at the declared class, not the value, so null takes
         * the same branch as a real card and is stored as a null.
         */
        fun toAddBankCardForCompany(bandCardInfo: BankCardEntity?): NavDirections = AddBankCardForCompanyAction(bandCardInfo)

        fun promoterRecruit(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_PromoterRecruitFragment)

        /**
         * The currency name and code are both Strings, so their order must match currencyName then
         * currencyCode. A swap compiles and shows the code where the name is expected.
         */
        fun actionToAddBankCardForOverseas(currencyName: String, currencyCode: String, bandCardInfo: BankCardEntity?): NavDirections = AddBankCardForOverseasAction(currencyName, currencyCode, bandCardInfo)

        /**
         * This function gives intentFlag no default, so every call through it passes a value. The
         * -1 default on QrScanAction applies only when that class is constructed directly.
         */
        fun qrScan(intentFlag : Int): NavDirections = QrScanAction(intentFlag)

        /**
         * name and idNumber are written as plain Strings ahead of the card entity. A null
         * bandCardInfo is stored as a null under bandCardInfo.
         */
        fun addBankCardForPerson(name: String, idNumber: String, bandCardInfo: BankCardEntity?): NavDirections = AddBankCardForPersonAction(name, idNumber, bandCardInfo)

        fun quickReplyList(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_QuickReplyListFragment)

        fun addGoodsNotify(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_AddGoodsNotifyFragment)

        /**
         * The String actionId here is a payload for the destination and has nothing to do with
         * NavDirections.actionId. The data class stores it as refundActionId so it does not clash
         * with the Int override, then writes it back under the key actionId.
         */
        fun receiveGoods(entity: AfterSaleEntity?, actionId: String?): NavDirections = ReceiveGoodsAction(entity, actionId)

        fun actionToAfterSaleDetail(refundSn : String): NavDirections = AfterSaleDetailAction(refundSn)

        fun reduction(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_ReductionFragment)

        /**
         * Unlike receiveGoods and refundRefused, this takes only the entity, so AgreeRefundAction
         * writes a single key, e.
         */
        fun agreeRefund(entity: AfterSaleEntity?): NavDirections = AgreeRefundAction(entity)

        fun toRefundAddressList(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_RefundAddressListFragment)

        fun actionApplyCashOut(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_ApplyCashOutFragment)

        /**
         * The order number is written under orderSn.
         */
        fun refundRecords(orderSn: String): NavDirections = RefundRecordsAction(orderSn)

        fun authorizeApplet(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_AuthorizationAppletFragment)

        /**
         * Takes the same two values as receiveGoods but opens a different destination. The String
         * actionId is written under the key actionId, as in ReceiveGoodsAction.
         */
        fun refundRefused(entity: AfterSaleEntity?, actionId: String?): NavDirections = RefundRefusedAction(entity, actionId)

        /**
         * Three Strings of the same type: the order must be tradeNo, type, tradeType. A swap
         * compiles and goes unnoticed until the destination uses the values.
         */
        fun balanceDetail(tradeNo: String, type: String, tradeType: String): NavDirections = BalanceDetailAction(tradeNo, type, tradeType)

        fun rightsCardDetail(id: String): NavDirections = RightsCardDetailAction(id)

        /**
         * A null vendorAuthInfo is allowed and reaches the destination as a null under
         * vendorAuthInfo.
         */
        fun actionToBankCardList(vendorAuthInfo: VendorAuthInfoEntity?): NavDirections = BankCardListAction(vendorAuthInfo)

        fun actionToRightsCard(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_RightsCardFragment)

        /**
         * goodsId comes before orderSn. Both are Strings, so reversing them compiles.
         */
        fun actionToBusinessRefund(goodsId: String, orderSn: String): NavDirections = BusinessRefundAction(goodsId, orderSn)

        /**
         * The id is written under the key roleId; see RoleDetailAction.
         */
        fun roleDetail(id: String): NavDirections = RoleDetailAction(id)

        fun toBusinessStatus(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_BusinessStatusFragment)

        /**
         * The array is kept by reference and later written with putStringArray under
         * checkedIdArray.
         */
        fun actionRoleLimitSelect(checkedIdArray: Array<String>): NavDirections = RoleLimitSelectAction(checkedIdArray)

        fun cashOutRecord(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_CashOutRecordFragment)

        fun actionToRoleManage(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_RoleManageFragment)

        /**
         * Four Strings passed in order amountStr, currencyTypeStr, cashOutTypeStr, tips. The
         * amount is already text, so no number formatting or rounding happens here.
         */
        fun cashOutResult(amountStr: String, currencyTypeStr: String, cashOutTypeStr: String, tips: String): NavDirections = CashOutResultAction(amountStr, currencyTypeStr, cashOutTypeStr, tips)

        fun secKillRoute(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_SecKillFragment)

        /**
         * Name, mobile and address are three Strings in fixed order, each written under a
         * receiver-prefixed key.
         */
        fun combineDelivery(receiverName: String, receiverMobile: String, receiverAddress: String): NavDirections = CombineDeliveryAction(receiverName, receiverMobile, receiverAddress)

        /**
         * Entities go into the Bundle through putParcelableArray. That call accepts the array only
         * because CouponListEntity is Parcelable.
         */
        fun selectCoupon(selectedCouponList: Array<CouponListEntity>): NavDirections = SelectCouponAction(selectedCouponList)

        fun consultDetail(refundSn: String): NavDirections = ConsultDetailAction(refundSn)

        /**
         * Like selectCoupon, the gift array is written with putParcelableArray under
         * selectedGiftList.
         */
        fun selectGift(selectedGiftList: Array<GiftInfoEntity>): NavDirections = SelectGiftAction(selectedGiftList)

        /**
         * Same buyerId key as actionToCustomerDetail but a different action id.
         */
        fun conversation(buyerId: String): NavDirections = ConversationAction(buyerId)

        fun userNick(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_SetUserNickFragment)

        fun coupon(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_CouponFragment)

        fun settlementSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_SettlementSettingFragment)

        fun actionToCustomerDetail(buyerId: String): NavDirections = CustomerDetailAction(buyerId)

        fun actionShareVendor(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_ShareVendorFragment)

        fun dataStatistics(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_DataStatisticsFragment)

        /**
         * Both arrays have the same type. Passing the deleted ids first compiles and swaps the
         * meaning of the two keys.
         */
        fun actionGlobalToShippingAreaSelectFragment(checkedAreaIdArray: Array<String>, deletedAreaIdArray: Array<String>): NavDirections = ShippingAreaSelectAction(checkedAreaIdArray, deletedAreaIdArray)

        /**
         * trackingId may be null; it is still put under its key alongside orderSn.
         */
        fun toDeliveryDetail(orderSn: String, trackingId: String?): NavDirections = DeliveryDetailAction(orderSn, trackingId)

        fun shippingTemplateList(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_ShippingTemplateListFragment)

        /**
         * refundFlag is written with putBoolean, so a destination reading a missing key with
         * getBoolean would see false. Here it is always written.
         */
        fun deliveryGoods(orderSn: String, refundFlag: Boolean): NavDirections = DeliveryGoodsAction(orderSn, refundFlag)

        /**
         * type is an Int written with putInt. The MsgTypeEntity array is written with
         * putParcelableArray under msgTypeList.
         */
        fun systemMsg(type: Int, msgTypeList: Array<MsgTypeEntity>): NavDirections = SystemMsgAction(type, msgTypeList)

        fun discountDirections(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_DiscountFragment)

        fun actionToTransactionSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_TransactionSettingFragment)

        fun distributionGoodsList(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_DistributionGoodsListFragment)

        fun userAccount(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_UserAccountFragment)

        /**
         * spuId is required, while vendorSpuId may be null.
         */
        fun actionGlobalDistributionGoodsPreviewFragment(spuId: String, vendorSpuId : String?): NavDirections = DistributionGoodsPreviewAction(spuId, vendorSpuId)

        fun actionToVendorAnnouncementList(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_VendorAnnouncementListFragment)

        fun editDistributionGoods(spuId: String): NavDirections = EditDistributionGoodsAction(spuId)

        fun vendorClose(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_VendorCloseFragment)

        /**
         * currentAddressCount is always written. address may be null and is then stored as a null
         * under address.
         */
        fun actionToEditRefundAddress(currentAddressCount: Int, address: RefundAddressEntity?): NavDirections = EditRefundAddressAction(currentAddressCount, address)

        // Actions of the main graph itself (the screens MainFragment and the shortcuts open).
        fun goodsManage(): NavDirections = ActionOnlyNavDirections(R.id.action_to_GoodsManageFragment)

        /**
         * Uses an action_to_ id rather than action_global_to_, matching the comment above.
         */
        fun goodsChange(): NavDirections = ActionOnlyNavDirections(R.id.action_to_GoodsChangeFragment)

        /**
         * Returns OrderManagerAction, the only data class here whose actionId is an action_to_ id
         * rather than a global one. Both parameters are Ints, so their order must be index then
         * orderTabIndex.
         */
        fun actionToOrderManager(index: Int, orderTabIndex: Int): NavDirections = OrderManagerAction(index, orderTabIndex)

        fun actionToMyWallet(): NavDirections = ActionOnlyNavDirections(R.id.action_to_MyWalletFragment)

        fun actionToSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_to_SettingFragment)

        fun setTeamInvitationCode(): NavDirections = ActionOnlyNavDirections(R.id.action_to_SetTeamInvitationCodeFragment)

        fun webDesc(): NavDirections = ActionOnlyNavDirections(R.id.action_to_WebDescFragment)

        fun toMsgSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_to_MsgSettingFragment)

        fun actionUsualQuestionSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_to_UsualQuestionSettingFragment)

        fun actionToHelpCenter(): NavDirections = ActionOnlyNavDirections(R.id.action_to_HelpCenterFragment)

        fun vendorManage(): NavDirections = ActionOnlyNavDirections(R.id.action_to_GraphVendorManage)

        fun toVerifyQrScan(): NavDirections = ActionOnlyNavDirections(R.id.action_to_VerifyQrScanFragment)

        fun promotionList(): NavDirections = ActionOnlyNavDirections(R.id.action_to_PromotionListFragment)

    }

    /**
     * The generated equals and hashCode compare the three nullable ids, so two previews with the
     * same ids are equal.
     */
    data class GoodsPreviewAction(
            val vendorSpuId: String?,
            val vendorSkuId: String?,
            val goodsName: String?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_GoodsPreviewFragment

        /**
         * arguments is a getter, so each read builds a new Bundle. Changing a Bundle obtained from
         * one read does not change what a later navigation sends.
         */
        override val arguments: Bundle get() = Bundle().apply {
            // Inside apply the receiver is the Bundle, so this@GoodsPreviewAction names the
            // action's property explicitly.
            putString("vendorSpuId", this@GoodsPreviewAction.vendorSpuId)
            putString("vendorSkuId", this@GoodsPreviewAction.vendorSkuId)
            putString("goodsName", this@GoodsPreviewAction.goodsName)
        }

        /**
         * Logs show the label ActionGlobalToGoodsPreviewFragment, not the class name
         * GoodsPreviewAction. Searches in log output must use the label.
         */
        override fun toString() = "ActionGlobalToGoodsPreviewFragment(vendorSpuId=$vendorSpuId, vendorSkuId=$vendorSkuId, goodsName=$goodsName)"
    }

    /**
     * msgTypeList is an Array, so the generated equals and hashCode compare it by reference. Two
     * actions holding equal contents in different arrays are not equal.
     */
    data class SystemMsgAction(
            val type: Int,
            val msgTypeList: Array<MsgTypeEntity>
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_SystemMsgFragment

        override val arguments: Bundle get() = Bundle().apply {
            putInt("type", this@SystemMsgAction.type)
            // putParcelableArray accepts this array only because MsgTypeEntity is Parcelable. The
            // destination reads it back as a Parcelable array.
            putParcelableArray("msgTypeList", this@SystemMsgAction.msgTypeList)
        }

        /**
         * Arrays.toString prints the elements, for example [a, b]. An array's own toString would
         * show only its type and hash.
         */
        override fun toString() = "ActionGlobalToSystemMsgFragment(type=$type, msgTypeList=${Arrays.toString(msgTypeList)})"
    }

    /**
     * No toString override here, so the data-class default applies. For index 1 and orderTabIndex
     * 2 it gives OrderManagerAction(index=1, orderTabIndex=2).
     */
    data class OrderManagerAction(
            val index: Int,
            val orderTabIndex: Int
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_OrderManagerFragment

        override val arguments: Bundle get() = Bundle().apply {
            putInt("index", this@OrderManagerAction.index)
            putInt("orderTabIndex", this@OrderManagerAction.orderTabIndex)
        }
    }

    /**
     * Same key buyerId as CustomerDetailAction. Because these are separate classes, equals never
     * matches across them, even with the same buyerId.
     */
    data class ConversationAction(
            val buyerId: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_ConversationFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("buyerId", this@ConversationAction.buyerId)
        }

        override fun toString() = "ActionGlobalToConversationFragment(buyerId=$buyerId)"
    }

    data class CustomerDetailAction(
            val buyerId: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_CustomerDetailFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("buyerId", this@CustomerDetailAction.buyerId)
        }

        override fun toString() = "ActionGlobalToCustomerDetailFragment(buyerId=$buyerId)"
    }

    /**
     * fromScan is written with putBoolean next to orderSn. A false value is written as well, not
     * left out.
     */
    data class OrderDetailAction(
            val orderSn: String,
            val fromScan : Boolean
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_OrderDetailFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("orderSn", this@OrderDetailAction.orderSn)
            putBoolean("fromScan", this@OrderDetailAction.fromScan)
        }

        override fun toString() = "ActionGlobalToOrderDetailFragment(orderSn=$orderSn, fromScan=$fromScan)"
    }

    /**
     * The default of -1 is used only for QrScanAction() built directly. The qrScan factory always
     * supplies a value.
     */
    data class QrScanAction(val intentFlag : Int = -1) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_QrScanFragment

        override val arguments: Bundle get() = Bundle().apply {
            putInt("intentFlag", this@QrScanAction.intentFlag)
        }

        override fun toString() = "ActionGlobalToQrScanFragment(intentFlag=$intentFlag)"
    }

    /**
     * The Boolean properties are named selfPickup and modified, and those names are the Bundle
     * keys. The factory's isSelfDelivery and isModified names do not appear in the Bundle.
     */
    data class ModifyShippingAddressAction(
            val orderSn: String,
            val orderType: String,
            val orderLabel: String,
            val selfPickup: Boolean,
            val modified: Boolean,
            val name: String,
            val mobile: String,
            val address: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_ModifyShippingAddressFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("orderSn", this@ModifyShippingAddressAction.orderSn)
            putString("orderType", this@ModifyShippingAddressAction.orderType)
            putString("orderLabel", this@ModifyShippingAddressAction.orderLabel)
            putBoolean("selfPickup", this@ModifyShippingAddressAction.selfPickup)
            putBoolean("modified", this@ModifyShippingAddressAction.modified)
            putString("name", this@ModifyShippingAddressAction.name)
            putString("mobile", this@ModifyShippingAddressAction.mobile)
            putString("address", this@ModifyShippingAddressAction.address)
        }

        override fun toString() = "ActionGlobalToModifyShippingAddressFragment(orderSn=$orderSn, orderType=$orderType, orderLabel=$orderLabel, selfPickup=$selfPickup, modified=$modified, name=$name, mobile=$mobile, address=$address)"
    }

    /**
     * goodsId and orderSn are written under keys that match their property names.
     */
    data class BusinessRefundAction(
            val goodsId: String,
            val orderSn: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_BusinessRefundFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("goodsId", this@BusinessRefundAction.goodsId)
            putString("orderSn", this@BusinessRefundAction.orderSn)
        }

        override fun toString() = "ActionGlobalToBusinessRefundFragment(goodsId=$goodsId, orderSn=$orderSn)"
    }

    data class RefundRecordsAction(
            val orderSn: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_RefundRecordsFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("orderSn", this@RefundRecordsAction.orderSn)
        }

        override fun toString() = "ActionGlobalToRefundRecordsFragment(orderSn=$orderSn)"
    }

    /**
     * refundFlag travels with orderSn to the delivery destination.
     */
    data class DeliveryGoodsAction(
            val orderSn: String,
            val refundFlag: Boolean
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_DeliveryGoodsFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("orderSn", this@DeliveryGoodsAction.orderSn)
            putBoolean("refundFlag", this@DeliveryGoodsAction.refundFlag)
        }

        override fun toString() = "ActionGlobalToDeliveryGoodsFragment(orderSn=$orderSn, refundFlag=$refundFlag)"
    }

    /**
     * The id is written under the plain key id, the same name as the property.
     */
    data class LogisticsCompanyListAction(
            val id: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_LogisticsCompanyListFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("id", this@LogisticsCompanyListAction.id)
        }

        override fun toString() = "ActionGlobalToLogisticsCompanyListFragment(id=$id)"
    }

    data class ModifyLogisticsAction(
            val orderSn: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_ModifyLogisticsFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("orderSn", this@ModifyLogisticsAction.orderSn)
        }

        override fun toString() = "ActionGlobalToModifyLogisticsFragment(orderSn=$orderSn)"
    }

    data class CombineDeliveryAction(
            val receiverName: String,
            val receiverMobile: String,
            val receiverAddress: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_CombineDeliveryFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("receiverName", this@CombineDeliveryAction.receiverName)
            putString("receiverMobile", this@CombineDeliveryAction.receiverMobile)
            putString("receiverAddress", this@CombineDeliveryAction.receiverAddress)
        }

        override fun toString() = "ActionGlobalToCombineDeliveryFragment(receiverName=$receiverName, receiverMobile=$receiverMobile, receiverAddress=$receiverAddress)"
    }

    /**
     * Writes refundSn, the same key ConsultDetailAction uses, to a different destination.
     */
    data class AfterSaleDetailAction(
        val refundSn: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_AfterSaleDetailFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("refundSn", this@AfterSaleDetailAction.refundSn)
        }

        override fun toString() = "ActionGlobalToAfterSaleDetailFragment(refundSn=$refundSn)"
    }

    /**
     * e is the after-sale entity and may be null. refundActionId carries the factory's actionId
     * string and is renamed only to avoid clashing with the Int actionId override.
     */
    data class RefundRefusedAction(
            val e: AfterSaleEntity?,
            val refundActionId: String?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_RefundRefusedFragment

        override val arguments: Bundle get() = Bundle().apply {
            // The check runs on AfterSaleEntity's class at run time, not on e, so a null e takes
            // the same branch. Parcelable is tried first, so a class implementing both interfaces
            // is written with putParcelable, and the destination must read e with the matching
            // getter.
            if (Parcelable::class.java.isAssignableFrom(AfterSaleEntity::class.java)) {
                putParcelable("e", this@RefundRefusedAction.e)
            } else if (Serializable::class.java.isAssignableFrom(AfterSaleEntity::class.java)) {
                putSerializable("e", this@RefundRefusedAction.e as java.io.Serializable?)
            } else {
                // The exception is raised when arguments is read, which navigate does, not when
                // the action is constructed.
                throw UnsupportedOperationException(AfterSaleEntity::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The renamed field goes back under the key actionId, so the destination reads
            // actionId, not refundActionId.
            putString("actionId", this@RefundRefusedAction.refundActionId)
        }

        /**
         * The label shows the field as actionId, matching the Bundle key rather than the property
         * name.
         */
        override fun toString() = "ActionGlobalToRefundRefusedFragment(e=$e, actionId=$refundActionId)"
    }

    /**
     * Only the entity is passed. The same run-time class check decides between putParcelable and
     * putSerializable.
     */
    data class AgreeRefundAction(
            val e: AfterSaleEntity?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_AgreeRefundFragment

        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(AfterSaleEntity::class.java)) {
                putParcelable("e", this@AgreeRefundAction.e)
            } else if (Serializable::class.java.isAssignableFrom(AfterSaleEntity::class.java)) {
                putSerializable("e", this@AgreeRefundAction.e as java.io.Serializable?)
            } else {
                throw UnsupportedOperationException(AfterSaleEntity::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        override fun toString() = "ActionGlobalToAgreeRefundFragment(e=$e)"
    }

    /**
     * Same fields and key handling as RefundRefusedAction; only the destination action id differs.
     */
    data class ReceiveGoodsAction(
            val e: AfterSaleEntity?,
            val refundActionId: String?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_ReceiveGoodsFragment

        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(AfterSaleEntity::class.java)) {
                putParcelable("e", this@ReceiveGoodsAction.e)
            } else if (Serializable::class.java.isAssignableFrom(AfterSaleEntity::class.java)) {
                putSerializable("e", this@ReceiveGoodsAction.e as java.io.Serializable?)
            } else {
                throw UnsupportedOperationException(AfterSaleEntity::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("actionId", this@ReceiveGoodsAction.refundActionId)
        }

        override fun toString() = "ActionGlobalToReceiveGoodsFragment(e=$e, actionId=$refundActionId)"
    }

    /**
     * trackingId may be null and is then stored as a null next to orderSn.
     */
    data class DeliveryDetailAction(
            val orderSn: String,
            val trackingId: String?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_DeliveryDetailFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("orderSn", this@DeliveryDetailAction.orderSn)
            putString("trackingId", this@DeliveryDetailAction.trackingId)
        }

        override fun toString() = "ActionGlobalToDeliveryDetailFragment(orderSn=$orderSn, trackingId=$trackingId)"
    }

    data class ConsultDetailAction(
            val refundSn: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_ConsultDetailFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("refundSn", this@ConsultDetailAction.refundSn)
        }

        override fun toString() = "ActionGlobalToConsultDetailFragment(refundSn=$refundSn)"
    }

    /**
     * All three fields are written as Strings; type is text here, not a number.
     */
    data class BalanceDetailAction(
            val tradeNo: String,
            val type: String,
            val tradeType: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_BalanceDetailFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("tradeNo", this@BalanceDetailAction.tradeNo)
            putString("type", this@BalanceDetailAction.type)
            putString("tradeType", this@BalanceDetailAction.tradeType)
        }

        override fun toString() = "ActionGlobalToBalanceDetailFragment(tradeNo=$tradeNo, type=$type, tradeType=$tradeType)"
    }

    /**
     * The four values are passed through exactly as given. Any formatting of the amount must
     * happen before this action is built.
     */
    data class CashOutResultAction(
            val amountStr: String,
            val currencyTypeStr: String,
            val cashOutTypeStr: String,
            val tips: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_CashOutResultFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("amountStr", this@CashOutResultAction.amountStr)
            putString("currencyTypeStr", this@CashOutResultAction.currencyTypeStr)
            putString("cashOutTypeStr", this@CashOutResultAction.cashOutTypeStr)
            putString("tips", this@CashOutResultAction.tips)
        }

        override fun toString() = "ActionGlobalToCashOutResultFragment(amountStr=$amountStr, currencyTypeStr=$currencyTypeStr, cashOutTypeStr=$cashOutTypeStr, tips=$tips)"
    }

    /**
     * The only argument is the nullable VendorAuthInfoEntity, written through the same
     * Parcelable-then-Serializable check.
     */
    data class BankCardListAction(
            val vendorAuthInfo: VendorAuthInfoEntity?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_BankCardListFragment

        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(VendorAuthInfoEntity::class.java)) {
                putParcelable("vendorAuthInfo", this@BankCardListAction.vendorAuthInfo)
            } else if (Serializable::class.java.isAssignableFrom(VendorAuthInfoEntity::class.java)) {
                putSerializable("vendorAuthInfo", this@BankCardListAction.vendorAuthInfo as java.io.Serializable?)
            } else {
                throw UnsupportedOperationException(VendorAuthInfoEntity::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        override fun toString() = "ActionGlobalToBankCardListFragment(vendorAuthInfo=$vendorAuthInfo)"
    }

    /**
     * The Strings are written before the class check. If the check throws, that partly filled
     * Bundle is dropped along with the exception.
     */
    data class AddBankCardForPersonAction(
            val name: String,
            val idNumber: String,
            val bandCardInfo: BankCardEntity?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_AddBankCardForPersonFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("name", this@AddBankCardForPersonAction.name)
            putString("idNumber", this@AddBankCardForPersonAction.idNumber)
            if (Parcelable::class.java.isAssignableFrom(BankCardEntity::class.java)) {
                putParcelable("bandCardInfo", this@AddBankCardForPersonAction.bandCardInfo)
            } else if (Serializable::class.java.isAssignableFrom(BankCardEntity::class.java)) {
                putSerializable("bandCardInfo", this@AddBankCardForPersonAction.bandCardInfo as java.io.Serializable?)
            } else {
                throw UnsupportedOperationException(BankCardEntity::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        override fun toString() = "ActionGlobalToAddBankCardForPersonFragment(name=$name, idNumber=$idNumber, bandCardInfo=$bandCardInfo)"
    }

    /**
     * Same card handling as AddBankCardForPersonAction, with the currency name and code in place
     * of the person's name and id number.
     */
    data class AddBankCardForOverseasAction(
            val currencyName: String,
            val currencyCode: String,
            val bandCardInfo: BankCardEntity?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_AddBankCardForOverseasFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("currencyName", this@AddBankCardForOverseasAction.currencyName)
            putString("currencyCode", this@AddBankCardForOverseasAction.currencyCode)
            if (Parcelable::class.java.isAssignableFrom(BankCardEntity::class.java)) {
                putParcelable("bandCardInfo", this@AddBankCardForOverseasAction.bandCardInfo)
            } else if (Serializable::class.java.isAssignableFrom(BankCardEntity::class.java)) {
                putSerializable("bandCardInfo", this@AddBankCardForOverseasAction.bandCardInfo as java.io.Serializable?)
            } else {
                throw UnsupportedOperationException(BankCardEntity::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        override fun toString() = "ActionGlobalToAddBankCardForOverseasFragment(currencyName=$currencyName, currencyCode=$currencyCode, bandCardInfo=$bandCardInfo)"
    }

    /**
     * Carries only the optional card, keyed bandCardInfo like the person and overseas variants.
     */
    data class AddBankCardForCompanyAction(
            val bandCardInfo: BankCardEntity?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_AddBankCardForCompanyFragment

        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(BankCardEntity::class.java)) {
                putParcelable("bandCardInfo", this@AddBankCardForCompanyAction.bandCardInfo)
            } else if (Serializable::class.java.isAssignableFrom(BankCardEntity::class.java)) {
                putSerializable("bandCardInfo", this@AddBankCardForCompanyAction.bandCardInfo as java.io.Serializable?)
            } else {
                throw UnsupportedOperationException(BankCardEntity::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        override fun toString() = "ActionGlobalToAddBankCardForCompanyFragment(bandCardInfo=$bandCardInfo)"
    }

    data class EditDistributionGoodsAction(
            val spuId: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_EditDistributionGoodsFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("spuId", this@EditDistributionGoodsAction.spuId)
        }

        override fun toString() = "ActionGlobalToEditDistributionGoodsFragment(spuId=$spuId)"
    }

    /**
     * spuId is non-null and vendorSpuId may be null. Both are written with putString.
     */
    data class DistributionGoodsPreviewAction(
            val spuId: String,
            val vendorSpuId: String?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_DistributionGoodsPreviewFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("spuId", this@DistributionGoodsPreviewAction.spuId)
            putString("vendorSpuId", this@DistributionGoodsPreviewAction.vendorSpuId)
        }

        override fun toString() = "ActionGlobalToDistributionGoodsPreviewFragment(spuId=$spuId, vendorSpuId=$vendorSpuId)"
    }

    /**
     * currentAddressCount is written with putInt first. The optional address then goes through the
     * run-time Parcelable or Serializable check.
     */
    data class EditRefundAddressAction(
            val currentAddressCount: Int,
            val address: RefundAddressEntity?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_EditRefundAddressFragment

        override val arguments: Bundle get() = Bundle().apply {
            putInt("currentAddressCount", this@EditRefundAddressAction.currentAddressCount)
            if (Parcelable::class.java.isAssignableFrom(RefundAddressEntity::class.java)) {
                putParcelable("address", this@EditRefundAddressAction.address)
            } else if (Serializable::class.java.isAssignableFrom(RefundAddressEntity::class.java)) {
                putSerializable("address", this@EditRefundAddressAction.address as java.io.Serializable?)
            } else {
                throw UnsupportedOperationException(RefundAddressEntity::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        override fun toString() = "ActionGlobalToEditRefundAddressFragment(currentAddressCount=$currentAddressCount, address=$address)"
    }

    /**
     * The label ActionGlobalToGraphGoodsEdit in toString matches the action id name rather than
     * the class name.
     */
    data class GraphGoodsEditAction(
            val vendorSpuId: String?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_GraphGoodsEdit

        override val arguments: Bundle get() = Bundle().apply {
            putString("vendorSpuId", this@GraphGoodsEditAction.vendorSpuId)
        }

        override fun toString() = "ActionGlobalToGraphGoodsEdit(vendorSpuId=$vendorSpuId)"
    }

    /**
     * WebAction and WebReqAction hold identical fields but are separate classes, so an instance of
     * one never equals an instance of the other.
     */
    data class WebAction(
            val title: String,
            val url: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_WebFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("title", this@WebAction.title)
            putString("url", this@WebAction.url)
        }

        override fun toString() = "ActionGlobalToWebFragment(title=$title, url=$url)"
    }

    data class WebReqAction(
            val title: String,
            val url: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_WebReqFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("title", this@WebReqAction.title)
            putString("url", this@WebReqAction.url)
        }

        override fun toString() = "ActionGlobalToWebReqFragment(title=$title, url=$url)"
    }

    /**
     * forMiniProgram is written with putBoolean beside the two ids.
     */
    data class GoodsSharePosterAction(
            val vendorSpuId: String,
            val vendorSkuId: String,
            val forMiniProgram : Boolean
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_GoodsSharePosterFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("vendorSpuId", this@GoodsSharePosterAction.vendorSpuId)
            putString("vendorSkuId", this@GoodsSharePosterAction.vendorSkuId)
            putBoolean("forMiniProgram", this@GoodsSharePosterAction.forMiniProgram)
        }

        override fun toString() = "ActionGlobalToGoodsSharePosterFragment(vendorSpuId=$vendorSpuId, vendorSkuId=$vendorSkuId, forMiniProgram=$forMiniProgram)"
    }

    /**
     * Array<out String> lets the action hold any String array. The array is compared by reference
     * in equals and printed by element in toString.
     */
    data class GoodsGroupSelectAction(
            val selectedIdList: Array<out String>
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_GoodsGroupSelectFragment

        override val arguments: Bundle get() = Bundle().apply {
            putStringArray("selectedIdList", this@GoodsGroupSelectAction.selectedIdList)
        }

        override fun toString() = "ActionGlobalToGoodsGroupSelectFragment(selectedIdList=${Arrays.toString(selectedIdList)})"
    }

    data class MoneyTransferInfoSubmitAction(
            val periodId: String,
            val price: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_MoneyTransferInfoSubmitFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("periodId", this@MoneyTransferInfoSubmitAction.periodId)
            putString("price", this@MoneyTransferInfoSubmitAction.price)
        }

        override fun toString() = "ActionGlobalToMoneyTransferInfoSubmitFragment(periodId=$periodId, price=$price)"
    }

    /**
     * The two arrays go under separate keys. For checked [1, 2] and deleted [3], toString gives
     * checkedAreaIdArray=[1, 2], deletedAreaIdArray=[3].
     */
    data class ShippingAreaSelectAction(
            val checkedAreaIdArray: Array<out String>,
            val deletedAreaIdArray: Array<out String>
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_ShippingAreaSelectFragment

        override val arguments: Bundle get() = Bundle().apply {
            putStringArray("checkedAreaIdArray", this@ShippingAreaSelectAction.checkedAreaIdArray)
            putStringArray("deletedAreaIdArray", this@ShippingAreaSelectAction.deletedAreaIdArray)
        }

        override fun toString() = "ActionGlobalToShippingAreaSelectFragment(checkedAreaIdArray=${Arrays.toString(checkedAreaIdArray)}, deletedAreaIdArray=${Arrays.toString(deletedAreaIdArray)})"
    }

    /**
     * checkedIdArray is written with putStringArray under the same name.
     */
    data class RoleLimitSelectAction(
            val checkedIdArray: Array<out String>
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_RoleLimitSelectFragment

        override val arguments: Bundle get() = Bundle().apply {
            putStringArray("checkedIdArray", this@RoleLimitSelectAction.checkedIdArray)
        }

        override fun toString() = "ActionGlobalToRoleLimitSelectFragment(checkedIdArray=${Arrays.toString(checkedIdArray)})"
    }

    data class RoleDetailAction(
            val id: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_RoleDetailFragment

        override val arguments: Bundle get() = Bundle().apply {
            // The property is id, but the key is roleId.
            putString("roleId", this@RoleDetailAction.id)
        }

        override fun toString() = "ActionGlobalToRoleDetailFragment(id=$id)"
    }

    data class WorkersManageAction(
            val id: String,
            val roleName: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_WorkersManageFragment

        override val arguments: Bundle get() = Bundle().apply {
            // The property id is written under roleId, the same key RoleDetailAction uses.
            putString("roleId", this@WorkersManageAction.id)
            putString("roleName", this@WorkersManageAction.roleName)
        }

        override fun toString() = "ActionGlobalToWorkersManageFragment(id=$id, roleName=$roleName)"
    }

    data class WorkersDetailAction(
            val id: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_WorkersDetailFragment

        override val arguments: Bundle get() = Bundle().apply {
            // The property id is written under userId.
            putString("userId", this@WorkersDetailAction.id)
        }

        override fun toString() = "ActionGlobalToWorkersDetailFragment(id=$id)"
    }

    /**
     * selectedGiftList needs GiftInfoEntity to be Parcelable for putParcelableArray to accept it.
     */
    data class SelectGiftAction(
            val selectedGiftList: Array<GiftInfoEntity>
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_SelectGiftFragment

        override val arguments: Bundle get() = Bundle().apply {
            putParcelableArray("selectedGiftList", this@SelectGiftAction.selectedGiftList)
        }

        override fun toString() = "ActionGlobalToSelectGiftFragment(selectedGiftList=${Arrays.toString(selectedGiftList)})"
    }

    /**
     * Same pattern as SelectGiftAction, with coupon entities under selectedCouponList.
     */
    data class SelectCouponAction(
            val selectedCouponList: Array<CouponListEntity>
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_SelectCouponFragment

        override val arguments: Bundle get() = Bundle().apply {
            putParcelableArray("selectedCouponList", this@SelectCouponAction.selectedCouponList)
        }

        override fun toString() = "ActionGlobalToSelectCouponFragment(selectedCouponList=${Arrays.toString(selectedCouponList)})"
    }

    data class RightsCardDetailAction(
            val id: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_RightsCardDetailFragment

        override val arguments: Bundle get() = Bundle().apply {
            // Written under plain id, unlike IssueRightsCardAction, which writes its id under
            // cardId.
            putString("id", this@RightsCardDetailAction.id)
        }

        override fun toString() = "ActionGlobalToRightsCardDetailFragment(id=$id)"
    }

    data class IssueRightsCardAction(
            val id: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_IssueRightsCardFragment

        override val arguments: Bundle get() = Bundle().apply {
            // The property id is written under cardId.
            putString("cardId", this@IssueRightsCardAction.id)
        }

        override fun toString() = "ActionGlobalToIssueRightsCardFragment(id=$id)"
    }

    /**
     * The label array is written as a Parcelable array. buyerId may be null and is still put under
     * its key.
     */
    data class EditLabelAction(
            val selectedLabelList: Array<LabelEntity>,
            val buyerId : String?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_EditLabelFragment

        override val arguments: Bundle get() = Bundle().apply {
            putParcelableArray("selectedLabelList", this@EditLabelAction.selectedLabelList)
            putString("buyerId", this@EditLabelAction.buyerId)
        }

        override fun toString() = "ActionGlobalToEditLabelFragment(selectedLabelList=${Arrays.toString(selectedLabelList)}, buyerId=$buyerId)"
    }
}
