/*
 * Drives the goods screens from the home tab inside onTabs and checks what reaches the StandIn
 * server records. onGoodsHub finds the HomeFragment inside MainFragment, navigates to the hub as
 * the home module does, and hands the host and the shown GoodsManageFragment to each test. The
 * first test fills a new goods through the editor's pickers: brand, groups, delivery, templates,
 * on-sale time and detail. It then checks every choice in the saved record. The other two tests
 * cover the distribution market's keyword search and a level-1 group dragged on the sort screen,
 * whose new order must be stored.
 */
package app.goods

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.api.*
import app.cashout.model.PermissionUtils
import app.goods.group.GroupLevel2Adapter
import app.goodsedit.BrandAdapter
import app.prefs.CacheStore
import app.goods.group.GoodsGroupAdapter
import com.cn.quatarel.ui.goods.group.GoodsGroupManageFragment
import com.cn.quatarel.ui.goods.group.GoodsGroupSortFragment
import app.prefs.UserSession
import app.distribution.DistributionGoodsAdapter
import android.view.inputmethod.EditorInfo
import com.cn.quatarel.ui.goods.distribution.DistributionGoodsListFragment
import com.cn.quatarel.ui.goods.distribution.SearchDistributionGoodsListFragment
import app.shortcut.HomeFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.goods.editor.BrandListFragment
import com.cn.quatarel.ui.goods.editor.EditGoodsDetailFragment
import com.cn.quatarel.ui.goods.editor.EditGoodsFragment
import com.cn.quatarel.ui.goods.group.GoodsGroupSelectFragment
import com.cn.quatarel.ui.goods.list.GoodsManageFragment
import com.cn.quatarel.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The goods editor's pickers, the distribution market's search and the group sort, walked from the home tab. */
@RunWith(RobolectricTestRunner::class)
class GoodsEditorFromTabsTest {

    @Before
    fun signIn() {
        CacheStore.setFirstOpen(false)
        StandIn.signIn()
        PermissionUtils.updatePermissions(ApiProvider.apiService.getUserCodes().execute().body()!!.data!!)
    }

    /**
     * The home fragment is looked up through two nested child fragment managers. first() throws
     * when no HomeFragment is attached yet.
     */
    private fun onGoodsHub(block: (NavHostFragment, GoodsManageFragment) -> Unit) = onTabs { host ->
        val home = host.childFragmentManager.fragments.filterIsInstance<MainFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        GoodsManageFragment.navigate(home.navController())
        idle()
        block(host, host.shown())
    }

    /** Taps the row of the single-select dialog [owner] shows that reads [text]. */
    private fun pickInDialog(owner: androidx.fragment.app.Fragment, text: String) {
        // Finds the row by its visible text rather than its position, so the test still works when
        // the dialog's order changes. first throws NoSuchElementException when no row contains the
        // text.
        val list = owner.dialogView().findViewById<RecyclerView>(R.id.recyclerView)
        val rows = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        val index = (0 until rows.itemCount).first { texts(list.row(it)).contains(text) }
        list.row(index).tap()
    }

