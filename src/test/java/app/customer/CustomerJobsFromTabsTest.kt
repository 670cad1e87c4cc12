/*
 * Tests the customer, message-setting, label and rights-card screens, reached the way a user
 * reaches them. fromTool opens the tabs, switches MainFragment to page 2, finds the first shortcut
 * tile showing the tool's name and taps it. fromCustomer goes on from that customer list to one
 * buyer's detail. Each test then fills forms and taps through a flow, checking both the screen and
 * StandIn.server's stored records. Because answers arrive on IO threads, each check runs through
 * waitFor. The @Before signs in and loads the user and permission codes before any activity
 * launches. Many entered names carry a nanoTime suffix, so checks match only this run's records on
 * a server that lasts for the whole JVM.
 */
package app.customer

import app.api.barTitle
import app.api.waitFor
import app.api.texts
import app.api.findText
import app.api.row as tallRow
import app.shortcut.ShortcutListFragment
import com.cn.quatarel.ui.customer.MyCustomerListFragment
import com.cn.quatarel.ui.main.MainFragment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.api.StandIn
import app.prefs.CacheStore
import app.rights.RightsCardListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.ui.customer.CustomerDetailFragment
import com.cn.quatarel.ui.customer.label.AddLabelFragment
import com.cn.quatarel.ui.customer.label.LabelManageFragment
import com.cn.quatarel.ui.customer.label.LabelUsageFragment
import com.cn.quatarel.ui.main.MainActivity
import com.cn.quatarel.ui.message.setting.EditQuickReplyFragment
import com.cn.quatarel.ui.message.setting.EditWelcomeFragment
import com.cn.quatarel.ui.message.setting.QuickReplyListFragment
import com.cn.quatarel.ui.message.setting.UsualQuestionSettingFragment
import com.cn.quatarel.ui.rights.card.RightsCardDetailFragment
import com.cn.quatarel.ui.rights.card.RightsCardFragment
import com.cn.quatarel.ui.vendor.leavemsg.EditLeaveMsgTemplateFragment
import com.cn.quatarel.ui.vendor.leavemsg.LeaveMsgTemplateListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Jobs of the customer, message-setting, label and rights-card screens, opened as the tabs' tools and modules open them. */
@RunWith(RobolectricTestRunner::class)
class CustomerJobsFromTabsTest {

    @Before
    fun signIn() {
        CacheStore.setFirstOpen(false)
        StandIn.signIn()
        StandIn.loadUser()
    }

    /**
     * Lays the list out on a 1080 x 1920 screen, shorter than the shared helper imported as
     * tallRow (4000 high). Only rows that fit in that height get a view holder, so a position
     * below it makes the !! throw. tallRow is used where rows may sit further down, as in the tool
     * grids, the customer list and the tag list.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A tap a second after the last one (some buttons drop taps within 500 ms of the clock's start). */
    private fun View.click() {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        // Idling right after the click runs the posted work, such as a navigation, before the
        // caller's next step.
        performClick(); ShadowLooper.idleMainLooper()
    }

    /**
     * Reads a collection straight from the server's store, so checks see what the backend kept
     * rather than what a screen shows.
     */
    private fun records(coll: String) = StandIn.server.records(coll)

    /** Opens the app on its tabs, runs [go] (what the tab's tile runs) and hands over the nav host. */
    private fun fromTabs(go: (NavController) -> Unit, job: (NavHostFragment) -> Unit) {
        // use closes the scenario when the block returns, so all work and checks must happen
        // inside onActivity.
        ActivityScenario.launch(MainActivity::class.java).use { sc ->
            sc.onActivity { activity ->
                ShadowLooper.idleMainLooper()
                // single fails unless the activity holds exactly one NavHostFragment.
                val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
                // go runs first and the looper is idled before job, so any navigation go starts
                // has settled.
                go(host.navController)
                ShadowLooper.idleMainLooper()
                job(host)
            }
        }
    }

