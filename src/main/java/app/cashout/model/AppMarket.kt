/*
 * Opens an app store details page for a package, launches or checks installed apps, and holds two
 * small input checks plus a channel flag read from the user session. openAppMarket asks the
 * package manager for every activity that can view a market details URI. It then keeps either one
 * brand-matched store or all resolvable stores from a per-package whitelist, and hands them to a
 * system chooser. The functions keep no shared state, and those taking an activity return false or
 * do nothing when it is null.
 */
package app.cashout.model

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.prefs.UserSession
import app.util.BrandChecker
import app.util.PasswordPatterns
import app.util.toDoubleOrDefault

// ============================================================================
// AppMarket.kt —— 6 个顶层工具函数：
//   • openAppMarket      打开应用市场（先按机型品牌选对应商店，否则按包名白名单筛选）
//   • launchApp          启动外部 App
//   • isPackageInstalled 判断包是否安装
//   • isChannelZero      是否为 0 渠道（状态值为 "0"）
//   • isValidPassword    密码校验（8-20 位 / 无空格 / 无非法字符 / 至少满足 2 项）
//   • clampPrice         价格范围保护（< 0 → "0.00" / > 9999999.99 → 封顶）
// ============================================================================

/**
 * **跳转到应用市场**的详情页。
 *
 * 先按机型品牌查找对应商店（华为 / 小米 / 欧珀 / Vivo），找到即只用该商店；
 * 否则按 `packageName` 的白名单筛选已安装的商店，`packageName` 不在白名单内直接返回 false。
 *
 * @param activity 用于 startActivity
 * @param packageName 要打开详情的应用包名
 * @return true 表示已拉起商店选择器（Chooser），false 表示无可用商店 / 不在白名单 / 异常
 */
fun openAppMarket(activity: Activity?, packageName: String): Boolean {
    if (activity == null) return false

    try {
        // The URI is built once and reused by every store-specific intent, so every chooser entry
        // points at the same details page.
        val targetUri = Uri.parse("market://details?id=$packageName")
        val preferredIntents = mutableListOf<Intent>()

        val intent = Intent(Intent.ACTION_VIEW, targetUri)
        // Both the brand step and the whitelist step filter against this one query result, so an
        // installed store that cannot handle market URIs is never added.
        val resolveInfoList = activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

        // 该商店能处理此 Intent 时，加入一个指定该商店的 Intent；返回是否已加入
        val processApp: (String) -> Boolean = { marketPackage ->
            val isAvailable = resolveInfoList.any { it.activityInfo.packageName == marketPackage }
            if (isAvailable) {
                val preferredIntent = Intent(Intent.ACTION_VIEW, targetUri)
                preferredIntent.setPackage(marketPackage)
                preferredIntents.add(preferredIntent)
            }
            isAvailable
        }

        // 按机型品牌找到对应厂商商店进行处理，命中后不再走白名单
        val brandMatched = when {
            // Each arm needs both the brand check and a resolvable store; if the brand matches but
            // its store is absent, evaluation moves on to later arms and then to the whitelist, so
            // this step adds at most one intent.
            BrandChecker.isHonor() && processApp("com.huawei.appmarket") -> true
            BrandChecker.isXiaomi() && processApp("com.xiaomi.market") -> true
            BrandChecker.isOppo() && processApp("com.heytap.market") -> true
            BrandChecker.isVivo() && processApp("com.bbk.appstore") -> true
            BrandChecker.isHuawei() && processApp("com.huawei.appmarket") -> true
            else -> false
        }

        if (!brandMatched) {
            // 构建特定 packageName 的备选商店映射
            val packageMarketMap = mapOf(
                "com.youtongyun.android.live" to setOf("com.xiaomi.market", "com.meizu.mstore", "com.heytap.market", "com.huawei.appmarket"),
                "com.youtongyun.android.consumer" to setOf("com.xiaomi.market", "com.meizu.mstore", "com.heytap.market", "com.huawei.appmarket", "com.bbk.appstore", "com.tencent.android.qqdownloader"),
                activity.packageName to setOf("com.android.vending", "com.xiaomi.market", "com.meizu.mstore", "com.heytap.market", "com.huawei.appmarket", "com.bbk.appstore", "com.qihoo.appstore", "com.tencent.android.qqdownloader")
            )

            // A package absent from the map makes the whole call return false even when stores are
            // installed; the caller's own package maps to the widest set.
            val fallbackPackages = packageMarketMap[packageName]
            if (fallbackPackages != null) {
                // Stores are added in the order the query returned them, not in set order; if none
                // is in the set the list stays empty and the call ends in false.
                resolveInfoList.forEach { resolveInfo ->
                    val marketPackage = resolveInfo.activityInfo.packageName
                    if (marketPackage in fallbackPackages) {
                        val fallbackIntent = Intent(Intent.ACTION_VIEW, targetUri)
                        fallbackIntent.setPackage(marketPackage)
                        preferredIntents.add(fallbackIntent)
                    }
                }
            } else {
                return false
            }
        }

        if (preferredIntents.isNotEmpty()) {
            // The first intent becomes the chooser's target and the rest go in as initial intents,
            // so removing it first keeps it from being listed twice.
            val chooserIntent = Intent.createChooser(preferredIntents.removeAt(0), "请选择您常用的应用市场")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, preferredIntents.toTypedArray())
            activity.startActivity(chooserIntent)
            return true
        }
    } catch (e: Exception) {
        // Any exception, including one from startActivity, is printed and the call ends in false.
        e.printStackTrace()
    }

    return false
}

