/*
 * Picks one of two fixed sets of numeric ids, and one of two string suffixes, by whether the build
 * environment is DEBUG. Every getter reads the same flag, so all values come from one set.
 */
package app.settings2

import com.tanis.baselib.Environment
import app.core.BuildConfigHelper

object EnvConstants {
    /**
     * Evaluated once, when the object is first accessed; any environment other than DEBUG selects
     * the production values.
     */
    private val isDebug = BuildConfigHelper.getEnvironment() == Environment.DEBUG

    // 测试环境ID
    private val TEST_TENANT_ID = 13856L

    private val TEST_APP_ID = 13857L

    private val TEST_MERCHANT_ID = 13872L

    private val TEST_SHOP_ID = 13863L

    private val TEST_VERSION_ID = 1400441676

    private val TEST_PLATFORM_ID = 13858L

    // 生产环境ID
    private val PROD_TENANT_ID = 9055L

    private val PROD_APP_ID = 9056L

    private val PROD_MERCHANT_ID = 9196L

    private val PROD_SHOP_ID = 9276L

    private val PROD_VERSION_ID = 1400271706

    private val PROD_PLATFORM_ID = 9291L

    fun getTenantId(): Long {
        return if (isDebug) TEST_TENANT_ID else PROD_TENANT_ID
    }

    fun getAppId(): Long {
        return if (isDebug) TEST_APP_ID else PROD_APP_ID
    }

    fun getMerchantId(): Long {
        return if (isDebug) TEST_MERCHANT_ID else PROD_MERCHANT_ID
    }

    fun getShopId(): Long {
        return if (isDebug) TEST_SHOP_ID else PROD_SHOP_ID
    }

    fun getPlatformId(): Long {
        return if (isDebug) TEST_PLATFORM_ID else PROD_PLATFORM_ID
    }
    fun getVersionId(): Int {
        return if (isDebug) TEST_VERSION_ID else PROD_VERSION_ID
    }
    /**
     * 根据当前环境为字符串添加后缀
     * @param value 原始字符串
     * @return 带环境后缀的字符串，原始字符串为空时返回空字符串
     */
    fun appendEnvSuffix(value: String?): String {
        // Example: "key" gives "key_test" in debug and "key_prod" otherwise, so a bare suffix is
        // never returned.
        if (value.isNullOrEmpty()) return ""

        val suffix = if (isDebug) "_test" else "_prod"
        return "$value$suffix"
    }
}
