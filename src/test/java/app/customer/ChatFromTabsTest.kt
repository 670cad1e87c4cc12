/*
 * Tests the chat screen reached from a customer's detail, with the backend served by StandIn and
 * the IM SDK signed in as seller_u1. Every test goes through chatWith. It opens the tabs,
 * navigates to the buyer's detail, waits for the detail answer and taps the chat button, then
 * hands the nav host and the conversation screen to the test. Checks look in two places: the
 * message list's adapter rows, and the group's history read back through V2TIMManager by stored.
 * signIn does not return until the IM SDK reports seller_u1, so every test starts with IM logged
 * in.
 */
package app.customer

import app.api.StandIn
import android.Manifest
import android.os.Environment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.api.*
import app.prefs.CacheStore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.ChatMsg
import com.cn.quatarel.ui.customer.CustomerDetailFragment
import com.cn.quatarel.ui.message.ConversationFragment
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Chat with a buyer, opened from a customer's detail: emoji, picture, goods card and quick reply. */
@RunWith(RobolectricTestRunner::class)
class ChatFromTabsTest {

    @Before
    fun signIn() {
        CacheStore.setFirstOpen(false)
        // Order matters: signIn sets the token and shop, and loadUser then fetches the user and
        // permission codes with that token.
        StandIn.signIn()
        StandIn.loadUser()
        // The IM login answers asynchronously, so waitFor polls until the SDK reports seller_u1 as
        // its user.
        app.chat.ForegroundMonitor.loginIm("seller_u1", {}, { _, _ -> })
        waitFor { V2TIMManager.getInstance().loginUser == "seller_u1" }
    }

