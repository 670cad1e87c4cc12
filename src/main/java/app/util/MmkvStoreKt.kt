/*
 * Typed get and put helpers over two MMKV stores opened in multi-process mode, one named
 * "app_common" and one named "app_user". The runtime type of the default or new value picks which
 * decode or encode call is made; any type other than Long, String, Int, Boolean, Float or
 * ByteArray throws IllegalArgumentException.
 */
package app.util

import com.tencent.mmkv.MMKV

/**
 * Multi-process mode lets several processes of the app open the same store.
 */
private val commonKv = MMKV.mmkvWithID("app_common", MMKV.MULTI_PROCESS_MODE)
private val userKv: MMKV = MMKV.mmkvWithID("app_user", MMKV.MULTI_PROCESS_MODE)

/**
 * getCommonValue("count", 0) goes to decodeInt and returns 0 when the key is missing; a null
 * default matches no branch and throws.
 */
fun <T> getCommonValue(name: String, default: T): T {
    val value: Any = when (default) {
        is Long -> commonKv.decodeLong(name, default)
        is String -> commonKv.decodeString(name, default)
        is Int -> commonKv.decodeInt(name, default)
        is Boolean -> commonKv.decodeBool(name, default)
        is Float -> commonKv.decodeFloat(name, default)
        is ByteArray -> commonKv.decodeBytes(name, default)
        else -> throw IllegalArgumentException("SHaredPreferences can't be get this type")
    }
    // The cast is unchecked, but the branch was chosen by the type of default, so the value has
    // the same type as T.
    return value as T
}

/**
 * Gives callers the user store itself for calls these helpers do not wrap.
 */
fun getUserStore(): MMKV {
    return userKv
}

fun <T> getUserValue(name: String, default: T): T {
    val value: Any = when (default) {
        is Long -> userKv.decodeLong(name, default)
        is String -> userKv.decodeString(name, default)
        is Int -> userKv.decodeInt(name, default)
        is Boolean -> userKv.decodeBool(name, default)
        is Float -> userKv.decodeFloat(name, default)
        is ByteArray -> userKv.decodeBytes(name, default)
        else -> throw IllegalArgumentException("SHaredPreferences can't be get this type")
    }
    return value as T
}

/**
 * Returns the Boolean from MMKV's encode call; a null value matches no branch and throws.
 */
fun <T> putCommonValue(name: String, newValue: T): Boolean {
    return when (newValue) {
        is Long -> commonKv.encode(name, newValue)
        is String -> commonKv.encode(name, newValue)
        is Int -> commonKv.encode(name, newValue)
        is Boolean -> commonKv.encode(name, newValue)
        is Float -> commonKv.encode(name, newValue)
        is ByteArray -> commonKv.encode(name, newValue)
        else -> throw IllegalArgumentException("SHaredPreferences can't be save this type")
    }
}

/**
 * Works the same way as putCommonValue but writes to the user store.
 */
fun <T> putUserValue(name: String, newValue: T): Boolean {
    return when (newValue) {
        is Long -> userKv.encode(name, newValue)
        is String -> userKv.encode(name, newValue)
        is Int -> userKv.encode(name, newValue)
        is Boolean -> userKv.encode(name, newValue)
        is Float -> userKv.encode(name, newValue)
        is ByteArray -> userKv.encode(name, newValue)
        else -> throw IllegalArgumentException("SHaredPreferences can't be save this type")
    }
}
