/*
 * Runs more of the goods hub's jobs under Robolectric, starting from a real MainActivity.
 * onGoodsHub launches the activity, navigates from HomeFragment to GoodsManageFragment, and runs
 * each test body on the main thread with the NavHostFragment and the hub. The tests act through
 * views, dialogs and popup windows, found by their text or id. They then check the outcome in
 * StandIn.server's records, in the hub's adapters, or in both. Goods that a test creates carry
 * nanoTime in their names, so the hub's search box narrows a page to that one row.
 */
package app.goods

import app.api.onScreen
import app.api.waitFor
import app.api.dialogView
import app.api.texts
import app.goods.GoodsListChildFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.repository.entity.GoodsEntity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.api.ApiProvider
import app.api.StandIn
import app.cashout.model.PermissionUtils
import app.goods.group.GoodsGroupTreeAdapter
import app.goods.list.GoodsListFragment
import app.core.AppContextHolder
import com.cn.quatarel.ui.goods.batch.GoodsBatchManageFragment
import app.ui.imagepicker.FilterListAdapter
import app.goods2.GoodsAdapter
import app.goods2.GoodsStatusFragment
import app.prefs.CacheStore
import app.shortcut.HomeFragment
import com.cn.quatarel.ui.goods.change.GoodsChangeFragment
import com.cn.quatarel.ui.goods.change.GoodsChangeSettingFragment
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GoodsForUploadEntity
import com.cn.quatarel.ui.goods.group.GoodsGroupManageFragment
import com.cn.quatarel.ui.goods.list.GoodsManageFragment
import com.cn.quatarel.ui.main.MainActivity
import com.cn.quatarel.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** More of the goods hub's jobs as a signed-in user reaches them from the home tab's goods module. */
@RunWith(RobolectricTestRunner::class)
class GoodsMoreFromTabsTest {

    @Before
    fun signIn() {
        CacheStore.setFirstOpen(false)
        StandIn.signIn()
        PermissionUtils.updatePermissions(ApiProvider.apiService.getUserCodes().execute().body()!!.data!!)
    }

    /**
     * Returns the first child fragment of type T in this fragment's child manager and throws when
     * there is none. NavHostFragment keeps its current destination as a child, so calls can be
     * chained, for example host.child<MainFragment>().child<HomeFragment>().
     */
    private inline fun <reified T : Fragment> Fragment.child(): T =
        childFragmentManager.fragments.filterIsInstance<T>().first()

