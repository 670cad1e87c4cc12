/*
 * Sends the photos picked in this picker to the conversation fragment with 0 as the first
 * argument, and ignores a cancelled pick.
 */
package com.cn.quatarel.ui.message

import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huantansheng.easyphotos.callback.SelectCallback

class ConversationPhotoPickCallback(private val fragment: ConversationFragment) : SelectCallback() {
    override fun onCancel() {}

    override fun onResult(photos: ArrayList<Photo>, selectedOriginal: Boolean) {
        fragment.onImagesPicked(0, photos)
    }

}
