package com.cn.quatarel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AccountEditBinding;
import app.databinding.ActionBarBinding;
import app.databinding.AfterSaleDetailBindingImpl;
import app.databinding.AppActivityLoginContainerBinding;
import app.databinding.AppActivityMainBinding;
import app.databinding.AppActivityPermissionNotifyBinding;
import app.databinding.AppActivitySplashBinding;
import app.databinding.AppActivityWebBinding;
import app.databinding.AppDialogAddLabelBinding;
import app.databinding.AppDialogAreaPickerBinding;
import app.databinding.AppDialogBankCardTypeBinding;
import app.databinding.AppDialogBatchSetDiscountBinding;
import app.databinding.AppDialogBatchSetGroupPriceBinding;
import app.databinding.AppDialogBatchSetInEditDistributionGoodsBinding;
import app.databinding.AppDialogBatchSetInEditGoodsBinding;
import app.databinding.AppDialogBatchSetSecKillPriceBinding;
import app.databinding.AppDialogBusinessRefundRecordBinding;
import app.databinding.AppDialogCancelOrderBinding;
import app.databinding.AppDialogConfirmOrderExportBinding;
import app.databinding.AppDialogContactBuyerBinding;
import app.databinding.AppDialogDatePickerBinding;
import app.databinding.AppDialogDatePickerYmBinding;
import app.databinding.AppDialogDateTimePickerBinding;
import app.databinding.AppDialogDeliveryTypeInEditGoodsBinding;
import app.databinding.AppDialogDiscountDataBinding;
import app.databinding.AppDialogGoodsSaveImageBinding;
import app.databinding.AppDialogListWithConfirmBinding;
import app.databinding.AppDialogModifyOrderPriceBinding;
import app.databinding.AppDialogModifyPriceBinding;
import app.databinding.AppDialogModifyStoreCountBinding;
import app.databinding.AppDialogOrderPickUpBinding;
import app.databinding.AppDialogPromoterAuditBinding;
import app.databinding.AppDialogReductionTypeBinding;
import app.databinding.AppDialogSavePhotoBinding;
import app.databinding.AppDialogSelectPhotoBinding;
import app.databinding.AppDialogTimePickerBinding;
import app.databinding.AppDialogTransactionTimeSettingBinding;
import app.databinding.AppDialogVendorAuthStateBinding;
import app.databinding.AppFooterAddFreeShippingBinding;
import app.databinding.AppFragmentAboutBinding;
import app.databinding.AppFragmentAddBankCardForOverseasBinding;
import app.databinding.AppFragmentAddBankCardForPersonBinding;
import app.databinding.AppFragmentAddCouponBinding;
import app.databinding.AppFragmentAddCustomerBinding;
import app.databinding.AppFragmentAddDiscountBinding;
import app.databinding.AppFragmentAddFreeShippingBinding;
import app.databinding.AppFragmentAddGiftBinding;
import app.databinding.AppFragmentAddGoodsGroupLevel2Binding;
import app.databinding.AppFragmentAddGoodsNotifyBinding;
import app.databinding.AppFragmentAddGroupBinding;
import app.databinding.AppFragmentAddLabelBinding;
import app.databinding.AppFragmentAddPromoterBinding;
import app.databinding.AppFragmentAddRoleBinding;
import app.databinding.AppFragmentAddSecKillBinding;
import app.databinding.AppFragmentAddShippingTemplateBinding;
import app.databinding.AppFragmentAddWorkersBinding;
import app.databinding.AppFragmentAfterSaleBinding;
import app.databinding.AppFragmentAgreeRefundBinding;
import app.databinding.AppFragmentApplyCashOutBinding;
import app.databinding.AppFragmentAuthorizationAppletBinding;
import app.databinding.AppFragmentBalanceDetailBinding;
import app.databinding.AppFragmentBankCardListBinding;
import app.databinding.AppFragmentBusinessRefundBinding;
import app.databinding.AppFragmentBusinessStatusBinding;
import app.databinding.AppFragmentCancelAccountBinding;
import app.databinding.AppFragmentCancelAccountReasonBinding;
import app.databinding.AppFragmentCashOutRecordBinding;
import app.databinding.AppFragmentCashOutResultBinding;
import app.databinding.AppFragmentChooseVendorBinding;
import app.databinding.AppFragmentCombineDeliveryBinding;
import app.databinding.AppFragmentCombineDeliveryConfirmBinding;
import app.databinding.AppFragmentConsultDetailBinding;
import app.databinding.AppFragmentCouponBinding;
import app.databinding.AppFragmentCouponOtherSettingBinding;
import app.databinding.AppFragmentCreateVendorBinding;
import app.databinding.AppFragmentCustomerDetailBinding;
import app.databinding.AppFragmentCustomerInfoBinding;
import app.databinding.AppFragmentCustomerSearchBinding;
import app.databinding.AppFragmentDataStatisticsBinding;
import app.databinding.AppFragmentDeliveryDetailBinding;
import app.databinding.AppFragmentDeliveryDetailListBinding;
import app.databinding.AppFragmentDeliveryGoodsBinding;
import app.databinding.AppFragmentDiscountBinding;
import app.databinding.AppFragmentDistributionGoodsPreviewBinding;
import app.databinding.AppFragmentEditCustomerInfoBinding;
import app.databinding.AppFragmentEditDistributionGoodsBinding;
import app.databinding.AppFragmentEditGoodsDetailBinding;
import app.databinding.AppFragmentEditGoodsSpecBinding;
import app.databinding.AppFragmentEditLabelBinding;
import app.databinding.AppFragmentEditLeaveMsgTemplateBinding;
import app.databinding.AppFragmentEditPickupBinding;
import app.databinding.AppFragmentEditQuickReplyBinding;
import app.databinding.AppFragmentEditRefundAddressBinding;
import app.databinding.AppFragmentEditUsualQuestionBinding;
import app.databinding.AppFragmentEditWelcomeBinding;
import app.databinding.AppFragmentFeedbackBinding;
import app.databinding.AppFragmentForgetPasswordBinding;
import app.databinding.AppFragmentFreeShippingBinding;
import app.databinding.AppFragmentFreezeListBinding;
import app.databinding.AppFragmentGiftBinding;
import app.databinding.AppFragmentGiftDataBinding;
import app.databinding.AppFragmentGoodsBatchManageBinding;
import app.databinding.AppFragmentGoodsChangeBinding;
import app.databinding.AppFragmentGoodsChangeSettingBinding;
import app.databinding.AppFragmentGoodsClassSelectBinding;
import app.databinding.AppFragmentGoodsGroupManageBinding;
import app.databinding.AppFragmentGoodsGroupRelatedGoodsListBinding;
import app.databinding.AppFragmentGoodsGroupSelectBinding;
import app.databinding.AppFragmentGoodsGroupSortBinding;
import app.databinding.AppFragmentGoodsModifyPriceOrStoreCountBinding;
import app.databinding.AppFragmentGoodsPreviewBinding;
import app.databinding.AppFragmentGoodsSelectForConversationBinding;
import app.databinding.AppFragmentGoodsSettingBinding;
import app.databinding.AppFragmentGoodsSharePosterBinding;
import app.databinding.AppFragmentGroupBinding;
import app.databinding.AppFragmentGroupDataBinding;
import app.databinding.AppFragmentGroupDataListBinding;
import app.databinding.AppFragmentGroupPriceBinding;
import app.databinding.AppFragmentHelpCenterBinding;
import app.databinding.AppFragmentHomeLoginBinding;
import app.databinding.AppFragmentIssueRightsCardBinding;
import app.databinding.AppFragmentLabelManageBinding;
import app.databinding.AppFragmentLabelUsageBinding;
import app.databinding.AppFragmentLeaveMsgTemplateListBinding;
import app.databinding.AppFragmentLoginBinding;
import app.databinding.AppFragmentLogisticsCompanyListBinding;
import app.databinding.AppFragmentMainBinding;
import app.databinding.AppFragmentMineBinding;
import app.databinding.AppFragmentModifyLogisticsBinding;
import app.databinding.AppFragmentModifyMobileBinding;
import app.databinding.AppFragmentModifyPasswordBinding;
import app.databinding.AppFragmentModifyShippingAddressBinding;
import app.databinding.AppFragmentMoneyTransferInfoSubmitBinding;
import app.databinding.AppFragmentMsgBinding;
import app.databinding.AppFragmentMsgSettingBinding;
import app.databinding.AppFragmentMyCustomerListBinding;
import app.databinding.AppFragmentMyWalletBinding;
import app.databinding.AppFragmentOrderBinding;
import app.databinding.AppFragmentOrderExportBinding;
import app.databinding.AppFragmentOrderSearchBinding;
import app.databinding.AppFragmentPaySettingBinding;
import app.databinding.AppFragmentPickupSettingBinding;
import app.databinding.AppFragmentPromoterAuditBinding;
import app.databinding.AppFragmentPromoterListBinding;
import app.databinding.AppFragmentPromoterRecruitBinding;
import app.databinding.AppFragmentPromotionListBinding;
import app.databinding.AppFragmentQrScanBinding;
import app.databinding.AppFragmentQuickReplyListBinding;
import app.databinding.AppFragmentReceiveGoodsBinding;
import app.databinding.AppFragmentReductionBinding;
import app.databinding.AppFragmentRefundAddressListBinding;
import app.databinding.AppFragmentRefundRecordsBinding;
import app.databinding.AppFragmentRefundRefusedBinding;
import app.databinding.AppFragmentRightsCardBinding;
import app.databinding.AppFragmentRightsCardDetailBinding;
import app.databinding.AppFragmentRoleDetailBinding;
import app.databinding.AppFragmentRoleLimitSelectBinding;
import app.databinding.AppFragmentRoleManageBinding;
import app.databinding.AppFragmentSearchConversationBinding;
import app.databinding.AppFragmentSearchDistributionGoodsListBinding;
import app.databinding.AppFragmentSecKillDataBinding;
import app.databinding.AppFragmentSeckillBinding;
import app.databinding.AppFragmentSelectCouponBinding;
import app.databinding.AppFragmentSelectGiftBinding;
import app.databinding.AppFragmentSelectGoodsForPromotionBinding;
import app.databinding.AppFragmentSelectPosterImageBinding;
import app.databinding.AppFragmentSetInvitationCodeBinding;
import app.databinding.AppFragmentSetShareTitleBinding;
import app.databinding.AppFragmentSetTeamInvitationCodeBinding;
import app.databinding.AppFragmentSetUserNickBinding;
import app.databinding.AppFragmentSetVendorNameBinding;
import app.databinding.AppFragmentSettingBinding;
import app.databinding.AppFragmentSettingRightsCardBinding;
import app.databinding.AppFragmentShareVendorBinding;
import app.databinding.AppFragmentShippingAreaSelectBinding;
import app.databinding.AppFragmentShippingTemplateListBinding;
import app.databinding.AppFragmentShippingTemplateUsageListBinding;
import app.databinding.AppFragmentShortcutBinding;
import app.databinding.AppFragmentSystemMsgBinding;
import app.databinding.AppFragmentTransactionSettingBinding;
import app.databinding.AppFragmentUnsettledListBinding;
import app.databinding.AppFragmentUsableIntegralBinding;
import app.databinding.AppFragmentUsableRightsCardBinding;
import app.databinding.AppFragmentUserAccountBinding;
import app.databinding.AppFragmentVendorCloseBinding;
import app.databinding.AppFragmentVendorFeaturesBinding;
import app.databinding.AppFragmentVendorManageBinding;
import app.databinding.AppFragmentVendorPageBinding;
import app.databinding.AppFragmentVendorSettingBinding;
import app.databinding.AppFragmentVendorVerificationListBinding;
import app.databinding.AppFragmentVerifyManualBinding;
import app.databinding.AppFragmentVerifyMobileForModifyBinding;
import app.databinding.AppFragmentVerifyRecordBinding;
import app.databinding.AppFragmentVerifyRightsBinding;
import app.databinding.AppFragmentVideoPreviewBinding;
import app.databinding.AppFragmentWebWithToolbarBinding;
import app.databinding.AppFragmentWebWithoutToolbarBinding;
import app.databinding.AppFragmentWorkersDetailBinding;
import app.databinding.AppHeaderAddDiscountBinding;
import app.databinding.AppHeaderAddFreeShippingBinding;
import app.databinding.AppHeaderPickupSettingBinding;
import app.databinding.AppHeaderRoleDetailBinding;
import app.databinding.AppHeaderSecKillSettingBinding;
import app.databinding.AppHeaderUsualQuestionSettingBinding;
import app.databinding.AppItemShippingTemplateDynamicWeightBinding;
import app.databinding.AppItemShippingTemplateDynamicWeightChildBinding;
import app.databinding.AppLayoutRefreshListBinding;
import app.databinding.AppRecycleFooterEditDistributionGoodsBinding;
import app.databinding.AppRecycleHeaderEditDistributionGoodsBinding;
import app.databinding.AppRecycleItemDialogSelectGiftBinding;
import app.databinding.AppRecycleItemDiscountGoodsItemBinding;
import app.databinding.AppRecycleItemGoodsGroupAddBinding;
import app.databinding.AppRecycleItemGoodsGroupForSortBinding;
import app.databinding.AppRecycleItemGroupPriceBinding;
import app.databinding.AppRecycleItemLeaveMsgItemBinding;
import app.databinding.AppRecycleItemModifyStoreCountBinding;
import app.databinding.AppRecycleItemPreferentialWayListBinding;
import app.databinding.AppRecycleItemSettingSpecInfoBinding;
import app.databinding.AppRecycleItemSkuDetailBinding;
import app.databinding.AppRecycleItemSkuDetailDistributionBinding;
import app.databinding.ArticleDetailBinding;
import app.databinding.BillDetailBinding;
import app.databinding.CheckItemBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.CouponDetailBinding2;
import app.databinding.CouponItemBinding2;
import app.databinding.CouponItemBindingImpl;
import app.databinding.DetailBinding2;
import app.databinding.DetailBinding3;
import app.databinding.DualTextBinding;
import app.databinding.EditFormBinding;
import app.databinding.EmptyBinding2;
import app.databinding.FormBinding2;
import app.databinding.FormBinding3;
import app.databinding.FormBinding4;
import app.databinding.FormDetailBindingImpl;
import app.databinding.OrderFormBinding;
import app.databinding.FreeShippingRuleBinding2;
import app.databinding.GoodsFormBinding;
import app.databinding.ImageListBinding;
import app.databinding.InputFieldBinding;
import app.databinding.ItemBinding;
import app.databinding.ItemEditBinding2;
import app.databinding.ItemSettingBindingImpl;
import app.databinding.ListBinding;
import app.databinding.ListPanelBindingImpl;
import app.databinding.MaxHeightListBinding;
import app.databinding.ImageRecyclerBindingImpl;
import app.databinding.OrderDetailBinding;
import app.databinding.OrderDetailBindingImpl;
import app.databinding.OrderListBinding;
import app.databinding.PageBinding;
import app.databinding.PageListBinding;
import app.databinding.PostEditBinding;
import app.databinding.PriceFormBindingImpl;
import app.databinding.ProfileDetailBinding;
import app.databinding.ProfileDetailBinding2;
import app.databinding.ProfileEditBinding;
import app.databinding.ScannerBinding;
import app.databinding.SearchPageBinding;
import app.databinding.SearchPanelBinding;
import app.databinding.SecKillItemBinding;
import app.databinding.SimpleFormBindingImpl;
import app.databinding.TimeRangePickerBinding;
import app.databinding.TitleBarBinding;
import app.databinding.ToggleItemBinding;
import app.databinding.ToolbarBinding2;
import app.databinding.ToolbarInputBindingImpl;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.VerifyRightsBinding;
import app.databinding.ViewModelFormBindingImpl;

