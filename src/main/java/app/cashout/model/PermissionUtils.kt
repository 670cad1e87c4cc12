/*
 * Keeps the user's permission codes in memory, loaded lazily from UserSession, and checks
 * permissions against that list.
 */
package app.cashout.model

import app.prefs.UserSession
import app.util.NavigationUtils.postEvent

object PermissionUtils {
// 权限缓存列表
val permissionList: MutableList<String> by lazy {
    UserSession.getPermissionCodes().toMutableList()
}

/**
 * 获取权限列表
 */
fun getPermissionCodes(): List<String> {
    return permissionList
}

/**
 * 检查是否包含某个权限或某些权限
 * @param code 权限代码列表
 * @return 是否包含权限
 */
fun hasPermission(vararg code: String): Boolean {
    // Called with no codes, containsAll on an empty list returns true. Called with two codes, both
    // must be present.
    return if (code.size == 1) {
        getPermissionCodes().contains(code[0])
    } else {
        getPermissionCodes().containsAll(code.toList())
    }
}

/**
 * 权限变更提醒
 */
fun updatePermissions(codes: List<String>) {
    permissionList.clear()
    permissionList.addAll(codes)

    UserSession.setPermissionCodes(codes)

    postEvent("BUS_UPDATE_USER_PERMISSION", "")
}
}
