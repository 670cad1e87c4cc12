/*
 * Backs a vendor-to-buyer chat screen built on the Tencent IM SDK. It loads a group's message
 * history page by page, sends text, image and custom goods messages, fetches quick replies, and
 * sets up the conversation through backend calls. Setting buyerId derives groupId, which every
 * history load and send targets, so buyerId must be assigned before those calls. initConversation
 * looks up the buyer, then asks the backend to create the IM group. History pages from the SDK
 * become ChatMsg lists with time dividers, are posted through messagesLiveData, and lastMessage
 * anchors the next page.
 */
package com.cn.quatarel.ui.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.cn.quatarel.repository.entity.ChatMsg
import com.cn.quatarel.repository.entity.QuickReplyEntity
import com.google.gson.Gson
import com.tanis.baselib.ui.UiStatus
import com.tanis.baselib.utils.loggger.LogKit
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import app.base.BaseViewModel
import app.core.Resource
import app.core.ResultMapper
import app.core.StringLiveData
import app.api.ApiProvider
import app.chat.ForegroundMonitor
import app.prefs.CacheStore
import app.prefs.UserSession
import app.util.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConversationViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    /**
     * Paging anchor: null asks for the newest page, and after a non-empty load it holds the last
     * entry of that page's msgList, so each load continues from there.
     */
    var lastMessage: V2TIMMessage? = null

    /**
     * Starts from CacheStore.getKeyboardHeight and writes every assignment back through
     * setKeyboardHeight, so the value outlives this instance.
     */
    var unreadCount = CacheStore.getKeyboardHeight()
        set(value) {
            field = value
            CacheStore.setKeyboardHeight(value)
        }

    /**
     * Stays empty until buyerId is set, and history loads, sends and push info all use it.
     */
    var groupId: String = ""

    /**
     * Holds the vendor id from UserSession, and initConversation sends it as both groupName and
     * vendorId.
     */
    var groupName: String

    // Setting the buyer also derives the IM group of the conversation
    var buyerId: String = ""
        set(value) {
            field = value
            // This runs on every assignment, so reassigning buyerId switches the target group
            // without resetting lastMessage, page or hasMore.
            groupId = ForegroundMonitor.getGroupId(value)
        }

    /**
     * Fed both by the buyer lookup and by buyer messages found in history; postValue lets the
     * history mapping post it from a background thread.
     */
    var nicknameLiveData = StringLiveData()

    init {
        groupName = UserSession.getVendorId()
    }

    var myNickname: String

    var myAvatar: String

    /**
     * Runs after the earlier init block, in declaration order, and fixes the vendor identity used
     * for own messages, offline push info and group creation.
     */
    init {

        myNickname = UserSession.getVendorName()

        myAvatar = UserSession.getVendorLogo()
    }

    var buyerAvatar: String = ""

    /**
     * Replaced in full by loadQuickReplies on success and left untouched on failure.
     */
    val quickReplies: MutableList<QuickReplyEntity> = ArrayList()

    var inputPanelStatus: PanelStatus = PanelStatus.NONE
    var lastPanelStatus: PanelStatus = PanelStatus.NONE

    /**
     * Starts at 1 and rises after every successful history load, including empty ones. It is read
     * only to recognise the first page when deciding on the welcome text.
     */
    var page = 1

    private val _messagesLiveData = MutableLiveData<Resource<List<ChatMsg>>>()
    val messagesLiveData: LiveData<Resource<List<ChatMsg>>>
        get() = _messagesLiveData

    private val _quickRepliesLiveData = MutableLiveData<Resource<Any>>()
    val quickRepliesLiveData: LiveData<Resource<Any>>
        get() = _quickRepliesLiveData

    private val _initResultLiveData = MutableLiveData<Resource<Any>>()
    val initResultLiveData: LiveData<Resource<Any>>
        get() = _initResultLiveData

    /**
     * Number of messages requested per page. It is also the full-page threshold: a shorter page is
     * treated as the end of history.
     */
    val pageSize = 20
    /**
     * Cleared only when a non-empty page returns fewer than pageSize messages, so an empty page
     * leaves it true.
     */
    var hasMore = true
        private set

    /**
     * Anchor id used by the previous load. The start value "-1" never equals a null anchor, so the
     * first load always runs.
     */
    var lastMessageId: String? = "-1"
    fun loadHistoryMessages() {
        // Stops repeat loads after an empty page. In that case lastMessage does not move and
        // lastMessageId already equals its id (both are null if the very first page was empty).
        if (lastMessageId == lastMessage?.msgID)
            return
        // Requests pageSize messages of groupId relative to lastMessage, and both callbacks report
        // through messagesLiveData.
        V2TIMManager.getMessageManager()
            .getGroupHistoryMessageList(groupId, pageSize, lastMessage,
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onSuccess(msgList: List<V2TIMMessage>) {
                        LogKit.log("拉取消息：${msgList.size}")

                        launch {
                            // Mapping runs on Dispatchers.Default. asReversed returns a view with
                            // index 0 as the oldest message, and inserts on that view write
                            // through to the backing ArrayList.
                            val list = withContext(Dispatchers.Default) {
                                msgList.mapNotNullTo(ArrayList<ChatMsg>()) {
                                    // A message counts as the vendor's own whenever its sender is
                                    // not the buyer's IM user id. For buyer messages, buyerAvatar
                                    // and the nickname are refreshed as a side effect.
                                    val isMySelf = it.sender != ForegroundMonitor.getImUserId(buyerId)
                                    if (!isMySelf) {
                                        buyerAvatar = it.faceUrl
                                        nicknameLiveData.postValue(it.nickName)
                                    }
                                    // SDK timestamps are multiplied by 1000 so they share units
                                    // with the 3-minute (180000 ms) gap checks below.
                                    ChatMsg.convertTIMMessage(
                                        it,
                                        isMySelf = isMySelf,
                                        avatar = if (isMySelf) myAvatar else it.faceUrl,
                                        nickname = if (isMySelf) myNickname else it.nickName,
                                        it.timestamp * 1000
                                    )
                                }.asReversed()
                                    .apply {
                                        (size - 1).downTo(0).forEach { i ->
                                            when (i) {
                                                // The loop walks indices downward, so inserting at i
                                                // + 1 never shifts an index still to visit. size - 1
                                                // is re-read each pass but only matches on the
                                                // first, because size grows as i falls.
                                                size - 1 -> {
                                                    val lastMessageTime =
                                                        (lastMessage?.timestamp ?: 0L) * 1000
                                                    // Compares against the anchor from the previous
                                                    // page and puts the divider after this page's
                                                    // newest message. On the first page the anchor is
                                                    // null, so lastMessageTime is 0 and no divider is
                                                    // added.
                                                    if (lastMessageTime - this[i].time > 60 * 3 * 1000)
                                                        this.add(
                                                            i + 1,
                                                            ChatMsg.MiddleTimeMsg(
                                                                DateUtils.formatTime(
                                                                    lastMessageTime
                                                                )
                                                            )
                                                        )
                                                }
                                                else -> {
                                                    // Puts a divider between neighbours more than 3
                                                    // minutes apart, stamped with the later time. For
                                                    // example, 10:00:00 followed by 10:04:00 is 240000
                                                    // ms apart, so a divider showing 10:04 goes between
                                                    // them.
                                                    if (this[i + 1].time - this[i].time > 60 * 3 * 1000)
                                                        add(
                                                            i + 1,
                                                            ChatMsg.MiddleTimeMsg(
                                                                DateUtils.formatTime(
                                                                    this[i + 1].time
                                                                )
                                                            )
                                                        )
                                                }
                                            }
                                        }
                                        // A short but non-empty page means the start of history
                                        // was reached, so a divider with the oldest message's time
                                        // goes at the top and paging is marked finished.
                                        if (msgList.isNotEmpty() && msgList.size < pageSize) {
                                            add(
                                                0, ChatMsg.MiddleTimeMsg(
                                                    DateUtils.formatTime(
                                                        this.firstOrNull()?.time ?: 0L
                                                    )
                                                )
                                            )
                                            hasMore = false
                                        }
                                    }
                            }

                            // Records the anchor this load used before moving lastMessage, so the
                            // guard at the top can spot a load that did not advance.
                            lastMessageId = lastMessage?.msgID
                            if (msgList.isNotEmpty()) {
                                lastMessage = msgList.lastOrNull()
                            }

                            // && binds before ||, so the welcome text is fetched unless the first
                            // page is empty or the page is full. Page 1 with 5 messages fetches
                            // it; page 1 with 0, or any page of 20, does not. An empty later page
                            // also fetches it.
                            if (!(page == 1 && list.isEmpty() || msgList.size >= pageSize)) {
                                val text = awaitFirstMessageText()
                                // A non-empty welcome text goes to index 0, above the oldest
                                // message, as the vendor's own message stamped with the current
                                // time.
                                if (!text.isNullOrEmpty())
                                    list.add(
                                        0, ChatMsg.TextMsg(
                                            true,
                                            myAvatar,
                                            myNickname,
                                            System.currentTimeMillis(),
                                            text
                                        )
                                    )


                            }
                            page++
                            _messagesLiveData.postValue(
                                Resource(
                                    UiStatus.SUCCESS, data = list
                                )
                            )
                        }

                    }

                    // On error the anchor, page and hasMore keep their values, so a retry requests
                    // the same page.
                    override fun onError(code: Int, desc: String) {
                        _messagesLiveData.postValue(
                            Resource(
                                UiStatus.FAILED
                            )
                        )
                        LogKit.log("拉取消息错误：${code}***${desc}")
                    }
                })
    }


    /**
     * Posts only on success, so a failed request changes neither quickReplies nor
     * quickRepliesLiveData.
     */
    fun loadQuickReplies() {
        launch {
            val result = request(ApiProvider.apiService.getAutoReplies())
            if (result.isSuccess()) {
                quickReplies.clear()
                quickReplies.addAll(result.data ?: emptyList())

                _quickRepliesLiveData.postValue(
                    ResultMapper.map(
                        result,
                        Any()
                    )
                )
            }
        }
    }

    /**
     * Calls the welcome-message endpoint on Dispatchers.Default and returns its data, which is
     * null when the response carries none.
     */
    private suspend fun awaitFirstMessageText(): String? {
        return withContext(Dispatchers.Default) {
            val result = request(ApiProvider.apiService.getWelcomeMessage())
            result.data
        }
    }


    /**
     * Wraps the Gson form of the goods message in a JSON envelope tagged with customType good and
     * sends it as a custom message. No result callback is passed, so the outcome is not reported.
     */
    fun sendGoods(goods: ChatMsg.GoodsMsg) {

        //创建一个消息
        val customString = """
                {"customType": "good","data": ${Gson().toJson(goods)}}
            """.trimIndent()
        val customData = customString.toByteArray()

        val msg = V2TIMManager.getMessageManager().createCustomMessage(customData)

        // The push info gets a fixed label instead of the goods content.
        sendMessage2(msg, ForegroundMonitor.offlinePushInfo(groupId, myNickname, "[商品]"))
    }

    /**
     * result is called with true when the SDK reports success and false on error.
     */
    fun sendImage(imagePath: String, result: ((Boolean) -> Unit)) {

        //创建图片消息
        val imageMessage = V2TIMManager.getMessageManager().createImageMessage(imagePath)

        //发送，分为离线推送和在线发送
        sendMessage2(
            imageMessage,
            ForegroundMonitor.offlinePushInfo(groupId, myNickname, "[图片]"),
            result
        )
    }


    /**
     * Sends to groupId with a null receiver, so the message targets the group. function, when
     * given, gets true from onSuccess and false from onError, and upload progress is ignored.
     */
    fun sendMessage2(
        msg: V2TIMMessage,
        offlinePushInfo: V2TIMOfflinePushInfo,
        function: ((Boolean) -> Unit)? = null
    ) {
        V2TIMManager.getMessageManager()
            .sendMessage(msg, null, groupId, 2,
                false, offlinePushInfo,
                object : V2TIMSendCallback<V2TIMMessage> {
                    override fun onSuccess(t: V2TIMMessage?) {
                        function?.invoke(true)
                    }

                    override fun onError(code: Int, msg: String?) {
                        function?.invoke(false)
                    }

                    override fun onProgress(progress: Int) {

                    }


                })
    }


    /**
     * The text itself becomes the offline push content, and no result callback is supplied.
     */
    fun sendText(text: String) {
        //创建消息
        val msg = V2TIMManager.getMessageManager().createTextMessage(text)
        //发送，分为离线推送和在线发送
        sendMessage2(msg, ForegroundMonitor.offlinePushInfo(groupId, myNickname, text))

    }


    enum class PanelStatus {
        NONE, KEYBOARD, EMOTION, FUNCTION
    }

    /**
     * Needs buyerId set first. It posts FAILED when the buyer lookup fails or returns no data;
     * otherwise it posts the mapped group-creation result.
     */
    fun initConversation() {
        //查询买家信息根据USerId
        launch {
            val buyerInfo =
                request(ApiProvider.apiService.getBuyerInfo(mapOf("id" to buyerId)))
            if (buyerInfo.isSuccess()) {
                val data = buyerInfo.data
                if (data == null) {
                    _initResultLiveData.postValue(
                        Resource(
                            UiStatus.FAILED
                        )
                    )
                    return@launch
                }
                // These are set before the group request, so they stay set even if group creation
                // fails.
                buyerAvatar = data.avatar
                nicknameLiveData.postValue(data.nickname)
                // Sends both parties' names and avatars, with groupName filling both the groupName
                // and vendorId fields.
                val result = request(
                    ApiProvider.apiService.createCustomImGroup(
                        mutableMapOf<String, Any>(
                            "buyerId" to buyerId,
                            "groupName" to groupName,
                            "groupServiceType" to "VendorService",
                            "vendorName" to myNickname,
                            "vendorAvatar" to myAvatar,
                            "buyerName" to data.nickname,
                            "buyerAvatar" to data.avatar,
                            "vendorId" to groupName,
                        )
                    )
                )
                _initResultLiveData.postValue(
                    ResultMapper.map(
                        result,
                        Any()
                    )
                )
            } else {
                _initResultLiveData.postValue(
                    Resource(
                        UiStatus.FAILED
                    )
                )
            }
        }
    }

}
