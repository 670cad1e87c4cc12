/*
 * Holds one worker account record. Every field defaults to an empty string, zero or false, so a
 * record can be built from any subset of named arguments.
 */
package com.cn.quatarel.repository.entity

/**
 * As a data class, equals and hashCode cover every field, so changing updateTime or disabled
 * changes both.
 */
data class WorkersEntity(
    val id: String = "",
    val username: String = "",          //登录名
    val fullName: String = "",          //用户名
    val contactInformation: String = "",      //联系方式
    val roleId: String = "",            //角色id
    val roleName: String = "",          //角色名称
    val remarks: String = "",           //备注
    val operator: String = "",          //操作人
    val createTime: String = "",        //创建时间

    val userType: String = "",

    val operatorStr: String = "",          // 操作人

    var updateTime: Long = 0L,
    var disabled: Boolean = false,
)
