package com.cn.quatarel.repository.entity

/**
 * @ClassName VendorVerifyInfoEntity
 */
data class VendorVerifyInfoEntity(
    val type: String = "",                 // 供应商类型
    val certificateType: String = "",      // 证件类型
    val certificateName: String = "",      // 证件名称
    val creditCode: String = "",           // 统一社会信用代码
    val companyName: String = "",          // 企业名称
    val area: String = "",                 // 区域
    val provinceId: String = "",           // 省编码
    val cityId: String = "",               // 市编码
    val areaId: String = "",               // 区编码
    val address: String = "",              // 具体地址
    val businessLicenseUrl: String = "",   // 营业执照url
    val portraitUrl: String = "",          // 身份证（人像面）url
    val emblemUrl: String = "",            // 身份证（国徽面）url
    val idCardByHandUrl: String = "",      // 身份证（手持照片）url
    val businessLicenseValidUntilDate: String = "",  // 营业执照有效期至（到期日期）
    val businessLicenseValidForever: Boolean = false,        // 营业执照长期有效
    val businessScope: String = "",        // 经营范围
    val name: String = "",                 // 姓名
    val number: String = "",               // 证件号码
    val numberValidUntilDate: String = "",            // 证件有效期（到期日期）
    val numberValidForever: Boolean = false,                      // 证件长期有效
    val contactPersonName: String = "",    // 联系人名称
    val contactPersonMobile: String = "",  // 联系人手机
    val email: String = "",                // 联系人邮箱
    val status: String = "",               // 审核状态
    val reason: String = "",               // 拒绝原因
    val aboutToExpire: Boolean = false               // 即将到期
)
