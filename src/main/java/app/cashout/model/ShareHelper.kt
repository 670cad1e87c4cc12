/*
 * Turns goods posters and other views into image files and passes them to WeChat chats or Moments
 * through WeChatInstallChecker, or to the system share sheet. Each WeChat entry point first checks
 * that WeChat is installed, and if it is not, shows a toast and returns. Images are written by
 * saveBitmapToFile. The WeChat calls get them as file URIs; the share-sheet path gets a
 * FileProvider URI. posterFile draws the view on the calling thread and writes the file on the IO
 * dispatcher.
 */
package app.cashout.model

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.core.AppContextHolder
import app.util.ToastUtils
import app.util.WeChatInstallChecker
import helper.downloadImageFile
import app.util.saveBitmapToFile
import helper.captureBitmap
import helper.isWeChatInstalled
import com.cn.quatarel.App
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.ShareGoodsInfoEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ShareHelper {
suspend fun generateGoodsPosterFile(entity: ShareGoodsInfoEntity): File? {
    // With no QR code URL there is no poster, and the caller gets null, the same as after a failed
    // download.
    if (entity.miniProgramQrCode.isEmpty()) return null

    // The QR image is requested as a 140 dp square converted to pixels, for example 420 × 420 px
    // at density 3.0.
    val file = downloadImageFile(App.instance,
        entity.miniProgramQrCode, // 小程序独有二维码
        (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 140F, AppContextHolder.context.resources.displayMetrics
        )).toInt(),
        (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 140F, AppContextHolder.context.resources.displayMetrics
        )).toInt())

    if (file == null) {
        ToastUtils.show("二维码下载失败，请重试")
        return null
    }

    // Inflated without a parent, so it has to be measured and laid out by hand before drawing;
    // otherwise its size stays zero.
    val viewSave = View.inflate(App.instance, R.layout.layout_goods_share_card, null)
    viewSave.findViewById<TextView>(R.id.tvName).text = entity.goodsName
    val imgCode = viewSave.findViewById<ImageView>(R.id.image)
    val uri = Uri.fromFile(file)
    imgCode.setImageURI(uri)
    // Forces an exact 400 dp square, for example 1200 × 1200 px at density 3.0, whatever sizes the
    // layout itself declares.
    viewSave.measure(
        View.MeasureSpec.makeMeasureSpec((TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 400F, AppContextHolder.context.resources.displayMetrics
        )).toInt(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec((TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 400F, AppContextHolder.context.resources.displayMetrics
        )).toInt(), View.MeasureSpec.EXACTLY)
    )
    viewSave.layout(
        0,
        0,
        viewSave.measuredWidth,
        viewSave.measuredHeight
    )
    val bitmap = viewSave.captureBitmap()
    return bitmap.saveBitmapToFile()
}

fun shareImageToWeChat(activity: AppCompatActivity?, imageFile: File) {
    // A null activity ends the call silently, without a toast.
    if (activity == null) return
    if (!activity.isWeChatInstalled()) {
        ToastUtils.show("您未安装微信")
        return
    }
    val uri = Uri.fromFile(imageFile)
    WeChatInstallChecker.shareImage(activity, shareByMoments = false,uri = uri)
}


fun shareImageToMoments(activity: AppCompatActivity?, imageFile: File) {
    if (activity == null) return
    if (!activity.isWeChatInstalled()) {
        ToastUtils.show("您未安装微信")
        return
    }
    val uri = Uri.fromFile(imageFile)
    WeChatInstallChecker.shareImage(activity, shareByMoments = true, uri = uri)
}

fun shareMiniProgram(
    activity: AppCompatActivity?, originalImageFile: File, title: String,
    webUrl: String,
    miniProgramType: Int,
    miniProgramPath: String,
    miniProgramId: String
) {
    if (activity == null) return
    if (!activity.isWeChatInstalled()) {
        ToastUtils.show("您未安装微信")
        return
    }
    val uri = Uri.fromFile(originalImageFile)
    // Passes the image file as the cover and asks for a share ticket.
    WeChatInstallChecker.sendMiniProgram(
        activity,
        webUrl = webUrl,
        miniProgramType = miniProgramType,
        miniProgramId = miniProgramId,
        miniProgramPath = miniProgramPath,
        withShareTicket = true,
        title = title,
        coverImage = uri
    )
}