    /** Opens the app on its 工作台 tab and taps the tool named [name] (the stand-in's tools list), as a user does. */
    private fun fromTool(name: String, job: (NavHostFragment) -> Unit) = fromTabs({}) { host ->
        val main = host.shown<MainFragment>()
        // Switches the main screen to the page at index 2, whose child ShortcutListFragment holds
        // the tool groups.
        main.selectPage(2)
        val groups = main.childFragmentManager.fragments.filterIsInstance<ShortcutListFragment>().single().binding.listView
        // More than 3 groups means the tool list has loaded before its rows are laid out.
        waitFor { (groups.adapter?.itemCount ?: 0) > 3 }
        // Each group row nests a RecyclerView of tiles, and tallRow lays out both levels so that
        // every group and every tile has a view.
        val tools = (0 until groups.adapter!!.itemCount).map { groups.tallRow(it).findViewById<RecyclerView>(R.id.shortcutHolderView) }
        // The first tile, across all groups, with a TextView whose whole text equals the name is
        // tapped; first throws if none matches.
        tools.flatMap { t -> (0 until t.adapter!!.itemCount).map { t.tallRow(it) } }.first { name in texts(it) }.click()
        job(host)
    }

    /** From the 工作台's 我的客户, taps the row of customer [buyerId]: the detail as a user opens it. */
    private fun fromCustomer(buyerId: String, job: (NavHostFragment) -> Unit) = fromTool("我的客户") { host ->
        val list = host.shown<MyCustomerListFragment>()
        val rows = list.binding.rv.adapter as app.customer.ui.CustomerListAdapter
        waitFor { rows.data.any { it.buyerId == buyerId } }
        // Waits for the buyer's row, then taps it at its adapter position using the tall layout.
        list.binding.rv.tallRow(rows.data.indexOfFirst { it.buyerId == buyerId }).click()
        job(host)
    }

    /**
     * Waits until the nav host's top screen is a T and returns it; if no such screen arrives
     * within 5 s, waitFor fails.
     */
    private inline fun <reified T : Fragment> NavHostFragment.shown(): T {
        waitFor { childFragmentManager.primaryNavigationFragment is T }
        return childFragmentManager.primaryNavigationFragment as T
    }

    /**
     * Unlike the shared dialogView, returns the last DialogFragment's own view rather than its
     * window decor, so lookups stay within the dialog's layout.
     */
    private fun Fragment.dialog(): View {
        waitFor { childFragmentManager.fragments.any { it is DialogFragment } }
        return childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()
    }

    @Test
    fun quickReplyAddedFromToolsIsStoredAndListed() {
        val text = "稍等，马上为您查询" + System.nanoTime() % 1000
        fromTool("快捷回复") { host ->
            val list = host.shown<QuickReplyListFragment>()
            // The bar title must be shown, not merely present in the layout.
            assertTrue(app.api.findText(list.requireView(), "快捷回复")!!.isShown)
            // Waits for seeded reply ar1, so the list has loaded before the add.
            waitFor { list.adapter.data.any { it.id == "ar1" } }
            assertEquals("添加", list.binding.tvAdd.text.toString())
            list.binding.tvAdd.click()
            val edit = host.shown<EditQuickReplyFragment>()
            edit.binding.contentEdit.setText(text)
            assertEquals("保存", edit.binding.updateText.text.toString())
            edit.binding.updateText.click()
            // The save is checked first in the server's autoReplies, then in the list after
            // returning, covering both the write and the reload.
            waitFor { records("autoReplies").any { it.get("content")?.asString == text } }
            val back = host.shown<QuickReplyListFragment>()
            waitFor { back.adapter.data.any { it.content == text } }
            // its 删除, confirmed, deletes it on the server too
            val id = back.adapter.data.single { it.content == text }.id
            back.binding.recyclerView.row(back.adapter.data.indexOfFirst { it.id == id }).findViewById<TextView>(R.id.tv_del).run { assertEquals("删除", this.text.toString()); click() }
            // The delete is only sent once the confirm dialog's confirmText is tapped.
            back.dialog().findViewById<View>(R.id.confirmText).click()
            // Both must hold: the reply is gone from the server's autoReplies and from the
            // adapter.
            waitFor { records("autoReplies").none { it.get("id")?.asString == id } && back.adapter.data.none { it.id == id } }
        }
    }

