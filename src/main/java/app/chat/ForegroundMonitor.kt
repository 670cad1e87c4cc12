package app.chat

import app.api.ApiProvider
import app.mvvm.BaseViewModel
import com.cn.quatarel.App
import com.cn.quatarel.repository.entity.ChatMsg
import com.google.gson.JsonObject
import com.tanis.baselib.net.entity.BaseEntity
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The shop's side of the buyer chats over Tencent IM: signs the user in with the UserSig from the
 * backend (and out), lists the conversations, and knows how a buyer maps to an IM user and a
 * group (one group per shop and buyer).
 */
object ForegroundMonitor {

    /** One conversation: its group id, picture, name, last message, unread count and time (ms). */
    class ServiceItem(
        val id: String,
        val imageUrl: String,
        val title: String,
        val desc: String,
        val unreadCount: Int,
        val value: Long,
    )

    /** A group that exists on the IM side. */
    class Group(val id: String, val name: String)

    private const val PAGE_SIZE = 20

    /**
     * Gets the UserSig for imId from the backend and signs in to IM with it; from then on new
     * messages are notified (ChatMessageNotifier), those already there are not.
     */
    fun loginIm(imId: String, onSuccess: () -> Unit, onError: (Int, String) -> Unit) {
        ApiProvider.apiService.getUserSig(mapOf("userId" to imId)).enqueue(object : Callback<BaseEntity<String>> {
            override fun onResponse(call: Call<BaseEntity<String>>, response: Response<BaseEntity<String>>) {
                val body = response.body()
                val userSig = body?.data
                if (body?.code != BaseViewModel.SUCCESS_CODE || userSig.isNullOrEmpty()) {
                    onError(body?.code?.toIntOrNull() ?: response.code(), body?.msg ?: response.message())
                    return
                }
                V2TIMManager.getInstance().login(imId, userSig, object : V2TIMCallback {
                    override fun onSuccess() {
                        ChatMessageNotifier.setStartTimestamp(System.currentTimeMillis())
                        ChatMessageNotifier.register()
                        onSuccess()
                    }

                    override fun onError(code: Int, desc: String?) {
                        onError(code, desc.orEmpty())
                    }
                })
            }

            override fun onFailure(call: Call<BaseEntity<String>>, t: Throwable) {
                onError(-1, t.message.orEmpty())
            }
        })
    }

    /** At logout: no more notifications, and the IM user signs out. */
    fun stopMonitoring() {
        ChatMessageNotifier.unregister()
        V2TIMManager.getInstance().logout(null)
    }

    /** A page of conversations from cursor (0 first), newest first; ok(nextCursor, hasMore, items). */
    fun fetchServiceItems(
        cursor: Long,
        ok: (Long, Boolean, List<ServiceItem>) -> Unit,
        err: (Int, String) -> Unit,
    ) {
        V2TIMManager.getConversationManager().getConversationList(cursor, PAGE_SIZE,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(result: V2TIMConversationResult) {
                    val items = result.conversationList.filter { it.groupID != null }.map {
                        val last = it.lastMessage
                        ServiceItem(
                            it.groupID,
                            it.faceUrl.orEmpty(),
                            it.showName.orEmpty(),
                            last?.let { msg -> summary(msg) }.orEmpty(),
                            it.unreadCount,
                            (last?.timestamp ?: 0L) * 1000
                        )
                    }
                    ok(result.nextSeq, !result.isFinished, items)
                }

                override fun onError(code: Int, desc: String?) {
                    err(code, desc.orEmpty())
                }
            })
    }

    /** The unread messages of all conversations (nothing is answered when IM can't tell). */
    fun loadUnreadCount(ok: (Int) -> Unit) {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(count: Long) {
                ok(count.toInt())
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    /** The message list text of a message: its text, "[图片]", "[商品]" or the question. */
    private fun summary(msg: V2TIMMessage): String =
        when (val chatMsg = ChatMsg.convertTIMMessage(msg, false, "", "", 0L)) {
            is ChatMsg.TextMsg -> chatMsg.text
            is ChatMsg.ImageMsg -> "[图片]"
            is ChatMsg.GoodsMsg -> "[商品]"
            is ChatMsg.QuestionMsg -> chatMsg.question
            else -> ""
        }

    fun isGroupMessage(msg: V2TIMMessage): Boolean = !msg.groupID.isNullOrEmpty()

    /** Messages the signed-in user sent (from another device) are not notified. */
    fun shouldNotify(sender: String?): Boolean = sender != V2TIMManager.getInstance().loginUser

    /** The groups among ids that exist, with their names. */
    fun lookupGroups(ids: List<String>, callback: (List<Group>) -> Unit) {
        V2TIMManager.getGroupManager().getGroupsInfo(ids, object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
            override fun onSuccess(results: List<V2TIMGroupInfoResult>) {
                callback(results.filter { it.resultCode == 0 && it.groupInfo != null }
                    .map { Group(it.groupInfo.groupID, it.groupInfo.groupName.orEmpty()) })
            }

            override fun onError(code: Int, desc: String?) {
                callback(emptyList())
            }
        })
    }

    /** The group of the current shop's chat with the buyer. */
    fun getGroupId(buyerId: String): String = "${App.instance.vendorId}_$buyerId"

    /** The IM user of a buyer. */
    fun getImUserId(buyerId: String): String = "buyer_$buyerId"

    /** A group of getGroupId's form: a shop and a buyer. */
    fun isValidGroup(groupId: String): Boolean =
        groupId.substringBefore('_').isNotEmpty() && SearchUserResult.buildConversationId(groupId).isNotEmpty()

    fun markRead(groupId: String) {
        V2TIMManager.getMessageManager().markGroupMessageAsRead(groupId, null)
    }

    /** The push a buyer's phone shows while offline: the shop's name, the text, and the group. */
    fun offlinePushInfo(groupId: String, title: String, text: String): V2TIMOfflinePushInfo =
        V2TIMOfflinePushInfo().apply {
            setTitle(title)
            setDesc(text)
            setExt(JsonObject().apply { addProperty("groupId", groupId) }.toString().toByteArray())
        }
}
