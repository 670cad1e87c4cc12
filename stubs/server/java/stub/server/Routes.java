/*
 * Part of the stand-in for the seller REST backend (see StubServer): the table that routes each
 * endpoint of app/api/SellerApi.kt to one generic operation (Ops) over one collection (Store).
 *
 * A line: <path> <operation> <collection> [param=value | flag]...   ("1/x" = /api/v1/seller/x,
 * "2/x" = /api/v2/seller/x; "-" = no collection). Params:
 *   key=a,b     body keys naming the record(s) (default: the collection's id field, then "id")
 *   f=a>b~v     filter: body key a must equal record field b (a alone: same name); value v = any
 *   q=a,b       record fields searched for the body's keywords/keyword/searchKey
 *   where=k:v   fixed filter; user=f records whose field f holds the session's user id
 *   set=k:v     fields written by add/update/put; inc=a>b adds body a to record field b
 *   now=f[:ms]  (add/update) field f takes the time of the change (text, or epoch ms)
 *   every=msg   the record must also hold each other key the body gives non-empty, else the request fails with msg
 *   with=c>arr  (one) the answer's array arr holds the shop's records of collection c
 *   reprice     (order price change) the pay amount and its texts follow, the change is listed in changePriceList
 *   ship        (shipment, logistics change) the orders' deliveries and latest tracking line follow
 *   subid=arr>f each element of array arr without field f gets a new id (before derive)
 *   tree=p>c    (all) records naming another's id in field p are nested in its array c
 *   derive=a<p  an empty field a takes the record's value at path p (x.0.y) on add/update; a<¥p with the sign before it
 *   keep=a,b    on update, an empty value sent for a leaves the stored one
 *   map=a>b     body key a is stored as record field b
 *   ret=f       answer only field f of the result; field=f  (all) answer field f of each record
 *   flip=f      (update) turns the boolean field f over
 *   excl=f      (add, update) f true on this record makes it false on the shop's others (defaults)
 *   in=arr      (update with a list body) match elements of the records' array field arr
 *   also=c      also add the request as a record of collection c (shipments, records of a change)
 *   paid=f      (one) field f answers the shop's paid-service status
 *   code        the body's verifyCode must be a code sent to its mobile/e-mail or the account's
 *   drop=a,b    fields left out of the answer's record(s) (another endpoint's entity reads them in another shape)
 *   open        no token needed (so is every /static/ path)
 *   name=cond   (count) name counts the records meeting cond: [coll/]field:value[|value][,field:value][+sumField] or *
 *               (coll/: another collection of the shop; +f: the sum of field f)
 *   base=c      (count) the answer starts from the shop's record of collection c; (share) a field the record lacks is c's
 *   max=n       (add) the shop holds at most n records of the collection
 *   goodsOf=a>b (get) the answer's array b holds the shop's goods named by vendorSpuId in its list a
 *   named=a<b   (goodsOf) each of those goods also holds field a with its field b (a saved activity's detail names)
 *   fill=a.b<c  (get) each element of array b in the elements of array a is the record of c its id names, its own fields over it
 *   coupon      (add/update) the coupon's threshold, goods and validity texts are written from its rules
 *   texts       (add/update) an activity's list texts are written from what it holds (Ops.activityTexts)
 *               (every add/update: a record holding promotionOverlay holds its 优惠叠加 names in promotionOverlayStr)
 *   delta=a>b   (update) field b changes by as much as field a does
 *   cashout     (add) a cash-out's amount, currency, account, tip and time texts, and the shop's balance falls by it; card  (add) a bank card's name/number texts
 *   join=f>c.g>h[@k:v][,...]  field h takes field g (g=a+b: a and b joined) of the record of collection c named by field f (whose k is v);
 *               c.arr.g: of the element of c's array arr named by its field f (f|p: f empty, the first element of the record p names); (one, get) the answer is the record with the body over it
 *   writeoff    (update) who and when; rights named in rightsList lose the times written off, its pickup order completes
 *   web=a,b     empty fields a, b answer the record's loopback page /pages/coll/id (share links /s/coll/id are QR images)
 *   month=a>f   records whose time f is in the month of the body's time a (epoch ms, or a date 2026.12.01); shop=k:v also sets field k of the shop
 *   range=a~b>f records whose field f lies from the body's a to its b (either may be empty): times, or amounts (¥29.90)
 *   refs=a>c>b  (answers) array b holds the shop's records of collection c named by the record's list a
 *   tally=f<c.a[@k:v] (answers) f counts the shop's records of collection c whose array a holds the record's id (and whose k is v)
 *   price=f<[¥]arr.g[~] (add/update) f is the lowest g of array arr's elements as money (¥: with the sign; ~: lo~hi if they differ)
 *   place=f<a+b+c (add/update) f joins the names of the areas (tree) named by fields a, b, c
 *   cascade=p   (delete) records naming a deleted one in field p are deleted too
 *   union=f     (update) an array f sent is added to the stored one instead of replacing it
 *   joined=f<a.s (add/update) f lists the s values of the record's array a, joined by 、
 *   im          (add) the record's chat group is made on the IM side (StubServer.imGroup)
 *   stamp=f     (add) a new record's empty field f holds the time it was made; signed=f<n: f is n with its sign (+5)
 *   refundable=f<c.a (get) f is what may still be refunded of the body's orderGoodsId (its line, no shipping fee) or of the
 *               order (payAmount): what was paid less field a of collection c's records made for it (Ops.refundable)
 *   as=k        (list) the page's records answer under k; name=cond (as for count) adds those counts beside them
 *   each        (op) the body's map from=m sets field to=f of the record whose key=k field is each key
 * Operation order: a list body of {id, children} puts the collection's records in that order.
 *   bytime[=s,e] status follows the record's time span s..e (default startTime,endTime): 1 running,
 *               0 not started (the app's tab code), 2 ended (2 stays: ended early)
 */
