/*
 * Keeps the signed-in user's and vendor's profile, through getUserValue and putUserValue, behind
 * typed getters and setters on fixed keys. The vendor id, name, version and status setters also
 * copy their value into fields on App.instance, which keeps those four in step with the store.
 * saveUser and saveVendor spread an entity across these setters. clearSession resets the App
 * fields, reporting hooks and notifications, then wipes the store. List values are saved as
 * comma-joined strings and split back on read.
 */
package app.prefs

import com.cn.quatarel.App
import com.cn.quatarel.repository.entity.UserEntity
import com.cn.quatarel.repository.entity.VendorInfoEntity
import com.tanis.baselib.Environment
import app.cashout.model.NotificationHelper
import app.analytics.logout2
import app.chat.ForegroundMonitor
import app.core.BuildConfigHelper
import format.UserIdFormatter
import report.UserReporter
import app.util.CrashReporter
import app.util.getUserValue
import app.util.putUserValue
import app.util.getUserStore
import app.base.BaseViewModel

object UserSession {
    fun getMiniProgramAuthorizationStatus(): String = getUserValue("SP_KEY_MINI_PROGRAM_AUTHORIZATION_STATUS", "")

    fun setMiniProgramAuthorizationStatus(status: String) = putUserValue("SP_KEY_MINI_PROGRAM_AUTHORIZATION_STATUS", status)


    /**
     * An empty stored value gives a one-element list holding an empty string, not an empty list.
     */
    fun getAuthorityList(): List<String> {
        return getUserValue("SP_KEY_AUTHORITY_LIST", "")
            .split(",")
    }

    fun getUserId(): String = getUserValue("SP_KEY_USER_ID", "")

    fun setUserId(userId: String) = putUserValue("SP_KEY_USER_ID", userId)

    fun getAccount(): String = getUserValue("SP_KEY_ACCOUNT", "")

    fun setAccount(account: String) = putUserValue("SP_KEY_ACCOUNT", account)

    fun setUserName(userName: String) = putUserValue("SP_KEY_USER_NAME", userName)

    fun setUserAvatar(avatar: String) = putUserValue("SP_KEY_USER_AVATAR", avatar)

    fun setMobile(mobile: String) = putUserValue(
        "SP_KEY_MOBILE",
        mobile
    )

    fun getEmail(): String = getUserValue("SP_KEY_EMAIL", "")

    fun setEmail(email: String) = putUserValue("SP_KEY_EMAIL", email)

    fun getUserRole(): String = getUserValue(SP_KEY_USER_ROLE, "")

    fun setUserRole(role: String) = putUserValue(SP_KEY_USER_ROLE, role)

    fun getVendorId(): String = getUserValue("SP_KEY_VENDOR_ID", "")

    /**
     * Keeps App.instance.vendorId equal to the stored id; clearSession blanks both.
     */
    fun setVendorId(id: String) {
        App.instance.vendorId = id
        putUserValue("SP_KEY_VENDOR_ID", id)
    }

    fun getVendorLogo(): String = getUserValue("SP_KEY_VENDOR_LOGO", "")

    fun setVendorLogo(logo: String) = putUserValue("SP_KEY_VENDOR_LOGO", logo)

    fun getVendorName(): String = getUserValue("SP_KEY_VENDOR_NAME", "")

    fun setVendorName(name: String) {
        App.instance.vendorName = name
        putUserValue("SP_KEY_VENDOR_NAME", name)
    }

    fun getVendorVersion(): String = getUserValue("SP_KEY_VENDOR_VERSION", "")

    fun setVendorVersion(version: String) {
        App.instance.vendorVersion = version
        putUserValue("SP_KEY_VENDOR_VERSION", version)
    }

    fun getVendorStatus(): String = getUserValue("SP_KEY_VENDOR_STATUS", "")

    fun setVendorStatus(status: String) {
        App.instance.vendorStatus = status
        putUserValue("SP_KEY_VENDOR_STATUS", status)
    }

    fun getRealNameStatus(): String = getUserValue("SP_KEY_REAL_NAME_STATUS", "")

    fun setRealNameStatus(status: String) = putUserValue("SP_KEY_REAL_NAME_STATUS", status)

    fun getRealNameType(): String = getUserValue("SP_KEY_REAL_NAME_TYPE", "")

    fun setRealNameType(type: String) = putUserValue("SP_KEY_REAL_NAME_TYPE", type)

    fun setVendorWapUrl(url: String) = putUserValue("SP_KEY_VENDOR_WAP_URL", url)

    fun getVendorRegion(): String = getUserValue("SP_KEY_VENDOR_REGION", "")

    fun setVendorRegion(region: String) = putUserValue("SP_KEY_VENDOR_REGION", region)

    fun getInvitationCode(): String = getUserValue("SP_KEY_INVITATION_CODE", "")

    fun setInvitationCode(code: String) = putUserValue("SP_KEY_INVITATION_CODE", code)

    fun getDefaultGoodsLabel(): String = getUserValue("SP_KEY_DEFAULT_GOODS_LABEL", "")

    fun setDefaultGoodsLabel(label: String) = putUserValue("SP_KEY_DEFAULT_GOODS_LABEL", label)

