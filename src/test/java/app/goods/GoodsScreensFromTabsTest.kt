/*
 * Runs the goods hub end to end under Robolectric, from a launched MainActivity and the home tab
 * to GoodsManageFragment. Each test opens the hub through onGoodsHub or onMarketGoods, acts on
 * views found by binding, id or text, and follows the NavController's current destination. Results
 * are checked in both the UI and StandIn.server's records. Waits go through waitFor or waitClock;
 * waitClock also advances the main looper's clock. Rows are laid out at a fixed size before their
 * buttons are tapped, because a RecyclerView off screen has no view holders.
 */
package app.goods

import app.api.onScreen
import app.api.waitFor
import app.api.dialogView
import app.api.row
import app.api.texts
import app.api.tap
import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.databinding.AppRecycleItemModifyStoreCountBinding
import app.databinding.AppRecycleItemSkuDetailDistributionBinding
import app.databinding.FormBaseBinding
import com.cn.quatarel.ui.goods.GoodsPreviewFragment
import com.cn.quatarel.ui.goods.list.share.GoodsSharePosterFragment
import com.cn.quatarel.ui.goods.list.share.SelectPosterImageFragment
import app.api.findText
import app.api.shown
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.api.ApiProvider
import app.api.StandIn
import app.cashout.model.PermissionUtils
import app.goods2.GoodsAdapter
import app.goods2.GoodsStatusFragment
import app.prefs.CacheStore
import app.shortcut.HomeFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.goods.editor.EditGoodsFragment
import com.cn.quatarel.ui.goods.editor.EditGoodsSpecFragment
import com.cn.quatarel.ui.goods.list.GoodsManageFragment
import com.cn.quatarel.ui.main.MainActivity
import com.cn.quatarel.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.cn.quatarel.repository.entity.GoodsForUploadEntity
import com.cn.quatarel.ui.goods.distribution.EditDistributionGoodsFragment
import com.cn.quatarel.ui.goods.list.GoodsModifyStoreCountFragment
import app.distribution.DistributionGoodsAdapter
import com.cn.quatarel.repository.entity.DistributionGoodsEntity
import app.goods2.SkuItem
import app.prefs.UserSession
import app.shortcut.MainViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.repository.entity.GoodsEntity
import com.cn.quatarel.ui.goods.change.GoodsChangeFragment
import com.cn.quatarel.ui.goods.distribution.DistributionGoodsListFragment
import com.cn.quatarel.ui.goods.list.GoodsModifyPriceFragment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.AppContextHolder
import app.goodsedit.ClassNameAdapter
import app.goodsedit.GoodsEditViewModel
import com.cn.quatarel.ui.goods.editor.GoodsClassSelectFragment
import com.cn.quatarel.ui.goods.group.GoodsGroupManageFragment
import com.cn.quatarel.ui.goods.group.GoodsGroupSelectFragment
import app.goods.group.GroupLevel2Adapter
import app.goods.group.GoodsGroupTreeAdapter
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The goods hub as a signed-in user reaches it from the home tab's module: the shop's goods, then the editor. */
@RunWith(RobolectricTestRunner::class)
class GoodsScreensFromTabsTest {

    @Before
    fun signIn() {
        CacheStore.setFirstOpen(false)
        StandIn.signIn()
        // as the shop choice at login does: the account's permission codes are stored
        PermissionUtils.updatePermissions(ApiProvider.apiService.getUserCodes().execute().body()!!.data!!)
    }

    /**
     * Returns the first child fragment of type T in this fragment's child manager and throws when
     * there is none. Nested lookups such as host.child<MainFragment>().child<HomeFragment>() are
     * chained this way.
     */
    private inline fun <reified T : Fragment> Fragment.child(): T =
        childFragmentManager.fragments.filterIsInstance<T>().first()

    @Test
    fun goodsModuleOnHomeListsTheShopsGoodsAndAddGoodsOpensTheEditorAndItsSpecs() {
        // Idling after launch lets the nav graph attach its start destination before the host's
        // children are read.
        ActivityScenario.launch(MainActivity::class.java).use { it.onActivity { activity ->
            ShadowLooper.idleMainLooper()
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            val home = host.child<MainFragment>().child<HomeFragment>()
            // what the home tab's goods module ("030201") does when tapped
            GoodsManageFragment.navigate(home.navController())
            ShadowLooper.idleMainLooper()
            assertEquals(R.id.GoodsManageFragment, host.navController.currentDestination!!.id)

            val manage = host.child<GoodsManageFragment>()
            val page = manage.child<GoodsStatusFragment>()
            val adapter = page.binding.recyclerView.adapter as GoodsAdapter
            // The statuses page loads asynchronously. Every listed row must then belong to vendor
            // 101's records, so goods of other vendors must not appear.
            waitFor { adapter.data.isNotEmpty() }
            val shopGoods = StandIn.server.records("goods").filter { it.get("vendorId").asString == "101" }
                .map { it.get("vendorSpuId").asString }
            assertTrue(adapter.data.all { it.vendorSpuId in shopGoods })

            manage.binding.tvAddGoods.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(R.id.EditGoodsFragment, host.navController.currentDestination!!.id)
            val editor = host.child<EditGoodsFragment>()
            // a new goods starts with 统一规格 ticked (its price boxes); unticked, its 商品规格 row leads to the specs
            assertTrue(editor.binding.selectCheckBox.isChecked && editor.binding.signatureInput.isShown && !editor.binding.marriageFrame.isShown)
            // Each click toggles 统一规格, and the looper is idled so the editor has swapped its rows
            // before the visibility checks.
            editor.binding.selectCheckBox.performClick()
            ShadowLooper.idleMainLooper()
            assertTrue(editor.binding.marriageFrame.isShown && !editor.binding.signatureInput.isShown)
            editor.binding.marriageFrame.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(R.id.EditGoodsSpecFragment, host.navController.currentDestination!!.id)
            assertTrue(host.child<EditGoodsSpecFragment>().isResumed)
        } }
    }