    @Test
    fun welcomeMessageAndACommonQuestionSavedFromTools() {
        val text = "欢迎光临，有事请留言" + System.nanoTime() % 1000
        fromTool("常见问题") { host ->
            val screen = host.shown<UsualQuestionSettingFragment>()
            // Waits for seeded question q1, so the screen's questions have loaded.
            waitFor { screen.viewModel.questionsLiveData.value?.data?.any { it.id == "q1" } == true }
            // The welcome text and the add-question button sit in the list's header layout, not in
            // a row.
            val header = (screen.binding.rv.adapter as BaseQuickAdapter<*, *>).headerLayout!!
            // Reads shop 101's stored welcome, so the header is compared with what the backend
            // holds; single fails if the shop has none or several.
            val current = records("welcomes").single { it.get("vendorId").asString == "101" }.get("content").asString
            waitFor { header.findViewById<TextView>(R.id.tv_welcome).text.toString() == current }
            assertEquals("常见问题", screen.binding.root.findViewById<com.cn.quatarel.widget.NToolbar>(R.id.app_toolbar).title)
            header.findViewById<TextView>(R.id.iv_edit_welcome).apply { assertEquals("编辑", this.text.toString()) }.click()
            val edit = host.shown<EditWelcomeFragment>()
            edit.binding.inputEdit.setText(text)
            // Tapping clearText saves the welcome on this screen: the next line waits for the
            // typed text in the server's welcomes.
            edit.binding.clearText.click()
            waitFor { records("welcomes").any { it.get("content")?.asString == text } }
            val back = host.shown<UsualQuestionSettingFragment>()
            // Checks the header fetched before editing, so the returning screen must still be
            // showing that same header view.
            waitFor { header.findViewById<TextView>(R.id.tv_welcome).text.toString() == text }
            val question = "能开票吗" + System.nanoTime() % 100
            (back.binding.rv.adapter as BaseQuickAdapter<*, *>).headerLayout!!.findViewById<View>(R.id.tv_add_question).click()
            val add = host.shown<com.cn.quatarel.ui.message.setting.EditUsualQuestionFragment>()
            add.binding.tvQuestion.setText(question)
            add.binding.tvAnswer.setText("可以开具电子发票")
            // The title and the save button's label are compared as one pair.
            assertEquals("新增常见问题" to "保存", add.binding.toolbar.title.toString() to add.binding.tvSave.text.toString())
            add.binding.tvSave.click()
            // The stored record must hold both this run's question and the fixed answer.
            waitFor { records("questions").any { it.get("question")?.asString == question && it.get("answer")?.asString == "可以开具电子发票" } }
            val list = host.shown<UsualQuestionSettingFragment>()
            waitFor { list.viewModel.questionsLiveData.value?.data?.any { it.question == question } == true }
        }
    }

    @Test
    fun leaveMsgTemplateOpenedFromToolsAndRenamed() {
        fromTool("留言模板") { host ->
            val list = host.shown<LeaveMsgTemplateListFragment>()
            val rows = list.binding.recyclerView
            val adapter = rows.adapter as BaseQuickAdapter<*, *>
            // Waits for seeded template lm1 and opens it at its adapter position.
            waitFor { adapter.data.any { (it as com.cn.quatarel.repository.entity.LeaveMsgTemplateEntity).id == "lm1" } }
            rows.row(adapter.data.indexOfFirst { (it as com.cn.quatarel.repository.entity.LeaveMsgTemplateEntity).id == "lm1" }).click()
            val edit = host.shown<EditLeaveMsgTemplateFragment>()
            // The edit screen loads the template's name before the field is changed.
            waitFor { edit.viewModel.templateName.value == "生日蛋糕留言" }
            assertEquals("生日蛋糕留言", edit.binding.etName.text.toString())
            edit.binding.etName.setText("蛋糕祝福语")
            edit.binding.tvSave.click()
            // The rename is checked on the stored lm1 record.
            waitFor { StandIn.server.record("leaveMsgTemplates", "lm1").get("name")?.asString == "蛋糕祝福语" }
            // Waits for the list to be on top again; the rows view and adapter taken earlier are
            // reused.
            host.shown<LeaveMsgTemplateListFragment>()
            // the renamed row keeps its field summary, and its button deletes
            val row = rows.row(adapter.data.indexOfFirst { (it as com.cn.quatarel.repository.entity.LeaveMsgTemplateEntity).id == "lm1" })
            // The renamed row must show the new name, its field summary and the delete label.
            waitFor { texts(row).containsAll(listOf("蛋糕祝福语", "姓名、电话", "删除")) }
        }
    }

