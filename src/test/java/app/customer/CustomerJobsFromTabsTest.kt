package app.customer

import app.api.waitFor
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

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A tap a second after the last one (some buttons drop taps within 500 ms of the clock's start). */
    private fun View.click() {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        performClick(); ShadowLooper.idleMainLooper()
    }

    private fun records(coll: String) = StandIn.server.records(coll)

    /** Opens the app on its tabs, runs [go] (what the tab's tile runs) and hands over the nav host. */
    private fun fromTabs(go: (NavController) -> Unit, job: (NavHostFragment) -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).use { sc ->
            sc.onActivity { activity ->
                ShadowLooper.idleMainLooper()
                val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
                go(host.navController)
                ShadowLooper.idleMainLooper()
                job(host)
            }
        }
    }

    private inline fun <reified T : Fragment> NavHostFragment.shown(): T {
        waitFor { childFragmentManager.primaryNavigationFragment is T }
        return childFragmentManager.primaryNavigationFragment as T
    }

    private fun Fragment.dialog(): View {
        waitFor { childFragmentManager.fragments.any { it is DialogFragment } }
        return childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()
    }

    @Test
    fun quickReplyAddedFromToolsIsStoredAndListed() {
        val text = "稍等，马上为您查询" + System.nanoTime() % 1000
        fromTabs({ QuickReplyListFragment.navigateTo(it) }) { host ->
            val list = host.shown<QuickReplyListFragment>()
            waitFor { list.adapter.data.any { it.id == "ar1" } }
            list.binding.tvAdd.click()
            val edit = host.shown<EditQuickReplyFragment>()
            edit.binding.contentEdit.setText(text)
            edit.binding.updateText.click()
            waitFor { records("autoReplies").any { it.get("content")?.asString == text } }
            val back = host.shown<QuickReplyListFragment>()
            waitFor { back.adapter.data.any { it.content == text } }
        }
    }

    @Test
    fun welcomeMessageAndACommonQuestionSavedFromTools() {
        val text = "欢迎光临，有事请留言" + System.nanoTime() % 1000
        fromTabs({ UsualQuestionSettingFragment.navigateTo(it) }) { host ->
            val screen = host.shown<UsualQuestionSettingFragment>()
            waitFor { screen.viewModel.questionsLiveData.value?.data?.any { it.id == "q1" } == true }
            val header = screen.binding.rv.adapter as BaseQuickAdapter<*, *>
            header.headerLayout!!.findViewById<View>(R.id.iv_edit_welcome).click()
            val edit = host.shown<EditWelcomeFragment>()
            edit.binding.inputEdit.setText(text)
            edit.binding.clearText.click()
            waitFor { records("welcomes").any { it.get("content")?.asString == text } }
            val back = host.shown<UsualQuestionSettingFragment>()
            val question = "能开票吗" + System.nanoTime() % 100
            (back.binding.rv.adapter as BaseQuickAdapter<*, *>).headerLayout!!.findViewById<View>(R.id.tv_add_question).click()
            val add = host.shown<com.cn.quatarel.ui.message.setting.EditUsualQuestionFragment>()
            add.binding.tvQuestion.setText(question)
            add.binding.tvAnswer.setText("可以开具电子发票")
            add.binding.tvSave.click()
            waitFor { records("questions").any { it.get("question")?.asString == question && it.get("answer")?.asString == "可以开具电子发票" } }
            val list = host.shown<UsualQuestionSettingFragment>()
            waitFor { list.viewModel.questionsLiveData.value?.data?.any { it.question == question } == true }
        }
    }

    @Test
    fun leaveMsgTemplateOpenedFromToolsAndRenamed() {
        fromTabs({ LeaveMsgTemplateListFragment.navigateTo(it) }) { host ->
            val list = host.shown<LeaveMsgTemplateListFragment>()
            val rows = list.binding.recyclerView
            val adapter = rows.adapter as BaseQuickAdapter<*, *>
            waitFor { adapter.data.any { (it as com.cn.quatarel.repository.entity.LeaveMsgTemplateEntity).id == "lm1" } }
            rows.row(adapter.data.indexOfFirst { (it as com.cn.quatarel.repository.entity.LeaveMsgTemplateEntity).id == "lm1" }).click()
            val edit = host.shown<EditLeaveMsgTemplateFragment>()
            waitFor { edit.viewModel.templateName.value == "生日蛋糕留言" }
            assertEquals("生日蛋糕留言", edit.binding.etName.text.toString())
            edit.binding.etName.setText("蛋糕祝福语")
            edit.binding.tvSave.click()
            waitFor { StandIn.server.record("leaveMsgTemplates", "lm1").get("name")?.asString == "蛋糕祝福语" }
            host.shown<LeaveMsgTemplateListFragment>()
        }
    }

    @Test
    fun rightsCardsListedThenDetailAndIssue() {
        fromTabs({ RightsCardFragment.navigateTo(it) }) { host ->
            val tabs = host.shown<RightsCardFragment>()
            val page = tabs.childFragmentManager.fragments.filterIsInstance<RightsCardListFragment>().first()
            val rows = page.binding.recyclerView
            val adapter = rows.adapter as BaseQuickAdapter<*, *>
            waitFor { adapter.data.isNotEmpty() }
            rows.row(0).click()
            val detail = host.shown<RightsCardDetailFragment>()
            waitFor { detail.binding.tvIssue.isShown }
            detail.binding.tvIssue.click()
            host.shown<com.cn.quatarel.ui.rights.card.IssueRightsCardFragment>()
        }
    }

    @Test
    fun labelAddedFromToolsThenItsUsageListsCustomers() {
        val name = "新品尝鲜" + System.nanoTime() % 1000
        fromTabs({ LabelManageFragment.navigateTo(it) }) { host ->
            val list = host.shown<LabelManageFragment>()
            val rows = list.binding.recyclerList
            val adapter = rows.adapter as app.label.LabelAdapter
            waitFor { adapter.data.any { it.id == "tag1" } }
            list.binding.tvAdd.click()
            val add = host.shown<AddLabelFragment>()
            add.binding.nameEdit.setText(name)
            add.binding.submitText.click()
            waitFor { records("buyerTags").any { it.get("name")?.asString == name } }
            host.shown<LabelManageFragment>()
            waitFor { adapter.data.any { it.name == name } }
            rows.row(adapter.data.indexOfFirst { it.id == "tag1" }).click()
            val usage = host.shown<LabelUsageFragment>()
            val usageRows = usage.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
            waitFor { usageRows.data.any { (it as com.cn.quatarel.repository.entity.CustomerEntity).buyerId == "b1" } }
        }
    }

    @Test
    fun customerDetailSetsRemarkPointsAndForbid() {
        val remark = "爱买蛋糕" + System.nanoTime() % 1000
        fromTabs({ CustomerDetailFragment.navigate(it, "b2") }) { host ->
            val detail = host.shown<CustomerDetailFragment>()
            waitFor { detail.viewModel.detail.value?.isSuccess() == true }
            detail.binding.ivEditRemark.click()
            detail.dialog().run {
                findViewById<EditText>(R.id.et).setText(remark)
                findViewById<View>(R.id.tv_confirm).click()
            }
            waitFor { detail.viewModel.remark.value == remark }
            assertEquals(remark, StandIn.server.record("customers", "b2").get("remark").asString)

            val before = StandIn.server.record("customers", "b2").get("points")?.asInt ?: 0
            detail.binding.tvSettingIntegral.click()
            detail.dialog().run {
                findViewById<EditText>(R.id.et_num).setText("5")
                findViewById<EditText>(R.id.et_reason).setText("活动奖励")
                findViewById<View>(R.id.tv_confirm).click()
            }
            waitFor { records("pointRecords").any { it.get("buyerId")?.asString == "b2" && it.get("reason")?.asString == "活动奖励" } }
            assertEquals(before + 5, StandIn.server.record("customers", "b2").get("points").asInt)

            val forbid = StandIn.server.record("customers", "b2").get("forbid")?.asBoolean ?: false
            detail.binding.cbForbid.click()
            waitFor { StandIn.server.record("customers", "b2").get("forbid")?.asBoolean == !forbid }
        }
    }

    @Test
    fun chatFromCustomerDetailSendsText() {
        app.chat.ForegroundMonitor.loginIm("seller_u1", {}, { _, _ -> })
        waitFor { com.tencent.imsdk.v2.V2TIMManager.getInstance().loginUser == "seller_u1" }
        fromTabs({ CustomerDetailFragment.navigate(it, "b1") }) { host ->
            val detail = host.shown<CustomerDetailFragment>()
            waitFor { detail.viewModel.detail.value?.isSuccess() == true }
            detail.binding.tvToChat.click()
            val chat = host.shown<com.cn.quatarel.ui.message.ConversationFragment>()
            chat.binding.etInput.setText("您的蛋糕已发出")
            chat.binding.btnSend.click()
            val rows = chat.binding.rvMsg.adapter as BaseQuickAdapter<*, *>
            waitFor { rows.data.any { it is com.cn.quatarel.repository.entity.ChatMsg.TextMsg && it.text == "您的蛋糕已发出" } }
            var sent = emptyList<String?>()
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
        fromTabs({ com.cn.quatarel.ui.customer.MyCustomerListFragment.navigateTo(it) }) { host ->
            val list = host.shown<com.cn.quatarel.ui.customer.MyCustomerListFragment>()
            val rows = list.binding.rv.adapter as app.customer.ui.CustomerListAdapter
            waitFor { rows.data.any { it.buyerId == "b1" } }
            list.binding.tvSort.click()
            waitFor { list.viewModel.refreshing.value == false && rows.data.any { it.buyerId == "b1" } }
            list.binding.ivFilter.click()
            list.binding.classRecycler.row(2).click() // H5
            list.binding.statusRecycler.row(0).click() // 禁止购买
            list.binding.tvDoFilter.click()
            waitFor { rows.data.map { it.buyerId } == listOf("b3") }
            assertEquals("H5_禁止购买", list.viewModel.placeholder)

            list.binding.ivSearch.click()
            val search = host.shown<com.cn.quatarel.ui.customer.CustomerSearchFragment>()
            search.binding.etSearch.setText("13700000002")
            val found = search.binding.recyclerView.adapter as app.customer.ui.CustomerListAdapter
            waitFor { found.data.map { it.buyerId } == listOf("b2") }
        }
    }

    @Test
    fun customerDetailShowsThePointsLedger() {
        fromTabs({ CustomerDetailFragment.navigate(it, "b1") }) { host ->
            val detail = host.shown<CustomerDetailFragment>()
            waitFor { detail.viewModel.detail.value?.isSuccess() == true }
            detail.binding.tvIntegralNum.click()
            val ledger = host.shown<com.cn.quatarel.ui.customer.UsableIntegralFragment>()
            val records = ledger.binding.rv.adapter as app.customer.ui.IntegralListAdapter
            waitFor { records.data.any { it.id == "pr1" } }
        }
    }

    @Test
    fun customerDetailAssignsRightsCardAndTagsWithANewLabel() {
        val name = "常客" + System.nanoTime() % 1000
        fromTabs({ CustomerDetailFragment.navigate(it, "b3") }) { host ->
            val detail = host.shown<CustomerDetailFragment>()
            waitFor { detail.viewModel.detail.value?.isSuccess() == true }
            detail.binding.tvRightsCardNum.click()
            val usable = host.shown<com.cn.quatarel.ui.customer.UsableRightsCardFragment>()
            waitFor { usable.viewModel.refreshing.value == false }
            usable.binding.tvSetting.click()
            val setting = host.shown<com.cn.quatarel.ui.customer.SettingRightsCardFragment>()
            val cards = setting.binding.recyclerView
            val cardRows = cards.adapter as app.customer.ui.RightsCardAdapter2
            waitFor { cardRows.data.any { it.id == "rc1" } }
            cards.row(cardRows.data.indexOfFirst { it.id == "rc1" }).click()
            setting.binding.tvSave.click()
            setting.dialog().findViewById<View>(R.id.confirmText).click()
            waitFor { StandIn.server.record("customers", "b3").getAsJsonArray("rightsCardIds")?.any { it.asString == "rc1" } == true }
            host.shown<com.cn.quatarel.ui.customer.UsableRightsCardFragment>()
            host.navController.popBackStack()

            host.shown<CustomerDetailFragment>().binding.ivEditLabel.click()
            val edit = host.shown<com.cn.quatarel.ui.customer.EditLabelFragment>()
            edit.binding.tvAddLabel.click()
            edit.dialog().run {
                findViewById<EditText>(R.id.et).setText(name)
                findViewById<View>(R.id.tv_confirm).click()
            }
            val labels = edit.binding.labelsRecycler
            val labelRows = labels.adapter as app.customer.ui.LabelAdapter
            waitFor { labelRows.data.any { it.name == name } }
            labels.row(labelRows.data.indexOfFirst { it.name == name }).click()
            edit.binding.tvConfirm.click()
            val id = records("buyerTags").first { it.get("name")?.asString == name }.get("id").asString
            waitFor { StandIn.server.record("customers", "b3").getAsJsonArray("tagIds")?.any { it.asString == id } == true }
            host.shown<CustomerDetailFragment>()
        }
    }

    @Test
    fun customerAddedFromTheListAppearsInIt() {
        val mobile = "1366660" + (1000 + System.nanoTime() % 9000)
        fromTabs({ com.cn.quatarel.ui.customer.MyCustomerListFragment.navigateTo(it) }) { host ->
            val list = host.shown<com.cn.quatarel.ui.customer.MyCustomerListFragment>()
            val rows = list.binding.rv.adapter as app.customer.ui.CustomerListAdapter
            waitFor { rows.data.isNotEmpty() }
            list.binding.tvAdd.click()
            val add = host.shown<com.cn.quatarel.ui.customer.AddCustomerFragment>()
            add.binding.etMobile.setText(mobile)
            add.binding.etName.setText("周七")
            add.binding.tvSave.click()
            waitFor { records("customers").any { it.get("mobile")?.asString == mobile && it.get("realName")?.asString == "周七" } }
            host.shown<com.cn.quatarel.ui.customer.MyCustomerListFragment>()
            waitFor { rows.data.any { it.mobile == mobile } }
        }
    }

    @Test
    fun customerDetailShowsCouponsByStatus() {
        fromTabs({ CustomerDetailFragment.navigate(it, "b1") }) { host ->
            val detail = host.shown<CustomerDetailFragment>()
            waitFor { detail.viewModel.detail.value?.isSuccess() == true }
            detail.binding.tvCouponNum.click()
            val tabs = host.shown<com.cn.quatarel.ui.customer.UsableCouponFragment>()
            val unused = tabs.childFragmentManager.fragments.filterIsInstance<app.customer.ui.CustomerCouponListFragment>().first()
            val rows = unused.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
            waitFor { rows.data.any { (it as com.cn.quatarel.repository.entity.CouponListEntity).name == "满100减10" } }
        }
    }

    @Test
    fun customerProfileNameEditedFromTheDetail() {
        val name = "王五" + System.nanoTime() % 1000
        fromTabs({ CustomerDetailFragment.navigate(it, "b2") }) { host ->
            val detail = host.shown<CustomerDetailFragment>()
            waitFor { detail.viewModel.detail.value?.isSuccess() == true }
            detail.binding.blockCustomerInfo.click()
            val info = host.shown<com.cn.quatarel.ui.customer.CustomerInfoFragment>()
            waitFor { info.viewModel.name.value.isNotEmpty() }
            info.binding.blockName.click()
            val edit = host.shown<com.cn.quatarel.ui.customer.EditCustomerInfoFragment>()
            assertEquals(info.viewModel.name.value, edit.binding.nameInput.text.toString())
            edit.binding.nameInput.setText(name)
            edit.binding.saveButton.click()
            waitFor { StandIn.server.record("customers", "b2").get("name")?.asString == name }
        }
    }
}
