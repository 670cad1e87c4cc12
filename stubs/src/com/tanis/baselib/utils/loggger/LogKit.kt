// Stand-in for com.tanis.baselib.utils.loggger.LogKit of the maker's in-house base library (not
// published): debug logging to logcat under one tag.
package com.tanis.baselib.utils.loggger

import android.util.Log

object LogKit {
    private const val TAG = "LogKit"

    fun a(msg: String?) = Log.w(TAG, msg.toString())
    fun c(msg: String?) = Log.i(TAG, msg.toString())
    fun d(msg: String?) = Log.d(TAG, msg.toString())
    fun log(msg: String?) = Log.v(TAG, msg.toString())
    fun json(json: String?) = Log.d(TAG, json.toString())
}
