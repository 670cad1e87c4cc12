/*
 * Handles the result of a video pick. If the first video exceeds 30 MB, a confirm dialog on the
 * fragment's child manager offers to reopen the picker with the same settings and callback. A null
 * list shows a failure toast; otherwise the whole list goes to onSelected.
 */
package app.cashout.model

import androidx.fragment.app.Fragment
import app.util.ToastUtils
import utils.openVideoPicker
import utils.showCancelConfirmDialog
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huantansheng.easyphotos.callback.SelectCallback

class VideoSelectCallback(
    val onSelected: ((ArrayList<Photo>) -> Unit)?,
    val fragment: Fragment,
    val fromCamera: Boolean
) : SelectCallback() {
    override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
        val photo = photos?.firstOrNull()
        // The limit is 30 × 1024 × 1024 = 31,457,280 bytes, and only the first item's size is
        // checked.
        if (photo != null && photo.size > 30L * 1024 * 1024) {
            showCancelConfirmDialog(
                content = "视频需小于30M，确定重新选择视频？",
                onConfirm = { v, d ->
                    d.dismiss()
                    openVideoPicker(fragment, fromCamera, onSelected)
                }
            ).show(fragment.childFragmentManager)
        } else if (photos == null) {
            ToastUtils.show("视频选择失败")
        } else {
            // An empty list also reaches this branch, because only null is tested above.
            onSelected?.invoke(photos)
        }
    }

    override fun onCancel() {}
}
