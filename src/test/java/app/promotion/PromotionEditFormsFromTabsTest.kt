/*
 * Opens an existing group-buy and an existing seckill from their not-started list pages, then
 * checks that each edit form is filled from the stored detail. Each test changes one SKU value on
 * the price or settings screen, saves, and checks both the StandIn server record and the list row.
 * Both tests run inside fromGrid from FromPromotionGrid, whose scope supplies screen and host. A
 * return of screen to the tab fragment is the sign that a save went through. The SKU sub-screen
 * writes back into the same form instance, so each test asserts the form's earlier fields before
 * saving.
 */
package app.promotion

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.api.*
import com.cn.quatarel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** From the signed-in app: the promotions grid -> an existing group-buy / seckill opened for edit, changed on its SKU screen, saved. */
@RunWith(RobolectricTestRunner::class)
class PromotionEditFormsFromTabsTest : FromPromotionGrid() {

    @Test
    fun groupBuyOpenedFromItsListIsFilledFromItsDetailAndSavesChangedSkuPrice() {
        // Grid position 1 must lead to the group tabs, as the cast on the next line requires.
        fromGrid(1) {
            val tabs = screen as com.cn.quatarel.ui.promotion.group.GroupFragment
            // Of the group list pages, exactly one must have view model status 0, and gb9 is
            // expected on that page.
            val notStarted = tabs.childFragmentManager.fragments.filterIsInstance<app.groupbuy.GroupListFragment>().single { it.viewModel.status == 0 }
            val list = findRecycler(notStarted.requireView())!!
            val rows = list.adapter as app.groupbuy.GroupListAdapter
            waitFor("gb9 listed") { rows.data.any { it.id == "gb9" } }
            // The row is tapped by its index in the adapter data, so no list order is assumed.
            list.row(rows.data.indexOfFirst { it.id == "gb9" }).tap()
            val form = host.shown<com.cn.quatarel.ui.promotion.group.AddGroupFragment>()
            // The form fills from the detail after it is fetched. The name is the signal, and the
            // other fields are asserted only after it.
            waitFor("filled") { form.binding.etActivityName.text.toString() == "w10 橙子待改团" }
            assertEquals("赣南脐橙", form.binding.viewModel!!.spuName.value)
            assertEquals("4", form.binding.etPeopleNum.text.toString())
            assertEquals("已设置", form.binding.tvSetPrice.text.toString())
            form.binding.tvSetPrice.tap()
            val prices = host.shown<com.cn.quatarel.ui.promotion.group.GroupPriceFragment>()
            val skus = prices.binding.recyclerView
            // This goods has two SKU rows. Only row 1 is edited and row 0 stays at 30, so the
            // saved list shows just the one change.
            waitFor("sku rows") { skus.adapter!!.itemCount == 2 }
            assertEquals(listOf("30", "60"), (0..1).map { skus.row(it).findViewById<TextView>(R.id.editText).text.toString() })
            skus.row(1).findViewById<TextView>(R.id.editText).text = "55"
            // Saving the price screen returns to the same AddGroupFragment instance, not a new
            // one.
            prices.binding.tvSave.tap()
            assertEquals(form, host.shown<com.cn.quatarel.ui.promotion.group.AddGroupFragment>())
            // The name still holding the loaded value shows that the round trip to the price
            // screen did not reset the form.
            assertEquals("w10 橙子待改团", form.binding.etActivityName.text.toString())
            form.binding.etActivityName.setText("w10 橙子已改团")
            form.binding.tvSave.tap()
            // The failure message carries the latest toast and the current screen, so a refused
            // save shows its reason.
            waitFor("saved: ${ShadowToast.getTextOfLatestToast()} $screen") { screen === tabs }
            val saved = StandIn.server.record("groupActivities", "gb9")
            assertEquals("w10 橙子已改团", saved["activityName"].asString)
            // Prices are compared in list order, so the server must keep the SKU order the price
            // screen showed.
            assertEquals(listOf("30", "55"), saved["productSpecificationsRespVOList"].asJsonArray.map { it.asJsonObject["skuActivityPrice"].asString })
            waitFor("row renamed") { rows.data.single { it.id == "gb9" }.activityName == "w10 橙子已改团" }
            // opened again, its detail holds the saved prices
            list.row(rows.data.indexOfFirst { it.id == "gb9" }).tap()
            val again = host.shown<com.cn.quatarel.ui.promotion.group.AddGroupFragment>()
            waitFor("refilled") { again.binding.etActivityName.text.toString() == "w10 橙子已改团" }
            again.binding.tvSetPrice.tap()
            val skus2 = host.shown<com.cn.quatarel.ui.promotion.group.GroupPriceFragment>().binding.recyclerView
            waitFor("sku rows") { skus2.adapter!!.itemCount == 2 }
            assertEquals(listOf("30", "55"), (0..1).map { skus2.row(it).findViewById<TextView>(R.id.editText).text.toString() })
        }
    }