    @Test
    fun leaveMsgTemplateMadeWithATypedFieldAndItsFormat() {
        fromTool("留言模板") { host ->
            val list = host.shown<LeaveMsgTemplateListFragment>()
            list.binding.tvAddNew.click()
            val edit = host.shown<EditLeaveMsgTemplateFragment>()
            edit.binding.etName.setText("预约留言")
            val fields = edit.binding.recyclerView
            // A new template starts with a field row at position 0, whose title is typed and whose
            // type picker is opened in place.
            fields.row(0).findViewById<EditText>(R.id.et_title).setText("联系电话")
            fields.row(0).findViewById<View>(R.id.btn_select).click()
            val choices = edit.dialog().findViewById<RecyclerView>(R.id.recyclerView)
            // Picks the type by its index in the view model's fieldTypes, so the dialog's rows are
            // taken to follow that list's order.
            choices.row(edit.viewModel.fieldTypes.indexOfFirst { it.title == "手机号" }).click()
            // Once the choice is applied, the field's select button shows the chosen type's title.
            waitFor { fields.row(0).findViewById<TextView>(R.id.btn_select).text.toString() == "手机号" }
            edit.binding.tvSave.click()
            waitFor { records("leaveMsgTemplates").any { it.get("name").asString == "预约留言" } }
            val saved = records("leaveMsgTemplates").first { it.get("name").asString == "预约留言" }
            // The saved template holds exactly one field, with the typed title and stored type 3
            // for the type picked here.
            val field = saved.getAsJsonArray("list").single().asJsonObject
            assertEquals("联系电话", field.get("title").asString)
            assertEquals(3, field.get("type").asInt)
            val back = host.shown<LeaveMsgTemplateListFragment>()
            val rows = back.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
            // Back on the list, the new row's desc is the field's title.
            waitFor { rows.data.any { (it as com.cn.quatarel.repository.entity.LeaveMsgTemplateEntity).let { t -> t.name == "预约留言" && t.desc == "联系电话" } } }
        }
    }

    @Test
    fun rightsCardsListedThenDetailAndIssue() {
        fromTool("权益卡") { host ->
            val tabs = host.shown<RightsCardFragment>()
            // The tab screen holds RightsCardListFragment pages, and the first one is used.
            val page = tabs.childFragmentManager.fragments.filterIsInstance<RightsCardListFragment>().first()
            val rows = page.binding.recyclerView
            val adapter = rows.adapter as BaseQuickAdapter<*, *>
            waitFor { adapter.data.isNotEmpty() }
            // Opens whichever card is first, then waits for the issue button to be shown before
            // tapping it.
            rows.row(0).click()
            val detail = host.shown<RightsCardDetailFragment>()
            waitFor { detail.binding.tvIssue.isShown }
            detail.binding.tvIssue.click()
            // The test only checks that the issue screen comes on top.
            host.shown<com.cn.quatarel.ui.rights.card.IssueRightsCardFragment>()
        }
    }

    @Test
    fun labelAddedFromToolsThenItsUsageListsCustomers() {
        val name = "新品尝鲜" + System.nanoTime() % 1000
        fromTool("客户标签") { host ->
            val list = host.shown<LabelManageFragment>()
            assertTrue(app.api.findText(list.requireView(), "客户标签")!!.isShown)
            val rows = list.binding.recyclerList
            val adapter = rows.adapter as app.label.LabelAdapter
            // Waits for seeded tag1 before adding a label.
            waitFor { adapter.data.any { it.id == "tag1" } }
            assertEquals("添加", list.binding.tvAdd.text.toString())
            list.binding.tvAdd.click()
            val add = host.shown<AddLabelFragment>()
            add.binding.nameEdit.setText(name)
            add.binding.submitText.click()
            // The new label must be stored in buyerTags and then appear in the list.
            waitFor { records("buyerTags").any { it.get("name")?.asString == name } }
            host.shown<LabelManageFragment>()
            waitFor { adapter.data.any { it.name == name } }
            // Opens tag1, not the new label, because the seed already gives tag1 the customer b1.
            rows.row(adapter.data.indexOfFirst { it.id == "tag1" }).click()
            val usage = host.shown<LabelUsageFragment>()
            val usageRows = usage.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
            waitFor { usageRows.data.any { (it as com.cn.quatarel.repository.entity.CustomerEntity).buyerId == "b1" } }
            // this list holds no member or blacklist marks: a row shows none
            val b1 = usage.binding.recyclerView.row(usageRows.data.indexOfFirst { (it as com.cn.quatarel.repository.entity.CustomerEntity).buyerId == "b1" })
            // All three marks must be GONE on b1's row.
            assertTrue(listOf(R.id.v_new_years, R.id.v_vip, R.id.tv_blackList).all { b1.findViewById<View>(it).visibility == View.GONE })
        }
    }