package stub.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Routes {

    static final class Route {
        final String op, coll;
        final Map<String, String> p = new LinkedHashMap<>();
        final boolean open;

        Route(String path, String[] t) {
            op = t[1];
            coll = t[2];
            for (int i = 3; i < t.length; i++) {
                int e = t[i].indexOf('=');
                p.put(e < 0 ? t[i] : t[i].substring(0, e), e < 0 ? "" : t[i].substring(e + 1));
            }
            open = p.containsKey("open") || path.contains("/static/");
        }
    }

    private static final String TABLE = """
        1/version_info/static/get_one                 one appVersion
        1/common/index_page_app                       one home
        1/goods_change/get_message                    one goodsChange
        1/tools/get_tools                             all tools
        1/order/get_order_list_app                    list orders f=status~0,buyerId,type q=orderSn,receiverName,receiverMobile,buyerName,buyerId
        1/order/get_buyer_order_list_app              list orders f=buyerId,status~0 q=orderSn
        1/order/get_cancel_reason                     all classes where=kind:orderCancel field=name
        1/order/cancel_order                          update orders map=reason>cancelReason set=status:0,statusStr:已关闭
        1/order/update_order_receive_info             update orders set=hasModifiedAddress:true
        1/order/export_order                          add exports
        1/order/notice_pick_up                        update orders set=pickupNoticed:true
        1/order/get_order_detail_app                  get orders
        1/order/get_order_detail_for_list_refresh     get orders
        1/order/change_price                          update orders map=goodsAmount>goodsPayAmount,memo>changePriceMemo also=priceChanges reprice
        1/order/init_update_change_price              get orders
        1/order/update_order_seller_memo              update orders map=memo>sellerMemo
        1/order/get_order_sn_by_pick_code             get orders key=pickupCode ret=orderSn
        1/order/receive_order_by_pick_code            update orders key=orderSn,pickupCode set=status:40,statusStr:已完成 now=finishTime:ms every=提货码错误
        1/order/get_mesh_order_list                   list orders f=receiverName,receiverMobile,receiverAddress where=status:20
        1/order/get_order_count_limit                 one vendors ret=orderCountLimitTip
        1/refund/count                                count refunds vendorProcessCount=status:1 buyerProcessCount=status:2 supplierProcessCount=status:3 totalCount=*
        1/refund/list                                 list refunds f=status~0,refundSn,orderSn q=refundSn,orderSn,goodsName
        1/refund/detail                               get refunds
        1/logistics/get_order_modify_logistics_info   all deliveries f=orderSn drop=trackNoStr
        1/logistics/update_order_modify_logistics_info update orders also=deliveryChanges ship
        1/order/get_order_after_sale_good_list        get orders ret=goodsList
        1/refund/seller_refund_init                   get orders join=orderGoodsId>orders.goodsList.name>name,orderGoodsId>orders.goodsList.specDesc>specDesc,orderGoodsId>orders.goodsList.imageUrl>imageUrl refundable=maxRefundPrice<sellerRefunds.refundAmount
        1/refund/seller_refund_apply                  add sellerRefunds map=price>refundAmount derive=refundPriceStr<¥refundAmount now=completeTime:ms,time join=orderGoodsId|orderSn>orders.goodsList.name>name,orderGoodsId|orderSn>orders.goodsList.specDesc>specDesc,orderGoodsId|orderSn>orders.goodsList.imageUrl>imageUrl
        1/refund/seller_refund_list_app               list sellerRefunds f=orderSn
        1/refund/refund_goods_reject                  update refunds map=reason>refuseReason set=status:2,statusStr:已拒绝退货 also=negotiations
        1/refund/refund_goods_pass                    update refunds set=status:2,statusStr:待买家退货 also=negotiations join=addressId>refundAddresses.name>returnReceiver,addressId>refundAddresses.mobile>returnMobile,addressId>refundAddresses.area+address>returnAddress
        1/refund/refund_negotiate_list                all negotiations f=refundSn
        1/refund/refund_goods_receive                 update refunds set=status:1,statusStr:已收货待退款 also=negotiations
        1/refund/refund_goods_unreceive               update refunds set=status:2,statusStr:未收到退货 also=negotiations
        1/refund/refund_money_pass                    update refunds set=status:4,statusStr:退款成功 also=negotiations
        1/refund/refund_money_reject                  update refunds map=reason>refuseReason set=status:5,statusStr:已拒绝退款 also=negotiations
        1/refund/seller_refund_active_list            all sellerRefunds f=orderSn,orderGoodsId
        1/refund_address/get_list                     list refundAddresses
        1/refund_address/insert                       add refundAddresses excl=default
        1/refund_address/update                       update refundAddresses excl=default
        1/refund_address/delete                       delete refundAddresses
        1/wallet_account/index_app                    one wallets
        2/wallet_account/balance_app                  one wallets ret=currentBalanceAmountStr
        1/wallet_account/get_flow_query_condition     one flowConditions
        1/wallet_account/flow_list_app                list   walletFlows f=orderSn,type,orderTypeList>orderType,tradeTypeList>tradeType,transactionTypeList>transactionType q=orderSn,tradeNo month=startTime>time range=minPrice~maxPrice>payAmountStr
        1/wallet_account/unsettled_list_app           list walletFlows where=settleStatus:unsettled
        1/wallet_account/freeze_list_app              list walletFlows where=settleStatus:frozen
        1/wallet_account/trade_detail_app             get walletFlows map=tradeNo>sn key=sn f=tradeType,type>lists
        1/points/get_record_list_app                  list pointRecords f=buyerId
        1/wallet_account/bill_setting_detail_app      one vendors
        1/wallet_account/update_bill_currency         put vendors map=currencyType>billCurrency
        1/wallet_cash_out/list_app                    list cashOuts f=status~0 month=dateStr>time
        1/wallet_cash_out/apply_init_app              one cashOutInit with=bankCards>accountList
        1/wallet_cash_out/apply                       add cashOuts set=status:1,statusStr:审核中 cashout
        1/wallet_cash_out/check                       paid -
        1/bank_card/add                               add bankCards max=3 card
        1/bank_card/list_app                          all bankCards
        1/bank_card/del                               delete bankCards code
        1/bank_card/set_default                       update bankCards set=defaultFlag:true excl=defaultFlag code
        1/bank_card/get_info                          get bankCards code
        1/common/get_bank_name                        first banks prefix=cardNo>bin
        1/bank_card/get_bank_name_list                all banks q=bankName field=bankName
        1/bank_card/check_verify_code                 checkCode - code
        1/pay/get_company_account                     one companyAccount
        1/pay/submit_remit_account                    add remittances set=status:0
        1/buyer_tag/app/get_page                      list buyerTags q=name tally=num<customers.tagIds
        1/buyer_tag/delete                            delete buyerTags
        1/buyer_tag/create                            add buyerTags set=num:0
        1/buyer_tag/update                            update buyerTags
        1/buyer_tag/get                               get buyerTags tally=num<customers.tagIds
        1/buyer_tag/app/get_page/buyer                list customers f=id>tagIds,tagId>tagIds q=nickname,mobile
        1/buyer_tag/batch/marking                     update customers key=buyerIds map=tagsId>tagIds
        1/buyer_tag/get/all                           all buyerTags tally=num<customers.tagIds
        1/message/message_type_list                   all msgTypes
        1/message/read_message_by_type                update msgTypes key=type set=unReadNum:0
        1/message/message_setting_list                all msgSettings
        1/message/set_push_status                     each msgSettings from=typePushStatusMap key=type to=open
        1/message/list                                list messages f=type
        1/buyer_vendor/get_browse_history_list        list footprints f=buyerId q=name
        1/vendor/static/get_currency_area_tree        all regions
        1/common/get_management_list                  all manageMenus field=items
        1/vendor/static/register                      register - code
        1/vendor/get_closed_code_tip                  one vendors ret=closedCodeTip
        1/vendor/add                                  add vendors
        1/vendor/update_base_vendor_info              put vendors
        1/vendor/share                                share vendors qr set=miniProgramQrCodeMemo:扫描或长按识别小程序码
        1/promoter/share_recruit                      share recruitShares
        1/vendor/get_version                          one vendorStatus paid=payed
        1/vendor/static/get_area_info_haven_earth     all areas
        1/vendor/switch                               switch -
        1/vendor/get_choose_list                      list vendors user=userIds
        1/vendor/get_pick_up_setting_info             one pickupSettings with=pickupPoints>pickupList
        1/vendor/update_pick_up_setting               put pickupSettings
        1/vendor/delete_pick_up_info                  delete pickupPoints
        1/vendor/get_pick_up_info                     get pickupPoints
        1/vendor/get_vendor_info                      one vendors
        1/vendor/get_vendor_auth_info                 one identifications
        1/vendor/get_passable_store_type              all classes where=kind:storeType field=name
        1/vendor/vendor_business_status               one businessStatus
        1/vendor/save_vendor_business_status          put businessStatus
        1/vendor/judge_original_binding               checkCode - code
        1/vendor/rebinding                            put vendors code
        1/vendor/get_base_vendor_info                 one vendors
        1/vendor/add_pick_up_info                     add pickupPoints
        1/common/static/get_vendor_model_image        one appInfo ret=vendorModelImage
        1/vendor_page/get_app                         list vendorPages q=name web=prevUrl,copyUrl
        1/vendor_page/del                             delete vendorPages
        1/common/static/get_app_info                  one appInfo
        1/order/get_app_order_list_count              count orders pendingPaymentCount=status:10 toBeDeliveredCount=status:20 deliveredCount=status:30 totalCount=*
        2/order/get_homepage_order_data               count orders base=homeOrderTexts toBePaidCount=status:10 toBeDeliveredCount=status:20 refundCount=refunds/status:1|2|3 amountStr=status:20|30|40+payAmount count=status:20|30|40
        1/logistics/situation                         list goods f=id>shippingFeeTemplateId drop=goodsDetails,goodsProducts
        1/logistics/get_order_trackingInfo            all deliveries f=orderSn
        1/logistics/get_list                          all shippingTemplates
        1/logistics/get_detail                        get shippingTemplates
        1/logistics/set_default                       update shippingTemplates set=defaultFlag:true excl=defaultFlag
        1/logistics/insert                            add shippingTemplates set=defaultFlag:false now=updateTime
        1/logistics/update                            update shippingTemplates now=updateTime
        1/logistics/get_freight_calc_rule_type_info   one shippingRules
        1/logistics/update_freight_calc_rule_type     put shippingRules
        1/logistics/delete                            delete shippingTemplates
        1/logistics/get_logistics_source_list         all classes where=kind:logisticsSource
        1/logistics/get_delivery_type_list            all deliveryTypes
        1/express/selectAll                           one expressCompanies
        1/vendor/get_vendor_last_express              one lastExpress
        2/logistics/single_order_send                 update orders set=status:30,statusStr:已发货 ship
        1/logistics/combine_order_send                update orders key=orderSnList set=status:30,statusStr:已发货 ship
        1/logistics/get_order_goods_send_info         get orders
        1/order/send_order_check                      one vendors ret=sendOrderCheck
        1/new_product_remind/detail                   one productReminds
        1/new_product_remind/save                     put productReminds
        1/goods/static/get_goods_label                all classes where=kind:goodsLabel
        2/goods/share_app                             share goods base=goodsShare qr shopName=storeName set=qrCodeMemo:长按识别二维码查看商品 derive=goodsName<name,goodsPriceStr<priceStr,goodsImage<imageUrls.0,goodsImageList<imageUrls,copyText<wapUrl
        1/goods/get_usual_classification              first classes where=kind:usual
        1/goods/get_all_classification_tree           all classes where=kind:category
        1/goods/get_classification_tree               all classes where=kind:category
        1/goods/get_usual_brand                       first brandGroups where=usual:true
        1/goods/get_brand_group_initial               all brandGroups
        1/goods/get_spec                              all classes where=kind:spec
        1/vendor/get_passable_certificate_type        all classes where=kind:certificate
        2/vendor/get_base_vendor_setting_for_goods    one vendors
        1/vendor/update_goods_setting                 put vendors
        1/goods/get_by_id                             get goods
        1/goods/add                                   add goods set=saleCount:0,type:1 subid=goodsProducts>vendorSkuId,goodsProducts>skuId derive=skuId<goodsProducts.0.skuId,vendorSkuId<goodsProducts.0.vendorSkuId,imageUrl<imageUrls.0,firstImageUrl<imageUrls.0,price<goodsProducts.0.price,priceStr<goodsProducts.0.price,minPrice<goodsProducts.0.price,maxPrice<goodsProducts.0.price,storeCount<goodsProducts.0.storeCount skus
        1/goods/distribution                          distribute goods market=distributionGoods set=type:2 skus
        1/goods/update                                update goods keep=status derive=imageUrl<imageUrls.0,firstImageUrl<imageUrls.0,price<goodsProducts.0.price,priceStr<goodsProducts.0.price,storeCount<goodsProducts.0.storeCount skus sub=goodsProducts>skuId
        1/goods/get_details                           get goods drop=goodsDetails,goodsProducts
        1/goods/get_distribution_goods_by_id          get distributionGoods key=spuId
        1/goods/get_distribution_details              marketGet distributionGoods key=spuId
        1/goods/update_store                          update goods key=skuId in=goodsProducts skus
        1/goods/goods_preview                         get goods key=vendorSpuId,spuId or=distributionGoods page=url
        1/goods/get_change_count                      count goods where=changed:true q=name onSaleCount=status:0 inWarehouseCount=status:10 soldOutCount=status:0,storeCount:0
        1/goods/stat_goods_count                      count goods q=name onSaleCount=status:0 inWarehouseCount=status:10 soldOutCount=status:0,storeCount:0
        2/goods/get_vendor_goods                      list goods f=statusLabel~0,goodsGroupId>goodsGroupIds,goodsLabel q=name drop=goodsDetails,goodsProducts pin=top alias=statusLabel.3>status:0+storeCount:0
        1/goods/get_change_goods                      list goods f=statusLabel~0 q=name where=changed:true drop=goodsDetails,goodsProducts pin=top
        1/goods/get_limit_tips                        one vendors ret=goodsLimitTip
        1/goods/change_confirm                        update goods key=spuId where=type:2 map=vendorGoodsProducts>goodsProducts sub=goodsProducts>skuId set=changed:false,hasChange:false,changeNeedConfirm:false,changeDesc: skus
        1/goods/del                                   delete goods
        1/goods/del_batch                             delete goods
        1/goods/on_sale                               update goods set=status:0,statusLabel:1
        1/goods/on_sale_batch                         update goods set=status:0,statusLabel:1
        1/goods/off_sale                              update goods set=status:10,statusLabel:2
        1/goods/update_price                          update goods key=vendorSkuId in=goodsProducts skus
        1/goods/off_sale_batch                        update goods set=status:10,statusLabel:2
        1/goods_group/get                             all goodsGroups tree=parentId>children
        1/goods/get_for_promotion_app                 list goods where=status:0 f=goodsLabel q=name
        1/goods/get_price                             get goods ret=goodsProducts skus
        1/goods/get_distribution_goods                list distributionGoods q=name held=checked
        1/goods/top                                   update goods set=top:true
        1/goods/get_store                             get goods key=spuId,vendorSpuId ret=goodsProducts skus
        1/vendor/get_goods_auto_change                one vendors ret=goodsAutoChange
        1/vendor/save_goods_auto_change               put vendors map=sync>goodsAutoChange
        1/vendor/save_team_code                       put vendors map=code>teamInvitationCode
        1/material/save_material                      add materials
        1/goods_group/goods_count                     get goodsGroups ret=goodsCount
        1/goods_group/stat_goods_count                all goodsGroups tree=parentId>children
        1/goods_group/save_sort                       order goodsGroups
        1/goods_group/add                             add goodsGroups set=goodsCount:0
        1/goods_group/del                             delete goodsGroups cascade=parentId
        1/goods_group/update                          update goodsGroups
        1/goods_group/add_goods                       update goods key=vendorSpuIds,vendorSpuId
        1/buyer_vendor/get_base_info                  get customers
        1/buyer_vendor/get_details                    get customers refs=tagIds>buyerTags>tags tally=cardsCount<rightsCards.buyerIds
        1/buyer_vendor/get_buyer_info                 get customers key=id,buyerId
        1/buyer_vendor/add_customer                   add customers set=points:0,forbid:false,totalAmount:0.00,couponCount:0,totalOrderCount:0,atvAmount:0.00,totalRefundAmount:0.00,totalRefundOrderCount:0 derive=nickname<realName,name<realName,provinceId<areaIds.0,cityId<areaIds.1,areaId<areaIds.2 place=address<provinceId+cityId+areaId stamp=customerTimeStr
        1/buyer_vendor/update_remark                  update customers
        1/buyer_vendor/update_points                  update customers inc=num>points also=pointRecords stamp=time signed=pointsStr<num
        1/buyer_vendor/update_base_info_app           update customers place=address<provinceId+cityId+areaId
        1/buyer_vendor/update_forbid                  update customers
        1/buyer_vendor/available_rights_card_list     list rightsCards f=buyerId>buyerIds
        2/buyer_vendor/get_sort_list                  list customers f=buyerId,forbid~false,source q=nickname,mobile,remark
        1/leave_message_template/get_all              all leaveMsgTemplates
        1/leave_message_template/get_list_app         list leaveMsgTemplates f=id
        1/leave_message_template/get_by_id            get leaveMsgTemplates
        1/leave_message_template/insert               add leaveMsgTemplates joined=desc<list.title
        1/leave_message_template/update               update leaveMsgTemplates joined=desc<list.title
        1/leave_message_template/delete               delete leaveMsgTemplates
        1/vendor/get_base_vendor_setting              one vendors
        1/vendor/update_vendor_order_setting          put vendors
        1/promoter/promoter_list_app                  list promoters q=nickName,mobile
        1/promoter/get_recruit_url                    share recruitShares ret=wapUrl
        1/promoter/promoter_add                       add promoters set=customersTotal:0,commissionTotal:0.00
        1/promoter/repel                              delete promoters
        1/promoter/audit_list_app                     list promoterAudits f=auditStatus~-1
        1/promoter/audit                              update promoterAudits
        1/promoter/promoter_unaudit_count             count promoterAudits n=auditStatus:0 ret=n
        1/user/list_for_index                         list workers f=roleId q=username,fullName
        1/user/login                                  login - open
        1/common/get_upload                           uploadInfo -
        1/img/get_upload_url_by_code                  uploadInfo -
        1/user/detail                                 get workers
        1/user/update_enabled_status                  update workers flip=disabled
        1/user/add                                    add workers set=disabled:false join=roleId>roles.roleName>roleName
        1/user/update                                 update workers join=roleId>roles.roleName>roleName
        1/user/delete                                 delete workers
        1/user/get_codes                              me accounts ret=permissionCodes
        1/user/static/register_code_judge             checkCode - code
        1/user/static/reset_password                  password - code
        1/user/update_password                        password -
        1/user/get_base_user_info                     me accounts
        1/user/update_base_user_info                  mePut accounts
        1/user/cancel_tips                            all classes where=kind:cancelTip field=name
        1/user/cancel_reason                          all classes where=kind:cancelReason
        1/user/cancel_account                         mePut accounts map=code>cancelReason set=cancelled:true
        1/role/list_for_app                           all roles
        1/role/list_for_index                         list roles q=roleName where=system:false
        1/role/add                                    add roles set=system:false,employeeNumber:0
        1/role/update                                 update roles
        1/role/delete                                 delete roles
        1/role/is_using                               count workers using?=roleId:$id ret=using?
        1/role/menu_tree                              all menus
        1/role/defaults                               all roles where=system:true
        1/role/detail                                 get roles withParents
        1/common/get_business_info                    get businesses key=creditCode
        1/group_activity/list                         list groupActivities f=status bytime
        1/group_activity/group_list                   list groups f=activityId,status as=groupList waitNum=groups/activityId:$activityId,status:0 successNum=groups/activityId:$activityId,status:1 failNum=groups/activityId:$activityId,status:2
        1/group_activity/list_item                    get groupActivities key=activityId,id bytime
        1/group_activity/add                          add groupActivities set=status:3 bytime map=productSpecificationsReqVOList>productSpecificationsRespVOList price=activityPrice<productSpecificationsRespVOList.skuActivityPrice
        1/group_activity/edit                         update groupActivities bytime map=productSpecificationsReqVOList>productSpecificationsRespVOList price=activityPrice<productSpecificationsRespVOList.skuActivityPrice
        1/group_activity/detail                       get groupActivities key=activityId,id bytime
        1/group_activity/delete                       delete groupActivities key=activityId,id
        1/group_activity/early_end                    update groupActivities key=activityId,id set=status:2 bytime
        1/group_activity/share                        share groupActivities key=activityId,id
        1/seckill/list                                list seckills f=status bytime
        1/seckill/list_item                           get seckills key=activityId,id bytime
        1/seckill/add                                 add seckills set=status:3 bytime price=activityPrice<¥skuList.skuActivityPrice~
        1/seckill/edit                                update seckills bytime price=activityPrice<¥skuList.skuActivityPrice~
        1/seckill/detail                              get seckills key=activityId,id bytime
        1/seckill/delete                              delete seckills key=activityId,id
        1/seckill/early_end                           update seckills key=activityId,id set=status:2 bytime
        1/seckill/activity_data                       get seckills key=activityId,id bytime
        1/seckill/share                               share seckills key=activityId,id derive=skuName<spuName,skuImgUrl<spuImgUrl,originalPrice<¥skuList.0.skuOriginalPrice,slogan<activityLabel
        1/coupon/list                                 list coupons f=status q=name drop=count bytime=effectiveStartTime,effectiveEndTime
        1/coupon/add                                  add coupons set=status:1,receivedCount:0,usedCount:0 derive=amountTxt<amount,remainingCount<count coupon bytime=effectiveStartTime,effectiveEndTime
        1/coupon/edit                                 update coupons derive=amountTxt<amount delta=count>remainingCount coupon bytime=effectiveStartTime,effectiveEndTime
        1/coupon/list_item                            get coupons bytime=effectiveStartTime,effectiveEndTime
        1/coupon/detail                               get coupons goodsOf=spuIdList>spuList bytime=effectiveStartTime,effectiveEndTime
        1/coupon/early_end                            update coupons set=status:2 bytime=effectiveStartTime,effectiveEndTime
        1/coupon/share                                share coupons
        1/coupon/stop_member_coupon                   update memberCoupons key=buyerCouponId,couponId set=stopUseStatus:1
        1/coupon/customer_coupon_list_app             list memberCoupons f=buyerId,status~0
        1/coupon/member_coupon_list                   list memberCoupons f=id>couponId,status~0
        2/full_reduction/add                          add reductions set=status:3,perCustomerTrans:0.00,paidOrderQuantity:0,paidAmount:0.00 bytime texts
        2/full_reduction/edit                         update reductions bytime
        2/full_reduction/detail                       get reductions key=activityId,id bytime fill=discountList.giftList<gifts,discountList.couponList<coupons
        1/full_reduction/delete                       delete reductions key=activityId,id
        1/full_reduction/early_end                    update reductions key=activityId,id set=status:2 bytime
        2/full_reduction/list                         list reductions f=status bytime
        1/full_reduction/check                        conflicts reductions key=spuIdList in=productList bytime
        2/full_reduction/activity_data                get reductions key=activityId,id bytime
        2/full_reduction/share                        share reductions key=activityId,id
        1/time_limited_discount/add                   add discounts set=status:3,perCustomerTrans:0.00,paidOrderQuantity:0,paidAmount:0.00 bytime texts
        1/time_limited_discount/edit                  update discounts bytime texts
        1/time_limited_discount/list_item             get discounts key=activityId,id bytime
        1/time_limited_discount/detail                get discounts key=activityId,id bytime
        1/time_limited_discount/early_end             update discounts key=activityId,id set=status:2 bytime
        1/time_limited_discount/list                  list discounts f=status bytime
        1/time_limited_discount/static/promotion_list all promotionTools
        1/time_limited_discount/delete                delete discounts key=activityId,id
        1/time_limited_discount/check                 conflicts discounts key=timeLimitedDiscountProductReqVOList in=timeLimitedDiscountProductReqVOList bytime
        1/activity/get_overlay_promotion_list         all promotionTypes f=type>overlayFor
        1/time_limited_discount/share                 share discounts key=activityId,id derive=skuName<timeLimitedDiscountProductReqVOList.0.spuName,skuImgUrl<timeLimitedDiscountProductReqVOList.0.spuImgUrl,skuId<timeLimitedDiscountProductReqVOList.0.timeLimitedDiscountProductSpecificationsVOList.0.skuId,goodsPrice<timeLimitedDiscountProductReqVOList.0.timeLimitedDiscountProductSpecificationsVOList.0.skuOriginalPrice,skuActivityPrice<timeLimitedDiscountProductReqVOList.0.timeLimitedDiscountProductSpecificationsVOList.0.skuActivityPrice,skuDiscount<timeLimitedDiscountProductReqVOList.0.timeLimitedDiscountProductSpecificationsVOList.0.skuDiscount
        1/quick_message/insert_common_questions       add questions set=use:false
        1/quick_message/update_common_questions       update questions
        1/quick_message/get_common_questions          all questions
        1/quick_message/save_welcome_message          put welcomes
        1/quick_message/get_welcome_message           one welcomes ret=content
        1/quick_message/insert_auto_reply             add autoReplies
        1/quick_message/delete_auto_reply             delete autoReplies
        1/quick_message/update_auto_reply             update autoReplies
        1/quick_message/get_auto_reply                all autoReplies
        1/rights_card/set_rights                      update rightsCards key=addIds union=buyerIds
        1/rights_card/list_app_page                   list rightsCards f=status~0 q=name
        1/buyer_vendor/setting_rights_card_list_app   list rightsCards where=status:1
        1/rights_card/detail_app                      get rightsCards
        1/rights_card/delete_app                      delete rightsCards
        1/rights_card/off                             update rightsCards set=onShelf:false
        1/rights_card/on                              update rightsCards set=onShelf:true
        1/rights_card/disable                         update rightsCards set=status:2,typeStr:已禁用
        1/rights_card/enable                          update rightsCards set=status:1,typeStr:使用中
        1/rights_card/issue                           share rightsCards
        1/vendor/static/start_log                     add startLogs
        1/promotion_gift/get_list                     list gifts f=status,id q=activityName bytime tally=sendingCount<giftRecords.giftId@sendStatus:0
        1/promotion_gift/get_by_id                    get gifts bytime tally=sendingCount<giftRecords.giftId@sendStatus:0
        1/promotion_gift/add                          add gifts set=status:1,sentCount:0 ret=status bytime texts
        1/promotion_gift/update                       update gifts ret=id bytime texts
        1/promotion_gift/delete                       delete gifts
        1/promotion_gift/get_send_list                list giftRecords f=id>giftId,receiveStatus
        1/promotion_gift/end                          update gifts set=status:2 bytime
        1/promotion_gift/get_optional_list            list gifts where=status:1|0 q=activityName bytime tally=sendingCount<giftRecords.giftId@sendStatus:0
        1/third_authorization/static/authorize_now    one authorizations
        1/vendor/save_vendor_setting_for_pay          put vendors
        1/vendor/get_vendor_setting_for_pay           one vendors
        1/pay/get_vendor_service_init_app             one serviceFeatures web=url
        1/pay/get_vendor_service_url                  one serviceFeatures ret=url
        1/pay/get_vendor_service_ali_sign             pay serviceOrders set=payWay:alipay,status:0
        1/pay/get_vendor_service_wx_sign              pay serviceOrders set=payWay:wechat,status:0
        1/pay/get_app_payment_list                    one paymentWays join=periodId>serviceFeatures.periodList.discountPrice>amount
        1/vendor/get_identification_info              one identifications
        1/vendor/submit_enterprise_identification_info put identifications set=identificationStatus:2,status:2,identificationType: derive=identificationType<type shop=realNameStatus:2
        1/vendor/submit_document_identification_info  put identifications set=identificationStatus:2,status:2,type:1,identificationType:1 shop=realNameStatus:2 join=certificateType>classes.name>certificateName@kind:certificate
        1/vendor/update_enterprise_identification_expired_info put identifications set=aboutToExpire:false
        1/vendor/update_person_identification_expired_info put identifications set=aboutToExpire:false
        1/announcement/list                           list announcements
        1/announcement/add                            add announcements
        1/announcement/del                            delete announcements
        1/free_shipping/get_list_app                  list freeShippings f=status bytime
        1/free_shipping/get_delivery_type_list        all deliveryTypes
        1/free_shipping/add                           add freeShippings set=status:1 bytime texts
        1/free_shipping/early_end                     update freeShippings key=activityId,id set=status:2 bytime
        1/free_shipping/get_detail                    get freeShippings key=activityId,id bytime goodsOf=spuIdList>spuList named=spuId<vendorSpuId,spuName<name,spuImgUrl<firstImageUrl,sourceType<type,minGoodsPrice<minPrice,maxGoodsPrice<maxPrice,goodsStorage<storeCount,goodsState<status
        1/free_shipping/edit                          update freeShippings bytime texts
        1/free_shipping/get_list_item                 get freeShippings key=activityId,id bytime
        1/free_shipping/single_delete                 delete freeShippings key=activityId,id
        1/verify/get_type                             all verifyTypes
        1/verify/get_query_type                       all verifyTypes
        2/verify/check                                get verifications key=code
        1/verify/verify                               update verifications key=id,rightsList set=status:1 also=verifyRecords writeoff
        2/verify/get_list                             list verifications f=type,status~-1 where=status:1 range=startTime~endTime>confirmTime
        1/verify/get                                  get verifications
        1/verify/get_details                          get verifications
        1/img/get_sts_token                           sts -
        1/common/send_mail                            add mails
        1/feedback/add                                add feedbacks
        1/vendor/close_vendor                         put vendors set=status:9,statusStr:已打烊 code
        1/article/static/class_article_list           all articles
        1/common/static/first_api                     captcha -
        1/common/static/second_api_code               sendCode -
        1/common/static/get_main_categories           all classes where=kind:mainCategory
        1/common/china_area_tree                      all areas
        1/data_analysis/get_tab_pages                 all analysisTabs
        2/tips/get_tip_by_code                        get tips key=code open
        1/im/static/get_user_sig                      me accounts ret=imId
        1/im/group/get_vendor_ignore_group_list       all imGroups where=ignored:true field=groupId
        1/im/group/custom_create                      add imGroups set=ignored:false im
        """;

    private static final Map<String, Route> ROUTES = new HashMap<>();

    static {
        for (String line : TABLE.split("\n")) {
            String[] t = line.trim().split("\\s+");
            if (t.length < 3) continue;
            String path = (t[0].startsWith("2/") ? "/api/v2/seller/" : "/api/v1/seller/") + t[0].substring(2);
            ROUTES.put(path, new Route(path, t));
        }
    }

    static Route find(String path) {
        return ROUTES.get(path);
    }

    static int size() {
        return ROUTES.size();
    }
}
