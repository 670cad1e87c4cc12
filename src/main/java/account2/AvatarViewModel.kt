/*
 * Uploads the chosen image and, if a non-empty address comes back, saves it as the avatar through
 * updateBaseUserInfo, then flags AppStore for refresh when that request succeeds. The loading
 * indicator stays up across both the upload and the save.
 */
package account2

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.image.uploadResource
import app.util.NumberUtils
import store.AppStore

class AvatarViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    fun updateAvatar(imageUri: Uri) {
        launch {
            showLoading("正在修改")
            val ossUrl = uploadResource("1", true, imageUri)
            // A null or empty upload result becomes "", which skips the save entirely.
            val avatar = NumberUtils.nullIfEmpty(ossUrl) ?: ""
            if (avatar.isNotEmpty()) {
                val data = ApiProvider.apiService.updateBaseUserInfo(
                    mapOf("avatar" to avatar)
                )
                val value = request(data)
                if (value.isSuccess()) {
                    //刷新
                    AppStore.setNeedRefresh(true)
                }
            }
            hideLoading()
        }
    }
}