/**
 * **启动外部 App**。
 *
 * 取不到启动 Intent（未安装等）时直接返回。
 */
fun launchApp(activity: FragmentActivity?, packageName: String) {
    // A null activity and a package with no launch intent both end here silently, so callers get
    // no sign that nothing started.
    val intent = activity?.packageManager?.getLaunchIntentForPackage(packageName) ?: return
    // 添加 Intent Flags 确保启动行为
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // The flags assignment above replaces any flags the launch intent already carried instead of
    // adding to them.
    activity.startActivity(intent)
}

/**
 * **判断某 App 是否已安装**。
 *
 * @param activity 取 PackageManager 用
 * @param packageName App 包名
 * @return true=已安装，false=未安装或 activity 为空
 */
fun isPackageInstalled(activity: FragmentActivity?, packageName: String): Boolean {
    var packageInfo: PackageInfo? = null

    try {
        // getPackageInfo throws NameNotFoundException for a missing package, leaving packageInfo
        // null; a null activity skips the call and also gives false.
        packageInfo = activity?.packageManager?.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return packageInfo != null
}

/**
 * **密码校验**：
 *   - 长度 [8, 20]
 *   - 不含空格
 *   - 不匹配 [PasswordPatterns.illegalChars]
 *   - 以下 3 项至少满足 2 项：匹配 letters / 匹配 digits / 匹配 symbols
 *
 * @param password 待校验的密码串（直接来自输入框）
 */
fun isValidPassword(password: String?): Boolean {
    // Checks run in order and return at the first failure, so the pattern counts below are only
    // reached for 8 to 20 chars with no space or illegal char.
    password ?: return false

    // 1. 检查长度 [8, 20]
    if (password.length < 8 || password.length > 20) {
        return false
    }

    // 2. 检查是否包含空格
    if (password.contains(" ")) {
        return false
    }

    // 3. 检查是否包含非法字符
    if (PasswordPatterns.illegalChars().containsMatchIn(password)) {
        return false
    }

    // 4. 统计满足的项数
    var typeCount = 0

    // 检查是否包含字母
    if (PasswordPatterns.letters().containsMatchIn(password)) {
        typeCount++
    }

    // 检查是否包含数字
    if (PasswordPatterns.digits().containsMatchIn(password)) {
        typeCount++
    }

    // 检查是否包含符号
    if (PasswordPatterns.symbols().containsMatchIn(password)) {
        // Example: for "abcd1234", if the letters and digits patterns match but symbols does not,
        // typeCount is 2 and it passes; for "abcdefgh" with only letters matching it is 1 and
        // fails.
        typeCount++
    }

    // 判断是否满足至少两项
    return typeCount >= 2
}

/**
 * **判断是否为 0 渠道**：[UserSession.miniProgramAuthorizationStatus] 为 "0" 时返回 true。
 */
fun isChannelZero(): Boolean =
    UserSession.getMiniProgramAuthorizationStatus() == "0"

/**
 * **校验并调整价格**。
 *
 * 低于零 → "0.00"；超过 9999999.99 → 封顶 "9999999.99"；否则原样返回。
 */
fun clampPrice(price: String): String {
    // The parsed value only picks the branch; an in-range input returns the original string, so
    // "12.5" stays "12.5", while "-3" gives "0.00" and "12000000" gives "9999999.99".
    val amount = price.toDoubleOrDefault()
    return when {
        amount < 0.00 -> "0.00"
        amount > 9999999.99 -> "9999999.99"
        else -> price
    }
}
