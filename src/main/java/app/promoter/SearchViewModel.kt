package app.promoter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.ApiResult
import app.core.PageData
import app.core.StringLiveData
import com.cn.quatarel.repository.entity.PromoterEntity

/**
 * The promoter list with its search box: pages through the promoters whose nickname or mobile
 * holds the keyword, and removes (repels) a promoter.
 */
class SearchViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    /** The text in the search box, as typed. */
    val keywords = StringLiveData()

    /** True while the search box is in use (the keyboard is up). */
    val searchActive = MutableLiveData<Boolean>()

    /** Paging cursor: the id of the last promoter received; null asks from the start. */
    var lastId: String? = null

    /** The keyword the list was last asked for. */
    private var keyword = ""

    private val promotersLiveData = MutableLiveData<ApiResult<PageData<PromoterEntity>>>()
    val promoters: LiveData<ApiResult<PageData<PromoterEntity>>> get() = promotersLiveData

    fun getKeyword(): String = keyword

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    /** Asks for the first page again with the current keyword. */
    fun search() {
        refresh()
    }

    override fun reset() {
        lastId = null
        super.reset()
    }

    override fun loadData() {
        launch {
            val params = mapOf(
                "lastId" to (lastId ?: ""),
                "keywords" to keyword
            )
            val result = requestList(ApiProvider.apiService.listPromoters(params))
            // The cursor moves only on success, so a failed page is asked for again.
            if (result.isSuccess()) {
                lastId = result.data?.list?.lastOrNull()?.id
            }
            promotersLiveData.postValue(result)
        }
    }

    /** Repels the promoter; true when the backend took it. */
    suspend fun removePromoter(id: String): Boolean {
        return request(ApiProvider.apiService.repelPromoter(mapOf("id" to id))).isSuccess()
    }
}