    /** The group's messages in the IM stand-in's store, newest first. */
    private fun stored(groupId: String): List<V2TIMMessage> {
        var all = emptyList<V2TIMMessage>()
        // Asks for up to 100 of the group's messages with no starting message. The list is
        // returned as soon as the call returns, so it holds only what the callback delivered by
        // then; callers inside waitFor simply ask again.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupId, 100, null,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(t: List<V2TIMMessage>?) { all = t.orEmpty() }
                // A failed query leaves the list empty, so the check on it fails instead of
                // throwing.
                override fun onError(code: Int, desc: String?) {}
            })
        return all
    }

    /**
     * Navigates straight to the detail by buyer id and waits for its detail request to succeed
     * before tapping the chat button.
     */
    private fun chatWith(buyerId: String, job: (NavHostFragment, ConversationFragment) -> Unit) = onTabs { host ->
        CustomerDetailFragment.navigate(host.navController, buyerId)
        val detail = host.shown<CustomerDetailFragment>()
        waitFor("detail") { detail.viewModel.detail.value?.isSuccess() == true }
        detail.binding.tvToChat.tap()
        job(host, host.shown())
    }

    /**
     * The chat list's adapter; its data mixes ChatMsg kinds (text, image and goods).
     */
    private fun ConversationFragment.rows() = binding.rvMsg.adapter as BaseQuickAdapter<*, *>

    @Test
    fun emojiIsInsertedAndSent() = chatWith("b2") { _, chat ->
        chat.binding.btnEmotion.tap()
        val emojis = chat.binding.rvEmotion
        // Each emoji item is a Pair whose first part is the emoji text, and tapping row 0 must put
        // exactly that text into the input.
        val emoji = ((emojis.adapter as BaseQuickAdapter<*, *>).getItem(0) as Pair<*, *>).first.toString()
        emojis.row(0).tap()
        assertTrue(chat.binding.etInput.text.toString() == emoji)
        chat.binding.tvSend.tap()
        waitFor("emoji row") { chat.rows().data.any { it is ChatMsg.TextMsg && it.text == emoji } }
        assertTrue(stored(chat.viewModel.groupId).any { it.textElem?.text == emoji })
    }

    @Test
    fun pictureFromTheAlbumIsSent() {
        // Writes a file into the public DCIM folder for the album to list; the nanoTime suffix
        // keeps its name unique. Its bytes come from a classpath resource, and only its path is
        // compared.
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }
        val photo = File(dir, "cake${System.nanoTime()}.png")
        javaClass.classLoader!!.getResourceAsStream("robolectric.properties")!!.use { photo.writeBytes(it.readBytes()) }
        // Grants storage reading up front, so no permission request stands between the tap and the
        // album.
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        chatWith("b3") { _, chat ->
            chat.binding.btnFunction.tap()
            // No picture is picked by hand: both the image row's largeUrl and the stored message's
            // image path must equal the written file's path.
            chat.binding.btnSelectPhoto.tap()
            waitFor("image row") { chat.rows().data.any { it is ChatMsg.ImageMsg && it.largeUrl == photo.path } }
            waitFor("stored") { stored(chat.viewModel.groupId).any { it.imageElem?.path == photo.path } }
        }
    }

    @Test
    fun goodsCardPickedAndSent() = chatWith("b1") { host, chat ->
        chat.binding.btnFunction.tap()
        chat.binding.btnSendGoods.tap()
        val pick = host.shown<com.cn.quatarel.ui.message.goods.GoodsSelectForConversationFragment>()
        // The picker holds GoodsListFragment pages, and the first one lists the shop's goods.
        val page = pick.childFragmentManager.fragments.filterIsInstance<app.footprint.GoodsListFragment>().first()
        val list = page.binding.recyclerView
        val goods = list.adapter as BaseQuickAdapter<*, *>
        waitFor("goods") { goods.data.any { (it as com.cn.quatarel.repository.entity.GoodsEntity).vendorSpuId == "g1001" } }
        // Tapping goods g1001 returns to the conversation and sends a goods card, whose stored
        // custom bytes must contain the seeded goods name.
        list.row(goods.data.indexOfFirst { (it as com.cn.quatarel.repository.entity.GoodsEntity).vendorSpuId == "g1001" }).tap()
        val back = host.shown<ConversationFragment>()
        waitFor("goods row") { back.rows().data.any { it is ChatMsg.GoodsMsg && it.vendorSpuId == "g1001" } }
        assertTrue(stored(back.viewModel.groupId).any { it.customElem != null && String(it.customElem.data).contains("红富士苹果") })
    }

    @Test
    fun quickReplyDialogAndHistoryAreTakenOnceAfterTheGoodsPicker() = chatWith("b2") { host, chat ->
        waitFor("history") { chat.rows().data.any { it is ChatMsg.TextMsg && it.text == "蛋糕今天能送到吗" } }
        chat.binding.ivQuickReply.tap()
        assertTrue(chat.dialogView().findViewById<RecyclerView>(R.id.quickReplyList) != null)
        // The quick-reply dialog is dismissed before leaving, so any dialog found after returning
        // must have been shown again.
        chat.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dismiss()
        idle()
        // The row count before the trip to the goods picker; coming back must leave it unchanged.
        val shown = chat.rows().data.size
        chat.binding.btnFunction.tap()
        chat.binding.btnSendGoods.tap()
        host.shown<com.cn.quatarel.ui.message.goods.GoodsSelectForConversationFragment>()
        // Leaves the picker without picking, so no goods card is sent.
        host.navController.popBackStack()
        val back = host.shown<ConversationFragment>()
        idle()
        // Idles, sleeps and idles again, so a reload on IO threads has time to post rows or a
        // dialog before the checks run.
        Thread.sleep(300)
        idle()
        assertTrue(back.childFragmentManager.fragments.none { it is DialogFragment })
        assertEquals(shown, back.rows().data.size)
        // The seeded message must appear exactly once; a second history load on return would show
        // it twice.
        assertEquals(1, back.rows().data.count { it is ChatMsg.TextMsg && it.text == "蛋糕今天能送到吗" })
    }

    @Test
    fun quickReplySentFromTheChatsDialog() = chatWith("b2") { _, chat ->
        chat.binding.ivQuickReply.tap()
        // dialogView waits for the DialogFragment and returns its window's decor view, where the
        // reply list is found.
        val dialog = chat.dialogView()
        val list = dialog.findViewById<RecyclerView>(R.id.quickReplyList)
        val replies = list.adapter as BaseQuickAdapter<*, *>
        waitFor("replies") { replies.data.isNotEmpty() }
        // The first reply's content is the text that its send button must add as a row and store
        // in the IM history.
        val text = (replies.getItem(0) as com.cn.quatarel.repository.entity.QuickReplyEntity).content
        list.row(0).findViewById<android.view.View>(R.id.sendTextView).tap()
        waitFor("reply row") { chat.rows().data.any { it is ChatMsg.TextMsg && it.text == text } }
        assertTrue(stored(chat.viewModel.groupId).any { it.textElem?.text == text })
    }
}
