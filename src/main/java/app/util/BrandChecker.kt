package app.util

import android.os.Build

/** Tells the phone's maker from Build.BRAND / Build.MANUFACTURER, to pick that maker's app store. */
object BrandChecker {

    private fun isBrand(vararg names: String): Boolean =
        names.any { Build.BRAND.equals(it, true) || Build.MANUFACTURER.equals(it, true) }

    fun isHonor(): Boolean = isBrand("honor")

    fun isHuawei(): Boolean = isBrand("huawei")

    fun isXiaomi(): Boolean = isBrand("xiaomi")

    fun isOppo(): Boolean = isBrand("oppo")

    fun isVivo(): Boolean = isBrand("vivo")
}
