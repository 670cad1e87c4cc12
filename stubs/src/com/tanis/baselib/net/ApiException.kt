// Stand-in for com.tanis.baselib.net.ApiException of the maker's in-house base library (not
// published): a backend answer whose code is not success.
package com.tanis.baselib.net

class ApiException(private val code: String, msg: String?) : RuntimeException(msg) {
    fun code(): String = code
}
