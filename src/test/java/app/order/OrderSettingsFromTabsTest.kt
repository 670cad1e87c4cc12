package app.order

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.StandIn
import app.order.OrderOperationsFromTabsTest.Companion.child
import app.order.OrderOperationsFromTabsTest.Companion.lays
import app.order.OrderOperationsFromTabsTest.Companion.signedIn
import app.order.OrderOperationsFromTabsTest.Companion.waitFor
import app.order.OrderOperationsFromTabsTest.Main
import app.pickup.PickupPointEditViewModel
import app.prefs.CacheStore
import app.prefs.UserSession
import app.shortcut.ShortcutListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.ui.main.MainFragment
import com.cn.quatarel.ui.vendor.VendorManageFragment
import com.cn.quatarel.ui.vendor.shipping.AddShippingTemplateFragment
import com.cn.quatarel.ui.vendor.shipping.ShippingTemplateListFragment
import com.cn.quatarel.ui.vendor.shipping.ShippingAreaSelectFragment
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The shop's order settings (shipping templates, return addresses, pickup points) from the shortcut tab's 店铺管理. */
@RunWith(RobolectricTestRunner::class)
class OrderSettingsFromTabsTest {

    @Before
    fun signIn() {
        CacheStore.setFirstOpen(false)
        StandIn.signIn()
        UserSession.setUserId("1")
    }

    /** The rows of a list screen, laid out. */
    private fun rows(rv: RecyclerView): BaseQuickAdapter<*, *> {
        val adapter = rv.adapter as BaseQuickAdapter<*, *>
        waitFor { adapter.data.isNotEmpty() }
        lays(rv)
        return adapter
    }

    /** Shortcut tab -> 店铺管理 -> the menu entry [name]. */
    private fun Main.openShopMenu(name: String) {
        val main = host.child<MainFragment>()
        main.selectPage(2)
        ShadowLooper.idleMainLooper()
        val tools = main.child<ShortcutListFragment>().binding.listView
        waitFor { (tools.adapter?.itemCount ?: 0) > 2 }
        lays(tools)
        val shopTools = tools.getChildAt(2).findViewById<RecyclerView>(R.id.shortcutHolderView)
        lays(shopTools)
        (0 until shopTools.childCount).map { shopTools.getChildAt(it) }
            .first { findText(it).toString() == "店铺管理" }
            .performClick()
        waitFor { nav.currentDestination!!.id == R.id.VendorManageFragment }
        val menu = (top() as VendorManageFragment).binding.list
        val items = rows(menu)
        val at = items.data.indexOfFirst { (it as com.cn.quatarel.repository.entity.VendorManageMenuEntity).name == name }
        menu.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun findText(v: View): CharSequence? = when (v) {
        is android.widget.TextView -> v.text
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it))?.takeIf { t -> t.isNotEmpty() } }
        else -> null
    }

    @Test
    fun aShippingTemplateIsMadeTheOnlyDefaultAndItsUsageOpens() = signedIn { main ->
        main.openShopMenu("运费模板")
        assertEquals(R.id.ShippingTemplateListFragment, main.nav.currentDestination!!.id)
        val list = (main.top() as ShippingTemplateListFragment).binding.list
        val templates = rows(list)
        // the rows come after the list's freight-rule header
        fun rowOf(id: String) = list.findViewHolderForAdapterPosition(templates.headerLayoutCount +
            templates.data.indexOfFirst { (it as com.cn.quatarel.repository.entity.ShippingTemplateDetailEntity).id == id })!!.itemView
        rowOf("t2").findViewById<View>(R.id.tv_set_default).performClick()
        waitFor { StandIn.server.record("shippingTemplates", "t2").get("defaultFlag").asBoolean }
        assertEquals(listOf("t2"), StandIn.server.records("shippingTemplates")
            .filter { it.get("vendorId").asString == "101" && it.get("defaultFlag").asBoolean }.map { it.get("id").asString })

        lays(list)
        rowOf("t1").findViewById<View>(R.id.tv_view_item).performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.ShippingTemplateUsageListFragment }
        val usage = (main.top() as com.cn.quatarel.ui.vendor.shipping.ShippingTemplateUsageListFragment).binding.recyclerView
        waitFor { (usage.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.isNotEmpty() }
    }

    @Test
    fun aReturnAddressIsMadeTheDefaultFromItsList() = signedIn { main ->
        main.openShopMenu("退货地址")
        assertEquals(R.id.RefundAddressListFragment, main.nav.currentDestination!!.id)
        val list = (main.top() as com.cn.quatarel.ui.vendor.refundaddress.RefundAddressListFragment).binding.listView
        val addresses = rows(list)
        val other = addresses.data.indexOfFirst { !(it as com.cn.quatarel.repository.entity.RefundAddressEntity).default }
        val id = (addresses.data[other] as com.cn.quatarel.repository.entity.RefundAddressEntity).id
        list.findViewHolderForAdapterPosition(other)!!.itemView.findViewById<View>(R.id.cb_default).performClick()
        waitFor { StandIn.server.records("refundAddresses").single { it.get("id").asString == id }.get("default")?.asBoolean == true }
        assertEquals(listOf(id), StandIn.server.records("refundAddresses")
            .filter { it.get("vendorId")?.asString == "101" && it.get("default")?.asBoolean == true }.map { it.get("id").asString })
    }

    @Test
    fun aPickupPointOpensInItsEditor() = signedIn { main ->
        main.openShopMenu("自提点设置")
        assertEquals(R.id.PickupSettingFragment, main.nav.currentDestination!!.id)
        val list = main.top().requireView().findViewById<RecyclerView>(R.id.rvPickupPoint)
        rows(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.EditPickupFragment }
        val editor = main.top()
        val vm = (editor as com.cn.quatarel.ui.vendor.pickup.EditPickupFragment).viewModel as PickupPointEditViewModel
        waitFor { vm.pickupName.value == "门店自提点" }
    }

    @Test
    fun aNewTemplateIsSavedWithAnAreaPickedFromTheAreaTree() = signedIn { main ->
        main.openShopMenu("运费模板")
        (main.top() as ShippingTemplateListFragment).binding.tvAddNew.performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.AddShippingTemplateFragment }
        val form = main.top() as AddShippingTemplateFragment
        waitFor { form.binding.llAreaContainer.childCount == 1 }
        form.binding.editor.setText("沪上按件")
        form.binding.llAreaContainer.getChildAt(0).findViewById<TextView>(R.id.tv_area).performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.ShippingAreaSelectFragment }
        val picker = main.top() as ShippingAreaSelectFragment
        val areas = rows(picker.binding.list)
        val shanghai = areas.data.indexOfFirst { (it as app.shipping.SelectAreaEntity).name == "上海市" }
        picker.binding.list.findViewHolderForAdapterPosition(shanghai)!!.itemView.performClick()
        picker.binding.label.performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.AddShippingTemplateFragment }
        val back = main.top() as AddShippingTemplateFragment
        waitFor { back.binding.llAreaContainer.getChildAt(0)?.findViewById<TextView>(R.id.tv_area)?.text.toString() == "上海市" }
        back.binding.tvSave.performClick()
        waitFor { StandIn.server.records("shippingTemplates").any { it.get("name").asString == "沪上按件" } }
        val saved = StandIn.server.records("shippingTemplates").first { it.get("name").asString == "沪上按件" }
        assertEquals("310000", saved.getAsJsonArray("deliveryAreaList")[0].asJsonObject
            .getAsJsonObject("areaId").getAsJsonArray("provinceIdList")[0].asString)
    }
}