    /**
     * The main looper is idled once so the nav graph starts, and again after navigating so the hub
     * is attached before block reads it. The use block closes the scenario after the body has run,
     * including when an assertion inside it fails.
     */
    private fun onGoodsHub(block: (NavHostFragment, GoodsManageFragment) -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).use { sc -> sc.onActivity { activity ->
            ShadowLooper.idleMainLooper()
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            GoodsManageFragment.navigate(host.child<MainFragment>().child<HomeFragment>().navController())
            ShadowLooper.idleMainLooper()
            block(host, host.child())
        } }
    }

    /**
     * Matches the whole text exactly, so "删除" does not match "删除商品". Any TextView subclass, such
     * as a Button, counts as a match, and the first match in depth-first child order wins.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** The newest window holding [text]: popup menus included. */
    private fun windowWith(text: String): View? {
        // Reads the private mViews list of the platform's WindowManagerGlobal by reflection. That
        // list includes popup menu windows that no fragment owns. The list is reversed, so a
        // window added later is checked before the activity window.
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        val views = wmg.getDeclaredField("mViews").apply { isAccessible = true }
            .get(wmg.getMethod("getInstance").invoke(null)) as List<*>
        return views.filterIsInstance<View>().asReversed().firstOrNull { find(it, text) != null }
    }

    private fun tapText(text: String) {
        // Both not-null assertions fail when no window shows the text. The looper is idled
        // afterwards so the click's navigation or dialog has taken effect before the next step.
        find(windowWith(text)!!, text)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * The list is measured and laid out at a fixed 1080 by 1920, so RecyclerView binds view
     * holders without a real screen. A position that falls outside that height has no holder, and
     * the not-null assertion then throws.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Typing the name into the hub's search box filters its status pages. The page with
     * statusLabel 1 is the one returned, together with its adapter, once that page lists exactly
     * the given name.
     */
    private fun onSaleRowsFor(manage: GoodsManageFragment, name: String): Pair<GoodsStatusFragment, GoodsAdapter> {
        manage.binding.addSizeInput.setText(name)
        val onSale = manage.childFragmentManager.fragments.filterIsInstance<GoodsStatusFragment>()
            .first { it.viewModel.statusLabel == 1 }
        val rows = onSale.binding.recyclerView.adapter as GoodsAdapter
        waitFor { rows.data.map { it.name } == listOf(name) }
        return onSale to rows
    }

    /** Types [value] into the shown dialog of [owner] and confirms it. */
    private fun enterInDialog(owner: Fragment, value: String) {
        // shown() is looked up again on every call, because the dialog may not exist yet or may be
        // replaced. The last DialogFragment in the child manager is taken as the one open now.
        fun shown() = owner.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.window?.decorView
        waitFor { shown() != null }
        shown()!!.findViewById<EditText>(R.id.et_input).setText(value)
        shown()!!.findViewById<View>(R.id.tv_confirm).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun singleSkuRowsQuickPriceAndStockDialogsStoreTheNewValues() = onGoodsHub { _, manage ->
        val name = "单规格${System.nanoTime()}"
        // The goods is created through the API, not the editor, so only the quick dialogs are
        // exercised. The server assigns vendorSpuId, which is read back by the goods' unique name.
        ApiProvider.apiService.addGoods(GoodsForUploadEntity(name = name, status = "0", imageUrls = listOf("http://127.0.0.1/s.jpg"),
            goodsClassificationCode = "c11", deliveryTypes = listOf("1"), goodsProducts = listOf(GoodsForUploadEntity.GoodsProduct(price = "9.90", storeCount = 5)))).execute()
        val id = StandIn.server.records("goods").single { it.get("name").asString == name }.get("vendorSpuId").asString
        val (page, _) = onSaleRowsFor(manage, name)
        row(page.binding.recyclerView, 0).findViewById<View>(R.id.btnModifyPrice).performClick()
        enterInDialog(page, "12.30")
        // The stored price is compared as a double, so "12.30" and 12.3 both pass whichever way
        // the value was formatted. The stock below is compared as the string "42".
        waitFor { StandIn.server.record("goods", id).getAsJsonArray("goodsProducts")[0].asJsonObject.get("price").asDouble == 12.3 }

        row(page.binding.recyclerView, 0).findViewById<View>(R.id.btnModifyCount).performClick()
        enterInDialog(page, "42")
        waitFor { StandIn.server.record("goods", id).getAsJsonArray("goodsProducts")[0].asJsonObject.get("storeCount").asString == "42" }
    }

    @Test
    fun groupRowsMenusAddALevelTwoGroupOrEditOne() = onGoodsHub { host, manage ->
        manage.binding.ivMenu.performClick()
        ShadowLooper.idleMainLooper()
        tapText("分组管理")
        val list = host.child<GoodsGroupManageFragment>().binding.recyclerView
        val groups = list.adapter as GoodsGroupTreeAdapter
        waitFor { groups.data.isNotEmpty() }
        // a level-1 group's menu offers a new level-2 group under it
        row(list, groups.data.indexOfFirst { it.id == "gg1" }).findViewById<View>(R.id.iv_delete).performClick()
        ShadowLooper.idleMainLooper()
        tapText("新增二级分组")
        // Both 新增二级分组 here and 编辑 below lead to the same AddGoodsGroupLevel2Fragment destination.
        assertEquals(R.id.AddGoodsGroupLevel2Fragment, host.navController.currentDestination!!.id)
        // the picture slot under 分组图片 shows its placeholder at a size a finger can tap; a new group has 0 goods
        val form = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        waitFor { form.findViewById<TextView>(R.id.quantityText).text.toString() == "管理此分组商品(0)" }
        form.findViewById<android.widget.ImageView>(R.id.avatar).let { waitFor { it.drawable != null && it.onScreen() } }
        host.navController.popBackStack()
        ShadowLooper.idleMainLooper()
        // the group's last row adds a level-2 group: it reads so and offers no menu
        val add = groups.data.indexOfFirst { it.itemType == 1 && it.parentId == "gg1" }
        assertEquals(listOf("＋ 新增二级分组"), texts(row(list, add)).filter { it.isNotEmpty() })
        assertTrue(!row(list, add).findViewById<View>(R.id.iv_delete).isShown)
        // the level-2 group listed under it: its menu edits it
        val child = groups.data.indexOfFirst { it.id == "gg3" }
        // The test checks that gg3 is listed under gg1 before tapping its menu, so 编辑 is proven on
        // a level-2 row.
        assertEquals("gg1", groups.data[child].parentId)
        row(list, child).findViewById<View>(R.id.iv_delete).performClick()
        ShadowLooper.idleMainLooper()
        tapText("编辑")
        assertEquals(R.id.AddGoodsGroupLevel2Fragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun filterPanelsGroupChoiceListsOnlyThatGroupsGoods() = onGoodsHub { _, manage ->
        manage.binding.toggleBrandInput.performClick() // 筛选
        val groups = manage.binding.rvGroup.adapter as FilterListAdapter
        waitFor { groups.data.isNotEmpty() }
        // The group is picked through the adapter's click listener by its name. No view click is
        // made, so the filter list does not need to be laid out first.
        groups.getOnItemClickListener()!!.onItemClick(groups, manage.binding.rvGroup, groups.data.indexOfFirst { it.name == "粮油蛋品" })
        manage.binding.tvDoFilter.performClick()
        val onSale = manage.childFragmentManager.fragments.filterIsInstance<GoodsStatusFragment>().first { it.viewModel.statusLabel == 1 }
        val rows = onSale.binding.recyclerView.adapter as GoodsAdapter
        // A record without goodsGroupIds gives null, and == true then counts it as outside the
        // group. The expected set is therefore the vendorSpuIds of records tagged gg2.
        val inGroup = StandIn.server.records("goods").filter { g -> g.getAsJsonArray("goodsGroupIds")?.any { it.asString == "gg2" } == true }
            .map { it.get("vendorSpuId").asString }
        // isNotEmpty is checked first, because all{} on an empty list is true and would let an
        // unfiltered, still-loading page pass.
        waitFor { rows.data.isNotEmpty() && rows.data.all { it.vendorSpuId in inGroup } }
        assertTrue(rows.data.any { it.name == "土鸡蛋30枚" })
    }

    @Test
    fun batchScreenTakesTheCheckedGoodsOffSale() = onGoodsHub { host, manage ->
        val name = "批量${System.nanoTime()}"
        ApiProvider.apiService.addGoods(GoodsForUploadEntity(name = name, status = "0", imageUrls = listOf("http://127.0.0.1/b.jpg"),
            goodsClassificationCode = "c11", deliveryTypes = listOf("1"), goodsProducts = listOf(GoodsForUploadEntity.GoodsProduct(price = "5.00", storeCount = 3)))).execute()
        val id = StandIn.server.records("goods").single { it.get("name").asString == name }.get("vendorSpuId").asString
        manage.binding.ivMenu.performClick()
        ShadowLooper.idleMainLooper()
        tapText("批量管理")
        val batch = host.child<GoodsBatchManageFragment>()
        // the first tab (出售中) offers 下架 before any tab change
        assertEquals("下架", batch.binding.tvOffShelve.text.toString())
        batch.binding.etSearch.setText(name)
        // The batch screen holds one GoodsListFragment per tab. The resumed one is the tab on
        // screen, here the first tab.
        val page = batch.childFragmentManager.fragments.filterIsInstance<GoodsListFragment>().first { it.isResumed }
        val rows = page.binding.recyclerView.adapter as app.goods.list.GoodsAdapter
        waitFor { rows.data.map { it.name } == listOf(name) }
        row(page.binding.recyclerView, 0).performClick() // checks it
        batch.binding.tvOffShelve.performClick() // 下架, confirmed
        // The confirm button is found by the app_confirm string in any open dialog of the batch
        // screen, so the order of its dialogs does not matter.
        fun confirm() = batch.childFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstNotNullOfOrNull { d -> d.dialog?.window?.decorView?.let { find(it, AppContextHolder.context.getString(R.string.app_confirm)) } }
        waitFor { confirm() != null }
        confirm()!!.performClick()
        // The stored status changes from "0" at creation to "10". The same value is what 放入仓库
        // saves in the warehouse test below.
        waitFor { StandIn.server.record("goods", id).get("status").asString == "10" }
        waitFor { rows.data.isEmpty() }
    }

    @Test
    fun supplierChangesAutoSyncIsSwitchedOnItsSettingScreen() = onGoodsHub { host, _ ->
        val was = ApiProvider.apiService.getGoodsAutoChange().execute().body()!!.data == true
        host.navController.popBackStack(R.id.MainFragment, false)
        ShadowLooper.idleMainLooper()
        host.child<MainFragment>().child<HomeFragment>().binding.btnGoodsChange.performClick()
        ShadowLooper.idleMainLooper()
        host.child<GoodsChangeFragment>().binding.moreIcon.performClick()
        ShadowLooper.idleMainLooper()
        val setting = host.child<GoodsChangeSettingFragment>()
        val switch = setting.binding.root.findViewById<android.widget.CheckBox>(R.id.eyeText)
        // The test waits for the checkbox to show the loaded value, so the click flips the stored
        // state and not the state shown before the load.
        waitFor { switch.isChecked == was }
        switch.performClick()
        setting.binding.contentText.performClick()
        // Tapping contentText saves the setting. The server must then report the opposite value,
        // and navigation returns to GoodsChangeFragment.
        waitFor { ApiProvider.apiService.getGoodsAutoChange().execute().body()!!.data == !was }
        waitFor { host.navController.currentDestination!!.id == R.id.GoodsChangeFragment }
    }

    @Test
    fun groupAddedThenDeletedAfterComingBackFromTheSortScreen() = onGoodsHub { host, manage ->
        manage.binding.ivMenu.performClick()
        ShadowLooper.idleMainLooper()
        tapText("分组管理")
        val screen = host.child<GoodsGroupManageFragment>()
        val groups = screen.binding.recyclerView.adapter as GoodsGroupTreeAdapter
        waitFor { groups.data.isNotEmpty() }
        // The name keeps only the last five digits of nanoTime, for example "临时12345", which is
        // still unique enough within one run for the name-based lookups below.
        val name = "临时${System.nanoTime() % 100000}"
        screen.binding.tvNewLevelOneGroup.performClick()
        ShadowLooper.idleMainLooper()
        screen.dialogView().findViewById<EditText>(R.id.etContent).setText(name)
        screen.dialogView().findViewById<View>(R.id.tvSave).performClick()
        waitFor { groups.data.any { it.name == name } }
        // a level-2 group under it (as 新增二级分组 saves one), which goes with it
        val id = groups.data.single { it.name == name }.id
        // A level-2 group is added under the new group through the API, so the delete below also
        // has a child record to take with it.
        ApiProvider.apiService.addGoodsGroup(mapOf("parentId" to id, "id" to "", "name" to "子$name", "imageUrl" to "")).execute()
        // away to the sort screen and back: the group screen's view is made again
        screen.binding.tvSort.performClick()
        ShadowLooper.idleMainLooper()
        host.navController.popBackStack()
        // Waiting for isResumed makes the row lookup below run against the view rebuilt after the
        // pop back from the sort screen.
        waitFor { screen.isResumed && groups.data.any { it.name == name } }
        row(screen.binding.recyclerView, groups.data.indexOfFirst { it.name == name }).findViewById<View>(R.id.iv_delete).performClick()
        ShadowLooper.idleMainLooper()
        tapText("删除")
        waitFor { StandIn.server.records("goodsGroups").none { it.get("name").asString == name } }
        // parentId is read with a null-safe call, because a record without that field counts as
        // not being a child.
        assertTrue(StandIn.server.records("goodsGroups").none { it.get("parentId")?.asString == id })
        waitFor { groups.data.none { it.name == name } }
        assertTrue(groups.data.any { it.id == "gg1" })
    }

    @Test
    fun goodsChangeSearchTypedNarrowsTheChangedGoods() = onGoodsHub { host, _ ->
        host.navController.popBackStack(R.id.MainFragment, false)
        ShadowLooper.idleMainLooper()
        host.child<MainFragment>().child<HomeFragment>().binding.btnGoodsChange.performClick()
        ShadowLooper.idleMainLooper()
        val screen = host.child<GoodsChangeFragment>()
        @Suppress("UNCHECKED_CAST")
        val rows = screen.child<GoodsListChildFragment>().binding.recyclerView.adapter as BaseQuickAdapter<GoodsEntity, *>
        waitFor { rows.data.isNotEmpty() }
        screen.binding.searchEdit.setText("没有这件")
        waitFor { rows.data.isEmpty() }
        screen.binding.searchEdit.setText("脐橙")
        waitFor { rows.data.map { it.name } == listOf("赣南脐橙") }
    }

    /**
     * Picks the status page whose statusLabel equals label. first() throws when no page has that
     * label.
     */
    private fun tab(manage: GoodsManageFragment, label: Int) =
        manage.childFragmentManager.fragments.filterIsInstance<GoodsStatusFragment>().first { it.viewModel.statusLabel == label }

    @Test
    fun soldOutTabListsTheOnSaleGoodsWithNoStockThatItsCountCounts() = onGoodsHub { _, manage ->
        val rows = tab(manage, 3).binding.recyclerView.adapter as GoodsAdapter
        // The expected sold-out set is vendor 101's records with status "0" and a stored
        // storeCount of "0". They are compared as sets, so the order of the rows does not matter.
        val soldOut = StandIn.server.records("goods").filter {
            it.get("vendorId").asString == "101" && it.get("status").asString == "0" && it.get("storeCount").asString == "0"
        }.map { it.get("vendorSpuId").asString }
        assertTrue(soldOut.isNotEmpty())
        waitFor { rows.data.map { it.vendorSpuId }.toSet() == soldOut.toSet() }
        // The tab label carries the count in full-width brackets. For example, three such records
        // must show "已售罄（3）".
        waitFor { texts(manage.binding.tabLayout).contains("已售罄（${soldOut.size}）") }
    }

    @Test
    fun pinnedGoodsListsAheadOfTheUnpinnedOnes() = onGoodsHub { _, manage ->
        val onSale = tab(manage, 1)
        val rows = onSale.binding.recyclerView.adapter as GoodsAdapter
        waitFor { rows.data.size >= 2 }
        // A record without the top field counts as unpinned.
        fun pinned(id: String) = StandIn.server.record("goods", id).get("top")?.asBoolean == true
        // The last unpinned row is taken, so pinning it has to move it up the list.
        val id = rows.data.last { !pinned(it.vendorSpuId) }.vendorSpuId
        val more = row(onSale.binding.recyclerView, rows.data.indexOfFirst { it.vendorSpuId == id }).findViewById<TextView>(R.id.btnPreview2)
        assertTrue(more.isShown && more.text.toString() == "更多")
        more.performClick()
        ShadowLooper.idleMainLooper()
        tapText("置顶")
        onSale.dialogView().let { find(it, AppContextHolder.context.getString(R.string.app_confirm))!!.performClick() }
        // After pinning, the row's index must come before the first unpinned row. For example, [P,
        // A, B, X] with X pinned becomes [P, X, A, B], and X at index 1 lies in 0 until 2.
        waitFor { rows.data.indexOfFirst { it.vendorSpuId == id } in 0 until rows.data.indexOfFirst { !pinned(it.vendorSpuId) } }
    }

    @Test
    fun warehouseRowStaysInItsTabAfterAQuickStockChange() = onGoodsHub { _, manage ->
        val name = "仓库${System.nanoTime()}"
        // as the editor's 放入仓库 saves it
        ApiProvider.apiService.addGoods(GoodsForUploadEntity(name = name, status = "10", imageUrls = listOf("http://127.0.0.1/w.jpg"),
            goodsClassificationCode = "c11", deliveryTypes = listOf("1"), goodsProducts = listOf(GoodsForUploadEntity.GoodsProduct(price = "6.00", storeCount = 4)))).execute()
        // The hub's search text also filters the warehouse page, so that page lists only this
        // goods.
        manage.binding.addSizeInput.setText(name)
        val warehouse = tab(manage, 2)
        val rows = warehouse.binding.recyclerView.adapter as GoodsAdapter
        waitFor { rows.data.map { it.name } == listOf(name) }
        row(warehouse.binding.recyclerView, 0).findViewById<View>(R.id.btnModifyCount).performClick()
        enterInDialog(warehouse, "7")
        // singleOrNull means the row must still be the only one on the warehouse page, now with
        // its new stock, and must not have moved to another tab.
        waitFor { rows.data.singleOrNull()?.storeCount == "7" }
        assertEquals("库存：7件", row(warehouse.binding.recyclerView, 0).findViewById<TextView>(R.id.tvCount).text.toString())
    }
}