    /**
     * Searches depth-first in child order and returns the first EditText found. The detail
     * screen's rich editor builds its input box at run time, so the box has no binding field to
     * read.
     */
    private fun findEdit(v: View): android.widget.EditText? = when (v) {
        is android.widget.EditText -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findEdit(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun editorsPickersBrandGroupsDeliveryTemplatesOnSaleTimeAndDetailAreSavedWithTheGoods() = onGoodsHub { host, manage ->
        val name = "选项商品${System.nanoTime()}"
        manage.binding.tvAddGoods.tap()
        val editor = host.shown<EditGoodsFragment>()
        editor.binding.cityInput.setText(name)
        editor.binding.signatureInput.setText("20.00")
        editor.binding.emailInput.setText("6")
        // An uploaded image is put straight into the view model instead of going through the
        // picker. Class code c11 is set the same way, so only the pickers under test go through
        // their screens.
        editor.viewModel.imageUploads.add(0, com.cn.quatarel.ui.adapter.ImageUploadEntity(imageHttpUrl = "http://127.0.0.1/p.jpg"))
        editor.viewModel.setClassificationCode("c11")

        // 品牌: the brand list, 鲜丰 tapped
        editor.binding.imageView.tap()
        val brands = host.shown<BrandListFragment>()
        val brandRows = brands.binding.rv.adapter as BrandAdapter
        waitFor("brands") { brandRows.data.any { it.name == "鲜丰" } }
        brandRows.getOnItemClickListener()!!.onItemClick(brandRows, brands.binding.rv, brandRows.data.indexOfFirst { it.name == "鲜丰" })
        idle()
        host.shown<EditGoodsFragment>()
        waitFor("brand shown") { editor.binding.nicknameInput.text.toString() == "鲜丰" }

        // 商品分组: 进口水果 (under 新鲜水果) checked, confirmed
        editor.binding.root.findViewById<View>(R.id.btn_group).tap()
        val groups = host.shown<GoodsGroupSelectFragment>()
        val groupRows = groups.binding.list.adapter as GroupLevel2Adapter
        waitFor("groups") { groupRows.data.any { it.id == "gg1" } }
        // The test waits for gg1 and then ticks gg3. Because gg3 sits under gg1, the summary
        // expected below counts two groups, and the saved ids are gg1 followed by gg3.
        groups.binding.list.row(groupRows.data.indexOfFirst { it.id == "gg3" }).tap()
        groups.binding.label.tap()
        host.shown<EditGoodsFragment>()
        waitFor("groups shown") { editor.binding.subtitleText.text.toString() == "已选2个分组" }

        // 配送方式: both ticked
        editor.binding.genderFrame.tap()
        val delivery = editor.dialogView()
        assertTrue(delivery.findViewById<View>(R.id.checkTwo).onScreen())
        delivery.findViewById<android.widget.CompoundButton>(R.id.checkTwo).isChecked = true
        delivery.findViewById<View>(R.id.tv_confirm).tap()
        waitFor("delivery shown") { editor.binding.titleText.text.toString() == "快递发货、到店自提" }
        // 运费模板 and 留言模板
        waitFor("templates") { editor.labelViewModel.leaveMsgTemplates.size > 1 }
        editor.binding.incomeFrame.tap()
        pickInDialog(editor, "按件计费")
        waitFor("template shown") { editor.binding.hintText.text.toString() == "按件计费" }
        editor.binding.fifthFrame.tap()
        // the template's name as the stand-in holds it now (the customer tests rename it)
        val message = StandIn.server.record("leaveMsgTemplates", "lm1")["name"].asString
        pickInDialog(editor, message)
        waitFor("message template shown") { editor.binding.statusText.text.toString() == message }
        // 定时上架: switched on, a time picked
        editor.binding.pickCheckBox.tap()
        editor.binding.sixthFrame.tap()
        editor.dialogView().findViewById<View>(R.id.titleView).tap()
        waitFor("on-sale time shown") { editor.binding.schoolInput.text.isNotEmpty() }

        // 商品详情: a text block typed in the rich editor, saved
        editor.binding.thirdFrame.tap()
        val detail = host.shown<EditGoodsDetailFragment>()
        waitFor("editor box") { findEdit(detail.binding.editor) != null }
        // titled; 添加图片 and 完成 are worded buttons on screen
        assertEquals("商品详情", detail.requireView().barTitle())
        assertTrue(detail.binding.titleText.onScreen() && detail.binding.actionText.onScreen())
        findEdit(detail.binding.editor)!!.setText("产地直发，新鲜到家")
        detail.binding.actionText.tap()
        host.shown<EditGoodsFragment>()

        editor.binding.secondText.tap() // 上架
        // The save is asynchronous, so the test first waits for the record to appear and then uses
        // single() to demand exactly one match.
        waitFor("saved") { StandIn.server.records("goods").any { it.get("name").asString == name } }
        val saved = StandIn.server.records("goods").single { it.get("name").asString == name }
        assertEquals("b2", saved.get("goodsBrandId").asString)
        assertEquals(listOf("gg1", "gg3"), saved.getAsJsonArray("goodsGroupIds").map { it.asString })
        // Ticking checkTwo next to the default choice gives two delivery types. They are stored in
        // order as "1" then "2".
        assertEquals(listOf("1", "2"), saved.getAsJsonArray("deliveryTypes").map { it.asString })
        assertEquals("t2", saved.get("shippingFeeTemplateId").asString)
        assertEquals("lm1", saved.get("leaveMessageTempId").asString)
        assertTrue(saved.get("expectOnSaleTime").asString.toLong() > 0)
        // The detail holds one block, so single() also proves that no empty block was saved next
        // to the typed one.
        val intro = saved.getAsJsonArray("goodsDetails").single().asJsonObject
        assertEquals("2", intro.get("type").asString)
        assertEquals("产地直发，新鲜到家", intro.get("content").asString)
    }

    @Test
    fun distributionMarketSearchListsOnlyTheGoodsMatchingTheTypedKeyword() {
        // The authorization status is stored before onGoodsHub opens the hub, so the status is
        // already in place when the hub sets up its 选货 entry.
        UserSession.setMiniProgramAuthorizationStatus("0")
        onGoodsHub { host, manage ->
            manage.binding.tvChooseGoods.tap() // 选货
            host.shown<DistributionGoodsListFragment>().binding.submitText.tap() // the search box
            val search = host.shown<SearchDistributionGoodsListFragment>()
            search.binding.etSearch.setText("普洱")
            search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            val rows = search.binding.rv.adapter as DistributionGoodsAdapter
            // The test waits for an exact list, so any extra goods that does not match the keyword
            // fails the check.
            waitFor("only the matching goods") { rows.data.map { it.name } == listOf("云南普洱茶") }
        }
    }

    /** Taps [text] in the newest window showing it (the hub's popup menu). */
    private fun tapInWindows(text: String) {
        // Reads the platform WindowManagerGlobal's private mViews list by reflection to get the
        // root view of every attached window, popups included. The list is reversed so the last
        // added window is searched first. firstNotNullOf throws when no window shows the text.
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        val views = wmg.getDeclaredField("mViews").apply { isAccessible = true }
            .get(wmg.getMethod("getInstance").invoke(null)) as List<*>
        views.filterIsInstance<View>().asReversed().firstNotNullOf { findText(it, text) }.tap()
    }

    @Test
    fun groupDraggedAboveAnotherOnTheSortScreenIsStoredInTheNewOrder() = onGoodsHub { host, manage ->
        manage.binding.ivMenu.tap()
        tapInWindows("分组管理")
        host.shown<GoodsGroupManageFragment>().binding.tvSort.tap()
        val list = host.shown<GoodsGroupSortFragment>().binding.list
        val rows = list.adapter as GoodsGroupAdapter
        waitFor("groups") { rows.data.size >= 2 }
        // The ids of the first two level-1 rows are captured before the drag, so both the local
        // order and the stored order can be checked as swapped.
        val (first, second) = rows.data[0].id to rows.data[1].id
        // the second level-1 group dragged by its handle above the first, as the item touch helper reports it
        val from = list.findContainingViewHolder(list.row(1))!!
        // The draggable module's start, moving and end callbacks are called directly, in that
        // order, as the item touch helper would call them for a drag from row 1 onto row 0. The
        // end callback is the step that hands on the new order.
        rows.draggableModule.onItemDragStart(from)
        rows.draggableModule.onItemDragMoving(from, list.findContainingViewHolder(list.row(0))!!)
        rows.draggableModule.onItemDragEnd(from)
        assertEquals(listOf(second, first), rows.data.take(2).map { it.id })
        waitFor("stored") {
            // Only vendor 101's level-1 groups are compared, meaning records whose parentId is
            // empty. For example, stored groups A then B must read B then A in their first two
            // places after the drag.
            StandIn.server.records("goodsGroups").filter { it.get("vendorId").asString == "101" && it.get("parentId").asString.isEmpty() }
                .map { it.get("id").asString }.take(2) == listOf(second, first)
        }
    }
}
