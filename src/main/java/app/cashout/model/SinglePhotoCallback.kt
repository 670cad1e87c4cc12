/*
 * Adapts the picker callback to a single-photo lambda. Only the first returned photo is passed on,
 * and a null or empty result shows a failure toast. Cancel is ignored.
 */
package app.cashout.model

import app.util.ToastUtils
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huantansheng.easyphotos.callback.SelectCallback

class SinglePhotoCallback(val onSelected: ((Photo) -> Unit)?) : SelectCallback() {

    override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
        val photo = photos?.firstOrNull()
        if (photo == null) {
            ToastUtils.show("照片拍摄失败")
        } else {
            onSelected?.invoke(photo)
        }
    }

    override fun onCancel() {}
}
