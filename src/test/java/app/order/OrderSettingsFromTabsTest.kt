/*
 * Drives the signed-in app under Robolectric from the shortcut tab into the shop's order settings,
 * then checks both what the screens show and what StandIn.server stored. openTool selects page 2
 * of MainFragment, flattens every shortcut group into one row list and taps the single tool whose
 * first non-empty text equals the name. openShopMenu goes through 店铺管理 and clicks a menu entry by
 * name. rows waits for a list's BaseQuickAdapter to receive data and has lays lay it out, so view
 * holders can be looked up by adapter position. Most tests act through views, then poll the stored
 * record and the refreshed list.
 */
package app.order

import android.view.View
import android.widget.CompoundButton
import app.api.row
import app.api.tap
import com.cn.quatarel.ui.goods.distribution.DistributionGoodsListFragment
import com.cn.quatarel.ui.goods.editor.EditGoodsFragment
import com.cn.quatarel.ui.goods.list.GoodsManageFragment
import com.cn.quatarel.ui.mine.FeedbackFragment
import com.cn.quatarel.ui.order.OrderManagerFragment
import com.cn.quatarel.ui.promotion.PromotionListFragment
import com.cn.quatarel.ui.promotion.discount.DiscountFragment
import com.cn.quatarel.ui.promotion.freeshipping.FreeShippingFragment
import com.cn.quatarel.ui.promotion.gift.GiftFragment
import com.cn.quatarel.ui.vendor.AddGoodsNotifyFragment
import com.cn.quatarel.ui.vendor.GoodsSettingFragment
import com.cn.quatarel.ui.vendor.TransactionSettingFragment
import com.cn.quatarel.ui.vendor.page.VendorPageFragment
import com.cn.quatarel.ui.vendor.pickup.PickupSettingFragment
import com.cn.quatarel.ui.vendor.refundaddress.RefundAddressListFragment
import com.cn.quatarel.ui.vendor.role.RoleManageFragment
import com.cn.quatarel.ui.vendor.workers.WorkersManageFragment
import androidx.recyclerview.widget.RecyclerView
import app.api.StandIn
import app.order.OrderOperationsFromTabsTest.Companion.child
import app.order.OrderOperationsFromTabsTest.Companion.lays
import app.order.OrderOperationsFromTabsTest.Companion.signedIn
import app.order.OrderOperationsFromTabsTest.Companion.waitFor
import app.order.OrderOperationsFromTabsTest.Main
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
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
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
        // JUnit runs this before each test, so every test starts with the first-open flag cleared,
        // signed in, with user id "1" and the loaded user; the records checked below are those of
        // vendorId "101".
        CacheStore.setFirstOpen(false)
        StandIn.signIn()
        UserSession.setUserId("1")
        // the account's permission codes, as choosing the shop keeps them (the order hub's pages follow them)
        StandIn.loadUser()
    }

    /** The rows of a list screen, laid out. */
    private fun rows(rv: RecyclerView): BaseQuickAdapter<*, *> {
        // The cast to BaseQuickAdapter fails with a ClassCastException for any other adapter type;
        // lays runs only after data has arrived, so findViewHolderForAdapterPosition is asked only
        // once there are rows to find.
        val adapter = rv.adapter as BaseQuickAdapter<*, *>
        waitFor { adapter.data.isNotEmpty() }
        lays(rv)
        return adapter
    }

    /** Shortcut tab -> 店铺管理 -> the menu entry [name]. */
    private fun Main.openShopMenu(name: String) {
        // The wait on the nav destination keeps the cast to VendorManageFragment from running
        // while the previous screen is still on top.
        openTool("店铺管理")
        waitFor { nav.currentDestination!!.id == R.id.VendorManageFragment }
        val menu = (top() as VendorManageFragment).binding.list
        val items = rows(menu)
        // Entries are matched on their name field, not on their position, so the menu's order does
        // not affect which entry is clicked.
        val at = items.data.indexOfFirst { (it as com.cn.quatarel.repository.entity.VendorManageMenuEntity).name == name }
        menu.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        // Running the main looper lets the click's navigation finish before callers read
        // nav.currentDestination.
        ShadowLooper.idleMainLooper()
    }

    /** Shortcut tab -> the tool named [name], in whichever group of the 工作台 lists it. */
    private fun Main.openTool(name: String) {
        // Index 2 of MainFragment's pages is the tab that hosts ShortcutListFragment; idling the
        // looper lets that page attach before its binding is read.
        val main = host.child<MainFragment>()
        main.selectPage(2)
        ShadowLooper.idleMainLooper()
        // Each group row holds its own shortcutHolderView list, and the tool rows of all groups
        // are joined into one list; single throws if no tool, or more than one tool, shows [name].
        val groups = main.child<ShortcutListFragment>().binding.listView
        waitFor { (groups.adapter?.itemCount ?: 0) > 5 }
        (0 until groups.adapter!!.itemCount).map { groups.row(it).findViewById<RecyclerView>(R.id.shortcutHolderView) }
            .flatMap { tools -> (0 until tools.adapter!!.itemCount).map { tools.row(it) } }
            .single { findText(it).toString() == name }.tap()
    }

    /**
     * Depth-first search: a TextView returns its own text even when that text is empty, but inside
     * a ViewGroup empty texts are skipped, so the walk goes on to later children; any other view
     * gives null.
     */
    private fun findText(v: View): CharSequence? = when (v) {
        is android.widget.TextView -> v.text
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it))?.takeIf { t -> t.isNotEmpty() } }
        else -> null
    }

    /**
     * t2 must become vendor 101's only default template, and t1's usage list must open under its
     * titled toolbar.
     */
    @Test
    fun aShippingTemplateIsMadeTheOnlyDefaultAndItsUsageOpens() = signedIn { main ->
        main.openShopMenu("运费模板")
        assertEquals(R.id.ShippingTemplateListFragment, main.nav.currentDestination!!.id)
        val list = (main.top() as ShippingTemplateListFragment).binding.list
        val templates = rows(list)
        // the rows come after the list's freight-rule header
        fun rowOf(id: String) = list.findViewHolderForAdapterPosition(templates.headerLayoutCount +
            templates.data.indexOfFirst { (it as com.cn.quatarel.repository.entity.ShippingTemplateDetailEntity).id == id })!!.itemView
        // Adapter positions count header views first, so with one header, data index 0 sits at
        // adapter position 1; rowOf adds headerLayoutCount for that reason.
        rowOf("t2").findViewById<View>(R.id.tv_set_default).performClick()
        // The server-side filter then requires that exactly t2 carries defaultFlag among vendor
        // 101's templates, so a second default that is set without clearing the old one fails the
        // test.
        waitFor { StandIn.server.record("shippingTemplates", "t2").get("defaultFlag").asBoolean }
        assertEquals(listOf("t2"), StandIn.server.records("shippingTemplates")
            .filter { it.get("vendorId").asString == "101" && it.get("defaultFlag").asBoolean }.map { it.get("id").asString })

        // Laying the list out again before t1's holder is looked up means the lookup sees the rows
        // as they stand after the default change.
        lays(list)
        rowOf("t1").findViewById<View>(R.id.tv_view_item).performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.ShippingTemplateUsageListFragment }
        val usage = (main.top() as com.cn.quatarel.ui.vendor.shipping.ShippingTemplateUsageListFragment).binding.recyclerView
        // The usage list is filled asynchronously, so the toolbar title is read only once goods
        // are listed.
        waitFor { (usage.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.isNotEmpty() }
        // the usage page has its bar, titled, over the goods
        assertEquals("运费模板使用列表", ((main.top().requireView() as android.view.ViewGroup).getChildAt(0) as com.cn.quatarel.widget.NToolbar).title.toString())
    }

    @Test
    fun aReturnAddressIsMadeTheDefaultFromItsList() = signedIn { main ->
        main.openShopMenu("退货地址")
        assertEquals(R.id.RefundAddressListFragment, main.nav.currentDestination!!.id)
        val list = (main.top() as com.cn.quatarel.ui.vendor.refundaddress.RefundAddressListFragment).binding.listView
        assertEquals("退货地址", ((main.top().requireView() as android.view.ViewGroup).getChildAt(0) as com.cn.quatarel.widget.NToolbar).title.toString())
        val addresses = rows(list)
        // indexOfFirst gives -1 if every address is the default, and data[-1] then throws, so the
        // stored data must hold at least one address that is not the default.
        val other = addresses.data.indexOfFirst { !(it as com.cn.quatarel.repository.entity.RefundAddressEntity).default }
        val id = (addresses.data[other] as com.cn.quatarel.repository.entity.RefundAddressEntity).id
        list.findViewHolderForAdapterPosition(other)!!.itemView.findViewById<View>(R.id.cb_default).performClick()
        // JsonObject.get returns null for a missing field, hence ?.asBoolean and the comparison
        // with true.
        waitFor { StandIn.server.records("refundAddresses").single { it.get("id").asString == id }.get("default")?.asBoolean == true }
        // Only the clicked id may be default for vendor 101, so the click has to move the flag
        // rather than add a second one.
        assertEquals(listOf(id), StandIn.server.records("refundAddresses")
            .filter { it.get("vendorId")?.asString == "101" && it.get("default")?.asBoolean == true }.map { it.get("id").asString })
    }

    @Test
    fun aPickupPointIsEditedInItsEditorAndListedChanged() = signedIn { main ->
        main.openShopMenu("自提点设置")
        assertEquals(R.id.PickupSettingFragment, main.nav.currentDestination!!.id)
        val list = main.top().requireView().findViewById<RecyclerView>(R.id.rvPickupPoint)
        val points = rows(list)
        // Clicking pp1's row opens its editor, which the next wait confirms.
        list.findViewHolderForAdapterPosition(points.data.indexOfFirst { (it as com.cn.quatarel.repository.entity.PickupPointEntity).id == "pp1" })!!
            .itemView.performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.EditPickupFragment }
        val editor = main.top() as com.cn.quatarel.ui.vendor.pickup.EditPickupFragment
        // hinted finds the name field by its hint; the wait also requires isEnabled, so the loaded
        // pp1 values have reached the form before they are edited.
        val name = hinted(editor.requireView(), "请输入自提点名称")!!
        waitFor { name.text.toString() == "门店自提点" && name.isEnabled }
        // The phone number shows as grouped digits, not as a bare string.
        assertEquals("138 0000 0000", editor.binding.inputEdit.text.toString())
        assertTrue(editor.binding.checkOne.isChecked && !editor.binding.checkSix.isChecked)
        name.text = "门店自提点东门"
        // emptyText is the editor's save button; the add test checks that its label reads 保存.
        editor.binding.emptyText.performClick()
        // The condition is that the editor has gone back to PickupSettingFragment; the first
        // lambda passes along the latest toast text.
        waitFor({ ShadowToast.getTextOfLatestToast() }) { main.nav.currentDestination!!.id == R.id.PickupSettingFragment }
        // The stored name is checked first; the list is then read from the new
        // PickupSettingFragment view and polled until the renamed point appears.
        assertEquals("门店自提点东门", StandIn.server.records("pickupPoints").single { it.get("id").asString == "pp1" }.get("name").asString)
        val again = main.top().requireView().findViewById<RecyclerView>(R.id.rvPickupPoint)
        waitFor { (again.adapter as BaseQuickAdapter<*, *>).data.any { (it as com.cn.quatarel.repository.entity.PickupPointEntity).name == "门店自提点东门" } }
    }

    @Test
    fun aNewTemplateIsSavedWithAnAreaPickedFromTheAreaTree() = signedIn { main ->
        main.openShopMenu("运费模板")
        (main.top() as ShippingTemplateListFragment).binding.tvAddNew.performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.AddShippingTemplateFragment }
        val form = main.top() as AddShippingTemplateFragment
        // The form must start with exactly one area row before the fee type is changed.
        waitFor { form.binding.llAreaContainer.childCount == 1 }
        // 按非固定重量 shows the weight tip under 计费方式, 按件数 none
        val tip = (form.binding as app.databinding.AppFragmentAddShippingTemplateBinding).tvWeightTip
        assertTrue(!tip.isShown)
        // Row 2 of the fee-type dialog must show the tip with its text; choosing row 0 afterwards
        // must hide it, which the wait after the loop checks.
        for (type in listOf(2, 0)) {
            // Spaces each tap on btnFeeType more than 500 ms after the previous one.
            Thread.sleep(510)
            form.binding.btnFeeType.tap()
            // The newest DialogFragment among the form's child fragments is the one this tap has
            // just opened.
            val types = form.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last().requireView().findViewById<RecyclerView>(R.id.recyclerView)
            types.row(type).performClick()
            ShadowLooper.idleMainLooper()
            if (type == 2) waitFor { tip.isShown && tip.text.toString() == "按重量计费需填写商品重量" }
        }
        // Switching fee types must leave exactly one area row, whose labels are checked next.
        waitFor { !tip.isShown && form.binding.llAreaContainer.childCount == 1 }
        val row = form.binding.llAreaContainer.getChildAt(0)
        assertEquals("请选择配送区域", row.findViewById<TextView>(R.id.tv_area).hint.toString())
        assertEquals(listOf("首件", "件内，运费", "续件", "运费增加"),
            listOf(R.id.tv_first, R.id.tv_first_suffix, R.id.tv_next, R.id.tv_next_price).map { row.findViewById<TextView>(it).text.toString() })
        // The name is typed before going to the picker, and it must still be there when the form
        // is saved after coming back.
        form.binding.editor.setText("沪上按件")
        form.binding.llAreaContainer.getChildAt(0).findViewById<TextView>(R.id.tv_area).performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.ShippingAreaSelectFragment }
        val picker = main.top() as ShippingAreaSelectFragment
        // rows also waits for the area tree to load before any row is looked up.
        val areas = rows(picker.binding.list)
        // 全选 shows whether every area is ticked: ticks all, then none
        picker.binding.ctvCheckAll.tap()
        // This overload of waitFor takes a label to name the condition.
        app.api.waitFor("全选 ticked") { picker.binding.ctvCheckAll.isChecked }
        // Keeps the second tap on ctvCheckAll more than 500 ms after the first.
        Thread.sleep(510)
        picker.binding.ctvCheckAll.tap()
        app.api.waitFor("全选 unticked") { !picker.binding.ctvCheckAll.isChecked }
        val shanghai = areas.data.indexOfFirst { (it as app.shipping.SelectAreaEntity).name == "上海市" }
        picker.binding.list.findViewHolderForAdapterPosition(shanghai)!!.itemView.performClick()
        // Clicking label leaves the picker; the next wait requires that the form is back on top.
        picker.binding.label.performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.AddShippingTemplateFragment }
        // top() is read again rather than reusing form, so the test works with the form as it
        // stands after returning from the picker.
        val back = main.top() as AddShippingTemplateFragment
        // The safe calls keep waiting while the container is empty; a null text becomes the string
        // "null" and so never matches.
        waitFor { back.binding.llAreaContainer.getChildAt(0)?.findViewById<TextView>(R.id.tv_area)?.text.toString() == "上海市" }
        back.binding.tvSave.performClick()
        waitFor { StandIn.server.records("shippingTemplates").any { it.get("name").asString == "沪上按件" } }
        val saved = StandIn.server.records("shippingTemplates").first { it.get("name").asString == "沪上按件" }
        // The saved template nests its areas as deliveryAreaList[0].areaId.provinceIdList, and its
        // first entry must be "310000".
        assertEquals("310000", saved.getAsJsonArray("deliveryAreaList")[0].asJsonObject
            .getAsJsonObject("areaId").getAsJsonArray("provinceIdList")[0].asString)
        // the save goes back to the list once (the form's view was made again after the area picker), which lists it
        waitFor { main.nav.currentDestination!!.id == R.id.ShippingTemplateListFragment }
        // The list is read from the current top fragment, which replaced the form when the save
        // navigated.
        val templates = (main.top() as ShippingTemplateListFragment).binding.list.adapter as BaseQuickAdapter<*, *>
        waitFor { templates.data.any { (it as com.cn.quatarel.repository.entity.ShippingTemplateDetailEntity).name == "沪上按件" } }
        // After the new template is listed, the destination must still be the list, so the save
        // must not pop past it or navigate again.
        assertEquals(R.id.ShippingTemplateListFragment, main.nav.currentDestination!!.id)
    }

    /** The EditText or TextView under [root] whose hint is [hint]. */
    private fun hinted(root: View, hint: String): TextView? = when (root) {
        is TextView -> root.takeIf { it.hint?.toString() == hint }
        is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { hinted(root.getChildAt(it), hint) }
        else -> null
    }

    /** The area picker's 确定 (its first province, city and district). */
    private fun androidx.fragment.app.Fragment.pickArea() {
        // Needs the tap that opens the area picker to have run first; it clicks provinceText in
        // the newest dialog that has a view, and the pickup test later expects three areaIds from
        // this pick.
        waitFor { childFragmentManager.fragments.any { it is androidx.fragment.app.DialogFragment && it.view != null } }
        childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last()
            .requireView().findViewById<View>(R.id.provinceText).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aReturnAddressIsAddedWithItsAreaAndListed() = signedIn { main ->
        main.openShopMenu("退货地址")
        (main.top() as com.cn.quatarel.ui.vendor.refundaddress.RefundAddressListFragment).binding.tvAdd.performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.EditRefundAddressFragment }
        val form = main.top() as com.cn.quatarel.ui.vendor.refundaddress.EditRefundAddressFragment
        val area = form.binding.btnArea
        // The area button must be visible, and its hint is checked after the default switch.
        assertTrue(area.isShown)
        // a new address may be made the default: its switch shows the view model's flag, and a flip of it is saved
        assertTrue(form.binding.llDefaultAddress.isShown)
        // Waits until the switch agrees with defaultFlag before flipping it, so the flip starts
        // from the view model's value.
        waitFor { form.binding.switchDefault.isChecked == form.viewModel.defaultFlag.value }
        form.binding.switchDefault.performClick()
        // Records the switch state after the flip instead of assuming a value, so the stored
        // default is compared with whatever the flip produced.
        val asDefault = form.binding.switchDefault.isChecked
        assertEquals("请选择所在地区", area.hint.toString())
        form.binding.etName.setText("周退货")
        form.binding.etMobile.setText("13712340000")
        form.binding.etAddress.setText("人民路88号院")
        area.performClick()
        form.pickArea()
        // The area text fills in only after the picker's choice reaches the form.
        waitFor { area.text.isNotEmpty() }
        form.binding.tvSave.performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.RefundAddressListFragment }
        val added = StandIn.server.records("refundAddresses").single { it.get("name")?.asString == "周退货" }
        // The stored area must equal the text the form showed, and default must equal the flipped
        // switch.
        assertEquals(area.text.toString(), added.get("area").asString)
        assertEquals(asDefault, added.get("default").asBoolean)
        val list = (main.top() as com.cn.quatarel.ui.vendor.refundaddress.RefundAddressListFragment).binding.listView
        // The list is polled because it reloads after the form is popped.
        waitFor { (list.adapter as BaseQuickAdapter<*, *>).data.any { (it as com.cn.quatarel.repository.entity.RefundAddressEntity).name == "周退货" } }
    }

    @Test
    fun aPickupPointIsAddedWithItsAreaDaysAndHoursAndListed() = signedIn { main ->
        main.openShopMenu("自提点设置")
        main.top().requireView().findViewById<View>(R.id.tvAddPickupPoint).performClick()
        waitFor { main.nav.currentDestination!!.id == R.id.EditPickupFragment }
        val editor = main.top() as com.cn.quatarel.ui.vendor.pickup.EditPickupFragment
        val root = editor.requireView()
        // These fields are found by hint; the phone field comes from the binding.
        hinted(root, "请输入自提点名称")!!.text = "国贸自提点"
        editor.binding.inputEdit.setText("13712345678")
        hinted(root, "请输入详细地址")!!.text = "建国门外大街1号"
        // contentFrame opens the area picker that pickArea then confirms.
        editor.binding.contentFrame.performClick()
        editor.pickArea()
        val area = hinted(root, "请选择所在地区")!!
        waitFor { area.text.isNotEmpty() }
        // the hours the point opens, and Saturday and Sunday as its days
        val hours = hinted(root, "请选择营业时间")!!
        // The opening hours come pre-filled, so only the days are set in this test.
        assertTrue(hours.isShown && hours.text.isNotEmpty())
        editor.binding.checkSix.performClick()
        editor.binding.checkSeven.performClick()
        // The stored businessDate must later be exactly "6" and "7", so no other day may be preset
        // in a new point.
        waitFor { editor.binding.checkSix.isChecked && editor.binding.checkSeven.isChecked }
        assertEquals("保存", editor.binding.emptyText.text.toString())
        editor.binding.emptyText.performClick()
        waitFor({ ShadowToast.getTextOfLatestToast() }) { main.nav.currentDestination!!.id == R.id.PickupSettingFragment }
        val saved = StandIn.server.records("pickupPoints").single { it.get("name").asString == "国贸自提点" }
        assertEquals(listOf("13712345678", area.text.toString(), "建国门外大街1号"), listOf("mobile", "area", "address").map { saved.get(it).asString })
        assertEquals(listOf("6", "7"), saved.getAsJsonArray("businessDate").map { it.asString })
        // Three area ids come from the single pick: one each for its province, city and district.
        assertEquals(3, saved.getAsJsonArray("areaIds").size())
        val list = main.top().requireView().findViewById<RecyclerView>(R.id.rvPickupPoint)
        waitFor { (list.adapter as BaseQuickAdapter<*, *>).data.any { (it as com.cn.quatarel.repository.entity.PickupPointEntity).name == "国贸自提点" } }
    }

    @Test
    fun eachToolTheAppRoutesToAScreenIsListedAndOpensIt() = signedIn { main ->
        // the tools that the 工作台 lacked (the others are walked by their areas' tests)
        val screens = linkedMapOf("意见反馈" to FeedbackFragment::class, "限时折扣" to DiscountFragment::class,
            "满包邮" to FreeShippingFragment::class, "赠品" to GiftFragment::class, "营销中心" to PromotionListFragment::class,
            "交易设置" to TransactionSettingFragment::class, "角色管理" to RoleManageFragment::class,
            "员工管理" to WorkersManageFragment::class, "店铺微页面" to VendorPageFragment::class,
            "商品管理" to GoodsManageFragment::class, "发布商品" to EditGoodsFragment::class,
            "分销市场" to DistributionGoodsListFragment::class, "商品设置" to GoodsSettingFragment::class,
            "上新提醒" to AddGoodsNotifyFragment::class, "订单管理" to OrderManagerFragment::class,
            "售后管理" to OrderManagerFragment::class, "运费模板" to ShippingTemplateListFragment::class,
            "自提点设置" to PickupSettingFragment::class, "退货地址" to RefundAddressListFragment::class)
        // linkedMapOf keeps insertion order, so tools open in the listed order, and each visit
        // must end back on the main screen before the next openTool; both 订单管理 and 售后管理 map to
        // OrderManagerFragment.
        for ((name, screen) in screens) {
            main.openTool(name)
            waitFor({ "$name: ${main.top()}" }) { screen.isInstance(main.top()) }
            // 售后管理 opens the hub on its 售后 page
            if (name.startsWith("售后")) assertEquals(1, (main.top() as OrderManagerFragment).binding.orderManagerViewpager.currentItem)
            // Popping the back stack and idling brings MainFragment back, so the next openTool can
            // find it.
            main.nav.popBackStack()
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun pickupSwitchShowsTheShopsSettingAndTapsTurnItOffAndOn() = signedIn { main ->
        main.openTool("自提点设置")
        waitFor { main.top() is PickupSettingFragment }
        val switch = main.top().requireView().findViewById<CompoundButton>(R.id.cbPickupSwitch)
        // single throws unless vendor 101 has exactly one pickupSettings record.
        fun stored() = StandIn.server.records("pickupSettings").single { it.get("vendorId").asString == "101" }.get("pickupSwitch").asBoolean
        // The stored setting is on before the screen does anything, so a box that shows checked is
        // showing the loaded value.
        assertTrue(stored())
        // the shop's setting (on) reaches the box once loaded
        waitFor { switch.isChecked }
        assertTrue(switch.isShown)
        assertEquals("开启到店自提", switch.text.toString())
        // Each tap must flip the stored setting: the first turns it off, the second turns it on
        // again, and the box must then be checked.
        switch.tap()
        waitFor { !stored() }
        switch.tap()
        waitFor { stored() && switch.isChecked }
    }
}