    @Test
    fun customerDetailSetsRemarkPointsAndForbid() {
        val remark = "爱买蛋糕" + System.nanoTime() % 1000
        fromCustomer("b2") { host ->
            val detail = host.shown<CustomerDetailFragment>()
            waitFor { detail.viewModel.detail.value?.isSuccess() == true }
            // the buyer, and each count under its caption
            waitFor { texts(detail.binding.root).containsAll(listOf("李四", "13700000002", "权益卡", "积分", "优惠券", "累计消费(元)", "129.80")) }
            // The forbid checkbox's label; the same checkbox is toggled at the end of the test.
            assertEquals("禁止购买", detail.binding.cbForbid.text.toString())
            detail.binding.ivEditRemark.click()
            detail.dialog().run {
                // The remark dialog's input and both buttons must be shown and have height before
                // the remark is typed and confirmed.
                assertTrue(listOf(R.id.et, R.id.tv_cancel, R.id.tv_confirm).all { findViewById<View>(it).run { isShown && height > 0 } })
                findViewById<EditText>(R.id.et).setText(remark)
                findViewById<View>(R.id.tv_confirm).click()
            }
            // The remark is checked three ways: in the view model, in the customer's stored
            // record, and as text on the screen.
            waitFor { detail.viewModel.remark.value == remark }
            assertEquals(remark, StandIn.server.record("customers", "b2").get("remark").asString)
            waitFor { remark in texts(detail.binding.root) }

            // Reads the points before the change, with 0 if absent, so the check holds whatever
            // earlier tests did: 120 before gives 125 after adding 5.
            val before = StandIn.server.record("customers", "b2").get("points")?.asInt ?: 0
            detail.binding.tvSettingIntegral.click()
            detail.dialog().run {
                findViewById<EditText>(R.id.et_num).setText("5")
                findViewById<EditText>(R.id.et_reason).setText("活动奖励")
                findViewById<View>(R.id.tv_confirm).click()
            }
            // The change is logged in pointRecords with the buyer and the reason.
            waitFor { records("pointRecords").any { it.get("buyerId")?.asString == "b2" && it.get("reason")?.asString == "活动奖励" } }
            assertEquals(before + 5, StandIn.server.record("customers", "b2").get("points").asInt)
            // The points count on the screen is redrawn to the new total.
            waitFor { detail.binding.tvIntegralNum.text.toString() == "${before + 5}" }
            // the ledger lists the change with its sign and date
            detail.binding.tvIntegralNum.click()
            val ledger = host.shown<com.cn.quatarel.ui.customer.UsableIntegralFragment>().binding.rv
            val entries = ledger.adapter as app.customer.ui.IntegralListAdapter
            waitFor { entries.data.any { it.reason == "活动奖励" } }
            // The header count is added to the data index, because headers take the adapter
            // positions before the data rows.
            val line = texts(ledger.row(entries.headerLayoutCount + entries.data.indexOfFirst { it.reason == "活动奖励" }))
            // The row must show the reason, +5 and a text starting with today's ISO date; the
            // row's texts serve as the failure message.
            assertTrue(line.toString(), line.containsAll(listOf("活动奖励", "+5")) && line.any { it.startsWith(java.time.LocalDate.now().toString()) })
            // Pops the ledger and waits for the detail again; the earlier detail reference is
            // reused afterwards.
            host.navController.popBackStack()
            host.shown<CustomerDetailFragment>()

            // Reads the current forbid flag, false if absent, and expects one tap to invert it on
            // the server.
            val forbid = StandIn.server.record("customers", "b2").get("forbid")?.asBoolean ?: false
            detail.binding.cbForbid.click()
            waitFor { StandIn.server.record("customers", "b2").get("forbid")?.asBoolean == !forbid }
        }
    }

    @Test
    fun chatFromCustomerDetailSendsText() {
        // Logs into IM before the activity launches and waits until the SDK reports seller_u1.
        app.chat.ForegroundMonitor.loginIm("seller_u1", {}, { _, _ -> })
        waitFor { com.tencent.imsdk.v2.V2TIMManager.getInstance().loginUser == "seller_u1" }
        fromCustomer("b1") { host ->
            val detail = host.shown<CustomerDetailFragment>()
            waitFor { detail.viewModel.detail.value?.isSuccess() == true }
            detail.binding.tvToChat.click()
            val chat = host.shown<com.cn.quatarel.ui.message.ConversationFragment>()
            chat.binding.etInput.setText("您的蛋糕已发出")
            chat.binding.btnSend.click()
            val rows = chat.binding.rvMsg.adapter as BaseQuickAdapter<*, *>
            waitFor { rows.data.any { it is com.cn.quatarel.repository.entity.ChatMsg.TextMsg && it.text == "您的蛋糕已发出" } }
            var sent = emptyList<String?>()
            // Reads the group's last 20 messages once, right after the row appears. The list holds
            // what the callback delivered by the time the call returns.
            com.tencent.imsdk.v2.V2TIMManager.getMessageManager().getGroupHistoryMessageList(chat.viewModel.groupId, 20, null,
                object : com.tencent.imsdk.v2.V2TIMValueCallback<List<com.tencent.imsdk.v2.V2TIMMessage>> {
                    override fun onSuccess(t: List<com.tencent.imsdk.v2.V2TIMMessage>?) { sent = t.orEmpty().map { it.textElem?.text } }
                    override fun onError(code: Int, desc: String?) {}
                })
            assertTrue(sent.contains("您的蛋糕已发出"))
        }
    }

