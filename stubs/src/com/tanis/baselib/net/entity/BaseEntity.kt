// Stand-in for com.tanis.baselib.net.entity.BaseEntity of the maker's in-house base library (not
// published): the backend's answer envelope, code "0000" for success.
package com.tanis.baselib.net.entity

class BaseEntity<T>(
    val code: String = "",
    val msg: String? = null,
    val data: T? = null
)
