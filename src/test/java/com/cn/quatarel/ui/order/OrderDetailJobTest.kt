/*
 * Checks that OrderDetailViewModel loads an order through ApiProvider's service and that the
 * detail layout's data binding shows it. It also checks that an unknown order number yields a
 * failed result. setUp signs in once per test and stores the token and vendor in UserSession,
 * which the view model's request then runs under. waitFor bridges the asynchronous load by pumping
 * the Robolectric main looper until the result LiveData is set.
 */
package com.cn.quatarel.ui.order

import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.api.ApiProvider
import app.api.StandIn
import app.core.AppContextHolder
import app.databinding.DetailPageBinding
import app.order.dialog.OrderDetailViewModel
import app.prefs.UserSession
import com.cn.quatarel.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The order detail page's job: the order the stand-in holds is loaded and shown by the page's binding. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailJobTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        // Only reads StandIn.server and discards the value, so whatever its getter does on first
        // access happens before the context, MMKV and login are set up.
        StandIn.server
        app = ApplicationProvider.getApplicationContext()
        AppContextHolder.context = app
        MMKV.initialize(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        UserSession.setToken("")
        val login = ApiProvider.apiService.login(
            mapOf("username" to "13800000000", "password" to "Passw0rd", "clientType" to "native")
        ).execute().body()!!
        // The token is read from the login body's data map; a missing key would store the text
        // "null", since toString on null gives that.
        UserSession.setToken((login.data as Map<*, *>)["token"].toString())
        UserSession.setVendorId("101")
    }

    /**
     * Polls done for up to 10 seconds, idling the main looper each round so posted callbacks and
     * LiveData updates run; the final idle and assert let a result arriving on the last round
     * still pass, otherwise the test fails with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out", done())
    }

    @Test
    fun orderDetailShowsTheOrderFromTheStandIn() {
        val model = OrderDetailViewModel(SavedStateHandle())
        model.orderSn = "SO20261201"
        model.loadOrder()
        // loadOrder returns before the response arrives, so the result LiveData is polled until it
        // is set.
        waitFor { model.getOrderResult().value != null }
        assertTrue(model.getOrderResult().value!!.isSuccess())

        val binding = DataBindingUtil.inflate<DetailPageBinding>(
            LayoutInflater.from(app), R.layout.app_fragment_order_detail, null, false
        )
        binding.setDetailModel(model)
        // Bindings are applied lazily; executing them now puts the loaded order into the views
        // before their text is read.
        binding.executePendingBindings()
        assertEquals("待付款", binding.text2.text.toString())
        assertTrue(binding.text13.text.toString().contains("SO20261201"))
        // the receiver may still be changed, so the address-modify button shows
        assertEquals(View.VISIBLE, binding.tickerText2.visibility)
    }

    @Test
    fun unknownOrderIsAnErrorAndLeavesNoOrder() {
        val model = OrderDetailViewModel(SavedStateHandle())
        model.orderSn = "SO-none"
        model.loadOrder()
        waitFor { model.getOrderResult().value != null }
        assertFalse(model.getOrderResult().value!!.isSuccess())
        // A failed load must leave orderData unset rather than holding an order.
        assertEquals(null, model.orderData.value)
    }
}
