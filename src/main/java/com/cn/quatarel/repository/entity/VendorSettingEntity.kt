/*
 * Holds a vendor's profile and share settings as strings that default to empty, so the class can
 * be built with no arguments.
 */
package com.cn.quatarel.repository.entity

/**
 * Every field but invitationCodeForbidChangeReason is var and can be changed in place; that one is
 * fixed when the object is built.
 */
data class VendorSettingEntity(
    var name: String = "",
    var logo: String = "",
    var banner: String = "",
    var shareTitle: String = "",
    var shareImage:String = "",
    var realNameType:String = "",
    var mainClassification:String = "",
    var mobile:String = "",
    var email:String = "",
    var invitationCode:String = "",
    val invitationCodeForbidChangeReason:String = "",
)
