/*
 * Shares a goods item as a web link. It downloads the goods image as a 48 dp square thumbnail,
 * then hands that file to ShareHelper.shareWebLink. The link URL, goods name and a fixed
 * description go with it. toMoments picks the share target; shareGoodsToMoments is the same call
 * with true.
 */
package app.cashout.model

import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import app.image.ImageUrlHelper
import helper.downloadImageFile
import com.cn.quatarel.repository.entity.ShareGoodsInfoEntity
import app.core.AppContextHolder

suspend fun shareGoodsToWeChat(activity: AppCompatActivity, entity: ShareGoodsInfoEntity, toMoments: Boolean = false) {
    // 48 dp is converted to pixels with the screen density, so a density of 3 gives 144 px. That
    // value is used both for the resized URL and for the download size.
    val dp48 = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        48f,
        AppContextHolder.context.resources.displayMetrics
    ).toInt()

    val file = downloadImageFile(
        activity,
        ImageUrlHelper.resizedUrl(
            entity.goodsImage,
            dp48.toFloat(),
            dp48.toFloat()
        ).orEmpty(),
        dp48, dp48
    )

    ShareHelper.shareWebLink(
        activity,
        toMoments,
        entity.wapUrl,
        entity.goodsName,
        "宝贝不错，分享给你",
        file
    )

}

suspend fun shareGoodsToMoments(activity: AppCompatActivity, entity: ShareGoodsInfoEntity) =
    shareGoodsToWeChat(activity, entity, toMoments = true)
