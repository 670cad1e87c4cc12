package app.api

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.cashout.model.PermissionUtils
import app.core.AppContextHolder
import app.prefs.UserSession
import com.tencent.mmkv.MMKV
import stub.server.StubServer

/**
 * The backend stand-in, one per test JVM on a free loopback port: ApiProvider builds the app's
 * client once, on the base URL set here, so every test that reaches the network uses this one.
 */
object StandIn {
    val server: StubServer by lazy {
        StubServer(StubServer.defaultSeed()).start(0).also {
            System.setProperty("seller.api.url", it.baseUrl() + "/")
        }
    }

    /**
     * Readies the app as its start does (context, MMKV, device id) and signs in with the seeded
     * account as the login screen does: the token for every request, and the shop when [vendorId] is given.
     */
    fun signIn(vendorId: String? = "101") {
        server
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.context = app
        // FileProvider keeps its roots per authority in a static map, and each test has its own data folder.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        MMKV.initialize(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        UserSession.setToken("")
        val login = ApiProvider.apiService.login(
            mapOf("username" to "13800000000", "password" to "Passw0rd", "clientType" to "native")
        ).execute().body()!!
        UserSession.setToken((login.data as Map<*, *>)["token"].toString())
        if (vendorId != null) UserSession.setVendorId(vendorId)
        // a new start holds no shop details yet: they load for this shop, not an earlier test's
        store.AppStore.setNeedRefresh(true)
    }

    /** As choosing the shop does: keeps the signed-in user and the account's permission codes. */
    fun loadUser() {
        UserSession.saveUser(ApiProvider.apiService.getBaseUserInfo().execute().body()!!.data!!)
        PermissionUtils.updatePermissions(ApiProvider.apiService.getUserCodes().execute().body()!!.data!!)
    }
}