    @Test
    fun secKillOpenedFromItsListIsFilledFromItsDetailAndSavesChangedSkuSettings() {
        // Grid position 6 must lead to the seckill tabs, as the cast requires.
        fromGrid(6) {
            val tabs = screen as com.cn.quatarel.ui.promotion.seckill.SecKillFragment
            val notStarted = tabs.childFragmentManager.fragments.filterIsInstance<app.promotion2.SecKillListFragment>().single { it.viewModel.status == 0 }
            val list = findRecycler(notStarted.requireView())!!
            val rows = list.adapter as app.promotion2.SeckillListAdapter
            waitFor("sk9 listed") { rows.data.any { it.id == "sk9" } }
            val sk9 = list.row(rows.data.indexOfFirst { it.id == "sk9" })
            // This record's row must label itself 秒杀 in its tv_info view.
            assertEquals("秒杀", sk9.findViewById<TextView>(R.id.tv_info).text.toString())
            sk9.tap()
            val form = host.shown<com.cn.quatarel.ui.promotion.seckill.AddSecKillFragment>()
            waitFor("filled: ${form.binding.viewModel!!.detailResult.value}") { form.binding.etActivityName.text.toString() == "w10 鸡蛋待改秒杀" }
            // the form shows the stored goods, settings, times and cancel time
            waitFor("shown") { texts(form.binding.root).containsAll(listOf("土鸡蛋30枚", "已设置", "15分钟", app.util.DateUtils.formatTime(1861920000000), app.util.DateUtils.formatTime(1893455999000))) }
            form.binding.tvSettingStatus.tap()
            val setting = host.shown<com.cn.quatarel.ui.promotion.seckill.SecKillSettingFragment>()
            val skus = setting.binding.rvSpecs
            // Waits on the SKU adapter's data rather than on the view count.
            waitFor("sku rows") { (skus.adapter as app.promotion2.SeckillSkuAdapter).data.isNotEmpty() }
            val row = skus.row(1) // under the header
            assertTrue(texts(row).containsAll(listOf("小份", "秒杀价（元）", "秒杀库存")))
            assertEquals("25" to "10", row.findViewById<TextView>(R.id.input_a).text.toString() to row.findViewById<TextView>(R.id.input_b).text.toString())
            // Only the price in input_a changes. input_b stays at 10, so the saved pair must be 22
            // and 10.
            row.findViewById<TextView>(R.id.input_a).text = "22"
            setting.binding.tvSave.tap()
            assertEquals(form, host.shown<com.cn.quatarel.ui.promotion.seckill.AddSecKillFragment>())
            assertEquals("w10 鸡蛋待改秒杀", form.binding.etActivityName.text.toString())
            form.binding.etActivityName.setText("w10 鸡蛋已改秒杀")
            form.binding.tvSave.tap()
            waitFor("saved: ${ShadowToast.getTextOfLatestToast()} $screen") { screen === tabs }
            val saved = StandIn.server.record("seckills", "sk9")
            assertEquals("w10 鸡蛋已改秒杀", saved["activityName"].asString)
            // The stored skuList must hold exactly one entry, or single() throws.
            val sku = saved["skuList"].asJsonArray.single().asJsonObject
            assertEquals("22" to "10", sku["skuActivityPrice"].asString to sku["skuActivityStoreCount"].asString)
            // Polled because the list refreshes only after the return to the tabs.
            waitFor("row renamed") { rows.data.single { it.id == "sk9" }.activityName == "w10 鸡蛋已改秒杀" }
        }
    }
}
