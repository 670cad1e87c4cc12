/*
 * Carries one pay setting flag, othersPaidSwitch, which defaults to off when not supplied.
 */
package com.cn.quatarel.repository.entity

data class PaySettingEntity(
    val othersPaidSwitch: Boolean = false,
)
