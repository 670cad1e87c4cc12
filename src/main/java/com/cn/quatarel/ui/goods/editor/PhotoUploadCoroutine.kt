/*
 * Uploads one picked video. It first extracts a cover frame and resizes that cover to the
 * adapter's item size. It then builds an entity flagged isVideo and calls uploadMedia. The entity
 * is added to the adapter only when the upload reports success.
 */
package com.cn.quatarel.ui.goods.editor

import android.net.Uri
import com.cn.quatarel.App
import com.cn.quatarel.ui.adapter.ImageUploadEntity
import com.huantansheng.easyphotos.models.album.entity.Photo
import app.image.extractVideoCover
import app.util.ImageCacheUtils
import java.io.File

suspend fun uploadPhoto(
    fragment: EditGoodsFragment,
    photo: Photo
) {
    var localUri = photo.uri
    var videoThumbUri: Uri?
    var videoThumb: File?
    extractVideoCover(photo.uri).apply {
        videoThumb = this
        videoThumbUri = this?.let { Uri.fromFile(it) }
    }
    // When no cover could be extracted, both values stay null and the upload proceeds without a
    // thumbnail.
    if (videoThumb != null) {
        videoThumb = videoThumb?.let {
            ImageCacheUtils.resizeImage(
                App.instance,
                Uri.fromFile(it),
                width = fragment.imageAdapter.itemSize,
                height = fragment.imageAdapter.itemSize
            )
        }
    }
    val uploadItemErr = ImageUploadEntity(
        thumbLocalPath = videoThumb?.absolutePath,
        imageLocalUri = videoThumbUri,
        videoLocalUri = localUri,
        isVideo = true
    )
    // The loading indicator appears only after the cover work is done, and is hidden whether or
    // not the upload succeeded.
    fragment.labelViewModel.showLoading("正在上传")
    val validItem = fragment.labelViewModel.run {
        uploadMedia(uploadItemErr)
    }
    if (validItem) {
        fragment.imageAdapter.addItem(uploadItemErr)
    }
    fragment.labelViewModel.hideLoading()
}