fun shareWebLink(activity: AppCompatActivity, toMoments: Boolean,
                 shareUrl: String,
                 title: String,
                 desc: String,
                 imageFile: File? = null) {
    if (!activity.isWeChatInstalled()) {
        ToastUtils.show("您未安装微信")
        return
    }
    // Runs in the activity's lifecycle scope, so the share is dropped if the activity is destroyed
    // before the cover file is ready.
    activity.lifecycleScope.launch {
        // 未提供图片时使用默认图标作为封面
        val file = imageFile ?: run {
            val bitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.logo)
                ?: BitmapFactory.decodeResource(activity.resources, R.drawable.ic_logo)
            bitmap.saveBitmapToFile()
        }

        val uri = Uri.fromFile(file)
        WeChatInstallChecker.sendWebLink(
            activity = activity,
            toMoments = toMoments,
            shareUrl = shareUrl,
            title = title,
            desc = desc,
            coverImage = uri
        )
    }
}

fun shareInvitation(activity: AppCompatActivity, shareTo: String, shareUrl: String) {
    if (!activity.isWeChatInstalled()) {
        ToastUtils.show("您未安装微信")
        return
    }
    activity.lifecycleScope.launch {
        val bitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.logo)
            ?: BitmapFactory.decodeResource(activity.resources, R.drawable.ic_logo)
        val file = bitmap.saveBitmapToFile()
        val uri = Uri.fromFile(file)

        // Only shareTo "6" goes to Moments. Any other value, including an empty one, goes to a
        // chat.
        WeChatInstallChecker.sendWebLink(
            activity = activity,
            toMoments = shareTo == "6",
            shareUrl = shareUrl,
            title = "【晨帆】邀请您轻松开店，认真赚钱",
            desc = "商品/订单管理难？无精品货源？来晨帆，轻松解决开店难题！",
            coverImage = uri
        )
    }
}
}

/** The poster's block_poster view drawn into a picture file. */
private suspend fun posterFile(posterView: View): File {
    // Runs on the caller's thread because it draws a view; only the file write moves to IO.
    val bitmap = posterView.findViewById<View>(R.id.block_poster).captureBitmap()
    return withContext(Dispatchers.IO) { bitmap.saveBitmapToFile() }
}

suspend fun sharePosterToWeChat(posterView: View, activity: AppCompatActivity) =
    ShareHelper.shareImageToWeChat(activity, posterFile(posterView))

suspend fun sharePosterToMoments(posterView: View, activity: AppCompatActivity) =
    ShareHelper.shareImageToMoments(activity, posterFile(posterView))

/** Shares the poster on the pager's current page. */
suspend fun shareCurrentPosterToWeChat(viewPager: ViewPager, activity: AppCompatActivity) =
    ShareHelper.shareImageToWeChat(activity, posterFile(viewPager.getChildAt(viewPager.currentItem)))

/**
 * Works like the WeChat variant and takes the pager child at index currentItem as the poster.
 */
suspend fun shareCurrentPosterToMoments(viewPager: ViewPager, activity: AppCompatActivity) =
    ShareHelper.shareImageToMoments(activity, posterFile(viewPager.getChildAt(viewPager.currentItem)))

/** Offers [bitmap] as a PNG to the system share sheet (through the app's FileProvider). */
fun AppCompatActivity.shareImage(bitmap: Bitmap) {
    // getUriForFile throws IllegalArgumentException when the saved file lies outside the paths
    // configured for this authority.
    val uri = FileProvider.getUriForFile(this, "com.cn.quatarel.provider", bitmap.saveBitmapToFile())
    // The read grant lets the receiving app open the content URI.
    val intent = Intent(Intent.ACTION_SEND).setType("image/png")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(intent, "分享图片"))
}
