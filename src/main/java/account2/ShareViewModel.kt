/*
 * Fetches the vendor share link and stores its shareInvitationCodeUrl in shareUrl. A failed
 * request or missing data leaves the previous value unchanged.
 */
package account2

import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.StringLiveData

class ShareViewModel(state: SavedStateHandle): BaseViewModel(state) {
    val shareUrl = StringLiveData()

    fun fetchShareUrl(){
        launch {
            val result=request(
                ApiProvider.apiService.shareVendor()
            )
            if(result.isSuccess()){
                result.data?.apply {
                    shareUrl.value = shareInvitationCodeUrl
                }
            }
        }
    }
}
