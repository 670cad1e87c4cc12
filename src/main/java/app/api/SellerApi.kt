/*
 * Declares the seller app's HTTP API as a Retrofit service interface, so each abstract method
 * stands for one server endpoint. Retrofit builds the implementation at runtime from the
 * annotations. GET methods take no arguments. POST methods send their @Body argument through
 * whatever converter the Retrofit instance was built with. Every reply is typed as BaseEntity
 * around a payload, and paged lists are nested in BaseListEntity. The interface keeps no state.
 * Calls are independent, except where the server itself expects an order, such as an init endpoint
 * before its matching apply or change endpoint.
 */
package app.api

import com.cn.quatarel.repository.entity.AboutEntity
import com.cn.quatarel.repository.entity.AddGoodsNotifyEntity
import com.cn.quatarel.repository.entity.AfterSaleDetailEntity
import com.cn.quatarel.repository.entity.AfterSaleEntity
import com.cn.quatarel.repository.entity.AppUpdateEntity
import com.cn.quatarel.repository.entity.ApplyCashOutEntity
import com.cn.quatarel.repository.entity.ApplyCashOutInitEntity
import com.cn.quatarel.repository.entity.AreaEntity
import com.cn.quatarel.repository.entity.AuthorizeEntity
import com.cn.quatarel.repository.entity.BalanceDetailEntity
import com.cn.quatarel.repository.entity.BalanceDetailFilterEntity
import com.cn.quatarel.repository.entity.BalanceDetailListEntity
import com.cn.quatarel.repository.entity.BankCardEntity
import com.cn.quatarel.repository.entity.BrandListEntity
import com.cn.quatarel.repository.entity.BusinessInfoEntity
import com.cn.quatarel.repository.entity.BusinessRecordsEntity
import com.cn.quatarel.repository.entity.BusinessRefundEntity
import com.cn.quatarel.repository.entity.BusinessStatusEntity
import com.cn.quatarel.repository.entity.BuyerEntity
import com.cn.quatarel.repository.entity.CashOutRecordEntity
import com.cn.quatarel.repository.entity.ClassEntity
import com.cn.quatarel.repository.entity.CombineOrderDeliveryItemEntity
import com.cn.quatarel.repository.entity.ConsultDetailEntity
import com.cn.quatarel.repository.entity.CouponDataEntity
import com.cn.quatarel.repository.entity.CouponListEntity
import com.cn.quatarel.repository.entity.CouponUploadEntity
import com.cn.quatarel.repository.entity.CustomerDetailEntity
import com.cn.quatarel.repository.entity.CustomerEntity
import com.cn.quatarel.repository.entity.CustomerListEntity
import com.cn.quatarel.repository.entity.DeliveryDetailEntity
import com.cn.quatarel.repository.entity.DeliveryGoodsEntity
import com.cn.quatarel.repository.entity.DeliveryTypeEntity
import com.cn.quatarel.repository.entity.DiscountEntity
import com.cn.quatarel.repository.entity.DiscountListEntity
import com.cn.quatarel.repository.entity.DistributionGoodsEntity
import com.cn.quatarel.repository.entity.DistributionGoodsForUploadEntity
import com.cn.quatarel.repository.entity.FreeShippingDeliveryTypeEntity
import com.cn.quatarel.repository.entity.FreeShippingEntity
import com.cn.quatarel.repository.entity.FreeShippingListEntity
import com.cn.quatarel.repository.entity.GTApi1Entity
import com.cn.quatarel.repository.entity.GiftDataEntity
import com.cn.quatarel.repository.entity.GiftEntity
import com.cn.quatarel.repository.entity.GiftInfoEntity
import com.cn.quatarel.repository.entity.GoodsCountEntity
import com.cn.quatarel.repository.entity.GoodsDetailEntity
import com.cn.quatarel.repository.entity.GoodsEntity
import com.cn.quatarel.repository.entity.GoodsForUploadEntity
import com.cn.quatarel.repository.entity.GoodsGroupEntity
import com.cn.quatarel.repository.entity.GoodsSettingEntity
import com.cn.quatarel.repository.entity.GroupEntity
import com.cn.quatarel.repository.entity.GroupListEntity
import com.cn.quatarel.repository.entity.HelpCenterEntity
import com.cn.quatarel.repository.entity.HomeEntity
import com.cn.quatarel.repository.entity.HomeGoodsChangeEntity
import com.cn.quatarel.repository.entity.HomeOrderEntity
import com.cn.quatarel.repository.entity.ImageUploadInfoEntity
import com.cn.quatarel.repository.entity.IntegralEntity
import com.cn.quatarel.repository.entity.LabelDetailEntity
import com.cn.quatarel.repository.entity.LabelEntity
import com.cn.quatarel.repository.entity.LeaveMsgTemplateEntity
import com.cn.quatarel.repository.entity.LogisticsCompanyEntity
import com.cn.quatarel.repository.entity.LogisticsCompanyListEntity
import com.cn.quatarel.repository.entity.ModifyLogisticsInfoEntity
import com.cn.quatarel.repository.entity.MsgSettingEntity
import com.cn.quatarel.repository.entity.MsgTypeEntity
import com.cn.quatarel.repository.entity.MyWalletEntity
import com.cn.quatarel.repository.entity.OSSEntity
import com.cn.quatarel.repository.entity.OrderCountEntity
import com.cn.quatarel.repository.entity.OrderModifyPriceEntity
import com.cn.quatarel.repository.entity.PaySettingEntity
import com.cn.quatarel.repository.entity.PayWayResultEntity
import com.cn.quatarel.repository.entity.PickupPointEntity
import com.cn.quatarel.repository.entity.PickupSettingEntity
import com.cn.quatarel.repository.entity.PromoterAuditEntity
import com.cn.quatarel.repository.entity.PromoterEntity
import com.cn.quatarel.repository.entity.PromotionEntity
import com.cn.quatarel.repository.entity.PromotionListEntity
import com.cn.quatarel.repository.entity.QuickReplyEntity
import com.cn.quatarel.repository.entity.RawCustomerFootprintEntity
import com.cn.quatarel.repository.entity.RawGroupDataEntity
import com.cn.quatarel.repository.entity.RawOrderEntity
import com.cn.quatarel.repository.entity.ReceiveMoneyAccountInfoEntity
import com.cn.quatarel.repository.entity.ReductionCheckGoodsEntity
import com.cn.quatarel.repository.entity.ReductionEntity
import com.cn.quatarel.repository.entity.ReductionListEntity
import com.cn.quatarel.repository.entity.RefundAddressEntity
import com.cn.quatarel.repository.entity.RefundCountEntity
import com.cn.quatarel.repository.entity.RegionEntity
import com.cn.quatarel.repository.entity.RightsCardDetailEntity
import com.cn.quatarel.repository.entity.RightsCardIssueEntity
import com.cn.quatarel.repository.entity.RightsCardListEntity
import com.cn.quatarel.repository.entity.RoleEntity
import com.cn.quatarel.repository.entity.SecKillDataEntity
import com.cn.quatarel.repository.entity.SecKillEntity
import com.cn.quatarel.repository.entity.SecKillListEntity
import com.cn.quatarel.repository.entity.SettlementSettingEntity
import com.cn.quatarel.repository.entity.ShareCouponInfoEntity
import com.cn.quatarel.repository.entity.ShareDiscountInfoEntity
import com.cn.quatarel.repository.entity.ShareFullReductionInfoEntity
import com.cn.quatarel.repository.entity.ShareGoodsInfoEntity
import com.cn.quatarel.repository.entity.ShareGroupInfoEntity
import com.cn.quatarel.repository.entity.SharePromoterRecruitEntity
import com.cn.quatarel.repository.entity.ShareSecKillInfoEntity
import com.cn.quatarel.repository.entity.ShareVendorInfoEntity
import com.cn.quatarel.repository.entity.ShippingRuleContainerEntity
import com.cn.quatarel.repository.entity.ShippingTemplateDetailEntity
import com.cn.quatarel.repository.entity.ShortcutEntity
import com.cn.quatarel.repository.entity.SystemMsgEntity
import com.cn.quatarel.repository.entity.TipEntity
import com.cn.quatarel.repository.entity.TransSettingEntity
import com.cn.quatarel.repository.entity.UploadDiscountEntity
import com.cn.quatarel.repository.entity.UploadGroupEntity
import com.cn.quatarel.repository.entity.UploadReductionEntity
import com.cn.quatarel.repository.entity.UserEntity
import com.cn.quatarel.repository.entity.UsualQuestionEntity
import com.cn.quatarel.repository.entity.VendorAnnouncementEntity
import com.cn.quatarel.repository.entity.VendorAuthInfoEntity
import com.cn.quatarel.repository.entity.VendorChooseEntity
import com.cn.quatarel.repository.entity.VendorFeaturesEntity
import com.cn.quatarel.repository.entity.VendorInfoEntity
import com.cn.quatarel.repository.entity.VendorManageMenuEntity
import com.cn.quatarel.repository.entity.VendorPageEntity
import com.cn.quatarel.repository.entity.VendorSettingEntity
import com.cn.quatarel.repository.entity.VendorStatusEntity
import com.cn.quatarel.repository.entity.VendorVerifyInfoEntity
import com.cn.quatarel.repository.entity.VerifyEntity
import com.cn.quatarel.repository.entity.VerifyTypeEntity
import com.cn.quatarel.repository.entity.WorkersEntity
import com.tanis.baselib.net.entity.BaseEntity
import com.tanis.baselib.net.entity.BaseListEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

@JvmSuppressWildcards
interface SellerApi {

