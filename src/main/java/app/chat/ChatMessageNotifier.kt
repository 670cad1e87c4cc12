/*
 * Turns incoming IM messages into chat notifications for group messages that pass login, time and
 * sender checks. setStartTimestamp must be given a non-zero time before register will attach the
 * listener. onRecvNewMessage accepts messages only in the main process and hands them to
 * handleNewMessage, which filters them and looks up the group name asynchronously.
 * showNotification then builds the preview text, preloads the sender avatar with Glide, and passes
 * everything to NotificationHelper from either the success or the failure callback.
 */
package app.chat

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import app.cashout.model.NotificationHelper
import com.bumptech.glide.Glide
import app.image.ImageUrlHelper
import app.prefs.UserSession
import app.core.AppContextHolder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cn.quatarel.App
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.ChatMsg
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage

object ChatMessageNotifier : V2TIMAdvancedMsgListener() {
    // messages at or before this time (ms) are not notified
    private var startTimestamp: Long = 0L

    fun setStartTimestamp(timestamp: Long) {
        startTimestamp = timestamp
    }

    fun register() {
        // register does nothing while the start time is still 0, so setStartTimestamp has to be
        // called first.
        if (startTimestamp == 0L) return
        // Removing before adding keeps this singleton from being attached twice when register is
        // called more than once.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(this)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(this)
    }

    fun unregister() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(this)
    }

    override fun onRecvNewMessage(timMsg: V2TIMMessage?) {
        if (!App.isMainProcess()) return
        timMsg ?: return
        handleNewMessage(timMsg)
    }

    fun handleNewMessage(timMsg: V2TIMMessage) {
        if (!UserSession.isLoggedIn()) return
        // The message timestamp is in seconds and the start time is in milliseconds, so it is
        // scaled first; a message at 1000 s becomes 1000000 ms and is dropped when the start time
        // is 1000000, because equal counts as old.
        if (timMsg.timestamp * 1000 <= startTimestamp) return
        if (!ForegroundMonitor.isGroupMessage(timMsg)) return
        if (!ForegroundMonitor.shouldNotify(timMsg.getSender())) return
        // The callback may run later; if the lookup returns an empty list, no notification is
        // shown.
        ForegroundMonitor.lookupGroups(listOf(timMsg.groupID)) { list ->
            val group = list.firstOrNull() ?: return@lookupGroups
            showNotification(timMsg, group.name, group.id)
        }
    }

    private fun showNotification(timMsg: V2TIMMessage, title: String, sourceId: String) {
        val msg = ChatMsg.convertTIMMessage(timMsg, false, timMsg.faceUrl, title, timMsg.timestamp * 1000) ?: return
        // Unmatched message types still produce a notification, just with an empty body.
        val text = when (msg) {
            is ChatMsg.TextMsg -> msg.text
            is ChatMsg.ImageMsg -> "[图片]"
            is ChatMsg.GoodsMsg -> "[商品]"
            is ChatMsg.QuestionMsg -> msg.question
            else -> ""
        }
        // The same 60 dp is used to request a resized image URL and, converted with the screen
        // density, as the decode size; at density 3.0 that is 180 px square.
        var dp = 60f
        Glide.with(App.context).load(ImageUrlHelper.resizedUrl(msg.avatar, dp, dp))
            .override(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dp, AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dp, AppContextHolder.context.resources.displayMetrics
                ).toInt()
            )
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // A drawable that is not a BitmapDrawable yields a null bitmap, which is
                    // passed on as is.
                    val bitmap = (resource as? BitmapDrawable)?.bitmap
                    NotificationHelper.showChatNotification(title, text, bitmap, timMsg.groupID)
                    // Returning true tells Glide the listener has handled the result.
                    return true
                }

                override fun onLoadFailed(
                    exception: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // A bundled default icon stands in for the avatar, so a failed image load
                    // still posts the notification.
                    val bitmap = BitmapFactory.decodeResource(App.context.resources, R.drawable.icon_default_2)
                    NotificationHelper.showChatNotification(title, text, bitmap, timMsg.groupID)
                    return true
                }
            }).preload()
    }
}
