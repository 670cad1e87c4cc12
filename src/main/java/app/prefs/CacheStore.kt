/*
 * Wraps a shared key-value store, reached through getCommonValue and putCommonValue, in typed
 * getters and setters. Each one pairs a fixed key with a default that is returned when nothing is
 * stored. The two should* checks both read and write a timestamp, so each call can change the
 * answer to the next one.
 */
package app.prefs

import android.util.TypedValue
import app.core.AppContextHolder
import app.util.getCommonValue
import app.util.putCommonValue

object CacheStore {
    fun getGoodsChangeInfo(): String = getCommonValue("SP_KEY_CACHE_GOODS_CHANGE_INFO", "")

    fun setGoodsChangeInfo(info: String) = putCommonValue("SP_KEY_CACHE_GOODS_CHANGE_INFO", info)

    fun getGoodsListLimitVendorId(): String = getCommonValue("SP_KEY_CACHE_GOODS_LIST_LIMIT_VENDOR_ID", "")

    fun setGoodsListLimitVendorId(id: String) = putCommonValue("SP_KEY_CACHE_GOODS_LIST_LIMIT_VENDOR_ID", id)

    fun getOrderListLimitVendorId(): String = getCommonValue("SP_KEY_CACHE_ORDER_LIST_LIMIT_VENDOR_ID", "")

    fun setOrderListLimitVendorId(id: String) = putCommonValue("SP_KEY_CACHE_ORDER_LIST_LIMIT_VENDOR_ID", id)

    fun getHomeModule(): String = getCommonValue("SP_KEY_CACHE_HOME_MODULE", "")

    fun setHomeModule(module: String) = putCommonValue("SP_KEY_CACHE_HOME_MODULE", module)

    fun getHomeOrder(): String = getCommonValue("SP_KEY_CACHE_HOME_ORDER", "")

    fun setHomeOrder(order: String) = putCommonValue("SP_KEY_CACHE_HOME_ORDER", order)

    fun getShortcut(): String = getCommonValue("SP_KEY_CACHE_SHORTCUT", "")

    fun setShortcut(shortcut: String) = putCommonValue("SP_KEY_CACHE_SHORTCUT", shortcut)

    fun getVendorManageMenu(): String = getCommonValue("SP_KEY_CACHE_VENDOR_MANAGE_MENU", "")

    fun setVendorManageMenu(menu: String) = putCommonValue("SP_KEY_CACHE_VENDOR_MANAGE_MENU", menu)

    /**
     * The default is 350 dp converted to pixels with the current display metrics, so on a
     * density-3.0 screen an unset height reads as 1050. It is computed on every call and needs
     * AppContextHolder.context to be available.
     */
    fun getKeyboardHeight(): Int = getCommonValue(
        "sp_key_cache_keyboard_height",
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            350f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
    )

    /**
     * A value of 0 or less is dropped, which leaves the last stored height in place.
     */
    fun setKeyboardHeight(keyboardHeight: Int) {
        if (keyboardHeight > 0) {
            putCommonValue("sp_key_cache_keyboard_height", keyboardHeight)
        }
    }

    // notification
    fun shouldNotifyUpdate(): Boolean {
        // Returns true only when more than 86,400,000 ms (one day) have passed since the stored
        // time, and stores the current time whenever it does. A second call right after a true
        // result therefore gets false. The 0 default makes the first call true, and a clock set
        // back before the stored time gives a negative gap and false.
        val SP_KEY_PREV_UPDATE_NOTIFY_TIME: String = "SP_KEY_PREV_UPDATE_NOTIFY_TIME"
        val OP_DURATION_1_DAY: Long = 1000 * 60 * 60 * 24
        val prevUpdateNotifyTime = getCommonValue(SP_KEY_PREV_UPDATE_NOTIFY_TIME, 0L)
        val curTime = System.currentTimeMillis()
        return (curTime - prevUpdateNotifyTime > OP_DURATION_1_DAY).also {
            if (it) {
                putCommonValue(SP_KEY_PREV_UPDATE_NOTIFY_TIME, curTime)
            }
        }
    }

    /**
     * Uses the same read-then-record pattern as shouldNotifyUpdate, on its own key, with a
     * 172,800,000 ms (two-day) window.
     */
    fun shouldRequestPermission(): Boolean {
        val SP_KEY_REQUEST_PERMISSION: String = "SP_KEY_REQUEST_PERMISSION"
        val ONE_DAY_MS: Long = 1000 * 60 * 60 * 24
        val prevRequestTime = getCommonValue(SP_KEY_REQUEST_PERMISSION, 0L)
        val curTime = System.currentTimeMillis()
        return (curTime - prevRequestTime > ONE_DAY_MS * 2).also {
            if (it) {
                putCommonValue(SP_KEY_REQUEST_PERMISSION, curTime)
            }
        }
    }

    fun getPushRegId(): String {
        return getCommonValue("sp_key_current_push_reg_id", "")
    }

    fun setPushRegId(regId: String) {
        putCommonValue("sp_key_current_push_reg_id", regId)
    }

    fun getPushManufacturer(): Int {
        return getCommonValue("sp_key_current_push_manufacturer", 0)
    }

    fun setPushManufacturer(manufacturer: Int) {
        putCommonValue("sp_key_current_push_manufacturer", manufacturer)
    }

    fun setFirstOpen(firstOpen: Boolean) {
        putCommonValue("sp_key_first_open", firstOpen)
    }

    /**
     * Defaults to true, so it stays true until setFirstOpen(false) is stored.
     */
    fun isFirstOpen(): Boolean {
        return getCommonValue("sp_key_first_open", true)
    }
}