    /**
     * Returns a Retrofit Call, so no request is made until the caller runs execute() or enqueue().
     * A Call can run only once, so a retry needs clone(). The version payload is nested in
     * BaseEntity like every other reply here. A failed request surfaces through the Call's failure
     * path, not as a null entity.
     */
    @GET("/api/v1/seller/version_info/static/get_one")
    fun getAppVersion(): Call<BaseEntity<AppUpdateEntity>>

    //店铺主页
    @GET("/api/v1/seller/common/index_page_app")
    fun getIndexPage(): Call<BaseEntity<HomeEntity>>

    //店主主页商品变更
    @GET("/api/v1/seller/goods_change/get_message")
    fun getGoodsChangeMessage(): Call<BaseEntity<HomeGoodsChangeEntity>>

    //店铺所有的主页图标
    @GET("/api/v1/seller/tools/get_tools")
    fun getTools(): Call<BaseEntity<List<ShortcutEntity>>>

    //订单管理   all
    @POST("/api/v1/seller/order/get_order_list_app")
    fun listRawOrders(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<RawOrderEntity>>>

    //商家查询订单
    @POST("/api/v1/seller/order/get_buyer_order_list_app")
    fun listBuyerOrders(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<RawOrderEntity>>>

    /**取消订单理由*/
    @GET("/api/v1/seller/order/get_cancel_reason")
    fun getCancelReasons(): Call<BaseEntity<List<String>>>

    //取消订单
    @POST("/api/v1/seller/order/cancel_order")
    fun cancelOrder(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //修改订单收货信息
    @POST("/api/v1/seller/order/update_order_receive_info")
    fun updateOrderReceiveInfo(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //导出当前搜索订单
    @POST("/api/v1/seller/order/export_order")
    fun exportOrders(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //提醒取货
    @POST("/api/v1/seller/order/notice_pick_up")
    fun noticePickUp(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**订单详情*/
    @POST("/api/v1/seller/order/get_order_detail_app")
    fun getOrderDetail(@Body dataMap: Map<String, Any>): Call<BaseEntity<RawOrderEntity>>

    /**
     * 刷新订单详情
     */
    @POST("/api/v1/seller/order/get_order_detail_for_list_refresh")
    fun getOrderDetailForRefresh(@Body dataMap: Map<String, Any>): Call<BaseEntity<RawOrderEntity>>

    /**修改订单价格*/
    @POST("/api/v1/seller/order/change_price")
    fun changeOrderPrice(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**初始化订单改价信息**/
    @POST("/api/v1/seller/order/init_update_change_price")
    fun initUpdateChangePrice(@Body dataMap: Map<String, Any>): Call<BaseEntity<OrderModifyPriceEntity>>

    /**写订单备忘录*/
    @POST("/api/v1/seller/order/update_order_seller_memo")
    fun updateOrderSellerMemo(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**根据提货码获取订单号*/
    @POST("/api/v1/seller/order/get_order_sn_by_pick_code")
    fun getOrderSnByPickCode(@Body dataMap: Map<String, Any>): Call<BaseEntity<String>>

    /**根据提货码确认提货*/
    @POST("/api/v1/seller/order/receive_order_by_pick_code")
    fun receiveOrderByPickCode(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //拼单订单列表
    @POST("/api/v1/seller/order/get_mesh_order_list")
    fun listMeshOrders(@Body map: Map<String, Any>): Call<BaseEntity<BaseListEntity<CombineOrderDeliveryItemEntity>>>

    //订单数量限制
    @POST("/api/v1/seller/order/get_order_count_limit")
    fun getOrderCountLimit(@Body dataMap: Map<String, Any>): Call<BaseEntity<String>>


    /**退货，退款单 begin
     * 各种状态退货，退款单数量统计*/
    @GET("/api/v1/seller/refund/count")
    fun getRefundCount(): Call<BaseEntity<RefundCountEntity>>

    //退货，退款列表
    @POST("/api/v1/seller/refund/list")
    fun listRefunds(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<AfterSaleEntity>>>

    //获取售后单详情
    @POST("/api/v1/seller/refund/detail")
    fun getRefundDetail(@Body dataMap: Map<String, Any>): Call<BaseEntity<AfterSaleDetailEntity>>


    //商品发货/退货信息精确查询
    @POST("/api/v1/seller/logistics/get_order_modify_logistics_info")
    fun listModifyLogisticsInfo(@Body dataMap: Map<String, Any>): Call<BaseEntity<List<ModifyLogisticsInfoEntity>>>

    //修改物流信息
    @POST("/api/v1/seller/logistics/update_order_modify_logistics_info")
    fun updateOrderModifyLogisticsInfo(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>


    /**退货商品 begin*/

    //获取售后单可售后商品列表
    @POST("/api/v1/seller/order/get_order_after_sale_good_list")
    fun listAfterSaleGoods(@Body dataMap: Map<String, Any>): Call<BaseEntity<List<RawOrderEntity.GoodsListEntity>>>

    /**商家主动退款初始化*/
    @POST("/api/v1/seller/refund/seller_refund_init")
    fun initSellerRefund(@Body dataMap: Map<String, Any>): Call<BaseEntity<BusinessRefundEntity>>

    //商家主动申请退款
    @POST("/api/v1/seller/refund/seller_refund_apply")
    fun applySellerRefund(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //商家主动退款记录列表
    @POST("/api/v1/seller/refund/seller_refund_list_app")
    fun listSellerRefunds(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<BusinessRecordsEntity>>>

    /**退货商品 end*/


    /**操作退货退款订单状态  begin*/

    /**拒绝退货*/
    @POST("/api/v1/seller/refund/refund_goods_reject")
    fun rejectRefundGoods(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**同意退货*/
    @POST("/api/v1/seller/refund/refund_goods_pass")
    fun passRefundGoods(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**售后协商记录*/
    @POST("/api/v1/seller/refund/refund_negotiate_list")
    fun listRefundNegotiations(@Body dataMap: Map<String, Any>): Call<BaseEntity<List<ConsultDetailEntity>>>


    /**收货*/
    @POST("/api/v1/seller/refund/refund_goods_receive")
    fun receiveRefundGoods(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**没有收到货*/
    @POST("/api/v1/seller/refund/refund_goods_unreceive")
    fun rejectGoodsUnreceived(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**同意退款金额*/
    @POST("/api/v1/seller/refund/refund_money_pass")
    fun passRefundMoney(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**拒绝退款金额*/
    @POST("/api/v1/seller/refund/refund_money_reject")
    fun rejectRefundMoney(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**商家主动退款列表*/
    @POST("/api/v1/seller/refund/seller_refund_active_list")
    fun listActiveSellerRefunds(@Body dataMap: Map<String, Any>): Call<BaseEntity<List<BusinessRecordsEntity>>>


    /**退货地址 begin*/

    //获取退货地址列表
    @POST("/api/v1/seller/refund_address/get_list")
    fun listRefundAddresses(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<RefundAddressEntity>>>

    //新增退货地址
    @POST("/api/v1/seller/refund_address/insert")
    fun insertRefundAddress(@Body refundAddressEntity: RefundAddressEntity): Call<BaseEntity<Any>>

    //修改退货地址
    @POST("/api/v1/seller/refund_address/update")
    fun updateRefundAddressByMap(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //修改退货地址
    @POST("/api/v1/seller/refund_address/update")
    fun updateRefundAddress(@Body refundAddressEntity: RefundAddressEntity): Call<BaseEntity<Any>>

    //删除退货地址
    @POST("/api/v1/seller/refund_address/delete")
    fun deleteRefundAddress(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**退货地址 end*/


    /**退货，退款单 end*/


    /**钱包管理 begin*/

    //钱包管理-钱包首页
    @GET("/api/v1/seller/wallet_account/index_app")
    fun getWalletIndex(): Call<BaseEntity<MyWalletEntity>>

    //账户余额
    @GET("/api/v2/seller/wallet_account/balance_app")
    fun getBalance(): Call<BaseEntity<String>>

    //钱包管理-账单明细-交易查询条件
    @GET("/api/v1/seller/wallet_account/get_flow_query_condition")
    fun getBalanceFlowQueryCondition(): Call<BaseEntity<BalanceDetailFilterEntity>>

    //钱包管理-账单明细-交易明细列表
    @POST("/api/v1/seller/wallet_account/flow_list_app")
    fun listBalanceFlows(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<BalanceDetailListEntity>>>

    //钱包管理-未结算列表查询
    @POST("/api/v1/seller/wallet_account/unsettled_list_app")
    fun listUnsettledBalances(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<BalanceDetailListEntity>>>

    //钱包管理-冻结列表查询
    @POST("/api/v1/seller/wallet_account/freeze_list_app")
    fun listFrozenBalances(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<BalanceDetailListEntity>>>

    //钱包管理-账单明细-明细详情
    @POST("/api/v1/seller/wallet_account/trade_detail_app")
    fun getTradeDetail(@Body dataMap: Map<String, Any>): Call<BaseEntity<BalanceDetailEntity>>

    // ------------------------- 积分 -------------------------

    //积分明细
    @POST("/api/v1/seller/points/get_record_list_app")
    fun listIntegralRecords(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<IntegralEntity>>>

    /**
     * 结算设置详情
     */
    @GET("/api/v1/seller/wallet_account/bill_setting_detail_app")
    fun getBillSettingDetail(): Call<BaseEntity<SettlementSettingEntity>>

    /**
     * 修改账单币种
     */
    @POST("/api/v1/seller/wallet_account/update_bill_currency")
    fun updateBillCurrency(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    // ------------------------- 提现管理 -------------------------

    //提现列表
    @POST("/api/v1/seller/wallet_cash_out/list_app")
    fun listCashOutRecords(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<CashOutRecordEntity>>>

    //申请提现初始化
    @POST("/api/v1/seller/wallet_cash_out/apply_init_app")
    fun initCashOutApply(@Body dataMap: Map<String, Any>): Call<BaseEntity<ApplyCashOutInitEntity>>

    //申请提现
    @POST("/api/v1/seller/wallet_cash_out/apply")
    fun applyCashOut(@Body dataMap: Map<String, Any>): Call<BaseEntity<ApplyCashOutEntity>>

    //判断商家是否可以提现
    @GET("/api/v1/seller/wallet_cash_out/check")
    fun checkCashOut(): Call<BaseEntity<Boolean>>

    //新增银⾏卡
    @POST("/api/v1/seller/bank_card/add")
    fun addBankCard(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //银⾏卡信息查询
    @GET("/api/v1/seller/bank_card/list_app")
    fun listBankCards(): Call<BaseEntity<List<BankCardEntity>>>

    //删除银⾏卡
    @POST("/api/v1/seller/bank_card/del")
    fun deleteBankCard(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //设置默认银⾏卡
    @POST("/api/v1/seller/bank_card/set_default")
    fun setDefaultBankCard(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //银⾏卡信息详情
    @POST("/api/v1/seller/bank_card/get_info")
    fun getBankCardInfo(@Body dataMap: Map<String, Any>): Call<BaseEntity<BankCardEntity>>

    //根据银⾏卡号获取银⾏名称
    @POST("/api/v1/seller/common/get_bank_name")
    fun getBankName(@Body dataMap: Map<String, Any>): Call<BaseEntity<BankCardEntity>>

    //银行名称列表
    @POST("/api/v1/seller/bank_card/get_bank_name_list")
    fun getBankNameList(@Body dataMap: Map<String, Any>): Call<BaseEntity<List<String>>>

    //银⾏卡短信验证码校验
    @POST("/api/v1/seller/bank_card/check_verify_code")
    fun checkBankCardVerifyCode(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    // ------------------------- 对公收款 -------------------------

    //对公收款
    @GET("/api/v1/seller/pay/get_company_account")
    fun getCompanyAccount(): Call<BaseEntity<ReceiveMoneyAccountInfoEntity>>

    //对公转账提交汇款信息
    @POST("/api/v1/seller/pay/submit_remit_account")
    fun submitRemitAccount(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**钱包管理 end*/


    /**客户管理 begin*/

    //客户标签列表
    @POST("/api/v1/seller/buyer_tag/app/get_page")
    fun listBuyerTags(@Body dataMap: Map<String, Any?>): Call<BaseEntity<BaseListEntity<LabelEntity>>>


    //删除客户标签
    @POST("/api/v1/seller/buyer_tag/delete")
    fun deleteBuyerTag(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>


    //新建客户标签
    @POST("/api/v1/seller/buyer_tag/create")
    fun createBuyerTag(@Body label: LabelDetailEntity): Call<BaseEntity<Any>>


    //编辑客户标签
    @POST("/api/v1/seller/buyer_tag/update")
    fun updateBuyerTag(@Body label: LabelDetailEntity): Call<BaseEntity<Any>>


    //根据标签id获取详情
    @POST("/api/v1/seller/buyer_tag/get")
    fun getBuyerTag(@Body dataMap: Map<String, Any>): Call<BaseEntity<LabelDetailEntity>>


    /**
     * 标签下的客户列表
     */
    @POST("/api/v1/seller/buyer_tag/app/get_page/buyer")
    fun listBuyerTagCustomers(@Body dataMap: Map<String, Any?>): Call<BaseEntity<BaseListEntity<CustomerEntity>>>


    /**批量打标签*/
    @POST("/api/v1/seller/buyer_tag/batch/marking")
    fun markBuyerTagsInBatch(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //获取全部客户标签
    @GET("/api/v1/seller/buyer_tag/get/all")
    fun listAllBuyerTags(): Call<BaseEntity<List<LabelEntity>>>
    /**客户管理 end*/


    /**消息管理 begin
     * 消息类型列表*/
    @GET("/api/v1/seller/message/message_type_list")
    fun listMessageTypes(): Call<BaseEntity<List<MsgTypeEntity>>>

    /**全部已读*/
    @POST("/api/v1/seller/message/read_message_by_type")
    fun readMessagesByType(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**消息设置*/
    @GET("/api/v1/seller/message/message_setting_list")
    fun getMessageSettings(): Call<BaseEntity<List<MsgSettingEntity>>>

    /**设置消息推送状态*/
    @POST("/api/v1/seller/message/set_push_status")
    fun setMessagePushStatus(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //系统消息列表
    @POST("/api/v1/seller/message/list")
    fun listSystemMessages(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<SystemMsgEntity>>>
    /**消息管理 end*/


    /**访客足迹*/
    @POST("/api/v1/seller/buyer_vendor/get_browse_history_list")
    fun listCustomerBrowseHistory(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<RawCustomerFootprintEntity>>>


    /**店铺管理 begin*/

    //获取地区树
    @GET("/api/v1/seller/vendor/static/get_currency_area_tree")
    fun getCurrencyAreaTree(): Call<BaseEntity<List<RegionEntity>>>

    //获取店铺管理列表
    @GET("/api/v1/seller/common/get_management_list")
    fun getManagementList(): Call<BaseEntity<List<List<VendorManageMenuEntity>>>>

    //注册
    @POST("/api/v1/seller/vendor/static/register")
    fun registerVendor(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //获取店铺关闭提示
    @GET("/api/v1/seller/vendor/get_closed_code_tip")
    fun getClosedCodeTip(): Call<BaseEntity<String>>

    //新增店铺接口
    @POST("/api/v1/seller/vendor/add")
    fun addVendor(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //更新店铺基础信息
    @POST("/api/v1/seller/vendor/update_base_vendor_info")
    fun updateBaseVendorInfo(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //店铺分享信息
    @GET("/api/v1/seller/vendor/share")
    fun shareVendor(): Call<BaseEntity<ShareVendorInfoEntity>>

    //分销员招募分享信息
    @GET("/api/v1/seller/promoter/share_recruit")
    fun getPromoterShareRecruit(): Call<BaseEntity<SharePromoterRecruitEntity>>

    //获取店铺版本状态
    @GET("/api/v1/seller/vendor/get_version")
    fun getVendorVersion(): Call<BaseEntity<VendorStatusEntity>>

    //获取地区信息
    @GET("/api/v1/seller/vendor/static/get_area_info_haven_earth")
    fun getAreaInfo(): Call<BaseEntity<List<AreaEntity>>>

    //切换店铺
    @POST("/api/v1/seller/vendor/switch")
    fun switchVendor(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //可选店铺列表
    @POST("/api/v1/seller/vendor/get_choose_list")
    fun listVendorChoices(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<VendorChooseEntity>>>

    //店铺设置-查询自提点设置-查询店铺自提点设置
    @GET("/api/v1/seller/vendor/get_pick_up_setting_info")
    fun getPickUpSettingInfo(): Call<BaseEntity<PickupSettingEntity>>
    //店铺设置-更新自提点设置
    @POST("/api/v1/seller/vendor/update_pick_up_setting")
    fun updatePickUpSetting(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>
    //店铺设置-查询自提点设置-自提点删除
    @POST("/api/v1/seller/vendor/delete_pick_up_info")
    fun deletePickUpInfo(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>
    //店铺设置-自提点详情
    @POST("/api/v1/seller/vendor/get_pick_up_info")
    fun getPickUpInfo(@Body dataMap: Map<String, Any>): Call<BaseEntity<PickupPointEntity>>

    /**店铺设置*/

    //获取完整店铺信息
    @GET("/api/v1/seller/vendor/get_vendor_info")
    fun getVendorInfo(): Call<BaseEntity<VendorInfoEntity>>

    //获取店铺认证信息
    @GET("/api/v1/seller/vendor/get_vendor_auth_info")
    fun getVendorAuthInfo(): Call<BaseEntity<VendorAuthInfoEntity>>

    //获取可选店铺类型
    @GET("/api/v1/seller/vendor/get_passable_store_type")
    fun getPassableStoreTypes(): Call<BaseEntity<List<String>>>

    //获取店铺营业状态
    @GET("/api/v1/seller/vendor/vendor_business_status")
    fun getVendorBusinessStatus(): Call<BaseEntity<BusinessStatusEntity>>

    //保存店铺营业状态
    @POST("/api/v1/seller/vendor/save_vendor_business_status")
    fun saveVendorBusinessStatus(@Body status: BusinessStatusEntity): Call<BaseEntity<Any>>

    //判断原绑定信息
    @POST("/api/v1/seller/vendor/judge_original_binding")
    fun judgeOriginalBinding(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>


    //重新绑定
    @POST("/api/v1/seller/vendor/rebinding")
    fun rebindVendor(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //重新绑定
    @POST("/api/v1/seller/vendor/rebinding")
    fun rebindVendorInfo(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //获取店铺基础信息
    @GET("/api/v1/seller/vendor/get_base_vendor_info")
    fun getBaseVendorInfo(): Call<BaseEntity<VendorSettingEntity>>


    //店铺设置-查询自提点设置-新增自提点
    @POST("/api/v1/seller/vendor/add_pick_up_info")
    fun addPickUpInfo(@Body pickupPoint: PickupPointEntity): Call<BaseEntity<Any>>

    //获取店铺示例图片
    @GET("/api/v1/seller/common/static/get_vendor_model_image")
    fun getVendorModelImage(): Call<BaseEntity<String>>

    //店铺页面列表
    @POST("/api/v1/seller/vendor_page/get_app")
    fun listVendorPages(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<VendorPageEntity>>>

    //删除店铺页面
    @POST("/api/v1/seller/vendor_page/del")
    fun deleteVendorPages(@Body idList: List<String>): Call<BaseEntity<Any>>

    //关于信息
    @GET("/api/v1/seller/common/static/get_app_info")
    fun getAppInfo(): Call<BaseEntity<AboutEntity>>
    /**店铺管理 end**/


    /**订单管理 begin*/

    //订单各状态数量
    @GET("/api/v1/seller/order/get_app_order_list_count")
    fun getAppOrderListCount(): Call<BaseEntity<OrderCountEntity>>

    //首页订单数据
    @GET("/api/v2/seller/order/get_homepage_order_data")
    fun getHomepageOrderData(): Call<BaseEntity<HomeOrderEntity>>

    /**快递物流 begin*/

    //查询物流情况
    @POST("/api/v1/seller/logistics/situation")
    fun listLogisticsSituation(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<GoodsEntity>>>

    //查询订单物流信息
    @POST("/api/v1/seller/logistics/get_order_trackingInfo")
    fun getOrderTrackingInfo(@Body dataMap: Map<String, Any>): Call<BaseEntity<List<DeliveryDetailEntity>>>

    //运费模板列表
    @GET("/api/v1/seller/logistics/get_list")
    fun listShippingTemplates(): Call<BaseEntity<List<ShippingTemplateDetailEntity>>>

    //运费模板详情
    @POST("/api/v1/seller/logistics/get_detail")
    fun getShippingTemplateDetail(@Body dataMap: Map<String, Any>): Call<BaseEntity<ShippingTemplateDetailEntity>>

    //设置默认运费模板
    @POST("/api/v1/seller/logistics/set_default")
    fun setDefaultLogistics(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //新增运费模板
    @POST("/api/v1/seller/logistics/insert")
    fun insertLogistics(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //编辑运费模板
    @POST("/api/v1/seller/logistics/update")
    fun updateLogistics(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //获取物流运费计算规则类型信息
    @GET("/api/v1/seller/logistics/get_freight_calc_rule_type_info")
    fun getFreightCalcRuleTypeInfo(): Call<BaseEntity<ShippingRuleContainerEntity>>

    //设置计算规则
    @POST("/api/v1/seller/logistics/update_freight_calc_rule_type")
    fun updateFreightCalcRuleType(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //删除运费模板
    @POST("/api/v1/seller/logistics/delete")
    fun deleteLogistics(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //获取发货来源列表
    @GET("/api/v1/seller/logistics/get_logistics_source_list")
    fun getLogisticsSourceList(): Call<BaseEntity<List<ClassEntity>>>

    //获取配送方式列表
    @GET("/api/v1/seller/logistics/get_delivery_type_list")
    fun getDeliveryTypes(): Call<BaseEntity<List<DeliveryTypeEntity>>>

    //获取物流公司列表
    @POST("/api/v1/seller/express/selectAll")
    fun listExpressCompanies(@Body dataMap: Map<String, Any>): Call<BaseEntity<LogisticsCompanyListEntity>>

    //获取店铺上次使用的物流公司
    @POST("/api/v1/seller/vendor/get_vendor_last_express")
    fun getVendorLastExpress(@Body dataMap: Map<String, Any>): Call<BaseEntity<LogisticsCompanyEntity>>

    //单包裹发货
    @POST("/api/v2/seller/logistics/single_order_send")
    fun sendSingleOrder(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>


    /**发起批量发货**/
    @POST("/api/v1/seller/logistics/combine_order_send")
    fun sendCombinedOrder(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>


    //订单商品发货信息
    @POST("/api/v1/seller/logistics/get_order_goods_send_info")
    fun getOrderGoodsSendInfo(@Body dataMap: Map<String, Any>): Call<BaseEntity<DeliveryGoodsEntity>>

    //发货检查
    @GET("/api/v1/seller/order/send_order_check")
    fun checkSendOrder(): Call<BaseEntity<Any>>
    /**快递物流 end*/

    /**订单管理 end**/


    /**商品管理 begin*/


    //新品提醒详情
    @GET("/api/v1/seller/new_product_remind/detail")
    fun getNewProductRemindDetail(): Call<BaseEntity<AddGoodsNotifyEntity>>

    //开通或关闭新品提醒
    @POST("/api/v1/seller/new_product_remind/save")
    fun saveNewProductRemind(@Body dataMap: MutableMap<String, Any>): Call<BaseEntity<Any>>

    //商品标签
    @GET("/api/v1/seller/goods/static/get_goods_label")
    fun getGoodsLabels(): Call<BaseEntity<List<ClassEntity>>>

    //商品分享信息
    @POST("/api/v2/seller/goods/share_app")
    fun shareGoods(@Body dataMap: Map<String, Any>): Call<BaseEntity<ShareGoodsInfoEntity>>

    /**常用分类*/
    @GET("/api/v1/seller/goods/get_usual_classification")
    fun getUsualClassification(): Call<BaseEntity<ClassEntity>>

    //获取所有分类树
    @GET("/api/v1/seller/goods/get_all_classification_tree")
    fun getAllClassificationTree(): Call<BaseEntity<List<ClassEntity>>>


    //获取分类树
    @GET("/api/v1/seller/goods/get_classification_tree")
    fun getClassificationTree(): Call<BaseEntity<List<ClassEntity>>>

    //常用品牌
    @GET("/api/v1/seller/goods/get_usual_brand")
    fun getUsualBrands(): Call<BaseEntity<BrandListEntity>>

    //品牌首字母分组列表
    @GET("/api/v1/seller/goods/get_brand_group_initial")
    fun getBrandGroupInitial(): Call<BaseEntity<List<BrandListEntity>>>

    //获取参数规格
    @GET("/api/v1/seller/goods/get_spec")
    fun getGoodsSpecs(): Call<BaseEntity<List<ClassEntity>>>

    //获取证件类型
    @GET("/api/v1/seller/vendor/get_passable_certificate_type")
    fun getPassableCertificateTypes(): Call<BaseEntity<List<ClassEntity>>>


    //商品配置
    /**获取发布商品所必须的商品配置*/
    @GET("/api/v2/seller/vendor/get_base_vendor_setting_for_goods")
    fun getGoodsSettingBase(): Call<BaseEntity<GoodsSettingEntity>>

    /**更新商品设置*/
    @POST("/api/v1/seller/vendor/update_goods_setting")
    fun updateGoodsSetting(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>


    //商品详情
    @POST("/api/v1/seller/goods/get_by_id")
    fun getGoodsById(@Body dataMap: Map<String, Any>): Call<BaseEntity<GoodsForUploadEntity>>


    /**商品添加*/
    @POST("/api/v1/seller/goods/add")
    fun addGoods(@Body goods: GoodsForUploadEntity): Call<BaseEntity<Any>>


    /**商品分销*/
    @POST("/api/v1/seller/goods/distribution")
    fun distributeGoods(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>


    /**商品更新*/
    @POST("/api/v1/seller/goods/update")
    fun updateGoods(@Body goods: GoodsForUploadEntity): Call<BaseEntity<Any>>

    /**
     * 刷新获取商品信息
     */
    @POST("/api/v1/seller/goods/get_details")
    fun getGoodsDetails(@Body dataMap: Map<String, Any>): Call<BaseEntity<GoodsEntity>>

    /**获取分销商品信息*/
    @POST("/api/v1/seller/goods/get_distribution_goods_by_id")
    fun getDistributionGoodsById(@Body dataMap: Map<String, Any>): Call<BaseEntity<DistributionGoodsEntity>>

    /**
     * Reaches the same distribution goods as getDistributionGoodsById through a different path. It
     * returns DistributionGoodsForUploadEntity rather than DistributionGoodsEntity, so the caller
     * picks the method by which shape it needs. The body map is passed as given, and the keys it
     * must hold are decided by the server, not checked here.
     */
    @POST("/api/v1/seller/goods/get_distribution_details")
    fun getDistributionGoodsDetails(@Body dataMap: Map<String, Any>): Call<BaseEntity<DistributionGoodsForUploadEntity>>

    /**更新库存*/
    @POST("/api/v1/seller/goods/update_store")
    fun updateStore(@Body dataMap: List<Map<String, Any>>): Call<BaseEntity<String>>

    /**商品预览*/
    @POST("/api/v1/seller/goods/goods_preview")
    fun getGoodsPreview(@Body dataMap: Map<String, Any>): Call<BaseEntity<GoodsDetailEntity>>


    /**商品变更数量*/
    @POST("/api/v1/seller/goods/get_change_count")
    fun getGoodsChangeCount(@Body dataMap: Map<String, Any>): Call<BaseEntity<GoodsCountEntity>>

    /**-------------- 商品条件查询加载数据与上下架商品 begin--------------*/
    @POST("/api/v1/seller/goods/stat_goods_count")
    fun getGoodsCount(@Body dataMap: Map<String, Any>): Call<BaseEntity<GoodsCountEntity>>

    /**
     * 店铺商品列表（条件查询）
     */
    @POST("/api/v2/seller/goods/get_vendor_goods")
    fun listVendorGoods(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<GoodsEntity>>>

    /**获取更换商品数据*/
    @POST("/api/v1/seller/goods/get_change_goods")
    fun listChangeGoods(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<GoodsEntity>>>

    /**获取限购提示*/
    @POST("/api/v1/seller/goods/get_limit_tips")
    fun getGoodsLimitTips(@Body dataMap: Map<String, Any>): Call<BaseEntity<String>>

    /**确认商品变更*/
    @POST("/api/v1/seller/goods/change_confirm")
    fun confirmGoodsChange(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**商品单个删除*/
    @POST("/api/v1/seller/goods/del")
    fun deleteGoods(@Body vendorSpuId: MutableList<String>): Call<BaseEntity<Any>>

    /**商品批量删除*/
    @POST("/api/v1/seller/goods/del_batch")
    fun deleteGoodsBatch(@Body vendorSpuId: MutableList<String>): Call<BaseEntity<Any>>

    /**商品上架*/
    @POST("/api/v1/seller/goods/on_sale")
    fun putGoodsOnSale(@Body vendorSpuId: MutableList<String>): Call<BaseEntity<Any>>

    /**商品批量上架*/
    @POST("/api/v1/seller/goods/on_sale_batch")
    fun putGoodsOnSaleBatch(@Body vendorSpuId: MutableList<String>): Call<BaseEntity<Any>>

    /**商品下架*/
    @POST("/api/v1/seller/goods/off_sale")
    fun takeGoodsOffSale(@Body vendorSpuId: MutableList<String>): Call<BaseEntity<Any>>

    /**更新价格*/
    @POST("/api/v1/seller/goods/update_price")
    fun updateGoodsPrices(@Body vendorSpuId: MutableList<Map<String, Any>>): Call<BaseEntity<Any>>

    /**商品批量下架*/
    @POST("/api/v1/seller/goods/off_sale_batch")
    fun takeGoodsOffSaleBatch(@Body vendorSpuId: MutableList<String>): Call<BaseEntity<Any>>

    /**获取商品分组*/
    @POST("/api/v1/seller/goods_group/get")
    fun listGoodsGroups(@Body dataMap: Map<String, Any>): Call<BaseEntity<List<GoodsGroupEntity>>>

    /**营销活动可选商品列表*/
    @POST("/api/v1/seller/goods/get_for_promotion_app")
    fun listGoodsForPromotion(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<PromotionEntity>>>

    /**获取商品价格列表*/
    @POST("/api/v1/seller/goods/get_price")
    fun getGoodsPrices(@Body dataMap: Map<String, Any>): Call<BaseEntity<List<GoodsEntity>>>

    /**可分销商品列表*/
    @POST("/api/v1/seller/goods/get_distribution_goods")
    fun listDistributionGoods(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<DistributionGoodsEntity>>>

    //置顶商品
    @POST("/api/v1/seller/goods/top")
    fun topGoods(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**获取商品库存*/
    @POST("/api/v1/seller/goods/get_store")
    fun listStoreGoods(@Body dataMap: Map<String, Any>): Call<BaseEntity<List<GoodsEntity>>>


    /**是否启用商品自动更换*/
    @GET("/api/v1/seller/vendor/get_goods_auto_change")
    fun getGoodsAutoChange(): Call<BaseEntity<Boolean>>

    /**保存商品自动更换*/
    @POST("/api/v1/seller/vendor/save_goods_auto_change")
    fun saveGoodsAutoChange(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>


    /**保存团队码*/
    @POST("/api/v1/seller/vendor/save_team_code")
    fun saveTeamCode(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**保存素材*/
    @POST("/api/v1/seller/material/save_material")
    fun saveMaterial(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>


    /**-------------- 商品分组数据接口 --------------*/

    /**分组商品数量*/
    @POST("/api/v1/seller/goods_group/goods_count")
    fun getGoodsGroupCount(@Body dataMap: Map<String, Any>): Call<BaseEntity<String>>

    /**获取分组商品数*/
    @POST("/api/v1/seller/goods_group/stat_goods_count")
    fun statGoodsGroupCount(@Body dataMap: Map<String, Any>): Call<BaseEntity<List<GoodsGroupEntity>>>

    /**保存分组排序*/
    @POST("/api/v1/seller/goods_group/save_sort")
    fun saveGoodsGroupSort(@Body dataMap: List<Any>): Call<BaseEntity<Any>>

    /**新增分组*/
    @POST("/api/v1/seller/goods_group/add")
    fun addGoodsGroup(@Body dataMap: Map<String, Any>): Call<BaseEntity<GoodsGroupEntity>>

    /**删除该分组*/
    @POST("/api/v1/seller/goods_group/del")
    fun deleteGoodsGroups(@Body dataMap: List<String>): Call<BaseEntity<Any>>

    /**编辑分组*/
    @POST("/api/v1/seller/goods_group/update")
    fun updateGoodsGroup(@Body dataMap: Map<String, Any>): Call<BaseEntity<GoodsGroupEntity>>

    /**分组添加商品*/
    @POST("/api/v1/seller/goods_group/add_goods")
    fun addGoodsToGroup(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**-------------- 客户管理数据接口  begin --------------*/

    /**客户基础信息*/
    @POST("/api/v1/seller/buyer_vendor/get_base_info")
    fun getCustomerBaseInfo(@Body dataMap: Map<String, Any>): Call<BaseEntity<CustomerEntity>>

    /**客户详情*/
    @POST("/api/v1/seller/buyer_vendor/get_details")
    fun getCustomerDetails(@Body dataMap: Map<String, Any>): Call<BaseEntity<CustomerDetailEntity>>

    /**买家信息*/
    @POST("/api/v1/seller/buyer_vendor/get_buyer_info")
    fun getBuyerInfo(@Body dataMap: Map<String, Any>): Call<BaseEntity<BuyerEntity>>

    /**
     * 添加客户
     */
    @POST("/api/v1/seller/buyer_vendor/add_customer")
    fun addCustomer(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**修改客户备注*/
    @POST("/api/v1/seller/buyer_vendor/update_remark")
    fun updateCustomerRemark(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**修改客户积分*/
    @POST("/api/v1/seller/buyer_vendor/update_points")
    fun updateCustomerPoints(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**编辑客户基础信息*/
    @POST("/api/v1/seller/buyer_vendor/update_base_info_app")
    fun updateCustomerBaseInfo(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**修改购买客户状态（启用、禁用）**/
    @POST("/api/v1/seller/buyer_vendor/update_forbid")
    fun updateCustomerForbid(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**获取客户权益卡列表*/
    @POST("/api/v1/seller/buyer_vendor/available_rights_card_list")
    fun listAvailableRightsCards(@Body dataMap: Map<String, Any?>): Call<BaseEntity<BaseListEntity<RightsCardListEntity>>>

    /**
     * 客户列表（排序）
     */
    @POST("/api/v2/seller/buyer_vendor/get_sort_list")
    fun listCustomerSorts(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<CustomerListEntity>>>


    /**-------------- 留言模板 --------------*/

    /**获取全部留言模板*/

    @GET("/api/v1/seller/leave_message_template/get_all")
    fun getAllLeaveMessageTemplates(): Call<BaseEntity<List<LeaveMsgTemplateEntity>>>

    //留言模板列表
    @POST("/api/v1/seller/leave_message_template/get_list_app")
    fun listLeaveMessageTemplates(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<LeaveMsgTemplateEntity>>>

    //留言模板详情
    @POST("/api/v1/seller/leave_message_template/get_by_id")
    fun getLeaveMessageTemplateById(@Body dataMap: Map<String, Any>): Call<BaseEntity<LeaveMsgTemplateEntity>>

    //新增留言模板
    @POST("/api/v1/seller/leave_message_template/insert")
    fun insertLeaveMessageTemplate(@Body leaveMsgTemplate: LeaveMsgTemplateEntity): Call<BaseEntity<Any>>

    //编辑留言模板
    @POST("/api/v1/seller/leave_message_template/update")
    fun updateLeaveMessageTemplate(@Body leaveMsgTemplate: LeaveMsgTemplateEntity): Call<BaseEntity<Any>>

    //删除留言模板
    @POST("/api/v1/seller/leave_message_template/delete")
    fun deleteLeaveMessageTemplate(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //  ---------------------- 商品 end  ------------------------

    /**订单设置 begin*/
    @GET("/api/v1/seller/vendor/get_base_vendor_setting")
    fun getBaseVendorSetting(): Call<BaseEntity<TransSettingEntity>>

    //更新订单设置
    @POST("/api/v1/seller/vendor/update_vendor_order_setting")
    fun updateVendorOrderSetting(@Body setting: TransSettingEntity): Call<BaseEntity<Any>>



    /**分销员 begin*/
    //分销员列表
    @POST("/api/v1/seller/promoter/promoter_list_app")
    fun listPromoters(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<PromoterEntity>>>

    //获取招募链接
    @GET("/api/v1/seller/promoter/get_recruit_url")
    fun getPromoterRecruitUrl(): Call<BaseEntity<String>>

    //添加分销员
    @POST("/api/v1/seller/promoter/promoter_add")
    fun addPromoter(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //清退分销员
    @POST("/api/v1/seller/promoter/repel")
    fun repelPromoter(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //审核分销员列表
    @POST("/api/v1/seller/promoter/audit_list_app")
    fun listPromoterAudits(@Body dataMap: Map<String, Any?>): Call<BaseEntity<BaseListEntity<PromoterAuditEntity>>>

    //审核分销员
    @POST("/api/v1/seller/promoter/audit")
    fun auditPromoter(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    //待审核分销员数量
    @GET("/api/v1/seller/promoter/promoter_unaudit_count")
    fun getPromoterUnauditCount(): Call<BaseEntity<Int>>
    /**分销员 end*/


    /**-------------- 用户管理  begin--------------*/
    /**获取登陆用户列表*/
    @POST("/api/v1/seller/user/list_for_index")
    fun listUsersForIndex(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<WorkersEntity>>>

    // ---------------------- 系统用户 begin ------------------------

    /**
     * 登录
     */
    @POST("/api/v1/seller/user/login")
    fun login(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**
     * 获取上传信息
     */
    @POST("/api/v1/seller/common/get_upload")
    fun getUploadInfo(@Body dataMap: Map<String, Any>): Call<BaseEntity<ImageUploadInfoEntity>>

    /**根据编码获取上传地址*/
    @POST("/api/v1/seller/img/get_upload_url_by_code")
    fun getUploadUrlByCode(@Body dataMap: Map<String, Any>): Call<BaseEntity<ImageUploadInfoEntity>>

    /**登录用户详情*/
    @POST("/api/v1/seller/user/detail")
    fun getUserDetail(@Body dataMap: Map<String, Any>): Call<BaseEntity<WorkersEntity>>

    /**修改登陆用户启用状态*/
    @POST("/api/v1/seller/user/update_enabled_status")
    fun updateUserEnabledStatus(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**新建登陆用户*/
    @POST("/api/v1/seller/user/add")
    fun addUser(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**编辑登录用户信息*/
    @POST("/api/v1/seller/user/update")
    fun updateUser(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**删除系统用户*/
    @POST("/api/v1/seller/user/delete")
    fun deleteUser(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**获取用户编码*/
    @GET("/api/v1/seller/user/get_codes")
    fun getUserCodes(): Call<BaseEntity<List<String>>>

    /**注册时验证码check 校验 */
    @POST("/api/v1/seller/user/static/register_code_judge")
    fun judgeRegisterCode(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**重置密码 */
    @POST("/api/v1/seller/user/static/reset_password")
    fun resetPassword(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>


    /**更改密码*/
    @POST("/api/v1/seller/user/update_password")
    fun updatePassword(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**获取用户基本信息*/
    @GET("/api/v1/seller/user/get_base_user_info")
    fun getBaseUserInfo(): Call<BaseEntity<UserEntity>>

    /**保存用户基本信息*/
    @POST("/api/v1/seller/user/update_base_user_info")
    fun updateBaseUserInfo(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>
    /**-------------- 系统用户 end  --------------*/


    // ---------------------- 帐号 begin ------------------------

    /**注销提示*/
    @GET("/api/v1/seller/user/cancel_tips")
    fun getCancelTips(): Call<BaseEntity<List<String>>>

    /**
     * Returns account-cancellation reasons as ClassEntity items. The order-cancellation
     * getCancelReasons returns plain strings, so the two must not be swapped. It works with
     * getCancelTips and cancelAccount in the same block, and cancelAccount's body map carries
     * whatever choice the caller makes.
     */
    @GET("/api/v1/seller/user/cancel_reason")
    fun getAccountCancelReasons(): Call<BaseEntity<List<ClassEntity>>>

    /**注销帐号*/
    @POST("/api/v1/seller/user/cancel_account")
    fun cancelAccount(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    // ------------------------  帐号 end -------------------------

    // ---------------------- 角色 begin ------------------------

    /**角色列表*/
    @GET("/api/v1/seller/role/list_for_app")
    fun listRolesForApp(): Call<BaseEntity<List<RoleEntity>>>

    /**角色分页列表*/
    @POST("/api/v1/seller/role/list_for_index")
    fun listRolesForIndex(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<RoleEntity>>>

    /**新建角色*/
    @POST("/api/v1/seller/role/add")
    fun addRole(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**编辑角色*/
    @POST("/api/v1/seller/role/update")
    fun updateRole(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**删除角色*/
    @POST("/api/v1/seller/role/delete")
    fun deleteRole(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**判断角色是否正在使用*/
    @POST("/api/v1/seller/role/is_using")
    fun isRoleUsing(@Body dataMap: Map<String, Any>): Call<BaseEntity<Boolean>>

    /**角色菜单树*/
    @POST("/api/v1/seller/role/menu_tree")
    fun getRoleMenuTree(@Body dataMap: Map<String, Any>): Call<BaseEntity<List<AreaEntity>>>

    /**获取默认角色列表*/
    @GET("/api/v1/seller/role/defaults")
    fun getDefaultRoles(): Call<BaseEntity<List<RoleEntity>>>

    /**获取角色详情*/
    @POST("/api/v1/seller/role/detail")
    fun getRoleDetail(@Body dataMap: Map<String, Any>): Call<BaseEntity<RoleEntity>>
    // ------------------------ 角色 end -------------------------
    /**-------------- 用户管理  end --------------*/


    // ---------------------- 营销工具 ------------------------
    //获取营销工具信息
    @POST("/api/v1/seller/common/get_business_info")
    fun getBusinessInfo(@Body dataMap: Map<String, Any>): Call<BaseEntity<BusinessInfoEntity>>


    // ---------------------- 拼团营销   ------------------------

    /**拼团活动列表*/
    @POST("/api/v1/seller/group_activity/list")
    fun listGroupActivities(@Body dataMap: Map<String, Any?>): Call<BaseEntity<BaseListEntity<GroupListEntity>>>

    /**拼团数据*/
    @POST("/api/v1/seller/group_activity/group_list")
    fun listGroupActivityGroups(@Body dataMap: Map<String, Any?>): Call<BaseEntity<RawGroupDataEntity>>

    /**拼团活动列表项*/
    @POST("/api/v1/seller/group_activity/list_item")
    fun getGroupActivityItem(@Body dataMap: Map<String, Any>): Call<BaseEntity<GroupListEntity>>

    /**新增拼团活动*/
    @POST("/api/v1/seller/group_activity/add")
    fun addGroupActivity(@Body group: UploadGroupEntity): Call<BaseEntity<GroupEntity>>

    /**编辑拼团活动*/
    @POST("/api/v1/seller/group_activity/edit")
    fun editGroupActivity(@Body group: UploadGroupEntity): Call<BaseEntity<GroupEntity>>

    /**拼团活动详情*/
    @POST("/api/v1/seller/group_activity/detail")
    fun getGroupActivityDetail(@Body dataMap: Map<String, Any>): Call<BaseEntity<GroupEntity>>

    /**删除拼团活动*/

    @POST("/api/v1/seller/group_activity/delete")
    fun deleteGroupActivity(@Body dataMap: Map<String, Any?>): Call<BaseEntity<Any>>

    /**提前结束拼团活动*/
    @POST("/api/v1/seller/group_activity/early_end")
    fun endGroupActivityEarly(@Body dataMap: Map<String, Any?>): Call<BaseEntity<Any>>

    /**拼团活动分享信息*/
    @POST("/api/v1/seller/group_activity/share")
    fun shareGroupActivity(@Body dataMap: Map<String, Any>): Call<BaseEntity<ShareGroupInfoEntity>>

    // ---------------------- 拼团营销 end ------------------------

    // ---------------------- 秒杀 ------------------------

    /**秒杀活动列表*/
    @POST("/api/v1/seller/seckill/list")
    fun listSecKills(@Body dataMap: Map<String, Any?>): Call<BaseEntity<BaseListEntity<SecKillListEntity>>>

    /**秒杀活动列表项*/
    @POST("/api/v1/seller/seckill/list_item")
    fun getSecKillListItem(@Body dataMap: Map<String, Any>): Call<BaseEntity<SecKillListEntity>>

    /**新增秒杀活动*/
    @POST("/api/v1/seller/seckill/add")
    fun addSecKill(@Body secKill: SecKillEntity): Call<BaseEntity<SecKillEntity>>

    /**编辑秒杀活动*/
    @POST("/api/v1/seller/seckill/edit")
    fun editSecKill(@Body secKill: SecKillEntity): Call<BaseEntity<SecKillEntity>>

    /**秒杀活动详情*/
    @POST("/api/v1/seller/seckill/detail")
    fun getSecKillDetail(@Body dataMap: Map<String, Any>): Call<BaseEntity<SecKillEntity>>

    /**删除秒杀活动*/
    @POST("/api/v1/seller/seckill/delete")
    fun deleteSecKill(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**提前结束秒杀活动*/
    @POST("/api/v1/seller/seckill/early_end")
    fun endSecKillEarly(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**秒杀活动数据*/
    @POST("/api/v1/seller/seckill/activity_data")
    fun getSecKillActivityData(@Body dataMap: Map<String, Any>): Call<BaseEntity<SecKillDataEntity>>

    /**秒杀活动分享信息*/
    @POST("/api/v1/seller/seckill/share")
    fun shareSecKill(@Body dataMap: Map<String, Any>): Call<BaseEntity<ShareSecKillInfoEntity>>

    // ---------------------- 秒杀 end ------------------------

    // ---------------------- 优惠券管理 ------------------------
    /**优惠券列表*/
    @POST("/api/v1/seller/coupon/list")
    fun listCoupons(@Body dataMap: Map<String, Any?>): Call<BaseEntity<BaseListEntity<CouponListEntity>>>

    /**优惠券列表*/
    @POST("/api/v1/seller/coupon/list")
    fun listCouponsByQuery(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<CouponListEntity>>>

    /**新增优惠券*/
    @POST("/api/v1/seller/coupon/add")
    fun addCoupon(@Body coupon: CouponUploadEntity): Call<BaseEntity<CouponListEntity>>

    /**编辑优惠券*/
    @POST("/api/v1/seller/coupon/edit")
    fun editCoupon(@Body coupon: CouponUploadEntity): Call<BaseEntity<CouponListEntity>>

    /**优惠券列表项*/
    @POST("/api/v1/seller/coupon/list_item")
    fun getCouponListItem(@Body dataMap: Map<String, Any>): Call<BaseEntity<CouponListEntity>>

    /**优惠券详情*/
    @POST("/api/v1/seller/coupon/detail")
    fun getCouponDetail(@Body dataMap: Map<String, Any>): Call<BaseEntity<CouponUploadEntity>>

    /**优惠券营销>提前结束*/
    @POST("/api/v1/seller/coupon/early_end")
    fun endCouponEarly(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**优惠券分享信息*/
    @POST("/api/v1/seller/coupon/share")
    fun shareCoupon(@Body dataMap: Map<String, Any>): Call<BaseEntity<ShareCouponInfoEntity>>

    /**停用客户优惠券*/
    @POST("/api/v1/seller/coupon/stop_member_coupon")
    fun stopMemberCoupon(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**客户领取优惠券列表*/
    @POST("/api/v1/seller/coupon/customer_coupon_list_app")
    fun listCustomerCoupons(@Body dataMap: Map<String, Any?>): Call<BaseEntity<BaseListEntity<CouponListEntity>>>

    /**会员优惠券列表*/
    @POST("/api/v1/seller/coupon/member_coupon_list")
    fun listMemberCoupons(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<CouponDataEntity>>>
    //  ---------------------- 优惠券管理 end ------------------------



    /**--------------- 满减 ---------------------*/


    /**新增满减活动*/
    @POST("/api/v2/seller/full_reduction/add")
    fun addFullReduction(@Body discount: UploadReductionEntity): Call<BaseEntity<ReductionEntity>>

    /**编辑满减活动*/
    @POST("/api/v2/seller/full_reduction/edit")
    fun editFullReduction(@Body discount: UploadReductionEntity): Call<BaseEntity<ReductionEntity>>

    /**满减活动详情*/
    @POST("/api/v2/seller/full_reduction/detail")
    fun getFullReductionDetail(@Body dataMap: Map<String, Any>): Call<BaseEntity<ReductionEntity>>

    /**删除满减活动*/
    @POST("/api/v1/seller/full_reduction/delete")
    fun deleteFullReduction(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**满减营销提前结束*/
    @POST("/api/v1/seller/full_reduction/early_end")
    fun endFullReductionEarly(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**满减活动列表*/
    @POST("/api/v2/seller/full_reduction/list")
    fun listFullReductions(@Body dataMap: Map<String, Any?>): Call<BaseEntity<BaseListEntity<ReductionListEntity>>>

    /**检测商品是否可参加满减活动*/
    @POST("/api/v1/seller/full_reduction/check")
    fun checkFullReduction(@Body dataMap: Map<String, Any>): Call<BaseEntity<ReductionCheckGoodsEntity>>

    /**满减活动数据*/
    @POST("/api/v2/seller/full_reduction/activity_data")
    fun getFullReductionActivityData(@Body dataMap: Map<String, Any>): Call<BaseEntity<ReductionListEntity>>

    /**满减活动分享信息*/
    @POST("/api/v2/seller/full_reduction/share")
    fun shareFullReduction(@Body dataMap: Map<String, Any>): Call<BaseEntity<ShareFullReductionInfoEntity>>
    //  ---------------------- 满减 end  ------------------------


    //  ---------------------- 限时折扣 begin  ------------------------

    //新增限时折扣
    @POST("/api/v1/seller/time_limited_discount/add")
    fun addTimeLimitedDiscount(@Body discount: UploadDiscountEntity): Call<BaseEntity<DiscountEntity>>

    /**编辑限时折扣*/
    @POST("/api/v1/seller/time_limited_discount/edit")
    fun editTimeLimitedDiscount(@Body discount: UploadDiscountEntity): Call<BaseEntity<DiscountEntity>>

    /**限时折扣列表项*/
    @POST("/api/v1/seller/time_limited_discount/list_item")
    fun getTimeLimitedDiscountItem(@Body dataMap: Map<String, Any>): Call<BaseEntity<DiscountListEntity>>

    /**限时折扣详情*/
    @POST("/api/v1/seller/time_limited_discount/detail")
    fun getTimeLimitedDiscountDetail(@Body dataMap: Map<String, Any>): Call<BaseEntity<DiscountEntity>>

    /**限时折扣提前结束*/
    @POST("/api/v1/seller/time_limited_discount/early_end")
    fun endTimeLimitedDiscountEarly(@Body dataMap: Map<String, Any?>): Call<BaseEntity<Any>>

    /**限时折扣列表*/
    @POST("/api/v1/seller/time_limited_discount/list")
    fun listTimeLimitedDiscounts(@Body dataMap: Map<String, Any?>): Call<BaseEntity<BaseListEntity<DiscountListEntity>>>

    /**营销活动列表*/
    @GET("/api/v1/seller/time_limited_discount/static/promotion_list")
    fun getTimeLimitedPromotionList(): Call<BaseEntity<List<PromotionListEntity>>>

    /**删除限时折扣*/
    @POST("/api/v1/seller/time_limited_discount/delete")
    fun deleteTimeLimitedDiscount(@Body dataMap: Map<String, Any?>): Call<BaseEntity<Any>>

    /**检测商品是否可参加限时折扣*/
    @POST("/api/v1/seller/time_limited_discount/check")
    fun checkTimeLimitedDiscount(@Body dataMap: Map<String, Any>): Call<BaseEntity<ReductionCheckGoodsEntity>>

    /**可叠加的营销活动*/
    @POST("/api/v1/seller/activity/get_overlay_promotion_list")
    fun listOverlayPromotions(@Body dataMap: Map<String, Any>): Call<BaseEntity<List<PromotionListEntity>>>

    /**限时折扣分享信息*/
    @POST("/api/v1/seller/time_limited_discount/share")
    fun shareTimeLimitedDiscount(@Body dataMap: Map<String, Any>): Call<BaseEntity<ShareDiscountInfoEntity>>
    //  ---------------------- 限时折扣 end  ------------------------



    /**新增常见问题*/
    @POST("/api/v1/seller/quick_message/insert_common_questions")
    fun insertCommonQuestions(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**编辑常见问题*/
    @POST("/api/v1/seller/quick_message/update_common_questions")
    fun updateCommonQuestions(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**获取常见问题*/
    @GET("/api/v1/seller/quick_message/get_common_questions")
    fun getCommonQuestions(): Call<BaseEntity<List<UsualQuestionEntity>>>


    /** 编辑欢迎语*/
    @POST("/api/v1/seller/quick_message/save_welcome_message")
    fun saveWelcomeMessage(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /** 获取欢迎语*/
    @GET("/api/v1/seller/quick_message/get_welcome_message")
    fun getWelcomeMessage(): Call<BaseEntity<String>>


    /**新增自动回复*/
    @POST("/api/v1/seller/quick_message/insert_auto_reply")
    fun insertAutoReply(@Body dataMap: MutableMap<String, Any>): Call<BaseEntity<Any>>

    /**删除自动回复*/
    @POST("/api/v1/seller/quick_message/delete_auto_reply")
    fun deleteAutoReply(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**编辑自动回复*/
    @POST("/api/v1/seller/quick_message/update_auto_reply")
    fun updateAutoReply(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /** 获取自动回复库*/
    @GET("/api/v1/seller/quick_message/get_auto_reply")
    fun getAutoReplies(): Call<BaseEntity<List<QuickReplyEntity>>>


    //会员权益工具

    /**设置权益**/
    @POST("/api/v1/seller/rights_card/set_rights")
    fun setRightsCardRights(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>


    /**权益卡列表*/
    @POST("/api/v1/seller/rights_card/list_app_page")
    fun listRightsCardsForPage(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<RightsCardListEntity>>>


    /**获取商家所拥有的权益卡列表**/
    @POST("/api/v1/seller/buyer_vendor/setting_rights_card_list_app")
    fun listSettingRightsCards(@Body dataMap: Map<String, Any?>): Call<BaseEntity<BaseListEntity<RightsCardListEntity>>>


    /**获取权益卡详情**/
    @POST("/api/v1/seller/rights_card/detail_app")
    fun getRightsCardDetail(@Body dataMap: Map<String, Any>): Call<BaseEntity<RightsCardDetailEntity>>


    /**删除权益**/
    @POST("/api/v1/seller/rights_card/delete_app")
    fun deleteRightsCard(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**关闭权益卡**/
    @POST("/api/v1/seller/rights_card/off")
    fun turnOffRightsCard(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**开启权益卡**/
    @POST("/api/v1/seller/rights_card/on")
    fun turnOnRightsCard(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**禁用权益卡**/
    @POST("/api/v1/seller/rights_card/disable")
    fun disableRightsCard(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**启用权益卡**/
    @POST("/api/v1/seller/rights_card/enable")
    fun enableRightsCard(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**发放权益卡**/
    @POST("/api/v1/seller/rights_card/issue")
    fun issueRightsCard(@Body dataMap: Map<String, Any>): Call<BaseEntity<RightsCardIssueEntity>>

    /**启动日志**/
    @POST("/api/v1/seller/vendor/static/start_log")
    fun startVendorLog(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>



    /**赠品活动列表*/
    @POST("/api/v1/seller/promotion_gift/get_list")
    fun listPromotionGifts(@Body dataMap: Map<String, Any?>): Call<BaseEntity<BaseListEntity<GiftEntity>>>

    /**赠品活动详情*/
    @POST("/api/v1/seller/promotion_gift/get_by_id")
    fun getPromotionGiftById(@Body dataMap: Map<String, Any>): Call<BaseEntity<GiftEntity>>

    /**新增*/
    @POST("/api/v1/seller/promotion_gift/add")
    fun addPromotionGift(@Body dataMap: MutableMap<String, Any?>): Call<BaseEntity<String>>

    /**编辑*/
    @POST("/api/v1/seller/promotion_gift/update")
    fun updatePromotionGift(@Body dataMap: MutableMap<String, Any?>): Call<BaseEntity<String>>

    /**删除*/
    @POST("/api/v1/seller/promotion_gift/delete")
    fun deletePromotionGift(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**赠品发放记录*/
    @POST("/api/v1/seller/promotion_gift/get_send_list")
    fun listGiftSendRecords(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<GiftDataEntity>>>

    /**结束*/
    @POST("/api/v1/seller/promotion_gift/end")
    fun endPromotionGift(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**可选赠品列表*/
    @POST("/api/v1/seller/promotion_gift/get_optional_list")
    fun listOptionalPromotionGifts(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<GiftInfoEntity>>>


    /**立即授权*/
    @GET("/api/v1/seller/third_authorization/static/authorize_now")
    fun getAuthorizeNow(): Call<BaseEntity<AuthorizeEntity>>

    /**
     * 保存店铺支付设置
     */
    @POST("/api/v1/seller/vendor/save_vendor_setting_for_pay")
    fun saveVendorPaySetting(@Body setting: PaySettingEntity): Call<BaseEntity<Any>>

    /**
     * 获取店铺支付设置
     */
    @GET("/api/v1/seller/vendor/get_vendor_setting_for_pay")
    fun getVendorPaySetting(): Call<BaseEntity<PaySettingEntity>>

    /**获取商家服务初始化信息*/
    @GET("/api/v1/seller/pay/get_vendor_service_init_app")
    fun getVendorServiceInit(): Call<BaseEntity<VendorFeaturesEntity>>

    /**获取商家服务地址*/
    @GET("/api/v1/seller/pay/get_vendor_service_url")
    fun getVendorServiceUrl(): Call<BaseEntity<String>>

    /**商家服务支付宝签名**/
    @POST("/api/v1/seller/pay/get_vendor_service_ali_sign")
    fun getAliServiceSign(@Body dataMap: Map<String, Any>): Call<BaseEntity<String>>

    /**商家服务微信签名**/
    @POST("/api/v1/seller/pay/get_vendor_service_wx_sign")
    fun getWxServiceSign(@Body dataMap: Map<String, Any>): Call<BaseEntity<String>>

    /**支付方式列表*/
    @POST("/api/v1/seller/pay/get_app_payment_list")
    fun getAppPaymentList(@Body dataMap: Map<String, Any>): Call<BaseEntity<PayWayResultEntity>>

    //获取认证信息
    @POST("/api/v1/seller/vendor/get_identification_info")
    fun getIdentificationInfo(@Body dataMap: Map<String, Any>): Call<BaseEntity<VendorVerifyInfoEntity>>

    /**提交企业认证信息*/
    @POST("/api/v1/seller/vendor/submit_enterprise_identification_info")
    fun submitEnterpriseIdentification(@Body dataMap: MutableMap<String, Any>): Call<BaseEntity<Any>>

    /**提交证件认证信息*/
    @POST("/api/v1/seller/vendor/submit_document_identification_info")
    fun submitDocumentIdentification(@Body dataMap: MutableMap<String, Any>): Call<BaseEntity<Any>>

    /**更新企业认证过期信息*/
    @POST("/api/v1/seller/vendor/update_enterprise_identification_expired_info")
    fun updateEnterpriseIdentificationExpiredInfo(@Body dataMap: MutableMap<String, Any>): Call<BaseEntity<Any>>

    /**更新个人认证过期信息*/
    @POST("/api/v1/seller/vendor/update_person_identification_expired_info")
    fun updatePersonIdentificationExpiredInfo(@Body dataMap: MutableMap<String, Any>): Call<BaseEntity<Any>>



    /**店铺公告列表*/
    @POST("/api/v1/seller/announcement/list")
    fun listAnnouncements(@Body map: MutableMap<String, Any>): Call<BaseEntity<BaseListEntity<VendorAnnouncementEntity>>>

    /**新增公告*/
    @POST("/api/v1/seller/announcement/add")
    fun addAnnouncement(@Body map: MutableMap<String, Any>): Call<BaseEntity<Any>>

    /**删除公告*/
    @POST("/api/v1/seller/announcement/del")
    fun deleteAnnouncement(@Body map: MutableMap<String, Any>): Call<BaseEntity<Any>>

    /**包邮活动列表*/
    @POST("/api/v1/seller/free_shipping/get_list_app")
    fun listFreeShippings(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<FreeShippingListEntity>>>

    /**包邮配送方式列表*/
    @GET("/api/v1/seller/free_shipping/get_delivery_type_list")
    fun getFreeShippingDeliveryTypes(): Call<BaseEntity<List<FreeShippingDeliveryTypeEntity>>>

    /**新增包邮活动*/
    @POST("/api/v1/seller/free_shipping/add")
    fun addFreeShipping(@Body freeShipping: FreeShippingEntity): Call<BaseEntity<FreeShippingEntity>>

    /**提前结束包邮活动*/
    @POST("/api/v1/seller/free_shipping/early_end")
    fun endFreeShippingEarly(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**包邮活动详情*/
    @POST("/api/v1/seller/free_shipping/get_detail")
    fun getFreeShippingDetail(@Body dataMap: Map<String, Any>): Call<BaseEntity<FreeShippingEntity>>

    /**编辑包邮活动*/
    @POST("/api/v1/seller/free_shipping/edit")
    fun editFreeShipping(@Body freeShipping: FreeShippingEntity): Call<BaseEntity<FreeShippingEntity>>

    /**包邮活动列表项*/
    @POST("/api/v1/seller/free_shipping/get_list_item")
    fun getFreeShippingListItem(@Body dataMap: Map<String, Any>): Call<BaseEntity<FreeShippingListEntity>>

    /**删除包邮活动*/
    @POST("/api/v1/seller/free_shipping/single_delete")
    fun deleteSingleFreeShipping(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>


    // ---------------------- 核销 ------------------------

    /**核销类型*/
    @GET("/api/v1/seller/verify/get_type")
    fun getVerifyTypes(): Call<BaseEntity<List<VerifyTypeEntity>>>

    /**核销查询类型*/
    @GET("/api/v1/seller/verify/get_query_type")
    fun getVerifyQueryTypes(): Call<BaseEntity<List<VerifyTypeEntity>>>

    /**核销校验*/
    @POST("/api/v2/seller/verify/check")
    fun checkVerify(@Body dataMap: Map<String, Any>): Call<BaseEntity<VerifyEntity>>

    /**核销*/
    @POST("/api/v1/seller/verify/verify")
    fun verify(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**核销记录列表*/
    @POST("/api/v2/seller/verify/get_list")
    fun listVerifications(@Body dataMap: Map<String, Any>): Call<BaseEntity<BaseListEntity<VerifyEntity>>>

    /**核销信息*/
    @POST("/api/v1/seller/verify/get")
    fun getVerify(@Body dataMap: Map<String, Any>): Call<BaseEntity<VerifyEntity>>

    /**核销详情*/
    @POST("/api/v1/seller/verify/get_details")
    fun getVerifyDetails(@Body dataMap: Map<String, Any>): Call<BaseEntity<VerifyEntity>>

    // ---------------------- 核销 end ------------------------


    // 获取OSS临时凭证
    @GET("/api/v1/seller/img/get_sts_token")
    fun getStsToken(): Call<BaseEntity<OSSEntity>>

    /**
     * Posts a free-form map. The interface checks neither the recipient nor the content keys, and
     * the reply payload is typed Any, so a caller should rely only on the BaseEntity wrapper to
     * judge success.
     */
    @POST("/api/v1/seller/common/send_mail")
    fun sendMail(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**意见反馈*/
    @POST("/api/v1/seller/feedback/add")
    fun addFeedback(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>


    /**关闭店铺*/
    @POST("/api/v1/seller/vendor/close_vendor")
    fun closeVendor(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>

    /**帮助中心文章列表*/
    @POST("/api/v1/seller/article/static/class_article_list")
    fun listClassArticles(@Body dataMap: Map<String, Any>): Call<BaseEntity<List<HelpCenterEntity>>>

    /**
     * Unlike most endpoints here, the body is Map<String, String>, so every value must already be
     * a string: numbers or nested objects cannot be passed without converting them first. The path
     * sits under common/static, and the reply is parsed into GTApi1Entity. Nothing in this
     * interface links this call to submitSecondApiCode, so any sequence between them is left to
     * the caller.
     */
    @POST("/api/v1/seller/common/static/first_api")
    fun callFirstApi(@Body parameter: Map<String, String>): Call<BaseEntity<GTApi1Entity>>

    /**
     * Takes a Map<String, Any> body, unlike callFirstApi's string-only map, so values of other
     * types can be sent. Only the BaseEntity wrapper of the reply is typed, with the payload as
     * Any.
     */
    @POST("/api/v1/seller/common/static/second_api_code")
    fun submitSecondApiCode(@Body dataMap: Map<String, Any>): Call<BaseEntity<Any>>


    /**获取主营类目*/
    @GET("/api/v1/seller/common/static/get_main_categories")
    fun getMainCategories(): Call<BaseEntity<List<ClassEntity>>>

    /**全国地区树*/
    @GET("/api/v1/seller/common/china_area_tree")
    fun getChinaAreaTree(): Call<BaseEntity<List<AreaEntity>>>

    /**数据分析页签*/
    @POST("/api/v1/seller/data_analysis/get_tab_pages")
    fun getDataAnalysisTabPages(): Call<BaseEntity<List<HomeEntity.GuideEntity>>>

    /**根据编码获取提示*/
    @POST("/api/v2/seller/tips/get_tip_by_code")
    fun getTipByCode(@Body dataMap: Map<String, Any>): Call<BaseEntity<TipEntity>>

    /**向指定地址提交数据*/
    @POST
    fun postToUrl(@Url url: String, @Body dataMap: Any): Call<BaseEntity<Any>>


    /**获取IM用户签名*/
    @POST("/api/v1/seller/im/static/get_user_sig")
    fun getUserSig(@Body content: Map<String, String>): Call<BaseEntity<String>>


    /**获取店铺忽略的IM群组*/
    @GET("/api/v1/seller/im/group/get_vendor_ignore_group_list")
    fun getIgnoredImGroups(): Call<BaseEntity<List<String>>>


    /**创建自定义IM群组*/
    @POST("/api/v1/seller/im/group/custom_create")
    fun createCustomImGroup(@Body parameter: MutableMap<String, Any>): Call<BaseEntity<Any>>
}