/**
 * Maps each data-binding layout of this module to the binding class that wraps its inflated views.
 * Each layout has three things that must stay in step: its internal id constant, its entry in the
 * layout-id lookup, and its tag string in LayoutTags. The tag checked in its case below must match
 * that tag string exactly.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 270 in the order the layouts are listed. Zero is never
   * used, because a SparseIntArray lookup returns 0 for a missing key, and getDataBinder reads 0
   * as "not one of ours". Ids 1 to 50 are handled by the first group method.
   */
  private static final int LAYOUT_APPACTIVITYLOGINCONTAINER = 1;

  private static final int LAYOUT_APPACTIVITYMAIN = 2;

  private static final int LAYOUT_APPACTIVITYPERMISSIONNOTIFY = 3;

  private static final int LAYOUT_APPACTIVITYSPLASH = 4;

  private static final int LAYOUT_APPACTIVITYWEB = 5;

  private static final int LAYOUT_APPDIALOGADDLABEL = 6;

  private static final int LAYOUT_APPDIALOGAREAPICKER = 7;

  private static final int LAYOUT_APPDIALOGBANKCARDSELECT = 8;

  private static final int LAYOUT_APPDIALOGBANKCARDTYPE = 9;

  private static final int LAYOUT_APPDIALOGBANKCARDVERIFY = 10;

  private static final int LAYOUT_APPDIALOGBATCHSETDISCOUNT = 11;

  private static final int LAYOUT_APPDIALOGBATCHSETGROUPPRICE = 12;

  private static final int LAYOUT_APPDIALOGBATCHSETINEDITDISTRIBUTIONGOODS = 13;

  private static final int LAYOUT_APPDIALOGBATCHSETINEDITGOODS = 14;

  private static final int LAYOUT_APPDIALOGBATCHSETSECKILLPRICE = 15;

  private static final int LAYOUT_APPDIALOGBUSINESSREFUND = 16;

  private static final int LAYOUT_APPDIALOGBUSINESSREFUNDRECORD = 17;

  private static final int LAYOUT_APPDIALOGCANCELORDER = 18;

  private static final int LAYOUT_APPDIALOGCONFIRMORDEREXPORT = 19;

  private static final int LAYOUT_APPDIALOGCONTACTBUYER = 20;

  private static final int LAYOUT_APPDIALOGCUSTOMERSETINTEGRAL = 21;

  private static final int LAYOUT_APPDIALOGCUSTOMERSETREMARK = 22;

  private static final int LAYOUT_APPDIALOGDATEPICKER = 23;

  private static final int LAYOUT_APPDIALOGDATEPICKERYM = 24;

  private static final int LAYOUT_APPDIALOGDATETIMEPICKER = 25;

  private static final int LAYOUT_APPDIALOGDELIVERYTYPEINEDITGOODS = 26;

  private static final int LAYOUT_APPDIALOGDISCOUNTDATA = 27;

  private static final int LAYOUT_APPDIALOGGOODSSAVEIMAGE = 28;

  private static final int LAYOUT_APPDIALOGGOODSSELECT = 29;

  private static final int LAYOUT_APPDIALOGLISTWITHCONFIRM = 30;

  private static final int LAYOUT_APPDIALOGMODIFYORDERPRICE = 31;

  private static final int LAYOUT_APPDIALOGMODIFYPRICE = 32;

  private static final int LAYOUT_APPDIALOGMODIFYSTORECOUNT = 33;

  private static final int LAYOUT_APPDIALOGMULTIPLESELECT = 34;

  private static final int LAYOUT_APPDIALOGORDERMEMO = 35;

  private static final int LAYOUT_APPDIALOGORDERPICKUP = 36;

  private static final int LAYOUT_APPDIALOGPROMOTERAUDIT = 37;

  private static final int LAYOUT_APPDIALOGREDUCTIONTYPE = 38;

  private static final int LAYOUT_APPDIALOGSAVEPHOTO = 39;

  private static final int LAYOUT_APPDIALOGSELECTPHOTO = 40;

  private static final int LAYOUT_APPDIALOGTIMEPICKER = 41;

  private static final int LAYOUT_APPDIALOGTIMERANGEPICKER = 42;

  private static final int LAYOUT_APPDIALOGTRANSACTIONTIMESETTING = 43;

  private static final int LAYOUT_APPDIALOGVENDORAUTHSTATE = 44;

  private static final int LAYOUT_APPFOOTERADDFREESHIPPING = 45;

  private static final int LAYOUT_APPFRAGMENTABOUT = 46;

  private static final int LAYOUT_APPFRAGMENTADDANNOUNCEMENT = 47;

  private static final int LAYOUT_APPFRAGMENTADDBANKCARDFORCOMPANY = 48;

  private static final int LAYOUT_APPFRAGMENTADDBANKCARDFOROVERSEAS = 49;

  private static final int LAYOUT_APPFRAGMENTADDBANKCARDFORPERSON = 50;

  /**
   * Id 51 starts the second block of fifty (51 to 100), which bindSecondGroup handles. If a
   * constant is inserted or renumbered before this point, every later layout shifts into a
   * different block, and its case has to move to the matching group method.
   */
  private static final int LAYOUT_APPFRAGMENTADDCOUPON = 51;

  private static final int LAYOUT_APPFRAGMENTADDCUSTOMER = 52;

  private static final int LAYOUT_APPFRAGMENTADDDISCOUNT = 53;

  private static final int LAYOUT_APPFRAGMENTADDFREESHIPPING = 54;

  private static final int LAYOUT_APPFRAGMENTADDGIFT = 55;

  private static final int LAYOUT_APPFRAGMENTADDGOODSGROUPLEVEL2 = 56;

  private static final int LAYOUT_APPFRAGMENTADDGOODSNOTIFY = 57;

  private static final int LAYOUT_APPFRAGMENTADDGROUP = 58;

  private static final int LAYOUT_APPFRAGMENTADDLABEL = 59;

  private static final int LAYOUT_APPFRAGMENTADDPROMOTER = 60;

  private static final int LAYOUT_APPFRAGMENTADDREDUCTION = 61;

  private static final int LAYOUT_APPFRAGMENTADDROLE = 62;

  private static final int LAYOUT_APPFRAGMENTADDSECKILL = 63;

  private static final int LAYOUT_APPFRAGMENTADDSHIPPINGTEMPLATE = 64;

  private static final int LAYOUT_APPFRAGMENTADDWORKERS = 65;

  private static final int LAYOUT_APPFRAGMENTAFTERSALE = 66;

  private static final int LAYOUT_APPFRAGMENTAFTERSALEDETAIL = 67;

  private static final int LAYOUT_APPFRAGMENTAGREEREFUND = 68;

  private static final int LAYOUT_APPFRAGMENTAPPLYCASHOUT = 69;

  private static final int LAYOUT_APPFRAGMENTAUTHORIZATIONAPPLET = 70;

  private static final int LAYOUT_APPFRAGMENTBALANCEDETAIL = 71;

  private static final int LAYOUT_APPFRAGMENTBALANCEDETAILLIST = 72;

  private static final int LAYOUT_APPFRAGMENTBANKCARDLIST = 73;

  private static final int LAYOUT_APPFRAGMENTBRANDLIST = 74;

  private static final int LAYOUT_APPFRAGMENTBUSINESSREFUND = 75;

  private static final int LAYOUT_APPFRAGMENTBUSINESSSTATUS = 76;

  private static final int LAYOUT_APPFRAGMENTCANCELACCOUNT = 77;

  private static final int LAYOUT_APPFRAGMENTCANCELACCOUNTREASON = 78;

  private static final int LAYOUT_APPFRAGMENTCASHOUTRECORD = 79;

  private static final int LAYOUT_APPFRAGMENTCASHOUTRESULT = 80;

  private static final int LAYOUT_APPFRAGMENTCHOOSEVENDOR = 81;

  private static final int LAYOUT_APPFRAGMENTCOMBINEDELIVERY = 82;

  private static final int LAYOUT_APPFRAGMENTCOMBINEDELIVERYCONFIRM = 83;

  private static final int LAYOUT_APPFRAGMENTCONSULTDETAIL = 84;

  private static final int LAYOUT_APPFRAGMENTCONVERSATION = 85;

  private static final int LAYOUT_APPFRAGMENTCOUPON = 86;

  private static final int LAYOUT_APPFRAGMENTCOUPONDATA = 87;

  private static final int LAYOUT_APPFRAGMENTCOUPONOTHERSETTING = 88;

  private static final int LAYOUT_APPFRAGMENTCREATEVENDOR = 89;

  private static final int LAYOUT_APPFRAGMENTCUSTOMERDETAIL = 90;

  private static final int LAYOUT_APPFRAGMENTCUSTOMERINFO = 91;

  private static final int LAYOUT_APPFRAGMENTCUSTOMERSEARCH = 92;

  private static final int LAYOUT_APPFRAGMENTDATASTATISTICS = 93;

  private static final int LAYOUT_APPFRAGMENTDELIVERYDETAIL = 94;

  private static final int LAYOUT_APPFRAGMENTDELIVERYDETAILLIST = 95;

  private static final int LAYOUT_APPFRAGMENTDELIVERYGOODS = 96;

  private static final int LAYOUT_APPFRAGMENTDISCOUNT = 97;

  private static final int LAYOUT_APPFRAGMENTDISTRIBUTIONGOODSLIST = 98;

  private static final int LAYOUT_APPFRAGMENTDISTRIBUTIONGOODSPREVIEW = 99;

  private static final int LAYOUT_APPFRAGMENTEDITCUSTOMERINFO = 100;

  /**
   * Id 101 starts the third block (101 to 150), handled by bindThirdGroup.
   */
  private static final int LAYOUT_APPFRAGMENTEDITDISTRIBUTIONGOODS = 101;

  private static final int LAYOUT_APPFRAGMENTEDITGOODS = 102;

  private static final int LAYOUT_APPFRAGMENTEDITGOODSDETAIL = 103;

  private static final int LAYOUT_APPFRAGMENTEDITGOODSSPEC = 104;

  private static final int LAYOUT_APPFRAGMENTEDITLABEL = 105;

  private static final int LAYOUT_APPFRAGMENTEDITLEAVEMSGTEMPLATE = 106;

  private static final int LAYOUT_APPFRAGMENTEDITPICKUP = 107;

  private static final int LAYOUT_APPFRAGMENTEDITQUICKREPLY = 108;

  private static final int LAYOUT_APPFRAGMENTEDITREFUNDADDRESS = 109;

  private static final int LAYOUT_APPFRAGMENTEDITUSUALQUESTION = 110;

  private static final int LAYOUT_APPFRAGMENTEDITWELCOME = 111;

  private static final int LAYOUT_APPFRAGMENTENTERPRISEVERIFY = 112;

  private static final int LAYOUT_APPFRAGMENTFEEDBACK = 113;

  private static final int LAYOUT_APPFRAGMENTFORGETPASSWORD = 114;

  private static final int LAYOUT_APPFRAGMENTFREESHIPPING = 115;

  private static final int LAYOUT_APPFRAGMENTFREEZELIST = 116;

  private static final int LAYOUT_APPFRAGMENTGIFT = 117;

  private static final int LAYOUT_APPFRAGMENTGIFTDATA = 118;

  private static final int LAYOUT_APPFRAGMENTGOODSBATCHMANAGE = 119;

  private static final int LAYOUT_APPFRAGMENTGOODSCHANGE = 120;

  private static final int LAYOUT_APPFRAGMENTGOODSCHANGESETTING = 121;

  private static final int LAYOUT_APPFRAGMENTGOODSCLASSSELECT = 122;

  private static final int LAYOUT_APPFRAGMENTGOODSGROUPMANAGE = 123;

  private static final int LAYOUT_APPFRAGMENTGOODSGROUPRELATEDGOODSLIST = 124;

  private static final int LAYOUT_APPFRAGMENTGOODSGROUPSELECT = 125;

  private static final int LAYOUT_APPFRAGMENTGOODSGROUPSORT = 126;

  private static final int LAYOUT_APPFRAGMENTGOODSMANAGE = 127;

  private static final int LAYOUT_APPFRAGMENTGOODSMODIFYPRICEORSTORECOUNT = 128;

  private static final int LAYOUT_APPFRAGMENTGOODSPREVIEW = 129;

  private static final int LAYOUT_APPFRAGMENTGOODSSELECTFORCONVERSATION = 130;

  private static final int LAYOUT_APPFRAGMENTGOODSSETTING = 131;

  private static final int LAYOUT_APPFRAGMENTGOODSSHAREPOSTER = 132;

  private static final int LAYOUT_APPFRAGMENTGROUP = 133;

  private static final int LAYOUT_APPFRAGMENTGROUPDATA = 134;

  private static final int LAYOUT_APPFRAGMENTGROUPDATALIST = 135;

  private static final int LAYOUT_APPFRAGMENTGROUPPRICE = 136;

  private static final int LAYOUT_APPFRAGMENTHELPCENTER = 137;

  private static final int LAYOUT_APPFRAGMENTHOME = 138;

  private static final int LAYOUT_APPFRAGMENTHOMELOGIN = 139;

  private static final int LAYOUT_APPFRAGMENTINVITATIONCODE = 140;

  private static final int LAYOUT_APPFRAGMENTISSUERIGHTSCARD = 141;

  private static final int LAYOUT_APPFRAGMENTLABELMANAGE = 142;

  private static final int LAYOUT_APPFRAGMENTLABELUSAGE = 143;

  private static final int LAYOUT_APPFRAGMENTLEAVEMSGTEMPLATELIST = 144;

  private static final int LAYOUT_APPFRAGMENTLOGIN = 145;

  private static final int LAYOUT_APPFRAGMENTLOGISTICSCOMPANYLIST = 146;

  private static final int LAYOUT_APPFRAGMENTMAIN = 147;

  private static final int LAYOUT_APPFRAGMENTMINE = 148;

  private static final int LAYOUT_APPFRAGMENTMODIFYEMAIL = 149;

  private static final int LAYOUT_APPFRAGMENTMODIFYLOGISTICS = 150;

  /**
   * Id 151 starts the fourth block (151 to 200), handled by bindFourthGroup.
   */
  private static final int LAYOUT_APPFRAGMENTMODIFYMOBILE = 151;

  private static final int LAYOUT_APPFRAGMENTMODIFYPASSWORD = 152;

  private static final int LAYOUT_APPFRAGMENTMODIFYSHIPPINGADDRESS = 153;

  private static final int LAYOUT_APPFRAGMENTMONEYTRANSFERINFOSUBMIT = 154;

  private static final int LAYOUT_APPFRAGMENTMSG = 155;

  private static final int LAYOUT_APPFRAGMENTMSGSETTING = 156;

  private static final int LAYOUT_APPFRAGMENTMYCUSTOMERLIST = 157;

  private static final int LAYOUT_APPFRAGMENTMYWALLET = 158;

  private static final int LAYOUT_APPFRAGMENTORDER = 159;

  private static final int LAYOUT_APPFRAGMENTORDERDETAIL = 160;

  private static final int LAYOUT_APPFRAGMENTORDEREXPORT = 161;

  private static final int LAYOUT_APPFRAGMENTORDERMANAGER = 162;

  private static final int LAYOUT_APPFRAGMENTORDERSEARCH = 163;

  private static final int LAYOUT_APPFRAGMENTPAYSETTING = 164;

  private static final int LAYOUT_APPFRAGMENTPERSONVERIFY = 165;

  private static final int LAYOUT_APPFRAGMENTPICKUPSETTING = 166;

  private static final int LAYOUT_APPFRAGMENTPROMOTERAUDIT = 167;

  private static final int LAYOUT_APPFRAGMENTPROMOTERLIST = 168;

  private static final int LAYOUT_APPFRAGMENTPROMOTERRECRUIT = 169;

  private static final int LAYOUT_APPFRAGMENTPROMOTIONLIST = 170;

  private static final int LAYOUT_APPFRAGMENTQRSCAN = 171;

  private static final int LAYOUT_APPFRAGMENTQUICKREPLYLIST = 172;

  private static final int LAYOUT_APPFRAGMENTRECEIVEGOODS = 173;

  private static final int LAYOUT_APPFRAGMENTREDUCTION = 174;

  private static final int LAYOUT_APPFRAGMENTREDUCTIONDATA = 175;

  private static final int LAYOUT_APPFRAGMENTREFUNDADDRESSLIST = 176;

  private static final int LAYOUT_APPFRAGMENTREFUNDRECORDS = 177;

  private static final int LAYOUT_APPFRAGMENTREFUNDREFUSED = 178;

  private static final int LAYOUT_APPFRAGMENTREGISTER = 179;

  private static final int LAYOUT_APPFRAGMENTRIGHTSCARD = 180;

  private static final int LAYOUT_APPFRAGMENTRIGHTSCARDDETAIL = 181;

  private static final int LAYOUT_APPFRAGMENTROLEDETAIL = 182;

  private static final int LAYOUT_APPFRAGMENTROLELIMITSELECT = 183;

  private static final int LAYOUT_APPFRAGMENTROLEMANAGE = 184;

  private static final int LAYOUT_APPFRAGMENTSEARCHCONVERSATION = 185;

  private static final int LAYOUT_APPFRAGMENTSEARCHDISTRIBUTIONGOODSLIST = 186;

  private static final int LAYOUT_APPFRAGMENTSECKILLDATA = 187;

  private static final int LAYOUT_APPFRAGMENTSECKILLSETTING = 188;

  private static final int LAYOUT_APPFRAGMENTSECKILL = 189;

  private static final int LAYOUT_APPFRAGMENTSELECTCOUPON = 190;

  private static final int LAYOUT_APPFRAGMENTSELECTGIFT = 191;

  private static final int LAYOUT_APPFRAGMENTSELECTGOODSFORPROMOTION = 192;

  private static final int LAYOUT_APPFRAGMENTSELECTPOSTERIMAGE = 193;

  private static final int LAYOUT_APPFRAGMENTSETINVITATIONCODE = 194;

  private static final int LAYOUT_APPFRAGMENTSETSHARETITLE = 195;

  private static final int LAYOUT_APPFRAGMENTSETTEAMINVITATIONCODE = 196;

  private static final int LAYOUT_APPFRAGMENTSETUSERNICK = 197;

  private static final int LAYOUT_APPFRAGMENTSETVENDORNAME = 198;

  private static final int LAYOUT_APPFRAGMENTSETTING = 199;

  private static final int LAYOUT_APPFRAGMENTSETTINGRIGHTSCARD = 200;

  /**
   * Id 201 starts the fifth block (201 to 250), handled by bindFifthGroup.
   */
  private static final int LAYOUT_APPFRAGMENTSETTLEMENTSETTING = 201;

  private static final int LAYOUT_APPFRAGMENTSHAREVENDOR = 202;

  private static final int LAYOUT_APPFRAGMENTSHIPPINGAREASELECT = 203;

  private static final int LAYOUT_APPFRAGMENTSHIPPINGTEMPLATELIST = 204;

  private static final int LAYOUT_APPFRAGMENTSHIPPINGTEMPLATEUSAGELIST = 205;

  private static final int LAYOUT_APPFRAGMENTSHORTCUT = 206;

  private static final int LAYOUT_APPFRAGMENTSYSTEMMSG = 207;

  private static final int LAYOUT_APPFRAGMENTTRANSACTIONSETTING = 208;

  private static final int LAYOUT_APPFRAGMENTUNSETTLEDLIST = 209;

  private static final int LAYOUT_APPFRAGMENTUSABLEINTEGRAL = 210;

  private static final int LAYOUT_APPFRAGMENTUSABLERIGHTSCARD = 211;

  private static final int LAYOUT_TABPAGER4 = 272;

  private static final int LAYOUT_APPFRAGMENTUSERACCOUNT = 212;

  private static final int LAYOUT_APPFRAGMENTUSUALQUESTIONSETTING = 213;

  private static final int LAYOUT_APPFRAGMENTVENDORANNOUCEMENTLIST = 214;

  private static final int LAYOUT_APPFRAGMENTVENDORCLOSE = 215;

  private static final int LAYOUT_APPFRAGMENTVENDORFEATURES = 216;

  private static final int LAYOUT_APPFRAGMENTVENDORMANAGE = 217;

  private static final int LAYOUT_APPFRAGMENTVENDORPAGE = 218;

  private static final int LAYOUT_APPFRAGMENTVENDORPROFESSIONBUY = 219;

  private static final int LAYOUT_APPFRAGMENTVENDORSETTING = 220;

  private static final int LAYOUT_APPFRAGMENTVENDORVERIFICATIONLIST = 221;

  private static final int LAYOUT_APPFRAGMENTVENDORVERIFYRESULT = 222;

  private static final int LAYOUT_APPFRAGMENTVERIFYLIST = 223;

  private static final int LAYOUT_APPFRAGMENTVERIFYMANUAL = 224;

  private static final int LAYOUT_APPFRAGMENTVERIFYMOBILEFORMODIFY = 225;

  private static final int LAYOUT_APPFRAGMENTVERIFYORDERDETAIL = 226;

  private static final int LAYOUT_APPFRAGMENTVERIFYQRSCAN = 227;

  private static final int LAYOUT_APPFRAGMENTVERIFYRECORD = 228;

  private static final int LAYOUT_APPFRAGMENTVERIFYRIGHTS = 229;

  private static final int LAYOUT_APPFRAGMENTVERIFYRIGHTSDETAIL = 230;

  private static final int LAYOUT_APPFRAGMENTVIDEOPREVIEW = 231;

  private static final int LAYOUT_APPFRAGMENTWEBDESC = 232;

  private static final int LAYOUT_APPFRAGMENTWEBWITHTOOLBAR = 233;

  private static final int LAYOUT_APPFRAGMENTWEBWITHOUTTOOLBAR = 234;

  private static final int LAYOUT_APPFRAGMENTWORKERSDETAIL = 235;

  private static final int LAYOUT_APPFRAGMENTWORKERSMANAGE = 236;

  private static final int LAYOUT_APPHEADERADDDISCOUNT = 237;

  private static final int LAYOUT_APPHEADERADDFREESHIPPING = 238;

  private static final int LAYOUT_APPHEADEREDITGOODSSPEC = 239;

  private static final int LAYOUT_APPHEADERMSG = 240;

  private static final int LAYOUT_APPHEADERPICKUPSETTING = 241;

  private static final int LAYOUT_APPHEADERROLEDETAIL = 242;

  private static final int LAYOUT_APPHEADERSECKILLDATA = 243;

  private static final int LAYOUT_APPHEADERSECKILLSETTING = 244;

  private static final int LAYOUT_APPHEADERUSABLEINTEGRAL = 245;

  private static final int LAYOUT_APPHEADERUSUALQUESTIONSETTING = 246;

  private static final int LAYOUT_APPITEMSHIPPINGTEMPLATEDYNAMICWEIGHT = 247;

  private static final int LAYOUT_APPITEMSHIPPINGTEMPLATEDYNAMICWEIGHTCHILD = 248;

  private static final int LAYOUT_APPITEMSHIPPINGTEMPLATENUMBERORWEIGHT = 249;

  private static final int LAYOUT_APPLAYOUTREFRESHLIST = 250;

  /**
   * Id 251 starts the sixth and last block (251 to 270), handled by bindSixthGroup. This block is
   * only partly filled. Ids up to 300 would still route here, because (300 - 1) / 50 = 5. Id 301
   * would give index 6, which has no case in the dispatch switch.
   */
  private static final int LAYOUT_APPRECYCLEFOOTEREDITDISTRIBUTIONGOODS = 251;

  private static final int LAYOUT_APPRECYCLEHEADEREDITDISTRIBUTIONGOODS = 252;

  private static final int LAYOUT_APPRECYCLEITEMDIALOGSELECTCOUPON = 253;

  private static final int LAYOUT_APPRECYCLEITEMDIALOGSELECTGIFT = 254;

  private static final int LAYOUT_APPRECYCLEITEMDISCOUNTGOODSITEM = 255;

  private static final int LAYOUT_APPRECYCLEITEMFREESHIPPINGRULELIST = 256;

  private static final int LAYOUT_APPRECYCLEITEMGOODSGROUP = 257;

  private static final int LAYOUT_APPRECYCLEITEMGOODSGROUPADD = 258;

  private static final int LAYOUT_APPRECYCLEITEMGOODSGROUPFORSORT = 259;

  private static final int LAYOUT_APPRECYCLEITEMGROUPPRICE = 260;

  private static final int LAYOUT_APPRECYCLEITEMLEAVEMSGITEM = 261;

  private static final int LAYOUT_APPRECYCLEITEMMODIFYLOGISTICS = 262;

  private static final int LAYOUT_APPRECYCLEITEMMODIFYPRICE = 263;

  private static final int LAYOUT_APPRECYCLEITEMMODIFYSTORECOUNT = 264;

  private static final int LAYOUT_APPRECYCLEITEMPREFERENTIALWAYLIST = 265;

  private static final int LAYOUT_APPRECYCLEITEMSELECTCOUPON = 266;

  private static final int LAYOUT_APPRECYCLEITEMSETTINGSPECINFO = 267;

  private static final int LAYOUT_APPRECYCLEITEMSKUDETAIL = 268;

  private static final int LAYOUT_APPRECYCLEITEMSKUDETAILDISTRIBUTION = 269;

  /**
   * This is the highest internal id. The lookup capacity and the LayoutTags map are both sized to
   * this count of 270 layouts.
   */
  private static final int LAYOUT_APPRECYCLEITEMVERIFYRIGHTS = 270;

  /** The business-records dialog of the order detail page, bound by ImageRecyclerBindingImpl. */
  private static final int LAYOUT_IMAGERECYCLER = 271;

  /**
   * Keys are resource ids from R.layout and values are the internal ids above. A resource id that
   * is not in this table reads back as 0, which makes getDataBinder return null without looking at
   * the view. The table is public, static and mutable. It is filled once, by the static block
   * below, when the class is initialised.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(270);

  static {
    // Every constant declared above gets exactly one entry here. A layout whose put is missing is
    // never bound, even if its case exists in a group method, because the lookup returns 0 and
    // dispatch stops early. If two puts used the same resource id, the later one would overwrite
    // the earlier.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_login_container, LAYOUT_APPACTIVITYLOGINCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_main, LAYOUT_APPACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_permission_notify, LAYOUT_APPACTIVITYPERMISSIONNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_splash, LAYOUT_APPACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_web, LAYOUT_APPACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_add_label, LAYOUT_APPDIALOGADDLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_area_picker, LAYOUT_APPDIALOGAREAPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_bank_card_select, LAYOUT_APPDIALOGBANKCARDSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_bank_card_type, LAYOUT_APPDIALOGBANKCARDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_bank_card_verify, LAYOUT_APPDIALOGBANKCARDVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_batch_set_discount, LAYOUT_APPDIALOGBATCHSETDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_batch_set_group_price, LAYOUT_APPDIALOGBATCHSETGROUPPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_batch_set_in_edit_distribution_goods, LAYOUT_APPDIALOGBATCHSETINEDITDISTRIBUTIONGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_batch_set_in_edit_goods, LAYOUT_APPDIALOGBATCHSETINEDITGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_batch_set_sec_kill_price, LAYOUT_APPDIALOGBATCHSETSECKILLPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_business_refund, LAYOUT_APPDIALOGBUSINESSREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_business_refund_record, LAYOUT_APPDIALOGBUSINESSREFUNDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_cancel_order, LAYOUT_APPDIALOGCANCELORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_confirm_order_export, LAYOUT_APPDIALOGCONFIRMORDEREXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_contact_buyer, LAYOUT_APPDIALOGCONTACTBUYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_customer_set_integral, LAYOUT_APPDIALOGCUSTOMERSETINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_customer_set_remark, LAYOUT_APPDIALOGCUSTOMERSETREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_date_picker, LAYOUT_APPDIALOGDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_date_picker_ym, LAYOUT_APPDIALOGDATEPICKERYM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_date_time_picker, LAYOUT_APPDIALOGDATETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_delivery_type_in_edit_goods, LAYOUT_APPDIALOGDELIVERYTYPEINEDITGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_discount_data, LAYOUT_APPDIALOGDISCOUNTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_goods_save_image, LAYOUT_APPDIALOGGOODSSAVEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_goods_select, LAYOUT_APPDIALOGGOODSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_list_with_confirm, LAYOUT_APPDIALOGLISTWITHCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_modify_order_price, LAYOUT_APPDIALOGMODIFYORDERPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_modify_price, LAYOUT_APPDIALOGMODIFYPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_modify_store_count, LAYOUT_APPDIALOGMODIFYSTORECOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_multiple_select, LAYOUT_APPDIALOGMULTIPLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_order_memo, LAYOUT_APPDIALOGORDERMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_order_pick_up, LAYOUT_APPDIALOGORDERPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_promoter_audit, LAYOUT_APPDIALOGPROMOTERAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_reduction_type, LAYOUT_APPDIALOGREDUCTIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_save_photo, LAYOUT_APPDIALOGSAVEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_select_photo, LAYOUT_APPDIALOGSELECTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_time_picker, LAYOUT_APPDIALOGTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_time_range_picker, LAYOUT_APPDIALOGTIMERANGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_transaction_time_setting, LAYOUT_APPDIALOGTRANSACTIONTIMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_vendor_auth_state, LAYOUT_APPDIALOGVENDORAUTHSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_footer_add_free_shipping, LAYOUT_APPFOOTERADDFREESHIPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_about, LAYOUT_APPFRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_add_announcement, LAYOUT_APPFRAGMENTADDANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_add_bank_card_for_company, LAYOUT_APPFRAGMENTADDBANKCARDFORCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_add_bank_card_for_overseas, LAYOUT_APPFRAGMENTADDBANKCARDFOROVERSEAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_add_bank_card_for_person, LAYOUT_APPFRAGMENTADDBANKCARDFORPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_add_coupon, LAYOUT_APPFRAGMENTADDCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_add_customer, LAYOUT_APPFRAGMENTADDCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_add_discount, LAYOUT_APPFRAGMENTADDDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_add_free_shipping, LAYOUT_APPFRAGMENTADDFREESHIPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_add_gift, LAYOUT_APPFRAGMENTADDGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_add_goods_group_level_2, LAYOUT_APPFRAGMENTADDGOODSGROUPLEVEL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_add_goods_notify, LAYOUT_APPFRAGMENTADDGOODSNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_add_group, LAYOUT_APPFRAGMENTADDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_add_label, LAYOUT_APPFRAGMENTADDLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_add_promoter, LAYOUT_APPFRAGMENTADDPROMOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_add_reduction, LAYOUT_APPFRAGMENTADDREDUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_add_role, LAYOUT_APPFRAGMENTADDROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_add_sec_kill, LAYOUT_APPFRAGMENTADDSECKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_add_shipping_template, LAYOUT_APPFRAGMENTADDSHIPPINGTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_add_workers, LAYOUT_APPFRAGMENTADDWORKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_after_sale, LAYOUT_APPFRAGMENTAFTERSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_after_sale_detail, LAYOUT_APPFRAGMENTAFTERSALEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_agree_refund, LAYOUT_APPFRAGMENTAGREEREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_apply_cash_out, LAYOUT_APPFRAGMENTAPPLYCASHOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_authorization_applet, LAYOUT_APPFRAGMENTAUTHORIZATIONAPPLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_balance_detail, LAYOUT_APPFRAGMENTBALANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_balance_detail_list, LAYOUT_APPFRAGMENTBALANCEDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_bank_card_list, LAYOUT_APPFRAGMENTBANKCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_brand_list, LAYOUT_APPFRAGMENTBRANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_business_refund, LAYOUT_APPFRAGMENTBUSINESSREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_business_status, LAYOUT_APPFRAGMENTBUSINESSSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_cancel_account, LAYOUT_APPFRAGMENTCANCELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_cancel_account_reason, LAYOUT_APPFRAGMENTCANCELACCOUNTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_cash_out_record, LAYOUT_APPFRAGMENTCASHOUTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_cash_out_result, LAYOUT_APPFRAGMENTCASHOUTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_choose_vendor, LAYOUT_APPFRAGMENTCHOOSEVENDOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_combine_delivery, LAYOUT_APPFRAGMENTCOMBINEDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_combine_delivery_confirm, LAYOUT_APPFRAGMENTCOMBINEDELIVERYCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_consult_detail, LAYOUT_APPFRAGMENTCONSULTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_conversation, LAYOUT_APPFRAGMENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_coupon, LAYOUT_APPFRAGMENTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_coupon_data, LAYOUT_APPFRAGMENTCOUPONDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_coupon_other_setting, LAYOUT_APPFRAGMENTCOUPONOTHERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_create_vendor, LAYOUT_APPFRAGMENTCREATEVENDOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_customer_detail, LAYOUT_APPFRAGMENTCUSTOMERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_customer_info, LAYOUT_APPFRAGMENTCUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_customer_search, LAYOUT_APPFRAGMENTCUSTOMERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_data_statistics, LAYOUT_APPFRAGMENTDATASTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_delivery_detail, LAYOUT_APPFRAGMENTDELIVERYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_delivery_detail_list, LAYOUT_APPFRAGMENTDELIVERYDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_delivery_goods, LAYOUT_APPFRAGMENTDELIVERYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_discount, LAYOUT_APPFRAGMENTDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_distribution_goods_list, LAYOUT_APPFRAGMENTDISTRIBUTIONGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_distribution_goods_preview, LAYOUT_APPFRAGMENTDISTRIBUTIONGOODSPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_edit_customer_info, LAYOUT_APPFRAGMENTEDITCUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_edit_distribution_goods, LAYOUT_APPFRAGMENTEDITDISTRIBUTIONGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_edit_goods, LAYOUT_APPFRAGMENTEDITGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_edit_goods_detail, LAYOUT_APPFRAGMENTEDITGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_edit_goods_spec, LAYOUT_APPFRAGMENTEDITGOODSSPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_edit_label, LAYOUT_APPFRAGMENTEDITLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_edit_leave_msg_template, LAYOUT_APPFRAGMENTEDITLEAVEMSGTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_edit_pickup, LAYOUT_APPFRAGMENTEDITPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_edit_quick_reply, LAYOUT_APPFRAGMENTEDITQUICKREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_edit_refund_address, LAYOUT_APPFRAGMENTEDITREFUNDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_edit_usual_question, LAYOUT_APPFRAGMENTEDITUSUALQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_edit_welcome, LAYOUT_APPFRAGMENTEDITWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_enterprise_verify, LAYOUT_APPFRAGMENTENTERPRISEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_feedback, LAYOUT_APPFRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_forget_password, LAYOUT_APPFRAGMENTFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_free_shipping, LAYOUT_APPFRAGMENTFREESHIPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_freeze_list, LAYOUT_APPFRAGMENTFREEZELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_gift, LAYOUT_APPFRAGMENTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_gift_data, LAYOUT_APPFRAGMENTGIFTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_goods_batch_manage, LAYOUT_APPFRAGMENTGOODSBATCHMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_goods_change, LAYOUT_APPFRAGMENTGOODSCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_goods_change_setting, LAYOUT_APPFRAGMENTGOODSCHANGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_goods_class_select, LAYOUT_APPFRAGMENTGOODSCLASSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_goods_group_manage, LAYOUT_APPFRAGMENTGOODSGROUPMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_goods_group_related_goods_list, LAYOUT_APPFRAGMENTGOODSGROUPRELATEDGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_goods_group_select, LAYOUT_APPFRAGMENTGOODSGROUPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_goods_group_sort, LAYOUT_APPFRAGMENTGOODSGROUPSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_goods_manage, LAYOUT_APPFRAGMENTGOODSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_goods_modify_price_or_store_count, LAYOUT_APPFRAGMENTGOODSMODIFYPRICEORSTORECOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_goods_preview, LAYOUT_APPFRAGMENTGOODSPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_goods_select_for_conversation, LAYOUT_APPFRAGMENTGOODSSELECTFORCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_goods_setting, LAYOUT_APPFRAGMENTGOODSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_goods_share_poster, LAYOUT_APPFRAGMENTGOODSSHAREPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_group, LAYOUT_APPFRAGMENTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_group_data, LAYOUT_APPFRAGMENTGROUPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_group_data_list, LAYOUT_APPFRAGMENTGROUPDATALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_group_price, LAYOUT_APPFRAGMENTGROUPPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_help_center, LAYOUT_APPFRAGMENTHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_home, LAYOUT_APPFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_home_login, LAYOUT_APPFRAGMENTHOMELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_invitation_code, LAYOUT_APPFRAGMENTINVITATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_issue_rights_card, LAYOUT_APPFRAGMENTISSUERIGHTSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_label_manage, LAYOUT_APPFRAGMENTLABELMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_label_usage, LAYOUT_APPFRAGMENTLABELUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_leave_msg_template_list, LAYOUT_APPFRAGMENTLEAVEMSGTEMPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_login, LAYOUT_APPFRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_logistics_company_list, LAYOUT_APPFRAGMENTLOGISTICSCOMPANYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_main, LAYOUT_APPFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_mine, LAYOUT_APPFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_modify_email, LAYOUT_APPFRAGMENTMODIFYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_modify_logistics, LAYOUT_APPFRAGMENTMODIFYLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_modify_mobile, LAYOUT_APPFRAGMENTMODIFYMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_modify_password, LAYOUT_APPFRAGMENTMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_modify_shipping_address, LAYOUT_APPFRAGMENTMODIFYSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_money_transfer_info_submit, LAYOUT_APPFRAGMENTMONEYTRANSFERINFOSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_msg, LAYOUT_APPFRAGMENTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_msg_setting, LAYOUT_APPFRAGMENTMSGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_my_customer_list, LAYOUT_APPFRAGMENTMYCUSTOMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_my_wallet, LAYOUT_APPFRAGMENTMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_order, LAYOUT_APPFRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_order_detail, LAYOUT_APPFRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_order_export, LAYOUT_APPFRAGMENTORDEREXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_order_manager, LAYOUT_APPFRAGMENTORDERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_order_search, LAYOUT_APPFRAGMENTORDERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_pay_setting, LAYOUT_APPFRAGMENTPAYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_person_verify, LAYOUT_APPFRAGMENTPERSONVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_pickup_setting, LAYOUT_APPFRAGMENTPICKUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_promoter_audit, LAYOUT_APPFRAGMENTPROMOTERAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_promoter_list, LAYOUT_APPFRAGMENTPROMOTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_promoter_recruit, LAYOUT_APPFRAGMENTPROMOTERRECRUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_promotion_list, LAYOUT_APPFRAGMENTPROMOTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_qr_scan, LAYOUT_APPFRAGMENTQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_quick_reply_list, LAYOUT_APPFRAGMENTQUICKREPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_receive_goods, LAYOUT_APPFRAGMENTRECEIVEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_reduction, LAYOUT_APPFRAGMENTREDUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_reduction_data, LAYOUT_APPFRAGMENTREDUCTIONDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_refund_address_list, LAYOUT_APPFRAGMENTREFUNDADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_refund_records, LAYOUT_APPFRAGMENTREFUNDRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_refund_refused, LAYOUT_APPFRAGMENTREFUNDREFUSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_register, LAYOUT_APPFRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_rights_card, LAYOUT_APPFRAGMENTRIGHTSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_rights_card_detail, LAYOUT_APPFRAGMENTRIGHTSCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_role_detail, LAYOUT_APPFRAGMENTROLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_role_limit_select, LAYOUT_APPFRAGMENTROLELIMITSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_role_manage, LAYOUT_APPFRAGMENTROLEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_search_conversation, LAYOUT_APPFRAGMENTSEARCHCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_search_distribution_goods_list, LAYOUT_APPFRAGMENTSEARCHDISTRIBUTIONGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_sec_kill_data, LAYOUT_APPFRAGMENTSECKILLDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_sec_kill_setting, LAYOUT_APPFRAGMENTSECKILLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_seckill, LAYOUT_APPFRAGMENTSECKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_select_coupon, LAYOUT_APPFRAGMENTSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_select_gift, LAYOUT_APPFRAGMENTSELECTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_select_goods_for_promotion, LAYOUT_APPFRAGMENTSELECTGOODSFORPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_select_poster_image, LAYOUT_APPFRAGMENTSELECTPOSTERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_set_invitation_code, LAYOUT_APPFRAGMENTSETINVITATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_set_share_title, LAYOUT_APPFRAGMENTSETSHARETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_set_team_invitation_code, LAYOUT_APPFRAGMENTSETTEAMINVITATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_set_user_nick, LAYOUT_APPFRAGMENTSETUSERNICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_set_vendor_name, LAYOUT_APPFRAGMENTSETVENDORNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_setting, LAYOUT_APPFRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_setting_rights_card, LAYOUT_APPFRAGMENTSETTINGRIGHTSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_settlement_setting, LAYOUT_APPFRAGMENTSETTLEMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_share_vendor, LAYOUT_APPFRAGMENTSHAREVENDOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_shipping_area_select, LAYOUT_APPFRAGMENTSHIPPINGAREASELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_shipping_template_list, LAYOUT_APPFRAGMENTSHIPPINGTEMPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_shipping_template_usage_list, LAYOUT_APPFRAGMENTSHIPPINGTEMPLATEUSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_shortcut, LAYOUT_APPFRAGMENTSHORTCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_system_msg, LAYOUT_APPFRAGMENTSYSTEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_transaction_setting, LAYOUT_APPFRAGMENTTRANSACTIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_unsettled_list, LAYOUT_APPFRAGMENTUNSETTLEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_usable_integral, LAYOUT_APPFRAGMENTUSABLEINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_usable_rights_card, LAYOUT_APPFRAGMENTUSABLERIGHTSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_pager4, LAYOUT_TABPAGER4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_user_account, LAYOUT_APPFRAGMENTUSERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_usual_question_setting, LAYOUT_APPFRAGMENTUSUALQUESTIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_vendor_annoucement_list, LAYOUT_APPFRAGMENTVENDORANNOUCEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_vendor_close, LAYOUT_APPFRAGMENTVENDORCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_vendor_features, LAYOUT_APPFRAGMENTVENDORFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_vendor_manage, LAYOUT_APPFRAGMENTVENDORMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_vendor_page, LAYOUT_APPFRAGMENTVENDORPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_vendor_profession_buy, LAYOUT_APPFRAGMENTVENDORPROFESSIONBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_vendor_setting, LAYOUT_APPFRAGMENTVENDORSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_vendor_verification_list, LAYOUT_APPFRAGMENTVENDORVERIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_vendor_verify_result, LAYOUT_APPFRAGMENTVENDORVERIFYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_verify_list, LAYOUT_APPFRAGMENTVERIFYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_verify_manual, LAYOUT_APPFRAGMENTVERIFYMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_verify_mobile_for_modify, LAYOUT_APPFRAGMENTVERIFYMOBILEFORMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_verify_order_detail, LAYOUT_APPFRAGMENTVERIFYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_verify_qr_scan, LAYOUT_APPFRAGMENTVERIFYQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_verify_record, LAYOUT_APPFRAGMENTVERIFYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_verify_rights, LAYOUT_APPFRAGMENTVERIFYRIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_verify_rights_detail, LAYOUT_APPFRAGMENTVERIFYRIGHTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_video_preview, LAYOUT_APPFRAGMENTVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_web_desc, LAYOUT_APPFRAGMENTWEBDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_web_with_toolbar, LAYOUT_APPFRAGMENTWEBWITHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_web_without_toolbar, LAYOUT_APPFRAGMENTWEBWITHOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_workers_detail, LAYOUT_APPFRAGMENTWORKERSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_workers_manage, LAYOUT_APPFRAGMENTWORKERSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_header_add_discount, LAYOUT_APPHEADERADDDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_header_add_free_shipping, LAYOUT_APPHEADERADDFREESHIPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_header_edit_goods_spec, LAYOUT_APPHEADEREDITGOODSSPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_header_msg, LAYOUT_APPHEADERMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_header_pickup_setting, LAYOUT_APPHEADERPICKUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_header_role_detail, LAYOUT_APPHEADERROLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_header_sec_kill_data, LAYOUT_APPHEADERSECKILLDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_header_sec_kill_setting, LAYOUT_APPHEADERSECKILLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_header_usable_integral, LAYOUT_APPHEADERUSABLEINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_header_usual_question_setting, LAYOUT_APPHEADERUSUALQUESTIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_shipping_template_dynamic_weight, LAYOUT_APPITEMSHIPPINGTEMPLATEDYNAMICWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_shipping_template_dynamic_weight_child, LAYOUT_APPITEMSHIPPINGTEMPLATEDYNAMICWEIGHTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_shipping_template_number_or_weight, LAYOUT_APPITEMSHIPPINGTEMPLATENUMBERORWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_layout_refresh_list, LAYOUT_APPLAYOUTREFRESHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_recycle_footer_edit_distribution_goods, LAYOUT_APPRECYCLEFOOTEREDITDISTRIBUTIONGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_recycle_header_edit_distribution_goods, LAYOUT_APPRECYCLEHEADEREDITDISTRIBUTIONGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_recycle_item_dialog_select_coupon, LAYOUT_APPRECYCLEITEMDIALOGSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_recycle_item_dialog_select_gift, LAYOUT_APPRECYCLEITEMDIALOGSELECTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_recycle_item_discount_goods_item, LAYOUT_APPRECYCLEITEMDISCOUNTGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_recycle_item_free_shipping_rule_list, LAYOUT_APPRECYCLEITEMFREESHIPPINGRULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_recycle_item_goods_group, LAYOUT_APPRECYCLEITEMGOODSGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_recycle_item_goods_group_add, LAYOUT_APPRECYCLEITEMGOODSGROUPADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_recycle_item_goods_group_for_sort, LAYOUT_APPRECYCLEITEMGOODSGROUPFORSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_recycle_item_group_price, LAYOUT_APPRECYCLEITEMGROUPPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_recycle_item_leave_msg_item, LAYOUT_APPRECYCLEITEMLEAVEMSGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_recycle_item_modify_logistics, LAYOUT_APPRECYCLEITEMMODIFYLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_recycle_item_modify_price, LAYOUT_APPRECYCLEITEMMODIFYPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_recycle_item_modify_store_count, LAYOUT_APPRECYCLEITEMMODIFYSTORECOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_recycle_item_preferential_way_list, LAYOUT_APPRECYCLEITEMPREFERENTIALWAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_recycle_item_select_coupon, LAYOUT_APPRECYCLEITEMSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_recycle_item_setting_spec_info, LAYOUT_APPRECYCLEITEMSETTINGSPECINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_recycle_item_sku_detail, LAYOUT_APPRECYCLEITEMSKUDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_recycle_item_sku_detail_distribution, LAYOUT_APPRECYCLEITEMSKUDETAILDISTRIBUTION);
    // This is the last entry, so the table holds 270 mappings, one for each internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_recycle_item_verify_rights, LAYOUT_APPRECYCLEITEMVERIFYRIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_recycler, LAYOUT_IMAGERECYCLER);
  }

  /**
   * Turns a root view inflated from one of this module's layouts into its binding object. The
   * layoutId is an R.layout resource id, not an internal id. The method returns null when the
   * layout is not listed here. For a listed layout it throws in two cases: the root view has no
   * tag, or the tag does not match the one expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup converts the resource id into the dense internal id that the group split below
    // relies on. An unknown resource id gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts listed in this class are checked for a tag. Unknown layouts fall through to
    // return null, and the view is never touched.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed down, so the null check here and the string comparison in
      // the group method see the same value.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error rather than skipped. The
      // group methods compare the tag against a literal, so this check makes sure the group
      // methods never receive null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each group method handles 50 internal ids; internal ids start at 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked examples: internal id 1 gives (1 - 1) / 50 = 0, the first group. Id 50 gives 49 /
      // 50 = 0, still the first group. Id 51 gives 50 / 50 = 1, the second group. Id 128 gives 127
      // / 50 = 2, the third group. Id 270 gives 269 / 50 = 5, the sixth group. Any index outside 0
      // to 5 has no case and falls through to return null.
      switch(methodIndex) {
        case 0: {
          return bindFirstGroup(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindSecondGroup(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return bindThirdGroup(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return bindFourthGroup(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return bindFifthGroup(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return bindSixthGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts, and for a group method that has no case for the id. A null
    // result means this mapper has no binding for the layout.
    return null;
  }

  /**
   * Binds internal ids 1 to 50. Each case accepts only the exact root tag of its own layout and
   * builds that layout's binding class. If the id is known but the tag differs, it throws
   * IllegalArgumentException with the received tag in the message. An id outside 1 to 50 returns
   * null. The method is public, so a caller that passes the id directly skips the null-tag check
   * done in getDataBinder.
   */
  public final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch (internalId) {
      // The tag is compared with the literal on the left, so a tag that is not a String never
      // matches and leads to the exception below rather than a ClassCastException.
      case  LAYOUT_APPACTIVITYLOGINCONTAINER: {
        if ("layout/app_activity_login_container_0".equals(tag)) {
          return new AppActivityLoginContainerBinding(component, view);
        }
        // The id and the tag disagree here. This happens when the view was inflated from a layout
        // file whose root tag is not the one listed for this resource id. The message names the
        // layout and prints the tag that was actually found, to help trace which file the view
        // came from.
        throw new IllegalArgumentException("The tag for app_activity_login_container is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTIVITYMAIN: {
        if ("layout/app_activity_main_0".equals(tag)) {
          return new AppActivityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTIVITYPERMISSIONNOTIFY: {
        if ("layout/app_activity_permission_notify_0".equals(tag)) {
          return new AppActivityPermissionNotifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_permission_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTIVITYSPLASH: {
        if ("layout/app_activity_splash_0".equals(tag)) {
          return new AppActivitySplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTIVITYWEB: {
        if ("layout/app_activity_web_0".equals(tag)) {
          return new AppActivityWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGADDLABEL: {
        if ("layout/app_dialog_add_label_0".equals(tag)) {
          return new AppDialogAddLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_add_label is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGAREAPICKER: {
        if ("layout/app_dialog_area_picker_0".equals(tag)) {
          return new AppDialogAreaPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_area_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGBANKCARDSELECT: {
        if ("layout/app_dialog_bank_card_select_0".equals(tag)) {
          // This layout is bound by SearchPanelBinding. The class name does not follow the layout
          // name, so code that looks for a class named after the layout will not find this
          // binding.
          return new SearchPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_bank_card_select is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGBANKCARDTYPE: {
        if ("layout/app_dialog_bank_card_type_0".equals(tag)) {
          return new AppDialogBankCardTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_bank_card_type is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGBANKCARDVERIFY: {
        if ("layout/app_dialog_bank_card_verify_0".equals(tag)) {
          // This layout is bound by FormBinding4. FormBinding2 and FormBinding3 are separate
          // classes used by other layouts further down. Do not swap them when editing.
          return new FormBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_bank_card_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGBATCHSETDISCOUNT: {
        if ("layout/app_dialog_batch_set_discount_0".equals(tag)) {
          return new AppDialogBatchSetDiscountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_batch_set_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGBATCHSETGROUPPRICE: {
        if ("layout/app_dialog_batch_set_group_price_0".equals(tag)) {
          return new AppDialogBatchSetGroupPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_batch_set_group_price is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGBATCHSETINEDITDISTRIBUTIONGOODS: {
        if ("layout/app_dialog_batch_set_in_edit_distribution_goods_0".equals(tag)) {
          return new AppDialogBatchSetInEditDistributionGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_batch_set_in_edit_distribution_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGBATCHSETINEDITGOODS: {
        if ("layout/app_dialog_batch_set_in_edit_goods_0".equals(tag)) {
          return new AppDialogBatchSetInEditGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_batch_set_in_edit_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGBATCHSETSECKILLPRICE: {
        if ("layout/app_dialog_batch_set_sec_kill_price_0".equals(tag)) {
          return new AppDialogBatchSetSecKillPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_batch_set_sec_kill_price is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGBUSINESSREFUND: {
        if ("layout/app_dialog_business_refund_0".equals(tag)) {
          // This layout is bound by MaxHeightListBinding, not by a class named after the layout.
          return new MaxHeightListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_business_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGBUSINESSREFUNDRECORD: {
        if ("layout/app_dialog_business_refund_record_0".equals(tag)) {
          return new AppDialogBusinessRefundRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_business_refund_record is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGCANCELORDER: {
        if ("layout/app_dialog_cancel_order_0".equals(tag)) {
          return new AppDialogCancelOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_cancel_order is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGCONFIRMORDEREXPORT: {
        if ("layout/app_dialog_confirm_order_export_0".equals(tag)) {
          return new AppDialogConfirmOrderExportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_confirm_order_export is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGCONTACTBUYER: {
        if ("layout/app_dialog_contact_buyer_0".equals(tag)) {
          return new AppDialogContactBuyerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_contact_buyer is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGCUSTOMERSETINTEGRAL: {
        if ("layout/app_dialog_customer_set_integral_0".equals(tag)) {
          // This layout is bound by FormDetailBindingImpl, which is built directly by its Impl
          // name.
          return new FormDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_customer_set_integral is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGCUSTOMERSETREMARK: {
        if ("layout/app_dialog_customer_set_remark_0".equals(tag)) {
          // This layout is bound by SimpleFormBindingImpl, which is built directly by its Impl
          // name.
          return new SimpleFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_customer_set_remark is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGDATEPICKER: {
        if ("layout/app_dialog_date_picker_0".equals(tag)) {
          return new AppDialogDatePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGDATEPICKERYM: {
        if ("layout/app_dialog_date_picker_ym_0".equals(tag)) {
          return new AppDialogDatePickerYmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_date_picker_ym is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGDATETIMEPICKER: {
        if ("layout/app_dialog_date_time_picker_0".equals(tag)) {
          return new AppDialogDateTimePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_date_time_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGDELIVERYTYPEINEDITGOODS: {
        if ("layout/app_dialog_delivery_type_in_edit_goods_0".equals(tag)) {
          return new AppDialogDeliveryTypeInEditGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_delivery_type_in_edit_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGDISCOUNTDATA: {
        if ("layout/app_dialog_discount_data_0".equals(tag)) {
          return new AppDialogDiscountDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_discount_data is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGGOODSSAVEIMAGE: {
        if ("layout/app_dialog_goods_save_image_0".equals(tag)) {
          return new AppDialogGoodsSaveImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_goods_save_image is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGGOODSSELECT: {
        if ("layout/app_dialog_goods_select_0".equals(tag)) {
          // This layout is bound by ImageListBinding, not by a class named after the layout.
          return new ImageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_goods_select is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGLISTWITHCONFIRM: {
        if ("layout/app_dialog_list_with_confirm_0".equals(tag)) {
          return new AppDialogListWithConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_list_with_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGMODIFYORDERPRICE: {
        if ("layout/app_dialog_modify_order_price_0".equals(tag)) {
          return new AppDialogModifyOrderPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_modify_order_price is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGMODIFYPRICE: {
        if ("layout/app_dialog_modify_price_0".equals(tag)) {
          return new AppDialogModifyPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_modify_price is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGMODIFYSTORECOUNT: {
        if ("layout/app_dialog_modify_store_count_0".equals(tag)) {
          return new AppDialogModifyStoreCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_modify_store_count is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGMULTIPLESELECT: {
        if ("layout/app_dialog_multiple_select_0".equals(tag)) {
          // This layout is bound by ListPanelBindingImpl, which is built directly by its Impl
          // name.
          return new ListPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_multiple_select is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGORDERMEMO: {
        if ("layout/app_dialog_order_memo_0".equals(tag)) {
          // This layout is bound by ItemSettingBindingImpl, which is built directly by its Impl
          // name.
          return new ItemSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_order_memo is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGORDERPICKUP: {
        if ("layout/app_dialog_order_pick_up_0".equals(tag)) {
          return new AppDialogOrderPickUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_order_pick_up is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGPROMOTERAUDIT: {
        if ("layout/app_dialog_promoter_audit_0".equals(tag)) {
          return new AppDialogPromoterAuditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_promoter_audit is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGREDUCTIONTYPE: {
        if ("layout/app_dialog_reduction_type_0".equals(tag)) {
          return new AppDialogReductionTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_reduction_type is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGSAVEPHOTO: {
        if ("layout/app_dialog_save_photo_0".equals(tag)) {
          return new AppDialogSavePhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_save_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGSELECTPHOTO: {
        if ("layout/app_dialog_select_photo_0".equals(tag)) {
          return new AppDialogSelectPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_select_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGTIMEPICKER: {
        if ("layout/app_dialog_time_picker_0".equals(tag)) {
          return new AppDialogTimePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_time_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGTIMERANGEPICKER: {
        if ("layout/app_dialog_time_range_picker_0".equals(tag)) {
          // This layout is bound by TimeRangePickerBinding, not by a class named after the layout.
          return new TimeRangePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_time_range_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGTRANSACTIONTIMESETTING: {
        if ("layout/app_dialog_transaction_time_setting_0".equals(tag)) {
          return new AppDialogTransactionTimeSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_transaction_time_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGVENDORAUTHSTATE: {
        if ("layout/app_dialog_vendor_auth_state_0".equals(tag)) {
          return new AppDialogVendorAuthStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_vendor_auth_state is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFOOTERADDFREESHIPPING: {
        if ("layout/app_footer_add_free_shipping_0".equals(tag)) {
          return new AppFooterAddFreeShippingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_footer_add_free_shipping is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTABOUT: {
        if ("layout/app_fragment_about_0".equals(tag)) {
          return new AppFragmentAboutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTADDANNOUNCEMENT: {
        if ("layout/app_fragment_add_announcement_0".equals(tag)) {
          // This layout is bound by ToolbarInputBindingImpl, which is built directly by its Impl
          // name.
          return new ToolbarInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTADDBANKCARDFORCOMPANY: {
        if ("layout/app_fragment_add_bank_card_for_company_0".equals(tag)) {
          // This layout is bound by ViewModelFormBindingImpl. The neighbouring bank-card layouts
          // have their own classes, named after their layouts.
          return new ViewModelFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_bank_card_for_company is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTADDBANKCARDFOROVERSEAS: {
        if ("layout/app_fragment_add_bank_card_for_overseas_0".equals(tag)) {
          return new AppFragmentAddBankCardForOverseasBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_bank_card_for_overseas is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTADDBANKCARDFORPERSON: {
        if ("layout/app_fragment_add_bank_card_for_person_0".equals(tag)) {
          return new AppFragmentAddBankCardForPersonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_bank_card_for_person is invalid. Received: " + tag);
      }
    }
    // Only reached when the internal id is not between 1 and 50. getDataBinder never routes such
    // an id here.
    return null;
  }

  /**
   * Binds internal ids 51 to 100. It follows the same rules as the first group: an exact tag match
   * builds the binding, a mismatched tag throws, and an id outside 51 to 100 returns null.
   */
  public final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch (internalId) {
      case  LAYOUT_APPFRAGMENTADDCOUPON: {
        if ("layout/app_fragment_add_coupon_0".equals(tag)) {
          return new AppFragmentAddCouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTADDCUSTOMER: {
        if ("layout/app_fragment_add_customer_0".equals(tag)) {
          return new AppFragmentAddCustomerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTADDDISCOUNT: {
        if ("layout/app_fragment_add_discount_0".equals(tag)) {
          return new AppFragmentAddDiscountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTADDFREESHIPPING: {
        if ("layout/app_fragment_add_free_shipping_0".equals(tag)) {
          return new AppFragmentAddFreeShippingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_free_shipping is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTADDGIFT: {
        if ("layout/app_fragment_add_gift_0".equals(tag)) {
          return new AppFragmentAddGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTADDGOODSGROUPLEVEL2: {
        if ("layout/app_fragment_add_goods_group_level_2_0".equals(tag)) {
          return new AppFragmentAddGoodsGroupLevel2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_goods_group_level_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTADDGOODSNOTIFY: {
        if ("layout/app_fragment_add_goods_notify_0".equals(tag)) {
          return new AppFragmentAddGoodsNotifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_goods_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTADDGROUP: {
        if ("layout/app_fragment_add_group_0".equals(tag)) {
          return new AppFragmentAddGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_group is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTADDLABEL: {
        if ("layout/app_fragment_add_label_0".equals(tag)) {
          return new AppFragmentAddLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_label is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTADDPROMOTER: {
        if ("layout/app_fragment_add_promoter_0".equals(tag)) {
          return new AppFragmentAddPromoterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_promoter is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTADDREDUCTION: {
        if ("layout/app_fragment_add_reduction_0".equals(tag)) {
          // This layout is bound by OrderFormBinding, the impl of FragmentAddReductionBinding.
          return new OrderFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_reduction is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTADDROLE: {
        if ("layout/app_fragment_add_role_0".equals(tag)) {
          return new AppFragmentAddRoleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_role is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTADDSECKILL: {
        if ("layout/app_fragment_add_sec_kill_0".equals(tag)) {
          return new AppFragmentAddSecKillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_sec_kill is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTADDSHIPPINGTEMPLATE: {
        if ("layout/app_fragment_add_shipping_template_0".equals(tag)) {
          return new AppFragmentAddShippingTemplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_shipping_template is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTADDWORKERS: {
        if ("layout/app_fragment_add_workers_0".equals(tag)) {
          return new AppFragmentAddWorkersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_workers is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTAFTERSALE: {
        if ("layout/app_fragment_after_sale_0".equals(tag)) {
          return new AppFragmentAfterSaleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_after_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTAFTERSALEDETAIL: {
        if ("layout/app_fragment_after_sale_detail_0".equals(tag)) {
          // This layout is bound by AfterSaleDetailBindingImpl, which is built directly by its
          // Impl name.
          return new AfterSaleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_after_sale_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTAGREEREFUND: {
        if ("layout/app_fragment_agree_refund_0".equals(tag)) {
          return new AppFragmentAgreeRefundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_agree_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTAPPLYCASHOUT: {
        if ("layout/app_fragment_apply_cash_out_0".equals(tag)) {
          return new AppFragmentApplyCashOutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_apply_cash_out is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTAUTHORIZATIONAPPLET: {
        if ("layout/app_fragment_authorization_applet_0".equals(tag)) {
          return new AppFragmentAuthorizationAppletBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_authorization_applet is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTBALANCEDETAIL: {
        if ("layout/app_fragment_balance_detail_0".equals(tag)) {
          return new AppFragmentBalanceDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_balance_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTBALANCEDETAILLIST: {
        if ("layout/app_fragment_balance_detail_list_0".equals(tag)) {
          // The balance-detail list layout is bound by BillDetailBinding. The balance-detail
          // layout just above it uses its own class.
          return new BillDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_balance_detail_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTBANKCARDLIST: {
        if ("layout/app_fragment_bank_card_list_0".equals(tag)) {
          return new AppFragmentBankCardListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_bank_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTBRANDLIST: {
          if ("layout/app_fragment_brand_list_0".equals(tag)) {
            // This layout is bound by SearchPageBinding, not by a class named after the layout.
            return new SearchPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_brand_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTBUSINESSREFUND: {
        if ("layout/app_fragment_business_refund_0".equals(tag)) {
          return new AppFragmentBusinessRefundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_business_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTBUSINESSSTATUS: {
        if ("layout/app_fragment_business_status_0".equals(tag)) {
          return new AppFragmentBusinessStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_business_status is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTCANCELACCOUNT: {
        if ("layout/app_fragment_cancel_account_0".equals(tag)) {
          return new AppFragmentCancelAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_cancel_account is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTCANCELACCOUNTREASON: {
        if ("layout/app_fragment_cancel_account_reason_0".equals(tag)) {
          return new AppFragmentCancelAccountReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_cancel_account_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTCASHOUTRECORD: {
        if ("layout/app_fragment_cash_out_record_0".equals(tag)) {
          return new AppFragmentCashOutRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_cash_out_record is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTCASHOUTRESULT: {
        if ("layout/app_fragment_cash_out_result_0".equals(tag)) {
          return new AppFragmentCashOutResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_cash_out_result is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTCHOOSEVENDOR: {
        if ("layout/app_fragment_choose_vendor_0".equals(tag)) {
          return new AppFragmentChooseVendorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_choose_vendor is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTCOMBINEDELIVERY: {
        if ("layout/app_fragment_combine_delivery_0".equals(tag)) {
          return new AppFragmentCombineDeliveryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_combine_delivery is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTCOMBINEDELIVERYCONFIRM: {
        if ("layout/app_fragment_combine_delivery_confirm_0".equals(tag)) {
          return new AppFragmentCombineDeliveryConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_combine_delivery_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTCONSULTDETAIL: {
        if ("layout/app_fragment_consult_detail_0".equals(tag)) {
          return new AppFragmentConsultDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_consult_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTCONVERSATION: {
        if ("layout/app_fragment_conversation_0".equals(tag)) {
          // This layout is bound by PostEditBinding, not by a class named after the layout.
          return new PostEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTCOUPON: {
        if ("layout/app_fragment_coupon_0".equals(tag)) {
          return new AppFragmentCouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTCOUPONDATA: {
        if ("layout/app_fragment_coupon_data_0".equals(tag)) {
          // This layout is bound by CouponDetailBinding2. CouponItemBinding2 and
          // CouponItemBindingImpl are separate classes used by two recycle-item layouts.
          return new CouponDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_coupon_data is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTCOUPONOTHERSETTING: {
        if ("layout/app_fragment_coupon_other_setting_0".equals(tag)) {
          return new AppFragmentCouponOtherSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_coupon_other_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTCREATEVENDOR: {
        if ("layout/app_fragment_create_vendor_0".equals(tag)) {
          return new AppFragmentCreateVendorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_create_vendor is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTCUSTOMERDETAIL: {
        if ("layout/app_fragment_customer_detail_0".equals(tag)) {
          return new AppFragmentCustomerDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_customer_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTCUSTOMERINFO: {
        if ("layout/app_fragment_customer_info_0".equals(tag)) {
          return new AppFragmentCustomerInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_customer_info is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTCUSTOMERSEARCH: {
        if ("layout/app_fragment_customer_search_0".equals(tag)) {
          return new AppFragmentCustomerSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_customer_search is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTDATASTATISTICS: {
        if ("layout/app_fragment_data_statistics_0".equals(tag)) {
          return new AppFragmentDataStatisticsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_data_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTDELIVERYDETAIL: {
        if ("layout/app_fragment_delivery_detail_0".equals(tag)) {
          return new AppFragmentDeliveryDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_delivery_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTDELIVERYDETAILLIST: {
        if ("layout/app_fragment_delivery_detail_list_0".equals(tag)) {
          return new AppFragmentDeliveryDetailListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_delivery_detail_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTDELIVERYGOODS: {
        if ("layout/app_fragment_delivery_goods_0".equals(tag)) {
          return new AppFragmentDeliveryGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_delivery_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTDISCOUNT: {
        if ("layout/app_fragment_discount_0".equals(tag)) {
          return new AppFragmentDiscountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTDISTRIBUTIONGOODSLIST: {
          if ("layout/app_fragment_distribution_goods_list_0".equals(tag)) {
            // This layout is bound by OrderListBinding. The name does not match the layout name,
            // so look the class up through this case.
            return new OrderListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_distribution_goods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTDISTRIBUTIONGOODSPREVIEW: {
        if ("layout/app_fragment_distribution_goods_preview_0".equals(tag)) {
          return new AppFragmentDistributionGoodsPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_distribution_goods_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTEDITCUSTOMERINFO: {
        if ("layout/app_fragment_edit_customer_info_0".equals(tag)) {
          return new AppFragmentEditCustomerInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_customer_info is invalid. Received: " + tag);
      }
    }
    // Only reached when the internal id is not between 51 and 100.
    return null;
  }

  /**
   * Binds internal ids 101 to 150. It follows the same rules as the other groups: an exact tag
   * match builds the binding, a mismatched tag throws, and any other id returns null.
   */
  public final ViewDataBinding bindThirdGroup(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch (internalId) {
      case  LAYOUT_APPFRAGMENTEDITDISTRIBUTIONGOODS: {
        if ("layout/app_fragment_edit_distribution_goods_0".equals(tag)) {
          return new AppFragmentEditDistributionGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_distribution_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTEDITGOODS: {
          if ("layout/app_fragment_edit_goods_0".equals(tag)) {
            // This layout is bound by GoodsFormBinding, not by a class named after the layout.
            return new GoodsFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_edit_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTEDITGOODSDETAIL: {
        if ("layout/app_fragment_edit_goods_detail_0".equals(tag)) {
          return new AppFragmentEditGoodsDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTEDITGOODSSPEC: {
        if ("layout/app_fragment_edit_goods_spec_0".equals(tag)) {
          return new AppFragmentEditGoodsSpecBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_goods_spec is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTEDITLABEL: {
        if ("layout/app_fragment_edit_label_0".equals(tag)) {
          return new AppFragmentEditLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_label is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTEDITLEAVEMSGTEMPLATE: {
        if ("layout/app_fragment_edit_leave_msg_template_0".equals(tag)) {
          return new AppFragmentEditLeaveMsgTemplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_leave_msg_template is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTEDITPICKUP: {
        if ("layout/app_fragment_edit_pickup_0".equals(tag)) {
          return new AppFragmentEditPickupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_pickup is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTEDITQUICKREPLY: {
        if ("layout/app_fragment_edit_quick_reply_0".equals(tag)) {
          return new AppFragmentEditQuickReplyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_quick_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTEDITREFUNDADDRESS: {
        if ("layout/app_fragment_edit_refund_address_0".equals(tag)) {
          return new AppFragmentEditRefundAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_refund_address is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTEDITUSUALQUESTION: {
        if ("layout/app_fragment_edit_usual_question_0".equals(tag)) {
          return new AppFragmentEditUsualQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_usual_question is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTEDITWELCOME: {
        if ("layout/app_fragment_edit_welcome_0".equals(tag)) {
          return new AppFragmentEditWelcomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTENTERPRISEVERIFY: {
        if ("layout/app_fragment_enterprise_verify_0".equals(tag)) {
          // This layout is bound by AccountEditBinding, not by a class named after the layout.
          return new AccountEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_enterprise_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTFEEDBACK: {
        if ("layout/app_fragment_feedback_0".equals(tag)) {
          return new AppFragmentFeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTFORGETPASSWORD: {
        if ("layout/app_fragment_forget_password_0".equals(tag)) {
          return new AppFragmentForgetPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTFREESHIPPING: {
        if ("layout/app_fragment_free_shipping_0".equals(tag)) {
          return new AppFragmentFreeShippingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_free_shipping is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTFREEZELIST: {
        if ("layout/app_fragment_freeze_list_0".equals(tag)) {
          return new AppFragmentFreezeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_freeze_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTGIFT: {
        if ("layout/app_fragment_gift_0".equals(tag)) {
          return new AppFragmentGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTGIFTDATA: {
        if ("layout/app_fragment_gift_data_0".equals(tag)) {
          return new AppFragmentGiftDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_gift_data is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTGOODSBATCHMANAGE: {
        if ("layout/app_fragment_goods_batch_manage_0".equals(tag)) {
          return new AppFragmentGoodsBatchManageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_batch_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTGOODSCHANGE: {
        if ("layout/app_fragment_goods_change_0".equals(tag)) {
          return new AppFragmentGoodsChangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_change is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTGOODSCHANGESETTING: {
        if ("layout/app_fragment_goods_change_setting_0".equals(tag)) {
          return new AppFragmentGoodsChangeSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_change_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTGOODSCLASSSELECT: {
        if ("layout/app_fragment_goods_class_select_0".equals(tag)) {
          return new AppFragmentGoodsClassSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_class_select is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTGOODSGROUPMANAGE: {
        if ("layout/app_fragment_goods_group_manage_0".equals(tag)) {
          return new AppFragmentGoodsGroupManageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_group_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTGOODSGROUPRELATEDGOODSLIST: {
        if ("layout/app_fragment_goods_group_related_goods_list_0".equals(tag)) {
          return new AppFragmentGoodsGroupRelatedGoodsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_group_related_goods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTGOODSGROUPSELECT: {
        if ("layout/app_fragment_goods_group_select_0".equals(tag)) {
          return new AppFragmentGoodsGroupSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_group_select is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTGOODSGROUPSORT: {
        if ("layout/app_fragment_goods_group_sort_0".equals(tag)) {
          return new AppFragmentGoodsGroupSortBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_group_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTGOODSMANAGE: {
        if ("layout/app_fragment_goods_manage_0".equals(tag)) {
          // This layout is bound by DetailBinding3. DetailBinding2 is a separate class, used by a
          // verify-list layout in the fifth group.
          return new DetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTGOODSMODIFYPRICEORSTORECOUNT: {
        if ("layout/app_fragment_goods_modify_price_or_store_count_0".equals(tag)) {
          return new AppFragmentGoodsModifyPriceOrStoreCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_modify_price_or_store_count is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTGOODSPREVIEW: {
        if ("layout/app_fragment_goods_preview_0".equals(tag)) {
          return new AppFragmentGoodsPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTGOODSSELECTFORCONVERSATION: {
        if ("layout/app_fragment_goods_select_for_conversation_0".equals(tag)) {
          return new AppFragmentGoodsSelectForConversationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_select_for_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTGOODSSETTING: {
        if ("layout/app_fragment_goods_setting_0".equals(tag)) {
          return new AppFragmentGoodsSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTGOODSSHAREPOSTER: {
        if ("layout/app_fragment_goods_share_poster_0".equals(tag)) {
          return new AppFragmentGoodsSharePosterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_share_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTGROUP: {
        if ("layout/app_fragment_group_0".equals(tag)) {
          return new AppFragmentGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_group is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTGROUPDATA: {
        if ("layout/app_fragment_group_data_0".equals(tag)) {
          return new AppFragmentGroupDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_group_data is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTGROUPDATALIST: {
        if ("layout/app_fragment_group_data_list_0".equals(tag)) {
          return new AppFragmentGroupDataListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_group_data_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTGROUPPRICE: {
        if ("layout/app_fragment_group_price_0".equals(tag)) {
          return new AppFragmentGroupPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_group_price is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTHELPCENTER: {
        if ("layout/app_fragment_help_center_0".equals(tag)) {
          return new AppFragmentHelpCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_help_center is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTHOME: {
          if ("layout/app_fragment_home_0".equals(tag)) {
            // This layout is bound by ProfileDetailBinding2. ProfileDetailBinding, with no suffix,
            // belongs to a different layout in the fourth group.
            return new ProfileDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTHOMELOGIN: {
        if ("layout/app_fragment_home_login_0".equals(tag)) {
          return new AppFragmentHomeLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_home_login is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTINVITATIONCODE: {
        if ("layout/app_fragment_invitation_code_0".equals(tag)) {
          // This layout is bound by TitleBarBinding, not by a class named after the layout.
          return new TitleBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_invitation_code is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTISSUERIGHTSCARD: {
        if ("layout/app_fragment_issue_rights_card_0".equals(tag)) {
          return new AppFragmentIssueRightsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_issue_rights_card is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTLABELMANAGE: {
        if ("layout/app_fragment_label_manage_0".equals(tag)) {
          return new AppFragmentLabelManageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_label_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTLABELUSAGE: {
        if ("layout/app_fragment_label_usage_0".equals(tag)) {
          return new AppFragmentLabelUsageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_label_usage is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTLEAVEMSGTEMPLATELIST: {
        if ("layout/app_fragment_leave_msg_template_list_0".equals(tag)) {
          return new AppFragmentLeaveMsgTemplateListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_leave_msg_template_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTLOGIN: {
        if ("layout/app_fragment_login_0".equals(tag)) {
          return new AppFragmentLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTLOGISTICSCOMPANYLIST: {
        if ("layout/app_fragment_logistics_company_list_0".equals(tag)) {
          return new AppFragmentLogisticsCompanyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_logistics_company_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTMAIN: {
        if ("layout/app_fragment_main_0".equals(tag)) {
          return new AppFragmentMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTMINE: {
        if ("layout/app_fragment_mine_0".equals(tag)) {
          return new AppFragmentMineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTMODIFYEMAIL: {
        if ("layout/app_fragment_modify_email_0".equals(tag)) {
          // This layout is bound by EditFormBinding. The other modify screens around it use
          // classes named after their layouts.
          return new EditFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_modify_email is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTMODIFYLOGISTICS: {
        if ("layout/app_fragment_modify_logistics_0".equals(tag)) {
          return new AppFragmentModifyLogisticsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_modify_logistics is invalid. Received: " + tag);
      }
    }
    // Only reached when the internal id is not between 101 and 150.
    return null;
  }

  /**
   * Binds internal ids 151 to 200. It follows the same rules as the other groups: an exact tag
   * match builds the binding, a mismatched tag throws, and any other id returns null.
   */
  public final ViewDataBinding bindFourthGroup(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch (internalId) {
      case  LAYOUT_APPFRAGMENTMODIFYMOBILE: {
        if ("layout/app_fragment_modify_mobile_0".equals(tag)) {
          return new AppFragmentModifyMobileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_modify_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTMODIFYPASSWORD: {
        if ("layout/app_fragment_modify_password_0".equals(tag)) {
          return new AppFragmentModifyPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_modify_password is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTMODIFYSHIPPINGADDRESS: {
        if ("layout/app_fragment_modify_shipping_address_0".equals(tag)) {
          return new AppFragmentModifyShippingAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_modify_shipping_address is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTMONEYTRANSFERINFOSUBMIT: {
        if ("layout/app_fragment_money_transfer_info_submit_0".equals(tag)) {
          return new AppFragmentMoneyTransferInfoSubmitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_money_transfer_info_submit is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTMSG: {
        if ("layout/app_fragment_msg_0".equals(tag)) {
          return new AppFragmentMsgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTMSGSETTING: {
        if ("layout/app_fragment_msg_setting_0".equals(tag)) {
          return new AppFragmentMsgSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_msg_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTMYCUSTOMERLIST: {
        if ("layout/app_fragment_my_customer_list_0".equals(tag)) {
          return new AppFragmentMyCustomerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_my_customer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTMYWALLET: {
        if ("layout/app_fragment_my_wallet_0".equals(tag)) {
          return new AppFragmentMyWalletBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_my_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTORDER: {
        if ("layout/app_fragment_order_0".equals(tag)) {
          return new AppFragmentOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_order is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTORDERDETAIL: {
        if ("layout/app_fragment_order_detail_0".equals(tag)) {
          // This layout is bound by OrderDetailBindingImpl. OrderDetailBinding, with no suffix,
          // belongs to a different verify layout in the fifth group. The two must not be swapped.
          return new OrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTORDEREXPORT: {
        if ("layout/app_fragment_order_export_0".equals(tag)) {
          return new AppFragmentOrderExportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_order_export is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTORDERMANAGER: {
        if ("layout/app_fragment_order_manager_0".equals(tag)) {
          // This layout is bound by PageListBinding. PageBinding is a separate class used by the
          // sec-kill setting layout.
          return new PageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_order_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTORDERSEARCH: {
        if ("layout/app_fragment_order_search_0".equals(tag)) {
          return new AppFragmentOrderSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_order_search is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTPAYSETTING: {
        if ("layout/app_fragment_pay_setting_0".equals(tag)) {
          return new AppFragmentPaySettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_pay_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTPERSONVERIFY: {
        if ("layout/app_fragment_person_verify_0".equals(tag)) {
          // This layout is bound by ItemEditBinding2, not by a class named after the layout.
          return new ItemEditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_person_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTPICKUPSETTING: {
        if ("layout/app_fragment_pickup_setting_0".equals(tag)) {
          return new AppFragmentPickupSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_pickup_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTPROMOTERAUDIT: {
        if ("layout/app_fragment_promoter_audit_0".equals(tag)) {
          return new AppFragmentPromoterAuditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_promoter_audit is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTPROMOTERLIST: {
        if ("layout/app_fragment_promoter_list_0".equals(tag)) {
          return new AppFragmentPromoterListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_promoter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTPROMOTERRECRUIT: {
        if ("layout/app_fragment_promoter_recruit_0".equals(tag)) {
          return new AppFragmentPromoterRecruitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_promoter_recruit is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTPROMOTIONLIST: {
        if ("layout/app_fragment_promotion_list_0".equals(tag)) {
          return new AppFragmentPromotionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_promotion_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTQRSCAN: {
        if ("layout/app_fragment_qr_scan_0".equals(tag)) {
          return new AppFragmentQrScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_qr_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTQUICKREPLYLIST: {
        if ("layout/app_fragment_quick_reply_list_0".equals(tag)) {
          return new AppFragmentQuickReplyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_quick_reply_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTRECEIVEGOODS: {
        if ("layout/app_fragment_receive_goods_0".equals(tag)) {
          return new AppFragmentReceiveGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_receive_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTREDUCTION: {
        if ("layout/app_fragment_reduction_0".equals(tag)) {
          return new AppFragmentReductionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_reduction is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTREDUCTIONDATA: {
        if ("layout/app_fragment_reduction_data_0".equals(tag)) {
          // This layout is bound by ProfileDetailBinding. ProfileDetailBinding2 belongs to a home
          // layout in the third group.
          return new ProfileDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_reduction_data is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTREFUNDADDRESSLIST: {
        if ("layout/app_fragment_refund_address_list_0".equals(tag)) {
          return new AppFragmentRefundAddressListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_refund_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTREFUNDRECORDS: {
        if ("layout/app_fragment_refund_records_0".equals(tag)) {
          return new AppFragmentRefundRecordsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_refund_records is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTREFUNDREFUSED: {
        if ("layout/app_fragment_refund_refused_0".equals(tag)) {
          return new AppFragmentRefundRefusedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_refund_refused is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTREGISTER: {
        if ("layout/app_fragment_register_0".equals(tag)) {
          // This layout is bound by ProfileEditBinding, not by a class named after the layout.
          return new ProfileEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTRIGHTSCARD: {
        if ("layout/app_fragment_rights_card_0".equals(tag)) {
          return new AppFragmentRightsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_rights_card is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTRIGHTSCARDDETAIL: {
        if ("layout/app_fragment_rights_card_detail_0".equals(tag)) {
          return new AppFragmentRightsCardDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_rights_card_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTROLEDETAIL: {
        if ("layout/app_fragment_role_detail_0".equals(tag)) {
          return new AppFragmentRoleDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_role_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTROLELIMITSELECT: {
        if ("layout/app_fragment_role_limit_select_0".equals(tag)) {
          return new AppFragmentRoleLimitSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_role_limit_select is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTROLEMANAGE: {
        if ("layout/app_fragment_role_manage_0".equals(tag)) {
          return new AppFragmentRoleManageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_role_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSEARCHCONVERSATION: {
        if ("layout/app_fragment_search_conversation_0".equals(tag)) {
          return new AppFragmentSearchConversationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_search_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSEARCHDISTRIBUTIONGOODSLIST: {
        if ("layout/app_fragment_search_distribution_goods_list_0".equals(tag)) {
          return new AppFragmentSearchDistributionGoodsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_search_distribution_goods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSECKILLDATA: {
        if ("layout/app_fragment_sec_kill_data_0".equals(tag)) {
          return new AppFragmentSecKillDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_sec_kill_data is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSECKILLSETTING: {
        if ("layout/app_fragment_sec_kill_setting_0".equals(tag)) {
          // This layout is bound by PageBinding. Its neighbour, the seckill layout (spelled
          // without an underscore), has its own class named after it.
          return new PageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_sec_kill_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSECKILL: {
        if ("layout/app_fragment_seckill_0".equals(tag)) {
          return new AppFragmentSeckillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_seckill is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSELECTCOUPON: {
        if ("layout/app_fragment_select_coupon_0".equals(tag)) {
          return new AppFragmentSelectCouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_select_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSELECTGIFT: {
        if ("layout/app_fragment_select_gift_0".equals(tag)) {
          return new AppFragmentSelectGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_select_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSELECTGOODSFORPROMOTION: {
        if ("layout/app_fragment_select_goods_for_promotion_0".equals(tag)) {
          return new AppFragmentSelectGoodsForPromotionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_select_goods_for_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSELECTPOSTERIMAGE: {
        if ("layout/app_fragment_select_poster_image_0".equals(tag)) {
          return new AppFragmentSelectPosterImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_select_poster_image is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSETINVITATIONCODE: {
        if ("layout/app_fragment_set_invitation_code_0".equals(tag)) {
          return new AppFragmentSetInvitationCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_set_invitation_code is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSETSHARETITLE: {
        if ("layout/app_fragment_set_share_title_0".equals(tag)) {
          return new AppFragmentSetShareTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_set_share_title is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSETTEAMINVITATIONCODE: {
        if ("layout/app_fragment_set_team_invitation_code_0".equals(tag)) {
          return new AppFragmentSetTeamInvitationCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_set_team_invitation_code is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSETUSERNICK: {
        if ("layout/app_fragment_set_user_nick_0".equals(tag)) {
          return new AppFragmentSetUserNickBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_set_user_nick is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSETVENDORNAME: {
        if ("layout/app_fragment_set_vendor_name_0".equals(tag)) {
          return new AppFragmentSetVendorNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_set_vendor_name is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSETTING: {
        if ("layout/app_fragment_setting_0".equals(tag)) {
          return new AppFragmentSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSETTINGRIGHTSCARD: {
        if ("layout/app_fragment_setting_rights_card_0".equals(tag)) {
          return new AppFragmentSettingRightsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_setting_rights_card is invalid. Received: " + tag);
      }
    }
    // Only reached when the internal id is not between 151 and 200.
    return null;
  }

  /**
   * Binds internal ids 201 to 250. It follows the same rules as the other groups: an exact tag
   * match builds the binding, a mismatched tag throws, and any other id returns null.
   */
  public final ViewDataBinding bindFifthGroup(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch (internalId) {
      case  LAYOUT_APPFRAGMENTSETTLEMENTSETTING: {
        if ("layout/app_fragment_settlement_setting_0".equals(tag)) {
          // This layout is bound by FormBinding3. FormBinding2 and FormBinding4 are separate
          // classes used by other layouts.
          return new FormBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_settlement_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSHAREVENDOR: {
        if ("layout/app_fragment_share_vendor_0".equals(tag)) {
          return new AppFragmentShareVendorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_share_vendor is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSHIPPINGAREASELECT: {
        if ("layout/app_fragment_shipping_area_select_0".equals(tag)) {
          return new AppFragmentShippingAreaSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_shipping_area_select is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSHIPPINGTEMPLATELIST: {
        if ("layout/app_fragment_shipping_template_list_0".equals(tag)) {
          return new AppFragmentShippingTemplateListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_shipping_template_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSHIPPINGTEMPLATEUSAGELIST: {
        if ("layout/app_fragment_shipping_template_usage_list_0".equals(tag)) {
          return new AppFragmentShippingTemplateUsageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_shipping_template_usage_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSHORTCUT: {
        if ("layout/app_fragment_shortcut_0".equals(tag)) {
          return new AppFragmentShortcutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_shortcut is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTSYSTEMMSG: {
        if ("layout/app_fragment_system_msg_0".equals(tag)) {
          return new AppFragmentSystemMsgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_system_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTTRANSACTIONSETTING: {
        if ("layout/app_fragment_transaction_setting_0".equals(tag)) {
          return new AppFragmentTransactionSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_transaction_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTUNSETTLEDLIST: {
        if ("layout/app_fragment_unsettled_list_0".equals(tag)) {
          return new AppFragmentUnsettledListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_unsettled_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTUSABLEINTEGRAL: {
        if ("layout/app_fragment_usable_integral_0".equals(tag)) {
          return new AppFragmentUsableIntegralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_usable_integral is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTUSABLERIGHTSCARD: {
        if ("layout/app_fragment_usable_rights_card_0".equals(tag)) {
          return new AppFragmentUsableRightsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_usable_rights_card is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTUSERACCOUNT: {
        if ("layout/app_fragment_user_account_0".equals(tag)) {
          return new AppFragmentUserAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_user_account is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTUSUALQUESTIONSETTING: {
        if ("layout/app_fragment_usual_question_setting_0".equals(tag)) {
          // This layout is bound by ToolbarRecyclerBinding. Its header layout, in this same group,
          // has its own class named after it.
          return new ToolbarRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_usual_question_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTVENDORANNOUCEMENTLIST: {
          if ("layout/app_fragment_vendor_annoucement_list_0".equals(tag)) {
            // The tag string keeps the spelling "annoucement" from the layout name. It has to
            // match that spelling letter for letter, or this layout always throws.
            return new ListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_vendor_annoucement_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTVENDORCLOSE: {
        if ("layout/app_fragment_vendor_close_0".equals(tag)) {
          return new AppFragmentVendorCloseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_vendor_close is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTVENDORFEATURES: {
        if ("layout/app_fragment_vendor_features_0".equals(tag)) {
          return new AppFragmentVendorFeaturesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_vendor_features is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTVENDORMANAGE: {
        if ("layout/app_fragment_vendor_manage_0".equals(tag)) {
          return new AppFragmentVendorManageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_vendor_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTVENDORPAGE: {
          if ("layout/app_fragment_vendor_page_0".equals(tag)) {
            return new AppFragmentVendorPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_vendor_page is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTVENDORPROFESSIONBUY: {
        if ("layout/app_fragment_vendor_profession_buy_0".equals(tag)) {
          // This layout is bound by ActionBarBinding, not by a class named after the layout.
          return new ActionBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_vendor_profession_buy is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTVENDORSETTING: {
        if ("layout/app_fragment_vendor_setting_0".equals(tag)) {
          return new AppFragmentVendorSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_vendor_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTVENDORVERIFICATIONLIST: {
        if ("layout/app_fragment_vendor_verification_list_0".equals(tag)) {
          return new AppFragmentVendorVerificationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_vendor_verification_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTVENDORVERIFYRESULT: {
        if ("layout/app_fragment_vendor_verify_result_0".equals(tag)) {
          // This layout is bound by ArticleDetailBinding, not by a class named after the layout.
          return new ArticleDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_vendor_verify_result is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTVERIFYLIST: {
        if ("layout/app_fragment_verify_list_0".equals(tag)) {
          // This layout is bound by DetailBinding2. DetailBinding3 is a separate class used by a
          // goods layout in the third group.
          return new DetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_verify_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTVERIFYMANUAL: {
        if ("layout/app_fragment_verify_manual_0".equals(tag)) {
          return new AppFragmentVerifyManualBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_verify_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTVERIFYMOBILEFORMODIFY: {
        if ("layout/app_fragment_verify_mobile_for_modify_0".equals(tag)) {
          return new AppFragmentVerifyMobileForModifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_verify_mobile_for_modify is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTVERIFYORDERDETAIL: {
        if ("layout/app_fragment_verify_order_detail_0".equals(tag)) {
          // This layout is bound by OrderDetailBinding, with no suffix. OrderDetailBindingImpl
          // belongs to the order-detail layout in the fourth group.
          return new OrderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_verify_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTVERIFYQRSCAN: {
        if ("layout/app_fragment_verify_qr_scan_0".equals(tag)) {
          // The verify QR scan layout is bound by ScannerBinding. The other QR scan layout, in the
          // fourth group, uses its own class named after it.
          return new ScannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_verify_qr_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTVERIFYRECORD: {
        if ("layout/app_fragment_verify_record_0".equals(tag)) {
          return new AppFragmentVerifyRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_verify_record is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTVERIFYRIGHTS: {
        if ("layout/app_fragment_verify_rights_0".equals(tag)) {
          return new AppFragmentVerifyRightsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_verify_rights is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTVERIFYRIGHTSDETAIL: {
        if ("layout/app_fragment_verify_rights_detail_0".equals(tag)) {
          // The detail layout is bound by VerifyRightsBinding. The plain verify-rights layout just
          // above uses a different class, named after its layout.
          return new VerifyRightsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_verify_rights_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTVIDEOPREVIEW: {
        if ("layout/app_fragment_video_preview_0".equals(tag)) {
          return new AppFragmentVideoPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_video_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTWEBDESC: {
        if ("layout/app_fragment_web_desc_0".equals(tag)) {
          // This layout is bound by DualTextBinding. The two web layouts that follow use classes
          // named after their layouts.
          return new DualTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_web_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTWEBWITHTOOLBAR: {
        if ("layout/app_fragment_web_with_toolbar_0".equals(tag)) {
          return new AppFragmentWebWithToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_web_with_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTWEBWITHOUTTOOLBAR: {
        if ("layout/app_fragment_web_without_toolbar_0".equals(tag)) {
          return new AppFragmentWebWithoutToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_web_without_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTWORKERSDETAIL: {
        if ("layout/app_fragment_workers_detail_0".equals(tag)) {
          return new AppFragmentWorkersDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_workers_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTWORKERSMANAGE: {
          if ("layout/app_fragment_workers_manage_0".equals(tag)) {
            // This layout is bound by ToolbarBinding2, not by a class named after the layout.
            return new ToolbarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_workers_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_APPHEADERADDDISCOUNT: {
        if ("layout/app_header_add_discount_0".equals(tag)) {
          return new AppHeaderAddDiscountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_header_add_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_APPHEADERADDFREESHIPPING: {
        if ("layout/app_header_add_free_shipping_0".equals(tag)) {
          return new AppHeaderAddFreeShippingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_header_add_free_shipping is invalid. Received: " + tag);
      }
      case  LAYOUT_APPHEADEREDITGOODSSPEC: {
        if ("layout/app_header_edit_goods_spec_0".equals(tag)) {
          // This header layout is bound by ToggleItemBinding, not by a class named after the
          // layout.
          return new ToggleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_header_edit_goods_spec is invalid. Received: " + tag);
      }
      case  LAYOUT_APPHEADERMSG: {
        if ("layout/app_header_msg_0".equals(tag)) {
          // This header layout is bound by ItemBinding, not by a class named after the layout.
          return new ItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_header_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_APPHEADERPICKUPSETTING: {
        if ("layout/app_header_pickup_setting_0".equals(tag)) {
          return new AppHeaderPickupSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_header_pickup_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_APPHEADERROLEDETAIL: {
        if ("layout/app_header_role_detail_0".equals(tag)) {
          return new AppHeaderRoleDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_header_role_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_APPHEADERSECKILLDATA: {
        if ("layout/app_header_sec_kill_data_0".equals(tag)) {
          // This header layout is bound by SecKillItemBinding. The sec-kill setting header just
          // below has its own class named after it.
          return new SecKillItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_header_sec_kill_data is invalid. Received: " + tag);
      }
      case  LAYOUT_APPHEADERSECKILLSETTING: {
        if ("layout/app_header_sec_kill_setting_0".equals(tag)) {
          return new AppHeaderSecKillSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_header_sec_kill_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_APPHEADERUSABLEINTEGRAL: {
        if ("layout/app_header_usable_integral_0".equals(tag)) {
          // This header layout is bound by InputFieldBinding, not by a class named after the
          // layout.
          return new InputFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_header_usable_integral is invalid. Received: " + tag);
      }
      case  LAYOUT_APPHEADERUSUALQUESTIONSETTING: {
        if ("layout/app_header_usual_question_setting_0".equals(tag)) {
          return new AppHeaderUsualQuestionSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_header_usual_question_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_APPITEMSHIPPINGTEMPLATEDYNAMICWEIGHT: {
        if ("layout/app_item_shipping_template_dynamic_weight_0".equals(tag)) {
          return new AppItemShippingTemplateDynamicWeightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_item_shipping_template_dynamic_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_APPITEMSHIPPINGTEMPLATEDYNAMICWEIGHTCHILD: {
        if ("layout/app_item_shipping_template_dynamic_weight_child_0".equals(tag)) {
          return new AppItemShippingTemplateDynamicWeightChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_item_shipping_template_dynamic_weight_child is invalid. Received: " + tag);
      }
      case  LAYOUT_APPITEMSHIPPINGTEMPLATENUMBERORWEIGHT: {
        if ("layout/app_item_shipping_template_number_or_weight_0".equals(tag)) {
          // This item layout is bound by EmptyBinding2. The two dynamic-weight item layouts above
          // it use classes named after their layouts.
          return new EmptyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_item_shipping_template_number_or_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_APPLAYOUTREFRESHLIST: {
        if ("layout/app_layout_refresh_list_0".equals(tag)) {
          return new AppLayoutRefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_layout_refresh_list is invalid. Received: " + tag);
      }
    }
    // Only reached when the internal id is not between 201 and 250.
    return null;
  }

  /**
   * Binds internal ids 251 to 270, the partly filled last block. It follows the same rules as the
   * other groups: an exact tag match builds the binding, a mismatched tag throws, and any other id
   * returns null.
   */
  public final ViewDataBinding bindSixthGroup(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch (internalId) {
      case  LAYOUT_APPRECYCLEFOOTEREDITDISTRIBUTIONGOODS: {
        if ("layout/app_recycle_footer_edit_distribution_goods_0".equals(tag)) {
          return new AppRecycleFooterEditDistributionGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_footer_edit_distribution_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLEHEADEREDITDISTRIBUTIONGOODS: {
        if ("layout/app_recycle_header_edit_distribution_goods_0".equals(tag)) {
          return new AppRecycleHeaderEditDistributionGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_header_edit_distribution_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLEITEMDIALOGSELECTCOUPON: {
        if ("layout/app_recycle_item_dialog_select_coupon_0".equals(tag)) {
          // This item layout is bound by CouponItemBinding2. CouponItemBindingImpl, used by the
          // select-coupon item layout below, is a different class.
          return new CouponItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_dialog_select_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLEITEMDIALOGSELECTGIFT: {
        if ("layout/app_recycle_item_dialog_select_gift_0".equals(tag)) {
          return new AppRecycleItemDialogSelectGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_dialog_select_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLEITEMDISCOUNTGOODSITEM: {
        if ("layout/app_recycle_item_discount_goods_item_0".equals(tag)) {
          return new AppRecycleItemDiscountGoodsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_discount_goods_item is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLEITEMFREESHIPPINGRULELIST: {
        if ("layout/app_recycle_item_free_shipping_rule_list_0".equals(tag)) {
          // This item layout is bound by FreeShippingRuleBinding2, not by a class named after the
          // layout.
          return new FreeShippingRuleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_free_shipping_rule_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLEITEMGOODSGROUP: {
        if ("layout/app_recycle_item_goods_group_0".equals(tag)) {
          // This item layout is bound by CheckableItemBinding. The add and sort variants just
          // below have their own classes named after them.
          return new CheckableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_goods_group is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLEITEMGOODSGROUPADD: {
        if ("layout/app_recycle_item_goods_group_add_0".equals(tag)) {
          return new AppRecycleItemGoodsGroupAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_goods_group_add is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLEITEMGOODSGROUPFORSORT: {
        if ("layout/app_recycle_item_goods_group_for_sort_0".equals(tag)) {
          return new AppRecycleItemGoodsGroupForSortBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_goods_group_for_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLEITEMGROUPPRICE: {
        if ("layout/app_recycle_item_group_price_0".equals(tag)) {
          return new AppRecycleItemGroupPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_group_price is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLEITEMLEAVEMSGITEM: {
        if ("layout/app_recycle_item_leave_msg_item_0".equals(tag)) {
          return new AppRecycleItemLeaveMsgItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_leave_msg_item is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLEITEMMODIFYLOGISTICS: {
        if ("layout/app_recycle_item_modify_logistics_0".equals(tag)) {
          // This item layout is bound by FormBinding2. FormBinding3 and FormBinding4 are separate
          // classes used by other layouts.
          return new FormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_modify_logistics is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLEITEMMODIFYPRICE: {
        if ("layout/app_recycle_item_modify_price_0".equals(tag)) {
          // This item layout is bound by PriceFormBindingImpl, which is built directly by its Impl
          // name.
          return new PriceFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_modify_price is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLEITEMMODIFYSTORECOUNT: {
        if ("layout/app_recycle_item_modify_store_count_0".equals(tag)) {
          return new AppRecycleItemModifyStoreCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_modify_store_count is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLEITEMPREFERENTIALWAYLIST: {
        if ("layout/app_recycle_item_preferential_way_list_0".equals(tag)) {
          return new AppRecycleItemPreferentialWayListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_preferential_way_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLEITEMSELECTCOUPON: {
        if ("layout/app_recycle_item_select_coupon_0".equals(tag)) {
          // This item layout is bound by CouponItemBindingImpl. CouponItemBinding2, used by the
          // dialog select-coupon item above, is a different class.
          return new CouponItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_select_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLEITEMSETTINGSPECINFO: {
        if ("layout/app_recycle_item_setting_spec_info_0".equals(tag)) {
          return new AppRecycleItemSettingSpecInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_setting_spec_info is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLEITEMSKUDETAIL: {
        if ("layout/app_recycle_item_sku_detail_0".equals(tag)) {
          return new AppRecycleItemSkuDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_sku_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLEITEMSKUDETAILDISTRIBUTION: {
        if ("layout/app_recycle_item_sku_detail_distribution_0".equals(tag)) {
          return new AppRecycleItemSkuDetailDistributionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_sku_detail_distribution is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLEITEMVERIFYRIGHTS: {
        if ("layout/app_recycle_item_verify_rights_0".equals(tag)) {
          // This item layout is bound by CheckItemBinding, not by a class named after the layout.
          return new CheckItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_verify_rights is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGERECYCLER: {
        if ("layout/image_recycler_0".equals(tag)) {
          return new ImageRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_TABPAGER4: {
        if ("layout/tab_pager4_0".equals(tag)) {
          return new app.databinding.TabPager4Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_pager4 is invalid. Received: " + tag);
      }
    }
    // Only reached when the internal id is not between 251 and 270.
    return null;
  }

  /**
   * This overload takes several root views. A null or empty array gives null before anything else
   * is read. For a known layout, the first view must carry a tag, otherwise it throws, matching
   * the single-view rule. Every path that does not throw returns null, so no layout listed here
   * gets a binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for layouts in the lookup table. The other
    // views in the array are not inspected.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Maps a root-view tag string back to its R.layout resource id, the reverse of the checks in the
   * group methods. A null tag or an unknown tag gives 0, which means this mapper does not know the
   * tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers. The null test below keeps an unknown tag from unboxing null
    // into a NullPointerException.
    Integer tmpVal = LayoutTags.layoutTagToResId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the field name registered for a binding-variable id in BrNames. Ids outside 0 to 6 get
   * null from SparseArray.get and are passed through unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrNames.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the library modules whose layouts this mapper does not cover: the
   * androidx base adapters (the other libraries bring no data-binding layouts). A new list, with a
   * new mapper instance, is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of the binding variables, keyed by their numeric ids. The ids are dense from 0 to 6,
   * matching the capacity of 7. Id 0 is "_all", and the others are the variable names used in this
   * module's layouts, in alphabetical order.
   */
  public static class BrNames {
    public static final SparseArray<String> brIdToName = new SparseArray<String>(7);

    static {
      brIdToName.put(0, "_all");
      brIdToName.put(1, "e");
      brIdToName.put(2, "entity");
      brIdToName.put(3, "graphVM");
      brIdToName.put(4, "parentVM");
      brIdToName.put(5, "settingVM");
      brIdToName.put(6, "vm");
    }
  }

  /**
   * Holds the exact root tag of each layout and its R.layout id. Each key has to be
   * letter-for-letter the same as the string its case compares against, or getLayoutId and
   * getDataBinder disagree about the same view.
   */
  public static class LayoutTags {
    /**
     * There is one key per layout, 270 in all, the same count as the internal id table. A layout
     * added elsewhere but missing here makes getLayoutId return 0 for its tag.
     */
    public static final HashMap<String, Integer> layoutTagToResId = new HashMap<String, Integer>(270);

    static {
      // Each key is the "layout/" prefix, the layout name and the "_0" suffix. This is the same
      // pattern the group methods expect on a root view.
      layoutTagToResId.put("layout/app_activity_login_container_0", R.layout.app_activity_login_container);
      layoutTagToResId.put("layout/app_activity_main_0", R.layout.app_activity_main);
      layoutTagToResId.put("layout/app_activity_permission_notify_0", R.layout.app_activity_permission_notify);
      layoutTagToResId.put("layout/app_activity_splash_0", R.layout.app_activity_splash);
      layoutTagToResId.put("layout/app_activity_web_0", R.layout.app_activity_web);
      layoutTagToResId.put("layout/app_dialog_add_label_0", R.layout.app_dialog_add_label);
      layoutTagToResId.put("layout/app_dialog_area_picker_0", R.layout.app_dialog_area_picker);
      layoutTagToResId.put("layout/app_dialog_bank_card_select_0", R.layout.app_dialog_bank_card_select);
      layoutTagToResId.put("layout/app_dialog_bank_card_type_0", R.layout.app_dialog_bank_card_type);
      layoutTagToResId.put("layout/app_dialog_bank_card_verify_0", R.layout.app_dialog_bank_card_verify);
      layoutTagToResId.put("layout/app_dialog_batch_set_discount_0", R.layout.app_dialog_batch_set_discount);
      layoutTagToResId.put("layout/app_dialog_batch_set_group_price_0", R.layout.app_dialog_batch_set_group_price);
      layoutTagToResId.put("layout/app_dialog_batch_set_in_edit_distribution_goods_0", R.layout.app_dialog_batch_set_in_edit_distribution_goods);
      layoutTagToResId.put("layout/app_dialog_batch_set_in_edit_goods_0", R.layout.app_dialog_batch_set_in_edit_goods);
      layoutTagToResId.put("layout/app_dialog_batch_set_sec_kill_price_0", R.layout.app_dialog_batch_set_sec_kill_price);
      layoutTagToResId.put("layout/app_dialog_business_refund_0", R.layout.app_dialog_business_refund);
      layoutTagToResId.put("layout/app_dialog_business_refund_record_0", R.layout.app_dialog_business_refund_record);
      layoutTagToResId.put("layout/app_dialog_cancel_order_0", R.layout.app_dialog_cancel_order);
      layoutTagToResId.put("layout/app_dialog_confirm_order_export_0", R.layout.app_dialog_confirm_order_export);
      layoutTagToResId.put("layout/app_dialog_contact_buyer_0", R.layout.app_dialog_contact_buyer);
      layoutTagToResId.put("layout/app_dialog_customer_set_integral_0", R.layout.app_dialog_customer_set_integral);
      layoutTagToResId.put("layout/app_dialog_customer_set_remark_0", R.layout.app_dialog_customer_set_remark);
      layoutTagToResId.put("layout/app_dialog_date_picker_0", R.layout.app_dialog_date_picker);
      layoutTagToResId.put("layout/app_dialog_date_picker_ym_0", R.layout.app_dialog_date_picker_ym);
      layoutTagToResId.put("layout/app_dialog_date_time_picker_0", R.layout.app_dialog_date_time_picker);
      layoutTagToResId.put("layout/app_dialog_delivery_type_in_edit_goods_0", R.layout.app_dialog_delivery_type_in_edit_goods);
      layoutTagToResId.put("layout/app_dialog_discount_data_0", R.layout.app_dialog_discount_data);
      layoutTagToResId.put("layout/app_dialog_goods_save_image_0", R.layout.app_dialog_goods_save_image);
      layoutTagToResId.put("layout/app_dialog_goods_select_0", R.layout.app_dialog_goods_select);
      layoutTagToResId.put("layout/app_dialog_list_with_confirm_0", R.layout.app_dialog_list_with_confirm);
      layoutTagToResId.put("layout/app_dialog_modify_order_price_0", R.layout.app_dialog_modify_order_price);
      layoutTagToResId.put("layout/app_dialog_modify_price_0", R.layout.app_dialog_modify_price);
      layoutTagToResId.put("layout/app_dialog_modify_store_count_0", R.layout.app_dialog_modify_store_count);
      layoutTagToResId.put("layout/app_dialog_multiple_select_0", R.layout.app_dialog_multiple_select);
      layoutTagToResId.put("layout/app_dialog_order_memo_0", R.layout.app_dialog_order_memo);
      layoutTagToResId.put("layout/app_dialog_order_pick_up_0", R.layout.app_dialog_order_pick_up);
      layoutTagToResId.put("layout/app_dialog_promoter_audit_0", R.layout.app_dialog_promoter_audit);
      layoutTagToResId.put("layout/app_dialog_reduction_type_0", R.layout.app_dialog_reduction_type);
      layoutTagToResId.put("layout/app_dialog_save_photo_0", R.layout.app_dialog_save_photo);
      layoutTagToResId.put("layout/app_dialog_select_photo_0", R.layout.app_dialog_select_photo);
      layoutTagToResId.put("layout/app_dialog_time_picker_0", R.layout.app_dialog_time_picker);
      layoutTagToResId.put("layout/app_dialog_time_range_picker_0", R.layout.app_dialog_time_range_picker);
      layoutTagToResId.put("layout/app_dialog_transaction_time_setting_0", R.layout.app_dialog_transaction_time_setting);
      layoutTagToResId.put("layout/app_dialog_vendor_auth_state_0", R.layout.app_dialog_vendor_auth_state);
      layoutTagToResId.put("layout/app_footer_add_free_shipping_0", R.layout.app_footer_add_free_shipping);
      layoutTagToResId.put("layout/app_fragment_about_0", R.layout.app_fragment_about);
      layoutTagToResId.put("layout/app_fragment_add_announcement_0", R.layout.app_fragment_add_announcement);
      layoutTagToResId.put("layout/app_fragment_add_bank_card_for_company_0", R.layout.app_fragment_add_bank_card_for_company);
      layoutTagToResId.put("layout/app_fragment_add_bank_card_for_overseas_0", R.layout.app_fragment_add_bank_card_for_overseas);
      layoutTagToResId.put("layout/app_fragment_add_bank_card_for_person_0", R.layout.app_fragment_add_bank_card_for_person);
      layoutTagToResId.put("layout/app_fragment_add_coupon_0", R.layout.app_fragment_add_coupon);
      layoutTagToResId.put("layout/app_fragment_add_customer_0", R.layout.app_fragment_add_customer);
      layoutTagToResId.put("layout/app_fragment_add_discount_0", R.layout.app_fragment_add_discount);
      layoutTagToResId.put("layout/app_fragment_add_free_shipping_0", R.layout.app_fragment_add_free_shipping);
      layoutTagToResId.put("layout/app_fragment_add_gift_0", R.layout.app_fragment_add_gift);
      layoutTagToResId.put("layout/app_fragment_add_goods_group_level_2_0", R.layout.app_fragment_add_goods_group_level_2);
      layoutTagToResId.put("layout/app_fragment_add_goods_notify_0", R.layout.app_fragment_add_goods_notify);
      layoutTagToResId.put("layout/app_fragment_add_group_0", R.layout.app_fragment_add_group);
      layoutTagToResId.put("layout/app_fragment_add_label_0", R.layout.app_fragment_add_label);
      layoutTagToResId.put("layout/app_fragment_add_promoter_0", R.layout.app_fragment_add_promoter);
      layoutTagToResId.put("layout/app_fragment_add_reduction_0", R.layout.app_fragment_add_reduction);
      layoutTagToResId.put("layout/app_fragment_add_role_0", R.layout.app_fragment_add_role);
      layoutTagToResId.put("layout/app_fragment_add_sec_kill_0", R.layout.app_fragment_add_sec_kill);
      layoutTagToResId.put("layout/app_fragment_add_shipping_template_0", R.layout.app_fragment_add_shipping_template);
      layoutTagToResId.put("layout/app_fragment_add_workers_0", R.layout.app_fragment_add_workers);
      layoutTagToResId.put("layout/app_fragment_after_sale_0", R.layout.app_fragment_after_sale);
      layoutTagToResId.put("layout/app_fragment_after_sale_detail_0", R.layout.app_fragment_after_sale_detail);
      layoutTagToResId.put("layout/app_fragment_agree_refund_0", R.layout.app_fragment_agree_refund);
      layoutTagToResId.put("layout/app_fragment_apply_cash_out_0", R.layout.app_fragment_apply_cash_out);
      layoutTagToResId.put("layout/app_fragment_authorization_applet_0", R.layout.app_fragment_authorization_applet);
      layoutTagToResId.put("layout/app_fragment_balance_detail_0", R.layout.app_fragment_balance_detail);
      layoutTagToResId.put("layout/app_fragment_balance_detail_list_0", R.layout.app_fragment_balance_detail_list);
      layoutTagToResId.put("layout/app_fragment_bank_card_list_0", R.layout.app_fragment_bank_card_list);
      layoutTagToResId.put("layout/app_fragment_brand_list_0", R.layout.app_fragment_brand_list);
      layoutTagToResId.put("layout/app_fragment_business_refund_0", R.layout.app_fragment_business_refund);
      layoutTagToResId.put("layout/app_fragment_business_status_0", R.layout.app_fragment_business_status);
      layoutTagToResId.put("layout/app_fragment_cancel_account_0", R.layout.app_fragment_cancel_account);
      layoutTagToResId.put("layout/app_fragment_cancel_account_reason_0", R.layout.app_fragment_cancel_account_reason);
      layoutTagToResId.put("layout/app_fragment_cash_out_record_0", R.layout.app_fragment_cash_out_record);
      layoutTagToResId.put("layout/app_fragment_cash_out_result_0", R.layout.app_fragment_cash_out_result);
      layoutTagToResId.put("layout/app_fragment_choose_vendor_0", R.layout.app_fragment_choose_vendor);
      layoutTagToResId.put("layout/app_fragment_combine_delivery_0", R.layout.app_fragment_combine_delivery);
      layoutTagToResId.put("layout/app_fragment_combine_delivery_confirm_0", R.layout.app_fragment_combine_delivery_confirm);
      layoutTagToResId.put("layout/app_fragment_consult_detail_0", R.layout.app_fragment_consult_detail);
      layoutTagToResId.put("layout/app_fragment_conversation_0", R.layout.app_fragment_conversation);
      layoutTagToResId.put("layout/app_fragment_coupon_0", R.layout.app_fragment_coupon);
      layoutTagToResId.put("layout/app_fragment_coupon_data_0", R.layout.app_fragment_coupon_data);
      layoutTagToResId.put("layout/app_fragment_coupon_other_setting_0", R.layout.app_fragment_coupon_other_setting);
      layoutTagToResId.put("layout/app_fragment_create_vendor_0", R.layout.app_fragment_create_vendor);
      layoutTagToResId.put("layout/app_fragment_customer_detail_0", R.layout.app_fragment_customer_detail);
      layoutTagToResId.put("layout/app_fragment_customer_info_0", R.layout.app_fragment_customer_info);
      layoutTagToResId.put("layout/app_fragment_customer_search_0", R.layout.app_fragment_customer_search);
      layoutTagToResId.put("layout/app_fragment_data_statistics_0", R.layout.app_fragment_data_statistics);
      layoutTagToResId.put("layout/app_fragment_delivery_detail_0", R.layout.app_fragment_delivery_detail);
      layoutTagToResId.put("layout/app_fragment_delivery_detail_list_0", R.layout.app_fragment_delivery_detail_list);
      layoutTagToResId.put("layout/app_fragment_delivery_goods_0", R.layout.app_fragment_delivery_goods);
      layoutTagToResId.put("layout/app_fragment_discount_0", R.layout.app_fragment_discount);
      layoutTagToResId.put("layout/app_fragment_distribution_goods_list_0", R.layout.app_fragment_distribution_goods_list);
      layoutTagToResId.put("layout/app_fragment_distribution_goods_preview_0", R.layout.app_fragment_distribution_goods_preview);
      layoutTagToResId.put("layout/app_fragment_edit_customer_info_0", R.layout.app_fragment_edit_customer_info);
      layoutTagToResId.put("layout/app_fragment_edit_distribution_goods_0", R.layout.app_fragment_edit_distribution_goods);
      layoutTagToResId.put("layout/app_fragment_edit_goods_0", R.layout.app_fragment_edit_goods);
      layoutTagToResId.put("layout/app_fragment_edit_goods_detail_0", R.layout.app_fragment_edit_goods_detail);
      layoutTagToResId.put("layout/app_fragment_edit_goods_spec_0", R.layout.app_fragment_edit_goods_spec);
      layoutTagToResId.put("layout/app_fragment_edit_label_0", R.layout.app_fragment_edit_label);
      layoutTagToResId.put("layout/app_fragment_edit_leave_msg_template_0", R.layout.app_fragment_edit_leave_msg_template);
      layoutTagToResId.put("layout/app_fragment_edit_pickup_0", R.layout.app_fragment_edit_pickup);
      layoutTagToResId.put("layout/app_fragment_edit_quick_reply_0", R.layout.app_fragment_edit_quick_reply);
      layoutTagToResId.put("layout/app_fragment_edit_refund_address_0", R.layout.app_fragment_edit_refund_address);
      layoutTagToResId.put("layout/app_fragment_edit_usual_question_0", R.layout.app_fragment_edit_usual_question);
      layoutTagToResId.put("layout/app_fragment_edit_welcome_0", R.layout.app_fragment_edit_welcome);
      layoutTagToResId.put("layout/app_fragment_enterprise_verify_0", R.layout.app_fragment_enterprise_verify);
      layoutTagToResId.put("layout/app_fragment_feedback_0", R.layout.app_fragment_feedback);
      layoutTagToResId.put("layout/app_fragment_forget_password_0", R.layout.app_fragment_forget_password);
      layoutTagToResId.put("layout/app_fragment_free_shipping_0", R.layout.app_fragment_free_shipping);
      layoutTagToResId.put("layout/app_fragment_freeze_list_0", R.layout.app_fragment_freeze_list);
      layoutTagToResId.put("layout/app_fragment_gift_0", R.layout.app_fragment_gift);
      layoutTagToResId.put("layout/app_fragment_gift_data_0", R.layout.app_fragment_gift_data);
      layoutTagToResId.put("layout/app_fragment_goods_batch_manage_0", R.layout.app_fragment_goods_batch_manage);
      layoutTagToResId.put("layout/app_fragment_goods_change_0", R.layout.app_fragment_goods_change);
      layoutTagToResId.put("layout/app_fragment_goods_change_setting_0", R.layout.app_fragment_goods_change_setting);
      layoutTagToResId.put("layout/app_fragment_goods_class_select_0", R.layout.app_fragment_goods_class_select);
      layoutTagToResId.put("layout/app_fragment_goods_group_manage_0", R.layout.app_fragment_goods_group_manage);
      layoutTagToResId.put("layout/app_fragment_goods_group_related_goods_list_0", R.layout.app_fragment_goods_group_related_goods_list);
      layoutTagToResId.put("layout/app_fragment_goods_group_select_0", R.layout.app_fragment_goods_group_select);
      layoutTagToResId.put("layout/app_fragment_goods_group_sort_0", R.layout.app_fragment_goods_group_sort);
      layoutTagToResId.put("layout/app_fragment_goods_manage_0", R.layout.app_fragment_goods_manage);
      layoutTagToResId.put("layout/app_fragment_goods_modify_price_or_store_count_0", R.layout.app_fragment_goods_modify_price_or_store_count);
      layoutTagToResId.put("layout/app_fragment_goods_preview_0", R.layout.app_fragment_goods_preview);
      layoutTagToResId.put("layout/app_fragment_goods_select_for_conversation_0", R.layout.app_fragment_goods_select_for_conversation);
      layoutTagToResId.put("layout/app_fragment_goods_setting_0", R.layout.app_fragment_goods_setting);
      layoutTagToResId.put("layout/app_fragment_goods_share_poster_0", R.layout.app_fragment_goods_share_poster);
      layoutTagToResId.put("layout/app_fragment_group_0", R.layout.app_fragment_group);
      layoutTagToResId.put("layout/app_fragment_group_data_0", R.layout.app_fragment_group_data);
      layoutTagToResId.put("layout/app_fragment_group_data_list_0", R.layout.app_fragment_group_data_list);
      layoutTagToResId.put("layout/app_fragment_group_price_0", R.layout.app_fragment_group_price);
      layoutTagToResId.put("layout/app_fragment_help_center_0", R.layout.app_fragment_help_center);
      layoutTagToResId.put("layout/app_fragment_home_0", R.layout.app_fragment_home);
      layoutTagToResId.put("layout/app_fragment_home_login_0", R.layout.app_fragment_home_login);
      layoutTagToResId.put("layout/app_fragment_invitation_code_0", R.layout.app_fragment_invitation_code);
      layoutTagToResId.put("layout/app_fragment_issue_rights_card_0", R.layout.app_fragment_issue_rights_card);
      layoutTagToResId.put("layout/app_fragment_label_manage_0", R.layout.app_fragment_label_manage);
      layoutTagToResId.put("layout/app_fragment_label_usage_0", R.layout.app_fragment_label_usage);
      layoutTagToResId.put("layout/app_fragment_leave_msg_template_list_0", R.layout.app_fragment_leave_msg_template_list);
      layoutTagToResId.put("layout/app_fragment_login_0", R.layout.app_fragment_login);
      layoutTagToResId.put("layout/app_fragment_logistics_company_list_0", R.layout.app_fragment_logistics_company_list);
      layoutTagToResId.put("layout/app_fragment_main_0", R.layout.app_fragment_main);
      layoutTagToResId.put("layout/app_fragment_mine_0", R.layout.app_fragment_mine);
      layoutTagToResId.put("layout/app_fragment_modify_email_0", R.layout.app_fragment_modify_email);
      layoutTagToResId.put("layout/app_fragment_modify_logistics_0", R.layout.app_fragment_modify_logistics);
      layoutTagToResId.put("layout/app_fragment_modify_mobile_0", R.layout.app_fragment_modify_mobile);
      layoutTagToResId.put("layout/app_fragment_modify_password_0", R.layout.app_fragment_modify_password);
      layoutTagToResId.put("layout/app_fragment_modify_shipping_address_0", R.layout.app_fragment_modify_shipping_address);
      layoutTagToResId.put("layout/app_fragment_money_transfer_info_submit_0", R.layout.app_fragment_money_transfer_info_submit);
      layoutTagToResId.put("layout/app_fragment_msg_0", R.layout.app_fragment_msg);
      layoutTagToResId.put("layout/app_fragment_msg_setting_0", R.layout.app_fragment_msg_setting);
      layoutTagToResId.put("layout/app_fragment_my_customer_list_0", R.layout.app_fragment_my_customer_list);
      layoutTagToResId.put("layout/app_fragment_my_wallet_0", R.layout.app_fragment_my_wallet);
      layoutTagToResId.put("layout/app_fragment_order_0", R.layout.app_fragment_order);
      layoutTagToResId.put("layout/app_fragment_order_detail_0", R.layout.app_fragment_order_detail);
      layoutTagToResId.put("layout/app_fragment_order_export_0", R.layout.app_fragment_order_export);
      layoutTagToResId.put("layout/app_fragment_order_manager_0", R.layout.app_fragment_order_manager);
      layoutTagToResId.put("layout/app_fragment_order_search_0", R.layout.app_fragment_order_search);
      layoutTagToResId.put("layout/app_fragment_pay_setting_0", R.layout.app_fragment_pay_setting);
      layoutTagToResId.put("layout/app_fragment_person_verify_0", R.layout.app_fragment_person_verify);
      layoutTagToResId.put("layout/app_fragment_pickup_setting_0", R.layout.app_fragment_pickup_setting);
      layoutTagToResId.put("layout/app_fragment_promoter_audit_0", R.layout.app_fragment_promoter_audit);
      layoutTagToResId.put("layout/app_fragment_promoter_list_0", R.layout.app_fragment_promoter_list);
      layoutTagToResId.put("layout/app_fragment_promoter_recruit_0", R.layout.app_fragment_promoter_recruit);
      layoutTagToResId.put("layout/app_fragment_promotion_list_0", R.layout.app_fragment_promotion_list);
      layoutTagToResId.put("layout/app_fragment_qr_scan_0", R.layout.app_fragment_qr_scan);
      layoutTagToResId.put("layout/app_fragment_quick_reply_list_0", R.layout.app_fragment_quick_reply_list);
      layoutTagToResId.put("layout/app_fragment_receive_goods_0", R.layout.app_fragment_receive_goods);
      layoutTagToResId.put("layout/app_fragment_reduction_0", R.layout.app_fragment_reduction);
      layoutTagToResId.put("layout/app_fragment_reduction_data_0", R.layout.app_fragment_reduction_data);
      layoutTagToResId.put("layout/app_fragment_refund_address_list_0", R.layout.app_fragment_refund_address_list);
      layoutTagToResId.put("layout/app_fragment_refund_records_0", R.layout.app_fragment_refund_records);
      layoutTagToResId.put("layout/app_fragment_refund_refused_0", R.layout.app_fragment_refund_refused);
      layoutTagToResId.put("layout/app_fragment_register_0", R.layout.app_fragment_register);
      layoutTagToResId.put("layout/app_fragment_rights_card_0", R.layout.app_fragment_rights_card);
      layoutTagToResId.put("layout/app_fragment_rights_card_detail_0", R.layout.app_fragment_rights_card_detail);
      layoutTagToResId.put("layout/app_fragment_role_detail_0", R.layout.app_fragment_role_detail);
      layoutTagToResId.put("layout/app_fragment_role_limit_select_0", R.layout.app_fragment_role_limit_select);
      layoutTagToResId.put("layout/app_fragment_role_manage_0", R.layout.app_fragment_role_manage);
      layoutTagToResId.put("layout/app_fragment_search_conversation_0", R.layout.app_fragment_search_conversation);
      layoutTagToResId.put("layout/app_fragment_search_distribution_goods_list_0", R.layout.app_fragment_search_distribution_goods_list);
      layoutTagToResId.put("layout/app_fragment_sec_kill_data_0", R.layout.app_fragment_sec_kill_data);
      layoutTagToResId.put("layout/app_fragment_sec_kill_setting_0", R.layout.app_fragment_sec_kill_setting);
      layoutTagToResId.put("layout/app_fragment_seckill_0", R.layout.app_fragment_seckill);
      layoutTagToResId.put("layout/app_fragment_select_coupon_0", R.layout.app_fragment_select_coupon);
      layoutTagToResId.put("layout/app_fragment_select_gift_0", R.layout.app_fragment_select_gift);
      layoutTagToResId.put("layout/app_fragment_select_goods_for_promotion_0", R.layout.app_fragment_select_goods_for_promotion);
      layoutTagToResId.put("layout/app_fragment_select_poster_image_0", R.layout.app_fragment_select_poster_image);
      layoutTagToResId.put("layout/app_fragment_set_invitation_code_0", R.layout.app_fragment_set_invitation_code);
      layoutTagToResId.put("layout/app_fragment_set_share_title_0", R.layout.app_fragment_set_share_title);
      layoutTagToResId.put("layout/app_fragment_set_team_invitation_code_0", R.layout.app_fragment_set_team_invitation_code);
      layoutTagToResId.put("layout/app_fragment_set_user_nick_0", R.layout.app_fragment_set_user_nick);
      layoutTagToResId.put("layout/app_fragment_set_vendor_name_0", R.layout.app_fragment_set_vendor_name);
      layoutTagToResId.put("layout/app_fragment_setting_0", R.layout.app_fragment_setting);
      layoutTagToResId.put("layout/app_fragment_setting_rights_card_0", R.layout.app_fragment_setting_rights_card);
      layoutTagToResId.put("layout/app_fragment_settlement_setting_0", R.layout.app_fragment_settlement_setting);
      layoutTagToResId.put("layout/app_fragment_share_vendor_0", R.layout.app_fragment_share_vendor);
      layoutTagToResId.put("layout/app_fragment_shipping_area_select_0", R.layout.app_fragment_shipping_area_select);
      layoutTagToResId.put("layout/app_fragment_shipping_template_list_0", R.layout.app_fragment_shipping_template_list);
      layoutTagToResId.put("layout/app_fragment_shipping_template_usage_list_0", R.layout.app_fragment_shipping_template_usage_list);
      layoutTagToResId.put("layout/app_fragment_shortcut_0", R.layout.app_fragment_shortcut);
      layoutTagToResId.put("layout/app_fragment_system_msg_0", R.layout.app_fragment_system_msg);
      layoutTagToResId.put("layout/app_fragment_transaction_setting_0", R.layout.app_fragment_transaction_setting);
      layoutTagToResId.put("layout/app_fragment_unsettled_list_0", R.layout.app_fragment_unsettled_list);
      layoutTagToResId.put("layout/app_fragment_usable_integral_0", R.layout.app_fragment_usable_integral);
      layoutTagToResId.put("layout/app_fragment_usable_rights_card_0", R.layout.app_fragment_usable_rights_card);
      layoutTagToResId.put("layout/tab_pager4_0", R.layout.tab_pager4);
      layoutTagToResId.put("layout/app_fragment_user_account_0", R.layout.app_fragment_user_account);
      layoutTagToResId.put("layout/app_fragment_usual_question_setting_0", R.layout.app_fragment_usual_question_setting);
      layoutTagToResId.put("layout/app_fragment_vendor_annoucement_list_0", R.layout.app_fragment_vendor_annoucement_list);
      layoutTagToResId.put("layout/app_fragment_vendor_close_0", R.layout.app_fragment_vendor_close);
      layoutTagToResId.put("layout/app_fragment_vendor_features_0", R.layout.app_fragment_vendor_features);
      layoutTagToResId.put("layout/app_fragment_vendor_manage_0", R.layout.app_fragment_vendor_manage);
      layoutTagToResId.put("layout/app_fragment_vendor_page_0", R.layout.app_fragment_vendor_page);
      layoutTagToResId.put("layout/app_fragment_vendor_profession_buy_0", R.layout.app_fragment_vendor_profession_buy);
      layoutTagToResId.put("layout/app_fragment_vendor_setting_0", R.layout.app_fragment_vendor_setting);
      layoutTagToResId.put("layout/app_fragment_vendor_verification_list_0", R.layout.app_fragment_vendor_verification_list);
      layoutTagToResId.put("layout/app_fragment_vendor_verify_result_0", R.layout.app_fragment_vendor_verify_result);
      layoutTagToResId.put("layout/app_fragment_verify_list_0", R.layout.app_fragment_verify_list);
      layoutTagToResId.put("layout/app_fragment_verify_manual_0", R.layout.app_fragment_verify_manual);
      layoutTagToResId.put("layout/app_fragment_verify_mobile_for_modify_0", R.layout.app_fragment_verify_mobile_for_modify);
      layoutTagToResId.put("layout/app_fragment_verify_order_detail_0", R.layout.app_fragment_verify_order_detail);
      layoutTagToResId.put("layout/app_fragment_verify_qr_scan_0", R.layout.app_fragment_verify_qr_scan);
      layoutTagToResId.put("layout/app_fragment_verify_record_0", R.layout.app_fragment_verify_record);
      layoutTagToResId.put("layout/app_fragment_verify_rights_0", R.layout.app_fragment_verify_rights);
      layoutTagToResId.put("layout/app_fragment_verify_rights_detail_0", R.layout.app_fragment_verify_rights_detail);
      layoutTagToResId.put("layout/app_fragment_video_preview_0", R.layout.app_fragment_video_preview);
      layoutTagToResId.put("layout/app_fragment_web_desc_0", R.layout.app_fragment_web_desc);
      layoutTagToResId.put("layout/app_fragment_web_with_toolbar_0", R.layout.app_fragment_web_with_toolbar);
      layoutTagToResId.put("layout/app_fragment_web_without_toolbar_0", R.layout.app_fragment_web_without_toolbar);
      layoutTagToResId.put("layout/app_fragment_workers_detail_0", R.layout.app_fragment_workers_detail);
      layoutTagToResId.put("layout/app_fragment_workers_manage_0", R.layout.app_fragment_workers_manage);
      layoutTagToResId.put("layout/app_header_add_discount_0", R.layout.app_header_add_discount);
      layoutTagToResId.put("layout/app_header_add_free_shipping_0", R.layout.app_header_add_free_shipping);
      layoutTagToResId.put("layout/app_header_edit_goods_spec_0", R.layout.app_header_edit_goods_spec);
      layoutTagToResId.put("layout/app_header_msg_0", R.layout.app_header_msg);
      layoutTagToResId.put("layout/app_header_pickup_setting_0", R.layout.app_header_pickup_setting);
      layoutTagToResId.put("layout/app_header_role_detail_0", R.layout.app_header_role_detail);
      layoutTagToResId.put("layout/app_header_sec_kill_data_0", R.layout.app_header_sec_kill_data);
      layoutTagToResId.put("layout/app_header_sec_kill_setting_0", R.layout.app_header_sec_kill_setting);
      layoutTagToResId.put("layout/app_header_usable_integral_0", R.layout.app_header_usable_integral);
      layoutTagToResId.put("layout/app_header_usual_question_setting_0", R.layout.app_header_usual_question_setting);
      layoutTagToResId.put("layout/app_item_shipping_template_dynamic_weight_0", R.layout.app_item_shipping_template_dynamic_weight);
      layoutTagToResId.put("layout/app_item_shipping_template_dynamic_weight_child_0", R.layout.app_item_shipping_template_dynamic_weight_child);
      layoutTagToResId.put("layout/app_item_shipping_template_number_or_weight_0", R.layout.app_item_shipping_template_number_or_weight);
      layoutTagToResId.put("layout/app_layout_refresh_list_0", R.layout.app_layout_refresh_list);
      layoutTagToResId.put("layout/app_recycle_footer_edit_distribution_goods_0", R.layout.app_recycle_footer_edit_distribution_goods);
      layoutTagToResId.put("layout/app_recycle_header_edit_distribution_goods_0", R.layout.app_recycle_header_edit_distribution_goods);
      layoutTagToResId.put("layout/app_recycle_item_dialog_select_coupon_0", R.layout.app_recycle_item_dialog_select_coupon);
      layoutTagToResId.put("layout/app_recycle_item_dialog_select_gift_0", R.layout.app_recycle_item_dialog_select_gift);
      layoutTagToResId.put("layout/app_recycle_item_discount_goods_item_0", R.layout.app_recycle_item_discount_goods_item);
      layoutTagToResId.put("layout/app_recycle_item_free_shipping_rule_list_0", R.layout.app_recycle_item_free_shipping_rule_list);
      layoutTagToResId.put("layout/app_recycle_item_goods_group_0", R.layout.app_recycle_item_goods_group);
      layoutTagToResId.put("layout/app_recycle_item_goods_group_add_0", R.layout.app_recycle_item_goods_group_add);
      layoutTagToResId.put("layout/app_recycle_item_goods_group_for_sort_0", R.layout.app_recycle_item_goods_group_for_sort);
      layoutTagToResId.put("layout/app_recycle_item_group_price_0", R.layout.app_recycle_item_group_price);
      layoutTagToResId.put("layout/app_recycle_item_leave_msg_item_0", R.layout.app_recycle_item_leave_msg_item);
      layoutTagToResId.put("layout/app_recycle_item_modify_logistics_0", R.layout.app_recycle_item_modify_logistics);
      layoutTagToResId.put("layout/app_recycle_item_modify_price_0", R.layout.app_recycle_item_modify_price);
      layoutTagToResId.put("layout/app_recycle_item_modify_store_count_0", R.layout.app_recycle_item_modify_store_count);
      layoutTagToResId.put("layout/app_recycle_item_preferential_way_list_0", R.layout.app_recycle_item_preferential_way_list);
      layoutTagToResId.put("layout/app_recycle_item_select_coupon_0", R.layout.app_recycle_item_select_coupon);
      layoutTagToResId.put("layout/app_recycle_item_setting_spec_info_0", R.layout.app_recycle_item_setting_spec_info);
      layoutTagToResId.put("layout/app_recycle_item_sku_detail_0", R.layout.app_recycle_item_sku_detail);
      layoutTagToResId.put("layout/app_recycle_item_sku_detail_distribution_0", R.layout.app_recycle_item_sku_detail_distribution);
      // This is the last entry, so the map holds one tag for each of the 270 layouts in the
      // internal id table.
      layoutTagToResId.put("layout/app_recycle_item_verify_rights_0", R.layout.app_recycle_item_verify_rights);
      layoutTagToResId.put("layout/image_recycler_0", R.layout.image_recycler);
    }
  }
}