    /** Opens the goods hub from the home tab as the goods module does, then runs [block] on it. */
    private fun onGoodsHub(block: (NavHostFragment, GoodsManageFragment) -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).use { sc -> sc.onActivity { activity ->
            ShadowLooper.idleMainLooper()
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            GoodsManageFragment.navigate(host.child<MainFragment>().child<HomeFragment>().navController())
            ShadowLooper.idleMainLooper()
            block(host, host.child())
        } }
    }

    /** The hub's 选择货源 (shown for 晨光小店's authorization status) opens the market; [block] gets its goods [spuId] and row. */
    private fun onMarketGoods(spuId: String, block: (NavHostFragment, GoodsManageFragment, DistributionGoodsEntity, View) -> Unit) {
        // The vendor info is fetched and saved into UserSession before the hub opens, and the
        // hub's 选择货源 entry is asserted as shown right after.
        UserSession.saveVendor(ApiProvider.apiService.getVendorInfo().execute().body()!!.data!!)
        onGoodsHub { host, manage ->
            assertTrue(manage.binding.tvChooseGoods.isShown)
            manage.binding.tvChooseGoods.performClick()
            ShadowLooper.idleMainLooper()
            val market = host.child<DistributionGoodsListFragment>()
            val rows = market.binding.rv.adapter as DistributionGoodsAdapter
            // The market list loads asynchronously. The item's index in the adapter is then used
            // to lay out and return its row view.
            waitFor { rows.data.any { it.spuId == spuId } }
            val item = rows.data.first { it.spuId == spuId }
            block(host, manage, item, market.binding.rv.row(rows.data.indexOf(item)))
        }
    }

    /**
     * done() is checked before each round. Each round advances the looper by 50 ms and sleeps 20
     * ms of real time, for up to 150 rounds, which is about 7.5 s of looper time. The final
     * assertion fails with "timed out".
     */
    private fun waitClock(done: () -> Boolean) {
        repeat(150) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /**
     * Matches the whole text of a TextView or a subclass, searching depth-first in child order,
     * and returns the first match or null.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Taps the text in the newest window showing it: popup menus included. */
    private fun tapText(text: String) {
        // Reads the private mViews list of the platform's WindowManagerGlobal by reflection to
        // reach windows, such as popup menus, that no fragment owns. Reversed, the last added
        // window is searched first, and firstNotNullOf throws when no window shows the text.
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        val views = wmg.getDeclaredField("mViews").apply { isAccessible = true }
            .get(wmg.getMethod("getInstance").invoke(null)) as List<*>
        views.filterIsInstance<View>().asReversed().firstNotNullOf { find(it, text) }.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Taps the text in the dialog [owner] shows, once it shows one holding it. */
    private fun tapInDialog(owner: Fragment, text: String) {
        // Every DialogFragment of the owner is searched, not only the newest, and the first view
        // whose text matches is returned. Looking it up again on each call picks up a dialog that
        // opens late.
        fun shown() = owner.childFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstNotNullOfOrNull { d -> d.dialog?.window?.decorView?.let { find(it, text) } }
        waitFor { shown() != null }
        shown()!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Taps a button of the row as laid out in the list. */
    private fun tapRowButton(list: RecyclerView, position: Int, id: Int) {
        // The list is measured and laid out at 1080 by 1920, so the view holder for position
        // exists. A position outside that area has no holder and the not-null assertion throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun newGoodsSavedOnSaleFromTheEditorIsListedUnderOnSaleThenTakenOffSale() = onGoodsHub { host, manage ->
        val name = "新品上架${System.nanoTime()}"
        manage.binding.tvAddGoods.performClick()
        ShadowLooper.idleMainLooper()
        val editor = host.child<EditGoodsFragment>()
        val form = editor.binding
        form.cityInput.setText(name)
        form.signatureInput.setText("12.50")
        form.emailInput.setText("8")
        // ViewModelProvider with the editor as owner returns the GoodsEditViewModel stored for
        // that fragment, so the test reads the same state the form writes.
        val vm = ViewModelProvider(editor)[GoodsEditViewModel::class.java]
        // a new goods' bottom buttons: 放入仓库 and 上架
        assertEquals(listOf("放入仓库", "上架"), listOf(form.firstText.text.toString(), form.secondText.text.toString()))
        // the keyboard's height, as MainActivity measures it, lifts the bar of those buttons above the keyboard
        val bar = form.firstText.parent as View
        assertTrue(bar.isShown)
        // 600 stands for the keyboard height that MainActivity would report through eventTrigger.
        ViewModelProvider(editor.requireActivity())[MainViewModel::class.java].eventTrigger.value = 600
        ShadowLooper.idleMainLooper()
        form.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        form.root.layout(0, 0, 1080, 1920)
        // The root is laid out again at 1920 high, so the bar must end at 1920 - 600 = 1320 to sit
        // above a 600-pixel keyboard.
        assertEquals(1920 - 600, bar.bottom)
        // the image grid's add tile opens the photo sheet; 从相册选择 uploads the album's newest picture
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The read permission is granted through Robolectric's application shadow, so the album
        // pick is not stopped by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "goods.jpg").apply {
            parentFile!!.mkdirs()
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // The file is a 40 by 40 JPEG, dated one minute in the future so it is newer than any
            // other picture in that folder.
            setLastModified(System.currentTimeMillis() + 60_000)
        }
        form.recyclerView.row(0).findViewById<View>(R.id.iv).performClick()
        editor.dialogView().findViewById<View>(R.id.imageOption).performClick() // 从相册选择
        // The pick has finished uploading once an image entry's URL contains "/files/", the path
        // checked again in the saved record.
        waitFor { vm.imageUploads.any { it.imageHttpUrl.orEmpty().contains("/files/") } }
        // 商品类目: the category picker, a leaf category tapped
        form.root.findViewById<View>(R.id.btn_class).performClick() // 商品类目
        ShadowLooper.idleMainLooper()
        val picker = host.child<GoodsClassSelectFragment>()
        assertTrue(texts(picker.binding.root).contains("选择商品类目"))
        val leaves = picker.binding.childGrid.adapter as ClassNameAdapter
        waitFor { leaves.data.isNotEmpty() }
        val leaf = leaves.data.first()
        // Position 0 is clicked through the adapter's listener, so the category grid need not be
        // laid out. The leaf captured above is the category that both the name and the saved code
        // are checked against.
        leaves.getOnItemClickListener()!!.onItemClick(leaves, picker.binding.childGrid, 0)
        waitFor { host.navController.currentDestination!!.id == R.id.EditGoodsFragment }
        waitFor { vm.classificationName.value == leaf.name }

        form.secondText.performClick() // 上架 (save on sale)
        waitFor { host.navController.currentDestination!!.id == R.id.GoodsManageFragment }
        // The unique name makes single() match only this run's record. Status "0" is the value the
        // hub's on-sale page lists.
        val saved = StandIn.server.records("goods").single { it.get("name").asString == name }
        assertEquals("0", saved.get("status").asString)
        assertEquals(leaf.code, saved.get("goodsClassificationCode").asString)
        assertTrue(saved.getAsJsonArray("imageUrls")[0].asString.contains("/files/"))

        // searched for by name, it shows under 出售中 (the first page), not tagged 预售
        val (onSale, rows) = onSaleRowsFor(manage, name)
        // Reading the title from the laid-out row checks what the row displays, not only what the
        // adapter data holds.
        assertEquals(name, onSale.binding.recyclerView.row(0).findViewById<TextView>(R.id.tvTitle).text.toString())
        // the row's 更多 menu: 置顶, confirmed
        tapRowButton(onSale.binding.recyclerView, 0, R.id.btnPreview2)
        // Both menu texts are read from string resources, so the match follows the app's own
        // wording.
        tapText(activityText(R.string.shelve_top))
        tapInDialog(onSale, activityText(R.string.app_confirm))
        waitFor { StandIn.server.records("goods").single { it.get("name").asString == name }.get("top")?.asBoolean == true }
        // After the pin, the name-filtered list must again hold exactly this goods.
        waitClock { rows.data.map { it.name } == listOf(name) }
        // then 下架, confirmed; the stand-in holds it in the warehouse
        tapRowButton(onSale.binding.recyclerView, 0, R.id.btnPreview2)
        tapText(activityText(R.string.shelve_shelf))
        tapInDialog(onSale, activityText(R.string.app_confirm))
        // The status goes from "0" to "10", and the on-sale page must then drop the row.
        waitClock { StandIn.server.records("goods").single { it.get("name").asString == name }.get("status").asString == "10" }
        waitClock { rows.data.isEmpty() }
    }

    private fun activityText(id: Int) = AppContextHolder.context.getString(id)

    @Test
    fun hubMenuOpensGroupManagementWithTheShopsGroupsAndBatchManagement() = onGoodsHub { host, manage ->
        manage.binding.ivMenu.performClick()
        ShadowLooper.idleMainLooper()
        tapText("分组管理")
        assertEquals(R.id.GoodsGroupManageFragment, host.navController.currentDestination!!.id)
        val groups = host.child<GoodsGroupManageFragment>().binding.recyclerView.adapter as GoodsGroupTreeAdapter
        waitFor { groups.data.isNotEmpty() }
        assertTrue(groups.data.any { it.name == "新鲜水果" })
        host.navController.popBackStack()
        ShadowLooper.idleMainLooper()

        // The hub's menu is reopened only after the group screen has been popped and the looper
        // idled, so the popup comes from the hub again.
        Thread.sleep(550) // the menu button drops taps within 500 ms of the last
        manage.binding.ivMenu.performClick()
        ShadowLooper.idleMainLooper()
        tapText("批量管理")
        assertEquals(R.id.GoodsBatchManageFragment, host.navController.currentDestination!!.id)
    }

    /**
     * Works like the helper of the same name in the other hub tests, but waits with waitClock, so
     * the search's work on the main looper can move the clock forward.
     */
    private fun onSaleRowsFor(manage: GoodsManageFragment, name: String): Pair<GoodsStatusFragment, GoodsAdapter> {
        manage.binding.addSizeInput.setText(name)
        val onSale = manage.childFragmentManager.fragments.filterIsInstance<GoodsStatusFragment>()
            .first { it.viewModel.statusLabel == 1 }
        val rows = onSale.binding.recyclerView.adapter as GoodsAdapter
        waitClock { rows.data.map { it.name } == listOf(name) }
        return onSale to rows
    }

    @Test
    fun multiSkuRowChangesEachSkusPriceAndTheRowShowsTheNewLowestPrice() = onGoodsHub { host, manage ->
        val (page, rows) = onSaleRowsFor(manage, "红富士苹果")
        // The stock is captured before the price change, so the later equality check proves that
        // 保存 sent prices only.
        val stock = rows.data.single().storeCount // its SKUs' stock, which a price change leaves
        // 改价格 on a goods with specs opens the per-SKU price screen
        tapRowButton(page.binding.recyclerView, 0, R.id.btnModifyPrice)
        assertEquals(R.id.GoodsModifyPriceFragment, host.navController.currentDestination!!.id)
        val priceScreen = host.child<GoodsModifyPriceFragment>()
        @Suppress("UNCHECKED_CAST")
        val skus = priceScreen.binding.rv.adapter as BaseQuickAdapter<SkuItem, *>
        waitFor { skus.data.size == 2 }
        // each SKU row names its spec; the new price is typed into the first, 保存 sends it
        val first = DataBindingUtil.getBinding<FormBaseBinding>(priceScreen.binding.rv.row(0))!!
        assertEquals("规格：小份", first.nameText.text.toString())
        // nanoTime % 9 gives a digit from 0 to 8, so the price runs from "10.50" to "18.50". For
        // example, a remainder of 4 gives "14.50".
        val low = "1${System.nanoTime() % 9}.50" // under the other SKU's price
        first.priceEdit.setText(low)
        assertTrue(priceScreen.binding.tvSave.isShown && priceScreen.binding.tvSave.text.toString() == "保存")
        priceScreen.binding.tvSave.performClick()
        waitFor { host.navController.currentDestination!!.id == R.id.GoodsManageFragment }
        val sku = StandIn.server.record("goods", "g1001").getAsJsonArray("goodsProducts")[0].asJsonObject
        assertEquals(low, sku.get("price").asString)

        // the list is shown again, its row fetched anew with the goods' price, its lowest SKU price
        waitFor { rows.data.firstOrNull()?.priceStr == "¥$low" }
        assertEquals(stock, rows.data.single().storeCount)
        // the seeded goods' row opens its editor, with its picture and 库存扣减; saved as it is, it is stored
        val vm = openRowInEditor(host, manage, "红富士苹果")
        // The editor has finished loading once the picture list is filled and the stock-reduction
        // label reads 拍下减库存.
        waitFor { vm.imageList.value!!.isNotEmpty() && vm.label.value == "拍下减库存" }
        host.child<EditGoodsFragment>().binding.secondText.performClick() // 保存
        waitFor { host.navController.currentDestination!!.id == R.id.GoodsManageFragment }
        val saved = StandIn.server.record("goods", "g1001")
        // Saving unchanged keeps the seeded picture's server URL, and stockReduceStrategy stays
        // "1", the value behind the label waited for above.
        assertEquals(listOf(StandIn.server.baseUrl() + "/files/img/g1001.png"), saved.getAsJsonArray("imageUrls").map { it.asString })
        assertEquals("1", saved.get("stockReduceStrategy").asString)
    }

    @Test
    fun chooseGoodsOpensTheDistributionMarketAndHomeChangesButtonListsSupplierChangedGoods() {
        // The user id is stored before onMarketGoods opens the market.
        UserSession.setUserId("1")
        onMarketGoods("d1") { host, _, item, _ ->
            assertEquals(R.id.DistributionGoodsListFragment, host.navController.currentDestination!!.id)
            assertEquals("云南普洱茶", item.name)
            host.navController.popBackStack(R.id.MainFragment, false)
            ShadowLooper.idleMainLooper()

            host.child<MainFragment>().child<HomeFragment>().binding.btnGoodsChange.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(R.id.GoodsChangeFragment, host.navController.currentDestination!!.id)
            val page = host.child<GoodsChangeFragment>().child<GoodsListChildFragment>()
            @Suppress("UNCHECKED_CAST")
            val changed = page.binding.recyclerView.adapter as BaseQuickAdapter<GoodsEntity, *>
            waitFor { changed.data.isNotEmpty() }
            // Records without the changed field count as unchanged. Every listed row must be among
            // the records marked changed.
            val changedIds = StandIn.server.records("goods").filter { it.get("changed")?.asBoolean == true }
                .map { it.get("vendorSpuId").asString }
            assertTrue(changed.data.all { it.vendorSpuId in changedIds })
            // its settings page is titled
            host.child<GoodsChangeFragment>().binding.moreIcon.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(R.id.GoodsChangeSettingFragment, host.navController.currentDestination!!.id)
            // The settings destination's view is reached through the host's primary navigation
            // fragment, because its class is not referenced here.
            assertTrue(texts(host.childFragmentManager.primaryNavigationFragment!!.requireView()).contains("商品变更设置"))
        }
    }

    /**
     * Filters the on-sale page to the given name, lays the list out, and taps row 0 to open the
     * editor. It returns the editor's GoodsEditViewModel once that view model has loaded the
     * goods' name. The name must be unique among on-sale goods, or row 0 may belong to another
     * goods.
     */
    private fun openRowInEditor(host: NavHostFragment, manage: GoodsManageFragment, name: String): GoodsEditViewModel {
        val (page, _) = onSaleRowsFor(manage, name)
        val list = page.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.EditGoodsFragment, host.navController.currentDestination!!.id)
        val vm = ViewModelProvider(host.child<EditGoodsFragment>())[GoodsEditViewModel::class.java]
        waitFor { vm.goodsName.value == name }
        return vm
    }

    @Test
    fun goodsWithSpecsOpensWithItsSpecsRowLeadingToItsSkusAndNoPriceBoxes() = onGoodsHub { host, manage ->
        openRowInEditor(host, manage, "红富士苹果")
        val form = host.child<EditGoodsFragment>().binding
        // "已添加" appears once the goods' specs have loaded into the form. Only then do the
        // visibility checks reflect the stored goods rather than the defaults of a new goods.
        waitFor { form.titleText2.text.toString() == "已添加" }
        assertTrue(form.marriageFrame.isShown && !form.selectCheckBox.isChecked && !form.signatureInput.isShown && !form.emailInput.isShown)
        form.marriageFrame.performClick() // 商品规格
        ShadowLooper.idleMainLooper()
        @Suppress("UNCHECKED_CAST")
        val skus = host.child<EditGoodsSpecFragment>().binding.rv.adapter as BaseQuickAdapter<Any, *>
        // The seeded goods has two SKUs, and the spec screen lists them both.
        assertEquals(2, skus.data.size)
        host.navController.popBackStack()
        ShadowLooper.idleMainLooper()
        val back = host.child<EditGoodsFragment>().binding
        assertTrue(back.marriageFrame.isShown && back.titleText2.text.toString() == "已添加" && !back.signatureInput.isShown)
        // 统一规格 ticked by mistake shows the boxes, and 保存 asks for their price; unticked, it saves the goods with its two SKUs
        back.selectCheckBox.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(back.signatureInput.isShown && !back.marriageFrame.isShown)
        back.secondText.performClick() // 保存
        // With 统一规格 ticked the price box is empty, so 保存 stops with this toast and saves nothing.
        waitFor { ShadowToast.getTextOfLatestToast() == "请输入商品价格" }
        back.selectCheckBox.performClick()
        ShadowLooper.idleMainLooper()
        Thread.sleep(510) // the button drops a tap within 500 ms of the last
        back.secondText.performClick()
        waitFor { host.navController.currentDestination!!.id == R.id.GoodsManageFragment }
        val saved = StandIn.server.record("goods", "g1001")
        // The save keeps one spec and two products, so unticking 统一规格 again restores the two SKUs.
        assertEquals(listOf(1, 2), listOf(saved.getAsJsonArray("goodsSpecs").size(), saved.getAsJsonArray("goodsProducts").size()))
    }

    @Test
    fun ownGoodsRowOpensTheEditorWhichSavesItsChangesThenDeletesIt() = onGoodsHub { host, manage ->
        val name = "编辑商品${System.nanoTime()}"
        ApiProvider.apiService.addGoods(GoodsForUploadEntity(name = name, status = "0", imageUrls = listOf("http://127.0.0.1/e.jpg"),
            goodsClassificationCode = "c11", deliveryTypes = listOf("1"), goodsProducts = listOf(GoodsForUploadEntity.GoodsProduct(price = "9.90", storeCount = 5, weight = "1.5", supplierSkuCode = "A-01")))).execute()
        // The server assigns vendorSpuId when the goods is added, and the test reads it back by
        // the goods' unique name.
        val id = StandIn.server.records("goods").single { it.get("name").asString == name }.get("vendorSpuId").asString

        // The SKU as first stored is kept, so its ids can be compared after the edit is saved.
        val sku = StandIn.server.record("goods", id).getAsJsonArray("goodsProducts")[0].asJsonObject
        openRowInEditor(host, manage, name)
        val form = host.child<EditGoodsFragment>().binding
        // without specs: 统一规格 ticked, its price, stock, weight and code filled, no 商品规格 row
        waitFor { form.signatureInput.text.toString() == "9.90" }
        assertEquals(listOf("5", "1.5", "A-01"), listOf(form.emailInput, form.remarkInput, form.companyInput).map { it.text.toString() })
        assertTrue(form.selectCheckBox.isChecked && form.signatureInput.isShown && !form.marriageFrame.isShown)
        form.cityInput.setText("${name}改")
        form.signatureInput.setText("12.00")
        form.emailInput.setText("7")
        // 商品分组: 进口水果 ticked (with 新鲜水果 above it) and confirmed; back on the form the typed name, price and the pick stay, nothing fetched again
        val fetches = StandIn.server.log().count { it.contains("goods/get_by_id") }
        form.root.findViewById<View>(R.id.btn_group).performClick()
        ShadowLooper.idleMainLooper()
        val groups = host.child<GoodsGroupSelectFragment>()
        val groupRows = groups.binding.list.adapter as GroupLevel2Adapter
        waitFor { groupRows.data.any { it.id == "gg3" } }
        groups.binding.list.row(groupRows.data.indexOfFirst { it.id == "gg3" }).performClick()
        groups.binding.label.performClick() // 确定
        waitFor { host.navController.currentDestination!!.id == R.id.EditGoodsFragment }
        val back = host.child<EditGoodsFragment>().binding
        waitFor { back.subtitleText.text.toString() == "已选2个分组" }
        assertEquals(listOf("${name}改", "12.00", "7"), listOf(back.cityInput, back.signatureInput, back.emailInput).map { it.text.toString() })
        assertEquals(fetches, StandIn.server.log().count { it.contains("goods/get_by_id") })
        back.secondText.performClick() // 保存
        waitFor { host.navController.currentDestination!!.id == R.id.GoodsManageFragment }
        assertEquals("${name}改", StandIn.server.record("goods", id).get("name").asString)
        assertEquals(listOf("gg1", "gg3"), StandIn.server.record("goods", id).getAsJsonArray("goodsGroupIds").map { it.asString })
        assertEquals("0", StandIn.server.record("goods", id).get("status").asString)
        // its only SKU keeps its ids
        val saved = StandIn.server.record("goods", id).getAsJsonArray("goodsProducts")[0].asJsonObject
        // The JsonElements are compared directly, so a missing id on either side would show up as
        // null.
        assertEquals(listOf(sku["skuId"], sku["vendorSkuId"]), listOf(saved["skuId"], saved["vendorSkuId"]))
        assertEquals(listOf("12.00", "7"), listOf(saved["price"].asString, saved["storeCount"].asString))

        openRowInEditor(host, manage, "${name}改")
        // After the rename, the goods is reopened by its new name, which also proves the renamed
        // row is searchable.
        host.child<EditGoodsFragment>().binding.firstText.performClick() // 删除商品
        waitFor { host.navController.currentDestination!!.id == R.id.GoodsManageFragment }
        assertTrue(StandIn.server.records("goods").none { it.get("vendorSpuId").asString == id })
    }

    @Test
    fun multiSkuRowChangesEachSkusStock() = onGoodsHub { host, manage ->
        val (page, _) = onSaleRowsFor(manage, "土鸡蛋30枚")
        tapRowButton(page.binding.recyclerView, 0, R.id.btnModifyCount) // 改库存
        assertEquals(R.id.GoodsModifyStoreCountFragment, host.navController.currentDestination!!.id)
        val screen = host.child<GoodsModifyStoreCountFragment>()
        @Suppress("UNCHECKED_CAST")
        val skus = screen.binding.rv.adapter as BaseQuickAdapter<SkuItem, *>
        waitFor { skus.data.size == 2 }
        // The stored SKUs are read before the save, so the current-stock text and the sum below
        // both use the old values.
        val skuRows = StandIn.server.record("goods", "g1004").getAsJsonArray("goodsProducts")
        // the second SKU's row: its name and current stock, the new stock typed in, 保存
        val second = DataBindingUtil.getBinding<AppRecycleItemModifyStoreCountBinding>(screen.binding.rv.row(1))!!
        assertEquals("规格：大份", second.tvSkuName.text.toString())
        assertEquals("当前库存：${skuRows[1].asJsonObject.get("storeCount").asString}", second.tvCurrentStock.text.toString())
        // The remainder of nanoTime divided by 500, plus 1, gives a stock from 1 to 500. For
        // example, a remainder of 41 gives "42", and a first SKU holding 10 then makes the goods'
        // stock "52".
        val stock = (System.nanoTime() % 500 + 1).toString()
        second.editText.setText(stock)
        assertTrue(screen.binding.tvSave.isShown && screen.binding.tvSave.text.toString() == "保存")
        screen.binding.tvSave.performClick()
        waitFor { host.navController.currentDestination!!.id == R.id.GoodsManageFragment }
        val goods = StandIn.server.record("goods", "g1004")
        assertEquals(stock, goods.getAsJsonArray("goodsProducts")[1].asJsonObject.get("storeCount").asString)
        // the goods' stock is its SKUs' sum
        assertEquals((skuRows[0].asJsonObject.get("storeCount").asInt + stock.toInt()).toString(), goods.get("storeCount").asString)
    }

    @Test
    fun distributionMarketGoodsIsPricedPerSkuPutOnSaleAndReopenedFilledFromTheHub() {
        onMarketGoods("d2") { host, manage, item, row -> // 新疆红枣: two SKUs
            row.findViewById<View>(R.id.checkbox).performClick()
            ShadowLooper.idleMainLooper()
            val editor = host.child<EditDistributionGoodsFragment>()
            waitFor { editor.viewModel.detailResult.value != null }
            // the header names it; a row per SKU takes its price (the footer's single price stays hidden)
            val list = editor.binding.rv
            // The list holds a header, one row for each of the two SKUs, and a footer, so it has 4
            // items. Row 3 is the footer checked below.
            waitFor { list.adapter!!.itemCount == 4 }
            assertTrue(texts(list.row(0)).contains(item.name))
            // Rows 1 and 2 are the SKU rows, read through their data bindings. The not-null
            // assertion fails if a row is not bound that way.
            val skus = (1..2).map { DataBindingUtil.getBinding<AppRecycleItemSkuDetailDistributionBinding>(list.row(it))!! }
            assertEquals(listOf("规格：500g", "规格：1kg"), skus.map { texts(it.root).first() })
            // 批量设置 opens its dialog whole: the two modes, the price box, 取消 and 确定
            list.row(0).findViewById<View>(R.id.tv_batch_set).performClick()
            ShadowLooper.idleMainLooper()
            // The last DialogFragment in the editor's child manager is taken as the batch dialog
            // just opened.
            val batch = editor.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView
            for (id in listOf(R.id.ctv_price, R.id.ctv_profit_rate, R.id.priceInput, R.id.cancel, R.id.confirm)) assertTrue(batch.findViewById<View>(id).onScreen())
            batch.findViewById<View>(R.id.cancel).performClick()
            ShadowLooper.idleMainLooper()
            skus.forEach { it.etPrice.setText("88.00") }
            assertTrue(!list.row(3).findViewById<View>(R.id.container_layout).isShown)
            // no supplier change to confirm: no 我已确认商品变更信息 tick
            assertTrue(!editor.binding.cbConfirmChange.isShown)
            // 上架出售 (the save checks the network first)
            val cm = AppContextHolder.context.getSystemService(ConnectivityManager::class.java)
            // Robolectric's ConnectivityManager shadow gives the active network the INTERNET
            // capability, so the network check made before the save passes.
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            })
            waitFor { editor.binding.tvBtnRight.text.toString() == "上架出售" }
            editor.binding.tvBtnRight.performClick()
            waitFor { StandIn.server.records("goods").any { it.get("spuId")?.asString == "d2" } }
            val goods = StandIn.server.records("goods").single { it.get("spuId")?.asString == "d2" }
            // type, status, price and storeCount of the new record are read as strings and
            // compared in that order.
            assertEquals(listOf("2", "0", "88.00", "500"), listOf("type", "status", "price", "storeCount").map { goods.get(it).asString })

            // in the hub it lists on sale; its row opens the editor filled with what was saved
            host.navController.popBackStack(R.id.GoodsManageFragment, false)
            ShadowLooper.idleMainLooper()
            val (page, _) = onSaleRowsFor(manage, item.name)
            page.binding.recyclerView.row(0).performClick()
            ShadowLooper.idleMainLooper()
            val again = host.child<EditDistributionGoodsFragment>()
            waitFor { again.binding.tvBtnRight.text.toString() == "保存" }
            assertEquals(item.name, again.viewModel.goodsName.value)
            // Both variants' prices on the reopened editor must read the typed "88.00", so what
            // was saved is loaded back for each SKU.
            assertEquals(listOf("88.00", "88.00"), again.viewModel.variants.map { it.price.get() })
        }
    }

    @Test
    fun distributedGoodsWithASupplierChangeIsConfirmedFromTheHub() = onGoodsHub { host, manage ->
        val (page, _) = onSaleRowsFor(manage, "安溪铁观音") // g1005, distributed from d3, its supply price changed
        page.binding.recyclerView.row(0).performClick()
        ShadowLooper.idleMainLooper()
        val editor = host.child<EditDistributionGoodsFragment>()
        waitFor { editor.binding.tvBtnRight.text.toString() == "确认变更" }
        // The supply-price change is shown as text on the editor.
        assertTrue(texts(editor.requireView()).contains("供货价由¥45.00调整为¥50.00"))
        assertTrue(editor.binding.cbConfirmChange.isShown)
        val cm = AppContextHolder.context.getSystemService(ConnectivityManager::class.java)
        // The network capability is set just as in the market test, so this save does not stop at
        // its network check either.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        editor.binding.tvBtnRight.tap()
        // The toast is checked right after the tap: saving without the tick shows it and stores
        // nothing.
        assertEquals("请先确认商品变更信息", ShadowToast.getTextOfLatestToast())
        editor.binding.cbConfirmChange.tap() // 我已确认商品变更信息
        Thread.sleep(510) // the button drops a tap within 500 ms of the last
        editor.binding.tvBtnRight.tap()
        // The latest toast is passed to waitFor when waitFor is called, once, and serves as the
        // wait's label. The save has landed once hasChange on g1005 reads false.
        waitFor(ShadowToast.getTextOfLatestToast()) { StandIn.server.record("goods", "g1005").get("hasChange").asBoolean.not() }
        val goods = StandIn.server.record("goods", "g1005")
        assertEquals(listOf("false", "false", "", "68.00"), listOf("changed", "changeNeedConfirm", "changeDesc", "price").map { goods.get(it).asString })
    }

    @Test
    fun marketGoodsPreviewShowsItsPage() {
        onMarketGoods("d1") { host, _, _, row ->
            row.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(R.id.DistributionGoodsPreviewFragment, host.navController.currentDestination!!.id)
            val preview = host.childFragmentManager.primaryNavigationFragment!!
            assertPage(preview.requireView(), "云南普洱茶")
        }
    }

    /** The web page under [root] is the stand-in's loopback page of the goods named [name]. */
    private fun assertPage(root: View, name: String) {
        // Searches depth-first for the first WebView under root and returns null when there is
        // none.
        fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        waitFor { web(root)?.let { shadowOf(it).lastLoadedUrl } != null }
        val url = shadowOf(web(root)!!).lastLoadedUrl
        // The loaded URL must start with the server's base URL.
        assertTrue(url, url.startsWith(StandIn.server.baseUrl()))
        // readText makes a blocking HTTP request from the test thread and checks that the page
        // served for that URL mentions the goods' name.
        assertTrue(URL(url).readText().contains(name))
    }

    @Test
    fun previewOfAnOnSaleGoodsShowsItsPageAndOffersToTakeItOffSale() = onGoodsHub { host, manage ->
        val (page, _) = onSaleRowsFor(manage, "土鸡蛋30枚")
        tapRowButton(page.binding.recyclerView, 0, R.id.btnPreview)
        val preview = host.child<GoodsPreviewFragment>()
        // The preview has loaded the goods once its status button reads 下架, the action for an
        // on-sale goods.
        waitFor { preview.binding.tvChangeShelveStatus.text.toString() == "下架" }
        assertPage(preview.binding.webContainer, "土鸡蛋30枚")
    }

    @Test
    fun sharePosterShowsTheGoodsAndItsQrCodeThenSavesAndSharesIt() = onGoodsHub { host, manage ->
        val (page, rows) = onSaleRowsFor(manage, "土鸡蛋30枚") // every goods' share sheet offers the poster
        tapRowButton(page.binding.recyclerView, 0, R.id.btnShare)
        tapInDialog(page, "二维码海报")
        val poster = host.child<GoodsSharePosterFragment>().binding
        waitFor { poster.tvGoodsName.text.toString() == "土鸡蛋30枚" }
        // The poster's price must equal the hub row's price text for the same goods.
        assertEquals(rows.data.single().priceStr, poster.tvPrice.text.toString())
        assertEquals("晨光小店", poster.tvStoreName.text.toString())
        // the QR code is the stand-in's picture of the goods' page
        val qr = URL(poster.viewModel!!.qrCodeLive.value).readBytes()
        // The QR URL's bytes are downloaded, and bytes 1 to 3 of any PNG file read "PNG" in its
        // file signature.
        assertEquals("PNG", String(qr, 1, 3))
        assertEquals(listOf("保存图片", "分享"), listOf(poster.tvSave.text.toString(), poster.tvShare.text.toString()))
        poster.tvSave.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "保存成功" }
        poster.tvShare.performClick()
        // nextStartedActivity is the chooser that 分享 started, and the intent wrapped inside it
        // must carry the type image/png.
        val chooser = shadowOf(host.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("image/png", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }

    @Test
    fun sharePosterOfAGoodsWithFourPicturesOffersFourPicturesAndDrawsTheOnesPicked() = onGoodsHub { host, manage ->
        val name = "四图商品${System.nanoTime()}"
        // Four picture URLs on the server's files path are stored with the new goods, so the
        // poster has four pictures to offer.
        val pictures = listOf("g1001", "g1002", "g1003", "g1004").map { "${StandIn.server.baseUrl()}/files/img/$it.png" }
        ApiProvider.apiService.addGoods(GoodsForUploadEntity(name = name, status = "0", imageUrls = pictures, goodsClassificationCode = "c11",
            deliveryTypes = listOf("1"), goodsProducts = listOf(GoodsForUploadEntity.GoodsProduct(price = "9.90", storeCount = 5)))).execute()
        val (page, _) = onSaleRowsFor(manage, name)
        tapRowButton(page.binding.recyclerView, 0, R.id.btnShare)
        tapInDialog(page, "二维码海报")
        val poster = host.child<GoodsSharePosterFragment>().binding
        // Returns the poster adapter's data, the list of picture URLs currently drawn.
        fun drawn(p: app.databinding.AppFragmentGoodsSharePosterBinding) = (p.rvImages.adapter as app.imageselect.PosterAdapter).data
        // four pictures allow 单图 and 四图; 单图 first, with the first picture
        waitFor { texts(poster.rgModes) == listOf("单图", "四图") }
        // In 单图 mode, only the first of the four pictures is drawn.
        assertEquals(pictures.take(1), drawn(poster))
        findText(poster.rgModes, "四图")!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(pictures, drawn(poster))
        poster.tvSelectImage.performClick() // 选择图片
        val picker = host.shown<SelectPosterImageFragment>().binding
        // The picker's toolbar is titled with the poster mode, 四图 here.
        assertEquals("四图", picker.toolbar.title.toString())
        // the four ticked: untick them all, then pick three (确定 stays pale) and a fourth, last to first
        (0..3).forEach { picker.listView.row(it).performClick() }
        (3 downTo 1).forEach { picker.listView.row(it).performClick() }
        ShadowLooper.idleMainLooper()
        assertTrue(!picker.titleText.isEnabled)
        picker.listView.row(0).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(picker.titleText.isEnabled)
        picker.titleText.performClick() // 确定
        val back = host.shown<GoodsSharePosterFragment>().binding
        // Back on the poster, the four pictures are drawn in the order they were picked, which is
        // the reverse of the stored order, and 四图 stays checked.
        waitFor { drawn(back) == pictures.reversed() }
        assertEquals(listOf("单图", "四图"), texts(back.rgModes))
        assertTrue((back.rgModes.getChildAt(1) as android.widget.RadioButton).isChecked)
    }
}
