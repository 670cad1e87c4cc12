/*
 * Adapts the photo picker's SelectCallback to a Kotlin lambda. A null result shows a failure
 * toast; otherwise the whole list goes to onSelected, and cancel does nothing.
 */
package app.cashout.model

import app.util.ToastUtils
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huantansheng.easyphotos.callback.SelectCallback

class PhotoListCallback(val onSelected: ((ArrayList<Photo>) -> Unit)?) : SelectCallback() {
    override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
        if (photos == null) {
            ToastUtils.show("照片选择失败")
        } else {
            onSelected?.invoke(photos)
        }
    }

    override fun onCancel() {}
}
