/*
 * Carries an access key pair, security token and expiration, all as plain strings.
 */
package com.cn.quatarel.repository.entity

data class OSSEntity(
    val accessKeyId : String ,
    val accessKeySecret : String ,
    val expiration : String ,
    val securityToken : String
)
