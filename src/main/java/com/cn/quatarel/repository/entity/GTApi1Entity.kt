package com.cn.quatarel.repository.entity

/**
 * The answer of the captcha's first call: gtServerStatus tells whether the captcha service is up, and
 * the rest is the captcha's own api1 JSON (success, gt, challenge, new_captcha), which the screens
 * hand on as JSON unchanged, so these fields keep its key names.
 */
data class GTApi1Entity(
    val gtServerStatus: String = "",
    val success: Int = 0,
    val gt: String = "",
    val challenge: String = "",
    val new_captcha: Boolean = false
)
