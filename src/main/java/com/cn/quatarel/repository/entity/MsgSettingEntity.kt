/*
 * Describes one message setting whose open flag alone can change in place.
 */
package com.cn.quatarel.repository.entity

data class MsgSettingEntity(
    val title: String = "",
    val subTitle: String = "",
    val type: String = "",
    var open: Boolean = false,
)
