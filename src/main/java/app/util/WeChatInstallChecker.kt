package app.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Sends pictures, web links and mini-program cards to WeChat through the OpenSDK (a chat, or
 * Moments). Callers check first that WeChat is installed (helper.isWeChatInstalled).
 */
object WeChatInstallChecker {

    /** Shares the picture file at [uri] to a chat, or to Moments when [shareByMoments]. */
    fun shareImage(activity: Activity, shareByMoments: Boolean, uri: Uri) {
        val message = WXMediaMessage(WXImageObject().apply { imagePath = uri.path })
        thumb(uri)?.let { message.setThumbImage(it) }
        send(activity, "img", message, if (shareByMoments) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession)
    }

    /** Shares a mini-program card (to a chat); [webUrl] opens on WeChat versions without mini programs. */
    fun sendMiniProgram(
        activity: Activity,
        webUrl: String,
        miniProgramType: Int,
        miniProgramId: String,
        miniProgramPath: String,
        withShareTicket: Boolean,
        title: String,
        coverImage: Uri
    ) {
        val program = WXMiniProgramObject().apply {
            webpageUrl = webUrl
            this.miniprogramType = miniProgramType
            userName = miniProgramId
            path = miniProgramPath
            this.withShareTicket = withShareTicket
        }
        val message = WXMediaMessage(program).apply { this.title = title }
        thumb(coverImage)?.let { message.setThumbImage(it) }
        send(activity, "miniProgram", message, SendMessageToWX.Req.WXSceneSession)
    }

    /** Shares a web link card with [title], [desc] and the picture at [coverImage] as its thumbnail. */
    fun sendWebLink(activity: Activity, toMoments: Boolean, shareUrl: String, title: String, desc: String, coverImage: Uri) {
        val message = WXMediaMessage(WXWebpageObject(shareUrl)).apply {
            this.title = title
            description = desc
        }
        thumb(coverImage)?.let { message.setThumbImage(it) }
        send(activity, "webpage", message, if (toMoments) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession)
    }

    /** A 150 px square copy of the picture (WeChat caps thumbnails at 32 KB), or null when it can't be read. */
    private fun thumb(uri: Uri): Bitmap? =
        BitmapFactory.decodeFile(uri.path)?.let { Bitmap.createScaledBitmap(it, 150, 150, true) }

    private fun send(activity: Activity, type: String, message: WXMediaMessage, scene: Int) {
        val req = SendMessageToWX.Req().apply {
            transaction = type + System.currentTimeMillis()
            this.message = message
            this.scene = scene
        }
        WXAPIFactory.createWXAPI(activity, null).sendReq(req)
    }
}