    @Test
    fun customerListFiltersBySourceAndForbidThenSearchFindsOne() {
        fromTool("我的客户") { host ->
            val list = host.shown<com.cn.quatarel.ui.customer.MyCustomerListFragment>()
            val rows = list.binding.rv.adapter as app.customer.ui.CustomerListAdapter
            waitFor { rows.data.any { it.buyerId == "b1" } }
            // The sort tap reloads the list; waiting for refreshing to be false with b1 back lets
            // the filter act on the reloaded rows.
            list.binding.tvSort.click()
            waitFor { list.viewModel.refreshing.value == false && rows.data.any { it.buyerId == "b1" } }
            // Opens the filter panel. Its two lists are tapped by position, so their order decides
            // which choices are made.
            list.binding.ivFilter.click()
            list.binding.classRecycler.row(2).click() // H5
            list.binding.statusRecycler.row(0).click() // 禁止购买
            assertEquals("重置" to "确定", list.binding.tvReset.text.toString() to list.binding.tvDoFilter.text.toString())
            list.binding.tvDoFilter.click()
            // Only b3 matches both choices in the seed.
            waitFor { rows.data.map { it.buyerId } == listOf("b3") }
            // The placeholder joins the chosen source and status with an underscore.
            assertEquals("H5_禁止购买", list.viewModel.placeholder)

            list.binding.ivSearch.click()
            val search = host.shown<com.cn.quatarel.ui.customer.CustomerSearchFragment>()
            // Searching by mobile must find exactly b2.
            search.binding.etSearch.setText("13700000002")
            val found = search.binding.recyclerView.adapter as app.customer.ui.CustomerListAdapter
            waitFor { found.data.map { it.buyerId } == listOf("b2") }
        }
    }

    @Test
    fun customerDetailShowsThePointsLedger() {
        fromCustomer("b1") { host ->
            val detail = host.shown<CustomerDetailFragment>()
            waitFor { detail.viewModel.detail.value?.isSuccess() == true }
            detail.binding.tvIntegralNum.click()
            val ledger = host.shown<com.cn.quatarel.ui.customer.UsableIntegralFragment>()
            val records = ledger.binding.rv.adapter as app.customer.ui.IntegralListAdapter
            // Waits for seeded record pr1. In the check after it, windowed(2) pairs each text with
            // the next, so each caption must be followed directly by its value in layout order.
            waitFor { records.data.any { it.id == "pr1" } }
            // the header shows the customer's name and points under their captions, the bar its title
            waitFor { texts(ledger.requireView()).run { contains("积分明细") && windowed(2).containsAll(listOf(listOf("客户昵称", "张三"), listOf("可用积分", "120"))) } }
        }
    }

