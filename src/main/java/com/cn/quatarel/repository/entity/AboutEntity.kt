/*
 * Contact phone, email and description, each empty by default.
 */
package com.cn.quatarel.repository.entity

data class AboutEntity(
    val phone: String = "",
    val email: String = "",
    val desc: String = ""
)
