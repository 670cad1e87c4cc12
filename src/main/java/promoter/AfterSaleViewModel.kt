package promoter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import com.cn.quatarel.repository.entity.SharePromoterRecruitEntity

/**
 * The promoter recruit page: the address of the recruit page shown in the web view, and the share
 * details (mini-program card, QR code, poster) asked for when the user taps share.
 */
class AfterSaleViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    private val webUrlLiveData = MutableLiveData<String>()
    val webUrl: LiveData<String> get() = webUrlLiveData

    private val shareResultLiveData = MutableLiveData<Resource<SharePromoterRecruitEntity>>()
    val shareResult: LiveData<Resource<SharePromoterRecruitEntity>> get() = shareResultLiveData

    init {
        loadRecruitUrl()
    }

    /** Only a successful answer with an address is posted; the page stays blank otherwise. */
    private fun loadRecruitUrl() {
        launch {
            val result = request(ApiProvider.apiService.getPromoterRecruitUrl())
            val url = result.data
            if (result.isSuccess() && !url.isNullOrEmpty()) {
                webUrlLiveData.postValue(url)
            }
        }
    }

    fun fetchShareInfo() {
        launch {
            showLoading()
            val result = request(ApiProvider.apiService.getPromoterShareRecruit())
            hideLoading()
            shareResultLiveData.postValue(result)
        }
    }
}