    fun setShowVendorUpdate(show: Boolean) = putUserValue("SP_KEY_SHOW_VENDOR_UPDATE", show)

    fun getToken(): String = getUserValue("sp_key_token", "")

    fun setToken(token: String) = putUserValue("sp_key_token", token)

    /**
     * Both the token and the user id must be non-empty.
     */
    fun isLoggedIn(): Boolean = getToken().length > 0 && getUserId().length > 0


    private const val SP_KEY_USER_ROLE = "SP_KEY_USER_ROLE"

    fun getUserNickName(): String = getUserValue(SP_KEY_USER_NICK_NAME, "")
    fun setUserNickName(nickName: String) = putUserValue(SP_KEY_USER_NICK_NAME, nickName)
    private const val SP_KEY_USER_NICK_NAME = "SP_KEY_USER_NICK_NAME"

    /**
     * Saved as one comma-joined string, so an empty list is stored as an empty string.
     */
    fun setVendorClerkList(list: List<String>) = putUserValue("SP_KEY_VENDOR_CLERK_LIST", list.joinToString(","))

    fun setPermissionCodes(codes: List<String>) = putUserValue(
        "SP_KEY_PERMISSION_CODES",
        codes.joinToString(",")
    )

    fun setVendorCurrencyCode(code: String) = putUserValue("SP_KEY_VENDOR_CURRENCY_CODE", code)

    fun setWithdrawalFlag(flag: Boolean) {
        putUserValue(SP_KEY_WITHDRAWAL_FLAG, flag)
    }

    /**
     * Defaults to true when no flag is stored, including right after clearSession.
     */
    fun isWithdrawalFlag(): Boolean {
        return getUserValue(SP_KEY_WITHDRAWAL_FLAG, true)
    }

    /**
     * Splits the string written by setPermissionCodes. An empty list comes back as a single empty
     * string, and a code that contains a comma comes back as two codes.
     */
    fun getPermissionCodes(): List<String> {
        return getUserValue("SP_KEY_PERMISSION_CODES", "").split(",")
    }

    /**
     * The four App.instance vendor fields are blanked here because the vendor setters mirror into
     * them, and clearing the store alone would leave them set. The store is cleared last; after
     * that every getter returns its default and isLoggedIn is false.
     */
    fun clearSession() {
        CrashReporter.setUserId("")
        BaseViewModel.clearCache()
        val app = App.instance
        app.vendorId = ""
        app.vendorName = ""
        app.vendorVersion = ""
        app.vendorStatus = ""
        logout2()
        ForegroundMonitor.stopMonitoring()
        UserReporter.clearReporterUser(app)

        NotificationHelper.clearAllNotifications()
        NotificationHelper.cancelChatNotifications()
        getUserStore().clearAll()
    }

    fun setImUserId(imId: String) {
        putUserValue(SP_KEY_IM_USER_ID, imId)
    }

    fun getImUserId(): String {
        return getUserValue(SP_KEY_IM_USER_ID, "")
    }

    private const val SP_KEY_IM_USER_ID = "SP_KEY_IM_USER_ID"
    private const val SP_KEY_WITHDRAWAL_FLAG = "SP_KEY_WITHDRAWAL_FLAG"

    /**
     * Vendor id and name go through the mirroring setters, so App.instance is updated too.
     * saveVendor writes the same two keys, so whichever of the two runs later decides their
     * values.
     */
    fun saveUser(userInfo: UserEntity) {
        setUserId(userInfo.id)
        setUserName(userInfo.username)
        setUserNickName(userInfo.nickName)
        setUserAvatar(userInfo.avatar)
        setMobile(userInfo.mobile)
        setEmail(userInfo.email)
        setVendorId(userInfo.vendorId)
        setVendorName(userInfo.vendorName)
        setAccount(userInfo.account)
        setUserRole(userInfo.roleName)
        setImUserId(userInfo.imId)
        // The reporter receives the id formatted by UserIdFormatter and a flag that is true in
        // every environment except DEBUG, while CrashReporter below receives the raw id.
        UserReporter.updateReporterUser(
            App.instance,
            UserIdFormatter.format(userInfo.id),
            BuildConfigHelper.getEnvironment() != Environment.DEBUG
        )
        CrashReporter.setUserId(userInfo.id)
    }

    fun saveVendor(info: VendorInfoEntity) {
        setVendorLogo(info.logo)
        setVendorId(info.id)
        setVendorName(info.name)
        setVendorVersion(info.vendorVersionStr)
        setVendorStatus(info.vendorStatusStr)
        setRealNameStatus(info.realNameStatus)
        setRealNameType(info.realNameType)
        setVendorWapUrl(info.wapUrl)
        setVendorRegion(info.region)
        setInvitationCode(info.code)
        setVendorCurrencyCode(info.currencyCode)
        setVendorClerkList(info.clerkIdList)
        setMiniProgramAuthorizationStatus(info.authorizationStatus)
        // Stores true only when upgradeFlag equals the string "1"; any other value stores false.
        setShowVendorUpdate(info.upgradeFlag == "1")
        setWithdrawalFlag(info.withdrawalFlag)
    }
}
