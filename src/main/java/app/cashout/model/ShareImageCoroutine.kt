package app.cashout.model

import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import app.image.ImageUrlHelper
import app.util.ImageCacheUtils
import com.cn.quatarel.repository.entity.ShareGoodsInfoEntity
import app.core.AppContextHolder

suspend fun shareImage(activity: AppCompatActivity, entity: ShareGoodsInfoEntity) {
    // Thumbnail edge of 48 dp in pixels; at density 2.0 this is 96 px.
    val dp48 = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        48f,
        AppContextHolder.context.resources.displayMetrics
    ).toInt()

    val file = ImageCacheUtils.cacheImageFile(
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
        false,
        entity.wapUrl,
        entity.goodsName,
        "宝贝不错，分享给你",
        file
    )

}
