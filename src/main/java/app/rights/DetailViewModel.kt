package app.rights

import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.StringLiveData

/**
 * The issue screen of one rights card: the card's title, cover, QR codes (the mini-program code,
 * with the H5 code as a fallback) and share title, as the backend issues them.
 */
class DetailViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    private var cardId = ""
    private var coverUrl = ""
    private var shareTitle = ""

    val titleLive = StringLiveData()
    val qrUrlLive = StringLiveData()
    val fallbackQrUrlLive = StringLiveData()

    fun setCardId(id: String) {
        cardId = id
    }

    fun cardId(): String = cardId

    fun coverUrl(): String = coverUrl

    fun shareTitle(): String = shareTitle

    fun loadDetail() {
        launch {
            showLoading()
            val result = request(ApiProvider.apiService.issueRightsCard(mapOf("id" to cardId)))
            hideLoading()
            result.data?.let {
                coverUrl = it.bgImageUrl
                shareTitle = it.shareTitle
                titleLive.value = it.name
                qrUrlLive.value = it.miniProgramQrCode
                fallbackQrUrlLive.value = it.h5QrCode
            }
        }
    }
}
