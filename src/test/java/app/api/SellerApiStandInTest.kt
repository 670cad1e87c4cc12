/*
 * Runs the app's own API client (ApiProvider.apiService) against the seeded StandIn server and
 * checks its answers: login codes, paging, a refund-address round trip, a whole-order seller
 * refund and the base view model's error path. setUp has to run first. Touching StandIn.server
 * starts the server and sets the seller.api.url property before any call is made, and setUp then
 * sets the context, MMKV, a fixed ANDROID_ID and an empty token. Tests that need a session call
 * loginAndKeepToken, which stores the returned token in UserSession for the calls that follow.
 */
package app.api

import android.app.Application
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.core.AppContextHolder
import app.mvvm.BaseViewModel
import app.net.NetworkManager
import app.prefs.UserSession
import com.cn.quatarel.repository.entity.RefundAddressEntity
import com.tanis.baselib.net.ApiException
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's own SellerApi client (ApiProvider -> NetworkManager -> Retrofit/OkHttp with
 * SignatureInterceptor) against the backend stand-in on a free loopback port. Runs under the app's
 * own Application (SignatureInterceptor reads App.instance).
 */
@RunWith(RobolectricTestRunner::class)
class SellerApiStandInTest {

    /** A view model of the app's base, recording what reaches its error path. */
    class ProbeViewModel : BaseViewModel(SavedStateHandle()) {
        /**
         * Every Throwable handed to onError, in arrival order; the error-path test expects exactly
         * one after a single failing request.
         */
        val errors = mutableListOf<Throwable>()
        /**
         * The base implementation is not called, so adding to the list is the only effect of an
         * error here.
         */
        override fun onError(t: Throwable) {
            errors.add(t)
        }
    }

    /**
     * A getter, so each use reads ApiProvider.apiService when it runs rather than when the test
     * instance is built, which is before setUp has started the server.
     */
    private val api get() = ApiProvider.apiService

    @Before
    fun setUp() {
        // Evaluated only for its side effect: the lazy property starts the server and sets the
        // base URL property before the first request.
        StandIn.server
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.context = app
        MMKV.initialize(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // Each test starts with no token; loginExpiredCodeReachesTheErrorPath relies on this for
        // its first, failing call.
        UserSession.setToken("")
    }

    /**
     * Returns the parsed body of a login with the seeded account; the !! turns an absent body into
     * a test failure.
     */
    private fun login(password: String) = api.login(
        mapOf("username" to "13800000000", "password" to password, "clientType" to "native")
    ).execute().body()!!

    private fun loginAndKeepToken() {
        // A successful login's data is an untyped map, and its token field becomes the session
        // token sent with later requests.
        val token = (login("Passw0rd").data as Map<*, *>)["token"].toString()
        UserSession.setToken(token)
    }

    @Test
    fun loginWithGoodAndBadPassword() {
        // A wrong password answers code 1002 with null data; the right one answers 0000 with a
        // non-empty token.
        val bad = login("wrong")
        assertEquals("1002", bad.code)
        assertNull(bad.data)

        val good = login("Passw0rd")
        assertEquals("0000", good.code)
        assertTrue((good.data as Map<*, *>)["token"].toString().isNotEmpty())
    }

    @Test
    fun listInTwoPages() {
        loginAndKeepToken()
        val first = api.listRawOrders(mapOf("status" to 0, "pageNum" to 1, "pageSize" to 4)).execute().body()!!
        assertEquals("0000", first.code)
        val page1 = first.data!!
        assertEquals(4, page1.list.size)
        assertTrue(page1.hasMore)

        // Counts all status-0 orders with one page of 100 to predict page 2. With 10 orders, page
        // 2 of size 4 holds min(4, 6) = 4 rows and hasMore is true because 10 > 8. With 6 orders
        // it holds 2 rows and hasMore is false.
        val total = api.listRawOrders(mapOf("status" to 0, "pageNum" to 1, "pageSize" to 100)).execute().body()!!.data!!.list.size
        val page2 = api.listRawOrders(mapOf("status" to 0, "pageNum" to 2, "pageSize" to 4)).execute().body()!!.data!!
        assertEquals(minOf(4, total - 4), page2.list.size)
        assertEquals(total > 8, page2.hasMore)
        // The pages must not overlap: no order number from page 1 may appear again on page 2.
        val sns1 = page1.list.map { it.orderSn }
        assertTrue(page2.list.none { it.orderSn in sns1 })
    }

    @Test
    fun addUpdateDeleteSeenInTheNextList() {
        loginAndKeepToken()
        // Lists up to 50 addresses afresh on each call, so each check sees the server's state
        // after the previous write.
        fun names() = api.listRefundAddresses(mapOf("pageSize" to 50)).execute().body()!!.data!!.list

        assertEquals("0000", api.insertRefundAddress(
            RefundAddressEntity(name = "测试收货人", mobile = "13700000000", area = "上海市 浦东新区", address = "世纪大道2号")
        ).execute().body()!!.code)
        // single fails unless exactly one address carries the inserted name.
        val added = names().single { it.name == "测试收货人" }

        // copy keeps the id, so the update hits the same record, and the next list must show the
        // new address under that id.
        assertEquals("0000", api.updateRefundAddress(added.copy(address = "世纪大道8号")).execute().body()!!.code)
        assertEquals("世纪大道8号", names().single { it.id == added.id }.address)

        assertEquals("0000", api.deleteRefundAddress(mapOf("id" to added.id)).execute().body()!!.code)
        assertFalse(names().any { it.id == added.id })
    }

    @Test
    fun wholeOrderRefundRecordsTheOrdersFirstGoods() {
        loginAndKeepToken()
        // An empty orderGoodsId refunds the whole order; the lines after it compare the refund
        // record's name and imageUrl with the order's first goods entry.
        assertEquals("0000", api.applySellerRefund(mapOf("orderSn" to "SO20261206", "orderGoodsId" to "", "price" to "1.00")).execute().body()!!.code)
        // Reads the server's stored records directly, not through the API.
        val first = StandIn.server.record("orders", "SO20261206")["goodsList"].asJsonArray[0].asJsonObject
        val made = StandIn.server.records("sellerRefunds").first { it["orderSn"].asString == "SO20261206" }
        assertEquals(listOf("name", "imageUrl").map { first[it].asString }, listOf("name", "imageUrl").map { made[it].asString })
    }

    @Test
    fun loginExpiredCodeReachesTheErrorPath() {
        // No token is set yet, so the first request is expected to fail with code 1001.
        val vm = ProbeViewModel()
        val result = runBlocking { vm.request(api.getBaseUserInfo()) }

        assertFalse(result.isSuccess())
        assertEquals("1001", result.code)
        // The failure reaches onError exactly once, as an ApiException whose code is listed in
        // NetworkManager.errorCodes.
        val error = vm.errors.single() as ApiException
        assertTrue(NetworkManager.errorCodes.contains(error.code()))

        // After signing in, the same view model and call succeed with data, so the earlier failure
        // left the view model usable.
        loginAndKeepToken()
        val user = runBlocking { vm.request(api.getBaseUserInfo()) }
        assertTrue(user.isSuccess())
        assertNotNull(user.data)
    }
}
