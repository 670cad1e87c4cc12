package com.cn.quatarel.repository.entity

/**
 * The shop's pickup setting: whether buyers may pick up, and the pickup points.
 */
data class PickupSettingEntity(
    val pickupSwitch: Boolean = false,
    val pickupList: List<PickupPointEntity> = listOf()
)
