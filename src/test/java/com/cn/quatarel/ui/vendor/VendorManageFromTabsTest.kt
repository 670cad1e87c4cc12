/*
 * Drives the shop management menu inside a launched MainActivity under Robolectric and checks both
 * the screens it opens and what StandIn.server stores after edits. Every test signs in through
 * signIn and then runs inside onManageMenu, which hands over the NavHostFragment and the loaded
 * VendorManageFragment. Navigation is checked through opens: it runs a click, drains the main
 * looper, and asserts the class and resumed state of the nav host's primary fragment. List rows
 * are reached through clickRow or row, which force a measure and layout so that view holders
 * exist. Tests that rename the shop or change its code write the old value back through the API at
 * the end, so the next test sees the same shop.
 */
package com.cn.quatarel.ui.vendor

import app.api.waitFor
import app.api.texts
import app.api.barTitle
import app.api.dialogView
import app.api.tap
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.api.StandIn
import app.prefs.CacheStore
import app.notifyset.VendorMenuAdapter
import com.cn.quatarel.ui.main.MainActivity
import com.cn.quatarel.ui.vendor.announcement.VendorAnnouncementListFragment
import com.cn.quatarel.ui.vendor.page.VendorPageFragment
import com.cn.quatarel.ui.vendor.role.RoleManageFragment
import com.cn.quatarel.ui.vendor.setting.VendorSettingFragment
import com.cn.quatarel.ui.vendor.status.BusinessStatusFragment
import com.cn.quatarel.ui.vendor.workers.WorkersManageFragment
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.role.RoleAdapter
import app.role.SelectLimitEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.ui.vendor.role.AddRoleFragment
import com.cn.quatarel.ui.vendor.role.RoleDetailFragment
import com.cn.quatarel.ui.vendor.role.RoleLimitSelectFragment
import com.cn.quatarel.ui.vendor.workers.AddWorkersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** From the home tab's shop-management tile (code 0310): the management menu and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class VendorManageFromTabsTest {

    /**
     * Runs before each test, ahead of any activity launch: it clears the first-open flag, then
     * signs in and loads the user through StandIn, in that order.
     */
    @Before
    fun signIn() {
        CacheStore.setFirstOpen(false)
        StandIn.signIn()
        StandIn.loadUser()
    }

    /**
     * A RecyclerView under Robolectric has no size until it is measured, so no rows are bound. An
     * exact 1080×4000 measure and layout binds the visible rows, so
     * findViewHolderForAdapterPosition can return a holder. The !! throws when the position is
     * unbound or -1, for example when row() finds no matching code. Idling the looper after the
     * click runs any navigation or dialog that the click posted.
     */
    private fun RecyclerView.clickRow(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * NavHostFragment makes each destination the primary navigation fragment of its child manager,
     * so this is the screen currently on top. The !! throws when nothing is shown.
     */
    private val NavHostFragment.shown: Fragment get() = childFragmentManager.primaryNavigationFragment!!

    /** Opens the management menu as the home tile does and hands over the nav host and the menu. */
    private fun onManageMenu(block: (NavHostFragment, VendorManageFragment) -> Unit) {
        // The scenario is closed by use once block returns, and block runs on the main thread
        // inside onActivity. The first idle lets the start destination attach before the nav host
        // is looked up.
        ActivityScenario.launch(MainActivity::class.java).use { sc -> sc.onActivity { activity ->
            ShadowLooper.idleMainLooper()
            // single() throws unless exactly one NavHostFragment is attached to the activity.
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            VendorManageFragment.navigateTo(host.navController)
            ShadowLooper.idleMainLooper()
            val menu = host.shown as VendorManageFragment
            // The menu fills its list asynchronously, so row() lookups would return -1 before at
            // least one item is present.
            waitFor { (menu.binding.list.adapter?.itemCount ?: 0) > 0 }
            block(host, menu)
        } }
    }

    /**
     * The click usually only posts the navigation, and idling commits it before shown is read. The
     * check compares javaClass for equality, so a subclass of expected fails. The returned
     * fragment lets callers cast it and reach its binding.
     */
    private fun NavHostFragment.opens(expected: Class<*>, click: () -> Unit): Fragment {
        click()
        ShadowLooper.idleMainLooper()
        val f = shown
        assertEquals(expected, f.javaClass)
        assertTrue(f.isResumed)
        return f
    }

    /**
     * This is the index of the first menu entry with the given code, or -1 when there is none.
     * clickRow uses it directly as the adapter position.
     */
    private fun VendorManageFragment.row(code: String): Int =
        (binding.list.adapter as VendorMenuAdapter).data.indexOfFirst { it.code == code }

    /**
     * linkedMapOf keeps insertion order, so the screens open in the listed order. Each
     * popBackStack returns to the menu, so every row click starts from the same menu instance.
     * Only codes present in titles get a title check. The settings entry is a separate view rather
     * than a list row, so it is checked last through llVendorSetting.
     */
    @Test
    fun menuOpensEachShopScreen() = onManageMenu { host, menu ->
        val screens = linkedMapOf(
            "3" to VendorAnnouncementListFragment::class.java, "4" to BusinessStatusFragment::class.java,
            "5" to TransactionSettingFragment::class.java, "6" to GoodsSettingFragment::class.java,
            "7" to AddGoodsNotifyFragment::class.java, "11" to VendorPageFragment::class.java,
            "12" to RoleManageFragment::class.java, "13" to WorkersManageFragment::class.java)
        // the bar on top of each page shows its title (back is the bar's own)
        val titles = mapOf("3" to "店铺公告", "11" to "店铺微页面", "13" to "员工管理")
        assertEquals("店铺管理", menu.requireView().barTitle())
        for ((code, screen) in screens) {
            val shown = host.opens(screen) { menu.binding.list.clickRow(menu.row(code)) }
            titles[code]?.let { assertEquals(it, shown.requireView().barTitle()) }
            // Idling after the pop resumes the menu before the next row is clicked. Without it,
            // the next opens call could read a stale shown fragment.
            host.navController.popBackStack(); ShadowLooper.idleMainLooper()
        }
        assertEquals(View.VISIBLE, menu.binding.llVendorSetting.visibility)
        val settings = host.opens(VendorSettingFragment::class.java) { menu.binding.llVendorSetting.performClick() }
        assertEquals("店铺设置", settings.requireView().barTitle())
    }

    /**
     * This does the same forced layout as clickRow, but it returns the item view without clicking,
     * so tests can read its texts or tap buttons inside it. Callers call it again after each
     * change, because a rebind can replace the view.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * last() picks the most recently added dialog fragment in this fragment's child manager. Its
     * window's decor view is the root that is searched for the dialog's own ids. This throws when
     * no dialog fragment is attached.
     */
    private fun Fragment.lastDialog(): View =
        childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireDialog().window!!.decorView

    /**
     * Pops one back-stack entry and idles, so the previous screen is resumed before the caller
     * continues.
     */
    private fun back(host: NavHostFragment) { host.navController.popBackStack(); ShadowLooper.idleMainLooper() }

    /**
     * Settings rows are plain strings in the adapter data. Their adapter position adds
     * headerLayoutCount, because BaseQuickAdapter puts header views before the data rows. With one
     * header and 店铺名称 at data index 0, for example, the click goes to position 1. After saving,
     * the test checks vendor 101's record, waits for the row to show the new name, and then
     * restores 晨光小店.
     */
    @Test
    fun shopNameChangedFromTheShopSettingsShowsInItsRow() = onManageMenu { host, menu ->
        val settings = host.opens(VendorSettingFragment::class.java) { menu.binding.llVendorSetting.performClick() } as VendorSettingFragment
        val rows = settings.binding.recyclerView
        val adapter = rows.adapter as BaseQuickAdapter<*, *>
        // Both conditions are needed: the setting must have loaded successfully, and the rows must
        // be built, or indexOf would return -1.
        waitFor { settings.viewModel.vendorSetting.value?.isSuccess() == true && adapter.data.contains("店铺名称") }
        val edit = host.opens(com.cn.quatarel.ui.vendor.setting.SetVendorNameFragment::class.java) {
            rows.clickRow(adapter.headerLayoutCount + adapter.data.indexOf("店铺名称"))
        } as com.cn.quatarel.ui.vendor.setting.SetVendorNameFragment
        edit.binding.noEmojiEditText.setText("晨光旗舰店")
        ShadowLooper.idleMainLooper()
        edit.binding.tvSave.performClick()
        // Saving pops back to the settings screen, and the server record is read only after that
        // return.
        waitFor { host.shown is VendorSettingFragment }
        assertEquals("晨光旗舰店", StandIn.server.record("vendors", "101")["name"].asString)
        val shown = host.shown as VendorSettingFragment
        // The row is fetched again on every poll, because the list rebinds once the reloaded name
        // arrives.
        waitFor { texts(shown.binding.recyclerView.row(adapter.headerLayoutCount + adapter.data.indexOf("店铺名称"))).contains("晨光旗舰店") }
        // the shop takes its name back, as the other tests find it
        app.api.ApiProvider.apiService.updateBaseVendorInfo(mapOf("name" to "晨光小店")).execute()
    }

    /**
     * status() reads the single businessStatus record for vendor 101, and single throws when there
     * are zero or several. The test flips whatever value is stored: from 1 it taps dialog row 1
     * and expects 0, and otherwise it taps row 0 and expects 1. It therefore passes from either
     * starting state only while dialog row 0 saves 1 and row 1 saves 0.
     */
    @Test
    fun businessStatusPickedOnItsScreenIsSaved() = onManageMenu { host, menu ->
        fun status() = StandIn.server.records("businessStatus").single { it["vendorId"].asString == "101" }["status"].asString
        val before = status()
        val screen = host.opens(BusinessStatusFragment::class.java) { menu.binding.list.clickRow(menu.row("4")) } as BusinessStatusFragment
        waitFor { screen.viewModel.loadResult().value?.isFinished == true }
        assertTrue(texts(screen.requireView()).containsAll(listOf("经营状态", "保存")))
        // fifthFrame opens the status picker dialog, and idling attaches that dialog so lastDialog
        // can find it.
        screen.binding.fifthFrame.performClick()
        ShadowLooper.idleMainLooper()
        screen.lastDialog().findViewById<RecyclerView>(R.id.recyclerView).clickRow(if (before == "1") 1 else 0)
        screen.binding.textView.performClick()
        // Saving through textView returns to the menu, so the menu is shown again before the
        // server record is compared.
        waitFor { host.shown is VendorManageFragment }
        assertEquals(if (before == "1") "0" else "1", status())
    }

    /**
     * This first checks the help icon, which lives inside the NToolbar, and its picture dialog,
     * which a tap on the image closes. It then writes an announcement and waits for it in the
     * list. The rows adapter is captured before navigating away, and the final wait reads that
     * same adapter after the return.
     */
    @Test
    fun announcementWrittenOnItsScreenIsListed() = onManageMenu { host, menu ->
        val list = host.opens(VendorAnnouncementListFragment::class.java) { menu.binding.list.clickRow(menu.row("3")) } as VendorAnnouncementListFragment
        // the help icon sits at the bar's end, 新建公告 is a button under the list
        assertTrue(list.binding.ivQuestion.parent is com.cn.quatarel.widget.NToolbar)
        // its tap shows the explanation picture that the tip names (served by the stand-in); a tap on the picture closes it
        assertTrue(StandIn.server.file(StandIn.server.record("tips", "vendor_announcement")!!["value"].asString) != null)
        list.binding.ivQuestion.performClick()
        val pic = list.dialogView().findViewById<android.widget.ImageView>(R.id.iv_pic)
        waitFor { pic.drawable is android.graphics.drawable.BitmapDrawable }
        pic.performClick()
        waitFor { list.childFragmentManager.fragments.none { it is DialogFragment } }
        val rows = list.binding.recyclerView.adapter as announcement.AnnouncementAdapter
        // 全场满99减20 is an announcement already held by the server, so its arrival shows that the
        // first load has finished.
        waitFor { rows.data.any { it.content == "全场满99减20" } }
        val add = host.opens(com.cn.quatarel.ui.vendor.announcement.AddAnnouncementFragment::class.java) { list.binding.tvAdd.performClick() }
            as com.cn.quatarel.ui.vendor.announcement.AddAnnouncementFragment
        assertTrue(texts(add.requireView()).containsAll(listOf("新建公告", "发布时间", "保存")))
        add.binding.input.setText("元旦休息三天")
        ShadowLooper.idleMainLooper()
        // label acts as the save control, and the final wait needs both the return to the list and
        // the new content in its data.
        add.binding.label.performClick()
        waitFor { host.shown is VendorAnnouncementListFragment && rows.data.any { it.content == "元旦休息三天" } }
    }

    /**
     * The role half adds 仓库主管 through the permission tree. It checks that the role is listed once,
     * that its saved ids and description are right, and that its detail header shows them. The
     * staff half gives a new worker that role, then disables and deletes the worker. The record
     * from the first half links the two through roleId.
     */
    @Test
    fun roleWithOrderPermissionsThenStaffWithThatRoleIsDisabledAndDeleted() = onManageMenu { host, menu ->
        // roles: add one with the order permissions picked in the tree, see it listed and in its detail
        val roles = host.opens(RoleManageFragment::class.java) { menu.binding.list.clickRow(menu.row("12")) } as RoleManageFragment
        val roleRows = roles.binding.recyclerView.adapter as RoleAdapter
        waitFor { roleRows.data.any { it.roleName == "店员" } }
        // the system roles the app puts first are not listed a second time
        assertEquals(1, roleRows.data.count { it.roleName == "店主" })
        assertTrue(texts(roles.requireView()).containsAll(listOf("角色管理", "添加")))
        val add = host.opens(AddRoleFragment::class.java) { roles.binding.tvAdd.performClick() } as AddRoleFragment
        add.binding.etRoleName.setText("仓库主管")
        add.binding.etRoleDesc.setText("负责发货")
        assertEquals("未选择", add.binding.tvRoleLimit.text.toString())
        val picker = host.opens(RoleLimitSelectFragment::class.java) { add.binding.tvRoleLimit.performClick() } as RoleLimitSelectFragment
        val tree = picker.binding.rvList.adapter as BaseQuickAdapter<*, *>
        waitFor { tree.data.any { (it as SelectLimitEntity).name == "订单管理" } }
        assertEquals("角色权限", picker.requireView().barTitle())
        // 全选 shows its check while it has every row picked
        picker.binding.ctvCheckAll.performClick(); ShadowLooper.idleMainLooper()
        assertTrue(picker.binding.ctvCheckAll.isChecked)
        // The 600 ms wait clears the 500 ms window, so the second tap is not dropped and unchecks
        // every row.
        Thread.sleep(600) // its taps within 500 ms of the last are dropped
        picker.binding.ctvCheckAll.performClick(); ShadowLooper.idleMainLooper()
        assertTrue(!picker.binding.ctvCheckAll.isChecked)
        // The position adds the tree's header count to the data index. The saved role must later
        // hold exactly m11 and m12, so this single tap on 订单管理 is expected to pick both ids.
        picker.binding.rvList.clickRow(tree.headerLayoutCount + tree.data.indexOfFirst { (it as SelectLimitEntity).name == "订单管理" })
        picker.binding.btnConfirm.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("已选择", (host.shown as AddRoleFragment).binding.tvRoleLimit.text.toString())
        (host.shown as AddRoleFragment).binding.tvSave.performClick()
        waitFor { host.shown is RoleManageFragment && roleRows.data.any { it.roleName == "仓库主管" } }
        // The extra wait and idle let any second load answer and replace the list, so the counts
        // that follow see the final data.
        Thread.sleep(500); ShadowLooper.idleMainLooper() // any second load has answered
        // one add lists the owner, the clerk and the new role once each
        assertEquals(listOf(1, 1, 1), listOf("店主", "店员", "仓库主管").map { n -> roleRows.data.count { it.roleName == n } })
        val saved = StandIn.server.records("roles").single { it["roleName"].asString == "仓库主管" }
        // List equality here also checks order: m11 must come before m12.
        assertEquals(listOf("m11", "m12"), saved["menuIdList"].asJsonArray.map { it.asString })
        assertEquals("负责发货", saved["description"].asString)
        val detail = host.opens(RoleDetailFragment::class.java) {
            roles.binding.recyclerView.clickRow(roleRows.headerLayoutCount + roleRows.data.indexOfFirst { it.roleName == "仓库主管" })
        } as RoleDetailFragment
        waitFor { (detail.binding.rv.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        // the header shows the role's name and description under their captions
        waitFor { texts(detail.headerBinding.root).containsAll(listOf("角色名称", "仓库主管", "角色描述", "负责发货")) }
        // Two pops go from the detail screen back to the role list, and then back to the menu.
        back(host); back(host)

        // staff: add one with that role, disable, delete
        val staff = host.opens(WorkersManageFragment::class.java) { menu.binding.list.clickRow(menu.row("13")) } as WorkersManageFragment
        val staffRows = staff.binding.rv.adapter as BaseQuickAdapter<*, *>
        waitFor { staffRows.data.isNotEmpty() }
        val worker = host.opens(AddWorkersFragment::class.java) { staff.binding.tvAdd.performClick() } as AddWorkersFragment
        // a clerk's role can be picked (only the shop's own account keeps its role)
        assertTrue(worker.binding.tvRole.isEnabled)
        worker.binding.etUsername.setText("13700002222")
        worker.binding.etName.setText("赵仓管")
        worker.binding.etContact.setText("13700002222")
        worker.binding.tvRole.performClick()
        waitFor { worker.childFragmentManager.fragments.any { it is DialogFragment } }
        val picks = worker.lastDialog().findViewById<RecyclerView>(R.id.recyclerView)
        val pickAdapter = picks.adapter as BaseQuickAdapter<*, *>
        // The role picker dialog is indexed by data position with no header offset. Its rows are
        // SingleSelectEntity items matched on title.
        picks.clickRow(pickAdapter.data.indexOfFirst { (it as app.cashout.model.SingleSelectEntity).title == "仓库主管" })
        assertEquals("仓库主管", worker.binding.tvRole.text.toString())
        worker.binding.tvSave.performClick()
        // row() is computed again on every use, because the list reloads after save, disable and
        // delete. It returns -1 once the worker is gone, which the final wait relies on.
        fun row() = staffRows.data.indexOfFirst { (it as com.cn.quatarel.repository.entity.WorkersEntity).fullName == "赵仓管" }
        waitFor { host.shown is WorkersManageFragment && row() >= 0 }
        val record = StandIn.server.records("workers").single { it["fullName"].asString == "赵仓管" }
        // The worker's roleId must equal the id of the role saved above.
        assertEquals(saved["id"].asString, record["roleId"].asString)
        assertEquals("仓库主管", staff.binding.rv.row(row()).findViewById<TextView>(R.id.tv_role).text.toString())
        // Disabling goes through a confirm dialog, and the test then waits for the server flag
        // before waiting for the row's status text.
        staff.binding.rv.row(row()).findViewById<View>(R.id.btn_disable).performClick()
        ShadowLooper.idleMainLooper()
        staff.lastDialog().findViewById<TextView>(R.id.confirmText).performClick()
        waitFor { StandIn.server.record("workers", record["id"].asString)["disabled"].asBoolean }
        waitFor { staff.binding.rv.row(row()).findViewById<TextView>(R.id.tv_status).text.toString() == "已失效" }
        // Deleting also asks for confirmation. The final wait needs the row gone from the list and
        // the record gone from the server.
        staff.binding.rv.row(row()).findViewById<View>(R.id.btn_delete).performClick()
        ShadowLooper.idleMainLooper()
        staff.lastDialog().findViewById<TextView>(R.id.confirmText).performClick()
        waitFor { row() < 0 && StandIn.server.records("workers").none { it["fullName"].asString == "赵仓管" } }
    }

    /**
     * pos is computed once and reused after returning, on the assumption that the settings rows
     * keep their order. After saving, the row shows 已填写 rather than the title itself.
     */
    @Test
    fun shareTitleTypedOnItsScreenIsSavedAndShownInItsRow() = onManageMenu { host, menu ->
        val settings = host.opens(VendorSettingFragment::class.java) { menu.binding.llVendorSetting.performClick() } as VendorSettingFragment
        val adapter = settings.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
        waitFor { settings.viewModel.vendorSetting.value?.isSuccess() == true && adapter.data.contains("分享标题") }
        val pos = adapter.headerLayoutCount + adapter.data.indexOf("分享标题")
        val edit = host.opens(com.cn.quatarel.ui.vendor.setting.SetShareTitleFragment::class.java) {
            settings.binding.recyclerView.clickRow(pos)
        } as com.cn.quatarel.ui.vendor.setting.SetShareTitleFragment
        // titled; 保存 off and pale until the title changes
        assertEquals("分享标题", edit.requireView().barTitle())
        // This compares the packed ARGB color of the save button's current background state
        // against a fixed value. background.current is the drawable that the state list currently
        // shows.
        assertEquals(0xFFB8C7DE.toInt(), (edit.binding.tvSave.background.current as android.graphics.drawable.GradientDrawable).color!!.defaultColor)
        edit.binding.etName.setText("好物都在晨光")
        ShadowLooper.idleMainLooper()
        // Typing a new title, followed by an idle so the text watcher runs, is what enables
        // saving.
        assertTrue(edit.binding.tvSave.isEnabled)
        edit.binding.tvSave.performClick()
        waitFor { host.shown is VendorSettingFragment }
        assertEquals("好物都在晨光", StandIn.server.record("vendors", "101")["shareTitle"].asString)
        assertTrue(texts((host.shown as VendorSettingFragment).binding.recyclerView.row(pos)).contains("已填写"))
    }

    /**
     * old is read from vendor 101's record and is also expected to show in the 店铺码 row. Five
     * characters keep 确定 disabled and six enable it, and the save passes through a confirm dialog.
     * Afterwards the new code must be in both the server record and UserSession, and the old code
     * is written back at the end.
     */
    @Test
    fun shopCodeTypedOnItsScreenIsSaved() = onManageMenu { host, menu ->
        val settings = host.opens(VendorSettingFragment::class.java) { menu.binding.llVendorSetting.performClick() } as VendorSettingFragment
        val adapter = settings.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
        waitFor { settings.viewModel.vendorSetting.value?.isSuccess() == true && adapter.data.contains("店铺码") }
        val old = StandIn.server.record("vendors", "101")["invitationCode"].asString
        val pos = adapter.headerLayoutCount + adapter.data.indexOf("店铺码")
        assertTrue(texts(settings.binding.recyclerView.row(pos)).contains(old))
        val edit = host.opens(com.cn.quatarel.ui.vendor.setting.SetInvitationCodeFragment::class.java) {
            settings.binding.recyclerView.clickRow(pos)
        } as com.cn.quatarel.ui.vendor.setting.SetInvitationCodeFragment
        val b = edit.binding
        // the current code is shown; 确定 off and pale until a different 6-character code is typed
        waitFor { b.nameInput.text.toString() == old }
        assertTrue(!b.tvConfirm.isEnabled)
        assertEquals(0xFFB8C7DE.toInt(), (b.tvConfirm.background.current as android.graphics.drawable.GradientDrawable).color!!.defaultColor)
        // NEW20 has five characters, so 确定 stays disabled. NEW202 has six and differs from old, so
        // it enables 确定.
        b.nameInput.setText("NEW20"); ShadowLooper.idleMainLooper()
        assertTrue(!b.tvConfirm.isEnabled)
        b.nameInput.setText("NEW202"); ShadowLooper.idleMainLooper()
        assertTrue(b.tvConfirm.isEnabled)
        b.tvConfirm.tap()
        edit.dialogView().findViewById<View>(R.id.confirmText).tap()
        waitFor { host.shown is VendorSettingFragment }
        assertEquals("NEW202", StandIn.server.record("vendors", "101")["invitationCode"].asString)
        assertEquals("NEW202", app.prefs.UserSession.getInvitationCode())
        // the shop takes its code back, as the other tests find it
        app.api.ApiProvider.apiService.updateBaseVendorInfo(mapOf("invitationCode" to old)).execute()
    }
}
