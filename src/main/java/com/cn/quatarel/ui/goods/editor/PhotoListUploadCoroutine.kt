/*
 * Uploads picked photos one at a time behind a single loading indicator. A photo whose uri matches
 * an adapter item is not uploaded again; that item is added back instead. Any other photo gets a
 * thumbnail resized to the adapter's item size. It is added only if uploadMedia reports success.
 */
package com.cn.quatarel.ui.goods.editor

import com.cn.quatarel.App
import com.cn.quatarel.ui.adapter.ImageUploadEntity
import com.huantansheng.easyphotos.models.album.entity.Photo
import app.util.ImageCacheUtils

suspend fun uploadPhotoList(
    fragment: EditGoodsFragment,
    photos: ArrayList<Photo>
) {
    var uploadItem: ImageUploadEntity?
    fragment.labelViewModel.showLoading("正在上传")
    // Each upload is awaited before the next photo starts, so items are added in the order the
    // photos were picked.
    photos.forEach { iterator ->
        val matched = fragment.imageAdapter.items.firstOrNull { item ->
            item.imageLocalUri == iterator.uri
        }
        if (matched == null) {
            // thumbLocalPath is null when resizeImage returns null, and the upload still goes
            // ahead.
            uploadItem =
                ImageUploadEntity(thumbLocalPath = ImageCacheUtils.resizeImage(
                    App.instance,
                    iterator.uri,
                    width = fragment.imageAdapter.itemSize,
                    height = fragment.imageAdapter.itemSize
                )?.absolutePath, imageLocalUri = iterator.uri)
            if (fragment.labelViewModel.run {
                    uploadMedia(uploadItem!!)
                }) {
                fragment.imageAdapter.addItem(uploadItem!!)
            }
        } else {
            // The matched item is added again without a new upload.
            fragment.imageAdapter.addItem(matched)
        }
    }
    fragment.labelViewModel.hideLoading()
}
