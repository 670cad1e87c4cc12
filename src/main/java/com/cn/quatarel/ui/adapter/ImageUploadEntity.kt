/*
 * Pairs the local sources (URIs and a thumbnail path) of one image or video item with its remote
 * URLs, plus an isAddSymbol flag. displayImagePath and getThumbnailPath each prefer a local source
 * and fall back to a remote URL. equals and hashCode compare all seven constructor properties.
 */
package com.cn.quatarel.ui.adapter

import android.net.Uri
import app.image.ImageUrlHelper

class ImageUploadEntity(
    var imageHttpUrl: String? = null,  //网络地址

    var videoHttpUrl: String? = null,

    val thumbLocalPath: String? = null,
    val imageLocalUri: Uri? = null, //本地图片地址
    val videoLocalUri: Uri? = null, //本地视频地址

    var isVideo: Boolean = false,

    val isAddSymbol: Boolean = false) {


    enum class STATUS { WAITING, SUCCESS, FAILED }

    /**
     * Videos never get a display path. A non-empty local URI wins; otherwise the remote URL is
     * shown as it is.
     */
    val displayImagePath: String? get() {
        if (isVideo) return null
        return when (imageLocalUri?.toString().isNullOrEmpty()) {
            true -> imageHttpUrl
            false -> imageLocalUri?.toString()
        }
    }

    /**
     * Returns thumbLocalPath when it is non-empty; otherwise asks ImageUrlHelper for a
     * thumbnailSize-by-thumbnailSize version of imageHttpUrl, which may itself be null. Unlike
     * displayImagePath, this does not check isVideo.
     */
    fun getThumbnailPath(thumbnailSize: Float): String? {
        return when (thumbLocalPath.isNullOrEmpty()) {
            true -> ImageUrlHelper.resizedUrl(imageHttpUrl, thumbnailSize, thumbnailSize)
            false -> thumbLocalPath
        }

    }


    override fun toString(): String {
        return "ImageUploadEntity(imageHttpUrl=$imageHttpUrl, videoHttpUrl=$videoHttpUrl, thumbLocalPath=$thumbLocalPath, imageLocalUri=$imageLocalUri, videoLocalUri=$videoLocalUri, isVideo=$isVideo, isAddSymbol=$isAddSymbol)"
    }


    /**
     * imageHttpUrl, videoHttpUrl and isVideo are vars, so reassigning them changes equality. Avoid
     * that while the item sits in a hash-based collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageUploadEntity) return false

        if (imageHttpUrl != other.imageHttpUrl) return false
        if (videoHttpUrl != other.videoHttpUrl) return false
        if (thumbLocalPath != other.thumbLocalPath) return false
        if (imageLocalUri != other.imageLocalUri) return false
        if (videoLocalUri != other.videoLocalUri) return false
        if (isVideo != other.isVideo) return false
        if (isAddSymbol != other.isAddSymbol) return false

        return true
    }

    override fun hashCode(): Int {
        // Nullable hashCode gives 0 for null fields. The fields combine in the same order that
        // equals checks them.
        var result = imageHttpUrl.hashCode()
        result = 31 * result + videoHttpUrl.hashCode()
        result = 31 * result + thumbLocalPath.hashCode()
        result = 31 * result + imageLocalUri.hashCode()
        result = 31 * result + videoLocalUri.hashCode()
        // Booleans contribute 1 for true and 0 for false.
        result = 31 * result + (if (isVideo) 1 else 0)
        result = 31 * result + (if (isAddSymbol) 1 else 0)
        return result
    }
}