    @Test
    fun customerDetailAssignsRightsCardAndTagsWithANewLabel() {
        val name = "常客" + System.nanoTime() % 1000
        fromCustomer("b3") { host ->
            val detail = host.shown<CustomerDetailFragment>()
            waitFor { detail.viewModel.detail.value?.isSuccess() == true }
            detail.binding.tvRightsCardNum.click()
            val usable = host.shown<com.cn.quatarel.ui.customer.UsableRightsCardFragment>()
            // Waits for the held-cards list to finish loading before reading its bar title.
            waitFor { usable.viewModel.refreshing.value == false }
            // barTitle returns the title of the first NToolbar under the screen's view.
            assertEquals("权益卡", usable.requireView().barTitle())
            usable.binding.tvSetting.click()
            val setting = host.shown<com.cn.quatarel.ui.customer.SettingRightsCardFragment>()
            val cards = setting.binding.recyclerView
            val cardRows = cards.adapter as app.customer.ui.RightsCardAdapter2
            // Waits for seeded card rc1, then selects its row.
            waitFor { cardRows.data.any { it.id == "rc1" } }
            assertTrue(texts(setting.requireView()).contains("选择权益卡"))
            cards.row(cardRows.data.indexOfFirst { it.id == "rc1" }).click()
            setting.binding.tvSave.click()
            // The save asks for confirmation, and confirmText in that dialog sends the assignment.
            setting.dialog().findViewById<View>(R.id.confirmText).click()
            // the card keeps its earlier holder and lists the new one among the buyer's cards
            waitFor { StandIn.server.record("rightsCards", "rc1").getAsJsonArray("buyerIds").map { it.asString }.containsAll(listOf("b1", "b3")) }
            // Back on the held list, rc1 must be among this buyer's cards.
            val back = host.shown<com.cn.quatarel.ui.customer.UsableRightsCardFragment>()
            val held = back.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
            waitFor { held.data.any { (it as com.cn.quatarel.repository.entity.RightsCardListEntity).id == "rc1" } }
            // the customer's list fills no 权益/价格 lines: they are not shown empty
            val rc1 = back.binding.recyclerView.row(held.data.indexOfFirst { (it as com.cn.quatarel.repository.entity.RightsCardListEntity).id == "rc1" })
            // Both lines must be GONE on rc1's row.
            assertTrue(listOf(R.id.llDesc, R.id.llPrice).all { rc1.findViewById<View>(it).visibility == View.GONE })
            host.navController.popBackStack()
            // After popping, the detail's card count must read 1, and the wait also covers its
            // reload.
            waitFor { host.shown<CustomerDetailFragment>().binding.tvRightsCardNum.text.toString() == "1" }

            // The detail is looked up again through shown rather than kept from earlier.
            host.shown<CustomerDetailFragment>().binding.ivEditLabel.click()
            val edit = host.shown<com.cn.quatarel.ui.customer.EditLabelFragment>()
            assertTrue(texts(edit.requireView()).contains("选择标签"))
            edit.binding.tvAddLabel.click()
            edit.dialog().run {
                // The new-label dialog's texts in layout order: its title, the empty input, then
                // the two buttons.
                assertEquals(listOf("新建标签", "", "取消", "确定"), texts(this))
                findViewById<EditText>(R.id.et).setText(name)
                findViewById<View>(R.id.tv_confirm).click()
            }
            val labels = edit.binding.labelsRecycler
            val labelRows = labels.adapter as app.customer.ui.LabelAdapter
            waitFor { labelRows.data.any { it.name == name } }
            // The new label appears in the picker list, and tapping its row selects it before
            // confirming.
            labels.row(labelRows.data.indexOfFirst { it.name == name }).click()
            edit.binding.tvConfirm.click()
            // The label's id is taken from the server, so the customer's tagIds can be checked by
            // id.
            val id = records("buyerTags").first { it.get("name")?.asString == name }.get("id").asString
            waitFor { StandIn.server.record("customers", "b3").getAsJsonArray("tagIds")?.any { it.asString == id } == true }
            // the detail shows the tag, as the backend answers it, and the label counts its customer
            val again = host.shown<CustomerDetailFragment>()
            // reloadData is called directly, so the detail fetches its tags again.
            again.reloadData()
            val tags = again.binding.rvTags
            // Checks both the view model's tags and the drawn tag rows, laid out tall so every tag
            // has a view.
            waitFor { again.viewModel.tags.any { it.name == name } && (0 until tags.adapter!!.itemCount).any { name in texts(tags.tallRow(it)) } }
            // Asks the API for all tags: the new label must count one customer, given as the
            // string 1.
            val label = app.api.ApiProvider.apiService.listAllBuyerTags().execute().body()!!.data!!.single { it.id == id }
            assertEquals("1", label.num)
        }
    }

