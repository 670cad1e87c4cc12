package com.cn.quatarel.repository.entity

/**
 * The latest app version; apkCode is the package's MD5.
 */
data class AppUpdateEntity(
    val needUpdate: Boolean = false,
    val needForceUpdate: Boolean = false,
    val apkUrl: String = "",
    val versionName: String = "",
    val apkCode: String = "",
    val instruction: String = ""
)
