package app.wallet

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiProvider
import app.api.StandIn
import app.api.onTabs
import app.api.row
import app.api.shown
import app.api.tap
import app.api.waitFor
import app.cashout.model.PermissionUtils
import app.prefs.CacheStore
import app.prefs.UserSession
import app.shortcut.HomeFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.main.MainFragment
import com.cn.quatarel.ui.service.VendorProfessionBuyFragment
import com.cn.quatarel.ui.wallet.MyWalletFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** WeChat pay for the shop service (robolectric.properties has Robolectric rewrite the OpenSDK's classes). */
@RunWith(RobolectricTestRunner::class)
class WeChatPayFromTabsTest {

    @Test
    fun weChatPayWithoutWeChatLeavesTheOrderUnpaid() {
        // Set before the tabs are built, so the host starts in its not-first-open state.
        CacheStore.setFirstOpen(false)
        StandIn.signIn("101")
        UserSession.setUserId("1")
        PermissionUtils.updatePermissions(ApiProvider.apiService.getUserCodes().execute().body()!!.data!!)
        onTabs { host ->
            val main = host.shown<MainFragment>()
            main.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding.btnWalletBalance.tap()
            val wallet = host.shown<MyWalletFragment>()
            wallet.binding.tvCashOut.tap()
            // The buy offer dialog appears asynchronously after the cash-out tap.
            waitFor("buy offer") { wallet.childFragmentManager.fragments.any { it is DialogFragment } }
            wallet.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
                .requireView().findViewById<TextView>(R.id.confirmText).tap() // 立即订购
            val buy = host.shown<VendorProfessionBuyFragment>()
            // Periods load asynchronously. Tapping buy earlier would open the sheet with no rows
            // to pick.
            waitFor("periods") { buy.viewModel.periodList.isNotEmpty() }
            buy.binding.flBuy.tap()
            // last() picks the most recently added dialog, which is the purchase sheet.
            val agreement = buy.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()
            // the purchase sheet's own views only: no 取消/确定 of the gift confirm
            assertTrue(app.api.texts(agreement).containsAll(listOf("选择服务周期", "立即购买")))
            assertTrue(listOf(R.id.cancelBtn, R.id.confirmBtn, R.id.message).all { agreement.findViewById<View>(it) == null })
            // The agreement box is checked directly instead of tapped, before a period is chosen.
            agreement.findViewById<CheckBox>(R.id.cb_agreement).isChecked = true
            agreement.findViewById<RecyclerView>(R.id.recycler_view).row(1).tap() // 两年
            agreement.findViewById<View>(R.id.tv_buy).tap()
            // A lambda, so each call looks the dialogs up again. The pay-way sheet is the one
            // whose view holds tv_pay_title, and it may not exist yet.
            val payWay = { buy.childFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.view }.firstOrNull { it.findViewById<View>(R.id.tv_pay_title) != null } }
            waitFor("pay ways") { payWay() != null }
            // The amount shown is the price of the two-year period chosen at row 1.
            assertEquals("¥1788", payWay()!!.findViewById<TextView>(R.id.tv_amount).text.toString())
            payWay()!!.findViewById<RecyclerView>(R.id.recycler_view).row(0).tap() // 微信支付
            payWay()!!.findViewById<View>(R.id.tv_buy).tap()
            waitFor("wechat order") { StandIn.server.records("serviceOrders").any { it.get("payWay")?.asString == "wechat" } }
            // The sleep and idle give the SDK call and any callbacks time to run before the log
            // and navigation are checked.
            Thread.sleep(300); app.api.idle()
            // WeChat isn't installed: the SDK sends nothing, no pay result comes back, the buy screen stays
            assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.contains("sendReq failed for wechat app signature check failed") })
            // The buy screen is still the primary navigation fragment, so nothing moved on to a
            // paid state.
            assertEquals(VendorProfessionBuyFragment::class.java, host.childFragmentManager.primaryNavigationFragment!!.javaClass)
        }
        // Every WeChat order must still have status 0.
        assertFalse(StandIn.server.records("serviceOrders").any { it.get("payWay")?.asString == "wechat" && it.get("status")?.asString != "0" })
        assertFalse(StandIn.server.isPaid("101"))
    }
}