    @Test
    fun customerAddedFromTheListAppearsInIt() {
        // The nanoTime tail makes this run's mobile number distinct from the seeded ones and from
        // earlier runs.
        val mobile = "1366660" + (1000 + System.nanoTime() % 9000)
        fromTool("我的客户") { host ->
            val list = host.shown<com.cn.quatarel.ui.customer.MyCustomerListFragment>()
            val rows = list.binding.rv.adapter as app.customer.ui.CustomerListAdapter
            waitFor { rows.data.isNotEmpty() }
            list.binding.tvAdd.click()
            val add = host.shown<com.cn.quatarel.ui.customer.AddCustomerFragment>()
            add.binding.etMobile.setText(mobile)
            add.binding.etName.setText("周七")
            add.binding.tvArea.click()
            add.dialog().findViewById<TextView>(R.id.provinceText).click() // 确定: the picker's first area
            // Confirming the area picker at its first choice fills the area input with province,
            // city and district joined without spaces.
            waitFor { add.viewModel.areaInput.value == "北京市北京市朝阳区" }
            add.binding.tvSex.click()
            val sexes = add.dialog().findViewById<RecyclerView>(R.id.recyclerView)
            // Picks the sex by its index in genderOptions; the server is expected to store this
            // choice as sex 2.
            sexes.row(add.viewModel.genderOptions.indexOfFirst { it.title == "女" }).click()
            waitFor { add.binding.tvSex.text.toString() == "女" }
            add.binding.tvSave.click()
            waitFor { records("customers").any { it.get("mobile")?.asString == mobile && it.get("realName")?.asString == "周七" && it.get("sex")?.asString == "2" } }
            val back = host.shown<com.cn.quatarel.ui.customer.MyCustomerListFragment>()
            waitFor { rows.data.any { it.mobile == mobile } }
            // The new row must show the name, the mobile and a zero total.
            waitFor { texts(back.binding.rv.row(rows.data.indexOfFirst { it.mobile == mobile })).containsAll(listOf("周七", mobile, "累计消费金额(元)：0.00")) }
            // its detail shows its figures (none yet), its 客户资料 the area it was added with
            back.binding.rv.row(rows.data.indexOfFirst { it.mobile == mobile }).click()
            val detail = host.shown<CustomerDetailFragment>()
            // A new customer's detail shows couponCount 0 and atvAmount 0.00.
            waitFor { detail.viewModel.couponCount.value == "0" && detail.viewModel.atvAmount.value == "0.00" }
            detail.binding.blockCustomerInfo.click()
            val info = host.shown<com.cn.quatarel.ui.customer.CustomerInfoFragment>()
            // The info screen must show the area entered on the add form.
            waitFor { "北京市北京市朝阳区" in texts(info.binding.root) }
        }
    }

    @Test
    fun customerDetailShowsCouponsByStatus() {
        fromCustomer("b1") { host ->
            val detail = host.shown<CustomerDetailFragment>()
            waitFor { detail.viewModel.detail.value?.isSuccess() == true }
            detail.binding.tvCouponNum.click()
            val tabs = host.shown<com.cn.quatarel.ui.customer.UsableCouponFragment>()
            assertTrue(findText(tabs.requireView(), "优惠券")!!.isShown) // its title on the bar
            // The first coupon-list page under the tabs must list the seeded coupon.
            val unused = tabs.childFragmentManager.fragments.filterIsInstance<app.customer.ui.CustomerCouponListFragment>().first()
            val rows = unused.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
            waitFor { rows.data.any { (it as com.cn.quatarel.repository.entity.CouponListEntity).name == "满100减10" } }
        }
    }

    @Test
    fun customerProfileNameEditedFromTheDetail() {
        val name = "王五" + System.nanoTime() % 1000
        fromCustomer("b2") { host ->
            val detail = host.shown<CustomerDetailFragment>()
            waitFor { detail.viewModel.detail.value?.isSuccess() == true }
            detail.binding.blockCustomerInfo.click()
            val info = host.shown<com.cn.quatarel.ui.customer.CustomerInfoFragment>()
            waitFor { info.viewModel.name.value.isNotEmpty() }
            // Waits for the name to load, then keeps it to check that the edit field starts with
            // it.
            val old = info.viewModel.name.value
            // The info screen shows each caption together with its value.
            waitFor { texts(info.binding.root).containsAll(listOf("姓名", old, "性别", "女", "手机号", "13700000002", "小程序")) }
            info.binding.blockName.click()
            val edit = host.shown<com.cn.quatarel.ui.customer.EditCustomerInfoFragment>()
            assertEquals(old, edit.binding.nameInput.text.toString())
            edit.binding.nameInput.setText(name)
            edit.binding.saveButton.apply { assertEquals("保存", text.toString()) }.click()
            // The new name is written to the customer's stored name field and must show when the
            // info screen returns.
            waitFor { StandIn.server.record("customers", "b2").get("name")?.asString == name }
            val back = host.shown<com.cn.quatarel.ui.customer.CustomerInfoFragment>()
            waitFor { name in texts(back.binding.root) }
        }
    }
}
