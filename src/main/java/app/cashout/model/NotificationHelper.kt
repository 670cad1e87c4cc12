/*
 * Posts, cancels and configures the app's local notifications, and clears those shown by the
 * vendor push SDKs. Chat messages go on the yt_im channel with the conversation id as tag and the
 * fixed id 102, so each conversation keeps at most one notification and can be cancelled by its
 * tag. On API 26+ the channels must be created before posting, or the system does not show the
 * notification. Below API 23, where active notifications can't be listed, showChatNotification
 * records each posted tag in pendingConversationIds so that cancelChatNotifications can find it
 * later.
 */
package app.cashout.model

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.core.AppContextHolder
import app.util.ToastUtils
import cn.jpush.android.api.JPushInterface
import com.cn.quatarel.App
import com.cn.quatarel.R
import com.cn.quatarel.ui.main.MainActivity
import com.heytap.msp.push.HeytapPushManager
import com.meizu.cloud.pushsdk.PushManager
import com.xiaomi.mipush.sdk.MiPushClient

object NotificationHelper {
    /**
     * Resolved once, when the object is first touched, so App.instance must already be set by
     * then.
     */
    val notificationManager: NotificationManager =
        App.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private const val personalDynamicName = "个人动态"
    // API 23 以下无法查询活动通知，记录已显示的会话通知 tag
    private val pendingConversationIds = mutableSetOf<String>()

    fun cancelChatNotifications() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only this app's notifications are listed. Filtering on id 102 leaves download and
            // other notifications alone, and each one is cancelled by its own tag because tag and
            // id together identify it.
            for (notification in notificationManager.activeNotifications) {
                if (notification.id == 102) { // 确保只处理私聊通知
                    notificationManager.cancel(notification.tag, 102)
                }
            }
        } else {
            // Cancels every tag that showChatNotification recorded and then forgets them, so a
            // second call does nothing.
            for (conversationId in pendingConversationIds) {
                val tag = conversationId
                notificationManager.cancel(tag, 102)
            }
            pendingConversationIds.clear() // 清空Set
        }
    }

    fun cancelConversationNotification(conversationId: String) {
        val tag = conversationId
        notificationManager.cancel(tag, 102)
    }

    fun clearAllNotifications() {
        // OPPO推送平台清除通知
        HeytapPushManager.clearNotifications()
        // 魅族推送平台清除通知
        PushManager.clearNotification(App.instance)
        // 小米推送平台清除通知
        MiPushClient.clearNotification(App.instance)
        // 极光推送平台清除通知
        JPushInterface.clearAllNotifications(App.instance)

        // 清除本地通知
        notificationManager.cancelAll()
    }


    fun createNotificationChannels() {
        // Android vibration pattern: wait 0 ms, vibrate 180 ms, pause 80 ms, vibrate 120 ms. The
        // private and chat channels use it; the download channel does not.
        val vibrationPattern = longArrayOf(0, 180, 80, 120)
        // Channels exist only from API 26. Below that the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channels: MutableList<NotificationChannel> = ArrayList()
            // 个人动态
            val privateChannel = NotificationChannel("yt_private_msg", personalDynamicName, NotificationManager.IMPORTANCE_HIGH)

            privateChannel.enableLights(true)
            privateChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            privateChannel.lightColor = Color.argb(255, 220, 75, 51)
            privateChannel.setShowBadge(true)
            privateChannel.description = "新消息通知"
            privateChannel.vibrationPattern = vibrationPattern

            // 下载通知
            val downloadType = "下载通知"
            // Default importance and no vibration pattern, so progress updates play no heads-up
            // alert.
            val downloadChannel = NotificationChannel("yt_download", downloadType, NotificationManager.IMPORTANCE_DEFAULT)
            downloadChannel.enableLights(false)
            downloadChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            downloadChannel.lightColor = Color.argb(255, 220, 75, 51)
            downloadChannel.setShowBadge(true)
            downloadChannel.description = "下载进度通知"

            // 聊天信息
            val imType = "聊天信息"
            val imChannel = NotificationChannel("yt_im", imType, NotificationManager.IMPORTANCE_HIGH)
            imChannel.enableLights(true)
            imChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            imChannel.lightColor = Color.argb(255, 220, 75, 51)
            imChannel.setShowBadge(true)
            imChannel.description = "聊天提醒"
            imChannel.vibrationPattern = vibrationPattern
            channels.add(privateChannel)
            channels.add(downloadChannel)
            channels.add(imChannel)
            // Re-running this with existing ids updates their names and descriptions but keeps the
            // other settings from first creation.
            notificationManager.createNotificationChannels(channels)
        }
    }

    val areNotificationsEnabled2: Boolean
        get() = NotificationManagerCompat.from(App.instance).areNotificationsEnabled()

    fun openNotificationSettings(activity: Activity) {
        // From API 26 this opens the app's notification settings page directly. Older versions go
        // through the legacy helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
            intent.putExtra(
                "android.provider.extra.CHANNEL_ID",
                activity.applicationInfo.uid
            )
            activity.startActivity(intent)
        } else {
            ToastUtils.openNotificationSettingsLegacy(activity)
        }
    }

    fun requestPushPermission() {
        try {
            // OPPO推送平台请求通知权限
            if (HeytapPushManager.isSupportPush()) HeytapPushManager.requestNotificationPermission()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 聊天通知
    fun showChatNotification(
        title: String,
        content: String,
        largeIcon: Bitmap?,
        conversationId: String
    ) {
        val intent = Intent()
        intent.setClass(App.instance, MainActivity::class.java)
        // Needed because the activity is started from the application context, which has no task
        // of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("tag_notification_conversation_id", conversationId)

        // The per-conversation request code keeps one PendingIntent per conversation, and
        // FLAG_UPDATE_CURRENT refreshes its extras on a repost. For example, "abc".hashCode() is
        // 96354.
        val requestCode = conversationId.hashCode()
        val pendingIntent = PendingIntent.getActivity(
            App.instance,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification = NotificationCompat.Builder(App.instance, "yt_im")
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.drawable.logo_ic)
            .setColor(ContextCompat.getColor(AppContextHolder.context, R.color.colorPrimary))
            .setLargeIcon(largeIcon)
            .setTicker("您有一条新消息")
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        // The same tag and id replace that conversation's earlier notification instead of stacking
        // a new one.
        notificationManager.notify(conversationId, 102, notification)

        // Recorded only where activeNotifications is unavailable, for cancelChatNotifications to
        // clear later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            pendingConversationIds.add(conversationId)
        }
    }
}
